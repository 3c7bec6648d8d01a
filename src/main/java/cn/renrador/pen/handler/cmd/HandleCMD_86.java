/*
 * Handles the 0x86 command, which is byte 1 equal to -122 as a signed byte. Byte 3 equal to 1
 * reports key event 98, 2 reports 99, and any other value reports nothing. Other commands go on to
 * nextHandler when one is set.
 */
package cn.renrador.pen.handler.cmd;

import cn.renrador.pen.handler.RobotHandler;
import cn.renrador.pen.service.RobotServiceContract;

/**
 * for 0x86
 */

public class HandleCMD_86 extends RobotHandler<byte[]> {

    public HandleCMD_86(RobotServiceContract.ServicePresenter servicePresenter) {
        super(servicePresenter);
    }

    @Override
    public void handle(byte[] buffer) {
        if (buffer[1] == -122) {
            if (buffer[3] == 1) {
                servicePresenter.reportKeyEvent(98);
            } else if (buffer[3] == 2) {
                servicePresenter.reportKeyEvent(99);
            }
        } else if (nextHandler != null) {
            nextHandler.handle(buffer);
        }
    }

}
