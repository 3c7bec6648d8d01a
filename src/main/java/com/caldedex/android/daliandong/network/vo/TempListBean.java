/*
 * One page of drafts nested as pager.result, with a flag for whether it is the first page. Each
 * row has every field of a case list row plus the draft's photo ids and video lists from before
 * and after handling.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * A page of drafts (nmp/client/temporary/dataList.do): the case list's page, each row with the
 * draft's handling result and its before/after photo and video ids.
 */
public class TempListBean {

    private PagerBean pager;
    /**
     * Read through isIsFirstPager; the field name is the JSON key Gson matches, so it stays as it
     * is.
     */
    private boolean isFirstPager;

    public PagerBean getPager() {
        return pager;
    }

    public boolean isIsFirstPager() {
        return isFirstPager;
    }

    public static class PagerBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Inherits every field of a case list row and adds four strings: the attachment ids and
         * video lists from before and after handling.
         */
        public static class ResultBean extends CaseListBean.PagerBean.ResultBean {
            private String previousAttachIds;
            private String afterAttachIds;
            private String videoList;
            private String afterVideoList;

            public String getPreviousAttachIds() {
                return previousAttachIds;
            }

            public String getAfterAttachIds() {
                return afterAttachIds;
            }

            public String getVideoList() {
                return videoList;
            }

            public String getAfterVideoList() {
                return afterVideoList;
            }
        }
    }
}
