/*
 * Fills one row view from a Member. The constructor finds its six views once, and each update call
 * reuses them. It sets the name, time and a summary line, sets a progress bar from checked_count
 * and memo, and loads the picture with Picasso, resized to 240 by 180 and center-cropped.
 */
package com.garrenex.zhxl.videoplay.entity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;
import com.squareup.picasso.Picasso;

public class MemberViewHolder  extends RecyclerView.ViewHolder {

    private final TextView mNameView;
    private final TextView mMemoView;
    private final TextView mTvTime;
    private final ImageView mIv;
    private final ProgressBar mPbProgressbar;
    private final TextView mTvProgressbar;

    public MemberViewHolder(View itemView) {
        super(itemView);
        mTvTime = itemView.findViewById(R.id.tv4);
        mNameView = itemView.findViewById(R.id.tv5);
        mMemoView = itemView.findViewById(R.id.tv6);
        mTvProgressbar = itemView.findViewById(R.id.tv_progress);
        mPbProgressbar = itemView.findViewById(R.id.pb_progressbar);
        mIv = itemView.findViewById(R.id.iv);
    }


    /**
     * Update data of the holder
     *
     * @param member the item to show
     */
    public void update(Member member) {
        mNameView.setText(member.name);
        mTvTime.setText(member.happen_time);
        // Joins time, a fixed label, a space, memo and the unit 件 into one line, so a null time or
        // memo appears as the text null.
        mMemoView.setText(member.time +"报警总数量为"+" "+member.memo+" 件");
        mTvProgressbar.setText(member.checked_percent);

        //设置处置成度
        if (member.checked_count==null||TextUtils.isEmpty(member.checked_count)){
            mPbProgressbar.setProgress(0);
        }else {
            float f_checked_count = Float.parseFloat(member.checked_count);
            float f_total = Float.parseFloat(member.memo);
            float progress =0;
            // A checked count of 0 skips the division and leaves progress at 0.
            if (f_checked_count>0){
                progress = (f_checked_count/f_total)*100;
            }
            mPbProgressbar.setProgress((int) progress);
        }

        // Without a URL the default drawable is loaded directly; with one, that same drawable
        // shows while loading and takes the place of a failed load.
        if (TextUtils.isEmpty(member.pic)) {
            Picasso.get().load(R.drawable.aio_image_default_round).error(R.drawable.aio_image_default_round)
                    .placeholder(R.drawable.aio_image_default_round).resize(240, 180)
                    .centerCrop()
                    .into(mIv);
        } else {
            Picasso.get().load(member.pic).error(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round)
                    .resize(240, 180)
                    .centerCrop()
                    .into(mIv);
        }
    }

}
