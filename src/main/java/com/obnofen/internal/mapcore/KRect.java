/*
 * Rectangle with long edges that serializes as four 4-byte values in top, left, bottom, right
 * order, 16 bytes in all. It also implements Serializable, so KHttpData can pass it through a
 * Parcel with writeValue.
 */
package com.obnofen.internal.mapcore;

public class KRect implements java.io.Serializable {
	public long iTop;
	public long iLeft;
	public long iBottom;
	public long iRight;

	public KRect(){
		iTop = 0;
		iLeft = 0;
		iBottom = 0;
		iRight = 0;
	}
	
	byte[] Serialize(byte[] pbyBufer,KInt pstRef){
		
		ByteUlit.putLong4(pbyBufer, iTop, pstRef);
		ByteUlit.putLong4(pbyBufer, iLeft, pstRef);
		ByteUlit.putLong4(pbyBufer, iBottom, pstRef);
		ByteUlit.putLong4(pbyBufer, iRight, pstRef);
		return pbyBufer;
	}
	
	public KRect  Derialize(byte[] pbyBuffer,KInt pstRef){	
		iTop = ByteUlit.getLong4(pbyBuffer, pstRef);
		iLeft = ByteUlit.getLong4(pbyBuffer, pstRef);
		iBottom = ByteUlit.getLong4(pbyBuffer, pstRef);
		iRight = ByteUlit.getLong4(pbyBuffer, pstRef);
		return this;
	}
	
	int getSize(){
		return 16;
	}
	
	/**
	 * Hashes only the left edge. Rectangles that are equal share iLeft and so share a hash, while
	 * rectangles that differ only in the other edges get the same hash.
	 */
	@Override
	public int hashCode() {
		return Integer.valueOf((int) iLeft).hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == null)
			return false;
		if(obj instanceof KRect){
			return iTop == ((KRect)obj).iTop && iBottom == ((KRect)obj).iBottom && iLeft == ((KRect)obj).iLeft && iRight == ((KRect)obj).iRight;
		}
		return false;
	}
}
