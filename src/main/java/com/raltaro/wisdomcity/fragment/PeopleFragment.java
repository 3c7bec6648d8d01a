/*
 * Builds a citizen home screen with a four-column grid of six service shortcuts and a one-line
 * scrolling notice. onInitView builds the grid first. initTopMenu pairs the parallel title and
 * code lists, gives each entry an icon from HomeFactory by the same index, and routes each tap by
 * its position to a view intent, a travel activity or an in-app web page. The notice line then
 * starts with a single placeholder message. A login check and a login launcher read the shared
 * PublicVariable.USER_INFO.
 */
package com.raltaro.wisdomcity.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.common.MenuTBAdapter;
import com.raltaro.wisdomcity.adapter.moreMenu.MyMenuTBAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.Home;
import com.raltaro.wisdomcity.entity.common.HomeFactory;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//市民
public class PeopleFragment extends BaseFragment {


    private MarqueeView marqueeView;

    private RecyclerView recyclerViewTopMenu;//九宫格
    private MenuTBAdapter menuTBAdapter;

    private ArrayList<Integer> images = new ArrayList<>();

    //顶部菜单
    private List<Home> homeListTopMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListTopMenu = new ArrayList<>();
    /**
     * LIST_TITLE_TOP_MENU and LIST_TITLE_TOP_MENU_CODE are parallel: entry i of one belongs with
     * entry i of the other. The code list is read with the title list's index, so both lists must
     * keep the same length and order.
     */
    public static final List<String> LIST_TITLE_TOP_MENU
            = Arrays.asList("手机充值",  "水费", "燃气费", "电费","交通出行","车来了");
    public static final List<String> LIST_TITLE_TOP_MENU_CODE
            = Arrays.asList("shcz", "sf", "rqf", "df", "jtcx","more");
    //我的菜单
    private RecyclerView recyclerViewMy;
    private MyMenuTBAdapter myMenuAdapter;
    private List<MenuEntity> myMenuList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people;
    }

    @Override
    public void onInitView(View view) {
        super.onInitView(view);
        initTopMenu(view);
        marqueeView = view.findViewById(R.id.marqueeView);
        initMessage();
    }

    //顶部菜单
    private void initTopMenu(View view) {
        recyclerViewTopMenu =  view.findViewById(R.id.recyclerViewTopMenu);

        // A code list shorter than the title list would throw IndexOutOfBoundsException here.
        for (int i = 0; i <LIST_TITLE_TOP_MENU.size(); i++) {
            MenuBean dataBean=new MenuBean();
            dataBean.setText(LIST_TITLE_TOP_MENU.get(i));
            dataBean.setResourceCode(LIST_TITLE_TOP_MENU_CODE.get(i));
            dataBeanListTopMenu.add(dataBean);
        }

        // The icon array is indexed the same way, so it needs at least six entries. Every Home
        // gets the same fixed URL string and an empty last argument.
        for (int i = 0; i < dataBeanListTopMenu.size(); i++) {
            int picId = HomeFactory.imageUrlsPeopleMenu_zhps_common[i];
            String title = dataBeanListTopMenu.get(i).getText();
            String url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            homeListTopMenu.add(new Home(picId, title, url, ""));
        }

        // Six items in four columns give one full row of four and a second row of two.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewTopMenu.setLayoutManager(layoutManager);
        menuTBAdapter = new MenuTBAdapter(getContext(), homeListTopMenu);
        recyclerViewTopMenu.setAdapter(menuTBAdapter);



        menuTBAdapter.setmItemClickListener(new MenuTBAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order of LIST_TITLE_TOP_MENU, so reordering that list
                // changes what each tap opens. Positions 0 to 3 all open the same
                // APIConstant.ALIPAY_MINI_SHJF address, and any position outside 0 to 5 does
                // nothing.
                switch (position) {
                    case 0://手机充值
                    case 1://水费
                    case 2://燃气费
                    case 3://电费
                        gotoAlipayMiniApp(APIConstant.ALIPAY_MINI_SHJF);
                        break;
                    case 4://交通出行
                        Intent intent = new Intent(getActivity(), TravelWayActivity.class);
                        startActivity(intent);
                        break;
                    case 5://车来了
                        // The remaining three arguments of jumpWebView are passed as null.
                        Utils.jumpWebView(getActivity(), APIConstant.WEB_URL_CHELAILE,null,null,null);
                        break;
                }
            }
        });

    }

    //公告消息
    private void initMessage() {
        // The marquee is only ever given this one fixed line, and its click listener below ignores
        // taps.
        List<String> info = new ArrayList<>();
        info.add("暂无服务提醒...");
        marqueeView.startWithList(info);
        // The second call adds enter and exit animations to the same one-item list.
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
            }
        });

    }

    private void gotoAlipayMiniApp(String url) {
        // ACTION_VIEW leaves the URL to whatever app handles it; with none, the
        // ActivityNotFoundException is caught and the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证登录是否成功的方法
     */
    private boolean isLoggedIn() {
        // True only when USER_INFO exists and its user id is neither null nor empty. The checks
        // run left to right, so getUserId is never called on a null USER_INFO.
        boolean logged = PublicVariable.USER_INFO != null && PublicVariable.USER_INFO.getUserId() != null && !"".equals(PublicVariable.USER_INFO.getUserId());
        return logged;
    }

    /**
     * 没有登录的话,到登录的activity里面
     */
    private void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
        startActivity(intent);
    }
}
