/*
 * Wraps a copy of the given tile overlay options as an overlay shape that can be written into a
 * byte buffer. The constructor tags the shape as a tile shape, and getSize gives a byte count for
 * the record. Serialize then writes the shared shape fields followed by the tile and cache
 * settings in a fixed order, passing one offset object to every write.
 */
package com.obnofen.internal.mapcore;

import com.obnofen.internal.maps.model.KTileOverlayOptions;

import java.io.UnsupportedEncodingException;

public class MapOverlayShapeTile extends MapOverLayShape {

    public KTileOverlayOptions m_opt = null;

    public MapOverlayShapeTile(int shapId, KTileOverlayOptions opt) {
        m_shape_type = NE_MapOverLayShape_Type.MapOverlay_Shape_Tile;
        m_i_shapid = shapId;
        // The options are copied through KTileOverlayOptions' copy constructor, so Serialize reads
        // the values as they were when the shape was built.
        m_opt = new KTileOverlayOptions(opt);
    }

    int getSize() {
        int nSize = 0;
        try {
            // Counts a 4-byte prefix plus the UTF-8 bytes of the cache directory, then fixed
            // widths for the other fields. If the charset lookup throws, the trace is printed and
            // nSize stays 0.
            nSize += 4 + m_opt.getDiskCacheDir().getBytes("utf-8").length + 1 + 4 + 4 + 1 + 4 + 4 + 4 + 4 + 1 + 4 + 4;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return nSize;
    }

    /**
     * Returns the same array it was given, and the write order here fixes the record layout.
     */
    byte[] Serialize(byte[] bytes, KInt offset) {

        ByteUlit.putboolean(bytes, m_b_visible, offset);
        ByteUlit.putFloat(bytes, m_i_zindex, offset);
        ByteUlit.putLong4(bytes, m_i_shapid, offset);
        ByteUlit.putLong4(bytes, m_shape_type.value(), offset);
        ByteUlit.putLong4(bytes, m_opt.getTileProvider().getTileHeight(), offset);
        ByteUlit.putLong4(bytes, m_opt.getTileProvider().getTileWidth(), offset);
        ByteUlit.SerializeString(bytes, m_opt.getDiskCacheDir(), offset);
        ByteUlit.putboolean(bytes, m_opt.getDiskCacheEnabled(), offset);
        ByteUlit.putLong4(bytes, m_opt.getDiskCacheSize(), offset);
        ByteUlit.putLong4(bytes, m_opt.getMemCacheSize(), offset);
        ByteUlit.putboolean(bytes, m_opt.getMemoryCacheEnabled(), offset);
        return bytes;
    }
}
