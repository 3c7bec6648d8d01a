package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in servers for the app's back ends (they can't be had here). Each back end is a
 * {@link Backend} named in stubs/server/backends.txt; its host names resolve to 127.0.0.1 through
 * stubs/server/hosts (-Djdk.net.hosts.file) and https is served with the build's certificate
 * (target/testnet/city.p12, also the JVM's trust store). One listener per port; a request goes to
 * the back end of its Host header, then to the handler of the longest matching path prefix.
 */
public final class StandIn {
    private static final String STARTED = "stubs.server.started";
    private static final Map<Integer, List<Backend>> byPort = new HashMap<>();

    private StandIn() {}

    /** Starts every back end once per JVM (later calls, also from another sandbox, do nothing). */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) return;
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/server/backends.txt"))) {
                String name = line.trim();
                if (name.isEmpty() || name.startsWith("#")) continue;
                Backend b = (Backend) Class.forName(name).getDeclaredConstructor().newInstance();
                byPort.computeIfAbsent(b.port, p -> new ArrayList<>()).add(b);
            }
            for (Map.Entry<Integer, List<Backend>> e : byPort.entrySet()) {
                listen(e.getKey(), e.getValue().get(0).https);
            }
            FeedbackFtp.start();
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }

    private static void listen(int port, boolean https) throws Exception {
        InetSocketAddress at = new InetSocketAddress("127.0.0.1", port);
        HttpServer server;
        if (https) {
            HttpsServer s = HttpsServer.create(at, 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server = s;
        } else {
            // plain http goes through a front that JDK's HttpServer needs for paths such as "//x.do"
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            Front.open(at, server.getAddress());
        }
        server.createContext("/", ex -> dispatch(port, ex));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in:" + port);
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** TLS through Conscrypt: a SunJSSE server fails its first handshake under Robolectric. */
    private static SSLContext tls() throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void dispatch(int port, HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            Backend target = null;
            for (Backend b : byPort.get(port)) {
                if (b.host.equalsIgnoreCase(host)) target = b;
            }
            Req req = new Req(ex);
            reply = target == null ? Reply.status(404, "no back end for " + host) : target.serve(req);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.bytes();
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
