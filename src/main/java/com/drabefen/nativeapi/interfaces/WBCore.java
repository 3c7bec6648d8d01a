/*
 * Native whiteboard document core. Documents are opened from a file list item or a URL, then
 * addressed by document ID to set page, zoom, scroll, rotation, background color and active state,
 * to add, modify or delete graphics objects, to upload and to close. setNotify registers the
 * callback for whiteboard events.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;

public class WBCore {


	/**
	 * @param documentID
	 * @param type
	 * @param wbGraphicsObj
	 * @return 返回ID id
	 */
	public native long addObject( long documentID, int type, WBGraphics.WBGraphicsObj wbGraphicsObj);

	public native void close(long documentId);

	public native void closeAll();

	/**
	 * A graphics object is removed by its document, its graphics type and its ID, which is the ID
	 * that addObject returns.
	 */
	public native void delObject(long documentId, int graphicsType, long graphicsId);

	public native void destroy();

	public native int getCount();

	public native String getFileFilter(int convertFlag);

	public native void modifyObject(long documentId, int graphicsType,
                                    WBGraphics.WBGraphicsObj wbGraphicsObj);

	/**
	 * There are two ways to open a document: from a file list item, or from a URL with a size and
	 * a document ID.
	 */
	public native long open1(FileListItem fileListItem);

	public native long open2(String url, WbData.Size size, long documentId);

	public native void setAccessMode(long accessMode);

	public native void setActive(long documentId, boolean isActive);

	public native void setBkColorIndex(long documentId, int colorIndex);

	public native void setCurPage(long documentId, int curPage);

	public native void setCurZoom(long documentId, int curZoom);

	public native void setDefaultConvertDocOutType(int convertDocOutType);

	public native void setIndicator(long mouseX, long mouseY, long longDocumentId);

	public native void setNotify(MultiWhiteBroadNotify notify);

	public native void setParentGuid(String parentGuid);

	public native void setRotateAngle(long documentId, int rotateAngle);

	public native void setScroll(long documentId, long curX, long curY);

	public native void setWBFolder(String wBFolder);

	public native void uploadDocument(long documentId, boolean bMessaged);
}
