package com.drabefen.manager.config;

/**
 * The device platform the app runs as; its name is part of the storage paths.
 */
public class DevicePlatform {

    public enum Platform {
        /**
         * The names are used as they stand and must not change, or older stored paths stop
         * matching.
         */
        ANDROID("android"), ANDROID_TV("android_tv");

        private final String platformName;

        Platform(String platformName) {
            this.platformName = platformName;
        }
    }

    /**
     * Not volatile; set it once at start-up, before other threads read it.
     */
    private static Platform platform = Platform.ANDROID;

    public static void setPlatform(Platform devicePlatform) {
        platform = devicePlatform;
    }

    public static String getPlatformName() {
        return platform.platformName;
    }

    public static boolean isTVDevice() {
        return platform == Platform.ANDROID_TV;
    }
}
