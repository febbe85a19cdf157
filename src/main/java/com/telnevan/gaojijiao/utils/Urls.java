/*
 * Holds the endpoint addresses used by the app's network calls and builds request URLs from them.
 * Most constants are bare paths with no host, and the rest are full URLs on SERVER or on a
 * separate release host. The getBaseUrlPath family joins a bare path to the school's base URL,
 * which is read at call time from BaseApplication's school info or from the saved KEY_SCHOOL_URL
 * preference. These helpers can also add the saved token and the school's ename as query
 * parameters, while getForServerUrl turns a full SERVER URL into the security-check address of its
 * service.
 */
package com.telnevan.gaojijiao.utils;

import android.text.TextUtils;

import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.base.BaseApplication;

/**
 * 存放 请求的url的文件
 */
public class Urls {

    /**
     * Constants with no host, like this one, are paths that need a base URL in front of them, such
     * as the one getBaseUrlPath supplies.
     */
    public static final String URL_GET_MQTT_CONFIG = "/app/mqtt/config";

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    public static final String SERVER = "https://portal.example";

    /**
     * Suffix that getForServerUrl appends to a service prefix; nothing else in the class uses it.
     */
    private static final String SECURITY_CHECK = "/cas_security_check";

    public static final String URL_COURSE_LIST = "/app/exam/findExamList";   //  获取考试排期表
    public static final String URL_GET_SIGN_QR = "/app/exam/GenerateLoginQR";   // 生成二维码
    public static final String URL_FIND_EXAM_RECORD = "/app/exam/findExamRecordList";  //  根据考生号 获取考试排期表
    public static final String URL_GET_INFO_BY_QR = "/visitor/noAuth/obtainQRInfo";   //  通过二维码加载考生信息
    public static final String URL_GET_OSS_TOKEN = "/WebApiZK/OSSList/GetToken";   //   获取阿里云令牌
    public static final String URL_SAVE_UPLOAD_INFO = "/WebApiZK/OSSList/SaveUploadInfo";  //   保存阿里云上传信息
    public static final String URL_GET_OSS_INFO = "/WebApiZK/OSSList/GetOSSInfo";   //   获取阿里云上传信息
    public static final String URL_USER_INFO = "/app/exam/getUserInfo";   //  获取考生、考场信息
    public static final String URL_NEW_EXAM_LIST = "/WebApiZK/ExamInfoList/getExamDetailList";   //   考试列表 新
    public static final String URL_EXAM_LIST = "/app/exam/getExamDetail";   //   获取可考科目列表（旧）
    public static final String URL_LOGIN = "/app/user/login";   //   APP登录
    /**
     * Unlike the bare paths around it, this is already a full URL under SERVER's /cws service, so
     * getForServerUrl maps it to SERVER + "/cws/cas_security_check".
     */
    public static final String URL_GET_TOKEN = SERVER + "/cws/home/couresware/runtime/auth/token";   //   换取Token
    public static final String URL_NEW_PLAYER_LIST = "/WebApiZK/CourseInfoList/getCourseDetailList";   //   课堂列表
    public static final String URL_POINTS = "/WebApiZK/CourseInfoList/getCourseLanguageList";
    public static final String URL_MESSAGE_LIST = "/WebApiZK/MessageInfo/GetMessageList";   //   消息列表
    public static final String URL_GET_MESSAGE_NUM = "/WebApiZK/MessageInfo/GetMessageWDCount";
    public static final String URL_GET_MAJOR_CLASS = "/WebApiZK/MajorCourseList/GetList";
    public static final String URL_GET_CHANNEL_CONFIG = "/app/videoRoom/getChannelInfo";   //   获取频道信息
    public static final String URL_ORDER_INFO = "/WebApiZK/CourseOrderList/GetOrderStatus";
    public static final String URL_ADD_ORDER = "/WebApiZK/CourseOrderList/CourseOrderAdd";
    public static final String URL_WECHAT_PAY = "/WebApiZK/WxPay/WxPaySet";
    public static final String URL_CLASS_SEMESTER = "/semesters.aspx"; // 学期列表
    public static final String URL_CLASS_SCHEDULE = "/cnApp/teacherArr.aspx"; // 课表
    public static final String URL_SIGN_DEFAULT = "/app/examinee/signSaveDefault"; //   获取考生的签名默认值接口
    public static final String URL_UPLOAD_SIGN = "/app/examinee/signSave"; //   上传考生的签名接口
    public static final String URL_PHOTO_SAVE = "/app/examinee/photoSave";   //   上传头像
    public static final String URL_UPDATE_EXAM_STATUS = "/app/exam/updateExamStatus";   //   更改应用后台状态下发考试按钮
    public static final String URL_CONFIRM_MESSAGE = "/app/exam/confirmMessage";   //   点击确认
    public static final String URL_START_EXAM = "/app/exam/getStartExam";   //   开始考试
    public static final String URL_MOOC_LIST = "/WebApiZK/CourseInfoList/getMOOCDetailList";
    public static final String URL_SCORE_QUERY = "/cnApp/scoreQuery.aspx";
    public static final String URL_MAJORINFO = "/WebApiZK/MajorInfo/Semesters";
    public static final String URL_SCHOOL_LOGO = "/login/images/qrcode/?_logo.png";
    public static final String URL_FORCE_SUBMIT = "/app/exam/forceSuccess";
    public static final String URL_LOGINSHOW = "/WebApiZK/LoginInfo/LoginShow";
    public static final String URL_GET_SCORES = "/WebApiZK/ScoreInfoList/GetList";
    public static final String URL_APP_START_INFO = "/WebApiZK/LoginInfo/AppStartInfo";
    public static final String URL_ALI_PAY = "/WebApiZK/AliPay/AliPaySet";
    public static final String URL_EDU_PLAN = "/cnApp/planTeachPlan.aspx";
    public static final String URL_STUDENT_INFO = "/cnapp/information.aspx";
    public static final String URL_REFRESH_COURSE_SCORE = "/cnApp/RefreshScore.aspx";
    public static final String URL_SCOREQUERYISSHOW = "/cnApp/scoreQueryIsShow.aspx";
    public static final String URL_MY_CHOICE_CLASS = "/WebApiZK/CourseOrderList/GetCourseOrderList";
    public static final String URL_STUDY_REPORT = "/cnapp/studyReport.aspx";
    public static final String URL_COURSE_INFO_DETAIL = "/WebApiZK/CourseInfoDetail/Show";
    public static final String URL_EXAM_CODE = "/WebApiZK/ExamVerificate/Verificate";
    public static final String URL_SET_MESSAGE_READ = "/WebApiZK/MessageInfo/MessageUpdate";
    public static final String URL_CHECK_FORCED_SUBMIT = "/app/exam/obtainForce";
    public static final String URL_CHECK_MONITOR = "/app/faceRecord/monitoredStatus";
    public static final String URL_UPDATE_STATUS = "/app/faceRecord/monitored/updateStatus";
    public static final String URL_EXIT_COURSEWARE = SERVER + "/cws/home/couresware/runtime/exit";
    public static final String URL_CHECK_CAN_CONTINUE_EXAM = "/app/exam/examContinue";

    /**
     * These student exam paths end in a slash, so an identifier can be appended directly without
     * adding a separator.
     */
    public static final String URL_EXAM_SUBMIT_COERCE = "/student/exam/coerceSubmit/";
    public static final String URL_EXAM_SUBMIT = "/student/exam/submit/";  // 考生提交试卷
    public static final String URL_EXAM_MYANSWER_SAVE = "/student/exam/myanswer/save/";
    public static final String URL_EXAM_MYANSWER_LIST = "/student/exam/myanswer/list/";
    public static final String URL_EXAM_ANSWER = "/student/exam/answer/";
    public static final String URL_EXAM_FINISHED = "/student/exam/finished/json/";
    public static final String URL_EXAM = SERVER + "/exam-admin/home/my/exam/start/json/";
    public static final String URL_EXAM_MODULE = SERVER + "/exam-admin/home/module/exams/mobile/code/%code";
    public static final String URL_INIT_COURSEWARE = SERVER + "/cws/home/couresware/play/json/%s?credit=true";
    public static final String URL_COURSEWARE_CATALOG = SERVER + "/cws/home/couresware/runtime/manifest/xml";
    /**
     * When filled with String.format, the %s takes the module code string and the two %d take
     * integer page and pageCount values, in that order.
     */
    public static final String URL_COURSEWARES = SERVER + "/cws/home/my/modules/json/coursewares/mobile/code/%s?page=%d&pageCount=%d";
    public static final String URL_COURSEWARE_RECORD = SERVER + "/cws/home/couresware/runtime/record/init";
    public static final String URL_NODE_RECORD = SERVER + "/cws/home/couresware/runtime/node/record/init?_node=%s";
    public static final String URL_SAVE_RECORD = SERVER + "/cws/home/couresware/runtime/record/save";
    /**
     * Spells out the host literally instead of building on SERVER, so changing SERVER does not
     * move this address.
     */
    public static final String URL_EXAM_RECORD = "https://portal.example/exam-admin/home/my/exam/view/result/json/";
    public static final String URL_RECORDS = SERVER + "/cws/home/couresware/runtime/sco/records";
    /**
     * Same endpoint as URL_NODE_RECORD, but it ends at _node= so the node value is concatenated
     * rather than formatted in.
     */
    public static final String URL_GET_RECORD = SERVER + "/cws/home/couresware/runtime/node/record/init?_node=";
    public static final String URL_EXAM_RESTART = SERVER + "/exam-admin/home/my/exam/restart/json/";
    public static final String URL_VIDEO_INFO = SERVER + "/cws/home/couresware/play/video/info/%s";

    /**
     * Holds three tokens, %code, %d and %p, which stand for the module code and the two paging
     * values.
     */
    public static final String URL_QA_MODULE = SERVER + "/qa/home/room/mobile/questions/code/%code?page=%d&pageCount=%p";
    /**
     * Ends with ?, so query parameters are appended straight after it with no separator.
     */
    public static final String URL_QA_Q_SAVE = SERVER + "/qa/home/room/question/new/save?";
    public static final String URL_QA_A_SAVE = SERVER + "/qa/home/room/question/answer/save?";
    public static final String URL_QA_IMAGE = SERVER + "/qa/home/room/attach/question/image/";

    /**
     * These two full URLs sit on a host other than SERVER, so getForServerUrl returns them
     * unchanged.
     */
    public static final String URL_GET_MAJORS = "https://release.example/zikaoks/major.json";
    public static final String URL_UPDATE = "https://release.example/zikaoks/android/zkks.json";

    public static final String URL_UPLOAD_LOG = "/app/appOperInfo/saveAppOperInfo";
    public static final String URL_RETURN_COURSE = "/app/examCut/cutScreen";   //  截屏
    public static final String URL_UPLOAD_SIDE = "/app/faceRecord/saveSideRecord";   //  上传侧脸识别视频
    public static final String URL_FACE_COMPARE = "/app/faceRecord/faceMatch";   //  上传面部比对图片

    /**
     * Tests the prefixes /lms, /cas, /exam-admin, /cws, /cms, /qa, /disk and /sale under SERVER in
     * that order and stops at the first match, returning that service's security-check address;
     * any other url comes back as given. For example, URL_EXAM becomes SERVER +
     * "/exam-admin/cas_security_check", while a bare path such as URL_LOGIN is returned unchanged.
     * url must not be null, because startsWith is called on it.
     */
    public static String getForServerUrl(String url) {
        if (url.startsWith(SERVER + "/lms")) {
            url = SERVER + "/lms" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cas")) {
            url = SERVER + "/cas" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/exam-admin")) {
            url = SERVER + "/exam-admin" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cws")) {
            url = SERVER + "/cws" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/cms")) {
            url = SERVER + "/cms" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/qa")) {
            url = SERVER + "/qa" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/disk")) {
            url = SERVER + "/disk" + SECURITY_CHECK;
        } else if (url.startsWith(SERVER + "/sale")) {
            url = SERVER + "/sale" + SECURITY_CHECK;
        }
        return url;
    }

    /**
     * Builds an absolute URL from a bare path. The base is the school info's URL, or the saved
     * KEY_SCHOOL_URL value when there is no school info or its URL is empty. The path and ?token=
     * with the saved token follow, and &ename= is added only when the ename is non-empty. With
     * base B, token T and ename E, URL_LOGIN gives B/app/user/login?token=T&ename=E.
     */
    public static String getBaseUrlPath(String baseUrl) {
        StringBuilder builder;
        if (BaseApplication.getInstance().getSchoolInfo() == null || TextUtils.isEmpty(BaseApplication.getInstance().getSchoolInfo().getUrl())) {
            builder = new StringBuilder(EduSharedPreferences.getValue("KEY_SCHOOL_URL"));
        } else {
            builder = new StringBuilder(BaseApplication.getInstance().getSchoolInfo().getUrl());
        }
        builder.append(baseUrl)
                .append("?token=").append(GaoJiJaoSharedPreferences.getValue("token"));

        // When there is no school info or its ename is blank, the ename parameter is left out
        // entirely rather than sent empty.
        if (BaseApplication.getInstance().getSchoolInfo() != null && !TextUtils.isEmpty(BaseApplication.getInstance().getSchoolInfo().getEname())) {
            builder.append("&ename=").append(BaseApplication.getInstance().getSchoolInfo().getEname());
            return builder.toString();
        }
        return builder.toString();
    }

    /**
     * Produces the same shape of URL as getBaseUrlPath, but the base always comes from the saved
     * KEY_SCHOOL_URL preference, even when school info holds a URL; only the ename check still
     * reads school info.
     */
    public static String getBaseUrlPathLog(String baseUrl) {
        StringBuilder builder = new StringBuilder(EduSharedPreferences.getValue("KEY_SCHOOL_URL"));
        builder.append(baseUrl)
                .append("?token=").append(GaoJiJaoSharedPreferences.getValue("token"));

        if (BaseApplication.getInstance().getSchoolInfo() != null && !TextUtils.isEmpty(BaseApplication.getInstance().getSchoolInfo().getEname())) {
            builder.append("&ename=").append(BaseApplication.getInstance().getSchoolInfo().getEname());
            return builder.toString();
        }
        return builder.toString();
    }

    public static String getBaseUrlPathNoToken(String baseUrl) {
        if (BaseApplication.getInstance().getSchoolInfo() == null) {
            return "http://";
        } else {
            StringBuilder builder = new StringBuilder(BaseApplication.getInstance().getSchoolInfo().getUrl());
            builder.append(baseUrl)
                    .append("?ename=").append(BaseApplication.getInstance().getSchoolInfo().getEname());
            return builder.toString();
        }
    }

    public static String getBaseUrlPathNoAll(String baseUrl) {
        if (BaseApplication.getInstance().getSchoolInfo() == null) {
            return "http://";
        } else {
            StringBuilder builder = new StringBuilder(BaseApplication.getInstance().getSchoolInfo().getUrl());
            builder.append(baseUrl);
            return builder.toString();
        }
    }

    /**
     * Adds the saved token as the first query parameter of an already complete URL; because it
     * uses ?, distrUrl is expected to carry no query string of its own.
     */
    public static String getUrlAddToken(String distrUrl) {
        return distrUrl + "?token=" + GaoJiJaoSharedPreferences.getValue("token");
    }
}
