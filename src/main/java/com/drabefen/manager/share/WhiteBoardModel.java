/*
 * Keeps the local whiteboard list and the native whiteboard core in step, and tells observers
 * about each change. Calls from the user interface and callbacks from the core come through this
 * one shared instance. Each call updates the matching WhiteBoard through WhiteBoardManager and
 * WhiteBoardOperation. Changes go on to WBCore only when the local user is main speaker, or has
 * mark permission for drawing edits. Observers then receive a map holding the event code and board
 * id. Call getInstance and initWhiteBoardModel before opening boards; releaseObj tears everything
 * down.
 */
package com.drabefen.manager.share;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.drabefen.manager.R;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.ColorUtils;
import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.manager.util.FileUtils;
import com.drabefen.manager.util.MeetingConstants;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;
import com.drabefen.nativeapi.interfaces.WBCore;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 更新视图描述：【矫正】【同步缩放】【同步进度】【同步翻页】 【回转】 【计算缩放+可视区域】
 */
public class WhiteBoardModel extends Observable {
	/**
	 * Sent as the board id of an EVENT_LOAD_FINISH message when a received page file has an
	 * unsupported format, so observers can tell this case apart from a normal load.
	 */
	public static final long NOT_SUPPORT_FORMAT = -1;
	/**
	 * addWbObject switches to chunked submission through cyclicAddWbObject once the board's
	 * pointList reaches this size.
	 */
	private static final int COORDINATE_POINT_POOL = 2048; // 单个图元一次提交的最大坐标点个数

	/**
	 * Created lazily by getInstance and cleared by releaseObj.
	 */
	private static WhiteBoardModel instance;
	private WBCore wbCore;
	/**
	 * Numbers blank boards opened by openWb(); it only grows, so closing a board does not free its
	 * number.
	 */
	private int emptyWhiteBoardCount = 0;
	/**
	 * Gates rotateWb and rotateWbByAngle; in this class it is set to true only by initWBData.
	 */
	private boolean enableRotate = false;

	// 白板旋转的角度
	static int angleRotate = 0;
	//用于标识是否应该保存白板
	private boolean isSaveWB = false;
	/**
	 * Only stored and returned here; callers read it to decide whether to ask about saving.
	 */
	private boolean isNeedPromptSaveWB = true;

	private WhiteBoardModel() {
		// Each instance owns one core, which releaseObj destroys.
		wbCore = new WBCore();
	}

	public static WhiteBoardModel getInstance() {
		if (instance == null) {
			instance = new WhiteBoardModel();
		}
		return instance;
	}

	/**
	 * Must run before boards are opened: it hooks the core's callbacks, its picture folder and
	 * parent directory, and registers this model with WhiteBoardOperation.
	 */
	public void initWhiteBoardModel(WhiteBoardNotify whiteBoardNotify) {
		wbCore.setNotify(whiteBoardNotify);
		wbCore.setWBFolder(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH);
		wbCore.setParentGuid(DocManager.getRootDirGuid());
		WhiteBoardOperation.setWhiteBoardModel(this);
	}

	/**
	 * Every observer message has this shape; closeAllWb, for example, sends event EVENT_CLOSE_ALL
	 * with wbid 0.
	 */
	private Map<String, Long> packMessage(long what, long wbid) {
		Map<String, Long> message = new HashMap<>();
		message.put("event", what);
		message.put("wbid", wbid);
		return message;
	}

	/**
	 * 获得当前被激活白板对象
	 */
	public WhiteBoard getActiveWhiteBoard() {
		List<WhiteBoard> list = WhiteBoardManager.getWhiteBoardList();
		WhiteBoard writeBoard = null;
		// The loop does not stop at the first match, so if several boards report isShow the last
		// one in the list wins; the result is null when none does.
		for (WhiteBoard whiteBoard : list) {
			if (whiteBoard.isShow()) {
				writeBoard = whiteBoard;
			}
		}
		return writeBoard;
	}

	/**
	 * 增加白板
	 */
	public void addWb(long wbId, String name, int docType) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		// A duplicate id is ignored without any event, so repeated open callbacks do not create a
		// second entry.
		if (whiteBoard != null) {
			return;
		}
		whiteBoard = new WhiteBoard();
		whiteBoard.setType(RoomWndState.DataType.DATA_TYPE_WB);
		whiteBoard.setTitle(name);
		whiteBoard.setId(wbId);
		// New boards take the scale mode currently set in WhiteBoardOperation.
		whiteBoard.setScaleMode(WhiteBoardOperation.getScaleMode());
		WhiteBoardManager.add(whiteBoard);
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_ON_ADD_WB, wbId));
	}

	/**
	 * wb激活，初始化PWBData数据
	 */
	public void initWBData(long wbId, WbData.PWBData data) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		// A board the core activates before we know it is created from the document name and
		// activated first; every call then resets to page 1 and enables rotation.
		if (whiteBoard == null) {
			addWb(wbId, data.document.fileName, data.document.docType);
			activeWb(wbId);
			whiteBoard = WhiteBoardManager.getById(wbId);
		}
		if (whiteBoard != null) {
			whiteBoard.setPwbData(data);
		}
		setCurPage(wbId, 1);
		setEnableRotate(true);

	}

	/**
	 * 设置相应白板的颜色
	 */
	public void setWBColor(long wbId, int page, long color) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		// The core gives the colour as a long in its own format; it is narrowed to int and
		// converted by ColorUtils before the redraw.
		whiteBoard.setBackgroundColor(ColorUtils.cppColorToJavaColor((int) color));
		WhiteBoardOperation.redrawBitmap(whiteBoard);
	}

	/**
	 * 判断是否是主讲者权限
	 */
	private boolean isMainSpeaker() {
		BaseUser baseUser = UserModel.getInstance().getLocalUser();
		return baseUser != null && baseUser.isMainSpeakerDone();
	}

	/**
	 * 判断是否是主讲者或白板权限
	 */
	public boolean isMainSpeakerOrMark() {
		BaseUser baseUser = UserModel.getInstance().getLocalUser();
		// Either permission is enough for drawing edits; page and activation changes use
		// isMainSpeaker instead.
		return baseUser.isMainSpeakerDone() || baseUser.isWBMarkDone();
	}

	/**
	 * 非被动退出激活白板操作
	 */
	public void activeWb(long wbId) {
		// Only the main speaker moves the shared active board; listeners are told locally either
		// way.
		if (isMainSpeaker()) {
			wbCore.setActive(wbId, true);
		}

		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		//记录白板旋转的角度
		angleRotate = whiteBoard.getDegrees();
		// Observers are always notified on the main thread; calls from other threads post the
		// notification to the main looper.
		if (UiHelper.isUiThread()) {
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_SELECT_WB, wbId));
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(() -> {
				setChanged();
				notifyObservers(packMessage(WbEvent.EVENT_SELECT_WB, wbId));
			});
		}
	}

	/**
	 * 白板点击最小化图标，边框点击时,白板设置为显示状态，并设置为主要共享对象
	 */
	public void setWhiteboardIsShowing(long wbId) {
		ShareBeanManager.setShowById(wbId);
	}

	/**
	 * 白板接收数据，设置页数
	 */
	public void setTotalPage(long wbId, int totalPage) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		// nextPage uses this value as its upper bound.
		whiteBoard.setTotalPage(totalPage);
	}

	/**
	 * 把当前白板的显示页数修改
	 */
	public void setCurPage(long wbId, int page) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		whiteBoard.setCurrentPage(page);
		// The page is fitted to the view before it is redrawn, and only after that does the core
		// or an observer hear of the change.
		WhiteBoardOperation.fitBitmapForRect(whiteBoard);
		WhiteBoardOperation.redrawBitmap(whiteBoard);
		if (isMainSpeaker()) {
			wbCore.setCurPage(wbId, page);
		}
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_SET_CURPAGE, wbId));
	}

	/**
	 * 关闭白板
	 */
	public void closeWb(long wbId) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		// The flag is cleared after one save, so it covers only the next close.
		if(isSaveWB){
			WhiteBoardOperation.saveWBToLocal(whiteBoard);
			isSaveWB = false;
		}

		long activeWhiteBoard = -1;
		// The neighbour is chosen before removal, because indices shift afterwards. With boards
		// [A,B,C], closing B activates A, and closing A activates B. A hidden board leaves -1,
		// which matches no local board.
		if (whiteBoard.isShow()) {
			List<WhiteBoard> list = WhiteBoardManager.getWhiteBoardList();
			int index = list.indexOf(whiteBoard);
			if (index == 0) {
				if (list.size() > 1) {
					activeWhiteBoard = list.get(1).getId();
				}
			} else {
				activeWhiteBoard = list.get(index - 1).getId();
			}
		}
		WhiteBoardManager.remove(wbId);
		if (isMainSpeaker()) {
			wbCore.close(wbId);
		}
		// When the closed board was hidden, -1 is passed here; for the main speaker it still
		// reaches wbCore.setActive.
		activeWb(activeWhiteBoard);
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_ON_CLOSE_WB, wbId));
	}

	public void closeAllWb() {
		// When saving was requested, every whiteboard share bean is saved before all are removed,
		// and then the flag is cleared.
		if(isSaveWB){
			List<BaseShareBean> wbBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_WB);
			if(wbBeanList != null && wbBeanList.size() > 0){
				for (int i = 0; i < wbBeanList.size(); i++) {
					WhiteBoard whiteBoard =(WhiteBoard) wbBeanList.get(i);
					WhiteBoardOperation.saveWBToLocal(whiteBoard);
				}
			}
			isSaveWB = false;
		}

		ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_WB);
		if (isMainSpeaker()) {
			wbCore.closeAll();
		}
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_CLOSE_ALL, 0L));
	}

	public void setSaveWB(boolean isSave){
		this.isSaveWB = isSave;
	}

	public boolean isNeedPromptSaveWB(){
		return this.isNeedPromptSaveWB;
	}

	public void setNeedPromptSaveWB(boolean isNeedPromptSaveWB){
		this.isNeedPromptSaveWB = isNeedPromptSaveWB;
	}

	/**
	 * 将要接收文件
	 */
	public void willRecvFile(long wbId, String fileGuid) {
		// Only tells observers that loading started; the file guid is not used.
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_LOAD_START, wbId));
	}

	/**
	 * 接收文件失败
	 */
	public void recvFileFailed(long wbId, String fileGuid) {
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_RECV_FAILED, wbId));
	}

	/**
	 * 接收文件
	 */
	public void recvFileComplete(long wbId, String fileGuid) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		// 没有白板对应该文件时重绘白板
		if (WhiteBoardManager.getWhiteBoardByGuid(fileGuid) == null) {
			WhiteBoardOperation.redrawBitmap(whiteBoard);
		}
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_LOAD_FINISH, wbId));
	}

	public void recvSubFileComplete(long wbId, String fileGuid, long page, WBGraphics.WBPictureGraphics graphics) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null || graphics == null) {
			return;
		}
		// The page background is set for the given page whether or not it is shown, so later page
		// changes already have it.
		WhiteBoardOperation.setPageBackground(whiteBoard, (int) page, graphics);
		WhiteBoardOperation.resetPointInPage(whiteBoard, page, graphics);
		// The redraw happens only when that page is on screen; other pages are drawn when
		// setCurPage reaches them.
		if (whiteBoard.getCurrentPage() == page) {
			WhiteBoardOperation.redrawBitmap(whiteBoard);
			WhiteBoardOperation.fitBitmapForRect(whiteBoard);
		}
		if(!FileShareUtils.isSupportFormatByFileName(graphics.fileName)){
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_LOAD_FINISH, NOT_SUPPORT_FORMAT));
		} else {
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_LOAD_FINISH, wbId));
		}

	}

	/**
	 * 新建WBObject
	 */
	public void addWbObject(long wbId, int page, WBGraphics.WBGraphicsObj graphicsObj, boolean needSend) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null || graphicsObj == null) {
			return;
		}
		// needSend true means a local stroke, which is sent only with permission; false means the
		// object came from the core and is only stored and drawn.
		if (needSend) {
			if (isMainSpeakerOrMark()) {
				// The core assigns the id through addObject before the object is stored locally.
				// Long strokes are split by using the board's own pointList and wbGraphicsObj, not
				// graphicsObj.
				if (whiteBoard.pointList.size() < COORDINATE_POINT_POOL) {
					graphicsObj.id = wbCore.addObject(wbId, page, graphicsObj);
					WhiteBoardOperation.addGraphics(whiteBoard, page, graphicsObj);
					if (whiteBoard.getCurrentPage() == page) {
						WhiteBoardOperation.drawGrapics(whiteBoard, graphicsObj);
					}
				} else {
					cyclicAddWbObject(whiteBoard, whiteBoard.pointList);
				}
			}
		} else {
			WhiteBoardOperation.addGraphics(whiteBoard, page, graphicsObj);
			if (whiteBoard.getCurrentPage() == page) {
				WhiteBoardOperation.drawGrapics(whiteBoard, graphicsObj);
			}
		}
	}

	/**
	 * Sends the board's current stroke in pieces of at most COORDINATE_POINT_POOL points, each
	 * piece a pencil clone of wbGraphicsObj with its own core id. For example, 5000 points are
	 * sent as 2048, 2048 and 904.
	 */
	public void cyclicAddWbObject(WhiteBoard whiteBoard, List<Point> pointList) {

		int addPointNum;
		if (pointList.size() > COORDINATE_POINT_POOL) {
			addPointNum = COORDINATE_POINT_POOL;
		} else {
			addPointNum = pointList.size();
		}

		WBGraphics.WBPencilGraphics graphicsObj = whiteBoard.wbGraphicsObj.cloneToWBPencil();
		graphicsObj.point = pointList.subList(0, addPointNum).toArray(new Point[addPointNum]);
		graphicsObj.id = wbCore.addObject(whiteBoard.id, whiteBoard.currentPage, graphicsObj);

		WhiteBoardOperation.addGraphics(whiteBoard, whiteBoard.currentPage, graphicsObj);
		if (whiteBoard.getCurrentPage() == whiteBoard.currentPage) {
			WhiteBoardOperation.drawGrapics(whiteBoard, graphicsObj);
			graphicsObj = null;
		}

		// A full piece means more points may remain, so the rest of the list is handled
		// recursively.
		if (addPointNum == COORDINATE_POINT_POOL) {
			cyclicAddWbObject(whiteBoard, pointList.subList(COORDINATE_POINT_POOL, pointList.size()));
		} else {
			if (null != graphicsObj) {
				whiteBoard.wbGraphicsObj.id = graphicsObj.id;
			}
		}
	}

	/**
	 * 修改WBObject
	 */
	public void modifyWBObject(long wbId, int page, WBGraphics.WBGraphicsObj graphicsObj, boolean needSend) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null) {
			return;
		}
		if (needSend) {
			if (isMainSpeakerOrMark()) {
				// A change is made by removing the old object by id and adding the new one; the
				// core hears of it after the local update.
				WhiteBoardOperation.removeGraphics(whiteBoard, page, graphicsObj.id);
				WhiteBoardOperation.addGraphics(whiteBoard, page, graphicsObj);
				if (whiteBoard.getCurrentPage() == page) {
					WhiteBoardOperation.redrawBitmap(whiteBoard);
				}
				wbCore.modifyObject(wbId, page, graphicsObj);
			}
		} else {
			WhiteBoardOperation.removeGraphics(whiteBoard, page, graphicsObj.id);
			WhiteBoardOperation.addGraphics(whiteBoard, page, graphicsObj);
			if (whiteBoard.getCurrentPage() == page) {
				WhiteBoardOperation.redrawBitmap(whiteBoard);
			}
		}
	}

	/**
	 * 删除WBObject
	 */
	public void removeWBObject(long wbId, int page, long id, boolean needSend) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		// Removals for a page that is not shown are dropped entirely, including the core call.
		if (whiteBoard == null || whiteBoard.getCurrentPage() != page) {
			return;
		}
		WhiteBoardOperation.removeGraphics(whiteBoard, page, id);
		if (whiteBoard.getCurrentPage() == page) {
			WhiteBoardOperation.redrawBitmap(whiteBoard);
		}
		if (needSend) {
			// The local removal happens even without permission; only the message to the core is
			// gated.
			if (isMainSpeakerOrMark()) {
				wbCore.delObject(wbId, page, id);
			}
		}
	}

	/**
	 * 删除WBObjects
	 */
	public void removeWBObjects(long wbId, int page, List<Long> ids, boolean needSend) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		if (whiteBoard == null || whiteBoard.getCurrentPage() != page) {
			return;
		}
		// All objects are removed locally first; then one delObject call per id goes to the core,
		// and the page is redrawn once.
		WhiteBoardOperation.removeGraphicsList(whiteBoard, page, ids);
		for (Long id : ids) {
			if (needSend) {
				if (isMainSpeakerOrMark()) {
					wbCore.delObject(wbId, page, id);
				}
			}
		}
		if (whiteBoard.getCurrentPage() == page) {
			WhiteBoardOperation.redrawBitmap(whiteBoard);
		}
	}

	/**
	 * 判断是否需要将文档发送给服务器
	 */
	public void isSendFileToServer(long wbId, boolean needUpLoad) {
		wbCore.uploadDocument(wbId, needUpLoad);
	}

	/**
	 * 返回上一页
	 */
	public boolean previousPage(long wbId) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		// Pages are numbered from 1; returning false lets scrollUpOneScreen stop at the first
		// page.
		if (whiteBoard != null && whiteBoard.getCurrentPage() > 1) {
			setCurPage(wbId, whiteBoard.getCurrentPage() - 1);
			return true;
		}
		return false;
	}

	/**
	 * 返回下一页
	 */
	public boolean nextPage(long wbId) {
		WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
		// Returning false at the last page lets scrollDownOneScreen stop there.
		if (whiteBoard != null && whiteBoard.getCurrentPage() < whiteBoard.getTotalPage()) {
			setCurPage(wbId, whiteBoard.getCurrentPage() + 1);
			return true;
		}
		return false;
	}

	/**
	 * 打开已有文件
	 */
	public long openWb(FileListItem item) {
		if (item == null) {
			return -1;
		}
		if (WhiteBoardManager.isFull()) {
			return -1;
		}
		// 获得新建board_id
		long wbId = wbCore.open1(item);
		// When the core refuses the open but a board for the same file guid already exists, that
		// board is shown instead; the call still returns -1.
		if (wbId <= 0) {
			WhiteBoard board;
			if ((board = WhiteBoardManager.getWhiteBoardByGuid(item.guidFile)) != null) {
				activeWb(board.getId());
			}
			return -1;
		} else {
			// The title is null here and the content arrives later through the receive callbacks,
			// which is why EVENT_LOAD_START is also sent.
			addWb(wbId, null, 1);
			activeWb(wbId);
			// 通知创建白板成功
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_OPEN_WB, wbId));
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_LOAD_START, wbId));
			return wbId;
		}
	}

	/**
	 * 打开空白板
	 */
	public long openWb() {
		if (WhiteBoardManager.isFull()) {
			return -1;
		}
		// The counter rises before the core call, so a failed open still uses a number. The core
		// gets the name without a space, while the local title has one.
		emptyWhiteBoardCount++;
		String space = " ";
		String baseName = BaseApplication.getContext().getString(R.string.hst_white_board);
		long wbId = wbCore.open2(baseName + emptyWhiteBoardCount, null, 0);
		if (wbId <= 0) {
			return -1;
		}
		addWb(wbId, baseName + space + emptyWhiteBoardCount, 1);
		activeWb(wbId);
		// 通知创建白板成功
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_OPEN_WB, wbId));
		return wbId;
	}

	public long openWb(String filePath, int width, int height) {
		if (filePath == null || WhiteBoardManager.isFull())
			return -1;

		WbData.Size size = new WbData.Size();
		size.cx = width;
		size.cy = height;

		// 图片数据大小：宽 * 高 * 4 字节
		long pictureDataSize = (long) width * height * 4L;
		long wbId = wbCore.open2(filePath, size, pictureDataSize);
		if (wbId <= 0) {
			return -1;
		} else {
			// The local title is the file name without its extension, and the source path is kept
			// on the board.
			addWb(wbId, FileUtils.getFileNameNoFormat(new File(filePath).getName()), 1);
			activeWb(wbId);
			WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
			if (whiteBoard != null) {
				whiteBoard.setLocalPath(filePath);
			}
			// 通知创建白板成功
			setChanged();
			notifyObservers(packMessage(WbEvent.EVENT_OPEN_WB, wbId));
			return wbId;
		}

	}

	/**
	 * 矩形区域的更新
	 */
	protected void updateRect(long wbId) {
		setChanged();
		notifyObservers(packMessage(WbEvent.EVENT_UPDATE_WB, wbId));
	}

	public void setEnableRotate(boolean enableRotate) {
		this.enableRotate = enableRotate;
	}

	/**
	 * 白板的翻转操作
	 */
	public boolean rotateWb(WhiteBoard whiteBoard) {
		if (whiteBoard == null) {
			return false;
		}
		if (!enableRotate) {
			return false;
		}
		// Each call turns another 90 degrees. Java's % keeps the sign, so the angle runs 0, -90,
		// -180, -270, and then -360 becomes 0.
		angleRotate = angleRotate - 90;

		/** 翻转角度总是一次旋转90的倍数 */
		angleRotate = (angleRotate % 360);
		WhiteBoardOperation.rotateByAngle(whiteBoard, angleRotate);

		if (isMainSpeaker()) {
			// The core is sent 1 rather than the angle.
			wbCore.setRotateAngle(whiteBoard.getId(), 1);
		}
		return true;
	}

	/**
	 * 白板的指定翻转操作
	 */
	public boolean rotateWbByAngle(WhiteBoard whiteBoard, int angle) {
		if (whiteBoard == null) {
			return false;
		}
		if (!enableRotate) {
			return false;
		}

		// An absolute angle: it is not normalised to a range and is not sent to the core.
		angleRotate = angle;
		WhiteBoardOperation.rotateByAngle(whiteBoard, angleRotate);

		return true;
	}

	/**
	 * 白板适应宽度模式和适应页面模式切换
	 */
	public boolean changeFitWidthAndFitPageMode(WhiteBoard writeBoard) {
		if (writeBoard == null)
			return false;

		WhiteBoardOperation.changeFitWidthAndFitPageMode(writeBoard);
		return true;
	}

	/**
	 * 刷新白板区域到显示模式
	 */
	public boolean refreshPageMode(WhiteBoard writeBoard) {
		if (writeBoard == null)
			return false;

		WhiteBoardOperation.refreshScaleMode(writeBoard);
		return true;
	}

	/**
	 * 白板向下滚动一屏
	 */
	public boolean scrollDownOneScreen(WhiteBoard writeBoard) {
		if (writeBoard == null)
			return false;

		// Only a main speaker at the last screen moves on to the next page; others just scroll
		// within the page. With no next page, nothing scrolls and false is returned.
		if (writeBoard.isAtLastScreen() && UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
			if (!nextPage(writeBoard.getId()))
				return false;

			writeBoard.setScrollScreenBottom();
		}
		WhiteBoardOperation.scrollDownOneScreen(writeBoard);
		return true;
	}

	/**
	 * 白板向上滚动一屏
	 */
	public boolean scrollUpOneScreen(WhiteBoard writeBoard) {
		if (writeBoard == null)
			return false;

		// Mirror of scrollDownOneScreen: a main speaker at the first screen moves to the previous
		// page.
		if (writeBoard.isAtFirstScreen() && UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
			if (!previousPage(writeBoard.getId()))
				return false;

			writeBoard.setScrollScreenTop();
		}
		WhiteBoardOperation.scrollUpOneScreen(writeBoard);
		return true;
	}

	public static void releaseObj() {
		// Observers are dropped and the core destroyed before the instance is cleared, so the next
		// getInstance builds a new core that needs initWhiteBoardModel again.
		if (instance != null) {
			WhiteBoardOperation.releaseObj();
			instance.deleteObservers();
			instance.wbCore.destroy();
			instance.wbCore = null;
			instance = null;
		}
	}
}
