/*
 * Lists writable storage roots: the primary external storage directory first, then mount points
 * taken from the output of the mount command. If running or reading mount fails, the error is
 * printed and the paths found so far are returned.
 */
package com.obnofen.internal.driver.base;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SDCardScanner {
	
	public static List<String> getExtSDCardPaths() {

		List<String> paths = new ArrayList<String>();
		String extFileStatus = Environment.getExternalStorageState();
		File extFile = Environment.getExternalStorageDirectory();
		// equals is used on the state string, so the primary path is added only when the state
		// is the mounted constant.
		if (extFileStatus.equals(Environment.MEDIA_MOUNTED)
				&& extFile.exists() && extFile.isDirectory()
				&& extFile.canWrite()) {
			paths.add(extFile.getAbsolutePath());
		}

		try {
			Runtime runtime = Runtime.getRuntime();
			Process proc = runtime.exec("mount");
			InputStream is = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			String line;
			BufferedReader br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				// A line is kept only if it names fat, fuse or storage and none of the excluded
				// words; e.g. "/dev/fuse /storage/sdcard1 fuse rw 0 0" yields its second field
				// "/storage/sdcard1".
				if (line.contains("fat") || line.contains("fuse") || line.contains("storage")){
					if (!line.contains("secure") && !line.contains("asec")
							&& !line.contains("firmware")
							&& !line.contains("shell")
							&& !line.contains("obb")
							&& !line.contains("legacy")
							&& !line.contains("data")) {
						String[] parts = line.split(" ");
						int length = parts.length;
						if (1 < length) {
							String path = parts[1];
							if (path.contains("/")) {
								if (!path.contains("data") && !path.contains("Data") ) {
									File sdCard = new File(path);
									if (sdCard.exists() && sdCard.isDirectory() && sdCard.canWrite())
										if (!path.equals(extFile.getAbsolutePath())){
											paths.add(path);
										}
								}
							}
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return paths;
	}
}
