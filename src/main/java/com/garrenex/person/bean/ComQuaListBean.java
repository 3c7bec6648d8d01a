/*
 * Wraps the list of qualification records for one response; the list is null until it is set, and
 * each element is the type that QualificationAdapterItem displays.
 */
package com.garrenex.person.bean;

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
