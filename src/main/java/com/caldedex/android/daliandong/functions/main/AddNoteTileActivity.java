/*
 * Lets the user enter or edit one note and hands it to NotepadViewModel for saving. onPageCreate
 * binds views, fills the editor from an optional id and content passed in the launching intent,
 * and observes the save result. onClick then either closes the screen or checks and submits the
 * text. A successful save shows a toast and finishes; a failed save shows a toast and keeps the
 * text for another try.
 */
package com.caldedex.android.daliandong.functions.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.viewmodel.NotepadViewModel;
import com.caldedex.android.daliandong.utils.ToastUtils;

public class AddNoteTileActivity extends BaseTileActivity<NotepadViewModel> {

    @BindView(R.id.conditionDescEt)
    EditText conditionDescEt;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Starts as the content extra and is replaced by the edited text on commit.
     */
    private String content;
    /**
     * Note id from the intent; it is null when launched without one.
     */
    private String id;

    @Override
    protected Class getViewModelClazz() {
        return NotepadViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Binding has to run first, or title_tv and conditionDescEt are still null on the next
        // lines.
        ButterKnife.bind(this);
        title_tv.setText("添加");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        if (content!=null){
            conditionDescEt.setText(content);
        }

        mViewModel.getSaveNotepadLiveData().observe(this, data -> {
            if (data) {
                ToastUtils.showLong("保存记事本成功");
                finish();
            } else {
                ToastUtils.showLong("保存记事本失败");
            }
        });
    }

    @OnClick({R.id.backImg, R.id.cancelTv, R.id.commitTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.cancelTv:
                finish();
                break;
            case R.id.commitTv:
                if (StringUtils.isEmpty(conditionDescEt.getText().toString())) {
                    ToastUtils.showLong("请输入内容");
                    return;
                }
                // saveNote therefore always gets a non-null id; a launch with no id extra sends an
                // empty string.
                if (id==null){
                    id = "";
                }
                content = conditionDescEt.getText().toString();
                mViewModel.saveNote(id,content);
                break;
        }
    }
}
