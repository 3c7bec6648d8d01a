package cn.renrador.pen.service;

import cn.renrador.pen.model.RobotDevice;

/**
 * What the pen's command handlers report to: the connected pen and its key events, writing area,
 * memory size and state.
 */
public interface RobotServiceContract {

    /**
     * Handlers hold one of these as servicePresenter and call it while handling their packets.
     */
    interface ServicePresenter {

        void reportKeyEvent(int keyEvent);

        RobotDevice getConnectedDevice();

        void reportWidthAndHeight(int width, int height);

        void memorySizeCallBack(int size);

        void reportState(int state, String address);
    }
}
