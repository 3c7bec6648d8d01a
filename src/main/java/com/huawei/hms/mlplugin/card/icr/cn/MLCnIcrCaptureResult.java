package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

/**
 * Fields read from the card: name to idNum on the front, authority and validDate on the back.
 */
public class MLCnIcrCaptureResult {
    public String name;
    public String sex;
    public String nation;
    public String birthday;
    public String address;
    public String idNum;
    public String authority;
    public String validDate;
    /**
     * 2 for the back and 1 for the front, as onSideError reads it.
     */
    public int sideType;
    public Bitmap cardBitmap;
}
