/*
 * Lets the gallery picker load images by path with Glide, bound to the given context's lifecycle.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * The gallery picker's image loader: Glide.
 */
public class GlideLoader implements ImageLoader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
