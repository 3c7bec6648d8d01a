// Stands in for Huawei's com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer (ML Kit on-device ID-card
// analyzer). It reaches the on-device decoder module the way the SDK does, by its class name
// (com.huawei.hms.mlkit.icr.IcrDecoderImpl), initialises it once with the app context and hands it
// each frame. No decoder, a RemoteException or no reading fails the task.
package com.huawei.hms.mlsdk.card.icr;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.card.icr.IRemoteIcrDecoderDelegate;
import com.huawei.hms.ml.common.card.icr.IcrDetectorFrameParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorParcel;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLIcrAnalyzer {
    private static final String DECODER_CLASS = "com.huawei.hms.mlkit.icr.IcrDecoderImpl";
    private final MLIcrAnalyzerSetting setting;
    private IRemoteIcrDecoderDelegate decoder;

    public MLIcrAnalyzer(MLIcrAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLIdCard> asyncAnalyseFrame(MLFrame frame) {
        return Task.call(() -> analyse(frame));
    }

    private synchronized MLIdCard analyse(MLFrame frame) throws Exception {
        IcrDetectorOptionsParcel options = new IcrDetectorOptionsParcel();
        options.countryCode = "CN";
        options.sideType = setting.getSideType();
        if (decoder == null) {
            IRemoteIcrDecoderDelegate found = (IRemoteIcrDecoderDelegate)
                    Class.forName(DECODER_CLASS).getMethod("getInstance").invoke(null);
            found.initial(ObjectWrapper.wrap(appContext()), options);
            decoder = found;
        }
        IcrDetectorFrameParcel parcel = new IcrDetectorFrameParcel();
        parcel.bitmap = frame.getPreviewBitmap();
        if (frame.getByteBuffer() != null) {
            parcel.bytes = frame.getByteBuffer().array();
        }
        parcel.width = frame.getWidth();
        parcel.height = frame.getHeight();
        if (frame.getFramePropertyExt() != null) {
            parcel.rect = frame.getFramePropertyExt().getRect();
        }
        IcrDetectorParcel result = decoder.detect(new Bundle(), parcel, options);
        if (result == null) {
            throw new IOException("the ID-card decoder gave no result");
        }
        return new MLIdCard(result);
    }

    /** The SDK finds the app context itself; the application of this process stands for it. */
    private static Context appContext() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    public synchronized void stop() throws IOException {
        if (decoder != null) {
            try {
                decoder.destroy();
            } catch (RemoteException e) {
                throw new IOException(e.getMessage(), e);
            } finally {
                decoder = null;
            }
        }
    }
}
