/*
 * Shows one resume, either to its owner or to someone else, and reloads all of it each time the
 * screen comes back to the front. The toStart overloads put the launch values into an Intent, and
 * initView reads them back. initView also binds the views, chooses between the two modes with
 * isDetail and attaches four list adapters. subscribe, run from initData, observes five LiveData
 * streams from the view model. onResume asks the view model to fetch the base info and four lists
 * for resumeId, and each observer then fills its views, or shows a toast when the value is null.
 */
package com.garrenex.job.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.job.R;
import com.garrenex.job.adapter.AdapterItem;
import com.garrenex.job.adapter.CommAdapter;
import com.garrenex.job.adapter.EducationExpItem;
import com.garrenex.job.adapter.JobItentItem;
import com.garrenex.job.adapter.TrainExpItem;
import com.garrenex.job.adapter.WorkExpItem;
import com.garrenex.job.bean.ResumeBaseInfoBean;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.bean.ResumeTrainListBean;
import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.model.ResumeInfoListViewModel;
import com.garrenex.job.utils.FormatTextUtils;
import com.squareup.picasso.Picasso;

/**
 * The type argument must match getViewModelClazz, since that class is the one the base activity is
 * asked for when it provides mViewModel to onResume and subscribe.
 */
public class PersonageResumeActivity extends HrModelBaseActivity<ResumeInfoListViewModel> {

    @BindView(R.id.photoImg)
    ImageView photoImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.basicInfoTv)
    TextView basicInfoTv;
    @BindView(R.id.basicInfoTv3)
    TextView basicInfoTv3;
    @BindView(R.id.wordTimeValTv)
    TextView wordTimeValTv;
    @BindView(R.id.educationValTv)
    TextView educationValTv;

    @BindView(R.id.phoneValTv)
    TextView phoneValTv;
    @BindView(R.id.emailValTv)
    TextView emailValTv;
    @BindView(R.id.evaluateTv)
    TextView evaluateTv;

    @BindView(R.id.applyIntentRcv)
    RecyclerView applyIntentRcv;
    @BindView(R.id.workExpRcv)
    RecyclerView workExpRcv;
    @BindView(R.id.educationExpRcv)
    RecyclerView educationExpRcv;
    @BindView(R.id.trainExpRcv)
    RecyclerView trainExpRcv;

    @BindView(R.id.invitedTv)
    TextView invitedTv;
    @BindView(R.id.noFitTv)
    TextView noFitTv;
    @BindView(R.id.collectTv)
    TextView collectTv;

    @BindView(R.id.baseInfoEditTv)
    TextView baseEditTv;

    @BindView(R.id.appIntEditTv)
    TextView appIntEditTv;
    @BindView(R.id.workExpEditTv)
    TextView workExpEditTv;
    @BindView(R.id.eduExpEditTv)
    TextView eduExpEditTv;
    @BindView(R.id.trainExpEditTv)
    TextView trainExpEditTv;
    @BindView(R.id.selfEvalEditTv)
    TextView selfEvalEditTv;

    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.switchLl)
    LinearLayout switchLl;
    @BindView(R.id.resumeSwitch)
    Switch resumeSwitch;
    @BindView(R.id.switchLine)
    View switchLine;

    /**
     * Each adapter starts with null data and gets rows only from its LiveData observer in
     * subscribe.
     */
    private CommAdapter<ResumeIntentionListBean.ResumeintentionListBean> intentAdapter;
    private CommAdapter<ResumeWorkListBean.ResumeworkListBean> workExpAdapter;
    private CommAdapter<ResumeEducationListBean.ResumeeducationListBean> educationAdapter;
    private CommAdapter<ResumeTrainListBean.ResumetrainingListBean> trainAdapter;

    /**
     * True shows someone else's resume: edit buttons are hidden and phone and email are masked.
     * False is owner mode: the bottom bar is hidden and the switch row is shown.
     */
    private boolean isDetail;
    private String resumeId;
    private String deliverId;
    private String enterpriseId;
    /**
     * Stays 0 unless the launch used the overload that takes a type.
     */
    private int type;
    private String recordId;
    private String userId;
    private String curStatus;
    /**
     * Holds the last non-null base info from the observer and is replaced on every update.
     */
    private ResumeBaseInfoBean.RESUMEBean mResumeBean;
    /**
     * Holds "Y" or "N". The switch listener sets it, and each base info update overwrites it with
     * BAK.
     */
    private String isSwitch;

    /**
     * The keys here must match the ones initView reads. With this overload, recordId comes back
     * null and type comes back 0.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, String userId) {
        Intent mIntent = new Intent(context, PersonageResumeActivity.class);
        mIntent.putExtra("isDetail", isDetail);
        mIntent.putExtra("resumeId", resumeId);
        mIntent.putExtra("userId", userId);
        context.startActivity(mIntent);
    }

    /**
     * Adds deliverId, and adds curStatus under the key "status", on top of the keys the first
     * overload sets.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, String deliverId, String curStatus, String userId) {
        Intent mIntent = new Intent(context, PersonageResumeActivity.class);
        mIntent.putExtra("isDetail", isDetail);
        mIntent.putExtra("resumeId", resumeId);
        mIntent.putExtra("deliverId", deliverId);
        mIntent.putExtra("status", curStatus);
        mIntent.putExtra("userId", userId);
        context.startActivity(mIntent);
    }

    /**
     * Passes type and recordId, which initView reads with getIntExtra and getStringExtra.
     */
    public static void toStart(Context context, boolean isDetail, String resumeId, int type, String recordId, String userId) {
        Intent mIntent = new Intent(context, PersonageResumeActivity.class);
        mIntent.putExtra("isDetail", isDetail);
        mIntent.putExtra("resumeId", resumeId);
        mIntent.putExtra("type", type);
        mIntent.putExtra("recordId", recordId);
        mIntent.putExtra("userId", userId);
        context.startActivity(mIntent);

    }

    /**
     * Every id bound in the binding class must exist in this layout, because each lookup there is
     * required.
     */
    @Override
    public int getContentLayout() {
        return R.layout.fragment_personage_resume;
    }

    @Override
    public String setTitle() {
        return "简历详情";
    }

    @Override
    protected Class<ResumeInfoListViewModel> getViewModelClazz() {
        return ResumeInfoListViewModel.class;
    }

    /**
     * Fetching data is left to onResume, so nothing loaded here goes stale when the user returns
     * to the screen.
     */
    @Override
    public void initView() {
        // Must run first, because every later line uses a bound field.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        Log.e("mating", " 简历详情 -》 简历归属的userId = " + userId);
        // Defaults to false, so a launch without this extra opens in owner mode.
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        Log.e("mating", " 简历详情 -》 简历id isDetail = " + isDetail);
        resumeId = getIntent().getStringExtra("resumeId");
        Log.e("mating", " 简历详情 -》 简历id  = " + resumeId);
        type = getIntent().getIntExtra("type", 0);
        recordId = getIntent().getStringExtra("recordId");
        Log.e("mating", " 简历详情 -》记录ID ： " + recordId);

        if (isDetail) {
            baseEditTv.setVisibility(View.GONE);
            appIntEditTv.setVisibility(View.GONE);
            workExpEditTv.setVisibility(View.GONE);
            eduExpEditTv.setVisibility(View.GONE);
            trainExpEditTv.setVisibility(View.GONE);
            selfEvalEditTv.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.GONE);
            switchLl.setVisibility(View.VISIBLE);
            switchLine.setVisibility(View.VISIBLE);
        }
        // The switch only updates isSwitch in memory and nothing here saves it.
        resumeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                isSwitch = "Y";
            } else {
                isSwitch = "N";
            }
        });

        applyIntentRcv.setLayoutManager(new LinearLayoutManager(this));
        workExpRcv.setLayoutManager(new LinearLayoutManager(this));
        educationExpRcv.setLayoutManager(new LinearLayoutManager(this));
        trainExpRcv.setLayoutManager(new LinearLayoutManager(this));

        // createAdapterItem ignores its argument, so every row in this list is drawn by the same
        // item type. The other three adapters follow the same pattern.
        intentAdapter = new CommAdapter<ResumeIntentionListBean.ResumeintentionListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new JobItentItem();
            }
        };
        applyIntentRcv.setAdapter(intentAdapter);
        workExpAdapter = new CommAdapter<ResumeWorkListBean.ResumeworkListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new WorkExpItem();
            }
        };
        workExpRcv.setAdapter(workExpAdapter);
        educationAdapter = new CommAdapter<ResumeEducationListBean.ResumeeducationListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new EducationExpItem();
            }
        };
        educationExpRcv.setAdapter(educationAdapter);
        trainAdapter = new CommAdapter<ResumeTrainListBean.ResumetrainingListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new TrainExpItem();
            }
        };
        trainExpRcv.setAdapter(trainAdapter);
    }

    @Override
    protected void initData() {
        String code = deliverId;
        // The observers use this activity as the lifecycle owner, so LiveData sends updates only
        // while the activity is active and removes the observers when it is destroyed.
        subscribe();

    }

    /**
     * All five requests go out again on every resume, for example after returning from another
     * screen. Results arrive through the observers set up in subscribe, not as return values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getResumeBasicInfo(resumeId);
        mViewModel.getJobIntentList(resumeId);
        mViewModel.getWorkExpList(resumeId);
        mViewModel.getEducationList(resumeId);
        mViewModel.getTrainList(resumeId);
    }

    private void subscribe() {
        mViewModel.getResumeBeanLiveData().observe(this, resumeBean -> {
            if (resumeBean != null) {
                mResumeBean = resumeBean;
                // A null or empty icon URL loads the default drawable. Otherwise the same drawable
                // stays as the placeholder until the remote image loads.
                if (TextUtils.isEmpty(resumeBean.getHEAD_ICON())) {
                    Picasso.get().load(R.drawable.aio_image_default_round).placeholder(R.drawable.aio_image_default_round).into(photoImg);
                } else {
                    Picasso.get().load(resumeBean.getHEAD_ICON()).placeholder(R.drawable.aio_image_default_round).into(photoImg);
                }
                nameTv.setText(resumeBean.getREAL_NAME());
                FormatTextUtils.formatText(basicInfoTv,
                        TextUtils.isEmpty(mResumeBean.getSEX()) ? "" : mResumeBean.getSEX(),
                        TextUtils.isEmpty(mResumeBean.getHKGJ_NAME()) ? "" : mResumeBean.getHKGJ_NAME(),
                        TextUtils.isEmpty(mResumeBean.getZZMM_NAME()) ? "" : mResumeBean.getZZMM_NAME());

                // Each label shows a single field and is hidden when that field is null or empty.
                // For example, an empty SEX hides basicInfoTv while basicInfoTv3 still shows
                // ZZMM_NAME.
                if (TextUtils.isEmpty(mResumeBean.getSEX())) {
                    basicInfoTv.setVisibility(View.GONE);
                } else {
                    basicInfoTv.setVisibility(View.VISIBLE);
                    basicInfoTv.setText("" + mResumeBean.getSEX());
                }
                if (TextUtils.isEmpty(mResumeBean.getZZMM_NAME())) {
                    basicInfoTv3.setVisibility(View.GONE);
                } else {
                    basicInfoTv3.setVisibility(View.VISIBLE);
                    basicInfoTv3.setText("" + mResumeBean.getZZMM_NAME());
                }
                wordTimeValTv.setText(mResumeBean.getGZJY_NAME());
                educationValTv.setText("");
                evaluateTv.setText(resumeBean.getGRPJ());
                // Contact details are masked when viewing someone else's resume
                if (isDetail) {
                    phoneValTv.setText("***********");
                    emailValTv.setText("***********");
                } else {
                    phoneValTv.setText(resumeBean.getPHONE());
                    emailValTv.setText(resumeBean.getEMAIL());
                }
                // Copied whatever the mode, so isSwitch follows the server value even while the
                // switch row is hidden.
                isSwitch = mResumeBean.getBAK();
                // The switch is visible only in owner mode. It is checked only when BAK is exactly
                // "Y"; any other value leaves it unchanged rather than unchecking it. Checking it
                // also fires the listener, which sets isSwitch to "Y" again.
                if (switchLl.getVisibility() == View.VISIBLE) {
                    if ("Y".equals(mResumeBean.getBAK())) {
                        resumeSwitch.setChecked(true);
                    }
                }
            } else {
                // A null base info keeps the views as they were and shows only a short toast.
                Toast.makeText(this, "基本信息获取失败", Toast.LENGTH_SHORT).show();
            }

        });
        // Any non-null list, even an empty one, replaces the adapter's data. Null keeps the old
        // rows and shows a toast; the same rule holds for the three lists below.
        mViewModel.getJobIntentListLiveData().observe(this, intents -> {
            if (intents != null) {
                intentAdapter.setData(intents);
            } else {
                Toast.makeText(this, "求职意向列表获取失败", Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getWorkExpListLiveData().observe(this, works -> {
            if (works != null) {
                workExpAdapter.setData(works);
            } else {
                Toast.makeText(this, "工作经历列表获取失败", Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getEducationListLiveData().observe(this, educations -> {
            if (educations != null) {
                educationAdapter.setData(educations);
            } else {
                Toast.makeText(this, "教育经历列表获取失败", Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.getTrainListLiveData().observe(this, trains -> {
            if (trains != null) {
                trainAdapter.setData(trains);
            } else {
                Toast.makeText(this, "培训经历列表获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All ten ids are routed here, but only backLl does anything. Clicks on the others fall
     * through with no effect.
     */
    @OnClick({R.id.invitedTv, R.id.noFitTv, R.id.collectTv, R.id.baseInfoEditTv, R.id.appIntEditTv,
            R.id.workExpEditTv, R.id.eduExpEditTv, R.id.trainExpEditTv, R.id.selfEvalEditTv, R.id.backLl})
    public void onClick(View view) {
        if (view.getId() == R.id.backLl) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, by which point the default back handling has already acted.
        Log.e("mating", " onBackPressed : isSwitch  = " + isSwitch);
    }
}
