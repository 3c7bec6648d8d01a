package com.obnofen.internal.maps;

/**
 * 地图可视区域（KProjection.getVisibleRegion 的返回类型；引擎未提供可视区域，故无成员）
 */
public class KVisibleRegion {
}
