/*
 * Holds process-wide settings as public static fields with no methods: host names, absolute
 * addresses for the server's api/ and mobile/ paths, on-device storage paths, a user-agent string,
 * and switches that other code reads and writes directly. The endpoint fields are built by string
 * concatenation from baseUrl once, when the class is first initialized, so the textual order of
 * the static initializers matters. Later assignments to apiHost or baseUrl do not reach fields
 * already built from them. Storage paths and the user agent are also fixed at class
 * initialization, from the external storage directory and from Build. No field is volatile or
 * guarded by a lock, so shared state moves only through plain static reads and writes.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import android.os.Build;
import android.os.Environment;

public class AppConfig {

    /**
     * A plain static, so it is false again on every new process; this class does not persist it,
     * and any code that sets it must do so before readers check it in the same process.
     */
    public static boolean isFirstLaunch = false;

    /**
     * Host name only, with no scheme and no slash. baseUrl and hostBaseUrl copy it while the class
     * initializes, so reassigning it at runtime leaves every derived address pointing at the old
     * host unless those fields are rebuilt too.
     */
    public static String apiHost = "learning.example";

    /**
     * The leading dot follows the cookie domain-attribute form that also matches subdomains. This
     * value is independent of apiHost, so changing the API host does not change it.
     */
    public static String cookieDomain = ".courses.example";

    /**
     * Read only by webBaseUrl in this class, and only once at class initialization.
     */
    public static String webHost = "learning.example";

    /**
     * Plain string tokens rather than constants, so code that sends one and code that matches on
     * it must read the same field value. Reassigning one at runtime would break any match against
     * a value copied earlier.
     */
    public static String toGraphicAction = "TO_GRAPHIC";
    public static String mineToGraphicAction = "MINE_TO_GRAPHIC";
    public static String startCameraAction = "START_CAMERA";

    public static String baseUrl = "https://" + AppConfig.apiHost + "/";
    public static String webBaseUrl = "https://" + AppConfig.webHost;
    /**
     * Same host as baseUrl but without the trailing slash, so hostBaseUrl + "/api/login" and
     * baseUrl + "api/login" produce the same string.
     */
    public static String hostBaseUrl = "https://" + AppConfig.apiHost;

    /**
     * These three busy flags are plain non-volatile statics with no locking here, so a write on
     * one thread gets no visibility guarantee on another from this class alone. Code that reads
     * and writes them across threads must supply its own synchronization.
     */
    public static boolean isRefreshing = false;

    public static boolean isUploading = false;

    public static boolean isDownloading = false;

    /**
     * 自动播放开关
     * true 开 false 关
     */
    public static boolean autoPlayEnabled = true;

    /**
     * Resolved once at class initialization from the external storage root and final afterwards.
     * It has no trailing slash, so a file name needs a separator: headDir + "/a.jpg", not headDir
     * + "a.jpg".
     */
    public static final String headDir = Environment.getExternalStorageDirectory().getPath() +
            "/unicomLearning/head";

    /**
     * Ends with a slash, unlike headDir, so a file name can be appended directly, as in dataDir +
     * "x.json". Both live under the same unicomLearning folder.
     */
    public static final String dataDir = Environment.getExternalStorageDirectory().getPath() +
            "/unicomLearning/data/";


    /**
     * 离线模式开关
     */
    public static boolean isOffline = false;

    /**
     * 操作附带提示
     */
    public static boolean tipsEnabled = true;

    /**
     * 是否使用缓存数据
     */
    public static boolean cacheEnabled = true;

    /**
     * 是否启动日志
     */
    public static boolean loggingEnabled = true;

    /**
     * 用户代理
     */
    public static final String userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + ";" +
            Build.BRAND + " Build/" + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) CourseMaker/";

    /**
     * Sits under a different top-level folder from headDir and dataDir and has no trailing slash,
     * so callers add "/" before a file name.
     */
    public static final String temporaryFileDir = Environment.getExternalStorageDirectory().getPath() +
            "/Mooc/TemporaryFile";

    /**
     * Same root folder and same no-trailing-slash rule as temporaryFileDir.
     */
    public static final String zipDir = Environment.getExternalStorageDirectory().getPath() +
            "/Mooc/zip";

    /**
     * Already carries a query string, so any extra parameter must be joined with "&" rather than
     * "?". learnerCategoryTreeUrl further down is the same path without the query.
     */
    public static String categoryTreeUrl = baseUrl + "api/learner/category/tree?identifier=course";

    public static String checkVersionUrl = baseUrl + "checkversion";

    public static String mineTagsUrl = baseUrl + "api/learner/mine/tags";

    public static String mineTagsDeleteUrl = baseUrl + "api/learner/mine/tags/delete";

    public static String ugcCoursesUrl = baseUrl + "api/learner/ugc/courses";

    public static String ugcCoursesDeleteUrl = baseUrl + "api/learner/ugc/courses/delete";

    public static String mineCoursesUrl = baseUrl + "api/learner/mine/courses";

    public static String ugcChaptersByCourseUrl = baseUrl + "api/learner/ugc/chapters?courseId=";

    public static String userInfoUrl = baseUrl + "api/learner/user/info";

    public static String ugcChaptersUploadUrl = baseUrl + "api/learner/ugc/chapters/upload";

    public static String ugcChaptersUrl = baseUrl + "api/learner/ugc/chapters";

    /**
     * Also ends inside a query; appending chapter id 7 gives
     * ".../api/learner/ugc/chapters/download?id=7".
     */
    public static String ugcChapterDownloadUrl = baseUrl + "api/learner/ugc/chapters/download?id=";

    public static String ugcChaptersDeleteUrl = baseUrl + "api/learner/ugc/chapters/delete";

    /**
     * Fields named with Prefix end in "/" so the caller appends an id and, if the server expects
     * it, further path segments; for example, appending "12/chapters" gives
     * ".../api/learner/ugc/courses/12/chapters".
     */
    public static String ugcCoursesPrefixUrl = baseUrl + "api/learner/ugc/courses/";

    public static String ugcMineVideosUrl = baseUrl + "api/learner/ugc/mine/videos";

    public static String loginUrl = baseUrl + "api/login";

    public static String mineClassroomsUrl = baseUrl + "api/learner/mine/classrooms";

    public static String mineSurveysUrl = baseUrl + "api/learner/mine/surveys";

    public static String messagesUrl = baseUrl + "api/learner/messages";

    public static String unicomCategoryTreeUrl = baseUrl + "api/unicom/learner/category/tree";

    public static String tbcCourseGroupUrl = baseUrl + "api/tbc/course/group";

    public static String trainingClassesUrl = baseUrl + "api/learner/trainingClasses";

    /**
     * Builds the same string as userInfoUrl but is a separate field, so reassigning one leaves the
     * other unchanged. The same holds for every pair below that concatenates identical text.
     */
    public static String learnerUserInfoUrl = baseUrl + "api/learner/user/info";

    public static String portalBannersUrl = baseUrl + "api/learner/portal/banners";

    public static String mineCollectedCoursesUrl = baseUrl + "api/learner/mine/collected-courses";

    public static String messageTypesUrl = baseUrl + "api/learner/messages/types";

    public static String messagesRemoveUrl = baseUrl + "api/learner/messages/remove";

    public static String messagesSetReadUrl = baseUrl + "api/learner/messages/setRead";

    public static String trainingClassPrefixUrl = baseUrl + "api/learner/trainingClasses/";

    /**
     * Shares the "offering-courses/" stem with offeringCoursesPrefixUrl, which ends in a slash for
     * an appended id, while this one names the fixed "open" path.
     */
    public static String offeringCoursesOpenUrl = baseUrl + "api/learner/offering-courses/open";

    public static String offeringCoursesPrefixUrl = baseUrl + "api/learner/offering-courses/";

    public static String ugcActivitiesPrefixUrl = baseUrl + "api/learner/ugc/activities/";

    public static String courseCollectionPrefixUrl = baseUrl + "api/learner/course-collection/";

    public static String coursesPrefixUrl = baseUrl + "api/learner/courses/";

    public static String examListUrl = baseUrl + "api/learner/exam/myExam/list";

    public static String offeringPrefixUrl = baseUrl + "api/learner/offering/";

    public static String messagesSetAllReadUrl = baseUrl + "api/learner/messages/setAllRead";

    public static String examOnLoadInfoUrl = baseUrl + "api/learner/exam/myExam/onLoadExamInfo";

    public static String examEnterUrl = baseUrl + "api/learner/exam/myExam/enterExamMobile";

    public static String examJoinInitUrl = baseUrl + "api/learner/exam/myExam/jionExamInit";

    public static String offeringRecommendUrl = baseUrl + "api/learner/offering-recommend";

    /**
     * Identical text to offeringPrefixUrl; both end in "/" and expect an appended id.
     */
    public static String offeringPrefixAltUrl = baseUrl + "api/learner/offering/";

    public static String teacherUrl = baseUrl + "api/learner/teacher";

    public static String documentsPrefixUrl = baseUrl + "api/learner/documents/";

    /**
     * Lies outside the api/ segment, unlike coursePlayPrefixUrl and rcoPlayPrefixUrl, so it
     * addresses a different route on the same host even though the name is similar.
     */
    public static String playPrefixUrl = baseUrl + "learner/play/";

    public static String evaluatePrefixUrl = baseUrl + "/api/learner/evaluate/";

    public static String accountAvatarPrefixUrl = baseUrl + "api/learner/account/avatar/";

    public static String trainingClassesArchivedUrl = baseUrl + "api/learner/trainingClasses/archived";

    public static String messagesRemoveAllUrl = baseUrl + "api/learner/messages/removeAll";

    public static String mineClassroomsArchivedUrl = baseUrl + "api/learner/mine/classrooms/archived";

    public static String informationDynamicUrl = baseUrl + "api/unicom/information/learner/dynamic";

    public static String informationBaseUrl = baseUrl + "api/unicom/information/learner/base";

    public static String informationBriefingUrl = baseUrl + "api/unicom/information/learner/briefing";

    public static String informationRuleUrl = baseUrl + "api/unicom/information/learner/rule";

    public static String examTrackListUrl = baseUrl + "api/learner/exam/examFile/trackList";

    public static String informationExternalUrl = baseUrl + "api/unicom/information/learner/external";

    public static String informationDocumentUrl = baseUrl + "api/unicom/information/learner/document";

    public static String informationTeacherUrl = baseUrl + "api/unicom/information/learner/teacher";

    public static String informationCourseUrl = baseUrl + "api/unicom/information/learner/course";

    public static String mineLiveClassroomsUrl = baseUrl + "api/learner/mine/liveclassrooms";

    public static String mineAllLiveClassroomsUrl = baseUrl + "api/learner/mine/allliveclassrooms";

    public static String sysDateUrl = baseUrl + "/api/learner/mine/getsysdate";

    public static String liveClassroomDetailUrl = baseUrl + "/api/learner/mine/liveclassroomsdetail";

    public static String mineTeachersUrl = baseUrl + "/api/learner/mine/teachers";

    /**
     * This field and the next both equal offeringCoursesPrefixUrl; callers append the id
     * themselves, since neither field adds anything beyond the trailing slash.
     */
    public static String offeringCoursesListUrl = baseUrl + "api/learner/offering-courses/";

    public static String offeringCoursesDetailUrl = baseUrl + "api/learner/offering-courses/";

    /**
     * Plural "courses/" path, identical to coursesPrefixUrl; coursePrefixUrl on the next field
     * uses the singular "course/" and is a different route.
     */
    public static String coursesPrefixAltUrl = baseUrl + "api/learner/courses/";

    public static String coursePrefixUrl = baseUrl + "api/learner/course/";

    public static String tbcSchedulePrefixUrl = baseUrl + "api/unicom/learner/tbc/schedule/";

    public static String unicomClassroomsPrefixUrl = baseUrl + "api/unicom/learner/classrooms/";

    public static String tbcResourcePhotosPrefixUrl = baseUrl + "api/unicom/learner/tbc/resource/photos/";

    public static String tbcResourceMaterialsPrefixUrl = baseUrl + "api/unicom/learner/tbc/resource/materials/";

    public static String trainingResourceDownloadPrefixUrl = baseUrl + "api/training/classes/resource/download/";

    public static String tbcFirstOrderTabPrefixUrl = baseUrl + "api/unicom/learner/tbc/resource/firstOrderTab/";

    public static String tbcResourceGroupUrl = baseUrl + "api/tbc/resource/group";

    public static String evaluatePrefixAltUrl = baseUrl + "api/learner/evaluate/";

    public static String informationCategoriesTreeUrl = baseUrl + "api/unicom/information/learner/categories/tree";

    public static String libraryDissertationUrl = baseUrl + "api/unicom/library/learner/dissertation";

    /**
     * tbcAllResourceAltUrl further down builds this same string.
     */
    public static String tbcAllResourceUrl = baseUrl + "api/unicom/learner/tbc/resource/getAllResource";

    public static String tbcResourcePhotosUrl = baseUrl + "api/unicom/learner/tbc/resource/photos";

    public static String subjectAllResourceUrl = baseUrl + "api/unicom/learner/subject/resource/getAllResource";

    public static String tbcTabsUrl = baseUrl + "api/unicom/learner/tbc/resource/getTabs";

    public static String userGroupsSearchUrl = baseUrl + "api/unicom/system/learner/userGroups/search";

    public static String fansUrl = baseUrl + "api/learner/follow/fans/me";

    public static String followersUrl = baseUrl + "api/learner/follow/follower/me";

    public static String classStrategyRefreshUrl = baseUrl + "api/learner/class/strategy/refresh";

    public static String resourceDocsUrl = baseUrl + "api/learner/resource/docs";

    public static String caseCollectionsUrl = baseUrl + "api/learner/user/resources/case/collections";

    public static String casePageUrl = baseUrl + "api/learner/user/resources/case/page";

    public static String otherFollowersUrl = baseUrl + "api/learner/follow/follower/other";

    public static String ugcActivitiesUrl = baseUrl + "api/learner/ugc/activities";

    public static String resourceDocsMeUrl = baseUrl + "api/learner/resource/docs/me";

    public static String mineRecordUrl = baseUrl + "/api/learner/mine/record";

    public static String teacherCenterBannerUrl = baseUrl + "api/learner/teachercenter/banner";

    public static String teacherCenterUrl = baseUrl + "api/learner/teachercenter";

    public static String teacherCenterRecommendUrl = baseUrl + "api/learner/teachercenter/recommend";

    public static String teacherUnicomUrl = baseUrl + "api/teacherunicom";

    public static String teacherUnicomUserUrl = baseUrl + "api/teacherunicom/user";

    public static String lecturerSwitchUrl = baseUrl + "api/lecturer/switch";

    public static String teacherCenterDocumentUrl = baseUrl + "/api/learner/teachercenter/document";

    /**
     * A bare prefix ending in "/", so the caller supplies the rest of the path.
     */
    public static String cmtPrefixUrl = baseUrl + "api/cmt/";

    public static String messageBoardUrl = baseUrl + "api/teacher/messageboard";

    public static String messageBoardReplyUrl = baseUrl + "api/teacher/messageboard/reply";

    public static String lecturerNoticesUrl = baseUrl + "api/lecturer/notices/notices";

    public static String careerBannerUrl = baseUrl + "api/careercenter/banner/getPublishBanner";

    public static String portalTemplateUrl = baseUrl + "api/unicom/portal/template";

    public static String portalTemplateModulePrefixUrl = baseUrl + "api/unicom/portal/template/module/";

    public static String portalModulePrefixUrl = baseUrl + "api/portal/module/";

    public static String unicomPortalModulePrefixUrl = baseUrl + "api/unicom/portal/module/";

    public static String tbcClassMaterialsUrl = baseUrl + "api/unicom/learner/tbc/resource/class/materials";

    /**
     * Same text as tbcAllResourceUrl.
     */
    public static String tbcAllResourceAltUrl = baseUrl + "api/unicom/learner/tbc/resource/getAllResource";

    public static String accordingChapterInfoUrl = baseUrl + "api/unicom/teachmaterial/accordingToChapterGetInfo";

    public static String careerCourseByAreaUrl = baseUrl + "api/unicom/careerIdenties/findCourseByAreaIdentiyType";

    public static String tbcCaseApproveLearnerUrl = baseUrl + "api/tbc/case/approve/learner/";

    public static String tbcCaseApproveUrl = baseUrl + "api/tbc/case/approve";

    public static String userGroupsTreeUrl = baseUrl + "api/userGroups/tree";

    public static String courseListNewUrl = baseUrl + "api/course/list/new";

    public static String userGroupsPrimaryUrl = baseUrl + "api/userGroups/primaryOrganization";

    /**
     * Same text as unicomClassroomsPrefixUrl.
     */
    public static String unicomClassroomsPrefixAltUrl = baseUrl + "api/unicom/learner/classrooms/";

    public static String myExamListUrl = baseUrl + "api/learner/exam/myExam/examList";

    /**
     * The path ends in ".jpg", and nothing is appended to it here; any extra parameters must be
     * added by the caller.
     */
    public static String captchaUrl = baseUrl + "api/captcha.jpg";

    public static String captchaConfigUrl = baseUrl + "api/open/captcha/config";

    /**
     * Same path as categoryTreeUrl but with no query string, so a caller adding parameters here
     * starts with "?".
     */
    public static String learnerCategoryTreeUrl = baseUrl + "api/learner/category/tree";

    public static String forumPrefixUrl = baseUrl + "api/learner/forum/";

    public static String documentAllPrefixUrl = baseUrl + "api/unicom/information/learner/document/getAllDocument/";

    /**
     * Uses the mobile/ segment instead of api/, as do the other mobile/ fields below; they share
     * baseUrl, so they follow the same host.
     */
    public static String trainingClassMobilePrefixUrl = baseUrl + "mobile/training-class/";

    public static String portalTemplateDefaultUrl = baseUrl + "api/unicom/portal/template/default";

    public static String signHistorySignUrl = baseUrl + "api/sign/history/sign";

    /**
     * Same text as loginUrl.
     */
    public static String loginAltUrl = baseUrl + "api/login";

    public static String signHistoryPrefixUrl = baseUrl + "api/sign/history/";

    public static String mineCertificatesUrl = baseUrl + "api/learner/mine/certificate/list";

    public static String ugcBannersUrl = baseUrl + "api/learner/ugc/banners";

    public static String subjectBannersUrl = baseUrl + "api/learner/subject/subject-setting/banners";

    public static String subjectNoticesUrl = baseUrl + "api/learner/subject/subject-setting/notices";

    public static String subjectsUrl = baseUrl + "api/learner/subject/subject-setting/subjects";

    public static String mineSubjectsUrl = baseUrl + "api/learner/subject/subject-setting/mine/subjects";

    public static String learningMapMainUrl = baseUrl + "api/unicom/learner/learning/map/mine/main";
    /**
     * subjectPrefixAltUrl and subjectPrefixBUrl further down build this same string.
     */
    public static String subjectPrefixUrl = baseUrl + "api/learner/subject/";

    /**
     * The usubject fields share the "api/usubject/learing/" stem and differ only in the last
     * segment.
     */
    public static String usubjectListUrl = baseUrl + "api/usubject/learing/list";

    public static String usubjectExamListUrl = baseUrl + "api/usubject/learing/getExamList";

    public static String usubjectMaterialUrl = baseUrl + "api/usubject/learing/material";
    public static String usubjectCaseUrl = baseUrl + "api/usubject/learing/case";
    /**
     * This prefix and the next both end in "/" for an appended stage or node id.
     */
    public static String learningMapStagePrefixUrl = baseUrl + "api/unicom/learner/learning/map/mine/stage/";
    public static String learningMapNodePrefixUrl = baseUrl + "api/unicom/learner/learning/map/mine/node/";
    public static String openLearnerMobileUrl = baseUrl + "api/open/learner/mobile";
    public static String editPasswordUrl = baseUrl + "api/account/editPassword";

    public static String ugcNoticesUrl = baseUrl + "api/learner/ugc/notices";

    public static String ugcChaptersAltUrl = baseUrl + "api/learner/ugc/chapters";

    public static String subjectPrefixAltUrl = baseUrl + "api/learner/subject/";

    public static String mobileNoticePrefixUrl = baseUrl + "mobile/notice/";

    public static String commonDocumentPrefixUrl = baseUrl + "mobile/detail/common-document/";

    public static String commonCasePrefixUrl = baseUrl + "mobile/detail/common-case/";
    public static String mobileSurveysUrl = baseUrl + "mobile/surveys";

    public static String mobileAssessUrl = baseUrl + "mobile/assess";

    public static String subjectPrefixBUrl = baseUrl + "api/learner/subject/";

    /**
     * Appends only "state" to baseUrl, with no api/ or mobile/ segment.
     */
    public static String stateUrl = baseUrl + "state";

    /**
     * These mobile/ prefixes end in "/" so the caller appends an id to name the item.
     */
    public static String liveCenterDetailPrefixUrl = baseUrl + "mobile/live-center/detail/";

    public static String ugcPlayerPrefixUrl = baseUrl + "mobile/ugc/player/";

    public static String messageCourseDetailPrefixUrl = baseUrl + "mobile/message-center/course-detail/";
    public static String messageWordDetailPrefixUrl = baseUrl + "mobile/message-center/word-detail/";
    public static String messageTeacherDetailPrefixUrl = baseUrl + "mobile/message-center/teacher-detail/";
    /**
     * Same text as trainingClassPrefixUrl.
     */
    public static String trainingClassesPrefixAltUrl = baseUrl + "api/learner/trainingClasses/";
    public static String usubjectGroupPrefixUrl = baseUrl + "api/usubject/group/";

    public static String ccpsCommentUrl = baseUrl + "api/ccps/comment";

    /**
     * Same text as unicomCategoryTreeUrl.
     */
    public static String unicomCategoryTreeAltUrl = baseUrl + "api/unicom/learner/category/tree";

    public static String activityUrl = baseUrl + "api/activity";

    public static String examFileListUrl = baseUrl + "api/learner/exam/examFile/list";

    public static String subjectMaterialsUrl = baseUrl + "api/unicom/learner/subject/resource/materials";

    public static String subjectFirstOrderTabUrl = baseUrl + "api/unicom/learner/subject/resource/firstOrderTab";

    public static String userGroupsFirstOneUrl = baseUrl + "api/unicom/system/learner/userGroups/getFirstOne";

    public static String classroomsFindByMajorUrl = baseUrl + "api/unicom/learner/classrooms/findCourseByMajor";

    public static String mineMajorsUrl = baseUrl + "api/unicom/learner/major/mine/majors";

    public static String personsUrl = baseUrl + "mobile/persons";

    public static String swxLoginUrl = baseUrl + "api/open/swx/login";

    /**
     * coursePlayPrefixUrl and rcoPlayPrefixUrl differ only in the "course/" versus "rco/" segment;
     * both expect an appended id.
     */
    public static String coursePlayPrefixUrl = baseUrl + "api/learner/play/course/";

    public static String rcoPlayPrefixUrl = baseUrl + "api/learner/play/rco/";

    public static String noticesPrefixUrl = baseUrl + "api/notices/";

    public static String portalNoticeUnicomUrl = baseUrl + "api/portal/template/notice/unicom";

    public static String courseStrategyRefreshUrl = baseUrl + "api/learner/course/strategy/refresh";

    public static String ugcExampleCoursesUrl = baseUrl + "api/learner/ugc/example-courses";

    public static String unicomTrainingClassesPrefixUrl = baseUrl + "api/unicom/learner/trainingClasses/";

    public static String unicomSubjectPrefixUrl = baseUrl + "api/unicom/learner/subject/";

    public static String unicomOfferingPrefixUrl = baseUrl + "api/unicom/learner/offering/";

    /**
     * loginWithoutCodeUrl and unicomLoginUrl share the "api/open/unicom/" stem and differ only in
     * the final segment.
     */
    public static String loginWithoutCodeUrl = baseUrl + "api/open/unicom/loginWithOutCode";

    public static String unicomLoginUrl = baseUrl + "api/open/unicom/login";

    public static String auditorActivitiesUrl = baseUrl + "api/learner/ugc/auditor/activities";

    /**
     * Differs from ugcActivitiesUrl: this path omits the "learner/" segment, so the two fields
     * address different routes.
     */
    public static String ugcActivitiesAltUrl = baseUrl + "api/ugc/activities";

    public static String logoutUrl = baseUrl + "api/logout";

    /**
     * Ends in "/", so the exam code or id is appended as a path segment, not as a query parameter.
     */
    public static String examCheckCodePrefixUrl = baseUrl + "api/learner/exam/myExam/checkExamCode/";

    /**
     * Prefix for an appended path segment; pointsCountUrl beside it is a complete address with
     * nothing to append.
     */
    public static String pointsAddPrefixUrl = baseUrl + "api/learner/unicom/points/add/";

    public static String pointsCountUrl = baseUrl + "api/learner/unicom/points/count";

    public static String classroomsPackageUrl = baseUrl + "api/unicom/learner/classrooms/package";

    public static String materialGroupPrefixUrl = baseUrl + "api/materialGroup/";

    public static String offeringPrefixBUrl = baseUrl + "api/offering/";

    public static String examManagerListUrl = baseUrl + "api/exam/manager/examList";

    public static String trainingClassesResourceUrl = baseUrl + "api/training/classes/resource";

    public static String noticeBoxesPrefixUrl = baseUrl + "api/notice-boxes/";

    public static String tbcCaseApprovePrefixUrl = baseUrl + "api/tbc/case/approve/";

    public static String trainScoresPrefixUrl = baseUrl + "api/trainScores/";

    /**
     * Same text as signHistoryPrefixUrl.
     */
    public static String signHistoryPrefixAltUrl = baseUrl + "api/sign/history/";

    public static String pointsMinePrefixUrl = baseUrl + "api/learner/points/mine/";

    public static String assistClassesUrl = baseUrl + "api/assist/classes";

    public static String verifyUsernamesUrl = baseUrl + "api/users/verifyUsernames";

    public static String conditionPrefixUrl = baseUrl + "api/condition/";

    /**
     * A complete address with no trailing slash; callers use it as is.
     */
    public static String uploadFileUrl = baseUrl + "api/upload/file";

    public static String assistTbcPrefixUrl = baseUrl + "api/assist/tbc/";

    public static String coursesByCodeUrl = baseUrl + "api/courses/courseCode";

    public static String teacherLearnerTrainingUrl = baseUrl + "api/teacher/learner/training";

    public static String surveyTrainingPrefixUrl = baseUrl + "api/survey/training/";

    public static String trainTeachersUrl = baseUrl + "api/training/teachers";

    public static String portalBaseUrl = baseUrl + "api/portal/";

    public static String surveyPrefixUrl = baseUrl + "api/survey/";

    public static String assessPrefixUrl = baseUrl + "api/assess/";

    public static String noticesUrl = baseUrl + "api/notices";

    /**
     * Differs from userGroupsSearchUrl, which sits under "api/unicom/system/learner/".
     */
    public static String userGroupsSearchAltUrl = baseUrl + "api/userGroups/search";

    public static String portalNewsUrl = baseUrl + "api/learner/portal/news";

    public static String coursesPrefixBUrl = baseUrl + "api/courses/";

    public static String teacherPrefixUrl = baseUrl + "api/teacher/";

    public static String teacherCenterDocumentUploadUrl = baseUrl + "api/learner/teachercenter/document/upload";

    public static String casesPrefixUrl = baseUrl + "api/cases/";

    public static String answerCountUrl = baseUrl + "api/learner/answer/count";

    public static String assessTypePrefixUrl = baseUrl + "api/learner/assess/type/";

    /**
     * Singular "course/" without "learner/", unlike coursePrefixUrl's "api/learner/course/".
     */
    public static String coursePrefixAltUrl = baseUrl + "api/course/";

    public static String learnerAssessUrl = baseUrl + "api/learner/assess";

    public static String mineLiveMaterialsUrl = baseUrl + "api/learner/mine/live/materials";

    public static String liveMessagePrefixUrl = baseUrl + "api/liveMessage/";

    public static String likeCollectionUrl = baseUrl + "api/learner/mine/like/collection";

    /**
     * A general prefix under "api/learner/mine/"; many fixed mine addresses above share this stem,
     * so appending "tags" here gives the same string as mineTagsUrl.
     */
    public static String minePrefixUrl = baseUrl + "api/learner/mine/";

    public static String userGroupsPrefixUrl = baseUrl + "api/userGroups/";

    public static String loginVerificationCodeUrl = baseUrl + "api/casual/send/login-verification-code";

    /**
     * Like every Prefix field, this one ends in "/" and is fixed at class initialization, so a new
     * id is appended by the caller, not stored here.
     */
    public static String subjectNewsPrefixUrl = baseUrl + "api/subject/subjectNews/";

}
