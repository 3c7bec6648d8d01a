/*
 * Shows one hand-shot record and its task progress, looked up by the tkId passed in the intent.
 * onInitData sends two independent requests to API_QUERY_PAGE_REL, and each has its own handler:
 * handler fills the text fields and the image, video and audio widgets, while handlerTaskProList
 * fills or hides the progress timeline. Both handlers write into adapters and views that
 * onInitView sets up, so the views must exist before any response arrives. The record handler
 * sorts the attachments by file extension into three lists. The click listeners later read those
 * lists by position.
 */
package com.raltaro.zhps.ui.activity.ssp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.image.GridVideoAdapter;
import com.raltaro.zhps.adapter.image.MyGridImageAdapter;
import com.raltaro.zhps.adapter.time.TaskTimeLineAdapter;
import com.raltaro.zhps.audio.manager.AudioAdapter;
import com.raltaro.zhps.audio.manager.Record;
import com.raltaro.zhps.audio.manager.history.DBManager;
import com.raltaro.zhps.base.BaseActivity;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.constants.CODE;
import com.raltaro.zhps.entity.common.FileBean;
import com.raltaro.zhps.entity.common.PageInfo;
import com.raltaro.zhps.entity.ssp.SSPBean;
import com.raltaro.zhps.ui.activity.FullyGridLayoutManager;
import com.raltaro.zhps.ui.activity.common.PhotoViewActivity;
import com.raltaro.zhps.utils.APIHelper;
import com.raltaro.zhps.utils.PublicVariable;
import com.raltaro.zhps.utils.Utils;
import com.raltaro.zhps.view.CommonNavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SSPDetailActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;

    /**
     * Stays empty unless the intent carries a "tkId" extra, and is sent as-is in both request
     * strings.
     */
    private String tkId = "";
    /**
     * Never advanced here, so getData always asks for the first page; the progress request uses
     * only its start.
     */
    private PageInfo pageInfo = new PageInfo();//分页
    /**
     * Replaced by each record response; only element 0 is displayed.
     */
    private List<SSPBean> list = new ArrayList<>();
    private SSPBean sspBean;

    private TextView tvContent; //内容
    private TextView tvAhUser;  //农户
    private TextView tvAhOrgName;   //农户机构
    private TextView tvTdClass; //种植品种
    private TextView tvCreUser; //创建人
    private TextView tvCreDate; //创建时间

    private RecyclerView mRecyclerView;
    /**
     * Only the initial backing list for the image adapter; the record handler swaps in listImages
     * with setList.
     */
    private List<SSPBean.AddListBean> addListBeanList = new ArrayList<>();
    private MyGridImageAdapter adapter;
    //播放视频
    private GridVideoAdapter adapterVideo;
    private RecyclerView recycler_view_video;
    //语音
    private ListView recyclerViewAudio;
    private DBManager mgr;


    private LinearLayout llTaskProList; //任务进度列表
    //任务进度列表
    private List<SSPBean> taskProList = new ArrayList<>();
    private TaskTimeLineAdapter timeLineAdapter;
    private RecyclerView recycler_view_task_list;

    /**
     * Handed to AudioAdapter when it is built; the record handler appends to this same list and
     * then calls notifyDataSetChanged.
     */
    List<Record> mRecords = new ArrayList<>();
    private boolean isRecordAudio = false;

    /**
     * These three lists are filled once per record response in attachment order, and the click
     * listeners index into them with adapter positions.
     */
    private List<SSPBean.AddListBean> listImages = new ArrayList<>();//图片的
    private List<SSPBean.AddListBean> listVideos = new ArrayList<>();//视频的
    private List<SSPBean.AddListBean> listRecords = new ArrayList<>();//语音的

    @Override
    public void onInitView() {
        super.onInitView();

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("随手拍详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        tvContent = findViewById(R.id.tvContent);
        tvAhUser = findViewById(R.id.tvAhUser);
        tvAhOrgName = findViewById(R.id.tvAhOrgName);
        tvTdClass = findViewById(R.id.tvTdClass);
        tvCreUser = findViewById(R.id.tvCreUser);
        tvCreDate = findViewById(R.id.tvCreDate);

        mRecyclerView = findViewById(R.id.recycler);
        //初始化任务列表进度
        recycler_view_task_list = findViewById(R.id.recycler_view_task_list);
        //播放视频
        recycler_view_video = findViewById(R.id.recycler_view_video);
        llTaskProList = findViewById(R.id.llTaskProList);

        // Images are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // The progress timeline is a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_view_task_list.setLayoutManager(linearLayoutManager);

        //播放语音
        recyclerViewAudio = findViewById(R.id.recyclerViewAudio);
        initAdapterAudio();
        //播放视频初始化
        initAdapterVideo();
        //播放音频初始化
        initAdapterAudio();
        //初始化图片
        initImageAdapter();

    }

    private void initAdapterVideo() {
        // Videos use a four-column grid with 8dp spacing between cells.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view_video.setLayoutManager(manager1);
        int spacingInPixels1 = ScreenUtils.dip2px(this, 8);
        recycler_view_video.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels1, false));
        adapterVideo = new GridVideoAdapter(Utils.getContext());
        adapterVideo.setSelectMax(1);
        recycler_view_video.setAdapter(adapterVideo);
        // The tapped position indexes listVideos; only listVideos[0] is ever given to the adapter,
        // so the only position shown is 0, which maps to it. The video opens in PictureSelector's
        // external player.
        adapterVideo.setOnItemClickListener((view, position) -> {
            //视频
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .externalPictureVideo(listVideos.get(position).getFilePath());
        });
    }
    /**
     * Audio adapter bound to the ListView; the record handler notifies it after adding a Record.
     */
    AudioAdapter mExampleAdapter;

    /**
     * Each call builds a new adapter over mRecords and sets it on the ListView, replacing any
     * previous one.
     */
    private void initAdapterAudio() {
        // 初始化适配器
        mExampleAdapter = new AudioAdapter(this, mRecords);
        mExampleAdapter.setSelectMax(1);
        mExampleAdapter.setmOnAddPicClickListener(onAddPicClickListenerAudio);
        recyclerViewAudio.setAdapter(mExampleAdapter);
    }

    /**
     * Callback for the audio adapter's add action; it does nothing on this read-only screen.
     */
    private AudioAdapter.onAddPicClickListener onAddPicClickListenerAudio = new AudioAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }
    };

    /**
     * Parses the "data" field as a JSON array of SSPBean. If the response has no "data" key,
     * getString throws JSONException, which is logged, and the finally block still hides the wait
     * dialog.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json,
                                        Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data = jsonObject.getString("data");

                Gson gson = new Gson();
                list = gson.fromJson(data, new TypeToken<List<SSPBean>>() {
                }.getType());
                // Gson returns null for a JSON null "data", and the null check covers it.
                if (list != null && list.size() > 0) {
                    // Only the first record fills the text fields, and its attachments feed the
                    // three media lists.
                    sspBean = list.get(0);
                    tvContent.setText(sspBean.getTkContent());
                    tvAhUser.setText(sspBean.getAhUser());
                    tvAhOrgName.setText(sspBean.getAhOrgName());
                    tvTdClass.setText(sspBean.getTdClass());
                    tvCreUser.setText(sspBean.getCreUser());
                    tvCreDate.setText(sspBean.getCreDate());

                    if (sspBean.getAddList() != null && sspBean.getAddList().size() > 0) {

                        for (int i = 0; i < sspBean.getAddList().size(); i++) {
                            // Classifies each attachment by its lower-cased path suffix.
                            // "clip.MP4" becomes "clip.mp4" and goes to video, "note.amr" goes to
                            // audio, and anything else, such as ".jpg" or a path with no
                            // extension, counts as an image.
                            if (sspBean.getAddList().get(i).getFilePath().toLowerCase().endsWith(".mp4")) {
                                listVideos.add(sspBean.getAddList().get(i));
                            } else if (sspBean.getAddList().get(i).getFilePath().toLowerCase().endsWith(".amr")) {
                                listRecords.add(sspBean.getAddList().get(i));
                            } else {
                                listImages.add(sspBean.getAddList().get(i));
                            }
                        }

                        //1.照片
                        if (listImages != null && listImages.size() > 0) {
                            // setList makes listImages the adapter's data, so grid positions match
                            // listImages indexes for the click handler.
                            adapter.setList(listImages);
                            adapter.notifyDataSetChanged();
                        }

                        //2.视频
                        if (listVideos != null && listVideos.size() > 0) {
                            // Only the first video is wrapped as a LocalMedia; any further videos
                            // stay in listVideos but are not shown.
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(listVideos.get(0).getFilePath());
                            localMediaList.add(localMedia);
                            adapterVideo.setList(localMediaList);
                            adapterVideo.notifyDataSetChanged();
                        }

                        //3.语音
                        if (listRecords != null && listRecords.size() > 0) {
                                // Only the first audio attachment becomes a Record, marked as not
                                // yet played.
                                Record record = new Record();
                                record.setPath(listRecords.get(0).getFilePath());
                                record.setPlayed(false);
                                mRecords.add(record);
                                mExampleAdapter.notifyDataSetChanged();
                                //语音列表滚动到最底部
                                recyclerViewAudio.setSelection(mRecords.size() - 1);
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Binds the image grid and opens the full-screen viewer on tap.
     */
    private void initImageAdapter() {

        adapter = new MyGridImageAdapter(addListBeanList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rebuilds the viewer's list from listImages on every tap, putting each path in
                // smallFileImgPath. The tapped position is passed as "pos", so tapping the third
                // image opens the viewer at index 2.
                List<FileBean.DataBean> list = new ArrayList<>();

                for (int i = 0; i < listImages.size(); i++) {
                    FileBean.DataBean data = new FileBean.DataBean();
                    data.setSmallFileImgPath(listImages.get(i).getFilePath());
                    list.add(data);
                }

                Intent intent = new Intent(getApplicationContext(), PhotoViewActivity.class);
                intent.putExtra("child", (Serializable) list);
                intent.putExtra("pos", position);// list的位置
                startActivity(intent);
            }
        });
    }

    /**
     * Parses the progress list the same way as the record handler. A non-empty result shows the
     * container with a fresh TaskTimeLineAdapter; an empty or null result hides it.
     */
    private APIHelper.UIActivityHandler handlerTaskProList = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json,
                                        Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data = jsonObject.getString("data");

                Gson gson = new Gson();
                taskProList = gson.fromJson(data, new TypeToken<List<SSPBean>>() {
                }.getType());
                if (taskProList != null && taskProList.size() > 0) {
                    llTaskProList.setVisibility(View.VISIBLE);
                    // A new adapter is built on each response rather than refreshing an existing
                    // one.
                    timeLineAdapter = new TaskTimeLineAdapter(SSPDetailActivity.this, taskProList);
                    recycler_view_task_list.setAdapter(timeLineAdapter);
                } else {
                    llTaskProList.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    @Override
    public void onInitData() {
        super.onInitData();

        Intent intent = getIntent();
        // The extra is read only when present, so a missing extra keeps tkId as the empty string.
        if (intent.getStringExtra("tkId") != null) {
            tkId = intent.getStringExtra("tkId");
        }
        // The two requests are sent back to back and their responses can arrive in either order,
        // because each handler touches only its own views.
        getData();


        getTaskProListData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    private void getData() {
        showWaitDialog();
        // Parameters are "key:value" pairs joined by "$": userId, tkId, then the start and limit
        // keys from CODE with pageInfo's values.
        String parm = "userId:" + PublicVariable.USER_INFO.getUserId()
                +"$tkId:" + tkId
                + "$" + CODE.CODE_START + ":" + pageInfo.start
                + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP_INFO);
        queryMap.put(CODE.CODE_MOBILE_PARM, parm);
        APIHelper apiHelper = new APIHelper();
        // The response reaches handler through the CommonCallback wrapper.
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_PAGE_REL, queryMap,
                new APIHelper.CommonCallback(handler), null);
    }

    private void getTaskProListData() {
        showWaitDialog();
        // The id goes under the key "taskId" here, not "tkId" as in getData, and the limit is a
        // fixed 10000 instead of pageInfo.limit.
        String parm = "userId:" + PublicVariable.USER_INFO.getUserId()
                + "$taskId:" + tkId
                + "$" + CODE.CODE_START + ":" + pageInfo.start
                + "$" + CODE.CODE_LIMIT + ":10000";//此页面需要显示所有的任务进度
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP_TASK_PRO_LIST);
        queryMap.put(CODE.CODE_MOBILE_PARM, parm);
        APIHelper apiHelper = new APIHelper();
        // The response is delivered to handlerTaskProList.
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_PAGE_REL, queryMap,
                new APIHelper.CommonCallback(handlerTaskProList), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_s_p_detail;
    }
}
