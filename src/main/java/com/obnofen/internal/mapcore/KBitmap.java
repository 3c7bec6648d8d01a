/*
 * Hands Android bitmaps to the native library under integer ids. mallocId issues increasing ids
 * starting at 1. add passes a bitmap with its id and scale, and remove calls the same native entry
 * with a null bitmap.
 */
package com.obnofen.internal.mapcore;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;

public class KBitmap {
	static{ 
		System.loadLibrary("obnofen"); 
	}
	
	private static final AtomicInteger mID = new AtomicInteger(); 
	public static int mallocId(){
		int id = mID.incrementAndGet();
		
		return id;
	}
	
	public static synchronized void add(int id, Bitmap bitmap, int scale){			
		addBitmapNative(bitmap, id, scale);
	}
	
	public static synchronized void remove(int id){
		addBitmapNative(null, id, 0);
	}
	
	private static native int addBitmapNative(Object bitmap, int id, int scale);
	
	
}
