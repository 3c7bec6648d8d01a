/*
 * RGBA color whose components are stored as ints, with alpha set to 255 unless it is given. It
 * serializes as four 4-byte values in r, g, b, a order, which gives the 16 bytes getSize reports,
 * and Derialize reads them back in the same order.
 */
package com.obnofen.internal.mapcore;

@SuppressWarnings("unused")
public class KRECOLOR {
	static final int TRANSPARENTLEVEL = 255;
	public int r;
	public int g;
	public int b;
	public int a;
	public KRECOLOR(){
		a = TRANSPARENTLEVEL;
	}
	
	public KRECOLOR(int r, int g, int b){
		this.r = r;
		this.g = g;
		this.b = b;
		a = TRANSPARENTLEVEL;
	}
	
	public KRECOLOR(int r, int g, int b, int a){
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
	
	byte[] Serialize(byte[] pbyBufer,KInt pstRef){
		ByteUlit.putLong4(pbyBufer, r, pstRef);
		ByteUlit.putLong4(pbyBufer, g, pstRef);
		ByteUlit.putLong4(pbyBufer, b, pstRef);
		ByteUlit.putLong4(pbyBufer, a, pstRef);
		return pbyBufer;
	}
	
	KRECOLOR Derialize(byte[] pbyBuffer,KInt pstRef ){
		r = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		g = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		b = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		a = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		return this;
	}
	
	int getSize(){
		return 16;
	}	
}
