/*
 * Singleton initializer that gives AbstractInitializer a module name and creator class, and turns
 * the creator binder into a segmentation decoder delegate. Synchronizing getDynamicDelegate on the
 * singleton keeps concurrent callers from building two delegates.
 */
package com.huawei.hms.mlsdk.init.imgseg;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationCreator;
import com.huawei.hms.mlsdk.init.AbstractInitializer;

/**
 * Image segmentation initializer
 *
 */
public class ImageSegmentationInitializer extends AbstractInitializer {

    private static final String TAG = "a";

    private static final class InstanceHolder {
        /**
         * Created when getInstance first touches InstanceHolder; this field is not final, so
         * reassignment is possible within the package.
         */
        static ImageSegmentationInitializer INSTANCE = new ImageSegmentationInitializer();
    }

    private ImageSegmentationInitializer() {

    }

    public static ImageSegmentationInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        return super.getDynamicDelegate();
    }

    @Override
    protected IInterface createDelegate(IBinder iBinder) throws Exception {
        return IRemoteImageSegmentationCreator.Stub.asInterface(iBinder).newRemoteImageSegmentationDecoderDelegate();
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_imgseg";
    }

    @Override
    protected String getCreatorClassName() {
        return "com.huawei.hms.mlkit.imgseg.Creator";
    }

    @Override
    public void reset() {

    }
}
