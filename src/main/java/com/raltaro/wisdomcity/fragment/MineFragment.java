/*
 * Runs the user's "mine" screen. On each resume it asks the server for the current user's details
 * and redraws the header, the real-name status and, for users with a government link, the task and
 * enterprise counters. The shared PublicVariable.USER_INFO object is what every part reads.
 * isLoggedIn() checks it, refreshView() draws from it, and the response handlers and logout()
 * replace or clear it. Clicks open either native activities or WebviewActivity with an id appended
 * to the URL. The logout dialog is built once in onInitView and reused. Server replies come back
 * through UIFragmentHandler subclasses that read the "data" or "success" field of a JSON body.
 */
package com.raltaro.wisdomcity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.task.HomeTask;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.java.socket.SocketManager;
import com.raltaro.wisdomcity.java.voip.Utils;
import com.raltaro.wisdomcity.ui.activity.about.AboutUsActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.common.ComingSoonActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewActivity;
import com.raltaro.wisdomcity.ui.activity.mine.MyInfoActivity;
import com.raltaro.wisdomcity.ui.activity.setting.SettingActivity;
import com.raltaro.wisdomcity.ui.activity.upload.UploadActivity;
import com.raltaro.wisdomcity.ui.login.ChangePasswordActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.GlideUtil;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    @BindView(R.id.viewAuthTop)
    View viewAuthTop;
    @BindView(R.id.tvEditInfo)
    TextView tvEditInfo;
    @BindView(R.id.llAuthInfo)
    RelativeLayout llAuthInfo;
    @BindView(R.id.llLogout)
    RelativeLayout llLogout;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivAvator)
    ImageView ivAvator;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.llNoLoginHead)
    LinearLayout llNoLoginHead;
    @BindView(R.id.tvAuthInfo)
    TextView tvAuthInfo;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llMineHead)
    LinearLayout llMineHead;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.tvDBRWNum)
    TextView tvDBRWNum;
    @BindView(R.id.tvWDPSNum)
    TextView tvWDPSNum;
    @BindView(R.id.tvXJZNum)
    TextView tvXJZNum;
    @BindView(R.id.tvLDDBNum)
    TextView tvLDDBNum;
    @BindView(R.id.tvBMYBNum)
    TextView tvBMYBNum;
    @BindView(R.id.ivDBRW)
    ImageView ivDBRW;
    @BindView(R.id.ivWDPS)
    ImageView ivWDPS;
    @BindView(R.id.ivXJZ)
    ImageView ivXJZ;
    @BindView(R.id.ivLDDB)
    ImageView ivLDDB;
    @BindView(R.id.ivBMYB)
    ImageView ivBMYB;
    @BindView(R.id.ivCompany)
    ImageView ivCompany;
    @BindView(R.id.ivOrg)
    ImageView ivOrg;
    @BindView(R.id.ivSPJK)
    ImageView ivSPJK;
    @BindView(R.id.ivWGT)
    ImageView ivWGT;
    @BindView(R.id.ivOA)
    ImageView ivOA;
    @BindView(R.id.ivAboutUs)
    ImageView ivAboutUs;
    @BindView(R.id.ivAuthInfo)
    ImageView ivAuthInfo;
    @BindView(R.id.tvCompanyNum)
    TextView tvCompanyNum;
    @BindView(R.id.tvOrgNum)
    TextView tvOrgNum;

    @BindView(R.id.llGov)
    LinearLayout llGov;
    @BindView(R.id.llCompanyOrg)
    LinearLayout llCompanyOrg;
    @BindView(R.id.llCompany)
    RelativeLayout llCompany;
    @BindView(R.id.llOrg)
    RelativeLayout llOrg;
    @BindView(R.id.llLDDB)
    RelativeLayout llLDDB;
    @BindView(R.id.llBMYB)
    RelativeLayout llBMYB;
    @BindView(R.id.llWDPS)
    RelativeLayout llWDPS;
    @BindView(R.id.llXJZ)
    RelativeLayout llXJZ;
    @BindView(R.id.llDBRW)
    RelativeLayout llDBRW;
    @BindView(R.id.llOA)
    RelativeLayout llOA;
    @BindView(R.id.llWGT)
    RelativeLayout llWGT;
    @BindView(R.id.llJkVideo)
    RelativeLayout llJkVideo;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ivChangePassword)
    ImageView ivChangePassword;
    @BindView(R.id.llChangePassword)
    RelativeLayout llChangePassword;
    @BindView(R.id.ivLogOut)
    ImageView ivLogOut;
    /**
     * Close icon inside the logout dialog; like the cancel text, it only dismisses the dialog.
     */
    private ImageView ivGB;
    /**
     * Points at the internal-storage token file; it is only assigned inside logout(), which
     * deletes the file if it exists.
     */
    File sessionFile=null;
    /**
     * Created once in initLougoutView() and shown again by each logout click, so it must exist
     * before any click handler runs.
     */
    private Dialog dialogOut;
    private View viewOut;
    @BindView(R.id.llMyInfo)
    LinearLayout llMyInfo;
    /**
     * Same view id as the ButterKnife-bound tvLogout; it is looked up again so that this
     * fragment's onClick receives its clicks.
     */
    private TextView tv_logout;
    private TextView tvSure;
    private TextView tvCancel;
    /**
     * Holds the last parsed task-counter list; only its first element is ever displayed.
     */
    private List<HomeTask> homeTaskList;
    private List<HomeTask> epTaskList;
    private LinearLayout ll_download;

    @Override
    public void onInitView(View view) {

        ButterKnife.bind(this, view);

        tv_logout = view.findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(this);

        llMyInfo = view.findViewById(R.id.llMyInfo);
        llChangePassword=view.findViewById(R.id.llChangePassword);
        ll_download = view.findViewById(R.id.ll_download);
        tvAboutUs = view.findViewById(R.id.tvAboutUs);
        llMyInfo.setOnClickListener(this);

        llChangePassword.setOnClickListener(this);
        ll_download.setOnClickListener(this);
        initLougoutView();
    }

    /**
     * Logged in means USER_INFO exists and carries a non-null, non-empty userId. A user object
     * with userId "" therefore counts as logged out.
     */
    private boolean isLoggedIn() {
        if (PublicVariable.USER_INFO != null && PublicVariable.USER_INFO.getUserId() != null && !"".equals(PublicVariable.USER_INFO.getUserId())) {
            return true;
        }

        return false;
    }

    private void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
        startActivity(intent);
    }

    /**
     * Inflates the logout dialog once. Because setCancelable(false) is used, a back press or an
     * outside touch does not close it. Only the cancel text, the close icon or logout() dismiss
     * it.
     */
    private void initLougoutView() {
        dialogOut = new Dialog(getContext());
        viewOut = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logout, null);
        TextView tvTitle = viewOut.findViewById(R.id.tvTitle);
        tvSure = viewOut.findViewById(R.id.tvSure);
        tvCancel = viewOut.findViewById(R.id.tvCancel);
        ivGB = viewOut.findViewById(R.id.ivGB);
        //去掉dialog的背景样色
        Window dialogWindow = dialogOut.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogOut.setContentView(viewOut);
        dialogOut.setCancelable(false);
        // The order matters. The push-unbind request is issued while USER_INFO and token.txt are
        // still in place. logout() then clears local state, and only after that is the server
        // logout request issued.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindJPushRegistionId();
                logout();
                logoutAccount();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOut.dismiss();
            }
        });
        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOut.dismiss();
            }
        });
    }

    /**
     * refreshView() runs right after the user-info request is issued, using USER_INFO as it stands
     * at that moment. The response handler updates USER_INFO, the avatar and the real-name label,
     * but it does not call refreshView(). The name, phone and counters therefore pick up new data
     * on a later refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        refreshView();
    }

    /**
     * Switches between the logged-in header and the not-logged-in header. It hides the government
     * and company/org sections whenever the user is logged out or has no government link.
     */
    private void refreshView() {
        if (isLoggedIn()) {
            viewAuthTop.setVisibility(View.VISIBLE);
            llAuthInfo.setVisibility(View.VISIBLE);
            llNoLoginHead.setVisibility(View.GONE);
            llMineHead.setVisibility(View.VISIBLE);

            // The image load is skipped when the host activity is null, finishing or destroyed. A
            // null image URL becomes "", so the request goes to BASE_IMG_HEAD alone.
            if (!isDestroy(getActivity()) && PublicVariable.USER_INFO != null)
                GlideUtil.GlideWithPlaceHolder30(getActivity(), APIConstant.BASE_IMG_HEAD + (PublicVariable.USER_INFO
                        .getImageUrl() == null ? "" : PublicVariable.USER_INFO.getImageUrl())).into(ivAvator);

            tvPhone.setText(PublicVariable.USER_INFO.getPhone());
            // The name line is hidden rather than left blank when the user name is null or empty.
            if (PublicVariable.USER_INFO.getUserName() != null && !"".equals(PublicVariable.USER_INFO.getUserName())) {
                tvUsername.setText(PublicVariable.USER_INFO.getUserName());
                tvUsername.setVisibility(View.VISIBLE);
            } else {
                tvUsername.setVisibility(View.GONE);
            }


            // A non-empty refGovUser triggers both counter requests on every refresh and shows
            // both sections. Without it, the sections are hidden and the counters keep whatever
            // text they had.
            if (PublicVariable.USER_INFO.getRefGovUser() != null && !"".equals(PublicVariable.USER_INFO.getRefGovUser())) {
                getTaskNumData();
                getEpNumData();
                llGov.setVisibility(View.VISIBLE);
                llCompanyOrg.setVisibility(View.VISIBLE);
            } else {
                llGov.setVisibility(View.GONE);
                llCompanyOrg.setVisibility(View.GONE);
            }
        } else {

            llGov.setVisibility(View.GONE);
            llCompanyOrg.setVisibility(View.GONE);
            viewAuthTop.setVisibility(View.GONE);
            llAuthInfo.setVisibility(View.GONE);
            llNoLoginHead.setVisibility(View.VISIBLE);
            llMineHead.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an empty parameter map. The reply is handled by handlerUser.
     */
    private void getUserInfo() {

        HashMap<String, Object> map = new HashMap<>();
        new APIHelper().getJson(0, "1", APIConstant.API_GET_USER_INFO, map, new APIHelper
                .CommonCallback(handlerUser), null);

    }

    /**
     * Replaces USER_INFO with the Gson-parsed "data" field. If "data" is absent, getString throws,
     * the exception is logged, and USER_INFO stays as it was. If "data" is JSON null, Android's
     * getString yields "null", Gson turns that into a null object, and the user becomes logged out
     * locally with the label set to unverified.
     */
    private APIHelper.UIFragmentHandler handlerUser = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {

            try {

                JSONObject object = new JSONObject(body);

                String repData = object.getString("data");
                //更新信息成功，更新本地数据
                PublicVariable.USER_INFO = new Gson().fromJson(repData, new TypeToken<LoginUserBean>() {
                }.getType());
                if (PublicVariable.USER_INFO != null) {

                    // Unlike refreshView(), the avatar is reloaded only when the new image URL is
                    // non-empty, so an empty URL keeps the current picture.
                    if (PublicVariable.USER_INFO.getImageUrl() != null && !"".equals(PublicVariable.USER_INFO
                            .getImageUrl()) && !isDestroy(getActivity())) {
                        GlideUtil.GlideWithPlaceHolder30(getActivity(), APIConstant.BASE_IMG_HEAD + (PublicVariable
                                .USER_INFO.getImageUrl() == null ? "" : PublicVariable.USER_INFO.getImageUrl())).into
                                (ivAvator);
                    }

                    //实名认证信息
                    if (PublicVariable.USER_INFO.getCardId() != null && !"".equals(PublicVariable.USER_INFO
                            .getCardId())) {
                        tvAuthInfo.setText("已认证");
                    } else {
                        tvAuthInfo.setText("未认证");
                    }

                } else {
                    tvAuthInfo.setText("未认证");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * 判断Activity是否Destroy
     *
     * @param mActivity
     * @return true:已销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the app version name in the about row's text.
     */
    @Override
    public void onInitData() {
        String versionName = Tools.getVersionName(getActivity());
        tvAboutUs.setText(versionName);
    }

    /**
     * Handles only the views registered by hand in onInitView. tv_logout shows the dialog without
     * a login check, while llLogout in onViewClicked does check. llMyInfo and ll_download open
     * without a check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChangePassword:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llMyInfo: //我的信息
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_download:
                Intent intent1 = new Intent(getActivity(), UploadActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_logout:
                dialogOut.show();
                break;
            default:
                break;
        }
    }

    /**
     * Local logout steps: delete token.txt, clear USER_INFO, refresh the views, and set the
     * "login" preference to false. The socket is disconnected only when the user state is 1 and
     * Utils.isFloat is false.
     */
    public void logout() {
        // The token file lives in the app's private files directory; deleting it is skipped when
        // it does not exist.
        sessionFile = new File(getContext().getFilesDir(), "token.txt");
        if (sessionFile.exists()) {
            sessionFile.delete();  //退出登录，清除session文件内容
        }

        PublicVariable.USER_INFO = null;//重置数据
        // The stored userId is set to an empty string rather than removed.
        SPUtil.setString(getContext(), "userId", "");
        dialogOut.dismiss();
        // refreshView() runs after USER_INFO is cleared, so isLoggedIn() is false and the
        // logged-out layout is shown.
        refreshView();
        // Sets the "login" flag in the private "config" preferences to false. commit() writes
        // synchronously before the socket step.
        SharedPreferences preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("login", false);
        editor.commit();

        // 1: socket user is connected
        if (SocketManager.getInstance().getUserState() == 1) {
            if (Utils.isFloat) {
                return;
            } else {
                SocketManager.getInstance().unConnect();
            }
        }
    }

    /**
     * ButterKnife routes every listed id here. The shared intent variable is reassigned per
     * branch, and any id without a case does nothing.
     */
    @OnClick({R.id.llBMYB, R.id.ivSetting, R.id.ll_about, R.id
            .llCompany, R.id.llOrg, R.id.llLDDB, R.id.llWDPS, R.id.llXJZ, R.id.llDBRW, R.id.llOA, R.id.llWGT, R.id
            .llJkVideo, R.id.tvEditInfo, R.id.llAuthInfo, R.id.llLogout, R.id.llOne, R.id.llTwo, R.id.llThree, R.id
            .btnLogin})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivSetting://设置
                if (isLoggedIn()) {
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tvEditInfo:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                // Opens the info editor with request code 2001 instead of a plain start.
                startActivityForResult(intent, 2001);
                break;
            // The confirmation dialog is shown only when logged in; otherwise a short "not logged
            // in" toast appears.
            case R.id.llLogout:
                if (isLoggedIn()) {
                    dialogOut.show();
                } else {
                    Toast.makeText(getActivity(), "您还没有登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btnLogin:
                gotoLogin();
                break;
            // Opens the real-name authentication page without a login check.
            case R.id.llAuthInfo:
                intent = new Intent(getActivity(), AuthInfoActivity.class);
                startActivity(intent);
                break;
            // Each web entry checks isLoggedIn() first, so USER_INFO is non-null when
            // getRefGovUser() is read. jumpWebView then refuses an empty government id.
            case R.id.llDBRW://待办任务
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_DDRW, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llWDPS://我的排摸
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_WDPS, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llXJZ://巡检组
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_XJZ, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llLDDB://领导点报
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_LDDB, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llBMYB://部门预报
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_BMYB, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            // The enterprise entries pass refEpUser instead of refGovUser and go through
            // jumpEpWebView, which appends it as epUserId.
            case R.id.llCompany://注册企业
                if (isLoggedIn()) {
                    jumpEpWebView(APIConstant.WEB_URL_REGISTER_COMPANY_LIST, PublicVariable.USER_INFO.getRefEpUser());
                } else {
                    gotoLogin();
                }

                break;
            case R.id.llOrg://扶持机构
                if (isLoggedIn()) {
                    jumpEpWebView(APIConstant.WEB_URL_SUPPORT_ORG_LIST, PublicVariable.USER_INFO.getRefEpUser());
                } else {
                    gotoLogin();
                }
                break;
            // The office entry always opens the placeholder screen, whatever the login state.
            case R.id.llOA://政府办公
                intent = new Intent(getActivity(), ComingSoonActivity.class);
                startActivity(intent);
                break;

            // Each click creates a new LoginViewModel, starts checkCookie() and observes the
            // result with the host activity as lifecycle owner. A false result logs out the
            // UserCenter user, if one exists, and opens the tile login screen. A true result opens
            // the tile main screen. The cast requires the host to be an AppCompatActivity. Because
            // LiveData hands its latest value to a new active observer, a result posted before
            // observe() still arrives.
            case R.id.llWGT://网格通
                LoginViewModel loginViewModel = new LoginViewModel();
                loginViewModel.checkCookie();
                loginViewModel.getCheckCookieLiveData().observe(((AppCompatActivity) getActivity()),(isLogin)->{
                    if (!isLogin) {
                        if (UserCenter.get() != null) {
                            UserCenter.get().logout();
                        }
                        Intent localIntent = new Intent(getActivity(), LoginTileTileActivity.class);
                        getActivity().startActivity(localIntent);
                    } else {
                        Intent localIntent = new Intent(getActivity(), MainTileActivity.class);
                        getActivity().startActivity(localIntent);
                    }
                });

                break;
            // The first two quick entries open the placeholder screen without a login check.
            case R.id.llOne:

                intent = new Intent(getActivity(), ComingSoonActivity.class);
                startActivity(intent);
                break;
            case R.id.llTwo:
                intent = new Intent(getActivity(), ComingSoonActivity.class);
                startActivity(intent);
                break;
            case R.id.llThree://网上审批
                // Same isLoggedIn() check as the other web entries.
                if (isLoggedIn()) {
                    jumpWebView(APIConstant.WEB_URL_WDSQ, PublicVariable.USER_INFO.getRefGovUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ll_about:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Appends "&userId=" plus the id without encoding, so the URL must already carry a query
     * string. For example, "…/task?type=1" with id "42" becomes "…/task?type=1&userId=42". A null
     * or empty id shows the no-permission tip and opens nothing.
     */
    private void jumpWebView(String url, String userId) {
        if (userId == null || "".equals(userId)) {
            Tips.show("暂无权限");
            return;
        }
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("webUrl", url + "&userId=" + userId);
        startActivity(intent);
    }

    /**
     * Same rule as jumpWebView, but the id is appended as epUserId. An empty enterprise id blocks
     * navigation with the no-permission tip.
     */
    private void jumpEpWebView(String url, String epUserId) {
        if (epUserId == null || "".equals(epUserId)) {
            Tips.show("暂无权限");
            return;
        }
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("webUrl", url + "&epUserId=" + epUserId);
        startActivity(intent);
    }

    /**
     * Called only from refreshView's government branch, so USER_INFO and a non-empty refGovUser
     * exist here. The mobile parameter is formatted as "userId:" plus that id, for example
     * "userId:42".
     */
    private void getTaskNumData() {
        String userIds = "userId:" + PublicVariable.USER_INFO.getRefGovUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_HOME_TASK);
        map.put(CODE.CODE_MOBILE_PARM, userIds);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper
                .CommonCallback(handlerAppBanner), null);
    }

    /**
     * Requests the enterprise and organisation counts by sort code alone, with no user parameter.
     */
    private void getEpNumData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_EP_MINE_NUMS);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper
                .CommonCallback(handlerEpNum), null);
    }

    /**
     * Despite its name, this handler fills the five task counters from the first list element.
     * Each number is followed by the R.string.item suffix. An empty or null list leaves the old
     * text. hideWaitDialog() runs in finally, so it runs on both success and parse failure.
     */
    private APIHelper.UIFragmentHandler handlerAppBanner = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                String repData = jsonObject.getString("data");
                Gson gson = new Gson();
                homeTaskList = gson.fromJson(repData, new TypeToken<List<HomeTask>>() {
                }.getType());
                if (homeTaskList != null && homeTaskList.size() > 0) {
                    HomeTask task = homeTaskList.get(0);
                    tvDBRWNum.setText(task.getGroupNum() + getString(R.string.item));//groupNum
                    tvWDPSNum.setText(task.getChkNum() + getString(R.string.item));
                    tvXJZNum.setText(task.getNewNum() + getString(R.string.item));//newNum
                    tvLDDBNum.setText(task.getLeadChkNum() + getString(R.string.item));//leadChkNum
                    tvBMYBNum.setText(task.getBmybNum() + getString(R.string.item));//bmybNum
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };
    /**
     * Fills the company and organisation counters from the first element's epNum and horgNum. As
     * with the task handler, an empty list leaves the previous values, and the wait dialog is
     * hidden in every case.
     */
    private APIHelper.UIFragmentHandler handlerEpNum = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                String repData = jsonObject.getString("data");
                Gson gson = new Gson();
                epTaskList = gson.fromJson(repData, new TypeToken<List<HomeTask>>() {
                }.getType());
                if (epTaskList != null && epTaskList.size() > 0) {
                    HomeTask task = epTaskList.get(0);
                    tvCompanyNum.setText(task.getEpNum() + getString(R.string.item));//epnum 企业数量
                    tvOrgNum.setText(task.getHorgNum() + getString(R.string.item));//horgNum 机构数量
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };


    /**
     * 请求退出登录
     */
    private void logoutAccount() {

        HashMap<String, Object> map = new HashMap<>();
        new APIHelper().getJson(0, "1", APIConstant.API_LOGOUT, map, new APIHelper
                .CommonCallback(handlerLogout), null);
    }

    private APIHelper.UIFragmentHandler handlerLogout = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {

            try {

                JSONObject object = new JSONObject(body);
                // The "success" value is read but discarded. Only a missing or non-boolean field
                // has an effect, which is a logged exception.
                object.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * 请求解除分配 极光id
     */
    public void unbindJPushRegistionId() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("jpushRegId", PublicVariable.JPUSH_REGISTRATION_ID);
        new APIHelper().getJson(0, "1", APIConstant.API_UNBIND_JPUSH_REGISTION_ID, map,
                new APIHelper.CommonCallback(handlerUnBindJPush), null);
    }

    private APIHelper.UIFragmentHandler handlerUnBindJPush = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {

            try {

                JSONObject object = new JSONObject(body);
                // As with the logout reply, the result is read only to trigger a JSONException
                // when the field is missing; the boolean itself is ignored.
                object.getBoolean("success");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Calls the same logout endpoint as logoutAccount(). The difference is that its handler clears
     * local state only when the server reports success.
     */
    private void writeOffAccount() {

        HashMap<String, Object> map = new HashMap<>();
        new APIHelper().getJson(0, "1", APIConstant.API_LOGOUT, map, new APIHelper
                .CommonCallback(handlerWriteOff), null);
    }

    private APIHelper.UIFragmentHandler handlerWriteOff = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object>
                params) {

            try {

                JSONObject object = new JSONObject(body);
                // Auto-unboxing of the Boolean is safe here because getBoolean returns a
                // primitive. A false value shows the logout-failed tip and keeps the user logged
                // in locally.
                Boolean isSuccess = object.getBoolean("success");
                if (isSuccess) {
                    logout();
                } else {
                    Tips.show("退出失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Supplies the layout that BaseFragment inflates before onInitView receives the root view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
