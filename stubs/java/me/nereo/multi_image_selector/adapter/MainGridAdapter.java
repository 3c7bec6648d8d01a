// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.adapter.MainGridAdapter), which
// no registry serves: a GridView adapter showing the picked images as square cells (loaded with
// Glide), each with a delete mark that calls back with its position, followed by an add cell
// while fewer than the maximum are picked.
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public class MainGridAdapter extends BaseAdapter {
    public interface Callback {
        void callbackDelete(int position);
    }

    private final Context context;
    private final Callback callback;
    private final int maxCount;
    private List<Image> images = new ArrayList<>();
    private int itemSize;

    public MainGridAdapter(Context context, Callback callback, int maxCount) {
        this.context = context;
        this.callback = callback;
        this.maxCount = maxCount;
    }

    public void setData(List<Image> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        if (this.itemSize != itemSize) {
            this.itemSize = itemSize;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = new FrameLayout(context);
        int size = itemSize > 0 ? itemSize : AbsListView.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        if (position < images.size()) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            Glide.with(context).load(new File(images.get(position).path)).into(image);
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0xAA000000);
            delete.setOnClickListener(v -> callback.callbackDelete(position));
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        } else {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(0xFFE0E0E0);
            cell.addView(add, new FrameLayout.LayoutParams(size, size));
        }
        return cell;
    }
}
