/*
 * Lazily loads a feature module's context and builds a remote delegate from a creator class found
 * in it. initialize must run first, because getInitialContext throws until a context is stored.
 * getDynamicDelegate asks getModuleContext2 for the module context, loads the creator class by
 * name through that context's class loader, instantiates it as an IBinder and passes it to the
 * subclass's createDelegate. Both results are cached in volatile fields until reset clears them,
 * and resolveModuleContext decides whether to keep a loaded context or fall back to the initial
 * context when a local copy of the module exists.
 */
package com.huawei.hms.mlsdk.init;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.ml.common.base.SmartLog;
import com.huawei.hms.mlsdk.init.loader.ContextSwitchLoader;
import com.huawei.hms.mlsdk.init.loader.LocalVersionLoader;
import com.huawei.hms.mlsdk.init.loader.ModuleLoader;
import com.huawei.hms.mlsdk.init.loader.NoneLoader;
import com.huawei.hms.mlsdk.init.loader.RemoteLoader;

import java.util.Locale;

public abstract class AbstractInitializer implements DynamicInitializer {

  /**
   * getLoadExceptionBundle compares the strategy by reference against NONE_LOADER, so a subclass
   * must return this exact instance to be treated as "no loader".
   */
  public static final ModuleLoader NONE_LOADER = new NoneLoader();
  public static final ModuleLoader CONTEXT_SWITCH_LOADER = new ContextSwitchLoader();
  public static final ModuleLoader LOCAL_VERSION_LOADER = new LocalVersionLoader();
  public static final ModuleLoader REMOTE_LOADER = new RemoteLoader();

  /**
   * Set by initialize and not volatile, unlike the two cached fields below.
   */
  private Context mInitialContext;
  /**
   * Null means not resolved yet or cleared by reset; getModuleContext2 retries the load on each
   * call while it stays null.
   */
  private volatile Context mModuleContext;
  private volatile IInterface mDelegate;

  protected Context getInitialContext() {
    if (mInitialContext == null) {
      throw new IllegalStateException("initial must be called first");
    }
    return mInitialContext;
  }

  @Override
  public void initialize(Context initialContext) {
    if (initialContext == null) {
      throw new IllegalArgumentException("applicationContext can't be null");
    }

    // Falls back to the context passed in when getApplicationContext returns null.
    Context applicationContext = initialContext.getApplicationContext();
    if (applicationContext != null) {
      initialContext = applicationContext;
    }
    mInitialContext = initialContext;
  }

  @Override
  public IInterface getDynamicDelegate() {
    // Unsynchronized fast path; the subclasses shown wrap this method in synchronized.
    if (mDelegate != null) {
      return mDelegate;
    }

    Context moduleContext = getModuleContext2();
    if (moduleContext == null) {
      return null;
    }

    try {
      ClassLoader classLoader = moduleContext.getClassLoader();
      Class<?> objectClass = classLoader.loadClass(getCreatorClassName());
      // newInstance needs an accessible no-argument constructor; a failure there, a
      // ClassCastException from the IBinder cast, or an exception from createDelegate all land in
      // the catch below.
      mDelegate = createDelegate((IBinder) objectClass.newInstance());
    } catch (Exception e) {
      SmartLog.e("AbstractInitializer", "getDynamicDelegate Exception e: " + e);
      // Forces re-resolution with reLoad true, so if a local module exists mModuleContext becomes
      // the initial context and the next call retries with it; this call still returns null.
      resolveModuleContext(moduleContext, true);
    }

    return mDelegate;
  }

  @Override
  public Context getModuleContext2() {
    if (mModuleContext != null) {
      return mModuleContext;
    }

    resolveModuleContext(getLoaderStrategy().load(getInitialContext(), getModuleName()), false);
    return mModuleContext;
  }

  private Context resolveModuleContext(Context moduleContext, boolean reLoad) {
    // Only a loaded context different from the initial one is examined; null or the initial
    // context is stored unchanged.
    if (moduleContext != null && moduleContext != getInitialContext()) {
      boolean isJarLoad = isCreatorClassRemote(moduleContext);
      boolean isLocalExisted = isLocalExisted();
      SmartLog.e("AbstractInitializer", String.format(Locale.ENGLISH, "%s -> isForce = %b, isCreatorClassRemote = %b, isLocalExisted = %b", getModuleName(), reLoad, isJarLoad, isLocalExisted));
      // For example, reLoad false, creator loaded by a remote loader and a local copy present
      // keeps the remote context; the same case with reLoad true switches to the initial context.
      if ((reLoad || !isJarLoad) && isLocalExisted) {
        moduleContext = getInitialContext();
        SmartLog.e("AbstractInitializer", String.format(Locale.ENGLISH, "%s -> Force to switch the context of the dynamic module to the context of full sdk", getModuleName()));
      }
    } else {
      SmartLog.e("AbstractInitializer", String.format(Locale.ENGLISH, "%s -> No need to switch because the context of the dynamic module is null or the context of full sdk", getModuleName()));
    }
    SmartLog.e("AbstractInitializer", String.format(Locale.ENGLISH, "%s -> The context of the dynamic module belongs to %s", getModuleName(), moduleContext == null ? "NULL" : moduleContext == getInitialContext() ? "LOCAL" : "REMOTE"));
    // A null result is stored too, so the next getModuleContext2 call loads again.
    return (mModuleContext = moduleContext);
  }

  private boolean isCreatorClassRemote(Context moduleContext) {
    try {
      Class<?> objectClass = moduleContext.getClassLoader().loadClass(getCreatorClassName());
      ClassLoader classloader = objectClass.getClassLoader();
      // A null loader means the bootstrap loader, which counts as not remote.
      if (classloader == null) {
        return false;
      }
      return classloader.getClass().getName().contains("com.huawei.hms");
    } catch (ClassNotFoundException e) {
      SmartLog.e("AbstractInitializer", "isCreatorClassRemote ClassNotFoundException e: " + e);
      return false;
    }
  }

  public int getLocalVersion() {
    return DynamicModule.getLocalVersion(getInitialContext(), getModuleName());
  }

  @Override
  public boolean isLocalExisted() {
    // A version of zero or below is taken as no local module.
    return getLocalVersion() > 0;
  }

  @Override
  public synchronized Bundle getLoadExceptionBundle() {
    Bundle bundle = null;

    // Returns null when a context is already cached or the strategy is NONE_LOADER.
    if (mModuleContext == null && getLoaderStrategy() != NONE_LOADER) {
      Context moduleContext = getModuleContext2();
      if (moduleContext != null) {
        // A successful load leaves nothing to report.
        return null;
      }
      try {
        // This second load exists only to capture the LoadingException bundle; the returned
        // context is discarded.
        DynamicModule.load(getInitialContext(), DynamicModule.PREFER_REMOTE, getModuleName()).getModuleContext();
      } catch (DynamicModule.LoadingException e) {
        SmartLog.e("AbstractInitializer", "getLoadExceptionBundle DynamicModule.LoadingException e: " + e);
        bundle = e.getBundle();
      }
    }
    return bundle;
  }

  @Override
  public boolean hasDelegate() {
    return getDynamicDelegate() != null;
  }

  @Override
  public void reset() {
    clearModuleContext();
    clearDelegate();
  }

  protected void clearModuleContext() {
    mModuleContext = null;
  }

  protected void clearDelegate() {
    mDelegate = null;
  }

  protected ModuleLoader getLoaderStrategy() {
    // Default strategy for subclasses that do not override it.
    return REMOTE_LOADER;
  }

  protected abstract String getModuleName();

  protected abstract String getCreatorClassName();

  protected abstract IInterface createDelegate(IBinder iBinder) throws Exception;
}
