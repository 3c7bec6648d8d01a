/*
 * Handles the 0x8E device-state reply, which is byte 1 equal to -114 as a signed byte, and passes
 * any other command on to nextHandler.
 */
package cn.renrador.pen.handler.cmd;

import cn.renrador.pen.handler.RobotHandler;
import cn.renrador.pen.service.RobotServiceContract;

/**
 * for 0x8E
 */

public class HandleCMD_8E extends RobotHandler<byte[]> {

    public HandleCMD_8E(RobotServiceContract.ServicePresenter servicePresenter) {
        super(servicePresenter);
    }

    @Override
    public void handle(byte[] buffer) {
        if (buffer[1] == -114) {
            handleDeviceState(buffer);
        } else {
            nextHandler.handle(buffer);
        }
    }

    /**
     * 处理下位机发回来的设备状态。
     */
    public void handleDeviceState(byte[] data) {

        // Fixed offsets apply here, so data needs at least eleven bytes. Byte 3 is the offline
        // ratio, bytes 4–5 are Y, 6–7 are X, 8–9 are lpi and byte 10 is the page digit.
        servicePresenter.getConnectedDevice().setOfflineRatio(bytesHelper.bytesToInteger(data[3]));

        // Each two-byte value is built from a pair with the higher index passed first, for example
        // data[5] then data[4].
        servicePresenter.getConnectedDevice().setOriginalY(bytesHelper.bytesToInteger(data[5], data[4]));

        servicePresenter.getConnectedDevice().setOriginalX(bytesHelper.bytesToInteger(data[7], data[6]));

        servicePresenter.getConnectedDevice().setLpi(bytesHelper.bytesToInteger(data[9], data[8]));

        servicePresenter.getConnectedDevice().setPageDigit(bytesHelper.bytesToInteger(data[10]));

        // 回调设备的宽高。
        servicePresenter.reportWidthAndHeight(bytesHelper.bytesToInteger(data[7], data[6]),
                bytesHelper.bytesToInteger(data[5], data[4]));
    }
}
