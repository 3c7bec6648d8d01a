/*
 * Writes a polyline described by its KPolylineOptions into a flat byte array. The layout is the
 * common header, then width, colour and texture id (-1 without a custom texture), then the points
 * as fixed-point ints, four flags, the line name as a string and three label style values. getSize
 * measures the name in UTF-8 bytes because its length varies. Derialize reads no bytes and leaves
 * the offset untouched; it only sets the shape type.
 */
package com.obnofen.internal.mapcore;

import com.obnofen.internal.maps.model.KLatLng;
import com.obnofen.internal.maps.model.KPolylineOptions;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MapOverLayShapePolyLine extends MapOverLayShape {
	public KPolylineOptions m_options;

	public MapOverLayShapePolyLine() {
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_PolyLine;
	}

	int getSize() {
		byte[] array = null;
		try {
			array = m_options.getlineName().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For 2 points and a name of 2 UTF-8 bytes this gives 16 + 40 + 1 + 4 + 2 + 12 = 75.
		return m_options.getPoints().size() * 8 + 40 + 1 + 4 + array.length + 4 + 4 + 4;
	}

	byte[] Serialize(byte[] data, KInt offset) {
		ByteUlit.putboolean(data, m_b_visible, offset);
		ByteUlit.putFloat(data, m_i_zindex, offset);
		ByteUlit.putLong4(data, m_i_shapid, offset);
		ByteUlit.putLong4(data, m_shape_type.value(), offset);
		ByteUlit.putFloat(data, m_options.getWidth(), offset);
		ByteUlit.putLong4(data, m_options.getColor(), offset);
		ByteUlit.putLong4(
				data,
				m_options.getCustomTexture() != null ? m_options
						.getCustomTexture().describeContents() : -1, offset);

		List<KLatLng> points = m_options.getPoints();
		int count = points.size();
		ByteUlit.putLong4(data, count, offset);
		for (int i = 0; i < count; i++) {
			KLatLng c = points.get(i);
			
			// Degrees times 3600*1024, truncated toward zero, so a longitude of -0.5 becomes
			// -1843200.
			int x = (int) (c.longitude * 3600 * 1024);
			int y = (int) (c.latitude * 3600 * 1024);

			ByteUlit.putLong4(data, x, offset);
			ByteUlit.putLong4(data, y, offset);
		}

		ByteUlit.putboolean(data, m_options.isDottedLine(), offset);
		ByteUlit.putboolean(data, m_options.isGeodesic(), offset);
		ByteUlit.putboolean(data, m_options.isUseTexture(), offset);
		
		ByteUlit.putboolean(data, m_options.getLineNameVisible(), offset);
		
		ByteUlit.SerializeString(data, m_options.getlineName(), offset);
		ByteUlit.putLong4(data, m_options.getNameColor(), offset);
		ByteUlit.putLong4(data, m_options.getNameEdgeColor(), offset);
		ByteUlit.putLong4(data, m_options.getNameFontSize(), offset);
		
		return data;

	}

	MapOverLayShapePolyLine Derialize(byte[] data, KInt offset) {
		m_shape_type = NE_MapOverLayShape_Type.MapOverLay_Shape_PolyLine;
		return this;

	}
}
