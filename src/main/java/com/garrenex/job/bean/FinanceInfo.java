/*
 * Holds five String fields for one record with plain getters and setters; all start null and none
 * are validated.
 */
package com.garrenex.job.bean;

public class FinanceInfo {

    private String zzdm;
    private String id;
    private String change_per;
    private String dqj;
    private String zzmc;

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

    /**
     * getChangePer and getChange_per both read the same change_per field, and either setter
     * overwrites it, so the two name forms are interchangeable.
     */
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

    public String getChange_per() {
        return change_per;
    }

    public void setChange_per(String change_per) {
        this.change_per = change_per;
    }
}
