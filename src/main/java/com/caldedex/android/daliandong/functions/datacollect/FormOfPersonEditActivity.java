/*
 * Shows one resident record in a long form, lets the user change it, and sends it back to the
 * server. onCreate binds the views. initView then reads the role and any CommunityForm passed in
 * the intent, builds every picker and installs the cascading address listeners. initData turns the
 * record's stored codes into display labels. The address pickers run from neighbourhood to
 * building, unit and room: each level is fetched over HTTP and clears the ids below it. save
 * checks the required fields, turns labels back into codes, keeps or replaces the address ids, and
 * posts the record as JSON; after success the screen closes.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.caldedex.android.daliandong.network.vo.AddressResponse;
import com.caldedex.android.daliandong.network.vo.BaseResponse;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.caldedex.android.daliandong.utils.EducationMap;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UiHelper;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.utils.VerificationUtil;
import com.caldedex.android.daliandong.widget.CustomInsetsLinearLayout;
import com.caldedex.android.daliandong.widget.FixedScrollView;
import com.google.gson.Gson;
import com.raltaro.zhps.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements FixedScrollView.OnScrollListener so mFsv can pass its vertical offset to onScroll;
 * initView also calls onScroll after every global layout pass.
 */
public class FormOfPersonEditActivity extends TileBaseActivity implements FixedScrollView.OnScrollListener {

    @BindView(R.id.root)
    CustomInsetsLinearLayout mRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_rel)
    EditText mEtRel;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_old_name)
    EditText mEtOldName;
    @BindView(R.id.tv_xb)
    TextView mTvXb;
    @BindView(R.id.ll_scrz)
    LinearLayout mLLScrz;
    @BindView(R.id.tv_scrz)
    TextView mTvScrz;
    /**
     * Row that holds the date in mTvSwsj. It is visible only while mTvScrz reads '已故', and save
     * stores that date only in that case.
     */
    @BindView(R.id.ll_swsj)
    LinearLayout mLLSwsj;
    @BindView(R.id.tv_swsj)
    TextView mTvSwsj;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_mz)
    TextView mTvMz;
    @BindView(R.id.tv_whcd)
    TextView mTvWhcd;
    @BindView(R.id.tv_zzmm)
    TextView mTvZzmm;
    @BindView(R.id.et_jg)
    EditText mEtJg;
    @BindView(R.id.et_hjd)
    EditText mEtHjd;
    @BindView(R.id.et_moblie)
    EditText mEtMoblie;
    @BindView(R.id.tv_hyzk)
    TextView mTvHyzk;
    @BindView(R.id.tv_hysj)
    TextView mTvHysj;
    @BindView(R.id.et_shzh)
    EditText mEtShzh;
    @BindView(R.id.et_gzdw)
    EditText mEtGzdw;
    @BindView(R.id.tv_sfdz)
    TextView mTvSfdz;
    @BindView(R.id.tv_sfcj)
    TextView mTvSfcj;
    @BindView(R.id.tv_sfdbh)
    TextView mTvSfdbh;
    @BindView(R.id.tv_sfgh)
    TextView mTvSfgh;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_result1)
    EditText mEtResult1;
    @BindView(R.id.tv_sfqc)
    TextView mTvSfqc;
    @BindView(R.id.et_result2)
    EditText mEtResult2;
    @BindView(R.id.tv_sfzx)
    TextView mTvSfzx;
    @BindView(R.id.et_result3)
    EditText mEtResult3;
    @BindView(R.id.tv_bxwx)
    TextView mTvBxwx;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.tv_bxsx)
    TextView mTvBxsx;
    /**
     * This row and the ll_zhsfzh and ll_zhdh rows below are always shown or hidden together,
     * following whether mTvCzfw reads '是'. save still copies their text into the record whether
     * they are visible or not.
     */
    @BindView(R.id.ll_zhxm)
    LinearLayout mLLZhxm;
    @BindView(R.id.et_zhxm)
    EditText mEtZhxm;
    @BindView(R.id.ll_zhsfzh)
    LinearLayout mLLZhsfzh;
    @BindView(R.id.et_zhsfzh)
    EditText mEtZhsfzh;
    @BindView(R.id.ll_zhdh)
    LinearLayout mLLZhdh;
    @BindView(R.id.et_zhdh)
    EditText mEtZhdh;
    @BindView(R.id.ll_floor)
    LinearLayout mLLFloor;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.et_cyqk)
    EditText mEtCyqk;
    @BindView(R.id.et_jjly)
    EditText mEtJjly;
    @BindView(R.id.et_ylbx)
    EditText mEtYlbx;
    @BindView(R.id.et_zjxy)
    EditText mEtZjxy;
    @BindView(R.id.tv_xmsfry)
    TextView mTvXmsfry;
    @BindView(R.id.tv_sqjzry)
    TextView mTvSqjzry;
    @BindView(R.id.tv_jszahz)
    TextView mTvJszahz;
    @BindView(R.id.tv_xdry)
    TextView mTvXdry;
    @BindView(R.id.tv_azbwry)
    TextView mTvAzbwry;
    @BindView(R.id.tv_zdgzdx)
    TextView mTvZdgzdx;
    /**
     * The ll_ldrk row and the ll_czfw row below appear only when the role is 'other'. For every
     * other role initView hides them.
     */
    @BindView(R.id.ll_ldrk)
    LinearLayout mLLLdrk;
    @BindView(R.id.tv_ldrk)
    TextView mTvLdrk;
    @BindView(R.id.ll_czfw)
    LinearLayout mLLCzfw;
    @BindView(R.id.tv_czfw)
    TextView mTvCzfw;
    @BindView(R.id.et_bz)
    EditText mEtBz;
    @BindView(R.id.tv_hklx)
    TextView mTvHklx;
    /**
     * The neighbourhood, building, unit and room rows are hidden for the 'other' role, whose
     * address ids arrive as intent extras instead of being picked here.
     */
    @BindView(R.id.ll_neighborhoods)
    LinearLayout mLLNeighborboods;
    @BindView(R.id.tv_neighborhoods)
    TextView mTvNeighborhoods;
    @BindView(R.id.tv_floor)
    TextView mTvFloor;
    @BindView(R.id.ll_unit)
    LinearLayout mLLUnit;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.ll_room)
    LinearLayout mLLRoom;
    @BindView(R.id.tv_room_num)
    TextView mTvRoomNum;
    @BindView(R.id.et_room)
    TextView mEtRoom;
    /**
     * Scroll container for the whole form. Its offset reaches onScroll both from real scrolling
     * and from the global-layout callback set up in initView.
     */
    @BindView(R.id.fsv)
    FixedScrollView mFsv;

    /**
     * Date pickers for the birthday, the marriage date and the date in mTvSwsj. Each formats its
     * pick with mDateFormat and writes it into its own TextView.
     */
    private TimePickerView mTpvBirthday;
    private TimePickerView mTpvMarrys;
    private TimePickerView mTpvSwsj;

    //性别
    private OptionsPickerView mOpvXb;
    private List<String> mXbList;
    //民族
    private List<String> mMzList;
    private OptionsPickerView mOpvMz;
    //文化程度
    private String whcdCode = "";
    private OptionsPickerView mOpvWhcd;
    //政治面貌
    private List<String> mZzmmList;
    /**
     * whcdCode, zzmmCode and hyzkCode hold the stored codes behind the education, political-status
     * and marital-status labels, not the labels themselves. A picker or initData sets them, and
     * save sends them unchanged, so a field nobody touched sends ''.
     */
    private String zzmmCode = "";
    private OptionsPickerView mOpvZzmm;
    //户口类型
    private List<String> mHklxList;
    private OptionsPickerView mOpvHklx;
    //婚姻状况
    private List<String> mHyzkList;
    private OptionsPickerView mOpvHyzk;
    private String hyzkCode = "";
    //是否独子
    private List<String> mSfdzList;
    private OptionsPickerView mOpvSfdz;
    //是否残疾
    private List<String> mSfcjList;
    private OptionsPickerView mOpvSfcj;
    //是否低保户
    private List<String> mSfdbhList;
    private OptionsPickerView mOpvSfdbh;
    //是否挂户
    private List<String> mSfghList;
    private OptionsPickerView mOpvSfgh;
    //是否迁出
    private List<String> mSfqcList;
    private OptionsPickerView mOpvSfqc;
    //是否注销
    private List<String> mSfzxList;
    private OptionsPickerView mOpvSfzx;
    //是否有五种保险
    private List<String> mBxwxList;
    private OptionsPickerView mOpvBxwx;
    //是否有三金
    private List<String> mBxsxList;
    private OptionsPickerView mOpvBxsx;

    //是否刑满释放人员
    private List<String> mXmsfryList;
    private OptionsPickerView mOpXmsfry;
    //是否社区矫正人员
    private List<String> mSqjzryList;
    private OptionsPickerView mOpSqjzry;
    //是否精神障碍人员
    private List<String> mJszahzList;
    private OptionsPickerView mOpJszahz;
    //是否吸毒人员
    private List<String> mXdryList;
    private OptionsPickerView mOpXdry;
    //是否艾滋病危险人员
    private List<String> mAzbwryList;
    private OptionsPickerView mOpAzbw;
    //是否重点关注对象
    private List<String> mZdgzdxList;
    private OptionsPickerView mOpZdgzdx;
    //是否流动人口
    private List<String> mLdrkList;
    private OptionsPickerView mOpLdrk;
    //是否出租房屋
    private List<String> mCzfwList;
    private OptionsPickerView mOpCzfw;
    //生存状态
    private List<String> mScrzList;
    private OptionsPickerView mOpScrz;

    private OptionsPickerView mOpNeighborhoods;
    private OptionsPickerView mOpFloor;
    private OptionsPickerView mOpUnit;
    private OptionsPickerView mOpRoom;
    private OptionsPickerView mOpvHysj;
    private OptionsPickerView mOpvSfdh;
    private OptionsPickerView mOpvSfwb;
    private List<String> mRoomList;
    /**
     * Set to true only when save has to create a new CommunityForm. After a successful save it
     * decides whether the 'add' event is posted.
     */
    private boolean isAdded;
    /**
     * Shared yyyy-MM-dd format used by all three date pickers; for example, 5 March 1980 is
     * written as '1980-03-05'.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //获取传过来的数据
    private CommunityForm mPerosnInfo;

    /**
     * Ids chosen in the address cascade for neighbourhood, building, unit and room. An empty value
     * means nothing was picked at that level in this session. For the 'other' role initView fills
     * them from the intent extras, and save falls back to the record's own ids when they are
     * empty.
     */
    private String neiid = "";
    private String buildId = "";
    private String unidId = "";
    private String roomId = "";
    private String neiText = "";
    private String buildText = "";
    private String unidText = "";
    private String roomText = "";
    /**
     * Role string read from the intent. 'other' switches the form to preset address ids and extra
     * rows. The values '1', '2', '3' and 'other' decide whether the save button shows, and save's
     * broadcast also checks for 'other'. initView calls equals on it, so the intent must carry
     * this extra.
     */
    private String roleId = "";

    /**
     * The order matters. Binding must come before initView and initData because both touch bound
     * views. initData must follow initView because it reads mPerosnInfo, which initView takes from
     * the intent, and it overwrites defaults initView set, such as the '生存' status and today's
     * date in mTvSwsj.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();

        initData();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_form_of_person_search;
    }

    /**
     * Reads the intent, sets row visibility by role, builds every option and date picker once,
     * installs the cascading address listeners, and finally decides whether the save button shows.
     * The pickers are built here, before any tap, because onClick calls show() on the fields
     * directly and needs them to exist.
     */
    private void initView() {
        // Read first because both the visibility switch below and the broadcast branch in save
        // depend on it.
        roleId = getIntent().getStringExtra("roleId");

        // Null when the screen opens for a new person. In that case initData fills nothing and
        // save creates a fresh record when the user saves.
        mPerosnInfo = (CommunityForm) getIntent().getSerializableExtra("personInfo");

        //生存状态给默认值
        mTvScrz.setText("生存");
        // The status was set to '生存' just above, so this check always takes the first branch and
        // hides the date row. initData can switch it to '已故' later for an existing record.
        if (mTvScrz.getText().equals("生存")){
            mLLSwsj.setVisibility(View.GONE);
        }else if(mTvScrz.getText().equals("已故")){
            mLLSwsj.setVisibility(View.VISIBLE);
        }

        // For 'other', the address comes in as four ids (neiId, buildingId, unitId, roomNo) and
        // the address rows are hidden, while the ll_ldrk and ll_czfw rows appear. Any other role
        // sees the address rows and loses those two rows along with the three landlord rows.
        if (roleId.equals("other")){
            neiid=getIntent().getStringExtra("neiId");
            buildId=getIntent().getStringExtra("buildingId");
            unidId=getIntent().getStringExtra("unitId");
            roomId=getIntent().getStringExtra("roomNo");
            mLLNeighborboods.setVisibility(View.GONE);
            mLLFloor.setVisibility(View.GONE);
            mLLUnit.setVisibility(View.GONE);
            mLLRoom.setVisibility(View.GONE);

            mLLLdrk.setVisibility(View.VISIBLE);
            mLLCzfw.setVisibility(View.VISIBLE);

        }else {
            mLLNeighborboods.setVisibility(View.VISIBLE);
            mLLFloor.setVisibility(View.VISIBLE);
            mLLUnit.setVisibility(View.VISIBLE);
            mLLRoom.setVisibility(View.VISIBLE);
            mLLLdrk.setVisibility(View.GONE);
            mLLCzfw.setVisibility(View.GONE);
            mLLZhsfzh.setVisibility(View.GONE);
            mLLZhxm.setVisibility(View.GONE);
            mLLZhdh.setVisibility(View.GONE);

        }


        // selectedDate is the current moment; every date picker opens on it.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so (1900, 0, 1) is 1 January 1900, the earliest date any
        // picker allows.
        startDate.set(1900, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Sets the year, month and day to today's values and keeps the current time. It marks the
        // latest selectable date, so no picker offers a future day.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        // Registers this activity for scroll offsets from mFsv.
        mFsv.setOnScrollListener(this);

        // Calls onScroll with the current offset after each layout pass of the root. onScroll
        // therefore also runs when rows are shown or hidden without any scrolling.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(mFsv.getScrollY());
            }
        });

        // Sex labels come from the sexes string array, and the callback copies the label at the
        // chosen index. save converts only '男' to '0' and '女' to '1', so those labels must appear
        // in the array exactly.
        mXbList = Arrays.asList(getResources().getStringArray(R.array.sexes));
        // Every option picker in this method uses the same setup: one column, first entry
        // preselected, black buttons and size-20 text. options1 is the index of the chosen row in
        // the list passed to setPicker.
        mOpvXb = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvXb.setText(mXbList.get(options1));
            }
        })
                .setTitleText("性别")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvXb.setPicker(mXbList);

        // Ethnicity is kept as plain label text; save sends the label itself, not a code.
        mMzList = Arrays.asList(getResources().getStringArray(R.array.ethnics));
        mOpvMz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvMz.setText(mMzList.get(options1));
            }
        })
                .setTitleText("民族")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvMz.setPicker(mMzList);

        // The boolean array turns on the year, month and day columns and turns off hour, minute
        // and second, with matching empty labels. setRangDate limits choices to the 1900 to today
        // range built above.
        mTpvBirthday = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvBirthday.setText(mDateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff).setDecorView(null)
                .build();

        // Same columns, range and format as the birthday picker. The result goes to mTvHysj, which
        // save sends as written.
        mTpvMarrys = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvHysj.setText(mDateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff).setDecorView(null)
                .build();

        // mTvSwsj starts at today's date, so choosing '已故' without opening the date picker saves
        // today's date.
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
        mTvSwsj.setText(sDateFormat.format(new Date()));

        // Third date picker with the same range. Its result replaces the default date in mTvSwsj.
        mTpvSwsj = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvSwsj.setText(mDateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff).setDecorView(null)
                .build();

        //文化程度
        final List<String> mWhcdList = new ArrayList<>();
        // Labels and codes are appended in the same pass over one entry set, so index i in
        // mWhcdList always matches code i in mWhcoCodeList. Both lists are final so the picker
        // callback can capture them.
        final List<String> mWhcoCodeList = new ArrayList<>();
        mWhcdList.clear( );
        mWhcoCodeList.clear();
        // The iterator is raw, so each key and value is turned into a string with toString before
        // it is stored.
        Iterator iter = EducationMap.getInstance().getData().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            mWhcdList.add(entry.getValue().toString());
            mWhcoCodeList.add(entry.getKey().toString());

        }
        mOpvWhcd = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvWhcd.setText(mWhcdList.get(options1));
                Log.i("keset",mWhcoCodeList.get(options1));
                // Only the code is kept for saving; the label in mTvWhcd is for display.
                whcdCode=mWhcoCodeList.get(options1);
            }
        })
                .setTitleText("文化程度")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvWhcd.setPicker(mWhcdList);


        //政治面貌
        final List<String> mZzmmList = new ArrayList<>();
        // The local mZzmmList shadows the field of the same name, and the callback below reads
        // this local. The codes are filled in parallel with the labels, the same way as for
        // education.
        final List<String> mZzmmCodeList = new ArrayList<>();
        mZzmmList.clear( );
        mZzmmCodeList.clear();
        iter = EducationMap.getInstance().getDataZz().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            mZzmmList.add(entry.getValue().toString());
            mZzmmCodeList.add(entry.getKey().toString());

        }
        mOpvZzmm = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvZzmm.setText(mZzmmList.get(options1));
                // As with education, save sends the code, not the label.
                zzmmCode=mZzmmCodeList.get(options1);
            }
        })
                .setTitleText("政治面貌")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvZzmm.setPicker(mZzmmList);

        //户口类型
        mHklxList = Arrays.asList(getResources().getStringArray(R.array.households));
        // Household type labels. save recognises only '农业户口', sent as '0', and '非农业户口', sent as
        // '1'; any other array entry leaves the record's old value in place.
        mOpvHklx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvHklx.setText(mHklxList.get(options1));
            }
        })
                .setTitleText("户口类型")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvHklx.setPicker(mHklxList);

        //婚姻状况
        final List<String> mHyzkList = new ArrayList<>();
        // Marital status works like education: the local lists shadow the field, and labels and
        // codes share indices because they come from one pass over getDataHy.
        final List<String> mHyzkCodeList = new ArrayList<>();
        mHyzkList.clear();
        mHyzkCodeList.clear();
        iter = EducationMap.getInstance().getDataHy().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            mHyzkList.add(entry.getValue().toString());
            mHyzkCodeList.add(entry.getKey().toString());

        }
        mOpvHyzk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvHyzk.setText(mHyzkList.get(options1));
                // hyzkCode holds the stored code that save sends.
                hyzkCode=mHyzkCodeList.get(options1);
            }
        })
                .setTitleText("婚姻状况")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvHyzk.setPicker(mHyzkList);

        //是否独子
        mSfdzList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        // This and every later yes/no picker use the yesornos array. save maps '是' to 'Y' and '否'
        // to 'N', so other labels would not change the stored value.
        mOpvSfdz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfdz.setText(mSfdzList.get(options1));
            }
        })
                .setTitleText("是否独子")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfdz.setPicker(mSfdzList);

        //生存状态
        mScrzList = Arrays.asList(getResources().getStringArray(R.array.dol));
        // Status picker built from the dol array. Besides the label, it controls whether the date
        // row is visible.
        mOpScrz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvScrz.setText(mScrzList.get(options1));
                // '生存' hides the date row and '已故' shows it. Any other label leaves the row as it
                // was, and save then stores neither 'N' nor 'Y', keeping the record's previous
                // status.
                if (mTvScrz.getText().equals("生存")){
                    mLLSwsj.setVisibility(View.GONE);
                }else if(mTvScrz.getText().equals("已故")){
                    mLLSwsj.setVisibility(View.VISIBLE);
                }
            }
        })
                .setTitleText("是否生存")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpScrz.setPicker(mScrzList);

        //是否残疾
        mSfcjList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvSfcj = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfcj.setText(mSfcjList.get(options1));
            }
        })
                .setTitleText("是否残疾")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfcj.setPicker(mSfcjList);

        //是否低保户
        mSfdbhList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvSfdbh = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfdbh.setText(mSfdbhList.get(options1));
            }
        })
                .setTitleText("是否低保户")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfdbh.setPicker(mSfdbhList);

        //是否挂户
        mSfghList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvSfgh = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfgh.setText(mSfghList.get(options1));
            }
        })
                .setTitleText("是否挂户")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfgh.setPicker(mSfghList);

        //是否迁出
        mSfqcList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvSfqc = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfqc.setText(mSfqcList.get(options1));
            }
        })
                .setTitleText("是否迁出")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfqc.setPicker(mSfqcList);

        //是否注销
        mSfzxList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvSfzx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSfzx.setText(mSfzxList.get(options1));
            }
        })
                .setTitleText("是否注销")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvSfzx.setPicker(mSfzxList);

        //是否有五种保险
        mBxwxList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvBxwx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvBxwx.setText(mBxwxList.get(options1));
            }
        })
                .setTitleText("是否有五险")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvBxwx.setPicker(mBxwxList);

        //是否有三金
        mBxsxList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpvBxsx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvBxsx.setText(mBxsxList.get(options1));
            }
        })
                .setTitleText("是否有三险")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpvBxsx.setPicker(mBxsxList);

        //是否刑满释放人员
        mXmsfryList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpXmsfry = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvXmsfry.setText(mXmsfryList.get(options1));
            }
        })
                .setTitleText("是否刑满释放")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpXmsfry.setPicker(mXmsfryList);

        //是否社区矫正人员
        mSqjzryList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpSqjzry = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSqjzry.setText(mSqjzryList.get(options1));
            }
        })
                .setTitleText("是否社区矫正人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpSqjzry.setPicker(mSqjzryList);

        //是否精神障碍人员
        mJszahzList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpJszahz = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvJszahz.setText(mJszahzList.get(options1));
            }
        })
                .setTitleText("是否精神障碍人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpJszahz.setPicker(mJszahzList);

        //是否吸毒人员
        mXdryList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpXdry = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvXdry.setText(mXdryList.get(options1));
            }
        })
                .setTitleText("是否吸毒人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpXdry.setPicker(mXdryList);

        //是否艾滋病危险人员
        mAzbwryList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpAzbw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvAzbwry.setText(mAzbwryList.get(options1));
            }
        })
                .setTitleText("是否艾滋病危险人员")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpAzbw.setPicker(mAzbwryList);

        //是否重点关注对象
        mZdgzdxList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpZdgzdx = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvZdgzdx.setText(mZdgzdxList.get(options1));
            }
        })
                .setTitleText("是否重点关注对象")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpZdgzdx.setPicker(mZdgzdxList);

        //是否流动人口
        mLdrkList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        mOpLdrk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvLdrk.setText(mLdrkList.get(options1));
            }
        })
                .setTitleText("是否流动人口")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpLdrk.setPicker(mLdrkList);

        //是否出租房屋
        mCzfwList = Arrays.asList(getResources().getStringArray(R.array.yesornos));
        // Choosing '是' shows the three landlord rows. When a record was passed in, it also refills
        // them from that record, which replaces any text typed there with the stored non-empty
        // values. Any other choice hides the rows. The four branches cover every mix of record
        // present or absent and label, so the rows are always set one way or the other.
        mOpCzfw = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvCzfw.setText(mCzfwList.get(options1));
                if (mPerosnInfo != null && mTvCzfw.getText().equals("是")){
                    mLLZhdh.setVisibility(View.VISIBLE);
                    mLLZhxm.setVisibility(View.VISIBLE);
                    mLLZhsfzh.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mPerosnInfo.getZhxm())) {
                        mEtZhxm.setText(mPerosnInfo.getZhxm());
                    }
                    if (!TextUtils.isEmpty(mPerosnInfo.getZhsfzh())) {
                        mEtZhsfzh.setText(mPerosnInfo.getZhsfzh());
                    }
                    if (!TextUtils.isEmpty(mPerosnInfo.getZhdh())) {
                        mEtZhdh.setText(mPerosnInfo.getZhdh());
                    }
                }else if (mPerosnInfo == null && mTvCzfw.getText().equals("是")){
                    mLLZhdh.setVisibility(View.VISIBLE);
                    mLLZhxm.setVisibility(View.VISIBLE);
                    mLLZhsfzh.setVisibility(View.VISIBLE);
                }else if (mPerosnInfo != null && !mTvCzfw.getText().equals("是")){
                    mLLZhdh.setVisibility(View.GONE);
                    mLLZhxm.setVisibility(View.GONE);
                    mLLZhsfzh.setVisibility(View.GONE);
                }else if (mPerosnInfo == null && !mTvCzfw.getText().equals("是")){
                    mLLZhdh.setVisibility(View.GONE);
                    mLLZhxm.setVisibility(View.GONE);
                    mLLZhsfzh.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("是否出租房屋")
                .setContentTextSize(20)
                .setSelectOptions(0)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .isCenterLabel(false)
                .build();
        mOpCzfw.setPicker(mCzfwList);


        // Each tap fetches the neighbourhood list for the current user, found through UserCenter,
        // and builds a new picker from the reply. Nothing is cached, so the list always reflects
        // the latest response.
        mTvNeighborhoods.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("userId", UserCenter.get().getUserInfo().getId());
                // The reply arrives in onDataReceived. The picker is built only there, because the
                // names and ids exist only after the response.
                HttpUtils.post(this, "http://server.example:8888//csHouseholdController.do?getNeiList", map, new ResultCallback<AddressResponse>() {
                    @Override
                    public void onDataReceived(AddressResponse response) {
                        if (response.isFlag()){
                            final List<String> mNeighborhoodsList = new ArrayList<String>();
                            final List<String> mNeighborhoodsListId = new ArrayList<String>();
                            mNeighborhoodsList.clear();
                            // Names and ids are appended in parallel, so picker index i maps to
                            // the id at index i.
                            for (int i = 0; i<response.getData().size();i++){
                                mNeighborhoodsList.add(response.getData().get(i).getNeiName());
                                mNeighborhoodsListId.add(response.getData().get(i).getId());
                            }

                             mOpNeighborhoods = new OptionsPickerView.Builder(FormOfPersonEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    mTvNeighborhoods.setText(mNeighborhoodsList.get(options1));
                                    // Choosing a neighbourhood clears the building, unit and room
                                    // ids and labels, since they belonged to the earlier choice.
                                    // The cleared labels also make save store '' for those levels
                                    // instead of falling back to the record's old ids.
                                    neiid = mNeighborhoodsListId.get(options1);
                                    buildId = "";
                                    unidId = "";
                                    roomId = "";
                                    //修改小区重置下面的选择内容
                                    mTvFloor.setText("");
                                    mTvFloor.setHint("请选择楼号");
                                    mTvUnit.setText("");
                                    mTvUnit.setHint("请选择单元号");
                                    mTvRoomNum.setText("");
                                    mTvRoomNum.setHint("请选择室号");
                                }
                            })
                                    .setTitleText("请选择小区")
                                    .setContentTextSize(20)
                                    .setSelectOptions(0)
                                    .setCancelColor(0xff000000)
                                    .setSubmitColor(0xff000000)
                                    .isCenterLabel(false)
                                    .build();
                            mOpNeighborhoods.setPicker(mNeighborhoodsList);

                            // An empty list shows '数据为空' instead of opening an empty picker.
                            if(mNeighborhoodsList.size()>0){
                                mOpNeighborhoods.show(mTvNeighborhoods);
                            }else {
                                SnackBarUtils.showSnackBar(mTvNeighborhoods, "数据为空");
                            }

                        }else {
                            // When the flag is false, the server's own message is shown.
                            SnackBarUtils.showSnackBar(mTvNeighborhoods, response.getMsg());
                        }

                    }
                });

            }
        });

        // Refuses to load buildings until a neighbourhood label is showing. That label can come
        // from a pick or from initData's lookup for an existing record.
        mTvFloor.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mTvNeighborhoods.getText())){
                    SnackBarUtils.showSnackBar(mTvFloor, "请先选择小区");
                }else {
                    Map<String,String> map = new HashMap<>();
                    // Uses the neighbourhood picked in this session, or else the record's stored
                    // neiId. For example, in an edit where only the label was loaded, the stored
                    // id is sent.
                    if(!TextUtils.isEmpty(neiid)){
                        map.put("neiId", neiid);
                    }else{
                        map.put("neiId", mPerosnInfo.getNeiId());
                    }

                    HttpUtils.post(this, "http://server.example:8888//csHouseholdController.do?getFloorList", map, new ResultCallback<AddressResponse>() {
                        @Override
                        public void onDataReceived(AddressResponse response) {
                            if (response.isFlag()){
                                final List<String> mFloorList = new ArrayList<String>();
                                final List<String> mFloorListId = new ArrayList<String>();
                                mFloorList.clear();
                                for (int i = 0; i<response.getData().size();i++){
                                    mFloorList.add(response.getData().get(i).getBuildingName());
                                    mFloorListId.add(response.getData().get(i).getId());
                                }

                                mOpFloor = new OptionsPickerView.Builder(FormOfPersonEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        mTvFloor.setText(mFloorList.get(options1));
                                        // Choosing a building clears the unit and room ids and
                                        // labels, for the same reason the neighbourhood choice
                                        // clears the levels below it.
                                        buildId = mFloorListId.get(options1);
                                        unidId = "";
                                        roomId = "";
                                        //修改楼号重置单元与室号为空与提示
                                        mTvUnit.setText("");
                                        mTvUnit.setHint("请选择单元号");
                                        mTvRoomNum.setText("");
                                        mTvRoomNum.setHint("请选择室号");

                                    }
                                })
                                        .setTitleText("请选择楼号")
                                        .setContentTextSize(20)
                                        .setSelectOptions(0)
                                        .setCancelColor(0xff000000)
                                        .setSubmitColor(0xff000000)
                                        .isCenterLabel(false)
                                        .build();
                                mOpFloor.setPicker(mFloorList);

                                if(mFloorList.size()>0){
                                    mOpFloor.show(mTvFloor);
                                }else {
                                    SnackBarUtils.showSnackBar(mTvFloor, "数据为空");
                                }

                            }else {
                                SnackBarUtils.showSnackBar(mTvFloor, response.getMsg());
                            }

                        }
                    });

                }

            }
        });

        // Same pattern one level down: a building label is required, and units are fetched by
        // building id.
        mTvUnit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mTvFloor.getText())){
                    SnackBarUtils.showSnackBar(mTvUnit, "请先选择楼号");
                }else {
                    Map<String,String> map = new HashMap<>();
                    // Sends the building picked in this session as lhId, falling back to the
                    // record's floorNo when none was picked.
                    if(!TextUtils.isEmpty(buildId)){
                        map.put("lhId", buildId);
                    }else{
                        map.put("lhId", mPerosnInfo.getFloorNo());
                    }

                    HttpUtils.post(this, "http://server.example:8888//generalInf.do?getDyList", map, new ResultCallback<AddressResponse>() {
                        @Override
                        public void onDataReceived(AddressResponse response) {
                            if (response.isFlag()){
                                final List<String> mUnitList = new ArrayList<String>();
                                final List<String> mUnitListId = new ArrayList<String>();
                                mUnitList.clear();
                                for (int i = 0; i<response.getData().size();i++){
                                    mUnitList.add(response.getData().get(i).getUnitName());
                                    mUnitListId.add(response.getData().get(i).getId());
                                }

                                mOpUnit = new OptionsPickerView.Builder(FormOfPersonEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        mTvUnit.setText(mUnitList.get(options1));
                                        // Choosing a unit clears only the room id and label.
                                        unidId = mUnitListId.get(options1);
                                        roomId = "";
                                        //修改单元重置room为空与提示
                                        mTvRoomNum.setText("");
                                        mTvRoomNum.setHint("请选择室号");
                                    }
                                })
                                        .setTitleText("请选择单元号")
                                        .setContentTextSize(20)
                                        .setSelectOptions(0)
                                        .setCancelColor(0xff000000)
                                        .setSubmitColor(0xff000000)
                                        .isCenterLabel(false)
                                        .build();
                                mOpUnit.setPicker(mUnitList);

                                if(mUnitList.size()>0){
                                    mOpUnit.show(mTvUnit);
                                }else {
                                    SnackBarUtils.showSnackBar(mTvUnit, "数据为空");
                                }

                            }else {
                                SnackBarUtils.showSnackBar(mTvUnit, response.getMsg());
                            }

                        }
                    });

                }

            }
        });

        // Last level of the cascade: a unit label is required, and rooms are listed by household
        // number.
        mTvRoomNum.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mTvUnit.getText())){
                    SnackBarUtils.showSnackBar(mTvUnit, "请先选择单元号");
                }else {

                    Map<String,String> map = new HashMap<>();
                    // Sends the unit picked in this session as dyId, or the record's unitNo when
                    // none was picked.
                    if(!TextUtils.isEmpty(unidId)){
                        map.put("dyId", unidId);
                    }else{
                        map.put("dyId", mPerosnInfo.getUnitNo());
                    }

                    HttpUtils.post(this, "http://server.example:8888//generalInf.do?getFjList", map, new ResultCallback<AddressResponse>() {
                        @Override
                        public void onDataReceived(AddressResponse response) {
                            if (response.isFlag()){
                                final List<String> mRoomList = new ArrayList<String>();
                                final List<String> mRoomListId = new ArrayList<String>();
                                mRoomList.clear();
                                for (int i = 0; i<response.getData().size();i++){
                                    mRoomList.add(response.getData().get(i).getHouseholdNo());
                                    mRoomListId.add(response.getData().get(i).getId());
                                }

                                mOpRoom = new OptionsPickerView.Builder(FormOfPersonEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        mTvRoomNum.setText(mRoomList.get(options1));
                                        // The room is the last level, so nothing below it needs
                                        // clearing.
                                        roomId = mRoomListId.get(options1);
                                    }
                                })
                                        .setTitleText("请选择室号")
                                        .setContentTextSize(20)
                                        .setSelectOptions(0)
                                        .setCancelColor(0xff000000)
                                        .setSubmitColor(0xff000000)
                                        .isCenterLabel(false)
                                        .build();
                                mOpRoom.setPicker(mRoomList);

                                if(mRoomList.size()>0){
                                    mOpRoom.show(mTvUnit);
                                }else {
                                    SnackBarUtils.showSnackBar(mTvUnit, "数据为空");
                                }

                            }else {
                                SnackBarUtils.showSnackBar(mTvUnit, response.getMsg());
                            }

                        }
                    });

                }

            }
        });

        // The save button shows for '3' and 'other' and is hidden for '1' and '2'. Any other role
        // keeps the visibility set in the layout.
        if (getIntent().getStringExtra("roleId").equals("3")){
            mIvSave.setVisibility(View.VISIBLE);
        }else if(getIntent().getStringExtra("roleId").equals("1") ||getIntent().getStringExtra("roleId").equals("2") ){
            mIvSave.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("roleId").equals("other")){
            mIvSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One ButterKnife handler serves every tappable row. It opens the picker tied to the row, runs
     * save, or finishes the screen. All pickers are built in initView during onCreate, so they
     * exist by the time any tap arrives.
     */
    @OnClick({R.id.iv_back, R.id.ll_sex, R.id.ll_birth, R.id.ll_mz, R.id.ll_whcd, R.id.ll_zzmm, R.id.ll_hyzk, R.id.ll_hysj, R.id.ll_sfdz, R.id.ll_sfcj, R.id.ll_sfqc, R.id.ll_sfzx, R.id.ll_bxwx, R.id.ll_bxsx, R.id.ll_hklx, R.id.ll_sfdbh, R.id.ll_sfgh, R.id.iv_save, R.id.ll_xmsfry, R.id.ll_sqjzry, R.id.ll_jszahz, R.id.ll_xdry, R.id.ll_azbwry, R.id.ll_zdgzdx, R.id.ll_swsj, R.id.ll_scrz, R.id.tv_ldrk, R.id.tv_czfw,R.id.ll_neighborhoods, R.id.ll_floor,R.id.ll_unit, R.id.tv_select})
    void onClick(View view) {
        // Closes the soft keyboard before a picker opens or save reads the fields.
        UiHelper.hideInputMethod(mRoot);

        switch (view.getId()) {
            case R.id.iv_back://点击返回
                // Leaves the screen without calling save.
                finish();
                break;
            case R.id.ll_sex://性别
                mOpvXb.show();
                break;

            case R.id.ll_mz://民族
                mOpvMz.show();
                break;
            case R.id.ll_birth://出生日期
                mTpvBirthday.show();
                break;
            case R.id.ll_whcd://文化程度
                mOpvWhcd.show();
                break;
            case R.id.ll_zzmm://政治面貌
                mOpvZzmm.show();
                break;
            case R.id.ll_hyzk://婚姻状况
                mOpvHyzk.show();
                break;
            case R.id.ll_hysj://婚姻时间
                mTpvMarrys.show();
                break;
            case R.id.ll_sfdz://是否独子
                mOpvSfdz.show();
                break;
            case R.id.ll_sfcj://是否残疾
                mOpvSfcj.show();
                break;
            case R.id.ll_sfqc://是否迁出
                mOpvSfqc.show();
                break;
            case R.id.ll_sfzx://是否注销
                mOpvSfzx.show();
                break;
            case R.id.ll_bxwx://是否有五险
                mOpvBxwx.show();
                break;
            case R.id.ll_bxsx://是否有三险
                mOpvBxsx.show();
                break;
            case R.id.ll_hklx://户口类型
                mOpvHklx.show();
                break;
            case R.id.ll_sfdbh://是否低保户
                mOpvSfdbh.show();
                break;
            case R.id.ll_sfgh://是否挂户
                mOpvSfgh.show();
                break;
            case R.id.iv_save://保存
                save();
                break;
            case R.id.ll_xmsfry:
                mOpXmsfry.show();
                break;
            case R.id.ll_sqjzry:
                mOpSqjzry.show();
                break;
            case R.id.ll_jszahz:
                mOpJszahz.show();
                break;
            case R.id.ll_xdry:
                mOpXdry.show();
                break;
            case R.id.ll_azbwry:
                mOpAzbw.show();
                break;
            case R.id.ll_zdgzdx:
                mOpZdgzdx.show();
                break;
            case R.id.ll_swsj:
                mTpvSwsj.show();
                break;
            case R.id.ll_scrz:
                mOpScrz.show();
                break;
            // The ldrk and czfw pickers are wired to their text views, unlike most others, which
            // are wired to the surrounding row.
            case R.id.tv_ldrk:
                mOpLdrk.show();
                break;
            case R.id.tv_czfw:
                mOpCzfw.show();
                break;
            // Taps on these rows and on tv_select do nothing here. The address pickers open from
            // the listeners that initView sets on mTvNeighborhoods, mTvFloor, mTvUnit and
            // mTvRoomNum.
            case R.id.ll_neighborhoods:

                break;
            case R.id.ll_floor:

                break;
            case R.id.ll_unit:

                break;
            case R.id.tv_select:

                break;
            default:
                break;
        }
    }

    /**
     * Copies the passed record into the form. Free-text fields are set only when non-empty. Coded
     * fields become labels: '0'/'1' for sex and household type, 'Y'/'N' for '是'/'否', and
     * education, political status and marital status through EducationMap. A code matching no
     * branch leaves the field as it was. Up to four address lookups then turn stored ids into
     * names. Without a record, only the landlord-row block at the end runs.
     */
    private void initData() {

        //将数据显示给用户，判断是否为空
        if (mPerosnInfo != null) {
            //与户主关系
            if (!TextUtils.isEmpty(mPerosnInfo.getRelType())) {
                mEtRel.setText(mPerosnInfo.getRelType());
            }
            //姓名
            if (!TextUtils.isEmpty(mPerosnInfo.getName())) {
                mEtName.setText(mPerosnInfo.getName());
            }
            //曾用名
            if (!TextUtils.isEmpty(mPerosnInfo.getUsedName())) {
                mEtOldName.setText(mPerosnInfo.getUsedName());
            }
            //性别
            if (TextUtils.isEmpty(mPerosnInfo.getSex())) {
                // An empty code clears the text and shows a hint; because sex is required, save
                // will refuse to proceed until one is picked.
                mTvXb.setText("");
                mTvXb.setHint("请选择性别");
            } else if (mPerosnInfo.getSex().equals("0")) {
                mTvXb.setText("男");
            } else if (mPerosnInfo.getSex().equals("1")) {
                mTvXb.setText("女");
            }
            // Any non-empty status other than 'N' counts as '已故'. For example, 'Y' shows '已故' and
            // the date row, while '' or null shows '生存' and hides it.
            if(!TextUtils.isEmpty(mPerosnInfo.getScrz()) && !mPerosnInfo.getScrz().equals("N")){
                mTvScrz.setText("已故");
                mLLSwsj.setVisibility(View.VISIBLE);
            }else {
                mTvScrz.setText("生存");
                mLLSwsj.setVisibility(View.GONE);
            }

            // Records without a stored date get today's date, matching the default initView set.
            if (!TextUtils.isEmpty(mPerosnInfo.getSwsj())) {
                mTvSwsj.setText(mPerosnInfo.getSwsj());
            }else { //设置系统时间为死亡时间（默认系统时间）
                SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
                mTvSwsj.setText(sDateFormat.format(new Date()));
            }

            if (!TextUtils.isEmpty(mPerosnInfo.getBirthday())) {
                mTvBirthday.setText(mPerosnInfo.getBirthday());
            }
            //文化程度

            if (!TextUtils.isEmpty(mPerosnInfo.getEduBackground())) {
                // The label is looked up by the stored code. Java string concatenation turns a
                // code missing from the map into the text 'null'. whcdCode still keeps the
                // original code, so save sends it back unchanged.
                mTvWhcd.setText(""+EducationMap.getInstance().getData().get(mPerosnInfo.getEduBackground()));
                whcdCode = mPerosnInfo.getEduBackground();
            }
            Log.i("mapValue",""+EducationMap.getInstance().getData().get(mPerosnInfo.getEduBackground()));
            //民族
            if (!TextUtils.isEmpty(mPerosnInfo.getNationality())) {
                // Nationality is stored and shown as the same text, with no code mapping.
                mTvMz.setText(mPerosnInfo.getNationality());
            }
            //政治面貌
            if (!TextUtils.isEmpty(mPerosnInfo.getPolStatus())) {
                // Political status is shown as the label mapped from the stored code; zzmmCode
                // keeps the code for save.
                mTvZzmm.setText(""+EducationMap.getInstance().getDataZz().get(mPerosnInfo.getPolStatus()));
                zzmmCode = mPerosnInfo.getPolStatus();
            }
            //籍贯
            if (!TextUtils.isEmpty(mPerosnInfo.getPlaceOrigin())) {
                mEtJg.setText(mPerosnInfo.getPlaceOrigin());
            }
            //户籍地
            if (!TextUtils.isEmpty(mPerosnInfo.getRegResidence())) {
                mEtHjd.setText(mPerosnInfo.getRegResidence());
            }
            //手机
            if (!TextUtils.isEmpty(mPerosnInfo.getMobileNo())) {
                mEtMoblie.setText(mPerosnInfo.getMobileNo());
            }
            //婚姻状况
            if (TextUtils.isEmpty(mPerosnInfo.getMarStatus())) {
                mTvHyzk.setText("");
                mTvHyzk.setHint("请选择婚姻状况");
            } else {
                // Marital status works the same way: the label comes from getDataHy, and hyzkCode
                // keeps the code for save.
                mTvHyzk.setText(""+EducationMap.getInstance().getDataHy().get(mPerosnInfo.getMarStatus()));
                hyzkCode = mPerosnInfo.getMarStatus();
            }
            //婚姻时间
            if (!TextUtils.isEmpty(mPerosnInfo.getMarDate())) {
                mTvHysj.setText(mPerosnInfo.getMarDate());
            }
            //身份证号
            if (!TextUtils.isEmpty(mPerosnInfo.getIdNo())) {
                mEtShzh.setText(mPerosnInfo.getIdNo());
            }
            //工作单位
            if (!TextUtils.isEmpty(mPerosnInfo.getWorkUnit())) {
                mEtGzdw.setText(mPerosnInfo.getWorkUnit());
            }
            //是否独子
            if (TextUtils.isEmpty(mPerosnInfo.getOnlySon())) {
                // An empty value clears the text and shows a hint, so save stores '' for it. Each
                // yes/no field below repeats this pattern with its own hint.
                mTvSfdz.setText("");
                mTvSfdz.setHint("请选择是否独子");
            } else if (mPerosnInfo.getOnlySon().equals("Y")) {
                mTvSfdz.setText("是");
            } else if (mPerosnInfo.getOnlySon().equals("N")) {
                mTvSfdz.setText("否");
            }
            //是否残疾
            if (TextUtils.isEmpty(mPerosnInfo.getIsDisability())) {
                mTvSfcj.setText("");
                mTvSfcj.setHint("请选择是否残疾");
            } else if (mPerosnInfo.getIsDisability().equals("Y")) {
                mTvSfcj.setText("是");
            } else if (mPerosnInfo.getIsDisability().equals("N")) {
                mTvSfcj.setText("否");
            }
            //是否低保户
            if (TextUtils.isEmpty(mPerosnInfo.getLowInsured())) {
                mTvSfdbh.setText("");
                mTvSfdbh.setHint("请选择是否低保户");
            } else if (mPerosnInfo.getLowInsured().equals("Y")) {
                mTvSfdbh.setText("是");
            } else if (mPerosnInfo.getLowInsured().equals("N")) {
                mTvSfdbh.setText("否");
            }
            //是否挂户
            if (TextUtils.isEmpty(mPerosnInfo.getHangUp())) {
                mTvSfgh.setText("");
                mTvSfgh.setHint("请选择是否挂户");
            } else if (mPerosnInfo.getHangUp().equals("Y")) {
                mTvSfgh.setText("是");
            } else if (mPerosnInfo.getHangUp().equals("N")) {
                mTvSfgh.setText("否");
            }
            //详细住址
            if (!TextUtils.isEmpty(mPerosnInfo.getAddress())) {
                mEtAddress.setText(mPerosnInfo.getAddress());
            }
            //户籍迁入时间
            if (!TextUtils.isEmpty(mPerosnInfo.getWhenCome())) {
                // Move-in date is free text, not a picker; save reads it back exactly as written.
                mEtResult1.setText(mPerosnInfo.getWhenCome());
            }
            //是否迁出
            if (TextUtils.isEmpty(mPerosnInfo.getIsQc())) {
                mTvSfqc.setText("");
                mTvSfqc.setHint("请选择是否迁出");
            } else if (mPerosnInfo.getIsQc().equals("Y")) {
                mTvSfqc.setText("是");
            } else if (mPerosnInfo.getIsQc().equals("N")) {
                mTvSfqc.setText("否");
            }
            //户籍迁出时间
            if (!TextUtils.isEmpty(mPerosnInfo.getWhenGo())) {
                mEtResult2.setText(mPerosnInfo.getWhenGo());
            }
            // 是否注销
            if (TextUtils.isEmpty(mPerosnInfo.getIsZx())) {
                mTvSfzx.setText("");
                mTvSfzx.setHint("请选择是否注销");
            } else if (mPerosnInfo.getIsZx().equals("Y")) {
                mTvSfzx.setText("是");
            } else if (mPerosnInfo.getIsZx().equals("N")) {
                mTvSfzx.setText("否");
            }
            //户籍注销时间
            if (!TextUtils.isEmpty(mPerosnInfo.getWhenCancel())) {
                mEtResult3.setText(mPerosnInfo.getWhenCancel());
            }
            // 是否有五险
            if (TextUtils.isEmpty(mPerosnInfo.getFiveInsurance())) {
                mTvBxwx.setText("");
                mTvBxwx.setHint("请选择是否有五险");
            } else if (mPerosnInfo.getFiveInsurance().equals("Y")) {
                mTvBxwx.setText("是");
            } else if (mPerosnInfo.getFiveInsurance().equals("N")) {
                mTvBxwx.setText("否");
            }
            // 是否有三险
            if (TextUtils.isEmpty(mPerosnInfo.getThreeInsurance())) {
                mTvBxsx.setText("");
                mTvBxsx.setHint("请选择是否有三金");
            } else if (mPerosnInfo.getThreeInsurance().equals("Y")) {
                mTvBxsx.setText("是");
            } else if (mPerosnInfo.getThreeInsurance().equals("N")) {
                mTvBxsx.setText("否");
            }
            //是否重点关注对象
            if (TextUtils.isEmpty(mPerosnInfo.getIfGz())) {
                mTvZdgzdx.setText("");
                mTvZdgzdx.setHint("请选择是否重点关注对象");
            } else if (mPerosnInfo.getIfGz().equals("Y")) {
                mTvZdgzdx.setText("是");
            } else if (mPerosnInfo.getIfGz().equals("N")) {
                mTvZdgzdx.setText("否");
            }
            //是否刑满释放
            if (TextUtils.isEmpty(mPerosnInfo.getIfSf())) {
                mTvXmsfry.setText("");
                mTvXmsfry.setHint("请选择是否刑满释放");
            } else if (mPerosnInfo.getIfSf().equals("Y")) {
                mTvXmsfry.setText("是");
            } else if (mPerosnInfo.getIfSf().equals("N")) {
                mTvXmsfry.setText("否");
            }
            //是否吸毒人员
            if (TextUtils.isEmpty(mPerosnInfo.getIfXd())) {
                mTvXdry.setText("");
                mTvXdry.setHint("请选择是否吸毒");
            } else if (mPerosnInfo.getIfXd().equals("Y")) {
                mTvXdry.setText("是");
            } else if (mPerosnInfo.getIfXd().equals("N")) {
                mTvXdry.setText("否");
            }
            //是否艾滋
            if (TextUtils.isEmpty(mPerosnInfo.getIfAz())) {
                mTvAzbwry.setText("");
                mTvAzbwry.setHint("请选择是否携带艾滋");
            } else if (mPerosnInfo.getIfAz().equals("Y")) {
                mTvAzbwry.setText("是");
            } else if (mPerosnInfo.getIfAz().equals("N")) {
                mTvAzbwry.setText("否");
            }
            // 是否社区矫正
            if (TextUtils.isEmpty(mPerosnInfo.getIfJz())) {
                mTvSqjzry.setText("");
                mTvSqjzry.setHint("请选择是否社区矫正");
            } else if (mPerosnInfo.getIfJz().equals("Y")) {
                mTvSqjzry.setText("是");
            } else if (mPerosnInfo.getIfJz().equals("N")) {
                mTvSqjzry.setText("否");
            }
            //是否精神障碍
            if (TextUtils.isEmpty(mPerosnInfo.getIfZa())) {
                mTvJszahz.setText("");
                mTvJszahz.setHint("请选择是否精神障碍");
            } else if (mPerosnInfo.getIfZa().equals("Y")) {
                mTvJszahz.setText("是");
            } else if (mPerosnInfo.getIfZa().equals("N")) {
                mTvJszahz.setText("否");
            }

            //是否流动人口
            if (TextUtils.isEmpty(mPerosnInfo.getIfLd())) {
                mTvLdrk.setText("");
                mTvLdrk.setHint("请选择是否流动人口");
            } else if (mPerosnInfo.getIfLd().equals("Y")) {
                mTvLdrk.setText("是");
            } else if (mPerosnInfo.getIfLd().equals("N")) {
                mTvLdrk.setText("否");
            }

            //是否出租房屋
            if (TextUtils.isEmpty(mPerosnInfo.getIfCz())) {
                mTvCzfw.setText("");
                mTvCzfw.setHint("请选择是否出租房屋");
            } else if (mPerosnInfo.getIfCz().equals("Y")) {
                mTvCzfw.setText("是");
            } else if (mPerosnInfo.getIfCz().equals("N")) {
                mTvCzfw.setText("否");
            }
            // Decides the landlord rows from the label just set: '是' shows them and fills the
            // stored names and numbers, anything else hides them.
            if((mTvCzfw.getText().toString()).equals("是")){
                mLLZhdh.setVisibility(View.VISIBLE);
                mLLZhxm.setVisibility(View.VISIBLE);
                mLLZhsfzh.setVisibility(View.VISIBLE);
                //注户姓名
                if (!TextUtils.isEmpty(mPerosnInfo.getZhxm())) {
                    mEtZhxm.setText(mPerosnInfo.getZhxm());
                }
                //注户身份证号
                if (!TextUtils.isEmpty(mPerosnInfo.getZhsfzh())) {
                    mEtZhsfzh.setText(mPerosnInfo.getZhsfzh());
                }
                //注户电话
                if (!TextUtils.isEmpty(mPerosnInfo.getZhdh())) {
                    mEtZhdh.setText(mPerosnInfo.getZhdh());
                }
            }else{
                mLLZhdh.setVisibility(View.GONE);
                mLLZhxm.setVisibility(View.GONE);
                mLLZhsfzh.setVisibility(View.GONE);
            }

            //就业情况
            if (!TextUtils.isEmpty(mPerosnInfo.getEmpSituation())) {
                mEtCyqk.setText(mPerosnInfo.getEmpSituation());
            }
            //经济来源
            if (!TextUtils.isEmpty(mPerosnInfo.getEcoSource())) {
                mEtJjly.setText(mPerosnInfo.getEcoSource());
            }
            //医疗保险
            if (!TextUtils.isEmpty(mPerosnInfo.getMedSecurity())) {
                mEtYlbx.setText(mPerosnInfo.getMedSecurity());
            }
            //宗教信仰
            if (!TextUtils.isEmpty(mPerosnInfo.getReligion())) {
                mEtZjxy.setText(mPerosnInfo.getReligion());
            }
            //户口类型
            if (TextUtils.isEmpty(mPerosnInfo.getResType())) {
                mTvHklx.setText("");
                mTvHklx.setHint("请选择户口类型");
            } else if (mPerosnInfo.getResType().equals("0")) {
                // Household type codes '0' and '1' map to the same two labels that save maps back.
                mTvHklx.setText("农业户口");
            } else if (mPerosnInfo.getResType().equals("1")) {
                mTvHklx.setText("非农业户口");
            }

            //备注
            if (!TextUtils.isEmpty(mPerosnInfo.getRemark())) {
                mEtBz.setText(mPerosnInfo.getRemark());
            }

            // Each address level is resolved by its own request. The stored id is compared with
            // every id in the server's list, and the matching name goes into the label. No match
            // leaves the label empty, and if several entries share the id, the last one wins.
            if (!TextUtils.isEmpty(mPerosnInfo.getNeiId())) {

                Map<String,String> map = new HashMap<>();
                map.put("userId", UserCenter.get().getUserInfo().getId());

                HttpUtils.post(this, "http://server.example:8888//csHouseholdController.do?getNeiList", map, new ResultCallback<AddressResponse>() {
                    @Override
                    public void onDataReceived(AddressResponse response) {
                        if (response.isFlag()){
                            for (int i=0;i < response.getData().size(); i++){
                                // Compared with equals on the response id, so a null id in the
                                // response data would fail here.
                                if (response.getData().get(i).getId().equals(mPerosnInfo.getNeiId())){
                                    mTvNeighborhoods.setText(response.getData().get(i).getNeiName());
                                }
                            }
                        }else {
                            SnackBarUtils.showSnackBar(mTvNeighborhoods, response.getMsg());
                        }

                    }
                });
            }

            // Needs both ids: the neighbourhood id keys the request, and the stored floorNo picks
            // the name out of the reply.
            if (!TextUtils.isEmpty(mPerosnInfo.getNeiId())&&!TextUtils.isEmpty(mPerosnInfo.getFloorNo())) {
                Map<String,String> map = new HashMap<>();
                map.put("neiId", mPerosnInfo.getNeiId());
                HttpUtils.post(this, "http://server.example:8888//csHouseholdController.do?getFloorList", map, new ResultCallback<AddressResponse>() {
                    @Override
                    public void onDataReceived(AddressResponse response) {
                        if (response.isFlag()){
                            for (int i=0;i < response.getData().size(); i++){
                                if (response.getData().get(i).getId().equals(mPerosnInfo.getFloorNo())){
                                    mTvFloor.setText(response.getData().get(i).getBuildingName());
                                }
                            }
                        }else {
                            // Failures for every address level show their message anchored to the
                            // neighbourhood label.
                            SnackBarUtils.showSnackBar(mTvNeighborhoods, response.getMsg());
                        }

                    }
                });
            }
            // Building id keys the unit request, and the stored unitNo picks the unit name.
            if (!TextUtils.isEmpty(mPerosnInfo.getFloorNo())&&!TextUtils.isEmpty(mPerosnInfo.getUnitNo())) {
                Map<String,String> map = new HashMap<>();
                map.put("lhId", mPerosnInfo.getFloorNo());
                HttpUtils.post(this, "http://server.example:8888//generalInf.do?getDyList", map, new ResultCallback<AddressResponse>() {
                    @Override
                    public void onDataReceived(AddressResponse response) {
                        if (response.isFlag()){
                            for (int i=0;i < response.getData().size(); i++){
                                if (response.getData().get(i).getId().equals(mPerosnInfo.getUnitNo())){
                                    mTvUnit.setText(response.getData().get(i).getUnitName());
                                }
                            }
                        }else {
                            SnackBarUtils.showSnackBar(mTvNeighborhoods, response.getMsg());
                        }

                    }
                });
            }
            // Unit id keys the room request, and the stored roomNo picks the household number
            // shown in mTvRoomNum.
            if (!TextUtils.isEmpty(mPerosnInfo.getUnitNo())&&!TextUtils.isEmpty(mPerosnInfo.getRoomNo())) {
                Map<String,String> map = new HashMap<>();
                map.put("dyId", mPerosnInfo.getUnitNo());
                HttpUtils.post(this, "http://server.example:8888//generalInf.do?getFjList", map, new ResultCallback<AddressResponse>() {
                    @Override
                    public void onDataReceived(AddressResponse response) {
                        if (response.isFlag()){
                            for (int i=0;i < response.getData().size(); i++){
                                if (response.getData().get(i).getId().equals(mPerosnInfo.getRoomNo())){
                                    mTvRoomNum.setText(response.getData().get(i).getHouseholdNo());
                                }
                            }
                        }else {
                            SnackBarUtils.showSnackBar(mTvNeighborhoods, response.getMsg());
                        }

                    }
                });
            }



        }

        // Runs for both new and existing records. For a new one, mTvCzfw still holds the layout's
        // text, so the landlord rows follow that text. For an existing one, it repeats the
        // visibility chosen above.
        if (mPerosnInfo != null && (mTvCzfw.getText()).equals("是")){
            mLLZhdh.setVisibility(View.VISIBLE);
            mLLZhxm.setVisibility(View.VISIBLE);
            mLLZhsfzh.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mPerosnInfo.getZhxm())) {
                mEtZhxm.setText(mPerosnInfo.getZhxm());
            }
            if (!TextUtils.isEmpty(mPerosnInfo.getZhsfzh())) {
                mEtZhsfzh.setText(mPerosnInfo.getZhsfzh());
            }
            if (!TextUtils.isEmpty(mPerosnInfo.getZhdh())) {
                mEtZhdh.setText(mPerosnInfo.getZhdh());
            }
        }else if (mPerosnInfo == null && (mTvCzfw.getText()).equals("是")){
            mLLZhdh.setVisibility(View.VISIBLE);
            mLLZhxm.setVisibility(View.VISIBLE);
            mLLZhsfzh.setVisibility(View.VISIBLE);
        }else if (mPerosnInfo != null && !(mTvCzfw.getText()).equals("是")){
            mLLZhdh.setVisibility(View.GONE);
            mLLZhxm.setVisibility(View.GONE);
            mLLZhsfzh.setVisibility(View.GONE);
        }else if (mPerosnInfo == null && !(mTvCzfw.getText()).equals("是")){
            mLLZhdh.setVisibility(View.GONE);
            mLLZhxm.setVisibility(View.GONE);
            mLLZhsfzh.setVisibility(View.GONE);
        }

    }

    //修改功能，点击保存按钮按钮，保存数据

    private void save() {

        // Required fields are checked in this order: name, sex, birthday, ID number, then the ID
        // number format through VerificationUtil. The first failure shows a message and returns
        // before the record is created or changed.
        if (TextUtils.isEmpty(mEtName.getText())) {
            SnackBarUtils.showSnackBar(mRoot, "姓名不能为空");
            return;
        }else if (TextUtils.isEmpty(mTvXb.getText())) {
            SnackBarUtils.showSnackBar(mRoot, "性别不能为空");
            return;
        }else if (TextUtils.isEmpty(mTvBirthday.getText())) {
            SnackBarUtils.showSnackBar(mRoot, "出生日期不能为空");
            return;
        }else if (TextUtils.isEmpty(mEtShzh.getText())) {
            SnackBarUtils.showSnackBar(mRoot, "身份证号不能为空");
            return;
        }else if(!new VerificationUtil.IdcardValidator().isValidateIdcard(mEtShzh.getText().toString())){
            SnackBarUtils.showSnackBar(mRoot, "身份证号码格式错误");
            return;
        }

        // The record is created only here, after validation passes, so a rejected save leaves
        // mPerosnInfo null and isAdded false.
        if (mPerosnInfo == null) {

            mPerosnInfo = new CommunityForm();
            // A new record goes out with an empty id string.
            mPerosnInfo.setId("");
            isAdded = true;
        }
        //与户主关系
        mPerosnInfo.setRelType(""+mEtRel.getText().toString());
        //姓名
        mPerosnInfo.setName(""+mEtName.getText().toString());
        //曾用名
        mPerosnInfo.setUsedName(""+mEtOldName.getText().toString());
        //性别
        if (TextUtils.isEmpty(mTvXb.getText().toString())) {
            mPerosnInfo.setSex("");
        } else if (mTvXb.getText().toString().equals("男")) {
            // Reverse of initData: '男' is stored as '0' and '女' as '1'.
            mPerosnInfo.setSex("0");
        } else if (mTvXb.getText().toString().equals("女")) {
            mPerosnInfo.setSex("1");
        }

        // '生存' stores 'N' and clears the date. '已故' stores 'Y' and the date in mTvSwsj, which is
        // today unless the user picked one.
        if (mTvScrz.getText().equals("生存")){
            mPerosnInfo.setScrz("N");
            mPerosnInfo.setSwsj("");
        } else if (mTvScrz.getText().equals("已故")) {
            mPerosnInfo.setScrz("Y");
            mPerosnInfo.setSwsj(mTvSwsj.getText().toString());
        }

        //出生日期
        mPerosnInfo.setBirthday(""+mTvBirthday.getText().toString());
        //文化程度
        mPerosnInfo.setEduBackground(""+whcdCode);

        //民族
        mPerosnInfo.setNationality(""+mTvMz.getText().toString());
        //政治面貌
        mPerosnInfo.setPolStatus(""+zzmmCode);
        //籍贯
        mPerosnInfo.setPlaceOrigin(""+mEtJg.getText().toString());
        //户籍地
        mPerosnInfo.setRegResidence(""+mEtHjd.getText().toString());
        //手机
        mPerosnInfo.setMobileNo(""+mEtMoblie.getText().toString());
        //婚姻状况
        mPerosnInfo.setMarStatus(""+hyzkCode);
        //婚姻时间
        mPerosnInfo.setMarDate(""+mTvHysj.getText().toString());
        //身份证号
        mPerosnInfo.setIdNo(""+mEtShzh.getText().toString());
        //工作单位
        mPerosnInfo.setWorkUnit(""+mEtGzdw.getText().toString());
        //是否独子
        if (TextUtils.isEmpty(mTvSfdz.getText().toString())) {
            // Each yes/no field is mapped back the same way: empty text to '', '是' to 'Y' and '否'
            // to 'N'. Any other text leaves the record's previous value in place.
            mPerosnInfo.setOnlySon("");
        } else if (mTvSfdz.getText().toString().equals("是")) {
            mPerosnInfo.setOnlySon("Y");
        } else if (mTvSfdz.getText().toString().equals("否")) {
            mPerosnInfo.setOnlySon("N");
        }

        //是否残疾
        if (TextUtils.isEmpty(mTvSfcj.getText().toString())) {
            mPerosnInfo.setIsDisability("");
        } else if (mTvSfcj.getText().toString().equals("是")) {
            mPerosnInfo.setIsDisability("Y");
        } else if (mTvSfcj.getText().toString().equals("否")) {
            mPerosnInfo.setIsDisability("N");
        }

        //是否低保户
        if (TextUtils.isEmpty(mTvSfdbh.getText().toString())) {
            mPerosnInfo.setLowInsured("");
        } else if (mTvSfdbh.getText().toString().equals("是")) {
            mPerosnInfo.setLowInsured("Y");
        } else if (mTvSfdbh.getText().toString().equals("否")) {
            mPerosnInfo.setLowInsured("N");
        }

        //是否挂户
        if (TextUtils.isEmpty(mTvSfgh.getText().toString())) {
            mPerosnInfo.setHangUp("");
        } else if (mTvSfgh.getText().toString().equals("是")) {
            mPerosnInfo.setHangUp("Y");
        } else if (mTvSfgh.getText().toString().equals("否")) {
            mPerosnInfo.setHangUp("N");
        }


        //详细住址
        mPerosnInfo.setAddress(""+mEtAddress.getText().toString());
        //户籍迁入时间
        mPerosnInfo.setWhenCome(""+mEtResult1.getText().toString());
        //是否迁出
        if (TextUtils.isEmpty(mTvSfqc.getText().toString())) {
            mPerosnInfo.setIsQc("");
        } else if (mTvSfqc.getText().toString().equals("是")) {
            mPerosnInfo.setIsQc("Y");
        } else if (mTvSfqc.getText().toString().equals("否")) {
            mPerosnInfo.setIsQc("N");
        }
        //户籍迁出时间
        mPerosnInfo.setWhenGo(""+mEtResult2.getText().toString());
        //是否注销
        if (TextUtils.isEmpty(mTvSfzx.getText().toString())) {
            mPerosnInfo.setIsZx("");
        } else if (mTvSfzx.getText().toString().equals("是")) {
            mPerosnInfo.setIsZx("Y");
        } else if (mTvSfzx.getText().toString().equals("否")) {
            mPerosnInfo.setIsZx("N");
        }
        //户籍注销时间
        mPerosnInfo.setWhenCancel(""+mEtResult3.getText().toString());
        // 是否有五险
        if (TextUtils.isEmpty(mTvBxwx.getText().toString())) {
            mPerosnInfo.setFiveInsurance("");
        } else if (mTvBxwx.getText().toString().equals("是")) {
            mPerosnInfo.setFiveInsurance("Y");
        } else if (mTvBxwx.getText().toString().equals("否")) {
            mPerosnInfo.setFiveInsurance("N");
        }
        // 是否有三险
        if (TextUtils.isEmpty(mTvBxsx.getText().toString())) {
            mPerosnInfo.setThreeInsurance("");
        } else if (mTvBxsx.getText().toString().equals("是")) {
            mPerosnInfo.setThreeInsurance("Y");
        } else if (mTvBxsx.getText().toString().equals("否")) {
            mPerosnInfo.setThreeInsurance("N");
        }

        //是否精神障碍人员
        if (TextUtils.isEmpty(mTvJszahz.getText().toString())) {
            mPerosnInfo.setIfZa("");
        } else if (mTvJszahz.getText().toString().equals("是")) {
            mPerosnInfo.setIfZa("Y");
        } else if (mTvJszahz.getText().toString().equals("否")) {
            mPerosnInfo.setIfZa("N");
        }
        //是否社区矫正人员
        if (TextUtils.isEmpty(mTvSqjzry.getText().toString())) {
            mPerosnInfo.setIfJz("");
        } else if (mTvSqjzry.getText().toString().equals("是")) {
            mPerosnInfo.setIfJz("Y");
        } else if (mTvSqjzry.getText().toString().equals("否")) {
            mPerosnInfo.setIfJz("N");
        }
        //是否吸毒人员
        if (TextUtils.isEmpty(mTvXdry.getText().toString())) {
            mPerosnInfo.setIfXd("");
        } else if (mTvXdry.getText().toString().equals("是")) {
            mPerosnInfo.setIfXd("Y");
        } else if (mTvXdry.getText().toString().equals("否")) {
            mPerosnInfo.setIfXd("N");
        }
        //是否刑满释放人员
        if (TextUtils.isEmpty(mTvXmsfry.getText().toString())) {
            mPerosnInfo.setIfSf("");
        } else if (mTvXmsfry.getText().toString().equals("是")) {
            mPerosnInfo.setIfSf("Y");
        } else if (mTvXmsfry.getText().toString().equals("否")) {
            mPerosnInfo.setIfSf("N");
        }
        //是否艾滋病危险人员
        if (TextUtils.isEmpty(mTvAzbwry.getText().toString())) {
            mPerosnInfo.setIfAz("");
        } else if (mTvAzbwry.getText().toString().equals("是")) {
            mPerosnInfo.setIfAz("Y");
        } else if (mTvAzbwry.getText().toString().equals("否")) {
            mPerosnInfo.setIfAz("N");
        }
        //是否重点关注对象
        if (TextUtils.isEmpty(mTvZdgzdx.getText().toString())) {
            mPerosnInfo.setIfGz("");
        } else if (mTvZdgzdx.getText().toString().equals("是")) {
            mPerosnInfo.setIfGz("Y");
        } else if (mTvZdgzdx.getText().toString().equals("否")) {
            mPerosnInfo.setIfGz("N");
        }

        //是否流动人口
        if (TextUtils.isEmpty(mTvLdrk.getText().toString())) {
            mPerosnInfo.setIfLd("");
        } else if (mTvLdrk.getText().toString().equals("是")) {
            mPerosnInfo.setIfLd("Y");
        } else if (mTvLdrk.getText().toString().equals("否")) {
            mPerosnInfo.setIfLd("N");
        }

        //是否出租房屋
        if (TextUtils.isEmpty(mTvCzfw.getText().toString())) {
            mPerosnInfo.setIfCz("");
        } else if (mTvCzfw.getText().toString().equals("是")) {
            // The rental flag is stored whether or not the landlord rows are visible.
            mPerosnInfo.setIfCz("Y");
        } else if (mTvCzfw.getText().toString().equals("否")) {
            mPerosnInfo.setIfCz("N");
        }

        //注户电话
        mPerosnInfo.setZhdh(""+mEtZhdh.getText().toString());
        //注户身份证
        mPerosnInfo.setZhsfzh(""+mEtZhsfzh.getText().toString());
        //注户姓名
        mPerosnInfo.setZhxm(""+mEtZhxm.getText().toString());

        //就业情况
        mPerosnInfo.setEmpSituation(""+mEtCyqk.getText().toString());
        //经济来源
        mPerosnInfo.setEcoSource(""+mEtJjly.getText().toString());
        //医疗保险
        mPerosnInfo.setMedSecurity(""+mEtYlbx.getText().toString());
        //宗教信仰
        mPerosnInfo.setReligion(""+mEtZjxy.getText().toString());
        //户口类型
        if (TextUtils.isEmpty(mTvHklx.getText().toString())) {
            mPerosnInfo.setResType("");
        } else if (mTvHklx.getText().toString().equals("农业户口")) {
            // Household type labels go back to '0' and '1'; an unknown label keeps the old code.
            mPerosnInfo.setResType("0");
        } else if (mTvHklx.getText().toString().equals("非农业户口")) {
            mPerosnInfo.setResType("1");
        }
        //备注
        mPerosnInfo.setRemark(""+mEtBz.getText().toString());

        //这里进行保存获取新的楼号、单元号、室号等
        if (TextUtils.isEmpty(neiid) && !TextUtils.isEmpty(mPerosnInfo.getNeiId())){
            // Keeps the record's neighbourhood id when none was picked and the record has one;
            // otherwise stores neiid. For a new record with no pick, both are empty, so '' is
            // stored.
            mPerosnInfo.setNeiId(mPerosnInfo.getNeiId());
        }else {
            mPerosnInfo.setNeiId(neiid);
        }
        if (TextUtils.isEmpty(buildId) && !TextUtils.isEmpty(mTvFloor.getText())){
            // The lower levels also need a visible label before they fall back. In an untouched
            // edit, label and id are kept. After picking a new neighbourhood, the label is cleared
            // and buildId is '', so '' is stored. Example: edit a record and pick only
            // neighbourhood B; neiId becomes B's id, and floorNo, unitNo and roomNo become ''.
            mPerosnInfo.setFloorNo(mPerosnInfo.getFloorNo());
        }else {
            mPerosnInfo.setFloorNo(buildId);
        }
        if (TextUtils.isEmpty(unidId) && !TextUtils.isEmpty(mTvUnit.getText())){
            mPerosnInfo.setUnitNo(mPerosnInfo.getUnitNo());
        }else {
            mPerosnInfo.setUnitNo(unidId);
        }
        if (TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(mTvRoomNum.getText())){
            mPerosnInfo.setRoomNo(mPerosnInfo.getRoomNo());
        }else {
            mPerosnInfo.setRoomNo(roomId);
        }


        // A progress dialog shows and the save button is disabled while the request runs. The
        // dialog is hidden in every callback branch. The button is re-enabled only on a false flag
        // or an error, so after success it stays off until the screen closes.
        showDialog("正在保存");
        mIvSave.setEnabled(false);

        Map<String, String> map = new HashMap<>();
        // The whole record is sent as one JSON string under the key jsonData, built by Gson from
        // the field values set above.
        map.put("jsonData", new Gson().toJson(mPerosnInfo));

        HttpUtils.post(this, "http://server.example:8888//csHouseholdController.do?savePersonDetail", map, new ResultCallback<BaseResponse>() {
            @Override
            public void onDataReceived(BaseResponse response) {
                // Hides the progress dialog before the reply is examined.
                hideDialog();
                if(response.isFlag()) {
                    // Only the 'other' role announces the change by broadcast, with the extra msg
                    // set to 'update'.
                    if (roleId.equals("other")){//当是other账号更新广播
                        Intent intent = new Intent();
                        intent.setAction("com.garrenex.zhxl.formofperson");
                        intent.putExtra("msg","update");//广播内容
                        sendBroadcast(intent);
                    }

                    SnackBarUtils.showSnackBar(mRoot, "保存成功");

                    // New records also post 'add' with the tag 'data' through EventBus, so
                    // subscribers for that tag can react.
                    if (isAdded) {
                        EventBus.getDefault().post("add", "data");
                    }

                    // Closes the screen 2000 ms later, leaving the success message visible during
                    // that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                } else {
                    // The server refused the record: the button comes back so the user can correct
                    // fields and try again.
                    mIvSave.setEnabled(true);
                    SnackBarUtils.showSnackBar(mRoot, response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode) {
                // Transport failure: the dialog is hidden, the button is re-enabled, and a fixed
                // message is shown instead of a server one.
                hideDialog();
                mIvSave.setEnabled(true);
                SnackBarUtils.showSnackBar(mRoot, "网络连接失败");
            }
        });
    }

    /**
     * Only calls the superclass; no state is refreshed when the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives the scroll offset from mFsv and from the global-layout callback; it takes no action
     * on it.
     */
    @Override
    public void onScroll(int scrollY) {

    }
}
