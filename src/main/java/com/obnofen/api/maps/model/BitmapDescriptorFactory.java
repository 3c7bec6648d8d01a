/*
 * Builds BitmapDescriptor instances from a Bitmap, a View, a packaged asset, a resource id or a
 * file path. The asset and resource routes read the application Context from GlobalSettings, while
 * fromFile needs only the path. When loading fails in fromAsset, fromResource or fromFile, the
 * caller still gets a descriptor, just one holding no bitmap; fromView instead returns null when
 * the view or its drawing cache is missing. defaultMarker is fromAsset with the package's bundled
 * marker image.
 */
package com.obnofen.api.maps.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.obnofen.internal.driver.base.GlobalSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 表示覆盖物中创建图标所在的类
 */

public class BitmapDescriptorFactory {

	static BitmapDescriptor defaultMarker() {
		return fromAsset("obnofen/mapres/default_marker.png");
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		BitmapDescriptor b = new BitmapDescriptor();
		// Takes an immutable copy so later edits to, or recycling of, the caller's bitmap do not
		// reach the descriptor; the argument must not be null.
		b.setBitmap(bitmap.copy(bitmap.getConfig(), false));

		return b;
	}

	public static BitmapDescriptor fromView(View view) {
		if (view == null) {
			return null;
		}
		// Measuring with UNSPECIFIED lets the view size itself to its content, and the layout at
		// that measured size gives it real bounds. Without these two steps a view that was never
		// attached would have zero size and no usable drawing cache.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		view.buildDrawingCache();
		Bitmap drawingCache = view.getDrawingCache();
		if (null == drawingCache || drawingCache.isRecycled()) {
			return null;
		}
		// The drawing cache belongs to the view and can be rebuilt or recycled by it, so an
		// independent immutable copy is stored.
		Bitmap bitmap = drawingCache.copy(drawingCache.getConfig(), false);

		BitmapDescriptor bitmapDesc = new BitmapDescriptor();
		bitmapDesc.setBitmap(bitmap);

		return bitmapDesc;
	}

	public static BitmapDescriptor fromAsset(String asset) {
		BitmapDescriptor b = new BitmapDescriptor();
		// Without a global context, or when the asset cannot be opened, the descriptor is still
		// returned but holds no bitmap; the stream is closed after decoding.
		Context context = GlobalSettings.getInstance().getContext();
		if (context != null) {
			AssetManager mngr = context.getAssets();
			InputStream in = null;
			try {
				in = mngr.open(asset);
				if (in != null) {
					Bitmap bmp = BitmapFactory.decodeStream(in);
					b.setBitmap(bmp);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return b;
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		BitmapDescriptor b = new BitmapDescriptor();
		Context context = GlobalSettings.getInstance().getContext();
		if (context != null) {
			// decodeResource gives null for data it cannot decode; the descriptor is then returned
			// without a bitmap.
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resourceId);
			if (bmp != null) {
				b.setBitmap(bmp);
			}
		}

		return b;
	}

	public static BitmapDescriptor fromFile(String fileName) {
		BitmapDescriptor b = new BitmapDescriptor();
		File f = new File(fileName);
		// A missing file skips decoding; an undecodable file makes decodeStream return null.
		// Either way the result is a descriptor with no bitmap.
		if (f.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				Bitmap bmp = BitmapFactory.decodeStream(fis);
				b.setBitmap(bmp);
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {

						e.printStackTrace();
					}
				}
			}
		}

		return b;
	}

}
