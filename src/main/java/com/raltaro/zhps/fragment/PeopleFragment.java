/*
 * Builds a services page with a one-image auto-scrolling banner above a two-column grid of seven
 * service entries. The entries start as two parallel lists of titles and codes, become MenuBean
 * items, and then become Home items paired by index with icons from HomeFactory. Tapping any entry
 * only shows a not-yet-available tip.
 */
package com.raltaro.zhps.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.GlideImageLoader;
import com.raltaro.zhps.adapter.common.HomeHorAdapter2;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.entity.common.Home;
import com.raltaro.zhps.entity.common.HomeFactory;
import com.raltaro.zhps.entity.common.MenuBean;
import com.raltaro.zhps.utils.Tips;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PeopleFragment extends BaseFragment {

    /**
     * Drawable resource ids for the banner; initBanner appends to it and does not clear it.
     */
    private ArrayList<Integer> images = new ArrayList<>();

    private Banner banner;

    private RecyclerView recyclerViewTopMenu;
    private HomeHorAdapter2 homeHorAdapter2;
    /**
     * The title at index i pairs with the code at index i of LIST_TITLE_TOP_MENU_CODE; both hold
     * seven items and must stay the same length.
     */
    public static final List<String> LIST_TITLE_TOP_MENU = Arrays.asList(
            "手机充值",
            "水费",
            "燃气费",
            "电费",
            "物业费",
            "交通出行",
            "学区查询"
    );
    public static final List<String> LIST_TITLE_TOP_MENU_CODE = Arrays.asList(
            "shcz",
            "sf",
            "rqf",
            "df",
            "wyf",
            "jtcx",
            "xqcx"
    );
    private List<Home> homeListTopMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListTopMenu = new ArrayList<>();

    @Override
    public void onInitView(View view) {
        super.onInitView(view);
        initBanner(view);
        initTopMenu(view);
    }

    private void initBanner(View view) {
        images.add(R.drawable.banner_bm1);
        banner = view.findViewById(R.id.banner);

        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // Pages change every 3000 ms, that is every three seconds; start is called last, once the
        // loader, images, delay and style are set.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);
        banner.start();
    }

    /**
     * 常用服务
     */
    private void initTopMenu(View view) {
        recyclerViewTopMenu = view.findViewById(R.id.recyclerViewTopMenu);
        // Clearing both lists first stops a repeated call from stacking a second set of seven
        // entries.
        dataBeanListTopMenu.clear();
        homeListTopMenu.clear();
        // The loop runs over the titles, so a code list shorter than the titles would throw
        // IndexOutOfBoundsException at get(i).
        for (int i = 0; i < LIST_TITLE_TOP_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(LIST_TITLE_TOP_MENU.get(i));
            menuBean.setResourceCode(LIST_TITLE_TOP_MENU_CODE.get(i));
            dataBeanListTopMenu.add(menuBean);
        }

        for (int i = 0; i < dataBeanListTopMenu.size(); i++) {
            // Icons are read by list position, so HomeFactory.imageUrlsPeopleMenu must hold at
            // least as many entries as there are menu items, seven here, or this throws
            // ArrayIndexOutOfBoundsException.
            int img = HomeFactory.imageUrlsPeopleMenu[i];
            String name = dataBeanListTopMenu.get(i).getText();
            // Each Home gets the icon, the title, one fixed image address shared by every entry,
            // and an empty string.
            homeListTopMenu.add(new Home(img, name, "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg", ""));
        }

        // Two columns laid out vertically for the seven entries.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewTopMenu.setLayoutManager(layoutManager);
        homeHorAdapter2 = new HomeHorAdapter2(getContext(), homeListTopMenu);
        recyclerViewTopMenu.setAdapter(homeHorAdapter2);

        // Positions 0 to 6 all show the same "this menu is not yet available" tip; any other
        // position does nothing.
        homeHorAdapter2.setmItemClickListener(new HomeHorAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0://手机充值
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 1://水费
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 2://燃气费
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 3://电费
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 4://物业费
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 5://交通出行
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 6://学区查询
                        Tips.show("此菜单暂未开通!");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people;
    }
}
