/*
 * Callbacks from the native whiteboard engine, sent to an implementation registered through
 * MultiWhiteBroad.initWB. Most events are keyed by the long wbId used with MultiWhiteBroad. They
 * cover board creation and paging, graphic objects, file send, receive and conversion progress,
 * login and connection state, and view rotation, zoom and scroll.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;

public interface MultiWhiteBroadNotify {
    void onMessage(long wbId, long mcuId,String msg);
    void onInitWB(long wbId, WbData.PWBData data);

    void onActiveWB(long wbId);

    void onCanSendFile(long wbId,String wbGuid);

    void onAddWB(long wbId,String wbGuid,int svrPage);

    void onSetCurPage(long wbId,int currPage);

    void onSetTotalPage(long wbId,int pageCount);

    /**
     * Add and modify deliver the full graphics object, while remove gives only its objId, so
     * objects have to be tracked by id before they can be removed.
     */
    void onAddWBObject(long wbId, int mcuId, WBGraphics.WBGraphicsObj data);

    void onModifyWBObject(long wbId, int mcuId, WBGraphics.WBGraphicsObj data);

    void onRemoveWBObject(long wbId, int mcuId, long objId);

    void onSendFileProgress(long wbId, String wbGuid, int nProgress);

    void onSendFileComplete(long wbId, String wbGuid ) ;

    void onWillRecvFile(long wbId, String wbGuid );

    void onRecvFileProgress(long wbId, String wbGuid, int nProgress);

    void onRecvFileComplete(long wbId, String wbGuid );

    void onRecvSubFileComplete(long wbId,String guidWb, long nPageIndex, WBGraphics.WBPictureGraphics graphics);

    void onWBFileConvertProgress(long wbId,int nProgress);

    void onWBFileConvertComplete(long wbId);

    void onStopRecvFile(long wbId, String fileName);

    /**
     * Connection, login and logout callbacks carry no wbId.
     */
    void onConnectFail();

    void onLoginRep(int nErrCode);

    void onLogout(boolean loginElse);

    void onCloseWB(long wbId);

    void onCloseAllWB();

    void onAction(long wbId, String ation);

    void onGetDocRep();

    void onWBReady(long id);

    void onSetWBBkColor(long WBColorId, int argbColor, long IWBId);

    void onSetRotateAngle(long wbId, int nAngle);

    void onSetCurZoom(long svrId, int nZoom);

    void onSetScrollPosition(long mcuId, long x, long y);

    void onSetIndicator(long mcuId, long x, long y);
}
