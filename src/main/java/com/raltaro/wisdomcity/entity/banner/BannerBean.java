/*
 * Carries one record as a Serializable bean of private fields, each reached only through a
 * matching getter and setter that store and return the value unchanged. Nothing is validated,
 * converted or derived, and no call order is required; an unset field reads back as null, or 0 for
 * seqnumber.
 */
package com.raltaro.wisdomcity.entity.banner;

import java.io.Serializable;

/**
 * Default Java serialization writes every field declared here, so adding, removing or retyping one
 * changes the serialized form of instances.
 */
public class BannerBean implements Serializable {

    private String creDate;
    private String creUser;
    private String creUserId;
    private String groupCode;
    /**
     * Typed as Object, so any value is accepted and handed back as is and readers must cast it;
     * serializing the bean succeeds only if the stored object is itself Serializable or null.
     */
    private Object imageBlob;
    private String imagePath;
    private String neContent;
    private String neId;
    private String neState;
    private String neText;
    private String neTitle;
    private String pubDate;
    /**
     * A primitive int, so a bean whose seqnumber was never set reads 0, the same as one set to 0
     * on purpose.
     */
    private int seqnumber;
    private String typeCode;
    private String typeName;
    /**
     * Unlike the String-typed creDate and pubDate, this is an Object, with the same cast and
     * serialization conditions as imageBlob.
     */
    private Object updDate;
    private String updUser;
    private String updUserId;

    /**
     * toUrl and toType, the latter declared below the accessors, are independent strings; nothing
     * here checks one against the other.
     */
    private String toUrl;

    public String getCreDate() {
        return creDate;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public String getCreUser() {
        return creUser;
    }

    public void setCreUser(String creUser) {
        this.creUser = creUser;
    }

    public String getCreUserId() {
        return creUserId;
    }

    public void setCreUserId(String creUserId) {
        this.creUserId = creUserId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public Object getImageBlob() {
        return imageBlob;
    }

    public void setImageBlob(Object imageBlob) {
        this.imageBlob = imageBlob;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNeContent() {
        return neContent;
    }

    public void setNeContent(String neContent) {
        this.neContent = neContent;
    }

    public String getNeId() {
        return neId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public String getNeState() {
        return neState;
    }

    public void setNeState(String neState) {
        this.neState = neState;
    }

    public String getNeText() {
        return neText;
    }

    public void setNeText(String neText) {
        this.neText = neText;
    }

    public String getNeTitle() {
        return neTitle;
    }

    public void setNeTitle(String neTitle) {
        this.neTitle = neTitle;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public int getSeqnumber() {
        return seqnumber;
    }

    public void setSeqnumber(int seqnumber) {
        this.seqnumber = seqnumber;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getUpdDate() {
        return updDate;
    }

    public void setUpdDate(Object updDate) {
        this.updDate = updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdUserId() {
        return updUserId;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }


    /**
     * Declared among the methods, but as a field without an initializer it starts null like every
     * other reference field in the class.
     */
    private String toType;

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }
}
