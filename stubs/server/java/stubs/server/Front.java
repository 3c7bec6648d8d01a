package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The front of a plain-http listener: JDK's HttpServer answers "400 Bad request URI" to a request
 * path that starts with "//", which the app's URLs (a base ending in "/" plus a path starting with
 * "/") send, and which real servers take as "/". The front folds the leading slashes of each
 * connection's request line, asks for one request a connection, and relays the bytes.
 */
final class Front {
    private Front() {}

    static void open(InetSocketAddress at, InetSocketAddress server) throws IOException {
        ServerSocket listener = new ServerSocket();
        listener.bind(at);
        daemon(() -> {
            while (true) {
                Socket client = listener.accept();
                daemon(() -> relay(client, server));
            }
        });
    }

    private static void relay(Socket client, InetSocketAddress server) throws IOException {
        try (Socket c = client; Socket s = new Socket(server.getAddress(), server.getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                line.write(b);
                if (b == '\n') break;
            }
            String first = line.toString(StandardCharsets.ISO_8859_1.name()).replaceFirst("^(\\S+ )/+", "$1/");
            OutputStream out = s.getOutputStream();
            out.write((first + "Connection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            Thread up = daemon(() -> copy(in, out));
            copy(s.getInputStream(), c.getOutputStream());
            up.interrupt();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException closed) {
            // the other side ended the exchange
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static Thread daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // a broken connection ends only itself
            }
        }, "stand-in front");
        t.setDaemon(true);
        t.start();
        return t;
    }
}
