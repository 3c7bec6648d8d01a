/*
 * Static helpers that look up whiteboards among the beans held by ShareBeanManager by share id,
 * file guid or shown state. They also count whiteboard beans against a configurable cap. Every
 * query re-reads the beans from ShareBeanManager, so results follow its current contents.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板的管理类
 */
public class WhiteBoardManager extends ShareBeanManager {
    /**
     * Cap used by isFull; it starts at 5 and can be changed through setWhiteMaxNum.
     */
    private static int whiteBoardMaxNum = 5;

    /**
     * 根据白板共享的唯一标识返回对应的白板对象
     *
     * @param shareId 共享id
     * @return 对应的白板对象
     */
    public static WhiteBoard getById(long shareId) {
        BaseShareBean shareBean = ShareBeanManager.getById(shareId);
        if (shareBean instanceof WhiteBoard) {
            return (WhiteBoard) shareBean;
        }
        return null;
    }

    public static List<WhiteBoard> getWhiteBoardList() {
        List<BaseShareBean> bean = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_WB);
        List<WhiteBoard> newList = new ArrayList<>();
        for (BaseShareBean shareBean : bean) {
            // The cast relies on every bean of whiteboard type being a WhiteBoard.
            newList.add((WhiteBoard) shareBean);
        }
        return newList;
    }

    /**
     * 根据白板的guid查找对应的白板对象
     *
     * @param guid 白板对象唯一标识
     * @return 对应的白板对象
     */
    public static WhiteBoard getWhiteBoardByGuid(String guid) {
        List<WhiteBoard> whiteBoardList = getWhiteBoardList();
        for (WhiteBoard whiteBoard : whiteBoardList) {
            // Skips boards without document data before comparing the file guid.
            if (whiteBoard.pwbData != null && whiteBoard.pwbData.document != null &&
                    whiteBoard.pwbData.document.fileGuid.equals(guid)) {
                return whiteBoard;
            }
        }
        return null;
    }

    /**
     * 获取当前正在操作的白板
     *
     * @return 正在操作的白板
     */
    public static WhiteBoard getActive() {
        // Returns the first shown whiteboard in ShareBeanManager's order, or null when none is
        // shown.
        for (BaseShareBean bean : ShareBeanManager.getBeans()) {
            if (bean.getType() == RoomWndState.DataType.DATA_TYPE_WB) {
                if (bean.isShow()) {
                    return (WhiteBoard) bean;
                }
            }
        }
        return null;
    }

    public static boolean isEmpty() {
        return size() == 0;
    }

    public static boolean isFull() {
        // Full once the count reaches the cap; e.g. 5 boards with the default cap is full.
        return size() >= whiteBoardMaxNum;
    }

    public static int size() {
        List<BaseShareBean> beans = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_WB);
        return beans.size();
    }

    public static void setWhiteMaxNum(int whiteMaxNum) {
        WhiteBoardManager.whiteBoardMaxNum = whiteMaxNum;
    }
}
