/*
 * Holds a set of same-coloured points with one radius and writes them into a flat byte array: the
 * common header, the colour channels, a count, each location as two fixed-point ints, and the
 * radius. It has no reading counterpart.
 */
package com.obnofen.internal.mapcore;

import com.obnofen.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapOverLayShapePoints extends MapOverLayShape {
	public List<LatLng> m_locations;
	public KRECOLOR m_color;
	public float m_radius;

	public MapOverLayShapePoints() {
		m_locations = new ArrayList<LatLng>();
		m_shape_type = NE_MapOverLayShape_Type.MapOverlay_Shpae_Points;
	}

	int getSize() {
		return m_locations.size() * 8 + 45;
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
		ByteUlit.putLong4(data, m_locations.size(), offset);
		for (int i = 0; i < m_locations.size(); i++) {
			// Degrees are scaled by 3600*1024 and truncated, so 1.5 becomes 5529600, and 180 gives
			// 663552000, which still fits in an int.
			int x = (int) (m_locations.get(i).longitude * 3600 * 1024);
			int y = (int) (m_locations.get(i).latitude * 3600 * 1024);

			ByteUlit.putLong4(data, x, offset);
			ByteUlit.putLong4(data, y, offset);
		}

		ByteUlit.putFloat(data, m_radius, offset);
		return data;

	}
}
