/*
 * Integer longitude and latitude pair that converts between two coordinate scales and serializes
 * to 8 bytes through ByteUlit.putLong4.
 */
package com.obnofen.internal.mapcore;

//地理坐标. 
@SuppressWarnings("unused")
public class KGEOCOORD {
	public long lLongitude;
	public long lLatitude;
	
	public KGEOCOORD(){
		this.lLongitude = 0;
		this.lLatitude = 0;
	}
	
	public KGEOCOORD(long lLongitude,long lLatitude){
		this.lLongitude = lLongitude;
		this.lLatitude = lLatitude;
	}
			
	/**
	 * Integer division truncates, so ChangeTo1024 restores the original only when longitude +
	 * 147456000 and latitude are multiples of 4. For example, longitude 0 becomes 36864000 and
	 * returns to 0.
	 */
	public void ChangeTo256(){
		lLongitude = ((lLongitude + 147456000) / 4);
		lLatitude = lLatitude / 4;
	}
	
	public void ChangeTo1024(){
		lLongitude = (lLongitude * 4 - 147456000);
		lLatitude = lLatitude * 4;
	}
	
	byte[] Serialize(byte[] pbyBufer,KInt pstRef){
		ByteUlit.putLong4(pbyBufer, lLongitude, pstRef);
		ByteUlit.putLong4(pbyBufer, lLatitude, pstRef);
		return pbyBufer;
	}
	
	KGEOCOORD Derialize(byte[] pbyBuffer,KInt pstRef){
		lLongitude = ByteUlit.getLong4(pbyBuffer, pstRef);
		lLatitude = ByteUlit.getLong4(pbyBuffer, pstRef);
		return this;
	}
	
	int getSize(){
		return 8;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == null)
			return false;
		
		if(obj instanceof KGEOCOORD){
			KGEOCOORD poi2 = (KGEOCOORD)obj;
			return lLatitude == poi2.lLatitude && lLongitude == poi2.lLongitude;
		}else {
			return false;
		}
	}
	
}
