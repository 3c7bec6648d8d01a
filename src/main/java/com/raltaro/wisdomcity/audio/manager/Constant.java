/*
 * Holds fixed relative folder paths for the app's root storage and its audio recordings.
 */
package com.raltaro.wisdomcity.audio.manager;

public class Constant {
    public static class FilePath{
        public static final String ROOT_PATH = "zhsq/";
        public static final String RECORD_PATH = "zhsq/record/";
        public static final String RECORD_DIR = "record/";
    }
}
