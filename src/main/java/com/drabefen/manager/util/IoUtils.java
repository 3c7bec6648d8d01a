/*
 * Static stream helpers: Java-serialize one object to a file or read it back, and close any
 * Closeable without throwing. The read and write methods print exceptions and swallow them.
 * Callers cannot tell failure apart from success, except that readObject returns null when it
 * fails.
 */
package com.drabefen.manager.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class IoUtils {

    private IoUtils() {
        throw new UnsupportedOperationException("Unsupported Operation");
    }

    /**
     * Overwrites the file. On an exception the file may be left partly written, and the error is
     * only printed.
     */
    public static void writeObject(Serializable srz, File file) {
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(srz);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIo(objectOutputStream);
        }
    }

    /**
     * Returns null when the path is missing, is not a regular file, or fails to deserialize; the
     * caller casts the result to the expected type.
     */
    public static Object readObject(File file) {
        Object obj = null;
        if (file.exists() && file.isFile()) {
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream(file));
                obj = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeIo(objectInputStream);
            }
        }
        return obj;
    }

    /**
     * Accepts null and prints, rather than throws, an IOException from close.
     */
    public static void closeIo(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
