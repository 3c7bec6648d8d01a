/*
 * Wraps a success flag and a list of per-period patrol counts. Each DataBean holds a total and a
 * done count for day, week, month, season, half-year and year, twelve ints in all.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * Patrol task totals and done counts per period (nmp/inspector_item_data/user.do).
 */
public class TaskProgressBeanNew {
    private boolean success;
    /**
     * Returned as parsed, so it may be null when the answer has no data key.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each period has a TOTAL and a DONETOTAL field: for example, DAYTOTAL 10 with
         * DAYDONETOTAL 3 means 3 of 10 daily items are done.
         */
        private int DAYTOTAL;
        /**
         * An int missing from the answer stays 0, so an absent period reads as 0 of 0.
         */
        private int DAYDONETOTAL;
        private int WEEKTOTAL;
        private int WEEKDONETOTAL;
        private int MONTHTOTAL;
        private int MONTHDONETOTAL;
        private int SEASONTOTAL;
        private int SEASONDONETOTAL;
        private int HALFYEARTOTAL;
        private int HALFYEARDONETOTAL;
        private int YEARTOTAL;
        private int YEARDONETOTAL;

        public int getDAYTOTAL() {
            return DAYTOTAL;
        }

        public int getDAYDONETOTAL() {
            return DAYDONETOTAL;
        }

        public int getWEEKTOTAL() {
            return WEEKTOTAL;
        }

        public int getWEEKDONETOTAL() {
            return WEEKDONETOTAL;
        }

        public int getMONTHTOTAL() {
            return MONTHTOTAL;
        }

        public int getMONTHDONETOTAL() {
            return MONTHDONETOTAL;
        }

        public int getSEASONTOTAL() {
            return SEASONTOTAL;
        }

        public int getSEASONDONETOTAL() {
            return SEASONDONETOTAL;
        }

        public int getHALFYEARTOTAL() {
            return HALFYEARTOTAL;
        }

        public int getHALFYEARDONETOTAL() {
            return HALFYEARDONETOTAL;
        }

        public int getYEARTOTAL() {
            return YEARTOTAL;
        }

        public int getYEARDONETOTAL() {
            return YEARDONETOTAL;
        }
    }
}
