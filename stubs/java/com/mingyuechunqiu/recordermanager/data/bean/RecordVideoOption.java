// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager): the recorder's settings.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoOption {
    int maxDuration;
    private RecordVideoButtonOption buttonOption;

    public static class Builder {
        private final RecordVideoOption option = new RecordVideoOption();

        /** Seconds. */
        public Builder setMaxDuration(int maxDuration) {
            option.maxDuration = maxDuration;
            return this;
        }

        public Builder setRecordVideoButtonOption(RecordVideoButtonOption buttonOption) {
            option.buttonOption = buttonOption;
            return this;
        }

        public RecordVideoOption build() {
            return option;
        }
    }
}
