package com.raltaro.wisdomcity.entity.common;

/** A fixed menu entry: its title and menu code. */
public class MenuBean {
    private String text;
    /**
     * Both fields stay null until their setters are called.
     */
    private String resourceCode;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }
}
