package com.drabefen.manager.model.configCenter;

/**
 * The config centre's answer for the local features.
 */
public class ConfigLocalResultDto {
    /**
     * Stays null when nothing filled the field; callers get null, not an empty object.
     */
    private ConfigLocalDto result;

    public ConfigLocalDto getResult() {
        return result;
    }
}
