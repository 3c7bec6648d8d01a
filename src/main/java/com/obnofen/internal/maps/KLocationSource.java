/*
 * Lets a map switch a location provider on and off and receive each new Android Location through a
 * callback.
 */
package com.obnofen.internal.maps;

import android.location.Location;

public interface KLocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
