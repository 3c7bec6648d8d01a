/*
 * Shows report templates and the user's shortcuts in one list, each row with a show-on-home-page
 * check box; shortcuts also get a delete button. Both lists come from the launching intent and
 * become Row objects in rows, which the adapter reads directly. Check box changes only update the
 * Row; nothing is sent until commit, which posts every row's id and flag through
 * MineQuickViewModel and closes the page on success. A delete goes to the server at once, and the
 * row is removed only when the view model reports success.
 */
package com.caldedex.android.daliandong.functions.quickreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.viewmodel.MineQuickViewModel;
import com.caldedex.android.daliandong.network.vo.SaveEntity;
import com.caldedex.android.daliandong.network.vo.TemplateBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自定义快速上报: the report templates ("TempList") and the user's shortcuts ("CustomList"), each
 * shown on the home page or not; a shortcut can be deleted and a new one added.
 */
public class MineQuickReportTileActivity extends BaseTileActivity<MineQuickViewModel> {

    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private static final int REQUEST_ADD = 1;

    /** One row: a template or a shortcut (custom), its id, name and home-page flag. */
    static final class Row {
        final String id;
        final String name;
        final boolean custom;
        /**
         * Mutable: set by the row's check box and read when committing.
         */
        boolean shown;

        Row(TemplateBean.Item item, boolean custom) {
            // The row counts as shown only when the value is exactly "1"; any other value, null
            // included, means hidden.
            this(item.getId(), item.getDescription(), custom, "1".equals(item.getShowInfirstpage()));
        }

        Row(String id, String name, boolean custom, boolean shown) {
            this.id = id;
            this.name = name;
            this.custom = custom;
            this.shown = shown;
        }
    }

    private final List<Row> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The row whose delete request is in flight, which the delete observer removes. Only one is
     * tracked, so a second tap before the answer replaces it.
     */
    private Row deleting;

    @Override
    protected Class<MineQuickViewModel> getViewModelClazz() {
        return MineQuickViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_quick_report;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("自定义快速上报");
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        ArrayList<TemplateBean.CaseinfoTemplatesBean> temps = getIntent().getParcelableArrayListExtra("TempList");
        ArrayList<TemplateBean.CaseInfoShortCutsBean> customs = getIntent().getParcelableArrayListExtra("CustomList");
        // Either list may be absent from the intent; templates are added first, so they lead the
        // list.
        if (temps != null) {
            for (TemplateBean.CaseinfoTemplatesBean t : temps) {
                rows.add(new Row(t, false));
            }
        }
        if (customs != null) {
            for (TemplateBean.CaseInfoShortCutsBean c : customs) {
                rows.add(new Row(c, true));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_quick_report, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Row row = rows.get(position);
                ((TextView) holder.itemView.findViewById(R.id.nameTv)).setText(row.name);
                CheckBox cb = holder.itemView.findViewById(R.id.showCb);
                // A recycled view's listener still points to the row it showed before and would
                // receive this row's value, so it is removed before setChecked.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(row.shown);
                cb.setOnCheckedChangeListener((b, checked) -> row.shown = checked);
                View delete = holder.itemView.findViewById(R.id.deleteTv);
                // Only shortcut rows get a delete button.
                delete.setVisibility(row.custom ? View.VISIBLE : View.GONE);
                delete.setOnClickListener(v -> {
                    deleting = row;
                    mViewModel.deleteQuickReport(row.id);
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.addQuickTv).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddQuickReportTileActivity.class), REQUEST_ADD));
        findViewById(R.id.commitTv).setOnClickListener(v -> {
            List<SaveEntity> list = new ArrayList<>();
            for (Row row : rows) {
                // Rows without an id, namely those added in onActivityResult, are left out of the
                // save.
                if (row.id != null) {
                    SaveEntity e = new SaveEntity();
                    e.setId(row.id);
                    // Uses the same "1"/"0" form that Row's constructor reads.
                    e.setShowInfirstpage(row.shown ? "1" : "0");
                    list.add(e);
                }
            }
            mViewModel.saveCustomReportList(list);
        });
        mViewModel.getDeleteQuickReportLiveData().observe(this, ok -> {
            // On failure the row stays in the list and deleting keeps its value.
            if (ok && deleting != null) {
                rows.remove(deleting);
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showLong(ok ? "删除成功" : "删除失败");
        });
        mViewModel.getSaveCustomReportListLiveData().observe(this, ok -> {
            ToastUtils.showLong(ok ? "保存成功" : "保存失败");
            if (ok) {
                finish();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK && data != null) {
            Map<String, Object> added = (Map<String, Object>) data.getSerializableExtra("newQuick");
            if (added != null) {
                // The new entry has no id, is not a shortcut and starts hidden, so it shows in the
                // list but commit skips it. Its name is the description value as text, which is
                // "null" when the key is absent.
                rows.add(new Row(null, String.valueOf(added.get("description")), false, false));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
