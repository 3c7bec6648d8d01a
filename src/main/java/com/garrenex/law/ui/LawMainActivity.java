/*
 * Shows a legal-services home screen with three parts: a four-column grid of service channels and
 * a two-column grid of recommended lawyers, both filled from server posts, and a three-image
 * banner that rotates by itself and has dot indicators. onCreate copies the phone extra under
 * "phone" first. Then init wires the pager listeners, sends both requests and attaches the grids.
 * loadBanner builds the dots, sets the pager adapter and starts a five-second rotation timer. The
 * timer task and the page listener share the banner position: the timer advances it and the
 * listener records the page actually shown. The more button fetches the full channel list into a
 * bottom dialog, and each entry opens the lawyer list with the channel's title and id and the
 * caller's phone as userId.
 */
package com.garrenex.law.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.law.R;
import com.garrenex.law.adapter.HomeBannerPagerAdapter;
import com.garrenex.law.adapter.LawMainAdapter;
import com.garrenex.law.adapter.LawyersMainAdapter;
import com.garrenex.law.entity.BannersBean;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.utils.BottomDialog1;
import com.garrenex.law.utils.DialogListItem1;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.OnItemClickListener11;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.law.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 智慧法务
 */
public class LawMainActivity extends BaseActivity {
    /**
     * Bound to R.id.back. onClick handles clicks on this id by finishing the activity.
     */
    @BindView(R.id.back)
    ImageView ivBack;
    /**
     * Grid of service channels, four per row. lawMainAdapter fills it once the channel request
     * returns status 200.
     */
    @BindView(R.id.rv_view1)
    RecyclerView mRv1;
    /**
     * Grid of recommended lawyers, two per row, fed by lawyersMainAdapter from the lawyer-list
     * request.
     */
    @BindView(R.id.rv_view2)
    RecyclerView mRv2;

    /**
     * Both adapters are created at the top of init, before either request is sent, so a response
     * callback never finds them null.
     */
    LawMainAdapter lawMainAdapter;
    LawyersMainAdapter lawyersMainAdapter;

    /**
     * Banner pager. User swipes move it, and so does the timer task, which advances it every five
     * seconds.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Holds one dot ImageView per real banner. loadBanner adds them in banner order, so child i is
     * the dot for banner i.
     */
    @BindView(R.id.layout_dot)
    LinearLayout mLayoutDot;

    /**
     * A new dialog is built and stored here on each successful category fetch from the more
     * button.
     */
    private BottomDialog1 mBottomDialog;
    /**
     * Rebuilt on each category fetch with one wrapper item per channel. Every wrapper's body
     * points at the shared list below.
     */
    private List<DialogListItem1> mList = new ArrayList<>();

    /**
     * The flat list of channel copies handed to the bottom dialog. It is cleared before each
     * rebuild, so repeated taps on the more button do not stack entries.
     */
    private ArrayList<DialogListItem1.BodyBean.ChannelListBean> list = new ArrayList<>();
    /**
     * Current pager index. onPageSelected writes it on the main thread and the timer task advances
     * it on the Timer thread. It starts at 0, matching the first dot that loadBanner lights.
     */
    private int mBannerPosition = 0;
    /**
     * Cap on the positions the timer steps through. It counts 0 to 98 and then sends the pager
     * back to the real pages instead of going on to 99.
     */
    private final int FAKE_BANNER_SIZE = 100;
    /**
     * Number of real banner images, 3 as built in loadBanner. onPageSelected uses it to map any
     * pager index onto a dot, so it must be non-zero before the first page change.
     */
    private int mBannerSize;
    /**
     * A java.util.Timer cannot take new tasks once cancelled, so startTimer creates a new one on
     * every start.
     */
    private Timer mTimer;
    /**
     * A TimerTask can be scheduled only once, so it is recreated together with the Timer.
     */
    private TimerTask mTimerTask;

    /**
     * Order matters here. Views are bound first because init and loadBanner use them, and the
     * phone extra is copied before init so callbacks and click handlers find it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field. Any use of those fields before this line would see null.
        ButterKnife.bind(this);
        // The host (LawyerMainActivity) hands the user's phone on as "mPhoneNumber"; this screen reads "phone".
        if (getIntent().hasExtra("mPhoneNumber")) getIntent().putExtra("phone", getIntent().getStringExtra("mPhoneNumber"));
        // Registers the page listener before loadBanner attaches the adapter, so even the first
        // page changes update the dots.
        init();
        // Builds the banner from three local drawables and starts rotation. No network call is
        // involved.
        loadBanner();
    }

    @Override
    protected int getLayoutResId() {
        // Layout resource for the legal-services home screen.
        return R.layout.activity_law_main;
    }


    /**
     * Sets up banner touch and page-change handling, sends the channel and lawyer-list requests,
     * then attaches layout managers and adapters to both grids. The adapters receive data only
     * inside the request callbacks.
     */
    private void init() {
        // Adapter for the channel grid; it receives the phone as its third setData argument.
        lawMainAdapter=new LawMainAdapter(this);
        // Adapter for the recommended-lawyer grid, set up the same way.
        lawyersMainAdapter=new LawyersMainAdapter(this);
        // Keeps the dots in step with the pager whether the timer or a finger moved it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Records the page actually shown, so the timer continues from it after a manual
            // swipe, then lights one dot.
            @Override
            public void onPageSelected(int position) {
                // Also runs when the timer calls setCurrentItem, which keeps mBannerPosition equal
                // to the visible page.
                mBannerPosition = position;
                // Maps the pager index onto the real banners. With 3 images, page 7 gives 7 % 3 =
                // 1, the second dot.
                int dotPosition = position % mBannerSize;
                // Every dot is reset on each change, so only the dot at dotPosition shows ic_pic_3
                // and all others show ic_pic_4.
                for (int j = 0; j < dotImageList.size(); j++) {
                    if (j == dotPosition) {
                        // Lit image for the dot of the page now shown.
                        dotImageList.get(j).setImageResource(R.drawable.ic_pic_3);
                    } else {
                        // Unlit image for every other dot.
                        dotImageList.get(j).setImageResource(R.drawable.ic_pic_4);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pauses rotation while a finger is down or moving and restarts it on release, so the
        // timer does not move the pager under a manual swipe.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // stopTimer does nothing once both references are null, so the stream of
                        // MOVE events after a DOWN costs nothing extra.
                        stopTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Each release builds a fresh Timer whose first tick comes 5 s later. It
                        // counts from mBannerPosition as onPageSelected last set it.
                        startTimer();
                        break;
                    // ACTION_CANCEL and any other action fall through here and leave the timer as
                    // it is.
                    default:
                        break;
                }
                // Returns false so the event is not consumed and the ViewPager still performs its
                // own swipe handling.
                return false;
            }
        });
        // Request body for the channel grid. The more button sends the same SERVICE_TYPE value
        // again.
        Map<String, String> map = new HashMap<>();
        map.put("SERVICE_TYPE", "FWLB_004");// 服务分类id
        // Only status 200 updates the grid. Other statuses are dropped without a message; onError
        // handles failed requests.
        HttpUtil.post(LawMainActivity.this, ServerAddress.HOME_PAGE_CHANNELLIST1, map , new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                // The status is read from the parsed body, so a reply that arrives but carries
                // another status leaves the grid untouched.
                if (data.getStatus() == 200) {
                    // TextUtils.isEmpty is true for null and for "", so the adapter gets "" rather
                    // than null when no phone was passed.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                        lawMainAdapter.setData(data, "" ,"");
                    }
                    else {
                        // A non-empty phone is handed to the adapter as its third argument.
                        lawMainAdapter.setData(data, "" ,getIntent().getStringExtra("phone"));
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // The base callback runs first, then a toast reports the connection failure.
                // setData is not called, so the grid keeps its current contents.
                super.onError(errorCode);
                Toast.makeText(LawMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

        // 推荐律师列表
        HttpUtil.post(LawMainActivity.this, ServerAddress.LAWYER_HOME_LIST,null , new ResultCallback<NewModuleBean>() {
            // This request sends a null parameter map, unlike the channel request above. Its
            // status check and phone handling follow the same pattern.
            @Override
            public void onDataReceived(NewModuleBean data) {
                // Non-200 statuses are dropped here too, with no toast.
                if (data.getStatus() == 200) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                        // Empty or missing phone becomes "" for the lawyer adapter, as for the
                        // channel adapter.
                        lawyersMainAdapter.setData(data, "" ,"");
                    }
                    else {
                        // The phone is read from the intent again at callback time, after onCreate
                        // has copied it.
                        lawyersMainAdapter.setData(data, "" ,getIntent().getStringExtra("phone"));
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // Same failure message as the channel request, so two toasts may appear if both
                // requests fail.
                Toast.makeText(LawMainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

        // Four columns for service channels. The grids are wired right after the requests are
        // sent, without waiting for any reply.
        mRv1.setLayoutManager(new GridLayoutManager(this, 4));
        mRv1.setAdapter(lawMainAdapter);
        // With nested scrolling disabled, the grid takes no part in nested scrolling, which leaves
        // scrolling to the layout around it.
        mRv1.setNestedScrollingEnabled(false);
        // Two columns for recommended lawyers.
        mRv2.setLayoutManager(new GridLayoutManager(this,2));
        mRv2.setAdapter(lawyersMainAdapter);
        // Same nested-scrolling setting as the channel grid.
        mRv2.setNestedScrollingEnabled(false);
        // Redraws both grids with whatever data the adapters hold at this point. Later data
        // arrives through setData in the callbacks.
        lawMainAdapter.notifyDataSetChanged();
        lawyersMainAdapter.notifyDataSetChanged();
    }
    /**
     * Handles the four bound ids: close the screen, open messages, fetch categories into a bottom
     * dialog, or open the full recommended-lawyer list.
     */
    @OnClick({R.id.back,R.id.tv_msg,R.id.btn_more1,R.id.btn_more2})
    void onClick(View view){
        // Ids are compared in turn; a click from any other view matches no branch and does
        // nothing.
        if (view.getId()==R.id.back){
            this.finish();
        }
        else if (view.getId()==R.id.tv_msg){
            // Opens the message screen without passing the phone extra.
            Intent intent=new Intent(this,LawMessageActivity.class);
            this.startActivity(intent);
        }
        else if (view.getId()==R.id.btn_more1){
            // The progress dialog is dismissed on every outcome below: after the bottom dialog is
            // shown, on a non-200 status, and in onError.
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            map.put("SERVICE_TYPE", "FWLB_004");// 服务分类id
            // Fetches the complete channel list for the same SERVICE_TYPE as the home grid, parsed
            // as DialogListItem1 rather than NewModuleBean.
            HttpUtil.post(LawMainActivity.this, ServerAddress.SERVICE_PAGE_CHANNELLIST1, map , new ResultCallback<DialogListItem1>() {
                @Override
                public void onDataReceived(DialogListItem1 data) {
                    // Only status 200 builds the dialog; any other status just closes the spinner.
                    if(data.getStatus()==200){

                        // Both lists are emptied first, so a second tap rebuilds them instead of
                        // appending to the previous fetch.
                        mList.clear();
                        list.clear();
                        // The size is read from the response on each pass. An empty channel list
                        // leaves list empty, and the dialog is still built and shown.
                        for(int i=0;i<data.getBody().getChannelList().size();i++){

                            // Copies ten fields of each channel into a new bean instead of reusing
                            // the response object.
                            DialogListItem1.BodyBean.ChannelListBean channelListBean = new DialogListItem1.BodyBean.ChannelListBean();
                            channelListBean.setId(data.getBody().getChannelList().get(i).getId());
                            channelListBean.setLink_type(data.getBody().getChannelList().get(i).getLink_type());
                            channelListBean.setName(data.getBody().getChannelList().get(i).getName());
                            channelListBean.setSort(data.getBody().getChannelList().get(i).getSort());
                            channelListBean.setIcon(data.getBody().getChannelList().get(i).getIcon());
                            channelListBean.setLink_url(data.getBody().getChannelList().get(i).getLink_url());
                            channelListBean.setRemark(data.getBody().getChannelList().get(i).getRemark());
                            channelListBean.setCode(data.getBody().getChannelList().get(i).getCode());
                            channelListBean.setRequired_login(data.getBody().getChannelList().get(i).getRequired_login());
                            channelListBean.setNeed_right(data.getBody().getChannelList().get(i).getNeed_right());
                            // Each pass wraps the shared list in a new body and item. Every
                            // wrapper refers to the same list, so after the loop each entry of
                            // mList sees all channels: with three channels, mList ends with three
                            // wrappers whose lists each hold three beans.
                            DialogListItem1.BodyBean type5 = new DialogListItem1.BodyBean();
                            // Appended in response order, which is the order the dialog receives
                            // through addItems.
                            list.add(channelListBean);
                            type5.setChannelList(list);
                            DialogListItem1 dialogListItem = new DialogListItem1();
                            dialogListItem.setBody(type5);
                            mList.add(dialogListItem);
                        }
                        // Builds the dialog titled 请选择分类 from the copied list. Its click listener
                        // maps the chosen channel's code to the lawyer list screen.
                        mBottomDialog = new BottomDialog1(LawMainActivity.this, 1,0).title("请选择分类").addItems(list).itemClick1(new OnItemClickListener11() {
                            @Override
                            public void click(DialogListItem1.BodyBean.ChannelListBean position) {
                                // Codes ZHSF_001 to ZHSF_038 all open LawyersListActivity with the
                                // same three extras: the channel name as title, the caller's phone
                                // or "" as userId, and the channel id as id. Any other code
                                // matches no case and the tap does nothing.
                                switch (position.getCode()){

                                    // ZHSF_038 is listed first, but its handling is the same as
                                    // every other code's.
                                    case "ZHSF_038":
                                        Intent intent0 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent0.putExtra("title",position.getName());
                                        // Same empty-or-null test as the grid callbacks, so the
                                        // lawyer list always gets a non-null userId.
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent0.putExtra("userId","");
                                        }
                                        else {
                                            intent0.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        // The channel id tells the lawyer list which category to
                                        // show; the btn_more2 path omits it.
                                        intent0.putExtra("id", position.getId());
                                        // The bottom dialog is not dismissed here; whether it
                                        // closes on tap depends on BottomDialog1.
                                        startActivity(intent0);
                                        break;
                                    case "ZHSF_001":
                                        Intent intent1 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent1.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent1.putExtra("userId","");
                                        }
                                        else {
                                            intent1.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent1.putExtra("id", position.getId());
                                        startActivity(intent1);
                                        break;
                                    // This case puts userId before title. Extras are keyed, so the
                                    // order of the putExtra calls does not change the Intent.
                                    case "ZHSF_002":
                                        Intent intent2 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent2.putExtra("userId","");
                                        }
                                        else {
                                            intent2.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent2.putExtra("title",position.getName());
                                        intent2.putExtra("id", position.getId());
                                        startActivity(intent2);
                                        break;
                                    // From here on, each case differs only in its code string and
                                    // the name of its local Intent variable.
                                    case "ZHSF_003":
                                        Intent intent3 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent3.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent3.putExtra("userId","");
                                        }
                                        else {
                                            intent3.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent3.putExtra("id", position.getId());
                                        startActivity(intent3);
                                        break;
                                    case "ZHSF_004":
                                        Intent intent4 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent4.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent4.putExtra("userId","");
                                        }
                                        else {
                                            intent4.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent4.putExtra("id", position.getId());
                                        startActivity(intent4);
                                        break;
                                    case "ZHSF_005":
                                        Intent intent5 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent5.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent5.putExtra("userId","");
                                        }
                                        else {
                                            intent5.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent5.putExtra("id", position.getId());
                                        startActivity(intent5);
                                        break;
                                    case "ZHSF_006":
                                        Intent intent6 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent6.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent6.putExtra("userId","");
                                        }
                                        else {
                                            intent6.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent6.putExtra("id", position.getId());
                                        startActivity(intent6);
                                        break;
                                    case "ZHSF_007":
                                        Intent intent7 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent7.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent7.putExtra("userId","");
                                        }
                                        else {
                                            intent7.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent7.putExtra("id", position.getId());
                                        startActivity(intent7);
                                        break;
                                    case "ZHSF_008":
                                        Intent intent8 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent8.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent8.putExtra("userId","");
                                        }
                                        else {
                                            intent8.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent8.putExtra("id", position.getId());
                                        startActivity(intent8);
                                        break;
                                    case "ZHSF_009":
                                        Intent intent9 = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intent9.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intent9.putExtra("userId","");
                                        }
                                        else {
                                            intent9.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intent9.putExtra("id", position.getId());
                                        startActivity(intent9);
                                        break;
                                    // Cases ZHSF_010 to ZHSF_037 use letter-suffixed variable
                                    // names; the extras are still title, userId and id.
                                    case "ZHSF_010":
                                        Intent intenta = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intenta.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intenta.putExtra("userId","");
                                        }
                                        else {
                                            intenta.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intenta.putExtra("id", position.getId());
                                        startActivity(intenta);
                                        break;
                                    case "ZHSF_011":
                                        Intent intentb = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentb.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentb.putExtra("userId","");
                                        }
                                        else {
                                            intentb.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentb.putExtra("id", position.getId());
                                        startActivity(intentb);
                                        break;
                                    case "ZHSF_012":
                                        Intent intentc = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentc.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentc.putExtra("userId","");
                                        }
                                        else {
                                            intentc.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentc.putExtra("id", position.getId());
                                        startActivity(intentc);
                                        break;
                                    case "ZHSF_013":
                                        Intent intentd = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentd.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentd.putExtra("userId","");
                                        }
                                        else {
                                            intentd.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentd.putExtra("id", position.getId());
                                        startActivity(intentd);
                                        break;
                                    case "ZHSF_014":
                                        Intent intente = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intente.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intente.putExtra("userId","");
                                        }
                                        else {
                                            intente.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intente.putExtra("id", position.getId());
                                        startActivity(intente);
                                        break;
                                    case "ZHSF_015":
                                        Intent intentf = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentf.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentf.putExtra("userId","");
                                        }
                                        else {
                                            intentf.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentf.putExtra("id", position.getId());
                                        startActivity(intentf);
                                        break;
                                    case "ZHSF_016":
                                        Intent intentg = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentg.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentg.putExtra("userId","");
                                        }
                                        else {
                                            intentg.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentg.putExtra("id", position.getId());
                                        startActivity(intentg);
                                        break;
                                    case "ZHSF_017":
                                        Intent intenth = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intenth.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intenth.putExtra("userId","");
                                        }
                                        else {
                                            intenth.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intenth.putExtra("id", position.getId());
                                        startActivity(intenth);
                                        break;
                                    case "ZHSF_018":
                                        Intent intenti = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intenti.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intenti.putExtra("userId","");
                                        }
                                        else {
                                            intenti.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intenti.putExtra("id", position.getId());
                                        startActivity(intenti);
                                        break;
                                    case "ZHSF_019":
                                        Intent intentj = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentj.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentj.putExtra("userId","");
                                        }
                                        else {
                                            intentj.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentj.putExtra("id", position.getId());
                                        startActivity(intentj);
                                        break;
                                    case "ZHSF_020":
                                        Intent intentk = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentk.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentk.putExtra("userId","");
                                        }
                                        else {
                                            intentk.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentk.putExtra("id", position.getId());
                                        startActivity(intentk);
                                        break;
                                    case "ZHSF_021":
                                        Intent intentl = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentl.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentl.putExtra("userId","");
                                        }
                                        else {
                                            intentl.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentl.putExtra("id", position.getId());
                                        startActivity(intentl);
                                        break;
                                    case "ZHSF_022":
                                        Intent intentm = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentm.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentm.putExtra("userId","");
                                        }
                                        else {
                                            intentm.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentm.putExtra("id", position.getId());
                                        startActivity(intentm);
                                        break;
                                    case "ZHSF_023":
                                        Intent intentn = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentn.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentn.putExtra("userId","");
                                        }
                                        else {
                                            intentn.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentn.putExtra("id", position.getId());
                                        startActivity(intentn);
                                        break;
                                    case "ZHSF_024":
                                        Intent intento = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intento.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intento.putExtra("userId","");
                                        }
                                        else {
                                            intento.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intento.putExtra("id", position.getId());
                                        startActivity(intento);
                                        break;
                                    case "ZHSF_025":
                                        Intent intentp = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentp.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentp.putExtra("userId","");
                                        }
                                        else {
                                            intentp.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentp.putExtra("id", position.getId());
                                        startActivity(intentp);
                                        break;
                                    case "ZHSF_026":
                                        Intent intentq = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentq.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentq.putExtra("userId","");
                                        }
                                        else {
                                            intentq.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentq.putExtra("id", position.getId());
                                        startActivity(intentq);
                                        break;
                                    case "ZHSF_027":
                                        Intent intentr = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentr.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentr.putExtra("userId","");
                                        }
                                        else {
                                            intentr.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentr.putExtra("id", position.getId());
                                        startActivity(intentr);
                                        break;
                                    case "ZHSF_028":
                                        Intent intents = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intents.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intents.putExtra("userId","");
                                        }
                                        else {
                                            intents.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intents.putExtra("id", position.getId());
                                        startActivity(intents);
                                        break;
                                    case "ZHSF_029":
                                        Intent intentt = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentt.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentt.putExtra("userId","");
                                        }
                                        else {
                                            intentt.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentt.putExtra("id", position.getId());
                                        startActivity(intentt);
                                        break;
                                    case "ZHSF_030":
                                        Intent intentu = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentu.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentu.putExtra("userId","");
                                        }
                                        else {
                                            intentu.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentu.putExtra("id", position.getId());
                                        startActivity(intentu);
                                        break;
                                    case "ZHSF_031":
                                        Intent intentv = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentv.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentv.putExtra("userId","");
                                        }
                                        else {
                                            intentv.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentv.putExtra("id", position.getId());
                                        startActivity(intentv);
                                        break;
                                    case "ZHSF_032":
                                        Intent intentw = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentw.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentw.putExtra("userId","");
                                        }
                                        else {
                                            intentw.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentw.putExtra("id", position.getId());
                                        startActivity(intentw);
                                        break;
                                    case "ZHSF_033":
                                        Intent intentx = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentx.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentx.putExtra("userId","");
                                        }
                                        else {
                                            intentx.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentx.putExtra("id", position.getId());
                                        startActivity(intentx);
                                        break;
                                    case "ZHSF_034":
                                        Intent intenty = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intenty.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intenty.putExtra("userId","");
                                        }
                                        else {
                                            intenty.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intenty.putExtra("id", position.getId());
                                        startActivity(intenty);
                                        break;
                                    case "ZHSF_035":
                                        Intent intentz = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentz.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentz.putExtra("userId","");
                                        }
                                        else {
                                            intentz.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentz.putExtra("id", position.getId());
                                        startActivity(intentz);
                                        break;
                                    case "ZHSF_036":
                                        Intent intentaa = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentaa.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentaa.putExtra("userId","");
                                        }
                                        else {
                                            intentaa.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentaa.putExtra("id", position.getId());
                                        startActivity(intentaa);
                                        break;
                                    case "ZHSF_037":
                                        Intent intentbb = new Intent(LawMainActivity.this, LawyersListActivity.class);
                                        intentbb.putExtra("title",position.getName());
                                        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                                            intentbb.putExtra("userId","");
                                        }
                                        else {
                                            intentbb.putExtra("userId",getIntent().getStringExtra("phone"));
                                        }
                                        intentbb.putExtra("id", position.getId());
                                        startActivity(intentbb);
                                        // Last case. The switch has no default, which is why
                                        // unlisted codes are silently ignored.
                                        break;

                                }

                            }
                        });
                        // The bottom dialog is shown first, then the progress dialog is dismissed.
                        mBottomDialog.show();
                        dissmissProgressDialog();
                    } else {
                        // Non-200 status: the spinner closes and nothing else happens; the user
                        // gets no message.
                        dissmissProgressDialog();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // The base error handling runs first.
                    super.onError(errorCode);
                    dissmissProgressDialog();
                    // Transport failure. mList and list are not cleared here, so they keep the
                    // contents of the last successful fetch.
                    Toast.makeText(LawMainActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
                }
            });

        }
        else if (view.getId()== R.id.btn_more2){
            // Opens the lawyer list titled 推荐律师 with a userId extra but no id extra, unlike the
            // category entries, which always pass the channel id.
            Intent intent=new Intent(this,LawyersListActivity.class);
            intent.putExtra("title","推荐律师");
            if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                intent.putExtra("userId","");
            }
            else {
                intent.putExtra("userId",getIntent().getStringExtra("phone"));
            }
            // Starts on the spot with no network request.
            this.startActivity(intent);
        }

    }
    /**
     * Dot views in banner order. onPageSelected indexes this list with position % mBannerSize, so
     * its size must equal mBannerSize. The field initialiser runs at construction, before
     * onCreate, so the list exists when loadBanner fills it.
     */
    private List<ImageView> dotImageList = new ArrayList<>();

    /**
     * Builds three banners from local drawables and one dot per banner with the first lit, then
     * attaches the pager adapter and starts rotation. mBannerSize is set before setAdapter because
     * page callbacks take it as a modulus.
     */
    private void loadBanner() {
        List<BannersBean.BodyBean.BannerListBean> banners = new ArrayList<>();
        // Banner beans are built in code here, not parsed from a server reply.
        BannersBean.BodyBean.BannerListBean banner=new BannersBean.BodyBean.BannerListBean();
        // The picture field holds the drawable's resource id as decimal text, not a URL; the
        // adapter receives these strings as they are.
        banner.setPicture(String.valueOf(R.drawable.lvshi01));
        banners.add(banner);
        BannersBean.BodyBean.BannerListBean banner2=new BannersBean.BodyBean.BannerListBean();
        banner2.setPicture(String.valueOf(R.drawable.lvshi02));
        banners.add(banner2);
        BannersBean.BodyBean.BannerListBean banner3=new BannersBean.BodyBean.BannerListBean();
        banner3.setPicture(String.valueOf(R.drawable.lvshi03));
        banners.add(banner3);
        // Equals 3 here. It sets both the dot count and the modulus used in onPageSelected.
        mBannerSize = banners.size();
        // 创建点点
        ImageView imageView;
        LinearLayout.LayoutParams params;
        // One dot per real banner, added in the same order as the banners.
        for (int i = 0; i < mBannerSize; i++) {
            imageView = new ImageView(this);
            // Size and margins are raw pixels: each dot is 80 by 60 px with 10 px on each side, so
            // three dots take 3 × (80 + 20) = 300 px of width.
            params = new LinearLayout.LayoutParams(80, 60);
            params.leftMargin=10;
            params.rightMargin=10;
            imageView.setLayoutParams(params);
            // Kept in dotImageList so onPageSelected can restyle it later by index.
            dotImageList.add(imageView);
            // The first dot starts lit to match the initial mBannerPosition of 0.
            if (i == 0) {
                imageView.setImageResource(R.drawable.ic_pic_3);
            } else {
                imageView.setImageResource(R.drawable.ic_pic_4);
            }
            // Added to the dot row in loop order, so the views on screen follow the same order as
            // dotImageList.
            mLayoutDot.addView(imageView);
        }
        //加载图画
        HomeBannerPagerAdapter adapter = new HomeBannerPagerAdapter(this, banners, mViewPager, mBannerSize, FAKE_BANNER_SIZE);
        // Gets the adapter built just above, which was given the pager, the real count 3 and the
        // cap 100. It is attached only after mBannerSize is set.
        mViewPager.setAdapter(adapter);
        // The first automatic move happens 5 s after this call.
        startTimer();
    }
    /**
     * 开启banner轮播任务
     */
    private void startTimer() {
        // A new TimerTask on every call, since a TimerTask cannot be scheduled a second time.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. 97 becomes 98, and 98 becomes 99, which
                // the branch below treats as the last slot.
                mBannerPosition = (mBannerPosition + 1) % FAKE_BANNER_SIZE;
                // ViewPager may only be changed on the main thread, so the move is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At the last slot the pager jumps without animation to page mBannerSize -
                        // 1. With 3 banners, page 98 (dot 98 % 3 = 2) is followed by page 2 (dot 2
                        // again); onPageSelected then sets the position to 2, so the next tick
                        // shows page 3 (dot 0).
                        if (mBannerPosition == FAKE_BANNER_SIZE - 1) {
                            mViewPager.setCurrentItem(mBannerSize - 1, false);
                        } else {
                            // Otherwise the pager moves one page with ViewPager's default
                            // animation.
                            mViewPager.setCurrentItem(mBannerPosition);
                        }
                    }
                });
            }
        };
        // 开启计时器，banner无限轮播
        mTimer = new Timer();
        // Fixed-delay schedule: first run after 5000 ms, then 5000 ms after each run.
        mTimer.schedule(mTimerTask, 5000L, 5000L);
    }

    /**
     * 停止banner轮播任务
     */
    private void stopTimer() {
        // 停止轮播任务
        if (mTimer != null) {
            // Cancelling ends the Timer's thread and discards its scheduled tasks. The reference
            // is then cleared so startTimer builds a new Timer.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            // Also marks the task itself cancelled. With both references null, further calls
            // return at once.
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    /**
     * Stops the timer before the base teardown, so the Timer thread ends and no further page moves
     * are posted to the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        // The base class teardown runs only after the timer is stopped.
        super.onDestroy();
    }
}
