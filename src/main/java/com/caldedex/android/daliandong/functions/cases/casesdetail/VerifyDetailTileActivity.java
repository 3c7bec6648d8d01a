/*
 * Shows a case to be verified and submits the verification. On start it hides the second check
 * option and the video section, labels the first option, requests the case detail by detail_id and
 * work_flow_id, and subscribes. The detail observer stores the bean, fills the case fields and
 * position, sets currentId and, when a workflow link exists, calls checkIfNeedSign with the first
 * link. Photos passed to uploadPhotoList are compressed and uploaded as "handle", and each
 * returned ID is added to picIds while the path is added to fileList, at matching indexes.
 * commitInfo requires a loaded case and a real description, then sends buildParams to
 * commitVerify, and a true result closes the screen.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.cases.viewmodel.VerifyDetailViewModel;
import com.caldedex.android.daliandong.network.vo.VerifyDetailBean;
import com.caldedex.android.daliandong.utils.FormatTransformUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核实详情页面
 */
public class VerifyDetailTileActivity extends CaseDetailBaseTileActivity<VerifyDetailViewModel> {


    private static final String TAG = "VerifyDetailTileActivity";

    /**
     * Set in uploadPhotoList before the upload, because the ID observer pairs the returned ID with
     * this path.
     */
    private String photoPath;

    /**
     * Null until the detail LiveData delivers; commitInfo refuses to submit until both it and its
     * case info are present.
     */
    private VerifyDetailBean detailInfoBean;


    /**
     * fileList and picIds are index-aligned: each upload appends to both, and onDeleteClick
     * removes the same position from both.
     */
    private List<String> fileList = new ArrayList<>();
    private List<String> picIds = new ArrayList<>();


    @Override
    protected Class getViewModelClazz() {
        return VerifyDetailViewModel.class;
    }


    @Override
    protected void initView() {
        // The title comes from the intent extra "title", so the same screen can be opened under
        // different titles.
        setTitleText(getIntent().getStringExtra("title"));
        String id = getIntent().getStringExtra("detail_id");
        String flowId = getIntent().getStringExtra("work_flow_id");
        checkSecondLl.setVisibility(View.GONE);
        checkFirstTv.setText("已核实（下一步：立案）");
        uploadVideoLl.setVisibility(View.GONE);


        // The request is sent before subscribe, which is fine because LiveData gives a new
        // observer its latest value.
        mViewModel.getDetailInfo(id, flowId);


        subscribe();
    }

    @Override
    protected void commitInfo() {
        if (detailInfoBean == null || detailInfoBean.getCaseInfo() == null) {
            ToastUtils.showLong("案件信息加载中，请稍后再试");
            return;
        }

        // An empty description is rejected, and so is text equal to the placeholder
        // "情况描述（500字以内）".
        if (!StringUtils.isEmpty(conditionDescEt.getText().toString())
                && !"情况描述（500字以内）".equals(conditionDescEt.getText().toString())) {
            mViewModel.commitVerify(buildParams());
        } else {
            ToastUtils.showLong("请填写情况描述");
        }


    }


    private Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        // The case ID and status come from the loaded case info. workflowLinKId uses the first
        // workflow link's ID, or "" when there are no links.
        map.put("id", detailInfoBean.getCaseInfo().getId());
        map.put("workflowLinKId", (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 0) ? detailInfoBean.getWorkflowLink().get(0).getId() : "");
        map.put("operationInfo", conditionDescEt.getText().toString());
        // The uploaded photo IDs are joined into one value by FormatTransformUtils.list2String.
        map.put("attachIds", FormatTransformUtils.list2String(picIds));
        map.put("status", detailInfoBean.getCaseInfo().getStatus());
        return map;
    }


    private void subscribe() {
        // Every emission replaces detailInfoBean, including a null one, and a null bean makes
        // commitInfo refuse again.
        mViewModel.getVerifyDetailBeanMutableLiveData().observe(this, verifyDetailBean -> {
            detailInfoBean = verifyDetailBean;
            if (detailInfoBean != null && detailInfoBean.getCaseInfo() != null) {
                // Latitude and longitude are parsed from strings; a null or non-numeric value
                // keeps the previous values.
                currentId = verifyDetailBean.getCaseInfo().getId();
                readCasePosition(detailInfoBean.getCaseInfo().getLat(), detailInfoBean.getCaseInfo().getLng());
                propertyTv.setText(detailInfoBean.getCaseInfo().getCasePropertyName());
                primaryTv.setText(detailInfoBean.getCaseInfo().getCasePrimaryCategoryName());
                secondTv.setText(detailInfoBean.getCaseInfo().getCaseSecondaryCategoryName());
                childTv.setText(detailInfoBean.getCaseInfo().getCaseChildCategoryName());
                addressTv.setText(detailInfoBean.getCaseInfo().getAddress());
                describeTv.setText(detailInfoBean.getCaseInfo().getDescription());
            }


            // This check is skipped when the view model posts a null bean.
            if (verifyDetailBean != null && verifyDetailBean.getWorkflowLink() != null && verifyDetailBean.getWorkflowLink().size() > 0) {
                checkIfNeedSign(currentId, verifyDetailBean.getWorkflowLink().get(0).getProcessId(), verifyDetailBean.getWorkflowLink().get(0).getBeginNode());
            }
        });

        mViewModel.getCommitResult().observe(this, aBoolean -> {
            // True closes the screen; false shows a toast and keeps the entered data for a retry.
            if (aBoolean) {
                ToastUtils.showLong("受理信息提交成功");
                this.finish();
            } else {
                ToastUtils.showLong("受理信息提交失败");
            }
        });

        mViewModel.getUploadedIdLiveData().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A non-empty ID records one uploaded photo against photoPath; an empty value
                // hides the photo list.
                if (!StringUtils.isEmpty(s)) {
                    Log.e(TAG, " 获取图片的ID ： " + s);
                    picIds.add(s);
                    fileList.add(photoPath);
                    photoCommAdapter.setData(fileList);
                    photoListRecView.setVisibility(View.VISIBLE);
                } else {
                    photoListRecView.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    protected void uploadPhotoList(String imagePath) {
        photoPath = imagePath;
        // If compression returns null, nothing is uploaded and no ID arrives for photoPath.
        File compressPicture = TakePhtotUtils.compressPicture(this, photoPath);
        if (compressPicture == null) return;
        mViewModel.uploadPictures(compressPicture.getPath(), "handle");
    }

    @Override
    public void onDeleteClick(int position) {
        if (fileList.size() > 0) {
            fileList.remove(position);
            picIds.remove(position);
        }
        photoCommAdapter.setData(fileList);
        if (fileList.size() == 0) {
            photoListRecView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void uploadVideo(String videoPath, String thumbPath) {
        //核实界面不需要上传视频，此方法无用
    }
}
