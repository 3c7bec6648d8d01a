/*
 * Holds one parsed server reply or one local list row. The outer object gives the status, which
 * callers compare with 200 to decide success, the exception text they show on failure, and body
 * with the payload. BodyBean holds single values such as the preview and playback URLs and two
 * permission flags, plus lists of ChannelListBean. ChannelListBean is one row of any such list and
 * can nest further rows through dataList and record. All three classes are Serializable, because
 * serializing a reply also serializes every object its fields reach.
 */
package com.garrenex.zhxl.videoplay.utils;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the video server (cloud-platform /xly/ calls): status, exception, result, and a body
 * whose lists all hold ChannelListBean rows (resource tree, favourites, folders, history, presets,
 * alarm points, weekly parking counts). Also a row of the location list in BottomDialog
 * (key/value).
 */
public class DialogListItem implements BaseDialogList, Serializable {
    /**
     * Public fields with no accessor, read and written directly by callers; they have no tie to
     * the reply fields below.
     */
    public String key;
    public String value;

    /**
     * There is no setter, so status stays 0 unless the reply parsing fills it. The callers shown
     * treat only 200 as success, so a reply without a status counts as a failure.
     */
    private int status;
    /**
     * Text shown to the user when status is not 200. Callers prefix "", so a null exception
     * appears as the word null.
     */
    private String exception;
    private String message;
    private String result;
    /**
     * Null when the reply carries no body; the callers shown read it only after checking for
     * status 200.
     */
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public BodyBean getBody() {
        return body;
    }


    /**
     * Payload of a reply. Only the fields a given server call returns are filled, and the rest
     * stay null (or false for the two booleans), so each caller must read the list or value its
     * own call produces.
     */
    public static class BodyBean implements Serializable {
        private String PREVIEW_URL;
        private String PLAYBACK_URL;
        /**
         * Primitive booleans, so a missing flag reads as false rather than null.
         */
        private boolean IS_CAN_CTRLJK;
        private boolean IS_CAN_LOOKJK;
        private String parentCode;
        private String success;
        private String message;
        /**
         * Search results; SearchCameraActivity copies this list into its adapter after a 200
         * reply.
         */
        private List<ChannelListBean> itemList;
        private List<ChannelListBean> jkinfocollectionList;
        private List<ChannelListBean> jkinfopresetList;
        /**
         * Counts are kept as text. A caller must parse them before doing arithmetic and handle
         * null when the call did not return them.
         */
        private String wgtcCount;
        private List<ChannelListBean> wgtcList;
        private List<ChannelListBean> wgtcCameraList;
        private String wgtcEventName;
        private String wgtcEventTotalCount;
        private List<ChannelListBean> eventIdList;
        private String camera_name;

        public String getPREVIEW_URL() {
            return PREVIEW_URL;
        }

        public String getPLAYBACK_URL() {
            return PLAYBACK_URL;
        }

        public boolean isIS_CAN_CTRLJK() {
            return IS_CAN_CTRLJK;
        }

        public boolean isIS_CAN_LOOKJK() {
            return IS_CAN_LOOKJK;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the list itself, not a copy, so a caller changing it changes the reply object.
         */
        public List<ChannelListBean> getItemList() {
            return itemList;
        }

        public List<ChannelListBean> getJkinfocollectionList() {
            return jkinfocollectionList;
        }

        public List<ChannelListBean> getJkinfopresetList() {
            return jkinfopresetList;
        }

        public String getWgtcCount() {
            return wgtcCount;
        }

        public List<ChannelListBean> getWgtcList() {
            return wgtcList;
        }

        public List<ChannelListBean> getWgtcCameraList() {
            return wgtcCameraList;
        }

        public String getWgtcEventName() {
            return wgtcEventName;
        }

        public String getWgtcEventTotalCount() {
            return wgtcEventTotalCount;
        }

        public List<ChannelListBean> getEventIdList() {
            return eventIdList;
        }

        public String getCamera_name() {
            return camera_name;
        }


        /**
         * Upper-case and lower-case fields are distinct: NAME and name, SORT and sort, and the two
         * key fields are each stored separately. So getNAME and getName can return different
         * values for the same row.
         */
        public static class ChannelListBean implements BaseDialogList, Serializable {
            /**
             * Leaves every field null, and pic and sort at 0, until setters or the parsing fill
             * them.
             */
            public ChannelListBean() {
            }

            /**
             * Fills only the lower-case name; getNAME still returns null.
             */
            public ChannelListBean(String name) {
                this.name = name;
            }

            /**
             * Sets the int sort, not the String SORT. For example, new ChannelListBean("A", 2)
             * gives getSort 2 while getSORT stays null.
             */
            public ChannelListBean(String name, int sort) {
                this.name = name;
                this.sort = sort;
            }

            /**
             * Identifiers are plain strings with no format check; they are null when the reply
             * omits them.
             */
            private String ID;
            private String CODE;
            private String NAME;
            /**
             * Flags such as IS_COLLECTION and IS_SAVEED are text, not booleans, so callers compare
             * the string value.
             */
            private String IS_COLLECTION;
            private String SOURCE_TYPE;
            private String PREVIEW_URL;
            private String CAMERA_TYPE_NAME;
            private String DATA_TYPE;
            /**
             * Holds the reply's ordering as text, independent of the int sort below.
             */
            private String SORT;
            private String STATUS;
            private String CREATE_TIME;
            private String PRESET_NAME;
            private String PRESET_INDEX;
            private String IS_SAVEED;
            private String indexCode;
            private String installPlace;
            /**
             * Coordinates are kept as text; converting them to numbers is left to the caller,
             * which must handle null or non-numeric values.
             */
            private String latitude;
            private String longitude;
            private String event_type;
            private String weekth;
            private String weekStart;
            private String weekEnd;
            /**
             * Nested rows of the same type, letting one row carry its children; the getter returns
             * this list itself.
             */
            private List<ChannelListBean> dataList;
            private String camera_code;
            private String camera_name;
            private String count;
            private String checked_count;
            private String checked_percent;
            /**
             * A single nested row of the same type; it is null when absent and is serialized along
             * with its parent.
             */
            private ChannelListBean record;
            private String image_url;
            private String happen_time;
            private String fullAddress;
            private String fullAddressHtml;
            private String key;
            private String name;
            /**
             * pic and sort are primitives, so an unset row reads 0 rather than null.
             */
            private int pic;
            private int sort;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getIS_COLLECTION() {
                return IS_COLLECTION;
            }

            public void setIS_COLLECTION(String IS_COLLECTION) {
                this.IS_COLLECTION = IS_COLLECTION;
            }

            public String getSOURCE_TYPE() {
                return SOURCE_TYPE;
            }

            public void setSOURCE_TYPE(String SOURCE_TYPE) {
                this.SOURCE_TYPE = SOURCE_TYPE;
            }

            public String getPREVIEW_URL() {
                return PREVIEW_URL;
            }

            public void setPREVIEW_URL(String PREVIEW_URL) {
                this.PREVIEW_URL = PREVIEW_URL;
            }

            public String getCAMERA_TYPE_NAME() {
                return CAMERA_TYPE_NAME;
            }

            public void setCAMERA_TYPE_NAME(String CAMERA_TYPE_NAME) {
                this.CAMERA_TYPE_NAME = CAMERA_TYPE_NAME;
            }

            public String getDATA_TYPE() {
                return DATA_TYPE;
            }

            public void setDATA_TYPE(String DATA_TYPE) {
                this.DATA_TYPE = DATA_TYPE;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(String STATUS) {
                this.STATUS = STATUS;
            }

            public String getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(String CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public String getPRESET_NAME() {
                return PRESET_NAME;
            }

            public void setPRESET_NAME(String PRESET_NAME) {
                this.PRESET_NAME = PRESET_NAME;
            }

            public String getPRESET_INDEX() {
                return PRESET_INDEX;
            }

            public void setPRESET_INDEX(String PRESET_INDEX) {
                this.PRESET_INDEX = PRESET_INDEX;
            }

            public String getIS_SAVEED() {
                return IS_SAVEED;
            }

            public void setIS_SAVEED(String IS_SAVEED) {
                this.IS_SAVEED = IS_SAVEED;
            }

            public String getIndexCode() {
                return indexCode;
            }

            public void setIndexCode(String indexCode) {
                this.indexCode = indexCode;
            }

            public String getInstallPlace() {
                return installPlace;
            }

            public void setInstallPlace(String installPlace) {
                this.installPlace = installPlace;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getEvent_type() {
                return event_type;
            }

            public void setEvent_type(String event_type) {
                this.event_type = event_type;
            }

            public String getWeekth() {
                return weekth;
            }

            public void setWeekth(String weekth) {
                this.weekth = weekth;
            }

            public String getWeekStart() {
                return weekStart;
            }

            public void setWeekStart(String weekStart) {
                this.weekStart = weekStart;
            }

            public String getWeekEnd() {
                return weekEnd;
            }

            public void setWeekEnd(String weekEnd) {
                this.weekEnd = weekEnd;
            }

            public List<ChannelListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<ChannelListBean> dataList) {
                // Stores the given list without copying, so later changes by the caller show in
                // this row.
                this.dataList = dataList;
            }

            public String getCamera_code() {
                return camera_code;
            }

            public void setCamera_code(String camera_code) {
                this.camera_code = camera_code;
            }

            public String getCamera_name() {
                return camera_name;
            }

            public void setCamera_name(String camera_name) {
                this.camera_name = camera_name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getChecked_count() {
                return checked_count;
            }

            public void setChecked_count(String checked_count) {
                this.checked_count = checked_count;
            }

            public String getChecked_percent() {
                return checked_percent;
            }

            public void setChecked_percent(String checked_percent) {
                this.checked_percent = checked_percent;
            }

            public ChannelListBean getRecord() {
                return record;
            }

            public void setRecord(ChannelListBean record) {
                this.record = record;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getHappen_time() {
                return happen_time;
            }

            public void setHappen_time(String happen_time) {
                this.happen_time = happen_time;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public String getFullAddressHtml() {
                return fullAddressHtml;
            }

            public void setFullAddressHtml(String fullAddressHtml) {
                this.fullAddressHtml = fullAddressHtml;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * The lower-case name, the one filled by the one- and two-argument constructors; it is
             * unrelated to getNAME.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns 0 for rows built with either name constructor.
             */
            public int getPic() {
                return pic;
            }

            public void setPic(int pic) {
                this.pic = pic;
            }

            /**
             * Returns the value given to the two-argument constructor or setSort, and 0 otherwise.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

        }
    }
}
