/*
 * Drives the check step of a case: it loads the case detail through its view model, fills the
 * shared detail views, and lets the user pick one of two outcome options, rate the handler, write
 * a description and attach photos and a video before submitting. initView registers the observers
 * before it requests the detail, and the detail observer stores the bean that commitInfo and
 * buildParams later read. Uploaded photo IDs and their local paths are kept in two parallel lists
 * that deletion trims together. A successful submit closes the screen, while a failed one leaves
 * it open with a message.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.util.Log;
import android.view.View;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.cases.VideoPlayerTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.CheckDetailViewModel;
import com.caldedex.android.daliandong.network.vo.CheckDetialBean;
import com.caldedex.android.daliandong.utils.FormatTransformUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核查
 */
public class CheckDetailTileActivity extends CaseDetailBaseTileActivity<CheckDetailViewModel> {
    private static final String TAG = "CheckDetailTileActivity";
    /**
     * Path of the photo last passed to uploadPhotoList; the upload observer pairs each returned ID
     * with this path.
     */
    private String photoPath;
    private String videoId;
    /**
     * picIds and fileList are added to and removed from together, so the same index refers to the
     * same photo in both.
     */
    private List<String> picIds = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();

    /**
     * Set by the detail observer and read by buildParams; it stays null until the detail arrives,
     * so a submit before then is rejected with a message.
     */
    private CheckDetialBean detailInfoBean;//案件信息详情


    @Override
    protected Class getViewModelClazz() {
        return CheckDetailViewModel.class;
    }


    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        // 展示 核查 通过 不通过
        gradedLl.setVisibility(View.VISIBLE);
        // Default labels that stay until the detail arrives; the detail observer replaces them
        // with workflow link names when links exist.
        checkFirstTv.setText("核查通过（下一步：结案审批）");
        checkSecondTv.setText("核查不通过（下一步：处理）");
        videoPlayImg.setOnClickListener(v -> {
            if (videoPath == null) {
                ToastUtils.showLong("视频数据出错无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(this, videoPath);
        });
        String id = getIntent().getStringExtra("detail_id");
        String workFlow_id = getIntent().getStringExtra("work_flow_id");

        // The observers are registered first so the detail result has a listener when the request
        // completes.
        subscribe();

        mViewModel.getDetailInfo(id, workFlow_id);


    }


    @Override
    protected void commitInfo() {
        // Text equal to the description hint also counts as empty.
        if (StringUtils.isEmpty(conditionDescEt.getText().toString()) || "情况描述（500字以内）".equals(conditionDescEt.getText().toString())) {
            ToastUtils.showLong("请填写情况描述");
        } else if ((int) rating_bar.getRating() == 0) {
            ToastUtils.showLong("请给处理人员评分");
        } else if (detailInfoBean == null || detailInfoBean.getCaseInfo() == null) {
            ToastUtils.showLong("案件信息加载中，请稍后再试");
        } else {
            mViewModel.commitCheck(buildParams());
        }
    }

    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();

        // commitInfo calls this only after checking that the bean and its case info are non-null.
        params.put("id", detailInfoBean.getCaseInfo().getId());

        //核查不通过传第二个流程环节的ID，否则传第一个
        if (detailInfoBean.getWorkflowLink() != null) {
            // With links [pass, fail], the fail option sends the second ID and any other choice
            // sends the first. A single link is sent whatever is checked, and an empty or null
            // list sends an empty ID.
            if (detailInfoBean.getWorkflowLink().size() > 1) {
                if (checkSecondRb.isChecked()) {
                    params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(1).getId());
                } else {
                    params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(0).getId());
                }
            } else if (detailInfoBean.getWorkflowLink().size() == 1) {
                params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(0).getId());
            } else {
                params.put("workflowLinKId", "");
            }

        } else {
            params.put("workflowLinKId", "");
        }
        params.put("operationInfo", conditionDescEt.getText().toString());
        // If a video ID has arrived, it is appended after a comma to the joined photo IDs.
        params.put("attachIds", FormatTransformUtils.list2String(picIds) + (videoId == null ? "" : "," + videoId));
        params.put("checkGrade", String.valueOf((int) rating_bar.getRating()));
        params.put("status", detailInfoBean.getCaseInfo().getStatus());

        return params;
    }

    private void subscribe() {
        mViewModel.getInfoLiveData().observe(this, detailInfoBean -> {
            this.detailInfoBean = detailInfoBean;
            // The null check guards the case fields; the workflow reads below check the bean and
            // its link list themselves.
            if (this.detailInfoBean != null && this.detailInfoBean.getCaseInfo() != null) {
                // currentId changes only here, so the sign check below reuses its previous value
                // when case info is missing.
                currentId = detailInfoBean.getCaseInfo().getId();
                readCasePosition(this.detailInfoBean.getCaseInfo().getLat(), this.detailInfoBean.getCaseInfo().getLng());
                propertyTv.setText(this.detailInfoBean.getCaseInfo().getCasePropertyName());
                primaryTv.setText(this.detailInfoBean.getCaseInfo().getCasePrimaryCategoryName());
                secondTv.setText(this.detailInfoBean.getCaseInfo().getCaseSecondaryCategoryName());
                childTv.setText(this.detailInfoBean.getCaseInfo().getCaseChildCategoryName());
                addressTv.setText(this.detailInfoBean.getCaseInfo().getAddress());
                describeTv.setText(this.detailInfoBean.getCaseInfo().getDescription());
            }
            // These size checks are skipped when the bean or its link list is null.
            if (detailInfoBean != null && detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 0) {
                checkFirstTv.setText(detailInfoBean.getWorkflowLink().get(0).getName());
            }
            if (detailInfoBean != null && detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 1) {
                checkSecondTv.setText(detailInfoBean.getWorkflowLink().get(1).getName());
            }
            if (this.detailInfoBean != null && this.detailInfoBean.getWorkflowLink() != null) {
                if (this.detailInfoBean.getWorkflowLink().size() > 0) {
                    // The sign check is driven by the first workflow link's process ID and begin
                    // node.
                    checkIfNeedSign(currentId, this.detailInfoBean.getWorkflowLink().get(0).getProcessId(), this.detailInfoBean.getWorkflowLink().get(0).getBeginNode());
                }
            }

        });
        mViewModel.getCommitResult().observe(this, b -> {
            if (b) {
                ToastUtils.showLong("受理信息提交成功");
                finish();
            } else {
                ToastUtils.showLong("受理信息提交失败");
            }
        });

        mViewModel.getUploadedIdLiveData().observe(this, s -> {
            Log.e(TAG, " 获取图片的ID ： " + s);
            // An empty ID adds nothing to either list and hides the photo list.
            if (!StringUtils.isEmpty(s)) {
                picIds.add(s);
                fileList.add(photoPath);
                photoCommAdapter.setData(fileList);
                photoListRecView.setVisibility(View.VISIBLE);
            } else {
                photoListRecView.setVisibility(View.GONE);
            }
        });
        mViewModel.getVideoIdLiveData().observe(this, videoId -> {
            Log.e(TAG, " 获取视频id ： " + videoId);
            // A null ID is ignored, so the last non-null video ID is the one submitted.
            if (videoId != null) {
                this.videoId = videoId;
            }
        });
    }

    @Override
    protected void uploadPhotoList(String photoPath) {
        this.photoPath = photoPath;
        File compressPicture = TakePhtotUtils.compressPicture(this, this.photoPath);
        // When compression yields no file, nothing is uploaded and no ID is recorded, although
        // photoPath already holds the new path.
        if (compressPicture == null) return;
        mViewModel.uploadPictures(compressPicture.getPath(), "check");
    }


    @Override
    protected void uploadVideo(String videoPath, String thumbPath) {
        // Video uploads carry the same "check" tag as photo uploads from this screen.
        mViewModel.uploadVideo(videoPath, thumbPath, "check");
    }

    @Override
    public void onDeleteClick(int position) {
        // Removing the same position from both lists keeps paths and IDs aligned.
        if (fileList.size() > 0) {
            fileList.remove(position);
            picIds.remove(position);
        }
        // The adapter is refreshed even when the lists were already empty.
        photoCommAdapter.setData(fileList);
        if (fileList.size() == 0) {
            photoListRecView.setVisibility(View.GONE);
        }

    }
}
