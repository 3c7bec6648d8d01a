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

    public void setCode(int code) {
        this.code = code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private int currentPage;
        private int totalRowsAmount;
        private List<CompanyUserInfo> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalRowsAmount() {
            return totalRowsAmount;
        }

        public void setTotalRowsAmount(int totalRowsAmount) {
            this.totalRowsAmount = totalRowsAmount;
        }

        public List<CompanyUserInfo> getItems() {
            return items;
        }

        public void setItems(List<CompanyUserInfo> items) {
            this.items = items;
        }
    }
}
