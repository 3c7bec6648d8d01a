package com.raltaro.wisdomcity.entity.common;

/** A navigation entry whose icon, text and description are in its ext attributes. */
public class MulMenuBean {
    private ExtAttrBean extAttr;

    /**
     * Null unless filled. Calls like getExtAttr().getIcon() need it checked first.
     */
    public ExtAttrBean getExtAttr() {
        return extAttr;
    }

    /**
     * Static nested, so instances need no outer MulMenuBean.
     */
    public static class ExtAttrBean {
        private String icon;
        private String text;
        private String description;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getDescription() {
            return description;
        }
    }
}
