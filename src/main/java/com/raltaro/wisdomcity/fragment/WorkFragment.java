/*
 * Work tab: ButterKnife binds the news list, the More link and four entry tiles. onInitView builds
 * the identity prompt dialog and the news list, and onInitData requests three news items that the
 * handler puts into the adapter. Tile clicks check login through PublicVariable.USER_INFO and send
 * guests to the login screen. The records and ID-card tiles also need a card ID and a phone
 * number, and show the prompt dialog when either is missing. Tapping a news item opens its first
 * content URL in a web view screen. initTopMenu builds a seven-entry menu grid from two parallel
 * lists.
 */
package com.raltaro.wisdomcity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.common.HomeHorAdapter2;
import com.raltaro.wisdomcity.adapter.news.NewsListAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.Home;
import com.raltaro.wisdomcity.entity.common.HomeFactory;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.common.ComingSoonActivity;
import com.raltaro.wisdomcity.ui.activity.common.NoDataActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.ScrollRecycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.recyclerViewNews)
    ScrollRecycleView recyclerViewNews;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Parallel to LIST_TITLE_TOP_MENU_CODE: index i in both lists describes the same entry, so
     * both must keep the same order and length (seven each).
     */
    public static final List<String> LIST_TITLE_TOP_MENU = Arrays.asList("手机充值",
            "水费", "燃气费", "电费", "物业费", "交通出行", "学区查询");
    public static final List<String> LIST_TITLE_TOP_MENU_CODE = Arrays.asList("shcz",
            "sf", "rqf", "df", "wyf", "jtcx","xqcx");

    private ArrayList<Integer> images = new ArrayList<>();
    /**
     * One display item per entry of dataBeanListTopMenu, built in initTopMenu and handed to
     * homeHorAdapter2.
     */
    private List<Home> homeListTopMenu = new ArrayList<>();
    private RecyclerView recyclerViewTopMenu;
    private HomeHorAdapter2 homeHorAdapter2;
    private List<MenuBean> dataBeanListTopMenu = new ArrayList<>();
    /**
     * Replaced by each parsed news response; item clicks index into this list by adapter position.
     */
    private List<WxPageNews> wxNewsList = new ArrayList<>();
    private List<WxPageNews.ContentBean> contentBeanList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    /**
     * Prompt asking the user to complete identity details; built once in initTipsView and shown
     * again by the llTwo and llFour branches.
     */
    private Dialog dialogTips;
    private View viewTips;
    private TextView tvSure;
    private TextView tvCancel;
    private ImageView ivGB;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.llFour)
    LinearLayout llFour;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void onInitView(View view) {
        super.onInitView(view);
        // Binding must come before initNewsView, which uses the bound recyclerViewNews; without it
        // that field would still be null.
        ButterKnife.bind(this, view);
        initTipsView();
        initNewsView();
    }

    private void initTipsView() {
        dialogTips = new Dialog(getContext());
        // Inflated with no parent, so the root's layout params are not applied; setContentView
        // places the view in the dialog window.
        viewTips = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_tips, null);
        TextView tvTitle = viewTips.findViewById(R.id.tvTitle);
        tvSure = viewTips.findViewById(R.id.tvSure);
        tvCancel = viewTips.findViewById(R.id.tvCancel);
        ivGB = viewTips.findViewById(R.id.ivGB);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialogTips.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogTips.setContentView(viewTips);
        // Back press and outside taps do not close the prompt; only tvSure, tvCancel or ivGB
        // dismiss it.
        dialogTips.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the identity details screen, then closes the prompt; startActivity does
                // not block, so both happen in the same click.
                startActivity(new Intent(getActivity(), AuthInfoActivity.class));
                dialogTips.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTips.dismiss();
            }
        });
        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTips.dismiss();
            }
        });
    }


    @Override
    public void onInitData() {
        super.onInitData();
        // Runs after onInitView has created newsListAdapter, which the response handler fills.
        getWxNews();
    }

    private void initTopMenu(View view) {
        recyclerViewTopMenu = view.findViewById(R.id.recyclerViewTopMenu);
        // Reads the code list at the same index, so a shorter code list throws
        // IndexOutOfBoundsException and a longer one has its extra entries ignored.
        for (int i = 0; i < WorkFragment.LIST_TITLE_TOP_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(WorkFragment.LIST_TITLE_TOP_MENU.get(i));
            menuBean.setResourceCode(WorkFragment.LIST_TITLE_TOP_MENU_CODE.get(i));
            dataBeanListTopMenu.add(menuBean);
        }
        // Both lists are appended to and never cleared, so a second call would duplicate every
        // entry. The icon is taken from HomeFactory.imageUrlsPeopleMenu at the same index, so that
        // array needs at least as many entries as the menu (seven).
        for (int i = 0; i < dataBeanListTopMenu.size(); i++) {
            int image = HomeFactory.imageUrlsPeopleMenu[i];
            String title = dataBeanListTopMenu.get(i).getText();
            // Every entry gets the same image URL; only the icon resource and the title differ per
            // item.
            String img_url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            Home home = new Home(image, title, img_url, "");
            homeListTopMenu.add(home);
        }
        // Two columns filled top to bottom.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        recyclerViewTopMenu.setLayoutManager(layoutManager);
        homeHorAdapter2 = new HomeHorAdapter2(getContext(), homeListTopMenu);
        recyclerViewTopMenu.setAdapter(homeHorAdapter2);
        homeHorAdapter2.setmItemClickListener(new HomeHorAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 to 6 all open ComingSoonActivity; any other position does nothing.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        startActivity(new Intent(getActivity(), ComingSoonActivity.class));
                        break;
                }
            }
        });
    }


    @OnClick({R.id.llFour, R.id.llTwo, R.id.llThree, R.id.llOne,R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                Intent intent = new Intent(getActivity(), WxNewsListActivity.class);
                // Passes the same data source that getWxNews uses, so the full list matches the
                // three items shown here.
                intent.putExtra("type", CODE.CUSTOM_TYPE_YSJ);
                startActivity(intent);
                break;
            case R.id.llTwo:
                // A null or empty card ID or phone number shows the identity prompt instead. For
                // example, a user with a phone number but no card ID gets the dialog.
                if (isLoggedIn()) {
                    // 查阅活动档案
                    if (PublicVariable.USER_INFO.getCardId() == null || "".equals(PublicVariable.USER_INFO.getCardId()) ||
                            PublicVariable.USER_INFO.getPhone() == null || "".equals(PublicVariable.USER_INFO.getPhone())) {
                        dialogTips.show();
                    } else {
                        startActivity(new Intent(getActivity(), ActivityRecordsHomeActivity.class));
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llOne:
                if (isLoggedIn()) {
                    // Passes the three ref values from USER_INFO together with WEB_URL_QIYESUQIU
                    // to Utils.jumpWebView.
                    Utils.jumpWebView(getActivity(), APIConstant.WEB_URL_QIYESUQIU,
                            PublicVariable.USER_INFO.getRefGovUser(), PublicVariable.USER_INFO
                                    .getRefEpUser(), PublicVariable.USER_INFO
                                    .getRefPartyUser());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llThree:
                if (isLoggedIn()) {
                    Intent intent1 = new Intent(getActivity(), NoDataActivity.class);
                    // Hands the screen title to NoDataActivity through the title extra.
                    intent1.putExtra("title", "网上预约");
                    startActivity(intent1);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.llFour:
                if (isLoggedIn()) {
                    // 身份证信息
                    if (PublicVariable.USER_INFO.getCardId() == null || "".equals(PublicVariable.USER_INFO.getCardId()) ||
                            PublicVariable.USER_INFO.getPhone() == null || "".equals(PublicVariable.USER_INFO.getPhone())) {
                        dialogTips.show();
                    } else {
                        startActivity(new Intent(getActivity(), IdcardHomeActivity.class));
                    }
                } else {
                    gotoLogin();
                }
                break;
        }
    }


    /**
     * Styles the first text black with view1 shown, and the other two texts gray with their views
     * gone. The caller passes the chosen pair first to move the selection.
     */
    private void changeWork(TextView tvLine1, View view1, TextView tvLine2, View view2, TextView tvLine3, View view3) {
        tvLine1.setTextColor(getResources().getColor(R.color.black));
        view1.setVisibility(View.VISIBLE);
        tvLine2.setTextColor(getResources().getColor(R.color.text_gray1));
        view2.setVisibility(View.GONE);
        tvLine3.setTextColor(getResources().getColor(R.color.text_gray1));
        view3.setVisibility(View.GONE);
    }

    private APIHelper.UIFragmentHandler handlerWxNews = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json, Map<String,
                Object> params) {
            // If data is missing, getString throws JSONException, the trace is printed and finally
            // still hides the wait dialog.
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                wxNewsList = gson.fromJson(data, new TypeToken<List<WxPageNews>>() {
                }.getType());
                // The adapter is updated only for a non-null, non-empty list; otherwise it keeps
                // its earlier rows.
                if (wxNewsList != null && wxNewsList.size() > 0) {
                    newsListAdapter.setList(wxNewsList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    private void initNewsView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                layoutManager.getOrientation());
        // Replaces the default divider with the divide_gray_one_min drawable, drawn between rows
        // of the vertical list.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divide_gray_one_min));
        recyclerViewNews.addItemDecoration(dividerItemDecoration);
        recyclerViewNews.setLayoutManager(layoutManager);

        newsListAdapter = new NewsListAdapter();
        newsListAdapter.setAnimationEnable(true);
        recyclerViewNews.setAdapter(newsListAdapter);
        // item click
        newsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 打开新闻详情
                String link_url = wxNewsList.get(position).getContent().get(0).getUrl();
                Intent intent = new Intent(getContext(), WebviewNavActivity.class);
                intent.putExtra("webUrl", link_url);
                intent.putExtra("title", "新闻");
                getContext().startActivity(intent);
            }
        });
    }

    private void getWxNews() {
        Map<String, Object> paramsAgency = new HashMap<>();
        // Asks for the first page of three items (offset 0, count 3) from the CUSTOM_TYPE_YSJ
        // source; the numbers are sent as strings.
        paramsAgency.put("offset", "0");
        paramsAgency.put("count", "3");
        paramsAgency.put("dataSource", CODE.CUSTOM_TYPE_YSJ);
        new APIHelper().getJson(0, "1", APIConstant.API_PAGES_NEWS_WX, paramsAgency, new APIHelper
                .CommonCallback(handlerWxNews), null);
    }

    private boolean isLoggedIn() {
        // Logged in means USER_INFO exists and has a non-null, non-empty user ID; for example, a
        // USER_INFO whose userId is "" counts as logged out.
        return PublicVariable.USER_INFO != null && PublicVariable.USER_INFO.getUserId() != null
                && !"".equals(PublicVariable.USER_INFO.getUserId());
    }

    private void gotoLogin() {
        // Opens login on top of the current screen without finishing it, so Back returns here.
        startActivity(new Intent(getActivity(), LoginUserActivity.class));
    }
}
