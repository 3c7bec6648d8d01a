/*
 * Holds one answer listing case report templates and the user's own shortcuts, both built on a
 * shared Parcelable base. The thirteen shared fields are read from and written to a Parcel in one
 * fixed order, so either concrete type can pass between Android components. Each subclass adds
 * only its own CREATOR, so unparceling rebuilds the same concrete type that was written. The
 * fields have no setters, so apart from the Parcel constructor they are filled from outside the
 * class.
 */
package com.caldedex.android.daliandong.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The report templates and the user's own shortcuts (nmp/work/case/shortCut/list.do).
 */
public class TemplateBean {
    /**
     * A primitive, so it reads false when nothing sets it; the two lists stay null in that case,
     * not empty.
     */
    private boolean status;
    /**
     * Templates and shortcuts are kept as separate lists of separate types, even though their
     * fields are identical.
     */
    private List<CaseinfoTemplatesBean> caseinfoTemplates;
    private List<CaseInfoShortCutsBean> caseInfoShortCuts;

    public boolean isStatus() {
        return status;
    }

    public List<CaseinfoTemplatesBean> getCaseinfoTemplates() {
        return caseinfoTemplates;
    }

    public List<CaseInfoShortCutsBean> getCaseInfoShortCuts() {
        return caseInfoShortCuts;
    }

    /**
     * The fields a template and a shortcut share (those of ReportItemBean).
     */
    public abstract static class Item implements Parcelable {
        private String id;
        private String description;
        private String caseProperty;
        private String casePropertyName;
        private String casePrimaryCategory;
        private String casePrimaryCategoryName;
        private String caseSecondaryCategory;
        private String caseSecondaryCategoryName;
        private String caseChildCategory;
        private String caseChildCategoryName;
        private String shortcutIcon;
        private String caseType;
        private String showInfirstpage;

        /**
         * Leaves every field null; the subclasses' public no-argument constructors chain to it.
         */
        Item() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; Parcel strings carry no
         * names, so reordering or adding a field on one side only shifts every later value into
         * the wrong field.
         */
        Item(Parcel in) {
            // readString gives back null where null was written, so null fields survive the round
            // trip.
            id = in.readString();
            description = in.readString();
            caseProperty = in.readString();
            casePropertyName = in.readString();
            casePrimaryCategory = in.readString();
            casePrimaryCategoryName = in.readString();
            caseSecondaryCategory = in.readString();
            caseSecondaryCategoryName = in.readString();
            caseChildCategory = in.readString();
            caseChildCategoryName = in.readString();
            shortcutIcon = in.readString();
            caseType = in.readString();
            showInfirstpage = in.readString();
        }

        /**
         * Any field added to Item must be written here and read in the Parcel constructor at the
         * same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(description);
            dest.writeString(caseProperty);
            dest.writeString(casePropertyName);
            dest.writeString(casePrimaryCategory);
            dest.writeString(casePrimaryCategoryName);
            dest.writeString(caseSecondaryCategory);
            dest.writeString(caseSecondaryCategoryName);
            dest.writeString(caseChildCategory);
            dest.writeString(caseChildCategoryName);
            dest.writeString(shortcutIcon);
            dest.writeString(caseType);
            dest.writeString(showInfirstpage);
        }

        @Override
        public int describeContents() {
            // 0 because only strings are written, and no file descriptors.
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getCaseProperty() {
            return caseProperty;
        }

        public String getCasePropertyName() {
            return casePropertyName;
        }

        public String getCasePrimaryCategory() {
            return casePrimaryCategory;
        }

        public String getCasePrimaryCategoryName() {
            return casePrimaryCategoryName;
        }

        public String getCaseSecondaryCategory() {
            return caseSecondaryCategory;
        }

        public String getCaseSecondaryCategoryName() {
            return caseSecondaryCategoryName;
        }

        public String getCaseChildCategory() {
            return caseChildCategory;
        }

        public String getCaseChildCategoryName() {
            return caseChildCategoryName;
        }

        public String getShortcutIcon() {
            return shortcutIcon;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getShowInfirstpage() {
            return showInfirstpage;
        }
    }

    public static class CaseinfoTemplatesBean extends Item {
        /**
         * Android looks up CREATOR on the concrete class when unparceling, so this CREATOR is what
         * turns a parcel back into a template rather than a shortcut.
         */
        public static final Creator<CaseinfoTemplatesBean> CREATOR = new Creator<CaseinfoTemplatesBean>() {
            @Override
            public CaseinfoTemplatesBean createFromParcel(Parcel in) {
                return new CaseinfoTemplatesBean(in);
            }

            @Override
            public CaseinfoTemplatesBean[] newArray(int size) {
                return new CaseinfoTemplatesBean[size];
            }
        };

        public CaseinfoTemplatesBean() {
        }

        /**
         * All reading happens in Item; this type adds no fields of its own.
         */
        CaseinfoTemplatesBean(Parcel in) {
            super(in);
        }
    }

    public static class CaseInfoShortCutsBean extends Item {
        /**
         * Same layout as the template CREATOR; only the type it builds differs.
         */
        public static final Creator<CaseInfoShortCutsBean> CREATOR = new Creator<CaseInfoShortCutsBean>() {
            @Override
            public CaseInfoShortCutsBean createFromParcel(Parcel in) {
                return new CaseInfoShortCutsBean(in);
            }

            @Override
            public CaseInfoShortCutsBean[] newArray(int size) {
                return new CaseInfoShortCutsBean[size];
            }
        };

        public CaseInfoShortCutsBean() {
        }

        /**
         * Package-private, so only the CREATOR and code in this package can build one from a
         * Parcel.
         */
        CaseInfoShortCutsBean(Parcel in) {
            super(in);
        }
    }
}
