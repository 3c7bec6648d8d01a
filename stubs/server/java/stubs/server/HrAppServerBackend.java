package stubs.server;

/** The HR server as the HR screens (com.garrenex.job) reach it: app-server.example:9999. */
public final class HrAppServerBackend extends HrServer {
    public HrAppServerBackend() {
        super("app-server.example");
    }
}
