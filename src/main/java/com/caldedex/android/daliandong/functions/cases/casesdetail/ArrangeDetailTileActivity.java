/*
 * Detail screen for assigning a case to a user. It loads the case by the "detail_id" and
 * "work_flow_id" extras and fills the text fields from the result. Committing checks the
 * description, then requests a user list; picking a user in the dialog stores that user's id and
 * submits. Uploaded photo ids and their local paths are kept in two parallel lists. Any uploaded
 * video id is appended to the attachment ids. A true commit result closes the screen.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.cases.VideoPlayerTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.HandleDetailViewModel;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.utils.FormatTransformUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widget.SelectableListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:排判
 */
public class ArrangeDetailTileActivity extends CaseDetailBaseTileActivity<HandleDetailViewModel> {
    private static final String TAG = "ArrangeDetailTileActivity";
    /**
     * Uploaded photo ids; index i matches the local path at index i of `fileList`, and
     * `onDeleteClick` removes the same index from both.
     */
    private List<String> picIds = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    /**
     * Latest loaded case; `buildParams` reads it without a null check.
     */
    private RehandleDetailBean detailInfoBean;
    private String videoId;
    private String selectUserId;
    /**
     * Path of the photo being uploaded, set before the upload and read when the id arrives, to add
     * the matching entry to `fileList`.
     */
    private String photoPath;

    @Override
    protected Class getViewModelClazz() {
        return HandleDetailViewModel.class;
    }

    @Override
    protected void initView() {
        final String title = getIntent().getStringExtra("title");
        setTitleText(title);
        videoPlayImg.setOnClickListener(view -> {
            // `videoPath` is null until the base class records a video, so this guard prevents
            // starting the player without a source.
            if (videoPath == null) {
                ToastUtils.showLong("视频数据出错无法播放");
                return;
            }
            VideoPlayerTileActivity.startAction(ArrangeDetailTileActivity.this, videoPath);
        });
        String caseId = getIntent().getStringExtra("detail_id");
        String workflowId = getIntent().getStringExtra("work_flow_id");
        mViewModel.getSuperiorFactionDetailInfo(caseId, workflowId);
        subscribe();
    }

    @Override
    protected void commitInfo() {
        // The placeholder text is treated as empty, so submitting it unchanged is rejected like
        // blank input.
        if (StringUtils.isEmpty(conditionDescEt.getText().toString()) || "情况描述（500字以内）".equals(conditionDescEt.getText().toString())) {
            ToastUtils.showLong("请填写情况描述");
            return;
        }
        // If the case, its case info or its disposal entity is missing, nothing is requested and
        // no message is shown.
        if (detailInfoBean != null && detailInfoBean.getCaseInfo() != null && detailInfoBean.getCaseInfo().getSubWorkflowDisposalEntity() != null) {
            //获取可选人员列表
            mViewModel.getUserList(detailInfoBean.getCaseInfo().getSubWorkflowDisposalEntity());
        }
    }

    /**
     * Called only from the user dialog, which opens after the case info has passed the check in
     * `commitInfo`.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", detailInfoBean.getCaseInfo().getId());
        if (detailInfoBean.getWorkflowLink() != null) {
            // With two or more links, the second radio button selects link 1 and otherwise link 0.
            // With exactly one link, link 0 is used. A null or empty list sends "".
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
        // When a video was uploaded, its id follows the picture ids after a comma; otherwise only
        // the picture string is sent.
        params.put("attachIds", FormatTransformUtils.list2String(picIds) + (videoId == null ? "" : "," + videoId));
        params.put("status", detailInfoBean.getCaseInfo().getStatus());
        // Set by the selection dialog just before this call.
        params.put("dispatchUserId", selectUserId);
        return params;
    }

    private void subscribe() {
        mViewModel.getHandleCaseBean().observe(this, handleBean -> {
            detailInfoBean = handleBean;
            // Coordinates are parsed only when case info is present; a missing or non-numeric
            // lat/lng keeps the previous values.
            if (handleBean.getCaseInfo() != null) {
                currentId = handleBean.getCaseInfo().getId();
                readCasePosition(detailInfoBean.getCaseInfo().getLat(), detailInfoBean.getCaseInfo().getLng());
                propertyTv.setText(handleBean.getCaseInfo().getCasePropertyName());
                primaryTv.setText(handleBean.getCaseInfo().getCasePrimaryCategoryName());
                secondTv.setText(handleBean.getCaseInfo().getCaseSecondaryCategoryName());
                childTv.setText(handleBean.getCaseInfo().getCaseChildCategoryName());
                addressTv.setText(handleBean.getCaseInfo().getAddress());
                describeTv.setText(handleBean.getCaseInfo().getDescription());
            }
            // These size checks skip a null link list, as the check below does.
            if (handleBean.getWorkflowLink() != null && handleBean.getWorkflowLink().size() > 0) {
                checkFirstTv.setText(handleBean.getWorkflowLink().get(0).getName());
            }
            if (handleBean.getWorkflowLink() != null && handleBean.getWorkflowLink().size() > 1) {
                checkSecondTv.setText(handleBean.getWorkflowLink().get(1).getName());
            }
            if (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 0) {
                // The sign-in check uses the first workflow link's process id and begin node,
                // together with the current case id.
                checkIfNeedSign(currentId, detailInfoBean.getWorkflowLink().get(0).getProcessId(), detailInfoBean.getWorkflowLink().get(0).getBeginNode());
            }
        });
        mViewModel.getCommitResult().observe(this, success -> {
            if (success) {
                ToastUtils.showLong("受理信息提交成功");
                finish();
            } else {
                ToastUtils.showLong("受理信息提交失败");
            }
        });
        mViewModel.getUploadedIdLiveData().observe(this, pic -> {
            // An empty id hides the photo list even if earlier photos are still held.
            if (!StringUtils.isEmpty(pic)) {
                picIds.add(pic);
                fileList.add(photoPath);
                photoCommAdapter.setData(fileList);
                photoListRecView.setVisibility(View.VISIBLE);
            } else {
                photoListRecView.setVisibility(View.GONE);
            }
        });
        mViewModel.getVideoIdLiveData().observe(this, id -> {
            // A null id leaves any previously stored video id in place.
            if (id != null) {
                videoId = id;
            }
        });
        mViewModel.getUserListLiveData().observe(this, list ->
                new SelectableListDialog(ArrangeDetailTileActivity.this, "下派人员窗口", list, 0, position -> {
                    selectUserId = list.get(position).getId();
                    mViewModel.commitsuperiorFaction(buildParams());

                }).show());
    }

    @Override
    protected void uploadPhotoList(String path) {
        photoPath = path;
        File file = TakePhtotUtils.compressPicture(ArrangeDetailTileActivity.this, photoPath);
        // If compression fails, the upload is skipped silently and `photoPath` keeps the new path.
        if (file == null) {
            return;
        }
        mViewModel.uploadPictures(file.getPath(), "handle");
    }

    @Override
    protected void uploadVideo(String videoPath, String thumbPath) {
        mViewModel.uploadVideo(videoPath, thumbPath, "handle");
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes the same index from both parallel lists; the size check only guards the empty
        // case.
        if (fileList.size() > 0) {
            fileList.remove(position);
            picIds.remove(position);
        }
        photoCommAdapter.setData(fileList);
        // Hides the list once the last photo is removed.
        if (fileList.size() == 0) {
            photoListRecView.setVisibility(View.GONE);
        }
    }
}
