/*
 * Wires an emotion grid, the soft keyboard, an edit field, a toggle button and a content view so
 * that the grid and the keyboard take turns filling the bottom of the screen. A caller gets an
 * instance from with(), attaches the views through the bind and set methods, and then calls
 * build(), which fills the grid and hides the keyboard. onConfigurationChanged rebuilds the grid
 * for the new orientation, and release drops the views. In portrait, each switch pins the content
 * view to its current pixel height and restores its weight after a short delay, so the bar above
 * does not jump while the window resizes. The measured keyboard height is stored in shared
 * preferences in portrait and reused to size the grid, so both panels take the same space.
 */
package com.drabefen.fastmeetingcloud.view.emoji;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情工具类
 * 这个类就是管理EmotionKeyboard的整个过程
 * 包括识别前后两次键盘高度,判断键盘状态,对表情的绑定编辑框就发送出去的处理,对不同键盘状态的显示和隐藏,对软键盘的显示和隐藏
 * 所以这个类是解决键盘和表情及按钮的交互处理类
 */

public class EmotionKeyboard {
    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String TAG = "EmotionKeyboard";
    private Activity activity;
    private InputMethodManager inputManager;//软键盘管理类
    private SharedPreferences sp;//用来存储软键盘高度
    private View contentView;//内容布局view,即除了表情布局或者软键盘布局以外的布局，用于固定bar的高度，防止跳闪
    private EmotionEditText emotionEditText;//编辑框，即需要输入表情等内容的输入框
    private ViewGroup emotionLayout;//表情布局
    private ImageButton emotionButton;//表情按钮

    /**
     * Overwritten in beforeTextChanged on every edit, including edits caused by setText in this
     * class, and used to put the cursor back after the text is replaced with parsed spans.
     */
    private int pointPosition;//用户记录光标的位置
    private int keyboardHeight;  //记录计算表情高度，给表情矩形的设置高度使用
    /**
     * Text length captured just before each change; afterTextChanged compares the new length
     * against it to detect a paste or bulk insert.
     */
    private int textNumber;

    /**
     * These defaults equal the portrait values that onConfigurationChanged sets; only that method
     * changes them.
     */
    private int emotionColumn = 8;//默认表情列数
    private int emotionRow = 5;

    /**
     * When true, content-height locking is skipped, the grid height comes from the computed grid
     * instead of the keyboard, and keyboard heights are not stored.
     */
    private boolean emotionLandScape = false; // 表情框是否为横屏状态

    private EmotionKeyboard() {
    }

    /**
     * 外部静态调用
     *
     * @param activity
     * @return
     */
    public static EmotionKeyboard with(Activity activity) {
        // The constructor is private, so this factory is the only way to get an instance; it
        // fetches the input method manager and a private preferences file used only for the
        // keyboard height.
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.activity = activity;
        emotionKeyboard.inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);//获取软键盘管理者
        emotionKeyboard.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME,
                Context.MODE_PRIVATE);//资料保存和读取相关
        return emotionKeyboard;
    }

    /**
     * 设置内容布局View,即除了表情布局或者软件盘布局以外的布局，用于固定bar的高度，防止跳闪。
     *
     * @param contentView 内容布局view
     */
    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * 设置表情内容布局，即emotionLayout
     *
     * @param emotionLayout
     */
    public EmotionKeyboard setEmotionView(ViewGroup emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }



    /**
     * 绑定编辑框，并设置长按、粘贴、文字变化和触摸的监听
     * 粘贴或一次输入较多文字时，将表情文本转换为表情图片
     *
     * @param emotionEditText
     * @return
     */
    public EmotionKeyboard bindToEditText(EmotionEditText emotionEditText) {
        this.emotionEditText = emotionEditText;
        // Focus is taken at bind time so that later showSoftInput calls target this field.
        emotionEditText.requestFocus(); //获取焦点
        //添加长按事件
        emotionEditText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Locking is skipped in landscape. The unlock here is posted after 200 ms and
                // itself posts another 200 ms delay, so the weight comes back about 400 ms after
                // the long press.
                if (!emotionLandScape) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                    EmotionKeyboard.this.emotionEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                        }
                    }, 200L);
                }
                //隐藏表情布局
                hideEmotionLayout(true);
                // Returning false leaves the long press unconsumed, so the field's own long-press
                // handling still runs.
                return false;
            }
        });
        emotionEditText.setOnPasteListener(new EmotionEditText.EditablePasteListener() {
            @Override
            public void onEditStringPaste() {
                // The whole text is re-parsed so that pasted emotion tokens show as images. The
                // cursor goes back to pointPosition, which the text watcher updated while the text
                // changed.
                String inputString = EmotionKeyboard.this.emotionEditText.getText().toString();
                EmotionKeyboard.this.emotionEditText.setText(SpanStringUtils.parseEmotionString(activity, inputString));
                EmotionKeyboard.this.emotionEditText.setSelection(pointPosition);
            }
        });
        /*文字监听*/
        emotionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textNumber = EmotionKeyboard.this.emotionEditText.getText().length();
                pointPosition = EmotionKeyboard.this.emotionEditText.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = EmotionKeyboard.this.emotionEditText.getText().toString();
                // More than 6 new characters in one change counts as a bulk insert: for example,
                // 10 characters before and 8 pasted gives 18 − 10 = 8, which triggers a re-parse.
                // The setText fires this watcher again; its beforeTextChanged records the current
                // length and cursor, so the nested pass sees no growth and stops, and setSelection
                // uses the position recorded by that nested call.
                if (inputString.length() - textNumber > 6) {
                    EmotionKeyboard.this.emotionEditText.setText(SpanStringUtils.parseEmotionString(activity, inputString));
                    EmotionKeyboard.this.emotionEditText.setSelection(pointPosition);
                }
            }
        });
        // 添加触摸事件，目的是隐藏表情布局，替换成软键盘
        emotionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift acts. Returning false lets the field still handle the touch
                // itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emotionLayout.isShown()) {
                        if (!emotionLandScape) {
                            lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                            EmotionKeyboard.this.emotionEditText.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                                }
                            }, 200L);
                        }
                        hideEmotionLayout(true);
                    }
                }
                return false;
            }
        });
        return this;
    }

    /**
     * 绑定表情按钮
     *
     * @param emotionButton
     */
    public EmotionKeyboard bindToEmotionButton(final ImageButton emotionButton) {
        this.emotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //若表情已经显示,则切换成软键盘显示
                if (emotionLayout.isShown()) {
                    if (!emotionLandScape) {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                        emotionButton.setClickable(false); //显示软件盘时，禁止点击表情按钮
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    }
                    hideEmotionLayout(true);//显示软件盘
                } else {//若表情没有显示，则显示表情
                    //若软键盘显示,则显示表情
                    if (isSoftInputShown()) {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                        showEmotionLayout();//显示表情布局
                        emotionButton.setClickable(false); //显示软件盘时，禁止点击表情按钮
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    } else {//两者都没显示，直接显示表情布局
                        // In this branch the grid is not shown, so hideEmotionLayout does nothing
                        // and only showEmotionLayout takes effect.
                        hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                        showEmotionLayout();
                    }
                }
            }
        });
        return this;
    }

    /**
     * 构造表情选择控件
     *
     */

    public EmotionKeyboard build() {

        // initEmotion attaches emotionEditText to the click manager and sizes emotionLayout, and
        // hideSoftInput uses the edit field. setEmotionView and bindToEditText must therefore be
        // called before build.
        initEmotion(emotionLayout);

        //设置软件盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示软件盘弹出时，
        // Activity的主布局会被压缩，从而适应软件盘；
        //设置软件盘的模式：SOFT_INPUT_STATE_ALWAYS_HIDDEN  这个属性表示软件盘一直隐藏
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // This also records the current keyboard height through getSupportSoftInputHeight before
        // hiding the keyboard.
        hideSoftInput();//隐藏软件盘
        return this;
    }

    /**
     * 注册屏幕方向变化的监听器，如果屏幕方向变化，重新配置表情选择界面
     * @param newConfig 屏幕配置信息
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // 若为横屏进行布局调整
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses a wider, shorter grid of 14 by 3. The edit field's text is re-parsed
            // only on the return to portrait.
            emotionColumn = 14;
            emotionRow = 3;
            emotionLandScape = true;
        } else {
            emotionColumn = 8;
            emotionRow = 5;
            emotionLandScape = false;

            // The text is rebuilt with image spans, and the cursor moves to the end because
            // setText replaces the content.
            String string = emotionEditText.getText().toString();
            emotionEditText.setText(SpanStringUtils.parseEmotionString(activity, string));
            emotionEditText.setSelection(string.length());

        }
        initEmotion(emotionLayout); // 根据屏幕横竖屏状态重新布置界面
    }

    /**
     * 初始化表情显示
     */
    private void initEmotion(ViewGroup emotionLayout) {
        // Example: on a 1080 px wide screen where 20 dp is 60 px and 4 dp is 12 px, gridWidth =
        // 1020 and emotionSize = 1020 / 8 = 127 (integer division). Then keyboardHeight = 127 × 5
        // + 6 × 12 = 707.
        int gridWidth = ScreenUtils.getScreenWidth(activity) - DensityUtil.dp2pxOver(activity, 20);
        //屏幕宽度减去左边与右边的限制距离 px
        int spacing = DensityUtil.dp2pxOver(activity, 4);
        // 表情图标间距
        int emotionSize = gridWidth / emotionColumn;//每个图标的大小
        // 界面高度，显示表情的矩阵高度
        keyboardHeight = emotionSize * emotionRow + (emotionRow + 1) * spacing;

        // 产生Emotion源数据
        List<String> emotionNames = new ArrayList<String>();
        // 遍历所有的hashmap的key键
        for (String emojiName : EmotionUtils.getHSTEmotionMap().keySet()) {
            emotionNames.add(emojiName);//得到key,用arraylist保存
        }
        // 建立gridView
        GridView gridView = createEmotionGridView(emotionNames, gridWidth, spacing, emotionSize, keyboardHeight);

        // 创建表情界面
        emotionLayout.removeAllViews();
        emotionLayout.addView(gridView); // 表情显示到该路径下
    }

    /**
     * 创建表情所在的GridView
     *
     * @param emotionNames
     * @param gvWidth
     * @param spacing
     * @param emotionSize
     */
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int spacing, int emotionSize,
                                    int gvHeight) {

        // 表情显示界面，由GridView实现
        final GridView gridView = new GridView(activity);

        gridView.setSelector(android.R.color.transparent); // Never bar background color

        gridView.setNumColumns(emotionColumn); // 表情页列数

        gridView.setPadding(0, 0, 0, spacing);// 主要是位置居中

        // Horizontal spacing is zero because the width is split into emotionColumn cells of
        // emotionSize with no gaps.
        gridView.setHorizontalSpacing(0); // 水平间隔
        // 设置垂直间隔
        gridView.setVerticalSpacing(spacing);

        gridView.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));

        // 表情GirdView的Adapter
        EmotionGridViewAdapter emotionGirdViewAdapter = new EmotionGridViewAdapter(activity, emotionNames, emotionSize);
        gridView.setAdapter(emotionGirdViewAdapter);

        // There is one shared click manager, so taps in any grid built here write into whichever
        // edit field was attached last.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(activity
                .getApplicationContext());
        gridView.setOnItemClickListener(globalOnItemClickManager.getOnItemClickListener());
        globalOnItemClickManager.attachToEditText(emotionEditText);

        // 表情界面高度与软键盘高度保持一致
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = getKeyBoardHeight();
        }
        int viewPagerHeight = softInputHeight;
        // In landscape the keyboard height is ignored, and the grid height plus 20 dp is used
        // instead. Only the layout params' height is set here; showEmotionLayout applies the same
        // rule each time the grid is shown.
        if (emotionLandScape) {
            viewPagerHeight = keyboardHeight + DensityUtil.dp2pxOver(activity, 20);
        }
        // 动态控制表情窗口的高度
        ViewGroup.LayoutParams params = emotionLayout.getLayoutParams();
        params.height = viewPagerHeight;

        return gridView;
    }

    /**
     * 表情框显示时,点击返回
     *
     */
    public boolean interceptBackPress() {
        // The back press is consumed only while the grid is visible, and the keyboard is not
        // reopened.
        if (emotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    /**
     * 显示表情布局：隐藏软件盘，设置表情布局高度，按钮样式切换为键盘
     */
    private void showEmotionLayout() {
        // The height is recomputed on every show because a newer keyboard height may have been
        // measured and stored since the grid was built.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = getKeyBoardHeight();
        }
        int viewPagerHeight = softInputHeight;
        if (emotionLandScape) {
            viewPagerHeight = keyboardHeight + DensityUtil.dp2pxOver(activity, 20);
        }
        // The keyboard is hidden before the grid is made visible; hideSoftInput measures it once
        // more first, so the stored height stays current.
        hideSoftInput(); //显示表情要隐藏软件盘
        emotionLayout.getLayoutParams().height = viewPagerHeight; //设置表情布局高度
        emotionLayout.setVisibility(View.VISIBLE);//显示emojiLayout
        // The button shows the open drawable while the grid is visible and the close drawable
        // while it is hidden.
        emotionButton.setImageResource(R.drawable.chat_emoji_switcher_open);//换成键盘
    }

    /*隐藏表情布局*/

    private void hideEmotionLayout(boolean showSoftInput) {
        // This does nothing when the grid is not visible, so the icon and keyboard are left
        // untouched.
        if (emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE); //隐藏表情布局
            emotionButton.setImageResource(R.drawable.chat_emoji_switcher_close);//换成表情
            if (showSoftInput) {//是否显示软件盘
                showSoftInput(); //显示软件盘就直接显示出来
            }
        }
    }

    /**
     * 锁定内容布局高度
     */
    private void lockContentHeight() {
        // Precondition: contentView's layout params must be LinearLayout.LayoutParams, otherwise
        // the cast throws ClassCastException. The view is pinned to its current pixel height so
        // the parent does not stretch or shrink it while the keyboard or grid changes size.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        // 固定高度，不再按权重分配
        params.weight = 0.0F;
    }

    /**
     * 延迟释放内容布局高度
     * 需要等待软键盘、表情界面显示后再释放，防止界面跳闪
     */
    private void unlockContentHeightDelayed() {
        // After 200 ms this restores weight 1 and re-enables the emotion button; it is posted
        // through the edit field, so it runs on that view's UI thread.
        emotionEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) contentView.getLayoutParams()).weight = 1.0F;//重置内容布局的weight为1
                emotionButton.setClickable(true); //显示软件盘后，恢复表情按钮可以点击
            }
        }, 200L);
    }

    /**
     * 编辑框获得焦点，并显示软件盘
     */

    private void showSoftInput() {
        emotionEditText.requestFocus();
        // The show request is posted so that it runs after the focus request has been handled on
        // the UI thread.
        emotionEditText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(emotionEditText, 0);
            }
        });
    }


    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Called for its side effect of saving the keyboard height while the keyboard is still
        // visible.
        getSupportSoftInputHeight(); // 隐藏前记录当前软键盘高度
        inputManager.hideSoftInputFromWindow(emotionEditText.getWindowToken(), 0);
    }


    /**
     * 是否显示软件盘
     *
     * @return
     */
    private boolean isSoftInputShown() {

        // Negative values are already clamped to 0, so any positive height counts as shown.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 获取软件盘的高度
     *
     * @return
     */
    private int getSupportSoftInputHeight() {
        // Example: with a root view 2340 px tall, a visible frame bottom of 1400 and a 126 px
        // navigation bar, the result is 2340 − 1400 − 126 = 814 px.
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);//获得可视区域的宽和高
        //获取屏幕的高度
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();//获取当前屏幕窗口的高
        // 计算出可见屏幕的高度,底层相对顶部的距离
        int softInputHeight = screenHeight - r.bottom;
        // 减去底部虚拟按键栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        if (softInputHeight < 0) {
            softInputHeight = 0;
            Logger.debug(TAG, TAG + "--Warning: value of softInputHeight is below zero!");
        }
        // Only positive portrait heights are stored, so a hidden keyboard (0) or a landscape
        // keyboard never overwrites the saved portrait height.
        if (softInputHeight > 0 && !emotionLandScape) { // 当处于横屏状态时不记录软盘高度
            sp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     *
     * @return
     */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // getMetrics gives the usable height without the navigation bar, while getRealMetrics
        // gives the full panel height. Example: real 2340 and usable 2214 give 126; equal heights
        // give 0.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * 获取键盘高度
     *
     * @return
     */

    public int getKeyBoardHeight() {
        // A stored measured height always wins. The default applies only until a portrait keyboard
        // has been measured: in portrait it is the grid height plus 15 dp (e.g. 707 + 45 = 752 if
        // 15 dp is 45 px), and in landscape it is the grid height alone.
        int defaultHeight = keyboardHeight;
        if (!emotionLandScape) {
            // 添加一定数值，确保键盘不被覆盖
            defaultHeight = keyboardHeight + DensityUtil.dp2pxOver(activity, 15);
        }
        return sp.getInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, defaultHeight);
    }


    public void release() {
        // The shared click manager drops its edit field. The view references are cleared too, so
        // no other method should be called on this instance afterwards.
        if (activity != null) {
            GlobalOnItemClickManagerUtils.getInstance(activity.getApplicationContext()).detachEditText();
        }
        contentView = null;
        emotionLayout = null;
        emotionEditText = null;
        emotionButton = null;
    }
}
