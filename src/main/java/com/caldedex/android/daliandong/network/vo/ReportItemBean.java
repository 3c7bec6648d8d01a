/*
 * Holds one item's category codes, their display names, shortcut settings and audit fields, all as
 * strings, with a getter and setter per field and no other logic. It implements Serializable, and
 * every field is a String, so instances can go through Java object serialization whole. No
 * serialVersionUID is declared, so the JVM derives one from the class structure, and adding,
 * removing or retyping a field changes it, which stops older serialized instances from being read
 * back.
 */
package com.caldedex.android.daliandong.network.vo;

import java.io.Serializable;

/**
 * Every field starts as null, and each setter accepts null without complaint.
 */
public class ReportItemBean implements Serializable {

    private String shortcutIcon;
    private String caseChildCategory;
    private String casePrimaryCategory;
    private String caseProperty;
    private String caseSecondaryCategory;
    private String caseType;
    private String createTime;
    private String createUser;
    private String description;
    private String id;
    private String modifyTime;
    private String modifyUser;
    /**
     * Stored as text, so sorting by it compares characters: "10" sorts before "9" unless the
     * caller parses it with Integer.parseInt first.
     */
    private String shortcutSeq;
    /**
     * A String rather than a boolean, so reading it as true or false is left to callers.
     */
    private String showInfirstpage;


    /**
     * These name fields pair with the code fields above, but each is set separately and nothing
     * keeps a code and its name in step.
     */
    private String caseChildCategoryName;
    private String casePrimaryCategoryName;
    private String casePropertyName;

    private String caseSecondaryCategoryName;


    public String getShortcutIcon() {
        return shortcutIcon;
    }

    public void setShortcutIcon(String shortcutIcon) {
        this.shortcutIcon = shortcutIcon;
    }

    public String getCaseChildCategory() {
        return caseChildCategory;
    }

    public void setCaseChildCategory(String caseChildCategory) {
        this.caseChildCategory = caseChildCategory;
    }

    public String getCasePrimaryCategory() {
        return casePrimaryCategory;
    }

    public void setCasePrimaryCategory(String casePrimaryCategory) {
        this.casePrimaryCategory = casePrimaryCategory;
    }

    public String getCaseProperty() {
        return caseProperty;
    }

    public void setCaseProperty(String caseProperty) {
        this.caseProperty = caseProperty;
    }

    public String getCaseSecondaryCategory() {
        return caseSecondaryCategory;
    }

    public void setCaseSecondaryCategory(String caseSecondaryCategory) {
        this.caseSecondaryCategory = caseSecondaryCategory;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    /**
     * Returns the raw sequence text, which may be null when it was never set.
     */
    public String getShortcutSeq() {
        return shortcutSeq;
    }

    public void setShortcutSeq(String shortcutSeq) {
        this.shortcutSeq = shortcutSeq;
    }

    public String getShowInfirstpage() {
        return showInfirstpage;
    }

    public void setShowInfirstpage(String showInfirstpage) {
        this.showInfirstpage = showInfirstpage;
    }

    public String getCaseChildCategoryName() {
        return caseChildCategoryName;
    }

    public void setCaseChildCategoryName(String caseChildCategoryName) {
        this.caseChildCategoryName = caseChildCategoryName;
    }

    public String getCasePrimaryCategoryName() {
        return casePrimaryCategoryName;
    }

    public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
        this.casePrimaryCategoryName = casePrimaryCategoryName;
    }

    public String getCasePropertyName() {
        return casePropertyName;
    }

    public void setCasePropertyName(String casePropertyName) {
        this.casePropertyName = casePropertyName;
    }

    public String getCaseSecondaryCategoryName() {
        return caseSecondaryCategoryName;
    }

    public void setCaseSecondaryCategoryName(String caseSecondaryCategoryName) {
        this.caseSecondaryCategoryName = caseSecondaryCategoryName;
    }
}
