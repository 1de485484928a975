/*
 * Static helpers that open the app's screens from any Context. Most of them put values into a
 * Bundle under fixed string keys and start the target Activity through startActivityWithExtras or
 * launchWithExtras. Web-based screens go to DateWebActivity, TestWebActivity, CourseWebActivity or
 * VideoWebActivity with "dataTitle" and "dataUrl" extras. The URL is built by WebContentHelper or
 * by appending an id to an AppConfig prefix. openByUrl inspects a link's text and dispatches to
 * the native-screen helpers, falling back to a plain web page. The keys are bare strings, so
 * renaming one here needs the same change wherever the target reads it.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.activity.DateWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.NoticeWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseRevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertSecondLevelActiviy;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorkRevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorksDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.VideoWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.mp3.Mp3PlayerActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.article.ArticleDetailWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectNoticeMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.USubjectMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.LiveDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.StudyMapActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.TestWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;

public class IntentLauncher {

    /**
     * Adds no flags, so when the context is an Activity the new screen is pushed onto that
     * Activity's task.
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Every mapping in the bundle is copied into the Intent's extras before the start.
     */
    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Has the same body as startActivityWithExtras; the detail openers below route through this
     * one.
     */
    public static void launchWithExtras(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so passing an Application or Service context throws
     * ClassCastException. The result comes back to that Activity's onActivityResult with reqCode.
     */
    public static void startActivityForResult(Context context, Class<?> cls, int reqCode) {
        ((Activity) context).startActivityForResult(new Intent(context, cls), reqCode);
    }

    /**
     * Same Activity requirement as startActivityForResult, plus the bundle's extras.
     */
    public static void startActivityForResultWithExtras(Context context, Class<?> cls, Bundle bundle, int reqCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, reqCode);
    }

    /**
     * The course id goes under "Id" with a capital I. startActivityWithId and openLiveDetail use a
     * lowercase "id", so the two key sets are not interchangeable.
     */
    public static void openCourseDetail(Context context, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", courseId);
        launchWithExtras(context, CourseDetailActivity.class, bundle);
    }

    /**
     * Uses the same "Id" key as openCourseDetail, plus "activityId" for the activity the works
     * belong to.
     */
    public static void openWorksDetail(Context context, String courseId, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", courseId);
        bundle.putString("activityId", activityId);
        launchWithExtras(context, WorksDetailActivity.class, bundle);
    }

    /**
     * The parameters arrive as (ugchId, ostId) but the URL builder takes them as (ostId, ugchId);
     * keep that swap when changing either signature.
     */
    public static void openCaseDetail(Context context, String ugchId, String ostId) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "案例详情");
        b.putString("dataUrl", WebContentHelper.buildUgcCaseDetailUrl(ostId, ugchId));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Same argument swap as openCaseDetail, using the document-detail URL builder.
     */
    public static void openDocumentDetail(Context context, String ugchId, String ostId) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "文档详情");
        b.putString("dataUrl", WebContentHelper.buildUgcWordDetailUrl(ostId, ugchId));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Same as openCourseDetail with an extra "from" string that tells the detail screen where it
     * was opened from.
     */
    public static void openCourseDetailFrom(Context context, String courseId, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", courseId);
        bundle.putString("from", from);
        launchWithExtras(context, CourseDetailActivity.class, bundle);
    }

    /**
     * Long.valueOf parses the id, so a non-numeric id throws NumberFormatException before anything
     * starts. openByUrl relies on its own catch for that case. The id is stored as a long, not a
     * string.
     */
    public static void openTrainAssistantDetail(Context context, String id, boolean fromArchive) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainclassId", Long.valueOf(id));
        bundle.putBoolean("trainFromArchive", fromArchive);
        launchWithExtras(context, TrainAssistantDetailActivity.class, bundle);
    }

    /**
     * Targets the CourseDetailActivity in the courseware package, named in full because a
     * different CourseDetailActivity is imported. The resource id goes under "user_id", and
     * "ShowClassification" is always true.
     */
    public static void openCoursewareDetail(Context context, CourseBean.ContentBean resource) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", resource.getId());
        bundle.putBoolean("ShowClassification", true);
        launchWithExtras(context, evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity.class, bundle);
    }

    /**
     * Generic opener for screens that read a single string under the lowercase "id" key.
     */
    public static void startActivityWithId(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Does the same as startActivityWithId with LiveDetailActivity as the target.
     */
    public static void openLiveDetail(Context context, String firstId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("id", firstId);
        context.startActivity(intent);
    }

    /**
     * Builds its own Intent instead of using the helpers above. The comment bean travels as a
     * Parcelable under "CourseRevertBean" next to the target and comment ids.
     */
    public static void openCourseRevert(Context context, String targetId, String commentId,
                                 CourseRevertBean bean) {
        Intent intent = new Intent(context, CourseRevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", targetId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as openCourseRevert, sent to WorkRevertActivity instead.
     */
    public static void openWorkRevert(Context context, String targetId, String commentId,
                                      CourseRevertBean bean) {
        Intent intent = new Intent(context, WorkRevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", targetId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds the forum id and an int "replayCount" to the reply extras that openCourseRevert sends.
     */
    public static void openRevert(Context context, String forumId, String commentId, int replayCount,
                                  CourseRevertBean bean, String agentTargetId) {
        Intent intent = new Intent(context, RevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", agentTargetId);
        bundle.putString("forumId", forumId);
        bundle.putInt("replayCount", replayCount);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The second-level reply screen also gets the int "replayId" of the reply being answered.
     */
    public static void openRevertSecondLevel(Context context, String forumId, String commentId,
                                             int replayId, int replayCount, CourseRevertBean bean,
                                             String agentTargetId) {
        Intent intent = new Intent(context, RevertSecondLevelActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", agentTargetId);
        bundle.putString("forumId", forumId);
        bundle.putInt("replayCount", replayCount);
        bundle.putInt("replayId", replayId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The survey URL is built from three int ids, and the title is fixed. isAnswer is passed
     * through unchanged as a string.
     */
    public static void openSurvey(Context context, int surveyId, int personId, int offeringId,
                                  String isAnswer) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "我的调查");
        b.putString("dataUrl",
                WebContentHelper.buildSurveyUrl(surveyId, personId, offeringId));
        b.putString("isAnswer", isAnswer);
        startActivityWithExtras(context, TestWebActivity.class, b);
    }

    /**
     * Same as openSurvey except that the caller supplies the title.
     */
    public static void openSurveyWithTitle(Context context, int surveyId, int personId, int offeringId,
                                           String isAnswer, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl",
                WebContentHelper.buildSurveyUrl(surveyId, personId, offeringId));
        b.putString("isAnswer", isAnswer);
        startActivityWithExtras(context, TestWebActivity.class, b);
    }

    /**
     * The int code is turned into a case URL by WebContentHelper.buildCaseUrl.
     */
    public static void openWebPageByCode(Context context, int code, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildCaseUrl(code));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openWebPageByIdAndTitle(Context context, int id, String title,
                                               String url) {
        Bundle b = new Bundle();
        b.putString("dataTitle", url);
        b.putString("dataUrl", WebContentHelper.buildOfferingCaseUrl(id, title));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Builds a "my case" URL from the ost id and an int index.
     */
    public static void openWebPageByNameAndIndex(Context context, String ostId, int index,
                                                 String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildMyCaseUrl(ostId, index));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * The int index selects a document URL through buildDocumentUrl.
     */
    public static void openWebPageByIndex(Context context, int index, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildDocumentUrl(index));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * A string key selects a common document URL.
     */
    public static void openWebPageByKey(Context context, String key, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildCommonDocumentUrl(key));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Passes only the int article id; no URL is built here.
     */
    public static void openArticleDetail(Context context, int articleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        startActivityWithExtras(context, ArticleDetailWebActivity.class, bundle);
    }

    /**
     * The dynamic id becomes a web URL, shown under a fixed title.
     */
    public static void openDynamicDetail(Context context, String id) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "动态详情");
        b.putString("dataUrl", WebContentHelper.buildDynamicInfoUrl(id));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Opens an already-built URL as is. hideNav is stored under "dataAddHideNav": openByUrl passes
     * true for its fallback, and openSubjectDetail passes false for "OUTER" subjects.
     */
    public static void openWebUrl(Context context, String title, String url, boolean hideNav) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", url);
        b.putBoolean("dataAddHideNav", hideNav);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Opens TestWebActivity like openSurvey, with an assessment URL built from three string ids.
     */
    public static void openEvaluationDetail(Context context, String assessId, String unitId, String typeId, String isAnswer) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "评估详情");
        b.putString("dataUrl",
                WebContentHelper.buildAssessUrl(assessId, unitId, typeId));
        b.putString("isAnswer", isAnswer);
        startActivityWithExtras(context, TestWebActivity.class, b);
    }

    /**
     * Sends the notice id itself, not a URL, to NoticeWebActivity.
     */
    public static void openNoticeDetail(Context context, String noticeId) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "公告详情");
        b.putString("noticeId", noticeId);
        startActivityWithExtras(context, NoticeWebActivity.class, b);
    }

    /**
     * The URL is built from a type string and an id.
     */
    public static void openWebPageWithTitle(Context context, String type, String id, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildHomeUrl(type, id));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openWebPageWithParams(Context context, String id, String title, String flag, String url) {
        Bundle b = new Bundle();
        b.putString("dataTitle", url);
        b.putString("dataUrl", WebContentHelper.buildAchievementsUrl(id, title, flag));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openWebPageWithUrlParams(Context context, String flag, String id,
                                                    String type, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", flag);
        b.putString("dataUrl", WebContentHelper.buildArticleHtml(context, id, type, title));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * The subject id travels as an int under "subjectId"; the next three openers use the same key.
     */
    public static void openSubjectNotices(Context context, int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        startActivityWithExtras(context, MySubjectNoticeMoreActivity.class, bundle);
    }

    public static void openSubjectMore(Context context, int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        startActivityWithExtras(context, USubjectMoreActivity.class, bundle);
    }

    /**
     * Null type or iesId becomes "" first, so the equals calls below cannot throw. iesId "OUTER"
     * opens url in a web page. Otherwise type "ACTIVE" goes to SubjectDetailActivity, and any
     * other type, including "", goes to MySubjectDetailActivity. Both checks are case-sensitive.
     * url is read only in the "OUTER" branch, which is why openByUrl can pass "".
     */
    public static void openSubjectDetail(Context context, int id, String type, String iesId, String url) {
        type = CommonUtils.nullToEmpty(type);
        iesId = CommonUtils.nullToEmpty(iesId);
        if (iesId.equals("OUTER")) {
            openWebUrl(context, "详情", url, false);
        } else {
            if (type.equals("ACTIVE")) {
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", id);
                startActivityWithExtras(context, SubjectDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("subjectId", id);
                startActivityWithExtras(context, MySubjectDetailActivity.class, bundle);
            }
        }
    }

    /**
     * "dataHasTitle" false is the extra that sets these center pages apart from the plain web
     * openers.
     */
    public static void openLecturerCenter(Context context) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "讲师中心");
        b.putString("dataUrl", WebContentHelper.buildLecturerCenterUrl());
        b.putBoolean("dataHasTitle", false);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Besides hiding the title, asks the page to confirm before exit and supplies the text of that
     * prompt.
     */
    public static void openExam(Context context) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "沃答题");
        b.putString("dataUrl", WebContentHelper.buildWoAnswerHomeUrl());
        b.putBoolean("dataHasTitle", false);
        b.putBoolean("dataConfirmExit", true);
        b.putString("dataExitHint", "确定退出沃答题？");
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Same extra set as openLecturerCenter, with the job-center URL.
     */
    public static void openCertCenter(Context context) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "认证中心");
        b.putString("dataUrl", WebContentHelper.buildJobCenterUrl());
        b.putBoolean("dataHasTitle", false);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Appends ";hideNav=1" with a semicolon, not a '?' query. For example, url "abc" gives
     * commonDocumentPrefixUrl + "abc;hideNav=1". "dataHasTitle" is true, unlike the center pages.
     */
    public static void openNavlessPage(Context context, String url, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", AppConfig.commonDocumentPrefixUrl + url + ";hideNav=1");
        b.putBoolean("dataHasTitle", true);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Same suffix pattern as openNavlessPage, with the course id after the course-detail prefix.
     */
    public static void openCourseInfoPage(Context context, String courseId) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "课程详情");
        b.putString("dataUrl", AppConfig.messageCourseDetailPrefixUrl + courseId + ";hideNav=1");
        b.putBoolean("dataHasTitle", true);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * Same pattern again, with the lecturer id after the teacher-detail prefix.
     */
    public static void openLecturerInfoPage(Context context, String lecturerId) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "讲师详情");
        b.putString("dataUrl", AppConfig.messageTeacherDetailPrefixUrl + lecturerId + ";hideNav=1");
        b.putBoolean("dataHasTitle", true);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * The PDF viewer URL is built from the download path and source. The offering, course and rco
     * ids and the status ride along for CourseWebActivity.
     */
    public static void openWebPageWithUrlParamsWithStatus(Context context, String downloadPath, String offeringId, String courseId,
                                                          String rcoId, String status, String title, String source) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildPdfViewerUrl(downloadPath, source));
        b.putString("offeringId", offeringId);
        b.putString("courseId", courseId);
        b.putString("rcoId", rcoId);
        b.putString("status", status);
        startActivityWithExtras(context, CourseWebActivity.class, b);
    }

    /**
     * Sends the audio URL, cover image URL and display name, plus the same three course ids as the
     * course web openers.
     */
    public static void openMp3Player(Context context, String url, String imgUrl, String playerName,
                                                          String offeringId, String courseId, String rcoId) {
        Bundle b = new Bundle();
        b.putString("playerUrl", url);
        b.putString("imgUrl", imgUrl);
        b.putString("playerName", playerName);
        b.putString("offeringId", offeringId);
        b.putString("courseId", courseId);
        b.putString("rcoId", rcoId);
        startActivityWithExtras(context, Mp3PlayerActivity.class, b);
    }

    /**
     * Same extras as openWebPageWithUrlParamsWithStatus, but the URL is used as given instead of
     * being wrapped in the PDF viewer.
     */
    public static void openCourseWebWithUrl(Context context, String url, String offeringId,
                                                          String courseId, String rcoId, String status, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", url);
        b.putString("offeringId", offeringId);
        b.putString("courseId", courseId);
        b.putString("rcoId", rcoId);
        b.putString("status", status);
        startActivityWithExtras(context, CourseWebActivity.class, b);
    }

    // Routes a link to the matching native page, otherwise opens it in a web page
    public static void openByUrl(Context context, String title, String url) {
        // Tests run in a fixed order and the first match wins: "training-class", "subject",
        // "course/detail", then "notice-info". A URL that contains both "subject" and
        // "course/detail" therefore takes the subject branch. A blank URL opens nothing.
        try {
            if (!CommonUtils.isBlank(url)) {
                if (-1 != url.indexOf("training-class")) {
                    // The id is the text after the last '/': ".../training-class/123" gives "123".
                    openTrainAssistantDetail(context, url.substring(url.lastIndexOf("/")+1), false);
                } else if (-1 != url.indexOf("subject")) {
                    if (-1 != url.indexOf("/detail")) {
                        // Example: ".../subject/45/detail" loses "/detail" to become
                        // ".../subject/45", then yields "45", which parseInt turns into 45. A
                        // subject link with neither "/detail" nor "/activity" opens nothing.
                        url = url.replace("/detail", "");
                        url = url.substring(url.lastIndexOf("/")+1);
                        openSubjectDetail(context, Integer.parseInt(url), "", "", "");
                    } else if (-1 != url.indexOf("/activity")) {
                        url = url.replace("/activity", "");
                        url = url.substring(url.lastIndexOf("/")+1);
                        // The "ACTIVE" type makes openSubjectDetail choose SubjectDetailActivity.
                        openSubjectDetail(context, Integer.parseInt(url), "ACTIVE", "", "");
                    }
                } else if (-1 != url.indexOf("course/detail")) {
                    // The text after the last '/' is passed through as the course id string,
                    // without parsing.
                    openCourseDetail(context, url.substring(url.lastIndexOf("/")+1));
                } else if (-1 != url.indexOf("notice-info")) {
                    openNoticeDetail(context, url.substring(url.lastIndexOf("/")+1));
                } else {
                    // Any link that matches no pattern opens in DateWebActivity with the
                    // navigation hidden.
                    openWebUrl(context, title, url, true);
                }
            }
        } catch (Exception e) {
            // Every exception is caught here, including a NumberFormatException from a non-numeric
            // id, so a bad link only logs a stack trace.
            e.printStackTrace();
        }
    }

    /**
     * The video URL is wrapped by buildMinutiaUrl before VideoWebActivity loads it.
     */
    public static void openVideoWeb(Context context, String url, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildMinutiaUrl(url));
        startActivityWithExtras(context, VideoWebActivity.class, b);
    }

    /**
     * Same as openVideoWeb, but the URL is wrapped by the micro variant of the builder.
     */
    public static void openVideoWebWithUrl(Context context, String url, String title) {
        Bundle b = new Bundle();
        b.putString("dataTitle", title);
        b.putString("dataUrl", WebContentHelper.buildMicroMinutiaUrl(url));
        startActivityWithExtras(context, VideoWebActivity.class, b);
    }

    /**
     * Asks the page not to use a cached copy and keeps the navigation bar shown.
     */
    public static void openPrivacyPolicy(Context context) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "《用户隐私政策》");
        b.putString("dataUrl", WebContentHelper.buildPrivacyPolicyUrl());
        b.putBoolean("dataAddHideNav", false);
        b.putBoolean("dataUrlNoCache", true);
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void noOp(Context context, String param) {
    }

    /**
     * secondTitle is what the screen shows, while firstTitle goes into the URL builder; the next
     * four openers share this split.
     */
    public static void openResourceCenterPage(Context context, String firstTitle, String secondTitle) {
        Bundle b = new Bundle();
        b.putString("dataTitle", secondTitle);
        b.putString("dataUrl", WebContentHelper.buildResourceCenterUrl(firstTitle));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openClassMaterialPage(Context context, String firstTitle, String secondTitle) {
        Bundle b = new Bundle();
        b.putString("dataTitle", secondTitle);
        b.putString("dataUrl", WebContentHelper.buildClassMaterialUrl(firstTitle));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openClassAchievementPage(Context context, String firstTitle, String secondTitle) {
        Bundle b = new Bundle();
        b.putString("dataTitle", secondTitle);
        b.putString("dataUrl", WebContentHelper.buildClassAchievementUrl(firstTitle));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openSubjectAchievementPage(Context context, String firstTitle, String secondTitle) {
        Bundle b = new Bundle();
        b.putString("dataTitle", secondTitle);
        b.putString("dataUrl", WebContentHelper.buildSubjectAchievementUrl(firstTitle));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    public static void openMessageDetailPage(Context context, String firstTitle, String secondTitle) {
        Bundle b = new Bundle();
        b.putString("dataTitle", secondTitle);
        b.putString("dataUrl", WebContentHelper.buildMessageDetailUrl(firstTitle));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * The message id becomes a "my message" URL, shown under a fixed title.
     */
    public static void openMessageDetail(Context context, String id) {
        Bundle b = new Bundle();
        b.putString("dataTitle", "消息详情");
        b.putString("dataUrl", WebContentHelper.buildMyMessageUrl(id));
        startActivityWithExtras(context, DateWebActivity.class, b);
    }

    /**
     * The ost id goes under the capital "Id" key, the same key the course detail openers use.
     */
    public static void openStudyMap(Context context, String ostId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", ostId);
        launchWithExtras(context, StudyMapActivity.class, bundle);
    }
}
