/*
 * Buffers log records in memory and appends them as text lines to a file, rotating that file to a
 * single backup when it grows too large. The four-argument handleMsg appends the stack trace to
 * the message. The three-argument one filters by priority and empty text and wraps the record in
 * LogData. The LogData overload buffers the record and flushes once the buffer is too big. flush
 * and the LogData overload are synchronized on this tree, so only one thread at a time touches the
 * buffer and the file.
 */
package com.drabefen.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Log tree that writes to a file in LogCacheConfig.logFileDir: curWriteFile until it passes
 * maxLogFileLength, then that file becomes backupFile and writing starts over. Records are kept in
 * memory until maxLogMemoryCacheSize of them are waiting (0 writes each at once).
 */
public class LogCacheTree extends LogTree implements HandleLog {

    public static class LogCacheConfig {
        public String logFileDir;
        public String curWriteFile;
        public String backupFile;
        public long maxLogFileLength;
        public int maxLogMemoryCacheSize;
    }

    private final LogCacheConfig config;
    private final List<LogData> cache = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public LogCacheTree(int minPriority, LogCacheConfig config) {
        super(minPriority);
        this.config = config;
    }

    @Override
    public void handleMsg(int priority, String tag, String log) {
        if (isLoggable(priority) && !TextUtils.isEmpty(log)) {
            handleMsg(tag, new LogData(System.currentTimeMillis(), priority, tag, log));
        }
    }

    @Override
    public void handleMsg(int priority, String tag, String log, Throwable tr) {
        handleMsg(priority, tag, log + "\n" + LogHelper.getStackTraceString(tr));
    }

    @Override
    public synchronized void handleMsg(String tag, LogData logData) {
        cache.add(logData);
        // Strictly greater: with a limit of 10, the eleventh record triggers the flush, and a
        // limit of 0 flushes every record.
        if (cache.size() > config.maxLogMemoryCacheSize) {
            flush();
        }
    }

    public synchronized void flush() {
        // Without a directory the buffered records are dropped, not kept for later.
        if (config.logFileDir == null) {
            cache.clear();
            return;
        }
        File dir = new File(config.logFileDir);
        File file = new File(dir, config.curWriteFile);
        if (!dir.exists() && !dir.mkdirs()) {
            cache.clear();
            return;
        }
        // Rotation is checked before writing, so the current file can exceed the limit by one
        // batch; a limit of 0 or less never rotates.
        if (config.maxLogFileLength > 0 && file.length() > config.maxLogFileLength) {
            File backup = new File(dir, config.backupFile);
            backup.delete();
            file.renameTo(backup);
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            for (LogData data : cache) {
                // The priority indexes this string by android.util.Log level: VERBOSE 2 gives 'V',
                // ERROR 6 gives 'E' and ASSERT 7 gives 'A'.
                writer.write(format.format(new Date(data.time)) + " " + "--VDIWEA".charAt(data.priority) + "/" + data.tag + ": "
                        + data.msg + "\n");
            }
        } catch (IOException e) {
            Log.w("LogCacheTree", "write log failed: " + e.getMessage());
        }
        // The buffer is cleared even when the write failed, so a failed batch is lost.
        cache.clear();
    }
}
