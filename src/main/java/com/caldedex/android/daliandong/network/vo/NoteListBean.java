/*
 * One page of notes, nested as pager.result. Each note has an id, its content and its modify time,
 * all as text.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * A page of notes (nmp/client/note/dataList.do).
 */
public class NoteListBean {
    private PagerBean pager;

    public PagerBean getPager() {
        return pager;
    }

    public static class PagerBean {
        /**
         * Returned as parsed; Gson leaves it null when the answer has no result key, so callers
         * need to check before looping.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String id;
            private String content;
            private String modifyTime;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getModifyTime() {
                return modifyTime;
            }
        }
    }
}
