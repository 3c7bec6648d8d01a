/*
 * Shows selectable items as a vertical list of text rows with radio icons, inside a dialog 95% of
 * the screen width. Each row is stretched to that width. Taps only move the pending
 * selectPosition. Confirm commits it through changeSelection, which moves the items' selected
 * flags and calls the listener. Close, cancel, back and outside touches restore the last committed
 * position. Unlike the grid dialog, confirm notifies the listener even when the choice is
 * unchanged.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.SelectableItem;

import java.util.List;

public class SelectableListDialog<E extends SelectableItem> extends Dialog implements View.OnClickListener, CommAdapter.OnItemClickListener {

    private final int windowWidth;
    private ImageView closeBtn;
    private TextView cancelBtn;
    private TextView confirmBtn;
    private RecyclerView listView;
    final Adapter<SelectableItem> adapter;
    private List<? extends SelectableItem> data;
    /**
     * Pending position from the latest tap, or -1 for none. It drives the radio icons and
     * getSelectedPosition.
     */
    private int selectPosition = -1;
    /**
     * Last committed position. It is used to revert on cancel and to clear the old item's flag on
     * commit.
     */
    private int selectedPosition;
    private SelectChangedListner listner;

    public SelectableListDialog(@NonNull Context context, String title, List<? extends SelectableItem> data, int selectedPosition, SelectChangedListner listner) {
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
        // Also used by the rows. For example, on a 1080 px wide screen both the dialog and each
        // row are 1026 px wide.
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
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The wildcard list is cast unchecked so the adapter can be typed to SelectableItem. The
        // shown row code only reads from it.
        adapter = new Adapter<SelectableItem>((List<SelectableItem>) data);
        adapter.setmOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Back and outside touches cancel the dialog and land here to revert. The buttons call
        // dismiss and handle the revert or commit themselves.
        setOnCancelListener(di -> resetSelection());
    }

    public int getSelectedPosition() {
        return selectPosition;
    }

    @Override
    public void onClick(View v) {
        // Close and cancel share a branch. Whichever branch runs, the dialog is dismissed
        // afterwards.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                resetSelection();
                break;
            case R.id.btn_confirm:
                changeSelection(selectPosition);
                break;
        }
        dismiss();
    }

    private void resetSelection() {
        // The rows are refreshed only if a tap moved the pending position.
        if(selectedPosition!=selectPosition) {
            selectPosition = selectedPosition;
            adapter.notifyDataSetChanged();
        }
    }

    private void changeSelection(int newPosition) {
        // Failures are swallowed, so a -1 or out-of-range index only skips that flag update.
        try {
            data.get(selectedPosition).setSelected(false);
        } catch (Exception e) {
        }
        selectedPosition = newPosition;
        try {
            data.get(selectedPosition).setSelected(true);
        } catch (Exception e) {
        }
        // This runs on every confirm. With 3 committed and nothing new tapped, confirm still calls
        // onChanged(3).
        if (listner != null) listner.onChanged(newPosition);
    }

    @Override
    public void onItemClick(View view, int rvPosition) {
        // Tapping the row that is already pending does nothing.
        if(selectPosition==rvPosition) return;
        selectPosition = rvPosition;
        // A full refresh redraws every row, so only the pending row shows its radio as selected.
        adapter.notifyDataSetChanged();
    }

    //选择 变化监听回调
    public interface SelectChangedListner {
        void onChanged(int position);
    }

    class Adapter<T extends SelectableItem> extends CommAdapter<T> {

        public Adapter(@Nullable List<T> data) {
            super(data);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public AdapterItem createAdapterItem(Object type) {
            return new ItemView();
        }

        class ItemView implements AdapterItem<SelectableItem> {

            @BindView(R.id.ll_item_view)
            View itemView;
            @BindView(R.id.iv_radio_btn)
            ImageView radioBtn;
            @BindView(R.id.tv_title)
            TextView titleTv;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_selectable_list_item_view;
            }

            @Override
            public void bindViews(View view) {
                // The row's width is forced to the dialog width. If the row has no layout params
                // yet, new ones are attached with wrap-content height. Otherwise the existing
                // width is overwritten.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (null == params) {
                    params = new ViewGroup.LayoutParams(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(params);
                } else {
                    params.width = windowWidth;
                }
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SelectableItem selectableItem, int position) {
                titleTv.setText(selectableItem.getTitle());
                // The radio tracks the pending tap rather than the committed position.
                radioBtn.setSelected(position == selectPosition);

            }
        }
    }

}
