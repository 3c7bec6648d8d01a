package com.raltaro.wisdomcity.adapter;

/**
 * Loads a banner picture (URL or drawable id) with Glide: the grid module's
 * {@link com.caldedex.android.daliandong.utils.GlideImageLoader}, under the name the host uses.
 */
public class GlideImageLoader extends com.caldedex.android.daliandong.utils.GlideImageLoader {
}
