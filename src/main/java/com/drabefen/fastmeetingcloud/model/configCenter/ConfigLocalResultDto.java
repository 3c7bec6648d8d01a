/*
 * Gson wrapper whose only field, result, holds the local feature settings from the config reply.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

/** Reply of CONFIG_QUERY_LOCALFEATURES. */
public class ConfigLocalResultDto {
    private ConfigLocalDto result;

    public ConfigLocalDto getResult() {
        return result;
    }
}
