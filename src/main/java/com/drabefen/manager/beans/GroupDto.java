package com.drabefen.manager.beans;

import java.util.List;

/**
 * The user's contact groups; type tells groups, external contacts and collections apart.
 */
public class GroupDto {
    private int code;
    private List<GroupInfo> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GroupInfo> getResult() {
        return result;
    }

    public void setResult(List<GroupInfo> result) {
        this.result = result;
    }

    public static class GroupInfo {
        private long id;
        private String name;
        private String type;
        private int userNum;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }
}
