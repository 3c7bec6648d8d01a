/*
 * Describes a ground overlay image and writes it into a flat byte array; it has no reading
 * counterpart. Its fields are a bitmap reference, an anchor location, a bearing, a size, an anchor
 * point, bounds and transparency. The bitmap itself is not written, only the int from
 * describeContents, or -1 when there is none. A missing location or missing bounds are written as
 * zeros, so the field layout stays the same.
 */
package com.obnofen.internal.mapcore;

import com.obnofen.api.maps.model.BitmapDescriptor;

public class MapOverLayShapeGround extends MapOverLayShape{
	public BitmapDescriptor m_bitmap;
	public float m_bearing;
	public float m_width;
	public float m_height;
	public float m_anchor_u;
	public float m_anchor_v;
	public float m_transparent;
	public KRect m_bounds;
	
	public MapOverLayShapeGround(BitmapDescriptor bd){
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Ground;
		m_bitmap = bd;
	}
	/**
	 * Reports 0 when no bitmap is attached, otherwise a fixed 93.
	 */
	int getSize() {
		if(m_bitmap==null)
			return 0;
		return 93;
	}
	byte[] Serialize(byte[] data,KInt offset){
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		if(m_location != null){
			ByteUlit.putLong4(data, m_location.lLongitude, offset);
			ByteUlit.putLong4(data, m_location.lLatitude, offset);
		}else{
			ByteUlit.putLong4(data, 0, offset);
			ByteUlit.putLong4(data, 0, offset);
		}
		ByteUlit.putFloat(data, m_bearing, offset);
		ByteUlit.putFloat(data, m_width, offset);
		ByteUlit.putFloat(data, m_height, offset);
		if(m_bitmap == null)
			ByteUlit.putLong4(data, -1, offset);
		else ByteUlit.putLong4(data, m_bitmap.describeContents(), offset);
		ByteUlit.putFloat(data, m_anchor_u, offset);
		ByteUlit.putFloat(data, m_anchor_v, offset);
		if(m_bounds != null){
			// Bounds are written in the order left, right, top, bottom, each cast to int.
			ByteUlit.putLong4(data, (int)m_bounds.iLeft, offset);
			ByteUlit.putLong4(data, (int)m_bounds.iRight, offset);
			ByteUlit.putLong4(data, (int)m_bounds.iTop, offset);
			ByteUlit.putLong4(data, (int)m_bounds.iBottom, offset);
		}else{
			ByteUlit.putLong4(data, 0, offset);
			ByteUlit.putLong4(data, 0, offset);
			ByteUlit.putLong4(data, 0, offset);
			ByteUlit.putLong4(data, 0, offset);
		}
		ByteUlit.putFloat(data, m_transparent, offset);
		return data;
		
	} 
	
}
