package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on real threads (HTTP calls, the stand-in engines) that posts back to the main looper. */
public final class Await {
    private Await() {}

    /**
     * Idles the main looper before each check so that callbacks posted by worker threads run. It
     * polls every 20 ms and fails after 15 s.
     */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees the
                // interruption.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
