/*
 * Reports the newest published app version, with a found flag and, under d, the version code, its
 * notes and a path.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * The newest app version (nmp/client/app/getversion.do): s = found, d = the version.
 */
public class UpdateInfoBean {
    /**
     * A primitive, so it is false when unset; check it before reading d, which then may be null.
     */
    private boolean s;
    private DBean d;

    public boolean isS() {
        return s;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private int CODE;
        private String CONTENT;
        private String PATH;

        public int getCODE() {
            return CODE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getPATH() {
            return PATH;
        }
    }
}
