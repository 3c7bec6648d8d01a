/*
 * Handles the 0xA9 command, which is byte 1 equal to -87 as a signed byte, only while a device is
 * connected and has more than zero offline notes. Anything else, including 0xA9 with a zero count,
 * goes to nextHandler.
 */
package cn.renrador.pen.handler.cmd;

import cn.renrador.pen.handler.RobotHandler;
import cn.renrador.pen.service.RobotServiceContract;

/**
 * for 0xA9
 */

public class HandleCMD_A9 extends RobotHandler<byte[]> {

    public HandleCMD_A9(RobotServiceContract.ServicePresenter servicePresenter) {
        super(servicePresenter);
    }

    @Override
    public void handle(byte[] buffer) {
        if (buffer[1] == -87 && servicePresenter.getConnectedDevice() != null
                && servicePresenter.getConnectedDevice().getOfflineNoteNum() > 0) {

            reportSyncNumber(buffer);
        } else {
            nextHandler.handle(buffer);
        }
    }

    public void reportSyncNumber(byte[] data) {

        // The count is cleared before reporting, so a repeated 0xA9 fails the positive-count check
        // in handle and is passed on to nextHandler instead of reporting state 6 again.
        servicePresenter.getConnectedDevice().setOfflineNoteNum(0);

        servicePresenter.reportState(6, servicePresenter.getConnectedDevice().getAddress());
    }

}
