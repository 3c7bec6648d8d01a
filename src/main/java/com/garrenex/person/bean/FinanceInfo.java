/*
 * Holds five string fields. change_per can be reached through two pairs of accessors,
 * getChangePer/setChangePer and getChange_per/setChange_per, which read and write the same field,
 * so whichever pair a writer uses, both getters return the same value.
 */
package com.garrenex.person.bean;

public class FinanceInfo {

    private String zzdm;
    private String id;
    private String change_per;
    private String zzmc;
    private String dqj;

    public String getZzdm() {
        return zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChangePer() {
        return change_per;
    }

    public void setChangePer(String change_per) {
        this.change_per = change_per;
    }

    public String getDqj() {
        return dqj;
    }

    public void setDqj(String dqj) {
        this.dqj = dqj;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    /**
     * Returns the same change_per value as getChangePer.
     */
    public String getChange_per() {
        return change_per;
    }

    public void setChange_per(String change_per) {
        this.change_per = change_per;
    }
}
