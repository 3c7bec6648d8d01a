/*
 * Runs the screen where a case is handled on the spot: the user attaches photos and videos from
 * before and after the fix, types a result, then either submits the report or saves it as a draft.
 * Each photo or video is uploaded through the view model as soon as it is picked. The returned id
 * is stored against the before side (tag "report") or the after side (tag "handle"), chosen by the
 * photoT or videoT field set just before that upload. When the intent carries "tempData", the
 * screen runs in draft mode. It loads the draft's stored media, builds the submit map from the
 * draft's fields, and deletes the draft after a successful submit.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.cases.VideoPlayerTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PhotoListItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.SelfHandleViewModel;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.utils.FormatTransformUtils;
import com.caldedex.android.daliandong.utils.ProgressDialogUtil;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.TakeVideoUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.vincent.videocompressor.VideoCompress;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The view model type given here is what getViewModelClazz returns, and mViewModel holds it. All
 * uploads, saves and draft look-ups go through that view model, and this class watches its
 * LiveData for the results.
 */
public class SelfHandleDetailTileActivity extends CasesBaseTileActivity<SelfHandleViewModel> {

    private static final String TAG = "SelfHandleDetActivity";

    /**
     * onActivityResult treats request code 0 as the video for the before side. videoBeforeTv
     * passes the same number to TakeVideoUtils.showVideoDialog.
     */
    private static final int BEFORE_REQUEST_CODE = 0;

    /**
     * onActivityResult treats request code 1 as the video for the after side. videoAfterTv passes
     * the same number to showVideoDialog.
     */
    private static final int AFTER_REQUEST_CODE = 1;

    @BindView(R.id.beforeRecyclerView)
    RecyclerView beforeRecyclerView;

    @BindView(R.id.afterRecyclerView)
    RecyclerView afterRecyclerView;

    @BindView(R.id.beforeThumbImg)
    ImageView beforeThumbImg;

    @BindView(R.id.afterThumbImg)
    ImageView afterThumbImg;

    @BindView(R.id.resultEt)
    EditText resultEt;

    @BindView(R.id.aVideoLayout)
    FrameLayout aVideoLayout;
    @BindView(R.id.bVideolayout)
    FrameLayout bVideoLayout;

    /**
     * bCommAdapter shows bFileList in beforeRecyclerView, and aCommAdapter shows aFileList in
     * afterRecyclerView. Both are created in initRecycleView.
     */
    private CommAdapter<String> bCommAdapter;
    private CommAdapter<String> aCommAdapter;

    /**
     * Read from the "patrolID" extra and passed with every map given to mViewModel.save.
     */
    private String patrolId;

    /**
     * Holds the tag of the most recently confirmed photo upload. The uploaded-id observer reads it
     * to decide whether the returned id belongs to the before list or the after list.
     */
    private String photoT;

    /**
     * Local path of the last photo picked for each side. It is added to the file list only when an
     * upload id comes back, so a declined or failed upload leaves the lists unchanged.
     */
    private String bPhotoPath;
    private String aPhotoPath;

    /**
     * Output paths of compressed videos. When a video needs compressing, the upload sends this
     * file instead of the recorded one.
     */
    private String bDestPath;
    private String aDestPath;

    /**
     * Thumbnail files written under the external cache "image" folder. Their absolute paths are
     * uploaded together with the video.
     */
    private File aThumbFile;
    private File bThumbFile;

    /**
     * Holds the map taken from the "map" extra. When a draft is saved in draft mode, it is
     * replaced by buildSelfParams' map.
     */
    HashMap<String, Object> params = null;

    TempListBean.PagerBean.ResultBean tempData = null;

    /**
     * Set to true only when the intent carries "tempData". It changes how goPrevTv, commit and
     * draft save behave.
     */
    private boolean isTempMode = false;

    /**
     * Each file list is kept index-aligned with its id list. An upload adds the path and the id
     * together, and the delete handler removes the same index from both.
     */
    private List<String> bFileList = new ArrayList<>();
    private List<String> aFileList = new ArrayList<>();
    private List<String> bPicIds = new ArrayList<>();
    private List<String> aPicIds = new ArrayList<>();

    /**
     * Start empty. A successful video upload replaces the value, so each side keeps at most one
     * video id. In draft mode the value comes from the draft and can be null, which is why the
     * maps null-check it.
     */
    private String bVideoId = "";
    private String aVideoId = "";

    /**
     * Set to 0 or 1 in onActivityResult before compression starts. The shared compressListener
     * reads it to know which side finished.
     */
    private int videoType;

    /**
     * Local video paths. The play buttons refuse to start the player while the path is null.
     */
    private String bVideoPath;
    private String aVideoPath;

    /**
     * Fixed file names. Recording a new video on the same side writes its thumbnail to the same
     * file again.
     */
    private String bThumbPath = "bthumb.jpg";
    private String aThumbPath = "athumb.jpg";

    /**
     * Tag of the most recent video upload. uploadVideo sets it, and the video-id observer reads
     * it.
     */
    private String videoT;

    /**
     * Prefix for compressed files. onActivityResult appends the current millisecond time and
     * ".mp4", giving names like ".../Download/out_VID_<millis>.mp4".
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "out_VID_";

    /**
     * A single listener serves both sides. Because it only knows which side finished through
     * videoType, it relies on one compression running at a time.
     */
    VideoCompress.CompressListener compressListener = new VideoCompress.CompressListener() {
        @Override
        public void onStart() {
            Log.e(TAG, "开始压缩 ");
            // The progress dialog stays up for the whole compression and is hidden in both
            // onSuccess and onFail.
            ProgressDialogUtil.showProgress(SelfHandleDetailTileActivity.this, "正在处理...");
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "压缩成功 ");
            ProgressDialogUtil.hideProgress();
            if (videoType == 0) {
                // The thumbnail is made from the recorded video, but the upload sends the
                // compressed file at bDestPath.
                Bitmap bitmap = TakeVideoUtils.getVideoThumbnail(SelfHandleDetailTileActivity.this, bVideoPath, bThumbFile);
                beforeThumbImg.setImageBitmap(bitmap);
                bVideoLayout.setVisibility(View.VISIBLE);
                uploadVideo(bDestPath, bThumbFile.getAbsolutePath(), "report");
            } else if (1 == videoType) {
                Bitmap bitmap = TakeVideoUtils.getVideoThumbnail(SelfHandleDetailTileActivity.this, aVideoPath, aThumbFile);
                afterThumbImg.setImageBitmap(bitmap);
                aVideoLayout.setVisibility(View.VISIBLE);
                uploadVideo(aDestPath, aThumbFile.getAbsolutePath(), "handle");
            }
        }

        @Override
        public void onFail() {
            Log.e(TAG, "压缩失败");
            ProgressDialogUtil.hideProgress();
            // On failure nothing is uploaded, so the side's video id keeps its previous value.
            ToastUtils.showLong("视频处理出错");
        }

        @Override
        public void onProgress(float percent) {
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_handle;
    }

    @Override
    protected Class getViewModelClazz() {
        return SelfHandleViewModel.class;
    }

    @Override
    protected void initView() {
        //是否显示底部虚拟按键
        ScreenUtil.showNavigationBar(getWindow());
        ButterKnife.bind(this);
        setTitleText("自行处理");

        // The cast is unchecked. A missing "map" extra leaves params null.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        tempData = (TempListBean.PagerBean.ResultBean) getIntent().getSerializableExtra("tempData");
        patrolId = getIntent().getStringExtra("patrolID");

        // A draft was passed in, so the form is filled from it and the stored media is fetched.
        if (tempData != null) {
            isTempMode = true;
            // The draft is stored in the ReportHelper singleton. buildSelfParams, getParams_2 and
            // the deleteTemp call after submit all read it from there.
            ReportHelper.getInstance().currentTempData = tempData;
            TextView goPrevTv = findViewById(R.id.goPrevTv);
            goPrevTv.setText("查看");
            resultEt.setText(tempData.getHandleResult());
            // The draft's comma-joined attachment ids become the starting id lists. The picture
            // paths fetched below are appended to the matching file lists in the order they
            // arrive.
            bPicIds.addAll(FormatTransformUtils.string2List(tempData.getPreviousAttachIds()));
            aPicIds.addAll(FormatTransformUtils.string2List(tempData.getAfterAttachIds()));
            bVideoId = tempData.getVideoList();
            aVideoId = tempData.getAfterVideoList();
            if (bPicIds != null) {
                mViewModel.getPreviousPictures(bPicIds);
            }
            if (aPicIds != null) {
                mViewModel.getAfterPictures(aPicIds);
            }
            // The draft's video ids can be null. A video is fetched only when the draft has one.
            if (bVideoId != null) {
                mViewModel.getPreviousVideo(bVideoId);
            }
            if (aVideoId != null) {
                mViewModel.getAfterVideo(aVideoId);
            }
            // The draft observers call setData on the adapters, so the adapters created in
            // initRecycleView must exist before any fetched picture list is delivered.
            subscribeTemp();
        }
        initRecycleView();
        subscribe();
    }

    private void subscribeTemp() {
        // Fetched picture paths are appended, not assigned. A second delivery would add the same
        // paths again.
        mViewModel.getPreviousPicLiveData().observe(this, strings -> {
            bFileList.addAll(strings);
            bCommAdapter.setData(bFileList);
            beforeRecyclerView.setVisibility(View.VISIBLE);
        });

        mViewModel.getAfterPicLiveData().observe(this, strings -> {
            aFileList.addAll(strings);
            aCommAdapter.setData(aFileList);
            afterRecyclerView.setVisibility(View.VISIBLE);
        });

        mViewModel.getPreviousVideoLiveData().observe(this, video -> {
            bVideoPath = video;
            // A MINI_KIND thumbnail is made straight from the fetched path. ThumbnailUtils returns
            // null when it cannot read the file, which leaves the image view empty.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Video.Thumbnails.MINI_KIND);
            beforeThumbImg.setImageBitmap(bitmap);
            bVideoLayout.setVisibility(View.VISIBLE);
        });

        mViewModel.getAfterVideoLiveData().observe(this, video -> {
            aVideoPath = video;
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Video.Thumbnails.MINI_KIND);
            afterThumbImg.setImageBitmap(bitmap);
            aVideoLayout.setVisibility(View.VISIBLE);
        });

    }

    private void initRecycleView() {
        // Both adapters start with no data. Each item's delete callback removes the same index
        // from the file list and the id list, then refreshes the adapter.
        bCommAdapter = new CommAdapter<String>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                PhotoListItem item = new PhotoListItem();
                item.setOnDeleteClickListener(index -> {
                    // The size check keeps a delete on an empty list from throwing. The remove
                    // still assumes the index is within both lists.
                    if (bFileList.size() > 0) {
                        bFileList.remove(index);
                        bPicIds.remove(index);
                    }
                    bCommAdapter.setData(bFileList);
                    // Removing the last photo hides the list again, the reverse of what an upload
                    // does.
                    if (bFileList.size() == 0) {
                        beforeRecyclerView.setVisibility(View.GONE);
                    }
                });
                return item;
            }
        };
        beforeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        beforeRecyclerView.setAdapter(bCommAdapter);

        aCommAdapter = new CommAdapter<String>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                PhotoListItem item = new PhotoListItem();
                item.setOnDeleteClickListener(index -> {
                    if (aFileList.size() > 0) {
                        aFileList.remove(index);
                        aPicIds.remove(index);
                    }
                    aCommAdapter.setData(aFileList);
                    if (aFileList.size() == 0) {
                        afterRecyclerView.setVisibility(View.GONE);
                    }
                });
                return item;
            }
        };
        afterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        afterRecyclerView.setAdapter(aCommAdapter);
    }

    private void subscribe() {

        // After a successful submit in draft mode, the screen stays open and deletes the draft.
        // Closing waits for getDeleteDataAfterCommit. Outside draft mode, it posts "finish" with
        // tag "my_tag" on EventBus and closes at once.
        mViewModel.getSavedLiveData().observe(this, isSuccessful -> {
            if (isSuccessful) {
                ToastUtils.showLong("上报成功");
                if (isTempMode) {
                    mViewModel.deleteTemp(ReportHelper.getInstance().currentTempData.getId());
                } else {
                    EventBus.getDefault().post("finish", "my_tag");
                    finish();
                }
            } else {
                ToastUtils.showLong("上报失败，请稍后重试");
            }
        });

        // A successful draft save posts the same "finish" event as a submit outside draft mode,
        // then closes.
        mViewModel.getSavedTempLiveData().observe(this, isSuccessful -> {
            if (isSuccessful) {
                ToastUtils.showLong("暂存成功");
                EventBus.getDefault().post("finish", "my_tag");
                finish();
            } else {
                ToastUtils.showLong("暂存失败，请稍后重试");
            }
        });

        // This fires after the post-submit deleteTemp. It posts "finishEditTitle" and closes
        // whatever the value is, so a failed delete still ends the screen.
        mViewModel.getDeleteDataAfterCommit().observe(this, isSuccessful -> {
            EventBus.getDefault().post("finishEditTitle", "my_tag");
            finish();
        });

        mViewModel.getPicture().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(@Nullable Bitmap bitmap) {
            }
        });

        // Empty ids are ignored. For a non-empty id, the path and the id are added together,
        // keeping the file list and id list aligned. The path used is whichever was picked last
        // for that side.
        mViewModel.getUploadedIdLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!StringUtils.isEmpty(s)) {
                    if ("report".equals(photoT)) {
                        Log.e(TAG, " 获取整改前图片的ID ： " + s);
                        bPicIds.add(s);
                        bFileList.add(bPhotoPath);
                        bCommAdapter.setData(bFileList);
                        beforeRecyclerView.setVisibility(View.VISIBLE);

                    } else if ("handle".equals(photoT)) {
                        Log.e(TAG, " 获取整改后图片的ID ： " + s);
                        aPicIds.add(s);
                        aFileList.add(aPhotoPath);
                        aCommAdapter.setData(aFileList);
                        afterRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // A returned video id overwrites the side's earlier id rather than adding to it.
        mViewModel.getVideoIdLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!StringUtils.isEmpty(s)) {
                    if ("report".equals(videoT)) {
                        Log.e(TAG, " 获取整改前图片的ID ： " + s);
                        bVideoId = s;
                    } else if ("handle".equals(videoT)) {
                        Log.e(TAG, " 获取整改后图片的ID ： " + s);
                        aVideoId = s;
                    }
                }

            }
        });

    }

    @OnClick({R.id.backImg, R.id.goPrevTv, R.id.commitTv,
            R.id.saveTempTv, R.id.cancelTv, R.id.beforePhotoTv, R.id.afterPhotoTv, R.id.videoBeforeTv, R.id.bVideoPlayImg, R.id.videoAfterTv, R.id.aVideoPlayImg})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImg) {
            finish();
        } else if (viewId == R.id.goPrevTv) {
            // In draft mode this opens ModificationDisposeActivity and keeps this screen.
            // Otherwise it only closes.
            if (isTempMode) {
                startActivity(new Intent(this, ModificationDisposeActivity.class));
            } else {
                finish();
            }
        } else if (viewId == R.id.commitTv) {
            if (checkLegal()) {
                // In draft mode the submitted map comes from the draft's stored fields, not from
                // params. The result text sent is what is now typed in resultEt.
                if (isTempMode) {
                    // In draft mode the submitted map comes from the draft's stored fields, not
                    // from params; the result text sent is what is now typed in resultEt.
                    mViewModel.save(getParams_2(), patrolId);
                } else {
                    Log.e("SelfHandleDebug", " 整改前视频 ：" + bVideoId);
                    Log.e("SelfHandleDebug", " 整改后视频 ：" + aVideoId);
                    // Outside draft mode the intent's map is extended in place. Each attachIds
                    // value is the joined photo ids, a comma, then the video id, so with no video
                    // the value ends in a comma.
                    params.put("result", resultEt.getText().toString());
                    params.put("attachIds1", FormatTransformUtils.list2String(bPicIds) + "," + bVideoId);
                    params.put("attachIds2", FormatTransformUtils.list2String(aPicIds) + "," + aVideoId);
                    mViewModel.save(params, patrolId);
                }
            }
        } else if (viewId == R.id.saveTempTv) {
            // A draft is saved only when the result text is non-empty. No photo is required.
            if (!StringUtils.isEmpty(resultEt.getText().toString())) {
                if (isTempMode) {
                    // In draft mode the map is rebuilt from the stored draft and given its id, so
                    // the save targets that draft. Outside draft mode the intent's map is reused.
                    if (ReportHelper.getInstance().currentTempData != null) {
                        params = buildSelfParams();
                        params.put("id", ReportHelper.getInstance().currentTempData.getId());
                    }
                }
                params.put("handleResult", resultEt.getText().toString());
                // The drafts store ids comma-joined, for example ["11","12"] becomes "11,12" and
                // an empty list becomes "".
                params.put("previousAttachIds", getAttachIds(bPicIds));
                params.put("afterAttachIds", getAttachIds(aPicIds));
                params.put("videoList", bVideoId == null ? "" : bVideoId);
                params.put("afterVideoList", aVideoId == null ? "" : aVideoId);
                mViewModel.saveTemp(params);
            } else {
                ToastUtils.showLong("处理结果不能为空");
            }

        } else if (viewId == R.id.cancelTv) {
            finish();
        } else if (viewId == R.id.beforePhotoTv) {
            TakePhtotUtils.takePhoto(this, new IHandlerCallBack() {
                @Override
                public void onSuccess(List<String> photoList) {
                    // Only the first picked path is used. An empty or null list does nothing.
                    if (photoList != null && photoList.size() != 0) {
                        Log.e("SelfHandleDebug", " photoList : " + photoList.get(0));
                        bPhotoPath = photoList.get(0);
                        // The path is remembered before the dialog. It only reaches the list if
                        // the upload is confirmed and an id comes back.
                        showUploadDiolog(photoList.get(0), "report");
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onStart() {

                }
            });
        } else if (viewId == R.id.afterPhotoTv) {
            TakePhtotUtils.takePhoto(this, new IHandlerCallBack() {
                @Override
                public void onSuccess(List<String> photoList) {
                    if (photoList != null && photoList.size() != 0) {
                        Log.e("SelfHandleDebug", " photoList : " + photoList.get(0));
                        aPhotoPath = photoList.get(0);
                        showUploadDiolog(photoList.get(0), "handle");
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onStart() {

                }
            });
        } else if (viewId == R.id.videoBeforeTv) {
            // Opens the video picker for the before side. The result arrives in onActivityResult
            // with request code 0.
            TakeVideoUtils.showVideoDialog(this, 0);
        } else if (viewId == R.id.bVideoPlayImg) {
            // The path is null until a video is recorded or fetched from the draft.
            if (bVideoPath == null) {
                ToastUtils.showLong("视频获取数据错误无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(this, bVideoPath);
        } else if (viewId == R.id.videoAfterTv) {
            TakeVideoUtils.showVideoDialog(this, 1);
        } else if (viewId == R.id.aVideoPlayImg) {
            if (aVideoPath == null) {
                ToastUtils.showLong("视频获取数据错误无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(this, aVideoPath);
        }
    }


    /**
     * Joins the ids with commas and no trailing comma. For example ["a","b","c"] becomes "a,b,c",
     * one id stays as it is, and an empty list gives "".
     */
    private String getAttachIds(List<String> beforeList) {
        StringBuilder sb = new StringBuilder();
        if (beforeList.size() > 0) {
            for (int i = 0; i < beforeList.size() - 1; i++) {
                sb.append(beforeList.get(i));
                sb.append(",");
            }
            sb.append(beforeList.get(beforeList.size() - 1));
        }
        return sb.toString();
    }

    /**
     * Joins before ids, then after ids. A separating comma is added only when the before part is
     * non-empty. For example [1] and [2,3] give "1,2,3", [] and [2] give "2", and [1] and [] give
     * "1,".
     */
    private String getAttachIds() {
        StringBuilder sb = new StringBuilder();
        if (bPicIds.size() > 0) {
            for (int i = 0; i < bPicIds.size() - 1; i++) {
                sb.append(bPicIds.get(i));
                sb.append(",");
            }
            sb.append(bPicIds.get(bPicIds.size() - 1));
        }
        if (sb.length() > 0) {
            sb.append(",");
        }
        if (aPicIds.size() > 0) {
            for (int i = 0; i < aPicIds.size() - 1; i++) {
                sb.append(aPicIds.get(i));
                sb.append(",");
            }
            sb.append(aPicIds.get(aPicIds.size() - 1));
        }
        return sb.toString();
    }

    /**
     * Builds the submit map in draft mode. It has the same fixed and draft-derived fields as
     * buildSelfParams, plus the current result text and the attachIds values in the same
     * "photos,video" form as the non-draft submit. currentTempData must be non-null.
     */
    private HashMap<String, Object> getParams_2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("workflowId", "102");
        map.put("urgeFlag", false);

        map.put("belongToStreet", ReportHelper.getInstance().currentTempData.getBelongToStreet());
        map.put("belongToCommunity", ReportHelper.getInstance().currentTempData.getBelongToCommunity());
        map.put("manageNetwork", ReportHelper.getInstance().currentTempData.getManageNetwork());
        map.put("occurTime", ReportHelper.getInstance().currentTempData.getOccurTime());
        map.put("caseProperty", ReportHelper.getInstance().currentTempData.getCaseProperty());
        map.put("casePrimaryCategory", ReportHelper.getInstance().currentTempData.getCasePrimaryCategory());
        map.put("caseSecondaryCategory", ReportHelper.getInstance().currentTempData.getCaseSecondaryCategory());
        map.put("caseChildCategory", ReportHelper.getInstance().currentTempData.getCaseChildCategory());
        map.put("address", ReportHelper.getInstance().currentTempData.getAddress());
        map.put("lat", ReportHelper.getInstance().currentTempData.getLat());
        map.put("lng", ReportHelper.getInstance().currentTempData.getLng());
        map.put("description", ReportHelper.getInstance().currentTempData.getDescription());
        map.put("userid", "");
        map.put("inspectorid", "");
        map.put("text", "");
        // The result text is the one currently typed, not the one stored in the draft.
        map.put("result", resultEt.getText().toString());
        // Null video ids become "", so the value then ends in a trailing comma instead of "null".
        map.put("attachIds1", FormatTransformUtils.list2String(bPicIds) + "," + (bVideoId == null ? "" : bVideoId));
        map.put("attachIds2", FormatTransformUtils.list2String(aPicIds) + "," + (aVideoId == null ? "" : aVideoId));
        return map;
    }

    /**
     * Asks for confirmation before uploading a picked photo. Only the positive button tags,
     * compresses and uploads it, and cancelling leaves every list unchanged.
     */
    private void showUploadDiolog(String photoPath, String type) {
        new AlertDialog.Builder(this)
                .setTitle("上传将会产生流量")
                .setPositiveButton("上传", (dialog, which) -> {
                    // The tag is set before the upload so the uploaded-id observer can route the
                    // result. It is set even if compression then fails.
                    photoT = type;
                    File compressFile = TakePhtotUtils.compressPicture(SelfHandleDetailTileActivity.this, photoPath);
                    // If compression fails, the photo is dropped with no message.
                    if (compressFile == null) {
                        return;
                    }
                    mViewModel.uploadPhoto(compressFile.getPath(), type);
                })
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * Checks two things in order. At least one after-side photo id must exist, then the result
     * must be non-empty and not the placeholder text "请输入处理结果". Before-side photos and both videos
     * are optional.
     */
    private boolean checkLegal() {
        boolean isLegal = false;
        if (aPicIds.size() == 0) {
            ToastUtils.showLong("请上传整改后的照片");
        } else if (StringUtils.isEmpty(resultEt.getText().toString()) || "请输入处理结果".equals(resultEt.getText().toString())) {
            ToastUtils.showLong("处理结果不能为空");
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing intent is ignored, so the side's earlier video stays.
        if (Activity.RESULT_OK == resultCode && intent != null) {
            switch (requestCode) {
                case BEFORE_REQUEST_CODE:
                    videoType = 0;
                    bVideoPath = TakeVideoUtils.getVideoPath(this, intent);
                    // mkdir creates only the last folder level, so it relies on the external cache
                    // directory already existing.
                    File vFolder = new File(getExternalCacheDir() + "/image/");
                    if (!vFolder.exists()) {
                        vFolder.mkdir();
                    }
                    bThumbFile = new File(getExternalCacheDir() + "/image/", bThumbPath);
                    //判断是否需要压缩视频
                    if (TakeVideoUtils.isNeedCompress(bVideoPath)) {
                        bDestPath = outputDir + System.currentTimeMillis() + ".mp4";
                        TakeVideoUtils.compressVideo(bVideoPath, bDestPath, compressListener);
                    } else {
                        Bitmap bitmap = TakeVideoUtils.getVideoThumbnail(this, bVideoPath, bThumbFile);
                        beforeThumbImg.setImageBitmap(bitmap);
                        bVideoLayout.setVisibility(View.VISIBLE);
                        uploadVideo(bVideoPath, bThumbFile.getAbsolutePath(), "report");
                    }
                    break;
                case AFTER_REQUEST_CODE:
                    videoType = 1;
                    aVideoPath = TakeVideoUtils.getVideoPath(this, intent);
                    File vFolder2 = new File(getExternalCacheDir() + "/image/");
                    if (!vFolder2.exists()) {
                        vFolder2.mkdir();
                    }
                    aThumbFile = new File(getExternalCacheDir() + "/image/", aThumbPath);
                    // Mirrors the before branch, using the after paths, thumbnail and tag
                    // "handle".
                    if (TakeVideoUtils.isNeedCompress(aVideoPath)) {
                        aDestPath = outputDir + System.currentTimeMillis() + ".mp4";
                        TakeVideoUtils.compressVideo(aVideoPath, aDestPath, compressListener);
                    } else {
                        Bitmap bitmap1 = TakeVideoUtils.getVideoThumbnail(this, aVideoPath, aThumbFile);
                        afterThumbImg.setImageBitmap(bitmap1);
                        aVideoLayout.setVisibility(View.VISIBLE);
                        uploadVideo(aVideoPath, aThumbFile.getAbsolutePath(), "handle");
                    }
                    break;
            }
        }
    }

    /**
     * Builds a draft map from the stored draft. It needs currentTempData to be set, which initView
     * does in draft mode.
     */
    private HashMap<String, Object> buildSelfParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "2");
        params.put("workflowId", "102");
        params.put("urgeFlag", false);

        params.put("belongToStreet", ReportHelper.getInstance().currentTempData.getBelongToStreet());
        params.put("belongToCommunity", ReportHelper.getInstance().currentTempData.getBelongToCommunity());
        params.put("manageNetwork", ReportHelper.getInstance().currentTempData.getManageNetwork());
        params.put("occurTime", ReportHelper.getInstance().currentTempData.getOccurTime());
        params.put("caseProperty", ReportHelper.getInstance().currentTempData.getCaseProperty());
        params.put("casePrimaryCategory", ReportHelper.getInstance().currentTempData.getCasePrimaryCategory());
        params.put("caseSecondaryCategory", ReportHelper.getInstance().currentTempData.getCaseSecondaryCategory());
        params.put("caseChildCategory", ReportHelper.getInstance().currentTempData.getCaseChildCategory());
        params.put("address", ReportHelper.getInstance().currentTempData.getAddress());
        params.put("lat", ReportHelper.getInstance().currentTempData.getLat());
        params.put("lng", ReportHelper.getInstance().currentTempData.getLng());
        params.put("description", ReportHelper.getInstance().currentTempData.getDescription());
        params.put("userid", "");
        params.put("inspectorid", "");
        params.put("text", "");
        return params;
    }

    /**
     * Sets the tag before the upload so the video-id observer can tell which side the returned id
     * belongs to.
     */
    private void uploadVideo(String videoPath, String thumbPath, String videoT) {
        this.videoT = videoT;
        mViewModel.uploadVideo(videoPath, thumbPath, videoT);
    }

}
