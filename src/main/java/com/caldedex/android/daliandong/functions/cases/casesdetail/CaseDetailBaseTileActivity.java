/*
 * Base screen for viewing and acting on one case. It binds the shared detail layout, lets the user
 * pick a photo or a video, and hands each chosen file to a subclass through uploadPhotoList or
 * uploadVideo; initView and commitInfo are also left to subclasses. onPageCreate must run first,
 * since it binds the views, builds the photo adapter and registers the signCaseViewModel observers
 * that show, hide or confirm the sign-for button. Subclasses fill currentId, currentLat and
 * currentLng, which the location, progress and sign actions read. A picked video may be compressed
 * and then gets a thumbnail before upload, and videoPath, destPath and thumbFile carry that state
 * from onActivityResult into the compression listener.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ProgressWebTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PhotoListItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.SignCaseViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.utils.ProgressDialogUtil;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.TakeVideoUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.vincent.videocompressor.VideoCompress;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.List;

public abstract class CaseDetailBaseTileActivity<T extends ViewModel> extends BaseTileActivity<T> implements PhotoListItem.OnDeleteClickListener {
    private static final String TAG = "CaseDetBaTileActivity";

    /**
     * Request code handed to the video picker; onActivityResult only acts on results that come
     * back with this code and RESULT_OK.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title_tv)
    TextView titleTv;

    // 最初的5项
    @BindView(R.id.propertyTv)
    TextView propertyTv; // 案件性质

    @BindView(R.id.primaryTv)
    TextView primaryTv; // 一级案由

    @BindView(R.id.secondTv)
    TextView secondTv;  // 二级案由

    @BindView(R.id.childTv)
    TextView childTv;   // 三级案由

    @BindView(R.id.caseLoactionTv)
    TextView loactionTv;    //案由坐标

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.describeTv)
    TextView describeTv;

    //basic info
    @BindView(R.id.conditionDescEt)
    EditText conditionDescEt;

    @BindView(R.id.checkFirstLl)
    LinearLayout checkFirstLl;

    @BindView(R.id.checkFirstRb)
    RadioButton checkFirstRb;

    @BindView(R.id.checkFirstTv)
    TextView checkFirstTv;

    @BindView(R.id.checkSecondLl)
    LinearLayout checkSecondLl;

    @BindView(R.id.checkSecondRb)
    RadioButton checkSecondRb;

    @BindView(R.id.checkSecondTv)
    TextView checkSecondTv;


    @BindView(R.id.gradedLl)
    LinearLayout gradedLl;

    @BindView(R.id.uploadVideoLl)
    LinearLayout uploadVideoLl;

    @BindView(R.id.signForTv)
    TextView signForTv;

    @BindView(R.id.photoList)
    RecyclerView photoListRecView;

    @BindView(R.id.videoThumbnailImg)
    ImageView thumbnailImg;

    @BindView(R.id.uploadVideoTv)
    TextView uplaodVideoTv;

    @BindView(R.id.videoPlayImg)
    ImageView videoPlayImg;

    /**
     * Adapter over photo path strings that starts with null data; each row is a PhotoListItem
     * whose delete clicks are sent to this activity.
     */
    CommAdapter<String> photoCommAdapter;

    /**
     * Path of the last picked video, set in onActivityResult and read again by the compression
     * listener to build the thumbnail.
     */
    public String videoPath;

    /**
     * Fixed file name, so every picked video writes its thumbnail to the same file in the image
     * cache folder and replaces the previous one.
     */
    private String thumbPath = "thumb.jpg";

    private File thumbFile;

    /**
     * Output path of the current compression, set only when compression is needed; the compression
     * listener uploads this path, not videoPath.
     */
    private String destPath;

    /**
     * Case id used by the progress page and the sign action; signing is skipped while it is null
     * or empty.
     */
    protected String currentId;

    /**
     * Case position in degrees, set through readCasePosition and passed to the location screen;
     * both values stay 0.0 until one parses.
     */
    protected double currentLng;

    protected double currentLat;

    @BindView(R.id.videoLayout)
    FrameLayout videoLayout;

    @BindView(R.id.rating_bar)
    AppCompatRatingBar rating_bar;

    /**
     * Takes the case's position from its lat/lng strings; a missing or non-numeric value keeps the
     * previous position.
     */
    protected void readCasePosition(String lat, String lng) {
        // If lat parses but lng does not, currentLat already holds the new value while currentLng
        // keeps the old one, so the two can come from different calls.
        try {
            currentLat = Double.valueOf(lat);
            currentLng = Double.valueOf(lng);
        } catch (NumberFormatException | NullPointerException e) {
            Log.e(TAG, "经纬度解析失败", e);
        }
    }

    protected void setTitleText(String title){
        titleTv.setText(title);
    }

    /**
     * Owned by this activity instance as a plain field; its two result streams are observed in
     * onPageCreate.
     */
    protected SignCaseViewModel signCaseViewModel = new SignCaseViewModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail_base;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ScreenUtil.showNavigationBar(getWindow());

        // Binding must come before any use of the view fields below, since they are all null until
        // it runs.
        ButterKnife.bind(this);
        // signForTv gets its listener here and is routed to the same onClick dispatcher as the
        // annotated views.
        signForTv.setOnClickListener(this::onClick);

        // The adapter is built before initView, so subclasses can already fill photoCommAdapter
        // there.
        initRecyclerView();

        initView();

        // Both observers are tied to this activity's lifecycle, so results only reach the views
        // while it is active and stop once it is destroyed.
        signCaseViewModel.getIfNeedSignResult().observe(this, aBoolean -> {
            if (aBoolean){
                signForTv.setVisibility(View.VISIBLE);
            } else {
                signForTv.setVisibility(View.GONE);
            }
        });

        // A successful sign hides the button so the case cannot be signed again from this screen;
        // a failure leaves it visible for another try.
        signCaseViewModel.getSignCaseResult().observe(this, aBoolean -> {
            if(aBoolean){
                ToastUtils.showLong("签收案件成功");
                signForTv.setVisibility(View.GONE);
            } else {
                ToastUtils.showLong("签收案件失败");
            }
        });
    }

    protected abstract void initView();

    protected void initRecyclerView(){
        photoCommAdapter = new CommAdapter<String>(null) {

            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                PhotoListItem photoListItem = new PhotoListItem();
                // Every row reports deletes to this activity, which implements
                // PhotoListItem.OnDeleteClickListener.
                photoListItem.setOnDeleteClickListener(CaseDetailBaseTileActivity.this);
                return photoListItem;
            }
        };

        photoListRecView.setLayoutManager(new LinearLayoutManager(this));
        photoListRecView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        photoListRecView.setAdapter(photoCommAdapter);
    }


    @OnClick({R.id.checkFirstLl, R.id.checkSecondLl, R.id.commitTv, R.id.backImg,
            R.id.cancelTv, R.id.uploadPicTv, R.id.uploadVideoTv, R.id.viewLocationTv, R.id.progressTv, R.id.signForTv})
    public void onClick(View view) {
        // Single dispatcher for all clickable views; an id that matches no branch does nothing.
        int id = view.getId();
        // The two rows act as a two-choice radio group: tapping either checks its button and
        // clears the other, so exactly one is checked after any tap.
        if (id == R.id.checkFirstLl) {
            checkSecondRb.setChecked(false);
            checkFirstRb.setChecked(true);
        } else if (id == R.id.checkSecondLl) {
            checkSecondRb.setChecked(true);
            checkFirstRb.setChecked(false);
        } else if (id == R.id.commitTv) {
            commitInfo();
        } else if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.cancelTv) {
            finish();
        } else if (id == R.id.uploadPicTv) {
            takePhoto();
        } else if (id == R.id.uploadVideoTv) {
            // The picked video comes back through onActivityResult under REQUEST_CODE.
            TakeVideoUtils.showVideoDialog(this,REQUEST_CODE);
        } else if(id == R.id.viewLocationTv){
            // Longitude is passed before latitude in this call.
            AcquireLocationTileActivity.actionStart(this, false, "查看坐标", currentLng, currentLat, 14, 2);
        } else if(id == R.id.progressTv){
            // The progress page is opened for this case by appending currentId as the id query
            // value.
            ProgressWebTileActivity.actionStart(this, "查看处理过程", "http://cases.example:8082/nmp/work/case/details/toClientPage.do?id=" + currentId);
        } else if(id == R.id.signForTv){
            if (StringUtils.isNotEmpty(currentId)) {
                signCaseViewModel.signCase(currentId);
            }
        }
    }

    protected abstract void commitInfo();

    private void takePhoto() {
        TakePhtotUtils.takePhoto(this, new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is used, and a null or empty list shows nothing. Upload
                // starts only after the user confirms the data-usage prompt; the negative button
                // just closes it.
                if (photoList != null && photoList.size() != 0) {
                    Log.e("caseDebug", " photoList : " + photoList.get(0));

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CaseDetailBaseTileActivity.this).setTitle("上传将会产生流量")
                            .setPositiveButton("上传", (dialogInterface, i) -> {
                                uploadPhotoList(photoList.get(0));
                            }).setNegativeButton("取消", (dialogInterface, i) -> {

                            });
                    alertBuilder.create().show();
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
                Log.e("caseDebug", " photoList : " + "onError");
            }
        });
    }

    protected abstract void uploadPhotoList(String imgUrl);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "视频选择完成，resultCode=" + requestCode);
        // Any other request code or a cancelled pick is ignored, and a null Intent ends handling
        // with no state changed.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            // 获取视频路径
            videoPath = TakeVideoUtils.getVideoPath(this,data);

            // 创建缩略图的存储目录
            File storageDir = new File(getExternalCacheDir() + "/image/");
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }

            // 创建缩略图保存路径
            thumbFile = new File(getExternalCacheDir() + "/image/", thumbPath);

            // Videos that need compression finish in compressListener; otherwise the thumbnail is
            // taken and the original file is uploaded right away on this thread.
            if(TakeVideoUtils.isNeedCompress(videoPath)){
                destPath = TakeVideoUtils.outputDir + System.currentTimeMillis() + ".mp4";
                TakeVideoUtils.compressVideo(videoPath, destPath, compressListener);
            } else {
                Bitmap videoThumbnail = TakeVideoUtils.getVideoThumbnail(this,videoPath,thumbFile);
                Log.e("caseDebug", " thumbFile length : " + thumbFile.length());
                thumbnailImg.setImageBitmap(videoThumbnail);
                videoLayout.setVisibility(View.VISIBLE);
                uploadVideo(videoPath, thumbFile.getAbsolutePath());
            }
        }
    }

    protected abstract void uploadVideo(String videoPath, String thumbPath);

    /**
     * Callbacks for compressVideo that show a progress dialog on start and hide it on success or
     * failure. onSuccess takes the thumbnail from the original videoPath but uploads the
     * compressed destPath, so both fields must still hold this pick's values when it fires.
     */
    private VideoCompress.CompressListener compressListener = new VideoCompress.CompressListener() {
        @Override
        public void onStart() {
            Log.e(TAG, "开始压缩 ");
            ProgressDialogUtil.showProgress(CaseDetailBaseTileActivity.this, "正在处理...");
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "压缩成功 ");
            ProgressDialogUtil.hideProgress();

            // 获取视频缩略图
            Bitmap videoThumbnail = TakeVideoUtils.getVideoThumbnail(CaseDetailBaseTileActivity.this,videoPath,thumbFile);
            thumbnailImg.setImageBitmap(videoThumbnail);
            videoLayout.setVisibility(View.VISIBLE);

            // 把本地路径传入上传接口
            uploadVideo(destPath,thumbFile.getAbsolutePath());
        }

        @Override
        public void onFail() {
            Log.e(TAG, "压缩失败");
            ProgressDialogUtil.hideProgress();
            // On failure nothing is uploaded and the video layout is left as it was.
            ToastUtils.showLong("视频处理出错");
        }

        @Override
        public void onProgress(float percent) {

        }
    };

    /**
     * Starts the check whose result shows or hides signForTv through the observer registered in
     * onPageCreate.
     */
    protected void checkIfNeedSign(String caseId, String workflowId, String activityId){
        signCaseViewModel.checkIfNeedSign(caseId, workflowId, activityId);
    }
}
