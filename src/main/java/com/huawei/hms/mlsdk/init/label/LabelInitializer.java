/*
 * Singleton initializer that gives AbstractInitializer a module name and creator class, and turns
 * the creator binder into an image labeler delegate. Synchronizing getDynamicDelegate on the
 * singleton keeps concurrent callers from building two delegates.
 */
package com.huawei.hms.mlsdk.init.label;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.label.IRemoteLabelCreator;
import com.huawei.hms.mlsdk.init.AbstractInitializer;

public class LabelInitializer extends AbstractInitializer {

  private static final String TAG = "a";

  private static final class InstanceHolder {
    static final LabelInitializer INSTANCE = new LabelInitializer();
  }

  private LabelInitializer() {
  }

  public static LabelInitializer getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public synchronized IInterface getDynamicDelegate() {
    return super.getDynamicDelegate();
  }

  @Override
  protected IInterface createDelegate(IBinder iBinder) throws Exception {
    return IRemoteLabelCreator.Stub.asInterface(iBinder).newRemoteImageLabelerDelegate();
  }

  @Override
  protected String getModuleName() {
    return "huawei_module_mlkit_label";
  }

  @Override
  public String getCreatorClassName() {
    return "com.huawei.hms.mlkit.label.LabelCreator";
  }

  @Override
  public void reset() {
  }
}
