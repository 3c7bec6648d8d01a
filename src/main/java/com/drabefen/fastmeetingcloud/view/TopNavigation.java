/*
 * Custom top bar that inflates a fixed layout into itself once, from either constructor, and
 * caches its left area, right area, two icons, title and right-hand text. After construction,
 * callers control the bar only through the setters and getters. Each of these forwards straight to
 * one of the cached child views.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * 自定义导航条
 */
public class TopNavigation extends LinearLayout {

    private View mNavigationView;

    private RelativeLayout mNavLeft;
    private RelativeLayout mNavRight;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private TextView mTitle;
    private TextView mRightContent;

    public TopNavigation(Context context) {
        super(context);
        init(context);
    }

    public TopNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        // With this bar as root, inflate attaches the layout's views to the bar and returns the
        // bar itself, so mNavigationView is this view and every lookup below finds the same
        // children, including the last one made directly on this.
        mNavigationView = inflate(context, R.layout.top_navigation, this);
        mNavLeft = mNavigationView.findViewById(R.id.nav_left);
        mNavRight = mNavigationView.findViewById(R.id.nav_right);
        mLeftIcon = mNavigationView.findViewById(R.id.nav_left_img);
        mRightIcon = mNavigationView.findViewById(R.id.nav_right_img);
        mTitle = mNavigationView.findViewById(R.id.nav_title_tv);
        mRightContent = findViewById(R.id.nav_right_text);
    }


    /**
     * 设置左边按键图标
     *
     * @param id 图标Id
     */
    public void setLeftIcon(int id) {
        // The left icon is set as the view's background, while the right icon uses the image
        // source; a background is drawn across the whole view bounds, so padding from
        // setLeftPadding does not shrink it.
        mLeftIcon.setBackgroundResource(id);
    }

    /**
     * 设置左边按键图标
     *
     * @param drawable
     */
    public void setLeftIcon(Drawable drawable) {
        // Passing null removes the left icon's background.
        mLeftIcon.setBackgroundDrawable(drawable);
    }

    /**
     * 设置右边图标
     *
     * @param id 图标id
     */
    public void setRightIcon(int id) {
        mRightIcon.setImageResource(id);
    }

    /**
     * 设置右边图标
     *
     * @param drawable
     */
    public void setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
    }

    /**
     * 设置导航条标题
     *
     * @param id 字符串Id
     */
    public void setTitle(int id) {
        mTitle.setText(id);
    }

    /**
     * 设置导航条标题
     *
     * @param content 内容
     */
    public void setTitle(String content) {
        mTitle.setText(content);
    }

    /**
     * 设置导航右边内容
     *
     * @param id 字符串Id
     */
    public void setRightContent(int id) {
        mRightContent.setText(id);
    }

    /**
     * 设置导航右边内容
     *
     * @param content 内容
     */
    public void setRightContent(String content) {
        mRightContent.setText(content);
    }

    /**
     * 设置左边按键点击事件
     *
     * @param listener 点击事件
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // The listener goes on the whole left container rather than the icon, so a tap anywhere in
        // that area triggers it; passing null removes it.
        mNavLeft.setOnClickListener(listener);
    }

    /**
     * 设置右边按键点击事件
     *
     * @param listener 点击事件
     */
    public void setOnRightClickListener(View.OnClickListener listener) {
        mNavRight.setOnClickListener(listener);
    }

    /**
     * 获取左部ImageView
     *
     * @return View
     */
    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    /**
     * 获取右部ImageView
     *
     * @return View
     */
    public ImageView getRightIcon() {
        return mRightIcon;
    }

    /**
     * 获取左部RelativeLayout
     *
     * @return View
     */
    public RelativeLayout getLeftLayout() {
        return mNavLeft;
    }

    /**
     * 获取右部TextView
     *
     * @return View
     */
    public TextView getRightTxt() {
        return mRightContent;
    }

    /**
     * 获取右部RelativeLayout
     *
     * @return View
     */
    public RelativeLayout getRightLayout() {
        return mNavRight;
    }

    /**
     * 设置右部显示(VISIBLE、GONE、INVISIBLE)
     */
    public void setRightLayoutVisible(int visible) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE; hiding the right container also hides
        // any children the layout places inside it.
        mNavRight.setVisibility(visible);
    }

    /**
     * 设置左部显示(VISIBLE、GONE、INVISIBLE)
     */
    public void setLeftIconVisible(int visible) {
        // Unlike setRightLayoutVisible, this hides only the left icon, so the left container and
        // its click listener stay in place.
        mLeftIcon.setVisibility(visible);
    }

    /**
     * 设置右部显示(VISIBLE、GONE、INVISIBLE)
     */
    public void setRightIconVisible(int visible) {
        mRightIcon.setVisibility(visible);
    }

    /**
     * 设置padding
     *
     * @param left
     */
    public void setLeftPadding(int left) {
        // Only the left padding changes; the other three are read back so they keep their current
        // values.
        mLeftIcon.setPadding(left, mLeftIcon.getPaddingTop(), mLeftIcon.getPaddingRight(), mLeftIcon.getPaddingBottom());
    }

    /**
     * 设置padding
     *
     * @param right
     */
    public void setRightPadding(int right) {
        // Only the right padding changes; the other three sides are kept.
        mRightIcon.setPadding(mRightIcon.getPaddingLeft(), mRightIcon.getPaddingTop(), right, mRightIcon.getPaddingBottom());
    }

    public View getmNavigationView() {
        return mNavigationView;
    }

    /**
     * Replaces only this reference; the cached child views and what the bar shows are left
     * unchanged.
     */
    public void setmNavigationView(View mNavigationView) {
        this.mNavigationView = mNavigationView;
    }
}
