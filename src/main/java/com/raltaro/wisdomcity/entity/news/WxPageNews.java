/*
 * One push: its update time and a list of articles. Each article carries a view type that setType
 * writes and getItemType returns, so a multi-type adapter picks the article's layout from it. The
 * type stays 0 until the caller sets it.
 */
package com.raltaro.wisdomcity.entity.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** One official-account push (API_PAGES_NEWS_WX) and its articles. */
public class WxPageNews {
    private String mediaUpdateTime;
    /**
     * Articles are kept in the order received; the list is returned as held, not copied.
     */
    private List<ContentBean> content;

    public String getMediaUpdateTime() {
        return mediaUpdateTime;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements MultiItemEntity {
        private String title;
        private String digest;
        private String thumbUrl;
        private String url;
        /**
         * An article's own update time, kept apart from the push's time above; neither is filled
         * from the other.
         */
        private String mediaUpdateTime;
        /**
         * Set only through setType; a new article reports type 0.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getMediaUpdateTime() {
            return mediaUpdateTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
