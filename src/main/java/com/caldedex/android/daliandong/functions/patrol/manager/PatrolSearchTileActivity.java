/*
 * Shows the current user's patrol records for one date, with a date picker that starts at today.
 * Each search clears the list and shows the blank view, then asks the repository for that user and
 * the date text; the observer hides the blank view and fills the adapter when rows arrive. One
 * Calendar is shared by the picker callback and the dialog's start values, so reopening the picker
 * starts at the last picked date.
 */
package com.caldedex.android.daliandong.functions.patrol.manager;

import android.app.DatePickerDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.patrol.adapter.PatrolSearchListIAdapter;
import com.caldedex.android.daliandong.network.vo.PatrolBean;
import com.caldedex.android.daliandong.repository.PatrolRepository;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 巡查情况查询: the user's patrols of a day (today at first, another picked by tapping the date) with their
 * times, distance and count.
 */
public class PatrolSearchTileActivity extends BaseTileActivity<ViewModel> {

    private final PatrolRepository repository = new PatrolRepository();

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_search;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        TextView dateEt = findViewById(R.id.dateEt);
        // Four-digit year with zero-padded month and day; this text is both what the user sees and
        // what searchPatrolResult receives.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        dateEt.setText(format.format(calendar.getTime()));
        // Picking a date only updates the text and runs no search. The picker's month is
        // zero-based like Calendar.MONTH, so it goes straight into calendar.set.
        dateEt.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            dateEt.setText(format.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        View blank = findViewById(R.id.blankLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Every row is drawn by the same PatrolSearchListIAdapter item, whatever the type
        // argument.
        CommAdapter<PatrolBean.PatrolResultBean> adapter = new CommAdapter<PatrolBean.PatrolResultBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new PatrolSearchListIAdapter();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The repository passes on only a result with rows, so each search starts blank.
        repository.getPatrolSearchResult().observe(this, bean -> {
            blank.setVisibility(View.GONE);
            adapter.setData(bean.getList());
        });
        // Clears before requesting, so rows of the previous date never linger when the new date
        // has none.
        Runnable search = () -> {
            blank.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<>());
            // The date is read from the text view when the search runs, so it always reflects the
            // last pick.
            repository.searchPatrolResult(UserCenter.get().getUserId(), dateEt.getText().toString());
        };
        findViewById(R.id.searchTv).setOnClickListener(v -> search.run());
        // Runs once at start so today's patrols show without a tap.
        search.run();
    }
}
