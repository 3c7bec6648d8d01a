package com.drabefen.fastmeetingcloud.domain;

/** Reply of INTERFACE_QUERY_REMINDMESSAGE: the product-expiry reminder, empty when none. */
public class ProductInfo {
    private String remindInfo;

    /**
     * Can be null as well as empty; check both before showing it.
     */
    public String getRemindInfo() {
        return remindInfo;
    }
}
