/*
 * Maps SchoolInfo entities to SCHOOL_INFO for greenDAO. The key is a Long id stored in _id, an
 * INTEGER PRIMARY KEY. bindValues binds the id at parameter 1, the six text fields from texts() at
 * 2 to 7, and used as 1 or 0 at 8. readEntity reads them back in the same order from the cursor
 * offset. If the id is null on insert, SQLite assigns a row id, and updateKeyAfterInsert copies it
 * into the entity.
 */
package com.telnevan.gaojijiao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnevan.gaojijiao.dao.SchoolInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHOOL_INFO" (generated shape).
 */
public class SchoolInfoDao extends AbstractDao<SchoolInfo, Long> {

    public static final String TABLENAME = "SCHOOL_INFO";

    /**
     * Properties of entity SchoolInfo, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is named _id rather than ID, and the true flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cname = new Property(1, String.class, "cname", false, "CNAME");
        public final static Property Ename = new Property(2, String.class, "ename", false, "ENAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property AccountInfo = new Property(5, String.class, "accountInfo", false, "ACCOUNT_INFO");
        public final static Property PwdInfo = new Property(6, String.class, "pwdInfo", false, "PWD_INFO");
        /**
         * A primitive boolean, stored in an INTEGER NOT NULL column as 0 or 1.
         */
        public final static Property Used = new Property(7, boolean.class, "used", false, "USED");
    }

    public SchoolInfoDao(DaoConfig config) {
        super(config);
    }

    public SchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so inserting a NULL id gets a new one
        // assigned. USED is NOT NULL, which bindValues satisfies by always binding it.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CNAME\" TEXT," + // 1: cname
                "\"ENAME\" TEXT," + // 2: ename
                "\"URL\" TEXT," + // 3: url
                "\"IMG\" TEXT," + // 4: img
                "\"ACCOUNT_INFO\" TEXT," + // 5: accountInfo
                "\"PWD_INFO\" TEXT," + // 6: pwdInfo
                "\"USED\" INTEGER NOT NULL );"); // 7: used
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolInfo entity) {
        // Clears values left from an earlier entity, so a null field here is stored as NULL and
        // not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound and inserted as NULL, which lets SQLite pick the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // The offset is 2 because parameter 1 is the id. texts[0] (cname) goes to
                // parameter 2 and texts[5] (pwdInfo) goes to parameter 7.
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // Always bound: true becomes 1 and false becomes 0.
        stmt.bindLong(8, entity.getUsed() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolInfo entity) {
        // Same body as the DatabaseStatement overload; the two must be kept in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        stmt.bindLong(8, entity.getUsed() ? 1L : 0L);
    }

    /** The text columns 1-6 in order. */
    private static String[] texts(SchoolInfo entity) {
        // The order must match columns 1 to 6, because bindValues places texts[i] at parameter i +
        // 2.
        return new String[]{entity.getCname(), entity.getEname(), entity.getUrl(), entity.getImg(),
                entity.getAccountInfo(), entity.getPwdInfo()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SchoolInfo readEntity(Cursor cursor, int offset) {
        SchoolInfo entity = new SchoolInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SchoolInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPwdInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero value reads as true.
        entity.setUsed(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SchoolInfo entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id. In an empty table that is normally 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SchoolInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SchoolInfo entity) {
        // A null entity throws NullPointerException here, while getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
