/*
 * Reads and writes per-question exam answers in the exam_detail table. Each method opens a handle
 * through opendb and closes it before returning. saveOrUpdateAnswer first calls
 * findByExamAndQuestion, which opens and closes its own handle, and then updates the found row or
 * inserts a new one. Writes made only through that path keep at most one row per exam and question
 * pair. Rows are matched on userExamId and questionId, and submited is stored as 1 or 0.
 */
package com.telnevan.gaojijiao.dao.exam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;

import java.util.ArrayList;
import java.util.List;

public class ExamResultDetailDaoImpl extends DataBaseHelper implements ExamResultDetailDao {

	public ExamResultDetailDaoImpl(Context context) {
		super(context);
	}

	@Override
	public List<ExamResultDetail> listAnswerByUserExamId(String userExamId, Boolean submit) {
		SQLiteDatabase db = this.opendb();
		List<ExamResultDetail> detailList = new ArrayList<ExamResultDetail>();
		// A null submit filters by exam alone. True or false appends the flag as a literal, so
		// userExamId A with false gives userExamId=? and submited=0, with only A bound.
		Cursor cursor = db.query(TABLE_EXAM_DETAIL,
				new String[] { "id", "userExamId", "paperSuitQuestionId", "questionId", "answer", "submited" },
				"userExamId=?" + (submit == null ? "" : (" and submited=" + (submit ? 1 : 0))),
				new String[] { String.valueOf(userExamId) }, null, null, null);
		ExamResultDetail ed = null;
		// Columns are read by position in the order of the projection array. Reordering that array
		// means changing these indexes.
		while (cursor.moveToNext()) {
			ed = new ExamResultDetail();
			ed.setId(cursor.getLong(0));
			ed.setUserExamId(cursor.getString(1));
			ed.setPaperSuitQuestionId(cursor.getLong(2));
			ed.setQuestionId(cursor.getLong(3));
			ed.setAnswer(cursor.getString(4));
			// Any stored value other than 1 reads as false.
			ed.setSubmited(cursor.getInt(5) == 1);
			detailList.add(ed);
		}
		cursor.close();
		db.close();
		return detailList;
	}

	@Override
	public void saveOrUpdateAnswer(String userExamId, long paperSuitQuestionId, long questionId, String answer, boolean submited) {
		long id = findByExamAndQuestion(userExamId, questionId);
		SQLiteDatabase db = this.opendb();
		String sql;
		// Autoincrement ids start at 1, so a 0 from the lookup means no row exists and an insert
		// follows.
		if (id > 0) {
			sql = "update " + TABLE_EXAM_DETAIL + " set answer=?, paperSuitQuestionId=?, submited=? where userExamId=? and questionId=?";
			db.execSQL(sql, new Object[] { answer, paperSuitQuestionId, (submited ? 1 : 0), userExamId, questionId });
		} else {
			ContentValues cv = new ContentValues();
			cv.put("userExamId", userExamId);
			cv.put("paperSuitQuestionId", paperSuitQuestionId);
			cv.put("questionId", questionId);
			cv.put("answer", answer);
			cv.put("submited", (submited ? 1 : 0));
			db.insert(TABLE_EXAM_DETAIL, null, cv);
		}

		db.close();
	}

	/**
	 * Returns the id of the first matching row, or 0 when no row matches.
	 */
	protected long findByExamAndQuestion(String userExamId, long questionId) {
		SQLiteDatabase db = this.opendb();
		long id = 0;
		Cursor cursor = db.query(TABLE_EXAM_DETAIL, new String[] { "id" }, "userExamId=? and questionId=? ", new String[] { userExamId,
				String.valueOf(questionId) }, null, null, null);
		if (cursor.moveToFirst()) {
			id = cursor.getLong(0);
		}
		cursor.close();
		db.close();
		return id;
	}

	/**
	 * Removes every row for the given exam and question pair, including duplicates.
	 */
	@Override
	public void delete(String userExamId, long questionId) {
		SQLiteDatabase db = this.opendb();
		String sql = "delete from " + TABLE_EXAM_DETAIL + " where userExamId=? and questionId=?";
		db.execSQL(sql, new Object[] {  userExamId, questionId });
		db.close();
	}
}
