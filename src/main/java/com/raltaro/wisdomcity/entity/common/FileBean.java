/*
 * Models a response made of a message, a success flag, a total and a list of DataBean entries,
 * each describing one file through string fields and an optional list of itembean entries.
 * itembean repeats DataBean's first twenty fields but has no items list, checkName or location
 * fields, so nesting stops after one level. All three classes are Serializable and store every
 * value exactly as given; no code fills one class from another or keeps total equal to the list
 * size.
 */
package com.raltaro.wisdomcity.entity.common;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes data and each DataBean in it, so the List passed to
 * setData must be a Serializable implementation, or null, for that to succeed.
 */
public class FileBean implements Serializable{

    /**
     * Free text stored as given; no code here ties its content to the success flag.
     */
    private String message;
    /**
     * Primitive boolean, so an instance whose flag was never set reports false rather than an
     * unknown state.
     */
    private boolean success;
    /**
     * Stored independently of data: nothing here sets it from data.size(), so the two can differ,
     * and an unset total reads 0.
     */
    private int total;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this bean's contents; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing FileBean instance; each
     * holds its own fields and optional child list.
     */
    public static class DataBean implements Serializable{

        private String creDate;
        private String creOrgId;
        private String creOrgName;
        private String creUser;
        private String creUserId;
        /**
         * Kept as a String like every field here, so any binary content has to be in text form
         * before it is set.
         */
        private String fileBlob;
        private String fileCustomType;
        private String fileId;
        private String fileName;
        /**
         * A String rather than a number, so comparing or summing sizes requires parsing, which
         * fails on non-numeric text.
         */
        private String fileSize;
        private String fileType;
        /**
         * Also a String, not a boolean; the class defines no fixed set of allowed values for it.
         */
        private String isShow;
        private String refId;
        private String smallFileImgPath;
        private String storagePlace;
        private String upType;
        private String updDate;
        private String updUser;
        private String updUserId;
        /**
         * The leading lowercase m is kept in the accessors getmFilePath and setmFilePath, so
         * bean-style introspection names this property mFilePath, matching the field.
         */
        private String mFilePath;
        /**
         * The field is named items but its accessors are getItemList and setItemList, so tools
         * that map by field see items while tools that map by accessor see itemList.
         */
        private List<itembean> items;
        private String checkName;
        /**
         * Both coordinates are Strings, so callers must parse them before any arithmetic, and
         * either may be null independently of the other.
         */
        private String locationX;
        private String locationY;

        public String getCreDate() {
            return creDate;
        }

        public void setCreDate(String creDate) {
            this.creDate = creDate;
        }

        public String getCreOrgId() {
            return creOrgId;
        }

        public void setCreOrgId(String creOrgId) {
            this.creOrgId = creOrgId;
        }

        public String getCreOrgName() {
            return creOrgName;
        }

        public void setCreOrgName(String creOrgName) {
            this.creOrgName = creOrgName;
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

        public String getFileBlob() {
            return fileBlob;
        }

        public void setFileBlob(String fileBlob) {
            this.fileBlob = fileBlob;
        }

        public String getFileCustomType() {
            return fileCustomType;
        }

        public void setFileCustomType(String fileCustomType) {
            this.fileCustomType = fileCustomType;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getSmallFileImgPath() {
            return smallFileImgPath;
        }

        public void setSmallFileImgPath(String smallFileImgPath) {
            this.smallFileImgPath = smallFileImgPath;
        }

        public String getStoragePlace() {
            return storagePlace;
        }

        public void setStoragePlace(String storagePlace) {
            this.storagePlace = storagePlace;
        }

        public String getUpType() {
            return upType;
        }

        public void setUpType(String upType) {
            this.upType = upType;
        }

        public String getUpdDate() {
            return updDate;
        }

        public void setUpdDate(String updDate) {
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

        public String getmFilePath() {
            return mFilePath;
        }

        public void setmFilePath(String mFilePath) {
            this.mFilePath = mFilePath;
        }

        /**
         * Returns the stored list directly, null if never set; changes made through it are visible
         * in this entry.
         */
        public List<itembean> getItemList() {
            return items;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list also show up here.
         */
        public void setItemList(List<itembean> list) {
            this.items = list;
        }

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getLocationX() {
            return locationX;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        /**
         * Declared inside DataBean with a lowercase name; having no items list, an itembean cannot
         * hold further children, and no code here converts between it and DataBean, so copying
         * means setting each field.
         */
        public static class itembean implements Serializable{

            private String creDate;
            private String creOrgId;
            private String creOrgName;
            private String creUser;
            private String creUserId;
            private String fileBlob;
            private String fileCustomType;
            private String fileId;
            private String fileName;
            private String fileSize;
            private String fileType;
            private String isShow;
            private String refId;
            private String smallFileImgPath;
            private String storagePlace;
            private String upType;
            private String updDate;
            private String updUser;
            private String updUserId;
            private String mFilePath;

            public String getCreDate() {
                return creDate;
            }

            public void setCreDate(String creDate) {
                this.creDate = creDate;
            }

            public String getCreOrgId() {
                return creOrgId;
            }

            public void setCreOrgId(String creOrgId) {
                this.creOrgId = creOrgId;
            }

            public String getCreOrgName() {
                return creOrgName;
            }

            public void setCreOrgName(String creOrgName) {
                this.creOrgName = creOrgName;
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

            public String getFileBlob() {
                return fileBlob;
            }

            public void setFileBlob(String fileBlob) {
                this.fileBlob = fileBlob;
            }

            public String getFileCustomType() {
                return fileCustomType;
            }

            public void setFileCustomType(String fileCustomType) {
                this.fileCustomType = fileCustomType;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getRefId() {
                return refId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }

            public String getSmallFileImgPath() {
                return smallFileImgPath;
            }

            public void setSmallFileImgPath(String smallFileImgPath) {
                this.smallFileImgPath = smallFileImgPath;
            }

            public String getStoragePlace() {
                return storagePlace;
            }

            public void setStoragePlace(String storagePlace) {
                this.storagePlace = storagePlace;
            }

            public String getUpType() {
                return upType;
            }

            public void setUpType(String upType) {
                this.upType = upType;
            }

            public String getUpdDate() {
                return updDate;
            }

            public void setUpdDate(String updDate) {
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

            public String getmFilePath() {
                return mFilePath;
            }

            public void setmFilePath(String mFilePath) {
                this.mFilePath = mFilePath;
            }

        }
    }

}
