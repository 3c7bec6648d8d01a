/*
 * Binds a list of Record entries to list rows, each row showing either an add button or an audio
 * bubble whose width and label come from the record's length in seconds. Tapping a bubble or
 * calling playAudio marks the record as played, refreshes the list and passes the record's path to
 * MediaManager. The field pos holds the index of the row last started, so a repeat tap on a
 * playing row stops it instead of restarting it, and completion callbacks set pos back to -1. Row
 * animations are collected as they are tapped so all can be rewound to their first frame before
 * one starts.
 */
package com.raltaro.wisdomcity.audio.manager;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.wisdomcity.R;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends BaseAdapter {
    Context mContext;

    /**
     * The adapter keeps the caller's list reference, so changes made to that list appear after
     * notifyDataSetChanged.
     */
    List<Record> mRecords;
    /**
     * Every row background animation tapped so far, kept so resetAnim can stop and rewind all of
     * them; each drawable is added once and none is removed.
     */
    List<AnimationDrawable> mAnimationDrawables;
    private onAddPicClickListener mOnAddPicClickListener;

    private TextView tvVideo;
    private RecyclerView recyclerViewVideo;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private OnAudioPlayFinishListener onAudioPlayFinishListener;

    public interface OnAudioPlayFinishListener {
        void OnAudioPlayFinishClick();
    }

    /**
     * Index of the row whose sound was last started, or -1 when none is current; set on each start
     * and cleared by completion callbacks.
     */
    int pos = -1;

    public ExampleAdapter(Context mContext,
                          List<Record> mRecords) {
        this.mContext = mContext;
        this.mRecords = mRecords;
        mAnimationDrawables = new ArrayList<>();
    }

    /**
     * Same as the two-argument constructor, but also keeps the given text view and recycler view.
     */
    public ExampleAdapter(Context mContext,
                          List<Record> mRecords, TextView tvVideo, RecyclerView recyclerViewVideo) {
        this.mContext = mContext;
        this.mRecords = mRecords;
        mAnimationDrawables = new ArrayList<>();
        this.tvVideo = tvVideo;
        this.recyclerViewVideo = recyclerViewVideo;
    }

    @Override
    public int getCount() {
        return mRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id changes when records before it are inserted or removed.
        return position;
    }

    /**
     * View-type codes from getItemViewType: TYPE_CAMERA marks the add-button row and TYPE_PICTURE
     * an audio row.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Reuses convertView through its ViewHolder tag, so findViewById runs only when a row is first
     * inflated, then switches visibility between add button and audio bubble by view type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_example_activity, null);
            holder = new ViewHolder();
            holder.ieaIvVoiceLine = (ImageView) convertView
                    .findViewById(R.id.iea_iv_voiceLine);
            holder.ieaLlSinger = (LinearLayout) convertView
                    .findViewById(R.id.iea_ll_singer);
            holder.ieaTvVoicetime1 = (TextView) convertView
                    .findViewById(R.id.iea_tv_voicetime1);
            holder.ieaIvRed = (ImageView) convertView
                    .findViewById(R.id.iea_iv_red);
            holder.ivAdd = convertView.findViewById(R.id.ivAdd);
            holder.llAudio = convertView.findViewById(R.id.llAudio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int itemViewType = getItemViewType(position);
        // The click handler calls mOnAddPicClickListener with no null check, so a listener must be
        // set before the add button is tapped.
        if (itemViewType == TYPE_CAMERA) {//添加视频和语音
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.llAudio.setVisibility(View.GONE);
            holder.ivAdd.setOnClickListener((View v) -> {
                mOnAddPicClickListener.onAddPicClick();
            });
        } else { //语音item
            holder.ivAdd.setVisibility(View.GONE);
            holder.llAudio.setVisibility(View.VISIBLE);
            final Record record = mRecords.get(position);
            final Record item = record;
            // Durations of zero or less still read 1'', e.g. a 0-second record shows 1'' and a
            // 7-second record shows 7''.
            holder.ieaTvVoicetime1.setText(record.getSecond() <= 0
                    ? "1''" : record.getSecond() + "''");
            holder.ieaIvRed.setVisibility(View.GONE);
            // Width is recomputed on every bind because a recycled row would otherwise keep the
            // width of the record it showed before; the cast requires the voice line to sit in a
            // RelativeLayout.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ieaIvVoiceLine
                    .getLayoutParams();
            layoutParams.width = CommonsUtils.getVoiceLineWight
                    (mContext,record.getSecond());
            holder.ieaIvVoiceLine.setLayoutParams(layoutParams);
            // Copied to a final local so the click listener reaches this row's animated
            // background.
            final View ieaLlSinger = holder.ieaLlSinger;
            holder.ieaIvVoiceLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setPlayed(true);
                    notifyDataSetChanged();
                    final AnimationDrawable animationDrawable = (AnimationDrawable) ieaLlSinger
                            .getBackground();
                    // Stops and rewinds every tracked animation, this one included, so only the
                    // tapped row animates after start.
                    resetAnim(animationDrawable);
                    animationDrawable.start();
                    // Same row tapped again: if it is playing, sound and animation stop and the
                    // handler returns; otherwise it falls through and starts the sound again.
                    if (pos == position) {
                        if (item.isPlaying()) {
                            item.setPlaying(false);
                            MediaManager.release();
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                            return;
                        } else {
                            item.setPlaying(true);
                        }
                    }
                    // Remember this row, release the current sound, then start this record's file;
                    // the completion listener rewinds the animation and sets pos to -1, so the
                    // next tap on this row starts fresh.
                    pos = position;
                    item.setPlaying(true);
                    MediaManager.release();
                    MediaManager.playSound(item.getPath(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    animationDrawable.selectDrawable(0);
                                    animationDrawable.stop();
                                    pos = -1;
                                }
                            });
                }
            });

        }

        return convertView;
    }

    private void resetData() {
        for (Record item : mRecords) {
            item.setPlaying(false);
        }
    }

    /**
     * Adds the drawable only when not yet tracked, since contains uses equals, then stops each
     * tracked animation on its first frame.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable e : mAnimationDrawables) {
            e.selectDrawable(0);
            e.stop();
        }
    }

    /**
     * Caches a row's child views; stored as the row view's tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        ImageView ieaIvVoiceLine;
        LinearLayout ieaLlSinger;
        TextView ieaTvVoicetime1;
        ImageView ieaIvRed;

        ImageView ivAdd;
        LinearLayout llAudio;
    }

    /**
     * 单击加号监听事件
     */
    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }



    private int selectMax = 1;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * True only for the slot just past the last record: with 3 records, position 3 gives true and
     * positions 0 to 2 give false.
     */
    private boolean isShowAddItem(int position) {
        int size = mRecords.size() == 0 ? 0 : mRecords.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 播放语音
     * @param position position
     */
    public void playAudio(int position) {
        // Same toggle as the row click but without animation: a repeat call on the playing index
        // releases the sound and returns, any other call makes this index current and plays its
        // file. The position must be a valid record index or get throws.
        final Record item = mRecords.get(position);
        item.setPlayed(true);
        notifyDataSetChanged();
        if (pos == position) {
            if (item.isPlaying()) {
                item.setPlaying(false);
                MediaManager.release();
                return;
            } else {
                item.setPlaying(true);
            }
        }
        pos = position;
        item.setPlaying(true);
        MediaManager.release();
        // On completion pos is cleared and the finish listener, if one is set, is told; the
        // record's playing flag stays true here.
        MediaPlayer.OnCompletionListener onCompletionListener = mp -> {
            //播放完成，更改播放状态信息
            pos = -1;
            if (onAudioPlayFinishListener != null) onAudioPlayFinishListener.OnAudioPlayFinishClick();
        };
        MediaManager.playSound(item.getPath(), onCompletionListener);
    }

    public OnAudioPlayFinishListener getOnAudioPlayFinishListener() {
        return onAudioPlayFinishListener;
    }

    /**
     * The field is read only when a sound finishes, so a listener set after playAudio starts still
     * hears about that sound ending.
     */
    public void setOnAudioPlayFinishListener(OnAudioPlayFinishListener onAudioPlayFinishListener) {
        this.onAudioPlayFinishListener = onAudioPlayFinishListener;
    }
}
