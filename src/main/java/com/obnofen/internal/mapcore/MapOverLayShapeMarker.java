/*
 * Wraps marker options together with an id, a selected bitmap index and a rotation, and writes
 * them into a flat byte array after the common header. The constructor builds a new KMarkerOptions
 * from the caller's object rather than keeping the caller's reference.
 */
package com.obnofen.internal.mapcore;

import com.obnofen.api.maps.model.BitmapDescriptor;
import com.obnofen.internal.maps.model.KMarkerOptions;

import java.util.ArrayList;

public class MapOverLayShapeMarker extends MapOverLayShape{
	public KMarkerOptions m_opt = null;
	public int m_bitmap_index;
	public float m_rotate;
	
	public MapOverLayShapeMarker( int id, KMarkerOptions opt, int bitmapindex, float rotate){
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_Marker;
		m_i_shapid = id;
		m_opt = new KMarkerOptions(opt);
		m_bitmap_index = bitmapindex;
		// The rotation is stored mirrored, so an input of 30 becomes 330.
		m_rotate = 360 - rotate;
	}
	
	int getSize() {
		if(m_opt == null)
			return 0;
		// Uses 4 per icon plus 59, so two icons give 67.
		return m_opt.getIcons().size() * 4 + 59;
	} 
	byte[] Serialize(byte[] data,KInt offset){
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		ByteUlit.putboolean(data, m_opt.isGps(), offset);
		ByteUlit.putboolean(data, m_opt.isFlat(), offset);
		ByteUlit.putLong4(data, m_opt.getX(), offset);		
		ByteUlit.putLong4(data, m_opt.getY(), offset);
		ByteUlit.putFloat(data, m_opt.getAnchorU(), offset);
		ByteUlit.putFloat(data, m_opt.getAnchorV(), offset);
		ArrayList<BitmapDescriptor> icons = m_opt.getIcons();
		int size = icons.size();
		ByteUlit.putLong4(data, size, offset);
		// Each icon goes in as the int from describeContents, not as image data.
		for (int i = 0; i < size; ++i) {
			ByteUlit.putLong4(data, icons.get(i).describeContents(), offset);
		}
		ByteUlit.putLong4(data, m_bitmap_index, offset);
		ByteUlit.putFloat(data, m_rotate, offset);
		return data;
		
	}
}
