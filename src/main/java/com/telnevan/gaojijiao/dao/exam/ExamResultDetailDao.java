package com.telnevan.gaojijiao.dao.exam;

import com.telnevan.gaojijiao.bean.exam.ExamResultDetail;

import java.util.List;

/** The offline answer store of an exam attempt (table exam_detail). */
public interface ExamResultDetailDao {

	/** The answers of an attempt; submit null means submitted or not. */
	List<ExamResultDetail> listAnswerByUserExamId(String userExamId, Boolean submit);

	void saveOrUpdateAnswer(String userExamId, long paperSuitQuestionId, long questionId, String answer, boolean submited);

	void delete(String userExamId, long questionId);
}
