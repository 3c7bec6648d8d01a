/*
 * Public handle for a navigation arrow. It holds an id from KOverlayManager and finds the internal
 * KNavigateArrow on demand, caching it once found.
 */
package com.obnofen.api.maps.model;

import com.obnofen.internal.maps.model.KNavigateArrow;
import com.obnofen.internal.maps.model.KOverlayManager;

/**
 * 导航箭头。由 Map.addNavigateArrow 通过无参构造创建，保存覆盖物编号并查找其内部对象 KNavigateArrow。
 */
public final class NavigateArrow {
	Integer mId;
	KNavigateArrow mkNavigateArrow = null;

	NavigateArrow() {
		mId = KOverlayManager.assignId();
	}

	private boolean findNavigateArrow() {
		if (mkNavigateArrow == null)
			mkNavigateArrow = (KNavigateArrow) KOverlayManager.getInstance().findOverlay(getId());
		return mkNavigateArrow != null;
	}

	/**
	 * Returns the unique ID for this NavigateArrow.
	 */
	public String getId() {
		return mId.toString();
	}

	/**
	 * Removes this NavigateArrow from the map.
	 */
	public void remove() {
		if (findNavigateArrow()) {
			mkNavigateArrow.remove();
		}
		// Unregisters both by id and by this handle, even when the internal arrow was never found,
		// then clears the cache.
		KOverlayManager.getInstance().removeOverlay(getId());
		KOverlayManager.getInstance().removeOverlay(this);
		mkNavigateArrow = null;
	}

	@Override
	public int hashCode() {
		// Hash and equals use only the id, so two handles with the same id are equal.
		return 629 + mId.intValue();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof NavigateArrow))
			return false;
		return ((NavigateArrow) other).getId().equals(getId());
	}
}
