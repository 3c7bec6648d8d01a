/*
 * Public handle for a map marker. It holds an id from KOverlayManager and looks up the internal
 * KMarker on demand, caching it once found.
 */
package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KMarker;
import com.obnofen.internal.maps.model.KOverlayManager;

/**
 * 标记（Marker），地图上的一个点标注。
 * <p>由 Map.addMarker 通过无参构造创建，保存覆盖物编号并查找其内部对象 KMarker。
 */
public final class Marker {
	Integer mId;
	KMarker mkMarker = null;

	Marker() {
		mId = KOverlayManager.assignId();
	}

	private boolean findMarker() {
		// Looks up lazily and caches the result; a null lookup is retried on the next call.
		if (mkMarker == null)
			mkMarker = (KMarker) KOverlayManager.getInstance().findOverlay(getId());
		return mkMarker != null;
	}

	/**
	 * 获取位置，覆盖物不存在时返回 null
	 */
	public LatLng getPosition() {
		if (findMarker())
			return mkMarker.getPosition().toLatLng();
		return null;
	}

	/**
	 * Returns the unique ID for this Marker.
	 */
	public String getId() {
		return mId.toString();
	}

	/**
	 * Removes this Marker from the map.
	 */
	public void remove() {
		if (findMarker()) {
			mkMarker.remove();
		}
		// Unregisters both by id and by this handle, even when the internal marker was never
		// found, then drops the cache.
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mkMarker = null;
	}

	@Override
	public int hashCode() {
		// Hash and equals both rest on the id alone, so two handles with the same id are equal.
		return 629 + mId.intValue();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Marker))
			return false;
		return ((Marker) other).getId().equals(getId());
	}
}
