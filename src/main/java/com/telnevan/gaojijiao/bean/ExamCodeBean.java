package com.telnevan.gaojijiao.bean;

/**
 * Reply of the exam verification code check; VerificateStr is the message on failure.
 */
public class ExamCodeBean {
	public boolean IsSuccess;
	public String VerificateStr;
}
