package com.garrenex.law.entity;

/**
 * Banners of the legal-service home; picture is an image URL or, for the built-in banners, the
 * decimal id of a drawable.
 */
public class BannersBean {
    public static class BodyBean {
        public static class BannerListBean {
            /**
             * Either an image URL or a drawable id as decimal text; readers must tell the two
             * apart.
             */
            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
