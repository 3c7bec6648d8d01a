package com.raltaro.wisdomcity;

import com.raltaro.wisdomcity.app.AppContext;
import com.raltaro.wisdomcity.greendao.DaoMaster;
import com.raltaro.wisdomcity.greendao.DaoSession;
import com.squareup.picasso.Picasso;

/**
 * The application (manifest android:name): AppContext plus the greenDAO session of the app
 * database "wisdomcity.db" (user and menu cache); sets up Picasso with the application.
 */
public class P2P extends AppContext {
    private static P2P instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // DevOpenHelper drops and recreates all tables when the schema version changes, so the
        // cached users and menus are lost then. The database is opened here on the main thread.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "wisdomcity.db").getWritableDb()).newSession();
        try {
            // setSingletonInstance throws if a Picasso singleton already exists. In that case the
            // existing instance is kept.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso keeps one instance a process
        }
    }

    public static P2P getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
