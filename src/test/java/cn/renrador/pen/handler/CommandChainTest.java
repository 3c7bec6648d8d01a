/*
 * Each test sends raw packets to the head of a five-handler chain whose handlers share one
 * recording presenter. Each presenter callback appends a line to reports, so the list's toString
 * shows both which handlers reported and in what order. The presenter also hands out the test's
 * own pen, so handler changes to it can be checked directly.
 */
package cn.renrador.pen.handler;

import static org.junit.Assert.assertEquals;

import cn.renrador.pen.handler.cmd.HandleCMD_3F;
import cn.renrador.pen.handler.cmd.HandleCMD_86;
import cn.renrador.pen.handler.cmd.HandleCMD_8E;
import cn.renrador.pen.handler.cmd.HandleCMD_8F;
import cn.renrador.pen.handler.cmd.HandleCMD_A9;
import cn.renrador.pen.model.RobotDevice;
import cn.renrador.pen.service.RobotServiceContract;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The pen's packets go down the handler chain to the one for their command. */
public class CommandChainTest {

    /**
     * A new list for each test instance, so reports from one test never reach another.
     */
    private final List<String> reports = new ArrayList<>();
    private final RobotDevice pen = new RobotDevice("pen", "11:22:33:44:55:66");
    private RobotHandler<byte[]> chain;

    @Before
    public void setUp() {
        // getConnectedDevice returns the same pen field, so offline-note counts set in a test are
        // the ones the handlers read and reset.
        RobotServiceContract.ServicePresenter presenter = new RobotServiceContract.ServicePresenter() {
            @Override
            public void reportKeyEvent(int keyEvent) {
                reports.add("key " + keyEvent);
            }

            @Override
            public RobotDevice getConnectedDevice() {
                return pen;
            }

            @Override
            public void reportWidthAndHeight(int width, int height) {
                reports.add("size " + width + "x" + height);
            }

            @Override
            public void memorySizeCallBack(int size) {
                reports.add("memory " + size);
            }

            @Override
            public void reportState(int state, String address) {
                reports.add("state " + state + " " + address);
            }
        };
        // The order is 8E, 8F, A9, 86, 3F, and only the head is kept in chain, so a packet for a
        // later command must pass through the earlier handlers.
        HandleCMD_8E first = new HandleCMD_8E(presenter);
        HandleCMD_8F memory = new HandleCMD_8F(presenter);
        HandleCMD_A9 sync = new HandleCMD_A9(presenter);
        HandleCMD_86 keys = new HandleCMD_86(presenter);
        first.setNextHandler(memory);
        memory.setNextHandler(sync);
        sync.setNextHandler(keys);
        keys.setNextHandler(new HandleCMD_3F(presenter));
        chain = first;
    }

    /**
     * Casting ints lets bytes above 0x7F be written plainly; 0xAA, for example, becomes -86.
     */
    private static byte[] packet(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) b[i] = (byte) bytes[i];
        return b;
    }

    /**
     * The four packets are sent one after another, and each must produce exactly one report, in
     * sending order.
     */
    @Test
    public void eachCommandReachesItsHandler() {
        chain.handle(packet(0xAA, 0x8E, 0x08, 0x05, 0x10, 0x27, 0x98, 0x3A, 0x58, 0x02, 0x03));
        chain.handle(packet(0xAA, 0x8F, 0x02, 0x00, 0x01));
        chain.handle(packet(0xAA, 0x86, 0x01, 0x02));
        chain.handle(packet(0xAA, 0x3F, 0x02, 0x00, 0x01));
        assertEquals("[size 15000x10000, memory 256, key 99, key 111]", reports.toString());
    }

    /**
     * With two offline notes, the first A9 packet reports a state once with the pen's address and
     * clears the count to 0. The second A9 packet, seeing 0, adds nothing, so the list still holds
     * one entry.
     */
    @Test
    public void offlineNotesAreReportedOnceWhileThereAreSome() {
        pen.setOfflineNoteNum(2);
        chain.handle(packet(0xAA, 0xA9, 0x00));
        assertEquals(0, pen.getOfflineNoteNum());
        chain.handle(packet(0xAA, 0xA9, 0x00));
        assertEquals("[state 6 11:22:33:44:55:66]", reports.toString());
    }
}
