/*
 * Keeps one shared, in-memory list of file and directory entries, with lookups by entry guid and
 * by parent guid. addAll and add change the list and then schedule a sort 100 ms later on a Timer.
 * Each new change cancels the pending timer, so a burst of changes produces a single sort. Every
 * method is synchronized on the class, so the timer thread's sort waits for callers and callers
 * wait for the sort.
 */
package com.drabefen.manager.share;

import android.text.TextUtils;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.FileListItem;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 文档的管理类（增删改查）
 */
public class DocManager {

	/**
	 * The lookahead limits the match to printable ASCII (0x21–0x7e), and the class then rejects
	 * letters and digits. With Pattern.matches, "#" and "_" match, while "a", "7", a space or "中"
	 * do not.
	 */
	private static final String REGEX_SPECIAL_CHAR = "((?=[\\x21-\\x7e]+)[^A-Za-z0-9])";
	public static final long FILE_TYPE_DIR = 0;	// 目录
	public static final long FILE_TYPE_FILE = 2;
	public static final long FILE_TYPE_ROOT_DIR = 4;	// gc的根目录
	public static final String ROOT_DIR_PARENT_GUID = "00000000,0000,0000,00,00,00,00,00,00,00,00";

	/**
	 * The master list, which every lookup scans.
	 */
	private static ArrayList<FileListItem> docList = new ArrayList<FileListItem>();
	/**
	 * A reused buffer: each getCurDocList call clears and refills this same object, so a list
	 * returned earlier changes too.
	 */
	private static ArrayList<FileListItem> curDocList = new ArrayList<FileListItem>();

	private static Timer timer = null;

	/**
	 * 用给定的数组替换全部item，并延时排序
	 * @param fileList
	 */
	public synchronized static void addAll(FileListItem[] fileList) {
		// A null or empty array leaves the current list untouched rather than clearing it.
		if (fileList!=null && fileList.length>0) {
			docList.clear();
			docList.addAll(Arrays.asList(fileList));
			// Cancelling drops the sort still pending, and a fresh Timer is needed because a
			// cancelled Timer cannot schedule again.
			if (timer!=null) {
				timer.cancel();
			}
			timer = new Timer();
			timer.schedule(new SortTimerTask(), 100);
			Logger.info("DocManager", "number:" + docList.size() + " time:" + System.currentTimeMillis());
		}
	}

	public synchronized static void clearAll() {
		docList.clear();
	}

	/**
	 * 加入item（替换guid相同的旧item），并延时排序
	 */
	public synchronized static void add(FileListItem document) {
		if (document==null) {
			return;
		}
		for (int i = 0; i < docList.size(); i++) {
			FileListItem item = docList.get(i);
			// Existing items with a null guid are never replaced, so they stay alongside the new
			// one.
			if (item.guidFile!=null && item.guidFile.equals(document.guidFile)) {
				docList.remove(item);
				break;
			}
		}
		docList.add(document);
		if (timer!=null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new SortTimerTask(), 100);
		Logger.info("DocManager", "number:" + docList.size() + " time:" + System.currentTimeMillis());
	}

	private static boolean isSpecialChar(String str) {
		return Pattern.matches(REGEX_SPECIAL_CHAR, str);
	}

	/**
	 * 删除指定的item
	 */
	public synchronized static void del(String fileGuid) {
		if (TextUtils.isEmpty(fileGuid)) {
			return;
		}
		// The break right after remove is needed: continuing the for-each loop over a modified
		// list would throw ConcurrentModificationException.
		for (FileListItem item : docList) {
			if (item.guidFile.equals(fileGuid)) {
				docList.remove(item);
				break;
			}
		}
	}

	/**
	 * 重命名指定的目录
	 */
	public synchronized static void rename(String dirGuid, String name, long fileType) {
		// Only directories are renamed, and the list is re-sorted at once instead of on the timer.
		if (fileType != FILE_TYPE_DIR || TextUtils.isEmpty(dirGuid) || TextUtils.isEmpty(name)) {
			return;
		}
		for (FileListItem item : docList) {
			if (item.guidFile.equals(dirGuid)) {
				item.fileDisplayName = name;
				sort();
				break;
			}
		}
	}

	/**
	 * 修改指定目录的父目录（移动）
	 */
	public synchronized static void moveDir(String dirGuild, String newParentGuild, long fileType) {
		if (fileType != FILE_TYPE_DIR || TextUtils.isEmpty(dirGuild)
				|| TextUtils.isEmpty(newParentGuild)) {
			return;
		}
		// No re-sort follows, since the sort order does not depend on the parent guid.
		for (FileListItem item : docList) {
			if (item.guidFile.equals(dirGuild)) {
				item.guidParent = newParentGuild;
				break;
			}
		}
	}

	/**
	 * 获取根目录
	 */
	public synchronized static String getRootDirGuid() {
		for (FileListItem item : docList) {
			// Returns the first entry of root type whose parent is the all-zero guid. If none
			// exists, the sentinel itself is returned.
			if (item.guidParent.equals(ROOT_DIR_PARENT_GUID) && item.fileType == FILE_TYPE_ROOT_DIR) {
				return item.guidFile;
			}
		}
		// 正常情况下，应该不会走到这里来
		return ROOT_DIR_PARENT_GUID;
	}

	/**
	 * 获取指定父guid的list
	 */
	public synchronized static ArrayList<FileListItem> getCurDocList(String parentGuild) {
		// An empty parent guid gives null, while an unknown parent gives an empty list.
		if (TextUtils.isEmpty(parentGuild)) {
			return null;
		}
		curDocList.clear();
		for (FileListItem item : docList) {
			if (parentGuild.equals(item.guidParent)) {
				curDocList.add(item);
			}
		}
		return curDocList;
	}

	public synchronized static FileListItem getFileListItem(String fileGuid) {
		for (FileListItem item : docList) {
			if (item.guidFile.equals(fileGuid)) {
				return item;
			}
		}
		return null;
	}

	public synchronized static ArrayList<FileListItem> getTotalFileList(){
		// Returns the live master list, so callers see later changes and sorts.
		return docList;
	}

	private synchronized static void sort() {
		Collections.sort(docList, new Comparator<FileListItem>() {

			private Collator collator = Collator.getInstance(Locale.CHINA);

			@Override
			public int compare(FileListItem f1, FileListItem f2) {
				// Order: directories before files, null names last, then names starting with an
				// ASCII symbol last. For example, dirs "#a" and "b" sort as "b", "#a". Ties fall
				// back to Chinese-locale collation of the lower-cased names.
				if (f1.fileType == FILE_TYPE_DIR && f2.fileType!=FILE_TYPE_DIR) {
					return -1;
				} else if (f1.fileType != FILE_TYPE_DIR && f2.fileType==FILE_TYPE_DIR) {
					return 1;
				} else if (f1.fileDisplayName == null) {
					return f2.fileDisplayName == null ? 0 : 1;
				} else if (f2.fileDisplayName == null) {
					return -1;
				}
				boolean b1 = f1.fileDisplayName.length() > 0 && isSpecialChar(f1.fileDisplayName.substring(0, 1));
				boolean b2 = f2.fileDisplayName.length() > 0 && isSpecialChar(f2.fileDisplayName.substring(0, 1));
				if (b1 && !b2) {
					return 1;
				} else if (!b1 && b2) {
					return -1;
				} else {
					CollationKey c1 = collator.getCollationKey(f1.fileDisplayName.toLowerCase());
					CollationKey c2 = collator.getCollationKey(f2.fileDisplayName.toLowerCase());
					return c1.compareTo(c2);
				}
			}
		});
		Logger.info("DocManager", "sort");
	}

	static class SortTimerTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the timer's thread and blocks until the class lock is free.
			sort();
		}
	}
}
