/*
 * Holds a login session: the two cookies, the user records, the grid lists and the current street
 * and community ids. The nested types have no setters and are filled when the answer or the stored
 * JSON is read. Refreshed carries the later profile lookup and hashes only the street and
 * community names. GirdBean doubles as a selectable dialog entry, and its selection flag lives
 * only in memory.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Login data (nmp/client/login/cas.do): cookies, the user, the grids and the current street and
 * community; UserCenter keeps it in SharedPreferences with Gson.
 */
public class UserInfo {

    private String cookie;
    /**
     * A second cookie kept apart from cookie, held for the CIS requests.
     */
    private String cookieForCis;
    /**
     * A list, though one login describes one user; callers must handle null or empty before taking
     * an element.
     */
    private List<UserinfoBean> userinfo;
    /**
     * gird and gridList have the same element type but are filled separately, so one can be empty
     * while the other is not.
     */
    private List<GirdBean> gird;
    private List<GirdBean> gridList;
    private String currentcommunityid;
    private String currentstreetid;

    public String getCookie() {
        return cookie;
    }

    public String getCookieForCis() {
        return cookieForCis;
    }

    public List<UserinfoBean> getUserinfo() {
        return userinfo;
    }

    public List<GirdBean> getGird() {
        return gird;
    }

    public List<GirdBean> getGridList() {
        return gridList;
    }

    public String getCurrentcommunityid() {
        return currentcommunityid;
    }

    public String getCurrentstreetid() {
        return currentstreetid;
    }

    public static class UserinfoBean {
        private String id;
        private String userId;
        private String name;
        private String deptType;
        private String username;
        private String password;
        private String mobilephone;
        private String realName;
        /**
         * Public and without a getter, unlike the other fields; it is set directly after a
         * refresh.
         */
        public Refreshed refreshedInfo;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getDeptType() {
            return deptType;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * cis-app/sys/userinfo/getUserInfo.do: the street (pname) and community (dname) of the user,
     * and the profile fields saveSimple.do stores.
     */
    public static class Refreshed {
        public Item item;

        public static class Item {
            public String pname;
            public String dname;
            public String name;
            public Department department;
            public String duty;
            public String telephone;
            public String mobile;
            public String address;
            public String idcard;

            public static class Department {
                public String id;
            }

            @Override
            public int hashCode() {
                // Only pname and dname are hashed, so two items with the same street and community
                // hash alike even when name, phone or address differ. equals is not overridden, so
                // equality stays by identity.
                return Objects.hash(pname, dname);
            }
        }

        @Override
        public int hashCode() {
            // A missing item hashes to 0 rather than throwing.
            return item == null ? 0 : item.hashCode();
        }
    }

    public static class GirdBean implements SelectableItem {
        private String id;
        private String name;
        private String code;
        private String manager;
        private Date createTime;
        /**
         * transient, so Gson skips it by default; after the session is saved and read back every
         * grid starts unselected.
         */
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getManager() {
            return manager;
        }

        public Date getCreateTime() {
            return createTime;
        }

        @Override
        public String getTitle() {
            // Shows the grid's name as its label in a selection list.
            return name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
