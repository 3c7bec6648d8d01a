/*
 * Holds a list of contact group entries, each with an id, a name, a type string and a user count.
 * The class has getters only, so its values must be filled in without setters.
 */
package com.drabefen.manager.beans;

import java.util.List;

/**
 * The user's contact groups; type tells groups, external contacts and collections apart.
 */
public class GroupDto {
    private List<GroupInfo> result;

    public List<GroupInfo> getResult() {
        return result;
    }

    public static class GroupInfo {
        private long id;
        private String name;
        private String type;
        private int userNum;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getUserNum() {
            return userNum;
        }
    }
}
