// Stands in for Huawei's com.huawei.hms.ml.common.face.IRemoteFaceCreator (ML Kit's AIDL creator of a dynamic
// module's delegate); in-process only: asInterface accepts a binder that implements it.
package com.huawei.hms.ml.common.face;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteFaceCreator extends IInterface {
    IInterface newRemoteFaceDetectorDelegate() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteFaceCreator {
        /**
         * Any other binder gives null in this stub, where an AIDL Stub wraps it in a proxy.
         */
        public static IRemoteFaceCreator asInterface(IBinder binder) {
            return binder instanceof IRemoteFaceCreator ? (IRemoteFaceCreator) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
