/*
 * Defines the fixed set of home-screen tabs. Each constant carries an id, a string resource for
 * its label, a drawable resource for its icon and the fragment class to show. Enum constants are
 * single shared instances, so a setter changes that tab's value for every caller until the process
 * ends.
 */
package com.raltaro.zhps.enums;

import com.raltaro.zhps.R;
import com.raltaro.wisdomcity.fragment.OneFragment;
import com.raltaro.wisdomcity.fragment.TwoFragment;

public enum HomeTab {

    /**
     * Three constants share tabId 0 and OneFragment; only HOME_TAB carries 1 and TwoFragment, so
     * tabId alone does not tell the first three apart.
     */
    IINFO_TAB(0, R.string.tab_one, R.drawable.tab_icon_home, OneFragment.class),
    PEOPLE_TAB(0, R.string.tab_three, R.drawable.tab_icon_people, OneFragment.class),
    WORK_TAB(0, R.string.tab_four, R.drawable.tab_icon_home, OneFragment.class),
    HOME_TAB(1, R.string.tab_two, R.drawable.tab_icon_me, TwoFragment.class);


    HomeTab(int tabId, int tabName, int tabIcon,
            Class<?> tabFragment) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.tabIcon = tabIcon;
        this.tabFragment = tabFragment;
    }

    private int tabId;
    private int tabName;
    private int tabIcon;
    private Class<?> tabFragment;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getTabName() {
        return tabName;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
    }

    public Class<?> getTabFragment() {
        return tabFragment;
    }

    public void setTabFragment(Class<?> tabFragment) {
        this.tabFragment = tabFragment;
    }
}
