/*
 * Holds a filled circle overlay and writes it to, or reads it from, a flat byte array through
 * ByteUlit. Its fields are a fill colour, a centre location, a radius, a border width and colour,
 * and a dotted-border flag. Serialize and Derialize share one field order, starting with the
 * common header of visibility, z-index, id and type and ending with the dotted flag, so reordering
 * either side breaks the other. Derialize fills the existing colour and location objects in place,
 * so they must already be set before it runs.
 */
package com.obnofen.internal.mapcore;

public class MapOverLayShapeCircle extends MapOverLayShape{
	public KRECOLOR m_color;
	public float m_radius;
	public float m_border_width;
	public KRECOLOR m_border_color;
	public boolean m_is_dot_line;
	public MapOverLayShapeCircle(){
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Circle;
		m_is_dot_line = false;
	}

	byte[] Serialize(byte[] data,KInt offset){
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		ByteUlit.putLong4(data, m_color.r, offset);
		ByteUlit.putLong4(data, m_color.g, offset);
		ByteUlit.putLong4(data, m_color.b, offset);
		ByteUlit.putLong4(data, m_color.a, offset);
		// The centre comes from the inherited m_location, which must be set before writing.
		ByteUlit.putLong4(data, m_location.lLongitude, offset);
		ByteUlit.putLong4(data, m_location.lLatitude, offset);
		ByteUlit.putFloat(data, m_radius, offset);
		ByteUlit.putFloat(data, m_border_width, offset);
		ByteUlit.putLong4(data, m_border_color.r, offset);
		ByteUlit.putLong4(data, m_border_color.g, offset);
		ByteUlit.putLong4(data, m_border_color.b, offset);
		ByteUlit.putLong4(data, m_border_color.a, offset);
		ByteUlit.putboolean(data, m_is_dot_line,offset);
		return data;
		
	}
	MapOverLayShapeCircle Derialize(byte[] data, KInt offset){
		m_b_visible = ByteUlit.getboolean(data, offset);
		m_i_zindex = ByteUlit.getFloat(data, offset);
		m_i_shapid = (int)ByteUlit.getLong4(data, offset);
		// The stored type value is skipped; the circle constant is assigned regardless.
		@SuppressWarnings("unused")
		int type = (int)ByteUlit.getLong4(data, offset);
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Circle;
		m_color.r = (int)ByteUlit.getLong4(data, offset);
		m_color.g = (int)ByteUlit.getLong4(data, offset);
		m_color.b = (int)ByteUlit.getLong4(data, offset);
		m_color.a = (int)ByteUlit.getLong4(data, offset);
		m_location.lLongitude = ByteUlit.getLong4(data, offset);
		m_location.lLatitude = ByteUlit.getLong4(data, offset);
		m_radius = ByteUlit.getFloat(data, offset);
		m_border_width = ByteUlit.getFloat(data, offset);
		m_border_color.r =(int)ByteUlit.getLong4(data, offset);
		m_border_color.g = (int)ByteUlit.getLong4(data, offset);
		m_border_color.b = (int)ByteUlit.getLong4(data, offset);
		m_border_color.a = (int)ByteUlit.getLong4(data, offset);
		m_is_dot_line = ByteUlit.getboolean(data, offset);
		return this;
		
	}
	/**
	 * Returns a fixed 74 because no field varies in length.
	 */
	int getSize() {
		return 74;
		
	}
}
