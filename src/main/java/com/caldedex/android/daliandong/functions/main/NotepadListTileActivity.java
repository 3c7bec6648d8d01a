/*
 * Lists the user's notes from NotepadViewModel in a RecyclerView and shows a blank placeholder
 * when there are none. A row's modify action opens AddNoteTileActivity with the note's id and
 * content. The add button opens the same screen with no extras. A row's delete action asks the
 * view model to delete by id; the result shows a toast and triggers a reload. The list is
 * requested in onPageResume, so it loads again whenever this screen comes back from adding or
 * editing.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.NoteListItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.NotepadViewModel;
import com.caldedex.android.daliandong.network.vo.NoteListBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

/**
 * The notepad: the user's notes, each to modify or delete, and a button for a new one.
 */
public class NotepadListTileActivity extends BaseTileActivity<NotepadViewModel> {

    /**
     * Held in a field so that the row listeners can look up the clicked note by position in the
     * adapter's current data.
     */
    private CommAdapter<NoteListBean.PagerBean.ResultBean> adapter;

    @Override
    protected Class<NotepadViewModel> getViewModelClazz() {
        return NotepadViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notepad_list;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("记事本");
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        findViewById(R.id.addNoteTv).setOnClickListener(v -> startActivity(new Intent(this, AddNoteTileActivity.class)));
        View blank = findViewById(R.id.blankLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new CommAdapter<NoteListBean.PagerBean.ResultBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                NoteListItem item = new NoteListItem();
                item.setModifyClickListener((v, position) -> {
                    // The position indexes the adapter's current list, which the list observer
                    // replaces on each load.
                    NoteListBean.PagerBean.ResultBean note = adapter.getData().get(position);
                    Intent intent = new Intent(NotepadListTileActivity.this, AddNoteTileActivity.class);
                    intent.putExtra("id", note.getId());
                    intent.putExtra("content", note.getContent());
                    startActivity(intent);
                });
                item.setDeleteClickListener((v, position) -> mViewModel.deleteNote(adapter.getData().get(position).getId()));
                return item;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mViewModel.getNoteListBeanLiveData().observe(this, bean -> {
            // A missing pager, a missing result list or an empty list all count as empty. In that
            // case the adapter gets a fresh empty list, so rows from an earlier load are removed.
            boolean empty = bean.getPager() == null || bean.getPager().getResult() == null
                    || bean.getPager().getResult().isEmpty();
            blank.setVisibility(empty ? View.VISIBLE : View.GONE);
            adapter.setData(empty ? new java.util.ArrayList<>() : bean.getPager().getResult());
        });
        mViewModel.getDeleteNotepadLiveData().observe(this, deleted -> {
            ToastUtils.showLong(deleted ? "删除成功" : "删除失败");
            // The list reloads after either outcome, so it matches the server after a failed
            // delete as well.
            mViewModel.getNotepadList();
        });
    }

    @Override
    protected void onPageResume() {
        mViewModel.getNotepadList();
    }
}
