/*
 * Mutable holder of one home-menu tile: a boxed Long id, the menu's id, name, code, URL and icon
 * URL, and a text link flag. It can be built empty and filled by setters, or built at once by the
 * full constructor.
 */
package com.raltaro.wisdomcity.entity.menu;

/** A tile of the user's home menu (appUserMenu), cached in the MENU_ENTITY table by MenuEntityDao. */
public class MenuEntity {
    /**
     * A boxed Long, so it is null after the no-argument constructor until setId or the full
     * constructor sets it.
     */
    private Long id;
    private String muId;
    private String muName;
    private String muCode;
    private String muUrl;
    private String iconUrl;
    /**
     * A text flag, not a boolean; callers compare its string value.
     */
    private String isLink;

    public MenuEntity() {
    }

    /**
     * Arguments must follow field order; apart from id all are String, so swapping two still
     * compiles and stores values in the wrong fields.
     */
    public MenuEntity(Long id, String muId, String muName, String muCode, String muUrl, String iconUrl, String isLink) {
        this.id = id;
        this.muId = muId;
        this.muName = muName;
        this.muCode = muCode;
        this.muUrl = muUrl;
        this.iconUrl = iconUrl;
        this.isLink = isLink;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMuId() {
        return muId;
    }

    public void setMuId(String muId) {
        this.muId = muId;
    }

    public String getMuName() {
        return muName;
    }

    public void setMuName(String muName) {
        this.muName = muName;
    }

    public String getMuCode() {
        return muCode;
    }

    public void setMuCode(String muCode) {
        this.muCode = muCode;
    }

    public String getMuUrl() {
        return muUrl;
    }

    public void setMuUrl(String muUrl) {
        this.muUrl = muUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

}
