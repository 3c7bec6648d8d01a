/*
 * Renders whiteboard graphics objects onto a caller-supplied mutable bitmap, wrapping it in a
 * fresh Canvas on each call. Line-like objects go through drawLine with a paint from strokePaint.
 * Rectangles, rounded rectangles and ellipses share drawPlane, which takes the bounding box of the
 * object's points and hands fill and frame paints to a small drawing lambda. Colours arrive in the
 * meeting core's 0x00BBGGRR form and are turned into opaque Android colours by ColorUtils. The
 * remaining helpers convert a bitmap to an NV21 frame, read and apply EXIF rotation, and write
 * JPEG files.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;

import com.drabefen.nativeapi.adaptor.WBGraphics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws whiteboard objects onto the page bitmap, converts camera images, and saves bitmaps.
 */
public class BitmapUtils {

    /**
     * Shared stroke paint: the colour comes from the core value, and the width is at least 1 so a
     * zero width still draws. Round caps and joins smooth polyline corners and ends.
     */
    private static Paint strokePaint(WBGraphics.WBPointGraphics graphics) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtils.cppColorToJavaColor((int) graphics.pointColor));
        paint.setStrokeWidth(Math.max(1, graphics.pointWidth));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    /**
     * Needs at least one point, because points[0] seeds the box; callers check this. Seeding from
     * a real point instead of an empty RectF keeps (0,0) out of the union. For example, (10,20)
     * and (50,5) give left 10, top 5, right 50 and bottom 20.
     */
    private static RectF bounds(Point[] points) {
        RectF rect = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
        for (Point point : points) {
            rect.union(point.x, point.y);
        }
        return rect;
    }

    /** Fills the shape with the brush first when its fill mode uses the brush, then frames it. */
    private static void drawPlane(Bitmap bitmap, WBGraphics.WBPlaneGraphics graphics, PlaneDrawer drawer) {
        if (graphics.point == null || graphics.point.length == 0) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        RectF rect = bounds(graphics.point);
        // Fill mode FRAME skips the fill and BRUSH skips the frame; any other mode gets both, with
        // the fill first so the frame is painted over its edge.
        if (graphics.fillMode != WBGraphics.WBFillMode.WB_FILLMODE_FRAME.getValue()) {
            Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
            brush.setColor(ColorUtils.cppColorToJavaColor((int) graphics.brushColor));
            brush.setStyle(Paint.Style.FILL);
            drawer.draw(canvas, rect, brush);
        }
        if (graphics.fillMode != WBGraphics.WBFillMode.WB_FILLMODE_BRUSH.getValue()) {
            drawer.draw(canvas, rect, strokePaint(graphics));
        }
    }

    private interface PlaneDrawer {
        void draw(Canvas canvas, RectF rect, Paint paint);
    }

    public static void drawLine(Bitmap bitmap, WBGraphics.WBLineGraphics graphics) {
        // Alpha 255 draws the line fully opaque.
        drawLine(bitmap, graphics, 255);
    }

    public static void drawLine(Bitmap bitmap, WBGraphics.WBLineGraphics graphics, int alpha) {
        if (graphics.point == null || graphics.point.length == 0) {
            return;
        }
        Paint paint = strokePaint(graphics);
        // Alpha is set after the colour because setColor also replaces the alpha.
        paint.setAlpha(alpha);
        Path path = new Path();
        // The path starts at the first point and joins each following point with a straight
        // segment, in the order the object stores them.
        path.moveTo(graphics.point[0].x, graphics.point[0].y);
        for (int i = 1; i < graphics.point.length; i++) {
            path.lineTo(graphics.point[i].x, graphics.point[i].y);
        }
        new Canvas(bitmap).drawPath(path, paint);
    }

    public static void drawArrow(Bitmap bitmap, WBGraphics.WBArrowGraphics graphics) {
        // An arrow needs two points. The head follows the direction from the first point to the
        // last, and any points in between are ignored for it.
        if (graphics.point == null || graphics.point.length < 2) {
            return;
        }
        drawLine(bitmap, graphics);
        Point from = graphics.point[0];
        Point to = graphics.point[graphics.point.length - 1];
        double angle = Math.atan2(to.y - from.y, to.x - from.x);
        // Head length grows with the line width but is at least 10: width 2 gives 10, width 5
        // gives 20.
        float head = Math.max(10, graphics.pointWidth * 4);
        Path path = new Path();
        // The two wing ends lie head units back from the tip, 30 degrees (PI/6) to either side of
        // the line's direction. The path runs wing, tip, wing, so one stroke draws the V.
        path.moveTo((float) (to.x - head * Math.cos(angle - Math.PI / 6)), (float) (to.y - head * Math.sin(angle - Math.PI / 6)));
        path.lineTo(to.x, to.y);
        path.lineTo((float) (to.x - head * Math.cos(angle + Math.PI / 6)), (float) (to.y - head * Math.sin(angle + Math.PI / 6)));
        new Canvas(bitmap).drawPath(path, strokePaint(graphics));
    }

    public static void drawRect(Bitmap bitmap, WBGraphics.WBRectGraphics graphics) {
        drawPlane(bitmap, graphics, (canvas, rect, paint) -> canvas.drawRect(rect, paint));
    }

    public static void drawRoundRect(Bitmap bitmap, WBGraphics.WBRoundRectGraphics graphics) {
        drawPlane(bitmap, graphics, (canvas, rect, paint) -> {
            // The corner radius is an eighth of the shorter side, so an 80 by 40 box gets radius
            // 5.
            float radius = Math.min(rect.width(), rect.height()) / 8;
            canvas.drawRoundRect(rect, radius, radius, paint);
        });
    }

    public static void drawEllipse(Bitmap bitmap, WBGraphics.WBEllipseGraphics graphics) {
        drawPlane(bitmap, graphics, (canvas, rect, paint) -> canvas.drawOval(rect, paint));
    }

    public static void drawText(Bitmap bitmap, WBGraphics.WBTextGraphics graphics) {
        if (graphics.point == null || graphics.point.length == 0 || graphics.text == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtils.cppColorToJavaColor((int) graphics.textColor));
        // Text size is the absolute font height, or 24 when there is no font or its height is 0.
        paint.setTextSize(graphics.textFont != null && graphics.textFont.height != 0 ? Math.abs(graphics.textFont.height) : 24);
        Canvas canvas = new Canvas(bitmap);
        // ascent() is negative, so subtracting it puts the first baseline below point[0], which
        // makes that point the top of the text. Each further line drops by the font spacing.
        float y = graphics.point[0].y - paint.ascent();
        for (String line : graphics.text.split("\n")) {
            canvas.drawText(line, graphics.point[0].x, y, paint);
            y += paint.getFontSpacing();
        }
    }

    /** Draws the picture file (fileName) into the object's rectangle. */
    public static void drawPicture(Bitmap bitmap, WBGraphics.WBPictureGraphics graphics) {
        if (graphics.point == null || graphics.point.length == 0 || graphics.fileName == null) {
            return;
        }
        Bitmap picture = BitmapFactory.decodeFile(graphics.fileName);
        if (picture == null) {
            return;
        }
        RectF rect = bounds(graphics.point);
        // A box narrower or shorter than 1, such as one from a single point, falls back to the
        // picture's own size, anchored at the box's top-left.
        if (rect.width() < 1 || rect.height() < 1) {
            rect.right = rect.left + picture.getWidth();
            rect.bottom = rect.top + picture.getHeight();
        }
        new Canvas(bitmap).drawBitmap(picture, null, rect, null);
        // The decoded picture is only needed for this draw, so its pixel memory is released right
        // away.
        picture.recycle();
    }

    public static Bitmap scaleImg(Bitmap bitmap, int width, int height) {
        // Filtering is on, so scaling smooths pixels instead of picking the nearest one.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap as an NV21 frame of width x height. */
    public static byte[] bitmapToNV21(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        // The bitmap must be at least width by height, otherwise getPixels throws.
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // NV21 layout: a full-size Y plane, then one interleaved V/U pair per 2x2 block. So 4x2
        // pixels take 8 Y bytes and then 4 VU bytes, 12 in all.
        byte[] yuv = new byte[width * height * 3 / 2];
        int yIndex = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[j * width + i];
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                // Integer BT.601 studio-range conversion; each result is clamped to 0..255 before
                // the byte cast so values outside that range do not wrap.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) Math.max(0, Math.min(255, y));
                // Chroma is taken only from the top-left pixel of each 2x2 block (even row and
                // even column), and the length check keeps the writes inside the array.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    // V is written before U, which is the order NV21 uses.
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }

    /** The rotation the photo's EXIF data asks for, in degrees. */
    public static int getBitmapDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; mirrored or transposed orientations
            // and an unreadable file give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotatingBitmap(int degrees, Bitmap bitmap) {
        if (degrees == 0 || bitmap == null) {
            // With no rotation or no bitmap, the same object comes back. Otherwise a new bitmap is
            // returned, and the input is left for the caller to release.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean saveBmpToPath(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent folders are created first; if that fails, there is nowhere to write.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always JPEG at quality 90, whatever the path's extension. Try-with-resources closes
            // the stream, and a write error returns false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the bitmap as JPEG and lets the gallery know. */
    public static boolean saveBmpAndRefresh(Context context, Bitmap bitmap, String path) {
        if (!saveBmpToPath(bitmap, path)) {
            return false;
        }
        // The scan is only requested after a successful save, never for a file that failed to
        // write.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return true;
    }
}
