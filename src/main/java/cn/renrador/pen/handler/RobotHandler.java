package cn.renrador.pen.handler;

import cn.renrador.pen.service.RobotServiceContract;

/**
 * One link of the chain of responsibility that handles the pen's command packets: a handler acts on
 * the packets of its command and hands the others to nextHandler.
 */
public abstract class RobotHandler<T> {

    protected RobotServiceContract.ServicePresenter servicePresenter;
    protected RobotHandler nextHandler;
    protected BytesHelper bytesHelper = new BytesHelper();

    public RobotHandler(RobotServiceContract.ServicePresenter servicePresenter) {
        this.servicePresenter = servicePresenter;
    }

    public void setNextHandler(RobotHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    public abstract void handle(T t);

    /** Reads unsigned numbers from packet bytes. */
    public static class BytesHelper {

        public int bytesToInteger(byte b) {
            // The mask keeps the byte unsigned: (byte) 0xF0 gives 240, not -16.
            return b & 0xFF;
        }

        /** Two bytes, the high byte first. */
        public int bytesToInteger(byte high, byte low) {
            // Example: high 0x01 and low 0x2C give 300. Without the masks, a negative low byte
            // would sign-extend and set the high bits.
            return ((high & 0xFF) << 8) | (low & 0xFF);
        }
    }
}
