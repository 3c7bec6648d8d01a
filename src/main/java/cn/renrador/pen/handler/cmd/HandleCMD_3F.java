/*
 * Handles the 0x3F command, whose byte 1 is 63. Byte 4 values 0, 1 and 2 become key events 110,
 * 111 and 112. Other values, or buffers of four bytes or fewer, report nothing, and other commands
 * are not passed to a next handler.
 */
package cn.renrador.pen.handler.cmd;

import cn.renrador.pen.handler.RobotHandler;
import cn.renrador.pen.service.RobotServiceContract;

/**
 * for 0x3F
 */

public class HandleCMD_3F extends RobotHandler<byte[]> {

    public HandleCMD_3F(RobotServiceContract.ServicePresenter servicePresenter) {
        super(servicePresenter);
    }

    @Override
    public void handle(byte[] buffer) {

        if (buffer[1] == 63) {
            frequency(buffer);
        }
    }

    public void frequency(byte[] buffer) {
        if (buffer.length > 4) {
            if (buffer[4] == 0) {
                servicePresenter.reportKeyEvent(110);
            } else if (buffer[4] == 1) {
                servicePresenter.reportKeyEvent(111);
            } else if (buffer[4] == 2) {
                servicePresenter.reportKeyEvent(112);
            }
        }
    }

}
