package com.drabefen.manager.crash;

/**
 * Where crash reports go: the analysis server (analysisBaseUrl, appkey) and the FTP crash store,
 * with the user, room and company the report belongs to.
 */
public class CrashUploadParam {
    public String analysisBaseUrl;
    public String appkey;
    public String ftpServer;
    public String ftpCrashDir;
    public String ftpUserName;
    public String ftpUserPwd;
    public String ftpReportName;
    public String userId;
    public String roomId;
    public String companyId;

    @Override
    public String toString() {
        // ftpUserName and ftpUserPwd are left out, so logging this object does not write the FTP
        // login.
        return "CrashUploadParam{analysisBaseUrl='" + analysisBaseUrl + "', appkey='" + appkey + "', ftpServer='"
                + ftpServer + "', ftpCrashDir='" + ftpCrashDir + "', ftpReportName='" + ftpReportName + "', userId='"
                + userId + "', roomId='" + roomId + "', companyId='" + companyId + "'}";
    }
}
