package com.garrenex.law.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.garrenex.law.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Description:加载图片
 */
public enum ImageLoadUtil {
  /**
   * Single enum constant, used as a singleton.
   */
  INSTANCE;

  /**
   * An empty or null url shows the default drawable with no network request. NO_CACHE skips the
   * disk cache lookup on every load.
   */
  public void loadImage(ImageView imageView, String url) {

    if (TextUtils.isEmpty(url)) {
      imageView.setImageResource(R.drawable.aio_image_default_round);
    } else {
      Picasso.get().
              load(url)
              .error(R.drawable.aio_image_default_round)
              .networkPolicy(NetworkPolicy.NO_CACHE)
              .placeholder(R.drawable.aio_image_default_round)
              .into(imageView);
    }
  }

  /**
   * Unlike the url overloads, this one applies centerCrop. A null file shows the default drawable.
   */
  public void loadImage(ImageView imageView, File url) {
    if (url == null) {
      imageView.setImageResource(R.drawable.aio_image_default_round);
    } else {
      Picasso.get().
              load(url)
              .centerCrop()
              .error(R.drawable.aio_image_default_round)
              .networkPolicy(NetworkPolicy.NO_CACHE)
              .placeholder(R.drawable.aio_image_default_round)
              .into(imageView);
    }

  }

  public void loadImage(ImageView imageView, int resId) {
    // 0 is treated as "no resource" and shows the default drawable.
    if (resId == 0) {
      imageView.setImageResource(R.drawable.aio_image_default_round);
    } else {
      Picasso.get().
              load(resId)
              .error(R.drawable.aio_image_default_round)
              .networkPolicy(NetworkPolicy.NO_CACHE)
              .placeholder(R.drawable.aio_image_default_round)
              .into(imageView);
    }
  }

    /**
     * Same as loadImage(String), except fit() resizes the image to the ImageView's measured
     * bounds.
     */
    public void loadImageView(ImageView imageView, String url) {

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.aio_image_default_round);
        } else {
            Picasso.get()
                    .load(url)
                    .error(R.drawable.aio_image_default_round)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .fit()
                    .placeholder(R.drawable.aio_image_default_round)
                    .into(imageView);
        }
    }

}
