/*
 * Represents one downloadable offline map area (name, pinyin spellings, download uri,
 * administrative code, version, download state, downloaded and full size, and an area type) and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: they write and read the ten fields in one fixed order, which is not the
 * order of the main constructor's arguments. CityInfo and ProvinceInfo extend it and pass their
 * shared fields up through the main constructor.
 */
package com.obnofen.internal.mapcore.offlinemap.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 离线地图区域信息vo
 */
public class ObjectInfo implements Parcelable{
    public final static String TAG = ObjectInfo.class.getSimpleName();
    /**
     * 名称
     */
    private String mName;
    /**
     * 拼音全拼
     */
    private String mPinyin;
    /**
     * 首拼字母
     */
    private String mJianpin;
    /**
     * 下载文件uri
     */
    private String mUri;
    /**
     * 版本信息
     */
    private int mVersion;
    /**
     * 行政区划编码
     */
    private int mAdCode;
    /**
     * 离线地图下载状态
     */
    private int mState;
    /**
     * 已下载的文件大小
     */
    private int mDownloadsize;
    /**
     * 文件大小
     */
    private int mFilesize;
    /**
     *省份，城市，镇
     */
    private int mType;

    /**
     * 构造
     */
    public ObjectInfo(String name, String pinyin, String jianpin, String url, int adcode, int version, int state,
                      int downloadsize, int filesize, int type
                      ) {
        // The url argument is stored as mUri, which getUrl and setUrl read and write.
        this.mName = name;
        this.mAdCode = adcode;
        this.mPinyin = pinyin;
        this.mJianpin = jianpin;
        this.mVersion = version;
        this.mUri = url;
        this.mState = state;
        this.mDownloadsize = downloadsize;
        this.mFilesize = filesize;
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public int getAdCode() {
        return mAdCode;
    }

    public String getPinyin() {
        return mPinyin;
    }

    public String getJianpin() {
        return mJianpin;
    }

    public String getUrl() {
        return mUri;
    }

    public int getVersion() {
        return mVersion;
    }

    public String getName() {
        return mName;
    }

    public int getState() {
        return mState;
    }

    public int getDownloadsize() {
        return mDownloadsize;
    }

    public int getFilesize() {
        return mFilesize;
    }

    public void setAdCode(int adcode) {
        this.mAdCode = adcode;
    }

    public void setPinyin(String pinyin) {
        this.mPinyin = pinyin;
    }

    public void setJianpin(String jianpin) {
        this.mJianpin = jianpin;
    }

    public void setUrl(String url) {
        this.mUri = url;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public void setDownloadsize(int downloadsize) {
        this.mDownloadsize = downloadsize;
    }

    public void setFilesize(int filesize) {
        this.mFilesize = filesize;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, adcode, pinyin,
     * jianpin, version, uri, state, downloaded size, file size, type. Adding, removing or
     * reordering a field on only one side shifts every later read and garbles the object.
     */
    public ObjectInfo(Parcel in) {
        mName = in.readString();
        mAdCode = in.readInt();
        mPinyin = in.readString();
        mJianpin = in.readString();
        mVersion = in.readInt();
        mUri = in.readString();
        mState = in.readInt();
        mDownloadsize = in.readInt();
        mFilesize = in.readInt();
        mType = in.readInt();
    }

    /**
     * createFromParcel always returns a base ObjectInfo built by the Parcel constructor, and
     * newArray gives an array of nulls of the requested size.
     */
    public static final Creator<ObjectInfo> CREATOR = new Creator<ObjectInfo>() {
        public ObjectInfo createFromParcel(Parcel in) {
            return new ObjectInfo(in);
        }

        public ObjectInfo[] newArray(int size) {
            return new ObjectInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag that
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeInt(mAdCode);
        dest.writeString(mPinyin);
        dest.writeString(mJianpin);
        dest.writeInt(mVersion);
        dest.writeString(mUri);
        dest.writeInt(mState);
        dest.writeInt(mDownloadsize);
        dest.writeInt(mFilesize);
        dest.writeInt(mType);
    }
}
