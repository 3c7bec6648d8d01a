// Stands in for Huawei's com.huawei.hms.ml.common.label.IRemoteLabelCreator (ML Kit's AIDL creator of a dynamic
// module's delegate); in-process only: asInterface accepts a binder that implements it.
package com.huawei.hms.ml.common.label;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteLabelCreator extends IInterface {
    IInterface newRemoteImageLabelerDelegate() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteLabelCreator {
        /**
         * Any other binder gives null in this stub, where an AIDL Stub wraps it in a proxy.
         */
        public static IRemoteLabelCreator asInterface(IBinder binder) {
            return binder instanceof IRemoteLabelCreator ? (IRemoteLabelCreator) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
