/*
 * Integer point serialized as two 4-byte values, x then y, which gives the 8 bytes getSize
 * reports; Derialize must start reading where Serialize started writing.
 */
package com.obnofen.internal.mapcore;

public class KPoint {
	public int iX;
	public int iY;
		
	public KPoint(){
		iX =0;
		iY =0;
	}
	
	byte[] Serialize(byte[] pbyBufer,KInt pstRef){
		ByteUlit.putLong4(pbyBufer, iX, pstRef);
		ByteUlit.putLong4(pbyBufer, iY, pstRef);
		return pbyBufer;
	}
	
	KPoint  Derialize(byte[] pbyBuffer,KInt pstRef ){
		iX = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		iY = (int) ByteUlit.getLong4(pbyBuffer, pstRef);
		return this;
	}
	
	int getSize(){
		return 8;
	}
}
