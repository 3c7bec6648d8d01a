/*
 * Wraps a list of EnterprisequaListBean entries; the list starts null and setEnterprisequaList
 * stores the given reference without copying.
 */
package com.garrenex.job.bean;

import java.util.List;

public class ComQuaListBean {

    private List<EnterprisequaListBean> enterprisequaList;

    public List<EnterprisequaListBean> getEnterprisequaList() {
        return enterprisequaList;
    }

    public void setEnterprisequaList(List<EnterprisequaListBean> enterprisequaList) {
        this.enterprisequaList = enterprisequaList;
    }
}
