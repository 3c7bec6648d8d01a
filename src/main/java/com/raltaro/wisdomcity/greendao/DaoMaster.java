/*
 * Defines the database schema at version 1, with a table for login users and one for menu entries,
 * and hands out sessions built from the registered DAO configurations. A DevOpenHelper opens the
 * database file, the resulting Database goes into the DaoMaster constructor, and newSession then
 * returns DAOs that share that connection.
 */
package com.raltaro.wisdomcity.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Schema of the app database: creates the tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the helper and to the master; raising it makes DevOpenHelper.onUpgrade wipe
     * and rebuild every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, CREATE fails if the table is already there; onCreate passes false
     * because it runs only on a fresh file.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LoginUserBeanDao.createTable(db, ifNotExists);
        MenuEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        LoginUserBeanDao.dropTable(db, ifExists);
        MenuEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * DaoSession looks up each registered DAO class in daoConfigMap and fails if one was not
     * registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoginUserBeanDao.class);
        registerDaoClass(MenuEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same row within one
        // session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; a new schema version drops and recreates them. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Nothing is migrated, so every cached row is lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
