/*
 * Collects the rectification result for a case that is not handled by the reporter: the user types
 * a result, takes photos, may record a video, and then submits. Photos go through the picker, a
 * confirm dialog, compression and SelfHandleViewModel.uploadPhoto, and the ID the view model
 * returns is added to attachIds while picPath is added to fileList, so the two lists share
 * indexes. A recorded video comes back through onActivityResult, is compressed when it is 2 MB or
 * larger, and is uploaded with a thumbnail; the returned ID is kept in videoId. Commit adds the
 * typed result, the joined photo IDs and videoId to the map passed in the intent and calls save.
 * On success it posts "finish" on EventBus with tag "my_tag" and closes.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.R2;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.VideoPlayerTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PhotoListItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.SelfHandleViewModel;
import com.caldedex.android.daliandong.utils.FileUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.TakeVideoUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.vincent.videocompressor.VideoCompress;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 非自行处理
 */
public class UnselfHandleDetailTileActivity extends CasesBaseTileActivity<SelfHandleViewModel> implements PhotoListItem.OnDeleteClickListener {

    /**
     * Passed to TakeVideoUtils.showVideoDialog and matched in onActivityResult to recognise the
     * recorder's result.
     */
    private static final int REQUEST_CODE = 0;//请求录制视频code
    private static final String TAG = "UnsHaDetailActivity";
    /**
     * Map taken from the intent extra "map"; commit adds result, attachIds1 and reportVideoIds to
     * it before passing it to save.
     */
    HashMap<String, Object> params = null;
    @BindView(R2.id.resultEt)
    EditText resultEt;
    @BindView(R2.id.thumbImg)
    ImageView thumbImg;
    @BindView(R2.id.picRecyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.thumbFrameLayout)
    FrameLayout thumbFrameLayout;

    /**
     * Shows fileList; it is handed the same list instance after every upload or delete.
     */
    CommAdapter<String> commAdapter;

    /**
     * Path of the photo picked most recently; the upload observer pairs the next returned ID with
     * whatever path this holds at that moment.
     */
    private String picPath; //整改后的图片路径


    private String videoPath;// 视频本地路径
    /**
     * Fixed file name, so each thumbnail overwrites the previous one in the cache image folder.
     */
    private String thumbPath = "thumb.jpg"; // 视频封面命名格式
    private File thumbFile;
    private String patrolId;

    /**
     * fileList and attachIds stay index-aligned: each successful photo upload appends to both, and
     * onDeleteClick removes the same position from both.
     */
    private List<String> fileList = new ArrayList<>();
    private List<String> attachIds = new ArrayList<>();
    /**
     * Stays empty until a video upload returns an ID, and is sent as reportVideoIds even when
     * empty.
     */
    private String videoId = "";

    /**
     * Public Downloads directory, resolved once when the activity is constructed; compressed
     * videos are written here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();// 视频压缩后文件存放位置


    @Override
    protected int getContentLayout() {
        return R.layout.activity_unself_handle_detail;
    }

    @Override
    protected Class getViewModelClazz() {
        return SelfHandleViewModel.class;
    }

    /**
     * ButterKnife.bind must run before initRecyclerView because it fills recyclerView, and
     * subscribe runs after the adapter exists because the upload observer calls
     * commAdapter.setData.
     */
    @Override
    protected void initView() {
        ScreenUtil.showNavigationBar(getWindow());
        ButterKnife.bind(this);
        setTitleText("非自行处理");
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        patrolId = getIntent().getStringExtra("patrolID");
        initRecyclerView();
        subscribe();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Starts with no data; each row is a PhotoListItem whose delete action calls back into
        // onDeleteClick.
        commAdapter = new CommAdapter<String>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                PhotoListItem photoListItem = new PhotoListItem();
                photoListItem.setOnDeleteClickListener(UnselfHandleDetailTileActivity.this);
                return photoListItem;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commAdapter);
    }

    private void subscribe() {

        // True posts the "finish" event under tag "my_tag" before closing, so subscribers
        // registered for that tag are told; false keeps the screen open for another try.
        mViewModel.getSavedLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtils.showLong("上报成功");
                EventBus.getDefault().post("finish", "my_tag");
                this.finish();
            } else {
                ToastUtils.showLong("上报失败，请稍后重试");
            }
        });

        // A non-empty ID records one uploaded photo; an empty value hides the photo list.
        mViewModel.getUploadedIdLiveData().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!StringUtils.isEmpty(s)) {
                    Log.e(TAG, " 获取整改后图片的ID ： " + s);
                    attachIds.add(s);
                    fileList.add(picPath);
                    recyclerView.setVisibility(View.VISIBLE);
                    commAdapter.setData(fileList);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // A non-empty ID replaces any earlier video ID, and an empty one leaves the earlier ID in
        // place.
        mViewModel.getVideoIdLiveData().observe(this, s -> {
            if (!StringUtils.isEmpty(s)) {
                Log.e(TAG, " 获取整改后图片的ID ： " + s);
                videoId = s;
            }
        });
    }

    /**
     * Dispatches on view ID; back, previous and cancel all just close the screen.
     */
    @OnClick({R2.id.backImg, R2.id.goPrevTv, R2.id.commitTv, R2.id.cancelTv, R2.id.uploadPicTv, R2.id.uploadVideoTv, R2.id.videoPlayImg})
    public void onClick(View view) {
        if (view.getId() == R.id.backImg) {
            this.finish();
        } else if (view.getId() == R.id.goPrevTv) {
            this.finish();
        } else if (view.getId() == R.id.commitTv) {
            // The result text is stored before the photo check, and commit stops with a toast
            // unless at least one photo ID exists; the video is optional.
            if (checkLegal()) {
                params.put("result", resultEt.getText().toString());
                if (attachIds.size() == 0) {
                    ToastUtils.showLong("请上传整改照片");
                    return;
                }
                params.put("attachIds1", getAttachIds());
                Log.e(TAG, " attachIds1 : " + getAttachIds());
                params.put("reportVideoIds", videoId);
                Log.e(TAG, " videoId : " + videoId);
                mViewModel.save(params, patrolId);
            }

        } else if (view.getId() == R.id.cancelTv) {
            this.finish();
        }
        //拍图
        else if (view.getId() == R.id.uploadPicTv) {
            // Only the first path in the returned list is used, and it goes to the confirm dialog
            // before anything is uploaded.
            TakePhtotUtils.takePhoto(this, new IHandlerCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<String> photoList) {
                    if (photoList != null && photoList.size() > 0) {
                        picPath = photoList.get(0);
                        showUploadDiolog(picPath);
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
                    ToastUtils.showLong("选择图片出错");
                }

            });
        }
        //上传视频
        else if (view.getId() == R.id.uploadVideoTv) {
            // The recorder's result comes back in onActivityResult under REQUEST_CODE.
            TakeVideoUtils.showVideoDialog(this, REQUEST_CODE);
        }
        //视频播放
        else if (view.getId() == R.id.videoPlayImg) {
            // videoPath is set only by getVideoData, so playback needs a recorded video first.
            if (videoPath == null) {
                ToastUtils.showLong("视频数据出错无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(this, videoPath);
        }
    }

    /**
     * 拼接后台所需图片ID
     */
    private String getAttachIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (attachIds.size() > 0) {
            for (int i = 0; i < attachIds.size() - 1; i++) {
                stringBuilder.append(attachIds.get(i));
                stringBuilder.append(",");
            }
            stringBuilder.append(attachIds.get(attachIds.size() - 1));
        }
        return stringBuilder.toString();
    }

    /**
     * 上传图片Dialog
     */
    private void showUploadDiolog(String picPath) {
        // The upload button compresses the picture and uploads it with type "report"; if
        // compression returns null nothing is uploaded. The cancel button does nothing.
        new AlertDialog.Builder(this)
                .setTitle("上传将会产生流量")
                .setPositiveButton("上传", (dialog, which) -> {
                    File compressPicture = TakePhtotUtils.compressPicture(this, picPath);
                    if (compressPicture == null) return;
                    mViewModel.uploadPhoto(compressPicture.getPath(), "report");
                })
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .create().show();
    }


    /**
     * 处理意见校验
     */
    private boolean checkLegal() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, as is a null Intent.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //录像
            case REQUEST_CODE:
                if (data != null) {
                    getVideoData(data);
                }
                break;

        }
    }

    /**
     * 获取视频文件信息数据
     *
     * @param data
     */
    private void getVideoData(Intent data) {
        // The cursor is moved to its first row and closed; the file path itself comes from
        // FileUtils.getFilePathByUri.
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);
        videoPath = FileUtils.getFilePathByUri(this, uri);
        Log.e(TAG, "视频地址 ，videoPath = " + videoPath);
        cursor.close();
        File file = new File(videoPath);
        long fileSize = FileUtils.getFileSize(file);
        // 视频大小超过2M 进行压缩，否则直接上传
        if (fileSize >= FILE_SIZE_LIMIT) {
            compressVideo();
        } else {
            // getVideoThumbnail must run first because it sets thumbFile, whose path is sent with
            // the video.
            getVideoThumbnail();
            mViewModel.uploadVideo(videoPath, thumbFile.getAbsolutePath(), "report");
        }
    }

    private static final long FILE_SIZE_LIMIT = 2 * 1024 * 1024;// 单位为字节

    /**
     * 压缩视频
     */
    private void compressVideo() {
        // Gives a unique name such as out_VID_<current millis>.mp4 in the Downloads directory.
        String destPath = outputDir + File.separator + "out_VID_" + System.currentTimeMillis() + ".mp4";
        // Compression runs asynchronously, and the upload starts only in onSuccess.
        VideoCompress.compressVideoLow(videoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                ToastUtils.showLong("开始压缩视频");
            }

            @Override
            public void onSuccess() {
                ToastUtils.showLong("视频压缩成功，开始上传视频");
                // The thumbnail is cut from the original videoPath, while the compressed destPath
                // file is uploaded.
                getVideoThumbnail();
                mViewModel.uploadVideo(destPath, thumbFile.getAbsolutePath(), "report");
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * 视频缩略图
     */
    private void getVideoThumbnail() {
        // Grabs a MINI_KIND frame from videoPath; the JPEG is written at quality 100 to the
        // external cache's image/thumb.jpg.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Images.Thumbnails.MINI_KIND);
        File f = new File(getExternalCacheDir() + "/image/");
        if (!f.exists()) {
            // mkdir creates only this last folder level.
            f.mkdir();
        }

        thumbFile = new File(getExternalCacheDir() + "/image/", thumbPath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(thumbFile));
            // With a null bitmap the stream is still flushed and closed, so an empty thumb.jpg is
            // left in place.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e("mating", " thumbFile length : " + thumbFile.length());

        // Shows the frame in the preview and reveals its container so the play button becomes
        // visible.
        thumbImg.setImageBitmap(bitmap);
        thumbFrameLayout.setVisibility(View.VISIBLE);


    }


    @Override
    public void onDeleteClick(int position) {
        if (fileList.size() > 0) {
            fileList.remove(position);
            attachIds.remove(position);
        }
        commAdapter.setData(fileList);
        if (fileList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
