// Stands in for Huawei's com.huawei.hms.mlsdk.common.MLFrame (ML Kit): an image handed to an
// analyzer, either a bitmap or an NV21 byte buffer with its size and an optional rect.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.nio.ByteBuffer;

/**
 * Holds a bitmap or a Creator buffer; only the buffer path sets width and height.
 */
public class MLFrame {
    private Bitmap bitmap;
    private ByteBuffer buffer;
    private int width;
    private int height;
    private Property.Ext ext;

    public static MLFrame fromBitmap(Bitmap bitmap) {
        MLFrame frame = new MLFrame();
        frame.bitmap = bitmap;
        return frame;
    }

    public Bitmap getPreviewBitmap() {
        return bitmap;
    }

    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Property.Ext getFramePropertyExt() {
        return ext;
    }

    public static class Creator {
        private final MLFrame frame = new MLFrame();

        /**
         * The format argument is ignored here, while ML Kit takes it as the buffer's image format.
         */
        public Creator writeByteBufferData(ByteBuffer buffer, int width, int height, int format) {
            frame.buffer = buffer;
            frame.width = width;
            frame.height = height;
            return this;
        }

        public Creator setFramePropertyExt(Property.Ext ext) {
            frame.ext = ext;
            return this;
        }

        public MLFrame create() {
            return frame;
        }
    }

    public static class Property {
        public static class Ext {
            private Rect rect;

            public Rect getRect() {
                return rect;
            }

            public static class Creator {
                private final Ext ext = new Ext();

                public Creator setRect(Rect rect) {
                    ext.rect = rect;
                    return this;
                }

                public Ext build() {
                    return ext;
                }
            }
        }
    }
}
