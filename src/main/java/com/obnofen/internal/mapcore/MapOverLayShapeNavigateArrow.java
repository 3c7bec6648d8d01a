/*
 * Holds a navigation arrow as a coordinate path, a width, and separate top and side colours, and
 * converts it to and from a flat byte array. Both directions follow one layout: visibility,
 * z-index, id and type, then a point count with each longitude/latitude pair, then the width, the
 * top colour's four channels and finally the side colour's four. A field added to one method must
 * be added to the other at the same spot. Derialize builds a new point list but writes the colours
 * into the existing colour objects, which must be non-null beforehand.
 */
package com.obnofen.internal.mapcore;

import java.util.Vector;

public class MapOverLayShapeNavigateArrow extends MapOverLayShape{
	public Vector<KGEOCOORD> m_v_points;
	public float m_f_width;
	public KRECOLOR m_topColor;
	public KRECOLOR m_sideColor;
	public MapOverLayShapeNavigateArrow(){
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Arrow;
	}
	/**
	 * Uses 8 per point plus a fixed 61, so a 4-point arrow gives 93.
	 */
	int getSize() {
		return m_v_points.size() * 8 + 61;
	}
	byte[] Serialize(byte[] data,KInt offset){
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		ByteUlit.putLong4(data, m_v_points.size(), offset);
		for(int i=0;i<m_v_points.size();i++){
			KGEOCOORD c = m_v_points.get(i);
			ByteUlit.putLong4(data, c.lLongitude, offset);
			ByteUlit.putLong4(data, c.lLatitude, offset);
		}
		ByteUlit.putFloat(data, m_f_width, offset);
		ByteUlit.putLong4(data, m_topColor.r, offset);
		ByteUlit.putLong4(data, m_topColor.g, offset);
		ByteUlit.putLong4(data, m_topColor.b, offset);
		ByteUlit.putLong4(data, m_topColor.a, offset);
		
		ByteUlit.putLong4(data, m_sideColor.r, offset);
		ByteUlit.putLong4(data, m_sideColor.g, offset);
		ByteUlit.putLong4(data, m_sideColor.b, offset);
		ByteUlit.putLong4(data, m_sideColor.a, offset);
		return data;
		
	}
	MapOverLayShapeNavigateArrow Derialize(byte[] data, KInt offset){
		m_b_visible = ByteUlit.getboolean(data, offset);
		m_i_zindex = ByteUlit.getFloat(data, offset);
		m_i_shapid = (int)ByteUlit.getLong4(data, offset);
		// The stored type is read only to step past it and is then replaced by the arrow constant.
		@SuppressWarnings("unused")
		int type = (int)ByteUlit.getLong4(data, offset);
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Arrow;
		m_v_points = new Vector<KGEOCOORD>();
		int count = (int)ByteUlit.getLong4(data, offset);
		for(int i=0;i<count;i++){
			KGEOCOORD a = new KGEOCOORD();
			a.lLongitude =  ByteUlit.getLong4(data, offset);
			a.lLatitude = ByteUlit.getLong4(data, offset);
			m_v_points.add(a);
		}
		m_f_width = ByteUlit.getFloat(data, offset);
		
		m_topColor.r = (int)ByteUlit.getLong4(data, offset);
		m_topColor.g = (int)ByteUlit.getLong4(data, offset);
		m_topColor.b = (int)ByteUlit.getLong4(data, offset);
		m_topColor.a = (int)ByteUlit.getLong4(data, offset);
		
		m_sideColor.r = (int)ByteUlit.getLong4(data, offset);
		m_sideColor.g = (int)ByteUlit.getLong4(data, offset);
		m_sideColor.b = (int)ByteUlit.getLong4(data, offset);
		m_sideColor.a = (int)ByteUlit.getLong4(data, offset);
		return this;
		
	}
	
}
