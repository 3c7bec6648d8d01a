// Stands in for Huawei's com.huawei.hms.ml.common.card.icr.IcrDetectorFrameParcel (ML Kit): a
// frame as a bitmap, or as NV21 bytes with size, rotation and the card's rect.
package com.huawei.hms.ml.common.card.icr;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class IcrDetectorFrameParcel {
    public Bitmap bitmap;
    public byte[] bytes;
    public int width;
    public int height;
    public int rotation;
    public Rect rect;
}
