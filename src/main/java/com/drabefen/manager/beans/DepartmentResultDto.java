/*
 * Holds a department tree reply: a numeric code and a root SubDepartments node whose
 * subDepartments list nests more nodes to any depth. Only a node's name and current department
 * number can be changed after the fields are filled.
 */
package com.drabefen.manager.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's department tree.
 */
public class DepartmentResultDto {
    private int code;
    private SubDepartments result;

    public int getCode() {
        return code;
    }

    public SubDepartments getResult() {
        return result;
    }

    public static class SubDepartments {
        private int depId;
        private String depName;
        private List<SubDepartments> subDepartments;
        private int currentDepartmentNumber;

        public int getDepId() {
            return depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        /**
         * Hands out a new ArrayList, so adding or removing entries never changes this node's own
         * list; null when no children were set. The child nodes are the same objects, so
         * setDepName on one still changes the tree.
         */
        public ArrayList<SubDepartments> getSubDepartments() {
            return subDepartments == null ? null : new ArrayList<>(subDepartments);
        }

        public int getCurrentDepartmentNumber() {
            return currentDepartmentNumber;
        }

        public void setCurrentDepartmentNumber(int currentDepartmentNumber) {
            this.currentDepartmentNumber = currentDepartmentNumber;
        }
    }
}
