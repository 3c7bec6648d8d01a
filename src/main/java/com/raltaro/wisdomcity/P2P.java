package com.raltaro.wisdomcity;

import com.raltaro.wisdomcity.app.AppContext;
import com.raltaro.wisdomcity.greendao.DaoMaster;
import com.raltaro.wisdomcity.greendao.DaoSession;

/**
 * The application (manifest android:name): AppContext plus the greenDAO session of the app
 * database "wisdomcity.db" (user and menu cache).
 */
public class P2P extends AppContext {
    private static P2P instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "wisdomcity.db").getWritableDb()).newSession();
    }

    public static P2P getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
