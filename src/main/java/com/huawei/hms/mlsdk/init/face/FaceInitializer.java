/*
 * Singleton initializer that gives AbstractInitializer a module name and creator class, and turns
 * the creator binder into a face detector delegate. Synchronizing getDynamicDelegate on the
 * singleton keeps concurrent callers from building two delegates.
 */
package com.huawei.hms.mlsdk.init.face;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.face.IRemoteFaceCreator;
import com.huawei.hms.mlsdk.init.AbstractInitializer;

public class FaceInitializer extends AbstractInitializer {

  private static final String TAG = "a";

  private static final class InstanceHolder {
    static final FaceInitializer INSTANCE = new FaceInitializer();
  }

  private FaceInitializer() {
  }

  public static FaceInitializer getInstance() {
    return FaceInitializer.InstanceHolder.INSTANCE;
  }

  @Override
  public synchronized IInterface getDynamicDelegate() {
    return super.getDynamicDelegate();
  }

  @Override
  protected IInterface createDelegate(IBinder iBinder) throws Exception {
    return IRemoteFaceCreator.Stub.asInterface(iBinder).newRemoteFaceDetectorDelegate();
  }

  @Override
  protected String getModuleName() {
    return "huawei_module_mlkit_face";
  }

  @Override
  public String getCreatorClassName() {
    return "com.huawei.hms.mlkit.face.FaceCreator";
  }

  @Override
  public void reset() {
  }
}
