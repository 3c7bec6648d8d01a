/*
 * Shows an image larger in a dialog that closes when tapped, loading it with Picasso from a URL or
 * falling back to a default drawable.
 */
package com.garrenex.person.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.garrenex.person.R;
import com.squareup.picasso.Picasso;

/**
 * @describe 浏览大图
 */
public class ViewLargerImgUtils {
    public static void showLargerImg(Context context,String url) {
        Log.e("mating", " 浏览大图  url = " + url);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_larger_img, null);
        alertDialog.setView(alertDialogView);
        ImageView largerImg = alertDialogView.findViewById(R.id.largerImg);
        // A tap anywhere on the inflated layout cancels the dialog.
        alertDialogView.setOnClickListener(v -> {
            alertDialog.cancel();
        });
        // Null and empty URLs both take the default drawable, so the dialog always has something
        // to show.
        if (TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(R.drawable.aio_image_default_round)
                    .into(largerImg);
        } else {
            Picasso.get()
                    .load(url)
                    .into(largerImg);
        }

        Window window = alertDialog.getWindow();
        // Clearing the window background leaves only the inflated layout visible around the image.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }
}
