/*
 * Response bean for a paged user query: a code, plus a Result holding the current page number, the
 * total row count and the users on this page. It has getters only.
 */
package com.drabefen.manager.beans;

import java.util.List;

/**
 * One page of the company's users.
 */
public class CompanyUserDto {
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int currentPage;
        private int totalRowsAmount;
        private List<CompanyUserInfo> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalRowsAmount() {
            return totalRowsAmount;
        }

        public List<CompanyUserInfo> getItems() {
            return items;
        }
    }
}
