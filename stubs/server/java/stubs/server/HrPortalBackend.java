package stubs.server;

/** The HR server as the job-seeker screens (com.garrenex.person) reach it: portal.example:9999. */
public final class HrPortalBackend extends HrServer {
    public HrPortalBackend() {
        super("portal.example");
    }
}
