/*
 * Hooks that MapRenderer calls around each frame, with operatorType passed as the renderer gives
 * it. MapGLSurfaceView gives a body only to afterMapRefresh.
 */
package com.obnofen.internal.driver.view;

import javax.microedition.khronos.opengles.GL10;

/**
 * MapRenderer 每帧绘制的模板钩子：刷新前、刷新后、绘制叠加的着色视图
 */
public interface RendererDrawTemplet {
	void beforeMapRefresh(int operatorType);

	void afterMapRefresh(int operatorType);

	void refreshShaderView(GL10 gl);
}
