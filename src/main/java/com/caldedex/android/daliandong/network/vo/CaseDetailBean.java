/*
 * Holds three strings for a case (workflow link, videos and case info), each with a plain getter
 * and setter and no checks.
 */
package com.caldedex.android.daliandong.network.vo;

public class CaseDetailBean {

    private String workflowLink;
    /**
     * A single String, so more than one video must be packed into it by whoever sets it.
     */
    private String videos;
    private String caseInfo;

    public String getWorkflowLink() {
        return workflowLink;
    }

    public void setWorkflowLink(String workflowLink) {
        this.workflowLink = workflowLink;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(String caseInfo) {
        this.caseInfo = caseInfo;
    }
}
