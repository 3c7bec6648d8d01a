/*
 * Shows a list of RenraDorDevice entries with name, address and a connection indicator, and reuses
 * rows through PageItem holders kept in each view's tag. setView chooses between a connected
 * label, a spinning connecting icon, or neither, based on the device's connect state. Each
 * PageItem owns its own RotateAnimation, so stopping the spin on one recycled row leaves other
 * rows alone.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.pen.utils.Utils;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.renraDor.RenraDorDevice;

import java.util.List;

/**
 * Rob设备列表适配器
 */
public class RenraDorAdapter extends CustomAdapter<RenraDorDevice> implements CustomAdapter.LayoutView {

    private LayoutInflater inflater;

    public RenraDorAdapter(Context context, List<RenraDorDevice> list) {
        super(list);
        // Passes this adapter in as the LayoutView that supplies the rows.
        setLayoutView(this);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View setView(int position, View view, ViewGroup viewGroup) {
        PageItem item = null;

        if (view != null) {
            // A recycled row already carries the PageItem attached when it was first inflated.
            item = (PageItem) view.getTag();
        } else {
            // Inflated without a parent, so the root element's layout params from the XML are not
            // applied here.
            view = inflater.inflate(R.layout.item_robot_pen, null);
            item = new PageItem(view);
            view.setTag(item);
        }

        RenraDorDevice robotDevice = getItem(position);

        item.deviceName.setText(robotDevice.getName());           // 设备的名称
        // The raw address is passed through Utils.reverseMac before display.
        item.deviceAddress.setText(Utils.reverseMac(robotDevice.getAddress()));   // 设备的地址
        // 设备已连接
        if (robotDevice.getConnectState() == 6) {
            // Any running spin is stopped first, since this row may be reused from one that showed
            // a connecting device.
            setConnectingViewGone(item);
            item.connectedTextView.setVisibility(View.VISIBLE);

        } else if (robotDevice.getConnectState() == 1) {
            // 设置的连接中
            item.connectedTextView.setVisibility(View.GONE);
            // The icon is made visible before its animation starts, so the spin is seen from the
            // first frame.
            item.connectingView.setVisibility(View.VISIBLE);
            // 开始动画
            item.connectingView.startAnimation(item.rotateAnimation);
        } else if (robotDevice.getConnectState() == 0) {
            // 未连接
            setConnectingViewGone(item);
            item.connectedTextView.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * 隐藏正在连接的动画
     */
    private void setConnectingViewGone(PageItem item) {
        // cancel ends the running animation and clearAnimation detaches it from the icon before
        // the icon is hidden.
        item.rotateAnimation.cancel();
        item.connectingView.clearAnimation();
        item.connectingView.setVisibility(View.GONE);
    }


    class PageItem {
        TextView deviceName;
        TextView deviceAddress;
        TextView connectedTextView;
        ImageView connectingView;
        RotateAnimation rotateAnimation;

        private void findView(View view) {
            deviceName = view.findViewById(R.id.tv_device_name);
            deviceAddress = view.findViewById(R.id.tv_device_address);
            connectedTextView = view.findViewById(R.id.tv_robot_connected);
            connectingView = view.findViewById(R.id.iv_robot_connecting);

        }

        PageItem(View v) {
            findView(v);
            // 正在连接的动画
            rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            // The pivot is at half the icon's own width and height, so it spins in place. It makes
            // one full turn every 500 ms and repeats until setConnectingViewGone cancels it.
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }

    }
}
