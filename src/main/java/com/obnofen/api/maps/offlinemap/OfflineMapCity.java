/*
 * Holds one city's offline map package data: codes, names, download state, progress, file size,
 * URL and version. The fields are package-private and are written by OfflineMapManager, which
 * fills them from native city info and then overwrites state and progress as download events
 * arrive. The getters turn the numeric codes into fixed-width strings. equals and hashCode are
 * value-based over all ten fields, including the mutable state and progress, so two snapshots of
 * one city differ once a download advances.
 */
package com.obnofen.api.maps.offlinemap;

import com.obnofen.internal.services.rtic.ByteHelper;

/**
 * 城市对象
 */
public class OfflineMapCity {
    /**
     * @param mCode 城市编码
     * @param mAdcode 行政区编码
     * @param mName 城市中文名
     * @param mState 下载状态
     */
    int mCode = 0, mAdcode = 0, mState, mComplete;
    long mFilesize;
    String mName, mPinyin, mJianpin, mUri;
    int mVersion;
    
    /**
     * 获取城市adcode
     * @return adcode
     */
    public String getAdcode(){
        // A positive adcode is scaled up by powers of ten until it has six digits, e.g. 1100 ->
        // 11000 -> 110000. Values of 100000 or more are returned unchanged, and zero or negative
        // values yield "000000".
        if(mAdcode > 0){
	        int level = mAdcode;
	        while(level < 100000){
	        	level = level * 10;
	        }
	        return String.format("%d", level);
        }
        else{
        	return new String("000000");
        }
    }
    
    /**
     * 获取城市中文名
     * @return 城市中文名
     */
    public String getName(){
        return mName;
    }
    /**
     * 获取城市编码
     * @return cityCode
     */
    public String getCode(){
        // Codes below 100 are padded to three digits (10 -> "010"). Larger codes are padded to at
        // least four (755 -> "0755"), and longer codes keep all their digits (12345 -> "12345").
        if(mCode < 100){
	        return String.format("%03d", mCode);
        }
        else{
        	return String.format("%04d", mCode);
        }
    }
    /**
     * 获取城市拼音首字母
     * @return 拼音首字母
     */
    public String getJianpin(){
        return mJianpin;
    }
    
    /**
     * 获取城市拼音
     * @return 拼音
     */
    public String getPinyin(){
        return mPinyin;
    }
    
    /**
     * 获取下载状态
     * @return 下载状态
     */
    public int getState(){
        return mState;
    }
    
    /**
     * 获取下载进度(0-100)
     * @return 下载进度(0-100)
     */
    public int getCompleteCode(){
        return mComplete;
    }
    
    /**
     * 获取离线地图包的大小
     * @return 离线地图包的大小
     */
    public long getSize(){
        return mFilesize;
    }
    
    /**
     * 获取当前城市的离线地图包下载地址
     * @return 离线地图包的下载地址
     */
    public String getUrl(){
    	return mUri;
    }
  
    /**
     * 获取当前城市的离线地图包版本
     * @return 离线地图包的版本
     */
    public String getVersion(){
    	// The version is kept as an int and only turned into text here, through ByteHelper.
    	return ByteHelper.getVersionByInt(mVersion);
    }

    @Override
    public String toString(){
        // Uses the formatted adcode and code rather than the raw ints, so adcode 1100 prints as
        // 110000.
        return String.format("{adcode=%s,code=%s,name=%s,jianpin=%s,pinyin=%s}", getAdcode(), getCode(), getName(), getJianpin(), getPinyin());
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mAdcode;
		result = prime * result + mCode;
		result = prime * result + mComplete;
		// Folds the 64-bit size into 32 bits by XOR-ing its high and low halves, the same value
		// Long.hashCode gives.
		result = prime * result + (int) (mFilesize ^ (mFilesize >>> 32));
		result = prime * result + ((mJianpin == null) ? 0 : mJianpin.hashCode());
		result = prime * result + ((mName == null) ? 0 : mName.hashCode());
		result = prime * result + ((mPinyin == null) ? 0 : mPinyin.hashCode());
		result = prime * result + mState;
		result = prime * result + ((mUri == null) ? 0 : mUri.hashCode());
		result = prime * result + mVersion;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Each field compared below is also mixed into hashCode, which keeps equal objects' hashes
		// equal.
		OfflineMapCity other = (OfflineMapCity) obj;
		if (mAdcode != other.mAdcode)
			return false;
		if (mCode != other.mCode)
			return false;
		if (mComplete != other.mComplete)
			return false;
		if (mFilesize != other.mFilesize)
			return false;
		if (mJianpin == null) {
			if (other.mJianpin != null)
				return false;
		} else if (!mJianpin.equals(other.mJianpin))
			return false;
		if (mName == null) {
			if (other.mName != null)
				return false;
		} else if (!mName.equals(other.mName))
			return false;
		if (mPinyin == null) {
			if (other.mPinyin != null)
				return false;
		} else if (!mPinyin.equals(other.mPinyin))
			return false;
		if (mState != other.mState)
			return false;
		if (mUri == null) {
			if (other.mUri != null)
				return false;
		} else if (!mUri.equals(other.mUri))
			return false;
		if (mVersion != other.mVersion)
			return false;
		return true;
	}
}
