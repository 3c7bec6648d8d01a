package com.obnofen.api.maps;

import com.obnofen.internal.maps.KUiSettings;

/**
 * Public map UI options; every getter and setter is passed to one internal KUiSettings, and this
 * class stores nothing else.
 */
public final class UiSettings {
    /**
     * The fresh KUiSettings is kept only by the no-argument constructor; the other constructor
     * replaces it with the object passed in.
     */
    private KUiSettings mKUiSettings = new KUiSettings();

    UiSettings() {
    }

    UiSettings(KUiSettings uiSettings) {
        mKUiSettings = uiSettings;
    }

    public int getLogoPosition() {
        return mKUiSettings.getLogoPosition();
    }

    /**
     * MapOptions defines logo codes 0 to 2 (LOGO_POSITION_BOTTOM_CENTER through
     * LOGO_POSITION_BOTTOM_RIGHT); any int is passed on here without a range check.
     */
    public void setLogoPosition(int position) {
        mKUiSettings.setLogoPosition(position);
    }

    public int getZoomPosition() {
        return mKUiSettings.getZoomPosition();
    }

    /**
     * MapOptions defines zoom codes 3 (ZOOM_POSITION_RIGHT_CENTER) and 4
     * (ZOOM_POSITION_RIGHT_BOTTOM); this method passes on any int unchecked.
     */
    public void setZoomPosition(int position) {
        mKUiSettings.setZoomPosition(position);
    }
    public boolean isZoomControlsEnabled() {
        return mKUiSettings.isZoomControlsEnabled();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mKUiSettings.setZoomControlsEnabled(enabled);
    }

    public boolean isCompassEnabled() {
        return mKUiSettings.isCompassEnabled();
    }

    public void setCompassEnabled(boolean enabled) {
        mKUiSettings.setCompassEnabled(enabled);
    }

    public boolean isScaleControlsEnabled() {
        return mKUiSettings.isScaleControlsEnabled();
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mKUiSettings.setScaleControlsEnabled(enabled);
    }

    /**
     * Each gesture has its own getter and setter pair, and this class links none of them to
     * another or to the on-screen controls.
     */
    public boolean isZoomGesturesEnabled() {
        return mKUiSettings.isZoomGesturesEnabled();
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mKUiSettings.setZoomGesturesEnabled(enabled);
    }

    public boolean isRotateGesturesEnabled() {
        return mKUiSettings.isRotateGesturesEnabled();
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mKUiSettings.setRotateGesturesEnabled(enabled);
    }

    public boolean isTiltGesturesEnabled() {
        return mKUiSettings.isTiltGesturesEnabled();
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mKUiSettings.setTiltGesturesEnabled(enabled);
    }

    public boolean isScrollGesturesEnabled() {
        return mKUiSettings.isScrollGesturesEnabled();
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mKUiSettings.setScrollGesturesEnabled(enabled);
    }

}
