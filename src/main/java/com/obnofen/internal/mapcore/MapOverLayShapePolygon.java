/*
 * Holds a filled polygon as a fill colour, a vertex list, and a border width and colour, and
 * converts it to and from a flat byte array through ByteUlit. Serialize and Derialize keep one
 * order: visibility, z-index, id and type, the four fill channels, a vertex count with each
 * longitude/latitude pair, the border width, then the four border channels. Derialize replaces the
 * vertex list with a fresh one but fills the existing colour objects, so both must be non-null
 * before it is called.
 */
package com.obnofen.internal.mapcore;

import java.util.Vector;

public class MapOverLayShapePolygon extends MapOverLayShape {
	public KRECOLOR m_color;
	public Vector<KGEOCOORD> m_v_points;
	public float m_borderWidth;
	public KRECOLOR m_borderColor;

	public MapOverLayShapePolygon() {
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Polygon;
	}

	/**
	 * Uses 8 per vertex plus a fixed 61, so a triangle gives 85.
	 */
	int getSize() {
		return m_v_points.size() * 8 + 61;
	}

	byte[] Serialize(byte[] data, KInt offset) {
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		ByteUlit.putLong4(data, m_color.r, offset);
		ByteUlit.putLong4(data, m_color.g, offset);
		ByteUlit.putLong4(data, m_color.b, offset);
		ByteUlit.putLong4(data, m_color.a, offset);
		ByteUlit.putLong4(data, m_v_points.size(), offset);
		for (int i = 0; i < m_v_points.size(); i++) {
			KGEOCOORD c = m_v_points.get(i);
			ByteUlit.putLong4(data, c.lLongitude, offset);
			ByteUlit.putLong4(data, c.lLatitude, offset);
		}
		ByteUlit.putFloat(data, m_borderWidth, offset);
		ByteUlit.putLong4(data, m_borderColor.r, offset);
		ByteUlit.putLong4(data, m_borderColor.g, offset);
		ByteUlit.putLong4(data, m_borderColor.b, offset);
		ByteUlit.putLong4(data, m_borderColor.a, offset);
		return data;

	}

	MapOverLayShapePolygon Derialize(byte[] data, KInt offset) {
		m_b_visible = ByteUlit.getboolean(data, offset);
		m_i_zindex = ByteUlit.getFloat(data, offset);
		m_i_shapid = (int) ByteUlit.getLong4(data, offset);
		// The type in the data is read only to step past it; the polygon constant is always
		// assigned afterwards.
		@SuppressWarnings("unused")
		int type = (int) ByteUlit.getLong4(data, offset);
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Polygon;
		m_color.r = (int) ByteUlit.getLong4(data, offset);
		m_color.g = (int) ByteUlit.getLong4(data, offset);
		m_color.b = (int) ByteUlit.getLong4(data, offset);
		m_color.a = (int) ByteUlit.getLong4(data, offset);
		m_v_points = new Vector<KGEOCOORD>();
		int count = (int) ByteUlit.getLong4(data, offset);
		for (int i = 0; i < count; i++) {
			KGEOCOORD a = new KGEOCOORD();
			a.lLongitude = ByteUlit.getLong4(data, offset);
			a.lLatitude = ByteUlit.getLong4(data, offset);
			m_v_points.add(a);
		}
		m_borderWidth = ByteUlit.getFloat(data, offset);
		m_borderColor.r = (int) ByteUlit.getLong4(data, offset);
		m_borderColor.g = (int) ByteUlit.getLong4(data, offset);
		m_borderColor.b = (int) ByteUlit.getLong4(data, offset);
		m_borderColor.a = (int) ByteUlit.getLong4(data, offset);
		return this;

	}

}
