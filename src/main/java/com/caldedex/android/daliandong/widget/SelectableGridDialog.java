/*
 * Shows selectable items in a three-column grid inside a dialog 95% of the screen width, with an
 * image per cell and a radio icon. Two positions are kept. selectPosition follows taps and drives
 * the radio icons. selectedPosition is the committed choice. Confirm commits through
 * changeSelection, which moves the items' selected flags and notifies the listener. Close, cancel,
 * back and an outside touch all revert the pending choice.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.SelectableItem;

import java.util.List;

public class SelectableGridDialog extends Dialog implements View.OnClickListener, CommAdapter.OnItemClickListener {

    private final int windowWidth;
    private ImageView closeBtn;
    private TextView cancelBtn;
    private TextView confirmBtn;
    private RecyclerView listView;
    final Adapter<SelectableItem> adapter;
    private List<? extends SelectableItem> data;
    /**
     * Pending position from the latest tap, or -1 for none. It is read by the item views and by
     * getSelectedPosition.
     */
    private int selectPosition = -1;
    /**
     * Last committed position. Cancelling restores selectPosition to this value.
     */
    private int selectedPosition;
    private SelectableListDialog.SelectChangedListner listner;

    public SelectableGridDialog(@NonNull Context context, String title, List<? extends SelectableItem> data, int selectedPosition, SelectableListDialog.SelectChangedListner listner) {
        super(context);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.selectPosition = selectedPosition;
        this.listner = listner;

        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selectable_list);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        // Taken from the system display metrics. For example, a 1080 px wide screen gives
        // (int)(1080*0.95) = 1026 px.
        windowWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels*0.95);
        params.width =windowWidth;
        window.setAttributes(params);

        if(!TextUtils.isEmpty(title)){
            ((TextView)findViewById(R.id.tv_title)).setText(title);
        }

        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
        listView = findViewById(R.id.rv);
        listView.setLayoutManager(new GridLayoutManager(context, 3));
        // The wildcard list is cast unchecked so the adapter can be typed to SelectableItem. The
        // shown item code only reads items from it.
        adapter = new Adapter<SelectableItem>((List<SelectableItem>) data);
        adapter.setmOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Back and outside touches cancel the dialog, which runs this revert. The buttons call
        // dismiss instead and do their own revert or commit.
        setOnCancelListener(di -> resetSelection());
    }

    public int getSelectedPosition() {
        return selectPosition;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                resetSelection();
                break;
            case R.id.btn_confirm:
                changeSelection(selectPosition);
                break;
        }
        // Every click routed here closes the dialog, after either reverting or committing.
        dismiss();
    }

    private void resetSelection() {
        // Skips a needless redraw when nothing was tapped since the last commit.
        if(selectedPosition!=selectPosition) {
            selectPosition = selectedPosition;
            adapter.notifyDataSetChanged();
        }
    }

    private void changeSelection(int newPosition) {
        // Confirming the already committed position does nothing, so the listener only hears real
        // changes. For example, with 2 committed and 5 tapped, confirm clears item 2, sets item 5,
        // and calls onChanged(5).
        if(newPosition!=selectedPosition) {
            // Failures are swallowed, so an out-of-range index such as -1 (no earlier choice) just
            // skips that flag update.
            try {
                data.get(selectedPosition).setSelected(false);
            } catch (Exception e) {
            }
            selectedPosition = newPosition;
            try {
                data.get(selectedPosition).setSelected(true);
            } catch (Exception e) {
            }
            if (listner != null) listner.onChanged(newPosition);
        }
    }

    @Override
    public void onItemClick(View view, int rvPosition) {
        // Tapping the cell that is already pending is ignored.
        if(selectPosition==rvPosition) return;
        selectPosition = rvPosition;
        // A full refresh rebinds every cell, so the old icon turns off and the new one turns on.
        adapter.notifyDataSetChanged();
    }

    //选择 变化监听回调
    public interface SelectChangedListner {
        void onChanged(int position);
    }

    /**
     * Declared as an inner class so its item views can read the dialog's selectPosition and
     * context.
     */
    class Adapter<T extends SelectableItem> extends CommAdapter<T> {

        public Adapter(@Nullable List<T> data) {
            super(data);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public AdapterItem createAdapterItem(Object type) {
            // Each call creates a fresh holder. The type argument is not used.
            return new ItemView();
        }

        class ItemView implements AdapterItem<SelectableItem> {

            @BindView(R.id.ll_item_view)
            View itemView;
            @BindView(R.id.iv_radio_btn)
            ImageView radioBtn;
            @BindView(R.id.shotcutImg)
            ImageView shortcutImg;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_selectable_grid_item_view;
            }

            @Override
            public void bindViews(View view) {
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SelectableItem selectableItem, int position) {
                // The item's title is used as the Glide load source for the cell image.
                Glide.with(getContext()).load(selectableItem.getTitle()).into(shortcutImg);
                // The icon reflects the pending tap rather than the committed choice, so taps show
                // up before confirm.
                radioBtn.setSelected(position == selectPosition);

            }
        }
    }

}
