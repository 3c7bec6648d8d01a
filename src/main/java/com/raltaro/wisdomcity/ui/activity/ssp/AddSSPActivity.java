/*
 * Screen for reporting an event: the user types a description, picks an address on a map, chooses
 * a street (optionally a community under it) and a category, attaches up to nine photos, one
 * recorded video and a voice recording, then submits. Street and category lists load
 * asynchronously through handlerStreet and handlerClass, and the pickers copy the chosen ids and
 * names into string fields. submitData validates the form and posts those fields as one
 * "$"-separated "key:value" string. When the server answers with success, handlerSubmit takes the
 * returned id, sends a notification through sendCall and passes the id to upload, which sends the
 * media files tagged with that id and closes the screen once the request succeeds. Media state
 * lives in three places: the photo adapter's data, selectListVideo with the video adapter, and
 * mRecords with the DBManager rows.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoButtonOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.GridImageAdapter;
import com.raltaro.wisdomcity.adapter.image.GridVideoAdapter1;
import com.raltaro.wisdomcity.audio.manager.AudioRecordButton;
import com.raltaro.wisdomcity.audio.manager.ExampleAdapter;
import com.raltaro.wisdomcity.audio.manager.MediaManager;
import com.raltaro.wisdomcity.audio.manager.PermissionHelper;
import com.raltaro.wisdomcity.audio.manager.Record;
import com.raltaro.wisdomcity.audio.manager.history.DBManager;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.AudioDialog;
import com.raltaro.wisdomcity.entity.ssp.ClassType;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
import com.raltaro.wisdomcity.ui.activity.SSPActivity;
import com.raltaro.wisdomcity.ui.activity.map.MapLocationActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.ScrollRecycleView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 事件上报
 */
public class AddSSPActivity extends BaseActivity implements AudioDialog.OnAudioClickFinishListener, ExampleAdapter.OnAudioPlayFinishListener {
    /**
     * Log tag used by MyResultCallback; it is static so the static nested class can read it, and
     * it takes SSPActivity's simple name as written.
     */
    private static final String TAG = SSPActivity.class.getSimpleName();

    private CommonNavigationBar commonNavigationBar;

    /**
     * Report text. submitData requires at least two characters after trimming. The untrimmed value
     * fills both tkTitle and tkContent, and the trimmed value becomes the notification title in
     * sendCall.
     */
    @BindView(R.id.etContent)
    EditText etContent;//内容

    private RecyclerView mRecyclerViewVideo;
    private Button btSubmit;
    /**
     * Photo grid, four columns with 8dp gaps, built in initAdapterImg.
     */
    private ScrollRecycleView recyclerViewImg;
    /**
     * Holds the chosen photos; selectList is refreshed from its getData() before preview and
     * submit.
     */
    private GridImageAdapter adapter;
    /**
     * Holds the recorded video; upload reads its getData() to append the video file after the
     * photos.
     */
    private GridVideoAdapter1 adapterVideo;
    /**
     * Cap passed both to the gallery picker and to the grid adapter, so both limit the selection
     * to nine.
     */
    private int maxSelectNum = 9;//最大图片数
    /**
     * Chosen photos; reassigned from adapter.getData() rather than kept in sync, so it is current
     * only right after such a refresh.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//照片
    /**
     * One video at most; ivDeleteVideo removes index 0 and tvVideo plays index 0.
     */
    private int maxSelectNumVideo = 1;//最大视频数
    /**
     * Recorded video; onActivityResult replaces it with a one-element list, and changeVideoView
     * derives the play/delete state from its size.
     */
    private List<LocalMedia> selectListVideo = new ArrayList<>();//视频
    /**
     * Replaced wholesale by handlerStreet; it stays empty until that response arrives, and
     * showPickerView opens nothing while it is empty.
     */
    private List<StreetType> streetTypeList = new ArrayList<>();//所属街道
    /**
     * Community names per street, indexed in parallel with streetTypeList: entry i holds the names
     * for street i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Replaced wholesale by handlerClass; showClassPickerView maps the chosen index back into this
     * list.
     */
    private List<ClassType> classTypeList = new ArrayList<>();//所属分类

    /**
     * Untrimmed report text, copied in submitData just before it goes into mobileParm.
     */
    private String strContent = "";
    /**
     * Street selection written by showPickerView's callback and sent as orgId, orgName, contactId
     * and contactName; orgName holds "street-community" when a community was picked.
     */
    private String orgId = "";
    private String orgName = "";
    private String contactId = "";
    private String contactName = "";
    /**
     * Community selection; showPickerView resets all three to empty when the chosen street has no
     * communities, so an earlier community pick is not sent with a new street.
     */
    private String orgIdCommunity = "";
    private String contactIdCommunity = "";
    private String contactNameCommunity = "";
    /**
     * Category name and code written by showClassPickerView and sent as tdClass and tdClassCode.
     */
    private String tdClass = "";
    private String tdClassCode = "";

    @BindView(R.id.etEventAddress)
    EditText etEventAddress;
    @BindView(R.id.tvStreetType)
    TextView tvStreetType;
    @BindView(R.id.tvClassType)
    TextView tvClassType;
    @BindView(R.id.llStreet)
    LinearLayout llStreet;
    @BindView(R.id.llClass)
    LinearLayout llClass;


    /**
     * Set from the map screen's "address" extra, then overwritten in submitData with whatever the
     * address field holds, so manual edits win.
     */
    private String eventAddress = "";
    /**
     * Set from the map screen's "street" extra.
     */
    private String street = "";

    @BindView(R.id.ivDeleteRecord)
    ImageView ivDeleteRecord;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.ivDeleteVideo)
    ImageView ivDeleteVideo;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    private TextView tvAudio;
    private PopupWindow pop;
    private TextView tvLatitude;
    private TextView tvLongitude;
    /**
     * Record button area; changeRecordView hides it once a recording exists.
     */
    private RelativeLayout llBtnRecord;
    /**
     * Recording dialog; an outside tap does not dismiss it, and OnAudioClickFinishClick dismisses
     * it once mgr returns rows.
     */
    private Dialog audioDialog;
    private AudioRecordButton btn_sound;
    private ListView mEmLvRecodeList;
    /**
     * Recording store. initDataAudio calls clearRecord on it when the screen is built, and the
     * record callback calls clearRecord again right before adding each new recording.
     */
    private DBManager mgr;
    /**
     * Recordings backing mExampleAdapter; created in initDataAudio, so any code reading it must
     * run after onInitView.
     */
    List<Record> mRecords;
    ExampleAdapter mExampleAdapter;
    PermissionHelper mHelper;
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;
    private boolean isUpward;

    // 相册主题
    private int themeId;
    // 微信图片选择风格
    private boolean isWeChatStyle;
    // 自定义相册启动退出动画
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    // 设置语言
    private int language = -1;
    // 设置主题
    private PictureParameterStyle mPictureParameterStyle;
    // 裁剪主题
    private PictureCropParameterStyle mCropParameterStyle;
    // 列表动画
    private int animationMode = -1;
    private boolean isRecordAudio = false;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    private int chooseMode = PictureMimeType.ofAll();

    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_s_s_p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. This must come before the two calls below, because
        // changeRecordView and changeVideoView set text and visibility on bound views.
        ButterKnife.bind(this);
        // Starts with the matching record label. This reads mRecords, which initDataAudio creates
        // during onInitView, so that setup has to have run by now.
        changeRecordView(false);
        changeVideoView();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Back arrow routes to onClick, where iv_left finishes the activity.
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText(R.string.ssp);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        mRecyclerViewVideo = findViewById(R.id.recycler_view_video);
        initAdapterImg();
        initAdapterVideo();

        // The second argument registers this activity as the dialog's finish listener, which leads
        // to OnAudioClickFinishClick.
        audioDialog = new AudioDialog(this, this);
        audioDialog.setCanceledOnTouchOutside(false);

        llBtnRecord = findViewById(R.id.llBtnRecord);
        btn_sound = findViewById(R.id.btn_sound);
        mEmLvRecodeList = findViewById(R.id.recycler_view_audio);
        // Order matters: initDataAudio creates mRecords and mgr, initAdapterAudio binds the list
        // and reads mgr, and initListenerAudio's callback later appends to both.
        initDataAudio();
        initAdapterAudio();
        initListenerAudio();


    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both requests are asynchronous; until handlerStreet and handlerClass have run, the two
        // pickers have no data and do not open.
        getStreetType();
        getClassType();
    }

    //获取所属街道
    private void getStreetType() {
        HashMap<String, Object> mapsStreetType = new HashMap<String, Object>();
        // sortCode selects which server list is returned; the reply is parsed by handlerStreet
        // into streetTypeList.
        mapsStreetType.put("sortCode", "sspStreetList");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, mapsStreetType, new APIHelper.CommonCallback(handlerStreet), null);
    }

    //获取所属分类
    private void getClassType() {
        HashMap<String, Object> mapsClassType = new HashMap<String, Object>();
        // Same request shape as getStreetType but against API_QUERY_BY_CODE; the reply fills
        // classTypeList through handlerClass.
        mapsClassType.put("sortCode", "sspClassList");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, mapsClassType, new APIHelper.CommonCallback(handlerClass), null);
    }

    private void initAdapterImg() {
        // Four photos per row; the same count feeds the spacing decoration so the gaps line up
        // with the columns.
        int spanCount = 4;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, 8), false));

        // onAddPicClickListener opens the gallery when the add slot is tapped; setSelectMax below
        // limits the grid to maxSelectNum photos.
        adapter = new GridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            // Refreshes selectList from the adapter first, since MyResultCallback replaces the
            // adapter's list and this field would otherwise be stale.
            selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureMimeType.getMimeType(media.getMimeType());
                // 预览图片
                PictureSelector.create(AddSSPActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }


    /**
     * Opens the gallery for images only, multi-select from one up to maxSelectNum. Passing
     * adapter.getData() as selectionData keeps the current photos checked, so the result is the
     * full new selection, and MyResultCallback puts it in place of the adapter's list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(AddSSPActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 图片或视频选择数量
                    .minSelectNum(1)// 图片或视频最小选择数量
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对其处理
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对其处理
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .selectionData(adapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(adapter));
        }
    };

    /**
     * Video add slot: starts the recorder with request code 0, which onActivityResult matches to
     * read the recorded file. The outer request and the inner option each set their own maximum
     * duration, 20 and 10.
     */
    private GridVideoAdapter1.onAddPicClickListener onAddPicClickListenerVideoTwo = new GridVideoAdapter1.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //弹窗录像
            RecorderManagerFactory.getRecordVideoRequest()
                    .startRecordVideo(AddSSPActivity.this, 0,
                            new RecordVideoRequestOption.Builder()
                                    .setMaxDuration(20)
                                    .setRecordVideoOption(new RecordVideoOption.Builder()
                                            .setMaxDuration(10)
                                            .setRecordVideoButtonOption(new RecordVideoButtonOption.Builder()
                                                    .setIdleCircleColor(Color.BLUE)
                                                    .setPressedRingColor(Color.GREEN)
                                                    .build())
                                            .build())
                                    .build());
        }
    };

    private void initAdapterVideo() {
        // One item per row; the video list holds a single recording.
        int spanCount = 1;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerViewVideo.setLayoutManager(manager);
        mRecyclerViewVideo.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapterVideo = new GridVideoAdapter1(Utils.getContext(), onAddPicClickListenerVideoTwo, tvAudio,mEmLvRecodeList);
        // Caps the video list at maxSelectNumVideo, which is one.
        adapterVideo.setSelectMax(maxSelectNumVideo);
        mRecyclerViewVideo.setAdapter(adapterVideo);
        // Refreshes selectListVideo from the adapter before reading the tapped position.
        adapterVideo.setOnItemClickListener((v, position) -> {
            selectListVideo = adapterVideo.getData();
            if (selectListVideo.size() > 0) {
                LocalMedia media = selectListVideo.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                // Previews only when PictureMimeType.getMimeType returns 1; any other value does
                // nothing. The path is the Android Q copy when it is non-empty, otherwise getPath,
                // which is the only path a recorded video carries.
                if (mediaType == 1) {
                    //预览视频
                    PictureSelector.create(AddSSPActivity.this)
                            .themeStyle(R.style.picture_default_style).
                            externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath())
                                    ? media.getPath() : media.getAndroidQToPath());
                }
            }
        });

        // Drag callback. Items whose view type is 1 are not dimmed or reset, and a move onto a
        // target of type 1 is ignored. Other items drop to 70% opacity when picked up and return
        // to full opacity in clearView.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1){
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Drag in all four directions and no swipe directions, so onSwiped is left empty.
                int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                        | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlag, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Moves the item one step at a time with adjacent swaps in the photo adapter's
                // list, then reports a single move. For example, from 1 to 3 it swaps (1,2) then
                // (2,3), putting the dragged item at 3 and moving the items that were at 2 and 3
                // back to 1 and 2.
                try {
                    int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                    int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                    int itemViewType = target.getItemViewType();
                    if (itemViewType != 1) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(adapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(adapter.getData(), i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when the target was type 1 or an exception was caught, so the
                // helper treats the move as accepted.
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Sets the scale and direction flags on each animation-duration query, then keeps
                // the default duration.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder (selection cleared) counts as type 1, so in that case neither the
                // drag listener nor the superclass is called.
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            // Tells the listener a drag started; resetState reports the end.
                            mDragListener.dragState(true);
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1f);
                    super.clearView(recyclerView, viewHolder);
                    // Full refresh after the drop, then resetState clears the listener's drag and
                    // delete flags.
                    adapter.notifyDataSetChanged();
                    resetState();
                }
            }

        });
    }

    /**
     * ButterKnife click handler for the bound views; each media case reads the current state to
     * decide between playing, recording and deleting.
     */
    @OnClick({R.id.ivDeleteRecord, R.id.tvRecord, R.id.ivDeleteVideo, R.id.tvVideo,
            R.id.tvLocation, R.id.llStreet, R.id.llClass,R.id.rlSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDeleteRecord:
                //删除录音
                if (mRecords.size() > 0) {
                    // Clears only the in-memory list and its adapter, then shows the record prompt
                    // again; mgr is not touched here.
                    mRecords.clear();
                    mExampleAdapter.notifyDataSetChanged();
                    changeRecordView(false);
                }
                break;
            case R.id.tvRecord:
                //录音
                if (mRecords.size() > 0) {
                    // With a recording, shows the playing label and plays item 0;
                    // OnAudioPlayFinishClick, registered on the adapter, restores the label
                    // afterwards. Without one, the recording dialog opens instead.
                    changeRecordView(true);
                    //播放录音
                    mExampleAdapter.playAudio(0);
                } else {
                    //弹窗录音
                    audioDialog.show();
                }
                break;
            case R.id.ivDeleteVideo:
                // Removes the single video at index 0 and switches the label back to the record
                // prompt.
                if (selectListVideo.size() > 0) {
                    selectListVideo.remove(0);
                    adapterVideo.notifyDataSetChanged();
                    changeVideoView();
                }
                break;
            case R.id.tvVideo:
                // With a video, plays adapter item 0; otherwise it launches the same recorder as
                // the video add slot, with request code 0.
                if (selectListVideo.size() > 0) {
                    //播放
                    adapterVideo.playVideo(null, 0);
                } else {
                    //弹窗录像
                    RecorderManagerFactory.getRecordVideoRequest()
                            .startRecordVideo(AddSSPActivity.this, 0,
                                    new RecordVideoRequestOption.Builder()
                                            .setMaxDuration(20)
                                            .setRecordVideoOption(new RecordVideoOption.Builder()
                                                    .setMaxDuration(10)
                                                    .setRecordVideoButtonOption(new RecordVideoButtonOption.Builder()
                                                            .setIdleCircleColor(Color.BLUE)
                                                            .setPressedRingColor(Color.GREEN)
                                                            .build())
                                                    .build())
                                            .build());
                }
                break;
            case R.id.tvLocation:
                //定位
                Intent intent = new Intent(AddSSPActivity.this, MapLocationActivity.class);
                // Request code 1001 is matched in onActivityResult to read the "address" and
                // "street" extras.
                startActivityForResult(intent, 1001);
                break;
            case R.id.llStreet:
                // Both pickers open only once their lists have loaded.
                showPickerView();
                break;
            case R.id.llClass:
                showClassPickerView();
                break;
            case R.id.rlSubmit:
                submitData();
                break;
        }
    }

    /**
     * Builds the street picker, which starts on the first entry, ignores outside taps and is drawn
     * inside the activity's content view. It is shown only when streetTypeList is non-empty, for
     * example not before handlerStreet has answered.
     */
    private void showPickerView() {// 弹出选择器
        // options1 is the street index and options2 the community index; options2 is read only
        // when that street's community list is non-empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                if (streetTypeList.get(options1).getAddList() != null && streetTypeList.get(options1).getAddList().size() > 0) {
                    // Example: street "A" with community "B" shows and stores "A-B" as orgName,
                    // with ids and contacts taken from both levels.
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName() + "-" + streetTypeList.get(options1).getAddList().get(options2).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName() + "-" + streetTypeList.get(options1).getAddList().get(options2).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    contactId = streetTypeList.get(options1).getContactId();
                    contactName = streetTypeList.get(options1).getContactName();
                    orgIdCommunity = streetTypeList.get(options1).getAddList().get(options2).getOrgId();
                    contactIdCommunity = streetTypeList.get(options1).getAddList().get(options2).getContactId();
                    contactNameCommunity = streetTypeList.get(options1).getAddList().get(options2).getContactName();
                } else {
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    contactId = streetTypeList.get(options1).getContactId();
                    contactName = streetTypeList.get(options1).getContactName();
                    // No community: the community fields are cleared so a previous pick is not
                    // submitted with this street.
                    orgIdCommunity = "";
                    contactIdCommunity = "";
                    contactNameCommunity = "";
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // 判断 有无二级联动
        if (streetTypeList != null && streetTypeList.size() > 0) {
            options2Items.clear();
            boolean hasCommunity = false;
            for (int i = 0; i < streetTypeList.size(); i++) {
                // A street without communities adds an empty inner list, so options2Items keeps
                // one entry per street and the indexes stay aligned.
                ArrayList<String> options2Items0 = new ArrayList<>();
                if (streetTypeList.get(i).getAddList() != null && streetTypeList.get(i).getAddList().size() > 0) {
                    // A single street with communities is enough to switch the picker to two
                    // columns.
                    hasCommunity = true;
                    for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {
                        options2Items0.add(streetTypeList.get(i).getAddList().get(j).getOrgName());
                    }
                }

                // options2Items is cleared before this loop, so each opening of the picker
                // rebuilds the lists once.
                options2Items.add(options2Items0);
            }

            // 有 二级联动效果
            if (hasCommunity) {
                // Two columns: streets, then the names in options2Items for the chosen street,
                // which are empty for a street without communities.
                pvOptions.setPicker(streetTypeList, options2Items);
            } else {
                // 无 二级联动效果
                pvOptions.setPicker(streetTypeList);
            }

            pvOptions.show();
        }
    }

    private void showClassPickerView() {// 弹出选择器
        // Single-column picker; options1 indexes both options1Items and classTypeList, because the
        // names are built in list order.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvClassType.setText(classTypeList.get(options1).getTdClass());
                tdClass = classTypeList.get(options1).getTdClass();
                tdClassCode = classTypeList.get(options1).getTdClassCode();
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        List<String> options1Items = new ArrayList();// 一级选项数据
        // Rebuilt on each opening from the current classTypeList; nothing is shown while that list
        // is empty.
        if (classTypeList != null && classTypeList.size() > 0) {
            for (int i = 0; i < classTypeList.size(); i++) {
                options1Items.add(classTypeList.get(i).getTdClass());
            }

            // 无 二级联动效果
            pvOptions.setPicker(options1Items);

            pvOptions.show();
        }
    }

    /**
     * Three states of the record row. true shows the playing label with delete visible. false with
     * a recording shows the tap-to-play label. false without one hides delete and shows the
     * tap-to-record label.
     */
    private void changeRecordView(boolean state) {
        if (state) {
            llBtnRecord.setVisibility(View.GONE);
            btn_sound.setVisibility(View.GONE);
            ivDeleteRecord.setVisibility(View.VISIBLE);
            tvRecord.setText("播放中...");
        } else {
            // Once a recording exists, the record button and its area are hidden, so only play and
            // delete are offered.
            if (mRecords.size() > 0) {
                llBtnRecord.setVisibility(View.GONE);
                btn_sound.setVisibility(View.GONE);
                ivDeleteRecord.setVisibility(View.VISIBLE);
                tvRecord.setText(R.string.tapPlayVoice);
            } else {
                ivDeleteRecord.setVisibility(View.GONE);
                tvRecord.setText(R.string.tapStartRecord);
            }
        }
    }

    /**
     * Label and delete icon follow selectListVideo's size: a video shows play and delete, no video
     * shows the record prompt.
     */
    private void changeVideoView() {
        if (selectListVideo.size() > 0) {
            ivDeleteVideo.setVisibility(View.VISIBLE);
            tvVideo.setText(R.string.tapPlay);
        } else {
            ivDeleteVideo.setVisibility(View.GONE);
            tvVideo.setText(R.string.tapStartTakeVideo);
        }
    }

    /**
     * Navigation bar clicks: iv_left closes the screen, iv_right opens SSPListActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(AddSSPActivity.this, SSPListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called from AudioDialog. It appends the rows from mgr to mRecords, scrolls the list to the
     * last one and refreshes the label before closing the dialog. When mgr returns nothing, the
     * dialog stays open.
     */
    @Override
    public void OnAudioClickFinishClick() {
        List<Record> list = mgr.query();
        if (null != list && !list.isEmpty()) {
            for (Record rc : list) {
                Log.e("recorder", "initAdapter: " + rc.toString());
            }
            mRecords.addAll(list);
            mExampleAdapter.notifyDataSetChanged();
            mEmLvRecodeList.setSelection(mRecords.size() - 1);
            changeRecordView(false);
            audioDialog.dismiss();
        }
    }

    /**
     * Playback finished: restores the tap-to-play or tap-to-record label.
     */
    @Override
    public void OnAudioPlayFinishClick() {
        changeRecordView(false);
    }


    /**
     * Ends a drag on the listener by clearing both the delete and drag flags, and resets isUpward.
     */
    private void resetState() {
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward = false;
    }


    /**
     * 初始化adapter
     */
    private void initAdapterAudio() {
        // Bound to mRecords; each later change to that list in this activity is followed by
        // notifyDataSetChanged. setSelectMax(1) limits the adapter to one recording.
        mExampleAdapter = new ExampleAdapter(this, mRecords);
        mExampleAdapter.setSelectMax(1);
        mEmLvRecodeList.setAdapter(mExampleAdapter);
        mExampleAdapter.setOnAudioPlayFinishListener(this);

        // Loads any rows mgr still returns after initDataAudio's clearRecord, logs them and
        // scrolls to the last one.
        List<Record> list = mgr.query();
        if (null != list && !list.isEmpty()) {
            for (Record rc : list) {
                Log.e("recorder", "initAdapter: " + rc.toString());
            }
            mRecords.addAll(list);
            mExampleAdapter.notifyDataSetChanged();
            mEmLvRecodeList.setSelection(mRecords.size() - 1);
        }
    }


    private void initDataAudio() {
        // A fresh list each time the screen is built; initAdapterAudio and the record callback
        // rely on it being non-null.
        mRecords = new ArrayList<Record>();
        // Clears stored recordings at start, so rows from an earlier visit are not attached to
        // this report.
        mgr = new DBManager(this);
        //清空录音记录
        mgr.clearRecord();
    }

    private void initListenerAudio() {
        //权限
        btn_sound.setHasRecordPromission(false);
        // Recording stays disabled on the button until the helper reports a grant for RECORD_AUDIO
        // and WRITE_EXTERNAL_STORAGE; the system result reaches the helper through
        // onRequestPermissionsResult.
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        // Granted: recording is enabled and the finish listener is installed only
                        // now, so the listener exists only after a grant.
                        btn_sound.setHasRecordPromission(true);
                        //录音回调
                        btn_sound.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                            @Override
                            public void onFinish(float seconds, String filePath) {
                                Record recordModel = new Record();
                                // Seconds are truncated and raised to at least 1: 0.4 becomes 0
                                // and then 1, and 3.9 becomes 3.
                                int second = (int) seconds;
                                recordModel.setSecond(second <= 0 ? 1 : second);
                                recordModel.setPath(filePath);
                                recordModel.setPlayed(false);
                                // The new record is appended, shown and scrolled to, and the label
                                // switches to tap-to-play.
                                mRecords.add(recordModel);
                                mExampleAdapter.notifyDataSetChanged();
                                mEmLvRecodeList.setSelection(mRecords.size() - 1);
                                changeRecordView(false);
                                //数据更新
                                mgr.clearRecord();
                                // mgr is cleared just before this add, so it holds this record in
                                // place of any earlier one.
                                mgr.add(recordModel);
                            }
                        });
                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        // Denied: recording stays disabled and a toast asks the user to grant
                        // access.
                        btn_sound.setHasRecordPromission(false);
                        Toast.makeText(AddSSPActivity.this, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
                    }
                },
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionHelper so the listener passed in initListenerAudio can
        // be called.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onPause() {
        // 停止播放
        MediaManager.release();
        // MediaManager.release runs before super.onPause, so playback stops as the screen leaves
        // the foreground.
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled recording or map screen, leave the
        // form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Request code 0 comes from the recorder launched by the video add slot or by
                // tvVideo.
                RecordVideoResultInfo result = RecorderManagerFactory.getRecordVideoResult(data);
                if (result != null) {
                    Log.e("MainActivity", "onActivityResult:  " + result.getDuration() + " " + result.getFilePath());
                    List<LocalMedia> list = new ArrayList<>();
                    // Only the path is set on the new LocalMedia; upload reads getPath for videos,
                    // and preview falls back to it.
                    LocalMedia lm = new LocalMedia();
                    lm.setPath(result.getFilePath());
                    list.add(lm);
                    // Replaces any earlier video rather than adding to it, which keeps the
                    // one-video limit.
                    selectListVideo = list;
                    changeVideoView();
                    adapterVideo.setList(list);
                    adapterVideo.notifyDataSetChanged();
                }
            }

            if (requestCode == 1001) {
                // The map screen's address fills the address field; the lat and lng sent on submit
                // come from PublicVariable, not from this result.
                eventAddress = data.getStringExtra("address");
                street = data.getStringExtra("street");
                etEventAddress.setText(eventAddress);
            }


        }
    }

    /**
     * 提交
     */
    private void submitData() {

        //图片
        selectList = adapter.getData();
        // Checks run in this order and stop at the first failure: non-empty text, at least two
        // characters after trimming, non-empty address, at least one photo, then the street and
        // category labels. For example, " a " trims to "a", length 1, and is rejected.
        String strTitle = etContent.getText().toString().trim();
        if (etContent.getText().toString().trim().isEmpty()) {
            showToast("请输入内容", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        if (strTitle.length()<2) {
            showToast("最少请输入两个字", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        if (etEventAddress.getText().toString().trim().isEmpty()) {
            showToast("请输入事发地", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        // With no photo, the else branch at the end shows the photo toast and nothing is sent.
        if (selectList.size() > 0) {
            // Street and category are checked by the labels' text, which the pickers set.
            if (tvStreetType.getText().toString().isEmpty()) {
                showToast("请选择所属街道", Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            if (tvClassType.getText().toString().isEmpty()) {
                showToast("请选所属分类", Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }

            // The raw, untrimmed field values are what get sent.
            strContent = etContent.getText().toString();
            eventAddress = etEventAddress.getText().toString();

            // Builds one string of key:value pairs joined by "$", e.g.
            // "creUserId:7$creUser:...$tkTitle:text$...". A null user name becomes empty; other
            // values are concatenated as they are, so a null one turns into the text "null".
            String mobileParm = "creUserId:" + PublicVariable.USER_INFO.getUserId() +
                    "$creUser:" + (PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName()) +
                    "$creOrgId:" + PublicVariable.USER_INFO.getDefaultOrgId() +
                    "$creOrgName:" + PublicVariable.USER_INFO.getOrgName() +
                    "$tkTitle:" + strContent +
                    "$tkContent:" + strContent +
                    "$sspAddr:" + eventAddress +
                    "$lat:" + PublicVariable.latitude +
                    "$lng:" + PublicVariable.longitude +
                    "$orgId:" + orgId +
                    "$orgName:" + orgName +
                    "$contactId:" + contactId +
                    "$contactName:" + contactName +
                    "$orgIdCommunity:" + orgIdCommunity +
                    "$contactIdCommunity:" + contactIdCommunity +
                    "$contactNameCommunity:" + contactNameCommunity +
                    "$tdClass:" + tdClass +
                    "$tdClassCode:" + tdClassCode;

            // The wait dialog is shown before the request; upload changes its text and hides it
            // when the file request ends.
            showWaitDialog("正在提交...");

            HashMap<String, Object> mapsSubmit = new HashMap<String, Object>();
            // sortCode selects the server action; the reply goes to handlerSubmit.
            mapsSubmit.put("sortCode", "miniSSP");
            mapsSubmit.put("mobileParm", mobileParm);
            APIHelper apiHelper = new APIHelper();
            apiHelper.postJson(0, "1", APIConstant.API_INSERT_SUBMIT, mapsSubmit, "", new APIHelper.ResultCallback(handlerSubmit), null);


        } else {
            showToast("请选择至少一张照片", Toast.LENGTH_SHORT, Gravity.CENTER);
        }


    }


    /**
     * Submit reply: "data" holds the new record's id, which becomes tkId for sendCall and refId
     * for the file upload. A reply missing "data", "message" or "success" throws JSONException,
     * which is only printed, so neither call is made.
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(AddSSPActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {//成功就调用
            try {
                JSONObject object = new JSONObject(resultStr);

                String data = object.getString("data");
                String message = object.getString("message");

                boolean isSuccess = object.getBoolean("success");
                if (isSuccess) {
                    String content = etContent.getText().toString().trim();
                    // The notification request goes out first and is not awaited; upload starts
                    // right after it.
                    sendCall(data, content);

                    upload(data);
                } else {
                    // When success is false, the server's message is shown and the activity stays
                    // open.
                    Toast.makeText(AddSSPActivity.this, message, Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Sends photos, then the video, then recordings, all in one multipart request under the field
     * name "file". Server order therefore follows this list order. The activity finishes only on
     * an HTTP success. On failure or a non-2xx answer it stays open, hides the wait dialog and
     * shows a message.
     */
    private void upload(String busiId) {
        // Form fields sent with the files: refId ties them to the new record, plus user id, user
        // name, storagePlace and, when recordings exist, fileCustomType.
        Map<String, String> mParamsTwo = new HashMap<>();
        //上传文件
        if (selectList.size() != 0) {
            //显示进度条
            showWaitDialog("正在上传文件...");
            // Photo files use getRealPath when it is set and non-empty, otherwise getPath.
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                File file = selectList.get(i).getRealPath() != null && !selectList.get(i).getRealPath().isEmpty() ?
                        new File(selectList.get(i).getRealPath()) : new File(selectList.get(i).getPath());
                fileList.add(file);
            }
            // Video files are taken from each item's path.
            List<LocalMedia> vdList = adapterVideo.getData();
            //合并list 提交
            if (vdList.size() > 0) {
                for (int i = 0; i < vdList.size(); i++) {
                    File file = new File(vdList.get(i).getPath());
                    fileList.add(file);
                }
            }
            //语音录音
            if (mRecords.size() > 0) {
                // Recording files are added from each record's path.
                for (int i = 0; i < mRecords.size(); i++) {
                    File file = new File(mRecords.get(i).getPath());
                    fileList.add(file);
                }
                // fileCustomType carries the first recording's length in seconds, e.g. "3" for a
                // 3.9 s clip.
                mParamsTwo.put("fileCustomType", "" + mRecords.get(0).getSecond());
            }
            mParamsTwo.put("refId", busiId);

            mParamsTwo.put("userId", PublicVariable.USER_INFO.getUserId());
            mParamsTwo.put("userName", PublicVariable.USER_INFO.getUserName());
            mParamsTwo.put("storagePlace", "both");
            // OkHttp calls back off the main thread, so the success path posts to the UI thread
            // before hiding the dialog, showing the toast and finishing.
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, fileList, "file", mParamsTwo, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        AddSSPActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Toast.makeText(AddSSPActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    } else {
                        showUploadFailed();
                    }
                }
            });


        }
    }

    /**
     * Leaves the form and the selected media as they are, so the user can submit again.
     */
    private void showUploadFailed() {
        hideWaitDialogAndToast("上传失败，请重试");
    }


    private APIHelper.UIActivityHandler handlerSubmitFinish = new APIHelper.UIActivityHandler(AddSSPActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
        }
    };


    /**
     * Street list reply: the "data" string is parsed with Gson into StreetType objects and
     * replaces streetTypeList. If "data" is missing, the JSONException is printed and the list
     * keeps its previous contents.
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(AddSSPActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(resultStr);

                String data = object.getString("data");
                Gson gson = new Gson();
                streetTypeList = gson.fromJson(data, new TypeToken<List<StreetType>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Category list reply: same parsing as handlerStreet, into ClassType objects that replace
     * classTypeList; on a missing "data" key the list keeps its previous contents.
     */
    private APIHelper.UIActivityHandler handlerClass = new APIHelper.UIActivityHandler(AddSSPActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(resultStr);

                String data = object.getString("data");
                Gson gson = new Gson();
                classTypeList = gson.fromJson(data, new TypeToken<List<ClassType>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 提交本地事件
     *
     * @param value
     */
    private void submitDataFinish(String value) {
        Map<String, Object> ntMaps = new HashMap<String, Object>();//创建map,把参数封装到map里面
        ntMaps.put(CODE.CODE_PK_PRO_NAME, "pkg_task.up_task_publish");
        ntMaps.put(CODE.CODE_SUBMIT_VALUE, value);
        APIHelper apiHelper = new APIHelper();
        apiHelper.postJson(0, "1", APIConstant.API_SUBMIT_VALUE, ntMaps, "", new APIHelper.ResultCallback(handlerSubmitFinish), null);
    }

    /**
     * 提交视频
     *
     * @param busiId
     */
    private void uploadVideo(String busiId) {
        selectList = adapterVideo.getData();
        if (selectList.size() != 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                File file = new File(selectList.get(i).getPath());
                fileList.add(file);
            }
            Map<String, String> mParams = new HashMap<>();
            mParams.put("refId", busiId);
            mParams.put("userId", PublicVariable.USER_INFO.getUserId());
            mParams.put("userName", PublicVariable.USER_INFO.getRealName());
            mParams.put("storagePlace", "both");
            //上传时指定type
            mParams.put("fileCustomType", "mp4");
            //显示进度条
            showWaitDialog("正在上传视频");
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, fileList, "ping", mParams, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        AddSSPActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddSSPActivity.this, "上传视频成功！！", Toast.LENGTH_SHORT).show();
                                hideWaitDialog();
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }


    private void uploadAudio(String busiId) {
        //上传录音
        if (mRecords.size() != 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < mRecords.size(); i++) {
                File file = new File(mRecords.get(i).getPath());
                fileList.add(file);
            }
            Map<String, String> mParams = new HashMap<>();
            mParams.put("refId", busiId);
            mParams.put("userId", PublicVariable.USER_INFO.getUserId());
            mParams.put("userName", PublicVariable.USER_INFO.getRealName());
            mParams.put("storagePlace", "both");
            //上传时指定type
            mParams.put("fileCustomType", "" + mRecords.get(0).getSecond());
            //显示进度条
            showWaitDialog("正在上传录音");
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, fileList, "ping", mParams, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AddSSPActivity.this, "上传录音成功！！", Toast.LENGTH_SHORT).show();
                                hideWaitDialog();
                                finish();
                            }
                        });
                    }
                }
            });


        }
    }

    /**
     * Receives the notification reply from sendCall and ignores it.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(AddSSPActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
        }
    };

    /**
     * Notification request carrying template code S00010, the new record id as tkId and the
     * trimmed report text as model.title; the reply goes to handler2, which ignores it.
     */
    private void sendCall(String tkId, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tplCode", "S00010");
        map.put("tkId", tkId);
        map.put("model.title", content);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_SendCallUrl, map, new APIHelper.CommonCallback(handler2), null);
    }

    private static String makeSign(String s) {
        String s1 = "YOUR_SIGN_SALT";
        String s2 = MD5Utils.md5(s1);
        String s3 = s2 + s;
        String sign = MD5Utils.md5(s3);
        int length = sign.length() - 16;
        String t1 = sign.substring(0, 16);
        String t2 = sign.substring(16, length + 16);
        return MD5Utils.md5(t1 + s3 + t2);
    }


    /**
     * 图片选择结果回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak reference, so a picker result that arrives late does not keep the adapter alive; if
         * the adapter has been collected, the result is dropped.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * Logs each returned item's compression, crop, original, size and path data, then replaces
         * the adapter's list with the result and refreshes the grid.
         */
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
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancel leaves the current photos as they are.
         */
        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");

        }
    }

}
