/*
 * Shows a dropdown of saved server addresses under a target view, where picking a row reports its
 * address and port and a delete icon reports the row's ServerParam. The constructor wires it in a
 * fixed order: inflate, find views, size the window from the target's width, store the context
 * used to inflate rows, then attach the row click handler. A CustomAdapter draws rows through
 * setView, and showAtTopLeftWithTargetView either refreshes an open list or loads the data and
 * shows the window.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.manager.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址列表弹框
 */
public class ServerListPopWindow extends BasePopWindow implements CustomAdapter.LayoutView {

    CardView listViewContainer;
    ListView serverAddressListView;

    private View targetView;
    private CustomAdapter<ServerParam> adapter;
    private ServerListClickListener listener;

    private View rootView;
    private Context context;

    /**
     * findView must run before initViews, which reads the card elevation, and context must be set
     * before the adapter inflates any row.
     */
    public ServerListPopWindow(Context context, View targetView) {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_window_server_list, null);
        setContentView(rootView);
        findView(rootView);
        initViews(targetView);
        initValues(context);
        initListeners();
    }

    private void findView(View root) {
        serverAddressListView = root.findViewById(R.id.server_address_listview);
        listViewContainer = root.findViewById(R.id.cardview_container);
    }

    @Override
    protected void initViews(Object... values) {
        // Window width is the target's width plus twice the card elevation plus 6; a 300 px target
        // with elevation 4 gives 314. A target not yet laid out has width 0.
        this.targetView = (View) values[0];
        // 偏移量为 列表最外层 cardview 的左右边距及阴影直径大小
        initWindow((int) (targetView.getWidth() + listViewContainer.getCardElevation() * 2 + 6), WindowManager.LayoutParams.WRAP_CONTENT, 0);

        adapter = new CustomAdapter<>(new ArrayList<ServerParam>());
        adapter.setLayoutView(this);
        serverAddressListView.setAdapter(adapter);
    }

    @Override
    protected void initValues(Object... values) {
        this.context = (Context) values[0];
    }

    @Override
    protected void initListeners(Object... values) {
        serverAddressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    ServerParam item = (ServerParam) adapter.getItem(position);
                    // Reports the chosen row, then the window closes whether or not a listener is
                    // set.
                    listener.onServerListItemClick(item.serverAddress, item.serverPort);
                }
                dismiss();
            }
        });
    }

    @Override
    public <T> View setView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses recycled rows through the holder stored in the tag, so each row's views are
        // looked up once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.serverAddressTextView.setText(adapter.getItem(position).serverAddress);
        // The click handler is reattached on each bind so it captures this row's current position;
        // deleting does not close the window.
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteButtonClick(adapter.getItem(position));
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {

        TextView serverAddressTextView;
        ImageView deleteImageView;

        ViewHolder(View root) {
            serverAddressTextView = root.findViewById(R.id.server_address_textview);
            deleteImageView = root.findViewById(R.id.delete_imageview);
        }
    }

    /**
     * 设置列表数据并在相应的targetView的左下方弹出来
     */
    public void showAtTopLeftWithTargetView(List<ServerParam> list) {
        if (targetView == null) {
            return;
        }

        // An open window only swaps its data and redraws, without moving.
        if (isShowing()) {
            adapter.updateDataAndNotifyDataChanged(list);
            return;
        }
        adapter.updateData(list);

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        // xOff 偏移量为 列表最外层 cardview 的左内边距及阴影直径大小
        int xOffset = (int) (location[0] - listViewContainer.getCardElevation() - 3);
        // Uses the measured height, so the list opens directly under the target's bottom edge.
        int yOffset = location[1] + targetView.getMeasuredHeight();

        showAtLocation(targetView, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    public void setServerListItemClickListener(ServerListClickListener listener) {
        this.listener = listener;
    }

    public interface ServerListClickListener {

        void onServerListItemClick(String serverAddress, String serverPort);

        void onDeleteButtonClick(ServerParam serverParam);
    }
}
