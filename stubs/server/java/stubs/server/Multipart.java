/*
 * Splits a multipart/form-data body at its boundary: named parts with a filename go to files and
 * fileNames, a repeated name getting ".1", ".2" keys; other named parts go to params as UTF-8
 * text.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** multipart/form-data: text fields into params, file parts into files. */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {}

    static void parse(byte[] raw, String type, Map<String, String> params, Map<String, byte[]> files,
                      Map<String, String> fileNames) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2; // CRLF after the boundary
            int next = indexOf(raw, sep, start);
            if (next < 0 || start >= raw.length) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head);
            if (n.find()) {
                Matcher f = FILE.matcher(head);
                if (f.find()) {
                    // several files under one field name: "file", "file.1", "file.2", ...
                    String key = n.group(1);
                    for (int i = 1; files.containsKey(key); i++) key = n.group(1) + "." + i;
                    files.put(key, body);
                    fileNames.put(key, f.group(1));
                } else {
                    params.put(n.group(1), new String(body, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
