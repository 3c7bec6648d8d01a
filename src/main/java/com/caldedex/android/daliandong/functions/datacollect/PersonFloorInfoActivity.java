/*
 * Shows the people registered to one room, loaded page by page from a server, and lets the user
 * take photos and upload them for that room. onCreate binds the views, copies the intent extras
 * into fields, and sets up the list adapter, the sticky room headers and the photo grid. It then
 * loads page 1. onResume resets to page 1 and reloads, so the list is fetched again whenever the
 * screen returns to the front, including right after onCreate. mList is shared by the adapter, the
 * header decoration and the edit handler. mSelectPath2 holds local photo paths shared by the grid,
 * onActivityResult and the upload.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.R2;
import com.caldedex.android.daliandong.common.FormListAdapter;
import com.caldedex.android.daliandong.network.vo.BaseResponse;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.caldedex.android.daliandong.network.vo.FormDetailResponse;
import com.caldedex.android.daliandong.network.vo.FormListResponse;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.PhotoSelectedHelper;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SetImageUtil;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UiHelper;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.NoScrollGridView;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.adapter.MainGridAdapter;
import me.nereo.multi_image_selector.utils.UriUtils;

public class PersonFloorInfoActivity extends TileBaseActivity {
    private static final int REQUEST_STORAGE_AVATAR = 1;
    private static final int REQUEST_AVATAR = 4;

    @BindView(R2.id.iv_back) ImageView ivBack;
    @BindView(R2.id.tv_neighborhoods) TextView mTvNeighborhoods;
    @BindView(R2.id.tv_floor) TextView mTvFloor;
    @BindView(R2.id.rv) RecyclerView mRv;

    @BindView(R2.id.ll_no_data) LinearLayout mLLNoData;

    @BindView(R2.id.rv_images) RecyclerView mRvImages;
    @BindView(R2.id.gv_images) NoScrollGridView mGvAvatar;

    @BindDimen(R2.dimen.dimen_5dp) int mImageSpacing;

    private List<CommunityForm> mList = new ArrayList<>();
    private FormListAdapter mFormListAdapter;

    /**
     * One-based page number sent as pageNum. The load-more callback increments it, and onResume
     * puts it back to 1.
     */
    private int mPage = 1;
    /**
     * A first page returning at least this many rows (10) turns load-more on. A shorter first page
     * means the list is already complete.
     */
    private int mMinPageSize = 10;

    /**
     * These fields are overwritten from intent extras in initView. getStringExtra returns null for
     * a missing extra, so the "" initial values do not survive when an extra is absent.
     */
    private String roleId = "";
    private String neighborhoods = "";
    private String floor = "";
    private String roomNo = "";
    private String unitNo = "";
    private String buildingId = "";
    private String neiId = "";
    @BindView(R2.id.tv_add) ImageView mIvAdd;



    private String mTitle;
    private String mModCode;


    private PopupWindow mPwChangeAvatar;
    /**
     * Request code that onActivityResult compares against to recognise camera results.
     */
    private static final int TAKE_PHOTO = 2000;
    private PhotoSelectedHelper mPhotoSelectedHelper;
    private Uri captureUri;
    private static final int ACTION_LOCATION = 99;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which writes text and adapters into the bound views;
        // before bind those fields are null.
        ButterKnife.bind(this);

        initView();
        loadData();
    }

    private void initView() {
        roleId = getIntent().getStringExtra("roleId");
        floor = getIntent().getStringExtra("floor");
        roomNo = getIntent().getStringExtra("roomNo");
        // The value is read from the "unitId" extra and passed on under the same key when adding a
        // person.
        unitNo = getIntent().getStringExtra("unitId");
        buildingId = getIntent().getStringExtra("buildingId");
        neiId = getIntent().getStringExtra("neiId");


        neighborhoods = getIntent().getStringExtra("neighborhoods");
        mTvNeighborhoods.setText(neighborhoods);
        mTvFloor.setText(floor);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mFormListAdapter = new FormListAdapter(this, manager, "04");
        // Tapping edit on a row fetches that person's full detail by id. On success it opens the
        // edit screen with the detail serialized under "personInfo". A false flag shows the server
        // message, and a network error shows a failure snackbar; the dialog is hidden in every
        // path.
        mFormListAdapter.setOnEditClickListener(new FormListAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                showDialog("正在跳转..");
                // The position indexes mList, which is the same list last handed to the adapter by
                // loadData.
                final CommunityForm data = mList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("personId", data.getId());
                HttpUtils.post(this, "http://gateway.example:8888//csHouseholdController.do?getPersonDetail", map, new ResultCallback<FormDetailResponse>() {
                    @Override
                    public void onDataReceived(FormDetailResponse listResponse) {
                        hideDialog();
                        if (listResponse.isFlag()){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("personInfo", listResponse.getData());
                            Intent intent = new Intent(PersonFloorInfoActivity.this, FormOfPersonEditActivity.class);
                            intent.putExtra("roleId", "other");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            SnackBarUtils.showSnackBar(mRv, listResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        hideDialog();
                        SnackBarUtils.showSnackBar(mRv, "网络连接失败");
                    }
                });
            }
        });
        // Load-more advances the page before reloading; loadData appends pages after the first
        // instead of replacing them.
        mFormListAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            loadData();
        });
        // The scroll listener is supplied by the adapter itself.
        mRv.addOnScrollListener(mFormListAdapter.getOnRecyclerScrollChangeListener());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mFormListAdapter);

        // Sticky headers group consecutive rows by getRoomNoName. The decoration asks by adapter
        // position, so both callbacks check the position against mList and return null past its
        // end. For example, with 3 rows, position 3 yields null.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        if (mList.size() > position) {
                            return mList.get(position).getRoomNoName();
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (mList.size() > position) {
                            //获取自定定义的组View
                            View view = getLayoutInflater().inflate(R.layout.tile_item_group, null, false);
                            ((TextView) view.findViewById(R.id.tv)).setText(mList.get(position).getRoomNoName());
                            ((ImageView) view.findViewById(R.id.iv)).setImageResource(R.mipmap.ic_community_10);
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(UiHelper.dp2px(30, this))
                .setGroupBackground(ContextCompat.getColor(this, R.color.white))
                .build();

        mRv.addItemDecoration(decoration);


        // The photo grid's delete callback removes the path at that position and rebuilds the
        // images from the remaining paths. This keeps the grid and mSelectPath2 in step.
        mAvatarAdapter = new MainGridAdapter(this, new MainGridAdapter.Callback() {
            @Override
            public void callbackDelete(int position) {
                mSelectPath2.remove(position);
                mAvatarAdapter.setData(UriUtils.toImages(mSelectPath2, PersonFloorInfoActivity.this));
            }
        }, 1);
        mGvAvatar.setAdapter(mAvatarAdapter);
        // Item size can only be computed after the first layout, when the grid's width is known.
        // The listener then removes itself so later layouts leave the size alone.
        mGvAvatar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int width = mGvAvatar.getWidth();
                int cloumnWidth = getResources().getDimensionPixelOffset(me.nereo.multi_image_selector.R.dimen.image_size);
                int cloumnSpace = getResources().getDimensionPixelOffset(me.nereo.multi_image_selector.R.dimen.space_size);
                // Example: width 1000, column 300 and spacing 10 give 3 columns and an item size
                // of (1000 - 10*2)/3 = 326.
                int columnCount = width / cloumnWidth;
                int columnSpace = (width - cloumnSpace * (columnCount - 1)) / columnCount;
                mAvatarAdapter.setItemSize(columnSpace);
                mGvAvatar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Only a tap on the position just past the last selected path opens the picker popup. Taps
        // on existing photos do nothing here.
        mGvAvatar.setOnItemClickListener((parent, itemView, position, id) -> {
            if (position == mSelectPath2.size()) {
                initPopWindow();
            }
        });
    }


    /**
     * Builds a fresh helper and popup on every call. The window is dimmed to 0.7 while the popup
     * shows, and the dismiss listener restores it to 1. Only the camera option is visible, because
     * the gallery option is set to GONE even though its listener is still attached.
     */
    public void initPopWindow() {
        mPhotoSelectedHelper = new PhotoSelectedHelper(this);
        View pwView = LayoutInflater.from(this).inflate(R.layout.tile_pw_avatar, null);
        // Focusable plus a transparent background and outside touch let a tap outside the popup or
        // the back key dismiss it.
        mPwChangeAvatar = new PopupWindow(pwView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPwChangeAvatar.setFocusable(true);
        mPwChangeAvatar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwChangeAvatar.setOutsideTouchable(true);
        mPwChangeAvatar.setAnimationStyle(R.style.popwindow_anim_style);
        mPwChangeAvatar.setOnDismissListener(() -> setWindowAlpha(1f));
        TextView cameraTV = pwView.findViewById(R.id.tv_camera);
        cameraTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwChangeAvatar.dismiss();
                // The capture is started with the current user's id; its result is handled in
                // onActivityResult.
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "take");
            }
        });
        TextView photoTV = pwView.findViewById(R.id.tv_photo);
        photoTV.setVisibility(View.GONE);
        photoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwChangeAvatar.dismiss();
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "pic");
            }
        });
        TextView cancelTV = pwView.findViewById(R.id.tv_cancel);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwChangeAvatar.dismiss();
            }
        });
        setWindowAlpha(0.7f);
        mPwChangeAvatar.showAtLocation(pwView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Queries people for mPage, filtered only by roomNo (sent as fjId), with the other filter keys
     * sent empty. On page 1 the list is cleared, the no-data view is toggled, and load-more stays
     * on only if at least 10 rows arrived. Later pages end the loading state and keep load-more on
     * while any rows arrive. For example, 10 rows on page 1, 4 on page 2 and 0 on page 3 turns
     * load-more off only after page 3.
     */
    private void loadData() {
        showDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserCenter.get().getUserInfo().getId());
        map.put("pageNum", mPage + "");
        map.put("sqId", "");
        map.put("wgId", "");
        map.put("lhId", "");
        map.put("dyId", "");
        // An empty or null roomNo is sent as "" so the map never carries null.
        if (TextUtils.isEmpty(roomNo)){
            map.put("fjId", "");
        }else {
            map.put("fjId", roomNo);
        }
        map.put("jdId", "");
        map.put("xm", "");



        HttpUtils.post(this, "http://gateway.example:8888//csHouseholdController.do?getPersonByCon", map, new ResultCallback<FormListResponse>() {
            @Override
            public void onDataReceived(FormListResponse listResponse) {
                hideDialog();
                if (listResponse.isFlag()){

                    int size = listResponse.getData().size();
                    if(mPage == 1) {
                        mList.clear();

                        // The no-data view is decided only on the first page; later empty pages
                        // leave it as it is.
                        mLLNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

                        mFormListAdapter.setHasMore(size >= mMinPageSize);
                    }else{
                        mFormListAdapter.setLoadMoreComplete();

                        mFormListAdapter.setHasMore(size > 0);
                    }

                    // New rows are appended, and the whole list is handed back to the adapter.
                    mList.addAll(listResponse.getData());
                    mFormListAdapter.setData(mList);
                }else {
                    SnackBarUtils.showSnackBar(mRv, listResponse.getMsg());
                }
            }

            @Override
            public void onError(int errorCode) {
                hideDialog();
                SnackBarUtils.showSnackBar(mRv, "网络连接失败");
            }
        });
    }




    private MainGridAdapter mAvatarAdapter;
    private ArrayList<String> mSelectPath2 = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both the camera and the picker.
        if (resultCode != RESULT_OK) {
            return;
        }

        //处理选择的图片
        if (requestCode == TAKE_PHOTO) {
            // The capture Uri comes from the helper created in initPopWindow. Without it, nothing
            // is added.
            if (mPhotoSelectedHelper.getCaptureUri() == null) {
                return;
            }
            // The content Uri is resolved to a file path, which is what the grid and the upload
            // both use.
            String path = SetImageUtil.getPath(PersonFloorInfoActivity.this, mPhotoSelectedHelper.getCaptureUri());
            Log.e("mating", " 拍照 返回路径 ："+" path = " + path);
            mSelectPath2.add(path);
            mAvatarAdapter.setData(UriUtils.toImages(mSelectPath2, PersonFloorInfoActivity.this));
        }else if (requestCode == PhotoSelectedHelper.REQUEST_PICK) {
            if (data == null) return;
            Uri originalUri = data.getData(); // 获得图片的URI原值
            if (originalUri == null) return;
            String path = SetImageUtil.getPath(this,originalUri);
            if (null != path){
                mSelectPath2.add(path);
                mAvatarAdapter.setData(UriUtils.toImages(mSelectPath2, PersonFloorInfoActivity.this));
            }
        }
    }


    /**
     * Back closes the screen. Add opens the edit screen for a new person, carrying this room's
     * location ids. Submit uploads the selected photos.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_add, R2.id.tv_submit})
    void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_back) {
            finish();
        } else if(id == R.id.tv_add) {
            Intent intent = new Intent(this, FormOfPersonEditActivity.class);
            intent.putExtra("roleId", "other");
            intent.putExtra("unitId", unitNo);
            intent.putExtra("buildingId", buildingId);
            intent.putExtra("roomNo", roomNo);
            intent.putExtra("neiId", neiId);
            startActivity(intent);
        } else if(id == R.id.tv_submit) {
            // At least one photo is required before anything is sent.
            if (mSelectPath2.size() == 0){
                SnackBarUtils.showSnackBar(mRv, "提交图片不能为空");
                return;

            }
            // The paths are copied into an array because the file upload takes them in that form.
            String[] paths = new String[mSelectPath2.size()];
            for (int i = 0;i < mSelectPath2.size();i++){
                paths[i] = mSelectPath2.get(i);
            }
            Map<String, String> map = new HashMap<>();
            map.put("roomNo", roomNo);
            // Uploads the photos under roomNo. On success the message shows first, then after 2000
            // ms the screen returns RESULT_OK and closes, so the user can read it.
            HttpUtils.postFiles(this, "http://gateway.example:8888//csHouseholdController.do?savePersonJcPic", map, paths, new ResultCallback<BaseResponse>() {
                @Override
                public void onDataReceived(BaseResponse response) {
                    if (response.isFlag()){
                        SnackBarUtils.showSnackBar(mRv, "提交成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 2000);
                    }else {
                        SnackBarUtils.showSnackBar(mRv, response.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes loadData clear and refill the list, so changes made on the
        // edit screen appear on return.
        mPage = 1;
        loadData();
    }
}
