// Stands in for Huawei's com.huawei.hms.ml.common.card.bcr.IRemoteBcrCreator (ML Kit's AIDL creator of a dynamic
// module's delegate); in-process only: asInterface accepts a binder that implements it.
package com.huawei.hms.ml.common.card.bcr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteBcrCreator extends IInterface {
    IInterface newRemoteBcrDecoderDelegate() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteBcrCreator {
        /**
         * Any other binder gives null in this stub, where an AIDL Stub wraps it in a proxy.
         */
        public static IRemoteBcrCreator asInterface(IBinder binder) {
            return binder instanceof IRemoteBcrCreator ? (IRemoteBcrCreator) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
