/*
 * Holds an arc overlay as a list of fixed-point coordinates, a line width and a stroke colour, and
 * converts it to and from a flat byte array. Serialize and Derialize walk the same field order:
 * the common header (visibility, z-index, id, type), then a point count with its coordinate pairs,
 * then the width, then the four colour channels. A change to one method must be mirrored in the
 * other.
 */
package com.obnofen.internal.mapcore;

import java.util.Vector;

public class MapOverLayShapeArc extends MapOverLayShape{
	public Vector<KGEOCOORD> m_v_points;
	public float m_f_width;
	public KRECOLOR m_strokeColor;
	public MapOverLayShapeArc(){
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Arc;
	}
	/**
	 * Grows by 8 per point on top of a fixed 45, so 3 points give 69.
	 */
	int getSize() {
		return m_v_points.size() * 8 + 45;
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
		ByteUlit.putLong4(data, m_strokeColor.r, offset);
		ByteUlit.putLong4(data, m_strokeColor.g, offset);
		ByteUlit.putLong4(data, m_strokeColor.b, offset);
		ByteUlit.putLong4(data, m_strokeColor.a, offset);
		return data;
	}
	MapOverLayShapeArc Derialize(byte[] data, KInt offset){
		m_b_visible = ByteUlit.getboolean(data, offset);
		m_i_zindex = ByteUlit.getFloat(data, offset);
		m_i_shapid = (int)ByteUlit.getLong4(data, offset);
		// The stored type is read only to step past it; the arc constant is always assigned below.
		@SuppressWarnings("unused")
		int type = (int)ByteUlit.getLong4(data, offset);
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Arc;
		m_v_points = new Vector<KGEOCOORD>();
		int count = (int)ByteUlit.getLong4(data, offset);
		for(int i=0;i<count;i++){
			KGEOCOORD a = new KGEOCOORD();
			a.lLongitude = ByteUlit.getLong4(data, offset);
			a.lLatitude = ByteUlit.getLong4(data, offset); 
			m_v_points.add(a);
		}
		m_f_width = ByteUlit.getFloat(data, offset);
		m_strokeColor.r = (int)ByteUlit.getLong4(data, offset);
		m_strokeColor.g = (int)ByteUlit.getLong4(data, offset);
		m_strokeColor.b = (int)ByteUlit.getLong4(data, offset);
		m_strokeColor.a = (int)ByteUlit.getLong4(data, offset);
		return this;	
	}
}
