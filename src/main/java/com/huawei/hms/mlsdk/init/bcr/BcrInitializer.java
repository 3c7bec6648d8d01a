/*
 * Singleton initializer that gives AbstractInitializer a module name and creator class, and turns
 * the creator binder into a decoder delegate. Synchronizing getDynamicDelegate on the singleton
 * keeps concurrent callers from building two delegates.
 */
package com.huawei.hms.mlsdk.init.bcr;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.card.bcr.IRemoteBcrCreator;
import com.huawei.hms.mlsdk.init.AbstractInitializer;

public class BcrInitializer extends AbstractInitializer {

  private static final class InstanceHolder {
    static final BcrInitializer INSTANCE = new BcrInitializer();
  }

  private BcrInitializer() {
  }

  public static BcrInitializer getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public synchronized IInterface getDynamicDelegate() {
    return super.getDynamicDelegate();
  }

  @Override
  protected IInterface createDelegate(IBinder iBinder) throws Exception {
    return IRemoteBcrCreator.Stub.asInterface(iBinder).newRemoteBcrDecoderDelegate();
  }

  @Override
  protected String getModuleName() {
    return "huawei_module_mlkit_bcr";
  }

  @Override
  public String getCreatorClassName() {
    return "com.huawei.hms.mlkit.bcr.Creator";
  }

  /**
   * Empty override, so the cached module context and delegate survive reset calls.
   */
  @Override
  public void reset() {

  }
}
