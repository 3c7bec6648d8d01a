// Stand-in for RecorderManager (com.mingyuechunqiu.recordermanager), which no registry serves:
// the record button's colours. The system camera draws its own button, so they are only kept.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoButtonOption {
    private int idleCircleColor;
    private int pressedRingColor;

    public static class Builder {
        private final RecordVideoButtonOption option = new RecordVideoButtonOption();

        public Builder setIdleCircleColor(int color) {
            option.idleCircleColor = color;
            return this;
        }

        public Builder setPressedRingColor(int color) {
            option.pressedRingColor = color;
            return this;
        }

        public RecordVideoButtonOption build() {
            return option;
        }
    }
}
