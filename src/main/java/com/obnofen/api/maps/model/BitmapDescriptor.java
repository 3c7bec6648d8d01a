/*
 * Wraps an Android Bitmap used as an overlay icon, together with an integer id that the field
 * initializer takes from KBitmap.mallocId when an instance is built. Instances are created inside
 * the package, the image is attached through setBitmap, and it can be released with recycle or
 * deep-copied with clone. Parcelling writes the id and then the bitmap, and CREATOR reads them
 * back in that order.
 */
package com.obnofen.api.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.obnofen.internal.mapcore.KBitmap;

/**
 * 封装Mark图标的bitmap
 */
public class BitmapDescriptor implements Cloneable, Parcelable {
	/*
	 * Internal ID
	 */
	private int m_id = KBitmap.mallocId();

	/**
	 * 实际的bitmap图像
	 */
	protected Bitmap m_bitmap = null;

	BitmapDescriptor() {

	}

	/**
	 * 获取Bitmap类型对象
	 * 
	 * @return Bitmap 对象
	 */
	public Bitmap getBitmap() {
		return m_bitmap;
	}

	/**
	 * 设置bitmap
	 * 
	 * @param bitmap
	 */
	void setBitmap(Bitmap bitmap) {
		m_bitmap = bitmap;
	}

	/**
	 * 获取图片宽度
	 * 
	 * @return 图片宽度
	 */
	public int getWidth() {
		// Reports 0 when no bitmap is attached, including after recycle has cleared it; getHeight
		// behaves the same way.
		return m_bitmap != null ? m_bitmap.getWidth() : 0;
	}

	/**
	 * 获取图片高度
	 * 
	 * @return 图片高度
	 */
	public int getHeight() {
		return m_bitmap != null ? m_bitmap.getHeight() : 0;
	}

	/**
	 * 回收bitmap
	 */
	public void recycle() {
		// Nulling the reference after recycling makes repeated calls do nothing and stops the size
		// getters from touching a recycled bitmap.
		if (m_bitmap != null) {
			m_bitmap.recycle();
			m_bitmap = null;
		}
	}

	/**
	 * deep clone for internal.
	 */
	@Override
	public BitmapDescriptor clone() {
		BitmapDescriptor p = new BitmapDescriptor();
		// The copy keeps the source config and mutability, and a missing bitmap stays missing; the
		// clone gets its own id from its field initializer.
		p.m_bitmap = m_bitmap != null ? m_bitmap.copy(m_bitmap.getConfig(), m_bitmap.isMutable()) : null;
		return p;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof BitmapDescriptor)) {
			return false;
		}
		BitmapDescriptor obj = (BitmapDescriptor) o;
		// Ids are not compared, only the instance or the bitmaps, so two descriptors without
		// bitmaps are equal only when they are the same object.
		return obj == this || (obj.m_bitmap != null && obj.m_bitmap.equals(m_bitmap));
	}

	public static final Parcelable.Creator<BitmapDescriptor> CREATOR = new Parcelable.Creator<BitmapDescriptor>() {
		public BitmapDescriptor createFromParcel(Parcel in) {
			BitmapDescriptor bitmapDescriptor = new BitmapDescriptor();
			// The new instance first allocates an id through its initializer, and readFromParcel
			// then overwrites it with the parcelled id.
			bitmapDescriptor.readFromParcel(in);
			return bitmapDescriptor;
		}

		public BitmapDescriptor[] newArray(int size) {
			return new BitmapDescriptor[size];
		}

	};

	@Override
	public int describeContents() {
		// Returns the content flag mask of the bitmap, if any.
		return m_bitmap != null ? m_bitmap.describeContents() : 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id-then-bitmap order must match readFromParcel.
		dest.writeInt(m_id);
		dest.writeParcelable(m_bitmap, flags);
	}

	/**
	 * Read from parcel
	 * 
	 * @param in
	 */
	private void readFromParcel(Parcel in) {
		m_id = in.readInt();
		m_bitmap = in.readParcelable(Bitmap.class.getClassLoader());
	}
}
