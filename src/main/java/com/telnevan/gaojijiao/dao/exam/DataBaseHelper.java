/*
 * Opens the local SQLite database for exam answers and owns its schema, a single table of
 * per-question answers. Subclasses call opendb for a writable handle, which is kept in a field,
 * and closedb to close that handle. Any version change runs onUpgrade, which drops the table and
 * recreates it, so stored answers are lost.
 */
package com.telnevan.gaojijiao.dao.exam;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db;
	private static final String DATABASE_NAME = "gaojijiao_exam.db";
	protected static final String TABLE_EXAM_DETAIL = "exam_detail";

	public DataBaseHelper(Context context) {
		// Schema version 1; raising this number makes onUpgrade run on existing installs.
		super(context, DATABASE_NAME, null, 1);
	}

	protected SQLiteDatabase opendb() {
		db = this.getWritableDatabase();
		return db;
	}

	/**
	 * Closes only the handle stored by the latest opendb call. The null check covers opendb never
	 * having been called.
	 */
	protected void closedb() {
		if (db != null)
			db.close();
	}

	private static final String CREATE_TABLE_DETAIL = "CREATE TABLE " + TABLE_EXAM_DETAIL
			+ " (id INTEGER PRIMARY KEY autoincrement,userExamId varchar(50),paperSuitQuestionId INTEGER,questionId INTEGER,answer varchar(10),submited INTEGER)";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_DETAIL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM_DETAIL);
		db.execSQL(CREATE_TABLE_DETAIL);
	}
}
