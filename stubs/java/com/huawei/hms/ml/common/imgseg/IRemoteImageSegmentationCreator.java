// Stands in for Huawei's com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationCreator (ML Kit's AIDL creator of a dynamic
// module's delegate); in-process only: asInterface accepts a binder that implements it.
package com.huawei.hms.ml.common.imgseg;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteImageSegmentationCreator extends IInterface {
    IInterface newRemoteImageSegmentationDecoderDelegate() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteImageSegmentationCreator {
        /**
         * Any other binder gives null in this stub, where an AIDL Stub wraps it in a proxy.
         */
        public static IRemoteImageSegmentationCreator asInterface(IBinder binder) {
            return binder instanceof IRemoteImageSegmentationCreator ? (IRemoteImageSegmentationCreator) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
