package com.raltaro.wisdomcity.entity.common;

/** A tile of a home menu: its placeholder drawable, title, picture URL and code (des). */
public class Home {
    /**
     * An int, so it holds a resource id and never a link. The remote picture comes from iconUrl.
     */
    private int imageUrl;
    private String title;
    private String iconUrl;
    private String des;

    public int getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDes() {
        return des;
    }

    /**
     * Leaves imageUrl 0, which is not a valid resource id.
     */
    public Home() {
    }

    /** @param imageUrl the placeholder drawable id, iconUrl the picture's URL */
    public Home(int imageUrl, String title, String iconUrl, String des) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.iconUrl = iconUrl;
        this.des = des;
    }
}
