/*
 * Contract for loading a dynamic module from an initial context, then exposing its delegate,
 * module context and load-failure bundle; reset starts over.
 */
package com.huawei.hms.mlsdk.init;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

/**
 * Loads a dynamic module and builds its delegate.
 */
public interface DynamicInitializer {
    void initialize(Context initialContext);

    IInterface getDynamicDelegate();

    Context getModuleContext2();

    boolean isLocalExisted();

    Bundle getLoadExceptionBundle();

    boolean hasDelegate();

    void reset();
}
