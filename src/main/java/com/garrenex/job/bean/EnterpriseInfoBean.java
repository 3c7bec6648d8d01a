/*
 * Pairs one EnterpriseBean with an is_follow String; unlike EnterpriseBean it does not implement
 * Serializable, so it cannot itself go through Java serialization.
 */
package com.garrenex.job.bean;

public class EnterpriseInfoBean {
    private EnterpriseBean enterprise;
    private String is_follow;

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
