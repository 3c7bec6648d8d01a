package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener (pom.xml): after each test the JVM's uncaught-exception handler is the test runner's again.
 * The meeting SDK's CrashHandler, which its init installs (the law, camera video and meeting parts start it), ends
 * the JVM on any stray exception in any thread, and would end the whole suite.
 */
public class KeepTestRunnersHandler extends RunListener {
    private Thread.UncaughtExceptionHandler testRunner;

    @Override
    public void testRunStarted(Description description) {
        // Taken once before any test runs, so it is the runner's own handler, not one a test
        // installed.
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void testFinished(Description description) {
        // JUnit calls this after failed tests too, so a handler a test installed never outlives
        // that test.
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }
}
