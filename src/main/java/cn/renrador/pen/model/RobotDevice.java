package cn.renrador.pen.model;

/**
 * A smart pen: its Bluetooth name and address and its battery level.
 */
public class RobotDevice {

    private String name;
    private String address;
    private int batteryEm;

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

    public int getBatteryEm() {
        return batteryEm;
    }

    public void setBatteryEm(int batteryEm) {
        this.batteryEm = batteryEm;
    }
}
