/*
 * Common state of a map overlay shape: location, visibility, id, kind, z-index and update mask.
 * SerializeBase writes this shared header, and getSizeBase gives its size in bytes.
 */
package com.obnofen.internal.mapcore;

//覆盖物
public class MapOverLayShape {

	public KGEOCOORD m_location = null;				//覆盖物地理坐标位置
	public boolean m_b_visible;					//是否可见
	public int   m_i_shapid;						//shape的标识id
	
	NE_MapOverLayShape_Type m_shape_type;		//覆盖物类型	
	public float     m_i_zindex;				//显示层级
	/**
	 * Starts at -1, so every bit of the mask is set.
	 */
	public int m_updateMask = -1; // 1111 1111 1111 1111 1111 1111 1111 1111

	public void setUpdateMask(int m_updateMask) {
		this.m_updateMask = m_updateMask;
	}

	/**
	 * m_shape_type starts as null and must be set before SerializeBase is called, because
	 * SerializeBase reads its value().
	 */
	public MapOverLayShape(){
		m_shape_type =  null;
		m_i_zindex = 0;
	}
	public enum NE_MapOverLayShape_Type{		
		MapOverLay_Shape_Circle(0),		//圆形覆盖物
	    MapOverLay_Shape_PolyLine(1),	//线覆盖物
		MapOverLay_Shape_Polygon(2),	//多边形覆盖物
		MapOverLay_Shape_Arc(3),		//弧形覆盖物
		MapOverLay_Shape_Ground(4),		//图片覆盖物
		MapOverLay_Shape_Arrow(5),		//箭头覆盖物
		MapOverLay_Shape_Marker(6),		//图标Marker
		MapOverlay_Shape_Tile(7),		//瓦片覆盖物
		MapOverlay_Shpae_Points(8);		//点状海量覆盖物
		
		private int _value;
		private NE_MapOverLayShape_Type(int value){
			this._value = value;
		}

		public int value(){
			return _value;
		}

	}

	/**
	 * Writes a 1-byte visible flag and an 8-byte z-index (the two ints from putFloat). Then it
	 * writes 4 bytes each for id, kind code, update mask, longitude and latitude. That makes 1 + 8
	 * + 5 × 4 = 29 bytes, the value getSizeBase returns. A missing location is written as 0, 0.
	 */
	public byte[] SerializeBase(byte[] pbyBufer,KInt pstRef){
		ByteUlit.putboolean(pbyBufer, m_b_visible, pstRef);
		ByteUlit.putFloat(pbyBufer, m_i_zindex, pstRef);
		ByteUlit.putLong4(pbyBufer, m_i_shapid, pstRef);
		ByteUlit.putLong4(pbyBufer, m_shape_type.value(), pstRef);
		ByteUlit.putLong4(pbyBufer, m_updateMask, pstRef);
		if(m_location != null){
			ByteUlit.putLong4(pbyBufer, m_location.lLongitude, pstRef);
			ByteUlit.putLong4(pbyBufer, m_location.lLatitude, pstRef);							
		}else{
			ByteUlit.putLong4(pbyBufer, 0, pstRef);
			ByteUlit.putLong4(pbyBufer, 0, pstRef);
		}
		
		return pbyBufer;
	}
	
	public int getSizeBase(){
		return 29;
	}

}
