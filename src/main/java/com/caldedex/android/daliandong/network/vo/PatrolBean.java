/*
 * Wraps a boolean status and a list of PatrolResultBean records, each holding four Strings. Each
 * record implements Android's Parcelable so it can be written to and rebuilt from a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.caldedex.android.daliandong.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatrolBean {

    private boolean status;
    private List<PatrolResultBean> lists;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The getter and setter are named getList/setList while the field is lists, so anything
     * relying on bean property names sees "list", not "lists".
     */
    public List<PatrolResultBean> getList() {
        return lists;
    }

    public void setList(List<PatrolResultBean> lists) {
        this.lists = lists;
    }

    public static class PatrolResultBean implements Parcelable {

        private String DISTANCE;
        private String STARTTIME;
        private String ENDTIME;
        private String FREQUENCY;

        public PatrolResultBean() {

        }

        /**
         * Reads must follow the exact order used in writeToParcel; swapping two lines here would
         * silently put, for example, the STARTTIME text into DISTANCE.
         */
        protected PatrolResultBean(Parcel in) {
            DISTANCE = in.readString();
            STARTTIME = in.readString();
            ENDTIME = in.readString();
            FREQUENCY = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public
         * static final under that name.
         */
        public static final Creator<PatrolResultBean> CREATOR = new Creator<PatrolResultBean>() {
            @Override
            public PatrolResultBean createFromParcel(Parcel in) {
                return new PatrolResultBean(in);
            }

            @Override
            public PatrolResultBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, for when the platform rebuilds
                // arrays of this type.
                return new PatrolResultBean[size];
            }
        };

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(String STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public String getENDTIME() {
            return ENDTIME;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
        }

        public String getFREQUENCY() {
            return FREQUENCY;
        }

        public void setFREQUENCY(String FREQUENCY) {
            this.FREQUENCY = FREQUENCY;
        }

        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are written by this object.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is DISTANCE, STARTTIME, ENDTIME, FREQUENCY, and it must match the
            // constructor above; a new field has to go in the same position in both.
            dest.writeString(DISTANCE);
            dest.writeString(STARTTIME);
            dest.writeString(ENDTIME);
            dest.writeString(FREQUENCY);
        }
    }
}
