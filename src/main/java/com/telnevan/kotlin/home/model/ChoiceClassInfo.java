/*
 * Holds one course entry as plain strings, with public fields and matching getters and setters
 * that read and write the same fields. It is Serializable, so instances can be written out with
 * Java serialization. Nothing here parses or checks the values, so prices, dates and IDs stay
 * exactly as the text they were set to.
 */
package com.telnevan.kotlin.home.model;

import java.io.Serializable;

public class ChoiceClassInfo implements Serializable {

    public String CourseID;
    public String CourseMessage;
    public String CourseName;
    public String ExamDate;
    public String FeeStatus;
    public String HaveScoreMessage;
    public String PayType;
    public String majorname;
    public String Price;
    public String PriceShow;
    public String ProceduralTypeName;
    public String typeName;
    public String majorID;
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the field set stays compatible; changing the number makes earlier serialized forms fail to
     * deserialize.
     */
    static final long serialVersionUID = 42L;

    /**
     * Arguments are assigned in the same order as the fields are declared, with majorID last; all
     * thirteen are strings, so swapping two arguments still compiles.
     */
    public ChoiceClassInfo(String courseID, String courseMessage, String courseName, String examDate, String feeStatus, String haveScoreMessage, String payType, String majorname, String price, String priceShow, String proceduralTypeName, String typeName, String majorID) {
        CourseID = courseID;
        CourseMessage = courseMessage;
        CourseName = courseName;
        ExamDate = examDate;
        FeeStatus = feeStatus;
        HaveScoreMessage = haveScoreMessage;
        PayType = payType;
        this.majorname = majorname;
        Price = price;
        PriceShow = priceShow;
        ProceduralTypeName = proceduralTypeName;
        this.typeName = typeName;
        this.majorID = majorID;
    }

    /**
     * The no-argument constructor leaves every field null, so callers must fill in the fields they
     * need.
     */
    public ChoiceClassInfo() {
    }

    /**
     * The getters and setters from CourseID through typeName are final, so a subclass cannot
     * override them; the public fields can still be written directly, bypassing them.
     */
    public final String getCourseID() {
        return CourseID;
    }

    public final void setCourseID(String value) {
        CourseID = value;
    }

    public final String getCourseMessage() {
        return CourseMessage;
    }

    public final void setCourseMessage(String value) {
        CourseMessage = value;
    }

    public final String getCourseName() {
        return CourseName;
    }

    public final void setCourseName(String value) {
        CourseName = value;
    }

    public final String getExamDate() {
        return ExamDate;
    }

    public final void setExamDate(String value) {
        ExamDate = value;
    }

    public final String getFeeStatus() {
        return FeeStatus;
    }

    public final void setFeeStatus(String value) {
        FeeStatus = value;
    }

    public final String getHaveScoreMessage() {
        return HaveScoreMessage;
    }

    public final void setHaveScoreMessage(String value) {
        HaveScoreMessage = value;
    }

    public final String getPayType() {
        return PayType;
    }

    public final void setPayType(String value) {
        PayType = value;
    }

    public final String getMajorname() {
        return majorname;
    }

    public final void setMajorname(String value) {
        majorname = value;
    }

    public final String getPrice() {
        return Price;
    }

    public final void setPrice(String value) {
        Price = value;
    }

    public final String getPriceShow() {
        return PriceShow;
    }

    public final void setPriceShow(String value) {
        PriceShow = value;
    }

    public final String getProceduralTypeName() {
        return ProceduralTypeName;
    }

    public final void setProceduralTypeName(String value) {
        ProceduralTypeName = value;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final void setTypeName(String value) {
        typeName = value;
    }

    /**
     * Unlike the other accessors, the majorID pair is not final and can be overridden.
     */
    public String getMajorID() {
        return majorID;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }
}
