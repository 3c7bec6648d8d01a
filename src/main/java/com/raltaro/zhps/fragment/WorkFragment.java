/*
 * Builds the work screen: a banner carousel with one image, a four-column grid of eight service
 * entries, and a three-tab switch for person, company and department. onInitView binds the
 * annotated views first, then sets up the banner, marks the person tab as selected and fills the
 * grid, since both setup steps read bound fields. Each grid entry is built in two passes, from
 * parallel title and code lists into MenuBean objects and then into Home objects for the adapter.
 * Taps on the four entry layouts and on the first grid items show the same not-yet-open tip, while
 * tab taps go through changeWork.
 */
package com.raltaro.zhps.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.GlideImageLoader;
import com.raltaro.zhps.adapter.common.HomeHorAdapter2;
import com.raltaro.zhps.adapter.common.HomeHorWorkMenuAdapter;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.entity.common.Home;
import com.raltaro.zhps.entity.common.HomeFactory;
import com.raltaro.zhps.entity.common.MenuBean;
import com.raltaro.zhps.utils.Tips;
import com.raltaro.zhps.view.ScrollRecycleView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkFragment extends BaseFragment {
    /**
     * Titles and codes are parallel lists: index i in one pairs with index i in the other, so both
     * must keep the same order and at least the same length, since the code list is read by the
     * title list's indices.
     */
    public static final List<String> LIST_TITLE_MORE_MENU = Arrays.asList("就业创业","职业资格", "住房保障", "办税退税", "咨询服务", "个人证明", "入学入园", "查看更多");
    public static final List<String> LIST_TITLE_MORE_MENU_CODE = Arrays.asList("jycy","zyzg", "zfbz", "bsts", "zxfw", "grzm", "rxry", "ckgd");

    /**
     * Seven titles paired by index with the seven codes on the next line, under the same ordering
     * rule as the grid lists above.
     */
    public static final List<String> LIST_TITLE_TOP_MENU = Arrays.asList("手机充值", "水费", "燃气费", "电费", "物业费", "交通出行", "学区查询");
    public static final List<String> LIST_TITLE_TOP_MENU_CODE = Arrays.asList("shcz", "sf", "rqf", "df", "wyf", "jtcx", "xqcx");


    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.llFour)
    LinearLayout llFour;
    @BindView(R.id.vWorkPerson)
    View vWorkPerson;
    @BindView(R.id.llWorkPerson)
    LinearLayout llWorkPerson;
    @BindView(R.id.vWorkCompany)
    View vWorkCompany;
    @BindView(R.id.llWorkCompany)
    LinearLayout llWorkCompany;
    @BindView(R.id.vWorkDepartment)
    View vWorkDepartment;
    @BindView(R.id.llWorkDepartment)
    LinearLayout llWorkDepartment;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;


    /**
     * Drawable resource ids, not URLs, handed to the banner as its image list.
     */
    private ArrayList<Integer> images = new ArrayList<>();
    private Banner banner;

    @BindView(R.id.recyclerViewMoreMenu)
    ScrollRecycleView recyclerViewMoreMenu;
    private RecyclerView recyclerViewTopMenu;

    /**
     * Filled only by appending, so each extra initMoreMenu call on the same instance adds another
     * full set of eight entries.
     */
    private List<Home> homeListMoreMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListMoreMenu = new ArrayList<>();
    private HomeHorWorkMenuAdapter homeHorAdapter1;

    private List<Home> homeListTopMenu = new ArrayList<>();
    private List<MenuBean> dataBeanListTopMenu = new ArrayList<>();
    private HomeHorAdapter2 homeHorAdapter2;


    @Override
    public void onInitView(View view) {
        super.onInitView(view);
        // Must come before any use of the annotated fields; until it runs, tvPeople, vWorkPerson
        // and recyclerViewMoreMenu are null.
        ButterKnife.bind(this, view);
        initBanner(view);
        // Starts with the person tab selected, the same look changeWork gives it when its pair is
        // passed first.
        tvPeople.setTextColor(getContext().getResources().getColor(R.color.black));
        vWorkPerson.setVisibility(View.VISIBLE);

        initMoreMenu(view);
    }

    private void initBanner(View view) {
        images.add(R.mipmap.banner_work);

        // The banner is not an annotated field, so it is looked up here from the same root view.
        banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器样式
        banner.setBannerStyle(1);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Builds a two-column grid of seven entries; each icon is read from
     * HomeFactory.imageUrlsPeopleMenu by index, so that array needs at least seven items or the
     * second loop throws ArrayIndexOutOfBoundsException.
     */
    private void initTopMenu(View view) {
        recyclerViewTopMenu = view.findViewById(R.id.recyclerViewTopMenu);
        //准备数据
        for (int i = 0; i < LIST_TITLE_TOP_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(LIST_TITLE_TOP_MENU.get(i));
            menuBean.setResourceCode(LIST_TITLE_TOP_MENU_CODE.get(i));
            dataBeanListTopMenu.add(menuBean);
        }

        for (int i = 0; i < dataBeanListTopMenu.size(); i++) {
            int imageUrls = HomeFactory.imageUrlsPeopleMenu[i];
            String title = dataBeanListTopMenu.get(i).getText();
            String url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            Home grid = new Home(imageUrls, title, url, "");
            homeListTopMenu.add(grid);
        }
        //布局网格布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewTopMenu.setLayoutManager(staggeredGridLayoutManager);
        homeHorAdapter2 = new HomeHorAdapter2(getContext(), homeListTopMenu);
        recyclerViewTopMenu.setAdapter(homeHorAdapter2);

        homeHorAdapter2.setmItemClickListener(new HomeHorAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 to 6 all show the same tip; any other position does nothing.
                switch (position) {
                    case 0:
                        Tips.show("此菜单暂未开通!");
                        break;

                    case 1:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 2:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 3:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 4:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 5:
                        Tips.show("此菜单暂未开通!");
                        break;
                    case 6:
                        Tips.show("此菜单暂未开通!");
                        break;
                }
            }
        });
    }

    /**
     * Same two-pass build as the top menu, here over eight entries; for example, index 0 pairs the
     * first title with the code "jycy" in a MenuBean, then gets icon
     * HomeFactory.imageUrlsWorkMoreMenu[0], which therefore needs at least eight items.
     */
    private void initMoreMenu(View view){
        //准备数据
        for (int i = 0; i < LIST_TITLE_MORE_MENU.size(); i++) {
            MenuBean menuBean = new MenuBean();
            menuBean.setText(LIST_TITLE_MORE_MENU.get(i));
            menuBean.setResourceCode(LIST_TITLE_MORE_MENU_CODE.get(i));
            dataBeanListMoreMenu.add(menuBean);
        }

        for (int i = 0; i < dataBeanListMoreMenu.size(); i++) {
            int imageUrls = HomeFactory.imageUrlsWorkMoreMenu[i];
            String title = dataBeanListMoreMenu.get(i).getText();
            String url = "https://upload-images.jianshu.io/upload_images/11181600-db48df38b76ed46.jpg";
            String resourceCode = dataBeanListMoreMenu.get(i).getDes();
            Home grid = new Home(imageUrls, title, url, resourceCode);
            homeListMoreMenu.add(grid);
        }
        //布局网格布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMoreMenu.setLayoutManager(staggeredGridLayoutManager);
        homeHorAdapter1 = new HomeHorWorkMenuAdapter(getContext(), homeListMoreMenu);
        recyclerViewMoreMenu.setAdapter(homeHorAdapter1);

        homeHorAdapter1.setmItemClickListener(new HomeHorWorkMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only positions 0 to 3 answer with the tip; taps on positions 4 to 7 fall through
                // the switch and do nothing.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        Tips.show("此菜单暂未开通!");
                        break;
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    /**
     * One handler serves all seven layouts; the three tab layouts change the selection and the
     * other four only show the tip.
     */
    @OnClick({R.id.llOne, R.id.llTwo, R.id.llThree, R.id.llFour, R.id.llWorkPerson, R.id.llWorkCompany, R.id.llWorkDepartment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWorkPerson:
                // The pair passed first becomes the selected tab; the order of the other two pairs
                // does not matter.
                changeWork(tvPeople, vWorkPerson, tvCompany, vWorkCompany, tvDepartment, vWorkDepartment);
                break;
            case R.id.llWorkCompany:
                changeWork(tvCompany, vWorkCompany, tvPeople, vWorkPerson, tvDepartment, vWorkDepartment);
                break;
            case R.id.llWorkDepartment:
                changeWork(tvDepartment, vWorkDepartment, tvCompany, vWorkCompany, tvPeople, vWorkPerson);
                break;
            case R.id.llOne:
                Tips.show("此菜单暂未开通!");
                break;
            case R.id.llTwo:
                Tips.show("此菜单暂未开通!");
                break;
            case R.id.llThree:
                Tips.show("此菜单暂未开通!");
                break;
            case R.id.llFour:
                Tips.show("此菜单暂未开通!");
                break;
        }
    }

    /**
     * Parameters are positional and shadow the fields of the same names: the first pair is shown
     * as selected (black text, underline visible), the second and third are dimmed to text_gray1
     * with their underline GONE. A company tap, for example, passes tvCompany and vWorkCompany
     * first, so only the company underline stays visible.
     */
    private void changeWork(TextView tvPeople, View vWorkPerson, TextView tvCompany, View vWorkCompany, TextView tvDepartment, View vWorkDepartment) {
        tvPeople.setTextColor(getResources().getColor(R.color.black));
        vWorkPerson.setVisibility(View.VISIBLE);

        tvCompany.setTextColor(getResources().getColor(R.color.text_gray1));
        vWorkCompany.setVisibility(View.GONE);

        tvDepartment.setTextColor(getResources().getColor(R.color.text_gray1));
        vWorkDepartment.setVisibility(View.GONE);
    }
}
