package com.lihang.chart.utils;

import java.util.List;

/**
 * Reply of the case dashboard's counts (TODAY_REPORTTYPE_COUNT, TODAY_REPORTTYPE_PERCENT of the
 * video module's server): status, exception and today's cases per report type, as counts and as
 * ring-chart slices. A bean of this project kept in the package its user imports it from.
 */
public class BaseResponse {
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

    /**
     * Two views of the same per-type data, counts and percentages, both as ChartCircleItem slices.
     * Either list stays null when nothing sets it.
     */
    public static class BodyBean {
        private List<ChartCircleItem> todayReportTypeCount;
        private List<ChartCircleItem> todayReportTypePercent;

        public List<ChartCircleItem> getTodayReportTypeCount() {
            return todayReportTypeCount;
        }

        public List<ChartCircleItem> getTodayReportTypePercent() {
            return todayReportTypePercent;
        }
    }
}
