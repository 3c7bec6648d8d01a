package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * The items of a parameter list (xly/app/sysparam/getItemList.html); status 200 means ok.
 */
public class ManageNatResponse {
    /**
     * 200 means ok. A missing body parses as null.
     */
    private int status;
    private Body body;

    public int getStatus() {
        return status;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }
    }
}
