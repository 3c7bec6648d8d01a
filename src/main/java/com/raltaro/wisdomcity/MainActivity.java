/*
 * Switches the four bottom tabs by hiding and showing fragments in one container, so a hidden tab
 * keeps its state. current starts at -1. On the first selectTab it finds fragments the
 * FragmentManager already holds under the tags "tab0" to "tab3", such as after the activity is
 * recreated, and hides all but the chosen one so none is added twice. Each change is committed
 * with commitNow before the labels' selected state is updated.
 */
package com.raltaro.wisdomcity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.fragment.HomeFragment;
import com.raltaro.wisdomcity.fragment.MineFragment;
import com.raltaro.wisdomcity.fragment.PeopleFragment;
import com.raltaro.wisdomcity.fragment.WorkFragment;

/**
 * 首页: the tab host. Home (首页), convenience (便民), work (办事) and mine (我的); the home tab
 * shows first and a tab's fragment is made on its first selection and kept.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabPeople, R.id.tabWork, R.id.tabMine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Tab 0, the home tab, is shown on start.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view to its tab index; a view not in TAB_IDS selects nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new PeopleFragment();
            case 2:
                return new WorkFragment();
            case 3:
                return new MineFragment();
            // Index 0, and any index without a case, gives the home fragment.
            default:
                return new HomeFragment();
        }
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        } else {
            // Runs only on the first selection, when no tab is current yet; slots without a tagged
            // fragment stay null and are filled on their first selection.
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = fm.findFragmentByTag("tab" + i);
                if (fragments[i] != null && i != index) {
                    ft.hide(fragments[i]);
                }
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // The "tab" + index tag is what lets the lookup above find this fragment after
            // recreation.
            ft.add(R.id.realtabcontent, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // commitNow applies the change at once, so current and the labels below match what is on
        // screen.
        ft.commitNow();
        current = index;
        // For example, index 2 marks the tabWork label selected and the other three not.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == index);
        }
    }
}
