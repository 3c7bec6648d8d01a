package com.raltaro.wisdomcity.entity.common;

/** A navigation entry whose icon, text, description and link are in its ext attributes. */
public class MulMenuBean {
    private ExtAttrBean extAttr;

    public ExtAttrBean getExtAttr() {
        return extAttr;
    }

    public void setExtAttr(ExtAttrBean extAttr) {
        this.extAttr = extAttr;
    }

    public static class ExtAttrBean {
        private String icon;
        private String text;
        private String description;
        private String uri;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

    }
}
