/*
 * Mutable long holder that ByteUlit uses as its read/write cursor; each put or get reads it and
 * stores the new index.
 */
package com.obnofen.internal.mapcore;

public class KInt {
	private long value;

	public KInt(int value){
		this.value = value;
	}
	
	public KInt(long value){
		this.value = value;
	}

	
	/**
	 * Returns only the low 32 bits of the stored long.
	 */
	public int IntVal(){
		return Long.valueOf( this.value ).intValue();
	}
	
	public long LongVal(){
		return this.value;
	}

	//使用该接口应留意int值的大小,以免数据丢失
	public  void PutVal(int value){
		this.value = value;
	}
	
	public  void PutVal(long value){
		this.value = value;
	}	
}
