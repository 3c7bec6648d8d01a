/*
 * Builds a bottom-sheet dialog that lists items in a SwipeRecyclerView, with the layout constant
 * passed to the constructor deciding which header views show, how tall the sheet is, and how rows
 * render and react to taps. BottomDialog1 is a chainable front that forwards each call to the
 * inner CustomDialog. CustomDialog owns the views and creates the DialogAdapter and list in
 * addItems. Taps reach callers either through the listener interfaces kept in the adapter or as
 * ChangeEvent1 messages posted on the default EventBus. addItems must come before setData, the
 * itemClick methods and itemSelected, because those use the adapter or list it creates; the
 * resource layout also keeps a breadcrumb row of folder names.
 */
package com.garrenex.law.utils;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.utils.BaseDialogList;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrenex.law.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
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

/**
 * Wraps one CustomDialog built at construction time; the builder-style methods return this so a
 * caller can chain title, addItems and listeners before show.
 */
public class BottomDialog1 {

    /**
     * Layout modes checked throughout init, addItems and onBindViewHolder; the value 2 is not
     * defined, and a layout value outside these constants skips every mode-specific branch.
     */
    public static final int LAYOUT_LOCATION = 0;
    public static final int LAYOUT_LAW = 1;
    public static final int LAYOUT_RESOURCE = 3;
    public static final int LAYOUT_COLLECTION = 4;
    public static final int LAYOUT_CLOUD = 5;

    /**
     * Created last in the constructor; it is public, so callers can also reach it directly, for
     * example to read mTvAll or mTvQx.
     */
    public CustomDialog mCustomDialog;
    private Context mContext;
    private int mLayout;
    /**
     * Height in pixels of whatever sits above the sheet; fitVideoHeight subtracts it from the
     * screen height to size the sheet.
     */
    private int mAnchorHeight;
    /**
     * Both strings are set to empty in the constructor; type is later overwritten by setData.
     */
    private String status;
    private String type;
    /**
     * One map with deptCode and deptName per breadcrumb TextView in the resource layout, kept in
     * the same order as the children of mLlData so one index removes the matching entry from both.
     */
    private List<Map<String, String>> mTagList=new ArrayList<>();

    /**
     * Context, layout and anchor height must be assigned before the CustomDialog is built, because
     * its constructor passes mContext to the dialog superclass and init reads mLayout and
     * mAnchorHeight at once.
     */
    public BottomDialog1(Context context, int layout, int anchorHeight) {
        status = "";
        type = "";

        this.mContext = context;
        this.mLayout = layout;
        mAnchorHeight = anchorHeight;
        this.mCustomDialog = new CustomDialog();
    }

    /**
     * Sets the bottom sheet's peek height in pixels, not an index, despite the parameter name.
     */
    public BottomDialog1 setHeight(int index) {
        mCustomDialog.setHeight(index);
        return this;
    }

    public BottomDialog1 title(String title) {
        mCustomDialog.setTitle(title);
        return this;
    }

    public BottomDialog1 subTitle(String title) {
        mCustomDialog.setSubTitle(title);
        return this;
    }

    /**
     * Stores the list and, for every layout but LAYOUT_CLOUD, creates the adapter and list view;
     * call this before the methods that use the adapter.
     */
    public BottomDialog1 addItems(List<? extends BaseDialogList> items) {
        mCustomDialog.addItems(items);
        return this;
    }

    /**
     * Keeps the type on both this object and the inner dialog; an empty type is what makes the add
     * button visible in the collection layout.
     */
    public void setData(List<? extends BaseDialogList> items, String type) {
        this.type = type;
        mCustomDialog.setData(items, type);
    }

    /**
     * Each itemClick variant stores a different listener slot in the adapter; which slot fires
     * depends on the layout and, for channel beans, on whether DATA_TYPE is camera.
     */
    public BottomDialog1 itemClick(OnItemClickListener00 listener) {
        mCustomDialog.setItemClick(listener);
        return this;
    }

    public BottomDialog1 itemClick1(OnItemClickListener11 listener) {
        mCustomDialog.setItemClick1(listener);
        return this;
    }
    public BottomDialog1 itemClick2(OnItemClickListener22 listener) {
        mCustomDialog.setItemClick2(listener);
        return this;
    }
    public BottomDialog1 itemClick3(OnItemClickListener33 listener) {
        mCustomDialog.setItemClick3(listener);
        return this;
    }
    public BottomDialog1 itemClick4(OnItemClickListener44 listener) {
        mCustomDialog.setItemClick4(listener);
        return this;
    }

    /**
     * Passes a key that the location layout compares with each item's key and value when a row is
     * tapped.
     */
    public BottomDialog1 itemSelected(String key) {
        mCustomDialog.setItemSelected(key);
        return this;
    }

    public void show() {
        mCustomDialog.show();
    }

    public void dismiss() {
        mCustomDialog.dismiss();
    }

    /**
     * The dialog itself, also acting as the SwipeRecyclerView item-click listener in the
     * collection layout; its field initializers run before init is called, so the swipe callbacks
     * and the empty type already exist when init runs.
     */
    private final class CustomDialog extends BottomSheetDialog implements OnItemClickListener {
        private BottomSheetBehavior mBehavior;

        private LinearLayout mPanelItems;
        public TextView mTvQx, mTvAdd;
        public TextView mTvAll;
        private LinearLayout mLlData1;
        private TextView mLbTitle;
        private TextView mLbSubTitle;
        private Button mBtnCancel;

        private LinearLayout mLlRoot;

        /**
         * View handles looked up by id in init; several stay unused for some layouts and are only
         * shown or hidden.
         */
        private LinearLayout mLlData,mLlLeft, mLlLarge, mLlSmall, mLlRight, mLlPlay, mLlFlag;
        private TextView mTvSearch, mTvCancel,mTvBack;
        private TextView mTvData;
        private HorizontalScrollView mHsv;


        /**
         * Null until addItems runs, so the setItemClick methods, setItemSelected and setData
         * depend on addItems having been called first.
         */
        private DialogAdapter mAdapter;

        /**
         * Same list the adapter copied its items from; the swipe menu callbacks and onItemClick
         * index into it by adapter position, so it must stay in step with the adapter's own copy.
         */
        private List<? extends BaseDialogList> items;

        /**
         * Root of the inflated bottom_dialog layout; setHeight reaches the bottom-sheet container
         * through its parent.
         */
        private View contentView;

        private OnItemClickListener00 itemClickListener;
        private OnItemClickListener11 itemClickListener1;
        private OnItemClickListener22 itemClickListener2;
        private OnItemClickListener33 itemClickListener3;
        private OnItemClickListener44 itemClickListener4;
        /**
         * Starts empty, so when init runs in the collection layout TextUtils.isEmpty(type) is true
         * and the add button starts visible.
         */
        private String type = "";

        private SwipeRecyclerView mRecyclerView;//侧滑菜单


        // 侧滑菜单定义了之后，还需要告诉Adapter如何渲染菜单，这时候就需要添加一个侧滑菜单的创建器。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Called once per row: camera rows get two right-side items, any other type gets two
            // other labels, and the order of the addMenuItem calls fixes menu positions 0 and 1
            // read by mItemMenuClickListener.
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if (((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")){
                    SwipeMenuItem topItem = new SwipeMenuItem(mContext)
                            .setBackgroundColor(Color.parseColor("#dddddd"))
                            .setWidth(200)
                            .setHeight(-1)
                            .setText("移动")
                            .setTextColor(Color.BLACK);
                    rightMenu.addMenuItem(topItem); // 在Item右侧添加一个菜单。

                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                            .setBackgroundColor(Color.parseColor("#ff4e4e"))
                            .setText("取消收藏")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(-1);
                    rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                }else {
                    SwipeMenuItem topItem = new SwipeMenuItem(mContext)
                            .setBackgroundColor(Color.parseColor("#dddddd"))
                            .setWidth(200)
                            .setHeight(-1)
                            .setText("编辑")
                            .setTextColor(Color.BLACK);
                    rightMenu.addMenuItem(topItem); // 在Item右侧添加一个菜单。

                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                            .setBackgroundColor(Color.parseColor("#ff4e4e"))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(-1);
                    rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                }
            }
        };

        /**
         * Turns a tap on a swipe-menu button into a ChangeEvent1 carrying a message and the row's
         * bean, then posts it on the default EventBus for a subscriber to act on.
         */
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before the event is built, so the row slides back even if a
                // subscriber removes or refreshes it.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // Camera rows map position 0 to changeCollectCategory and 1 to deleteCollectItem;
                // folder rows map 0 to changeCollectFolder and 1 to deleteCollectFolder; any other
                // position leaves the message unset but still posts the event.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    ChangeEvent1 event = new ChangeEvent1();
                    if (((DialogListItem1.BodyBean.ChannelListBean) items.get(adapterPosition)).getDATA_TYPE().equals("camera")){
                        //摄像头
                        if (menuPosition==0){
                            //移动到其他文件夹
                            event.setMsg("changeCollectCategory");
                            event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(adapterPosition));
                        }else if (menuPosition==1){
                            //删除收藏
                            event.setMsg("deleteCollectItem");
                            event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(adapterPosition));
                        }
                    }else {
                        //文件夹
                        if (menuPosition==0){
                            //编辑
                            event.setMsg("changeCollectFolder");
                            event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(adapterPosition));
                        }
                        if (menuPosition==1){
                            //删除
                            event.setMsg("deleteCollectFolder");
                            event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(adapterPosition));
                        }
                    }
                    //发送事件
                    EventBus.getDefault().post(event);
                } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
                    // A left-side tap only shows a toast with the list position and menu position;
                    // nothing is posted.
                    Toast.makeText(mContext, "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                }
            }
        };

        /**
         * Registered in the collection layout but its callback does nothing.
         */
        private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        };


        /**
         * Uses the outer mContext and the BottomSheetDialog1 style, then runs init to build and
         * configure the views for mLayout.
         */
        public CustomDialog() {
            super(mContext, R.style.BottomSheetDialog1);
            init();
        }

        /**
         * Computes the sheet height sHeight as screen height minus anchor height, adding the
         * status bar height when a navigation bar exists but does not account for the whole gap
         * between real and usable height. The item panel gets sHeight minus 95 dp in the resource
         * layout, or minus 50 dp net otherwise. Example at density 3 with usable height 2000, no
         * navigation bar and anchor 600: sHeight is 1400, the resource panel gets 1400 minus 285,
         * which is 1115, and other layouts get 1400 minus 285 plus 135, which is 1250.
         */
        private void fitVideoHeight() {
            int sHeight = 0;

            // hasNavigationBar only compares usable and real heights; this check then decides
            // whether the status bar height is added back.
            if (hasNavigationBar(mContext)) {
                if (getRealScreenHeight(mContext) - getScreenHeight(mContext) == getNavigationBarHeight(mContext)) {
                    sHeight = getScreenHeight(mContext) - mAnchorHeight;
                } else {
                    sHeight = getScreenHeight(mContext) - mAnchorHeight + getStatusBarHeight(mContext);
                }
            } else {
                sHeight = getScreenHeight(mContext) - mAnchorHeight;
            }

            int dHeight;
            if (mLayout == LAYOUT_RESOURCE) {
                dHeight = sHeight - dp2px(mContext, 95);
            } else {
                dHeight = sHeight - dp2px(mContext, 95) + dp2px(mContext, 45);
            }

            // Sets the bottom-sheet peek height, which needs the content view to already be
            // attached to the sheet container by setContentView in init.
            setHeight(sHeight);
            // The heights are written into the existing layout params objects, so they apply at
            // the next layout pass rather than by any explicit call here.
            ViewGroup.LayoutParams params = mLlRoot.getLayoutParams();
            ViewGroup.LayoutParams params1 = mPanelItems.getLayoutParams();
            params1.height = dHeight;
            params.height = sHeight;

            Log.i("heightCompare", "是否有导航栏：" + hasNavigationBar(mContext) + "    屏幕高度：" + getScreenHeight(mContext)
                    + "    屏幕真实高度：" + getRealScreenHeight(mContext) + "      状态栏高度："
                    + getStatusBarHeight(mContext) + "   导航栏高度：" + getNavigationBarHeight(mContext) + "   " + mAnchorHeight);
        }
        /**
         * Casts the context to Activity, so the dialog must be built with an Activity context.
         * Returns the absolute gap between the real display size and the visible content, which is
         * never negative.
         */
        public int getNavigationBarHeight(Context context) {
            Activity activity = (Activity) context;
            // 获取整个屏幕的显示高度
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            int navigationBarHeight = 0;

            View contentView = activity.getWindow().getDecorView();
            // In landscape the bar is taken as the gap between real width and the content view's
            // width; in portrait it is the gap between the visible frame's bottom and the real
            // height.
            if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
                // 横向
                View content = contentView.findViewById(android.R.id.content);
                navigationBarHeight = Math.abs(point.x - content.getWidth());
            } else {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                navigationBarHeight = Math.abs(rect.bottom - point.y);
            }

            return navigationBarHeight;
        }

        /**
         * Inflates bottom_dialog, looks up every view, then shows, hides and wires header views
         * per layout mode. The back press still cancels the dialog, but a touch outside does not.
         */
        private void init() {
            contentView = View.inflate(mContext, R.layout.bottom_dialog, null);
            setContentView(contentView);
            setCancelable(true);
            setCanceledOnTouchOutside(false);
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

            // Location layout: plain title with a cancel button that only dismisses; no breadcrumb
            // row or add button.
            if (mLayout == LAYOUT_LOCATION) {
                mHsv.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mLbTitle.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
                mLlData1.setVisibility(View.VISIBLE);
                mTvAdd.setVisibility(View.GONE);
                mBtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else if (mLayout == LAYOUT_LAW) {
                // Law layout: title plus the top cancel text, which dismisses; the bottom button
                // and extra data row are hidden.
                mHsv.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mLbTitle.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else if(mLayout==LAYOUT_RESOURCE){
                fitVideoHeight();
                mHsv.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.GONE);
                mTvSearch.setVisibility(View.VISIBLE);
                mTvData.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setBackgroundResource(R.mipmap.ucrop_ic_reset);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.GONE);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Dismisses before posting other, so a subscriber that opens another view does so
                // with this sheet already closing.
                mTvSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        ChangeEvent1 event = new ChangeEvent1();
                        event.setMsg("other");
                        EventBus.getDefault().post(event);
                    }
                });
            } else if (mLayout == LAYOUT_COLLECTION || mLayout == LAYOUT_CLOUD) {
                // Collection and cloud layouts share sizing and the close handler below; only the
                // header buttons differ.
                fitVideoHeight();
                mHsv.setVisibility(View.GONE);
                if (mLayout == LAYOUT_CLOUD){
                    mTvAdd.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.VISIBLE);
                }else if (mLayout==LAYOUT_COLLECTION){
                    // type is still the empty initial value here, so this always shows the add
                    // button at creation; setData later re-applies the same rule with the real
                    // type.
                    if (TextUtils.isEmpty(type)){
                        mTvAdd.setVisibility(View.VISIBLE);
                    }else {
                        mTvAdd.setVisibility(View.GONE);
                    }
                    mTvCancel.setVisibility(View.GONE);
                    mTvBack.setVisibility(View.VISIBLE);
                    // Back and add only post events and leave the sheet open, so a subscriber is
                    // expected to reload the list through setData.
                    mTvBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeEvent1 event = new ChangeEvent1();
                            event.setMsg("back");
                            EventBus.getDefault().post(event);
                        }
                    });
                    mTvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeEvent1 event = new ChangeEvent1();
                            event.setMsg("add");
                            EventBus.getDefault().post(event);
                        }
                    });

                }
                mTvSearch.setVisibility(View.GONE);
                mTvData.setVisibility(View.GONE);
                mTvCancel.setBackgroundResource(R.mipmap.ucrop_ic_reset);
                mBtnCancel.setVisibility(View.GONE);
                mLlData1.setVisibility(View.GONE);
                // Set for both layouts although the collection layout hides this view. It posts
                // closeCloud before dismissing, so a subscriber sees the event while the dialog is
                // still showing.
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeEvent1 event = new ChangeEvent1();
                        event.setMsg("closeCloud");
                        EventBus.getDefault().post(event);
                        dismiss();
                    }
                });
            }
        }

        /**
         * Sets the title text; its visibility is decided in init.
         */
        public void setTitle(String title) {
            mLbTitle.setText(title);
        }
        /**
         * Unlike setTitle, this also makes the subtitle visible, since it may be hidden by default
         * in the layout.
         */
        public void setSubTitle(String title) {
            mLbSubTitle.setText(title);
            mLbSubTitle.setVisibility(View.VISIBLE);
        }

        public void setCancleText(String str){
            mBtnCancel.setText(str);
        }

        /**
         * Replaces the list shown by the adapter that addItems created. It scrolls to the top
         * first, hands the list to the adapter, which copies it, keeps the same reference for
         * swipe and click lookups, then redraws. The add button shows only for an empty type in
         * the collection layout.
         */
        public void setData(List<? extends BaseDialogList> items, String type) {
            this.type = type;
            mRecyclerView.scrollToPosition(0);
            mAdapter.setData(items);
            this.items = items;
            mAdapter.notifyDataSetChanged();
            if (mTvAdd!=null) {
                if (TextUtils.isEmpty(type) && mLayout == LAYOUT_COLLECTION) {
                    mTvAdd.setVisibility(View.VISIBLE);
                } else {
                    mTvAdd.setVisibility(View.GONE);
                }
            }
        }
        /**
         * Returns the stored list reference, not the adapter's copy.
         */
        public List<? extends BaseDialogList> getData(){
            return items;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void addItems(List<? extends BaseDialogList> items) {
            this.items = items;
            if (mLayout != LAYOUT_CLOUD) {
                ViewGroup.LayoutParams params =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RecyclerView.LayoutManager layoutManager = null;
                // Only the resource layout passes the breadcrumb row and data text, so only its
                // adapter can build breadcrumbs and react to the data text tap.
                if (mLayout == LAYOUT_RESOURCE) {
                    mPanelItems.removeAllViews();
                    mPanelItems.removeAllViewsInLayout();
                    mAdapter = new DialogAdapter(items, mLlData, mTvData);
                } else if(mLayout == LAYOUT_COLLECTION){
                    mPanelItems.removeAllViews();
                    mPanelItems.removeAllViewsInLayout();
                    mAdapter = new DialogAdapter(items, null, null);
                }else {
                    mAdapter = new DialogAdapter(items, null, null);
                }

                // The law layout uses a four-column grid; every other layout uses a vertical list.
                if (mLayout == LAYOUT_LAW) {
                    layoutManager = new GridLayoutManager(mContext, 4);// 每行4列的表格。
                } else {
                    layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                }

                mRecyclerView = new SwipeRecyclerView(mContext);
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.setLayoutManager(layoutManager);
                // When the list is at its top, the parent may intercept touches, so a downward
                // drag moves the bottom sheet; otherwise the list keeps the gesture for scrolling.
                // Returning false lets the list still handle the touch normally.
                mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // 列表已滚动到顶部时，允许父布局拦截触摸事件
                        if (!mRecyclerView.canScrollVertically(-1)) {
                            mRecyclerView.requestDisallowInterceptTouchEvent(false);
                        } else {
                            mRecyclerView.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });
                // Swipe menus, swipe-menu taps and row taps that post EventBus events are wired
                // only for the collection layout.
                if (mLayout==LAYOUT_COLLECTION){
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
         * Each setter just forwards to the adapter, so all need addItems to have run first.
         */
        public void setItemClick(OnItemClickListener00 itemClickListener) {
            mAdapter.setItemClick(itemClickListener);
        }
        public void setItemClick1(OnItemClickListener11 itemClickListener) {
            mAdapter.setItemClick1(itemClickListener);
        }
        public void setItemClick2(OnItemClickListener22 itemClickListener) {
            mAdapter.setItemClick2(itemClickListener);
        }
        public void setItemClick3(OnItemClickListener33 itemClickListener) {
            mAdapter.setItemClick3(itemClickListener);
        }
        public void setItemClick4(OnItemClickListener44 itemClickListener) {
            mAdapter.setItemClick4(itemClickListener);
        }

        /**
         * Forwards the key and causes every row to rebind.
         */
        public void setItemSelected(String itemKey) {
            mAdapter.setItemSelected(itemKey);
        }

        /**
         * Looks up the BottomSheetBehavior on the content view's parent and sets its peek height
         * in pixels.
         */
        public void setHeight(int height) {
            View parent = (View) contentView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(height);
        }

        /**
         * Row tap from SwipeRecyclerView, acted on only in the collection layout: camera rows post
         * cameraPlay and other rows post cameraList, each with the bean at that position in items.
         */
        @Override
        public void onItemClick(View view, int position) {
           if (mLayout==LAYOUT_COLLECTION){
               ChangeEvent1 event = new ChangeEvent1();
               if (((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                   event.setMsg("cameraPlay");
                   event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(position));
               }else {
                   event.setMsg("cameraList");
                   event.setChannelListBean((DialogListItem1.BodyBean.ChannelListBean) items.get(position));
               }
               EventBus.getDefault().post(event);
           }
        }
    }

    /**
     * Binds BaseDialogList items to rows for the current layout and routes taps to up to five
     * listener slots. In the resource layout it also builds the breadcrumb row in mLlData. It
     * reads mLayout, mContext and mTagList from the outer object.
     */
    private class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Private copy of the items; setData clears and refills it rather than keeping the
         * caller's list.
         */
        private List<BaseDialogList> mItems = new ArrayList<>();

        private OnItemClickListener00 itemClickListener;
        private OnItemClickListener11 itemClickListener1;
        private OnItemClickListener22 itemClickListener2;
        private OnItemClickListener33 itemClickListener3;
        private OnItemClickListener44 itemClickListener4;
        /**
         * Key set by setItemSelected; the location layout compares it with a tapped item's key and
         * value.
         */
        private String itemKey;

        /**
         * These views are overwritten by setListItem4 on every bind, so they always point into the
         * row bound most recently.
         */
        private TextView lbTitle;
        private ImageView mIvIcon;
        private ImageView mIvSelect;
        private LinearLayout mLlData;
        /**
         * Increasing counter used as the tag key of each new breadcrumb TextView, so a tapped
         * crumb can be found again among mLlData's children.
         */
        private int dIndex;

        /**
         * When a data text view is given, which happens only in the resource layout, tapping it
         * clears the breadcrumb row and calls listener 4, but only if listener 4 has been set.
         * Then it copies the initial items.
         */
        public DialogAdapter(List<? extends BaseDialogList> items, LinearLayout llData, TextView view) {
            mLlData = llData;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener4 != null) {
                            mLlData.removeAllViews();
                            mLlData.removeAllViewsInLayout();
                            for (int i = 0; i <mLlData.getChildCount() ; i++) {
                                TextView tv= (TextView) mLlData.getChildAt(i);
                                tv.setText("");
                            }
                            itemClickListener4.click();
                        }
                    }
                });
            }
            setData(items);
        }
        /**
         * Copies bean properties by reflection: for each field declared on the source class it
         * calls the matching get method, then for a same-named field on the target calls the set
         * method taking the field's type. A field named NAME uses getNAME and setNAME. Null values
         * are skipped, leaving the target's value, and values are passed by reference, so nested
         * objects end up shared.
         */
        private void copyObject(Object source, Object target) {
            Class sc = source.getClass();
            Class sc1 = target.getClass();

            Field[] fields = sc.getDeclaredFields();
            Field[] fields1 = sc1.getDeclaredFields();

            for (Field field : fields) {
                String name = field.getName();
                Class<?> type = field.getType();

                // Only the first letter is upper-cased, so a field x maps to getX and setX.
                String firstLetter = name.substring(0, 1).toUpperCase();
                String getter = "get" + firstLetter + name.substring(1);
                String setter = "set" + firstLetter + name.substring(1);
                Method get = null;
                Method set = null;
                try {
                    get = sc.getMethod(getter);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                Object val = null;
                try {
                    val = get.invoke(source);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                for (Field field1 : fields1) {
                    // Fields of the same name are matched only among the target's declared fields,
                    // not inherited ones.
                    if (field1.getName().equals(name) && val != null) {
                        try {
                            set = sc1.getMethod(setter, type);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }

                        try {
                            set.invoke(target, val);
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
         * Clears first, so an empty list leaves the adapter with no rows.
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

        public void setItemClick(OnItemClickListener00 itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
        public void setItemClick1(OnItemClickListener11 itemClickListener) {
            this.itemClickListener1 = itemClickListener;
        }
        public void setItemClick2(OnItemClickListener22 itemClickListener) {
            this.itemClickListener2 = itemClickListener;
        }
        public void setItemClick3(OnItemClickListener33 itemClickListener) {
            this.itemClickListener3 = itemClickListener;
        }
        public void setItemClick4(OnItemClickListener44 itemClickListener) {
            this.itemClickListener4 = itemClickListener;
        }

        /**
         * The collection layout inflates text_list_item3 without a parent; every other layout
         * builds a DialogListItemView1 configured by mLayout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DialogListItemView1 dialogListItemView = null;
            // onBindViewHolder casts the row to DialogListItemView1 outside the collection layout,
            // so this choice of view must match it.
            if (mLayout==LAYOUT_COLLECTION){
                View view = LayoutInflater.from(mContext).inflate(R.layout.text_list_item3, null);
                return new DialogListItemHolder(view);
            }else {
                dialogListItemView = new DialogListItemView1(mContext, mLayout);
                return new DialogListItemHolder(dialogListItemView);
            }
        }

        /**
         * Binds the row and sets its tap handler per layout mode; the handlers for the location
         * and resource layouts read the list again when tapped, through getData.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Location and resource layouts share this block; location rows are bound as
            // DialogListItem1 and resource rows as channel beans.
            if (mLayout == LAYOUT_LOCATION || mLayout == LAYOUT_RESOURCE) {
                if (mLayout == LAYOUT_RESOURCE) {
                    List<DialogListItem1.BodyBean.ChannelListBean> items = (List<DialogListItem1.BodyBean.ChannelListBean>) (List<?>) mItems;
                    ((DialogListItemView1) holder.itemView).setListItem2(items.get(position));
                }else if (mLayout == LAYOUT_COLLECTION){
                    List<DialogListItem1.BodyBean.ChannelListBean> items = (List<DialogListItem1.BodyBean.ChannelListBean>) (List<?>) mItems;
                    setListItem4(holder.itemView,(items.get(position)));
                } else {
                    ((DialogListItemView1) holder.itemView).setListItem((DialogListItem1) mItems.get(position));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<? extends BaseDialogList> items = getData();
                        // Location: dismisses first, then gives the listener the item at the
                        // holder's current adapter position, then highlights the row when its key
                        // or value equals itemKey.
                        if (mLayout == LAYOUT_LOCATION) {
                            BottomDialog1.this.dismiss();
                            if (itemClickListener != null)
                                itemClickListener.click((DialogListItem1) items.get(holder.getAdapterPosition()));
                            if (((DialogListItem1) items.get(position)).key.equals(itemKey)
                                    || ((DialogListItem1) items.get(position)).value.equals(itemKey)) {
                                ((DialogListItemView1) holder.itemView).setLbTextColor("#ff8800");
                                ((DialogListItemView1) holder.itemView).setPop_succ(true);
                            }
                        } else if (mLayout == LAYOUT_RESOURCE) {
                            // Resource taps on non-camera entries record a deptCode and deptName
                            // map, clone the bean with copyObject, and append a breadcrumb
                            // TextView tagged with dIndex and the clone. The last crumb is made
                            // bold and the tap is passed to listener 3; camera entries only go to
                            // listener 2.
                            if (!((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                                Map<String, String> map = new HashMap<>();
                                map.put("deptCode",((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getCODE());
                                map.put("deptName",((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getNAME());
                                mTagList.add(map);
                                DialogListItem1.BodyBean.ChannelListBean channelListBean = new DialogListItem1.BodyBean.ChannelListBean();
                                // The crumb keeps its own copy, made with copyObject, so it still
                                // holds the folder's values after the adapter's list is replaced
                                // by the next level.
                                copyObject(items.get(position), channelListBean);
                                TextView textView = new TextView(mContext);
                                textView.setTag(R.id.tag_key, dIndex);
                                textView.setTag(R.id.tag_val, channelListBean);
                                textView.setText(channelListBean.getNAME() + " / ");
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Finds the crumb with this tag key and removes every
                                        // crumb after it, together with the mTagList entry at the
                                        // same index. With crumbs tagged 0, 1, 2 and 3, tapping
                                        // tag 1 removes indexes 3 then 2 and leaves two. Removal
                                        // runs from the end so lower indexes stay valid.
                                        int key_tag = (int) v.getTag(R.id.tag_key);

                                        for (int i = 0; i < mLlData.getChildCount(); i++) {
                                            if (key_tag == (int)mLlData.getChildAt(i).getTag(R.id.tag_key)) {
                                                for (int i1 = mLlData.getChildCount() - 1; i1 > i; i1--) {
                                                    mTagList.remove(i1);
                                                    mLlData.removeViewAt(i1);
                                                }
                                            }
                                        }
                                        // dIndex only grows when the tapped tag is above 0 and
                                        // below the last mTagList index, after the trim above.
                                        if(key_tag >0 &&key_tag <( mTagList.size()-1)){
                                            dIndex++;
                                        }
                                        // Re-bolds only the last crumb so it marks the current
                                        // folder, then reports the crumb's stored bean to listener
                                        // 3.
                                        for (int i = 0; i < mLlData.getChildCount(); i++) {
                                            if(i ==(mLlData.getChildCount()-1)){
                                                TextView tv3= (TextView) mLlData.getChildAt(i);
                                                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            }else {
                                                TextView tv3= (TextView) mLlData.getChildAt(i);
                                                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            }
                                        }
                                        if (itemClickListener3 != null) {
                                            itemClickListener3.click((DialogListItem1.BodyBean.ChannelListBean) v.getTag(R.id.tag_val));
                                        }
                                    }
                                });
                                // Incremented before adding, so the next crumb gets a tag one
                                // higher than this one.
                                dIndex++;
                                mLlData.addView(textView);
                                for (int i = 0; i < mLlData.getChildCount(); i++) {
                                    if (i ==(mLlData.getChildCount()-1)){
                                        TextView tv1= (TextView) mLlData.getChildAt(i);
                                        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    }else {
                                        TextView tv2= (TextView) mLlData.getChildAt(i);
                                        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    }
                                }
                                if (((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                                    if (itemClickListener2 != null)
                                        itemClickListener2.click(((DialogListItem1.BodyBean.ChannelListBean) items.get(holder.getAdapterPosition())));
                                } else {
                                    if (itemClickListener3 != null)
                                        itemClickListener3.click(((DialogListItem1.BodyBean.ChannelListBean) items.get(holder.getAdapterPosition())));
                                }
                            } else {
                                if (((DialogListItem1.BodyBean.ChannelListBean) items.get(position)).getDATA_TYPE().equals("camera")) {
                                    if (itemClickListener2 != null)
                                        itemClickListener2.click((DialogListItem1.BodyBean.ChannelListBean) items.get(holder.getAdapterPosition()));
                                }
                            }
                        }
                    }
                });
            }else if (mLayout==LAYOUT_LAW){
                // Law layout: tapping dismisses the dialog, then gives listener 1 the bean at the
                // holder's current position.
                List<DialogListItem1.BodyBean.ChannelListBean> items = (List<DialogListItem1.BodyBean.ChannelListBean>) (List<?>) mItems;
                DialogListItemView1 dialogListItemView = (DialogListItemView1) holder.itemView;
                dialogListItemView.setListItem1(items.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BottomDialog1.this.dismiss();
                        if (itemClickListener1!=null){
                            itemClickListener1.click(items.get(holder.getAdapterPosition()));
                        }
                    }
                });
            }else if (mLayout==LAYOUT_COLLECTION){
                // setListItem4 also sets a click listener on the row, but the one set below
                // replaces it, since a view keeps one click listener. Camera beans go to listener
                // 1 and others to listener 3.
                List<DialogListItem1.BodyBean.ChannelListBean> items = (List<DialogListItem1.BodyBean.ChannelListBean>) (List<?>) mItems;
                setListItem4(holder.itemView,(items.get(position)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (items.get(position).getDATA_TYPE().equals("camera")){
                            if (itemClickListener1!=null){
                                itemClickListener1.click(items.get(holder.getAdapterPosition()));
                            }
                        }else {
                            if (itemClickListener3!=null){
                                itemClickListener3.click(items.get(holder.getAdapterPosition()));
                            }
                        }
                    }
                });
            }else{
            };
        }

        /**
         * notifyDataSetChanged rebinds every visible row so the new key is used the next time a
         * row is tapped.
         */
        public void setItemSelected(String itemKey) {
            this.itemKey = itemKey;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public class DialogListItemHolder extends RecyclerView.ViewHolder
        {
            public DialogListItemHolder(View itemView)
            {
                super(itemView);
            }

        }

        /**
         * Fills a text_list_item3 row: name text, a video icon for camera beans and a home icon
         * otherwise, with the select icon hidden in both cases. Its row click sends camera beans
         * to listener 1 and others to listener 3.
         */
        public void setListItem4(View view, DialogListItem1.BodyBean.ChannelListBean bean) {
            LayoutInflater inflater;
            inflater = LayoutInflater.from(mContext);
            View layout = inflater.inflate(R.layout.text_list_item3, null);

            // Views are found in the row passed in, not in the layout inflated just above.
            lbTitle = view.findViewById(R.id.text);
            mIvIcon = view.findViewById(R.id.iconImg);
            mIvSelect=view.findViewById(R.id.iv_select);
            lbTitle.setText(bean.getNAME()+"");
            if (bean.getDATA_TYPE().equals("camera")){
                mIvIcon.setImageResource(R.drawable.ic_item_video);
                mIvSelect.setVisibility(View.GONE);
            }else {
                mIvIcon.setImageResource(R.drawable.ic_item_home);
                mIvSelect.setVisibility(View.GONE);
            }
            mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (bean.getDATA_TYPE().equals("camera")){
                        if (itemClickListener1 != null) {
                            itemClickListener1.click(bean);
                        }
                    }else {
                        if (itemClickListener3 != null) {
                            itemClickListener3.click(bean);
                        }
                    }
                }
            });
        }

    }


    /**
     * Converts dp to pixels with density and adds 0.5 before truncating, which rounds to nearest:
     * 95 dp at density 2.75 gives 261.25, plus 0.5 is 261.75, and the result is 261.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Usable height from display metrics; it can be smaller than the real display height.
     */
    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full physical display height from Display.getRealSize.
     */
    private int getRealScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        return point.y;
    }

    /**
     * Full physical display width from the same real size.
     */
    private int getRealScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        return point.x;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * is not found.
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
     * Compares usable height from display metrics with the real display height, so any gap between
     * them counts as a navigation bar.
     */
    private boolean hasNavigationBar(Context context) {
        // 可用屏幕高度与真实屏幕高度不同即视为存在导航栏
        return getScreenHeight(context) != getRealScreenHeight(context);
    }

}
