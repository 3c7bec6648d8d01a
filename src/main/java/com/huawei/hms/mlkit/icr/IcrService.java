/*
 * Owns the recognition engine for the process and turns its raw string arrays into result parcels.
 * initialize loads the native library once, and recognize works only between initialize and
 * unload. parseResult uses the array length to tell a front result from a back result. The last
 * element of each array is a status code.
 */
package com.huawei.hms.mlkit.icr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.huawei.hms.ml.common.base.SmartLog;
import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;
import com.huawei.hms.ml.common.card.icr.IcrDetectorParcel;
import com.huawei.hms.mlkit.icr.impl.IcrEngineWrapper;
import com.huawei.hms.mlkit.icr.impl.RecognitionResult;

public class IcrService {
    /**
     * True only after a load finished without an exception; it goes false again as soon as unload
     * starts.
     */
    private boolean initialized = false;

    private IcrEngineWrapper engine;

    private IcrService() {
    }

    public static IcrService getInstance() {
        return IcrService.ServiceHolder.INSTANCE;
    }

    /**
     * Later calls return 0 without reloading. If engine.load throws, initialized stays false, so a
     * later call retries with a fresh wrapper.
     */
    public int initialize(Context context) throws RemoteException {
        if (!initialized) {
            engine = new IcrEngineWrapper();
            engine.load(context);
            initialized = true;
        }
        return 0;
    }

    public int unload() throws RemoteException {
        int code = 0;
        if (initialized) {
            initialized = false;
            // engine.unload throws RemoteException on a nonzero native code, and that exception
            // reaches the caller.
            if (!engine.unload()) {
                code = -1;
            }
        }
        return code;
    }

    public IcrDetectorParcel recognize(Bitmap bitmap, IcrDetectorOptionsParcel options, boolean compress) {
        // Returns null before initialize or after unload.
        return initialized ? parseResult(engine.detect(bitmap, options, compress), options) : null;
    }

    private void fillFrontFields(IcrDetectorParcel icrDetectorParcel, RecognitionResult result, IcrDetectorOptionsParcel options) {
        // Front arrays hold six text fields in this fixed order, followed by the status at index
        // 6.
        icrDetectorParcel.name = result.texts[0];
        icrDetectorParcel.sex = result.texts[1];
        icrDetectorParcel.nation = result.texts[2];
        icrDetectorParcel.birthday = result.texts[3];
        icrDetectorParcel.address = result.texts[4];
        icrDetectorParcel.idNum = result.texts[5];
        try {
            // If the status is not a number, retCode keeps whatever value the new parcel started
            // with.
            icrDetectorParcel.retCode = Integer.parseInt(result.texts[6]);
        } catch (NumberFormatException e) {
            SmartLog.e("NativeDecode", "Error===>" + e.getMessage());
        }
        // sideType is set only on success: 1 for front here, 2 for back in fillBackFields.
        if (icrDetectorParcel.retCode == 0) {
            icrDetectorParcel.sideType = 1;
        }
        icrDetectorParcel.cardBitmap = result.bitmap;
    }

    private void fillBackFields(IcrDetectorParcel icrDetectorParcel, RecognitionResult result, IcrDetectorOptionsParcel options) {
        icrDetectorParcel.authority = result.texts[0];
        icrDetectorParcel.validDate = result.texts[1];
        try {
            icrDetectorParcel.retCode = Integer.parseInt(result.texts[2]);
        } catch (NumberFormatException e) {
            SmartLog.e("NativeDecode", "Error===>" + e.getMessage());
        }
        if (icrDetectorParcel.retCode == 0) {
            icrDetectorParcel.sideType = 2;
        }
        icrDetectorParcel.cardBitmap = result.bitmap;
    }

    private IcrDetectorParcel parseResult(RecognitionResult result, IcrDetectorOptionsParcel options) {
        IcrDetectorParcel icrDetectorParcel = new IcrDetectorParcel();
        // A length of 7 means front and 3 means back. A null array or any other length yields an
        // empty parcel.
        if (result.texts != null && result.texts.length == 7) {
            fillFrontFields(icrDetectorParcel, result, options);
        } else if (result.texts != null && result.texts.length == 3) {
            fillBackFields(icrDetectorParcel, result, options);
        }
        return icrDetectorParcel;
    }

    private static final class ServiceHolder {
        private static IcrService INSTANCE = new IcrService();
    }
}
