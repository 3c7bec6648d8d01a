package com.obnofen.api.bean;

/**
 * 手机周围的wifi信息
 */

public class WifiInfo {
}
