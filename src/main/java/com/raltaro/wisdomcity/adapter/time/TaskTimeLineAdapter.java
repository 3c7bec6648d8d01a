/*
 * Plain RecyclerView adapter for a timeline of SSPBean records. Each row shows a short date, the
 * creator and full date, the content, and a progress bar only when tkProgress is above zero. Each
 * row also holds a nested three-column grid of the record's addList images. Tapping a grid image
 * opens a full-screen PictureSelector preview. That preview casts the stored context to
 * SSPDetailActivity, so the adapter must be created with that activity.
 */
package com.raltaro.wisdomcity.adapter.time;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.MyGridImageAdapter3;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.ui.activity.ssp.SSPDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskTimeLineAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes made by the caller show after a notify call; a null list
     * counts as empty.
     */
    private List<SSPBean> list;
    private LayoutInflater inflater;
    private Context context;

    public TaskTimeLineAdapter(Context context, List<SSPBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on list_cell's root are not
        // applied.
        return new Viewholder(inflater.inflate(R.layout.list_cell, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        // Takes characters 5 to 9 of the creation date; for a yyyy-MM-dd… value that is the MM-dd
        // part. A date string shorter than 10 characters throws StringIndexOutOfBoundsException.
        viewholder.tvLineTime.setText(list.get(position).getCreDate().substring(5, 10));
        // User name and full date are joined with no separator.
        viewholder.tvUserName.setText(list.get(position).getCreUser() + list.get(position).getCreDate());
        viewholder.tvContent.setText(list.get(position).getContent());
        // The else branch hides the bar explicitly because holders are recycled, and a row without
        // progress would otherwise keep the previous row's bar.
        if (list.get(position).getTkProgress() > 0) {
            viewholder.rlProgressBar.setVisibility(View.VISIBLE);
            // intValue truncates, so a progress of 42.7 shows as "42%" and fills the bar to 42.
            viewholder.tvProgressNumber.setText(new Double(list.get(position).getTkProgress()).intValue() + "%");
            viewholder.progress_bar.setProgress(new Double(list.get(position).getTkProgress()).intValue());
        } else {
            viewholder.rlProgressBar.setVisibility(View.GONE);
        }
        Viewholder vh = viewholder;
        // A fresh grid adapter is made on every bind, so images from the record previously bound
        // to this holder cannot carry over.
        vh.adapter = new MyGridImageAdapter3(context, null);
        //设置添加的图片
        vh.recycler_view_task_image.setAdapter(vh.adapter);

        // This list is captured by the click listener below and passed to the preview, so it must
        // hold the same items as the grid.
        List<LocalMedia> selectList = new ArrayList<>();

        List<SSPBean.AddListBean> tempAddList = list.get(position).getAddList();
        //添加的图片
        if (tempAddList != null && tempAddList.size() > 0) {
            for (int i = 0; i < tempAddList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // The thumbnail path goes into realPath, and the add item's getTkProgress() value
                // goes into path.
                localMedia.setRealPath(tempAddList.get(i).getMinFilePath());
                localMedia.setPath(tempAddList.get(i).getTkProgress());
                selectList.add(localMedia);
            }
            vh.adapter.setList(selectList);
            vh.adapter.notifyDataSetChanged();
        }

        // Inside this listener, position is the tapped image's index in the grid and shadows the
        // row position.
        vh.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //预览图片
                List<LocalMedia> data = vh.adapter.getData();

                // Guards data.get against a tap on an empty grid.
                if (data.size() > 0) {
                    LocalMedia media = data.get(position);
                    PictureMimeType.getMimeType(media.getMimeType());
                    // Opens the preview at the tapped index over selectList. If the adapter was
                    // built with any context other than SSPDetailActivity, the cast throws
                    // ClassCastException.
                    PictureSelector.create((SSPDetailActivity) context)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Declared as an inner, non-static class so its constructor can read the outer adapter's
     * context for the grid layout manager.
     */
    class Viewholder extends RecyclerView.ViewHolder {

        private TextView tvLineTime;
        private TextView tvUserName;
        private TextView tvContent;
        private TextView tvProgressNumber;
        private RecyclerView recycler_view_task_image;
        private ProgressBar progress_bar;
        private RelativeLayout rlProgressBar;

        private MyGridImageAdapter3 adapter;

        public Viewholder(View itemView) {
            super(itemView);
            tvLineTime = itemView.findViewById(R.id.tvLineTime);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvProgressNumber = itemView.findViewById(R.id.tvProgressNumber);
            recycler_view_task_image = itemView.findViewById(R.id.recycler_view_task_image);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            rlProgressBar = itemView.findViewById(R.id.rlProgressBar);

            // Each row's image grid lays out three images per line, scrolling vertically and not
            // reversed.
            GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recycler_view_task_image.setLayoutManager(manager);

        }

    }

}
