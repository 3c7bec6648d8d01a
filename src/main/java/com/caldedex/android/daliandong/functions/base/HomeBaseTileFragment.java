/*
 * Home-screen fragment base that inflates the home layout and then sets up, in order, a rotating
 * image banner, the user-name and grid labels, and a four-column grid of function tiles, leaving
 * initViews to subclasses. Subclasses fill the tiles through setRecyclerViewData, and a tile tap
 * is routed by its Chinese display name to an activity, a location check or a logout confirmation.
 * The static initUserInfo can serve other screens too. It shares one static grid-switch dialog and
 * the context that dialog was built with, and both are cleared in onPageDestroy. Logout clears the
 * local session and returns to the login screen whether the server call succeeds or fails.
 */
package com.caldedex.android.daliandong.functions.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.caselist.CaseListTileActivity;
import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CaseSearchTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.mine.VersionCheckTileActivity;
import com.caldedex.android.daliandong.functions.mine.modifypwd.ModifyPasswordTileActivity;
import com.caldedex.android.daliandong.functions.mine.profile.MineProfileTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolManagerTileActivity;
import com.caldedex.android.daliandong.functions.patrol.manager.PatrolSearchTileActivity;
import com.caldedex.android.daliandong.functions.patrol.record.PatrolRecordTileActivity;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.repository.MineRepository;
import com.caldedex.android.daliandong.utils.GlideImageLoader;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.SystemUtil;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectableListDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 基类
 *
 * @param <T> 需要关联的ViewModel
 *
 */
public abstract class HomeBaseTileFragment<T extends ViewModel> extends BaseTileFragment<T> {

    @BindView(R.id.banner_head)
    public Banner mBanner;
    @BindView(R.id.loginNameTv)
    public TextView mLoginNameTv;
    @BindView(R.id.tileNameTv)
    public TextView mTileNameTv;
    @BindView(R.id.refreshImg)
    public ImageView mRefreshImg;
    @BindView(R.id.func_recyclerView)
    public RecyclerView mFuncRecyclerView;

    private List<String> imgList;

    /**
     * Created in onPageViewCreate, and logout uses it, so logout needs the view to have been
     * created first.
     */
    private MineRepository mineRepository;

    /**
     * Backing list for the tile grid, starting empty rather than null; the adapter is handed this
     * same list, so a tapped position indexes it directly in handleItemClick.
     */
    private List<FuncItemBean> funcItemList = new ArrayList<>();

    public CommAdapter<FuncItemBean> mCommAdapter;

    /**
     * Runs last in onPageViewCreate, after the banner, labels and grid adapter exist, so
     * subclasses may call setRecyclerViewData from here.
     */
    protected abstract void initViews();

    /**
     * This is static, so one dialog is shared by every instance and keeps the context it was built
     * with. It is built on first tap, and again on a tap from another context, with the grid list
     * and selection of that moment, and it is only cleared in onPageDestroy.
     */
    protected static SelectableListDialog mSwitchGridDialog;

    /**
     * Context the shared dialog was last built with; each refresh tap compares it by reference to
     * decide whether to rebuild.
     */
    private static Context sSwitchGridContext;

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("mating", " HomeBaseTileFragment : onPageViewCreate()");
        // attachToRoot is false because the fragment returns this view for the host to attach.
        View v = inflater.inflate(R.layout.layout_home_fragment, container, false);
        // The views are looked up directly here so the setup steps below can use them within this
        // same call.
        mBanner = v.findViewById(R.id.banner_head);
        mLoginNameTv = v.findViewById(R.id.loginNameTv);
        mTileNameTv = v.findViewById(R.id.tileNameTv);
        mRefreshImg = v.findViewById(R.id.refreshImg);
        mFuncRecyclerView = v.findViewById(R.id.func_recyclerView);

        mineRepository = new MineRepository();

        initBanner();
        // container supplies the context the grid-switch dialog will be built with, and this
        // fragment is the lifecycle owner for the label observers.
        initUserInfo(this, container.getContext(), mLoginNameTv, mTileNameTv, mRefreshImg);

        initFuncRecyclerView();

        initViews();

        return v;
    }

    @OnClick({R.id.tileNameTv, R.id.tileNameTv2})
    public void onClick(View view) {
        // Both title labels open the same support-staff dialog.
        switch (view.getId()) {
            case R.id.tileNameTv:
            case R.id.tileNameTv2:
                showSupportStaffDialog();
                break;
        }
    }


    /**
     * Configures the carousel before start(), which must come last. With three images and a 3000
     * ms delay, each image shows for 3 s and a full loop takes 9 s.
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
//设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
//设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
//设置轮播时间
        mBanner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        imgList = new ArrayList<>();

        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo01.jpg");
        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo02.jpg");
        imgList.add("http://banner.example:8082/nmp/common/images/district/xinglongtai/lunbo03.jpg");

        mBanner.setImages(imgList);
//banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    /**
     * Wires only the views that are non-null, so callers may pass null to skip a part. Each label
     * is set at once from UserCenter's current value and is then kept in step by a LiveData
     * observer that lasts only as long as the given owner.
     */
    public static void initUserInfo(LifecycleOwner view, Context curContext, TextView mNameTv, TextView tileNameTv,
                                    ImageView refreshImg) {
        if (mNameTv != null) {
            refreshLoginUserName(mNameTv, UserCenter.get().getUserInfo());

            UserCenter.get().getUserInfoLiveData().observe(view, new Observer<UserInfo.UserinfoBean>() {
                @Override
                public void onChanged(UserInfo.UserinfoBean loginUserInfo) {
                    refreshLoginUserName(mNameTv, loginUserInfo);

                }
            });
        }

        // The grid is read once here, and the dialog's preselected row below is worked out from
        // this value rather than from later grid changes.
        UserInfo.GirdBean gird = UserCenter.get().getGird();
        if (tileNameTv != null) {
            refreshLoginUserGrid(tileNameTv, gird);

            UserCenter.get().getGirdLiveData().observe(view, new Observer<UserInfo.GirdBean>() {
                @Override
                public void onChanged(UserInfo.GirdBean data) {
                    refreshLoginUserGrid(tileNameTv, data);

                }
            });
        }


        if (refreshImg != null) {
            refreshImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rebuilds when there is no dialog yet or when the tap comes from a different
                    // context than the one the dialog was built with. For example, a dialog built
                    // in screen A is rebuilt by a tap in B, and a later tap back in A rebuilds it
                    // again.
                    if (mSwitchGridDialog == null || sSwitchGridContext != curContext) {
                        List<UserInfo.GirdBean> gridList = UserCenter.get().getGridList();
                        // -1 means no row is preselected; it stays so when the list or the grid is
                        // null or when no id matches.
                        int selectedPos = -1;
                        if (gridList != null && gird != null) {
                            for (int i = 0; i < gridList.size(); i++) {
                                UserInfo.GirdBean gridBean = gridList.get(i);
                                if (TextUtils.equals(gird.getId(), gridBean.getId())) {
                                    selectedPos = i;
                                    break;
                                }
                            }
                        }

                        // The pick handler reads the static field at the moment a row is chosen,
                        // so it uses whichever dialog is current then, and it stores the chosen
                        // grid in UserCenter.
                        mSwitchGridDialog = new SelectableListDialog(curContext, null, gridList, selectedPos,
                                position -> UserCenter.get().setGrid(gridList.get(mSwitchGridDialog.getSelectedPosition())));
                        sSwitchGridContext = curContext;
                    }
                    mSwitchGridDialog.show();

                }
            });
        }


    }

    private static void refreshLoginUserGrid(TextView tileNameTv, UserInfo.GirdBean loginUserGrid) {
        // Falls back to an empty string when the grid or its name is missing, so an old name never
        // lingers.
        tileNameTv.setText(loginUserGrid != null && !TextUtils.isEmpty(loginUserGrid.getName()) ? loginUserGrid.getName() : "");
    }

    private static void refreshLoginUserName(TextView mNameTv, UserInfo.UserinfoBean loginUserInfo) {
        mNameTv.setText(loginUserInfo != null && !TextUtils.isEmpty(loginUserInfo.getName()) ? loginUserInfo.getName() : "");

    }


    /**
     * The adapter starts with null data and gets its list through setRecyclerViewData; every tile
     * uses the same item view.
     */
    private void initFuncRecyclerView() {

        mCommAdapter = new CommAdapter<FuncItemBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new FuncAdapterItem();
            }
        };

        mCommAdapter.setmOnItemClickListener(new CommAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                handleItemClick(position);
            }
        });

        // Four columns: eight tiles lay out as two full rows, and nine as two full rows plus one
        // tile.
        mFuncRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mFuncRecyclerView.setAdapter(mCommAdapter);

    }

    /**
     * Copies into funcItemList rather than keeping the caller's list, so later changes to the
     * argument do not reach the grid; a null argument throws from addAll.
     */
    public void setRecyclerViewData(List<FuncItemBean> funcItemBeanList) {
        funcItemList.clear();
        funcItemList.addAll(funcItemBeanList);
        mCommAdapter.setData(funcItemList);
    }


    /**
     * Dispatches on the tile's display name. A name not listed falls to default and does nothing,
     * and, as with any String switch, a null name throws NullPointerException.
     */
    private void handleItemClick(int position) {
        FragmentActivity activity = getActivity();
        switch (funcItemList.get(position).getFuncName()) {
            case "上报": {
                Intent intent = new Intent(getContext(), ReportEditTileActivity.class);
                intent.putExtra("title", "上报");
                activity.startActivity(intent);
            }
            break;
            // These six names share one list screen, which receives the tapped name as its title
            // to tell them apart.
            case "处理":
            case "重新处理":
            case "核查":
            case "下派":
            case "核实":
            case "待办案件": {
                String title = funcItemList.get(position).getFuncName();
                Intent intent = new Intent(getContext(), CaseListTileActivity.class);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            }
            break;
            case "暂存": {
                Intent intent = new Intent(getContext(), TempStoreListTileActivity.class);
                intent.putExtra("title", "暂存");
                activity.startActivity(intent);
            }
            break;
            case "案件查询": {
                Intent intent = new Intent(getContext(), CaseSearchTileActivity.class);
                intent.putExtra("title", "案件查询");
                activity.startActivity(intent);
            }
            break;
            case "巡查登记": {
                // The patrol entry screen opens only when a location provider is on. Otherwise the
                // code shows a toast and asks for location permission with request code 100, which
                // doNext checks.
                boolean mLocationEnable = SystemUtil.isLocationProviderEnabled(ContextHelper.getAppContext());
                if (!mLocationEnable) {
                    Toast.makeText(getActivity(), "请检查网络或GPS是否打开", Toast.LENGTH_LONG).show();
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
                } else {
                    Intent intent = new Intent(getContext(), PatrolRecordTileActivity.class);
                    intent.putExtra("title", "巡查登记");
                    activity.startActivity(intent);
                }
            }
            break;
            case "巡查项管理": {
                Intent intent = new Intent(getContext(), PatrolManagerTileActivity.class);
                intent.putExtra("title", "巡查项管理");
                activity.startActivity(intent);
            }
            break;
            case "巡查情况查询": {
                Intent intent = new Intent(getContext(), PatrolSearchTileActivity.class);
                intent.putExtra("title", "巡查情况查询");
                activity.startActivity(intent);
            }
            break;
            case "个人信息": {
                activity.startActivity(new Intent(getContext(), MineProfileTileActivity.class));
            }
            break;
            case "修改密码": {
                activity.startActivity(new Intent(getContext(), ModifyPasswordTileActivity.class));
            }
            break;
            case "退出登录": {
                // Logout runs only on confirm; cancel just closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认退出么?")
                        .setPositiveButton("确认", (dialog, which) -> {
                            logout();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {

                        })
                        .create()
                        .show();

            }
            break;
            case "查看版本": {
                Intent intent = new Intent(getContext(), VersionCheckTileActivity.class);
                getActivity().startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Passes the result on to doNext after the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);

    }


    /**
     * 定位权限请求返回后，若定位服务仍未开启则提示去设置
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request from the patrol tile (code 100) is handled. The grant results are not
        // read; the code only checks whether location is now enabled.
        if (requestCode == 100) {
            boolean mLocationEnable = SystemUtil.isLocationProviderEnabled(ContextHelper.getAppContext());

            if (!mLocationEnable) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle("权限申明");
                dialog.setMessage("系统检测到【智慧兴隆APP】没有进行“定位服务”设置，目前，不能始终保持巡查状态，会出现巡查闪退的情况，请到【设置】-【安全和隐私】-【定位服务】中进行设置。");
                dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.create().show();
            }
        }
    }

    @Override
    protected void onPageDestroy() {
        // Dismissing the shared dialog and dropping both statics stops the dialog from holding
        // this screen's context after the screen is destroyed; the next refresh tap rebuilds it.
        if (mSwitchGridDialog != null) {
            mSwitchGridDialog.dismiss();
            mSwitchGridDialog = null;
            sSwitchGridContext = null;
        }

        super.onPageDestroy();
    }

    /**
     * 退出
     */
    protected void logout() {
        // Starts the server logout; the result arrives through getLogoutResult, which is observed
        // below.
        mineRepository.logout();

        // Success and error both end in didLogout, so the local session is cleared even when the
        // server call fails.
        observeData(mineRepository.getLogoutResult(), new Callback<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String msg) {
                super.onSuccess(data, msg);
                didLogout();
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
                didLogout();
            }
        });
    }

    private void didLogout() {
        // 清空缓存的用户信息
        UserCenter.get().logout();

        // Together with UserCenter.logout, clearing the saved user name leaves no signed-in user
        // locally.
        SPUtils.getInstance().put("username", ""); // 清空本地存储的用户名
        Intent intent = new Intent(getActivity(), LoginTileTileActivity.class);
        // finish only schedules the close, so the activity is still attached for the startActivity
        // call that follows.
        getActivity().finish();
        getActivity().startActivity(intent);
    }


}
