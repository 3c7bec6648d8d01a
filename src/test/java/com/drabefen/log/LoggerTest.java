/*
 * Checks the logging set up through `Logger.init`: a logcat tree plus a file tree at INFO level
 * writing into a temporary folder. The file tree has a 60-length file cap and no memory cache.
 * INFO lines land in the current file and DEBUG lines do not. After further lines, the earlier
 * content is found in the backup file and new lines in the current one. `tearDown` resets the
 * logger to logcat only.
 */
package com.drabefen.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The app's log as the client sets it up: logcat plus a log file that is rotated when full. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // `Logger.init` is a static setup, so each test resets it; otherwise the file tree would
        // keep its folder after the rule deletes it.
        Logger.init(0, new LogcatTree(Log.VERBOSE));
    }

    private static String read(File file) throws IOException {
        // A missing file reads as empty, so a `contains` check on it fails instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void messagesGoToTheLogFileWhichIsRotatedWhenFull() throws IOException {
        LogCacheTree.LogCacheConfig config = new LogCacheTree.LogCacheConfig();
        config.logFileDir = folder.getRoot().getAbsolutePath();
        config.curWriteFile = "applog1.txt";
        config.backupFile = "applog0.txt";
        config.maxLogFileLength = 60;
        // With no memory cache, the test reads the file right after each call.
        config.maxLogMemoryCacheSize = 0;
        Logger.init(1024, new LogcatTree(Log.VERBOSE), new LogCacheTree(Log.INFO, config));

        // DEBUG is below the file tree's INFO level, so this line reaches only logcat.
        Logger.debug("Meeting", "below the level");
        Logger.info("Meeting", "entered room 1001");
        File current = new File(folder.getRoot(), "applog1.txt");
        assertTrue(read(current).contains("I/Meeting: entered room 1001"));
        assertFalse(read(current).contains("below the level"));

        Logger.error("Meeting", "left room 1001, the file is full now");
        Logger.warn("Meeting", "reconnecting");
        // After the error line the current file is past its cap, so its earlier lines are expected
        // in the backup file and the warn line in a fresh current file.
        assertTrue(read(new File(folder.getRoot(), "applog0.txt")).contains("entered room 1001"));
        assertTrue(read(current).contains("W/Meeting: reconnecting"));
    }
}
