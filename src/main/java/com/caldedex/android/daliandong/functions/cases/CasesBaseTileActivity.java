/*
 * Supplies second-level pages with a shared shell layout holding a title text and a frame; on page
 * creation it inflates the subclass's content layout into that frame and then calls the subclass's
 * initView.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;

/**
 * 二级页面基类，将内容布局填充到带标题的容器中
 *
 * @param <T> 页面使用的ViewModel类型
 */
public abstract class CasesBaseTileActivity<T extends ViewModel> extends BaseTileActivity<T> {

    FrameLayout contentContainerLayout;

    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_base;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        contentContainerLayout = findViewById(R.id.content_container_fl);
        titleTv = findViewById(R.id.title_tv);
        // Attaching with true makes the content a child of the frame, so views looked up in
        // initView come from the inflated layout.
        LayoutInflater.from(this).inflate(getContentLayout(),
                contentContainerLayout, true);
        initView();
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    /**
     * Works only after onPageCreate has bound titleTv.
     */
    protected void setTitleText(String title) {
        titleTv.setText(title);
    }

}
