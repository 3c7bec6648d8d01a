/*
 * Starts Glide loads of a URL that show one placeholder drawable while loading and when loading
 * fails. The rounded variant layers a corner transform on that same request.
 */
package com.raltaro.wisdomcity.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.wisdomcity.R;

/** Glide requests with the app's placeholder image. */
public class GlideUtil {
    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, String url) {
        return Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.icon_placeholder).error(R.drawable.icon_placeholder));
    }

    /** The same with corners rounded by 30 px (avatars). */
    public static RequestBuilder<Drawable> GlideWithPlaceHolder30(Context context, String url) {
        // apply merges with the placeholder options already set, so the rounded load keeps them.
        return GlideWithPlaceHolder(context, url).apply(RequestOptions.bitmapTransform(new RoundedCorners(30)));
    }
}
