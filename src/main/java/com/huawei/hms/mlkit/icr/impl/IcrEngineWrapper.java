/*
 * Adapts service calls to the native delegate. load loads the library and turns a failure into
 * RemoteException. detect converts the options into a scene number and a side flag. unload turns a
 * nonzero native code into RemoteException.
 */
package com.huawei.hms.mlkit.icr.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;

public class IcrEngineWrapper {
    private IcrEngineDelegate engine = null;

    public void load(Context context) throws RemoteException {
        engine = new IcrEngineDelegate();
        boolean res = engine.loadNativeLibrary(context);
        if (!res) {
            throw new RemoteException("Load so failed.");
        }
    }

    public RecognitionResult detect(Bitmap bitmap, IcrDetectorOptionsParcel options, boolean compress) {
        if (bitmap == null) {
            return new RecognitionResult();
        }
        // Without options, scene is 1 and the side is front; only the exact string FRONT selects
        // front, and any other value selects back.
        int scene = 1;
        boolean isFront = true;
        if (options != null) {
            scene = CountryCodeMapper.mapCountryCode(options.countryCode);
            isFront = "FRONT".equals(options.sideType);
        }

        return engine.recognize(bitmap, scene, isFront, compress);
    }

    public boolean unload() throws RemoteException {
        // Nonzero includes -1 when the models were never loaded, so unloading before any
        // recognition throws.
        int i = engine.unloadModel();
        if (i != 0) {
            throw new RemoteException("Unload icr Model failed.");
        }
        return true;
    }
}
