/*
 * Describes the window layout of one screen: a layoutMode code, a full-screen area and data block,
 * and split and tab areas that each hold an array of DataBlock entries. The nested enums supply
 * the int codes that the layoutMode, dataType and style fields store. clone builds a deep copy
 * through the nested clone methods, so the copy's areas and blocks are separate objects from the
 * original's, except the idSet array inside FullArea, which both share.
 */
package com.drabefen.nativeapi.adaptor;

public class RoomWndState implements Cloneable {
    /**
     * 屏幕ID
     */
    public byte screenID;
    /**
     * 展示模式，全屏显示模式（视频全屏、共享资料全屏模式）或者普通模式，值参见 LayoutMode
     */
    public int layoutMode;
    /**
     * 视频全屏模式对应的屏的信息
     */
    public FullArea fullArea;
    /**
     * 资料全屏模式下数据块内容
     */
    public DataBlock fullDataBlock;
    /**
     * 当前屏分割区布局内容
     */
    public AreaData splitArea;
    /**
     * 当前屏标签页分区信息
     */
    public AreaData tabArea;

    /**
     * 展示区分区样式
     */
    public enum AreaLayoutStyle {
        AREA_LAYOUT_STYLE_TILED(0), /** 平铺 */
        AREA_LAYOUT_STYLE_TABLE(1), /** 标签 */
        AREA_LAYOUT_STYLE_SPLIT(2), /** 区域分屏 */
        AREA_LAYOUT_STYLE_POP(3);   /** 弹出平台分屏 */

        private int value;

        AreaLayoutStyle(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * 布局模式
     */
    public enum LayoutMode {
        /**
         * Codes start at 1, so LAYOUT_MODE_NORMAL has ordinal 0 but value 1, and the default
         * layoutMode of 0 in a new RoomWndState matches no constant.
         */
        LAYOUT_MODE_NORMAL(1),     /** 分块模式 */
        LAYOUT_MODE_DATA(2),       /** 资料看板 */
        LAYOUT_MODE_VIDEO(3),      /** 视频看板 */
        LAYOUT_MODE_DATAFULL(4);   /** 全屏模式 */

        private int value;

        LayoutMode(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * 频道数据类型
     */
    public enum DataType {
        DATA_TYPE_NONE(0),          /** 空 */
        DATA_TYPE_WB(1),            /** 白板 */
        DATA_TYPE_APPSHARE(2),      /** 应用共享 */
        DATA_TYPE_WEB(3),           /** 网页浏览 */
        DATA_TYPE_MEDIASHARE(4),    /** 媒体共享 */
        DATA_TYPE_VOTE(5),          /** 投票 */
        DATA_TYPE_VIDEO(6);         /** 视频 */

        private int value;

        DataType(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * 屏幕分屏类型
     */
    public enum SplitStyle {
        /**
         * getValue differs from ordinal for several constants, for example SPLIT_STYLE_6 has
         * ordinal 5 but value 6 and SPLIT_STYLE_NO has ordinal 13 but value 50, so map a stored
         * style by getValue, never by ordinal.
         */
        SPLIT_STYLE_AUTO(0),        /** 自动分屏 */
        SPLIT_STYLE_1(1),           /** 分屏为1 */
        SPLIT_STYLE_2(2),           /** 分屏为2 */
        SPLIT_STYLE_P_IN_P(3),      /** 画中画 */
        SPLIT_STYLE_4(4),           /** 分屏为4 */
        SPLIT_STYLE_6(6),           /** 分屏为6 */
        SPLIT_STYLE_9(9),           /** 分屏为9 */
        SPLIT_STYLE_12(12),         /** 分屏为12 */
        SPLIT_STYLE_16(16),         /** 分屏为16 */
        SPLIT_STYLE_25(25),         /** 分屏为25 */
        SPLIT_STYLE_36(36),         /** 分屏为36 */
        SPLIT_STYLE_49(49),         /** 分屏为49 */
        SPLIT_STYLE_64(64),         /** 分屏为64 */
        SPLIT_STYLE_NO(50);         /** 未分屏 */

        private int value;

        SplitStyle(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class DataBlock implements Cloneable, Comparable<DataBlock> {
        /**
         * 数据类型，类型值参见 DataType
         */
        public int dataType;
        /**
         * 当前数据块所在的序列
         */
        public byte pos;
        /**
         * 数据 ID
         */
        public long dataID;
        /**
         * 用户自定义数据，比如存放资料名称、视频设备名称等信息
         */
        public long userData;

        /**
         * Object.clone copies every field, and all of them are primitives, so the copy is fully
         * independent; the exception branch cannot run because the class implements Cloneable, and
         * would leave the result null if it did.
         */
        @Override
        protected Object clone() {
            DataBlock dataBlock = null;
            try {
                dataBlock = (DataBlock) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return dataBlock;
        }

        /**
         * Orders by the signed byte pos alone: pos 1 against 3 gives -1, 3 against 1 gives 1, and
         * -1 sorts before 0; blocks with the same pos compare equal even when their dataID
         * differs, so a TreeSet would keep just one of them.
         */
        @Override
        public int compareTo(DataBlock o) {
            if (this.pos < o.pos) {
                return -1;
            } else if (this.pos == o.pos) {
                return 0;
            }
            return 1;
        }
    }

    public static class AreaData implements Cloneable {
        /**
         * 区域 Id，默认值 0
         */
        public byte id;
        /**
         * 屏幕 Id
         */
        public byte screenID;
        /**
         * 布局风格，值参见 SplitStyle
         */
        public int style;
        /**
         * 用户自定义数据，比如存放区域名称等信息
         */
        public long userData;
        /**
         * 区域中对应的数据块列表
         * @see DataBlock
         */
        public DataBlock[] dataBlockList;

        @Override
        protected Object clone() {
            // This locks on dataBlockList when it is set, and on this object when the list is null.
            final Object lock = dataBlockList != null ? dataBlockList : this;
            synchronized (lock) {
                AreaData areaData = null;
                try {
                    areaData = (AreaData) super.clone();
                    if (dataBlockList != null) {
                        // 复制数组本身，避免与原对象共用同一数组
                        areaData.dataBlockList = dataBlockList.clone();
                        // Each element is cloned as well, so editing a block in the copy leaves
                        // the original's block unchanged; this loop expects every element of the
                        // list to be non-null.
                        for (int i = 0; i < dataBlockList.length; i++) {
                            areaData.dataBlockList[i] = (DataBlock) dataBlockList[i].clone();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return areaData;
            }
        }
    }

    public static class FullArea implements Cloneable {
        /**
         * 是否全屏
         */
        public int style;
        /**
         * 用户自定义数据，比如存放屏幕名称等信息
         */
        public long userData;
        /**
         * 屏幕数据块序列表
         * @see DataBlock
         */
        public byte[] idSet;

        /**
         * Object.clone copies style and userData but only the reference to idSet, so the copy and
         * the original share one byte array and a write through either shows in both.
         */
        @Override
        protected Object clone() {
            FullArea fullArea = null;
            try {
                fullArea = (FullArea) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return fullArea;
        }
    }

    /**
     * Starts from a field-wise copy, then replaces each non-null part with its own clone so the
     * copy holds no shared area or block objects; parts that are null stay null. The nested clone
     * methods are protected, but they are reachable here because they are in the same package.
     */
    @Override
    public Object clone() {
        RoomWndState windowState = null;
        try {
            windowState = (RoomWndState)super.clone();
            if (fullArea != null) {
                windowState.fullArea = (FullArea)fullArea.clone();
            }
            if (fullDataBlock != null) {
                windowState.fullDataBlock = (DataBlock)fullDataBlock.clone();
            }
            if (splitArea != null) {
                windowState.splitArea = (AreaData) splitArea.clone();
            }
            if (tabArea != null) {
                windowState.tabArea = (AreaData)tabArea.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return windowState;
    }

}
