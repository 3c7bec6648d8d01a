/*
 * Describes one pen by its name and address, given at construction, plus numbers that are set one
 * by one afterwards; of those, only the battery level and the offline note count can be read back.
 */
package cn.renrador.pen.model;

/**
 * A smart pen: its Bluetooth name and address and its battery level.
 */
public class RobotDevice {

    private String name;
    private String address;
    private int batteryEm;
    private int offlineRatio;
    private int originalX;
    private int originalY;
    private int lpi;
    private int pageDigit;
    private int offlineNoteNum;

    public RobotDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Each call wraps the stored battery value in a new Battery whose value field is final.
     */
    public Battery getBatteryEm() {
        return new Battery(batteryEm);
    }

    public static class Battery {
        public final int value;

        /**
         * Package-private, so Battery values can only be made inside this package, as getBatteryEm
         * does.
         */
        Battery(int value) {
            this.value = value;
        }
    }

    public void setOfflineRatio(int offlineRatio) {
        this.offlineRatio = offlineRatio;
    }

    public void setOriginalX(int originalX) {
        this.originalX = originalX;
    }

    public void setOriginalY(int originalY) {
        this.originalY = originalY;
    }

    public void setLpi(int lpi) {
        this.lpi = lpi;
    }

    public void setPageDigit(int pageDigit) {
        this.pageDigit = pageDigit;
    }

    public int getOfflineNoteNum() {
        return offlineNoteNum;
    }

    public void setOfflineNoteNum(int offlineNoteNum) {
        this.offlineNoteNum = offlineNoteNum;
    }
}
