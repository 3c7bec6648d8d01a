/*
 * Holds a list of icon entries, each keeping a relative url that is joined to a fixed image-host
 * prefix when read.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

public class IconBean {
    private List<IconsBean> icons;

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public static class IconsBean {
        private final String IMG_HOME_URL ="http://images.example:8082/nmp/";

        private String url;

        public String getUrl() {
            // Concatenates on every call with no separator check, so a null url yields the prefix
            // followed by the text "null".
            return IMG_HOME_URL+url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
