/*
 * Reads back a registration reply; it has only getters, so its fields stay 0 and null unless they
 * are filled from outside this class.
 */
package com.drabefen.http.model;

public class ResRegisterInfo {

    private int resCode;

    private String resMessage;

    /**
     * An untyped payload that callers must cast before using it as a specific type.
     */
    private Object item;

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public Object getItem() {
        return item;
    }

    @Override
    public String toString() {
        return "ResRegisterInfo [resCode=" + resCode + ", resMessage=" + resMessage + ", item=" + item + "]";
    }


}
