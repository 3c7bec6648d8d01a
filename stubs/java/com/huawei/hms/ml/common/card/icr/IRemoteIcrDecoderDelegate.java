// Stands in for Huawei's com.huawei.hms.ml.common.card.icr.IRemoteIcrDecoderDelegate (ML Kit's
// AIDL interface of the on-device ID-card decoder module); in-process only.
package com.huawei.hms.ml.common.card.icr;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface IRemoteIcrDecoderDelegate extends IInterface {
    int initial(IObjectWrapper context, IcrDetectorOptionsParcel options) throws RemoteException;

    IcrDetectorParcel detect(Bundle bundle, IcrDetectorFrameParcel frame, IcrDetectorOptionsParcel options)
            throws RemoteException;

    int destroy() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteIcrDecoderDelegate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
