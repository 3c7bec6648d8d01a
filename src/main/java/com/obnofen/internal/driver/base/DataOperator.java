/*
 * Installs a bundled asset tree into files/obnofen/ and reports storage locations. initialize sets
 * s_file_dir and s_cache_dir and returns early when ver.dat already holds VERSION. Otherwise it
 * creates the subfolders, lists each asset folder into the ASSET_ arrays through addPath and
 * mergeData, copies every file over, and finally writes VERSION to ver.dat. Because ver.dat comes
 * last, a run that stops with an IOException is repeated in full on the next call. getPath2 and
 * getExtSDCardPath scan the output of the mount command for other storage, and getSDKVersion reads
 * a text asset and caches it.
 */
package com.obnofen.internal.driver.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies the bundled "obnofen" assets into the app's files directory once per data version and
 * reports the storage paths.
 */
public class DataOperator {
    /**
     * Compared byte for byte with the contents of ver.dat; changing any byte forces a full
     * reinstall on the next initialize.
     */
    final static byte[] VERSION = {
            0x02, 0x00, 0x01, 0x08, 0x00, 0x06, 0x02, 0x00, 0x03,
    };

    /**
     * Set by initialize and ending in "/obnofen/", so relative asset paths are appended directly;
     * empty until then.
     */
    static String s_file_dir = "";

    /**
     * Set by initialize next to s_file_dir, with the same "/obnofen/" suffix.
     */
    static String s_cache_dir = "";

    /**
     * Cache for getSDKVersion; null means the asset has not been read successfully yet.
     */
    static private String m_s_SDKVersion = null;

    /**
     * Returns the mount point of the last fat or fuse mount under /mnt/ that is not the primary
     * external storage directory, or null if there is none or the command fails.
     */
    public static String getPath2() {

        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A trailing slash is stripped so the path can equal the mount-point column exactly.
        if (sdcard.endsWith("/")) {
            sdcard = sdcard.substring(0, sdcard.length() - 1);
        }
        String flag = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            Process proc = runtime.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                // Lines mentioning secure or asec are never taken as candidates.
                if (line.contains("secure")) continue;
                if (line.contains("asec")) continue;
                if (line.contains("fat") && line.contains("/mnt/")) {
                    // Column 1 of a space-split mount line is the mount point; for "dev /mnt/ext
                    // fat rw", it is "/mnt/ext".
                    String columns[] = line.split(" ");
                    if (columns != null && columns.length > 1) {
                        if (sdcard.trim().equals(columns[1].trim())) {
                            continue;
                        }
                        // Later matches overwrite earlier ones, so the last qualifying line wins.
                        flag = columns[1];

                    }
                } else if (line.contains("fuse") && line.contains("/mnt/")) {
                    String columns[] = line.split(" ");
                    if (columns != null && columns.length > 1) {
                        if (sdcard.trim().equals(columns[1].trim())) {
                            continue;
                        }
                        flag = columns[1];

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Collects column 1 of every mount line containing "extSdCard" that names an existing
     * directory, and returns an empty list if none match or the command fails.
     */
    public static List<String> getExtSDCardPath() {
        List<String> lResult = new ArrayList<String>();
        try {
            Runtime rt = Runtime.getRuntime();
            Process proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                // A matching line without a space throws in arr[1], which ends the scan; the paths
                // gathered before it are still returned.
                if (line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        lResult.add(path);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
        }
        return lResult;
    }

    /**
     * Returns a new array of length n with t's elements first and nulls after; n must be at least
     * t.length or the loop runs past the end.
     */
    private static String[] copyOf(String t[], int n) {
        String t2[] = new String[n];
        int i = 0;
        for (; i < t.length; i++) {
            t2[i] = t[i];
        }
        return t2;
    }

    /**
     * Concatenates the arrays in argument order, so {"a"} and {"b","c"} give {"a","b","c"}; no
     * arguments give an empty array.
     */
    private static String[] mergeData(String[]... t) {
        String result[] = new String[0];
        for (int i = 0; i < t.length; i++) {
            int tlen = result.length;
            int tlen2 = t[i].length;
            result = copyOf(result, tlen + tlen2);
            // Fills the null tail that copyOf left after the earlier entries.
            System.arraycopy(t[i], 0, result, tlen, tlen2);
        }
        return result;
    }

    /**
     * The ASSET_ arrays hold paths relative to both the obnofen asset folder and s_file_dir, such
     * as "font/name". They stay empty when initialize returns early on a matching version.
     */
    static String[] ASSET_CONFIG = new String[0];

    static String[] ASSET_FONT = new String[0];

    static String[] ASSET_HMI = new String[0];

    static String[] ASSET_MD = new String[0];

    static String[] ASSET_WINFONT = new String[0];

    /**
     * Rewrites t in place and returns the same array, turning asset names into paths relative to
     * the obnofen root.
     */
    private static String[] addPath(String[] t, String content) {
        // Each name gets its folder prefix, so "sql" listed in config becomes "config/sql".
        int i = 0;
        for (; i < t.length; i++) {
            t[i] = content + t[i];
        }
        return t;
    }

    /**
     * Everything lives under files/obnofen/. If that directory cannot be made, nothing else is done.
     */
    public static void initialize(Context context) {

        // Both paths are set before any check, so getFileDir works even when the install is
        // skipped.
        s_file_dir = context.getFilesDir().getAbsolutePath() + "/obnofen/";
        s_cache_dir = context.getCacheDir().getAbsolutePath() + "/obnofen/";
        try {

            File file = new File(s_file_dir);
            if (!file.exists()) {
                // The mkdirs result is not checked; only an exception reaches the catch and stops
                // initialize.
                file.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            File fVer = new File(s_file_dir + "ver.dat");
            if (fVer.exists()) {
                FileInputStream is = new FileInputStream(fVer);
                // The file is read in one call sized by available(); any content other than the
                // exact VERSION bytes, including an empty file, leads to a full reinstall.
                byte[] tver = new byte[is.available()];
                is.read(tver);
                is.close();
                // data already installed for this version
                if (Arrays.equals(tver, VERSION)) {
                    return;
                }
            }

            // The version file is removed here and written only after every asset is copied.
            if (fVer.exists()) {
                fVer.delete();
            }

            {
                // These folders mirror the asset subfolders listed below and must exist before the
                // copy loops create files inside them; mkdirs also creates parents such as md.
                File f = new File(s_file_dir + "config/sql");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "font");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "hmi");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "winfont");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/res");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme0");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme1");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme2");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme3");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme4");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/theme5");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
            {
                File f = new File(s_file_dir + "md/landmark");
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
        } catch (FileNotFoundException e) {
            // A failure while reading the version file or making folders is only logged, and the
            // asset copy below still runs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // AssetManager.list returns both file and subfolder names, so entries such as config/sql
        // and md/theme0 also appear in these arrays.
        AssetManager assetManager = context.getAssets();
        try {
            // config and md combine their top folder with their subfolders into one array each;
            // font, hmi and winfont are taken one level deep only.
            ASSET_CONFIG = mergeData(addPath(assetManager.list("obnofen/config"), "config/"),
                    addPath(assetManager.list("obnofen/config/sql"), "config/sql/"));
            ASSET_FONT = addPath(assetManager.list("obnofen/font"), "font/");
            ASSET_HMI = addPath(assetManager.list("obnofen/hmi"), "hmi/");
            ASSET_WINFONT = addPath(assetManager.list("obnofen/winfont"), "winfont/");
            ASSET_MD = mergeData(addPath(assetManager.list("obnofen/md"), "md/"),
                    addPath(assetManager.list("obnofen/md/landmark"), "md/landmark/"),
                    addPath(assetManager.list("obnofen/md/res"), "md/res/"),
                    addPath(assetManager.list("obnofen/md/theme0"), "md/theme0/"),
                    addPath(assetManager.list("obnofen/md/theme1"), "md/theme1/"),
                    addPath(assetManager.list("obnofen/md/theme2"), "md/theme2/"),
                    addPath(assetManager.list("obnofen/md/theme3"), "md/theme3/"),
                    addPath(assetManager.list("obnofen/md/theme4"), "md/theme4/"),
                    addPath(assetManager.list("obnofen/md/theme5"), "md/theme5/")
            );
            {
                // Each entry is copied by deleting any existing file, reading the whole asset into
                // memory and writing it back out; the next four loops follow the same steps.
                for (int i = 0; i < ASSET_CONFIG.length; i++) {
                    File f = new File(s_file_dir + ASSET_CONFIG[i]);
                    if (f.exists()) {
                        // Subfolder entries are skipped only because the mkdirs calls above
                        // already created them as directories; a listed subfolder without such a
                        // directory would be handled like a file.
                        if (f.isDirectory()) {
                            continue;
                        }
                        f.delete();
                    }
                    InputStream is = assetManager.open("obnofen/" + ASSET_CONFIG[i]);
                    // The buffer is sized by available() and filled with a single read before the
                    // target file is created.
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    f.createNewFile();
                    FileOutputStream os = new FileOutputStream(f);
                    os.write(tdata);
                    os.close();
                }
            }
            {
                for (int i = 0; i < ASSET_FONT.length; i++) {
                    File f = new File(s_file_dir + ASSET_FONT[i]);
                    if (f.exists()) {
                        if (f.isDirectory()) {
                            continue;
                        }
                        f.delete();
                    }
                    InputStream is = assetManager.open("obnofen/" + ASSET_FONT[i]);
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    f.createNewFile();
                    FileOutputStream os = new FileOutputStream(f);
                    os.write(tdata);
                    os.close();
                }
            }
            {
                for (int i = 0; i < ASSET_HMI.length; i++) {
                    File f = new File(s_file_dir + ASSET_HMI[i]);
                    if (f.exists()) {
                        if (f.isDirectory()) {
                            continue;
                        }
                        f.delete();
                    }
                    InputStream is = assetManager.open("obnofen/" + ASSET_HMI[i]);
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    f.createNewFile();
                    FileOutputStream os = new FileOutputStream(f);
                    os.write(tdata);
                    os.close();
                }
            }
            {
                for (int i = 0; i < ASSET_WINFONT.length; i++) {
                    File f = new File(s_file_dir + ASSET_WINFONT[i]);
                    if (f.exists()) {
                        if (f.isDirectory()) {
                            continue;
                        }
                        f.delete();
                    }
                    InputStream is = assetManager.open("obnofen/" + ASSET_WINFONT[i]);
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    f.createNewFile();
                    FileOutputStream os = new FileOutputStream(f);
                    os.write(tdata);
                    os.close();
                }
            }
            {
                // Copies the merged md entries in the order they were listed, and logs each file
                // name under the dataOperator tag.
                for (int i = 0; i < ASSET_MD.length; i++) {
                    File f = new File(s_file_dir + ASSET_MD[i]);
                    if (f.exists()) {
                        if (f.isDirectory()) {
                            continue;
                        }
                        f.delete();
                    }
                    InputStream is = assetManager.open("obnofen/" + ASSET_MD[i]);
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    f.createNewFile();
                    FileOutputStream os = new FileOutputStream(f);
                    Log.i("dataOperator", f.getName());
                    os.write(tdata);
                    os.close();
                }
            }
            {
                // Written only after all five loops finish; an IOException in any copy jumps past
                // this, so the next initialize starts over.
                File fVer = new File(s_file_dir + "ver.dat");
                fVer.createNewFile();
                FileOutputStream os = new FileOutputStream(fVer);
                os.write(VERSION);
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty until initialize has run; afterwards it ends with "/obnofen/".
     */
    public static String getFileDir() {
        return s_file_dir;
    }

    /**
     * The first call with a non-null context reads the asset as UTF-8 and caches it. Before that,
     * a null context returns null, and a failed read leaves the cache null so a later call tries
     * again.
     */
    public static String getSDKVersion(Context context) {
        if (m_s_SDKVersion == null && context != null) {
            AssetManager assetManager = context.getAssets();
            try {
                InputStream is = assetManager.open("obnofen/config/SdkVersion.txt");
                if (is != null) {
                    byte[] tdata = new byte[is.available()];
                    is.read(tdata);
                    is.close();
                    m_s_SDKVersion = new String(tdata, "UTF8");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return m_s_SDKVersion;
    }

}
