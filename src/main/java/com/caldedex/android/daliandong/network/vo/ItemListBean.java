/*
 * Holds one record of uppercase-named text and int fields and implements SelectableItem, so it can
 * sit in selection lists. getTitle returns the NAME value, and a selection flag is kept alongside
 * the data.
 */
package com.caldedex.android.daliandong.network.vo;

public class ItemListBean implements SelectableItem {

    /**
     * Public and also reachable through isSelected/setSelected, so it can be changed either way;
     * it defaults to false.
     */
    public boolean selected;

    /**
     * Accessors mirror the uppercase field names exactly (getBIANMA, getP_BM), so the bean
     * property names keep that spelling.
     */
    private String BIANMA;
    private String NAME;
    private String ORG_TYPE;
    private String ZD_ID;
    /**
     * JB and ORDY_BY are primitive ints and read as 0 when never set.
     */
    private int JB;
    private String SHOW_ON_NEWS;
    private int ORDY_BY;
    private String PARENT_ID;
    private String P_BM;


    public String getBIANMA() {
        return BIANMA;
    }

    public void setBIANMA(String BIANMA) {
        this.BIANMA = BIANMA;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getORG_TYPE() {
        return ORG_TYPE;
    }

    public void setORG_TYPE(String ORG_TYPE) {
        this.ORG_TYPE = ORG_TYPE;
    }

    public String getZD_ID() {
        return ZD_ID;
    }

    public void setZD_ID(String ZD_ID) {
        this.ZD_ID = ZD_ID;
    }

    public int getJB() {
        return JB;
    }

    public void setJB(int JB) {
        this.JB = JB;
    }

    public String getSHOW_ON_NEWS() {
        return SHOW_ON_NEWS;
    }

    public void setSHOW_ON_NEWS(String SHOW_ON_NEWS) {
        this.SHOW_ON_NEWS = SHOW_ON_NEWS;
    }

    public int getORDY_BY() {
        return ORDY_BY;
    }

    public void setORDY_BY(int ORDY_BY) {
        this.ORDY_BY = ORDY_BY;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getP_BM() {
        return P_BM;
    }

    public void setP_BM(String P_BM) {
        this.P_BM = P_BM;
    }


    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        // Returns NAME directly, so an item with no NAME set has a null title.
        return NAME;
    }
}
