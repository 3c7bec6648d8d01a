package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The patrol items of one period and whether each is done (nmp/inspector_item_data/userSelect.do).
 */
public class UserSelectBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String NAME;
        /**
         * Upper-case names mirror the response keys. DONE is an int, not a boolean, so callers
         * compare its value.
         */
        private int DONE;

        public String getNAME() {
            return NAME;
        }

        public int getDONE() {
            return DONE;
        }
    }
}
