/*
 * Maps MenuEntity objects to rows of the MENU_ENTITY table and back for greenDAO. Writes go
 * through bindValues, reads through readKey and readEntity, and the auto-incremented row id flows
 * back into the entity through updateKeyAfterInsert. Column order is fixed by the ordinals in
 * Properties, and every method here relies on that same order.
 */
package com.raltaro.wisdomcity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltaro.wisdomcity.entity.menu.MenuEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 用户首页菜单缓存 (table MENU_ENTITY), in the form of LoginUserBeanDao.
 */
public class MenuEntityDao extends AbstractDao<MenuEntity, Long> {

    public static final String TABLENAME = "MENU_ENTITY";

    /**
     * Each ordinal is the column's position: the bind index is the ordinal plus one and the cursor
     * index is offset plus the ordinal, e.g. muCode is ordinal 3, bound at 4 and read at offset +
     * 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MuId = new Property(1, String.class, "muId", false, "MU_ID");
        public final static Property MuName = new Property(2, String.class, "muName", false, "MU_NAME");
        public final static Property MuCode = new Property(3, String.class, "muCode", false, "MU_CODE");
        public final static Property MuUrl = new Property(4, String.class, "muUrl", false, "MU_URL");
        public final static Property IconUrl = new Property(5, String.class, "iconUrl", false, "ICON_URL");
        public final static Property IsLink = new Property(6, String.class, "isLink", false, "IS_LINK");
    }

    public MenuEntityDao(DaoConfig config) {
        super(config);
    }

    public MenuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every value column is TEXT, including IS_LINK, so flags are kept as strings; only _id is
        // an integer.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite pick the id when none is bound, and keeps it from reusing the
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"MU_ID\" TEXT," + //
                "\"MU_NAME\" TEXT," + //
                "\"MU_CODE\" TEXT," + //
                "\"MU_URL\" TEXT," + //
                "\"ICON_URL\" TEXT," + //
                "\"IS_LINK\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuEntity entity) {
        // clearBindings comes first because statements are reused; without it a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL into the INTEGER PRIMARY KEY and
        // SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String muId = entity.getMuId();
        if (muId != null) {
            stmt.bindString(2, muId);
        }
        String muName = entity.getMuName();
        if (muName != null) {
            stmt.bindString(3, muName);
        }
        String muCode = entity.getMuCode();
        if (muCode != null) {
            stmt.bindString(4, muCode);
        }
        String muUrl = entity.getMuUrl();
        if (muUrl != null) {
            stmt.bindString(5, muUrl);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(6, iconUrl);
        }
        String isLink = entity.getIsLink();
        if (isLink != null) {
            stmt.bindString(7, isLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String muId = entity.getMuId();
        if (muId != null) {
            stmt.bindString(2, muId);
        }
        String muName = entity.getMuName();
        if (muName != null) {
            stmt.bindString(3, muName);
        }
        String muCode = entity.getMuCode();
        if (muCode != null) {
            stmt.bindString(4, muCode);
        }
        String muUrl = entity.getMuUrl();
        if (muUrl != null) {
            stmt.bindString(5, muUrl);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(6, iconUrl);
        }
        String isLink = entity.getIsLink();
        if (isLink != null) {
            stmt.bindString(7, isLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, which is nonzero when this entity's columns follow another
        // table's columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MenuEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; a NULL column gives null rather than 0 or an
        // empty string.
        return new MenuEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, MenuEntity entity, int offset) {
        // Overwrites every field of an existing instance, so a cached object can be refreshed in
        // place from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMuName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMuCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMuUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MenuEntity entity, long rowId) {
        // Copies the SQLite row id back so the entity has its key and can later be updated or
        // deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MenuEntity entity) {
        // A null entity yields null here, while hasKey reads the id without that check.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MenuEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite rows matched by _id.
        return true;
    }
}
