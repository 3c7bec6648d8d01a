package com.obnofen.api.maps;

/**
 * 地图事项相关设置
 */
public class MapOptions {

    /**
     * Logo的显示位置：底部居中
     */
    public static final int LOGO_POSITION_BOTTOM_CENTER = 0;
    /**
     * Logo的显示位置：左下角
     */
    public static final int LOGO_POSITION_BOTTOM_LEFT = 1;
    /**
     * Logo的显示位置：右下角
     */
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;

    /**
     * 缩放按钮的显示位置：右侧居中
     */
    public static final int ZOOM_POSITION_RIGHT_CENTER = 3;
    /**
     * 缩放按钮的显示位置：右下角
     */
    public static final int ZOOM_POSITION_RIGHT_BOTTOM = 4;
}
