/*
 * Describes one enterprise qualification: its name, its ids, a start and end time, and a list of
 * certificate entries that each hold a picture address. QualificationAdapterItem prints the two
 * times as a range and shows only the first entry's picture. The class and its nested entry type
 * are both Serializable, so a whole record, list included, can travel in an Intent as long as the
 * list it holds is serializable.
 */
package com.garrenex.person.bean;

import java.io.Serializable;
import java.util.List;

public class EnterprisequaListBean implements Serializable {

    private String START_TIME;
    private String ID;
    private String END_TIME;
    private String ENTERPRISE_ID;
    private String NAME;
    /**
     * May be null or empty; QualificationAdapterItem checks both cases before it reads element
     * zero.
     */
    private List<ZsListBean> zsList;

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getENTERPRISE_ID() {
        return ENTERPRISE_ID;
    }

    public void setENTERPRISE_ID(String ENTERPRISE_ID) {
        this.ENTERPRISE_ID = ENTERPRISE_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public List<ZsListBean> getZsList() {
        return zsList;
    }

    public void setZsList(List<ZsListBean> zsList) {
        this.zsList = zsList;
    }

    public static class ZsListBean implements Serializable {

        private String ENTERPRISEQUA_ID;
        /**
         * A null or empty value makes QualificationAdapterItem load its default drawable instead.
         */
        private String ZS_PIC;
        private String ID;

        public String getENTERPRISEQUA_ID() {
            return ENTERPRISEQUA_ID;
        }

        public void setENTERPRISEQUA_ID(String ENTERPRISEQUA_ID) {
            this.ENTERPRISEQUA_ID = ENTERPRISEQUA_ID;
        }

        public String getZS_PIC() {
            return ZS_PIC;
        }

        public void setZS_PIC(String ZS_PIC) {
            this.ZS_PIC = ZS_PIC;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
