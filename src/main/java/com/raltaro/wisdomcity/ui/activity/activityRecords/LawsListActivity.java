/*
 * Shows a paged, pull-to-refresh list of law and regulation records and, on a tap, downloads the
 * record's attached file to external storage and opens it. onInitView sets up the list, the
 * refresh and load-more hooks, then starts the first refresh; refresh resets paging, getData sends
 * the page request, and the handler fills the adapter and advances pageInfo. The adapter and the
 * item-click code share listAll, while list holds only the latest parsed page. Downloaded files
 * are saved under SAVEDIR, and a file already present there is opened on later taps without a new
 * request.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.ActivityLawsListAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityLawsEntity;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.CallOtherOpenFile;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.CommonSearchView;
import com.raltaro.wisdomcity.view.NoDataView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关法律法规
 */

public class LawsListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ActivityLawsListAdapter adapter;
    private NoDataView noDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonNavigationBar commonNavigationBar;
    private CommonSearchView commonSearchView;
    /**
     * Search text sent with every request; no code in this class assigns it again, so it stays
     * empty.
     */
    private String keyWord = "";
    /**
     * Replaced by each parsed response; holds only the most recent page.
     */
    private List<ActivityLawsEntity> list = new ArrayList<>();
    /**
     * Passed to the adapter when it is built; item clicks read records from it by position.
     */
    private List<ActivityLawsEntity> listAll = new ArrayList<>();
    /**
     * Paging cursor: its start and limit go into every request, reset returns it to the first
     * page, and nextPage advances it after each non-empty page.
     */
    private PageInfo pageInfo = new PageInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_laws_list;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("相关法律法规");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 添加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(decoration);

        initAdapter();
        initRefreshLayout();
        initLoadMore();
        // setRefreshing does not call the refresh listener, so the spinner is shown here and
        // refresh is called directly for the first page.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Receives the result of every page request, first or later; it tells them apart only by
     * pageInfo.isFirstStart, so pageInfo must not change between sending a request and handling
     * its response.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json,
                                     Map<String, Object> params) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String data = jsonObj.getString("data");
                Gson gson = new Gson();
                // The "data" field is parsed as a JSON array of records. If the key is missing, a
                // JSONException is thrown and caught below, where the load is ended as failed.
                list = gson.fromJson(data, new TypeToken<List<ActivityLawsEntity>>() {
                }.getType());
                mSwipeRefreshLayout.setRefreshing(false);
                // refresh switches load-more off while the first page is fetched; it is switched
                // back on for every outcome, here and in the failure paths.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // An empty page on a later load also reaches this branch; it then only ends paging
                // and leaves the displayed rows and listAll as they were.
                if (list == null || list.size() == 0) {
                    // A first page with no rows clears the list and shows the empty view, e.g. a
                    // refresh that returns an empty array after rows were on screen.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    noDataView.setVisibility(View.GONE);
                    // On the first page the displayed rows and listAll are both replaced; later
                    // pages are appended through the adapter, whose data list is listAll.
                    if (pageInfo.isFirstStart()) {
                        adapter.setList(list);
                        listAll.clear();
                        listAll.addAll(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A page with fewer than 20 rows is treated as the last one.
                    if (list.size() < PageInfo.PAGE_SIZE) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Only non-empty pages advance the cursor, so after an empty or failed page
                    // the same start is requested again.
                    pageInfo.nextPage();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // A malformed response counts as a failed load, so the next load-more asks for the
                // same page.
                adapter.getLoadMoreModule().loadMoreFail();
            } finally {
                // The wait dialog is hidden whether or not parsing succeeded.
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String error,
                                     Map<String, Object> params) {
            // After the base handling, the list leaves its refreshing and loading states the same
            // way as for a malformed response.
            super.onRequestFailure(statusCode, response, tag, error, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            super.onRequestError(requestId, response, e, params);
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    };

    private void initAdapter() {
        // Built on listAll, the same list item clicks read, so a row position indexes straight
        // into it.
        adapter = new ActivityLawsListAdapter(listAll);
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        adapter.setShowDelete(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A record is downloadable only with a non-null, non-empty fileId. The saved name
                // joins ruleName and fileType, e.g. "Law" and ".pdf" give "Law.pdf".
                if (listAll.get(position).getFileId() != null && !"".equals(listAll.get(position).getFileId())) {
                    String url = APIConstant.API_DownloafImage + "?storagePlace=" + "storagePlace" + "&fileId=" +
                            listAll.get(position).getFileId();
                    downloadFile(url, listAll.get(position).getRuleName() + listAll.get(position).getFileType());
                } else {
                    Tips.show("暂无下载链接");
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page along the same path as the first load.
                refresh();
            }
        });
    }


    @Override
    public void onInitData() {
        super.onInitData();
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // The next page is requested automatically as the list end comes into view, but not while
        // the rows do not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh() {
        // Load-more is turned off before pageInfo is reset so a scroll cannot ask for a later page
        // while the first page is loading.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // Uses pageInfo as left by the last non-empty page, without resetting it.
        getData();
    }

    private void getData() {
        // Paging and search go into one string of key:value pairs joined by $, e.g. start s and
        // limit n with an empty keyWord give CODE_START:s$CODE_LIMIT:n$keyWord: with the CODE
        // names replaced by their values.
        String cond = CODE.CODE_START + ":" + pageInfo.start + "$" + CODE.CODE_LIMIT + ":" + pageInfo.limit + "$" +
                "keyWord:" + keyWord;
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_EVENT_RULE);
        map.put(CODE.CODE_MOBILE_PARM, cond);
        APIHelper apiHelper = new APIHelper();
        // Request id and tag are the same for every page, so the handler cannot tell pages apart
        // by them and relies on pageInfo.
        apiHelper.getJson(0, "1",
                APIConstant.API_QUERY_BY_CODE_PAGE, map,
                new APIHelper.CommonCallback(handler), null);
    }


    /**
     * 下载文件的保存目录
     */
    public static final String SAVEDIR = "raltaro/download/file";

    private void downloadFile(String url, String fileName) {
        // The target is rootPath/SAVEDIR/fileName, where fileName comes from record fields and may
        // contain path parts.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        String path = rootPath.concat("/").concat(SAVEDIR).concat("/").concat(fileName);
        File file = new File(path);
        try {
            // The canonical target must lie under the save directory; a name such as ../x.pdf
            // resolves outside it, so nothing is read or written and the no-link tip is shown.
            if (!isInsideDir(new File(rootPath, SAVEDIR), file)) {
                Tips.show("暂无下载链接");
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A file downloaded earlier is opened as it is and not fetched again; a download that
        // breaks off is removed so it is fetched again.
        if (file.exists()) {
            new CallOtherOpenFile().openFile(LawsListActivity.this, file);
        } else {
            // The UI steps in the callback are posted through runOnUiThread so they run on the
            // main thread whichever thread calls onResponse.
            OkHttp3Util.downloadFile(LawsListActivity.this, url, SAVEDIR, fileName,
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {
                                // A non-success status closes the response and creates no file.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    return;
                                }
                                is = response.body().byteStream();
                                // The save directory is created here, just before the write, not
                                // when the path is checked.
                                String savePath = isExistDir(SAVEDIR);
                                File file = new File(savePath, fileName);
                                fos = new FileOutputStream(file);
                                // Copies the body in 2048-byte chunks until read returns -1 at end
                                // of stream.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }
                                fos.flush();
                                // 下载完成
                                LawsListActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(LawsListActivity.this, "下载成功:" + savePath, Toast.LENGTH_SHORT).show();
                                        CallOtherOpenFile openFile = new CallOtherOpenFile();
                                        openFile.openFile(LawsListActivity.this, file);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                // This is the outer file from downloadFile; it names the same path
                                // as the file written above, so the partial file is removed.
                                file.delete();
                            } finally {
                                // Both streams are closed on every path; an IOException from close
                                // itself leaves onResponse.
                                if (is != null)
                                    is.close();
                                if (fos != null)
                                    fos.close();
                            }
                        }
                    });
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The separator is appended so a sibling whose name only starts with the same text, such
        // as file2 beside file, does not count as inside.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 判断下载目录是否存在，不存在时创建
     */
    private static String isExistDir(String saveDir) throws IOException {
        // 下载位置
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File downloadFile = new File(
                    Environment.getExternalStorageDirectory(), saveDir);

            // mkdirs returns false both when creation fails and when the directory already exists;
            // createNewFile then does nothing for an existing directory.
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            String savePath = downloadFile.getAbsolutePath();
            Log.e("savePath", savePath);
            return savePath;
        }
        // With external storage not mounted, no path is returned.
        return null;
    }


}
