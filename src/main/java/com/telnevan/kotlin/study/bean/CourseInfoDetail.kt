/*
 * Holds the score breakdown of one course, filled by Gson from the course-detail response that
 * StudyModel requests. Some sections arrive as single objects and others as arrays, so both shapes
 * sit side by side here. Every score, rate, count and time is kept as text, so callers must parse
 * any value before doing arithmetic with it.
 */
package com.telnevan.kotlin.study.bean

import com.telnevan.gaojijiao.base.BaseBean

class CourseInfoDetail: BaseBean() {
    /**
     * qmInfo : {"courseName":null,"showName":"","qmRate":"","qmScore":"","examCount":"","totalScore":"","getScore":""}
     * kjInfo : [{"courseName":null,"showName":"","kjRate":"","kjScore":"","learnTime":"","totalTime":"","oldkjScore":""}]
     * cpInfo : {"courseName":null,"showName":"","cpRate":"","cpScore":"","totalCount":"","getCount":"","getScore":""}
     * xxbcInfo : {"courseName":null,"showName":"","cpRate":"","cpScore":"","oldcpScore":""}
     * zyInfo : [{"courseName":null,"showName":"","zyRate":"","zyScore":"","examCount":"","totalScore":"","getScore":""}]
     * finalScore :
     */
    var qmInfo:QmInfoBean ?= null
    /**
     * Stays null when the response carries no cpInfo key, so callers null-check each section
     * before reading its fields.
     */
    var cpInfo:CpInfoBean ?= null
    var xxbcInfo:XxbcInfoBean ?= null
    /**
     * An absent key leaves the empty string from the initializer rather than null.
     */
    var finalScore:String = ""
    /**
     * kjInfo and zyInfo come as JSON arrays, so there is one bean per array item; the list is null
     * when the key is missing and empty for an empty array.
     */
    var kjInfo:List<KjInfoBean> ?= null
    var zyInfo:List<ZyInfoBean> ?= null
    /**
     * Declared as a nested class, not an inner one, so Gson can build it without a
     * CourseInfoDetail instance to attach it to.
     */
    class QmInfoBean {
        /**
         * courseName : null
         * showName :
         * qmRate :
         * qmScore :
         * examCount :
         * totalScore :
         * getScore :
         */
        var courseName: String? = null
        var showName: String = ""
        var qmRate: String = ""
        var qmScore: String = ""
        var examCount: String = ""
        var totalScore: String = ""
        var getScore: String = ""
    }
    class CpInfoBean {
        var courseName: String? = null
        var showName: String = ""
        var cpRate: String = ""
        var cpScore: String = ""
        var totalCount: String = ""
        var getCount: String = ""
        var getScore: String = ""
    }
    /**
     * Uses the same cpRate and cpScore key names as CpInfoBean, with oldcpScore in place of the
     * count fields.
     */
    class XxbcInfoBean {
        /**
         * courseName : null
         * showName :
         * cpRate :
         * cpScore :
         * oldcpScore :
         */
        var courseName: String? = null
        var showName: String = ""
        var cpRate: String = ""
        var cpScore: String = ""
        var oldcpScore: String = ""
    }

    /**
     * One entry of kjInfo; learnTime and totalTime are stored exactly as the server sends them,
     * without parsing.
     */
    class KjInfoBean {
        /**
         * courseName : null
         * showName :
         * kjRate :
         * kjScore :
         * learnTime :
         * totalTime :
         * oldkjScore :
         */
        var courseName: String? = null
        var showName: String = ""
        var kjRate: String = ""
        var kjScore: String = ""
        var learnTime: String = ""
        var totalTime: String = ""
        var oldkjScore: String = ""
    }

    class ZyInfoBean {
        var courseName: String? = null
        var showName: String = ""
        var zyRate: String = ""
        var zyScore: String = ""
        var examCount: String = ""
        var totalScore: String = ""
        var getScore: String = ""
    }
}
