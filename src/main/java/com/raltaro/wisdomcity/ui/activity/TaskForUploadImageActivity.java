/*
 * Shows the images attached to a task in a three-column grid, lets the user pick and upload new
 * photos, and lets them select images to delete on the server. onInitData reads the ids from the
 * Intent and calls getData. The handler for getData builds the adapter and its listeners on the
 * first load and only swaps the list after that. Picking goes through a chain of permission checks
 * that ends in onPickPhoto; the picked paths come back in onActivityResult, which uploads them and
 * reloads the list. Selection state lives in isChoose, allChoose and the paired lists stringList
 * and stringIdsList, which the delete handler uses and then clears.
 */
package com.raltaro.wisdomcity.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.FileBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.StringUtils;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TaskForUploadImageActivity extends com.raltaro.wisdomcity.base.BaseActivity implements EasyPermissions.PermissionCallbacks {

    private com.raltaro.wisdomcity.view.CommonNavigationBar commonNavigationBar;
    private LinearLayout ll_zong;  //父视图

    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;
    private TextView tvAllChoose;
    private LinearLayout llDelete, llAllChoose;

    //泡泡框的视图
    private android.view.View view;
    private RecyclerView recyclerView;
    private com.raltaro.wisdomcity.adapter.image.ImageAdapter imageAdapter;
    private List<FileBean.DataBean> dataBeanList;

    /**
     * Upper bound handed to the picker, and the total of photo and document paths at which
     * onPickPhoto refuses to open it.
     */
    private int MAX_ATTACHMENT_COUNT = 10;

    private ArrayList<String> photoPaths = new ArrayList<>();//照片路径
    private ArrayList<String> docPaths = new ArrayList<>();

    private final static int REQUESTCODE = 1001;
    private ArrayList<String> filePaths;//图片的所有路径
    private ArrayList<String> fileNames;//图片的名字

    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1311;

    private static final int CUSTOM_REQUEST_CODE = 532;


    public static final int RC_PHOTO_PICKER_PERM = 123;
    public static final int RC_FILE_PICKER_PERM = 321;

    private static final MediaType MEDIA_TYPE_PNG =
            MediaType.parse("image/png");
    private ArrayList<Map<String, String>> arrayList = new ArrayList<>();

    /**
     * Adapter positions of the selected images. It is kept sorted ascending because the delete
     * handler adjusts each position by how many come before it.
     */
    private final List<Integer> stringList = new ArrayList<>();
    /**
     * File ids matching the positions in stringList. They are joined with commas and sent in the
     * delete request.
     */
    private final List<String> stringIdsList = new ArrayList<>();//获取要删除的文件的id
    /**
     * True while the grid is in selection mode. It is flipped by tv_right, by a long click on an
     * item and after a successful delete.
     */
    private Boolean isChoose = false;
    private Boolean allChoose = false;
    /**
     * Set from the Intent. "chakan" hides the parent view and the right-hand title button; any
     * other value, or none, shows them.
     */
    private String type = "";
    private String proId;
    private String proChildId;
    private String refTaskId;
    private String taskId;
    private ImageView mIvSelect;
    private RecyclerView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_for_upload_image;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = (com.raltaro.wisdomcity.view.CommonNavigationBar) findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("上传图片");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);


        mIvSelect = findViewById(R.id.iv_select);
        recyclerView = findViewById(R.id.recyclerview);
        ll_zong = findViewById(R.id.ll_zong);


        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        //初始化pop 显示数据
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup view is inflated once and reused each time selection mode opens. Its delete
        // and select-all rows are routed to onClick below.
        view = layoutInflater.inflate(R.layout.pop_bottom, null);
        RelativeLayout layout_pop = view.findViewById(R.id.layout_pop);

        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        layout_pop.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_in));

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // The height is a fixed 140 pixels and the width is the full screen width in pixels, read
        // from the default display just above.
        int height = 140;
        int width = outMetrics.widthPixels;
        popupWindow = new PopupWindow(view, width, height);

        tvAllChoose = view.findViewById(R.id.tvAllChoose);
        llDelete = view.findViewById(R.id.llDelete);
        llAllChoose = view.findViewById(R.id.llAllChoose);

        llDelete.setOnClickListener(this);
        llAllChoose.setOnClickListener(this);

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        refTaskId = intent.getStringExtra("refTaskId");
        proId = intent.getStringExtra("proId");
        proChildId = intent.getStringExtra("proChildId");
        type = intent.getStringExtra("type");
        // A missing extra becomes "" so that the equalsIgnoreCase check below cannot fail on null.
        if (type == null) {
            type = "";
        }

        if (type.equalsIgnoreCase("chakan")) {
            ll_zong.setVisibility(View.GONE);
            commonNavigationBar.tv_right.setVisibility(View.GONE);
        } else {
            ll_zong.setVisibility(View.VISIBLE);
            commonNavigationBar.tv_right.setVisibility(View.VISIBLE);
        }

        // These lists must exist before addThemToView runs, because it adds to them without
        // creating them.
        filePaths = new ArrayList<>();
        fileNames = new ArrayList<>();
        // Starts the first load. The adapter, and the click listener on tv_right, are only set up
        // when this request's handler succeeds.
        getData(taskId);
        initEvents();
    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // The picker opens at once only when both CAMERA and READ_EXTERNAL_STORAGE are granted.
        // Otherwise both are requested together, and the answer comes back in
        // onRequestPermissionsResult under CAMERA_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 都授予了
            onPickPhoto();
        } else {
            // 有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    private void initEvents() {
        mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检车是否有图片的相关权限
                if (EasyPermissions.hasPermissions(TaskForUploadImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    autoObtainCameraPermission();
                } else {
                    EasyPermissions.requestPermissions(TaskForUploadImageActivity.this, getString(R.string.rationale_photo_picker), RC_PHOTO_PICKER_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Enters or leaves selection mode. The adapter's long-click flag, the bottom
                // popup, the title text and the select icon all change together, and then isChoose
                // is flipped.
                if (!isChoose) {
                    imageAdapter.setLongClick(true);
                    popupWindow.showAtLocation(ll_zong, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    commonNavigationBar.tv_right.setText("取消");
                    mIvSelect.setVisibility(View.GONE);
                } else {
                    imageAdapter.setLongClick(false);
                    popupWindow.dismiss();
                    commonNavigationBar.tv_right.setText("选择");
                    mIvSelect.setVisibility(View.VISIBLE);
                }
                isChoose = !isChoose;
                break;
            case R.id.llAllChoose:
                // Both selection lists are emptied first, so select-all rebuilds them from scratch
                // and select-none leaves them empty.
                stringList.clear();
                stringIdsList.clear();
                if (!allChoose) {
                    imageAdapter.setIsAllChoose(true);
                    tvAllChoose.setText("全不选");
                    // Filling positions 0..n-1 in order keeps stringList ascending. With three
                    // images it becomes [0,1,2], paired with their three file ids.
                    for (int a = 0; a < dataBeanList.size(); a++) {
                        stringList.add(a);
                        stringIdsList.add(dataBeanList.get(a).getFileId());
                    }
                } else {
                    imageAdapter.setIsAllChoose(false);
                    tvAllChoose.setText("全选");
                }
                allChoose = !allChoose;
                imageAdapter.notifyDataSetChanged();
                break;
            case R.id.llDelete:
                deleteFile();
                break;
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        // With nothing selected, only a toast is shown and no request is made.
        if (stringIdsList.size() > 0) {
            showWaitDialog("正在删除...");
            HashMap<String, Object> map = new HashMap<>();
            String ids = "";
            // Joins the ids with commas, for example ["a","b","c"] gives "a,b,c".
            for (int i = 0; i < stringIdsList.size(); i++) {
                if (i == 0) {
                    ids = stringIdsList.get(i);
                } else {
                    ids += "," + stringIdsList.get(i);
                }
            }
            map.put("fileIds", ids);
            new APIHelper().getJson(0, "1", APIConstant.API_DeleteMultiFile, map, new APIHelper.CommonCallback(handlerDetail), null);
        } else {
            showToast("您还未选择删除项目", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * 删除后成功的返回结果
     */
    private APIHelper.UIActivityHandler handlerDetail = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(json);
                // Only the JSON "success" flag decides the outcome; a missing key throws
                // JSONException and is only printed.
                Boolean success = Boolean.valueOf(object.getBoolean("success"));
                if (success) {
                    // Positions are removed in ascending order, and each one is reduced by the
                    // number of removals before it. For selected positions 1, 3 and 4, the calls
                    // receive 1, 2 and 2.
                    for (int i1 = 0; i1 < stringList.size(); i1++) {
                        if (i1 == 0) {
                            imageAdapter.removeNotes(stringList.get(i1));
                        } else {
                            imageAdapter.removeNotes(stringList.get(i1) - i1);
                        }
                    }
                    // Both the position list and the id list are emptied here.
                    stringList.removeAll(stringList);//清空list
                    stringIdsList.clear();
                    imageAdapter.setLongClick(false);
                    popupWindow.dismiss();
                    commonNavigationBar.tv_right.setText("选择");
                    mIvSelect.setVisibility(View.VISIBLE);
                    // A delete is only reachable from selection mode, so flipping here brings
                    // isChoose back to false to match the reset UI above.
                    isChoose = !isChoose;
                } else {
                    showToast("删除失败", Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 上传
     */
    private void upload() {
        // An empty selection uploads nothing and shows no dialog.
        if (photoPaths.size() != 0) {
            showWaitDialog("上传中...");
            List<File> list = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                list.add(new File(photoPaths.get(i)));
            }
            HashMap<String, String> map = new HashMap<>();

            // The task, project and child-project ids from the Intent go along as form fields with
            // every file. A missing extra is put in as null.
            map.put("refId", taskId);
            map.put("storagePlace", "both");
            map.put("fileCustomType", "img");
            map.put("fileRefProId", proId);
            map.put("fileRefChildProId", proChildId);
            map.put("fileRefTaskId", refTaskId);

            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, list, "ping", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // A transport failure and a non-2xx status both end in showUploadFailed, which
                    // hides the wait dialog and shows the failure toast.
                    showUploadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only a successful HTTP status shows the success toast and reloads;
                    // failures and non-2xx responses hide the dialog and show a failure toast.
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(com.raltaro.wisdomcity.ui.activity.TaskForUploadImageActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                hideWaitDialog();
                                // Clearing the picked paths before reloading stops a later
                                // addThemToView from appending them to the grid a second time.
                                photoPaths.clear();
                                // Reloads from the server, so the grid shows the uploaded files
                                // with their server data.
                                getData(taskId);
                            }
                        });
                    } else {
                        showUploadFailed();
                    }
                }
            });
        }
    }

    private void showUploadFailed() {
        hideWaitDialogAndToast("上传失败");
    }


    public void onPickPhoto() {
        // The picker is refused only when the combined count is exactly MAX_ATTACHMENT_COUNT.
        // setSelectedFiles(null) passes no earlier selection, and the limit of 10 is given to the
        // picker again.
        if (docPaths.size() + photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            Toast.makeText(this, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items", Toast.LENGTH_SHORT).show();
        } else {
            FilePickerBuilder.getInstance().setMaxCount(MAX_ATTACHMENT_COUNT)
                    .setSelectedFiles(null)
                    .enableCameraSupport(true)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(this);
        }
    }


    private void getData(String taskId) {
        showWaitDialog("正在加载...");
        HashMap<String, Object> map = new HashMap<>();
        // Asks for the files whose refId is this task and whose custom type is "img".
        map.put("model.refId", taskId);
        map.put("model.fileCustomType", "img");
        new APIHelper().getJson(0, "1", APIConstant.API_QueryFile, map, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String data = jsonObject.getString("data");
                // A missing "data" key throws JSONException. A present but empty or "null" value
                // gives a toast and leaves the grid unchanged.
                if (data == null || "".equals(data) || "null".equals(data)) {
                    showToast("数据配置错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    Gson gson = new Gson();
                    dataBeanList = gson.fromJson(data, new com.google.gson.reflect.TypeToken<List<com.raltaro.wisdomcity.entity.common.FileBean.DataBean>>() {
                    }.getType());
                    if (dataBeanList != null) {
                        if (recyclerView != null) {
                            // The adapter, its listeners and the tv_right click listener are wired
                            // only on the first successful load. Later loads only hand the new
                            // list to setList.
                            if (imageAdapter == null) {
                                imageAdapter = new com.raltaro.wisdomcity.adapter.image.ImageAdapter(TaskForUploadImageActivity.this, dataBeanList);
                                imageAdapter.setIsCanLong(true);  //设置是否能进行长按删除
                                recyclerView.setAdapter(imageAdapter);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                commonNavigationBar.tv_right.setText("选择");
                                commonNavigationBar.tv_right.setOnClickListener(TaskForUploadImageActivity.this);
                                imageAdapter.setOnItemLongClickListener(new com.raltaro.wisdomcity.adapter.image.ImageAdapter.OnItemLongClickListener() {
                                    @Override
                                    public void OnItemLongClick() {
                                        imageAdapter.notifyDataSetChanged();
                                        // Enters selection mode if it is not already on, showing
                                        // the popup and hiding the select icon. Otherwise it
                                        // resets the title text and shows the icon again. Either
                                        // way isChoose is flipped.
                                        if (!isChoose) {
                                            popupWindow.showAtLocation(ll_zong, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                            commonNavigationBar.tv_right.setText("取消");
                                            mIvSelect.setVisibility(View.GONE);
                                        } else {
                                            commonNavigationBar.tv_right.setText("选择");
                                            mIvSelect.setVisibility(View.VISIBLE);
                                        }
                                        isChoose = !isChoose;
                                    }
                                });

                                imageAdapter.setOnItemDelCliclListener(new com.raltaro.wisdomcity.adapter.image.ImageAdapter.OnItemDelCliclListener() {
                                    @Override
                                    public void OnItemDelCliclListener(int position, boolean isChecked, List<com.raltaro.wisdomcity.entity.common.FileBean.DataBean> list) {
                                        // A checked item appends its position and its file id.
                                        // Unchecking removes the matching position by index and
                                        // removes the id by value.
                                        if (isChecked) {
                                            stringList.add(position);
                                            stringIdsList.add(dataBeanList.get(position).getFileId());
                                        } else {
                                            for (int i = 0; i < stringList.size(); i++) {
                                                if (stringList.get(i) == position) {
                                                    stringList.remove(i);
                                                    stringIdsList.remove(dataBeanList.get(position).getFileId());
                                                }
                                            }
                                        }
                                        // Sorted after every change so that the offsets used by
                                        // the delete handler remain correct.
                                        Collections.sort(stringList);  //从小到大排序
                                    }
                                });
                                imageAdapter.setOnItemClickListener(new com.raltaro.wisdomcity.adapter.image.ImageAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The guard skips positions past the end of the loaded
                                        // list before opening the viewer with the whole list and
                                        // the tapped index.
                                        if (position < dataBeanList.size()) {
                                            Intent intent = new Intent(getApplicationContext(), com.raltaro.wisdomcity.ui.activity.common.PhotoViewActivity.class);
                                            intent.putExtra("child", (Serializable) dataBeanList);
                                            intent.putExtra("pos", position);
                                            startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                imageAdapter.setList(dataBeanList);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeds, fails or shows a toast, so the loading dialog is
                // always closed once this handler is reached.
                hideWaitDialog();
            }
        }
    };

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result carrying SELECTED_PHOTOS replaces photoPaths and starts the upload right
            // away. A result carrying SELECTED_DOCS only replaces docPaths.
            case 233:
                if (resultCode == RESULT_OK && data != null) {
                    photoPaths.clear();
                    photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    upload();
                }
                break;
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    docPaths.clear();
                    docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                }
                break;
        }
        // Runs for every request code and result, including a cancelled pick, so the grid is
        // rebuilt from the current lists each time.
        addThemToView(photoPaths, docPaths);
    }


    private void addThemToView(final ArrayList<String> photoPaths, final ArrayList<String> docPaths) {
        if (filePaths != null || filePaths.size() != 0) {
            filePaths.clear();
        }
        if (fileNames != null && fileNames.size() != 0) {
            fileNames.clear();
        }
        // Server entries come first, using their thumbnail path and file name, followed by the
        // local photo paths.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                filePaths.add(dataBeanList.get(i).getSmallFileImgPath());
                fileNames.add(dataBeanList.get(i).getFileName());
            }
        }

        if (photoPaths != null) {
            filePaths.addAll(photoPaths);
            for (int i = 0; i < photoPaths.size(); i++) {
                String toString = photoPaths.get(i);
                int length = toString.length();
                int lastIndexOf = toString.lastIndexOf("/");
                int lastIndexOf1 = toString.lastIndexOf(".");
                // The start is just past the last "/", and the count is the number of characters
                // after it. This asks for the name segment of the path, which is added to
                // fileNames.
                String substring = StringUtils.getSubString(lastIndexOf + 1, length - lastIndexOf - 1, toString);
                StringUtils.getSubString(lastIndexOf + 1, lastIndexOf1 - lastIndexOf - 1, toString);
                StringUtils.getSubString(lastIndexOf1 + 1, length - lastIndexOf1 - 1, toString);
                fileNames.add(substring);
            }
        }
        // dataBeanList is rebuilt in place. Each new DataBean carries only the thumbnail path, so
        // server fields such as file ids are not present on these entries until getData reloads
        // the list.
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        } else {
            dataBeanList.clear();
        }
        for (int i = 0; i < filePaths.size(); i++) {
            com.raltaro.wisdomcity.entity.common.FileBean.DataBean dataBean = new com.raltaro.wisdomcity.entity.common.FileBean.DataBean();
            dataBean.setSmallFileImgPath(filePaths.get(i));
            dataBeanList.add(dataBean);
        }
        // If an adapter already exists it is only notified. If not, one is created here without
        // the listeners that the getData handler attaches.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        } else {
            imageAdapter = new com.raltaro.wisdomcity.adapter.image.ImageAdapter(this, dataBeanList);
            recyclerView.setAdapter(imageAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }


    /**
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 权限数组的返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result to EasyPermissions drives onPermissionsGranted and
        // onPermissionsDenied for the WRITE_EXTERNAL_STORAGE request made through that library.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // This request asked for CAMERA and READ_EXTERNAL_STORAGE in that order. The
                // picker opens only if both results are granted; any other outcome shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //上传图片
                    onPickPhoto();
                } else {
                    Toast.makeText(getApplicationContext(), "您需要打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Ordinary denials are ignored. Only when somePermissionPermanentlyDenied is true does the
     * dialog that leads to the app's system settings appear.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //恶意拒绝了并勾选的时候进系统设置
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //进入系统设置的界面
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Uploads local files as a multipart form with its own client: a 15-second connect timeout,
     * 20-second read and write timeouts, and a 10 MiB response cache in the external cache
     * directory.
     */
    private void sendMultipart() {
        File cacheDirectory = getExternalCacheDir();
        //设置超时环境
        OkHttpClient client =
                new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .cache(new Cache(cacheDirectory.getAbsoluteFile(), 10 * 1024 * 1024))
                        .build();

        MultipartBody.Builder requestBody =
                new MultipartBody.Builder().setType(MultipartBody.FORM);

        List<File> files = new ArrayList<File>();
        // 多个文件上传-本地文件
        File file1 = new File("/sdcard/sample.jpg");
        File file2 = new File("/sdcard/123.jpg");
        files.add(file1);
        files.add(file2);

        // n counts only the files that are added, so the part names stay consecutive (image0,
        // image1, ...) even when missing files are skipped.
        int n = 0;
        for (File f : files) {
            // 如果文件不存在则跳过
            if (!f.exists()) {
                continue;
            }

            Log.i("imageName:", f.getName());
            MediaType MEDIA_TYPE_IMAGE = MediaType.parse("text/html; charset=gb2312");
            requestBody.addFormDataPart("image" + n, f.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, f));
            n = n + 1;
        }
        RequestBody imgRequest = requestBody.build();
        //构建请求
        Request request =
                new Request.Builder()
                        .header("Authorization", "Client-ID " + "...")
                        .url("http://203.0.113.105/interface/index.php?action=sendMultipart")
                        .post(imgRequest)
                        .build();

        //发送请求获取响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the response body is logged. A failure is ignored, and nothing here touches
                // the UI.
                Log.i("InfoMSG", response.body().string());
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }
}
