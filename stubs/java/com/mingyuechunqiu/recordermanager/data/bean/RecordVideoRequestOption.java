// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager): one recording request.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoRequestOption {
    private int maxDuration;
    private RecordVideoOption recordVideoOption;

    /** The limit in seconds: the recorder option's own limit when it has one, else the request's. */
    public int getMaxDuration() {
        if (recordVideoOption != null && recordVideoOption.maxDuration > 0) {
            return recordVideoOption.maxDuration;
        }
        return maxDuration;
    }

    public static class Builder {
        private final RecordVideoRequestOption option = new RecordVideoRequestOption();

        public Builder setMaxDuration(int maxDuration) {
            option.maxDuration = maxDuration;
            return this;
        }

        public Builder setRecordVideoOption(RecordVideoOption recordVideoOption) {
            option.recordVideoOption = recordVideoOption;
            return this;
        }

        public RecordVideoRequestOption build() {
            return option;
        }
    }
}
