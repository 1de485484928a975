package evtenia.net.mobile.unicom.unicomlearning.utils;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * Every endpoint below is a plain string built once from baseUrl in setHost. Nothing rebuilds them
 * when AppConfig.apiHost or AppConfig.cacheEnabled change later. Set cacheEnabled first, then call
 * setHost again each time the host changes.
 */
public class ServerConfig {

    /**
     * Only AppConfig.autoPlayEnabled is written here; hosts and URLs are left as they are.
     */
    public static void setDebug(boolean isDebug) {
        // The argument is copied straight into the flag, with no other side effect, so calling
        // this never changes baseUrl or any endpoint field.
        AppConfig.autoPlayEnabled = isDebug;
    }

    public static void setHost(String host) {
        // The HttpTools requests build their URLs from AppConst, which ServerUtil points at the
        // same host.
        ServerUtil.setServerIp(host);
        // API calls and web pages share one host. The only difference is that baseUrl keeps a
        // trailing "/" and webBaseUrl does not, so web paths must supply their own leading "/".
        AppConfig.apiHost = host;
        AppConfig.webHost = host;
        if (AppConfig.cacheEnabled) {
            AppConfig.baseUrl = "https://" + AppConfig.apiHost + "/";
            AppConfig.webBaseUrl = "https://" + AppConfig.webHost;
        } else {
            AppConfig.baseUrl = "http://" + AppConfig.apiHost + "/";
            AppConfig.webBaseUrl = "http://" + AppConfig.webHost;
        }
        // Each URL is baseUrl plus a path without a leading slash. Names ending in PrefixUrl end
        // with "/", and callers append an id or further segment. This one carries a fixed query,
        // so callers add more parameters with "&".
        AppConfig.categoryTreeUrl = AppConfig.baseUrl + "api/learner/category/tree?identifier=course";
        // Like the play, "mobile/" and "state" entries, this path has no "api/" segment, so moving
        // the API root would not move it.
        AppConfig.checkVersionUrl = AppConfig.baseUrl + "checkversion";
        AppConfig.mineTagsUrl = AppConfig.baseUrl + "api/learner/mine/tags";
        // Deletion has its own path with a "/delete" suffix rather than reusing mineTagsUrl; the
        // same pattern holds for ugcCoursesDeleteUrl and ugcChaptersDeleteUrl.
        AppConfig.mineTagsDeleteUrl = AppConfig.baseUrl + "api/learner/mine/tags/delete";
        AppConfig.ugcCoursesUrl = AppConfig.baseUrl + "api/learner/ugc/courses";
        AppConfig.ugcCoursesDeleteUrl = AppConfig.baseUrl + "api/learner/ugc/courses/delete";
        AppConfig.mineCoursesUrl = AppConfig.baseUrl + "api/learner/mine/courses";
        // Ends with "courseId=", so callers append the course id directly. No encoding happens
        // here.
        AppConfig.ugcChaptersByCourseUrl = AppConfig.baseUrl + "api/learner/ugc/chapters?courseId=";
        AppConfig.userInfoUrl = AppConfig.baseUrl + "api/learner/user/info";
        AppConfig.ugcChaptersUploadUrl = AppConfig.baseUrl + "api/learner/ugc/chapters/upload";
        AppConfig.ugcChaptersUrl = AppConfig.baseUrl + "api/learner/ugc/chapters";
        // Ends with "id=", so callers append the chapter id directly.
        AppConfig.ugcChapterDownloadUrl = AppConfig.baseUrl + "api/learner/ugc/chapters/download?id=";
        AppConfig.ugcChaptersDeleteUrl = AppConfig.baseUrl + "api/learner/ugc/chapters/delete";
        AppConfig.ugcCoursesPrefixUrl = AppConfig.baseUrl + "api/learner/ugc/courses/";
        AppConfig.ugcMineVideosUrl = AppConfig.baseUrl + "api/learner/ugc/mine/videos";
        // One of several distinct login paths set here, along with loginAltUrl,
        // loginWithoutCodeUrl, unicomLoginUrl and swxLoginUrl; each points to a different path, so
        // they are not interchangeable.
        AppConfig.loginUrl = AppConfig.baseUrl + "api/login";
        AppConfig.mineClassroomsUrl = AppConfig.baseUrl + "api/learner/mine/classrooms";
        AppConfig.mineSurveysUrl = AppConfig.baseUrl + "api/learner/mine/surveys";
        AppConfig.messagesUrl = AppConfig.baseUrl + "api/learner/messages";
        AppConfig.unicomCategoryTreeUrl = AppConfig.baseUrl + "api/unicom/learner/category/tree";
        AppConfig.tbcCourseGroupUrl = AppConfig.baseUrl + "api/tbc/course/group";
        AppConfig.trainingClassesUrl = AppConfig.baseUrl + "api/learner/trainingClasses";
        // Not the same path as userInfoUrl: this one ends in "account/info", the other in
        // "user/info".
        AppConfig.learnerUserInfoUrl = AppConfig.baseUrl + "api/learner/account/info";
        AppConfig.portalBannersUrl = AppConfig.baseUrl + "api/learner/portal/banners";
        AppConfig.mineCollectedCoursesUrl = AppConfig.baseUrl + "api/learner/mine/collected-courses";
        AppConfig.messageTypesUrl = AppConfig.baseUrl + "api/learner/messages/types";
        AppConfig.messagesRemoveUrl = AppConfig.baseUrl + "api/learner/messages/remove";
        AppConfig.messagesSetReadUrl = AppConfig.baseUrl + "api/learner/messages/setRead";
        AppConfig.trainingClassPrefixUrl = AppConfig.baseUrl + "api/learner/trainingClasses/";
        AppConfig.offeringCoursesOpenUrl = AppConfig.baseUrl + "api/learner/offering-courses/open";
        // Holds the same string as offeringCoursesListUrl and offeringCoursesDetailUrl assigned
        // further down, so a path change here needs those two changed as well.
        AppConfig.offeringCoursesPrefixUrl = AppConfig.baseUrl + "api/learner/offering-courses/";
        AppConfig.ugcActivitiesPrefixUrl = AppConfig.baseUrl + "api/learner/ugc/activities/";
        AppConfig.courseCollectionPrefixUrl = AppConfig.baseUrl + "api/learner/course-collection/";
        AppConfig.coursesPrefixUrl = AppConfig.baseUrl + "api/learner/courses/";
        AppConfig.examListUrl = AppConfig.baseUrl + "api/learner/exam/myExam/list";
        AppConfig.offeringPrefixUrl = AppConfig.baseUrl + "api/learner/offering/";
        AppConfig.messagesSetAllReadUrl = AppConfig.baseUrl + "api/learner/messages/setAllRead";
        AppConfig.examOnLoadInfoUrl = AppConfig.baseUrl + "api/learner/exam/myExam/onLoadExamInfo";
        AppConfig.examEnterUrl = AppConfig.baseUrl + "api/learner/exam/myExam/enterExamMobile";
        AppConfig.examJoinInitUrl = AppConfig.baseUrl + "api/learner/exam/myExam/jionExamInit";
        AppConfig.offeringRecommendUrl = AppConfig.baseUrl + "api/learner/offering-recommend";
        // Holds the same string as offeringPrefixUrl. If the path moves, update both.
        AppConfig.offeringPrefixAltUrl = AppConfig.baseUrl + "api/learner/offering/";
        AppConfig.teacherUrl = AppConfig.baseUrl + "api/learner/teacher";
        AppConfig.documentsPrefixUrl = AppConfig.baseUrl + "api/learner/documents/";
        // This entry and the "mobile/" and "state" entries have no "api/" segment, unlike most of
        // the list.
        AppConfig.playPrefixUrl = AppConfig.baseUrl + "learner/play/";
        AppConfig.evaluatePrefixUrl = AppConfig.baseUrl + "api/learner/evaluate/";
        AppConfig.accountAvatarPrefixUrl = AppConfig.baseUrl + "api/learner/account/avatar/";
        AppConfig.trainingClassesArchivedUrl = AppConfig.baseUrl + "api/learner/trainingClasses/archived";
        AppConfig.messagesRemoveAllUrl = AppConfig.baseUrl + "api/learner/messages/removeAll";
        AppConfig.mineClassroomsArchivedUrl = AppConfig.baseUrl + "api/learner/mine/classrooms/archived";
        // This entry and the other information URLs below share the root
        // "api/unicom/information/learner/" and differ only in their last segment.
        AppConfig.informationDynamicUrl = AppConfig.baseUrl + "api/unicom/information/learner/dynamic";
        AppConfig.informationBaseUrl = AppConfig.baseUrl + "api/unicom/information/learner/base";
        AppConfig.informationBriefingUrl = AppConfig.baseUrl + "api/unicom/information/learner/briefing";
        AppConfig.informationRuleUrl = AppConfig.baseUrl + "api/unicom/information/learner/rule";
        AppConfig.examTrackListUrl = AppConfig.baseUrl + "api/learner/exam/examFile/trackList";
        AppConfig.informationExternalUrl = AppConfig.baseUrl + "api/unicom/information/learner/external";
        AppConfig.informationDocumentUrl = AppConfig.baseUrl + "api/unicom/information/learner/document";
        AppConfig.informationTeacherUrl = AppConfig.baseUrl + "api/unicom/information/learner/teacher";
        AppConfig.informationCourseUrl = AppConfig.baseUrl + "api/unicom/information/learner/course";
        AppConfig.mineLiveClassroomsUrl = AppConfig.baseUrl + "api/learner/mine/liveclassrooms";
        AppConfig.mineAllLiveClassroomsUrl = AppConfig.baseUrl + "api/learner/mine/allliveclassrooms";
        // Built like every other entry from baseUrl, so the date comes from the same host as the
        // rest of the API.
        AppConfig.sysDateUrl = AppConfig.baseUrl + "api/learner/mine/getsysdate";
        AppConfig.liveClassroomDetailUrl = AppConfig.baseUrl + "api/learner/mine/liveclassroomsdetail";
        AppConfig.mineTeachersUrl = AppConfig.baseUrl + "api/learner/mine/teachers";
        // offeringCoursesListUrl and offeringCoursesDetailUrl hold the same string. Callers tell
        // them apart only by what they append.
        AppConfig.offeringCoursesListUrl = AppConfig.baseUrl + "api/learner/offering-courses/";
        AppConfig.offeringCoursesDetailUrl = AppConfig.baseUrl + "api/learner/offering-courses/";
        // Same string as coursesPrefixUrl. If the path moves, update both.
        AppConfig.coursesPrefixAltUrl = AppConfig.baseUrl + "api/learner/courses/";
        // Singular "course/", unlike coursesPrefixUrl with "courses/"; coursePrefixAltUrl and
        // coursesPrefixBUrl drop the "learner/" segment, so these four prefixes are four different
        // paths.
        AppConfig.coursePrefixUrl = AppConfig.baseUrl + "api/learner/course/";
        AppConfig.tbcSchedulePrefixUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/schedule/";
        AppConfig.unicomClassroomsPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/classrooms/";
        AppConfig.tbcResourcePhotosPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/photos/";
        AppConfig.tbcResourceMaterialsPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/materials/";
        // This download path sits under "api/training/" with no "learner/" segment, unlike the
        // trainingClasses entries.
        AppConfig.trainingResourceDownloadPrefixUrl = AppConfig.baseUrl + "api/training/classes/resource/download/";
        AppConfig.tbcFirstOrderTabPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/firstOrderTab/";
        AppConfig.tbcResourceGroupUrl = AppConfig.baseUrl + "api/tbc/resource/group";
        // Same string as evaluatePrefixUrl above; if the path moves, update both.
        AppConfig.evaluatePrefixAltUrl = AppConfig.baseUrl + "api/learner/evaluate/";
        AppConfig.informationCategoriesTreeUrl = AppConfig.baseUrl + "api/unicom/information/learner/categories/tree";
        AppConfig.libraryDissertationUrl = AppConfig.baseUrl + "api/unicom/library/learner/dissertation";
        AppConfig.tbcAllResourceUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/getAllResource";
        // The tbcResourcePhotosPrefixUrl path without the trailing "/", so it is used as is rather
        // than with an appended id.
        AppConfig.tbcResourcePhotosUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/photos";
        AppConfig.subjectAllResourceUrl = AppConfig.baseUrl + "api/unicom/learner/subject/resource/getAllResource";
        AppConfig.tbcTabsUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/getTabs";
        AppConfig.userGroupsSearchUrl = AppConfig.baseUrl + "api/unicom/system/learner/userGroups/search";
        AppConfig.fansUrl = AppConfig.baseUrl + "api/learner/follow/fans/me";
        AppConfig.followersUrl = AppConfig.baseUrl + "api/learner/follow/follower/me";
        AppConfig.classStrategyRefreshUrl = AppConfig.baseUrl + "api/learner/class/strategy/refresh";
        AppConfig.resourceDocsUrl = AppConfig.baseUrl + "api/learner/resource/docs";
        AppConfig.caseCollectionsUrl = AppConfig.baseUrl + "api/learner/user/resources/case/collections";
        AppConfig.casePageUrl = AppConfig.baseUrl + "api/learner/user/resources/case/page";
        // Differs from followersUrl only in the last segment, "other" instead of "me".
        AppConfig.otherFollowersUrl = AppConfig.baseUrl + "api/learner/follow/follower/other";
        AppConfig.ugcActivitiesUrl = AppConfig.baseUrl + "api/learner/ugc/activities";
        AppConfig.resourceDocsMeUrl = AppConfig.baseUrl + "api/learner/resource/docs/me";
        AppConfig.mineRecordUrl = AppConfig.baseUrl + "api/learner/mine/record";
        AppConfig.teacherCenterBannerUrl = AppConfig.baseUrl + "api/learner/teachercenter/banner";
        AppConfig.teacherCenterUrl = AppConfig.baseUrl + "api/learner/teachercenter";
        AppConfig.teacherCenterRecommendUrl = AppConfig.baseUrl + "api/learner/teachercenter/recommend";
        AppConfig.teacherUnicomUrl = AppConfig.baseUrl + "api/teacherunicom";
        AppConfig.teacherUnicomUserUrl = AppConfig.baseUrl + "api/teacherunicom/user";
        AppConfig.lecturerSwitchUrl = AppConfig.baseUrl + "api/lecturer/switch";
        AppConfig.teacherCenterDocumentUrl = AppConfig.baseUrl + "api/learner/teachercenter/document";
        AppConfig.cmtPrefixUrl = AppConfig.baseUrl + "api/cmt/";
        AppConfig.messageBoardUrl = AppConfig.baseUrl + "api/teacher/messageboard";
        AppConfig.messageBoardReplyUrl = AppConfig.baseUrl + "api/teacher/messageboard/reply";
        AppConfig.lecturerNoticesUrl = AppConfig.baseUrl + "api/lecturer/notices/notices";
        AppConfig.careerBannerUrl = AppConfig.baseUrl + "api/careercenter/banner/getPublishBanner";
        AppConfig.portalTemplateUrl = AppConfig.baseUrl + "api/unicom/portal/template";
        // Three different module prefixes are built here and on the next two lines, under
        // "unicom/portal/template/module/", "portal/module/" and "unicom/portal/module/".
        AppConfig.portalTemplateModulePrefixUrl = AppConfig.baseUrl + "api/unicom/portal/template/module/";
        AppConfig.portalModulePrefixUrl = AppConfig.baseUrl + "api/portal/module/";
        AppConfig.unicomPortalModulePrefixUrl = AppConfig.baseUrl + "api/unicom/portal/module/";
        AppConfig.tbcClassMaterialsUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/class/materials";
        // Same string as tbcAllResourceUrl.
        AppConfig.tbcAllResourceAltUrl = AppConfig.baseUrl + "api/unicom/learner/tbc/resource/getAllResource";
        AppConfig.accordingChapterInfoUrl = AppConfig.baseUrl + "api/unicom/teachmaterial/accordingToChapterGetInfo";
        AppConfig.careerCourseByAreaUrl = AppConfig.baseUrl + "api/unicom/careerIdenties/findCourseByAreaIdentiyType";
        // Ends with "/" although its name has no Prefix, so callers append a segment;
        // tbcCaseApprovePrefixUrl further down is the same path without "learner/".
        AppConfig.tbcCaseApproveLearnerUrl = AppConfig.baseUrl + "api/tbc/case/approve/learner/";
        AppConfig.tbcCaseApproveUrl = AppConfig.baseUrl + "api/tbc/case/approve";
        AppConfig.userGroupsTreeUrl = AppConfig.baseUrl + "api/userGroups/tree";
        AppConfig.courseListNewUrl = AppConfig.baseUrl + "api/course/list/new";
        AppConfig.userGroupsPrimaryUrl = AppConfig.baseUrl + "api/userGroups/primaryOrganization";
        // Same string as unicomClassroomsPrefixUrl.
        AppConfig.unicomClassroomsPrefixAltUrl = AppConfig.baseUrl + "api/unicom/learner/classrooms/";
        AppConfig.myExamListUrl = AppConfig.baseUrl + "api/learner/exam/myExam/examList";
        // A fixed resource path ending in ".jpg"; it takes the same scheme and host as the API
        // calls.
        AppConfig.captchaUrl = AppConfig.baseUrl + "api/captcha.jpg";
        AppConfig.captchaConfigUrl = AppConfig.baseUrl + "api/open/captcha/config";
        AppConfig.learnerCategoryTreeUrl = AppConfig.baseUrl + "api/learner/category/tree";
        AppConfig.forumPrefixUrl = AppConfig.baseUrl + "api/learner/forum/";
        AppConfig.documentAllPrefixUrl = AppConfig.baseUrl + "api/unicom/information/learner/document/getAllDocument/";
        // This "mobile/" page URL is built from baseUrl, not webBaseUrl, so it keeps the slash
        // after the host and follows the same scheme choice as the API entries.
        AppConfig.trainingClassMobilePrefixUrl = AppConfig.baseUrl + "mobile/training-class/";
        AppConfig.portalTemplateDefaultUrl = AppConfig.baseUrl + "api/unicom/portal/template/default";
        AppConfig.signHistorySignUrl = AppConfig.baseUrl + "api/sign/history/sign";
        // This differs from loginWithoutCodeUrl only by the "unicom/" segment, so keep the two
        // distinct.
        AppConfig.loginAltUrl = AppConfig.baseUrl + "api/open/loginWithOutCode";
        AppConfig.signHistoryPrefixUrl = AppConfig.baseUrl + "api/sign/history/";
        AppConfig.mineCertificatesUrl = AppConfig.baseUrl + "api/learner/mine/certificate/list";
        AppConfig.ugcBannersUrl = AppConfig.baseUrl + "api/learner/ugc/banners";
        AppConfig.subjectBannersUrl = AppConfig.baseUrl + "api/learner/subject/subject-setting/banners";
        AppConfig.subjectNoticesUrl = AppConfig.baseUrl + "api/learner/subject/subject-setting/notices";
        AppConfig.subjectsUrl = AppConfig.baseUrl + "api/learner/subject/subject-setting/subjects";
        AppConfig.mineSubjectsUrl = AppConfig.baseUrl + "api/learner/subject/subject-setting/mine/subjects";
        AppConfig.learningMapMainUrl = AppConfig.baseUrl + "api/unicom/learner/learning/map/mine/main";
        AppConfig.subjectPrefixUrl = AppConfig.baseUrl + "api/learner/subject/";
        AppConfig.usubjectListUrl = AppConfig.baseUrl + "api/usubject/learing/list";
        AppConfig.usubjectExamListUrl = AppConfig.baseUrl + "api/usubject/learing/getExamList";
        AppConfig.usubjectMaterialUrl = AppConfig.baseUrl + "api/usubject/learing/material";
        AppConfig.usubjectCaseUrl = AppConfig.baseUrl + "api/usubject/learing/case";
        AppConfig.learningMapStagePrefixUrl = AppConfig.baseUrl + "api/unicom/learner/learning/map/mine/stage/";
        AppConfig.learningMapNodePrefixUrl = AppConfig.baseUrl + "api/unicom/learner/learning/map/mine/node/";
        AppConfig.openLearnerMobileUrl = AppConfig.baseUrl + "api/open/learner/mobile";
        AppConfig.editPasswordUrl = AppConfig.baseUrl + "api/account/editPassword";
        AppConfig.ugcNoticesUrl = AppConfig.baseUrl + "api/learner/ugc/notices";
        // Same string as ugcChaptersUrl above; keep the two in step if the path changes.
        AppConfig.ugcChaptersAltUrl = AppConfig.baseUrl + "api/learner/ugc/chapters";
        // subjectPrefixUrl, subjectPrefixAltUrl and subjectPrefixBUrl all hold the same string. If
        // the path changes, all three must change.
        AppConfig.subjectPrefixAltUrl = AppConfig.baseUrl + "api/learner/subject/";
        AppConfig.mobileNoticePrefixUrl = AppConfig.baseUrl + "mobile/notice/";
        AppConfig.commonDocumentPrefixUrl = AppConfig.baseUrl + "mobile/detail/common-document/";
        AppConfig.commonCasePrefixUrl = AppConfig.baseUrl + "mobile/detail/common-case/";
        AppConfig.mobileSurveysUrl = AppConfig.baseUrl + "mobile/surveys";
        AppConfig.mobileAssessUrl = AppConfig.baseUrl + "mobile/assess";
        AppConfig.subjectPrefixBUrl = AppConfig.baseUrl + "api/learner/subject/";
        AppConfig.stateUrl = AppConfig.baseUrl + "state";
        AppConfig.liveCenterDetailPrefixUrl = AppConfig.baseUrl + "mobile/live-center/detail/";
        AppConfig.messageCourseDetailPrefixUrl = AppConfig.baseUrl + "mobile/message-center/course-detail/";
        AppConfig.messageWordDetailPrefixUrl = AppConfig.baseUrl + "mobile/message-center/word-detail/";
        AppConfig.messageTeacherDetailPrefixUrl = AppConfig.baseUrl + "mobile/message-center/teacher-detail/";
        // Same string as trainingClassPrefixUrl above.
        AppConfig.trainingClassesPrefixAltUrl = AppConfig.baseUrl + "api/learner/trainingClasses/";
        AppConfig.usubjectGroupPrefixUrl = AppConfig.baseUrl + "api/usubject/group/";
        AppConfig.ccpsCommentUrl = AppConfig.baseUrl + "api/ccps/comment";
        // Same string as unicomCategoryTreeUrl, which has no fixed query, unlike categoryTreeUrl.
        AppConfig.unicomCategoryTreeAltUrl = AppConfig.baseUrl + "api/unicom/learner/category/tree";
        AppConfig.activityUrl = AppConfig.baseUrl + "api/activity";
        AppConfig.examFileListUrl = AppConfig.baseUrl + "api/learner/exam/examFile/list";
        AppConfig.subjectMaterialsUrl = AppConfig.baseUrl + "api/unicom/learner/subject/resource/materials";
        AppConfig.subjectFirstOrderTabUrl = AppConfig.baseUrl + "api/unicom/learner/subject/resource/firstOrderTab";
        AppConfig.userGroupsFirstOneUrl = AppConfig.baseUrl + "api/unicom/system/learner/userGroups/getFirstOne";
        AppConfig.classroomsFindByMajorUrl = AppConfig.baseUrl + "api/unicom/learner/classrooms/findCourseByMajor";
        AppConfig.mineMajorsUrl = AppConfig.baseUrl + "api/unicom/learner/major/mine/majors";
        AppConfig.personsUrl = AppConfig.baseUrl + "mobile/persons";
        AppConfig.swxLoginUrl = AppConfig.baseUrl + "api/open/swx/login";
        // Unlike playPrefixUrl, this and rcoPlayPrefixUrl on the next line include "api/" and one
        // more segment, "course/" or "rco/".
        AppConfig.coursePlayPrefixUrl = AppConfig.baseUrl + "api/learner/play/course/";
        AppConfig.rcoPlayPrefixUrl = AppConfig.baseUrl + "api/learner/play/rco/";
        AppConfig.noticesPrefixUrl = AppConfig.baseUrl + "api/notices/";
        AppConfig.portalNoticeUnicomUrl = AppConfig.baseUrl + "api/portal/template/notice/unicom";
        AppConfig.courseStrategyRefreshUrl = AppConfig.baseUrl + "api/learner/course/strategy/refresh";
        AppConfig.ugcExampleCoursesUrl = AppConfig.baseUrl + "api/learner/ugc/example-courses";
        AppConfig.unicomTrainingClassesPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/trainingClasses/";
        AppConfig.unicomSubjectPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/subject/";
        AppConfig.unicomOfferingPrefixUrl = AppConfig.baseUrl + "api/unicom/learner/offering/";
        AppConfig.loginWithoutCodeUrl = AppConfig.baseUrl + "api/open/unicom/loginWithOutCode";
        AppConfig.unicomLoginUrl = AppConfig.baseUrl + "api/open/unicom/login";
        AppConfig.auditorActivitiesUrl = AppConfig.baseUrl + "api/learner/ugc/auditor/activities";
        // Drops the "learner/" segment, so it differs from ugcActivitiesUrl and
        // auditorActivitiesUrl.
        AppConfig.ugcActivitiesAltUrl = AppConfig.baseUrl + "api/ugc/activities";
        AppConfig.logoutUrl = AppConfig.baseUrl + "api/logout";
        AppConfig.examCheckCodePrefixUrl = AppConfig.baseUrl + "api/learner/exam/myExam/checkExamCode/";
        // Points sit under "learner/unicom/points/" here and under "learner/points/" for
        // pointsMinePrefixUrl, so the two prefixes are different paths.
        AppConfig.pointsAddPrefixUrl = AppConfig.baseUrl + "api/learner/unicom/points/add/";
        AppConfig.pointsCountUrl = AppConfig.baseUrl + "api/learner/unicom/points/count";
        AppConfig.classroomsPackageUrl = AppConfig.baseUrl + "api/unicom/learner/classrooms/package";
        AppConfig.materialGroupPrefixUrl = AppConfig.baseUrl + "api/materialGroup/";
        // "api/offering/" with no "learner/" segment, so it is not the same as offeringPrefixUrl
        // or unicomOfferingPrefixUrl.
        AppConfig.offeringPrefixBUrl = AppConfig.baseUrl + "api/offering/";
        AppConfig.examManagerListUrl = AppConfig.baseUrl + "api/exam/manager/examList";
        AppConfig.trainingClassesResourceUrl = AppConfig.baseUrl + "api/training/classes/resource";
        AppConfig.noticeBoxesPrefixUrl = AppConfig.baseUrl + "api/notice-boxes/";
        AppConfig.tbcCaseApprovePrefixUrl = AppConfig.baseUrl + "api/tbc/case/approve/";
        AppConfig.trainScoresPrefixUrl = AppConfig.baseUrl + "api/trainScores/";
        // Same string as signHistoryPrefixUrl above.
        AppConfig.signHistoryPrefixAltUrl = AppConfig.baseUrl + "api/sign/history/";
        AppConfig.pointsMinePrefixUrl = AppConfig.baseUrl + "api/learner/points/mine/";
        AppConfig.assistClassesUrl = AppConfig.baseUrl + "api/assist/classes";
        AppConfig.verifyUsernamesUrl = AppConfig.baseUrl + "api/users/verifyUsernames";
        AppConfig.conditionPrefixUrl = AppConfig.baseUrl + "api/condition/";
        AppConfig.uploadFileUrl = AppConfig.baseUrl + "api/upload/file";
        AppConfig.assistTbcPrefixUrl = AppConfig.baseUrl + "api/assist/tbc/";
        AppConfig.coursesByCodeUrl = AppConfig.baseUrl + "api/courses/courseCode";
        AppConfig.teacherLearnerTrainingUrl = AppConfig.baseUrl + "api/teacher/learner/training";
        AppConfig.surveyTrainingPrefixUrl = AppConfig.baseUrl + "api/survey/training/";
        AppConfig.trainTeachersUrl = AppConfig.baseUrl + "api/training/teachers";
        // Ends with "/" although the name ends in Base, so callers append further segments to it.
        AppConfig.portalBaseUrl = AppConfig.baseUrl + "api/portal/";
        AppConfig.surveyPrefixUrl = AppConfig.baseUrl + "api/survey/";
        AppConfig.assessPrefixUrl = AppConfig.baseUrl + "api/assess/";
        // The noticesPrefixUrl path without the trailing "/"; callers that need an id use the
        // prefix form.
        AppConfig.noticesUrl = AppConfig.baseUrl + "api/notices";
        // Drops "unicom/system/learner/", so it is a different path from userGroupsSearchUrl.
        AppConfig.userGroupsSearchAltUrl = AppConfig.baseUrl + "api/userGroups/search";
        AppConfig.portalNewsUrl = AppConfig.baseUrl + "api/learner/portal/news";
        AppConfig.coursesPrefixBUrl = AppConfig.baseUrl + "api/courses/";
        AppConfig.teacherPrefixUrl = AppConfig.baseUrl + "api/teacher/";
        AppConfig.teacherCenterDocumentUploadUrl = AppConfig.baseUrl + "api/learner/teachercenter/document/upload";
        AppConfig.casesPrefixUrl = AppConfig.baseUrl + "api/cases/";
        AppConfig.answerCountUrl = AppConfig.baseUrl + "api/learner/answer/count";
        AppConfig.assessTypePrefixUrl = AppConfig.baseUrl + "api/learner/assess/type/";
        AppConfig.coursePrefixAltUrl = AppConfig.baseUrl + "api/course/";
        AppConfig.learnerAssessUrl = AppConfig.baseUrl + "api/learner/assess";
        AppConfig.mineLiveMaterialsUrl = AppConfig.baseUrl + "api/learner/mine/live/materials";
        AppConfig.liveMessagePrefixUrl = AppConfig.baseUrl + "api/liveMessage/";
        AppConfig.likeCollectionUrl = AppConfig.baseUrl + "api/learner/mine/like/collection";
        // Root shared by many "mine" entries; appending "tags" reproduces the mineTagsUrl string.
        AppConfig.minePrefixUrl = AppConfig.baseUrl + "api/learner/mine/";
        AppConfig.userGroupsPrefixUrl = AppConfig.baseUrl + "api/userGroups/";
        AppConfig.loginVerificationCodeUrl = AppConfig.baseUrl + "api/casual/send/login-verification-code";
        // Last entry, and the last statement of setHost; nothing after it, so any new endpoint has
        // to be added to this list to be rebuilt when the host changes.
        AppConfig.subjectNewsPrefixUrl = AppConfig.baseUrl + "api/subject/subjectNews/";
    }

}
