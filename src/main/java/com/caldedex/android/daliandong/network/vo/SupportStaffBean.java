/*
 * Support staff of a grid in groups under the key d. Each group has a title and a content list of
 * staff, each with a user id and a mobile number.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The support staff of a grid, in groups (nmp/work/gisiinfo/supportStaff/list2.do).
 */
public class SupportStaffBean {
    private List<DBean> d;

    public List<DBean> getD() {
        return d;
    }

    public static class DBean {
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * These upper-case field names are also the JSON keys Gson matches, so renaming them
             * stops the values from being read.
             */
            private String USER_ID;
            private String MOBILE;

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getMOBILE() {
                return MOBILE;
            }
        }
    }
}
