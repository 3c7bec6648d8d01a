/*
 * Holds a server reply whose body lists news types, and lets each list entry cross Android
 * component boundaries as a Parcelable. The reply and its body are plain holders, and only
 * NewsTypeListBean implements Parcelable, so single entries or lists of them can go into an Intent
 * or Bundle but whole replies cannot. An entry is flattened by writeToParcel and rebuilt through
 * CREATOR, which calls the Parcel constructor; the two must read and write the seven fields in the
 * same order and with the same types.
 */
package com.garrenex.person.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsTypeBean {

    private int status;
    private String exception;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<NewsTypeListBean> newsTypeList;

        public List<NewsTypeListBean> getNewsTypeList() {
            return newsTypeList;
        }

        public void setNewsTypeList(List<NewsTypeListBean> newsTypeList) {
            this.newsTypeList = newsTypeList;
        }

        /**
         * Unlike the matching item in NewModuleResponse, jb and ordy_by are ints here, so they
         * hold 0 when never set.
         */
        public static class NewsTypeListBean implements Parcelable {

            private String zd_id;
            private String parent_id;
            private int jb;
            private String bianma;
            private String name;
            private int ordy_by;
            private String p_bm;

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them: string, string,
             * int, string, string, int, string. A new field must be inserted at the same spot in
             * both methods, or every later value lands in the wrong field.
             */
            protected NewsTypeListBean(Parcel in) {
                zd_id = in.readString();
                parent_id = in.readString();
                jb = in.readInt();
                bianma = in.readString();
                name = in.readString();
                ordy_by = in.readInt();
                p_bm = in.readString();
            }

            /**
             * Used when an entry is built other than from a Parcel; its strings start null and its
             * ints start at 0.
             */
            public NewsTypeListBean() {

            }

            /**
             * Android looks up this static field by name to rebuild entries and arrays of entries
             * from a Parcel; newArray only allocates a null-filled array of the given size.
             */
            public static final Creator<NewsTypeListBean> CREATOR = new Creator<NewsTypeListBean>() {
                @Override
                public NewsTypeListBean createFromParcel(Parcel in) {
                    return new NewsTypeListBean(in);
                }

                @Override
                public NewsTypeListBean[] newArray(int size) {
                    return new NewsTypeListBean[size];
                }
            };

            public String getZd_id() {
                return zd_id;
            }

            public void setZd_id(String zd_id) {
                this.zd_id = zd_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public int getJb() {
                return jb;
            }

            public void setJb(int jb) {
                this.jb = jb;
            }

            public String getBianma() {
                return bianma;
            }

            public void setBianma(String bianma) {
                this.bianma = bianma;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOrdy_by() {
                return ordy_by;
            }

            public void setOrdy_by(int ordy_by) {
                this.ordy_by = ordy_by;
            }

            public String getP_bm() {
                return p_bm;
            }

            public void setP_bm(String p_bm) {
                this.p_bm = p_bm;
            }

            /**
             * Returning 0 declares that the flattened form holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(zd_id);
                dest.writeString(parent_id);
                dest.writeInt(jb);
                dest.writeString(bianma);
                dest.writeString(name);
                dest.writeInt(ordy_by);
                dest.writeString(p_bm);
            }
        }
    }
}
