/*
 * Eager singleton bridging a native whiteboard engine. initWB registers a MultiWhiteBroadNotify
 * and stores the native handle. The open methods return a long whiteboard id, and the drawing,
 * paging, zoom and touch methods take that id as their first argument. release or releaseJniObj
 * frees the handle.
 */
package com.drabefen.nativeapi.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceView;

import com.drabefen.nativeapi.adaptor.FileListItem;

public class MultiWhiteBroad {
    private static MultiWhiteBroad instance = new MultiWhiteBroad();

    public static MultiWhiteBroad getInstance(){
        return instance;
    }

    // 保存jni对象句柄
    private int objId = 0;

    public void initWB(MultiWhiteBroadNotify mNotify,String vncServer){
        // The handle comes from the private native init, and release treats 0 as having no object.
        objId = MultiWhiteBroad.this.init(mNotify,vncServer);
    }

    private MultiWhiteBroad(){

    }
    public void release(){
        if(objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    /**
     * Same body as release: destroys once and resets objId to 0, so calling either one after the
     * other does nothing.
     */
    public void releaseJniObj(){
        if(objId != 0) {
            destroy(objId);
            objId = 0;
        }
    }

    private native int init(MultiWhiteBroadNotify notify,String vncServer);

    private native void destroy(int objId);

    // 绘制函数
    public native void draw(long wbId, SurfaceView sfView,Rect rect);

    public native void drawImage(long wbId, Canvas canvas,Rect rect);

    public native void selectTool(long wbId,int type);

    public native void touchDown(long wbId,int x,int y);

    public native void touchMove(long wbId,int x,int y);

    public native void touchUp(long wbId,int x,int y);

    public native void sizeChanged(long wbId,Rect rect);

    public native void setCurrPage(long wbId,int curPage);

    /**
     * Each open method returns a long id of the kind the other methods take as wbId.
     */
    public native long openNew();

    public native long openFromLocal(String strPath);

    public native long openFromSvr(FileListItem fileItem);

    public native void zoomViewSize(long wbId,int zoomOffset,int zoom);

    public native void selectWB(long wbId);

    public native void setLineWidth(long wbId,int width);

    public native void setDefaultWBName(long wbId,String name);

    public native void setColor(long wbId,int color);

    public native int getCurrPage(long wbId);

    public native int getTotalPage(long wbId);

    public native void closeWB(long wbId);

    public native boolean isCanvasOnEdge(long wbId,int zoom);

    public native void moveViewPos(long wbId,int zoom,int x, int y);

    public native void resetZoom(long wbId);

    public native void setParentGuid(String guid);
}
