/*
 * Shows a case that is due to be handled again, takes a written description and photos from the
 * user, and submits the result. initView reads the title, detail id and workflow id from the
 * intent, hides the second check option and the video upload, asks the view model for the detail
 * and then subscribes to three LiveData streams. The detail observer stores the bean, fills the
 * labels and the coordinates, and checks whether signing is needed. The upload observer adds each
 * returned picture id to picIds and its path to fileList at the same index, and deleting a photo
 * removes that index from both lists. commitInfo checks the input and sends the map built by
 * buildParams.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.util.Log;
import android.view.View;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReHandleDetailViewModel;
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
 * Describe: 再处置详情Activity
 */
public class ReHandleDetailTileActivity extends CaseDetailBaseTileActivity<ReHandleDetailViewModel> {

  /**
   * Log tag for the picture id message in the upload observer.
   */
  private final static String TAG = "ReHandleDetailTileActivity";

  /**
   * 详情数据
   */
  private RehandleDetailBean detailInfoBean;
  /**
   * 图片id集
   */
  private List<String> picIds = new ArrayList<>();

  /**
   * 图片保存的本地 文件路径
   */
  private List<String> fileList = new ArrayList<>();

  /**
   * 上传图片的 文件路径
   */
  private String photoPath;

  @Override
  protected Class getViewModelClazz() {
    // Tells the base activity which view model class to create for mViewModel.
    return ReHandleDetailViewModel.class;
  }

  @Override
  protected void initView() {
    // The title, the detail id and the workflow id all come from the extras of the intent that
    // started this activity.
    setTitleText(getIntent().getStringExtra("title"));
    String detailId = getIntent().getStringExtra("detail_id");
    String workFlowId = getIntent().getStringExtra("work_flow_id");
    checkSecondLl.setVisibility(View.GONE);
    checkFirstTv.setText("处理（下一步：结案审批）");
    uploadVideoLl.setVisibility(View.GONE);
    mViewModel.getDetailInfo(detailId, workFlowId);
    subscribe();
  }

  @Override
  protected void commitInfo() {

    // The placeholder sentence is checked as well, so text that still equals the hint counts as
    // empty.
    if (StringUtils.isEmpty(conditionDescEt.getText().toString())
        || "情况描述（500字以内）".equals(conditionDescEt.getText().toString())) {
      ToastUtils.showLong("请填写情况描述");
      return;
    }

    if (detailInfoBean == null || detailInfoBean.getCaseInfo() == null) {
      ToastUtils.showLong("案件信息加载中，请稍后再试");
      return;
    }

    mViewModel.commitReHandler(buildParams());
  }


  /**
   * 构造提交参数
   */
  private Map<String, Object> buildParams() {

    // Needs detailInfoBean loaded; commitInfo refuses to commit before the detail arrives.
    Map<String, Object> map = new HashMap<>();
    //id
    map.put("id", detailInfoBean.getCaseInfo().getId());
    //流程环节id
    String workflowLinkId = "";
    // With no workflow links the id is sent as an empty string; otherwise only the first link is
    // used.
    if (detailInfoBean.getWorkflowLink() != null && detailInfoBean.getWorkflowLink().size() > 0) {
      workflowLinkId = detailInfoBean.getWorkflowLink().get(0).getId();
    }
    map.put("workflowLinKId", workflowLinkId);
    //再处置情况描述
    map.put("operationInfo", conditionDescEt.getText().toString());
    //图片集id
    map.put("attachIds", FormatTransformUtils.list2String(picIds));
    //状态
    map.put("status", detailInfoBean.getCaseInfo().getStatus());

    return map;
  }

  /**
   * 订阅消息
   */
  private void subscribe() {
    // 详情数据
    mViewModel.getRehandleCaseBean().observe(this, detailInfo -> {
      this.detailInfoBean = detailInfo;
      // Coordinates are parsed only when case info is present; a missing or non-numeric
      // lat/lng keeps the previous values.
      if (detailInfoBean != null && detailInfoBean.getCaseInfo() != null) {
        // currentId is set here and later passed to checkIfNeedSign, so the sign check uses this
        // case's id.
        currentId = detailInfo.getCaseInfo().getId();
        readCasePosition(this.detailInfoBean.getCaseInfo().getLat(), this.detailInfoBean.getCaseInfo().getLng());
        propertyTv.setText(this.detailInfoBean.getCaseInfo().getCasePropertyName());
        primaryTv.setText(this.detailInfoBean.getCaseInfo().getCasePrimaryCategoryName());
        secondTv.setText(this.detailInfoBean.getCaseInfo().getCaseSecondaryCategoryName());
        childTv.setText(this.detailInfoBean.getCaseInfo().getCaseChildCategoryName());
        addressTv.setText(this.detailInfoBean.getCaseInfo().getAddress());
        describeTv.setText(this.detailInfoBean.getCaseInfo().getDescription());
      }

      if (this.detailInfoBean.getWorkflowLink() != null
          && this.detailInfoBean.getWorkflowLink().size() > 0) {
        // The sign check uses the process id and begin node of the first workflow link only.
        checkIfNeedSign(currentId,
            this.detailInfoBean.getWorkflowLink().get(0).getProcessId(),
            this.detailInfoBean.getWorkflowLink().get(0).getBeginNode());
      }

    });

    // 提交结果
    mViewModel.getCommitResult().observe(this, result -> {
      if (result) {
        ToastUtils.showLong("受理信息提交成功");
        finish();
      } else {
        ToastUtils.showLong("受理信息提交失败");
      }
    });

    // 图片上传结果
    mViewModel.getUploadedIdLiveData().observe(this, id -> {

      // An empty id hides the photo list but leaves picIds and fileList unchanged.
      if (!StringUtils.isEmpty(id)) {
        Log.e(TAG, " 获取图片的ID ： " + id);
        picIds.add(id);
        // photoPath holds the original path set in uploadPhotoList, so the list shows the
        // uncompressed file, not the uploaded copy.
        fileList.add(photoPath);
        photoCommAdapter.setData(fileList);
        photoListRecView.setVisibility(View.VISIBLE);

      } else {
        photoListRecView.setVisibility(View.GONE);

      }
    });

  }

  @Override
  protected void uploadPhotoList(String filePath) {
    // photoPath is set before compression, so it changes even when compression fails and nothing
    // is uploaded.
    photoPath = filePath;

    // 对图片进行压缩，拿到压缩后的文件路径
    File file = TakePhtotUtils.compressPicture(this, photoPath);
    if (file == null) {
      return;
    }

    // Sends the compressed copy; its id comes back later through getUploadedIdLiveData, not as a
    // return value.
    mViewModel.uploadPictures(file.getPath(), "handle");
  }

  @Override
  protected void uploadVideo(String videoPath, String thumbPath) {

    // 该页不用实现该方法
  }

  @Override
  public void onDeleteClick(int position) {

    // Removes the same index from both lists. For example, with three photos and position 1, the
    // second path and the second id are dropped and the other two keep their order.
    if (fileList.size() > 0) {
      fileList.remove(position);
      // 同步移除对应的图片id
      if (position < picIds.size()) {
        picIds.remove(position);
      }
    }
    photoCommAdapter.setData(fileList);

    if (fileList.size() == 0) {
      photoListRecView.setVisibility(View.GONE);
    }
  }
}
