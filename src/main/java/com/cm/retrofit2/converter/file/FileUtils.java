/*
 * Streams a response body into a file at a given path and returns that File. IOExceptions from
 * opening, reading or writing are wrapped as unchecked exceptions.
 */
package com.cm.retrofit2.converter.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {
    /**
     * Copies the body to path in 4096-byte chunks and returns the File; a failure while reading
     * or writing is rethrown as an unchecked exception.
     */
    public static File writeResponseBodyToDisk(ResponseBody body, String path) {
        File filePath = new File(path);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(filePath);

            while (true) {
                // read returns -1 only at end of stream; each pass writes just the bytes read, so
                // a short final chunk is not padded.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            return filePath;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // The null checks cover a failure before a stream was opened, for example
            // FileOutputStream throwing on an unwritable path.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // An IOException while closing is not reported; the method returns the path
                // instead.
                return filePath;
            }
        }
    }
}
