/*
 * Nests plain data holders for a whiteboard: PWBData pairs a status with a document, the document
 * carries an array of pages, and each page holds a background picture and an array of WBGraphics
 * objects.
 */
package com.drabefen.nativeapi.adaptor;

import android.graphics.Point;

public class WbData {

    public static class Size {
        public int cx;
        public int cy;
    }

    public static class WbStatusData {
        public int zoom;
        public long bkcolor;
        public int page;
        public int roatationangle;
        public int bkcolorIndex;
        public Point lefttopPosition;
        public Point indicatorPoint;
        public String name;
    }

    public static class WBPageData {
        public int pageIndex;
        public boolean isSaveBgstream; //（某些情况不保存图片，这里作个标识）true 表示保存，否则相反
        public WBGraphics.WBPictureGraphics bg;
        public WBGraphics.WBGraphicsObj[] graphicsobjList;
        public Size pageSize;
    }

    public static class WbDocData {
        public String fileGuid;
        public String fileName;
        public String filextName;
        public String filePath; //文件路径或url
        public int docType;
        public Size pageSize;
        public boolean isSaveStreamInPage; //每页的图片是否存储到WBPageData里面
        public int pageCount;
        /**
         * Nothing keeps pageCount equal to pageVector.length; code that reads both has to keep
         * them in step.
         */
        public WBPageData[] pageVector;
    }

    public static class PWBData {
        public WbStatusData status;
        public WbDocData document;
    }
}
