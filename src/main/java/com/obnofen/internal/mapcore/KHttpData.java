/*
 * Describes one data request, with its kind from the REQ_ constants, a rectangle, a level and a
 * URL, and carries the payload bytes. It implements Parcelable, so it can be written to and read
 * back from an Android Parcel. equals and hashCode choose the identifying fields by request kind,
 * so two requests for the same rectangle and level, or the same URL, compare equal.
 */
package com.obnofen.internal.mapcore;

import android.os.Parcel;
import android.os.Parcelable;

public class KHttpData implements Parcelable {
	
	public static final int REQ_EMPTY = 0;
	public static final int REQ_VERSION = 1;
	public static final int REQ_MAPBASE = 2;
	public static final int REQ_PCLBASE = 3;
	public static final int REQ_PCLDATA = 4;
	public static final int REQ_PCLMLT = 5;
	public static final int REQ_POLYGON = 6;
	public static final int REQ_LANDMARK = 7;
	public static final int REQ_TILE = 8;
	public static final int REQ_OVERLAY_TILE = 9;

	public String m_str_url;
	public int m_data_type;
	public KRect m_Rect;
	public short m_iDivIndex;
	public int m_iLevel;
	public byte m_data[];
	public byte[] m_body;
	public int m_idata_size;
	
	public KHttpData(){	
		m_data_type = REQ_EMPTY;
		m_Rect = new KRect();
	}
	
	/**
	 * Hashes on the same fields that equals compares for each request kind, so equal requests
	 * share a hash code.
	 */
	@Override
	public int hashCode() {
		if(m_data_type == REQ_PCLDATA || m_data_type == REQ_OVERLAY_TILE){
			return m_Rect == null ? m_data_type : m_Rect.hashCode();
		}else if(m_data_type == REQ_TILE || m_data_type == REQ_PCLMLT){
			return m_str_url == null ? m_data_type : m_str_url.hashCode();
		}
		return m_data_type;
	}
	
	/**
	 * Returns zero when there is no payload array; otherwise it returns the stored m_idata_size.
	 */
	int getSize(){
		if( null == m_data ) return 0;

		return m_idata_size;		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Lg.e("zhuliang", "KHttpData writeToParcel start");
		// Fields are written in a fixed order that the private Parcel constructor reads back.
		// m_iDivIndex and m_body are not written, so a copy has them at their default values.
		// m_Rect is written through writeValue as a Serializable.
		dest.writeValue(m_data_type);
		dest.writeInt(m_iLevel);
		dest.writeValue(m_Rect);
		dest.writeString(m_str_url);		
		dest.writeInt(m_idata_size);
		dest.writeByteArray(m_data);
		Lg.e("zhuliang", "KHttpData writeToParcel end");
	}
	
	public static final Parcelable.Creator<KHttpData> CREATOR = new Parcelable.Creator<KHttpData>() {
        // 使用这个方法从Parcel容器中读取KHttpData对象
        @Override
        public KHttpData createFromParcel(Parcel source) {
            return new KHttpData(source);
        }

        // 创建一个类型为KHttpData，长度为size的数组
        @Override
        public KHttpData[] newArray(int size) {
            return new KHttpData[size];
        }
    };
	
	// 注意读取的顺序要与writeToParcel一致
	private KHttpData(Parcel source) {
		Lg.e("zhuliang", "KHttpData start");
		// writeValue stores a type tag before the integer, so readValue is used to read m_data_type.
		m_data_type = (Integer) source.readValue(Integer.class.getClassLoader());
		m_iLevel = source.readInt();
		m_Rect = (KRect) source.readValue(KRect.class.getClassLoader());
		m_str_url = source.readString();
		m_idata_size = source.readInt();
		m_data = source.createByteArray();
		Lg.e("zhuliang", "KHttpData end");
	}
	
	/**
	 * Drops the references to the payload, body, rectangle and URL.
	 */
	public void release(){
		m_body = null;
		m_data = null;
		m_Rect = null;
		m_str_url = null;
	}
	
	/**
	 * Requests of different kinds are never equal. PCLDATA compares rectangle, level and division
	 * index; TILE and PCLMLT compare URL; OVERLAY_TILE compares rectangle and level; any other
	 * kind matches every request of the same kind.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == null)
			return false;
		if(obj instanceof KHttpData){
			KHttpData httpData2 = (KHttpData)obj;
			if(this.m_data_type == httpData2.m_data_type){
				if(this.m_data_type == REQ_PCLDATA){
					 return (this.m_Rect.equals(httpData2.m_Rect)) && (this.m_iLevel == httpData2.m_iLevel) && (this.m_iDivIndex == httpData2.m_iDivIndex);
				}else if(this.m_data_type == REQ_TILE){
					return this.m_str_url.equals(httpData2.m_str_url);
				} else if(this.m_data_type == REQ_PCLMLT){
					return this.m_str_url.equals(httpData2.m_str_url);
				} else if(this.m_data_type == REQ_OVERLAY_TILE){
					return (this.m_Rect.equals(httpData2.m_Rect)) && (this.m_iLevel == httpData2.m_iLevel);
				} else{
					return true;
				}
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
}
