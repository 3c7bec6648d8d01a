/*
 * Starts CmccLocationClient in an app whose manifest has no SDK keys. The listener must get one
 * result with error code 9 and the init-failure text. The client must stay stopped with no last
 * known location.
 */
package com.obnofen.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obnofen.api.constants.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The location client refuses to start without the SDK keys in the manifest and says why. */
@RunWith(RobolectricTestRunner.class)
public class CmccLocationClientTest {

    @Test
    public void withoutApiKeysStartReportsInitError() {
        CmccLocationClient client = new CmccLocationClient(RuntimeEnvironment.getApplication());
        // An option set before start is kept although init failed.
        CmccLocationClientOption option = new CmccLocationClientOption();
        client.setLocationOption(option);
        assertSame(option, client.getLocationOption());

        List<CmccLocation> results = new ArrayList<>();
        CmccLocationListener listener = results::add;
        client.setLocationListener(listener);
        // The error reaches the listener before this call returns, since the result count is
        // checked right after without waiting.
        client.startLocation();
        client.unRegisterLocationListener(listener);

        assertEquals(1, results.size());
        assertEquals(9, results.get(0).getErrorCode());
        assertEquals(ErrorInfo.DESC_ERROR_CODE_FAILURE_INIT, results.get(0).getErrorInfo());
        assertFalse(client.isStarted());
        assertNull(client.getLastKnownLocation());
    }
}
