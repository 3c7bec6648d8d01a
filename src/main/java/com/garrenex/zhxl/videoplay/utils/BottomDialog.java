/*
 * Builds and shows a bottom-sheet dialog whose content depends on a layout mode: a list of
 * location choices, a four-column grid, a resource browser with a breadcrumb bar, a swipeable
 * favourites list, or a touch control panel. BottomDialog is a fluent wrapper that forwards each
 * call to its inner CustomDialog, which inflates the sheet, sizes it against the anchor height and
 * wires the header buttons, while DialogAdapter binds the items and routes taps to five separate
 * listener slots. Most user actions are broadcast as ChangeEvent objects on the default EventBus,
 * and the adapter subscribes to those same events to trim its breadcrumb bar. addItems has to run
 * before setData, the itemClick setters or itemSelected, because those dereference the list and
 * adapter that addItems creates.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrenex.zhxl.videoplay.R;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the state shared by the inner dialog and adapter: the layout mode, the anchor height, the
 * two outside views used for touch hit-testing, the breadcrumb tag list and the last control-panel
 * release message.
 */
public class BottomDialog {
    /**
     * Height in pixels of the area above the sheet; fitVideoHeight subtracts it from the screen
     * height, so a larger anchor gives a shorter sheet.
     */
    private int mAnchorHeight;

    /**
     * Layout modes passed to the constructor; init, addItems, onKeyDown and the adapter each
     * branch on these values, and there is no mode 2.
     */
    public static final int LAYOUT_LOCATION = 0;
    public static final int LAYOUT_LAW = 1;
    public static final int LAYOUT_RESOURCE = 3;
    public static final int LAYOUT_COLLECTION = 4;
    public static final int LAYOUT_CLOUD = 5;
    /**
     * Fixed in the constructor and read throughout to choose header views, sizing, adapter type,
     * layout manager and click routing.
     */
    private int mLayout;

    /**
     * Breadcrumb data for the resource mode: one map with deptCode and deptName per folder
     * entered, kept in step with the text views in the data bar so index i in both refers to the
     * same level.
     */
    private List<Map<String, String>> mTagList = new ArrayList<>();

    private Context mContext;
    /**
     * Views outside the dialog: dispatchTouchEvent uses the grid's height to split touches into
     * quadrants and subtracts the toolbar's height from the raw Y, so both must be non-null and
     * laid out before the first press.
     */
    private View mLlGride;
    private View mLlToolBar;
    /**
     * Created in the constructor and never replaced, so every wrapper method can call it directly.
     */
    public CustomDialog mCustomDialog;
    /**
     * Release message for the control panel: each press stores its matching up-message here so
     * that a joystick return to centre can post it.
     */
    private String status = "";
    private String type = "";
    private String backType = "";
    /**
     * Shared event object: the adapter's subscriber replaces it with every non-empty event it
     * receives, and the resource-mode back handlers set a message on it and post it again instead
     * of allocating a new one.
     */
    ChangeEvent changeEvent = new ChangeEvent();

    /**
     * The fields are assigned before CustomDialog is created because its constructor runs init,
     * which reads mContext, mLayout and mAnchorHeight immediately.
     */
    public BottomDialog(Context context, int layout, int anchorHeight, View llGride, View llToolBar) {
        this.mContext = context;
        this.mLayout = layout;
        this.mAnchorHeight = anchorHeight;
        this.mLlGride = llGride;
        this.mLlToolBar = llToolBar;
        mCustomDialog = new CustomDialog();
    }

    /**
     * Overrides the peek height that fitVideoHeight set during construction; the value is in
     * pixels.
     */
    public BottomDialog setHeight(int height) {
        mCustomDialog.setHeight(height);
        return this;
    }

    public BottomDialog title(String title) {
        mCustomDialog.setTitle(title);
        return this;
    }

    public BottomDialog subTitle(String subTitle) {
        mCustomDialog.setSubTitle(subTitle);
        return this;
    }

    /**
     * Builds the list or control panel for the current mode; see CustomDialog.addItems for what
     * each mode creates.
     */
    public BottomDialog addItems(List<? extends BaseDialogList> items) {
        mCustomDialog.addItems(items);
        return this;
    }

    /**
     * Records type and backType on the wrapper too, but the inner dialog keeps its own copies and
     * only its own type decides whether the add button is shown.
     */
    public void setData(List<? extends BaseDialogList> items, String type, String backType) {
        this.type = type;
        this.backType = backType;
        mCustomDialog.setData(items, type, backType);
    }

    /**
     * Each numbered listener is a separate slot on the adapter; which slot fires depends on the
     * mode and the item's DATA_TYPE, as traced in onBindViewHolder.
     */
    public BottomDialog itemClick(OnItemClickListener itemClickListener) {
        mCustomDialog.setItemClick(itemClickListener);
        return this;
    }

    public BottomDialog itemClick1(OnItemClickListener1 itemClickListener1) {
        mCustomDialog.setItemClick1(itemClickListener1);
        return this;
    }

    /**
     * Guards against a null dialog even though the constructor always creates one.
     */
    public boolean isShowing() {
        if (mCustomDialog != null) {
            return mCustomDialog.isShowing();
        }
        return false;
    }

    public BottomDialog itemClick2(OnItemClickListener2 itemClickListener2) {
        mCustomDialog.setItemClick2(itemClickListener2);
        return this;
    }

    public BottomDialog itemClick3(OnItemClickListener3 itemClickListener3) {
        mCustomDialog.setItemClick3(itemClickListener3);
        return this;
    }

    public BottomDialog itemClick4(OnItemClickListener4 itemClickListener4) {
        mCustomDialog.setItemClick4(itemClickListener4);
        return this;
    }

    /**
     * Stores the key on the adapter and rebinds every row so the location item whose key or value
     * equals it is drawn highlighted.
     */
    public BottomDialog itemSelected(String itemKey) {
        mCustomDialog.setItemSelected(itemKey);
        return this;
    }

    public void show() {
        mCustomDialog.show();
    }

    public void dismiss() {
        mCustomDialog.dismiss();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 95 dp at density 2.75 is 261.25,
     * plus 0.5 is 261.75, which truncates to 261.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Usable height from display metrics, which on devices with an on-screen navigation bar
     * typically leaves that bar out; compare getRealScreenHeight.
     */
    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full physical display height including system bars, read through the deprecated
     * default-display API.
     */
    private int getRealScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        return realSize.y;
    }

    /**
     * Full physical display width; dispatchTouchEvent halves it to find the left and right touch
     * columns.
     */
    private int getRealScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        return realSize.x;
    }

    /**
     * Looks the platform dimen up by name and returns 0 when the resource id is not found, so
     * callers never see an exception for it.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Infers a navigation bar from any gap between usable and real height; for example a 2340 px
     * real height against 2210 usable gives true, equal heights give false.
     */
    private boolean hasNavigationBar(Context context) {
        return (getScreenHeight(context) != getRealScreenHeight(context));
    }

    /**
     * Bottom sheet that inflates bottom_dialog, applies the mode's header layout and sizing once
     * in init, and also serves as the swipe list's item click listener in the collection mode.
     */
    private final class CustomDialog extends BottomSheetDialog implements com.yanzhenjie.recyclerview.OnItemClickListener {

        private Button mBtnCancel;
        private LinearLayout mLlRoot;
        private LinearLayout mPanelItems;
        private TextView mLbTitle;
        private TextView mLbSubTitle;
        private SwipeRecyclerView mRecyclerView;
        private DialogAdapter mAdapter;
        /**
         * The caller's list as last passed to addItems or setData; the swipe menu and item click
         * handlers index it by adapter position, so its elements must be ChannelListBean in the
         * collection mode.
         */
        private List<? extends BaseDialogList> items;
        private OnItemClickListener itemClickListener;
        private OnItemClickListener1 itemClickListener1;
        private OnItemClickListener2 itemClickListener2;
        private OnItemClickListener3 itemClickListener3;
        private OnItemClickListener4 itemClickListener4;
        private BottomSheetBehavior mBehavior;
        private View contentView;
        private TextView mTvCancel;
        private RockerTouchView mRockerTouchView;
        private LinearLayout mLlLeft;
        private LinearLayout mLlRight;
        private LinearLayout mLlLarge;
        private LinearLayout mLlSmall;
        private LinearLayout mLlPlay;
        private LinearLayout mLlFlag;
        private LinearLayout mLlData;
        private TextView mTvData;
        private TextView mTvSearch;
        private TextView mTvBack;
        private HorizontalScrollView mHsv;
        private LinearLayout mLlData1;
        public TextView mTvAdd;
        public TextView mTvAll;
        public TextView mTvQx;
        /**
         * These shadow the outer fields of the same names; init runs straight after field
         * initialisation, so type is still empty there and the collection mode starts with the add
         * button visible until setData decides again.
         */
        private String type = "";
        private String backType = "";


        /**
         * All instance field initialisers, including the bottom-sheet callback declared further
         * down, run before this body, so init can hand the callback to the behavior without it
         * being null.
         */
        public CustomDialog() {
            super(mContext, R.style.BottomSheetDialog);
            init();
        }

        /**
         * Computes the space below the anchor, uses it as both the sheet's peek height and the
         * root height, and gives the item panel that space minus 95 dp in resource mode or minus a
         * net 50 dp in the other modes that call it.
         */
        private void fitVideoHeight() {
            int bottomHeight = 0;
            if (hasNavigationBar(mContext)) {
                int realHasHeight = getRealScreenHeight(mContext);
                int screenHeight = getScreenHeight(mContext);
                // When this real-minus-usable gap does not equal the measured bar height, the
                // status bar height is added to the usable space below the anchor; for example
                // status 80, screen 2210 and anchor 700 give 1590 instead of 1510.
                int state = realHasHeight - screenHeight;//屏幕底部虚拟按键高度
                int real = getNavigationBarHeight(mContext);
                if (state != real) {
                    bottomHeight = getStatusBarHeight(mContext) + (screenHeight - mAnchorHeight);
                } else {
                    bottomHeight = getScreenHeight(mContext) - mAnchorHeight;
                }
            } else {//没有导航栏
                bottomHeight = getScreenHeight(mContext) - mAnchorHeight;
            }
            // The full space below the anchor becomes the peek height, so the collapsed sheet
            // fills it.
            int mVideoHeight = bottomHeight;
            int dialogHeight = 0;

            // Example at density 3 with 1510 px below the anchor: 95 dp is 285 and 45 dp is 135,
            // so resource mode gets a 1225 px panel and the others get 1510 − 285 + 135 = 1360.
            if (mLayout == BottomDialog.LAYOUT_RESOURCE) {
                dialogHeight = bottomHeight - dp2px(mContext, 95);
            } else {
                dialogHeight = bottomHeight - dp2px(mContext, 95) + dp2px(mContext, 45);
            }
            // Needs setContentView to have run already, because setHeight reaches the behavior
            // through contentView's parent.
            setHeight(mVideoHeight);
            // The heights are written straight into the existing layout params; this runs from
            // init before the dialog is shown, so the first layout picks them up.
            ViewGroup.LayoutParams contentParam = mLlRoot.getLayoutParams();
            ViewGroup.LayoutParams mPanelItemsParam = mPanelItems.getLayoutParams();
            mPanelItemsParam.height = dialogHeight;
            contentParam.height = bottomHeight;
            boolean isNavigation = hasNavigationBar(mContext);
            Log.i("heightCompare", "是否有导航栏：" + isNavigation + "    屏幕高度：" + getScreenHeight(mContext) + "    屏幕真实高度：" + getRealScreenHeight(mContext) + "      状态栏高度：" + getStatusBarHeight(mContext) + "   导航栏高度：" + getNavigationBarHeight(mContext) + "   " + mAnchorHeight);
        }

        /**
         * 获取导航栏高度
         */
        public int getNavigationBarHeight(Context ctx) {
            // Casts the context to Activity, so the dialog must be built with an Activity context
            // whenever the navigation-bar branch of fitVideoHeight is reached.
            Window window = ((Activity) ctx).getWindow();
            Display display = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            View decorView = window.getDecorView();
            Configuration conf = ctx.getResources().getConfiguration();
            // 横屏时按宽度差计算，竖屏时按可见区域底部与屏幕高度之差计算
            int navigationHeight = 0;
            if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
                View contentView = decorView.findViewById(android.R.id.content);
                // Example: a 2340 px real width with content 2210 px wide gives 130; Math.abs
                // ignores which side is larger.
                navigationHeight = Math.abs(point.x - contentView.getWidth());
            } else {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Example: a visible frame ending at 2210 on a 2340 px display gives 130; with no
                // bar the two match and the result is 0.
                navigationHeight = Math.abs(rect.bottom - point.y);
            }
            return navigationHeight;
        }

        /**
         * 按下时根据触摸点落在宫格的哪个区域，发送对应的选择事件
         */
        @Override
        public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
            // Only ACTION_DOWN is inspected, and the event always goes on to super, so the sheet
            // and its children still receive every touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getRawX();
                // Makes Y relative to the grid by removing the status bar and toolbar heights; for
                // example raw Y 500 with a status bar of 80 and a toolbar of 120 gives 300.
                int y = (int) event.getRawY() - getStatusBarHeight(mContext) - mLlToolBar.getHeight();
                Log.i("x++++++y", x + "   " + (int) event.getRawY() + "  " + y + "  " + getStatusBarHeight(mContext) + "  " + mAnchorHeight + "  " + mLlGride.getHeight() + "   " + mLlToolBar.getHeight());
                ChangeEvent changeEvent = new ChangeEvent();
                // Quadrants split at half the real screen width and half the grid height; with
                // width 1080 and grid height 800, a press at x 700, y 300 gives select2, and a
                // press at x 200, y 500 gives select3. A point on a boundary or outside the grid
                // matches no branch, and the event is still posted without a message being set.
                if (x > 0 && x < getRealScreenWidth(mContext) / 2 && y > 0 && y < mLlGride.getHeight() / 2) {
                    changeEvent.setMsg("select1");
                } else if (x > getRealScreenWidth(mContext) / 2 && x < getRealScreenWidth(mContext) && y > 0 && y < mLlGride.getHeight() / 2) {
                    changeEvent.setMsg("select2");
                } else if (x > 0 && x < getRealScreenWidth(mContext) / 2 && y > mLlGride.getHeight() / 2 && y < mLlGride.getHeight()) {
                    changeEvent.setMsg("select3");
                } else if (x > getRealScreenWidth(mContext) / 2 && x < getRealScreenWidth(mContext) && y > mLlGride.getHeight() / 2 && y < mLlGride.getHeight()) {
                    changeEvent.setMsg("select4");
                }
                EventBus.getDefault().post(changeEvent);
            }
            return super.dispatchTouchEvent(event);
        }


        /**
         * Fires when the user drags the sheet fully down: the dialog is dismissed and hiddenSelect
         * is posted so listeners outside can react; sliding itself is ignored.
         */
        private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mCustomDialog.dismiss();
                    ChangeEvent changeEvent = new ChangeEvent();
                    changeEvent.setMsg("hiddenSelect");
                    EventBus.getDefault().post(changeEvent);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };

        /**
         * Called once from the constructor; setContentView must come before the behavior lookup
         * because the bottom-sheet container that holds the behavior is the content view's parent
         * only after the view has been set.
         */
        private void init() {
            // Keeps the window from resizing or panning when a soft keyboard appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            contentView = View.inflate(mContext, R.layout.bottom_dialog, null);
            setContentView(contentView);
            setCancelable(true);
            // Tapping the dimmed area outside the sheet does not close it; the back key is handled
            // separately in onKeyDown.
            setCanceledOnTouchOutside(false);

            // The content's parent is the sheet container inside a CoordinatorLayout, so its
            // layout params carry the BottomSheetBehavior.
            mBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
            mBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            mLbTitle = findViewById(R.id.lbTitle);
            mLbSubTitle = findViewById(R.id.lbSubTitle);
            mPanelItems = findViewById(R.id.panelItems);
            mLlRoot = findViewById(R.id.ll_root);
            mBtnCancel = findViewById(R.id.btnCancel);
            mTvCancel = findViewById(R.id.tv_cancel);
            mLlData = findViewById(R.id.ll_data);
            mTvData = findViewById(R.id.tv_data);
            mTvSearch = findViewById(R.id.tv_search);
            mTvBack = findViewById(R.id.tv_back);
            mHsv = findViewById(R.id.hsv);
            mLlData1 = findViewById(R.id.ll_data1);
            mTvAdd = findViewById(R.id.tv_add);
            mTvAll = findViewById(R.id.tv_all);
            mTvQx = findViewById(R.id.tv_qx);

            // Location mode: plain title with a cancel button that only dismisses; the breadcrumb
            // scroller, close icon and add button stay hidden.
            if (mLayout == LAYOUT_LOCATION) {
                mHsv.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mLbTitle.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
                mLlData1.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else if (mLayout == LAYOUT_LAW) {
                mHsv.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mLbTitle.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else if (mLayout == LAYOUT_RESOURCE) {
                fitVideoHeight();
                mHsv.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.VISIBLE);
                mTvSearch.setVisibility(View.VISIBLE);
                mTvData.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setBackgroundResource(R.drawable.ic_dell);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setMsg("backResource");
                        EventBus.getDefault().post(changeEvent);
                    }
                });
                mTvSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setMsg("other");
                        EventBus.getDefault().post(changeEvent);
                    }
                });
                mTvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reuses the shared changeEvent; the adapter's own subscriber receives
                        // this ResourceListBack and removes the last breadcrumb level, and the
                        // dialog stays open.
                        changeEvent.setMsg("ResourceListBack");
                        EventBus.getDefault().post(changeEvent);
                    }
                });
            } else if (mLayout == LAYOUT_COLLECTION || mLayout == LAYOUT_CLOUD) {
                fitVideoHeight();
                mHsv.setVisibility(View.GONE);
                if (mLayout == LAYOUT_CLOUD) {
                    mTvAdd.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.VISIBLE);
                } else if (mLayout == LAYOUT_COLLECTION) {
                    // The shadowing type is still empty at this point, so this always takes the
                    // visible branch here; setData repeats the check when data arrives.
                    if (TextUtils.isEmpty(type)) {
                        mTvAdd.setVisibility(View.VISIBLE);
                    } else {
                        mTvAdd.setVisibility(View.GONE);
                    }
                    mTvCancel.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.VISIBLE);
                    mTvBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChangeEvent changeEvent = new ChangeEvent();
                            changeEvent.setMsg("back");
                            EventBus.getDefault().post(changeEvent);
                        }
                    });
                    mTvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeEvent changeEvent = new ChangeEvent();
                            changeEvent.setMsg("add");
                            EventBus.getDefault().post(changeEvent);
                        }
                    });
                }
                mTvSearch.setVisibility(View.GONE);
                mTvData.setVisibility(View.GONE);
                mTvCancel.setBackgroundResource(R.drawable.ic_dell);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);

                // Set for both modes; in the collection mode the close view was hidden above, so
                // this only takes effect for cloud.
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setMsg("closeCloud");
                        EventBus.getDefault().post(changeEvent);
                    }
                });
            }

        }

        /**
         * Other keys go to super; the back key is consumed in every mode, with resource and
         * collection posting a navigation event and staying open, and all other modes dismissing.
         */
        @Override
        public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            if (mLayout == LAYOUT_RESOURCE) {
                // Same shared-object post as the resource back button, so back from the key and
                // back from the header behave alike.
                changeEvent.setMsg("ResourceListBack");
                EventBus.getDefault().post(changeEvent);
            } else if (mLayout == LAYOUT_COLLECTION) {
                ChangeEvent changeEvent = new ChangeEvent();
                changeEvent.setMsg("back");
                EventBus.getDefault().post(changeEvent);
            } else if (mCustomDialog != null) {
                mCustomDialog.dismiss();
            }
            return true;
        }

        /**
         * onStop unregisters the adapter, so registering again here ties its subscription to the
         * dialog being visible; the isRegistered check is needed because EventBus throws on a
         * second registration and the adapter already registers itself when created.
         */
        @Override
        protected void onStart() {
            super.onStart();
            if (mAdapter != null && !EventBus.getDefault().isRegistered(mAdapter)) {
                EventBus.getDefault().register(mAdapter);
            }
        }

        /**
         * Stops the adapter from receiving events while the dialog is not shown.
         */
        @Override
        protected void onStop() {
            super.onStop();
            if (mAdapter != null && EventBus.getDefault().isRegistered(mAdapter)) {
                EventBus.getDefault().unregister(mAdapter);
            }
        }

        /**
         * Two specific titles are drawn in bold; any other title keeps the current typeface. The
         * size is 19 in scaled pixels, the unit setTextSize uses by default.
         */
        public void setTitle(String title) {
            if ("资源列表".equals(title) || "收藏夹".equals(title)) {
                mLbTitle.getPaint().setFakeBoldText(true);
                mLbTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
            }
            mLbTitle.setTextSize(19);
            mLbTitle.setText(title);
        }

        /**
         * The subtitle view is revealed only when a subtitle is set.
         */
        public void setSubTitle(String subTitle) {
            mLbSubTitle.setText(subTitle);
            mLbSubTitle.setVisibility(View.VISIBLE);
        }

        public void setCancleText(String cancleText) {
            mBtnCancel.setText(cancleText);
        }

        /**
         * Requires addItems to have created mRecyclerView and mAdapter. Scrolling to the top first
         * makes a new data set open at its first row; the adapter copies the items into its own
         * list while this.items keeps the caller's list for the swipe handlers.
         */
        public void setData(List<? extends BaseDialogList> items, String type, String backType) {
            this.type = type;
            mRecyclerView.scrollToPosition(0);
            mAdapter.setData(items);
            this.items = items;
            this.backType = backType;
            mAdapter.notifyDataSetChanged();
            if (mTvAdd != null) {
                // The add button is shown only in the collection mode and only when type is empty;
                // any non-empty type hides it.
                if (TextUtils.isEmpty(type) && mLayout == LAYOUT_COLLECTION) {
                    mTvAdd.setVisibility(View.VISIBLE);
                } else {
                    mTvAdd.setVisibility(View.GONE);
                }
            }
        }

        public List<? extends BaseDialogList> getData() {
            return items;
        }

        /**
         * Closes the open menu first so the row slides back before the event is handled. Only
         * right-side menus are created, with two entries each, and menuPosition 0 or 1 picks the
         * move or remove message; camera rows send the collect-item messages and other rows the
         * folder messages, each carrying the tapped item.
         */
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧菜单还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
                    Toast.makeText(mContext, "list第" + position + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                } else if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    ChangeEvent changeEvent = new ChangeEvent();
                    if (((DialogListItem.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                        if (menuPosition == 0) {
                            changeEvent.setMsg("changeCollectCategory");
                            changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                        }
                        if (menuPosition == 1) {
                            changeEvent.setMsg("deleteCollectItem");
                            changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                        }
                    } else {
                        if (menuPosition == 0) {
                            changeEvent.setMsg("changeCollectFolder");
                            changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                        }
                        if (menuPosition == 1) {
                            changeEvent.setMsg("deleteCollectFolder");
                            changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                        }

                    }
                    EventBus.getDefault().post(changeEvent);
                }
            }
        };

        /**
         * Gives every row two right-side entries, 200 px wide with a height of -1, which is the
         * MATCH_PARENT value; their order fixes the menuPosition mapping in
         * mItemMenuClickListener, and camera rows get different labels from folder rows.
         */
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if (((DialogListItem.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                    rightMenu.addMenuItem(new SwipeMenuItem(mContext).setBackgroundColor(Color.parseColor("#dddddd"))
                            .setWidth(200)
                            .setHeight(-1)
                            .setText("移动")
                            .setTextColor(Color.BLACK));
                    rightMenu.addMenuItem(new SwipeMenuItem(mContext).setBackgroundColor(Color.parseColor("#ff4e4e"))
                            .setText("取消收藏")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(-1));
                } else {
                    rightMenu.addMenuItem(new SwipeMenuItem(mContext).setBackgroundColor(Color.parseColor("#dddddd"))
                            .setWidth(200)
                            .setHeight(-1)
                            .setText("编辑")
                            .setTextColor(Color.BLACK));
                    rightMenu.addMenuItem(new SwipeMenuItem(mContext).setBackgroundColor(Color.parseColor("#ff4e4e"))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(-1));
                }

            }
        };
        /**
         * Registered with the list but does nothing on a drag state change.
         */
        private OnItemStateChangedListener mOnItemStateChangedListener  = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        };

        /**
         * Stores the list, then either builds the control panel in cloud mode or creates a new
         * adapter and SwipeRecyclerView for the other modes and adds it to the item panel.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void addItems(List<? extends BaseDialogList> items) {
            this.items = items;
            if (mLayout == LAYOUT_CLOUD) {
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_rocker_touch_view, null);
                mRockerTouchView = inflate.findViewById(R.id.rocker_view);
                // One event object is reused for every joystick callback, so each post carries the
                // same instance with its message overwritten.
                final ChangeEvent changeEvent = new ChangeEvent();
                mRockerTouchView.setRockerViewChangeListener(new RockerTouchView.RockerViewChangeListener() {
                    /**
                     * 监听摇杆变化
                     * @param isAllDirectionMode 是否启用多方向功能
                     * @param angle 角度
                     * @param direction 上下左右方向
                     * @param percentage 移动范围进度百分比 0 ~ 1
                     */
                    @Override
                    public void onRockerViewChange(boolean isAllDirectionMode, float angle, int direction, float percentage) {
                        Log.e("778899", "allDirectionMode: " + isAllDirectionMode + ", angle: " + angle + ", diretion: " + direction + ", percent: " + percentage);
                        // 多方向功能判断
                        boolean allDirectionMode = isAllDirectionMode;
                        // Eight-direction mode maps directions 1 to 8 to press messages and saves
                        // each matching release message in status; direction 0 posts the saved
                        // release. For example direction 3 posts leftUpDown and saves leftUpUp,
                        // then 0 posts leftUpUp. Any other direction posts the event with its
                        // previous message.
                        if (allDirectionMode) {
                            if (direction == 1) {
                                changeEvent.setMsg("rightUpDown");
                                status = "rightUpUp";
                            } else if (direction == 2) {
                                changeEvent.setMsg("upDown");
                                status = "upUp";
                            } else if (direction == 3) {
                                changeEvent.setMsg("leftUpDown");
                                status = "leftUpUp";
                            } else if (direction == 4) {
                                changeEvent.setMsg("leftDown");
                                status = "leftUp";
                            } else if (direction == 5) {
                                changeEvent.setMsg("leftDownDown");
                                status = "leftDownUp";
                            } else if (direction == 6) {
                                changeEvent.setMsg("downDown");
                                status = "downUp";
                            } else if (direction == 7) {
                                changeEvent.setMsg("rightDownDown");
                                status = "rightDownUp";
                            } else if (direction == 8) {
                                changeEvent.setMsg("rightDown");
                                status = "rightUp";
                            } else if (direction == 0) {
                                changeEvent.setMsg(status);
                            }
                            EventBus.getDefault().post(changeEvent);
                        } else {
                            // Four-direction mode: 1 up, 2 left, 3 down, 4 right. Direction 0
                            // posts the saved release only when both angle and percentage are
                            // exactly zero; otherwise the event is posted again with the message
                            // it already held.
                            if (direction == 1) {
                                changeEvent.setMsg("upDown");
                                status = "upUp";
                            } else if (direction == 2) {
                                changeEvent.setMsg("leftDown");
                                status = "leftUp";
                            } else if (direction == 3) {
                                changeEvent.setMsg("downDown");
                                status = "downUp";
                            } else if (direction == 4) {
                                changeEvent.setMsg("rightDown");
                                status = "rightUp";
                            } else if (direction == 0) {
                                if (angle == 0.0 && percentage == 0.0) {
                                    changeEvent.setMsg(status);
                                }
                            }
                            EventBus.getDefault().post(changeEvent);
                        }
                    }

                });
                mLlLeft = inflate.findViewById(R.id.ll_left);
                mLlRight = inflate.findViewById(R.id.ll_right);
                mLlLarge = inflate.findViewById(R.id.ll_large);
                mLlSmall = inflate.findViewById(R.id.ll_small);
                mLlPlay = inflate.findViewById(R.id.ll_play);
                mLlFlag = inflate.findViewById(R.id.ll_flag);
                // Press posts playDown and release or cancel posts playUp, so the receiver can
                // hold an action for as long as the finger stays down. Returning true consumes the
                // gesture so that the up and cancel events reach this listener.
                mLlPlay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:// 按下操作
                                status = "playUp";
                                ChangeEvent changeEvent1 = new ChangeEvent();
                                changeEvent1.setMsg("playDown");
                                EventBus.getDefault().post(changeEvent1);
                                break;
                            case MotionEvent.ACTION_UP:// 抬起操作
                            case MotionEvent.ACTION_CANCEL:// 移出区域后抬起
                                status = "playUp";
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.setMsg("playUp");
                                EventBus.getDefault().post(changeEvent);
                                break;
                        }
                        return true;
                    }
                });
                // Same press and release pattern as the play control, for the small control; the
                // left, right and large controls below follow it with their own messages.
                mLlSmall.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:// 按下操作
                                status = "smallUp";
                                ChangeEvent changeEvent1 = new ChangeEvent();
                                changeEvent1.setMsg("smallDown");
                                EventBus.getDefault().post(changeEvent1);
                                break;
                            case MotionEvent.ACTION_UP:// 抬起操作
                            case MotionEvent.ACTION_CANCEL:// 移出区域后抬起
                                status = "smallUp";
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.setMsg("smallUp");
                                EventBus.getDefault().post(changeEvent);
                                break;
                        }
                        return true;
                    }
                });
                mLlLarge.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:// 按下操作
                                status = "largeUp";
                                ChangeEvent changeEvent1 = new ChangeEvent();
                                changeEvent1.setMsg("largeDown");
                                EventBus.getDefault().post(changeEvent1);
                                break;
                            case MotionEvent.ACTION_UP:// 抬起操作
                            case MotionEvent.ACTION_CANCEL:// 移出区域后抬起
                                status = "largeUp";
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.setMsg("largeUp");
                                EventBus.getDefault().post(changeEvent);
                                break;
                        }
                        return true;
                    }
                });
                mLlLeft.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:// 按下操作
                                status = "leftUp";
                                ChangeEvent changeEvent1 = new ChangeEvent();
                                changeEvent1.setMsg("leftDown");
                                EventBus.getDefault().post(changeEvent1);
                                break;
                            case MotionEvent.ACTION_UP:// 抬起操作
                            case MotionEvent.ACTION_CANCEL:// 移出区域后抬起
                                status = "leftUp";
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.setMsg("leftUp");
                                EventBus.getDefault().post(changeEvent);
                                break;
                        }
                        return true;
                    }
                });
                mLlRight.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:// 按下操作
                                status = "rightUp";
                                ChangeEvent changeEvent1 = new ChangeEvent();
                                changeEvent1.setMsg("rightDown");
                                EventBus.getDefault().post(changeEvent1);
                                break;
                            case MotionEvent.ACTION_UP:// 抬起操作
                            case MotionEvent.ACTION_CANCEL:// 移出区域后抬起
                                status = "rightUp";
                                ChangeEvent changeEvent = new ChangeEvent();
                                changeEvent.setMsg("rightUp");
                                EventBus.getDefault().post(changeEvent);
                                break;
                        }
                        return true;
                    }
                });
                // Posts flagUp together with the item panel view, so the receiver gets the panel
                // along with the message.
                mLlFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        status = "flagUp";
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setMsg("flagUp");
                        changeEvent.setView(mPanelItems);
                        EventBus.getDefault().post(changeEvent);
                    }
                });
                mLlPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        status = "playUp";
                        ChangeEvent changeEvent = new ChangeEvent();
                        changeEvent.setMsg("playUp");
                        changeEvent.setView(mPanelItems);
                        EventBus.getDefault().post(changeEvent);
                    }
                });

                // The control panel fills the item area; nothing is removed first, so each call in
                // cloud mode adds another panel.
                mPanelItems.addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {

                // The previous adapter is unregistered before it is replaced, because the new one
                // registers itself in its constructor and the old one would otherwise keep
                // reacting to events.
                if (mAdapter != null && EventBus.getDefault().isRegistered(mAdapter)) {
                    EventBus.getDefault().unregister(mAdapter);
                }
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Resource and collection clear the panel so that calling addItems again replaces
                // the list rather than stacking a second one; only the resource adapter gets the
                // data bar and data text for the breadcrumb.
                if (mLayout == LAYOUT_RESOURCE) {
                    mPanelItems.removeAllViews();
                    mPanelItems.removeAllViewsInLayout();
                    mAdapter = new DialogAdapter(items, mLlData, mTvData);
                } else if (mLayout == LAYOUT_COLLECTION) {
                    mPanelItems.removeAllViews();
                    mPanelItems.removeAllViewsInLayout();
                    mAdapter = new DialogAdapter(items, null, null);
                } else {
                    mAdapter = new DialogAdapter(items, null, null);
                }
                GridLayoutManager gridLayoutManager;
                LinearLayoutManager linearLayoutManager;
                // Law mode uses a four-column grid; GridLayoutManager extends LinearLayoutManager,
                // which is why one variable can hold either.
                if (mLayout == LAYOUT_LAW) {
                    gridLayoutManager = new GridLayoutManager(mContext, 4);
                    linearLayoutManager = gridLayoutManager;
                } else {
                    linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                }
                mRecyclerView = new SwipeRecyclerView(mContext);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // At the top of the list the parent may intercept, so a downward drag moves the
                // sheet; once scrolled, interception is blocked so the drag scrolls the list.
                // Returning false leaves the list's own touch handling in place.
                mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!mRecyclerView.canScrollVertically(-1)) {
                            mRecyclerView.requestDisallowInterceptTouchEvent(false);
                        } else {
                            mRecyclerView.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });
                // Swipe menus and whole-row clicks are enabled only in the collection mode.
                if (mLayout == LAYOUT_COLLECTION) {
                    mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
                    mRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
                    mRecyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
                    mRecyclerView.setOnItemClickListener(this);
                }
                mRecyclerView.setAdapter(mAdapter);
                mPanelItems.addView(mRecyclerView);
            }
        }

        /**
         * These forward to the adapter, so they need the adapter that addItems creates for every
         * mode except cloud.
         */
        public void setItemClick(OnItemClickListener itemClickListener) {
            mAdapter.setItemClick(itemClickListener);
        }

        public void setItemClick1(OnItemClickListener1 itemClickListener1) {
            mAdapter.setItemClick1(itemClickListener1);
        }

        public void setItemClick2(OnItemClickListener2 itemClickListener2) {
            mAdapter.setItemClick2(itemClickListener2);
        }

        public void setItemClick3(OnItemClickListener3 itemClickListener3) {
            mAdapter.setItemClick3(itemClickListener3);
        }

        public void setItemClick4(OnItemClickListener4 itemClickListener4) {
            mAdapter.setItemClick4(itemClickListener4);
        }

        public void setItemSelected(String itemKey) {
            mAdapter.setItemSelected(itemKey);
        }

        /**
         * Looks the behavior up again from the content's parent and sets the collapsed height in
         * pixels.
         */
        public void setHeight(int height) {
            View parent = (View) contentView.getParent();
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parent);
            mBehavior.setPeekHeight(height);
        }

        /**
         * Called by SwipeRecyclerView in the collection mode; camera rows post cameraPlay and
         * others cameraList, each with the tapped item attached.
         */
        @Override
        public void onItemClick(View itemView, int position) {
            if (mLayout == LAYOUT_COLLECTION) {
                ChangeEvent changeEvent = new ChangeEvent();
                if (((DialogListItem.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                    changeEvent.setMsg("cameraPlay");
                    changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                } else {
                    changeEvent.setMsg("cameraList");
                    changeEvent.setChannelListBean((DialogListItem.BodyBean.ChannelListBean) items.get(position));
                }
                EventBus.getDefault().post(changeEvent);
            }
        }
    }

    /**
     * Binds the items for each mode, routes taps to the numbered listeners, and in resource mode
     * keeps the breadcrumb bar in mLlData parallel to mTagList.
     */
    public class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The adapter's own copy of the items, refilled by setData; getItemCount and every bind
         * read this list.
         */
        private List<BaseDialogList> mItems = new ArrayList<>();
        private OnItemClickListener itemClickListener;
        private OnItemClickListener1 itemClickListener1;
        private OnItemClickListener2 itemClickListener2;
        private OnItemClickListener3 itemClickListener3;
        private OnItemClickListener4 itemClickListener4;
        /**
         * Key or value of the location item to highlight; set by setItemSelected.
         */
        private String itemKey;
        /**
         * Views of the row last bound by setListItem4; they are overwritten on each bind.
         */
        private TextView lbTitle;
        private ImageView mIvIcon;
        private ImageView mIvSelect;
        /**
         * Breadcrumb bar; only the resource-mode adapter receives it, and the subscriber and
         * breadcrumb code check or rely on it being non-null.
         */
        private LinearLayout mLlData;

        /**
         * The adapter registers itself on EventBus as soon as it is built, so it can receive
         * events before the dialog is first shown; the data text click clears the breadcrumb bar
         * and calls the fourth listener, and does nothing when that listener is not set.
         */
        public DialogAdapter(List<? extends BaseDialogList> items, LinearLayout data, TextView tvData) {
            this.mLlData = data;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (tvData != null) {
                tvData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener4 != null) {
                            mLlData.removeAllViews();
                            mLlData.removeAllViewsInLayout();
                            for (int i = 0; i < mLlData.getChildCount(); i++) {
                                TextView textView = (TextView) mLlData.getChildAt(i);
                                textView.setText("");
                            }
                            itemClickListener4.click();
                        }
                    }
                });
            }

            setData(items);
        }

        /**
         * Key for the next breadcrumb text view; it is incremented after each level is added and
         * never decreased, so keys in the bar rise from left to right.
         */
        private int dIndex = 0;

        /**
         * Runs on the main thread; every event with a message is stored on the outer changeEvent
         * field. Only an adapter with a breadcrumb bar reacts to ResourceListBack, by dropping the
         * last tag and the last crumb.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void studentEventBus(ChangeEvent changeEvent) {
            if (!TextUtils.isEmpty(changeEvent.getMsg())) {
                BottomDialog.this.changeEvent = changeEvent;
                if (mLlData != null && "ResourceListBack".equals(BottomDialog.this.changeEvent.getMsg())) {
                    if (mTagList.size() > 0) {
                        mTagList.remove(mTagList.size() - 1);
                    }

                    if (mLlData.getChildCount() > 0) {
                        mLlData.removeViewAt(mLlData.getChildCount() - 1);
                    }
                    // The last remaining crumb is drawn bold and all earlier ones normal, marking
                    // the current level.
                    for (int i = 0; i < mLlData.getChildCount(); i++) {
                        if (i == (mLlData.getChildCount() - 1)) {
                            TextView tv = (TextView) mLlData.getChildAt(i);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            TextView tv = (TextView) mLlData.getChildAt(i);
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }
            }

        }

        /**
         * Reflective copy: for each field declared on obj1 it calls the public getter named get
         * plus the field name with its first letter upper-cased, and when the value is non-null
         * and obj2 declares a field with the same name, it calls the matching setter whose
         * parameter type equals the field type. A field CODE, for example, is copied through
         * getCODE and setCODE; reflection errors are printed and the loop continues.
         */
        private void copyObject(Object obj1, Object obj2) {
            Class<?> class1 = obj1.getClass();
            Class<?> class2 = obj2.getClass();
            Field[] fields1 = class1.getDeclaredFields();
            Field[] fields2 = class2.getDeclaredFields();
            for (Field f1 : fields1) {
                String fieldName = f1.getName();
                Class<?> type = f1.getType();
                String methodName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                Method get = null;
                Method set = null;
                try {
                    get = class1.getMethod("get" + methodName);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                Object value = null;
                try {
                    value = get.invoke(obj1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                for (Field f2 : fields2) {
                    if (f2.getName().equals(fieldName) && value != null) {
                        try {
                            set = class2.getMethod("set" + methodName, type);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        try {
                            set.invoke(obj2, value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        /**
         * Replaces the contents with the given list, so an empty list clears the adapter; the
         * caller is responsible for notifying the view afterwards.
         */
        public void setData(List<? extends BaseDialogList> items) {
            mItems.clear();
            if (items.size() > 0) {
                mItems.addAll(items);
            }
        }

        private List<? extends BaseDialogList> getData() {
            return mItems;
        }

        public void setItemClick(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setItemClick1(OnItemClickListener1 itemClickListener1) {
            this.itemClickListener1 = itemClickListener1;
        }

        public void setItemClick2(OnItemClickListener2 itemClickListener2) {
            this.itemClickListener2 = itemClickListener2;
        }

        public void setItemClick3(OnItemClickListener3 itemClickListener3) {
            this.itemClickListener3 = itemClickListener3;
        }

        public void setItemClick4(OnItemClickListener4 itemClickListener4) {
            this.itemClickListener4 = itemClickListener4;
        }


        /**
         * The collection mode inflates a plain row layout, every other mode builds a
         * DialogListItemView for the mode.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mLayout == LAYOUT_COLLECTION) {
                View mView = LayoutInflater.from(mContext).inflate(R.layout.text_list_item3, null);
                return new DialogListItemHolder(mView);
            } else {
                DialogListItemView itemView = new DialogListItemView(mContext, mLayout);
                return new DialogListItemHolder(itemView);
            }

        }


        /**
         * Location and resource share one branch, law and collection each have their own; the item
         * type assumed by each cast must match the mode.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mLayout == LAYOUT_LOCATION || mLayout == LAYOUT_RESOURCE) {
                if (mLayout == LAYOUT_RESOURCE) {
                    ((DialogListItemView) holder.itemView).setListItem2((DialogListItem.BodyBean.ChannelListBean) mItems.get(position));
                } else if (mLayout == LAYOUT_COLLECTION) {
                    setListItem4(holder.itemView, (DialogListItem.BodyBean.ChannelListBean) mItems.get(position));
                } else {
                    ((DialogListItemView) holder.itemView).setListItem((DialogListItem) mItems.get(position));
                    // A location row is highlighted in orange when either its key or its value
                    // equals the selected key.
                    DialogListItem boundItem = (DialogListItem) mItems.get(position);
                    if (boundItem.key.equals(itemKey) || boundItem.value.equals(itemKey)) {
                        ((DialogListItemView) holder.itemView).setLbTextColor("#ff8800");
                        ((DialogListItemView) holder.itemView).setPop_succ(true);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecked view of the items as channel beans, used by the resource
                        // branch below.
                        List<DialogListItem.BodyBean.ChannelListBean> list = (List) mItems;
                        // Location taps dismiss first and then report the item at the holder's
                        // current adapter position.
                        if (mLayout == LAYOUT_LOCATION) {
                            dismiss();
                            if (itemClickListener != null) {
                                DialogListItem dialogListItem = (DialogListItem) mItems.get(holder.getAdapterPosition());
                                itemClickListener.click(dialogListItem);
                            }

                            DialogListItem dialogListItem = (DialogListItem) mItems.get(position);
                            if (dialogListItem.key.equals(itemKey) || dialogListItem.value.equals(itemKey)) {
                                ((DialogListItemView) holder.itemView).setLbTextColor("#ff8800");
                                ((DialogListItemView) holder.itemView).setPop_succ(true);
                            }
                        } else if (mLayout == LAYOUT_RESOURCE) {
                            // Tapping a non-camera resource item opens it as a new breadcrumb
                            // level: its code and name go into mTagList, a copy of the item is
                            // tagged onto a new text view with the current dIndex, and the text
                            // shows the name followed by a slash.
                            if (!list.get(position).getDATA_TYPE().equals("camera")) {
                                Map<String, String> tagData = new HashMap<>();
                                tagData.put("deptCode", list.get(position).getCODE());
                                tagData.put("deptName", list.get(position).getNAME());
                                mTagList.add(tagData);
                                DialogListItem.BodyBean.ChannelListBean channelListBean = new DialogListItem.BodyBean.ChannelListBean();
                                copyObject(mItems.get(position), channelListBean);

                                final TextView textView = new TextView(mContext);
                                textView.setTag(R.id.tag_key, dIndex);
                                textView.setTag(R.id.tag_val, channelListBean);
                                textView.setText(channelListBean.getNAME() + " / ");
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Finds the crumb whose key matches the tapped one and
                                        // removes every later crumb and tag, walking from the end;
                                        // with keys 0, 1, 2, 3 in the bar, tapping key 1 removes
                                        // indices 3 and then 2, leaving two levels.
                                        int tagKey = (int) v.getTag(R.id.tag_key);
                                        // 移除被点击项之后的所有层级
                                        for (int i = 0; i < mLlData.getChildCount(); i++) {

                                            TextView view = (TextView) mLlData.getChildAt(i);
                                            int key = (int) view.getTag(R.id.tag_key);
                                            if (tagKey == key) {
                                                for (int j = mLlData.getChildCount() - 1; j > i; j--) {
                                                    mTagList.remove(j);
                                                    mLlData.removeViewAt(j);
                                                }
                                            }
                                        }
                                        // dIndex advances only when the tapped key is above 0 and
                                        // below the index of the last remaining tag; with three
                                        // levels left and key 1 tapped, 1 is not below 2 and
                                        // nothing changes.
                                        if (tagKey > 0 && tagKey < mTagList.size() - 1) {
                                            dIndex = dIndex + 1;
                                        }
                                        for (int i = 0; i < mLlData.getChildCount(); i++) {
                                            if (i == (mLlData.getChildCount() - 1)) {
                                                TextView tv = (TextView) mLlData.getChildAt(i);
                                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            } else {

                                                TextView tv = (TextView) mLlData.getChildAt(i);
                                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            }
                                        }
                                        // The crumb's stored copy is passed to the third listener
                                        // so the caller can load that level again.
                                        if (itemClickListener3 != null) {
                                            DialogListItem.BodyBean.ChannelListBean dialogListItem = (DialogListItem.BodyBean.ChannelListBean) v.getTag(R.id.tag_val);
                                            itemClickListener3.click(dialogListItem);
                                        }
                                    }
                                });
                                // Incremented after the tag was set, so the next crumb gets a
                                // higher key.
                                dIndex = dIndex + 1;
                                mLlData.addView(textView);

                                // Bold marks the newly added last crumb and earlier crumbs go back
                                // to normal.
                                for (int i = 0; i < mLlData.getChildCount(); i++) {
                                    if (i == (mLlData.getChildCount() - 1)) {
                                        TextView tv = (TextView) mLlData.getChildAt(i);
                                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    } else {

                                        TextView tv = (TextView) mLlData.getChildAt(i);
                                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    }
                                }
                                // Inside the non-camera branch this check is false, so the folder
                                // tap reaches itemClickListener3 with the tapped item.
                                if (list.get(position).getDATA_TYPE().equals("camera")) {
                                    if (itemClickListener2 != null) {
                                        itemClickListener2.click((DialogListItem.BodyBean.ChannelListBean) mItems.get(holder.getAdapterPosition()));
                                    }
                                } else {
                                    if (itemClickListener3 != null) {
                                        itemClickListener3.click((DialogListItem.BodyBean.ChannelListBean) mItems.get(holder.getAdapterPosition()));
                                    }
                                }
                            } else {
                                // Camera items in resource mode add no crumb and go to the second
                                // listener.
                                if (list.get(position).getDATA_TYPE().equals("camera")) {
                                    if (itemClickListener2 != null) {
                                        itemClickListener2.click((DialogListItem.BodyBean.ChannelListBean) mItems.get(holder.getAdapterPosition()));
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (mLayout == LAYOUT_LAW) {
                // Law items are channel beans shown in the grid; a tap dismisses and then reports
                // the item through the first listener.
                List<DialogListItem.BodyBean.ChannelListBean> channelList = (List) mItems;
                ((DialogListItemView) holder.itemView).setListItem1(channelList.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (itemClickListener1 != null) {

                            itemClickListener1.click(channelList.get(holder.getAdapterPosition()));
                        }

                    }
                });
            } else if (mLayout == LAYOUT_COLLECTION) {
                // setListItem4 already sets a click listener on the row; the one set here replaces
                // it and routes the same way, camera to the first listener and all others to the
                // third.
                List<DialogListItem.BodyBean.ChannelListBean> channelList = (List) mItems;
                setListItem4(holder.itemView, channelList.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (channelList.get(position).getDATA_TYPE().equals("camera")) {
                            if (itemClickListener1 != null) {
                                itemClickListener1.click(channelList.get(holder.getAdapterPosition()));
                            }
                        } else {
                            if (itemClickListener3 != null) {
                                itemClickListener3.click(channelList.get(holder.getAdapterPosition()));
                            }
                        }
                    }
                });
            }
        }

        /**
         * Rebinds every row so the highlight follows the new key.
         */
        public void setItemSelected(String itemKey) {
            this.itemKey = itemKey;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Plain holder; all binding is done on itemView in onBindViewHolder.
         */
        public class DialogListItemHolder extends RecyclerView.ViewHolder {

            public DialogListItemHolder(@NonNull View itemView) {
                super(itemView);
            }
        }


        /**
         * Fills a collection row: the name is shown with null turned into the text null by string
         * concatenation, camera rows get the video icon and others the home icon, and the select
         * icon is hidden for both.
         */
        public void setListItem4(View itemView, DialogListItem.BodyBean.ChannelListBean listItem) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.text_list_item3, null);
            lbTitle = itemView.findViewById(R.id.text);
            mIvIcon = itemView.findViewById(R.id.iconImg);
            mIvSelect = itemView.findViewById(R.id.iv_select);
            lbTitle.setText(listItem.getNAME() + "");
            if (listItem.getDATA_TYPE().equals("camera")) {
                mIvIcon.setImageResource(R.drawable.ic_item_video);
                mIvSelect.setVisibility(View.GONE);
            } else {
                mIvIcon.setImageResource(R.drawable.ic_item_home);
                mIvSelect.setVisibility(View.GONE);
            }

            // The select icon's click handler does nothing.
            mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Routes camera rows to the first listener and all others to the third;
            // onBindViewHolder replaces this listener right after this method returns.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listItem.getDATA_TYPE().equals("camera")) {
                        if (itemClickListener1 != null) {
                            itemClickListener1.click(listItem);
                        }
                    } else {
                        if (itemClickListener3 != null) {
                            itemClickListener3.click(listItem);
                        }
                    }
                }
            });

        }
    }

}
