/*
 * Pairs an overlay type and id with its own immutable copy of a bitmap, which recycle frees.
 */
package com.obnofen.internal.mapcore;

import android.graphics.Bitmap;

import com.obnofen.internal.mapcore.MapOverLayShape.NE_MapOverLayShape_Type;

public class MapOverlayBitmap {
	Bitmap mBitmap;
	int mId;
	NE_MapOverLayShape_Type mType;

	public MapOverlayBitmap(NE_MapOverLayShape_Type type, Bitmap b, int id) {

		mType = type;
		// A null or already recycled source leaves mBitmap null, so getBitmap can return null.
		if (b != null && !b.isRecycled())
			mBitmap = b.copy(b.getConfig(), false);
		mId = id;
	}

	public NE_MapOverLayShape_Type getType() {
		return mType;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public int getId() {
		return mId;
	}

	public void recycle() {
		if (mBitmap != null) {
			mBitmap.recycle();			
			mBitmap = null;			
		}
	}

}
