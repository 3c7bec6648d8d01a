/*
 * Holds the description of one map data file: its path, a code, a version, a level giving its
 * position within the offline data, the amount downloaded so far and the full file size. Every
 * field can be changed through a setter.
 */
package com.obnofen.internal.mapcore.offlinemap.entity;

public class MapdataInfo {
    public static final String TAG = MapdataInfo.class.getSimpleName();

    private String mPath;
    private int mCode;
    /**
     * 版本信息
     */
    private int mVersion;
    /**
     * 已下载的文件大小
     */
    private int mDownloadsize;
    /**
     * 文件大小
     */
    private int mFilesize;
    /**
     * 在offline中的位置
     */
    private int mLevel;
    /**
     * Arguments come as path, code, version, level, downloaded size and full size, which is not
     * the field order. documentsize is kept as the downloaded size, so swapping level and
     * documentsize at a call site still compiles but stores wrong values.
     */
    public MapdataInfo(String path, int code, int version, int level, int documentsize,
                      int filesize){
        this.mPath = path;
        this.mCode = code;
        this.mVersion = version;
        this.mDownloadsize = documentsize;
        this.mFilesize = filesize;
        this.mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getVersion() {
        return mVersion;
    }
    public String getPath(){
        return mPath;
    }
    public int getCode(){
        return mCode;
    }
    public int getDownloadsize(){
        return mDownloadsize;
    }
    /**
     * getSize and setSize work on the full file size, not on the downloaded amount.
     */
    public int getSize(){
        return mFilesize;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setDownloadsize(int downloadsize) {
        this.mDownloadsize = downloadsize;
    }

    public void setSize(int size) {
        this.mFilesize = size;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }
}
