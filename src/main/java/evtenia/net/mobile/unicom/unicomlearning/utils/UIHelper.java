/*
 * Starts the app's screens from any code that holds a Context, packing each destination's inputs
 * into an Intent under fixed string keys. A few generic launchers at the top create the Intent and
 * call startActivity or startActivityForResult: a plain one, one with a Bundle, one with flags,
 * and one for a result. Nearly every specific method below builds a Bundle and hands it to one of
 * these launchers. Many destinations are the same web screen, DateWebActivity, fed a "dataTitle"
 * and a "dataUrl" that come from CourseUtil, WebViewUtil or concatenation with AppConst prefixes.
 * jumpToBannerDetailsActivity parses a link string and routes it to one of the typed launchers,
 * falling back to the web screen. The class keeps no fields, and every method is static, so calls
 * have no required order.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.DateWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.NoticeWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseRevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.RevertSecondLevelActiviy;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorkRevertActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.WorksDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.VideoWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.pdf.PdfDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.LectureCenterActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectNoticeMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.SubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.USubjectMoreActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.LiveDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.studymap.StudyMapActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.TestWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CourseRevertBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;

/**
 * 跳转界面控制类
 */

public class UIHelper {

    /**
     * 无参跳转
     */
    public static void jumpToActivity(Context context, Class<?> cls) {
        // An explicit Intent names the target class directly, so no intent-filter matching is
        // involved. Nothing is attached, so the target receives no extras.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 有参跳转
     */
    public static void jumpToActivity(Context context, Class<?> cls, Bundle bundle) {
        // Every key of the caller's Bundle is copied into the Intent's extras. The target reads
        // them back by name, so a key renamed here must also be renamed where it is read.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

   /**
    * The body is the same as the three-argument jumpToActivity. The typed launchers below use
    * either of the two interchangeably.
    */
   public static void jumpWithParam(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 传递数据并设置标志跳转
     *
     * @param bundle 数据
     * @param flag   标志
     */
    public static void jumpWithFlag(Context context, Class<?> cls, Bundle bundle, int flag) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // setFlags replaces any flags already on the Intent rather than adding to them. A caller
        // that wants several launch modes must OR them together into flag before passing it in.
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    /**
     * 有返回值跳转
     */
    public static void jumpForResult(Context context, Class<?> cls, int requestCode) {
        // Precondition: context must be an Activity, because the cast below is needed to call
        // startActivityForResult. Any other Context type fails at the cast with
        // ClassCastException.
        Intent intent = new Intent(context, cls);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 有参数有返回值跳转
     *
     * @param context
     * @param cls
     * @param bundle
     * @param requestCode
     */
    public static void jumpForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        // Same as the overload above, plus extras. The result returns to the calling Activity
        // tagged with requestCode, so the caller needs a code distinct from its other requests to
        // tell the replies apart.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 登录界面跳转，当前不执行任何操作
     *
     * @param isOnLoginSuccessJump
     */
    public static void showLoginActivity(Context context, boolean isOnLoginSuccessJump) {
    }


    /*****
     * 课程详情跳转
     *****/
    public static void jumpToCourseDetailActivity(Context context, String Id) {
        // Only the course id travels, under the capitalized key "Id". The overload further down
        // adds a "from" key alongside it.
        Bundle bundle = new Bundle();
        bundle.putString("Id", Id);
        UIHelper.jumpWithParam(context, CourseDetailActivity.class, bundle);
    }



    /**
     * The work detail screen receives two strings: the work's own id under "Id" and the activity
     * it belongs to under "activityId".
     */
    public static void jumpToWorksDetailActivity(Context context, String Id,String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", Id);
        bundle.putString("activityId", activityId);
        UIHelper.jumpWithParam(context, WorksDetailActivity.class, bundle);
    }

    /**
     * CourseUtil receives id before workId, which is the reverse of this method's parameter order.
     * Keep that mapping if either signature changes.
     */
    public static void jumpToUgcCaseDetailActivity(Context context, String workId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "案例详情");
        bundle.putString("dataUrl", CourseUtil.getUgcCaseDetailUrl(id, workId));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * Same layout as the case variant above, but titled 文档详情 and using the word-document URL
     * builder, with the same swapped argument order.
     */
    public static void jumpToUgcWordDetailActivity(Context context, String workId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "文档详情");
        bundle.putString("dataUrl", CourseUtil.getUgcWordDetailUrl(id, workId));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }


    /*****
     * 课程详情跳转,带来源
     *****/
    public static void jumpToCourseDetailActivity(Context context, String Id, String from) {
        // Same target and "Id" key as the one-argument version, plus the caller's origin under
        // "from". Bundle.putString also stores a null from as null.
        Bundle bundle = new Bundle();
        bundle.putString("Id", Id);
        bundle.putString("from", from);
        UIHelper.jumpWithParam(context, CourseDetailActivity.class, bundle);
    }

    public static void jumpToTrainDetailActivity(Context context, String Id) {
        Bundle bundle = new Bundle();
        // The id string is parsed to a long before it is stored under "trainclassId", so "1024"
        // becomes 1024L. A non-numeric or null string throws NumberFormatException here, before
        // any screen opens; the banner router catches that exception.
        bundle.putLong("trainclassId", Long.valueOf(Id));
        UIHelper.jumpWithParam(context, TrainDetailsActivity.class, bundle);

    }

    public static void jumpToDiscountDetailActivity(Context context, String Id) {
        Bundle bundle = new Bundle();
        // Discount details use a lowercase "id" key, unlike the "Id" key of the course screens.
        bundle.putString("id", Id);
        UIHelper.jumpWithParam(context, DiscountDetailsActivity.class, bundle);

    }

    public static void jumpToDetail(Context mContext, CourseBean.ContentBean contentBean) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", contentBean.getId());
        bundle.putBoolean("ShowClassification", true);
        // The target is the CourseDetailActivity in the courseware package, not the one imported
        // at the top. The content item's id is stored under "user_id", and ShowClassification is
        // set to true on every call.
        jumpWithParam(mContext, evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.detail.CourseDetailActivity.class, bundle);
    }

    /**
     * The target class is chosen by the caller, so any screen that reads a string "id" extra can
     * be launched this way. putExtra stores the value directly in the Intent's extras without a
     * separate Bundle.
     */
    public static void jumpToLiveDetailActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转直播
     */
    public static void jumpToLiveDetailActivity(Context context, String id) {
        // Fixed-target form of the method above; it always opens LiveDetailActivity with the same
        // "id" key.
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * 跳转课程评论
     */
    public static void jumpToReplyActivity(Context context, String agentTargetId, String commentId, CourseRevertBean mCourseRevertBean) {
        // The Intent is built here instead of through jumpToActivity. CourseRevertBean must
        // implement Parcelable for putParcelable to accept it.
        Intent intent = new Intent(context, CourseRevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", agentTargetId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", mCourseRevertBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转作品评论
     */
    public static void jumpToWorkReplyActivity(Context context, String agentTargetId, String commentId, CourseRevertBean mCourseRevertBean) {
        // Uses the same keys as the course reply launcher but opens WorkRevertActivity, so the two
        // reply screens share extra names.
        Intent intent = new Intent(context, WorkRevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("agentTargetId", agentTargetId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", mCourseRevertBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转到讨论的回复详情
     */
    public static void jumpToDiscussActivity(Context context, String forumId, String commentId, int replayCount, CourseRevertBean mCourseRevertBean) {
        // The reply count is stored as an int under "replayCount", spelled as it stands. The forum
        // id, comment id and parent comment bean travel with it.
        Intent intent = new Intent(context, RevertActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("forumId", forumId);
        bundle.putInt("replayCount", replayCount);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", mCourseRevertBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转到讨论的二级详细
     */
    public static void jumpToSecondLevelDiscussActivity(Context context, String forumId, String commentId, int replayId, int replayCount, CourseRevertBean mCourseRevertBean) {
        // Adds the int "replayId" to the discussion keys so the second-level screen knows which
        // reply it opens. The forum, comment, count and bean entries are the same as in the method
        // above.
        Intent intent = new Intent(context, RevertSecondLevelActiviy.class);
        Bundle bundle = new Bundle();
        bundle.putString("forumId", forumId);
        bundle.putInt("replayCount", replayCount);
        bundle.putInt("replayId", replayId);
        bundle.putString("commentId", commentId);
        bundle.putParcelable("CourseRevertBean", mCourseRevertBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 跳转调查详情
     *
     * @param context
     */
    public static void jumpToSurveyDetailActivity(Context context, int id, int surveyId, int paperId, String isAnswer) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "我的调查");
        // CourseUtil.getSurveyUrl folds the three numeric ids into one URL. isAnswer travels
        // separately as an extra for TestWebActivity rather than inside the URL.
        String url = CourseUtil.getSurveyUrl(id, surveyId, paperId);
        bundle.putString("dataUrl", url);
        bundle.putString("isAnswer", isAnswer);
        UIHelper.jumpToActivity(context, TestWebActivity.class, bundle);
    }

    public static void jumpToSurveyDetailActivity(Context context, int id, int surveyId, int paperId, String isAnswer, String title) {
        Bundle bundle = new Bundle();
        // Identical to the overload above except that the caller chooses the title instead of the
        // fixed 我的调查.
        bundle.putString("dataTitle", title);
        String url = CourseUtil.getSurveyUrl(id, surveyId, paperId);
        bundle.putString("dataUrl", url);
        bundle.putString("isAnswer", isAnswer);
        UIHelper.jumpToActivity(context, TestWebActivity.class, bundle);
    }

    /**
     * 跳转案例详情
     *
     * @param context
     */
    public static void jumpToCaseDetailsActivity(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "案例详情");
        // A single int id is enough for CourseUtil to build the case page URL. The title is fixed
        // to 案例详情.
        bundle.putString("dataUrl", CourseUtil.getCaseUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转我的案例详情
     *
     * @param context
     */
    public static void jumpToMyCaseDetailsActivity(Context context, String trainId, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "案例详情");
        // The personal case page needs the training id as a string and the case id as an int. It
        // reuses the same title as the public case page.
        bundle.putString("dataUrl", CourseUtil.getMyCaseUrl(trainId, id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转文档详情
     *
     * @param context
     */
    public static void jumpToDocumentDetailsActivity(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "文档详情");
        // The document page URL comes from one int id; the title is fixed to 文档详情.
        bundle.putString("dataUrl", CourseUtil.getDocumentUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转班级培训材料详情
     *
     * @param context
     */
    public static void jumpToDocumentDataDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "班级培训材料");
        // Training materials are keyed by a string id, unlike the int id of the plain document
        // page above.
        bundle.putString("dataUrl", CourseUtil.getDocumentDataUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转信息详情
     *
     * @param context
     */
    public static void jumpToInformationActivity(Context context, String title, String name, String date, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // dataUrl holds whatever CourseUtil.getHtmlContentWithTitle builds from name, date and
        // content, rather than an address the caller supplied. The Context is passed into that
        // builder as well.
        bundle.putString("dataUrl", CourseUtil.getHtmlContentWithTitle(context, name, date, content));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToWebArticleActivity(Context context, String title, String name, String date, String content, List<TemplateArticleBean.ContentBean.AttachementsBean> attachementsBeans) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // The attachment list goes to WebViewUtil along with the article text, and the combined
        // result is stored under "dataUrl".
        bundle.putString("dataUrl", WebViewUtil.getArticleContentWithAttachment(context, name, date, content, attachementsBeans));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }


    /**
     * 跳转base的DateWebActivity
     *
     * @param context
     * @param title
     * @param url
     */
    public static void jumpToWebActivity(Context context, String title, String url, boolean isHideNav) {
        // The caller supplies a ready URL and decides "dataAddHideNav". The banner fallback passes
        // true; the OUTER subject route passes false.
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        bundle.putString("dataUrl", url);
        bundle.putBoolean("dataAddHideNav", isHideNav);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转评估详情
     *
     * @param context
     */
    public static void jumpToAssessmentDetailsActivity(Context context, String tbc, String assessId, String paperId) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "评估详情");
        // CourseUtil.getAssessmentUrl builds the URL from the three string ids in the order tbc,
        // assessId, paperId.
        String url = CourseUtil.getAssessmentUrl(tbc, assessId, paperId);
        bundle.putString("dataUrl", url);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 讲师专区跳转，当前不执行任何操作
     *
     * @param context
     */
    public static void jumpToLectureZoneActivity(Context context, String id) {
    }

    /**
     * 跳转课程中心
     *
     * @param context
     */
    public static void jumpToCourseCenterActivity(Context context) {
        Bundle bundle = new Bundle();
        // Opens MainActivity rather than a separate course-center screen. The int 1 under
        // "MAIN_CURRENT" is fixed in this method.
        bundle.putInt("MAIN_CURRENT", 1);
        UIHelper.jumpWithParam(context, MainActivity.class, bundle);
    }


    /**
     * 跳转讲师中心
     *
     * @param context
     */
    public static void jumpToLectureCenterActivity(Context context) {
        // No extras are attached. The web-based lecture center further down is a separate
        // launcher.
        UIHelper.jumpToActivity(context, LectureCenterActivity.class);
    }


    /**
     * 跳转公告详情
     *
     * @param context
     */
    public static void jumpToNoiceDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "公告详情");
        // No dataUrl is stored here. Only the title and the id under "noticeId" travel to
        // NoticeWebActivity.
        bundle.putString("noticeId", id);
        UIHelper.jumpToActivity(context, NoticeWebActivity.class, bundle);
    }

    /**
     * 跳转日程安排
     *
     * @param context
     */
    public static void jumpToScheduleDetailsActivity(Context context, String trainId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "日程安排");
        // The schedule URL combines the training id and the entry id, in that order.
        bundle.putString("dataUrl", CourseUtil.getScheduleUrl(trainId, id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转班级详情
     *
     * @param context
     */
    public static void jumpToClassDataDetailsActivity(Context context, String trainId, String classificationId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "详情");
        // Three ids feed the URL builder in the order trainId, classificationId, id. The title is
        // the generic 详情.
        bundle.putString("dataUrl", CourseUtil.getClassDataUrl(trainId, classificationId, id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转论文公示
     *
     * @param context
     */
    public static void jumpToResourcePublicDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "论文公示");
        // The paper notice page is built from one string id.
        bundle.putString("dataUrl", CourseUtil.getResourcePublicUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }


    public static void jumpToClassMaterialDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "班级材料");
        // Class materials, class achievements and subject achievements each use a dedicated
        // CourseUtil builder for a single string id.
        bundle.putString("dataUrl", CourseUtil.getResourceClassMaterialUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToClassAchievementDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "班级成果");
        // Same shape as the materials launcher, titled 班级成果.
        bundle.putString("dataUrl", CourseUtil.getResourceClassAchievementUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToSubjectAchievementDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "专区成果");
        // The subject achievement URL comes from its own builder rather than the class achievement
        // one.
        bundle.putString("dataUrl", CourseUtil.getSubjectAchievementUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }


    public static void jumpToMessageCenterDocumentWebActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "文档详情");
        // Message-center documents share the 文档详情 title with the other document launchers but use
        // their own URL builder.
        bundle.putString("dataUrl", CourseUtil.getMessageCenterDocumentUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToMessageDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "消息详情");
        // The message detail page is built from one string id.
        bundle.putString("dataUrl", CourseUtil.getMessageDetailUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToInformationDynamicsDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "信息详情");
        // The four information launchers share the title 信息详情 and differ only in which CourseUtil
        // builder turns the id into a URL.
        bundle.putString("dataUrl", CourseUtil.getInformationDynamicsDetailUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToInformationBriefingDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "信息详情");
        // Briefing variant of the information page.
        bundle.putString("dataUrl", CourseUtil.getInformationBriefingDetailUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToInformationBaseDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "信息详情");
        // Base-information variant of the information page.
        bundle.putString("dataUrl", CourseUtil.getInformationBaseDetailUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToInformationRuleDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "信息详情");
        // Rule variant of the information page.
        bundle.putString("dataUrl", CourseUtil.getInformationRuleDetailUrl(id));
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /*****
     * 学习地图跳转
     *****/
    public static void jumpToStudentMapDetailActivity(Context context, String Id) {
        Bundle bundle = new Bundle();
        // The study map takes the same capitalized "Id" key as the course detail launcher.
        bundle.putString("Id", Id);
        UIHelper.jumpWithParam(context, StudyMapActivity.class, bundle);
    }


    public static void jumpToSubjectDetailActivity(Context context, int id, String subjectType, String innerOuter, String link) {
        // Both string inputs go through StringUtils.isStrEmpty before equals is called on the
        // result. innerOuter is checked first, so an "OUTER" subject always opens link in the web
        // screen and ignores id and subjectType. Otherwise a type of "ACTIVE" chooses
        // SubjectDetailActivity, and every other type falls through to MySubjectDetailActivity.
        // Both native screens receive subjectId as an int.
        String type = StringUtils.isStrEmpty(subjectType);
        if (StringUtils.isStrEmpty(innerOuter).equals("OUTER")) {
            UIHelper.jumpToWebActivity(context, "详情", link, false);
        } else if (type.equals("ACTIVE")) {
            Bundle bundle = new Bundle();
            bundle.putInt("subjectId", id);
            UIHelper.jumpToActivity(context, SubjectDetailActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("subjectId", id);
            UIHelper.jumpToActivity(context, MySubjectDetailActivity.class, bundle);
        }
    }

    /**
     * 跳转更多公告
     *
     * @param context
     * @param id
     */
    public static void jumpToSubjectNoticeMoreActivity(Context context, int id) {
        Bundle bundle = new Bundle();
        // Uses the same int "subjectId" key as the subject detail screens.
        bundle.putInt("subjectId", id);
        UIHelper.jumpToActivity(context, MySubjectNoticeMoreActivity.class, bundle);
    }

    /**
     * 跳转我的专区更多
     *
     * @param context
     * @param id
     */
    public static void jumpToUSubjectMoreActivity(Context context, int id) {
        Bundle bundle = new Bundle();
        // The "more" list for a user's subject area is also keyed by the int "subjectId".
        bundle.putInt("subjectId", id);
        UIHelper.jumpToActivity(context, USubjectMoreActivity.class, bundle);
    }

    /**
     * 跳转讲师中心
     *
     * @param context
     */
    public static void jumpToLectureCenterWebActivity(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "讲师中心");
        bundle.putString("dataUrl", CourseUtil.getLectureCenterUrl());
        // dataHasTitle is false for both center pages, whereas the column and external launchers
        // below set it to true.
        bundle.putBoolean("dataHasTitle", false);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);

    }

    /**
     * 跳转职鉴中心
     *
     * @param context
     */
    public static void jumpToProfessionalCenterWebActivity(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "职鉴中心");
        // The job center URL takes no arguments; it is fully produced by
        // CourseUtil.getJobCenterUrl.
        bundle.putString("dataUrl", CourseUtil.getJobCenterUrl());
        bundle.putBoolean("dataHasTitle", false);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳专栏资料
     *
     * @param context
     * @param id      资料id
     */
    public static void jumpToColumnDataActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "专栏资料");
        // The URL is the AppConst prefix, then the raw id, then the ";hideNav=1" suffix. For id
        // "42" the result is COLUMN_DATA followed by "42;hideNav=1".
        bundle.putString("dataUrl", AppConst.COLUMN_DATA + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转专栏案例
     *
     * @param context
     * @param id      案例id
     */
    public static void jumpToColumnCaseActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "专栏案例");
        // Same concatenation as column data but with the COLUMN_CASE prefix.
        bundle.putString("dataUrl", AppConst.COLUMN_CASE + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转专栏调查
     *
     * @param context
     */
    public static void jumpToColumnSurveyActivity(Context context, String surveyId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "专栏调查");
        // Parameters are appended as semicolon-separated pairs, and the id argument lands in
        // paperId. For surveyId "7" and id "9" the URL is COLUMN_SURVER +
        // ";surveyId=7;paperId=9;hideNav=1".
        bundle.putString("dataUrl", AppConst.COLUMN_SURVER + ";surveyId=" + surveyId + ";paperId=" + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转专栏评估
     *
     * @param context
     */
    public static void jumpToColumnAssessIdActivity(Context context, String assessId, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "专栏评估");
        // Mirrors the survey form: assessId "3" with id "9" gives COLUMN_ASSESS +
        // ";assessId=3;paperId=9;hideNav=1".
        bundle.putString("dataUrl", AppConst.COLUMN_ASSESS + ";assessId=" + assessId + ";paperId=" + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转外带模块课程详情
     *
     * @param context
     */
    public static void jumpToExternalCourseDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "课程详情");
        // External module pages append the id directly after their prefix, followed by
        // ";hideNav=1".
        bundle.putString("dataUrl", AppConst.EXTERMAL_COURSE_DETAILS + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转外带模块文档详情
     *
     * @param context
     */
    public static void jumpToExternalDocumentDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "文档详情");
        // Document variant of the external module page.
        bundle.putString("dataUrl", AppConst.EXTERMAL_DOCUMENT_DETAILS + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    /**
     * 跳转外带模块讲师详情
     *
     * @param context
     */
    public static void jumpToExternalTecaherDetailsActivity(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "讲师详情");
        // Teacher variant of the external module page.
        bundle.putString("dataUrl", AppConst.EXTERMAL_TEACHER_DETAILS + id + ";hideNav=1");
        bundle.putBoolean("dataHasTitle", true);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }


    /**
     * 跳转PDF详情
     *
     * @param context
     * @param url
     */
    public static void jumpToPDFDetailsActivity(Context context, String url) {
        Bundle bundle = new Bundle();
        // PdfDetailActivity uses the keys "pdfTitle" and "pdfUrl" rather than the dataTitle and
        // dataUrl pair. The url is passed exactly as given.
        bundle.putString("pdfTitle", "pdf详情");
        bundle.putString("pdfUrl", url);
        UIHelper.jumpToActivity(context, PdfDetailActivity.class, bundle);
    }

    /**
     * 跳转pdf详情
     *
     * @param context
     */
    public static void jumpToWebPdfDetailsActivity(Context context, String startingUrl, String offeringId, String courseId, String rcoId, String status, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // startingUrl is converted by CourseUtil.getPdfUrl. The course-progress identifiers
        // offeringId, courseId, rcoId and status travel beside the URL to CourseWebActivity.
        String url = CourseUtil.getPdfUrl(startingUrl);
        bundle.putString("dataUrl", url);
        bundle.putString("offeringId", offeringId);
        bundle.putString("courseId", courseId);
        bundle.putString("rcoId", rcoId);
        bundle.putString("status", status);
        UIHelper.jumpToActivity(context, CourseWebActivity.class, bundle);
    }
    /************配置的HTML课程详情*************/
    public static void jumpToWebCourseDetailsActivity(Context context, String url, String offeringId, String courseId, String rcoId, String status, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // Same keys and target as the PDF launcher above, but the url is stored unchanged.
        bundle.putString("dataUrl", url);
        bundle.putString("offeringId", offeringId);
        bundle.putString("courseId", courseId);
        bundle.putString("rcoId", rcoId);
        bundle.putString("status", status);
        UIHelper.jumpToActivity(context, CourseWebActivity.class, bundle);
    }

    public static void jumpToBannerDetailsActivity(Context context, String name, String link) {
        // The try wraps all of the routing. A NumberFormatException from parsing an id, or any
        // exception raised while starting a screen, is printed and swallowed, so a malformed
        // banner link opens nothing instead of reaching the caller.
        try {
            if (!StringUtils.isEmpty(link)) {
                // Each check is a plain substring search, tested in this order, and the first
                // match wins. "training-class" beats every other rule, and any link containing
                // "subject" anywhere enters the subject branch, even if it also contains
                // "course/detail".
                if (-1 != link.indexOf("training-class")) {
                    // The id is the text after the last slash, so ".../training-class/305" gives
                    // "305". A link with no slash yields the whole link, and a trailing slash
                    // yields an empty string; both make Long.valueOf throw, and the catch absorbs
                    // it.
                    String id = link.substring(link.lastIndexOf("/") + 1);//获取trainId
                    UIHelper.jumpToTrainDetailActivity(context, id);
                } else if (-1 != link.indexOf("subject")) {
                    //subject
                    if (-1 != link.indexOf("/detail")) {
                        // replace removes every "/detail" so the id becomes the last segment:
                        // ".../subject/15/detail" becomes ".../subject/15", and "15" is parsed to
                        // 15. Empty strings are passed for type, innerOuter and link.
                        String s = link.replace("/detail", "");
                        String id = s.substring(s.lastIndexOf("/") + 1);//获取subjectId
                        UIHelper.jumpToSubjectDetailActivity(context, Integer.parseInt(id), "", "", "");
                    } else if (-1 != link.indexOf("/activity")) {
                        String s = link.replace("/activity", "");
                        String id = s.substring(s.lastIndexOf("/") + 1);//获取subjectId
                        // The "/activity" form passes "ACTIVE" as the subject type. A subject link
                        // containing neither "/detail" nor "/activity" matches no inner branch and
                        // opens nothing.
                        UIHelper.jumpToSubjectDetailActivity(context, Integer.parseInt(id), "ACTIVE", "", "");
                    }

                } else if (-1 != link.indexOf("course/detail")) {
                    //课程详情页 html
                    String id = link.substring(link.lastIndexOf("/") + 1);//获取courseId
                    // ".../course/detail/88" yields "88", which opens course detail with only the
                    // "Id" key and no origin.
                    UIHelper.jumpToCourseDetailActivity(context, id);
                } else if (-1 != link.indexOf("ugc/detail")) {
                    //课程案例等
                    String id = link.substring(link.lastIndexOf("/") + 1);//获取id
                    // Links containing "ugc/detail" go to the discount details screen, with the
                    // last segment as the lowercase "id".
                    UIHelper.jumpToDiscountDetailActivity(context, id);
                } else if (-1 != link.indexOf("notice-info")) {
                    //公告页
                    String id = link.substring(link.lastIndexOf("/") + 1);//获取noticeId
                    // The notice id is the last segment of the link and is handed to the notice
                    // launcher unparsed.
                    UIHelper.jumpToNoiceDetailsActivity(context, id);

                } else {
                    // Any other link opens as-is in the web screen, titled with the banner name
                    // and with dataAddHideNav set to true.
                    UIHelper.jumpToWebActivity(context, name, link, true);
                }
            }
        } catch (Exception e) {
            // The failure is only printed; the user gets no message and no screen opens.
            e.printStackTrace();
        }

    }

    /**
     * 跳转视频详情
     *
     * @param context
     */
    public static void jumpToVideoWebActivity(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // Opens VideoWebActivity rather than DateWebActivity, with the same dataTitle and dataUrl
        // key names.
        bundle.putString("dataUrl", url);
        UIHelper.jumpToActivity(context, VideoWebActivity.class, bundle);
    }

    /**
     * 跳转评估详情
     *
     * @param context
     */
    public static void jumpToSurveyDetailsActivity(Context context, String tbc, String assessId, String paperId) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", "评估详情");
        // The body matches jumpToAssessmentDetailsActivity line for line: same fixed title, same
        // URL builder, same target.
        String url = CourseUtil.getAssessmentUrl(tbc, assessId, paperId);
        bundle.putString("dataUrl", url);
        UIHelper.jumpToActivity(context, DateWebActivity.class, bundle);
    }

    public static void jumpToCourseActivityMicroActivity(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // The micro-course URL comes from a string id and is shown in the video web screen under
        // the caller's title.
        bundle.putString("dataUrl", CourseUtil.getCourseActivityMicroUrl(id));
        UIHelper.jumpToActivity(context, VideoWebActivity.class, bundle);
    }

    public static void jumpToCourseActivityTutorialActivity(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("dataTitle", title);
        // The tutorial variant differs from the micro-course launcher only in its CourseUtil URL
        // builder.
        bundle.putString("dataUrl", CourseUtil.getCourseActivityTutorialUrl(id));
        UIHelper.jumpToActivity(context, VideoWebActivity.class, bundle);
    }
}
