/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.obnofen.api.maps;

/**
 * 地图 SDK 的异常（初始化失败、离线数据下载失败等）
 */
public class MapException extends Exception {
    public MapException(String message) {
        super(message);
    }
}
