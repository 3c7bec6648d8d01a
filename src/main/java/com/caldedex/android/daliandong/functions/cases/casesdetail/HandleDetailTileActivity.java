/*
 * Drives the handling step of a case: it requests the detail through its view model, fills the
 * shared detail views, and submits a description, attachments and a chosen workflow link, with no
 * rating. When the detail has three or more workflow links, the second option goes to link 1 if
 * that link is named 退回社区 and to link 2 otherwise; the option label and the submitted ID follow
 * the same rule. Photo IDs and paths are kept in parallel lists, and uploads carry the "handle"
 * tag. A successful submit closes the screen.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.util.Log;
import android.view.View;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.cases.VideoPlayerTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.HandleDetailViewModel;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.utils.FormatTransformUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理
 */
public class HandleDetailTileActivity extends CaseDetailBaseTileActivity<HandleDetailViewModel> {

    private static final String TAG = "HandleDetailTileActivity";
    /**
     * Path of the photo last passed to uploadPhotoList; the upload observer pairs each returned ID
     * with this path.
     */
    private String photoPath ;
    private String videoId;
    /**
     * picIds and fileList are added to and removed from together, so the same index refers to the
     * same photo in both.
     */
    private List<String> picIds = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();

    /**
     * Set by the detail observer; commitInfo builds parameters only once this bean and its case
     * info are non-null.
     */
    private RehandleDetailBean detailInfoBean;

    @Override
    protected Class getViewModelClazz() {
        return HandleDetailViewModel.class;
    }


    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title);

        //展示 处理 返回
        checkFirstTv.setText("处理（下一步：核查）");
        // Placeholder label that the detail observer replaces with a workflow link name once links
        // arrive.
        checkSecondTv.setText("返回社区");
        videoPlayImg.setOnClickListener(v -> {
            if (videoPath == null) {
                ToastUtils.showLong("视频数据出错无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(this, videoPath);
        });

        String id = getIntent().getStringExtra("detail_id");
        String workFlow_id = getIntent().getStringExtra("work_flow_id");
        mViewModel.getDetailInfo(id, workFlow_id);
        subscribe();
    }


    @Override
    protected void commitInfo() {
        // Text equal to the description hint also counts as empty.
        if (StringUtils.isEmpty(conditionDescEt.getText().toString()) || "情况描述（500字以内）".equals(conditionDescEt.getText().toString())) {
            ToastUtils.showLong("请填写情况描述");
        } else if (detailInfoBean != null && detailInfoBean.getCaseInfo() != null) {
            mViewModel.commitHandle(buildParams());
        }

    }

    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();

        params.put("id", detailInfoBean.getCaseInfo().getId());

        //选中第二项时传退回社区对应的流程环节ID，否则传第一个
        if (detailInfoBean.getWorkflowLink() != null) {
            // With links [handle, check, 退回社区] and the second option checked, link 1 is not named
            // 退回社区, so link 2's ID is sent. With [handle, 退回社区, check], link 1's ID is sent. Any
            // other choice sends link 0.
            if (detailInfoBean.getWorkflowLink().size() > 2) {
                if (checkSecondRb.isChecked()) {
                    if ("退回社区".equals(detailInfoBean.getWorkflowLink().get(1).getName())) {
                        params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(1).getId());
                    } else {
                        params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(2).getId());
                    }
                } else {
                    params.put("workflowLinKId", detailInfoBean.getWorkflowLink().get(0).getId());
                }
            } else if (detailInfoBean.getWorkflowLink().size() > 1) {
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
        // The status sent is the case's current status as loaded in the detail.
        params.put("status", detailInfoBean.getCaseInfo().getStatus());

        return params;
    }

    private void subscribe() {
        mViewModel.getHandleCaseBean().observe(this, detailInfoBean -> {
            this.detailInfoBean = detailInfoBean;

            // Coordinates are parsed only when case info is present; a missing or non-numeric
            // lat/lng keeps the previous values.
            if (detailInfoBean.getCaseInfo() != null) {
                currentId = detailInfoBean.getCaseInfo().getId();
                readCasePosition(this.detailInfoBean.getCaseInfo().getLat(), this.detailInfoBean.getCaseInfo().getLng());
                propertyTv.setText(detailInfoBean.getCaseInfo().getCasePropertyName());
                primaryTv.setText(detailInfoBean.getCaseInfo().getCasePrimaryCategoryName());
                secondTv.setText(detailInfoBean.getCaseInfo().getCaseSecondaryCategoryName());
                childTv.setText(detailInfoBean.getCaseInfo().getCaseChildCategoryName());
                addressTv.setText(detailInfoBean.getCaseInfo().getAddress());
                describeTv.setText(detailInfoBean.getCaseInfo().getDescription());
            }

            // The labels are set in order. With two links, the second option shows link 1's name;
            // with three or more, the block below overwrites it to match the link that buildParams
            // sends.
            if (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 0) {
                checkFirstTv.setText(detailInfoBean.getWorkflowLink().get(0).getName());
            }
            if (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 1) {
                checkSecondTv.setText(detailInfoBean.getWorkflowLink().get(1).getName());
            }
            if (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 2) {
                if ("退回社区".equals(detailInfoBean.getWorkflowLink().get(1).getName())) {
                    checkSecondTv.setText(detailInfoBean.getWorkflowLink().get(1).getName());
                } else {
                    checkSecondTv.setText(detailInfoBean.getWorkflowLink().get(2).getName());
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
            // Each non-empty ID is paired with photoPath. An empty ID adds nothing to either list
            // and hides the photo list.
            if (!StringUtils.isEmpty(s)) {
                Log.e(TAG, " 获取图片的ID ： " + s);
                picIds.add(s);
                fileList.add(photoPath);
                photoCommAdapter.setData(fileList);
                photoListRecView.setVisibility(View.VISIBLE);
            } else {
                photoListRecView.setVisibility(View.GONE);
            }
        });
        mViewModel.getVideoIdLiveData().observe(this, videoId -> {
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
        mViewModel.uploadPictures(compressPicture.getPath(), "handle");
    }


    @Override
    protected void uploadVideo(String videoPath, String thumbPath) {
        // Video uploads carry the same "handle" tag as photo uploads from this screen.
        mViewModel.uploadVideo(videoPath, thumbPath, "handle");
    }

    @Override
    public void onDeleteClick(int position) {
        // Removing the same position from both lists keeps paths and IDs aligned.
        if (fileList.size() > 0) {
            fileList.remove(position);
            picIds.remove(position);
        }
        // The adapter is refreshed even when the lists were already empty, and the list is hidden
        // once no photos remain.
        photoCommAdapter.setData(fileList);
        if (fileList.size() == 0) {
            photoListRecView.setVisibility(View.GONE);
        }
    }
}
