/*
 * Checks two parts of the ML SDK under Robolectric. The first is what BcrInitializer leaves behind
 * when its module cannot be loaded. The second is the timing of the DebounceGate singleton, whose
 * clock is the main looper's.
 */
package com.huawei.hms.mlsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.huawei.hms.mlsdk.init.bcr.BcrInitializer;
import com.huawei.hms.mlsdk.util.DebounceGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MlsdkTest {
    @Test
    public void moduleMissingFromHmsCoreGivesNoDelegateAndItsLoadError() {
        BcrInitializer initializer = BcrInitializer.getInstance();
        // The module is not found here, so initialize leaves no module context or delegate and
        // keeps the load error in a bundle that names the module.
        initializer.initialize(RuntimeEnvironment.getApplication());

        assertNull(initializer.getModuleContext2());
        assertFalse(initializer.hasDelegate());
        assertFalse(initializer.isLocalExisted());
        Bundle error = initializer.getLoadExceptionBundle();
        assertNotNull(error);
        assertEquals("huawei_module_mlkit_bcr", error.getString("module_name"));
    }

    @Test
    public void debounceGateHoldsForThreeSecondsFromTheUnlock() {
        // The gate is a shared singleton timed by the main looper, so idleFor moves its clock; the
        // calls happen at 10 s, 12 s and 14 s.
        DebounceGate gate = DebounceGate.getInstance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(gate.tryUnlock());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(gate.tryUnlock());
        // The hit above did not move the window: 4 s after the unlock it opens again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(gate.tryUnlock());
    }
}
