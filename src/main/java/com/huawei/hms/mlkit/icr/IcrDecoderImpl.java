/*
 * Serves ID card recognition requests as a binder stub through one shared instance, passing each
 * request to the shared IcrService. initial must run first: it unwraps the caller's Context,
 * builds the NV21 converter, starts the analytics timer and loads the engine. detect checks its
 * arguments, opens an analytics log entry and gets a bitmap from the frame. It then returns the
 * parsed result and closes the log entry. destroy reports and cancels the timer, then unloads the
 * engine.
 */
package com.huawei.hms.mlkit.icr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.base.SmartLog;
import com.huawei.hms.ml.common.card.icr.IRemoteIcrDecoderDelegate;
import com.huawei.hms.ml.common.card.icr.IcrDetectorFrameParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorParcel;
import com.huawei.hms.ml.common.utils.NV21ToBitmapConverter;
import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;

public class IcrDecoderImpl extends IRemoteIcrDecoderDelegate.Stub {
    private static final String TAG = "IcrDecoderImpl";

    /**
     * Set by initial and passed to analytics logging in detect; null until initial has run.
     */
    private Context context = null;

    /**
     * Created in initial from the context; detect needs it whenever a frame arrives without a
     * bitmap.
     */
    private NV21ToBitmapConverter converter;

    private IcrDecoderImpl() {
    }

    /**
     * The holder class creates the instance on first call, so all callers share one decoder.
     */
    public static IcrDecoderImpl getInstance() {
        return IcrDecoderImpl.DecoderHolder.INSTANCE;
    }

    @Override
    public int initial(IObjectWrapper objectWrapper, IcrDetectorOptionsParcel options)
            throws RemoteException {
        HianalyticsLogProvider.getInstance().initTimer("MLKitICR");

        context = (Context) ObjectWrapper.unwrap(objectWrapper);
        converter = new NV21ToBitmapConverter(context);

        return IcrService.getInstance().initialize(context);
    }

    @Override
    public IcrDetectorParcel detect(Bundle bundle, IcrDetectorFrameParcel frame, IcrDetectorOptionsParcel options)
            throws RemoteException {
        if (bundle == null) {
            throw new RemoteException("Argument:bundle must be mandatory");
        }
        if (frame == null) {
            throw new RemoteException("Argument:frame must be mandatory");
        }

        HianalyticsLogProvider provider = HianalyticsLogProvider.getInstance();

        // The API name embeds the country code, so "CN" gives MLKitCNICR.
        HianalyticsLog log = provider.logBegin(context, bundle).setModuleName("MLKitICR")
                .setApiName("MLKit" + options.countryCode + "ICR")
                .setApkVersion("1.0.3.315");

        long startTime = System.currentTimeMillis();
        IcrDetectorParcel parcel;

        // A supplied bitmap is recognized as is with compress false. Otherwise the NV21 bytes are
        // decoded and rotated, cropped, and sent with compress true.
        if (frame.bitmap != null) {
            parcel = IcrService.getInstance().recognize(frame.bitmap, options, false);
        } else {
            Bitmap input = converter.convert(frame.bytes, frame.width, frame.height, frame.width, frame.height,
                    convertRotation(frame.rotation));

            // Crops to frame.rect, so left 10 and right 110 give width 100. The rect must lie
            // inside the converted bitmap or createBitmap throws.
            Bitmap bitmap = Bitmap.createBitmap(input, frame.rect.left, frame.rect.top,
                    frame.rect.right - frame.rect.left, frame.rect.bottom - frame.rect.top);

            parcel = IcrService.getInstance().recognize(bitmap, options, true);
        }
        SmartLog.i(TAG, "native detect Time: " + (System.currentTimeMillis() - startTime));
        provider.logEnd(log);
        return parcel;
    }

    @Override
    public int destroy() throws RemoteException {
        HianalyticsLogProvider.getInstance().reportAndCancelTimer("MLKitICR");
        return IcrService.getInstance().unload();
    }

    /**
     * Maps rotation indices 0 to 3 to degrees, so 2 becomes 180. Any other value, such as 90, is
     * returned unchanged.
     */
    private static int convertRotation(int rotation) {
        switch (rotation) {
            case 0:
                rotation = 0;
                break;
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
                break;
            default:
                break;
        }
        return rotation;
    }

    /**
     * The JVM initializes this holder on first access, so exactly one decoder is ever constructed.
     */
    private static final class DecoderHolder {
        private static final IcrDecoderImpl INSTANCE = new IcrDecoderImpl();
    }
}
