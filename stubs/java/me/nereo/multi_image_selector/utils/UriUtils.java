// Stand-in for MultiImageSelector (me.nereo.multi_image_selector): picked paths as grid items.
package me.nereo.multi_image_selector.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public class UriUtils {
    public static List<Image> toImages(ArrayList<String> paths, Context context) {
        List<Image> images = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path));
            }
        }
        return images;
    }
}
