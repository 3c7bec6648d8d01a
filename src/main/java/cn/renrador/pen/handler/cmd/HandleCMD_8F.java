/*
 * Handles the 0x8F reply, which is byte 1 equal to -113 as a signed byte. It combines bytes 3 and
 * 4, passing byte 4 first, and reports the result as the memory size. Other commands go to
 * nextHandler when one is set.
 */
package cn.renrador.pen.handler.cmd;

import cn.renrador.pen.handler.RobotHandler;
import cn.renrador.pen.service.RobotServiceContract;

/**
 * for 0x8F
 */
public class HandleCMD_8F extends RobotHandler<byte[]> {

    public HandleCMD_8F(RobotServiceContract.ServicePresenter servicePresenter) {
        super(servicePresenter);
    }

    @Override
    public void handle(byte[] buffer) {
        if (buffer[1] == -113) {
            servicePresenter.memorySizeCallBack(bytesHelper.bytesToInteger(buffer[4], buffer[3]));
        } else {
            if (nextHandler != null)
                nextHandler.handle(buffer);
        }
    }
}
