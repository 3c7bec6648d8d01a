// Stand-in for MultiImageSelector (me.nereo.multi_image_selector), which no registry serves: one
// picked image.
package me.nereo.multi_image_selector.bean;

public class Image {
    public final String path;

    public Image(String path) {
        this.path = path;
    }
}
