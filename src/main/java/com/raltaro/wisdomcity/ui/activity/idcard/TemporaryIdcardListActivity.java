/*
 * Shows the current user's temporary ID card applications in a paged, searchable list, with
 * actions to open a detail screen, revoke an application after a confirmation, or preview its QR
 * code images. refresh() resets the shared pageInfo and turns load-more off, then getData() sends
 * one page query whose reply goes to handler; handler either replaces or appends rows depending on
 * whether it was the first page. loadMore() sends the same query without resetting. The adapter
 * rows and listAll are kept in step so click handlers can look up a card id by position. Revoke
 * and QR requests each have their own handler, and every onResume reloads the first page.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.idcard.TemporaryIdcardListAdapter;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.common.FilesEntity;
import com.raltaro.wisdomcity.entity.common.PageInfo;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.CommonSearchView;
import com.raltaro.wisdomcity.view.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ description：TemporaryIdcardListActivity 类描述：临时身份证列表
 */
public class TemporaryIdcardListActivity extends BaseActivity {

    /**
     * Updated on every keystroke but only read when getData() builds a query, so typing alone
     * never reloads the list.
     */
    private String keyWord = "";

    private RecyclerView recyclerView;
    private TemporaryIdcardListAdapter adapter;
    /**
     * Replaced by each page reply, so it holds only the most recent page; it is null when Gson
     * reads a JSON null from the data field.
     */
    private List<TemporaryIdcardBean> list = new ArrayList<>();
    /**
     * Every row loaded since the last first-page reply: cleared and refilled on a first page,
     * appended to on later pages.
     */
    private List<TemporaryIdcardBean> listAll = new ArrayList<>();
    /**
     * Shared by getData(), which sends its start and limit, and by handler, which advances it only
     * after a non-empty page.
     */
    private PageInfo pageInfo = new PageInfo();
    private NoDataView noDataView;
    private CommonNavigationBar commonNavigationBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonSearchView commonSearchView;
    /**
     * Reused across previews and cleared only when a new QR reply actually contains files.
     */
    private List<LocalMedia> selectListQcodeDetail = new ArrayList<>();
    /**
     * Built once in initDeleteView(); its positive button reads deleteId when clicked, so deleteId
     * must be set before the dialog is shown.
     */
    private CustomDialog.Builder builderDelete;
    private String deleteId = "";

    private APIHelper.UIActivityHandler handler =
            new APIHelper.UIActivityHandler(TemporaryIdcardListActivity.this) {
                @Override
                public void onRequestSuccess(int statusCode, Response response,
                        Object tag, String result,
                        Map<String, Object> params) {
                    try {
                        // A missing data key or malformed JSON jumps to the catch, so the rows and
                        // pageInfo stay as they were.
                        JSONObject object = new JSONObject(result);
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        list = gson.fromJson(data,
                                new TypeToken<List<TemporaryIdcardBean>>() {
                                }.getType());
                        // Turning load-more back on undoes the disable in refresh(), which kept a
                        // scroll-triggered load from firing while the first page was still
                        // pending.
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (list != null && list.size() != 0) {
                            noDataView.setVisibility(View.GONE);
                            // The first page replaces both the adapter rows and listAll, so a
                            // search or pull-to-refresh does not stack on top of old rows.
                            if (pageInfo.isFirstStart()) {
                                adapter.setList(list);
                                listAll.clear();
                                listAll.addAll(list);
                            } else {
                                adapter.addData(list);
                                listAll.addAll(list);
                            }
                            // A short page means nothing is left. For example, with limit 10, a
                            // reply of 7 rows ends loading, while 10 rows completes it and lets
                            // the next scroll to the end request another page. When the total is
                            // an exact multiple of the limit, that extra request comes back empty
                            // and ends loading in the last branch.
                            if (list.size() < pageInfo.limit) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advancing only here keeps an empty reply from skipping past a page.
                            pageInfo.nextPage();
                        } else if (pageInfo.isFirstStart()) {
                            // An empty or null first page clears the shown rows and shows the
                            // no-data view. Paging is not advanced.
                            adapter.setList(list);
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page keeps the loaded rows and ends loading.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on both success and parse failure, so the wait dialog is always
                        // closed once a reply has arrived.
                        hideWaitDialog();
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, Response response,
                        Object tag, String result,
                        Map<String, Object> params) {
                    super.onRequestFailure(statusCode, response, tag,
                            result, params);
                    // Stops the spinner and marks the load as failed in the load-more footer. Rows
                    // already shown are kept.
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            };

    private APIHelper.UIActivityHandler handlerDelete =
            new APIHelper.UIActivityHandler(TemporaryIdcardListActivity.this) {
                @Override
                public void onRequestSuccess(int statusCode, Response response,
                        Object tag, String result,
                        Map<String, Object> params) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // On success the list reloads from the first page, so the revoked row
                        // drops out. Otherwise the server's message is shown and the list is left
                        // unchanged.
                        if (object.getBoolean("success")) {
                            refresh();
                        } else {
                            Tips.show(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        hideWaitDialog();
                    }
                }
            };

    private APIHelper.UIActivityHandler handlerQrFiles =
            new APIHelper.UIActivityHandler(TemporaryIdcardListActivity.this) {
                @Override
                public void onRequestSuccess(int statusCode, Response response,
                        Object tag, String result,
                        Map<String, Object> params) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        List<FilesEntity> list =
                                gson.fromJson(data, new TypeToken<List<FilesEntity>>() {
                                }.getType());
                        // A null or empty file list does nothing except close the wait dialog.
                        if (list != null && list.size() > 0) {
                            selectListQcodeDetail.clear();
                            for (int i = 0; i < list.size(); i++) {
                                LocalMedia media = new LocalMedia();
                                // The small-image path goes into the real-path slot and the full
                                // file path into the path slot of each LocalMedia.
                                media.setRealPath(list.get(i).getMinFilePath());
                                media.setPath(list.get(i).getFilePath());
                                selectListQcodeDetail.add(media);
                            }
                            // Opens PictureSelector's full-screen preview at the first image, with
                            // downloading turned off.
                            PictureSelector.create(TemporaryIdcardListActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setRequestedOrientation(
                                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, selectListQcodeDetail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        hideWaitDialog();
                    }
                }
            };

    /**
     * Binds the views and sets up the list. initAdapter() must run before initLoadMore(), which
     * uses the adapter's load-more module. The spinner shown here stays until the first reply, and
     * that request is sent from onResume().
     */
    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证列表");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // Back-icon clicks go to this activity's onClick, which passes the view to the base class
        // first.
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonSearchView = findViewById(R.id.commonSearchView);

        commonSearchView.etSearch
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                            int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                            int before, int count) {
                        // Stores the whole current text rather than the changed range.
                        keyWord = String.valueOf(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // The search button runs a full refresh, so results restart from the first page with the
        // current keyword.
        commonSearchView.rlSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        noDataView = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        // A vertical list with a gray divider drawn between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.divide_gray_two));
        recyclerView.addItemDecoration(dividerItemDecoration);
        initAdapter();
        initRefreshLayout();
        initLoadMore();
        mSwipeRefreshLayout.setRefreshing(true);
        initDeleteView();
    }

    /**
     * Builds the revoke confirmation once. A fresh dialog is created from the builder every time a
     * row's delete control is tapped.
     */
    private void initDeleteView() {
        builderDelete = new CustomDialog.Builder(this);
        builderDelete.setMessage("确认撤销么？");
        builderDelete.setTitle("提示");
        builderDelete.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Revokes whichever card id the last delete tap stored.
                        deleteData(deleteId);
                    }
                });
        builderDelete.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including after the add or detail screens, so
        // changes made there show up.
        refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_right) {
            // Opens the form for a new temporary card. The list picks it up when onResume
            // refreshes on return.
            startActivity(new Intent(this, AddTemporaryIdcardActivity.class));
        }
    }

    private void initAdapter() {
        // The adapter keeps its own list; listAll mirrors it, and the click handlers index into listAll.
        adapter = new TemporaryIdcardListAdapter(new ArrayList<TemporaryIdcardBean>());
        adapter.setAnimationEnable(true);
        recyclerView.setAdapter(adapter);
        // Turns on the per-row delete and pay controls whose clicks are handled below.
        adapter.setShowDelete(true);
        adapter.setShowPay(true);
        //设置item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                Intent intent = new Intent(TemporaryIdcardListActivity.this,
                        TemporaryIdcardDetailActivity.class);
                // Reads the card id from listAll by adapter position, which only matches while the
                // two lists are kept in the same order.
                intent.putExtra("cardId", listAll.get(position).getCardId());
                startActivity(intent);
            }


        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.rlDelete:
                        // Stores the id for the dialog's positive button and shows the
                        // confirmation; nothing is sent until the user confirms.
                        deleteId = listAll.get(position).getCardId();
                        builderDelete.create().show();
                        break;

                    case R.id.rlPay:
                        // The pay control fetches and previews the card's QR code images rather
                        // than starting a payment.
                        getQrFilesData(listAll.get(position).getCardId());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout
                .setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
    }

    @Override
    public void onInitData() {
        // Nothing extra is loaded here; the first request comes from onResume().
        super.onInitData();
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Auto-load requests the next page when the list is scrolled to its end. It stays off when
        // the first page does not fill the screen, which avoids an extra request for a short list.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void refresh() {
        // Load-more is switched off before pageInfo is reset, so a scroll-triggered load cannot
        // send a second request while the first page is pending.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    private void loadMore() {
        // Reuses pageInfo exactly as handler last advanced it, with no reset.
        getData();
    }

    /**
     * 查询列表
     */
    private void getData() {
        // Builds key:value pairs joined by "$": the user id, the start and limit keys from CODE
        // with pageInfo's values, and the keyword. For example, with start 20 and limit 10, the
        // middle pairs carry 20 and 10.
        StringBuffer parm = new StringBuffer("applyUserId:")
                .append(PublicVariable.USER_INFO.getUserId())
                .append("$").append(CODE.CODE_START)
                .append(":").append(pageInfo.start)
                .append("$").append(CODE.CODE_LIMIT)
                .append(":").append(pageInfo.limit)
                .append("$keyWord:").append(keyWord);
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, parm.toString());
        // The reply is handed to handler through a CommonCallback.
        new APIHelper()
                .getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, map,
                        new APIHelper.CommonCallback(handler), null);
    }

    /**
     * 删除
     */
    private void deleteData(String cardId) {
        // Sends the card id in the same key:value format under the apply-card sort code;
        // handlerDelete handles the reply.
        StringBuffer parm = new StringBuffer("cardId:").append(cardId);
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, parm.toString());
        new APIHelper()
                .getJson(0, "1", APIConstant.API_DELETE_CODE, map,
                        new APIHelper.CommonCallback(handlerDelete), null);
    }

    /**
     * 获取二维码图片
     */
    private void getQrFilesData(String cardId) {
        // The wait dialog shown here is closed in handlerQrFiles' finally block once a reply
        // arrives.
        showWaitDialog();
        StringBuffer parm = new StringBuffer("cardId:").append(cardId);
        HashMap<String, Object> map = new HashMap<>();
        // Uses the QR-code sort code and the single-query endpoint, not the paged one used by
        // getData().
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_CARD_QR_CODE);
        map.put(CODE.CODE_MOBILE_PARM, parm.toString());
        new APIHelper()
                .getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map,
                        new APIHelper.CommonCallback(handlerQrFiles), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_idcard_list;
    }
}
