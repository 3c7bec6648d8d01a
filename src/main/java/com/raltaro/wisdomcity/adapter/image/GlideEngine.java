/*
 * Serves PictureSelector's image loading through Glide, behind one lazily created instance. Plain
 * loads, the non-callback long-image variant and GIFs go straight into the ImageView. Folder
 * covers and grid cells are downsampled and centre-cropped with a placeholder. The callback
 * variant decodes a Bitmap and routes it to either the subsampling long-image view or the plain
 * view, signalling the loading indicator on start, failure and success.
 */
package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.raltaro.wisdomcity.R;

/** PictureSelector's image loading, done by Glide (one shared instance). */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * The private constructor forces every caller through createGlideEngine.
     */
    private GlideEngine() {
    }

    /**
     * The null check happens once outside the lock and again inside it, so concurrent first
     * callers cannot each build an instance, while later calls skip the lock.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Loading as a Bitmap gives setResource a decoded bitmap that can be handed to either view
        // type.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The super call lets ImageViewTarget show the placeholder before the loading
                // indicator is requested.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // The indicator is hidden here only for a non-null bitmap, and the failure path
                // hides it in onLoadFailed.
                if (resource != null && callback != null) {
                    callback.onHideLoading();
                }
                // The long view's visibility decides the target: if it is visible the bitmap goes
                // there, or nothing happens when the bitmap is null, otherwise the plain ImageView
                // gets it. longImageView must therefore be non-null.
                if (longImageView.getVisibility() == View.VISIBLE) {
                    if (resource != null) {
                        longImageView.setImage(ImageSource.bitmap(resource));
                    }
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The long-image view is ignored here, and the URL always goes into the plain ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Decodes at 180×180 and centre-crops, showing the placeholder until the image arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().placeholder(R.drawable.citizen_image_placeholder).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are sized at 200×200 rather than the folder's 180.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.citizen_image_placeholder).into(imageView);
    }
}
