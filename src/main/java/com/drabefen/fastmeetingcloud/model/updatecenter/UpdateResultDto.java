/*
 * Gson model of an update-check reply. hasNewVersion tells whether the other fields describe a
 * newer release, and optionalUpdate tells whether the user may skip it. Every field except
 * hasNewVersion has a setter, so code can adjust the texts, link and optional flag before showing
 * them.
 */
package com.drabefen.fastmeetingcloud.model.updatecenter;

/** Reply of the update check. */
public class UpdateResultDto {
    private boolean hasNewVersion;
    private boolean optionalUpdate;
    private String title;
    private String desc;
    private String newVersion;
    private String updateUrl;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isOptionalUpdate() {
        return optionalUpdate;
    }

    public void setOptionalUpdate(boolean optionalUpdate) {
        this.optionalUpdate = optionalUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
