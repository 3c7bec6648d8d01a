/*
 * Receives whiteboard callbacks from the native layer, packs each one's arguments into a Bundle
 * (and sometimes an object payload) and posts it to an Android Handler, so that WhiteBoardModel is
 * only updated on the thread whose Looper the Handler was bound to when this object was built.
 * Callbacks with nothing to forward are only logged. Object removals are not forwarded one by one:
 * the inner batcher collects ids for the same board and page and sends them in one removeWBObjects
 * call after a 200 ms window, or sooner when the board or page changes.
 */
package com.drabefen.manager.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;
import com.drabefen.nativeapi.interfaces.MultiWhiteBroadNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理白板相关消息
 */

public class WhiteBoardNotify implements MultiWhiteBroadNotify {

    /**
     * Evaluated once during class initialization, so this name and funName are fixed strings, and
     * every callback below logs the same pair rather than its own method name.
     */
    private static final String clsName = Thread.currentThread().getStackTrace()[2].getClassName();
    private static final String funName = Thread.currentThread().getStackTrace()[2].getMethodName();

    /**
     * Bundle keys shared between the posting callbacks and the Handler; the Handler also reads the
     * literal "guid", which equals the value of the guid key.
     */
    private final static String wbId = "wbid";
    private final static String wbpage = "page";
    private final static String guid = "guid";
    private WhiteBoardModel whiteBoardModel = null;
    /**
     * Message.what codes; each callback that forwards data uses exactly one, and handleMessage
     * switches on the same values.
     */
    private final static int ON_CLOSE_ALL_WB = 1;
    private final static int ON_ADD_WB = 2;
    private final static int ON_INIT_WB = 3;
    private final static int ON_ACTIVE_WB = 4;
    private final static int ON_CLOSE_WB = 5;
    private final static int ON_SET_TOTAL_PAGE = 6;
    private final static int ON_SET_CUR_PAGE = 7;

    private final static int ON_WILL_RECV_FILE = 8;
    private final static int ON_RECV_FILE_COMPLETE = 9;

    private final static int ON_ADD_WB_OBJECT = 10;
    private final static int ON_MODIFY_WB_OBJECT = 11;
    private final static int ON_REMOVE_WB_OBJECT = 12;
    private final static int ON_RECV_SUB_FILE_COMPLETE = 13;

    private final static int ON_CAN_SEND_FILE = 14;
    private final static int ON_SET_WB_COLOR = 15;

    private final static int ON_REFRESH_WB = 16;
    private final static int ON_ROTATE_WB = 17;
    private final static int ON_RECV_FILE_FAILED = 18;


    /**
     * Builds a fresh Message and hands it to the Handler; obj and data are set only when non-null,
     * so for most codes the Handler reads values from the Bundle alone.
     */
    private void sendMessage(int what, Bundle bundle, Object obj) {
        Message message = new Message();
        message.what = what;
        if (obj != null)
            message.obj = obj;
        if (bundle != null) {
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    public WhiteBoardNotify() {

        // Runs after the field initializers, so the Handler already exists, but nothing reads the
        // model until a posted message is handled.
        whiteBoardModel = WhiteBoardModel.getInstance();
    }


    @Override
    public void onConnectFail() {
        Logger.info(clsName, funName);

    }

    @Override
    public void onLoginRep(int eResult) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onLogout(boolean bForced) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onGetDocRep() {
        Logger.info(clsName, funName);

    }

    @Override
    public void onCloseAllWB() {
        Logger.info(clsName, funName);

        sendMessage(ON_CLOSE_ALL_WB, null, null);
    }

    @Override
    public void onAddWB(long id, String name, int nDocType) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putString("name", name);
        bundle.putInt("ndoctype", nDocType);
        sendMessage(ON_ADD_WB, bundle, null);
    }


    @Override
    public void onInitWB(long id, WbData.PWBData pwbData) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        // The native PWBData object travels as msg.obj, and the Handler casts it back to
        // WbData.PWBData.
        sendMessage(ON_INIT_WB, bundle, pwbData);
    }

    @Override
    public void onWBReady(long id) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onActiveWB(long id) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        sendMessage(ON_ACTIVE_WB, bundle, null);
    }

    @Override
    public void onCloseWB(long id) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        sendMessage(ON_CLOSE_WB, bundle, null);
    }

    @Override
    public void onSetTotalPage(long id, int pageCount) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt(wbpage, pageCount);
        sendMessage(ON_SET_TOTAL_PAGE, bundle, null);
    }

    @Override
    public void onSetScrollPosition(long mcuId, long x, long y) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onSetWBBkColor(long id, int nRed, long dwRGB) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        // nRed is stored under "color" and dwRGB under "dwColor", and setWBColor receives both
        // unchanged.
        bundle.putInt("color", nRed);
        bundle.putLong("dwColor", dwRGB);
        sendMessage(ON_SET_WB_COLOR, bundle, null);
    }


    @Override
    public void onSetCurZoom(long id, int zoom) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onSetRotateAngle(long id, int angle) {
        // Unlike the other callbacks this one does not log; it only forwards the id and the angle.
        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt("rotateAngle", angle);
        sendMessage(ON_ROTATE_WB, bundle, null);
    }

    @Override
    public void onSetCurPage(long id, int page) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt(wbpage, page);
        sendMessage(ON_SET_CUR_PAGE, bundle, null);
    }

    @Override
    public void onMessage(long id, long mcuId, String msg) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onAction(long id, String action) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onSetIndicator(long mcuId, long x, long y) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onWillRecvFile(long id, String fileGuid) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putString(guid, fileGuid);
        sendMessage(ON_WILL_RECV_FILE, bundle, null);
    }

    @Override
    public void onRecvFileProgress(long id, String fileGuid, int progress) {
        Logger.info(clsName, funName);

        // 传输失败消息
        if (progress == -1) {
            Bundle bundle = new Bundle();
            bundle.putLong(wbId, id);
            bundle.putString(guid, fileGuid);
            sendMessage(ON_RECV_FILE_FAILED, bundle, null);
        }
    }

    @Override
    public void onRecvSubFileComplete(long id, String fileGuid, long pageIndex, WBGraphics.WBPictureGraphics wbPictureGraphics) {

        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        // The cast binds to pageIndex before the addition, so pageIndex 0 is posted as page 1 and
        // pageIndex 4 as page 5.
        bundle.putInt(wbpage, (int) pageIndex + 1);
        bundle.putString(guid, fileGuid);
        sendMessage(ON_RECV_SUB_FILE_COMPLETE, bundle, wbPictureGraphics);
    }


    @Override
    public void onRecvFileComplete(long id, String fileGuid) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putString(guid, fileGuid);
        sendMessage(ON_RECV_FILE_COMPLETE, bundle, null);
    }

    @Override
    public void onStopRecvFile(long id, String fileName) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onCanSendFile(long id, String fileGuid) {
        Logger.info(clsName, funName);

        // Only the board id is forwarded; fileGuid is not put into the bundle.
        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        sendMessage(ON_CAN_SEND_FILE, bundle, null);
    }

    @Override
    public void onSendFileProgress(long id, String fileGuid, int progress) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onSendFileComplete(long id, String fileGuid) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onWBFileConvertProgress(long id, int progress) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onWBFileConvertComplete(long id) {
        Logger.info(clsName, funName);

    }

    @Override
    public void onAddWBObject(long id, int page, WBGraphics.WBGraphicsObj wbGraphicsObj) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt(wbpage, page);
        sendMessage(ON_ADD_WB_OBJECT, bundle, wbGraphicsObj);
    }

    @Override
    public void onModifyWBObject(long id, int page, WBGraphics.WBGraphicsObj wbGraphicsObj) {
        Logger.info(clsName, funName);

        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt(wbpage, page);
        sendMessage(ON_MODIFY_WB_OBJECT, bundle, wbGraphicsObj);
    }

    @Override
    public void onRemoveWBObject(long id, int page, long objId) {
        Logger.info(clsName, funName);

        // The object id goes under "dwobjid"; the Handler does not remove it directly but passes
        // it to the removal batcher.
        Bundle bundle = new Bundle();
        bundle.putLong(wbId, id);
        bundle.putInt(wbpage, page);
        bundle.putLong("dwobjid", objId);
        sendMessage(ON_REMOVE_WB_OBJECT, bundle, null);
    }


    /**
     * Created lazily on the Handler thread the first time a removal arrives, and reused for every
     * later removal.
     */
    private SyncBeRemovedObj syncBeRemovedObj = null;

    // 这个类主要是用于发送擦除操作
    private class SyncBeRemovedObj {
        /**
         * Ids waiting to be removed, all for the board dwwbid and page page; isSend true means no
         * batch is pending and no delayed flush is scheduled.
         */
        List<Long> idList = new ArrayList<>();
        boolean isSend = true;
        long dwwbid = 0;
        int page = 0;


        /**
         * Posted with a 200 ms delay to flush the pending batch; because it runs on the same
         * Handler as addElement, the list is never touched by two threads at once.
         */
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                sendElement();
            }
        };

        /**
         * Example: ids 5 and 6 for board 1 page 2 arriving within 200 ms end up in one
         * removeWBObjects call with [5, 6]. If id 7 then arrives for page 3 before the flush, the
         * pending delayed flush is cancelled, [5, 6] is sent at once, and a new batch [7] starts
         * with its own 200 ms timer.
         */
        private void addElement(long dwwbid, int page, long id) {
            if (isSend) {
                this.dwwbid = dwwbid;
                this.page = page;
                idList.clear();
                idList.add(id);
                isSend = false;
                handler.postDelayed(runnable, 200);
            } else {
                if (dwwbid == this.dwwbid && page == this.page) {
                    idList.add(id);
                } else {
                    // The scheduled flush must be cancelled before flushing by hand; otherwise it
                    // would fire later on the batch that is started next.
                    handler.removeCallbacks(runnable);
                    sendElement();

                    this.dwwbid = dwwbid;
                    this.page = page;
                    idList.clear();
                    idList.add(id);
                    isSend = false;
                    handler.postDelayed(runnable, 200);
                }
            }
        }


        // 发送
        private void sendElement() {
            //发送擦除消息
            whiteBoardModel.removeWBObjects(dwwbid, page, idList, false);
            // The same list object is cleared and refilled for the next batch, and isSend is reset
            // so that the next id starts a new timer.
            idList.clear();
            isSend = true;
        }
    }

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that constructs
     * this WhiteBoardNotify, so every model call below runs on that thread in the order the
     * messages were posted.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ON_SET_TOTAL_PAGE:
                    whiteBoardModel.setTotalPage(getWbId(msg), getWbPage(msg));
                    break;
                case ON_INIT_WB:
                    whiteBoardModel.initWBData(getWbId(msg), (WbData.PWBData) msg.obj);
                    break;
                case ON_SET_CUR_PAGE:
                    whiteBoardModel.setCurPage(getWbId(msg), getWbPage(msg));
                    break;
                case ON_CLOSE_WB:
                    whiteBoardModel.closeWb(getWbId(msg));
                    break;
                case ON_CLOSE_ALL_WB:
                    whiteBoardModel.closeAllWb();
                    break;
                case ON_ACTIVE_WB:
                    whiteBoardModel.activeWb(getWbId(msg));
                    break;
                case ON_ADD_WB:
                    final String name = msg.getData().getString("name");
                    int type = msg.getData().getInt("ndoctype");
                    whiteBoardModel.addWb(getWbId(msg), name, type);
                    break;
                case ON_WILL_RECV_FILE:
                    whiteBoardModel.willRecvFile(getWbId(msg), msg.getData().getString("guid"));
                    break;
                case ON_RECV_FILE_COMPLETE:
                    whiteBoardModel.recvFileComplete(getWbId(msg), msg.getData().getString("guid"));
                    break;
                // The bundle carries only the id; the model is told false for this board.
                case ON_CAN_SEND_FILE:
                    whiteBoardModel.isSendFileToServer(getWbId(msg), false);
                    break;
                case ON_RECV_FILE_FAILED:
                    whiteBoardModel.recvFileFailed(getWbId(msg), msg.getData().getString("guid"));
                    break;
                // 绘制单个图元
                case ON_ADD_WB_OBJECT:
                    whiteBoardModel.addWbObject(getWbId(msg), getWbPage(msg), (WBGraphics.WBGraphicsObj) msg.obj, false);
                    break;
                case ON_MODIFY_WB_OBJECT:
                    whiteBoardModel.modifyWBObject(getWbId(msg), getWbPage(msg), (WBGraphics.WBGraphicsObj) msg.obj, false);
                    break;
                case ON_REMOVE_WB_OBJECT:
                    if (syncBeRemovedObj == null)
                        syncBeRemovedObj = new SyncBeRemovedObj();
                    syncBeRemovedObj.addElement(getWbId(msg), getWbPage(msg), msg.getData().getLong("dwobjid"));
                    break;
                case ON_RECV_SUB_FILE_COMPLETE:
                    whiteBoardModel.recvSubFileComplete(getWbId(msg), msg.getData().getString("guid"), getWbPage(msg), (WBGraphics.WBPictureGraphics) msg.obj);
                    break;
                case ON_SET_WB_COLOR:
                    whiteBoardModel.setWBColor(getWbId(msg), msg.getData().getInt("color"), msg.getData().getLong("dwColor"));
                    break;

                case ON_ROTATE_WB:
                    long rotateId = getWbId(msg);
                    int rotateAngle = msg.getData().getInt("rotateAngle");
                    // Rotation hands the model a WhiteBoard looked up from WhiteBoardManager by
                    // id, unlike the other cases, which pass the id itself.
                    WhiteBoard wb = WhiteBoardManager.getById(rotateId);
                    whiteBoardModel.rotateWbByAngle(wb, rotateAngle);
                    break;
                default:
                    break;
            }

        }

        // Bundle.getLong returns 0 when the key is absent, so a message without an id yields board
        // 0.
        private long getWbId(Message msg) {
            return msg.getData().getLong(wbId);
        }

        private int getWbPage(Message msg) {
            return msg.getData().getInt(wbpage);
        }
    };


}
