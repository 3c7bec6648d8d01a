/*
 * Base fragment whose onCreateView hands view creation entirely to the subclass's loadLayout,
 * passing the inflater and container but not the saved state. Subclasses must also implement
 * initViews, initValues and initListeners. Nothing here calls those three, so each subclass has to
 * call them itself, usually after the view exists.
 */
package com.drabefen.fastmeetingcloud.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * 加载视图
     *
     * @param inflater           inflater 容器
     * @param container 布局
     * @return 当前视图对象
     */
    protected abstract View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 初始化所有的View对象
     *
     * @param view root view
     */
    protected abstract void initViews(View view);

    /**
     * 初始化数据
     */
    protected abstract void initValues();

    /**
     * 初始化所有的View对象的事件监听
     */
    protected abstract void initListeners();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result may be null; loadLayout must not attach the view to the container itself,
        // because the fragment does that.
        return loadLayout(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
