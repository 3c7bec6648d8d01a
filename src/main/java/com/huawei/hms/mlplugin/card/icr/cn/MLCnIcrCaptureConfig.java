/*
 * Holds a fixed pair of flags: which side of the card to read and whether the remote analyzer is
 * used. Instances can only be made through Factory.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Which card side to read and whether the cloud analyzer is used.
 */
public class MLCnIcrCaptureConfig {
    private final boolean isFront;
    private final boolean isRemote;

    private MLCnIcrCaptureConfig(boolean isFront, boolean isRemote) {
        this.isFront = isFront;
        this.isRemote = isRemote;
    }

    public boolean isFront() {
        return isFront;
    }

    public boolean isRemote() {
        return isRemote;
    }

    /**
     * Starts from the front side and the local analyzer. Each create copies the current values, so
     * setters called later do not change configs that were already made.
     */
    public static class Factory {
        private boolean isFront = true;
        private boolean isRemote = false;

        public Factory setFront(boolean isFront) {
            this.isFront = isFront;
            return this;
        }

        public Factory setRemote(boolean isRemote) {
            this.isRemote = isRemote;
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig(isFront, isRemote);
        }
    }
}
