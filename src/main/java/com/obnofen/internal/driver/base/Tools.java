/*
 * Resolves where the map cache lives on the device, and writes byte data to files under external
 * storage, either as is or after gzip decompression. getAppDataPath joins a storage root with the
 * path from getMapConfigPath. It uses primary external storage unless the cache folder is missing
 * there but already exists under one of the mount points that getMountPoints reads from the mount
 * command. If the folder cannot be created, it falls back to the app's external files directory.
 * The three synchronized static methods share the class lock, so only one of them runs at a time.
 */
package com.obnofen.internal.driver.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.obnofen.internal.mapcore.Lg;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class Tools {
	private String TAG = "tools";
	// Needed only by getAppDataPath and getMapConfigPath; the static helpers take no Context.
	private Context context;

	public Tools(Context ctx) {
		context = ctx;
	}

	// Returns the second space-separated field, the mount point, of each mount output line that
	// mentions fat or fuse, after skipping lines containing secure or asec. For example, "/dev/x
	// /mnt/ext vfat rw" adds "/mnt/ext". On an I/O error the points gathered so far are returned.
	public ArrayList<String> getMountPoints() {
		String sContent = null;
		ArrayList<String> arrayList = new ArrayList();
		try {
			Process proc = Runtime.getRuntime().exec("mount");
			InputStream inStream = proc.getInputStream();
			InputStreamReader inStreamReader = new InputStreamReader(inStream);
			sContent = new String();
			BufferedReader buffReader = new BufferedReader(inStreamReader);
			String temp = null;
			while ((temp = buffReader.readLine()) != null) {
				if (temp.contains("secure") || temp.contains("asec")) {
					continue;
				}
				if (temp.contains("fat")) {
					String[] line = temp.split(" ");
					// A line without a space splits into one field and is skipped, so line[1] is
					// never read out of range.
					if (line == null || line.length <= 1) {
						continue;
					}
					// sContent only feeds the debug log below; entries from fat lines are marked
					// with a leading "*".
					sContent += "*" + line[1] + "\n";
					arrayList.add(line[1]);
				} else if (temp.contains("fuse")) {
					String[] line = temp.split(" ");
					if (line == null || line.length <= 1) {
						continue;
					}
					sContent += line[1] + "\n";
					arrayList.add(line[1]);
				}
			}

			Log.d(TAG, "mount = " + sContent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return arrayList;
		} catch (IOException e) {
			e.printStackTrace();
			return arrayList;
		}

		return arrayList;
	}

	// Any exception while building or checking the File, such as the NullPointerException from a
	// null path, counts as not existing.
	public boolean fileIsExists(String path) {
		boolean _exists = false;
		try {
			File f = new File(path);
			_exists = f.exists();
		} catch (Exception e) {
			return false;
		}

		if (!_exists) {
			return false;
		}

		return true;
	}

	// Joins the parts with no separator, so sdcard must not end with "/" and path must start with
	// one, as getMapConfigPath's result does.
	public boolean checkDirAvaliable(String sdcard, String path) {

		StringBuilder pathb = new StringBuilder();
		pathb.append(sdcard);
		pathb.append(path);

		if (fileIsExists(pathb.toString()))
			return true;
		else
			return false;
	}

	// With primary storage "/storage/emulated/0" and the default config path, the result is
	// "/storage/emulated/0/obnofen/mapcache/". Returns null when neither candidate folder exists
	// or can be created.
	public String getAppDataPath() {

		// 获取外置sd卡
		String sdcard = Environment.getExternalStorageDirectory().getPath();
		String al = context.getExternalFilesDir("").getAbsolutePath();
		String path = getMapConfigPath();
		Lg.e(TAG, "getExternalStorageDirectory = " + sdcard);
		// Mount points are searched only when the folder is absent under primary storage, and the
		// first one where it already exists wins, so an existing cache on removable storage is
		// reused.
		if (!checkDirAvaliable(sdcard, path)) {
			ArrayList<String> sdcards = getMountPoints();
			for (int i = 0; i < sdcards.size(); i++) {
				String sdcard_out = sdcards.get(i);
				if (checkDirAvaliable(sdcard_out, path)) {
					sdcard = sdcard_out;
					break;
				}
			}
		}

		// 创建缓存文件夹
		StringBuilder bulStrb = new StringBuilder();
		bulStrb.append(sdcard);
		bulStrb.append(path);
		File cacheFolder = new File(bulStrb.toString());
		if (!cacheFolder.exists()) {
			if (!cacheFolder.mkdirs()) {
				bulStrb = new StringBuilder();
				bulStrb.append(al);
				bulStrb.append(path);
				cacheFolder = new File(bulStrb.toString());
				if (!cacheFolder.exists()) {
					if (!cacheFolder.mkdirs()) {
						// Null tells callers that no usable cache folder could be made.
						bulStrb = null;
					}
				}
			}
		}
		return bulStrb != null ? bulStrb.toString() : null;
	}

	// Returns the cache path from the "com.obnofen.api.mapcachepath" meta-data, normalised to start
	// and end with exactly one "/". For example "tiles/a/" and "/tiles/a" both become "/tiles/a/".
	// Missing or empty values give "/obnofen/mapcache/".
	private String getMapConfigPath() {
		// 获取接入者自定义的瓦片缓存路径，会处理前后的斜线，确保路径正确
		String path = "/obnofen/mapcache/";
		try {
			ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null) {
				// getString gives null when the key is absent, and that case falls through to the
				// default below.
				path = appInfo.metaData.getString("com.obnofen.api.mapcachepath");
			}

			if (path != null && !path.isEmpty()) {

				String start = path.substring(0, 1);
				String end = path.substring(path.length() - 1, path.length());

				if (start.equals("/"))
					path = path.substring(1, path.length());

				if (end.equals("/"))
					path = path.substring(0, path.length() - 1);

				path = "/" + path + "/";
			} else {
				path = "/obnofen/mapcache/";
			}

		} catch (PackageManager.NameNotFoundException e) {
			path = "/obnofen/mapcache/";
			e.printStackTrace();
		}

		return path;
	}

	// Only MEDIA_MOUNTED counts, so read-only mounted storage reports false.
	public static boolean ExistSDCard() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}

	// Returns root plus path whether or not mkdirs succeeded; null only when external storage is
	// not mounted. path is appended directly and should start with "/".
	public static String getExternalStorageDirectory(String path) {
		if (ExistSDCard()) {
			StringBuilder bulStrb = new StringBuilder();
			bulStrb.append(Environment.getExternalStorageDirectory().getPath());
			bulStrb.append(path);

			File cacheFolder = new File(bulStrb.toString());

			if (!cacheFolder.exists()) {
				cacheFolder.mkdirs();
			}

			return bulStrb.toString();
		} else
			return null;
	}

	// Same as the external variant but under the app's internal files directory; null only when
	// ctx is null.
	public static String getInternalStorageDirectory(Context ctx, String path) {
		if (ctx != null) {
			StringBuilder bulStrb = new StringBuilder();
			bulStrb.append(ctx.getApplicationContext().getFilesDir().getPath());
			bulStrb.append(path);
			File cacheFolder = new File(bulStrb.toString());
			if (!cacheFolder.exists()) {
				cacheFolder.mkdirs();
			}

			return bulStrb.toString();
		}

		return null;

	}

	/**
	 * gzip解压文件
	 * 
	 * @throws IOException
	 */

	public static synchronized void ungzipFile(byte[] data, String fileName) throws IOException {

		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
		// The constructor reads the gzip header at once, so data that is not gzip fails here with
		// an IOException before any file is touched.
		GZIPInputStream gzip = new GZIPInputStream(byteInputStream);

		// Missing parent directories are created, and this path itself is a regular file.
		File cacheFolder = getExternalFile(fileName);
		if (!cacheFolder.exists()) {
			cacheFolder.createNewFile();

		}

		byte[] buf = new byte[1024];
		int num;
		FileOutputStream fileOutputStream = new FileOutputStream(cacheFolder);
		// read returns -1 at the end of the decompressed stream. FileOutputStream truncates, so an
		// existing file is fully replaced.
		while ((num = gzip.read(buf, 0, buf.length)) >= 0) {
			fileOutputStream.write(buf, 0, num);
		}

		byteInputStream.close();
		gzip.close();
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	/**
	 * gzip解压
	 * 
	 * @throws IOException
	 */
	public static synchronized byte[] ungzip(byte[] data) throws IOException {

		// Decompresses the whole input into memory and returns it; the result size is bounded only
		// by the data.
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
		GZIPInputStream gzip = new GZIPInputStream(byteInputStream);
		byte[] buf = new byte[1024];
		int num;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		while ((num = gzip.read(buf, 0, buf.length)) >= 0) {
			bos.write(buf, 0, num);
			bos.flush();
		}
		byte[] b = bos.toByteArray();

		byteInputStream.close();
		gzip.close();
		bos.flush();
		bos.close();

		return b;

	}

	// fileName is relative to the external storage root, so "tiles/a.bin" becomes
	// "<root>/tiles/a.bin" and "<root>/tiles" is created if missing.
	private static File getExternalFile(String fileName) {
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		return file;
	}

	// Copies data verbatim into the named file under external storage, replacing any earlier
	// content.
	public static synchronized void writeFile(byte[] data, String fileName) throws IOException {

		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
		File cacheFolder = getExternalFile(fileName);
		if (!cacheFolder.exists()) {
			cacheFolder.createNewFile();

		}
		FileOutputStream out = new FileOutputStream(cacheFolder);
		byte[] buffer = new byte[1024];
		int readBytes = -1;
		while ((readBytes = byteInputStream.read(buffer)) >= 0) {
			out.write(buffer, 0, readBytes);
		}
		byteInputStream.close();

		out.flush();
		out.close();

	}

}
