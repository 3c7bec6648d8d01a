/*
 * Shows one record's details, fetched from the server by the "tkId" intent extra, and lets the
 * user preview, reorder or add its media, delete it, or go on to rate it. onInitData sends two
 * queries to the same paging endpoint: handler fills the text fields, status tag, progress bar,
 * star rating and three media lists, and handlerTaskProList fills a progress timeline. Attachments
 * are sorted by file extension into images, videos and audio; the image grid supports preview,
 * long-press drag reordering and gallery picking. Deletion goes through a confirmation dialog and
 * handlerStreet. A finished record opens the rating screen, and an OK result from it reloads the
 * details.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.content.pm.ActivityInfo;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.GridVideoAdapter;
import com.raltaro.wisdomcity.adapter.image.MyGridImageAdapter;
import com.raltaro.wisdomcity.adapter.time.TaskTimeLineAdapter;
import com.raltaro.wisdomcity.audio.manager.AudioAdapter;
import com.raltaro.wisdomcity.audio.manager.Record;
import com.raltaro.wisdomcity.audio.manager.history.DBManager;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随手拍详情
 */
public class SSPDetailActivity extends BaseActivity {
    /**
     * Static so the static MyResultCallback class can use it as its log tag.
     */
    private static final String TAG = "SSPDetailActivity";
    private CommonNavigationBar commonNavigationBar;
    /**
     * Record id read from the intent extra "tkId"; it stays empty when the extra is missing. It is
     * sent by both queries and by deleteRec.
     */
    private String tkId = "";
    /**
     * Supplies start and limit for the detail query; the timeline query uses only its start and
     * fixes the limit at 10000.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Replaced on every detail response; only its first element is ever displayed.
     */
    private List<SSPBean> list = new ArrayList<>();
    private List<SSPBean.AddListBean> addListBeanList = new ArrayList<>();
    private TextView tvAddress, tvContent, tvAhUser, tvAhOrgName, tvTdClass, tvCreUser, tvCreDate, tvTitle, tvTag, tvProgressNumber;
    private RecyclerView recyclerViewImg;
    private RecyclerView recycler_view_task_list;
    private RecyclerView recycler_view_video;
    private LinearLayout llTaskProList;
    private MyGridImageAdapter adapter;
    private GridVideoAdapter adapterVideo;
    /**
     * LocalMedia entries built from image attachments and handed to the image adapter. The item
     * click listener later reassigns it to the adapter's own list, so both names can point to one
     * list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the image adapter and the gallery picker. The drag rule also uses it: when the
     * grid holds exactly this many items, the last one cannot be dragged.
     */
    private int maxSelectNum = 9;
    /**
     * This field and the picker style, language and theme fields below are passed unchanged to
     * PictureSelector in onAddPicClick.
     */
    private int animationMode = -1;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    private int chooseMode = PictureMimeType.ofAll();
    private int language = -1;
    private boolean isWeChatStyle;
    private RelativeLayout rlProgressBar;
    private ProgressBar progress_bar;
    /**
     * Replaced by each timeline response, which then builds a new TaskTimeLineAdapter over it.
     */
    private List<SSPBean> taskProList = new ArrayList<>();
    private TaskTimeLineAdapter timeLineAdapter;
    /**
     * A ListView holding at most the single audio record built in handler.
     */
    private ListView recyclerViewAudio;
    AudioAdapter mExampleAdapter;
    /**
     * Backing list shared with mExampleAdapter, which receives it in its constructor. handler
     * clears and refills it in place, then calls notifyDataSetChanged so the ListView shows the
     * change.
     */
    List<Record> mRecords = new ArrayList<>();
    private boolean isRecordAudio = false;
    private DBManager mgr;

    /**
     * ButterKnife fills these in onCreate. The four evaluation views (viewStart,
     * viewEvaluateContent, rlXX, llEvaluateContent) are made visible only when a response carries
     * a non-empty star value.
     */
    @BindView(R.id.viewStart)
    View viewStart;
    @BindView(R.id.viewEvaluateContent)
    View viewEvaluateContent;
    @BindView(R.id.llEvaluateContent)
    LinearLayout llEvaluateContent;
    @BindView(R.id.ivXX1)
    ImageView ivXX1;
    @BindView(R.id.ivXX2)
    ImageView ivXX2;
    @BindView(R.id.ivXX3)
    ImageView ivXX3;
    @BindView(R.id.ivXX4)
    ImageView ivXX4;
    @BindView(R.id.ivXX5)
    ImageView ivXX5;
    @BindView(R.id.rlXX)
    RelativeLayout rlXX;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvEvaluateContent)
    TextView tvEvaluateContent;
    @BindView(R.id.tvCreUserPhone)
    TextView tvCreUserPhone;
    /**
     * Made visible only for records in state STATE_N; clicking it runs onViewClicked, which opens
     * the delete confirmation.
     */
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    /**
     * The video and audio separators and containers are shown only when the response has at least
     * one attachment of that kind.
     */
    @BindView(R.id.viewVideo)
    View viewVideo;
    @BindView(R.id.viewAudio)
    View viewAudio;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.rlAudio)
    RelativeLayout rlAudio;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_s_p_detail;
    }

    /**
     * 处理handler
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        // Runs for the detail query sent by getData. It parses the "data" array, shows its first
        // record in the views, and splits that record's attachments across the image, video and
        // audio lists.
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String pageList = jsonObj.getString("data");
                Gson gson = new Gson();
                // Gson maps the JSON array text onto SSPBean objects. Only JSONException is caught
                // here, but the finally block hides the wait dialog whether parsing succeeds or
                // throws.
                list = gson.fromJson(pageList, new TypeToken<List<SSPBean>>() {
                }.getType());

                // All four lists are cleared first, so a reload after onActivityResult does not
                // pile attachments on top of the earlier ones.
                selectList.clear();
                listImages.clear();
                listVideos.clear();
                listRecords.clear();
                // If the data array is empty, nothing below runs and the views keep whatever they
                // showed before.
                if (list.size() > 0) {
                    // Kept in a field so onClick can check its state and send its id to the rating
                    // screen.
                    sspBean = list.get(0);
                    // Address, creator and creator phone swap a null for an empty string; the
                    // other fields are passed as they are.
                    tvAddress.setText(sspBean.getSspAddr() == null ? "" : sspBean.getSspAddr());
                    tvContent.setText(sspBean.getTkContent());
                    tvAhUser.setText(sspBean.getAhUser());
                    tvAhOrgName.setText(sspBean.getAhOrgName());
                    tvTdClass.setText(sspBean.getTdClass());
                    tvCreUser.setText(sspBean.getCreUser() == null ? "" : sspBean.getCreUser());
                    tvCreUserPhone.setText(sspBean.getCreUserPhone() == null ? "" : sspBean.getCreUserPhone());
                    tvCreDate.setText(sspBean.getCreDate());
                    tvTitle.setText(sspBean.getTkTitle());
                    // equals is called on the constant, so a null state matches no branch and
                    // leaves the tag untouched. Only the STATE_N branch reveals the delete button.
                    if (STATE.STATE_N.equals(sspBean.getTkState())) {
                        rlDelete.setVisibility(View.VISIBLE);
                        tvTag.setText("未处理");
                        tvTag.setTextColor(Utils.getContext().getResources().getColor(R.color.color_state_n));
                        tvTag.setBackground(Utils.getContext().getResources().getDrawable(R.drawable.bg_state_n));
                        // Padding is set after setBackground because assigning a background
                        // drawable can replace the view's padding with the drawable's own.
                        tvTag.setPadding(6, 4, 6, 4);
                    } else if (STATE.STATE_C.equals(sspBean.getTkState())) {
                        tvTag.setText("进行中");
                        tvTag.setTextColor(Utils.getContext().getResources().getColor(R.color.color_state_c));
                        tvTag.setBackground(Utils.getContext().getResources().getDrawable(R.drawable.bg_state_c));
                        tvTag.setPadding(6, 4, 6, 4);
                    } else if (STATE.STATE_F.equals(sspBean.getTkState())) {
                        tvTag.setText("已完成");
                        tvTag.setTextColor(Utils.getContext().getResources().getColor(R.color.color_state_f));
                        tvTag.setBackground(Utils.getContext().getResources().getDrawable(R.drawable.bg_state_f));
                        tvTag.setPadding(6, 4, 6, 4);
                    }
                    // Progress is a fraction scaled to a percent and truncated. For example, 0.456
                    // becomes 45.6, which shows "45%" and sets the bar to 45. A value of zero or
                    // less hides the progress row.
                    if (sspBean.getTkProgress() > 0) {
                        rlProgressBar.setVisibility(View.VISIBLE);
                        tvProgressNumber.setText((new Double(sspBean.getTkProgress() * 100)).intValue() + "%");
                        progress_bar.setProgress((new Double(sspBean.getTkProgress() * 100)).intValue());
                    } else {
                        rlProgressBar.setVisibility(View.GONE);
                    }

                    // The star value is text. "1" through "5" fill that many icons and leave the
                    // rest empty; for example, "3" gives three selected and two empty. Any other
                    // non-empty value shows the section but leaves the icons as they were.
                    if (sspBean.getStar() != null && !"".equals(sspBean.getStar())) {
                        viewStart.setVisibility(View.VISIBLE);
                        viewEvaluateContent.setVisibility(View.VISIBLE);
                        rlXX.setVisibility(View.VISIBLE);
                        llEvaluateContent.setVisibility(View.VISIBLE);

                        tvEvaluateContent.setText(sspBean.getApContent() == null ? "" : sspBean.getApContent());
                        if ("1".equals(sspBean.getStar())) {
                            evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                        }
                        if ("2".equals(sspBean.getStar())) {
                            evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                        }
                        if ("3".equals(sspBean.getStar())) {
                            evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                        }
                        if ("4".equals(sspBean.getStar())) {
                            evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong);
                        }
                        if ("5".equals(sspBean.getStar())) {
                            evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected);
                        }
                    }

                    // Sorting ignores case: "clip.MP4" counts as video, "x.mp3" as audio, and any
                    // other extension, such as "a.JPG", as an image.
                    if (sspBean.getAddList() != null && sspBean.getAddList().size() > 0) {
                        for (int i = 0; i < sspBean.getAddList().size(); i++) {
                            if (sspBean.getAddList().get(i).getFilePath().toLowerCase().endsWith(".mp4")) {
                                listVideos.add(sspBean.getAddList().get(i));
                            } else if (sspBean.getAddList().get(i).getFilePath().toLowerCase().endsWith(".mp3")) {
                                listRecords.add(sspBean.getAddList().get(i));
                            } else {
                                listImages.add(sspBean.getAddList().get(i));
                            }
                        }
                        // Each image becomes a LocalMedia whose real path comes from
                        // getMinFilePath and whose path comes from getFilePath. The image adapter
                        // is refreshed only when at least one image exists.
                        if (listImages != null && listImages.size() > 0) {
                            for (int i = 0; i < listImages.size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setRealPath(listImages.get(i).getMinFilePath());
                                localMedia.setPath(listImages.get(i).getFilePath());
                                selectList.add(localMedia);
                            }
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                        // Only the first video is shown, wrapped in a one-item list, which matches
                        // the video adapter's limit of 1.
                        if (listVideos != null && listVideos.size() > 0) {
                            viewVideo.setVisibility(View.VISIBLE);
                            rlVideo.setVisibility(View.VISIBLE);
                            List<LocalMedia> listVideos1 = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(listVideos.get(0).getFilePath());
                            listVideos1.add(localMedia);
                            adapterVideo.setList(listVideos1);
                            adapterVideo.notifyDataSetChanged();
                        }

                        // Only the first audio file is used. Its play time is parsed as a decimal
                        // and truncated, so "12.7" gives 12 seconds; a null or non-numeric value
                        // leaves the seconds unset.
                        if (listRecords != null && listRecords.size() > 0) {
                            viewAudio.setVisibility(View.VISIBLE);
                            rlAudio.setVisibility(View.VISIBLE);
                            Record record = new Record();
                            record.setPath(listRecords.get(0).getFilePath());
                            if (listRecords.get(0).getPlayTime() != null && isNum(listRecords.get(0).getPlayTime())) {
                                record.setSecond(new BigDecimal(listRecords.get(0).getPlayTime()).intValue());
                            }
                            record.setPlayed(false);
                            mRecords.clear();
                            mRecords.add(record);
                            mExampleAdapter.notifyDataSetChanged();
                            // mRecords holds exactly one record here, so this selects index 0.
                            recyclerViewAudio.setSelection(mRecords.size() - 1);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Hides the wait dialog that getData showed.
                hideWaitDialog();
            }
        }
    };
    /**
     * Null until a non-empty detail response arrives; onClick checks for this before offering the
     * rating screen.
     */
    private SSPBean sspBean;
    private ImageView ivGB;
    private TextView tvSure;

    private TextView tvCancel;
    private View viewOut;
    private Dialog dialog;
    /**
     * Set in getAnimationDuration and cleared in resetState.
     */
    private boolean isUpward;
    private int themeId;
    /**
     * Every use of this listener is guarded by a null check.
     */
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Attachments of the current record, sorted by extension in handler. The video click listener
     * indexes listVideos by adapter position.
     */
    private List<SSPBean.AddListBean> listImages = new ArrayList<>();
    private List<SSPBean.AddListBean> listVideos = new ArrayList<>();
    private List<SSPBean.AddListBean> listRecords = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView ids against the activity's view tree, so it has to
        // run after super.onCreate.
        ButterKnife.bind(this);
    }
    @Override
    public void onInitView() {
        // Looks up the views, sets up the navigation bar and builds the adapters and the dialog.
        // The back icon and the right-hand "评价" text both route to onClick.
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("随手拍详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_right.setText("评价");
        commonNavigationBar.tv_right.setOnClickListener(this);
        tvAddress = findViewById(R.id.tvAddress);
        tvContent = findViewById(R.id.tvContent);
        tvAhUser = findViewById(R.id.tvAhUser);
        tvAhOrgName = findViewById(R.id.tvAhOrgName);
        tvTdClass = findViewById(R.id.tvTdClass);
        tvCreUser = findViewById(R.id.tvCreUser);
        tvCreDate = findViewById(R.id.tvCreDate);
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        recycler_view_task_list = findViewById(R.id.recycler_view_task_list);

        recycler_view_video = findViewById(R.id.recycler_view_video);
        llTaskProList = findViewById(R.id.llTaskProList);

        // For all three lists, fixed size tells RecyclerView that item changes do not change its
        // own bounds, and nested scrolling is switched off.
        recyclerViewImg.setHasFixedSize(true);
        recyclerViewImg.setNestedScrollingEnabled(false);

        recycler_view_task_list.setHasFixedSize(true);
        recycler_view_task_list.setNestedScrollingEnabled(false);

        recycler_view_video.setHasFixedSize(true);
        recycler_view_video.setNestedScrollingEnabled(false);

        rlProgressBar = findViewById(R.id.rlProgressBar);
        progress_bar = findViewById(R.id.progress_bar);
        tvProgressNumber = findViewById(R.id.tvProgressNumber);
        tvTitle = findViewById(R.id.tvTitle);
        tvTag = findViewById(R.id.tvTag);
        // This three-column manager is replaced in initAdapterImg by a four-column
        // FullyGridLayoutManager, because setLayoutManager swaps out the previous one.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewImg.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recycler_view_task_list.setLayoutManager(manager2);

        // Must be looked up before initAdapterAudio, which sets the adapter on it.
        recyclerViewAudio = findViewById(R.id.recyclerViewAudio);

        initAdapterAudio();
        initAdapterVideo();

        initAdapterAudio();
        initAdapterImg();
        initDialogView();
    }

    private void initDialogView() {
        // Builds the delete confirmation from the dialog_logout layout with its title replaced. It
        // is not cancelable, so it closes only through its three controls, and only the confirm
        // control deletes.
        dialog = new Dialog(this);
        viewOut = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        TextView tv = viewOut.findViewById(R.id.tvTitle);
        tv.setText("确认删除么？");
        tvSure = viewOut.findViewById(R.id.tvSure);
        tvCancel = viewOut.findViewById(R.id.tvCancel);
        ivGB = viewOut.findViewById(R.id.ivGB);

        // A transparent window background lets the layout's own background shape show around the
        // content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(viewOut);
        dialog.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete for the current tkId and closes the dialog at once;
                // handlerStreet handles the server's answer.
                deleteRec(tkId);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initAdapterVideo() {
        // A one-column grid with a one-item limit. Tapping the item plays the file path of
        // listVideos at that position in PictureSelector's external video player.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_video.setLayoutManager(manager);
        // The 8dp gap is converted to pixels for the current screen density.
        recycler_view_video.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapterVideo = new GridVideoAdapter(Utils.getContext());
        adapterVideo.setSelectMax(1);
        recycler_view_video.setAdapter(adapterVideo);

        adapterVideo.setOnItemClickListener((v, position) -> {
            // 预览视频
            PictureSelector.create(SSPDetailActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(listVideos.get(position).getFilePath());
        });
    }

    private void initAdapterAudio() {
        // The adapter wraps the shared mRecords list, so handler's in-place changes plus
        // notifyDataSetChanged refresh it; its add listener does nothing.
        mExampleAdapter = new AudioAdapter(this, mRecords);
        mExampleAdapter.setSelectMax(1);
        mExampleAdapter.setmOnAddPicClickListener(onAddPicClickListenerAudio);
        recyclerViewAudio.setAdapter(mExampleAdapter);
    }

    private void initAdapterImg() {
        // A four-column image grid capped at maxSelectNum. Tapping an item previews it, the
        // long-press listener starts drags, and the ItemTouchHelper below applies each move to the
        // adapter's data.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapter = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position) -> {
            // Reads the adapter's current data so the preview opens at the tapped position in the
            // order left by any drags.
            selectList = adapter.getData();
            if (selectList.size() > 0) {
                PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                // 预览图片
                PictureSelector.create(SSPDetailActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
            }
        });
        // Only drags once the grid is full. Example: with 9 items, positions 0 to 7 start a drag
        // and position 8 does not; with 5 items, every position starts one.
        adapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = adapter.getData().size();
            // 如果没有达到最大数量,开启拖拽
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else {
                // 最后一个不可拖拽
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });

        //长按拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Returning true also lets ItemTouchHelper start drags on long press by itself,
            // alongside the explicit startDrag calls above.
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // Allows dragging in all four directions and no swiping, since the swipe flags are 0.
            // Items that are not of view type 1 are dimmed to 70% while dragged, and clearView
            // restores them.
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 拖拽的标志
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            // Moves the dragged item by swapping it with each neighbour in turn. For a move from 1
            // to 4, the swaps (1,2), (2,3) and (3,4) carry the item to 4 and shift the old items 2
            // to 4 back by one. A target of view type 1 is refused without changing the list.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                try {
                    int fromPosition = source.getAdapterPosition();
                    //拿到当前拖拽到的item的viewHolder
                    int toPosition = target.getAdapterPosition();
                    //交换位置
                    if (target.getItemViewType() == 1) {
                        return true;
                    }
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(adapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(adapter.getData(), i, i - 1);
                        }
                    }
                    // Announces a single move, which matches the rotation just made in the data
                    // list.
                    adapter.notifyItemMoved(fromPosition, toPosition);
                } catch (Exception e) {
                    // Any error is only printed, and the method still returns true.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Items of view type 1 are ignored. Other items get full opacity back, the whole
                // grid is redrawn from the reordered data, and the drag state is reset.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    adapter.notifyDataSetChanged();
                    //重置
                    resetState();
                }
            }

            // Never called in practice, because getMovementFlags gives no swipe directions.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            /**
             * 选中Item时候回调
             * @param viewHolder
             * @param actionState
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

                // A null holder counts as type 1, so nothing happens when the selection is
                // cleared. A drag starting on any other item tells the drag listener, and the
                // superclass then handles the selection.
                if ((viewHolder != null ? viewHolder.getItemViewType() : 1) != 1) {
                    //如果不是停止滑动删除，选中状态即为拖拽的第一个状态
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            // Because this is empty, the superclass's default drawing, which moves the dragged
            // view by dX and dY, is skipped.
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Sets the two flags as a side effect and keeps the default animation duration.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

        });

        // Attaching the helper to the image grid is what makes the callbacks above run.
        mItemTouchHelper.attachToRecyclerView(recyclerViewImg);
    }

    @OnClick({R.id.rlDelete})
    public void onViewClicked() {
        // Only opens the confirmation; the delete itself waits for the confirm control in
        // initDialogView.
        dialog.show();
    }

    /**
     * 重置位置
     */
    private void resetState() {
        // Called from clearView when a drag ends. It tells the listener that dragging and deleting
        // have stopped and clears isUpward.
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }

    @Override
    public void onInitData() {
        // Reads the record id and then sends both the detail query and the timeline query. Each
        // shows the wait dialog and its own handler hides it.
        super.onInitData();
        Intent it = getIntent();
        if (it.getStringExtra("tkId") != null) {
            tkId = it.getStringExtra("tkId");
        }
        getData();

        getTaskProListData();
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. The rating text opens EvaluateActivity only for a
        // loaded record in state STATE_F, passing its id under request code 1001; any other state
        // shows a "not finished yet, cannot rate" tip.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                if (sspBean != null && STATE.STATE_F.equals(sspBean.getTkState())) {
                    Intent intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("id", sspBean.getTkId());
                    startActivityForResult(intent, 1001);
                } else {
                    Tips.show("该条内容未处理完毕，暂时不能评价！");
                }

                break;
        }
    }

    /**
     * 获取随手拍详情数据
     */
    private void getData() {
        // Builds the query as key:value pairs joined by "$", such as "userId:U$tkId:T$<start
        // key>:S$<limit key>:L", and sends it under the sort code CODE_SSP_INFO. handler processes
        // the response.
        showWaitDialog();
        String userId = "userId:" + PublicVariable.USER_INFO.getUserId();
        String tkId1 = "$tkId:" + tkId;
        String start = "$" + CODE.CODE_START + ":" + pageInfo.start;
        String limit = "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit;
        String param = userId + tkId1 + start + limit;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP_INFO);
        paramsMap.put(CODE.CODE_MOBILE_PARM, param);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_PAGE_REL, paramsMap, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * 判断是否为数字
     */
    private boolean isNum(String imei) {
        // True when the text parses as a BigDecimal, such as "12", "-3.5" or "1e3". Null or
        // non-numeric text throws, which is caught and returns false.
        try {
            BigDecimal bd = new BigDecimal(imei);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets the five star icons from left to right to the given drawable resources.
     */
    private void evaluateXX(int xx1, int xx2, int xx3, int xx4, int xx5) {
        ivXX1.setImageResource(xx1);
        ivXX2.setImageResource(xx2);
        ivXX3.setImageResource(xx3);
        ivXX4.setImageResource(xx4);
        ivXX5.setImageResource(xx5);
    }

    /**
     * 查询任务进展列表数据
     */
    private void getTaskProListData() {
        // Uses the same key:value format as getData, keyed by taskId, with the sort code
        // CODE_SSP_TASK_PRO_LIST and a limit of 10000 so the whole timeline arrives in one page.
        showWaitDialog();
        String userId = "userId:" + PublicVariable.USER_INFO.getUserId();
        String taskId = "$taskId:" + tkId;
        String start = "$" + CODE.CODE_START + ":" + pageInfo.start;
        String limit = "$" + CODE.CODE_LIMIT + ":" + 10000;
        String param = userId + taskId + start + limit;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(CODE.CODE_SORT_CODE, CODE.CODE_SSP_TASK_PRO_LIST);
        paramsMap.put(CODE.CODE_MOBILE_PARM, param);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_PAGE_REL, paramsMap, new APIHelper.CommonCallback(handlerTaskProList), null);
    }

    /**
     * 处理handler
     */
    private APIHelper.UIActivityHandler handlerTaskProList = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
            // Each response builds a fresh timeline adapter. A null or empty result hides the
            // section; Gson returns null when "data" is a JSON null.
            try {
                JSONObject jsonObj = new JSONObject(result);
                String pageList = jsonObj.getString("data");
                Gson gson = new Gson();
                taskProList = gson.fromJson(pageList, new TypeToken<List<SSPBean>>() {
                }.getType());
                if (taskProList != null && taskProList.size() > 0) {
                    llTaskProList.setVisibility(View.VISIBLE);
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

    /**
     * 删除随手拍
     */
    private void deleteRec(String id) {
        // Submits the record id with the procedure name "PKG_TASK.del_task_ssp" to the submit
        // endpoint; handlerStreet reads the result.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pkProName","PKG_TASK.del_task_ssp");
        paramsMap.put("submitValue",id);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_SUBMIT_VALUE, paramsMap, new APIHelper.CommonCallback(handlerStreet), null);
    }

    /**
     * 处理handler
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
            // A true "success" shows a success tip and closes the screen. False shows a failure
            // tip. A missing or non-boolean key throws JSONException, which is only printed, so no
            // tip appears.
            try {
                JSONObject obj = new JSONObject(result);
                Boolean success = obj.getBoolean("success");
                if (success) {
                    Tips.show("删除成功！");
                    finish();
                } else {
                    Tips.show("删除失败！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any child activity returning RESULT_OK reloads the details, whatever the request code;
        // the timeline is not queried again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * The audio adapter's add action is deliberately given an empty handler.
     */
    private AudioAdapter.onAddPicClickListener onAddPicClickListenerAudio = new AudioAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

        }
    };

    /**
     * Receives the gallery picker's selection. It holds the image adapter only through a weak
     * reference, so a pending callback does not keep the adapter reachable. Each chosen item is
     * logged, and the adapter's list is replaced with the result.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MyGridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(MyGridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // If the adapter has already been collected, the result is dropped.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    private MyGridImageAdapter.onAddPicClickListener onAddPicClickListener = new MyGridImageAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, in multi-select mode, with up to maxSelectNum items
        // and at least one. The grid's current items are passed as the preselection, and
        // MyResultCallback writes the picked list back into the adapter. Cropping and compression
        // are off, so the related quality and size settings below are not applied.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SSPDetailActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).theme(themeId).isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在选择模式为PictureMimeType.ofAll 模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(2)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .selectionData(adapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(adapter));//结果回调
        }
    };
}
