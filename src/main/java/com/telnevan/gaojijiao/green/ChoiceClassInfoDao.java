/*
 * Maps ChoiceClassInfo entities to the thirteen TEXT columns of CHOICE_CLASS_INFO for greenDAO. On
 * write, bindValues reads the fields through values() in column order and binds each non-null one.
 * Fields left unbound after clearBindings are stored as SQL NULL. On read, readEntity fills an
 * entity from a cursor, taking column k from offset + k and turning NULL into null. The key is the
 * course id string that the entity already carries, not the SQLite row id. Properties,
 * createTable, values() and readEntity must therefore list the columns in the same order.
 */
package com.telnevan.gaojijiao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnevan.kotlin.home.model.ChoiceClassInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHOICE_CLASS_INFO", the shopping cart (generated shape). The course id is the
 * key, so adding a course again replaces its row.
 */
public class ChoiceClassInfoDao extends AbstractDao<ChoiceClassInfo, String> {

    public static final String TABLENAME = "CHOICE_CLASS_INFO";

    /**
     * Properties of entity ChoiceClassInfo, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index that readEntity adds to its offset, and the true flag
         * marks this column as the primary key.
         */
        public final static Property CourseID = new Property(0, String.class, "CourseID", true, "COURSE_ID");
        public final static Property CourseMessage = new Property(1, String.class, "CourseMessage", false, "COURSE_MESSAGE");
        public final static Property CourseName = new Property(2, String.class, "CourseName", false, "COURSE_NAME");
        public final static Property ExamDate = new Property(3, String.class, "ExamDate", false, "EXAM_DATE");
        public final static Property FeeStatus = new Property(4, String.class, "FeeStatus", false, "FEE_STATUS");
        public final static Property HaveScoreMessage = new Property(5, String.class, "HaveScoreMessage", false, "HAVE_SCORE_MESSAGE");
        public final static Property PayType = new Property(6, String.class, "PayType", false, "PAY_TYPE");
        public final static Property Majorname = new Property(7, String.class, "majorname", false, "MAJORNAME");
        public final static Property Price = new Property(8, String.class, "Price", false, "PRICE");
        public final static Property PriceShow = new Property(9, String.class, "PriceShow", false, "PRICE_SHOW");
        public final static Property ProceduralTypeName = new Property(10, String.class, "ProceduralTypeName", false, "PROCEDURAL_TYPE_NAME");
        public final static Property TypeName = new Property(11, String.class, "typeName", false, "TYPE_NAME");
        public final static Property MajorID = new Property(12, String.class, "majorID", false, "MAJOR_ID");
    }

    public ChoiceClassInfoDao(DaoConfig config) {
        super(config);
    }

    public ChoiceClassInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COURSE_ID is PRIMARY KEY NOT NULL, so an insert with a null course id fails. When
        // ifNotExists is false this is a plain CREATE TABLE, which fails if the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CHOICE_CLASS_INFO\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: CourseID
                "\"COURSE_MESSAGE\" TEXT," + // 1: CourseMessage
                "\"COURSE_NAME\" TEXT," + // 2: CourseName
                "\"EXAM_DATE\" TEXT," + // 3: ExamDate
                "\"FEE_STATUS\" TEXT," + // 4: FeeStatus
                "\"HAVE_SCORE_MESSAGE\" TEXT," + // 5: HaveScoreMessage
                "\"PAY_TYPE\" TEXT," + // 6: PayType
                "\"MAJORNAME\" TEXT," + // 7: majorname
                "\"PRICE\" TEXT," + // 8: Price
                "\"PRICE_SHOW\" TEXT," + // 9: PriceShow
                "\"PROCEDURAL_TYPE_NAME\" TEXT," + // 10: ProceduralTypeName
                "\"TYPE_NAME\" TEXT," + // 11: typeName
                "\"MAJOR_ID\" TEXT);"); // 12: majorID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHOICE_CLASS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChoiceClassInfo entity) {
        // The statement may be reused for several entities. Without clearing it, a field that is
        // null here would keep the value bound for the previous entity.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // SQLite parameters start at 1, so values[0] (the course id) goes to parameter 1.
                // For example, an entity with only CourseID and Price set binds parameters 1 and
                // 9, and the other eleven columns stay NULL.
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChoiceClassInfo entity) {
        // Same body as the DatabaseStatement overload; the two must be kept in step.
        stmt.clearBindings();
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    /** The columns in order. */
    private static String[] values(ChoiceClassInfo e) {
        // The array order is the column order: index i is column i and is bound as parameter i +
        // 1.
        return new String[]{e.getCourseID(), e.getCourseMessage(), e.getCourseName(), e.getExamDate(),
                e.getFeeStatus(), e.getHaveScoreMessage(), e.getPayType(), e.getMajorname(), e.getPrice(),
                e.getPriceShow(), e.getProceduralTypeName(), e.getTypeName(), e.getMajorID()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChoiceClassInfo readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument overload, so a new entity and a reused one are filled
        // the same way.
        ChoiceClassInfo entity = new ChoiceClassInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChoiceClassInfo entity, int offset) {
        entity.setCourseID(text(cursor, offset + 0));
        entity.setCourseMessage(text(cursor, offset + 1));
        entity.setCourseName(text(cursor, offset + 2));
        entity.setExamDate(text(cursor, offset + 3));
        entity.setFeeStatus(text(cursor, offset + 4));
        entity.setHaveScoreMessage(text(cursor, offset + 5));
        entity.setPayType(text(cursor, offset + 6));
        entity.setMajorname(text(cursor, offset + 7));
        entity.setPrice(text(cursor, offset + 8));
        entity.setPriceShow(text(cursor, offset + 9));
        entity.setProceduralTypeName(text(cursor, offset + 10));
        entity.setTypeName(text(cursor, offset + 11));
        entity.setMajorID(text(cursor, offset + 12));
    }

    /**
     * Maps a NULL column to null explicitly instead of depending on what getString returns for
     * NULL.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final String updateKeyAfterInsert(ChoiceClassInfo entity, long rowId) {
        // The row id is ignored because the key is the course id the entity already holds, so an
        // insert leaves the entity's key unchanged.
        return entity.getCourseID();
    }

    @Override
    public String getKey(ChoiceClassInfo entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getCourseID() : null;
    }

    @Override
    public boolean hasKey(ChoiceClassInfo entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getCourseID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
