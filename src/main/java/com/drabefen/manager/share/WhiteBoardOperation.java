/*
 * Draws a whiteboard page onto a view canvas and rebuilds the page bitmap from a background image
 * or a blank fill, then replays the page's graphics objects onto it. It also turns touches into
 * pencil strokes or erase hits in bitmap coordinates, and handles zoom, pan, rotation, scrolling
 * and page-flip swipes. Settings shared by all boards (scaleMode, offsetMode, decodeMode and
 * whiteBoardModel) live in static fields, while per-board state (bitmap, scale, offsets, rect,
 * rotated sizes and drag flags) lives on each WhiteBoard. redrawBitmap must run before onDraw can
 * paint anything, and a stroke runs willDraw, then drawing, then drawed. Changes reach the model
 * through updateRect, either directly or through the handler message.
 */
package com.drabefen.manager.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.BitmapUtils;
import com.drabefen.manager.util.ColorUtils;
import com.drabefen.manager.util.DateUtils;
import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.manager.util.MeetingConstants;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 白板操作类，该类中提供了白板的所有操作方法。
 */
public class WhiteBoardOperation {

    /**
     * Tag passed to Logger.debug for the offset and rotation traces in this class.
     */
    private static final String TGA = "WhiteBoardOperation";

    /**
     * 缩放，白板内容按原比例缩放
     */
    public static final int SCALE_SCALING = 0;
    /**
     * 切割，缩放白板内容至填满白板的可视区域
     */
    public static final int SCALE_CUT = 1;
    /**
     * 缩放至适应白板宽度
     */
    public static final int SCALE_TV_FIT_WIDTH = 2;
    /**
     * 缩放至适应白板可视区域
     */
    public static final int SCALE_TV_FIT_PAGE = 3;

    /**
     * 当白板宽或者高小于可视区域的宽或者高时，白板在可视区域中所处的位置，默认居中。
     */
    public static final int OFFSET_CENTER = 0;
    /**
     * With OFFSET_TOP, fitBitmapForRect pins offsetY to 0 instead of centering the content
     * vertically.
     */
    public static final int OFFSET_TOP = 1;

    /**
     * The decode mode picks which FileShareUtils decoder and sample calculator is used. It also
     * decides whether onDraw draws through the matrix or into a destination rectangle.
     */
    public static final int DECODE_MEMORY = 0;
    public static final int DECODE_SCREEN = 1;

    /**
     * 表示当滑动滚动条时，是否为合法的翻页操作
     */
    private static final int DEFAULT_SLIP_DISTANCE = 300;

    /**
     * Every member is static, and this constructor throws, so even a reflective instantiation
     * fails.
     */
    private WhiteBoardOperation() {
        throw new UnsupportedOperationException("Unsupported Operation!");
    }

    /**
     * SCALE_SCALING: 表示按比例缩放，以白板短边为基准；
     * <p>
     * SCALE_CUT: 表示切割，以白板内容长边为基准
     */
    protected static int scaleMode;

    /**
     * 白板内容在可视区域中的位置
     */
    protected static int offsetMode;

    /**
     * 加载文档的模式
     */
    protected static int decodeMode;

    /**
     * Receives every refresh, add, remove and page-turn request. It is null before
     * setWhiteBoardModel and after releaseObj, and each call site checks for null and then skips
     * the notification.
     */
    private static WhiteBoardModel whiteBoardModel;

    /**
     * Stores the shared default and pushes it to every board in WhiteBoardManager's list. Unlike
     * the package-private overload, it posts no refresh, so boards re-fit only on their next
     * redraw.
     */
    public static void setScaleMode(int scaleMode) {
        WhiteBoardOperation.scaleMode = scaleMode;
        List<WhiteBoard> whiteBoards = WhiteBoardManager.getWhiteBoardList();
        for (WhiteBoard whiteBoard : whiteBoards) {
            whiteBoard.setScaleMode(scaleMode);
        }
    }

    /**
     * Ignored when there is no board or no bitmap yet. The refresh goes through the handler, so
     * updateRect(0L) runs on the handler's looper rather than inline.
     */
    static void setScaleMode(WhiteBoard whiteBoard, int scaleMode) {
        if (whiteBoard == null || whiteBoard.bitmap == null) {
            return;
        }
        whiteBoard.setScaleMode(scaleMode);
        handler.sendEmptyMessage(HANDLE_UPDATE_MESSAGE);
    }

    /**
     * Returns the shared default only; the fitting and rotation logic in this class reads each
     * board's own mode through whiteBoard.getScaleMode().
     */
    protected static int getScaleMode() {
        return scaleMode;
    }

    public static void setOffsetMode(int offsetMode) {
        WhiteBoardOperation.offsetMode = offsetMode;
    }

    public static void setDecodeMode(int decodeMode) {
        WhiteBoardOperation.decodeMode = decodeMode;
    }

    /**
     * Resets all three modes to SCALE_SCALING, OFFSET_CENTER and DECODE_MEMORY before installing
     * the model. Any mode chosen earlier is lost, so mode setters must be called after this.
     */
    protected static void setWhiteBoardModel(WhiteBoardModel whiteBoardModel) {
        WhiteBoardOperation.scaleMode = SCALE_SCALING;
        WhiteBoardOperation.offsetMode = OFFSET_CENTER;
        WhiteBoardOperation.decodeMode = DECODE_MEMORY;
        WhiteBoardOperation.whiteBoardModel = whiteBoardModel;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class. Every
     * message triggers updateRect(0L) whatever its what value, and nothing happens while no model
     * is set.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != whiteBoardModel) {
                whiteBoardModel.updateRect(0L);
            }
        }
    };

    /**
     * The only message id sent to the handler; handleMessage does not inspect it.
     */
    private static final int HANDLE_UPDATE_MESSAGE = 0;

    /**
     * 将白板位图及本地正在绘制的图形绘制到画布上。
     */
    public static void onDraw(WhiteBoard whiteBoard, Canvas canvas, Matrix matrix, Rect rect) {
        // Nothing is painted until redrawBitmap has produced a bitmap for this board.
        if (whiteBoard.bitmap == null) {
            return;
        }

        // Keeps the latest view canvas so scaleIsOverLimited can ask it for the maximum drawable
        // bitmap size.
        if (whiteBoard.canvas != canvas) {
            whiteBoard.canvas = canvas;
        }

        // These are the raw decoded sizes, not the rotation-swapped bitmapWidth and bitmapHeight
        // fields.
        int bitmapWidth = whiteBoard.bitmap.getWidth();
        int bitmapHeight = whiteBoard.bitmap.getHeight();

        // setRotate replaces any earlier matrix content. The pivots are chosen so that a quarter
        // turn lands the image back at the origin. For example, a 200x100 bitmap turned 90 about
        // (50,50) maps (x,y) to (100-y, x), which fills 0..100 by 0..200. Turned -90 about
        // (100,100), it maps (x,y) to (y, 200-x), which also starts at 0. Any other angle pivots
        // on the centre.
        if (whiteBoard.getDegrees() == -90 || whiteBoard.getDegrees() == 270) {
            matrix.setRotate(whiteBoard.getDegrees(), bitmapWidth / 2F, bitmapWidth / 2F);
        } else if (whiteBoard.getDegrees() == 90 || whiteBoard.getDegrees() == -270) {
            matrix.setRotate(whiteBoard.getDegrees(), bitmapHeight / 2F, bitmapHeight / 2F);
        } else {
            matrix.setRotate(whiteBoard.getDegrees(), bitmapWidth / 2F, bitmapHeight / 2F);
        }

        // 当可视区域尺寸改变或需要重绘时
        if (null == whiteBoard.rect || (whiteBoard.rect.width() != rect.width()
                || whiteBoard.rect.height() != rect.height()) || whiteBoard.isShouldRedraw()) {

            // The redraw flag is cleared before refitting. The stored rect keeps only the size at
            // the origin, because only width and height changes are compared on later frames.
            whiteBoard.setShouldRedrawFalse();
            whiteBoard.rect = new Rect(0, 0, rect.width(), rect.height());

            // If rotation changed and the offsets were reclamped, the user's current zoom is kept.
            // Otherwise the content is refitted to the mode's default scale and position.
            if (!updateOffsetAfterRotation(whiteBoard)) {
                fitBitmapForRect(whiteBoard);
            }
        }


        // A fresh Paint is made each frame; bitmap filtering and anti-aliasing smooth the scaled
        // image.
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // Because of postScale and postTranslate, the order is rotate, then scale, then move.
        // DECODE_SCREEN without rotation instead stretches the bitmap into a destination rectangle
        // using the rotation-swapped sizes.
        if (decodeMode == DECODE_MEMORY || whiteBoard.getDegrees() % 360 != 0) {
            matrix.postScale(whiteBoard.scale, whiteBoard.scale);
            matrix.postTranslate(whiteBoard.offsetX, whiteBoard.offsetY);
            canvas.drawBitmap(whiteBoard.bitmap, matrix, paint);
        } else {
            // For example, with offsetX 40, bitmapWidth 1000 and scale 0.5, the rectangle spans x
            // from 40 to 540.
            RectF rectF = new RectF(whiteBoard.offsetX,
                    whiteBoard.offsetY,
                    whiteBoard.offsetX + whiteBoard.bitmapWidth * whiteBoard.scale,
                    whiteBoard.offsetY + whiteBoard.bitmapHeight * whiteBoard.scale
            );

            canvas.drawBitmap(whiteBoard.bitmap, null, rectF, paint);
        }

        // 处理本地绘制的图形
        if (whiteBoard.wbGraphicsObj != null) {
            // The stroke still being drawn is painted in view coordinates over the page bitmap.
            // The paint's colour, style and width are changed for it after the bitmap has been
            // drawn.
            drawViewGraphics(whiteBoard,canvas, matrix, paint);
        }
    }

    /**
     * Returns true only when a rotation change was handled by clamping or centering the offsets,
     * so the caller keeps the current zoom. False tells onDraw to refit.
     */
    private static boolean updateOffsetAfterRotation(WhiteBoard whiteBoard) {
        if (!whiteBoard.isDegreesChanged()) {
            return false;
        }

        // A scale of exactly 1 is treated as not yet fitted, so the content is fitted first and
        // the sizes below use the fitted scale.
        if (whiteBoard.scale == 1) {
            fitBitmapForRect(whiteBoard);
        }

        int displayWidth = whiteBoard.rect.width();
        int displayHeight = whiteBoard.rect.height();

        // The +0.5 rounds to the nearest pixel; for example, 1001 * 0.5 = 500.5 becomes 501.
        int actualDrawWidth = (int) (whiteBoard.bitmapWidth * whiteBoard.scale + 0.5);
        int actualDrawHeight = (int) (whiteBoard.bitmapHeight * whiteBoard.scale + 0.5);

        // 若旋转后，界面上仍能完整显示，则无需变化
        if (actualDrawWidth <= displayWidth && actualDrawHeight <= displayHeight) {
            return false;
        }

        // In fit-page or proportional mode, content that would fit with width and height swapped
        // is also left to the refit path.
        if (whiteBoard.getScaleMode() == SCALE_TV_FIT_PAGE || whiteBoard.getScaleMode() == SCALE_SCALING) {
            if (actualDrawHeight <= displayWidth && actualDrawWidth <= displayHeight) {
                return false;
            }
        }

        // In fit-width mode, a drawn height within 1 pixel of the view width means the rotated
        // page would already fit the width exactly, so it is refitted instead.
        if (whiteBoard.getScaleMode() == SCALE_TV_FIT_WIDTH) {
            if (Math.abs(actualDrawHeight - displayWidth) < 2) {
                return false;
            }
        }

        // Content narrower than the view is centred. Otherwise offsetX is clamped into [display -
        // actual, 0]. For example, with display 800, actual 1200 and offsetX -500, it becomes
        // -400.
        if (displayWidth > actualDrawWidth) {
            whiteBoard.offsetX = (displayWidth - actualDrawWidth) / 2;
        } else {
            if (whiteBoard.offsetX > 0) {
                whiteBoard.offsetX = 0;
            } else if (whiteBoard.offsetX < (displayWidth - actualDrawWidth)) {
                whiteBoard.offsetX = displayWidth - actualDrawWidth;
            }
        }

        if (displayHeight > actualDrawHeight) {
            whiteBoard.offsetY = (displayHeight - actualDrawHeight) / 2;
        } else {
            if (whiteBoard.offsetY > 0) {
                whiteBoard.offsetY = 0;
            } else if (whiteBoard.offsetY < (displayHeight - actualDrawHeight)) {
                whiteBoard.offsetY = displayHeight - actualDrawHeight;
            }
        }

        return true;
    }

    /**
     * Only pencil strokes are previewed. Each stored bitmap-space point becomes point * scale +
     * offset; for example, (1000,500) at scale 0.5 with offset (40,50) is drawn at (540,300).
     */
    private static void drawViewGraphics(WhiteBoard whiteBoard,Canvas canvas, Matrix matrix, Paint paint) {

        if (whiteBoard.wbGraphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue()) {
            if (whiteBoard.pointList == null) {
                return;
            }
            Path path = null;

            // Each curve segment needs the previous view point as its control point, so it is
            // carried across iterations.
            Point prePoint = null;
            for (Point point : whiteBoard.pointList) {
                Point pointView = new Point((int) (point.x * whiteBoard.scale + whiteBoard.offsetX),
                        (int) (point.y * whiteBoard.scale + whiteBoard.offsetY));
                if (path == null) {
                    path = new Path();
                    // 第一个点
                    path.moveTo(pointView.x, pointView.y);
                } else {
                    // 二阶贝塞尔曲线平滑：以上一点为控制点，两点中点为终点
                    float x = (prePoint.x + pointView.x) / 2.0F;
                    float y = (prePoint.y + pointView.y) / 2.0F;
                    path.quadTo(prePoint.x, prePoint.y, x, y);
                }
                prePoint = pointView;
            }
            // Each quad segment ends at a midpoint, so this final line reaches the real last touch
            // point. A single-point stroke gives a path of only a moveTo plus a zero-length line.
            if (prePoint != null) {
                path.lineTo(prePoint.x, prePoint.y);
            }

            // The cast relies on willDraw having created a WBPencilGraphics for the pencil object
            // type.
            WBGraphics.WBPencilGraphics pencilGraphics = (WBGraphics.WBPencilGraphics) whiteBoard.wbGraphicsObj;

            // The stored colour is in the model's format, so it is converted back before painting.
            paint.setColor(ColorUtils.cppColorToJavaColor((int)pencilGraphics.pointColor));
            paint.setStyle(Paint.Style.STROKE);
            // Pen width is kept in bitmap units, so it is multiplied by the current scale to match
            // the zoomed page.
            paint.setStrokeWidth(pencilGraphics.pointWidth * whiteBoard.scale);
            if(path !=null) {
                canvas.drawPath(path, paint);
            }
        }
    }


    /**
     * Rebuilds the page bitmap from its background and then replays every graphics object onto it.
     * If there is no usable page size, a blank 1280x720 canvas is used. A document without pages
     * has no page data, and nothing is drawn.
     */
    protected static void redrawBitmap(WhiteBoard whiteBoard) {
        // Without page data the existing bitmap is kept and the model is not told to refresh.
        if (whiteBoard.wbPageData == null) {
            return;
        }

        if (whiteBoard.wbPageData.bg != null) {

            // When there is no local file, the background is looked up in the shared picture
            // folder, built from the folder path, the converted document file GUID, a slash and
            // the background file name.
            if (whiteBoard.localPath == null) {

                // For an unsupported background format, a blank page of pageSize divided by
                // inSampleSize is made instead. For example, 1920x1080 with inSampleSize 2.0 gives
                // 960x540.
                if (!FileShareUtils.isSupportFormatByFileName(whiteBoard.wbPageData.bg.fileName)) {
                    if (whiteBoard.wbPageData.pageSize.cx > 0 && whiteBoard.wbPageData.pageSize.cy > 0) {

                        int wbWidth = (int) (whiteBoard.wbPageData.pageSize.cx / whiteBoard.inSampleSize);
                        int wbHeight = (int) (whiteBoard.wbPageData.pageSize.cy / whiteBoard.inSampleSize);

                        // The field is cleared before allocating, so the board no longer
                        // references the old bitmap while the new one is created.
                        whiteBoard.bitmap = null;
                        whiteBoard.bitmap = Bitmap.createBitmap(wbWidth, wbHeight, Bitmap.Config.ARGB_8888);
                    } else {
                        whiteBoard.bitmap = null;
                        whiteBoard.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                    }

                    Canvas xCanvas = new Canvas(whiteBoard.bitmap);
                    // A new ARGB_8888 bitmap is fully transparent, so it is filled with the
                    // board's background colour.
                    xCanvas.drawColor(whiteBoard.whiteBoardBackgroundColor);
                } else {
                    if (whiteBoard.wbPageData.pageSize.cx > 0 && whiteBoard.wbPageData.pageSize.cy > 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH);
                        builder.append(FileShareUtils.changeFileGuidForPath(whiteBoard.pwbData.document.fileGuid));
                        builder.append("/");
                        builder.append(whiteBoard.wbPageData.bg.fileName);

                        // DECODE_MEMORY samples the image with a memory-oriented limit; the other
                        // mode samples for the screen.
                        if (decodeMode == DECODE_MEMORY) {
                            whiteBoard.bitmap = null;
                            whiteBoard.bitmap = FileShareUtils.decodeSampledBitmapFromFileForMemory(builder.toString());
                        } else {
                            whiteBoard.bitmap = null;
                            whiteBoard.bitmap = FileShareUtils.decodeSampledBitmapFromFileForRect(builder.toString());
                        }
                    } else {

                        // A supported image with no usable page size is not decoded; a blank
                        // 1280x720 page is used.
                        whiteBoard.bitmap = null;
                        whiteBoard.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

                        Canvas xCanvas = new Canvas(whiteBoard.bitmap);
                        xCanvas.drawColor(whiteBoard.whiteBoardBackgroundColor);
                    }

                }
            } else {
                // A local path takes precedence over the shared-folder lookup.
                if (decodeMode == DECODE_MEMORY) {
                    whiteBoard.bitmap = null;
                    whiteBoard.bitmap = FileShareUtils.decodeSampledBitmapFromFileForMemory(whiteBoard.localPath);
                } else {
                    whiteBoard.bitmap = null;
                    whiteBoard.bitmap = FileShareUtils.decodeSampledBitmapFromFileForRect(whiteBoard.localPath);
                }
            }
            // A failed decode leaves the bitmap null and returns before any replay or model
            // refresh.
            if (whiteBoard.bitmap == null) {
                return;
            }
            // copy(..., true) yields a mutable ARGB_8888 bitmap, which drawing the graphics
            // objects onto it requires.
            whiteBoard.bitmap = whiteBoard.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // With no background at all, a blank page is built from pageSize, or 1280x720 when the
            // size is not positive.
            if (whiteBoard.wbPageData.pageSize.cx > 0 && whiteBoard.wbPageData.pageSize.cy > 0) {

                int wbWidth = (int) (whiteBoard.wbPageData.pageSize.cx / whiteBoard.inSampleSize);
                int wbHeight = (int) (whiteBoard.wbPageData.pageSize.cy / whiteBoard.inSampleSize);

                whiteBoard.bitmap = null;
                whiteBoard.bitmap = Bitmap.createBitmap(wbWidth, wbHeight, Bitmap.Config.ARGB_8888);
            } else {
                whiteBoard.bitmap = null;
                whiteBoard.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            }
            Canvas xCanvas = new Canvas(whiteBoard.bitmap);
            xCanvas.drawColor(whiteBoard.whiteBoardBackgroundColor);
        }

        if (whiteBoard.bitmap == null) {
            return;
        }

        // The rotation-swapped sizes must match the new bitmap before any replay, fitting or hit
        // testing uses them.
        setWbBitmapWidthHeightByDegrees(whiteBoard);

        // Objects are replayed in array order, so later ones paint over earlier ones. Each
        // drawGrapics call also asks the model to refresh.
        for (WBGraphics.WBGraphicsObj wbGraphicsObj : whiteBoard.wbPageData.graphicsobjList) {
            drawGrapics(whiteBoard, wbGraphicsObj);
        }
        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    /**
     * Adds the object to the first page whose pageIndex matches; if none matches, nothing changes.
     * The page bitmap is not redrawn here.
     */
    protected static void addGraphics(WhiteBoard whiteBoard, int pageIndex, WBGraphics.WBGraphicsObj graphicsObj) {

        for (WbData.WBPageData wbPageData : whiteBoard.pwbData.document.pageVector) {
            if (wbPageData.pageIndex != pageIndex) {
                continue;
            }
            // Incoming points are in page space and are divided in place to reach bitmap space.
            // For example, with inSampleSize 2, (800,600) becomes (400,300); this is the inverse
            // of the multiply in drawed.
            if (whiteBoard.inSampleSize != 1 && graphicsObj instanceof WBGraphics.WBPointGraphics
                    && ((WBGraphics.WBPointGraphics) graphicsObj).point != null) {
                WBGraphics.WBPointGraphics wbPointGraphics = (WBGraphics.WBPointGraphics) graphicsObj;
                for (Point point : wbPointGraphics.point) {
                    point.x = (int) (point.x / whiteBoard.inSampleSize);
                    point.y = (int) (point.y / whiteBoard.inSampleSize);
                }
            }


            // The page holds a fixed array, so it is copied to a list, appended to and converted
            // back. The new object ends up last and so is drawn on top.
            List<WBGraphics.WBGraphicsObj> graphicsObjList = new ArrayList<>();
            graphicsObjList.addAll(Arrays.asList(wbPageData.graphicsobjList));
            graphicsObjList.add(graphicsObj);
            wbPageData.graphicsobjList = graphicsObjList.toArray(new WBGraphics.WBGraphicsObj[graphicsObjList.size()]);
            break;
        }
    }

    /**
     * Removes only the first object on the matching page whose id equals graphicsId.
     */
    protected static void removeGraphics(WhiteBoard whiteBoard, int pageIndex, long graphicsId) {
        for (WbData.WBPageData wbPageData : whiteBoard.pwbData.document.pageVector) {
            if (wbPageData.pageIndex != pageIndex) {
                continue;
            }
            List<WBGraphics.WBGraphicsObj> graphicsObjList = new ArrayList<>();
            graphicsObjList.addAll(Arrays.asList(wbPageData.graphicsobjList));
            WBGraphics.WBGraphicsObj graphicsDeleteObj = null;
            for (WBGraphics.WBGraphicsObj graphicsObj : graphicsObjList) {
                if (graphicsObj.id == graphicsId) {
                    graphicsDeleteObj = graphicsObj;
                    break;
                }
            }
            // When no id matched, remove(null) is called, which changes nothing unless the array
            // holds a null entry.
            graphicsObjList.remove(graphicsDeleteObj);
            wbPageData.graphicsobjList = graphicsObjList.toArray(new WBGraphics.WBGraphicsObj[graphicsObjList.size()]);
            break;
        }
    }

    /**
     * Removes every object on the matching page whose id appears in removeList. Duplicate ids in
     * the list just add the same object twice, and removeAll drops it once.
     */
    protected static void removeGraphicsList(WhiteBoard whiteBoard, int pageIndex, List<Long> removeList) {
        for (WbData.WBPageData wbPageData : whiteBoard.pwbData.document.pageVector) {
            if (wbPageData.pageIndex != pageIndex) {
                continue;
            }
            List<WBGraphics.WBGraphicsObj> graphicsObjList = new ArrayList<>();
            graphicsObjList.addAll(Arrays.asList(wbPageData.graphicsobjList));
            List<WBGraphics.WBGraphicsObj> graphicsObjDeleteList = new ArrayList<>();
            for (WBGraphics.WBGraphicsObj graphicsObj : wbPageData.graphicsobjList) {
                for (Long id : removeList) {
                    if (graphicsObj.id == id.longValue()) {
                        graphicsObjDeleteList.add(graphicsObj);
                    }
                }
            }
            graphicsObjList.removeAll(graphicsObjDeleteList);

            wbPageData.graphicsobjList = graphicsObjList.toArray(new WBGraphics.WBGraphicsObj[graphicsObjList.size()]);
            break;
        }
    }

    /**
     * Starts a stroke or erases at a touch. The view point minus the offset, divided by scale,
     * gives bitmap coordinates; for example, touch (540,300) with offset (40,50) and scale 0.5
     * becomes (1000,500). Touches outside the drawn bitmap are ignored, and graphic types other
     * than 7 and 2 do nothing. Rotation is undone only later, in drawed.
     */
    public static void willDraw(WhiteBoard whiteBoard, int graphicType, int color, byte penWidth, int touchX, int touchY) {
        int x = touchX - whiteBoard.offsetX;
        int y = touchY - whiteBoard.offsetY;
        if (whiteBoard.bitmap != null && isDrawInBitmap(whiteBoard, x, y)) {

            int rotateX = (int) (x / whiteBoard.scale);
            int rotateY = (int) (y / whiteBoard.scale);

            // 7 为画笔，2 为擦除
            if (graphicType != 2) {
                if (graphicType == 7) {
                    whiteBoard.wbGraphicsObj = new WBGraphics.WBPencilGraphics();
                    WBGraphics.WBPencilGraphics wbPencilGraphics = (WBGraphics.WBPencilGraphics) whiteBoard.wbGraphicsObj;
                    // 线条类型为实线
                    wbPencilGraphics.lineStyle = WBGraphics.WBLineStyle.WB_LINESTYLE_SOLID.getValue();
                    wbPencilGraphics.objType = WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue();
                    wbPencilGraphics.pointColor = ColorUtils.javaColorToCppColor(color);
                    // Each new pencil touch replaces any stroke still in progress and starts a
                    // fresh point list.
                    whiteBoard.pointList = new ArrayList<>();
                    wbPencilGraphics.pointWidth = penWidth;
                    Point point = new Point(rotateX, rotateY);
                    whiteBoard.pointList.add(point);
                }
            } else {
                removeWbObjects(whiteBoard, rotateX, rotateY);
            }
        }
    }

    /**
     * Handles move events. Points outside the bitmap are skipped, so the stroke resumes from its
     * last inside point. Pencil moves are dropped unless willDraw started a stroke, while the
     * eraser keeps hitting objects along the path.
     */
    public static void drawing(WhiteBoard whiteBoard, int graphicType, int touchX, int touchY) {

        int x = touchX - whiteBoard.offsetX;
        int y = touchY - whiteBoard.offsetY;
        if (whiteBoard.bitmap != null && isDrawInBitmap(whiteBoard, x, y)) {

            int rotateX = (int) (x / whiteBoard.scale);
            int rotateY = (int) (y / whiteBoard.scale);

            // 7 为画笔，2 为擦除
            if (graphicType != 2) {
                if (graphicType == 7) {
                    if (null == whiteBoard.wbGraphicsObj) {
                        return;
                    }
                    Point point = new Point(rotateX, rotateY);
                    whiteBoard.pointList.add(point);
                }
            } else {
                removeWbObjects(whiteBoard, rotateX, rotateY);
            }

            // Any in-bitmap move, whatever the graphic type, asks the model to refresh so the
            // preview follows the finger.
            if (null != whiteBoardModel) {
                whiteBoardModel.updateRect(whiteBoard.getId());
            }
        }
    }

    /**
     * Collects ids of objects hit by a square around the touch and asks the model to remove them.
     * If any object on the page is not a WBPointGraphics, the method returns on reaching it and
     * nothing is erased.
     */
    private static void removeWbObjects(WhiteBoard whiteBoard, int touchX, int touchY) {

        List<Long> graphicsList = new ArrayList<>();

        for (WBGraphics.WBGraphicsObj wbGraphicsObj : whiteBoard.wbPageData.graphicsobjList) {

            if (!(wbGraphicsObj instanceof WBGraphics.WBPointGraphics)) {
                return;
            }

            // The touch is mapped back through the rotation so it compares against stored,
            // unrotated coordinates.
            int[] pointArray = getRealPointByDegree(whiteBoard, touchX, touchY);

            int x = pointArray[0];
            int y = pointArray[1];

            WBGraphics.WBPointGraphics wbPointGraphics = (WBGraphics.WBPointGraphics) wbGraphicsObj;

            // The half-size of the hit square comes from the screen's short side. For example,
            // 1080 / 50 = 21 gives a 42x42 square.
            int scale = ScreenUtils.getScreenRealShortSideLength(BaseApplication.getContext()) / 50;
            Rect touchRect = new Rect(x - scale, y - scale, x + scale, y + scale);


            if (wbGraphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue()
                    || wbGraphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_MASKPENCIL.getValue()) {
                if (isOverlap(wbPointGraphics.point, touchRect)) {
                    graphicsList.add(wbGraphicsObj.id);
                }
            } else {
                // Shapes other than pencils are hit through the bounding box of their points. For
                // example, points (10,20) and (50,5) give the box (10,5,50,20).
                Point[] points = wbPointGraphics.point;
                int left = Integer.MAX_VALUE;
                int top = Integer.MAX_VALUE;
                int right = 0;
                int bottom = 0;
                for (Point pt : points) {
                    if (left >= pt.x) {
                        left = pt.x;
                    }
                    if (top >= pt.y) {
                        top = pt.y;
                    }
                    if (right <= pt.x) {
                        right = pt.x;
                    }
                    if (bottom <= pt.y) {
                        bottom = pt.y;
                    }
                }

                if (isOverlap(touchRect, new Rect(left, top, right, bottom))) {
                    graphicsList.add(wbGraphicsObj.id);
                }
            }
        }

        if (graphicsList.size() > 0) {
            if (null != whiteBoardModel) {
                whiteBoardModel.removeWBObjects(whiteBoard.id, whiteBoard.currentPage, graphicsList, true);
            }
        }
    }

    /**
     * A stroke is hit when any consecutive pair of points has a bounding box overlapping the touch
     * square, so a stroke of one point or none never matches.
     */
    private static boolean isOverlap(Point[] points, Rect pencilRect) {
        if (points == null || points.length <= 1) {
            return false;
        }
        for (int i = 0; i < points.length - 1; i++) {
            int left = Math.min(points[i].x, points[i + 1].x);
            int top = Math.min(points[i].y, points[i + 1].y);
            int right = Math.max(points[i].x, points[i + 1].x);
            int bottom = Math.max(points[i].y, points[i + 1].y);

            Rect lineRect = new Rect(left, top, right, bottom);
            if (isOverlap(lineRect, pencilRect)) {
                return true;
            }
        }

        return false;

    }

    /**
     * The comparisons are strict, so rectangles that only share an edge do not overlap. For
     * example, (0,0,10,10) and (10,0,20,10) give 10 > 10, which is false. A flat segment box such
     * as (0,0,10,0) still overlaps a square that straddles y = 0.
     */
    private static boolean isOverlap(Rect locallRect, Rect rect) {
        if (locallRect.right > rect.left
                && rect.right > locallRect.left
                && locallRect.bottom > rect.top
                && rect.bottom > locallRect.top) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the model to remove every object on the current page; nothing is removed locally here.
     * As in removeWbObjects, reaching a non-point object returns without removing anything.
     */
    public static void removeAllWBObjects(WhiteBoard whiteBoard) {

        List<Long> graphicsList = new ArrayList<>();

        for (WBGraphics.WBGraphicsObj wbGraphicsObj : whiteBoard.wbPageData.graphicsobjList) {

            if (!(wbGraphicsObj instanceof WBGraphics.WBPointGraphics)) {
                return;
            }

            graphicsList.add(wbGraphicsObj.id);
        }

        if (graphicsList.size() > 0) {
            if (null != whiteBoardModel) {
                whiteBoardModel.removeWBObjects(whiteBoard.id, whiteBoard.currentPage, graphicsList, true);
            }
        }
    }

    /**
     * Finishes a stroke. Points are converted in place from rotated bitmap space back to page
     * space, stored on the pencil object and sent to the model. The in-progress state is cleared
     * in every case, so passing drawEnd false cancels the stroke.
     */
    public static void drawed(WhiteBoard whiteBoard, int graphicType, boolean drawEnd) {
        // 7 为画笔
        if (drawEnd && graphicType == 7 && whiteBoard.wbGraphicsObj != null) {
            if (whiteBoard.getDegrees() != 0 || whiteBoard.inSampleSize != 1) {
                for (Point point : whiteBoard.pointList) {
                    if (whiteBoard.getDegrees() != 0) {
                        int[] pointArray = getRealPointByDegree(whiteBoard, point.x, point.y);
                        point.x = pointArray[0];
                        point.y = pointArray[1];
                    }

                    if (whiteBoard.inSampleSize != 1) {

                        // This is the inverse of the divide in addGraphics; for example, with
                        // inSampleSize 2, (400,300) becomes (800,600).
                        point.x = (int) (point.x * whiteBoard.inSampleSize);
                        point.y = (int) (point.y * whiteBoard.inSampleSize);
                    }

                }
            }
            ((WBGraphics.WBPencilGraphics) whiteBoard.wbGraphicsObj).point = whiteBoard.pointList.toArray(new Point[whiteBoard.pointList.size()]);
            if (null != whiteBoardModel) {
                whiteBoardModel.addWbObject(whiteBoard.id, whiteBoard.currentPage, whiteBoard.wbGraphicsObj, true);
            }
        }
        whiteBoard.wbGraphicsObj = null;
        whiteBoard.pointList = null;
    }

    /**
     * Inverts the display rotation for a bitmap-space point. For example, with degrees 90 on a
     * 200x100 bitmap, (30,150) maps to (150,70). 180 maps (x,y) to (w-x, h-y), and angles not
     * listed, including -360, pass through unchanged.
     */
    private static int[] getRealPointByDegree(WhiteBoard whiteBoard, int touchX, int touchY) {
        int[] point = new int[2];
        switch (whiteBoard.getDegrees()) {
            case 0:
            case 360:
                point[0] = touchX;
                point[1] = touchY;
                break;

            case 90:
            case -270:
                point[0] = touchY;
                point[1] = whiteBoard.bitmap.getHeight() - touchX;
                break;

            case 180:
            case -180:
                point[0] = whiteBoard.bitmap.getWidth() - touchX;
                point[1] = whiteBoard.bitmap.getHeight() - touchY;
                break;
            case 270:
            case -90:
                point[0] = whiteBoard.bitmap.getWidth() - touchY;
                point[1] = touchX;
                break;
            default:
                point[0] = touchX;
                point[1] = touchY;
                break;
        }
        return point;
    }

    /**
     * The x and y values are already relative to the offset. The far edge is inclusive, so x equal
     * to bitmapWidth * scale still counts as inside, and the rotation-swapped sizes are used.
     */
    private static boolean isDrawInBitmap(WhiteBoard whiteBoard, int x, int y) {
        return !(x < 0 || y < 0 || x > whiteBoard.bitmapWidth * whiteBoard.scale ||
                y > whiteBoard.bitmapHeight * whiteBoard.scale);
    }

    /**
     * Paints one stored object onto the page bitmap, choosing the BitmapUtils routine by objType.
     * Each cast relies on objType matching the object's class. Point graphics with no points are
     * skipped, and pencil strokes are drawn with the line routine.
     */
    protected static void drawGrapics(WhiteBoard whiteBoard, WBGraphics.WBGraphicsObj graphicsObj) {
        if (graphicsObj == null || whiteBoard.bitmap == null) {
            return;
        }

        if (graphicsObj instanceof WBGraphics.WBPointGraphics) {
            if (((WBGraphics.WBPointGraphics) graphicsObj).point == null) {
                return;
            }
        }

        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_BEELINE.getValue()) {
            BitmapUtils.drawLine(whiteBoard.bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ARROW.getValue()) {
            BitmapUtils.drawArrow(whiteBoard.bitmap, (WBGraphics.WBArrowGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue()) {
            BitmapUtils.drawLine(whiteBoard.bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_MASKPENCIL.getValue()) {
            // Mask-pencil strokes use the same line routine with an extra argument of 127.
            BitmapUtils.drawLine(whiteBoard.bitmap, (WBGraphics.WBLineGraphics) graphicsObj, 127);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_RECT.getValue()) {
            BitmapUtils.drawRect(whiteBoard.bitmap, (WBGraphics.WBRectGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ELLIPSE.getValue()) {
            BitmapUtils.drawEllipse(whiteBoard.bitmap, (WBGraphics.WBEllipseGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ROUNDRECT.getValue()) {
            BitmapUtils.drawRoundRect(whiteBoard.bitmap, (WBGraphics.WBRoundRectGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PIC.getValue()) {
            BitmapUtils.drawPicture(whiteBoard.bitmap, (WBGraphics.WBPictureGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_LINE.getValue()) {
            BitmapUtils.drawLine(whiteBoard.bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }
        if (graphicsObj.objType == WBGraphics.WBObjectType.WB_OBJECT_TYPE_TEXT.getValue()) {
            BitmapUtils.drawText(whiteBoard.bitmap, (WBGraphics.WBTextGraphics) graphicsObj);
        }
        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    /**
     * 从白板可视区域(rect)的中心加载白板内容
     */
    protected static void fitBitmapForRect(WhiteBoard whiteBoard) {
        if (whiteBoard.rect == null || whiteBoard.bitmap == null) {
            return;
        }

        Logger.debug(TGA, "degrees : " + whiteBoard.getDegrees());

        // These are the per-axis ratios of view to content. For example, a 1080x1920 view with
        // 1920x1080 content gives scaleX 0.5625 and scaleY 1.78.
        float scaleX = (float) whiteBoard.rect.width() / whiteBoard.bitmapWidth;
        float scaleY = (float) whiteBoard.rect.height() / whiteBoard.bitmapHeight;

        int scaleMode = whiteBoard.getScaleMode();
        // Proportional mode takes the smaller ratio so everything is visible. The two drag flags
        // on the axis that exactly fills the view are set true.
        if (scaleMode == SCALE_SCALING) {
            if (scaleX > scaleY) {
                whiteBoard.scale = scaleY;
                setDragDirection(whiteBoard, false, true, false, true);
            } else {
                whiteBoard.scale = scaleX;
                setDragDirection(whiteBoard, true, false, true, false);
            }

        } else if (scaleMode == SCALE_TV_FIT_WIDTH) {

            // This writes the shared offsetMode, so it also affects later fits of other boards.
            // Content shorter than the view is centred, and taller content is pinned to the top.
            if (scaleX < scaleY) {
                offsetMode = OFFSET_CENTER;
            } else {
                offsetMode = OFFSET_TOP;
            }

            setDragDirection(whiteBoard, true, false, true, false);
            whiteBoard.scale = scaleX;

        } else if (scaleMode == SCALE_TV_FIT_PAGE) {
            if (scaleX > scaleY) {
                whiteBoard.scale = scaleY;
            } else {
                whiteBoard.scale = scaleX;
            }

            // Fit-page clears every drag flag, so pageFlipOver does nothing until judgeOffset sets
            // the flags again.
            offsetMode = OFFSET_CENTER;
            setDragDirection(whiteBoard, false, false, false, false);

        } else {
            // SCALE_CUT and any unlisted mode take the larger ratio. The view is filled and the
            // other axis is cropped.
            if (scaleX < scaleY) {
                whiteBoard.scale = scaleY;
                setDragDirection(whiteBoard, false, true, false, true);
            } else {
                whiteBoard.scale = scaleX;
                setDragDirection(whiteBoard, true, false, true, false);
            }
        }

        // Content is always centred horizontally. For example, view width 1080 with 1920 * 0.5625
        // = 1080 gives offsetX 540 - 540 = 0.
        whiteBoard.offsetX = whiteBoard.rect.centerX() - (int) (whiteBoard.bitmapWidth * whiteBoard.scale) / 2;

        if (offsetMode == OFFSET_CENTER) {
            whiteBoard.offsetY = whiteBoard.rect.centerY() - (int) (whiteBoard.bitmapHeight * whiteBoard.scale) / 2;

        } else {
            whiteBoard.offsetY = 0;
        }

        Logger.debug(TGA, "whiteBoard.offsetX : " + whiteBoard.offsetX);
        Logger.debug(TGA, "whiteBoard.offsetY : " + whiteBoard.offsetY);
    }

    /**
     * The new scale is the old scale times the ratio of the new to the old finger distance. For
     * example, 200 to 300 pixels at scale 0.5 gives 0.75. The stored points are updated even when
     * the zoom is rejected, so each step is relative to the last one. The gesture's starting
     * points must be set through setFirstAndSecondPoint.
     */
    public static void zoomByTwoFinger(WhiteBoard whiteBoard, int x1, int y1, int x2, int y2) {
        float newDistance = (float) distance(new Point(x1, y1), new Point(x2, y2));
        float oldDistance = (float) distance(whiteBoard.firstPoint, whiteBoard.secondPoint);
        zoom(whiteBoard, whiteBoard.scale * newDistance / oldDistance);
        setFirstAndSecondPoint(whiteBoard, x1, y1, x2, y2);
    }

    /**
     * Rejected scales leave the board unchanged. Accepted ones are applied and the offsets are
     * only clamped, not shifted toward the fingers.
     */
    private static void zoom(WhiteBoard whiteBoard, float scale) {
        if (scaleIsOverLimited(whiteBoard, scale)) {
            return;
        }

        whiteBoard.scale = scale;
        judgeOffset(whiteBoard);

        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    /**
     * Returns true to reject a scale. That happens when the board is not set up, when the content
     * would be smaller than the view on both axes, or when it would exceed the canvas's maximum
     * bitmap size. For example, a 1080x1920 view with 1920x1080 content rejects 0.5 (960x540) but
     * accepts 0.6, which is 1152 wide.
     */
    static boolean scaleIsOverLimited(WhiteBoard whiteBoard, float scale) {
        if (whiteBoard == null || whiteBoard.bitmap == null || whiteBoard.canvas == null || whiteBoard.rect == null) {
            return true;
        }

        if (whiteBoard.bitmapWidth * scale < whiteBoard.rect.width() &&
                whiteBoard.bitmapHeight * scale < whiteBoard.rect.height()) {
            return true;
        }

        if (whiteBoard.bitmapWidth * scale > whiteBoard.canvas.getMaximumBitmapWidth() ||
                whiteBoard.bitmapHeight * scale > whiteBoard.canvas.getMaximumBitmapHeight()) {
            return true;
        }

        return false;
    }

    /**
     * The deltas are subtracted, so a positive deltaX moves the content left. judgeOffset then
     * keeps it within bounds and updates the edge flags.
     */
    public static void move(WhiteBoard whiteBoard, int deltaX, int deltaY) {
        if (whiteBoard.bitmap == null || whiteBoard.rect == null) {
            return;
        }

        whiteBoard.offsetX -= deltaX;
        whiteBoard.offsetY -= deltaY;
        judgeOffset(whiteBoard);

        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    public static void pageFlipOver(WhiteBoard whiteBoard, int deltaX, int deltaY) {

        if (whiteBoard == null || whiteBoard.bitmap == null || whiteBoard.rect == null) {
            return;
        }

        // Page turns need a local user whose isMainSpeakerDone() is true and an installed model;
        // otherwise the swipe is ignored.
        BaseUser user = UserModel.getInstance().getLocalUser();
        if (user == null || !user.isMainSpeakerDone()|| null == whiteBoardModel) {
            return;
        }

        // A long swipe turns the page only while the content rests against the matching edge. The
        // next page needs deltaY greater than 300, the previous page deltaY less than -300.
        if (whiteBoard.isBitmapDragBottom) {
            if (deltaY > DEFAULT_SLIP_DISTANCE) {
                whiteBoardModel.nextPage(whiteBoard.getId());
            }
        }

        if (whiteBoard.isBitmapDragTop) {
            if (deltaY < -DEFAULT_SLIP_DISTANCE) {
                whiteBoardModel.previousPage(whiteBoard.getId());
            }
        }
    }

    /**
     * Sets absolute offsets, then clamps them the same way move does.
     */
    public static void moveTo(WhiteBoard whiteBoard, int offsetX, int offsetY) {
        if (whiteBoard.bitmap == null || whiteBoard.rect == null) {
            return;
        }

        whiteBoard.offsetX = offsetX;
        whiteBoard.offsetY = offsetY;
        judgeOffset(whiteBoard);
        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    /**
     * The board computes the scroll fraction for the next screen, and offsetY becomes minus that
     * fraction of the shown height. For example, 0.25 * 4000 * 0.5 gives offsetY -500. A
     * single-screen board skips the move but still posts a refresh.
     */
    static void scrollDownOneScreen(WhiteBoard whiteBoard) {
        if (whiteBoard == null || whiteBoard.bitmap == null) {
            return;
        }

        int currentScreen = whiteBoard.getCurrentScreen();
        Logger.debug(TGA, "currentScreen : " + currentScreen);
        whiteBoard.calcScrollPercentage(currentScreen + 1);
        int y = (int) (whiteBoard.getScrollPercentage() * whiteBoard.bitmapHeight * whiteBoard.scale);
        if (whiteBoard.getScreens() != 1) {
            moveTo(whiteBoard, whiteBoard.offsetX, -y);
        }
        handler.sendEmptyMessage(HANDLE_UPDATE_MESSAGE);
    }

    /**
     * This mirrors scrollDownOneScreen for the previous screen; moveTo clamps the result so it
     * cannot go above the top edge.
     */
    static void scrollUpOneScreen(WhiteBoard whiteBoard) {

        if (whiteBoard == null || whiteBoard.bitmap == null) {
            return;
        }

        int currentScreen = whiteBoard.getCurrentScreen();

        whiteBoard.calcScrollPercentage(currentScreen - 1);
        int y = (int) (whiteBoard.getScrollPercentage() * whiteBoard.bitmapHeight * whiteBoard.scale);
        if (whiteBoard.getScreens() != 1) {
            moveTo(whiteBoard, whiteBoard.offsetX, -y);
        }
        handler.sendEmptyMessage(HANDLE_UPDATE_MESSAGE);
    }

    /**
     * Stores the angle and swaps the logical sizes at once, but the offset and scale adjustment
     * waits for the next onDraw, which checks isDegreesChanged. A refresh is both posted through
     * the handler and requested directly.
     */
    static void rotateByAngle(WhiteBoard whiteBoard, int angle) {
        if (whiteBoard == null || whiteBoard.bitmap == null) {
            return;
        }

        whiteBoard.setDegrees(angle);
        setWbBitmapWidthHeightByDegrees(whiteBoard);
        handler.sendEmptyMessage(HANDLE_UPDATE_MESSAGE);

        if (null != whiteBoardModel) {
            whiteBoardModel.updateRect(whiteBoard.getId());
        }
    }

    /**
     * 若whiteBoard旋转90度或270度时，whiteBoard的长与宽将对调
     */
    private static void setWbBitmapWidthHeightByDegrees(WhiteBoard whiteBoard) {
        // Angles whose absolute value is a multiple of 180 keep the raw sizes, and all others swap
        // them. For example, 1920x1080 at 90 gives bitmapWidth 1080 and bitmapHeight 1920.
        if (Math.abs(whiteBoard.getDegrees()) % 180 == 0) {
            whiteBoard.bitmapWidth = whiteBoard.bitmap.getWidth();
            whiteBoard.bitmapHeight = whiteBoard.bitmap.getHeight();
        } else {
            whiteBoard.bitmapWidth = whiteBoard.bitmap.getHeight();
            whiteBoard.bitmapHeight = whiteBoard.bitmap.getWidth();
        }
    }

    /**
     * Re-applies the board's own mode; setScaleMode then posts a refresh when a bitmap exists.
     */
    static void refreshScaleMode(WhiteBoard whiteBoard) {
        if (whiteBoard == null) {
            return;
        }

        setScaleMode(whiteBoard, whiteBoard.getScaleMode());
    }

    /**
     * Any mode other than fit-width switches to fit-width, and fit-width switches to fit-page.
     */
    static void changeFitWidthAndFitPageMode(WhiteBoard whiteBoard) {

        if (whiteBoard.getScaleMode() != SCALE_TV_FIT_WIDTH) {
            setScaleMode(whiteBoard, SCALE_TV_FIT_WIDTH);
        } else {
            setScaleMode(whiteBoard, SCALE_TV_FIT_PAGE);
        }
    }

    /**
     * 用于判断白板的偏移量是否合乎规则，当判断当白板以某一内容适应可视区域时，其它内容不需要关心，只要让适应可视区域的显示的内容符合规则即可。
     */
    static void judgeOffset(WhiteBoard whiteBoard) {
        // Shown sizes are truncated to whole pixels before clamping.
        int showWidth = (int) (whiteBoard.bitmapWidth * whiteBoard.scale);
        int showHeight = (int) (whiteBoard.bitmapHeight * whiteBoard.scale);

        // This is the right-edge clamp. For example, with view 1080, shown 1500 and offsetX -500,
        // the overshoot 500 exceeds 420, so offsetX becomes -420 and the right flag is set.
        // Narrower content at offset 0 or below is moved to 0.
        if (whiteBoard.offsetX <= 0 && Math.abs(whiteBoard.offsetX) > (showWidth - whiteBoard.rect.width())) {

            whiteBoard.offsetX = whiteBoard.rect.width() > showWidth ? 0 : whiteBoard.rect.width() - showWidth;
            whiteBoard.isBitmapDragRight = true;
        } else {
            whiteBoard.isBitmapDragRight = false;
        }

        // This is the left-edge clamp. Wider content with a positive offset goes to 0, and
        // narrower content sticking out on the right is pulled back until its right edge meets the
        // view's edge.
        if (whiteBoard.offsetX >= 0 && (whiteBoard.offsetX + showWidth) > whiteBoard.rect.width()) {

            whiteBoard.offsetX = whiteBoard.rect.width() > showWidth ? whiteBoard.rect.width() - showWidth : 0;
            whiteBoard.isBitmapDragLeft = true;
        } else {
            whiteBoard.isBitmapDragLeft = false;
        }

        // This is the vertical analogue of the right-edge clamp; the bottom flag it sets lets
        // pageFlipOver turn to the next page.
        if (whiteBoard.offsetY <= 0 && Math.abs(whiteBoard.offsetY) > (showHeight - whiteBoard.rect.height())) {

            whiteBoard.offsetY = whiteBoard.rect.height() > showHeight ? 0 : whiteBoard.rect.height() - showHeight;
            whiteBoard.isBitmapDragBottom = true;
        } else {
            whiteBoard.isBitmapDragBottom = false;
        }

        // This is the vertical analogue of the left-edge clamp; the top flag it sets lets
        // pageFlipOver turn to the previous page.
        if (whiteBoard.offsetY >= 0 && (whiteBoard.offsetY + showHeight) > whiteBoard.rect.height()) {

            whiteBoard.offsetY = whiteBoard.rect.height() > showHeight ? whiteBoard.rect.height() - showHeight : 0;
            whiteBoard.isBitmapDragTop = true;
        } else {
            whiteBoard.isBitmapDragTop = false;
        }
    }


    /**
     * This is the Euclidean distance; the differences are squared in int arithmetic before the
     * square root.
     */
    private static double distance(Point point1, Point point2) {
        return Math.sqrt((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y));
    }

    /**
     * Mutates the board's existing Point objects, which therefore must not be null. Calling it at
     * the start of a two-finger gesture gives zoomByTwoFinger its baseline.
     */
    public static void setFirstAndSecondPoint(WhiteBoard whiteBoard, int x1, int y1, int x2, int y2) {
        whiteBoard.firstPoint.set(x1, y1);
        whiteBoard.secondPoint.set(x2, y2);
    }

    /**
     * The parameters are in left, top, right, bottom order even though they are assigned in a
     * different order.
     */
    static void setDragDirection(WhiteBoard whiteBoard, boolean bitmapDragLeft, boolean bitmapDragTop, boolean bitmapDragRight, boolean bitmapDragBottom) {
        whiteBoard.isBitmapDragBottom = bitmapDragBottom;
        whiteBoard.isBitmapDragTop = bitmapDragTop;
        whiteBoard.isBitmapDragLeft = bitmapDragLeft;
        whiteBoard.isBitmapDragRight = bitmapDragRight;
    }

    /**
     * Replaces the background of the first page whose pageIndex matches. The bitmap is unchanged
     * until redrawBitmap runs.
     */
    protected static void setPageBackground(WhiteBoard whiteBoard, int pageIndex, WBGraphics.WBPictureGraphics wbPictureGraphics) {
        for (WbData.WBPageData wbPageData : whiteBoard.pwbData.document.pageVector) {
            if (wbPageData.pageIndex == pageIndex) {
                wbPageData.bg = wbPictureGraphics;
                break;
            }
        }
    }


    /**
     * 把某个白板的内容作为图片保存到本地
     */
    public static boolean saveWBToLocal(WhiteBoard whiteBoard) {
        // Requires a non-empty title and an id with at least four characters. For example, id
        // 123456 gives "3456".
        if (whiteBoard == null) {
            return false;
        }

        String wbTitle = whiteBoard.getTitle();
        if (wbTitle == null || wbTitle.length() < 1) {
            return false;
        }

        String wbID = String.valueOf(whiteBoard.getId());
        if (wbID.length() < 4) {
            return false;
        }

        String shortID = wbID.substring(wbID.length() - 4, wbID.length());
        String pageNum;
        // Electronic whiteboards take the last character of the title as the page number; others
        // use the current page number.
        if (isElectronicWb(whiteBoard)) {
            pageNum = wbTitle.substring(wbTitle.length() - 1, wbTitle.length());
        } else {
            pageNum = String.valueOf(whiteBoard.getCurrentPage());
        }

        // The file lands in the pictures directory as wb_, then the date, an underscore, the short
        // id and the page number in parentheses, with a .jpg extension.
        String fileName = SDUtils.getPicturesDir() + File.separator
                + "wb_" + DateUtils.getCurrentDate() + "_" + shortID + "("
                + pageNum + ").jpg";

        return BitmapUtils.saveBmpAndRefresh(BaseApplication.getContext(), whiteBoard.bitmap, fileName);
    }

    /**
     * 判断该白板是否为电子白板
     */
    public static boolean isElectronicWb(WhiteBoard whiteBoard) {
        // A board counts as electronic only when its document exists and has neither a file name
        // nor an extension name.
        if (whiteBoard == null || whiteBoard.getPwbData() == null) {
            return false;
        }
        WbData.WbDocData document = whiteBoard.getPwbData().document;
        if (document == null || document.fileName != null || document.filextName != null) {
            return false;
        }

        return true;
    }

    /**
     * Re-bases the stored points on one page when its background image's sampled width differs
     * from the page width. Points are first restored to page space and then divided by the new
     * page-to-bitmap ratio. Unsupported formats, missing pages and non-positive page sizes leave
     * everything unchanged.
     */
    protected static void resetPointInPage(WhiteBoard whiteBoard, long pageIndex,
                                           WBGraphics.WBPictureGraphics wbPictureGraphics) {
        WbData.WBPageData destWbPage = null;
        for (WbData.WBPageData wbPageData : whiteBoard.pwbData.document.pageVector) {
            if (wbPageData.pageIndex == pageIndex) {
                destWbPage = wbPageData;
                break;
            }
        }

        if (destWbPage != null) {

            if (FileShareUtils.isSupportFormatByFileName(wbPictureGraphics.fileName)) {
                if (destWbPage.pageSize.cx > 0 && destWbPage.pageSize.cy > 0) {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding only the bounds fills outWidth and outHeight without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;

                    StringBuilder builder = new StringBuilder();
                    builder.append(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH);
                    builder.append(FileShareUtils.changeFileGuidForPath(wbPictureGraphics.fileGuid));
                    builder.append("/");
                    builder.append(wbPictureGraphics.fileName);

                    BitmapFactory.decodeFile(builder.toString(), options);

                    // When the image already matches the page width, or it can't be decoded, the
                    // points are left in bitmap space and nothing is rescaled.
                    if (options.outWidth <= 0 || options.outWidth == destWbPage.pageSize.cx) {
                        return;
                    }

                    // The points are restored to page space only when the current ratio is above
                    // 1.
                    if (whiteBoard.inSampleSize > 1) {
                        for (WBGraphics.WBGraphicsObj wbGraphicsObj : destWbPage.graphicsobjList) {
                            if (wbGraphicsObj instanceof WBGraphics.WBPointGraphics) {
                                WBGraphics.WBPointGraphics wbPointGraphics = (WBGraphics.WBPointGraphics) wbGraphicsObj;
                                if (wbPointGraphics.point == null) {
                                    continue;
                                }
                                for (Point point : wbPointGraphics.point) {
                                    point.x = (int) (point.x * whiteBoard.inSampleSize);
                                    point.y = (int) (point.y * whiteBoard.inSampleSize);
                                }
                            }
                        }
                    }

                    int inSampleSize;
                    if (decodeMode == DECODE_MEMORY) {
                        inSampleSize = FileShareUtils.calculateSampleForMemory(options.outWidth, options.outHeight);
                    } else {
                        inSampleSize = FileShareUtils.calculateSampleForScreen(options.outWidth, options.outHeight);
                    }

                    // For example, an image 3840 wide sampled by 2 gives 1920. With a page 1920
                    // wide, the ratio is then 1.0; an image 960 wide sampled by 1 gives 2.0, which
                    // halves every point.
                    int bitmapWidth = options.outWidth / inSampleSize;

                    whiteBoard.inSampleSize = (double) destWbPage.pageSize.cx / bitmapWidth;

                    if (destWbPage.graphicsobjList != null && destWbPage.graphicsobjList.length > 0) {
                        for (WBGraphics.WBGraphicsObj wbGraphicsObj : destWbPage.graphicsobjList) {
                            if (wbGraphicsObj instanceof WBGraphics.WBPointGraphics) {
                                WBGraphics.WBPointGraphics wbPointGraphics = (WBGraphics.WBPointGraphics) wbGraphicsObj;
                                if (wbPointGraphics.point == null) {
                                    continue;
                                }
                                for (Point point : wbPointGraphics.point) {
                                    point.x = (int) (point.x / whiteBoard.inSampleSize);
                                    point.y = (int) (point.y / whiteBoard.inSampleSize);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the model reference is cleared. The modes keep their values, and later calls skip model
     * notifications until setWhiteBoardModel runs again.
     */
    protected static void releaseObj() {
        whiteBoardModel = null;
    }
}
