/*
 * Lists patrol items and lets the user edit their check periods, delete one, view its place on a
 * map, or add a new one at a point picked on the map. One PatrolRepository sends every request,
 * and the activity observes its result streams. Each successful add, delete or period edit calls
 * refreshPatrolItems, so the list is reloaded from the server rather than patched locally. Adding
 * takes two steps: tapping add fetches the available patrol ids and the chosen one is kept in
 * newItem, then the location picker opens and onActivityResult posts that item with the returned
 * coordinates.
 */
package com.caldedex.android.daliandong.functions.patrol.manager;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.patrol.adapter.PatrolListAdapter;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.network.vo.PatrolIdItem;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.repository.PatrolRepository;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widget.SelectableListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查项管理: the patrol items with their check periods; set the periods, delete an item, see its
 * place, or add an item at a point picked on the map.
 */
public class PatrolManagerTileActivity extends BaseTileActivity<ViewModel> {

    /**
     * Labels for the multi-choice dialog, in the same order as the checked array in modifyType and
     * the six flags passed to editPatrolType: day, week, month, season, half-year, year.
     */
    private static final String[] PERIODS = {"日", "周", "月", "季", "半年", "年"};

    private final PatrolRepository repository = new PatrolRepository();
    private PatrolListAdapter<PatrolItemBean.Pager.Result> adapter;
    /**
     * The patrol item picked in the id dialog, kept across the trip to the location picker so
     * onActivityResult knows which item to add.
     */
    private PatrolIdItem newItem;

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_manager;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        // Only fetches the id list; the choice dialog opens later, from the getPatrolIdsResult
        // observer, once the list arrives.
        findViewById(R.id.addPatrolTv).setOnClickListener(v -> repository.getPatrolIdList());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new PatrolListAdapter<>(null, new PatrolListAdapter.OnButtonClickListener() {
            @Override
            public void onModifyType(int position, PatrolItemTypeHolder model) {
                modifyType(model);
            }

            @Override
            public void onDeletePatrol(int position, PatrolItemTypeHolder model) {
                repository.deletePatrol(model.getId());
            }

            @Override
            public void onViewLocation(int position, PatrolItemTypeHolder model) {
                // Opens the picker with false, the mode that only shows a place, centred on the
                // item's stored longitude and latitude.
                AcquireLocationTileActivity.actionStart(PatrolManagerTileActivity.this, false, model.getTitle(),
                        model.getItemLngAsDouble(), model.getItemLatAsDouble(), 14, 2);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        observeData(repository.getPatrolItems(), new Callback<List<PatrolItemBean.Pager.Result>>() {
            @Override
            protected void onSuccess(List<PatrolItemBean.Pager.Result> result, String msg) {
                super.onSuccess(result, msg);
                adapter.setData(result);
            }
        });
        observeData(repository.getPatrolIdsResult(), new Callback<List<PatrolIdItem>>() {
            @Override
            protected void onSuccess(List<PatrolIdItem> items, String msg) {
                super.onSuccess(items, msg);
                // A new dialog is built on each successful id fetch, so each tap of add shows a
                // fresh choice from the latest list.
                new SelectableListDialog(PatrolManagerTileActivity.this, "巡查项", items, 0, position -> {
                    newItem = items.get(position);
                    // Opens the picker with true and zero coordinates so the user can choose a
                    // point; the chosen point is read back in onActivityResult.
                    AcquireLocationTileActivity.actionStart(PatrolManagerTileActivity.this, true, newItem.getTitle(),
                            0, 0, 12, 0);
                }).show();
            }
        });
        // Add, delete and period edits share one callback factory, so any of them succeeding
        // reloads the whole list.
        observeData(repository.getPatrolAddResult(), refresh());
        observeData(repository.getPatrolDeleteResult(), refresh());
        observeData(repository.getPatrolTypeEditResult(), refresh());
        // First load of the list; after this, loads come only from the refresh callbacks.
        repository.refreshPatrolItems();
    }

    /**
     * Generic so the same reload callback fits result streams of any data type; super.onSuccess
     * runs first so the base Callback's own handling still happens.
     */
    private <D> Callback<D> refresh() {
        return new Callback<D>() {
            @Override
            protected void onSuccess(D result, String msg) {
                super.onSuccess(result, msg);
                repository.refreshPatrolItems();
            }
        };
    }

    private void modifyType(PatrolItemTypeHolder model) {
        // Seeds the dialog with the item's current flags. The listener writes into this same
        // array, so the confirm button sends what is on screen; cancelling drops the array and
        // sends nothing.
        boolean[] checked = {model.isDay(), model.isWeek(), model.isMonth(), model.isSeason(), model.isHalfYear(), model.isYear()};
        new AlertDialog.Builder(this)
                .setTitle("巡查周期")
                .setMultiChoiceItems(PERIODS, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (d, w) -> repository.editPatrolType(model.getId(), checked[0], checked[1],
                        checked[2], checked[3], checked[4], checked[5]))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds only when the picker answered OK and an item was chosen. Latitude is passed before
        // longitude, followed by two empty strings.
        if (requestCode == 0 && resultCode == RESULT_OK && newItem != null) {
            repository.addPatrol(newItem.id, AcquireLocationTileActivity.parseResultLatitude(data),
                    AcquireLocationTileActivity.parseResultLongitude(data), "", "");
        } else if (newItem == null) {
            ToastUtils.showLong("请选择巡查项");
        }
    }
}
