package com.raltaro.wisdomcity.entity.activityRecords;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A rule or law document for event filings (sortCode eventRule) and its downloadable file. */
public class ActivityLawsEntity implements MultiItemEntity {
    private String ruleName;
    private String fileId;
    /**
     * fileType is kept next to fileId so both are at hand for the download.
     */
    private String fileType;

    @Override
    public int getItemType() {
        // Every item reports type 0, so a multi-type adapter shows all rules with one layout.
        return 0;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileType() {
        return fileType;
    }
}
