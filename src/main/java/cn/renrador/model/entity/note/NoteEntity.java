package cn.renrador.model.entity.note;

/**
 * A note written with the pen: the kind of pen it came from and whether the page lay horizontally.
 */
public class NoteEntity {

    private int deviceType;
    /**
     * Kept as an int, while DevicePoint keeps the same flag as a boolean.
     */
    private int isHorizontal;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(int isHorizontal) {
        this.isHorizontal = isHorizontal;
    }
}
