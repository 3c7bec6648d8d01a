package com.drabefen.fastmeetingcloud.activity;

import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.manager.model.BaseUser;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivity extends BaseActivity {
    private static final List<BaseUser> ONLINE_USERS = new ArrayList<>();

    public static List<BaseUser> getOnlineUsers() {
        return new ArrayList<>(ONLINE_USERS);
    }
}
