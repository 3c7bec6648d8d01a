package cn.renrador.model;

/**
 * One point reported by the smart pen: position (x, y) inside the pen's writing area
 * (width x height).
 */
public class DevicePoint {

    private int originalX;
    private int originalY;
    private int width;
    private int height;
    private int deviceType;
    private boolean isHorizontal;

    public static DevicePoint obtain(int x, int y, int width, int height, byte state) {
        DevicePoint point = new DevicePoint();
        point.originalX = x;
        point.originalY = y;
        point.width = width;
        point.height = height;
        return point;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The x position scaled to a window of the given width. */
    public float getWindowX(float windowWidth) {
        // Float division, so a width of 0 gives Infinity or NaN, not an exception. Example: x 500
        // in a width of 1000, drawn in a 300-wide window, gives 150.
        return originalX * windowWidth / width;
    }

    /** The y position scaled to a window of the given height. */
    public float getWindowY(float windowHeight) {
        return originalY * windowHeight / height;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public void setOriginalX(float x) {
        // The cast drops the fraction toward zero: 12.9 is stored as 12 and -0.5 as 0.
        this.originalX = (int) x;
    }

    public void setOriginalY(float y) {
        this.originalY = (int) y;
    }

    /** The x position on the page as it lies: a horizontal page swaps the pen's axes. */
    public float getWindowX() {
        // Unscaled pen units, unlike getWindowX(float); the axes swap only when
        // setIsHorizontal(true) was called.
        return isHorizontal ? originalY : originalX;
    }

    /** The y position on the page as it lies: a horizontal page swaps the pen's axes. */
    public float getWindowY() {
        return isHorizontal ? originalX : originalY;
    }
}
