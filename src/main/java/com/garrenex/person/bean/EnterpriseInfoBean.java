/*
 * Pairs one EnterpriseBean with an is_follow string; both are null until set, and is_follow is
 * text rather than a boolean, so callers must compare it as a string.
 */
package com.garrenex.person.bean;

public class EnterpriseInfoBean {

    private String is_follow;
    private EnterpriseBean enterprise;

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
