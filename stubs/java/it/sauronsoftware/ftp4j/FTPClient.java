// Stand-in for ftp4j (it.sauronsoftware.ftp4j.FTPClient), which no registry serves: a small FTP
// client over a socket (RFC 959) for the calls the app makes: connect on port 21, USER/PASS, CWD,
// MKD, LIST (Unix or DOS style lines) and STOR, data over passive mode to the control
// connection's host. A refused command throws an IOException carrying the server's reply.
package it.sauronsoftware.ftp4j;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FTPClient {
    private static final int TIMEOUT = 30000;
    private static final Pattern PASV = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)");
    private Socket control;
    private BufferedReader in;
    private Writer out;
    private String host;
    private String lastReply;

    /**
     * Returns nothing, while ftp4j's connect hands back the server's welcome lines.
     */
    public void connect(String host) throws IOException {
        connect(host, 21);
    }

    private void connect(String host, int port) throws IOException {
        this.host = host;
        control = new Socket();
        control.connect(new InetSocketAddress(host, port), TIMEOUT);
        control.setSoTimeout(TIMEOUT);
        in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.UTF_8));
        out = new OutputStreamWriter(control.getOutputStream(), StandardCharsets.UTF_8);
        expect(readReply(), 2);
    }

    public void login(String user, String password) throws IOException {
        int code = command("USER " + user);
        if (code == 331 || code == 332) {
            code = command("PASS " + password);
        }
        expect(code, 2);
    }

    public void changeDirectory(String path) throws IOException {
        expect(command("CWD " + path), 2);
    }

    public void createDirectory(String name) throws IOException {
        expect(command("MKD " + name), 2);
    }

    public FTPFile[] list() throws IOException {
        expect(command("TYPE A"), 2);
        List<FTPFile> files = new ArrayList<>();
        try (Socket data = openPassive()) {
            expect(command("LIST"), 1);
            BufferedReader reader = new BufferedReader(new InputStreamReader(data.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                FTPFile f = parse(line);
                if (f != null) {
                    files.add(f);
                }
            }
        }
        expect(readReply(), 2);
        return files.toArray(new FTPFile[0]);
    }

    public void upload(File file, FTPDataTransferListener listener) throws IOException {
        // Always binary here, whereas ftp4j by default chooses ASCII or binary from the file's
        // extension.
        expect(command("TYPE I"), 2);
        Socket data = openPassive();
        try {
            expect(command("STOR " + file.getName()), 1);
        } catch (IOException e) {
            data.close();
            throw e;
        }
        if (listener != null) listener.started();
        try (InputStream src = new FileInputStream(file); OutputStream dst = data.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = src.read(buf)) > 0; ) {
                dst.write(buf, 0, n);
                if (listener != null) listener.transferred(n);
            }
        } catch (IOException e) {
            data.close();
            if (listener != null) listener.failed();
            throw e;
        }
        data.close();
        int code = readReply();
        if (code == 426) {
            if (listener != null) listener.aborted();
            throw new IOException(lastReply);
        }
        if (code / 100 != 2) {
            if (listener != null) listener.failed();
            throw new IOException(lastReply);
        }
        if (listener != null) listener.completed();
    }

    private Socket openPassive() throws IOException {
        expect(command("PASV"), 2);
        Matcher m = PASV.matcher(lastReply);
        if (!m.find()) {
            throw new IOException("bad PASV reply: " + lastReply);
        }
        int port = Integer.parseInt(m.group(5)) * 256 + Integer.parseInt(m.group(6));
        Socket data = new Socket();
        data.connect(new InetSocketAddress(host, port), TIMEOUT);
        data.setSoTimeout(TIMEOUT);
        return data;
    }

    /** "drwxr-xr-x 2 u g 4096 Jan 1 10:00 name" or "01-01-20 10:00AM <DIR> name". */
    private static FTPFile parse(String line) {
        String[] p = line.trim().split("\\s+", 9);
        if (p.length == 9 && line.length() > 0 && "-dl".indexOf(line.charAt(0)) >= 0) {
            // Links ('l') come back as plain files here, while ftp4j gives them a link type of
            // their own.
            return new FTPFile(p[8], line.charAt(0) == 'd' ? FTPFile.TYPE_DIRECTORY : FTPFile.TYPE_FILE);
        }
        String[] d = line.trim().split("\\s+", 4);
        if (d.length == 4) {
            return new FTPFile(d[3], "<DIR>".equalsIgnoreCase(d[2]) ? FTPFile.TYPE_DIRECTORY : FTPFile.TYPE_FILE);
        }
        return null;
    }

    private int command(String line) throws IOException {
        if (control == null) {
            throw new IllegalStateException("Client not connected");
        }
        out.write(line + "\r\n");
        out.flush();
        return readReply();
    }

    /** Reads one reply, following "123-" continuation lines to the closing "123 " line. */
    private int readReply() throws IOException {
        String line = in.readLine();
        if (line == null || line.length() < 3) {
            throw new IOException("connection closed");
        }
        String code = line.substring(0, 3);
        StringBuilder text = new StringBuilder(line);
        if (line.length() > 3 && line.charAt(3) == '-') {
            do {
                line = in.readLine();
                if (line == null) {
                    throw new IOException("connection closed");
                }
                text.append('\n').append(line);
            } while (!(line.startsWith(code) && (line.length() == 3 || line.charAt(3) == ' ')));
        }
        lastReply = text.toString();
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            throw new IOException("bad reply: " + lastReply);
        }
    }

    private void expect(int code, int kind) throws IOException {
        if (code / 100 != kind) {
            // A refusal arrives as a plain IOException holding the reply text, whereas ftp4j
            // throws FTPException, which also carries the reply code.
            throw new IOException(lastReply);
        }
    }
}
