/*
 * Pairs each upload and conversion state with the int code it stands for, read through getValue.
 */
package com.drabefen.nativeapi.adaptor;

/**
 * States reported while a document is uploaded (UploadState) and converted (ConvertState).
 */
public class FileConvertInfo {

    public enum UploadState {
        UPLOAD_STATE_UNKNOWN(0), UPLOAD_STATE_UPLOADING(1);

        private final int value;

        UploadState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConvertState {
        /**
         * Codes run from 0 to 3 in declaration order, so ordinal() equals getValue() here. Only
         * getValue, though, ties a constant to the reported code.
         */
        CONVERT_STATE_WAITNG(0), CONVERT_STATE_CONVERTING(1), CONVERT_STATE_FAILED(2), CONVERT_STATE_CANCELED(3);

        private final int value;

        ConvertState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
