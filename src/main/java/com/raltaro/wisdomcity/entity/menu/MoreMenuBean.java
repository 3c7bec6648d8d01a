/*
 * One catalogue group: a name and its list of menus, each an AddListBean. Both classes are
 * Serializable, so a whole group can travel as an Intent or Bundle extra, as long as every held
 * value serializes. Name, code, icon and the isMine flag have setters; id, URL and link flag can
 * only be read.
 */
package com.raltaro.wisdomcity.entity.menu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** A group of the service catalogue (appMenus) and its menus; isMine = Y marks a menu on the user's home. */
public class MoreMenuBean implements Serializable {
    private String dictName;
    private List<AddListBean> addList;

    public String getDictName() {
        return dictName;
    }

    /**
     * Returns the held list itself, so changes made through it change this bean.
     */
    public List<AddListBean> getAddList() {
        return addList;
    }

    public static class AddListBean implements MultiItemEntity, Serializable {
        private String muId;
        private String muName;
        private String muCode;
        private String muUrl;
        private String iconUrl;
        private String isLink;
        /**
         * Text flag; setIsMine lets a screen change it locally, and nothing here sends the change
         * anywhere.
         */
        private String isMine;

        public String getMuId() {
            return muId;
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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIsLink() {
            return isLink;
        }

        public String getIsMine() {
            return isMine;
        }

        public void setIsMine(String isMine) {
            this.isMine = isMine;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
