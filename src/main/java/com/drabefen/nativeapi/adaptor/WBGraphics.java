/*
 * Models whiteboard drawing objects as a class chain in which each level adds public fields: id
 * and type, then pen colour, width and points, then line style, then brush and fill, with text and
 * picture data on the leaves; the empty subclasses only give a shape its own type. Bit flags,
 * rotation-direction codes and int-valued enums for line style, fill mode, brush style and object
 * type sit alongside.
 */
package com.drabefen.nativeapi.adaptor;

import android.graphics.Point;

public class WBGraphics {
    public static class WBGraphicsObj {
        public long id;
        /**
         * objType is a plain int; nothing in these classes ties it to the subclass or checks it
         * against WBObjectType.
         */
        public int objType;

        /**
         * Builds a new pencil object that carries only id and objType; colour, width, points and
         * line style stay at their defaults even when this object is a line, and objType is copied
         * unchanged, so it need not be the pencil code.
         */
        public WBPencilGraphics cloneToWBPencil() {
            WBPencilGraphics obj = new WBPencilGraphics();
            obj.id = this.id;
            obj.objType = this.objType;

            return obj;
        }
    }

    public static class WBPointGraphics extends WBGraphicsObj {
        public long pointColor; //画笔颜色
        public byte pointWidth; //画笔笔宽
        /**
         * Each android.graphics.Point holds int x and y; the array is null until assigned.
         */
        public Point[] point; //点集
    }

    public static class WBLineGraphics extends WBPointGraphics {
        public int lineStyle; //画笔样式
    }

    public static class WBPlaneGraphics extends WBLineGraphics {
        public long brushColor; //画刷颜色
        public int brushStyle; //画刷样式

        public int fillMode; //填充模式
    }

    public static class WBHandGraphics extends WBPointGraphics {

    }

    public static class WBBeeLineGraphics extends WBLineGraphics {

    }

    public static class WBArrowGraphics extends WBLineGraphics {

    }

    public static class WBPencilGraphics extends WBLineGraphics {

    }

    public static class WBMaskPencilGraphics extends WBLineGraphics {

    }

    public static class WBRectGraphics extends WBPlaneGraphics {

    }

    public static class WBRoundRectGraphics extends WBPlaneGraphics {

    }

    public static class WBEllipseGraphics extends WBPlaneGraphics {

    }

    public static class WBTextGraphics extends WBPlaneGraphics {
        public long textColor;
        public String text;
        public LogFont textFont;
    }

    public static class WBPictureGraphics extends WBPlaneGraphics {
        public String fileGuid;
        public String fileName;
        public long fileStreamPos;
        public long fileStreamLength;
    }

    /**
     * Support flags are single bits to be combined with OR: document plus picture gives 0x01 |
     * 0x02 = 0x03, and WB_SURPPORT_ALL sets all eight low bits, the three defined here and five
     * more that no flag names.
     */
    public static final int WB_SURPPORT_DOC = 0x01;
    public static final int WB_SURPPORT_PIC = 0x02;
    public static final int WB_SURPPORT_WB = 0x04;
    public static final int WB_SURPPORT_ALL = 0xFF;

    public static final int WBEMANGLE_CLOCKWISE = 0; //顺时针旋转
    public static final int WBEMANGLE_COUNTERCLOCKWISE = 1; //逆时针旋转

    public static enum WBLineStyle {
        WB_LINESTYLE_SOLID(0),   //实线
        WB_LINESTYLE_DASH(1),       //虚线
        WB_LINESTYLE_DOT(2),        //点状线
        WB_LINESTYLE_DASHDOT(3),    //点划线
        WB_LINESTYLE_DASHDOTDOT(4); //双点划线

        private int value;

        WBLineStyle(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static enum WBFillMode {
        WB_FILLMODE_FRAME(0),       //画笔(Frame)
        WB_FILLMODE_FRAMEBRUSH(1),   //画笔(Frame)和画刷
        WB_FILLMODE_BRUSH(2);        //画刷

        private int value;

        WBFillMode(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static enum WBBrushStyle {
        WB_BRUSHSTYLE_SOLID(0),       //填充
        WB_BRUSHSTYLE_BDIAGONAL(1),   //填充(自右上到左下的斜线排成的晶格)
        WB_BRUSHSTYLE_CROSS(2),       //填充(水平线和垂直线组成的图案)
        WB_BRUSHSTYLE_DIAGCROSS(3),   //填充(对角交叉的线条所组成的图案)
        WB_BRUSHSTYLE_FDIAGONAL(4),   //填充(自左上到右下的斜线排成的晶格)
        WB_BRUSHSTYLE_HORIZONTAL(5),  //填充(水平线排成的晶格)
        WB_BRUSHSTYLE_VERTICAL(6);    //填充(垂直线排成的晶格)

        private int value;

        WBBrushStyle(int value) {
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
     * Each value equals its declaration position, 0 to 13, so getValue and ordinal agree while the
     * order is kept.
     */
    public static enum WBObjectType {
        WB_OBJECT_TYPE_EMPTY(0),        //空
        WB_OBJECT_TYPE_BEELINE(1),      //直线
        WB_OBJECT_TYPE_ARROW(2),        //箭头
        WB_OBJECT_TYPE_PENCIL(3),       //笔
        WB_OBJECT_TYPE_MASKPENCIL(4),   //遮罩笔
        WB_OBJECT_TYPE_RECT(5),         //矩形
        WB_OBJECT_TYPE_ROUNDRECT(6),    //圆角矩形
        WB_OBJECT_TYPE_ELLIPSE(7),      //椭圆曲线
        WB_OBJECT_TYPE_TEXT(8),         //文本
        WB_OBJECT_TYPE_HAND(9),         //放大镜
        WB_OBJECT_TYPE_PIC(10),         //图片
        WB_OBJECT_TYPE_POINT(11),       //点
        WB_OBJECT_TYPE_LINE(12),        //线
        WB_OBJECT_TYPE_PLANE(13);       //平面

        private int value;

        WBObjectType(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
