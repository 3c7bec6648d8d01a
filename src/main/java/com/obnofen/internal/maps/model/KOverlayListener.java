package com.obnofen.internal.maps.model;

public interface KOverlayListener 
{
	/**
     * 当属性更新时进行处理
     * @param id 覆盖物Id
     * @param update 更新的属性通过位移得到。
     *            {@link KOverlay#UPDATE_VISIBLE}
     */
    void firePropertyChange(int id, int update);

    void updateZIndex(int id);

    void remove(int id);
    
    void overlayImageRemove(int id);
    void overlayImageChange(int id);
    void clearCache(int id);
}
