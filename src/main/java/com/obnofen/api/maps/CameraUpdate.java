package com.obnofen.api.maps;

import com.obnofen.internal.maps.KCameraUpdate;

/**
 * Opaque holder for an internal camera update; only this package can build it.
 */
public final class CameraUpdate {
    KCameraUpdate mKCameraUpdate;

    CameraUpdate() {
    }

    CameraUpdate(KCameraUpdate update) {
        mKCameraUpdate = update;
    }
}
