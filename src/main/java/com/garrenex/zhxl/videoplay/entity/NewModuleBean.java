/*
 * Models the reply of the favourites-folder calls in three levels: a status code and exception
 * text, a body, and within the body a list of folders, each carrying an ID and a NAME. Only
 * getters are declared, so no code here sets any field.
 */
package com.garrenex.zhxl.videoplay.entity;

import java.util.List;

/**
 * Reply of the favourites-folder calls (COLLECTION_TYPE_LIST and the insert/update/delete of a
 * folder): status, exception and the folder list.
 */
public class NewModuleBean {
    private int status;
    private String exception;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ChannelListBean> jkinfocollectiontypeList;

        public List<ChannelListBean> getJkinfocollectiontypeList() {
            return jkinfocollectiontypeList;
        }

        public static class ChannelListBean {
            private String ID;
            private String NAME;

            public String getID() {
                return ID;
            }

            public String getNAME() {
                return NAME;
            }
        }
    }
}
