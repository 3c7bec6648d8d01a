/*
 * Two string constants naming which source produced a location result.
 */
package com.obnofen.api.constants;

/**
 * 定位结果的提供者
 */
public interface Provider {
    String GPS = "gps";
    String LBS = "lbs";
}
