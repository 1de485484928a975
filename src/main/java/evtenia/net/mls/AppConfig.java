package evtenia.net.mls;

import java.util.Properties;

/**
 * 服务器地址、接口地址和全局设置。接口地址由initServer按服务器地址和协议生成。
 */
public class AppConfig {

    // 服务器地址(主机[:端口])
    public static String serverHost = "";
    // 当前服务器，保存和恢复界面状态时使用
    public static String ip = "";
    // true为http，false为https
    public static boolean isHttp = true;
    // 1为http，2为https
    public static int changeVer = 1;
    public static boolean isHttpConnect = true;
    public static boolean isLogout = false;

    // 配置文件中的设置
    public static Properties config;
    // 登录界面是否显示服务器设置
    public static boolean showSetting = true;
    public static boolean discussEnabled = true;
    public static boolean isPostEnabled = true;

    // 每页条数
    public static String PAGE_SIZE = "10";
    public static String COMMENT_LIST_PAGE_SIZE = "10";
    public static String PROVINCE_ID = "0";
    public static String appId = "0";
    public static String classId = "0";
    public static String siteId = "0";
    public static String userId = "0";

    // 本地http服务端口(离线课件、音视频)
    public static int port = 8086;

    // 服务器根地址，图片、文件路径的前缀
    public static String serverUrl;
    // 图片上传
    public static String uploadUrl;

    public static String loginUrl;
    public static String siteListUrl;
    public static String offlineRecordUrl;
    public static String offlineSyncUrl;
    public static String OFFLINE_PROGRESS_URL;
    public static String progressUploadUrl;
    public static String scormUploadUrl;
    public static String UPDATE_PROGRESS_URL;
    public static String RECOMMEND_COURSE_URL;
    public static String COURSE_URL;
    public static String courseListUrl;
    public static String sortListUrl;
    public static String selectCourseUrl;
    public static String favoriteUrl;
    public static String praiseUrl;
    public static String themeColumnListUrl;
    public static String themeColumnDetailUrl;
    public static String CASE_DETAIL_URL;
    public static String trainClassListUrl;
    public static String trainClassDetailUrl;
    public static String trainClassInfoUrl;
    public static String trainClassSignInUrl;
    public static String studentListUrl;
    public static String EXAM_DETAIL_URL;
    public static String apiUrl;
    public static String SURVEY_SUBMIT_URL;
    public static String MY_MESSAGE_TYPE_URL;
    public static String messageListUrl;
    public static String deleteMessageUrl;
    public static String NOTICE_DETAIL_URL;
    public static String PLATE_LIST_URL;
    public static String topicListUrl;
    public static String topicDetailUrl;
    public static String TOPIC_VOTE_URL;
    public static String topicUpDownUrl;
    public static String submitTopicUrl;
    public static String ADD_TOPIC_URL;
    public static String ANSWER_LIST_URL;
    public static String SUBMIT_COMMENT_URL;
    public static String commentUrl;
    public static String adoptUrl;
    public static String topicCommentUrl;
    public static String TOPIC_COMMENT_LIST_URL;
    public static String TOPIC_COMMENT_SUBMIT_URL;
    public static String submitUrl;
    public static String recordUrl;
    public static String feedbackUrl;

    static {
        initServer(serverHost);
    }

    /**
     * 设置服务器地址并生成各接口地址
     * @param host 服务器地址(主机[:端口])
     */
    public static void initServer(String host) {
        serverHost = host;
        ip = host;
        serverUrl = (isHttp ? "http://" : "https://") + host;
        uploadUrl = api("upload");
        loginUrl = api("login");
        siteListUrl = api("siteList");
        offlineRecordUrl = api("offlineRecord");
        offlineSyncUrl = api("offlineSync");
        OFFLINE_PROGRESS_URL = api("offlineProgress");
        progressUploadUrl = api("progressUpload");
        scormUploadUrl = api("scormUpload");
        UPDATE_PROGRESS_URL = api("updateProgress");
        RECOMMEND_COURSE_URL = api("recommendCourse");
        COURSE_URL = api("course");
        courseListUrl = api("courseList");
        sortListUrl = api("sortList");
        selectCourseUrl = api("selectCourse");
        favoriteUrl = api("favorite");
        praiseUrl = api("praise");
        themeColumnListUrl = api("themeColumnList");
        themeColumnDetailUrl = api("themeColumnDetail");
        CASE_DETAIL_URL = api("caseDetail");
        trainClassListUrl = api("trainClassList");
        trainClassDetailUrl = api("trainClassDetail");
        trainClassInfoUrl = api("trainClassInfo");
        trainClassSignInUrl = api("trainClassSignIn");
        studentListUrl = api("studentList");
        EXAM_DETAIL_URL = api("examDetail");
        apiUrl = api("survey");
        SURVEY_SUBMIT_URL = api("surveySubmit");
        MY_MESSAGE_TYPE_URL = api("messageType");
        messageListUrl = api("messageList");
        deleteMessageUrl = api("deleteMessage");
        NOTICE_DETAIL_URL = api("noticeDetail");
        PLATE_LIST_URL = api("plateList");
        topicListUrl = api("topicList");
        topicDetailUrl = api("topicDetail");
        TOPIC_VOTE_URL = api("topicVote");
        topicUpDownUrl = api("topicUpDown");
        submitTopicUrl = api("submitTopic");
        ADD_TOPIC_URL = api("addTopic");
        ANSWER_LIST_URL = api("answerList");
        SUBMIT_COMMENT_URL = api("submitComment");
        commentUrl = api("comment");
        adoptUrl = api("adopt");
        topicCommentUrl = api("topicComment");
        TOPIC_COMMENT_LIST_URL = api("topicCommentList");
        TOPIC_COMMENT_SUBMIT_URL = api("topicCommentSubmit");
        submitUrl = api("replyComment");
        recordUrl = api("record");
        feedbackUrl = api("feedback");
    }

    public static void setIp(String ip) {
        initServer(ip);
    }

    private static String api(String name) {
        return serverUrl + "/ilearn/mls/mobile/" + name;
    }
}
