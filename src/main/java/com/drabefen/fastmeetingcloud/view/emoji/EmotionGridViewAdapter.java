/*
 * Grid adapter that shows one square image per emotion name, plus one extra final cell showing the
 * delete icon. Each cell's image is looked up in EmotionUtils by name; recycled ImageViews are
 * reused and resized to itemSize on every call.
 */
package com.drabefen.fastmeetingcloud.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drabefen.fastmeetingcloud.R;

import java.util.List;

/** The emotion grid: one cell per emotion code, the last cell is the delete key. */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemSize;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemSize) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One more than the number of names, for the delete key; an empty list still yields a
        // single delete cell.
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The delete position has no name and returns null.
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // An eighth of the cell on each side; e.g. itemSize 96 gives 12 px of padding around a 72
        // px image.
        int padding = itemSize / 8;
        imageView.setPadding(padding, padding, padding, padding);
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.hst_emotion_delete);
        } else {
            Integer res = EmotionUtils.getHSTEmotionByName(emotionNames.get(position));
            // An unknown name gets resource 0, which clears the image instead of leaving a
            // recycled cell's old picture.
            imageView.setImageResource(res != null ? res : 0);
        }
        return imageView;
    }
}
