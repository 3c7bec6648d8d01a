package com.raltaro.wisdomcity.listener;

/**
 * 拖动效果，进入/挪动出删除区域
 */

public interface DragListener {
    /**
     * 是否处于拖动删除状态
     *
     * @param isDelete
     */
    void deleteState(boolean isDelete);

    /**
     * 开始拖动
     *
     * @param isStart
     */
    void dragState(boolean isStart);
}
