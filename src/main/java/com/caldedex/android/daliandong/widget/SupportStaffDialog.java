/*
 * Shows a near-full-screen dialog that lists support staff in groups. Each group row shows a title
 * and a nested list of name and phone lines. The constructor sizes the window, finds the header,
 * close and cancel views, and hands the group list to ListAdapter. Each group's ItemView then
 * builds its own ListItemAdapter from that group's content when it is bound. Clicks routed to
 * onClick simply dismiss the dialog.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;

import java.util.List;

public class SupportStaffDialog extends Dialog implements View.OnClickListener {
   private int selectPosition=-1;
   /**
    * The top-level adapter over the group beans, assigned once in the constructor.
    */
   final ListAdapter<SelectableItem> adapter;
   private List<SupportStaffBean.DBean> data;
   private final int windowWidth;

   private final int windowHeight;

   private ImageView closeBtn;

   private TextView cancelBtn;

   private TextView confirmBtn;

   private RecyclerView listView;



   private SelectableListDialog.SelectChangedListner listner;

   private int selectedPosition;

   /**
    * Order matters here. requestWindowFeature must precede setContentView, because Android rejects
    * feature requests once content is set, and findViewById only works after setContentView.
    */
   public SupportStaffDialog(@NonNull Context context,List<SupportStaffBean.DBean> data) {
      super(context);
      this.data=data;
      selectedPosition=selectPosition;
      setCanceledOnTouchOutside(true);
      requestWindowFeature( Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_support_staff_list);

      WindowManager.LayoutParams params = getWindow().getAttributes();
      params.dimAmount = 0.7f; // 设置Dialog以外区域透明度
      // Size comes from the system display metrics and the cast truncates. On a 1080x2340 screen
      // the window becomes (int)(0.95*1080)=1026 by (int)(0.95*2340)=2223 pixels.
      windowWidth = (int) (0.95 * Resources.getSystem().getDisplayMetrics().widthPixels); // 设置弹窗宽度
      windowHeight = (int) (0.95 * Resources.getSystem().getDisplayMetrics().heightPixels); // 设置弹窗高度
      params.width = windowWidth;
      params.height = windowHeight;
      getWindow().setAttributes(params);
      TextView titleTv = findViewById(R.id.tv_title);
      titleTv.setText("网格辅助人员");

      closeBtn = findViewById(R.id.iv_close);
      closeBtn.setOnClickListener(this);

      cancelBtn = findViewById(R.id.btn_cancel);
      cancelBtn.setOnClickListener(this);

      listView = findViewById(R.id.rv);
      LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      listView.setLayoutManager(manager);
      // Every group uses ListAdapter.ItemView, because createAdapterItem ignores the item type.
      adapter = new ListAdapter(data);
      listView.setAdapter(adapter);
   }



   @Override
   public void onClick(View v) {
      // 任何按钮点击都关闭弹窗
      dismiss();
   }


   /**
    * Outer adapter with one row per group bean. createAdapterItem returns a new ItemView for every
    * type.
    */
   class ListAdapter<T> extends CommAdapter<T>{

      public ListAdapter(@Nullable List<T> data) {
         super(data);
      }

      @Override
      public AdapterItem createAdapterItem(Object itemType) {
         return new ItemView();
      }
      /**
       * Holds one group row. bindViews must run before handleData, because handleData writes into
       * the bound views.
       */
      class ItemView implements AdapterItem<SupportStaffBean.DBean>{
         @BindView(R.id.titleTv)
         TextView titleTv;
         @BindView(com.raltaro.zhps.R.id.listRv)
         RecyclerView listRv;
         private ListItemAdapter listItemAdapter;
         @Override
         public int getLayoutResId() {
            return R.layout.layout_support_staff_list_item_view;
         }

         @Override
         public void bindViews(View root) {
            ButterKnife.bind(this,root);
         }

         @Override
         public void setViews() {

         }

         /**
          * Each bind creates a fresh ListItemAdapter and layout manager for the nested list. A
          * recycled row therefore shows only the new group's content entries, not the previous
          * group's.
          */
         @Override
         public void handleData(SupportStaffBean.DBean bean, int position) {
            titleTv.setText(bean.getTitle());
            listItemAdapter = new ListItemAdapter<>(bean.getContent());
            listRv.setLayoutManager(new LinearLayoutManager(SupportStaffDialog.this.getContext(),
                RecyclerView.VERTICAL, false));
            listRv.setAdapter(listItemAdapter);
         }
      }
   }
   /**
    * Inner adapter for one group's content entries, giving one name and phone line per entry.
    */
   class ListItemAdapter<T> extends CommAdapter<T>{

      public ListItemAdapter(@Nullable List<T> data) {
         super(data);
      }

      @Override
      public AdapterItem createAdapterItem(Object itemType) {
         return new ItemView();
      }
      class ItemView implements AdapterItem<SupportStaffBean.DBean.ContentBean>{
         @BindView(com.raltaro.zhps.R.id.telTv)
         TextView telTv;
         @BindView(com.raltaro.zhps.R.id.nameTv)
         TextView nameTv;
         @Override
         public int getLayoutResId() {
            return R.layout.layout_support_staff_sub_item_view;
         }

         @Override
         public void bindViews(View root) {
            ButterKnife.bind(this,root);

         }

         @Override
         public void setViews() {

         }

         /**
          * The labels are fixed prefixes. Because of Java string concatenation, a null USER_ID or
          * MOBILE shows as the text null after the prefix.
          */
         @Override
         public void handleData(SupportStaffBean.DBean.ContentBean bean, int position) {
            nameTv.setText("姓名："+bean.getUSER_ID());
            telTv.setText("电话："+bean.getMOBILE());
         }
      }
   }
}
