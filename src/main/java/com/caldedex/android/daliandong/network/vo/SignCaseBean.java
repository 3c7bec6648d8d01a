package com.caldedex.android.daliandong.network.vo;

/**
 * The sign record of a case's workflow node; null when the node needs no signing.
 */
public class SignCaseBean {
    /**
     * The upper-case name matches the JSON key. As Object it holds whatever the JSON has, or null
     * when the key is absent or null.
     */
    private Object WorkflowNodeSignRecord;

    public Object getWorkflowNodeSignRecord() {
        return WorkflowNodeSignRecord;
    }
}
