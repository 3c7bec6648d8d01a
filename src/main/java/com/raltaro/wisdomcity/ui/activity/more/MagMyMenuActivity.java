/*
 * Lets the user build and reorder a personal menu: a draggable grid shows the chosen entries above
 * a grouped list of every available entry. onInitData sends two requests, and their handlers fill
 * listMenu for the grid and menuBeanList for the grouped list. Tapping an entry in the grouped
 * list, or deleting one in the grid, goes through addTag or removeTag, which edit both selection
 * lists and refresh both adapters. Dragging in the grid moves an entry from the captured position
 * to the release position. The confirm button hands listMenu back to the caller as the "data"
 * extra with RESULT_OK.
 */
package com.raltaro.wisdomcity.ui.activity.more;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huxq17.handygridview.HandyGridView;
import com.huxq17.handygridview.listener.IDrawer;
import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuEditAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MyMenuGridViewAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.DensityUtil;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：更多 -- 功能管理
 */
public class MagMyMenuActivity extends BaseActivity implements MoreMenuEditAdapter.OnAddClickListener, MyMenuGridViewAdapter.OnItemDelClickListener {

    private RecyclerView recyclerViewMore;
    private MoreMenuEditAdapter moreMenuAdapter;
    /**
     * Grouped catalogue of all menus, null until the all-menu response arrives; each entry's
     * isMine flag drives the add/remove toggle in the lower list.
     */
    private List<MoreMenuBean> menuBeanList;

    private CommonNavigationBar commonNavigationBar;

    private ScrollView scrollView;
    private HandyGridView mGridView;
    private TextPaint mTextPaint;
    private ViewGroup outLayout;
    private MyMenuGridViewAdapter adapter;
    /**
     * Kept in step with listMenu: every add, move and delete is applied at the same index to both,
     * so an index from the grid addresses the same entry in either list.
     */
    private List<MoreMenuBean.AddListBean> oldListMenu = new ArrayList<>();
    private List<MoreMenuBean.AddListBean> listMenu = new ArrayList<>();

    /**
     * Grid position where the current drag began, recorded on capture and read on release to know
     * which entry to move.
     */
    private int startPos;
    private int endPos;

    /**
     * Tip text and its measured layout are built once on the first draw and reused by every later
     * drag.
     */
    String paintText = "";
    StaticLayout tipsLayout;
    int textHeight, textWidth;

    /**
     * 要申请的权限
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code passed with the storage permission request in onCreate.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_my_menu);

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_left.setText("取消");
        commonNavigationBar.tv_right.setText("确定");
        commonNavigationBar.tv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("管理我的应用");
        commonNavigationBar.tv_right.setOnClickListener(this);
        scrollView               = findViewById(R.id.scroll_view);
        recyclerViewMore         = findViewById(R.id.recyclerViewMore);
        // One span in the vertical direction, so the grouped list is laid out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMore.setLayoutManager(layoutManager);

        moreMenuAdapter = new MoreMenuEditAdapter();
        moreMenuAdapter.setOnAddClickListener(this);

        // moreMenuAdapter must exist before initView, which switches it into edit mode.
        initView();

        /***
         * 检测是否有写的权限
         */
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Requests both storage permissions whenever write access is missing, using
        // REQUEST_EXTERNAL_STORAGE as the request code.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void initData() {

    }

    /**
     * 界面初始化
     */
    private void initView() {
        outLayout = findViewById(R.id.out_layout);
        mGridView = findViewById(R.id.grid_tips);
        // Bound to the still-empty listMenu so the grid exists before the network reply;
        // handlerUserMenu later swaps in a new adapter.
        adapter = new MyMenuGridViewAdapter(MagMyMenuActivity.this, listMenu);
        mGridView.setAdapter(adapter);
        adapter.setmItemDelClickListener(MagMyMenuActivity.this);
        moreMenuAdapter.setInEditMode(true);
        setMode(HandyGridView.MODE.TOUCH);
        mGridView.setAutoOptimize(false);
        mGridView.setScrollSpeed(750);
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                //简单地根据position 来判断
                if (!mGridView.isTouchMode() && !mGridView.isNoneMode() && !adapter.isFixed(pos)) {
                    //切换到Touch模式
                    setMode(HandyGridView.MODE.TOUCH);
                } else {
                    return false;
                }
                return true;
            }
        });

        mGridView.setOnItemCapturedListener(new OnItemCapturedListener() {
            @Override
            public void onItemCaptured(View view, int position) {
                //拿起效果
                view.setScaleX(1.2f);
                view.setScaleY(1.2f);
                startPos = position;
                // Stops the surrounding ScrollView from taking over the touch stream while an item
                // is being dragged; the release handler gives it back.
                scrollView.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onItemReleased(View view, int position) {
                //放下效果
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                endPos = position;
                scrollView.requestDisallowInterceptTouchEvent(false);
                // Moves the entry in both lists. For [A,B,C,D] with startPos 0 released at 2,
                // removing A gives [B,C,D] and inserting at 2 gives [B,C,A,D].
                MoreMenuBean.AddListBean bean = listMenu.get(startPos);
                listMenu.remove(startPos);
                listMenu.add(position,bean);
                oldListMenu.remove(startPos);
                oldListMenu.add(position,bean);
            }
        });

        //绘制Tips  的过程不要耗时太长
        mGridView.setDrawer(new IDrawer() {
            @Override
            public void onDraw(Canvas canvas, int captureX, int captureY) {
                if (!mGridView.isNoneMode()) {
                    // Negative offsets of 10dp shift the tip up and to the left of the capture
                    // point.
                    int offsetX = -DensityUtil.dip2px(MagMyMenuActivity.this, 10);
                    int offsetY = -DensityUtil.dip2px(MagMyMenuActivity.this, 10);
                    drawTips(canvas, captureX + offsetX, captureY + offsetY);
                }
            }
        }, false);
    }

    /**
     * Draw tips
     *
     * @param canvas  画布
     * @param captureX x坐标
     * @param captureY y坐标
     */
    private void drawTips(Canvas canvas, int captureX, int captureY) {
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
            mTextPaint.setColor(Color.parseColor("#cccccc"));
            // Text size is given in dp and converted to pixels so the tip keeps its size across
            // screen densities.
            mTextPaint.setTextSize(DensityUtil.dip2px(MagMyMenuActivity.this,12));
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // Height spans the font's full top-to-bottom extent, rounded down and padded by one
            // pixel; width is measured from paintText only once, here.
            textHeight = (int) (fontMetrics.bottom - fontMetrics.top) + 1;
            textWidth = (int) mTextPaint.measureText(paintText) + 1;
        }
        // tips 的左上角
        int left = captureX - textWidth;
        int top = captureY - textHeight;
        if (tipsLayout == null) {
            // The layout width is the measured text width, and it is cached. Later draws
            // at other positions reuse that width.
            tipsLayout = new StaticLayout(paintText, mTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false);
        }
        // The canvas is shifted so the layout, which draws from its own origin, lands at (left,
        // top).
        canvas.translate(left, top);
        tipsLayout.draw(canvas);
    }

    /**
     * Appends the entry to both selection lists, rebinds the grid and scrolls to the new last
     * position, adapter.getCount() - 1.
     */
    private void addTag(MoreMenuBean.AddListBean addListBean) {
        oldListMenu.add(addListBean);
        listMenu.add(addListBean);
        adapter.setData(listMenu);
        outLayout.setClipChildren(true);
        //平滑滑动到最后一个
        mGridView.smoothScrollToPosition(adapter.getCount() - 1);
        adapter.notifyDataSetChanged();
        moreMenuAdapter.notifyDataSetChanged();
    }

    /**
     * remove tag
     *
     * @param muId 应用id
     */
    private void removeTag(String muId) {
        // Any grid entry whose muId matches is removed at the same index from listMenu and
        // oldListMenu.
        if(this.listMenu != null && this.listMenu.size() > 0){
            for (int i = 0; i < this.listMenu.size(); i++) {
                if(muId.equals(this.listMenu.get(i).getMuId())){
                    this.listMenu.remove(i);
                    this.oldListMenu.remove(i);
                }
            }
        }
        // Every entry in every group with the same muId is flagged "N", so the lower list shows it
        // as not chosen.
        if(this.menuBeanList != null && this.menuBeanList.size() > 0){
            for (int i = 0; i < this.menuBeanList.size(); i++) {
                if (this.menuBeanList.get(i).getAddList() != null && this.menuBeanList.get(i).getAddList().size() > 0) {
                    for (int j = 0; j < this.menuBeanList.get(i).getAddList().size(); j++) {
                        if(muId.equals(this.menuBeanList.get(i).getAddList().get(j).getMuId())){
                            this.menuBeanList.get(i).getAddList().get(j).setIsMine("N");
                        }
                    }
                }
            }
        }
        adapter.setData(listMenu);
        outLayout.setClipChildren(false);
        adapter.notifyDataSetChanged();
        moreMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 切换模式，Touch模式下进入编辑状态
     *
     * @param mode mode
     */
    private void setMode(HandyGridView.MODE mode) {
        // The adapter shows its edit state only in TOUCH mode, so grid mode and adapter stay in
        // step.
        mGridView.setMode(mode);
        adapter.setInEditMode(mode == HandyGridView.MODE.TOUCH);
    }

    private void log(String msg) {
        Log.e(getClass().getCanonicalName(), msg);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both requests go out together and may answer in either order; each handler fills only
        // its own list and adapter.
        getUserMenu();
        getAllMenu();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Cancel closes without setting a result, so nothing is returned to the caller.
                finish();
                break;
            case R.id.tv_right:
                // 确定：返回调整后的菜单列表
                if(listMenu != null && listMenu.size() > 0){
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) listMenu);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取快捷应用
     */
    public void getUserMenu() {
        // Both requests send the current user's id as "userId:<id>" under CODE_MOBILE_PARM, and a
        // sort code that picks which menu set the server returns.
        String mobileParam = "userId:" + PublicVariable.USER_INFO.getUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_USER_MENU);
        params.put(CODE.CODE_MOBILE_PARM, mobileParam);
        APIHelper apiHelper = new APIHelper();
        // The reply reaches handlerUserMenu through APIHelper.CommonCallback.
        apiHelper.getJson(0, "1",
                APIConstant.API_QUERY_BY_CODE, params,
                new APIHelper.CommonCallback(handlerUserMenu),
                null);
    }

    /**
     * 获取所有应用
     */
    public void getAllMenu() {
        String mobileParam = "userId:" + PublicVariable.USER_INFO.getUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_MENUS);
        params.put(CODE.CODE_MOBILE_PARM, mobileParam);
        APIHelper apiHelper = new APIHelper();
        // Same parameters as getUserMenu but a different sort code and endpoint; the reply goes to
        // handlerAllMenu.
        apiHelper.getJson(0, "1",
                APIConstant.API_QUERY_BY_CODE_REL_PAGE, params,
                new APIHelper.CommonCallback(handlerAllMenu),
                null);
    }

    /**
     * 处理接口调用【获取用户自定义应用】的返回结果
     */
    private APIHelper.UIActivityHandler handlerUserMenu = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(final int statusCode, Response response, final Object tag, final String body, final Map<String,Object> params) {
            try {
                JSONObject noticeObject = new JSONObject(body);
                String strArr = noticeObject.getString("data");
                //json转成列表对象
                Gson gson = new Gson();
                // listMenu is replaced with a new list parsed from the "data" field, which is
                // expected to be a JSON array of AddListBean.
                listMenu = gson.fromJson(strArr, new TypeToken<List<MoreMenuBean.AddListBean>>() {}.getType());
                // An empty or missing list leaves the grid on the empty adapter from initView.
                if(null != listMenu && listMenu.size() > 0){
                    // oldListMenu receives the same entries in the same order, so indices match
                    // listMenu from here on.
                    oldListMenu.addAll(listMenu);
                    adapter = new MyMenuGridViewAdapter(MagMyMenuActivity.this, listMenu);
                    mGridView.setAdapter(adapter);
                    // The delete listener is attached to this adapter, as it is to the one made
                    // in initView.
                    adapter.setmItemDelClickListener(MagMyMenuActivity.this);
                    // Re-applied because setMode also sets the edit state on the adapter, and this
                    // adapter is new.
                    setMode(HandyGridView.MODE.TOUCH);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 处理接口调用【获取所有应用】的返回结果
     */
    private APIHelper.UIActivityHandler handlerAllMenu = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(final int statusCode, Response response, final Object tag, final String body, final Map<String,Object> params) {
            try {
                JSONObject noticeObject = new JSONObject(body);
                String strArr = noticeObject.getString("data");
                //json转成列表对象
                Gson gson = new Gson();
                // Each MoreMenuBean is a group whose addList holds the entries shown in the lower
                // list.
                menuBeanList = gson.fromJson(strArr, new TypeToken<List<MoreMenuBean>>() {}.getType());
                if(null != menuBeanList && menuBeanList.size() > 0){
                    moreMenuAdapter.setList(menuBeanList);
                    // The adapter is attached only after data arrives, so the lower list stays
                    // empty and cannot be tapped until then.
                    recyclerViewMore.setAdapter(moreMenuAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onItemClick(int groupPosition,int childPosition) {
        // Toggles membership: an entry flagged CUSTOM_TYPE_YES is removed from the grid and
        // flagged "N"; any other entry is flagged "Y" and appended to the grid.
        if (CODE.CUSTOM_TYPE_YES.equals(menuBeanList.get(groupPosition).getAddList().get(childPosition).getIsMine())){
            this.removeTag(menuBeanList.get(groupPosition).getAddList().get(childPosition).getMuId());
            menuBeanList.get(groupPosition).getAddList().get(childPosition).setIsMine("N");
        }else{
            menuBeanList.get(groupPosition).getAddList().get(childPosition).setIsMine("Y");
            this.addTag(menuBeanList.get(groupPosition).getAddList().get(childPosition));
        }
    }

    @Override
    public void onItemDelClick(int position) {
        //删除元素
        if(oldListMenu.size()==1){
            Tips.show("至少保留一个菜单");
        }else {
            // The grid position is turned into a muId through oldListMenu, and removeTag then
            // clears that muId from both the grid and the grouped list.
            this.removeTag(oldListMenu.get(position).getMuId());
        }

    }
}
