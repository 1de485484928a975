package evtenia.net.mobile.unicom.unicomlearning.utils.httprequest;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import evtenia.net.mobile.unicom.unicomlearning.model.AccountInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageTypeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PortalBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import android.os.Bundle;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.OfferingRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCollectBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.HttpGetParamUtil;
import com.luck.picture.lib.dialog.PictureDialog;
import evtenia.net.mobile.unicom.unicomlearning.model.HomeTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.UploadFileBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.UgcCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.UserInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.VersionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourceGetTabsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFansBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFollowerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LivecourseRecordBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsMeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityAuditJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsVotesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerSwitchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import org.apache.http.cookie.Cookie;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.SendCommentsReplyAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.sendCommentsLikeBean;
import java.util.Map;
import evtenia.net.mobile.unicom.unicomlearning.model.professional.PublishBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMakerClassifyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMarker;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.OpenCaptchaBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExaternalDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.PortalTemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import android.content.Context;
import evtenia.net.mobile.unicom.unicomlearning.UpdateInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.WorkLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.OpenLearnerMobileBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogTracker;
import evtenia.net.mobile.unicom.unicomlearning.model.PopleJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import android.util.Log;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectComponentsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.courseware.StorageUtil;
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import com.zzhoujay.richtext.util.StringUtil;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistTbcBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserVerifyNameBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CoursesCourseCodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;

/**
 * 网络交互
 * 
 */
public class HttpTools {

	/**
	 * This equals the default value of Message.what, and sendEmptyMessage with it carries no obj,
	 * so a handler must accept a null msg.obj for this code.
	 */
	public static final int NETWORK_ERROR = 0;
	/**
	 * The *_ERROR codes use the 901 to 941 band, away from the request codes, so one handler can
	 * take both a result and its failure without a clash.
	 */
	public static final int NETWORK_ERROR_OTHER = 907;
	public static final int LOGIN = 1;
	public static final int MINE_CLASSROOM = 2;
	public static final int MINE_SURVEY = 3;
	public static final int MINE_TRAINCLASSES = 4;
	public static final int MINE_MESSAGE = 5;
	public static final int ACCOUNT_INFO = 6;
	/**
	 * CATRGORY_TREE and CATEGORY_TREE are separate values, 7 and 100. Pick the one whose number
	 * the receiving handler checks, not the spelling.
	 */
	public static final int CATRGORY_TREE = 7;
	/**
	 * This shares 100 with ACTIVITY_DATEILS_VOTES, so a single switch on msg.what cannot list
	 * both; Java rejects duplicate case labels.
	 */
	public static final int CATEGORY_TREE = 100;
	public static final int PORTAL_BANNERS = 8;
	public static final int COLLECTED_COURSES = 9;
	public static final int MESSAGE_TYPE = 10;
	public static final int MESSAGE_REMOVE = 11;
	public static final int MESSAGE_SETREAD = 12;
	public static final int MESSAGE_SETALLREAD = 28;
	public static final int TRAINCLASSES_INFO = 13;
	public static final int TRAINCLASSES_NUMBERS = 14;
	public static final int TRAINCLASSES_SURVEYS = 16;
	public static final int TRAINCLASSES_NUMBERS_ERROR = 906;
	public static final int COURSE_OPEN = 17;
	public static final int COURSE_CONTENT = 18;
	public static final int COURSE_CONTENT_ERROR = 934;
	public static final int COURSE_OUTLINE = 19;
	public static final int COURSE_TEACHERS = 20;
	public static final int COURSE_TEACHERS_ERROR = 903;
	public static final int COURSE_MATERIALS = 21;
	public static final int COURSE_MATERIALS_ERROR = 902;
	public static final int TEACHER_COURSE = 112;
	public static final int COURSE_COLLECT = 22;
	public static final int COURSE_LIKE = 23;
	public static final int MESSAGE_DETAIL = 24;
	public static final int CONNECT_DELETE = 25;
	public static final int COURSE_MEMBERS = 26;
	public static final int COURSE_MEMBERS_ERROR = 904;
	public static final int MYEXAM_LIST = 27;
	public static final int MYEXAM_ONLOADEXAMINFO = 30;
	public static final int MYEXAM_ENTEREXAM = 31;
	public static final int MYEXAM_JOINEXAMINIT = 32;// 参加考试
	public static final int OFFERING_ENROLL = 33; // 上课报名
	public static final int OFFERING_UNENROLL = 145;
	public static final int COURSE_ENROLL_DEL = 34; // 取消报名
	public static final int COURSE_ENROLL = 29; // 报名
	public static final int TRAIN_CLASSES_NOTICES = 35;
	public static final int TRAIN_CLASSES_NOTICES_ERROR = 905;
	public static final int TRAIN_COURSE = 36;
	public static final int OFFERING_RECOMMEND = 37;
	public static final int TRAIN_LECTURER = 38;
	public static final int TRAIN_MATERIALS = 39;
	public static final int TRAIN_MATERIALS_ERROR = 920;
	public static final int TEACHER = 40;
	public static final int TRAIN_EXAM = 41;
	public static final int TRAINCLASS_UNSELECTED = 42;
	public static final int COURSE_EVALUATE = 43;// 评价
	public static final int COURSE_EVALUATE_ERROR = 901;
	public static final int SET_COURSE_EVALUATE = 44;// 上传评价
	public static final int TRAINCLASS_ARCHIVED = 45;
	public static final int MESSAGE_REMOVE_ALL = 46;// 删除全部公告
	public static final int MINE_CLASSROOMS_ARCHIVED = 47;

	public static final int LIVE_CLASSROOMS = 48; // 全部直播间
	public static final int ALL_LIVE_CLASSROOMS = 49; // 全部直播间

	public static final int LIVE_CLASSROOMS_ERROR = 925;
	public static final int GETSYSDATE = 50;
	public static final int LIVE_DETAIL = 51; // 直播间详情
	public static final int LIVE_TEACHERS = 52; // 直播间讲师
	public static final int INFORMATION_DYNAMIC = 53; // 资讯--动态
	public static final int EXAM_TRACK_LIST = 54; // 考试轨迹
	public static final int LIVE_OFFERING = 55; // 报名
	public static final int LIVE_OFFERING_CANCEL = 56; // 取消报名
	public static final int LIVE_LIKE = 57; // 直播间关注
	public static final int LIVE_UNLIKE = 58; // 取消直播间关注
	public static final int INFORMATION_BASE = 59; // 基础资讯
	public static final int INFORMATION_BREIFING = 60; // 培训速递
	/**
	 * INFORMATION_RULE_DETAIL (85) is the matching detail code for this one.
	 */
	public static final int INFORMATION_RULE = 61;
	public static final int INFORMATION_EXTERNAL = 62; // 外部资料
	public static final int INFORMATION_EXTERNAL_ERROR = 911; // 外部资料
	public static final int INFORMATION_DOCUMENT = 63; // 培训资料
	public static final int INFORMATION_DOCUMENT_ERROR = 910;
	public static final int INFORMATION_TEACHER = 64; // 师资力量
	public static final int INFORMATION_TEACHER_ERROR = 908;
	public static final int INFORMATION_COURSE = 65; // 风采展示
	public static final int INFORMATION_COURSE_ERROR = 909;
	public static final int TRAINING_SCHEDULE_ERROR = 912;
	public static final int TRAINING_SCHEDULE = 66; // 培训安排
	public static final int INFORMATION_EXTERNAL_DETAIL = 138;
	public static final int INFORMATION_COURSE_DETAIL = 67; // 获取最新图片详情
	public static final int LEARNER_PHOTOS = 68; // 获取员工风采列表
	public static final int LEARNER_PHOTOS_ERROR = 913; // 获取员工风采列表
	public static final int LEARNER_MATERIALS = 69; // 获取员工样章列表
	public static final int LEARNER_MATERIALS_ERROR = 914;
	public static final int FIRST_ORDER_TAB = 70; // 学术中心科目tab
	public static final int LEARNER_DOWNLOAD = 71; // 学术中心下载
	public static final int FINDRESOURCE_COURSE = 72; // 课程包含的课程资源
	public static final int FIRST_ORDER_GROUP = 73; // 一级标签搜索
	public static final int FIRST_ORDER_GROUP_ERROR = 919; // 一级标签搜索
	public static final int INFORMATION_CATEGORY = 74; // 资讯分类

	public static final int LEARNER_EVALUATE = 75; // 学习中心获取评论列表
	public static final int LEARNER_EVALUATE_ = 76; // 学习中心获取评论列表
	public static final int LEARNER_DISSERTATION = 77; // 获取学生论文
	public static final int RESOURCE_GETALLRESOURCE = 78; // 获取学生文档

	public static final int RESOURCE_PHOTOS = 79; // 学术中心获取风采列表
	public static final int RESOURCE_GETTABS = 80; // 获取标签
	public static final int RESOURCE_GETTABS_ERROR = 915; // 获取标签

	public static final int USER_GROUP_SEARCH = 81; // 我的课程搜索
	public static final int INFORMATION_DYNAMIC_DETAIL = 82; // 资讯--动态详情
	public static final int INFORMATION_BASE_DETAIL = 83; // 资讯--基础资讯详情
	public static final int INFORMATION_BREIFING_DETAIL = 84; // 资讯---培训速递
	public static final int INFORMATION_RULE_DETAIL = 85; // 资讯--培训制度详情

	public static final int FOLLOW_FANS_ME = 86; // 获取学习中心-关注我的-获取用户粉丝
	public static final int FOLLOW_FOLLOWER_ME = 87; // 获取当前用户关注的用户

	public static final int STRATEGY_FINISHED = 88; // 获取攻略-标签
	public static final int RESOURCE_DOCS = 89; // 资源包下的资源集合文档列表
	public static final int RESOURCE_CASE_COLLECTIONS = 90; // 资源包下的资源案例集合
	public static final int RESOURCE_CASE_PAGE = 91; // 资源包下的资源案例分页
	public static final int ACTIVITY_COURSE_LIST = 92; // 班级下课程列表
	public static final int RESOURCE_DOCS_ME = 93; // 获取学习中心-我的资料-上传课程资料
	public static final int LIVECOURSE_RECORD = 94; // 用户下直播课程录制集合
	public static final int TRAIN_CASE_SEARCH = 95; // 搜索应用案例
	public static final int TRAIN_CASE_SEARCH_ERROR = 916; // 搜索应用案例

	public static final int ACTIVITY_DATEILS = 96; // 获取班级详细
	public static final int ACTIVITY_DATEILS_AWARDS = 99; // 获取直播间抽奖列表
	public static final int ACTIVITY_DATEILS_WORKS = 98; // 获取班级下的全部作品接口
	public static final int ACTIVITY_DATEILS_WORKLIST = 164;
	public static final int ACTIVITY_DATEILS_WORKS_DEL = 101; // 软删除课程作品
	public static final int ACTIVITY_DATEILS_VOTES = 100; // 获取课程下的作品投票列表
	public static final int ACTIVITY_DATEILS_VOTES_ERROR = 917; // 获取课程下的作品投票列表

	public static final int POPLE_JUDGE = 190; // 最受欢迎作品评委
 
	/**
	 * From here to 116 many values repeat across groups. For example, 102 is both
	 * TEACHERCENTER_BANNER and LEARNER_MINE_TAGS, and 108 is both LEARNER_UGC_CHAPTERS and
	 * TEACHER_DETAILS. A handler can only use one constant of each pair as a case label, so it can
	 * tell them apart only by which request it sent.
	 */
	public static final int TEACHERCENTER_BANNER = 102; // 讲师中心-首页广告图片
	public static final int TEACHER_CENTER = 103; // 讲师中心-讲师推荐
	public static final int TEACHER_CENTER_RECOMMEND = 104; // 讲师中心-讲师推荐
	public static final int TEACHER_UNICOM = 105;
	public static final int TEACHER_UNICOM_USER = 106; // 讲师中心-联通人个人信息
	/**
	 * 107 is also LEARNER_MINE_COURSES.
	 */
	public static final int LECTURER_SWITCH = 107; // 讲师开关
	public static final int LEARNER_MINE_COURSES = 107;
	public static final int LEARNER_MINE_TAGS = 102;
	public static final int MINE_TAGS_NEW = 103;
	public static final int MINE_TAGS_DELETE = 104;

	public static final int LEARNER_UGC_COURSES = 105; // UGC的课程
	public static final int LEARNER_UGC_CHAPTERS = 108; // UGC的课程的章节

	public static final int UGC_COURSES_DELETE = 106; // UGC的课程删除
	public static final int TEACHER_DETAILS = 108; // 讲师详情

	public static final int TEACHER_ARTICLE = 109; // 理论文章
	public static final int TEACHER_ARTICLE_ERROR = 918;

	public static final int USER_INFO = 109;
	public static final int TEACHER_ARTICLE_DETAILS = 110;
	public static final int TEACHER_ARTICLE_DEL = 111;

	/**
	 * 110, 111 and 112 are also TEACHER_ARTICLE_DETAILS, TEACHER_ARTICLE_DEL and TEACHER_COURSE.
	 */
	public static final int UPLOAD_FILE = 110; // 上传文档
	public static final int CHAPTERS_UPLOAD = 111; // 章节上传
	public static final int CREATE_CHAPTERS = 112; // 创建章节
	public static final int DELETE_CHAPTERS = 113; // 删除章节

	public static final int STUDENT_MAP_LIST = 173; // 学员地图

	// 常规课程详情
	public static final int COURSE_DETAILS = 114; // 常规
	public static final int COURSEDETAILS_COURSE = 141;
	public static final int COURSEDETAILS_EXAM = 142;
	public static final int COURSEDETAILS_COURSE_ERROR = 923;
	public static final int COURSEDETAILS_EXAM_ERROR = 924;
	/**
	 * 141 is also COURSEDETAILS_COURSE.
	 */
	public static final int COURSE_SEARCH = 141;
	// 我的用例
	public static final int MY_CASE = 137;
	public static final int MY_CASE_DELETE = 139;
	public static final int MY_CASE_DELETE_ERROR = 922;
	public static final int MY_CASE_ERROR = 921;
	// 选课中心
	public static final int USERGROUP_PARIMARY_ORGANIZATION = 140;
	public static final int COMMENTS = 115; // 获取课程评论接口
	/**
	 * 115 is also COMMENTS.
	 */
	public static final int MY_VIDEOS = 115;
	// 讲师专属页 文档列表
	public static final int LECTURER_DOCUMENT_LIST = 113;
	public static final int LECTURER_DOCUMENT_DETAILS = 114;
	public static final int LECTURER_DOCUMENT_DEL = 120;
	public static final int COMMENTS_ADD = 127;
	public static final int LECTURER_LEAVE_LIST = 116; // 获取留言列表
	public static final int LECTURER_LEAVE_LIST_REPLY = 117; // 回复留言
	public static final int LECTURER_LEAVE_LIST_DEL = 118; // 删除留言
	public static final int LECTURER_LEAVE = 121; // 留言
	public static final int LECTURER_NOTICES = 119;

	// 培训客 首页模板
	public static final int PUBLISH_BANNER = 122; // 发布Banner
	public static final int DEL_COMMENT = 187; // 首页 点赞 删除评论
	public static final int DEL_COMMENT_ERROR = 929;
	public static final int POINT_ADD_COURSE = 219; // 通过积分获取课程
	public static final int POINT_ADD_ERROR = 941;
	public static final int POINT_COUNT = 220; // 获取当前用户积分
	public static final int POINT_COUNT_ERROR = 940; // 获取当前用户积分
	public static final int USUBJECT_GROUP = 188;
	public static final int USUBJECT_GROUP_ERROR = 930;
	// 评论列表
	public static final int COMMENTS_DETAILS = 194;

	public static final int UNICOM_CLASSROOM_PACKAGE = 221; // 获取课程包
	public static final int POINT_ADD_CLASSROOM = 222; // 通过积分获取课程包
	/**
	 * 101 is also ACTIVITY_DATEILS_WORKS_DEL.
	 */
	public static final int CHECK_VERSION = 101; // 手机检测新版本
	public static final int COMMENTS_DEL = 123;
	public static final int COMMENTS_REPLY = 124;

	public static final int COMMENTS_REPLY_ADD = 125;
	public static final int COMMENTS_REPLY_LIKE = 126;
	public static final int HOME_TEMPLATE_DEFAULT = 128; // 获取首页模板
	public static final int HOME_TEMPLATE_MODULE = 129; // 获取首页模板
	public static final int HOME_MODULE_COURSE = 130; // 获取首页 模块 精品课程
	public static final int HOME_MODULE_BANNER = 131;
	public static final int HOME_MODULE_TEACHER = 132;
	public static final int HOME_MODULE_ARTICLE = 133;
	// 班级详情资源列表
	public static final int CLASS_MATERIALS = 134;
	public static final int CLASS_RESULTS = 135;
	// 获取案例详情
	public static final int TEACH_MATERIAL = 136;
	// 证书列表
	public static final int CERTIFICATE_LIST = 161;

	public static final int USUBJECT_LIST = 172; // 获取用户专题列表

	public static final int USUBJECT_EXAM = 175; // 获取用户专题下考试列表

	public static final int OPEN_SWX_LOGIN = 196; // 开放接口 短信访问
	public static final int COURSES_COURSECODE = 240; // 根据课程编码获取课程
	public static final int COURSE_ADD = 241;
	public static final int COURSE_ADD_FROM_CURRICULUM = 242;
	/**
	 * 242 is also COURSE_ADD_FROM_CURRICULUM, so both arrive at a handler as the same what.
	 */
	public static final int COURSE_DELETE = 242;
	public static final int COURSE_EDIT = 262;
	public static final int COURSE_CHECK = 198;

	public static final int USUBJECT_MATERIAL = 176;
	public static final int USUBJECT_CASE = 177;

	public static final int OPEN_LEARNER_MOBILE = 178; // 获取学习中心应用列表
	public static final int WORK_DISLIKE = 180; // 作品点踩
	public static final int WORK_LIKE = 181; // 作品点赞
	public static final int WORK_VOTE = 182;
	public static final int LEARN_SUBJECT_INFO = 170; // 获取专题信息
	public static final int LEARN_SUBJECT_NOTICES = 171; // 获取专题公告
	public static final int PORTAL_TEMPLATE_DEFAULT = 158; // 首页模版配置新
	public static final int SUBJECT_BANNER = 166;
	public static final int SUBJECT_NOTICES = 167;
	public static final int SUBJECT_SUBJECTS = 168;
	public static final int SUBJECT_MINE_SUBJECTS = 169;
	// 课程包的课程包
	public static final int SUBJECT_MATERAILS = 191; // 课程包下的课程包列表
	public static final int SUBJECT_FIRSTORDERTAB = 192; // 获取课程包一级标签

	public static final int LEARN_SUBJECT_GROUP = 179; // 专题评委获取信息
	public static final int USERS_VERIFY_USERNAMES = 235;
	public static final int ASSISTANT_CLASSES = 234;
	public static final int CONDITION_ADD_USERS = 236;
	public static final int ASSIST_TBC = 237;
	public static final int USERGROUPS_GET_FIRST_ONE = 195;
	public static final int USERGROUPS_GET_FIRST_ONE_ERROR = 931;
	public static final int USERGROUP_SEARCH = 259;

	// 新增绩效地图签到
	public static final int TRAIN_COURSE_ICF = 197; // 新增绩效地图签到
	public static final int SAVE_ONLINE_STATE = 213; // 验证网络状态接口
	public static final int LOG_OUT = 214;
	public static final int MYEXAM_CHECK_EXAM_CODE_JK = 215; // 跳转考试之前,验证答题码
	public static final int MYEXAM_CHECK_EXAM_CODE_UC = 216; // 除jk客户之外其他
	public static final int ACTIVITY_DATEILS_MY_REVIEW_DOCUMENT = 217; // 通过案例获取资源
	public static final int ACTIVITY_DATEILS_MY_REVIEW_CASE = 218; // 我的提交

	/**
	 * 116 is also LECTURER_LEAVE_LIST.
	 */
	public static final int ACTIVE_OUTLINE = 116; // 获取介绍，添加案例，终止活动
	// 活动列表
	public static final int ACTIVES_BANNER = 165; // 获取活动图片
	public static final int COMMENTS_FORUM = 146; // 获取案例评论数量 评分列表
	public static final int COMMENTS_TOPICS = 147; // 获取评论列表 专属页
	public static final int COMMENTS_FORUM_BOARDS = 148; // 意见箱
	public static final int COMMENTS_FORUM_ERROR = 926; // 讨论区
	public static final int COMMENTS_FORUM_BOARD_ERROR = 933; // 留言箱
	public static final int INFORMATION_DOCUMENT_GETALLDOCUMENT = 151; // 文档列表

	public static final int ACTIVITY_DATEILS_CASE_LIST = 206; // 案例列表
	public static final int ACTIVITY_DATEILS_DOCUMENT_LIST = 207; // 资源列表
	public static final int ACTIVITY_DATEILS_DOCUMENT_MINE = 208; // 我的协议
	public static final int ACTIVITY_DATEILS_CASE_MINE = 209; // 获取我的案例
	public static final int ACTIVITY_DATEILS_MY_REVIEW = 210; // 获取统计

	public static final int ACTIVE_NOCIES = 184; // 获取大赛公告
	public static final int ACTIVES_AWARDS = 183; // 获取大赛奖项

	public static final int ACCOUNT_EDIT_PASSWORD = 185; // 修改个人基础密码接口

	public static final int FORUM_TOPIC_ADD = 152;
	public static final int FORUM_TOPIC_REPLIES_SAVE = 153; // 回复评论
	public static final int FORUM_TOPIC_REPLIES_TARGET_SAVE = 154; // 回复评论
	public static final int FORUM_TOPIC_PRAISE = 155; // 点赞
	public static final int FORUM_TOPIC_REPLIES_PRAISE = 156; // 回复点赞
	public static final int TRAIN_CATRGORY_TREE = 157; // 培训客-获取分类

	public static final int LEARN_SUBJECT_MEMBERS = 186;

	public static final int COMMENTS_TOPIC_REPLIES = 149;
	public static final int LOGIN_CAPTCHA = 143; // 获取验证码
	public static final int OPEN_CAPTCHA = 144; // 校验验证码
	public static final int OPEN_CAPTCHA_ERROR = 936; // 校验验证码
	public static final int LOGIN_CAPTCHA_ERROR = 928;
	public static final int EXAMFILE_LIST = 189; // 获取用户专题下考试列表

	// 专属页
	public static final int RESOURCE_PREFECTURE = 193; // 文档列表

	public static final int COMMENTS_TOPIC_REPLIES_SUBREPLIES = 150;

	public static final int COMMENTS_TOPIC_REPLIES_DEL = 160; // 删除评论
	// 签到本
	public static final int COURSEDETAILS_SIGN = 159; // 签到
	public static final int COURSEDETAILS_SIGN_LIST = 163; // 签到列表

	// 无码登录
	public static final int LOGIN_WITHOUT_CODE = 162;

	public static final int LEARN_SUBJECT_COURSE = 174; // 获取用户专题下课程列表
	public static final int TEMPLATE_NOTICE = 202; // 模版公告栏
	public static final int TEMPLATE_NOTICE_ERROR = 932; // 模版公告栏
	// 作品信息
	public static final int ROC_PLAY_INFO = 199; // 作品信息

	// 微课播放
	public static final int NOCIE_DETAILS = 200;
	public static final int ROC_PLAY_SAVE = 201;
	public static final int UGC_EXAMPLE_COURSE = 205; // 模版课程包作品指定课程包列表

	// 课程包条件
	public static final int COURSE_CONDITIONS = 203; // 获取课程包内课程条件
	public static final int LEARN_SUBJECT_COMPONENTS = 204; // 获取课程包内课程信息
	public static final int LEARN_SUBJECT_COMPONENTS_ERROR = 935; // 获取课程包内课程信息
	public static final int ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR = 937;
	public static final int ACTIVITY_DATEILS_ERROR = 939;
	public static final int ACTIVITY_DATEILS_MY_REVIEW_AUDIT = 211; // 获取案例list
	public static final int ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE = 212; // 实现最受欢迎点赞
	public static final int ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR = 938; // 实现最受欢迎点赞

	/**
	 * Its value lies inside the 9xx band used by the *_ERROR codes, even though the name has no
	 * _ERROR suffix.
	 */
	public static final int STUDENT_MAP_DETAILS = 927;
	public static final int TRAIN_MANAGER_SCORES = 230; // 跟进成绩
	public static final int TRAIN_MANAGER_SCORES_SEND_MESSAGE = 255;
	public static final int TRAIN_MANAGER_CASE_APPROVE = 229;
	public static final int TRAIN_MANAGER_NOTICE_BOXES = 228; // 通知栏
	public static final int TRAIN_MANAGER_RESOURCE_PHOTO = 227;

	public static final int TRAIN_MANAGER_SIGN_HISTORY = 231;

	public static final int MY_POINT_INFO = 233; // 申请积分
	public static final int MY_POINT_DETAIL = 232; // 获取积分结算中心
	public static final int SURVEY_EDIT = 247; // 修改问卷
	public static final int SURVEY_DELETE = 249; // 删除问卷
	public static final int ASSESS_EDIT = 248; // 修改评估
	public static final int ASSESS_DELETE = 250; // 删除评估
	public static final int OFFERING_ASSESS_LIST = 246; // 班级问卷评估调查列表
	public static final int SURVEY_TRAINING = 245; // 线上培训登记 添加 问卷
	public static final int ASSESS_USER_NOT_ANSWER = 251;
	public static final int ASSESS_USER_NOT_ANSWER_SEND_MESSAGE = 252; // 评估未答对提醒
	public static final int TRAIN_MANAGER_OFFERING_COURSE = 224; // 拉文件 上课计划
	public static final int TRAIN_MANAGER_OFFERING_COURSE_LOOKUP = 225;
	public static final int TRAIN_MANAGER_EXAM_LIST = 226; // 考试列表
	public static final int TRAINING_TEACHERS = 244;
	public static final int NOTICE_EDIT = 243;
	public static final int MATERIAL_GROUP = 223;
	public static final int MATERIAL_GROUP_DELETE = 239;
	public static final int MATERIAL_GROUP_UPLOAD = 254;
	/**
	 * 237 is also ASSIST_TBC.
	 */
	public static final int TRAIN_CASE_APPROVE = 237;
	public static final int TRAIN_CLASS_RESOURCE_UPLOAD = 253;
	public static final int TRAIN_NOTICE_ADD = 238;
	public static final int TRAIN_NOTICE_EDIT = 256;
	public static final int TRAIN_NOTICE_DELETE = 257;
	public static final int TRAIN_RESOURCE_DELETE = 258;
	public static final int CASE_APPROVE_PASS = 260;
	public static final int CASE_APPROVE_BACK = 261;

	/**
	 * Static, and replaced by every sendLoginRequest call. The listener works only through the
	 * handler and dialog it captured, so an earlier request still reports to its own caller.
	 */
	public static Net mNet;

	// 登录请求，结果通过 handler 回传
	public static void sendLoginRequest(Activity content, Handler handler, String userName, String password,
			String vcode) {
		// The dialog is local to this call. It is closed on every listener path: finish, error and
		// cancel.
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		m_params.add(new BasicNameValuePair("username", userName));
		m_params.add(new BasicNameValuePair("password", password));
		m_params.add(new BasicNameValuePair("vcode", vcode));
		// AppConst.UNICOM_LOGIN is the endpoint. The three fields are sent in this order as form
		// name/value pairs, and a null vcode is passed on as it is.
		mNet = new Net(AppConst.UNICOM_LOGIN, m_params, true);
		// The listener is attached before requestData below, so no callback can fire before it is
		// in place.
		mNet.setListener(new NetListener() {
			// On a non-null body, the handler gets LOGIN with a LoginBean. If parsing throws, it
			// gets NETWORK_ERROR with no obj. On a null body no message is sent at all and only
			// the dialog is closed, so a caller waiting only on the handler sees nothing.
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						// The bytes are decoded with the platform default charset, which is UTF-8
						// on Android.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LOGIN;
						// A JSON literal null yields a null obj here, not an exception, so LOGIN
						// can arrive with msg.obj null.
						msg.obj = JSON.parseObject(str, LoginBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			// Every error path ends with NETWORK_ERROR. The obj is a NetErrorBean only when a body
			// came back and parsed. statusCode is not forwarded, so the handler cannot tell an
			// HTTP 401 from a 500.
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					// With no body there is nothing to parse, so the empty error message is the
					// only signal.
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			// A cancel is reported like a failure, NETWORK_ERROR with no obj, so the caller cannot
			// tell it apart from a transport error.
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		// The Activity is handed to Net for the request.
		mNet.requestData(content);
	}


/**
 * Sends the app's list and tree GET requests and the message read-flag request. Every method
 * follows one contract: show a WaitDialog, start the request, and report back through the caller's
 * Handler by msg.what. Success codes differ per method (2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 157).
 * Failures arrive as 0 or 907, with msg.obj either a NetErrorBean or null, so handlers must accept
 * a null obj on the failure codes.
 */


    /**
     * Mine classroom list; success is what=2 with a ClassRoomBean. The same bean type comes back
     * as what=9 from sendCollectedCoursesRequest, so the handler can tell the two apart only by
     * what.
     */
    public static void sendMineClassRoomRequest(Activity content, final Handler handler, String enrollType, String status, String page, String size, String platform) {
        // The dialog is created per call and captured by the listener. Every callback path closes
        // it, so any new callback branch must dismiss it too.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("enrollType", enrollType));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("platform", platform));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The parameter list is used twice: appended to the URL as a query string and also handed
        // to Net.
        mNet = new Net(AppConst.MINE_CLASSROOM + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // A null body on finish sends nothing to the handler; only the dialog is closed. A
                // caller waiting for a result gets no message in that case.
                if (ozData != null) {
                    try {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MINE_CLASSROOM;
                        // A fastjson parse failure throws and is caught below. A malformed success
                        // body therefore turns into what=0 with no obj.
                        msg.obj = JSON.parseObject(str, ClassRoomBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // When an error body exists it is parsed as a NetErrorBean. A missing or
                // unparsable body still yields what=0, but with obj null. statusCode is never
                // passed on to the handler.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel always reports 0. This holds in every method here, including those whose
                // other failures use 907.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Mine surveys; success is what=3 with a SurveysBean. All four parameters are added
     * unconditionally, so unlike sourceType in sendMineMessageRequest, nothing is dropped when
     * empty.
     */
    public static void sendMineSurveysRequest(Activity content, final Handler handler, String isAnswer, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("isAnswer", isAnswer));
        m_params.add(new BasicNameValuePair("name", name));
        mNet = new Net(AppConst.MINE_SURVEYS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MINE_SURVEY;
                        msg.obj = JSON.parseObject(str, SurveysBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Category tree; success is what=7 with a ClassificationBean and failures are 907, though
     * cancel still reports 0.
     */
    public static void sendCatrgoryTreeRequest(Activity content, final Handler handler, String identifier, final String userGroupId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        String url;
        // The server choice changes both the endpoint and the parameters. On production,
        // identifier and userGroupId are ignored and identifier "common" is sent instead.
        if (!AppConst.isProduct) {  //如果是测试服务器
            List<NameValuePair> m_params = new ArrayList<NameValuePair>();
            m_params.add(new BasicNameValuePair("identifier", identifier));
            // Only an exact empty string leaves userGroupId out; any other value is added.
            if (!"".equals(userGroupId)) {
                m_params.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
            }
            url = AppConst.CATRGORY_TREE + StringUtils.getParamsStr(m_params);
        } else {    //如果是正式服务器
            List<NameValuePair> m_params = new ArrayList<NameValuePair>();
            m_params.add(new BasicNameValuePair("identifier", "common"));
            url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
        }
        // Parameters travel only in the URL here, so Net receives null instead of the list.
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CATRGORY_TREE;
                        ClassificationBean mClassificationBean = new ClassificationBean();
                        // The bean parses itself rather than going through fastjson. Anything
                        // parseJSON throws is reported as 907.
                        mClassificationBean.parseJSON(str);
                        msg.obj = mClassificationBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取我的（商城）目录内容的接口
     *
     * @param content
     * @param handler
     * @param userGroupId
     */
    public static void sendMyProductionTreeRequest(Activity content, final Handler handler, String userGroupId) {
        // Uses the same result codes as sendCatrgoryTreeRequest (7 on success, 907 on failure, 0
        // on cancel). A handler therefore cannot tell from what alone which of the two trees
        // answered.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // userGroupId becomes a path segment, not a query parameter. For "12" the URL is
        // DISCOUNT_CONTENT + "12/categories/tree".
        String url = AppConst.DISCOUNT_CONTENT + userGroupId + "/categories/tree";
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 7;
                        ClassificationBean mClassificationBean = new ClassificationBean();
                        mClassificationBean.parseJSON(str);
                        msg.obj = mClassificationBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Training-class category tree; success is what=157. This differs from 7, so the same handler
     * can serve the other tree requests too.
     */
    public static void sendTrainCatrgoryTreeRequest(Activity content, final Handler handler, String identifier) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The argument named identifier is sent under the key classId.
        m_params.add(new BasicNameValuePair("classId", identifier));
        String url = AppConst.TRAIN_CATRGORY_TREE + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CATRGORY_TREE;
                        ClassificationBean mClassificationBean = new ClassificationBean();
                        mClassificationBean.parseJSON(str);
                        msg.obj = mClassificationBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Mine training classes; success is what=4 with a TrainClassesBean. All six parameters are
     * added unconditionally.
     */
    public static void sendMineTrainClassRequest(Activity content, final Handler handler, String name, String sort, String sortType, String sortMode, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("sortType", sortType));
        m_params.add(new BasicNameValuePair("sortMode", sortMode));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.MINE_TRAININGCLASSES + StringUtils.getParamsStr(m_params), m_params, true,
                "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MINE_TRAINCLASSES;
                        msg.obj = JSON.parseObject(str, TrainClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Mine messages; success is what=5 with a MessageBean.
     */
    public static void sendMineMessageRequest(Activity content, final Handler handler, String sourceType, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // When StringUtils.isEmpty reports sourceType empty, no sourceType key is sent at all,
        // rather than an empty value.
        if (!StringUtils.isEmpty(sourceType)) {
            m_params.add(new BasicNameValuePair("sourceType", sourceType));
        }
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("page", page));
        mNet = new Net(AppConst.MINE_MESSAGE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MINE_MESSAGE;
                        msg.obj = JSON.parseObject(str, MessageBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Account info; success is what=6 with an AccountInfoBean. The empty parameter list is still
     * passed to Net, and nothing is appended to the URL.
     */
    public static void sendAccountInfoRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.ACCOUNT_INFO, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACCOUNT_INFO;
                        msg.obj = JSON.parseObject(str, AccountInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Portal banners; success is what=8 with a PortalBannerBean. There are no parameters.
     */
    public static void sendPortalBannersRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.PORTAL_BANNERS, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = PORTAL_BANNERS;
                        msg.obj = JSON.parseObject(str, PortalBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Collected courses; success is what=9, parsed into the same ClassRoomBean type as the mine
     * classroom list.
     */
    public static void sendCollectedCoursesRequest(Activity content, final Handler handler, String page, String size, String name, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("platform", platform));
        mNet = new Net(AppConst.COLLECT_COURSE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COLLECTED_COURSES;
                        msg.obj = JSON.parseObject(str, ClassRoomBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method prints the stack trace before reporting the failure.
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Message types; success is what=10. The body is a JSON array, so obj is a List of
     * MessageTypeBean rather than a single bean.
     */
    public static void sendMessageTypeRequest(Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.MESSAGE_TYPE, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MESSAGE_TYPE;
                        // parseArray throws on a JSON object body, so a response that is not an
                        // array is reported as what=0 with no obj.
                        msg.obj = JSON.parseArray(str, MessageTypeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     *  设置消息为已读的接口
     * @param content
     * @param handler
     * @param ids
     * @param isRead
     */
    public static void sendMessageSetReadRequest(Activity content, final Handler handler, String ids, boolean isRead) {
        // Success is what=12 with no obj: the body only has to be non-null and is otherwise
        // ignored. Failures are 907, while cancel still reports 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // ids is sent as one value exactly as given, so any joining of several ids is the caller's
        // job.
        m_params.add(new BasicNameValuePair("ids", ids));
        // isRead is sent as the text "true" or "false".
        m_params.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
        // This Net constructor takes no method string, unlike every other request here. The
        // parameters are not appended to the URL either.
        mNet = new Net(AppConst.MESSAGE_SETREAD, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MESSAGE_SETREAD;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

/**
 * Static helpers that build and send HTTP requests for train classes,
 * courses, surveys and messages, and post the parsed results or errors
 * back to a Handler.
 */

	/**
	 * 培训班列表---参训人员
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassMembersRequest(final Activity content,
			final Handler handler, String tbcId, String page, String size) {
		// The dialog is shown before the request starts and dismissed in every callback, including
		// when onFinish receives null data.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// page and size go into the URL through StringUtils.getParamsStr, and the same list is
		// also handed to Net.
		mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/members"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// A null body on success sends no message, but the dialog below is still
				// dismissed. A parse failure reports 906, the same code used for network errors.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset.
						String str = new String(data);
						Message msg = new Message();
						msg.what = TRAINCLASSES_NUMBERS;
						msg.obj = JSON.parseObject(str,
								TrainClassNumbersBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				// The error body is parsed as NetErrorBean when possible. Otherwise an empty 906
				// is sent, so handlers must allow msg.obj to be null.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TRAINCLASSES_NUMBERS_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// Cancel is reported with the same 906 code as an error, with no error bean
				// attached.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 联通参训人员
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendUnicomTrainClassMembersRequest(final Activity content,
													 final Handler handler, String tbcId, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.UNICOM_LEANER_TRAININGCLASS + tbcId + "/members"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// Handling and message codes match the train class members request; only the base
				// URL differs.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TRAINCLASSES_NUMBERS;
						msg.obj = JSON.parseObject(str,
								TrainClassNumbersBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
					}
				}
				
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TRAINCLASSES_NUMBERS_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(TRAINCLASSES_NUMBERS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 培训班列表---调研/评估
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassSurveysRequest(final Activity content,
			final Handler handler, String tbcId, String page, String size,
			final String type, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// name is always added, even when empty or null. This differs from the course list
		// requests, which skip empty filters.
		m_params.add(new BasicNameValuePair("name", name));
		
		// Switching on a String throws NullPointerException when type is null, so callers must
		// pass a non-null type. Only "assess" adds an assessType filter. "surveys" and any other
		// value add nothing.
		switch (type) {
			case "assess":
				m_params.add(new BasicNameValuePair("assessType", "SELF_CLASSROOM"));
				break;
			case "surveys":
			default:
				break;

		}

		// The type string is also the last path segment. For example, "assess" requests
		// TRAIN_CLASSES + tbcId + "/assess", followed by the query string.
		String url = AppConst.TRAIN_CLASSES + tbcId + "/" + type + StringUtils.getParamsStr(m_params);

		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// The survey type travels in the message data under "surveyType". This
						// lets the handler tell assess results from survey results, since both use
						// what = 16.
						Bundle bundle = new Bundle();
						bundle.putString("surveyType", type);
						msg.setData(bundle);
						msg.what = TRAINCLASSES_SURVEYS;
						msg.obj = JSON.parseObject(str,
								TrainClassSurveysBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// In this method, parse failures, errors and cancels all report what = 0,
						// not 906.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 专题列表---调研/评估
	 *
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            专题Id
	 */
	public static void sendSubjectTrainClassSurveysRequest(final Activity content,
													final Handler handler, String tbcId, String page, String size,
													final String type, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));

		switch (type) {
			case "assess":
				// Subject surveys use the SELF_SUBJECT assess type where train classes use
				// SELF_CLASSROOM. Otherwise the query is built the same way.
				m_params.add(new BasicNameValuePair("assessType", "SELF_SUBJECT"));
				break;
			case "surveys":
			default:
				break;

		}

		String url = AppConst.SUB_JECT_SURVEYS + tbcId + "/" + type + StringUtils.getParamsStr(m_params);

		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Unlike the train class variant, no "surveyType" bundle is attached. The
						// handler cannot read the type from this message.
						msg.what = TRAINCLASSES_SURVEYS;
						msg.obj = JSON.parseObject(str,
								TrainClassSurveysBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 获取培训班Info
	 * 
	 * @param content
	 * @param handler
	 * @param tbcId
	 *            培训班Id
	 */
	public static void sendTrainClassInfoRequest(final Activity content,
			final Handler handler, String tbcId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The parameter list is empty, so the URL is just TRAIN_CLASSES followed by the train
		// class id.
		mNet = new Net(AppConst.TRAIN_CLASSES + tbcId, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TRAINCLASSES_INFO;
						msg.obj = JSON.parseObject(str,
								TrainClassInfoBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取课程中心课程数据
	 * 
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param searchText
	 * @param userGroupId
	 * @param categoryId
	 */
	public static void sendCourseCenterRequest(final Activity content,
			final Handler handler, int page, int size, String searchText,
			String userGroupId, String categoryId, String excludeEnrolled, String courseType
			,String platform, String sort) {
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();

		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		// platform is always added, even when it is empty.
		m_params.add(new BasicNameValuePair("platform", platform));

		if (!"".equals(searchText)) {
			m_params.add(new BasicNameValuePair("name", searchText));
		}
		
		if (!"".equals(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}
		// Only the empty string skips a filter. A null argument fails the "".equals check and is
		// still added. userGroupId is sent only when AppConst.isProduct is false.
		if (!"".equals(userGroupId) && !AppConst.isProduct) {
			m_params.add(new BasicNameValuePair("userGroupId",
					String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			m_params.add(new BasicNameValuePair("categoryId",
					String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			m_params.add(new BasicNameValuePair("excludeEnrolled",
					String.valueOf(excludeEnrolled)));
		}
		if (!"".equals(sort)) {
			m_params.add(new BasicNameValuePair("sort",
					sort));
		}

		// For example, page 1, size 10 and an empty searchText with empty filters yield only page,
		// size and platform.
		String url = AppConst.COURSE_OPEN
				+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		// This request shows no wait dialog, so no callback has anything to dismiss.
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// When data is null, nothing is sent, so the handler gets no message for an empty
				// successful response.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_OPEN;
						msg.obj = JSON.parseObject(str,
								CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} 
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 获取课程搜索列表
	 * 
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param searchText
	 * @param userGroupId
	 * @param categoryId
	 */
	public static void sendSearchCenterRequest(final Activity content,
									   final Handler handler, int page, int size, String searchText,
									   String userGroupId, String categoryId, String excludeEnrolled, String courseType
									   ,String platform) {
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		if (!"".equals(searchText)) {
			m_params.add(new BasicNameValuePair("name", searchText));
		}
		
		if (!"".equals(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}
		// Here userGroupId is sent whenever it is non-empty, whatever AppConst.isProduct is.
		if (!"".equals(userGroupId)) {
			m_params.add(new BasicNameValuePair("userGroupId",
					String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			m_params.add(new BasicNameValuePair("categoryId",
					String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			m_params.add(new BasicNameValuePair("excludeEnrolled",
					String.valueOf(excludeEnrolled)));
		}
		m_params.add(new BasicNameValuePair("platform", platform));
		
		String url = AppConst.COURSE_OPEN
				+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_OPEN;
						msg.obj = JSON.parseObject(str,
								CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} 
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}
			
			@Override
			public void onCancel() {
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取课程信息
	 * 
	 **/
	public static void sendCourseContentRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// Null is passed for the parameter list here, where most other requests pass an empty
		// list.
		mNet = new Net(AppConst.COURSE_CONTENT + id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before parsing here. The train class requests dismiss it
				// only after the message is sent.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_CONTENT;
						msg.obj = JSON.parseObject(str, CourseContentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_CONTENT_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_CONTENT_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_CONTENT_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSE_CONTENT_ERROR);
				}
			}

			@Override
			public void onCancel() {
				// Cancel, parse failure and error responses all report 934 here. Only a parsed
				// error body carries a NetErrorBean.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(COURSE_CONTENT_ERROR);
			}
		});
		mNet.requestData(content);
	}

	public static void sendMessageDeleteRequest(final Activity content,
			final Handler handler, String ids) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The ids string is appended after "ids=" exactly as given. The URL is its only carrier,
		// since the parameter list stays empty.
		mNet = new Net(AppConst.MESSAGE_REMOVE+"?"+"ids="+ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The body is decoded but not used. Any non-null body reports success as what =
				// 11.
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = MESSAGE_REMOVE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// Cancel reports 0, not the 907 used for failed deletes.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 消息详情
	 * 
	 * @param content
	 * @param handler
	 * @param id
	 *            消息Id
	 */
	public static void sendMessageDetailRequest(final Activity content,
										  final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The message id is joined to MINE_MESSAGE with a slash, while the train class and course
		// URLs append ids directly to their base constants.
		mNet = new Net(AppConst.MINE_MESSAGE+"/"+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = MESSAGE_DETAIL;
						msg.obj = JSON.parseObject(str,
								MessageDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] data, int errorNum) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON
								.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * 获取课程大纲
	 */
	public static void sendCourseOutLineRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// COURSE_OUTLINE is also the base for the teachers request. Only the trailing path
		// differs, "/outline/tree" versus "/teachers".
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/outline/tree", null,
				true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_OUTLINE;
						// The outline is built by OutLineTreeBean.parse rather than fastjson. Any
						// exception it throws reports what = 0.
						OutLineTreeBean mOutLineBean = new OutLineTreeBean();
						mOutLineBean.parse(str);
						msg.obj = mOutLineBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取课程讲师列表
	 */
	public static void sendCourseTeachersRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/teachers", null,
				true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						// A parse failure reports 903, the same code as an error response with a
						// body.
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_TEACHERS;
						msg.obj = JSON.parseObject(str,
								CourseDetailsTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_TEACHERS_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] data, int errorNum) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSE_TEACHERS_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_TEACHERS_ERROR);
					}
				} else {
					// An error without a body reports 902. An error body, whether it parses or
					// not, reports 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				// Cancel reports 903 with no error bean, so handlers cannot tell it apart from an
				// unparseable error body.
				handler.sendEmptyMessage(COURSE_TEACHERS_ERROR);
			}
		});
		mNet.requestData(content);
	}

/**
 * Static helpers that start network requests for course, exam and message
 * features, and route each response into a handler message.
 */

	// 课程素材列表
	public static void sendCourseMaterialsRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=21 with a CourseDataBean. Every failure path posts 902, with
		// a NetErrorBean attached only when the error body parses. Cancel posts 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// For id "42" the path is COURSE_OUTLINE + "42/materials". The id is concatenated as is,
		// so it must already be valid as a path segment.
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/materials", null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before the null check so it closes even when no message
				// is posted.
				mWaitDialog.dismiss();
				// A null body on finish posts nothing, so the handler gets no reply for this
				// request.
				if (data == null)
					return;
				try {
					// The bytes are decoded with the platform default charset. A body that fails
					// to parse drops into the catch below.
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = COURSE_MATERIALS;
					msg.obj = JSON.parseObject(strEntity,
							CourseDataBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					// This reuses 902 with no obj, so a handler for 902 must accept msg.obj being
					// null.
					handler.sendEmptyMessage(COURSE_MATERIALS_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = COURSE_MATERIALS_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_MATERIALS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSE_MATERIALS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		// The listener is attached first so it is in place before the request starts.
		mNet.requestData(content);
	}

	// 课程收藏
	public static void sendCourseCollectRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=22 with a CourseCollectBean. Errors, parse failures and
		// cancel all post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_CONTENT + id + "/collect", m_params);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = COURSE_COLLECT;
					msg.obj = JSON.parseObject(strEntity,
							CourseCollectBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 课程点赞
	public static void sendCourseLikeRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=23 with no obj. The body is not parsed, so any non-null body
		// counts as success. Errors and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_OUTLINE + id + "/like", m_params);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					mWaitDialog.dismiss();
					new String(data);
					Message msg = new Message();
					msg.what = COURSE_LIKE;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						mWaitDialog.dismiss();
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 删除收藏请求
	public static void sendCollectDeleteRequest(final Activity content,
			final Handler handler, String id) {
		// For id "7" the path is CONNECT_DELETE + "7". On success this posts what=25 with no obj.
		// Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.CONNECT_DELETE + id, m_params, true,
				"DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = CONNECT_DELETE;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 获取课程收藏的人员列表
	public static void sendCourseMembersRequest(final Activity content,
			final Handler handler, String id, String page, String size) {
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Page and size are passed through as strings without checks. No wait dialog is shown for
		// this request. On success this posts what=26 with a TrainClassNumbersBean. Every failure
		// and cancel posts 904.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// 2.创建Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/members"
				+ StringUtils.getParamsStr(m_params));
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = COURSE_MEMBERS;
					msg.obj = JSON.parseObject(strEntity,
							TrainClassNumbersBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = COURSE_MEMBERS_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				// Cancel here posts 904, the same code as errors, unlike most methods in this
				// class where cancel posts 0.
				handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 获取课程收藏的人员列表
	public static void sendUnicomCourseMembersRequest(final Activity content,
			final Handler handler, String id, String page, String size) {
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// This uses the same codes as sendCourseMembersRequest (26 and 904) and differs only in
		// base URL, so a handler receiving 26 cannot tell which of the two answered.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// 2.创建Net对象
		mNet = new Net(AppConst.UNICOM_COURSE_MEMBERS+ id + "/members" + StringUtils.getParamsStr(m_params));
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = COURSE_MEMBERS;
					msg.obj = JSON.parseObject(strEntity, TrainClassNumbersBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = COURSE_MEMBERS_ERROR;
						msg.obj = JSON.parseObject(strEntity, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(COURSE_MEMBERS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 我的考试列表
	public static void sendMyExamListRequest(final Activity content,
			final Handler handler, ExamFilterBean examFilterBean, String page,
			String size) {
		// On success this posts what=27 with an ExamListBean. Errors, parse failures and cancel
		// all post 907.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// For page "2" and size "20" the URL ends in "&page=2&size=20". The leading "&" only forms
		// a valid query if the text before it already contains "?".
		String urlTemp = AppConst.MYEXAM_LIST
				+ HttpGetParamUtil.getExamListParam(examFilterBean) + "&page="
				+ page + "&size=" + size;
		mNet = new Net(urlTemp, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = MYEXAM_LIST;
						msg.obj = JSON.parseObject(strEntity, ExamListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				// The dismiss runs after the message is posted and also when data is null, so the
				// dialog always closes on finish.
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(strEntity, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
			}
		});
		mNet.requestData(content);
	}

	// 消息列表中的一键标为已读请求
	public static void sendMessageSetAllReadRequest(final Activity content,
			final Handler handler) {
		// On success this posts what=28 with no obj. Errors post 907, but cancel posts 0, so the
		// handler can tell a cancel from a failure.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.MESSAGES_SETALLREAD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = MESSAGE_SETALLREAD;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 报名请求
	public static void sendCourseEnrollRequest(final Activity content,
			final Handler handler, String id) {
		// On success this posts what=29 with no obj. Errors, parse failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/enroll", m_params, true);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = COURSE_ENROLL;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 取消报名请求（在报名成功之后）
	public static void sendCourseEnrollDelRequest(final Activity content,
			final Handler handler, String id) {
		// The path is the same as sendCourseEnrollRequest, COURSE_MEMBERS + id + "/enroll", with
		// method DELETE. On success this posts what=34 with no obj, and parse failures and cancel
		// post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.COURSE_MEMBERS + id + "/enroll", m_params,
				true, "DELETE");
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = COURSE_ENROLL_DEL;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 考试详情
	public static void sendExamInfoRequest(final Activity content,
			final Handler handler, String uceId) {
		// uceId goes in the parameter list, not the URL. On success this posts what=30 with an
		// ExamInfoBean. Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("uceId", uceId));
		mNet = new Net(AppConst.MYEXAM_ONLOADEXAMINFO, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = MYEXAM_ONLOADEXAMINFO;
					msg.obj = JSON
							.parseObject(strEntity, ExamInfoBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 进入考试
	public static void sendEnterExamRequest(final Activity content,
			final Handler handler, String examId) {
		// examId goes in the parameter list. On success this posts what=31 with an ExamEnterBean.
		// Errors and parse failures post 907, while cancel posts 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("examId", examId));
		mNet = new Net(AppConst.MYEXAM_ENTEREXAM, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = MYEXAM_ENTEREXAM;
					msg.obj = JSON
							.parseObject(strEntity, ExamEnterBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	// 考试考试开始前请求
	public static void sendJoinExamInitRequest(final Activity content,
			final Handler handler, String uceId) {
		// On success this posts what=32 with no obj, and the response body is not read. Failures
		// and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// 1.要传递的参数
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("uceId", uceId));
		// 2.创建请去那个Net对象
		mNet = new Net(AppConst.MYEXAM_JOINEXAMINIT, m_params, true);
		// 3.设置监听
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					new String(data);
					Message msg = new Message();
					msg.what = MYEXAM_JOINEXAMINIT;
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}

			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 课程推荐列表
	 */
	public static void sendOfferingRecommendRequest(final Activity content, final Handler handler,
													String page, String size){
		// On success this posts what=37 with an OfferingRecommendBean. Failures and cancel post 0.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page",page));
		m_params.add(new BasicNameValuePair("size",size));
		// Page and size go both into the URL through getParamsStr and into the parameter list
		// given to Net.
		mNet = new Net(AppConst.OFFERING_RECOMMEND + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				mWaitDialog.dismiss();
				if (data == null)
					return;
				try {
					String strEntity = new String(data);
					// 将JSON字符串转换成对象
					Message msg = new Message();
					msg.what = OFFERING_RECOMMEND;
					msg.obj = JSON.parseObject(strEntity, OfferingRecommendBean.class);
					handler.sendMessage(msg);
				} catch (Exception e) {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onError(byte[] data, int erroCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String strEntity = new String(data);
						// 将JSON字符串转换成对象
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(strEntity,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

/**
 * 所有后台请求都通过该类对外提供的静态方法来进行
 *
 */

    /**
     * 根据培训班id，获取公告通告数据
     *
     * @param content 发起请求的上下文
     * @param handler 请求结果回调
     * @param tbcId   培训班id
     * @param page    页码
     * @param size    获取的条数
     * @param type    类型，1 活动公告，其他为培训班公告
     * @param sort    排序
     */
    public static void sendTrainClassNoticesRequest(final Activity content, final Handler handler, String tbcId, String page, String size, int type, String sort) {
        // The wait dialog is shown before the request starts. Every callback path (finish, error,
        // cancel) dismisses it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("sort", sort));
        switch (type) {
            case AppConst.ACTIVITY_NOTICES:
                // The query built from m_params is appended to the URL, and the same list is also
                // handed to Net. Type 1 inserts "/" after ACTIVITY_COURSE_LIST before the id.
                mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
                break;
            default:
                // TRAIN_CLASSES is joined to tbcId with no separator, so any "/" between them has
                // to come from the constant itself.
                mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
                break;
        }
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on finish sends no message at all; only the dialog is closed. A
                // caller must not assume it always gets a reply.
                if (ozData != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 35 is the success code for notices, with a TrainNoticesBean in obj.
                        // Every failure path of this method uses 905.
                        msg.what = TRAIN_CLASSES_NOTICES;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CLASSES_NOTICES_ERROR;
                        // The error body is parsed as NetErrorBean. If it is not that JSON, the
                        // catch below still sends 905 without obj, so any handler branch for 905
                        // must accept a null obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancel is reported with the same 905 code as a failure, so the caller cannot
                // tell a cancel from an error.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 根据培训班id，获取公告通告数据
     *
     * @param content 发起请求的上下文
     * @param handler 请求结果回调
     * @param tbcId   培训班id
     * @param page    页码
     * @param size    获取的条数
     */
    public static void sendTrainClassNoticesRequest(final Activity content, final Handler handler, String tbcId, String page, String size, int type) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        switch (type) {
            case AppConst.ACTIVITY_NOTICES:
                mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/notices", m_params, true, "GET");
                break;
            default:
                mNet = new Net(AppConst.TRAIN_CLASSES + tbcId + "/notices", m_params, true, "GET");
                break;
        }
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CLASSES_NOTICES;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CLASSES_NOTICES_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TRAIN_CLASSES_NOTICES_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班下课程，搜索，分页，分类获取
     *
     * @param content         发起请求的上下文
     * @param handler         请求结果回调
     * @param tbcId           培训班id
     * @param size            条数
     * @param page            页码
     * @param searchText      名字搜索内容
     * @param courseType      课程类型
     * @param categoryId      分类课程id
     * @param courseGroupId   相关推荐课程id
     */
    public static void sendTrainCourseRequest(final Activity content, final Handler handler, String tbcId, String size, String page, String searchText, String courseType, String categoryId, String courseGroupId, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The platform parameter is sent only when AppConst.isProduct is false. Product builds
        // never send it, even when a platform value is passed.
        if (!AppConst.isProduct) {
            m_params.add(new BasicNameValuePair("platform", platform));//platform，可选，获取课程的平台
        }

        if (!StringUtils.isEmpty(searchText))
            m_params.add(new BasicNameValuePair("name", searchText));
        // These checks compare against "" only. A null courseType, categoryId or courseGroupId is
        // not equal to "", so it is still added to the list with a null value. searchText, by
        // contrast, goes through StringUtils.isEmpty.
        if (!"".equals(courseType))
            m_params.add(new BasicNameValuePair("courseType", courseType));
        if (!"".equals(categoryId))
            m_params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        if (!"".equals(courseGroupId))
            m_params.add(new BasicNameValuePair("courseGroupId", String.valueOf(courseGroupId)));

        // The query string is built from the finished list before the path is prefixed. Any
        // parameter added after this line would not appear in the URL, though it would still be in
        // m_params.
        String params = StringUtils.getParamsStr(m_params);
        params = AppConst.TRAIN_CLASSES + tbcId + "/courses" + params;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 36 is the success code, with a CourseCenterBean in obj. Parse failure,
                        // server error and cancel all use 0.
                        msg.what = TRAIN_COURSE;
                        msg.obj = JSON.parseObject(str, CourseCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的讲师
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     * @param page    c页面
     * @param size    条数
     */
    public static void sendTrainLecturerRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        // Teachers are fetched under MINE_TRAININGCLASSES with an explicit "/" before the id. The
        // query string is appended to the URL as well as passed in m_params.
        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/teachers" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_LECTURER;
                        msg.obj = JSON.parseObject(str, CourseDetailsTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的培训资料
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     * @param page    c页面
     * @param size    条数
     * @param name    名称
     */
    public static void sendTrainMaterialsRequest(final Activity content, final Handler handler, String id, String groupId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // All four parameters are always added, whether or not groupId or name is empty. Success
        // is 39; every failure path, including cancel, uses 920.
        m_params.add(new BasicNameValuePair("groupId", groupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/materials" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_MATERIALS;
                        msg.obj = JSON.parseObject(str, TrainMaterialsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_MATERIALS_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_MATERIALS_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_MATERIALS_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(TRAIN_MATERIALS_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TRAIN_MATERIALS_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取培训班的考试和测试
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param id      培训班id
     */
    public static void sendTrainExamRequest(final Activity content, final Handler handler, String id, String page, String size) {
        // No wait dialog is created here, so none of the callbacks below dismiss anything.
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/" + id + "/exams", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Exams and tests are parsed into CourseDataBean and delivered as 41.
                        // Failures use 0.
                        msg.what = TRAIN_EXAM;
                        msg.obj = JSON.parseObject(str, CourseDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 培训班报名
     *
     * @param content    上下文
     * @param handler    请求结果返回
     * @param offeringId 报名的班课id
     */
    public static void sendOfferingEnrollRequest(final Activity content, final Handler handler, String offeringId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // This Net constructor takes no method argument, unlike the other requests in this class.
        mNet = new Net(AppConst.OFFERING + offeringId + "/enroll", m_params, true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        // The decoded body is discarded. Message 33 carries no obj, so the caller
                        // learns only that the request finished with a body.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = OFFERING_ENROLL;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Enrollment errors use 907, with a NetErrorBean in obj when the body
                        // parses.
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 请求（我的）课程讲师列表
     *
     * @param content 请求上下文
     * @param handler 请求结果返回
     */
    public static void sendTeacherRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // AppConst.TEACHER is requested with no parameters. Success is 40, with a HomeTeacherBean
        // in obj.
        mNet = new Net(AppConst.TEACHER, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TEACHER;
                        msg.obj = JSON.parseObject(str, HomeTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取（我的）未加入培训班接口
     *
     * @param content 上下文
     * @param handler 请求结果返回
     * @param name 培训班名字
     * @param sort 排序参考字段
     * @param sortType 升序或降序
     * @param sortMode 排序模块
     * @param page 第几个分页
     * @param size 分页大小
     */
    public static void sendTrainClassUnSelectedRequest(final Activity content, final Handler handler, String name,
                                                       String sort, String sortType, String sortMode,
                                                       String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // All six parameters are always sent, including empty or null name and sort values. They
        // are appended to the URL and also passed in m_params.
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("sortType", sortType));
        m_params.add(new BasicNameValuePair("sortMode", sortMode));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        mNet = new Net(AppConst.MINE_TRAININGCLASSES + "/un-selected" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 42 carries a TrainClassesBean. Failures use 0.
                        msg.what = TRAINCLASS_UNSELECTED;
                        msg.obj = JSON.parseObject(str, TrainClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取我对该门课程的评分
     *
     * @param id 课程ID
     */
    public static void sendCourseEvaluateRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The same COURSE_EVALUATE + id URL serves both reading the score (GET here) and setting
        // it (POST in sendSetCourseEvaluateRequest).
        mNet = new Net(AppConst.COURSE_EVALUATE + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        // An empty body cannot be mapped to CourseEvaluateBean, so it is reported
                        // as 901 before parsing. The dismiss inside this branch is needed because
                        // the return skips the dismiss after the try block.
                        if ("".equals(str)) {
                            handler.sendEmptyMessage(COURSE_EVALUATE_ERROR);
                            mWaitDialog.dismiss();
                            return;
                        }
                        Message msg = new Message();
                        msg.what = COURSE_EVALUATE;
                        msg.obj = JSON.parseObject(str, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Errors while reading the score use 901, the same code as an empty body,
                        // so 901 arrives with obj either null or a NetErrorBean.
                        msg.what = COURSE_EVALUATE_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(COURSE_EVALUATE_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(COURSE_EVALUATE_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(COURSE_EVALUATE_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 对课程进行评分
     *
     * @param id 课程ID
     * @param score 评分
     */
    public static void sendSetCourseEvaluateRequest(final Activity content, final Handler handler, String id, int score) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The int score is sent as its decimal string; for example, 4 becomes "4".
        m_params.add(new BasicNameValuePair("score", String.valueOf(score)));

        mNet = new Net(AppConst.COURSE_EVALUATE + id, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // A successful POST reuses code 43 and CourseEvaluateBean, so one handler
                        // branch can show the score returned by either the read or the set call.
                        msg.what = COURSE_EVALUATE;
                        msg.obj = JSON.parseObject(str, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 根据不同的标识(课程分类，专题分类，培训班分类，标签分类)请求不同的分类列表
     *
     * @param content    请求上下文
     * @param handler    请求结果返回
     * @param identifier 不同标识(课程分类，专题分类，培训班分类，标签分类)
     */
    public static void sendCategoryTreeRequest(final Activity content, final Handler handler, String identifier) {
        // This method uses PictureDialog rather than WaitDialog. It is still shown before the
        // request and dismissed in each callback.
        final PictureDialog mWaitDialog = new PictureDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // identifier is appended as-is after "?identifier=", so it must already be valid in a URL.
        // m_params stays empty.
        mNet = new Net(AppConst.CATRGORY_TREE + "?identifier=" + identifier, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CATEGORY_TREE;
                        // The body is passed on as a raw string under code 100, and the caller
                        // does the JSON parsing. Because nothing is parsed here, the catch is
                        // reached only if decoding or sending fails.
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        // The error body is parsed into NetErrorBean and sent as 0. A body that is
                        // not that JSON still yields 0, but with no obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel dismisses the dialog first and then reports 0, the same code as a
                // failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

/**
 * Static helpers that each send one request and report back through the caller's Handler. Every
 * helper shows a wait dialog first and closes it in each callback path. A parsed success posts a
 * method-specific what code (101 to 114). Failures post 0, or 907 in the two chapter/course delete
 * helpers.
 */


	/**
	 * 检测版本更新
	 * 
	 * @param content   
	 * @param handler
	 */
	public static void sendCheckVersionRequest(final Activity content,
			final Handler handler,String build) {
		// The dialog is bound to the given Activity. Every callback below dismisses it, so it must
		// not be dismissed elsewhere before the reply.
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("build", build));
		// The build string and type "A" are sent as given. The response is parsed into a
		// VersionBean under what == 101.
		m_params.add(new BasicNameValuePair("type", "A"));
		mNet = new Net(AppConst.CHECK_VERSION, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null body on success sends no message at all; only the dialog is closed.
				// Callers waiting for 101 or 0 get neither in that case.
				if (ozData != null) {
					try {
						// Decodes with the platform default charset, which is UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = CHECK_VERSION;
						// fastjson throws on malformed JSON. The catch turns any parse failure
						// into an empty what == 0 message.
						msg.obj = JSON.parseObject(str, VersionBean.class);
						// The message is queued before the dialog is dismissed. The handler runs
						// on its own looper, possibly after the dismiss below.
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						// Error bodies are parsed as NetErrorBean under what == 0, the same code
						// used for parse failures. The handler tells the two apart by whether obj
						// is null.
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// On cancel the dialog is closed before 0 is posted. This order is reversed from
				// the finish and error paths.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取标签列表
	 * @param content   
	 * @param handler
	 */
	public static void sendGetTagsRequest(final Activity content,
									   final Handler handler) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The empty list plus "GET" sends no query or form parameters.
		mNet = new Net(AppConst.LEARNER_MINE_TAGS, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_MINE_TAGS;
						// The tag list reply is a JSON array, so obj is a List of TagsBean.
						msg.obj = JSON.parseArray(str, TagsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 添加，修改标签
	 * @param content
	 * @param handler
	 * @param id
	 * @param name
	 */
	public static void sendNewTagsRequest(final Activity content,
											 final Handler handler,
											 String id,
			                                String name) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("name", name));
		// Uses the same LEARNER_MINE_TAGS path as the tag list. It differs only by omitting the
		// "GET" argument and by sending id and name. The same call serves both add and edit.
		mNet = new Net(AppConst.LEARNER_MINE_TAGS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = MINE_TAGS_NEW;
						// The reply is one tag object, not the array returned by the list request.
						msg.obj = JSON.parseObject(str, TagsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 删除某个标签
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendTagsDeleteRequest(final Activity content,
											 final Handler handler,
											 String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the tag id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.MINE_TAGS_DELETE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no obj. The handler learns of the delete only from what
						// == 104.
						msg.what = MINE_TAGS_DELETE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 添加或修改UGC课程
	 * @param content
	 * @param handler
	 * @param id
	 * @param imgUrl
	 * @param intro
	 * @param name
	 * @param categoryId
	 * @param userTagId
	 */
	public static void sendUgcCourseRequest(final Activity content,
										 final Handler handler,
										 String id,
										 String imgUrl,
										 String intro,
										 String name,
										 String categoryId,
										 String userTagId) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// id is always sent, even when empty. The same request serves both creating and editing a
		// course.
		m_params.add(new BasicNameValuePair("id", id));
		// Only an exact empty string drops imageUrl. A null imgUrl still adds the pair with a null
		// value.
		if(!"".equals(imgUrl)){//imgUrl为空时不传该参数
			m_params.add(new BasicNameValuePair("imageUrl", imgUrl));
		}
		m_params.add(new BasicNameValuePair("intro", intro));
		m_params.add(new BasicNameValuePair("name", name));
		// The dotted keys address nested fields of the course: its category and its user tag.
		m_params.add(new BasicNameValuePair("category.id", categoryId));
		m_params.add(new BasicNameValuePair("userTag.id", userTagId));
		mNet = new Net(AppConst.LEARNER_UGC_COURSES, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_UGC_COURSES;
						msg.obj = JSON.parseObject(str, UgcCourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 删除某个Ugc课程
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendUgcCourseDeleteRequest(final Activity content,
											final Handler handler,
											final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the course id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.UGC_COURSES_DELETE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no obj, only what == 106.
						msg.what = UGC_COURSES_DELETE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// Cancelling posts 0, not 907. A caller that only watches for 106 and 907 will not
				// see a cancel.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
    /**
     * 获取课程列表
     * @param content
     * @param handler
     * @param filter
     * @param userTagId
     * @param size
     * @param page
     */
	public static void sendMineCourseRequest(final Activity content,
										 final Handler handler,
										 final String filter,
										 final String userTagId,
										 String size,
										 String page) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("filter", filter));
		// userTagId must not be null, since equals is called on it. The literal "ALL" leaves
		// userTagId out, so the list is not narrowed to one tag.
		if(!userTagId.equals("ALL")){
			m_params.add(new BasicNameValuePair("userTagId", userTagId));
		}
		// "other" is always sent, with an empty value.
		m_params.add(new BasicNameValuePair("other",""));
		// size and page are passed through as strings without checks.
		m_params.add(new BasicNameValuePair("size",size));
		m_params.add(new BasicNameValuePair("page",page));
		mNet = new Net(AppConst.LEARNER_MINE_COURSES, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_MINE_COURSES;
						// The page reply is parsed as one CourseBean object, not as an array.
						msg.obj = JSON.parseObject(str, CourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
    /**
     * 获取Ugc章节列表
     * @param content
     * @param handler
     * @param id
     */
	public static void sendUgcChapterRequest(final Activity content,
										 final Handler handler,
										 final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();

		// The chapter id is appended directly to the path, not sent as a parameter. An id that
		// needs escaping is sent as it stands.
		mNet = new Net(AppConst.LEARNER_UGC_CHAPTERS + id, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_UGC_CHAPTERS;
						// The reply is a JSON array, so it becomes a List of ChapterBean.
						msg.obj = JSON.parseArray(str, ChapterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取用户基本信息
	 * @param content
	 * @param handler
	 */
	public static void sendUserInfoRequest(final Activity content,
									   final Handler handler) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.USER_INFO, m_params, true,"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = USER_INFO;
						// obj is a UserInfoBean under what == 109.
						msg.obj = JSON.parseObject(str, UserInfoBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 上传文件接口
	 * @param content
	 * @param handler
	 * @param savePath 目录名
	 * @param file 文件内容
	 */
	public static void senduploadFileRequest(final Activity content,
                                             final Handler handler,
                                             final String savePath,
                                             final String file) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("savePath", savePath));
		// The file content travels as an ordinary string parameter beside savePath.
		m_params.add(new BasicNameValuePair("file", file));
		mNet = new Net(AppConst.UPLOAD_FILE, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = UPLOAD_FILE;
						// The reply is an UploadFileBean; the handler reads the stored location
						// from it.
						msg.obj = JSON.parseObject(str, UploadFileBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 创建课程章节接口
	 * @param content
	 * @param handler
	 * @param m_params
	 */
	public static void sendCreateChaptersRequest(final Activity content,
                                                 final Handler handler,
                                                 List<NameValuePair> m_params) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		// The caller's parameter list is passed straight to Net. The caller builds every field of
		// the chapter.
		mNet = new Net(AppConst.CREATE_CHAPTERS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = CREATE_CHAPTERS;
						// A successful create is reported as what == 112, parsed to
						// CreateChapterBean.
						msg.obj = JSON.parseObject(str, CreateChapterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 上传章节资源文件
	 * @param content
	 * @param handler
	 * @param id //章节文件ID
	 * @param file //章节资源文件
	 * @param zipFileName //压缩包文件名
	 * @param enterFileName //压缩包内的进入文件名
	 * @param courseId //课程ID
	 * @param title //标题
	 * @param intro //简介
	 * @param type //类型
	 */
	public static void sendChaptersUploadRequest(final Activity content,
                                                 final Handler handler,
												 String id,
												 String file,
												 String zipFileName,
												 String enterFileName,
												 String courseId,
												 String title,
												 String intro,
												 String type) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("file", file));
		m_params.add(new BasicNameValuePair("zipFileName", zipFileName));
		m_params.add(new BasicNameValuePair("enterFileName", enterFileName));
        // The course is referenced through the nested key course.id.
        m_params.add(new BasicNameValuePair("course.id", courseId));
		m_params.add(new BasicNameValuePair("title", title));
		m_params.add(new BasicNameValuePair("intro", intro));
		m_params.add(new BasicNameValuePair("type", type));
		mNet = new Net(AppConst.CHAPTERS_UPLOAD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = CHAPTERS_UPLOAD;
						// This reuses UploadFileBean under what == 111, so the handler tells it
						// from the plain file upload (110) only by code.
						msg.obj = JSON.parseObject(str, UploadFileBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 删除单个章节
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendDelChaptersRequest(final Activity content,
										   final Handler handler,
											  String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Only the chapter id is sent to the delete path.
		m_params.add(new BasicNameValuePair("id", id));
		mNet = new Net(AppConst.DELETE_CHAPTERS, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = DELETE_CHAPTERS;
						// The raw response text is passed on unparsed, so the handler gets a
						// String in obj rather than a bean.
						msg.obj = str;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				// As in the course delete, cancel posts 0 while every other failure here posts
				// 907.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 获取课程详情
	 */
	public static void sendCourseDetalisRequest(final Activity content,
												final Handler handler,
												final String id) {
		final PictureDialog mWaitDialog = new PictureDialog(content);
		mWaitDialog.show();
		// The course id is appended to the path. This single-argument constructor is given no
		// parameter list.
		mNet = new Net(AppConst.COURSE_DETAILS + id);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = COURSE_DETAILS;
						// A successful detail reply posts what == 114 with a CourseDetailBean.
						msg.obj = JSON.parseObject(str, CourseDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

/*
 * Static helpers that start network requests and pass each response back to
 * a Handler as a Message.
 */

	/**
	 * 查询所有上传的视频
	 */
	public static void sendMyVideosRequest(Activity content, final Handler handler){
		// This request shows the picture library's dialog rather than WaitDialog; each callback
		// dismisses it.
		final PictureDialog mWaitDialog = new com.luck.picture.lib.dialog.PictureDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.MY_VIDEOS);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null success body sends no message at all; only the dialog is dismissed.
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// The handler tells results apart by what; 115 carries a CourseDetailBean
						// in obj.
						msg.what = MY_VIDEOS;
						msg.obj = JSON.parseObject(str, CourseDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure sends what 0 with a null obj, the same code a server
						// error uses, so the handler cannot tell the two apart by what alone.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				// Unlike the other requests, a null error body here sends nothing, so the handler
				// gets no message for that case.
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		// The listener is set before the request starts, so it is in place for every callback.
		mNet.requestData(content);
	}

	/**
	 * 查询归档班级
	 */
	public static void sendTrainClassesArchivedRequest(Activity content, final Handler handler, String status, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("status", status));
		m_params.add(new BasicNameValuePair("name", name));
		// The sort order is fixed at newest start date first; callers cannot change it.
		m_params.add(new BasicNameValuePair("sort", "startDate,desc"));
		// The parameters are both appended to the URL and passed to Net for this GET.
		mNet = new Net(AppConst.TRAINCLASS_ARCHIVED + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				// The dialog is dismissed before the message is posted; sendMessage only queues
				// it, so the handler runs after the dismiss either way.
				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = TRAINCLASS_ARCHIVED;
						msg.obj = JSON.parseObject(str, TrainClassArchivedBrean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 清空读取信
	 */
	public static void sendMessageRemoveAllReadRequest(Activity content, final Handler handler){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The DELETE request carries an empty parameter list.
		mNet = new Net(AppConst.MESSAGE_REMOVE_ALL, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						new String(ozData);
						// Success sends what 46 with no obj, so the handler must not read a result
						// from it.
						Message msg = new Message();
						msg.what = MESSAGE_REMOVE_ALL;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Failures of this request use 907, but a cancel below still sends 0.
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询归档培训班
	 */
	public static void sendMineClassroomArchivedRequest(Activity content, final Handler handler, String enrollType, String status, String page, String size, String name, String platform){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The order of the parameters sets their order in the query string.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("enrollType", enrollType));
		m_params.add(new BasicNameValuePair("status", status));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		m_params.add(new BasicNameValuePair("platform", platform));
		mNet = new Net(AppConst.MINE_CLASSROOMS_ARCHIVED + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = MINE_CLASSROOMS_ARCHIVED;
						msg.obj = JSON.parseObject(str, ClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户的直播课堂
	 */
	public static void sendLiveClassRoomsRequest(Activity content, final Handler handler,String startDate,String endDate,String liveType){

		// Values are concatenated into the query unencoded, and a null argument becomes the text
		// "null". There is no wait dialog for this request.
		mNet = new Net(AppConst.LIVE_CLASSROOMS+"/?startDate="+startDate+"&endDate="+endDate+"&liveType="+liveType, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LIVE_CLASSROOMS;
						msg.obj = JSON.parseObject(str, LiveClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure path here reports 925 except a parse failure of an error
						// body, which sends 0.
						handler.sendEmptyMessage(LIVE_CLASSROOMS_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LIVE_CLASSROOMS_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(LIVE_CLASSROOMS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				// Cancel reports 925 like the other failures of this request, not 0.
				handler.sendEmptyMessage(LIVE_CLASSROOMS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询所有的直播课堂
	 */
	public static void sendAllLiveClassRoomsRequest(Activity content, final Handler handler,String type){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("liveType", type));
		// The liveType value reaches the server only through the URL; Net gets null parameters.
		mNet = new Net(AppConst.ALL_LIVE_CLASSROOMS + StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = ALL_LIVE_CLASSROOMS;
						msg.obj = JSON.parseObject(str, AllLiveClassRoomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取时间
	 */
	public static void sendGetsysdateRequest(Activity content, final Handler handler){
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.GETSYSDATE, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = GETSYSDATE;
						// Removes every '[' and ']' anywhere in the body, not only the outer pair.
						// For example "[a,b]" becomes "a,b" before it goes to stringToList.
						msg.obj = StringUtils.stringToList(str
								.replace("[", "").replace("]", ""));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询直播详情
	 */
	public static void sendLiveDetailRequest(Activity content, final Handler handler,String id, String type){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is empty, so only the id parameter is built into the URL here.
		mNet = new Net(AppConst.LIVE_DETAIL+"/?id="+id + StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LIVE_DETAIL;
						msg.obj = JSON.parseObject(str, LiveDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户所在组织的最近动态信息
	 */
	public static void sendInformationDynamicRequest(Activity content, final Handler handler, String userGroupId, String startDate, String endDate, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The key is the dotted name "userGroup.id", sent exactly as written.
		m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
		m_params.add(new BasicNameValuePair("startDate", startDate));
		m_params.add(new BasicNameValuePair("endDate", endDate));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		mNet = new Net(AppConst.INFORMATION_DYNAMIC + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = INFORMATION_DYNAMIC;
						msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询直播课程的讲师
	 */
	public static void sendLiveTeachersRequest(Activity content, final Handler handler,String id){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The id argument is sent as courseId.
		mNet = new Net(AppConst.LIVE_TEACHERS+"/?courseId="+id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LIVE_TEACHERS;
						msg.obj = JSON.parseObject(str, CourseDetailsTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure of a success body reports 903, the same code as a server
						// error.
						handler.sendEmptyMessage(903);
					}
				}
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {

				mWaitDialog.dismiss();

				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 903;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				}else{
					// A null error body reports 902, while a body that parses or fails to parse
					// reports 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询考试跟踪列表
	 */
	public static void sendExamTrackListRequest(Activity content, final Handler handler,String userId, String examId,String page, String size){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("userId", userId));
		m_params.add(new BasicNameValuePair("examId", examId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// The parameters are both appended to the URL and passed to Net for this GET; what 54
		// carries an ExamTrackBean.
		mNet = new Net(AppConst.EXAM_TRACK_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = EXAM_TRACK_LIST;
						msg.obj = JSON.parseObject(str, ExamTrackBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 查询用户所在组织的基础信息
	 */
	public static void sendInformationBaseRequest(Activity content, final Handler handler, String userGroupId, String startDate, String endDate, String page, String size, String name){

		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
		m_params.add(new BasicNameValuePair("startDate", startDate));
		m_params.add(new BasicNameValuePair("endDate", endDate));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// Same parameters as the dynamic information request, but a different endpoint, and the
		// result comes back as what 59.
		mNet = new Net(AppConst.INFORMATION_BASE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = INFORMATION_BASE;
						msg.obj = JSON.parseObject(str, InfoBaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData,int statusCode) {
				if(null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

/**
 * 发送各种网络请求类
 */

    /**
     * 【热点舆情】热点舆情_热点速览分页展现
     */
    public static void sendInformationBriefingRequest(final Activity content,
                                                      final android.os.Handler handler, String userGroupId,
                                                      String startDate, String endDate, String page, String size,
                                                      String name) {
        // The wait dialog is shown before the request starts. Every listener path below dismisses
        // it, whether the result is finish, error or cancel, so the dialog never stays open after
        // a callback.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The parameters are appended to the base URL as a query string and are also passed to Net
        // in m_params. Both must stay in step if a parameter is added or renamed.
        String url = AppConst.INFORMATION_BREIFING
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                // When the request finishes with a null body, no message is posted at all. The
                // dialog closes, but the handler hears nothing, neither success nor failure. Every
                // onFinish in this class behaves this way.
                if (ozData != null) {
                    try {
                        // The response bytes are decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_BREIFING;
                        // Codes 60 and 61 both carry an InfoDynamicBean. The what value is the
                        // only thing that separates briefing results from rule results.
                        msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A success body that fails to parse is reported as plain 0, the same code
                        // used for server errors and cancel. The handler cannot tell a malformed
                        // success response from a failed request.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            // Server errors reuse code 0. Here obj is a NetErrorBean when the error body parses,
            // but a handler can also receive 0 with obj null (missing or unparseable body, parse
            // failure on success, or cancel). It must check obj before using it.
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            // Cancel always posts an empty failure, so a screen waiting on this request is not
            // left without an answer.
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【热点舆情】热点舆情_热点研判分页展现
     */
    public static void sendInformationRuleRequest(final Activity content,
                                                  final android.os.Handler handler, String userGroupId,
                                                  String startDate, String endDate, String page, String size,
                                                  String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        String url = AppConst.INFORMATION_RULE
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_RULE;
                        // Same bean type as the briefing request; only code 61 marks this as the
                        // rule list.
                        msg.obj = JSON.parseObject(str, InfoDynamicBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 关注一条直播
     */
    public static void sendLiveCollectionRequest(final Activity content,
                                                 final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This is a POST with an empty parameter list; the id is carried only in the path. For
        // example, id "12" gives LEARNER_OFFERING + "12/collect".
        String url = AppConst.LEARNER_OFFERING + id + "/collect";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                // Here the dialog is dismissed before the message is posted. In the briefing,
                // rule, resource and teacher requests it is dismissed after the message is posted.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.obj = JSON
                                .parseObject(str, LiveCollectionBean.class);
                        // On success, obj is the parsed LiveCollectionBean and the code is 55.
                        // Failures use 0, as in the briefing requests.
                        msg.what = 55;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 取消关注一条直播
     */
    public static void sendLiveCollectionCancelRequest(final Activity content,
                                                       final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This DELETE puts the id directly after the base constant, with no suffix, and sends no
        // parameters.
        String url = AppConst.LEARNER_OFFERING_COLECTIOM + id;
        mNet = new Net(url, m_params, true, "DELETE");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // Success code 56 is posted with msg.obj left null, and the body is never
                        // parsed. The handler must not read obj for 56, nor for 57 and 58 below.
                        msg.what = 56;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 点赞直播
     */
    public static void sendLiveLikeRequest(final Activity content,
                                           final android.os.Handler handler, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The course id sits between the base and the "/like" suffix. For example, courseId "7"
        // gives LIVE_LIKE + "7/like". Success is 57 with no obj.
        String url = AppConst.LIVE_LIKE + courseId + "/like";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = LIVE_LIKE;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 取消点赞直播
     */
    public static void sendUnLiveLikeRequest(final Activity content,
                                             final android.os.Handler handler, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // This is built from LIVE_LIKES with an "/unlike" suffix. Success is posted as 58 with no
        // obj.
        String url = AppConst.LIVE_LIKES + courseId + "/unlike";
        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = LIVE_UNLIKE;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【人脉】
     */
    public static void sendInformationExternalRequest(final Activity content,
                                                      final android.os.Handler handler, String page, String size,
                                                      String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        String url = AppConst.INFORMATION_EXTERNAL
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_EXTERNAL;
                        msg.obj = JSON.parseObject(str, InfoExternalBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure path in this request uses 911 instead of 0: parse failure,
                        // server error and cancel. The handler that receives 62 must treat 911 as
                        // the matching failure code.
                        handler.sendEmptyMessage(INFORMATION_EXTERNAL_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Error code 911 carries a NetErrorBean only when the error body parses.
                        // Otherwise it is posted empty.
                        msg.what = INFORMATION_EXTERNAL_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(INFORMATION_EXTERNAL_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(INFORMATION_EXTERNAL_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(INFORMATION_EXTERNAL_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【课件】
     */

    public static void sendInformationDocumentRequest(final Activity content,
                                                      final android.os.Handler handler, String categoryId,
                                                      String extrainingId, String page, String size,
                                                      String searchName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("category.id", categoryId));
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Publish is always sent as "true" here. The teacher and course requests take it from the
        // caller instead.
        m_params.add(new BasicNameValuePair("publish", "true"));
        m_params.add(new BasicNameValuePair("searchName", searchName));
        String url = AppConst.INFORMATION_DOCUMENT
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_DOCUMENT;
                        msg.obj = JSON.parseObject(str, InfoDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the document list report as 910, paired with success
                        // code 63.
                        handler.sendEmptyMessage(INFORMATION_DOCUMENT_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_DOCUMENT_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(INFORMATION_DOCUMENT_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(INFORMATION_DOCUMENT_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(INFORMATION_DOCUMENT_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【名师】
     */
    public static void sendInformationTeacherRequest(final Activity content,
                                                     final android.os.Handler handler, String extrainingId,
                                                     String page, String size, String name, String publish) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("publish", publish));
        String url = AppConst.INFORMATION_TEACHER
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_TEACHER;
                        msg.obj = JSON.parseObject(str, InfoTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the teacher list report as 908, paired with success
                        // code 64.
                        handler.sendEmptyMessage(INFORMATION_TEACHER_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_TEACHER_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(INFORMATION_TEACHER_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(INFORMATION_TEACHER_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(INFORMATION_TEACHER_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【资源】【课程】
     */
    public static void sendInformationCourseRequest(final Activity content,
                                                    final android.os.Handler handler, String categoryId,
                                                    String extrainingId, String page, String size, String name,
                                                    String publish, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("externalTraining.id", extrainingId));
        m_params.add(new BasicNameValuePair("category.id", categoryId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("publish", publish));
        m_params.add(new BasicNameValuePair("name", name));
        // The caller's platform value is sent under the plural key "platforms".
        m_params.add(new BasicNameValuePair("platforms", platform));
        String url = AppConst.INFORMATION_COURSE
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_COURSE;
                        msg.obj = JSON.parseObject(str, InfoCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This is the only request in the class that logs the parse exception
                        // before reporting failure.
                        e.printStackTrace();
                        // All failures for the course list report as 909, paired with success code
                        // 65.
                        handler.sendEmptyMessage(INFORMATION_COURSE_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_COURSE_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(INFORMATION_COURSE_ERROR);
                    }

                } else {
                    handler.sendEmptyMessage(INFORMATION_COURSE_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(INFORMATION_COURSE_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 训练班课程列表
     */
    public static void sendTrainingScheduleRequest(final Activity content,
                                                   final android.os.Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Only the id is put into the URL here. Page and size travel only in m_params and are not
        // appended as a query string, unlike the other GET requests in this class, so how they
        // reach the server depends on Net alone.
        String url = AppConst.TRAINING_SCHEDULE + id;
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAINING_SCHEDULE;
                        msg.obj = JSON.parseObject(str, TrainScheduleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // All failures for the training schedule report as 912, paired with
                        // success code 66.
                        handler.sendEmptyMessage(TRAINING_SCHEDULE_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAINING_SCHEDULE_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAINING_SCHEDULE_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(TRAINING_SCHEDULE_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TRAINING_SCHEDULE_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * 【自学】【自学安排】的相关资源
     */
    public static void sendFindResourceCourseRequest(final Activity content,
                                                     final android.os.Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The classroom id sits inside the path, followed by "/findResourceCourse", and no
        // parameters are sent.
        String url = AppConst.LEARNER_CLASSROOMS + id + "/findResourceCourse";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = FINDRESOURCE_COURSE;
                        // The response is parsed into TrainScheduleBean, the same type as the
                        // training schedule, but posted as 72. Failures here fall back to the
                        // generic 0 rather than 912.
                        msg.obj = JSON.parseObject(str, TrainScheduleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

// Static helpers that build and send network requests for learner, resource and
// information data, then pass the parsed results or errors on to a Handler.
	/**
	 * 获取咨询课程详情内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String 课程Id
	 */
	public static void sendInfoCourseDetailRequest(Activity content,
			final Handler handler,String id) {
		// The dialog is shown before the request starts and is dismissed on finish, error and
		// cancel alike, so every outcome closes it.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The id is joined after a "/" separator, and a null id becomes the text "null" through
		// string concatenation; for example id "12" gives INFORMATION_COURSE + "/12". The
		// parameter list stays empty.
		mNet = new Net(AppConst.INFORMATION_COURSE+"/"+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				// A null body on finish sends no message at all, so the handler only ever sees 67
				// or 0 from this request.
				if (ozData != null) {
					try {
						// The body is decoded with the platform default charset.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = INFORMATION_COURSE_DETAIL;
						msg.obj = JSON.parseObject(str, InfoCourseDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fails to parse is reported with the same what (0) as a
						// server error, but with no obj.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				// With what 0, obj is either a parsed NetErrorBean or absent, so handlers must
				// allow for a null obj.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源主页面中的图片内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param page String
	 * @param size String 请求图片数量
	 */
	public static void sendLearnerPhotosRequest(Activity content,
			final Handler handler,String id,String page,
			String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// Page and size go into the URL query string and are also passed to Net as the parameter
		// list.
		mNet = new Net(AppConst.LEARNER_PHOTOS+id+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_PHOTOS;
						msg.obj = JSON.parseObject(str, LearnerPhotosBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Here a parse failure uses 913, the same code as errors and cancellation,
						// so 913 covers every failure of this request.
						handler.sendEmptyMessage(LEARNER_PHOTOS_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_PHOTOS_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(LEARNER_PHOTOS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(LEARNER_PHOTOS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(LEARNER_PHOTOS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源主页面中文档内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param page String
	 * @param size String 请求文档数量
	 * @param type String 文档后缀名
	 */
	public static void sendLearnerMaterialsRequest(final Activity content,
			final Handler handler,final String id,String page,
			String size,String type) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// The type filter is only sent when it is not empty; double quotes are removed first, so
		// "\"pdf\"" becomes "pdf".
		if(!StringUtils.isEmpty(type)){
			type = type.replace("\"", "");
			m_params.add(new BasicNameValuePair("type", type));
		}
		// The id is appended straight to LEARNER_MATERIALS with no separator, and the query string
		// follows it.
		String url = AppConst.LEARNER_MATERIALS+id+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_MATERIALS;
						msg.obj = JSON.parseObject(str, LearnerMaterialsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure of this request, including a parse failure, is reported as
						// 914.
						handler.sendEmptyMessage(LEARNER_MATERIALS_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_MATERIALS_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(LEARNER_MATERIALS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(LEARNER_MATERIALS_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(LEARNER_MATERIALS_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源文档下载信息
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerDowLoadRequest(final Activity content,final Handler handler,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The id is appended straight to LEARNER_DOWNLOAD with no separator.
		mNet = new Net(AppConst.LEARNER_DOWNLOAD+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_DOWNLOAD;
						msg.obj = JSON.parseObject(str, LearnerPhotosBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源一阶目录页面中标签内容
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerFirstOrderTabRequest(final Activity content,final Handler handler,String id) {
		// This dialog is not declared final, but it is never reassigned, so the listener can still
		// capture it.
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.FIRST_ORDER_TAB+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = FIRST_ORDER_TAB;
						// Every '[' and ']' in the body is removed, not just the outer pair,
						// before the text is split into a list; for example ["a","b"] becomes
						// "a","b".
						msg.obj = StringUtils.stringToList(str.replace("[", "").replace("]", ""));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源主页面中的二阶pagebar
	 * @param content Activity
	 * @param handler Handler
	 * @param id String tbcId
	 */
	public static void sendLearnerFirstOrderGroupRequest(final Activity content,
			final Handler handler,String id) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The tbcId query is written straight into the URL without encoding and without
		// StringUtils.getParamsStr, so the parameter list stays empty.
		mNet = new Net(AppConst.FIRST_ORDER_GROUP+"?tbcId="+id, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = FIRST_ORDER_GROUP;
						msg.obj = JSON.parseArray(str, LearnerFirstOrderBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取咨询类别一阶导航
	 * @param content Activity
	 * @param handler Handler
	 */
	public static void sendInformationCategoryRequest(final Activity content,
			final Handler handler) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The parameter list is null here rather than an empty list; the fixed identifier=train
		// filter is part of the URL.
		mNet = new Net(AppConst.INFORMATION_CATEGORY+"?identifier=train", null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// From this method on, the dialog is dismissed after the message is posted.
				// Because the catch does not return, the dismiss still runs when parsing fails.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = INFORMATION_CATEGORY;
						// The category data is parsed by ClassificationBean.parseJSON rather than
						// by fastjson, so a failure inside parseJSON is reported as 907.
						ClassificationBean mClassificationBean = new ClassificationBean();
						mClassificationBean.parseJSON(str);
						msg.obj = mClassificationBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				// Cancellation sends 0 here, while errors and parse failures send 907.
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 获取平均分、五级分之分布数量以及当前用户评分
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 */
	public static void sendLearnerEvaluateRequest(final Activity content,final Handler handler,String id) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// GET on LEARNER_EVALUATE with the id reads the score data; the POST in
		// sendLearnerEvaluateRequest_ uses the same URL to submit a score.
		mNet = new Net(AppConst.LEARNER_EVALUATE+id, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_EVALUATE;
						msg.obj = JSON.parseObject(str, LearnerEvaluateBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 评分
	 * @param content Activity
	 * @param handler Handler
	 * @param id String
	 * @param score String 分数
	 * @param contentStr String 内容
	 */
	public static void sendLearnerEvaluateRequest_(final Activity content,final Handler handler,String id
			,String score,String contentStr) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Score and content are sent as the POST parameters, not in the URL.
		m_params.add(new BasicNameValuePair("score", score));
		m_params.add(new BasicNameValuePair("content", contentStr));
		mNet = new Net(AppConst.LEARNER_EVALUATE+id, m_params, true, "POST");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// Success is signalled by what 76 with no obj, and the response body is never
				// parsed; a null body on finish sends nothing.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_EVALUATE_;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取学习资源主页面中的论文内容
	 * @param content Activity
	 * @param handler Handler
	 * @param userGroupId String
	 * @param sortType String 排序方式
	 * @param sortOrder String 排序方向
	 * @param format String 文档后缀名
	 * @param page String
	 * @param size String 请求文档数量
	 * @param name String 文档名称
	 */
	public static void sendLearnerDissertationRequest(final Activity content,
			final Handler handler,final String userGroupId,String sortType,
			String sortOrder,String format,String page,String size
			,String name) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// Every parameter is added whatever its value, including null or empty ones, unlike the
		// type filter in sendLearnerMaterialsRequest.
		m_params.add(new BasicNameValuePair("name", name));
		m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("sortType", sortType));
		m_params.add(new BasicNameValuePair("sortOrder", sortOrder));
		m_params.add(new BasicNameValuePair("format", format));
		// The whole query string is built from m_params, and the list is also passed to Net.
		mNet = new Net(AppConst.LEARNER_DISSERTATION+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARNER_DISSERTATION;
						msg.obj = JSON.parseObject(str, LearnerDissertationBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取资源获取列表
	 * @param content Activity
	 * @param handler Handler
	 * @param name String 资源名称
	 */
	public static void sendResourceAllResourceRequest(final Activity content,final Handler handler,String name) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("name", name));
		// The resource list is parsed into ResourceGetTabsBean and delivered with what 78.
		mNet = new Net(AppConst.RESOURCE_GETALLRESOURCE+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = RESOURCE_GETALLRESOURCE;
						msg.obj = JSON.parseObject(str, ResourceGetTabsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 资源获取页面中图片内容
	 * @param content Activity
	 * @param handler Handler
	 * @param page String
	 * @param size String 请求图片数量
	 */
	public static void sendResourcePhotosRequest(final Activity content,
			final Handler handler,String page,
			String size) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.RESOURCE_PHOTOS+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = RESOURCE_PHOTOS;
						msg.obj = JSON.parseObject(str, ResourcePhotosBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/**
	 * 获取资源获取首页中标签数据
	 * @param content Activity
	 * @param handler Handler
	 */
	public static void sendResourceGetTabsRequest(final Activity content,final Handler handler) {
		WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is empty, so StringUtils.getParamsStr receives no parameters for this URL.
		mNet = new Net(AppConst.RESOURCE_GETTABS+StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = RESOURCE_GETTABS;
						// As in sendLearnerFirstOrderTabRequest, every bracket in the body is
						// removed before it is split into a list.
						msg.obj = StringUtils.stringToList(str.replace("[", "").replace("]", ""));
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure sends 0, while server errors and cancellation for this
						// request send 915.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = RESOURCE_GETTABS_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(RESOURCE_GETTABS_ERROR);
					}
				} else {
					handler.sendEmptyMessage(RESOURCE_GETTABS_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(RESOURCE_GETTABS_ERROR);
			}
		});
		mNet.requestData(content);
	}

/**
 * Static helpers that build a network request for a given screen, show a wait dialog, and post
 * the parsed result or an error back to a handler.
 */


    /**
     * Requests a dynamic information item by id. On success it posts what 82 with an
     * InfoDetailBean; on an error or a cancel it posts what 0.
     */
    public static void sendInfoDynamicDetailRequest(final Activity content, final Handler handler, String id) {
        // The dialog is shown before the request starts. Each of the three callbacks dismisses it,
        // whether or not a message is posted.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        // The id appears twice: once in the path and once as the "id" parameter in m_params.
        mNet = new Net(AppConst.INFORMATION_DYNAMIC + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success posts nothing to the handler. Only the dialog is closed,
                // so the caller gets neither 82 nor 0. The same holds in every onFinish below.
                if (ozData != null) {
                    try {
                        // This decodes with the platform default charset, which is UTF-8 on
                        // Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_DYNAMIC_DETAIL;
                        // fastjson returns null for an empty body, so code 82 can arrive with a
                        // null obj.
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure reports through what 0 with no obj, exactly like a
                        // failure with no error body.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                // Dismissal comes after the message is queued, so it runs whether parsing
                // succeeded or threw.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // Every failure path uses what 0. obj is a NetErrorBean only when the error body
                // parses, and null otherwise. statusCode is not passed on to the handler.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancel also posts what 0 with a null obj, so the handler cannot tell a cancel
                // from a failed request. The dialog is closed before the message is posted.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        // The same Activity serves as the dialog's context and is handed to requestData.
        mNet.requestData(content);
    }

    /**
     * Requests a base information item by id. On success it posts what 83 with an InfoDetailBean;
     * on an error or a cancel it posts what 0.
     */
    public static void sendInfoBaseDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        mNet = new Net(AppConst.INFORMATION_BASE + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_BASE_DETAIL;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a briefing information item by id. On success it posts what 84 with an
     * InfoDetailBean; on an error or a cancel it posts what 0.
     */
    public static void sendInfoBriefingDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id goes only into the path here. Unlike the dynamic, base and rule detail requests,
        // no "id" parameter is added.
        mNet = new Net(AppConst.INFORMATION_BREIFING + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_BREIFING_DETAIL;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a rule information item by id. On success it posts what 85 with an InfoDetailBean;
     * on an error or a cancel it posts what 0.
     */
    public static void sendInfoRuleDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        mNet = new Net(AppConst.INFORMATION_RULE + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_RULE_DETAIL;
                        msg.obj = JSON.parseObject(str, InfoDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests the current user's follower list with no parameters. On success it posts what 87
     * with a MyFollowerBean; otherwise it posts what 0.
     */
    public static void sendMyFollowerRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.FOLLOW_FOLLOWER_ME, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = FOLLOW_FOLLOWER_ME;
                        msg.obj = JSON.parseObject(str, MyFollowerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests the current user's fans list with no parameters. On success it posts what 86 with a
     * MyFansBean; otherwise it posts what 0.
     */
    public static void sendMyFansRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.FOLLOW_FANS_ME, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = FOLLOW_FANS_ME;
                        msg.obj = JSON.parseObject(str, MyFansBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts to the strategy-finished endpoint. On success it posts what 88 with a
     * StrategyFinishedBean; otherwise it posts what 0.
     */
    public static void sendStrategyFinishedRequest(final Activity content, final Handler handler, String tid) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // tid is sent as the offeringId parameter of a POST.
        m_params.add(new BasicNameValuePair("offeringId", tid));

        String url = AppConst.STRATEGY_FINISHED;

        mNet = new Net(url, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = STRATEGY_FINISHED;

                        StrategyFinishedBean strategyFinishedBean = JSON.parseObject(str, StrategyFinishedBean.class);

                        msg.obj = strategyFinishedBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a page of resource documents. On success it posts what 89 with a ResourceDocsBean;
     * otherwise it posts what 0.
     */
    public static void sendResourceDocsRequest(final Activity content, final Handler handler, String sort, String categoryId, String userGroupId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // For this GET, getParamsStr writes the parameters into the URL, and they are also handed
        // to Net in m_params.
        mNet = new Net(AppConst.RESOURCE_DOCS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = RESOURCE_DOCS;
                        msg.obj = JSON.parseObject(str, ResourceDocsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a page of resource case collections. On success it posts what 90 with a
     * ResourceCaseCollectionBean; otherwise it posts what 0.
     */
    public static void sendResourceCaseCollectionRequest(final Activity content, final Handler handler, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));

        // The parameters are passed only through m_params; no query string is added to the URL
        // here.
        mNet = new Net(AppConst.RESOURCE_CASE_COLLECTIONS, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = RESOURCE_CASE_COLLECTIONS;
                        msg.obj = JSON.parseObject(str, ResourceCaseCollectionBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests data for another user by userId. On success it posts what 91 with a
     * ResourceCasePageBean; otherwise it posts what 0.
     */
    public static void sendResourceFollowerOtherRequest(final Activity content, final Handler handler, String userId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userId", userId));

        // userId is written into the URL by getParamsStr and is also handed to Net in m_params.
        mNet = new Net(AppConst.FOLLOWER_OTHER + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 91;
                        // This uses the same what code 91 and bean type as
                        // sendResourceCaseRequest, so a handler serving both cannot tell which
                        // request a 91 answers.
                        msg.obj = JSON.parseObject(str, ResourceCasePageBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a page of resource cases. On success it posts what 91 with a ResourceCasePageBean;
     * otherwise it posts what 0.
     */
    public static void sendResourceCaseRequest(final Activity content, final Handler handler, String userGroupId, String categoryId, String sort, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // categoryId is sent under the plural key categoryIds.
        m_params.add(new BasicNameValuePair("categoryIds", categoryId));
        // The user group filter is sent only for a real group id
        if (!StringUtils.isEmpty(userGroupId) && !userGroupId.equals("0")) {
            m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        }
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The parameter order in the URL follows the order of the adds above, and userGroup.id is
        // absent when the filter is skipped.
        mNet = new Net(AppConst.RESOURCE_CASE_PAGE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Code 91 is shared with sendResourceFollowerOtherRequest, which also
                        // parses into ResourceCasePageBean.
                        msg.what = RESOURCE_CASE_PAGE;
                        msg.obj = JSON.parseObject(str, ResourceCasePageBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Requests a page of user groups matching searchText. On success it posts what 81 with a
     * UserGroupSearchBean; otherwise it posts what 0.
     */
    public static void sendUserGroupSearchRequest(final Activity content, final Handler handler, String page, String size, String searchText) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // Only page and size go through m_params. searchText is appended to the URL as given, and
        // the permission and isRegion values are fixed in the string.
        mNet = new Net(AppConst.USER_GROUP_SEARCH + StringUtils.getParamsStr(m_params) + "&searchText=" + searchText + "&permission=SYSTEM:USER_GROUP:VIEW&isRegion=false", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = USER_GROUP_SEARCH;
                        msg.obj = JSON.parseObject(str, UserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

/**
 * HTTP helper class with request methods that build a network call, fetch
 * data and post the parsed result back to a handler.
 */

    /**
     * 示范课程列表接口
     *
     * @param content
     * @param handler
     */
    public static void sendExampleCoursesRequest(final Activity content, final Handler handler, String page, String size, String startDate, String endDate, String sort, String title, String categoryId) {
        // A new dialog is shown per call, and whichever callback fires for this request dismisses
        // it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("sort", sort));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        // Empty strings leave the pair out, but null passes this check and is added. Page, size,
        // sort and categoryId are added even when empty.
        if (!"".equals(startDate)) {
            m_params.add(new BasicNameValuePair("startDate", startDate));
        }
        if (!"".equals(endDate)) {
            m_params.add(new BasicNameValuePair("endDate", endDate));
        }
        if (!"".equals(title)) {
            m_params.add(new BasicNameValuePair("title", title));
        }
        // The query string built from m_params is appended after the /unicom segment. The same
        // list is also handed to Net.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/unicom" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // When the body is null, no message is posted at all and only the dialog is
                // closed, so the handler hears nothing for that case.
                if (ozData != null) {
                    try {
                        // The body is decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_COURSE_LIST;
                        // On success this posts what 92 with an ActivityCoursesListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityCoursesListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse posts an empty message with the same what as
                        // a server error. The handler must therefore allow obj to be null under
                        // code 0.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        // An error body is parsed as NetErrorBean and posted under what 0. If that
                        // parse fails, the catch below posts 0 with no obj.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    // A missing error body is reported the same way as an unparsable one, as what
                    // 0 with a null obj.
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // On cancel the dialog is closed before the failure code is posted, and no obj is
                // attached.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        // The request starts only after the listener is attached, so every callback already has
        // the dialog and handler bound.
        mNet.requestData(content);
    }

    /**
     * 本人文档列表接口
     *
     * @param content
     * @param handler
     */
    public static void sendResourceDocsMeRequest(final Activity content, final Handler handler, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // name is added even when empty, since it is not checked.
        m_params.add(new BasicNameValuePair("name", name));
        // The query string is appended directly to AppConst.RESOURCE_DOCS_ME.
        mNet = new Net(AppConst.RESOURCE_DOCS_ME + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = RESOURCE_DOCS_ME;
                        // On success this posts what 93 with a ResourceDocsMeBean as obj.
                        msg.obj = JSON.parseObject(str, ResourceDocsMeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 回看详情接口
     *
     * @param content
     * @param handler
     * @param courseId
     */
    public static void sendLivecourseRecordRequest(final Activity content, final Handler handler, String page, String size, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // courseId is added before page and size, so it comes first in the query string.
        m_params.add(new BasicNameValuePair("courseId", courseId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The query string is appended directly to AppConst.LIVECOURSE_RECORD.
        mNet = new Net(AppConst.LIVECOURSE_RECORD + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LIVECOURSE_RECORD;
                        // On success this posts what 94 with a LivecourseRecordBean as obj.
                        msg.obj = JSON.parseObject(str, LivecourseRecordBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 搜索案例接口
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendTrainCaseSeachRequest(final Activity content, final Handler handler, String page, String size, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // No separator is inserted between AppConst.COURSE_MEMBERS and id. The path continues with
        // /caseSearch and then the query string.
        mNet = new Net(AppConst.COURSE_MEMBERS + id + "/caseSearch" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CASE_SEARCH;
                        // On success this posts what 95 with a TrainCourseCaseBean as obj.
                        msg.obj = JSON.parseObject(str, TrainCourseCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This request reports every failure as 916 rather than 0, covering parse
                        // failure, server error and cancel, so its handler must treat 916 as the
                        // failure code.
                        handler.sendEmptyMessage(TRAIN_CASE_SEARCH_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TRAIN_CASE_SEARCH_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(TRAIN_CASE_SEARCH_ERROR);
                    }
                } else {
                    // A missing error body is still reported under 916, matching the other failure
                    // paths of this request.
                    handler.sendEmptyMessage(TRAIN_CASE_SEARCH_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TRAIN_CASE_SEARCH_ERROR);
            }
        });
        mNet.requestData(content);
    }


    /**
     * 活动详情
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDetailsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id goes into the path before /unicom, and the empty parameter list means no query
        // string is sent.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/unicom", m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS;
                        // On success this posts what 96 with an ActivityDetailsBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure of the details request is reported as 939, covering parse
                        // failure, error body, missing body and cancel.
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_ERROR);
                    }
                } else {
                    // A missing error body is still reported under 939, matching the other failure
                    // paths of this request.
                    handler.sendEmptyMessage(ACTIVITY_DATEILS_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(ACTIVITY_DATEILS_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 示范课作品list
     *
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     */
    public static void sendActivityDetailsWorksRequest(final Activity content, final Handler handler, String id, String page, String size) {
        // This defaults to GET with no ids, so it fetches the works list and reports it as what
        // 98.
        sendActivityDetailsWorksRequest(content, handler, id, page, size, "GET", "");
    }

    /**
     * 示范课作品list
     *
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     * @param requestWay
     * @param delId
     */
    public static void sendActivityDetailsWorksRequest(final Activity content, final Handler handler, String id, String page, String size, String requestWay, String delId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Page and size are optional here, unlike the other list calls, so a call with another
        // requestWay can omit paging.
        if (!"".equals(page)) {
            m_params.add(new BasicNameValuePair("page", page));
        }
        if (!"".equals(size)) {
            m_params.add(new BasicNameValuePair("size", size));
        }
        // delId is sent under the name ids and is added only when non-empty. The short overload
        // passes an empty string, so plain GET calls never carry it.
        if (!"".equals(delId)) {
            m_params.add(new BasicNameValuePair("ids", delId));
        }
        // requestWay is passed through unchanged as the method, so the same works path serves GET
        // and whatever method the caller supplies.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works" + StringUtils.getParamsStr(m_params), m_params, true, requestWay);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // Unlike the other success callbacks, this one dismisses the dialog before parsing
                // and posting, so the dialog closes even when no message follows.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_WORKS;
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 活动奖励
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDetailsAwardsRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // id goes into the path before /awards, and page and size are always sent.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/awards" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_AWARDS;
                        // On success this posts what 99 with an ActivityDetailsAwardsBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDetailsAwardsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 作品列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityWorksListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // id appears both in the path and as the activityId query pair.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_WORKLIST;
                        // On success this posts what 164 with an ActivityWorksListBean. This is
                        // the same bean type the other works list posts under 98.
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取活动案例列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityCasesListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // The status pair is fixed to ENROLLED and is not taken from the caller.
        m_params.add(new BasicNameValuePair("status", "ENROLLED"));
        // id goes into the path before /cases, followed by the query string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/cases" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_CASE_LIST;
                        // On success this posts what 206 with an ActivityCaseListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取活动文档列表
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendActivityDocumentsListRequest(final Activity content, final Handler handler, String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        // id goes into the path before /documents, followed by the query string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/documents" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_DOCUMENT_LIST;
                        // On success this posts what 207 with an ActivityDocumentListBean as obj.
                        msg.obj = JSON.parseObject(str, ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取我的作品列表
     *
     * @param content
     * @param handler
     * @param categoryId
     * @param searchText
     */
    public static void sendActivityMyWorksListRequest(final Activity content, final Handler handler, String id, String page, String size, String searchText, String categoryId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("searchText", searchText));
        // Two pairs share the name sort. The list keeps both in this order, createdDate ascending
        // before votes descending.
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("categoryId", categoryId));
        // The path ends in /works/mine, and searchText and categoryId are added even when empty,
        // since they are not checked.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + id + "/works/mine" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // This posts with what 99, the same code the awards request uses on
                        // success, so one handler serving both sees both list types under one
                        // code.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(str, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

/**
 * Static helpers that each send one request, show a WaitDialog while it runs, and report the
 * result to the caller's Handler as a Message whose what code names the outcome. On failure, the
 * list and teacher-center requests send 0, the audit submissions 937, the audit judge 938 and the
 * votes request 917. The handler must keep these apart from the success codes.
 */

    /**
     * Loads the current user's cases in activity id, one page at a time. Success sends 209 with an
     * ActivityCaseListBean. Every failure sends 0, and obj holds a NetErrorBean only when the
     * error body parses.
     */
    public static void sendActivityMyCasesListRequest(Activity content, final Handler handler, String id, String currentPage, String pageSize,String name,String categoryId) {
        // Each call creates its own dialog and the listener captures it. Overlapping calls
        // therefore each dismiss their own dialog, not one held in mNet.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("info.name", name));
        // Two entries share the key "sort", and the list keeps both in this order: createdDate
        // ascending, then votes descending. Reordering these two lines changes the order in which
        // they are sent.
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("ugcActivityCategory.idPath", categoryId));

        // The id is used twice, once in the path and once as the activityId parameter. Both must
        // name the same activity.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST
                +"/"+id+"/cases/mine"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
                mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // A successful call with a null body sends no message at all. The caller only sees
                // the dialog close, and this holds for every onFinish in this class.
                if (data != null) {
                    try {
                        // No charset is given, so the bytes are decoded with the platform default
                        // charset.
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_CASE_MINE;
                        msg.obj = JSON.parseObject(str,
                                ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    // An error with no body still sends 0, so every error reaches the handler.
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel dismisses the dialog first and then sends 0 with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Works like the case list but for documents, and success sends 208 with an
     * ActivityDocumentListBean. The filter keys differ: fileName instead of info.name, and
     * category.idPath instead of ugcActivityCategory.idPath.
     */
    public static void sendActivityMyDocumentsListRequest(Activity content, final Handler handler, String id, String currentPage, String pageSize,String name,String categoryId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("fileName", name));
        m_params.add(new BasicNameValuePair("sort", "createdDate,asc"));
        m_params.add(new BasicNameValuePair("sort", "votes,desc"));
        m_params.add(new BasicNameValuePair("category.idPath", categoryId));

        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST

                +"/"+id+"/documents/mine"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_DOCUMENT_MINE;
                        msg.obj = JSON.parseObject(str,
                                ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Loads the works in activity id for review, filtered by status and paged. Success sends 210
     * with an ActivityMyReviewBean, and failures send 0. The path ends in "/works/unicom", unlike
     * the document and case variants.
     */
    public static void sendActivityMyReviewListRequest(Activity content, final Handler handler, String id, String status, String currentPage, String pageSize) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));

        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/works/unicom"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Loads the documents in activity id for review, filtered by status. Success sends 217 with an
     * ActivityMyReviewDocumentBean.
     */
    public static void sendActivityMyReviewDocumentListRequest(Activity content, final Handler handler, String id, String status, String currentPage, String pageSize) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("activityId", id));
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));

        // Same base URL as the works list, but the path ends in "/documents".
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/documents"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_DOCUMENT;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Loads the cases in activity id for review, filtered by status. Success sends 218 with an
     * ActivityMyReviewCaseBean.
     */
    public static void sendActivityMyReviewCaseListRequest(Activity content, final Handler handler, String id,  String status, String currentPage, String pageSize ) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
         m_params.add(new BasicNameValuePair("activityId", id));
         m_params.add(new BasicNameValuePair("status", status));
         m_params.add(new BasicNameValuePair("page", currentPage));
         m_params.add(new BasicNameValuePair("size", pageSize));

        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/cases"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_CASE;
                        msg.obj = JSON.parseObject(str, ActivityMyReviewCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Submits an audit decision, given as status and reason, for one work in activity id. Success
     * sends 211 and every failure sends 937. The case and document audit methods use the same two
     * codes, so the handler cannot tell from what alone which of the three finished.
     */
    public static void sendActivityMyReviewAuditRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
         m_params.add(new BasicNameValuePair("status", status));
         m_params.add(new BasicNameValuePair("reason", reason));
        // Uses the Net constructor without a method string. No parameter string is appended to the
        // URL, so status and reason travel only in m_params.
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/works/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // Success carries no obj because the body is not parsed. Only the code
                        // reaches the handler.
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_AUDIT;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // A failed audit that returns a parseable body sends 937 with a
                        // NetErrorBean. Without a parseable body, 937 arrives with obj null.
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_ERROR);
            }

        });
        mNet.requestData(content);
    }

    /**
     * Same as the work audit but for one case, with the path ending in "/cases/" and workId. It
     * also reports 211 on success and 937 on failure.
     */
    public static void sendActivityMyReviewAuditCaseRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("reason", reason));
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/cases/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 211;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 937;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                } else {
                    handler.sendEmptyMessage(937);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(937);
            }

        });
        mNet.requestData(content);
    }


    /**
     * Same as the work audit but for one document, with the path ending in "/documents/" and
     * workId. It also reports 211 on success and 937 on failure.
     */
    public static void sendActivityMyReviewAuditDocumentRequest(Activity content, final Handler handler, String id,String workId, String status,String reason) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("reason", reason));
        mNet = new Net(AppConst.UGC_AUDITOR_ACTIVITY+"/"+id
                +"/documents/"+workId, m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 211;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = 937;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(937);
                    }
                } else {
                    handler.sendEmptyMessage(937);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(937);
            }

        });
        mNet.requestData(content);
    }

    //活动-获取审核权限和审核人员
    public static void sendActivityMyReviewAuditJudgeRequest(Activity content, final Handler handler, String id ) {
        // Asks whether the current user may audit activity id. Success sends 212 with an
        // ActivityAuditJudgeBean, and failures send 938.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Built from UGC_ACTIVITY, not UGC_AUDITOR_ACTIVITY, and the parameter list stays empty.
        mNet = new Net(AppConst.UGC_ACTIVITY+"/"+id
                +"/auditors/judge", m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE;
                        msg.obj = JSON.parseObject(str, ActivityAuditJudgeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(ACTIVITY_DATEILS_MY_REVIEW_AUDIT_JUDGE_ERROR);
            }

        });
        mNet.requestData(content);
    }

    // 活动投票
    public static void sendActivityDetailsVotesRequest(Activity content, final Handler handler, String id) {
        // Loads the vote data for activity id. Success sends 100 with an ActivityDetailsVotesBean,
        // and failures send 917. The parameter list is empty, but it is still passed to
        // getParamsStr like the paged lists.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST
                +"/"+id+"/votes"+ StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_VOTES;
                        msg.obj = JSON.parseObject(str,
                                ActivityDetailsVotesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_VOTES_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = ACTIVITY_DATEILS_VOTES_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(ACTIVITY_DATEILS_VOTES_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(ACTIVITY_DATEILS_VOTES_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(ACTIVITY_DATEILS_VOTES_ERROR);
            }

        });
        mNet.requestData(content);
    }

    // 教师中心banner
    public static void sendTeacherCenterBannersRequest(Activity content, final Handler handler) {
        // Loads the teacher center banners. Success sends 102 with a TeacherCenterBannerBean, and
        // failures send 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // No parameter string is appended here; the request uses the fixed TEACHERCENTER_BANNER
        // URL with an empty list.
        mNet = new Net(AppConst.TEACHERCENTER_BANNER, m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = TEACHERCENTER_BANNER;
                        msg.obj = JSON.parseObject(str,
                                TeacherCenterBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }

    // 教师中心
    public static void sendTeacherCenterRequest(Activity content, final Handler handler, String regionType, String currentPage, String pageSize,String name) {
        // Loads one page of the teacher center for regionType, filtered by name. Success sends 103
        // with a TeacherCenterBean, and failures send 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("regionType", regionType));
        m_params.add(new BasicNameValuePair("page", currentPage));
        m_params.add(new BasicNameValuePair("size", pageSize));
        m_params.add(new BasicNameValuePair("name", name));

        // Unlike the activity requests, nothing is inserted into the path. The parameters go only
        // through getParamsStr and m_params.
        mNet = new Net(AppConst.TEACHER_CENTER
                +StringUtils.getParamsStr(m_params), m_params, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = TEACHER_CENTER;
                        msg.obj = JSON.parseObject(str,
                                TeacherCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }

        });
        mNet.requestData(content);
    }


// Static helpers that start network requests for the teacher and lecturer screens,
// each showing a wait dialog and posting the parsed result or an error to a handler.


	/**
	 * 讲师中心 - 推荐
	 */
	public static void sendTeacherCenterRecommendRequest(final Activity content, final Handler handler,
															 String page, String size) {
		// Each call creates its own dialog, shown before the request starts. Every listener
		// callback dismisses it.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));

		// page and size are appended to the URL as query text and also handed to Net as the
		// parameter list.
		mNet = new Net(AppConst.TEACHER_CENTER_RECOMMEND
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				// If a request succeeds with a null body, the handler gets no message at all and
				// only the dialog is dismissed. Callers must not wait on a reply in that case.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset, not one taken
						// from the response.
						String str = new String(data);
						Message msg = new Message();
						// Each request type posts its own what code (103 to 113, and 120) so one
						// handler can serve several screens. Code 0 signals any failure or cancel.
						msg.what = TEACHER_CENTER_RECOMMEND;
						msg.obj = JSON.parseObject(str, TeacherCenterRecommendBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fastjson cannot map to the bean falls back to the generic
						// empty failure message 0, with no obj.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				// The result is posted before the dialog is dismissed. In onCancel the order is
				// reversed.
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				// A server error carries a NetErrorBean in obj when its body parses, and a null
				// obj otherwise. Both cases use what 0.
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// A cancel is reported as a failure with code 0 and no obj, the same as an
				// unreadable error body.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 提交 TeacherUnicomBean（PUT）
	 */
	public static void sendTeacherUnicomRequest(final Activity content, final Handler handler,
			TeacherUnicomBean teacherUnicomBean) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		// The bean is serialized to JSON and sent as the PUT body. The URL carries no query.
		String param = HttpGetParamUtil.getJsonParam(teacherUnicomBean);
		
		mNet = new Net(AppConst.TEACHER_UNICOM
				, param, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// 105 answers this PUT and 106 answers the user query. Both carry a
						// TeacherUnicomBean, so the handler can tell them apart only by what.
						msg.what = TEACHER_UNICOM;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 获取当前用户的 TeacherUnicomBean
	 */
	public static void sendTeacherUnicomUserRequest(final Activity content, final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		
		mNet = new Net(AppConst.TEACHER_UNICOM_USER
				, null, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_UNICOM_USER;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师切换
	 */
	public static void sendLecturerSwitchRequest(final Activity content, final Handler handler,
															 String identity) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("identity", identity));

		// The identity goes only into the URL. Net receives no separate parameter list here.
		mNet = new Net(AppConst.LECTURER_SWITCH
				+ StringUtils.getParamsStr(m_params), null, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = LECTURER_SWITCH;
						msg.obj = JSON.parseObject(str, LecturerSwitchBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 讲师课程
	 */
	public static void sendTeacherCoursesRequest(final Activity content, final Handler handler,
			 String teacherId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));

		// teacherId appears twice: once as a path segment and again as a query parameter. A null
		// teacherId becomes the text "null" in the path.
		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId + "/courses"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_CENTER;
						msg.obj = JSON.parseObject(str, TeacherCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 详情
	 */
	public static void sendTeacherDetailsRequest(final Activity content, final Handler handler,
															 String teacherId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));

		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_DETAILS;
						msg.obj = JSON.parseObject(str, TeacherDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 文章列表（错误时发送 918）
	 */
	public static void sendTeacherArticleRequest(final Activity content, final Handler handler,
															 String teacherId, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("teacherId", teacherId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/" + teacherId
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_ARTICLE;
						msg.obj = JSON.parseObject(str, TeacherArticleBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every article list failure, including a cancel, uses 918 instead of 0.
						// This lets the list screen handle its errors apart from others on the
						// same handler.
						handler.sendEmptyMessage(TEACHER_ARTICLE_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_ARTICLE_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(TEACHER_ARTICLE_ERROR);
					}
				} else {
					handler.sendEmptyMessage(TEACHER_ARTICLE_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(TEACHER_ARTICLE_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 文章详情
	 */
	public static void sendTeacherArticleDetailsCreateRequest(final Activity content, final Handler handler,
															 String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_ARTICLE_DETAILS;
						msg.obj = JSON.parseObject(str, TeacherArticleDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 创建文章（PUT）
	 */
	public static void sendTeacherArticleCreateRequest(final Activity content, final Handler handler,
			String body) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/"
				, body, null ,true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						// The reply body is decoded but never used. Success is signalled by what
						// alone, and obj stays null.
						new String(data);
						Message msg = new Message();
						// This is the same code the article list reply uses, so a handler serving
						// both must accept 109 with a null obj.
						msg.what = 109;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 删除文章
	 */
	public static void sendTeacherArticleDelRequest(final Activity content, final Handler handler,
											String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));

		mNet = new Net(AppConst.TEACHER_CENTER + "/article/"
				+ StringUtils.getParamsStr(m_params), m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						// Deletion counts as successful only when the body is exactly "true". Any
						// other text, including "TRUE" or "true" with surrounding whitespace,
						// shows a toast and sends nothing to the handler.
						if ("true".equals(str)) {
							Message msg = new Message();
							msg.what = TEACHER_ARTICLE_DEL;
							handler.sendMessage(msg);
						} else {
							ToastUtils.showToast("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 讲师中心 - 讲师课程分页列表，可按课程类型筛选
	 */
	public static void sendTeacherCourseRequest(final Activity content, final Handler handler,
															 int page, int size, String teacherId, String courseType) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		m_params.add(new BasicNameValuePair("teacherId", teacherId));
		// courseType is left out entirely when StringUtils.isEmpty reports it empty, rather than
		// being sent blank.
		if (!StringUtils.isEmpty(courseType)) {
			m_params.add(new BasicNameValuePair("courseType", courseType));
		}

		// This uses the same path as sendTeacherCoursesRequest but adds paging and the optional
		// filter. The reply is parsed as TeacherCourseBean and posted as 112 rather than 103.
		mNet = new Net(AppConst.TEACHER_CENTER + "/" + teacherId + "/courses"
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = TEACHER_COURSE;
						msg.obj = JSON.parseObject(str, TeacherCourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 课件列表
	 */
	public static void sendDocumentListRequest(final Activity content, final Handler handler,
											String page, String size, String teacherId, String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// page and size are already Strings, so String.valueOf passes them through, and a null
		// becomes the text "null".
		m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
		m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
		// The key is sent literally as "teacher.id", dot included.
		m_params.add(new BasicNameValuePair("teacher.id", teacherId));
		// name is added even when null or empty, unlike courseType in sendTeacherCourseRequest.
		m_params.add(new BasicNameValuePair("name", name));

		mNet = new Net(AppConst.LECTURER_DOCUMENT_LIST
				+ StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = LECTURER_DOCUMENT_LIST;
						msg.obj = JSON.parseObject(str, LecturerDocumentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}
	
	/**
	 * 课件列表删除
	 */
	public static void sendDocumentListDelRequest(final Activity content, final Handler handler,
											String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();

		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// A single id is sent under the plural key "ids".
		m_params.add(new BasicNameValuePair("ids", id));
		
		mNet = new Net(AppConst.LECTURER_DOCUMENT_LIST
				+ StringUtils.getParamsStr(m_params), m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						// A successful deletion is reported as 120 with no obj. Any body other
						// than exactly "true" only shows a toast.
						if ("true".equals(str)) {
							Message msg = new Message();
							msg.what = LECTURER_DOCUMENT_DEL;
							handler.sendMessage(msg);
						} else {
							ToastUtils.showToast("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						// If parsing yields null, getMessage throws inside this try, and the
						// handler receives an empty 0 instead of the error bean.
						NetErrorBean netErrorBean = JSON.parseObject(str, NetErrorBean.class);
						msg.obj = netErrorBean;
						// The toast is shown before the message is posted, so the user sees the
						// server text even when the handler ignores what 0.
						ToastUtils.showToast(StringUtils.isStrEmpty(netErrorBean.getMessage()));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}

		});

		mNet.requestData(content);
	}


/**
 * Each method shows a WaitDialog on the given Activity, starts one request through Net and reports
 * back through the Handler. Each method has its own success code, and every failure uses what 0.
 * On failure obj is a NetErrorBean when the error body parses, and null otherwise, so a handler
 * for 0 must accept a null obj.
 */

    /**
     * Loads a lecturer's document list page. The int page and size become strings through
     * String.valueOf. The id goes into both the path and the query. Success is what 114 with a
     * TeacherCourseBean.
     */
    public static void sendDocumentDetailsRequest(final Activity content, final Handler handler, int page, int size, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", String.valueOf(page)));
        m_params.add(new BasicNameValuePair("size", String.valueOf(size)));
        m_params.add(new BasicNameValuePair("id", id));
        // A "/" is added here between the constant and the id. For example, id "7" with page 1 and
        // size 10 gives LECTURER_DOCUMENT_LIST + "/7", followed by whatever getParamsStr builds
        // from page=1, size=10 and id=7.
        String url = AppConst.LECTURER_DOCUMENT_LIST + "/" + id + StringUtils.getParamsStr(m_params);
        // The same pairs travel twice: once in the query string built above and once as m_params
        // to Net. Change both together.
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success sends no message at all. Only the dialog is dismissed, so
                // on this path the handler never hears about the request.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_DOCUMENT_DETAILS;
                        msg.obj = JSON.parseObject(str, TeacherCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse is reported as what 0 with a null obj. The
                        // handler sees the same thing as a network error without a body.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                // Every finish path dismisses the dialog after any message is sent, so the dialog
                // is still showing when the handler's message is queued.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // The error body is parsed as NetErrorBean. The HTTP statusCode is not forwarded,
                // so the handler cannot see it.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancel is reported as what 0 with a null obj. The handler cannot tell it apart
                // from an error without a body.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads one page of comments for agentTargetId. Success is what 115 with a CommentListBean.
     */
    public static void sendCommentsRequest(final Activity content, final Handler handler, final String id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("agentTargetId", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // No separator is inserted between AppConst.COMMENTS and id; the id is appended directly
        // and "/comments" follows it.
        String url = AppConst.COMMENTS + id + "/comments" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS;
                        msg.obj = JSON.parseObject(str, CommentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts a new comment. The target id goes into both the path and the JSON body. Success is
     * what 127 with no obj.
     */
    public static void sendCommentsAddRequest(final Activity content, final Handler handler, final String id, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        CommentsAddBean commentsAddBean = new CommentsAddBean();
        commentsAddBean.setAgentTargetId(id);
        commentsAddBean.setContent(contentStr);
        // The body is the bean serialized to JSON, so only the fields set above are meaningful
        // here.
        String evtenia = HttpGetParamUtil.getJsonParam(commentsAddBean);
        String url = AppConst.COMMENTS + id + "/comments/add";
        mNet = new Net(url, evtenia, null, false, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The body is decoded but never used. The success message carries only
                        // what 127 and no obj.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_ADD;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads one page of replies to a single comment. Success is what 124 with a CommentsReplyBean.
     */
    public static void sendCommentsReplyRequest(final Activity content, final Handler handler, final String agentTargetId, final String commentId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("agentTargetId", agentTargetId));
        m_params.add(new BasicNameValuePair("commentId", commentId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // For example, agentTargetId "a1" and commentId "c9" give COMMENTS +
        // "a1/comments/c9/replies" followed by the query built from all four pairs.
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/replies" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_REPLY;
                        msg.obj = JSON.parseObject(str, CommentsReplyBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }

                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts a reply to a comment. Both ids appear in the path and in the JSON body. Success is
     * what 125 with no obj.
     */
    public static void sendCommentsReplyAddRequest(final Activity content, final Handler handler, final String agentTargetId, String commentId, String comment) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        SendCommentsReplyAddBean sendCommentsReplyAddBean = new SendCommentsReplyAddBean();
        sendCommentsReplyAddBean.setAgentTargetId(agentTargetId);
        sendCommentsReplyAddBean.setCommentId(commentId);
        sendCommentsReplyAddBean.setContent(comment);
        String evtenia = HttpGetParamUtil.getJsonParam(sendCommentsReplyAddBean);
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/replies/add";
        mNet = new Net(url, evtenia, null, false, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The decoded body is unused; the handler receives only what 125.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_REPLY_ADD;
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Sends a like for a comment as a PUT to .../favor. Success is what 126 with no obj, and the
     * response body is ignored.
     */
    public static void sendCommentsLikeRequest(final Activity content, final Handler handler, final String agentTargetId, final String commentId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        sendCommentsLikeBean sendCommentsLikeBean = new sendCommentsLikeBean();
        sendCommentsLikeBean.setAgentTargetId(agentTargetId);
        sendCommentsLikeBean.setCommentId(commentId);
        String evtenia = HttpGetParamUtil.getJsonParam(sendCommentsLikeBean);
        String url = AppConst.COMMENTS + agentTargetId + "/comments/" + commentId + "/favor";
        mNet = new Net(url, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The decoded string is unused; the message carries no obj.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 126;
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }

                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);

    }

    /**
     * Loads one page of leave messages for a teacher. Success is what 116 with a
     * LecturerLeaveListBean.
     */
    public static void sendLecturerLeaveListRequest(final Activity content, final Handler handler, final String teacherid, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("teacherid", teacherid));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        List<Cookie> list = Net.cookieStore.getCookies();
        String cookieStr = list.isEmpty() ? "" : "SESSION=" + list.get(0).getValue() + "; Path=/; HttpOnly";

        // As in the document list, a "/" separates the constant from teacherid before the query
        // string.
        String url = AppConst.LECTURER_LEAVE_LIST + "/" + teacherid + StringUtils.getParamsStr(m_params);

        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_LEAVE_LIST;
                        msg.obj = JSON.parseObject(str, LecturerLeaveListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Leaves a message for a teacher as a PUT to the list URL itself. The teacher id travels only
     * in the JSON body, nested under teacher. Success is what 121 with a TeacherLeaveBean.
     */
    public static void sendTeacherLeaveRequest(final Activity content, final Handler handler, final String id, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        TeacherLeaveRequestBean teacherLeaveRequestBean = new TeacherLeaveRequestBean();
        // The teacher id must be wrapped in a TeacherBean because the request bean holds the
        // teacher as a nested object, not a plain id.
        TeacherLeaveRequestBean.TeacherBean teacherBean = new TeacherLeaveRequestBean.TeacherBean();
        teacherBean.setId(id);
        teacherLeaveRequestBean.setTeacher(teacherBean);
        teacherLeaveRequestBean.setMessage(contentStr);
        String evtenia = HttpGetParamUtil.getJsonParam(teacherLeaveRequestBean);
        mNet = new Net(AppConst.LECTURER_LEAVE_LIST, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_LEAVE;
                        msg.obj = JSON.parseObject(str, TeacherLeaveBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Replies on a messageboard as a PUT to LECTURER_LEAVE_LIST_REPLY. id names the messageboard
     * and replyId the message being answered. Success is what 117 with a TeacherReplyBean.
     */
    public static void sendTeacherReplyRequest(final Activity content, final Handler handler, String id, String replyId, String contentStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        TeacherReplyRequestBean.MessageboardBean messageboardBean = new TeacherReplyRequestBean.MessageboardBean();
        TeacherReplyRequestBean teacherReplyRequestBean = new TeacherReplyRequestBean();
        messageboardBean.setId(id);
        // "".equals(null) is false, so only an exact empty string leaves reference_id unset and
        // the reply points at the messageboard alone. Any other replyId, including null, sets a
        // reference carrying that value.
        if (!"".equals(replyId)) {
            TeacherReplyRequestBean.ReferenceIdBean referenceIdBean = new TeacherReplyRequestBean.ReferenceIdBean();
            referenceIdBean.setId(replyId);
            teacherReplyRequestBean.setReference_id(referenceIdBean);
        }

        teacherReplyRequestBean.setMessage(contentStr);
        // The messageboard is attached after its id is set above, so the serialized body always
        // carries the board id.
        teacherReplyRequestBean.setMessageboard(messageboardBean);
        String evtenia = HttpGetParamUtil.getJsonParam(teacherReplyRequestBean);
        mNet = new Net(AppConst.LECTURER_LEAVE_LIST_REPLY, evtenia, null, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_LEAVE_LIST_REPLY;
                        msg.obj = JSON.parseObject(str, TeacherReplyBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Deletes replies as a DELETE request. ids is passed unchanged as one query value, and its
     * format is left to the caller. Success is what 118 with no obj.
     */
    public static void sendLecturerLeaveListDelRequest(final Activity content, final Handler handler, final String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("ids", ids));
        // "/reply" is appended to the leave list constant, then the ids query string.
        String url = AppConst.LECTURER_LEAVE_LIST + "/reply" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "DELETE");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The body is decoded but unused; success carries only what 118.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_LEAVE_LIST_DEL;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads one page of lecturer notices. There is no path id, only page and size in the query.
     * Success is what 119 with a LecturerNoticesBean.
     */
    public static void sendLectureNoticesRequest(final Activity content, final Handler handler, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        final List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The URL is built inline; the pairs again go both into the query string and to Net.
        mNet = new Net(AppConst.LECTURER_NOTICES + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = LECTURER_NOTICES;
                        msg.obj = JSON.parseObject(str, LecturerNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


// Static helpers that build a request, send it through a Net object and post the parsed
// result to a Handler.



    /**
     * Shows a WaitDialog, sends a GET for the publish banners and posts message 122 with a List of
     * PublishBannerBean. Every listener path dismisses the dialog, and errors and cancel post
     * message 0.
     */
    public static void sendCareerCenterBannersRequest(final Activity content, final Handler handler) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // No query parameters are added, so m_params stays empty.
        mNet = new Net(AppConst.PUBLISH_BANNER, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success posts nothing and only closes the dialog, so the handler
                // gets no message at all in that case.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = PUBLISH_BANNER;
                        // The body must be a JSON array. An object or malformed text throws and
                        // falls to the catch below.
                        msg.obj = JSON.parseArray(str, PublishBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure posts an empty message 0, the same code the error path
                        // uses, with msg.obj left null.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                // The dialog is dismissed after the message is sent here. The template and module
                // methods dismiss it before parsing instead, so the order differs between methods.
                mWaitDialog.dismiss();
            }

            // On the error path, a body that parses is sent as a NetErrorBean in message 0. A null
            // or unparsable body sends message 0 with no obj, so handlers of code 0 must accept a
            // null msg.obj.
            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            // Cancel always posts message 0 with no obj.
            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Fetches the template for id and posts message 128 with a single TemplateDefaultBean object,
     * not a list.
     */
    public static void sendTemplateDefaultRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // A "/" is inserted between the constant and id here. sendTemplateModuleRequest appends id
        // with no separator.
        mNet = new Net(AppConst.HOME_TEMPLATE_DEFAULT + "/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // Dismissing first means the dialog is closed even when parsing throws and message
                // 0 is posted.
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = HOME_TEMPLATE_DEFAULT;
                        msg.obj = JSON.parseObject(str, TemplateDefaultBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }

            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 129 with a List of TemplateModuleBean for the template id.
     */
    public static void sendTemplateModuleRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // id is concatenated directly onto the constant, with nothing in between.
        mNet = new Net(AppConst.HOME_TEMPLATE_MODULE + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = HOME_TEMPLATE_MODULE;
                        msg.obj = JSON.parseArray(str, TemplateModuleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 130 with a List of TemplateCourseBean, and the module id travels in the Bundle
     * under "moduleCourseId".
     */
    public static void sendModuleCourseRequest(final Activity content, final Handler handler, final String id, String userGroupId, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The pairs are added in this order. The same list is passed to getParamsStr, whose result
        // is appended to the path, and to Net itself.
        m_params.add(new BasicNameValuePair("platform", platform));
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "course/" + id + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Every course module answers with the same code 130, so this id is the
                        // only thing that lets the handler match the list to its module.
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleCourseId", id);
                        msg.setData(bundle);
                        msg.what = HOME_MODULE_COURSE;
                        msg.obj = JSON.parseArray(str, TemplateCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 131 with a List of ModuleBannerBean.
     */
    public static void sendModuleBannerRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The module id sits in the middle of the path, followed by "/banner/unicom".
        mNet = new Net(AppConst.HOME_UNICOM_PORTAL_MODULE + id + "/banner/unicom", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = HOME_MODULE_BANNER;
                        msg.obj = JSON.parseArray(str, ModuleBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 132 with a List of TemplateTeacherBean and the module id under
     * "moduleTeacherId". The paged overload below posts the same code and key, so the handler
     * cannot tell the two apart by what alone.
     */
    public static void sendModuleTeacherRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "teacher/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // Here the try encloses the null check, so the Bundle setup is covered by the
                // catch as well as the parse.
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleTeacherId", id);
                        msg.setData(bundle);
                        msg.what = HOME_MODULE_TEACHER;
                        // An empty body becomes an empty List instead of a parse attempt, so it
                        // yields message 132 rather than an exception and message 0.
                        if (StringUtils.isEmpty(str)) {
                            List<TemplateTeacherBean> date = new ArrayList<>();
                            msg.obj = date;
                        } else {
                            msg.obj = JSON.parseArray(str, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Paged variant of the method above. page and size are sent as query parameters, and the reply
     * is handled the same way.
     */
    public static void sendModuleTeacherRequest(final Activity content, final Handler handler, String page, String size, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "teacher/" + id + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleTeacherId", id);
                        msg.setData(bundle);
                        msg.what = HOME_MODULE_TEACHER;
                        if (StringUtils.isEmpty(str)) {
                            List<TemplateTeacherBean> date = new ArrayList<>();
                            msg.obj = date;
                        } else {
                            msg.obj = JSON.parseArray(str, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 133 with one TemplateArticleBean, and the module id goes in the Bundle under
     * "moduleArticleId".
     */
    public static void sendModuleArticleRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.HOME_PORTAL_MODULE + "article/" + id, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                try {
                    if (ozData != null) {
                        String str = new String(ozData);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleArticleId", id);
                        msg.setData(bundle);
                        msg.what = HOME_MODULE_ARTICLE;
                        // An empty body is replaced by a bean whose content is set to an empty
                        // list, instead of being handed to the parser.
                        if (StringUtils.isEmpty(str)) {
                            TemplateArticleBean templateArticleBean = new TemplateArticleBean();
                            List<TemplateArticleBean.ContentBean> contentBeans = new ArrayList<>();
                            templateArticleBean.setContent(contentBeans);
                            msg.obj = templateArticleBean;
                        } else {
                            msg.obj = JSON.parseObject(str, TemplateArticleBean.class);
                        }
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 134 with a ResourceDataBean for the search. Every error and cancel path here
     * uses code 915 instead of 0.
     */
    public static void sendResourceDataRequest(final Activity content, final Handler handler,
                                               String page, String size, String seachStr) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // seachStr is sent under the name materialsName, and a null value goes into the list as it
        // is.
        m_params.add(new BasicNameValuePair("materialsName", seachStr));
        mNet = new Net(AppConst.CLASS_MATERIALS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CLASS_MATERIALS;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success posts 0, while every error and cancel path of
                        // this method posts 915. The handler has to treat both codes as failures.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 915;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(915);
            }
        });
        mNet.requestData(content);
    }

    // CLASS_RESULTS
    public static void sendResourceAchievementsRequest(final Activity content, final Handler handler,
                                                       String page, String size, String seachStr) {
        // Same query as sendResourceDataRequest, sent to CLASS_RESULTS and answered with message
        // 135. Errors and cancel here also use 915.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("materialsName", seachStr));
        mNet = new Net(AppConst.CLASS_RESULTS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CLASS_RESULTS;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 915;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(915);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts message 136 with a ResourceDataBean. params must be non-null, since get is called on
     * it directly.
     */
    public static void sendTeachMterialRequest(final Activity content, final Handler handler,
                                               Map<String, String> params, String type, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Each map key is copied unchanged into the parameter name, including "is_compulsoory", so
        // the caller's map must use the same spelling. A key absent from the map gives a pair with
        // a null value.
        m_params.add(new BasicNameValuePair("g_id", params.get("g_id")));
        m_params.add(new BasicNameValuePair("parent_id", params.get("parent_id")));
        m_params.add(new BasicNameValuePair("is_compulsoory", params.get("is_compulsoory")));
        m_params.add(new BasicNameValuePair("s_parent_id", params.get("s_parent_id")));
        m_params.add(new BasicNameValuePair("user_group_id", params.get("user_group_id")));
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.TEACH_MATERIAL + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = TEACH_MATERIAL;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Posts code 136 with a ResourceDataBean, the same code and type as sendTeachMterialRequest,
     * so a handler serving both cannot tell the replies apart by what.
     */
    public static void sendProfessionalCourseRequest(final Activity content, final Handler handler,
                                                     String cace_career_identiy_id, String user_group_id, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("cace_career_identiy_id", cace_career_identiy_id));
        m_params.add(new BasicNameValuePair("user_group_id", user_group_id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The parameter names, including "cace_career_identiy_id", are sent exactly as written.
        mNet = new Net(AppConst.AREAIDENTIY_TYPE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 136;
                        msg.obj = JSON.parseObject(str, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


// Static helper methods that build network requests for the app's screens, send them,
// and post the parsed results or error codes back to a Handler.
	

    
	/**
	 * 我的案例
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendMyCaseRequest(final Activity content,
			final Handler handler, String tbcId,String page,String size) {
		// The dialog is shown before the request starts. Every callback path below closes it, so
		// none may return early without calling dismiss.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("tbcId", 
				tbcId));
		m_params.add(new BasicNameValuePair("page", 
				page));
		m_params.add(new BasicNameValuePair("size", 
				size));
	
		// tbcId goes into the path, and the same list is also appended as a query string and
		// passed to Net. For example, tbcId "5", page "1", size "10" produces MY_CASE + "5"
		// followed by the query that getParamsStr builds from the three pairs.
		mNet = new Net(AppConst.MY_CASE+tbcId+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// When onFinish gets null data, no message is sent and only the dialog is
				// dismissed. The handler hears nothing for an empty success.
				if (data != null) {
					try {
						// new String(byte[]) uses the platform default charset, which is UTF-8 on
						// Android. The response body must be UTF-8 for the JSON to parse.
						String str = new String(data);
						Message msg = new Message();
						msg.what =MY_CASE;
						msg.obj = JSON.parseObject(str, MyCaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(MY_CASE_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = MY_CASE_ERROR;
						// An error body is parsed as a NetErrorBean when possible. If parsing
						// fails, or there is no body, the same code is sent without an object.
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(MY_CASE_ERROR);
					}
				} else {
					handler.sendEmptyMessage(MY_CASE_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// On cancel the dialog is closed before the failure code is sent.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(MY_CASE_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**
	 * 我的案例删除
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendMyCaseDeleteRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", 
				id));
		
		
	
		mNet = new Net(AppConst.MY_CASE_DELETE+StringUtils.getParamsStr(m_params), m_params, true,
				"DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Success here sends code 139 with no object. The body is read but its
						// content is not used.
						msg.what = MY_CASE_DELETE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(MY_CASE_DELETE_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = MY_CASE_DELETE_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(MY_CASE_DELETE_ERROR);
					}
				} else {
					handler.sendEmptyMessage(MY_CASE_DELETE_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(MY_CASE_DELETE_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 通知外部详细信息
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendInformationExternalDetailRequest(final Activity content,
			final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		// The id is joined to the base URL with "/", and no query parameters are sent.
		mNet = new Net(AppConst.INFORMATION_EXTERNAL+"/"+id, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = INFORMATION_EXTERNAL_DETAIL;
						msg.obj = JSON.parseObject(str, InfoExternalDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 获取用户组组织树
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendUserGroupTreeRequest(final Activity content,
			final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		

		
		mNet = new Net(AppConst.USERGROUP_PARIMARY_ORGANIZATION, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = USERGROUP_PARIMARY_ORGANIZATION;
						// This response is a JSON array, so msg.obj is a List<UserGroupTreeBean>,
						// not a single bean.
						msg.obj = JSON.parseArray(str, UserGroupTreeBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/**
	 * 获取课程集市课程列表
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseMakerRequest(final Activity content,
			final Handler handler, String pageSize,int currentPage, String orderByClause,
			String categoryId, 
			final CourseMakerClassifyBean mCourseMakerClassifyBean,String fullDoMainName) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The field is skipped only for an empty string. A null name is still added, because
		// "".equals(null) is false.
		if(!"".equals(fullDoMainName))
		params.add(new BasicNameValuePair("full_domain_name", fullDoMainName));
		

		params.add(new BasicNameValuePair("pageSize", pageSize));

		params.add(new BasicNameValuePair("requireTotalCount", "false"));

		params.add(new BasicNameValuePair("orderByClause", orderByClause));

		params.add(new BasicNameValuePair("category_id", categoryId));

		// The int page number is turned into its decimal text, for example 2 becomes "2".
		params.add(new BasicNameValuePair("currentPage", "" + currentPage));

		params.add(new BasicNameValuePair("site_id", mCourseMakerClassifyBean
				.getSite_id()));

		params.add(new BasicNameValuePair("is_content",
				mCourseMakerClassifyBean.getIs_content()));

		params.add(new BasicNameValuePair("is_open", mCourseMakerClassifyBean
				.getIs_open()));

		params.add(new BasicNameValuePair("is_vip", mCourseMakerClassifyBean
				.getIs_vip()));

		params.add(new BasicNameValuePair("is_package",
				mCourseMakerClassifyBean.getIs_package()));

		params.add(new BasicNameValuePair("is_active", mCourseMakerClassifyBean
				.getIs_active()));

		params.add(new BasicNameValuePair("is_living", mCourseMakerClassifyBean
				.getIs_living()));

		params.add(new BasicNameValuePair("is_record", mCourseMakerClassifyBean
				.getIs_record()));

		params.add(new BasicNameValuePair("contain_test",
				mCourseMakerClassifyBean.getContain_test()));

		params.add(new BasicNameValuePair("contain_survey",
				mCourseMakerClassifyBean.getContain_survey()));

		params.add(new BasicNameValuePair("contain_demo",
				mCourseMakerClassifyBean.getContain_demo()));

		params.add(new BasicNameValuePair("name", mCourseMakerClassifyBean
				.getName()));
		

		// Unlike the other requests, this one names no HTTP method and leaves the choice to Net's
		// three-argument constructor.
		mNet = new Net(AppConst.COURSE_MARKER, params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] data) {
				// The dialog is dismissed before the finishing check. On success it closes even
				// when the activity is going away. The error and cancel paths below dismiss it and
				// report only while the activity is not finishing.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						// When the activity is finishing, a successful response sends no message
						// at all. The handler must not expect a reply after the screen closes.
						if(!content.isFinishing()){
							String str = new String(data);
							Message msg = new Message();
							// Code 141 is also used by sendCourseDetailsCourseRequest, which
							// attaches a CourseCenterBean. A handler that receives both must check
							// the type of msg.obj rather than rely on msg.what alone.
							msg.what = 141;
							msg.obj = JSON.parseObject(str, CourseMarker.class);
							handler.sendMessage(msg);
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

			}

			@Override
			public void onError(byte[] data, int statusCode) {
				// The error body is not parsed here. The handler gets code 0 with no NetErrorBean,
				// unlike the other requests.
				if(!content.isFinishing()){
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				if(!content.isFinishing()){
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

		});
		mNet.requestData(content);
	}
	
	/**
	 * 课程详情课程
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseDetailsCourseRequest(final Activity content,
			final Handler handler, String id,String page,String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("id", id));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
	
		// id is used both as a path segment before "/findResourceCourse" and as a query parameter.
		mNet = new Net(AppConst.COURSEDETAILS_COURSE+id+"/findResourceCourse"+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSEDETAILS_COURSE;
						msg.obj = JSON.parseObject(str, CourseCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSEDETAILS_COURSE_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSEDETAILS_COURSE_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSEDETAILS_COURSE_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSEDETAILS_COURSE_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(COURSEDETAILS_COURSE_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 课程详情考试
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCourseDetailsExamRequest(final Activity content,
			final Handler handler, String offeringId,String page,String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// These three filters are fixed. Only offeringId, page and size come from the caller.
		m_params.add(new BasicNameValuePair("examWh", "COURSE"));
		m_params.add(new BasicNameValuePair("epType", "MB"));
		m_params.add(new BasicNameValuePair("sort", "start_time,desc"));
		mNet = new Net(AppConst.COURSEDETAILS_EXAM+StringUtils.getParamsStr(m_params), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSEDETAILS_EXAM;
						msg.obj = JSON.parseObject(str, ExamListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSEDETAILS_EXAM_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COURSEDETAILS_EXAM_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(COURSEDETAILS_EXAM_ERROR);
					}
				} else {
					handler.sendEmptyMessage(COURSEDETAILS_EXAM_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(COURSEDETAILS_EXAM_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/***
	 * 登录获取验证码
	 * @param content
	 * @param handler
	 */
	public static void sendCaptchaRequest(final Activity content,
			final Handler handler) {
		// The captcha request shows no wait dialog, so its callbacks have nothing to dismiss.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The timestamp makes every request URL different, so a cached image for an earlier URL is
		// never matched. Each call gets a fresh captcha.
		mNet = new Net(AppConst.LOGIN_CAPTCHA+"?time="+System.currentTimeMillis(), m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						// decodeByteArray returns null for bytes it cannot decode instead of
						// throwing. msg.obj can therefore be null with code 143, and the handler
						// must check it.
						Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
						Message msg = new Message();
						msg.what = LOGIN_CAPTCHA;
						msg.obj = bmp;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(LOGIN_CAPTCHA_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = LOGIN_CAPTCHA_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(LOGIN_CAPTCHA_ERROR);
					}
				} else {
					handler.sendEmptyMessage(LOGIN_CAPTCHA_ERROR);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(LOGIN_CAPTCHA_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/***
	 * 获取验证码是否开启
	 * @param content
	 * @param handler
	 */
	public static void sendOpenCaptchaRequest(final Activity content,
			final Handler handler) {
		// Like the captcha request, this check runs without a wait dialog.
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.OPEN_CAPTCHA, m_params, true,
				"GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = OPEN_CAPTCHA;
						msg.obj = JSON.parseObject(str, OpenCaptchaBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(OPEN_CAPTCHA_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = OPEN_CAPTCHA_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(OPEN_CAPTCHA_ERROR);
					}
				} else {
					handler.sendEmptyMessage(OPEN_CAPTCHA_ERROR);
				}
			}

			@Override
			public void onCancel() {
				handler.sendEmptyMessage(OPEN_CAPTCHA_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 获取分类树
	 * @param content
	 * @param handler
	 * @param identifier
	 */
	public static void senLearnerCatrgoryTreeRequest(final Activity content,
			final Handler handler,final String identifier) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
	
		// In a product build the caller's identifier is ignored and "common" is always sent.
		if (AppConst.isProduct) {
			m_params.add(new BasicNameValuePair("identifier", "common"));
		} else {
			m_params.add(new BasicNameValuePair("identifier", identifier));
		}
		String url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
		// All parameters are already in the URL's query string, so no parameter list is passed.
		mNet = new Net(url,
				null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						
						Message msg = new Message();
						msg.what =CATRGORY_TREE;
						ClassificationBean mClassificationBean=new ClassificationBean();
						// ClassificationBean parses the text itself instead of using fastjson. Any
						// exception it throws is reported as code 907.
						mClassificationBean.parseJSON(str);
						msg.obj = mClassificationBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**
	 * 解报名
	 * 
	 * @param content
	 * @param handler
	 * @param offeringId
	 */
	public static void sendOfferingUnEnrollRequest(final Activity content,
			final Handler handler,final String offeringId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		
		// Unenrolling sends a DELETE to the offering's "/enroll" path, with the offering id in the
		// path and an empty parameter list.
		String url =AppConst.OFFERING+offeringId+"/enroll";
		mNet = new Net(url,
				m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				// The dialog is closed first, so it is gone even if building the message throws.
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						// Success sends code 145 with no object, and the response body is ignored.
						msg.what =OFFERING_UNENROLL;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				mWaitDialog.dismiss();
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**
	 * 获取课程评论
	 * 
	 * @param content
	 * @param handler
	 */
	public static void sendCommentsRequest(final Activity content,
			final Handler handler, String id,String page,String size,String commentAgentName) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("offeringId", id));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("commentAgentName", commentAgentName));
		// id appears in the path before "/comments" and again as the offeringId query parameter.
		String url = AppConst.COMMENTS +id+"/comments"+ StringUtils.getParamsStr(m_params);
		mNet = new Net(url,
				m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] data) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = COMMENTS;
						msg.obj = JSON.parseObject(str, CommentListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] data, int statusCode) {
				if (data != null) {
					try {
						String str = new String(data);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

/**
 * 网络请求
 *
 */

    /**
     * 获取主题列表
     */
    public static void sendCommentsTopicsRequest(final Activity content, final Handler handler, String forumId,
                                                 String boardId, String page, String size) {
        // The dialog is shown before the request starts. Each listener path (finish, error,
        // cancel) dismisses it once, whatever message the handler receives.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("boardId", boardId));
        // Topics always come sorted by last modification, newest first, and callers cannot pick
        // another order. Page and size are passed through as strings without any checks.
        m_params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The pairs go into the URL through getParamsStr and are also handed to Net as m_params.
        // For forumId "12" the path is LEARNER_FORUM followed by "12/topics/list", then the query
        // string.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/list" + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                // A null body on success sends nothing to the handler and only closes the dialog,
                // so a caller waiting for a message gets none in that case.
                if (ozData != null) {
                    try {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The handler tells results apart by what. Here 147 carries a
                        // CommentsTopicsBean in obj.
                        msg.what = COMMENTS_TOPICS;
                        msg.obj = JSON.parseObject(str, CommentsTopicsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that cannot be parsed is reported as what 0 with a null obj, the
                        // same code the error path uses in this method.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                // On error, obj is a NetErrorBean when the body parses. Otherwise the same what
                // arrives with a null obj, so the handler has to accept both forms.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel reports the same code as an error, with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 获取课程评论
     */
    public static void sendCommentsForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Course, training class and discount forums all answer with what 146 and a
        // CommentsForumBean, and fail with 926. A single handler therefore cannot tell which of
        // the three produced a result.
        String url = AppConst.COURSE_CONTENT + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success is reported as 0 here, while the onError and
                        // onCancel paths use 926.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取培训班评论
     */
    public static void sendTrainCommentsForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Same flow and codes as sendCommentsForumRequest; only the base URL differs.
        String url = AppConst.TRAIN_CLASSES + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取卖场评论
     */
    public static void sendCommentsDiscountForumRequest(final Activity content, final Handler handler, final String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // Same flow and codes as sendCommentsForumRequest; only the base URL differs.
        String url = AppConst.DISCOUNT_CONTENT + id + "/forum";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM;
                        msg.obj = JSON.parseObject(str, CommentsForumBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(COMMENTS_FORUM_ERROR);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 获取评论板块属性
     */
    public static void sendCommentsForumBoardRequest(final Activity content, final Handler handler, String forumId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        String url = AppConst.LEARNER_FORUM + forumId + "/boards";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM_BOARDS;
                        // The boards response is a JSON array, so obj is a List of
                        // CommentsForumBoardsBean rather than a single bean. Errors in this method
                        // use 933.
                        msg.obj = JSON.parseArray(str, CommentsForumBoardsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_FORUM_BOARD_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(COMMENTS_FORUM_BOARD_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(COMMENTS_FORUM_BOARD_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(COMMENTS_FORUM_BOARD_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取评论回复列表
     */
    public static void sendCommentTopicRepliesRequest(final Activity content, final Handler handler, String forumId,
                                                      String commentId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // For forumId "3" and commentId "8" the path is LEARNER_FORUM followed by
        // "3/topics/8/replies/list", then the page and size query.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/replies/list"
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_TOPIC_REPLIES;
                        // 149 carries a CommentTopicRepliesBean.
                        msg.obj = JSON.parseObject(str, CommentTopicRepliesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取评论详情
     */
    public static void sendCommentDetailsRequest(final Activity content, final Handler handler, String forumId,
                                                 String commentId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // No query parameters are added, so no paging values are sent for the detail request.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/detail";
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // 194 carries a CommentDetailsBean.
                        msg.what = COMMENTS_DETAILS;
                        msg.obj = JSON.parseObject(str, CommentDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 获取子评论
     */
    public static void sendCommentTopicRepliesSubRepliesRequest(final Activity content, final Handler handler,
                                                                String forumId, String commentId, String replyId, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The path nests the reply under the topic under the forum. For example, forumId "3",
        // commentId "8" and replyId "5" give LEARNER_FORUM followed by
        // "3/topics/8/replies/5/subReplies" and the page and size query.
        String url = AppConst.LEARNER_FORUM + forumId + "/topics/" + commentId + "/replies/" + replyId + "/subReplies"
                + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = COMMENTS_TOPIC_REPLIES_SUBREPLIES;
                        // 150 carries a CommentTopicSubReplyBean.
                        msg.obj = JSON.parseObject(str, CommentTopicSubReplyBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 资料下载列表
     */
    public static void sendInformationGetAllDocumentRequest(final Activity content, final Handler handler,
                                                            String extrainingId, String page, String size, String searchName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // searchName is added the same way as page and size, and this method does not drop blank
        // values.
        m_params.add(new BasicNameValuePair("searchName", searchName));
        // The training id is appended directly after the base constant, with no separator inserted
        // here.
        mNet = new Net(AppConst.INFORMATION_DOCUMENT_GETALLDOCUMENT + extrainingId + StringUtils.getParamsStr(m_params),
                m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = INFORMATION_DOCUMENT_GETALLDOCUMENT;
                        // Documents come as a JSON array, so obj is a List of
                        // InfoExaternalDocumentBean. Unlike the other methods, a parse failure
                        // here reports 910, the same code as the error path.
                        msg.obj = JSON.parseArray(str, InfoExaternalDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 910;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                } else {
                    handler.sendEmptyMessage(910);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(910);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 添加评论主题
     */
    public static void sendForumTopicsAddRequest(final Activity content, final Handler handler, int forumId,
                                                 int boardId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The bean is serialized to JSON and sent as the PUT body; m_params stays empty.
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        // For forumId 7 and boardId 2 the path is LEARNER_FORUM followed by "7/topics/2/send".
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + boardId + "/send", jsonParam, m_params, true,
                "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // The response is decoded and then discarded. Any non-null body counts as
                        // success, and 152 carries no obj.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = FORUM_TOPIC_ADD;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 回复评论主题
     */
    public static void sendForumTopicsRepliesRequest(final Activity content, final Handler handler, int forumId,
                                                     int topicId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        // Same PUT endpoint as sendForumTopicsRepliesTargetRequest, but without a targetId.
        // Success is 153 with no obj.
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/replies/save", jsonParam, m_params,
                true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        // Only the presence of a body matters; its content is never read.
                        new String(ozData);
                        Message msg = new Message();
                        msg.what = FORUM_TOPIC_REPLIES_SAVE;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 回复评论
     */
    public static void sendForumTopicsRepliesTargetRequest(final Activity content, final Handler handler, int forumId,
                                                           int topicId, int targetId, TopicAddLocalBean topicAddLocalBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // targetId travels as a query parameter on the replies/save URL. For example, targetId 42
        // appends the query built from targetId=42 to ".../replies/save", while the JSON body has
        // the same form as a plain topic reply.
        m_params.add(new BasicNameValuePair("targetId", String.valueOf(targetId)));
        String jsonParam = HttpGetParamUtil.getJsonParam(topicAddLocalBean);
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/replies/save"
                + StringUtils.getParamsStr(m_params), jsonParam, m_params, true, "PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // Both kinds of reply use the same endpoint, and 154 is what marks a reply
                        // to a reply apart from a plain topic reply (153).
                        msg.what = FORUM_TOPIC_REPLIES_TARGET_SAVE;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 点赞评论主题
     */
    public static void sendForumTopicsPraiseRequest(final Activity content, final Handler handler, int forumId,
                                                    int topicId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // The query is fixed to isPraise=true, so this method only ever sends a praise, never a
        // withdrawal. It uses GET with no body.
        mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId + "/praise?isPraise=true", m_params,
                true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        new String(ozData);
                        Message msg = new Message();
                        // 155 carries no obj, and the response body is not read.
                        msg.what = FORUM_TOPIC_PRAISE;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


// Static helpers that build and send network requests, each wiring its response
// into a Handler through an anonymous NetListener.
	
	
		
	/**评论点赞
	 * @param forumId 
	 * @param topicId
	 * @param targetId*/
	public static void sendForumTopicsRepliesPraiseRequest(final Activity content,
			final Handler handler, final int forumId, int topicId, int targetId) {
		// Success is reported as what 156 with no obj. The body is decoded but never parsed, so
		// the handler learns only that the praise call succeeded.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// With forumId 3, topicId 7 and targetId 9, the URL is LEARNER_FORUM +
		// "3/topics/7/replies/9/praise?isPraise=true". The flag rides in the path string, not in
		// m_params.
		mNet = new Net(AppConst.LEARNER_FORUM + forumId + "/topics/" + topicId
				+ "/replies/" + targetId + "/praise?isPraise=true",
				 m_params, true,"GET");
		
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// When the body is null, no message is sent and only the dialog closes. Every
				// onFinish in this class follows this rule.
				if (null != ozData) {
					try {
						// The bytes are decoded with the platform default charset, which is UTF-8
						// on Android.
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = FORUM_TOPIC_REPLIES_PRAISE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				// what 0 carries a NetErrorBean only when the body parses. A null or unparsable
				// body gives what 0 with obj null, the same as onCancel, so handlers must
				// null-check obj before reading it.
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**默认模板
	 * @param content
	 * @param handler
	 */
	public static void sendPortalTemplateDefaultRequest(final Activity content,
			final Handler handler) {
		// Success is what 158 with a PortalTemplateDefaultBean in obj.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.PORTAL_TEMPLATE_DEFAULT, m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = PORTAL_TEMPLATE_DEFAULT;
						// If parsing throws, the catch sends what 0 instead, so a malformed
						// success body reaches the handler looking like an error.
						msg.obj = JSON.parseObject(s,PortalTemplateDefaultBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	
	/**历史签到上课签字
	 * @param content
	 * @param handler
	 * @param jsonStr
	 */
	public static void sendHistorySignRequest(final Activity content, final Handler handler,String jsonStr) {
		// This overload shares what 159 with the five-argument overload below, so the message
		// alone does not say which sign request finished.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The JSON string goes to Net in its own argument, with null where the other methods pass
		// a params list. This is the only PUT request here.
		mNet = new Net(AppConst.COURSEDETAILS_SIGN, jsonStr, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						
						Message msg = new Message();
						msg.what = COURSEDETAILS_SIGN;
						handler.sendMessage(msg);
						// The success toast is raised here, after the 159 message is queued, so
						// the handler need not show its own.
						ToastUtils.showToast("签到成功");
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**历史签到登台签字
	 * @param content
	 * @param handler
	 * @param class_id
	 * @param siginId
	 * @param url
	 */
	public static void sendHistorySignRequest(final Activity content, final Handler handler, String class_id,String siginId,String url) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		// The URL is AppConst.SERVER followed directly by url, so url must be the path relative to
		// that base.
		mNet = new Net(AppConst.SERVER + url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = COURSEDETAILS_SIGN;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**评论删除
	 * @param content
	 * @param handler
	 * @param id
	 * @param id1
	 * @param id2
	 */
	public static void sendDiscussDelRequest(final Activity content,
			final Handler handler, String id,String id1,String id2) {
		// Failures here arrive as what 907, with a NetErrorBean when the body parses, while cancel
		// still sends 0. Success is what 160 with no obj.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// With id "5", id1 "8" and id2 "21", the URL is LEARNER_FORUM +
		// "5/topics/8/replies/21/delete", sent as DELETE.
		mNet = new Net(AppConst.LEARNER_FORUM+id+"/topics/"+id1+"/replies/"+id2+"/delete", m_params, true,"DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = COMMENTS_TOPIC_REPLIES_DEL;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}else {
					handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**
	 * 无验证码登录
	 * 
	 */
	public static void sendLoginWithoutCodeRequest(final Activity content,
			final Handler handler, String userName, String password) {
		// Success is what 162 with a LoginBean in obj. The credentials go as the "username" and
		// "password" pairs.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("username", userName));
		m_params.add(new BasicNameValuePair("password", password));
		// This is the only call that passes no method string to Net, so the method is whatever
		// this Net constructor uses.
		mNet = new Net(AppConst.UNICOM_LOGIN_WITHOUT_CODE, m_params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = LOGIN_WITHOUT_CODE;
						msg.obj = JSON.parseObject(s, LoginBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	/**历史签到
	 * @param content
	 * @param handler
	 * @param id
	 * @param month
	 * @param trainClassId
	 */
	public static void sendHistorySignListRequest(final Activity content,
			final Handler handler,String id, String month, String trainClassId) {
		// Success is what 163, and obj is a List of HistorySignListBean from parseArray, not a
		// single bean.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("trainClassId", String.valueOf(trainClassId)));
		m_params.add(new BasicNameValuePair("month", String.valueOf(month)));
		// month appears twice: as the path segment after "/listbyuser/" and again as a query pair,
		// added after trainClassId. With id "4", the URL starts with COURSEDETAILS_SIGN_LIST +
		// "4/listbyuser/" + month.
		String url=AppConst.COURSEDETAILS_SIGN_LIST+id+"/listbyuser/"+month+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = COURSEDETAILS_SIGN_LIST;
						msg.obj = JSON.parseArray(s,HistorySignListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**我的证书
	 * @param content
	 * @param handler
	 * @param certName
	 * @param page
	 * @param size
	 */
	public static void sendMineCertificateListRequest(final Activity content,
			final Handler handler, String certName,String page,String size) {
		// Success is what 161 with a MineCertificateBean. The pairs certName, page and size go
		// into the URL through StringUtils.getParamsStr in that order, and Net gets null params.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("certName", certName));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		String url=AppConst.CERTIFICATE_LIST+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = CERTIFICATE_LIST;
						msg.obj = JSON.parseObject(s,MineCertificateBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**活动详情banner
	 * @param content
	 * @param handler
	 */
	public static void sendActivitesBannerRequest(final Activity content,
			final Handler handler) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// The list is always empty, so the URL is ACTIVES_BANNER plus whatever getParamsStr
		// returns for no pairs. Success is what 165 with an ActivitesBannerBean.
		String url=AppConst.ACTIVES_BANNER+StringUtils.getParamsStr(m_params);
		mNet = new Net(url, null, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = ACTIVES_BANNER;
						msg.obj = JSON.parseObject(s,ActivitesBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**专题广告
	 * @param content
	 * @param handler
	 */
	public static void sendSubjectBannerRequest(final Activity content,
			final Handler handler) {
		// Success is what 166, and obj is a List of SubjectBannerBean from parseArray.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.SUBJECT_BANNER, m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = SUBJECT_BANNER;
						msg.obj = JSON.parseArray(s,SubjectBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**专题公告
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendSubjectNoticesRequest(final Activity content,
			final Handler handler, String page,String size,String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// The same pairs go both into the URL string and to Net as the params list. Success is
		// what 167 with a SubjectNoticesBean.
		mNet = new Net(AppConst.SUBJECT_NOTICES+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = SUBJECT_NOTICES;
						msg.obj = JSON.parseObject(s,SubjectNoticesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	/**所有专题
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendSubjectSubjectsRequest(final Activity content, final Handler handler, String page,
			String size,String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// The pairs go into both the URL and Net, as for the notices request. Success is what 168
		// with a SubjectSubjectsBean.
		mNet = new Net(AppConst.SUBJECT_SUBJECTS+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = SUBJECT_SUBJECTS;
						msg.obj = JSON.parseObject(s,SubjectSubjectsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	
	
	
	/**我的专题
	 * @param content
	 * @param handler
	 * @param categoryId
	 * @param enrollStatus
	 * @param page
	 * @param size
	 * @param searchText
	 */
	public static void sendSubjectMineSubjectsRequest(final Activity content, final Handler handler,String categoryId, String enrollStatus,
			String page, String size, String searchText) {
		// Success is what 169 with a SubjectMineSubjectsBean. The five pairs are built in the
		// order categoryId, enrollStatus, page, size, searchText.
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("categoryId", categoryId));
		m_params.add(new BasicNameValuePair("enrollStatus", enrollStatus));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("searchText", searchText));
		// The URL is SUBJECT_MINE_SUBJECTS plus the query string from getParamsStr, and the same
		// list is also passed to Net.
		mNet = new Net(AppConst.SUBJECT_MINE_SUBJECTS+StringUtils.getParamsStr(m_params), m_params, true,"GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if (null != ozData) {
					try {
						String s = new String(ozData);
						Message msg = new Message();
						msg.what = SUBJECT_MINE_SUBJECTS;
						msg.obj = JSON.parseObject(s,SubjectMineSubjectsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (null != ozData) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

// Static helpers that start network requests for course, subject, student map and exam data.
// Each helper shows a wait dialog, then reports success or failure to a handler.


    /**
     * 获取学员地图详情
     * @param content
     * @param handler
     * @param id
     */
    public static void sendStudentMapDetailNodeRequest(
            final Activity content, final Handler handler, String id) {
        // The dialog is shown before the request starts, so it is already up when a callback
        // closes it. Each callback path dismisses it once.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is joined straight onto STUDENT_MAP_DETAILS_NODE with no separator added here.
        mNet = new Net(AppConst.STUDENT_MAP_DETAILS_NODE + id, m_params, true,
                "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // When the body is null, no message is sent; only the dialog closes. The caller
                // gets no reply at all in that case.
                if (data != null) {
                    try {
                        String str;
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        str = new String(data);
                        Message msg = new Message();
                        // The student map detail request uses the same code, 927, with a different
                        // bean list. A handler shared by both must tell them apart by the request
                        // it made.
                        msg.what = 927;
                        msg.obj = JSON
                                .parseArray(str, StudentMapDetailNodeBean.class);
                        // The handler is called on every path except a null success body, so it
                        // must not be null. A null handler would throw inside the try and again
                        // inside the catch.
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that is not a JSON array of this bean ends up here. It is
                        // reported as a plain failure, with no obj and no trace of the parse
                        // error.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // What code 0 marks every failure. Here obj is a NetErrorBean, but the
                        // catch path and the null-body path send 0 with obj null. Handlers must
                        // check obj for null before reading it.
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                // Cancel is reported as an empty what 0, the same as a failure, so the handler
                // cannot tell the two apart.
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        // Started last, once the dialog is showing and the listener is attached.
        mNet.requestData(content);

    }
    /**
     * 获取学员地图详情
     * @param content
     * @param handler
     * @param id
     */
    public static void sendStudentMapDetailRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is joined straight onto STUDENT_MAP_DETAILS with no separator added here. The
        // empty m_params list sends no query parameters.
        mNet = new Net(AppConst.STUDENT_MAP_DETAILS+id, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // Shares 927 with the node request. Here obj is a List of
                        // StudentMapDetailBean, not StudentMapDetailNodeBean.
                        msg.what = 927;
                        msg.obj = JSON.parseArray(str, StudentMapDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);

    }

    /**
     * Requests the banners of one training class. Success posts what 165 with an
     * ActivitesBannerBean; failure and cancel post what 0.
     */
    public static void sendStudentMapBannerRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // For id "8", the URL is MINE_TRAININGCLASSES followed by "/8/banners". Net gets null
        // instead of a parameter list.
        String url = AppConst.MINE_TRAININGCLASSES + "/" + id + "/banners";
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 165 is this request's success code, and obj is a single
                        // ActivitesBannerBean rather than a list.
                        msg.what = 165;
                        msg.obj = JSON.parseObject(str, ActivitesBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);

    }

    /**
     * 课程学习，搜索课程和研修班
     * 
     * @param content
     * @param handler
     * @param parentId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectListRequest(final Activity content,
            final Handler handler, String parentId, String page, String size,
            String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("parentId", parentId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The pairs are turned into the URL's query string and are also handed to Net as m_params.
        mNet = new Net(AppConst.USUBJECT_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 172 is this request's success code, and obj is a SubjectSubjectsBean.
                        msg.what = USUBJECT_LIST;
                        msg.obj = JSON.parseObject(str, SubjectSubjectsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习公告
     * 
     * @param content
     * @param handler
     * @param id
     * @param page
     * @param size
     * @param name
     */
    public static void sendLearnSubjectNoticesRequest(final Activity content,
            final Handler handler, String id, String page, String size,
            String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // For id "5", the path ends in "5/notices", followed by the query built from page, size
        // and name.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/notices"
                + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 171 is this request's success code, and obj is a SubjectNoticesBean.
                        msg.what = LEARN_SUBJECT_NOTICES;
                        msg.obj = JSON.parseObject(str, SubjectNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取专题考试列表
     * @param content
     * @param handler
     * @param examSubjectFilterBean
     * @param page
     * @param size
     */
    public static void sendUSubjectExamRequest(final Activity content,
                                               final Handler handler, ExamSubjectFilterBean examSubjectFilterBean, String page, String size) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Page and size are joined with "&", so they extend the query the filter string begins.
        // For page "1" and size "10", the URL ends in "&page=1&size=10".
        String url = AppConst.USUBJECT_EXAM + HttpGetParamUtil.getExamSubjectListParam(examSubjectFilterBean) + "&page=" + page + "&size=" + size;
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = USUBJECT_EXAM;
                        // 175 is this request's success code, and obj is a USubjectExamBean.
                        msg.obj = JSON.parseObject(str, USubjectExamBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习，课程列表
     *
     * @param content
     * @param handler
     * @param id
     * @param status
     * @param groupId
     * @param page
     * @param size
     * @param name
     * @param platform
     */
    public static void sendLearnSubjectCourseRequest(final Activity content, final Handler handler, String id, String status, String groupId, String page, String size, String name, String platform) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status", status));
        m_params.add(new BasicNameValuePair("groupId", groupId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("platform", platform));
        // The six pairs reach the server only through the URL; Net gets null for its parameter
        // list.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/courses" + StringUtils.getParamsStr(m_params), null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // In this and the next few helpers, the dialog is dismissed before the body is
                // parsed and the message queued. The other helpers dismiss after sending.
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 174 is this request's success code, and obj is a LearnSubjectCourseBean.
                        msg.what = LEARN_SUBJECT_COURSE;
                        msg.obj = JSON.parseObject(str, LearnSubjectCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 学员地图列表请求
     *
     * @param content
     * @param handler
     * @param page
     * @param size
     * @param curCourseStatus
     */
    public static void sendStudentMapListRequest(final Activity content, final Handler handler, String page, String size, String curCourseStatus) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // curCourseStatus goes into the path itself, directly before the page and size query.
        mNet = new Net(AppConst.STUDENT_MAP_LIST + curCourseStatus + StringUtils.getParamsStr(m_params), null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 173 is this request's success code, and obj is a StudentMapListBean.
                        msg.what = STUDENT_MAP_LIST;
                        msg.obj = JSON.parseObject(str, StudentMapListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 学习详情
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendLearnSubjectInfoRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // For id "5", the path ends in "5/info". No query is added and Net gets null.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/info", null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 170 is this request's success code, and obj is a LearnSubjectInfoBean.
                        msg.what = LEARN_SUBJECT_INFO;
                        msg.obj = JSON.parseObject(str, LearnSubjectInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取作品详情内容
     *
     * @param content
     * @param handler
     * @param activityId
     * @param id
     */
    public static void sendWorksContentRequest(final Activity content, final Handler handler, String activityId, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // For activityId "3" and id "9", the path ends in "3/works/9". Both values are joined into
        // the path as given.
        String url = AppConst.DISCOUNT_CONTENT + activityId + "/works/" + id;
        mNet = new Net(url, null, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 18 is this request's success code, and obj is a single WorksContentBean.
                        msg.what = 18;
                        msg.obj = JSON.parseObject(str, WorksContentBean.class);

                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }

            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习，素材列表
     *
     * @param content
     * @param handler
     * @param subjectGroupId
     * @param subjectId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectMaterialRequest(final Activity content, final Handler handler, String subjectGroupId, String subjectId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectGroupId", subjectGroupId));
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // Same layout as the case request: the five pairs go into the query and are also passed to
        // Net.
        mNet = new Net(AppConst.USUBJECT_MATERIAL + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 176 is this request's success code, and obj is a USubjectMaterialBean.
                        msg.what = USUBJECT_MATERIAL;
                        msg.obj = JSON.parseObject(str, USubjectMaterialBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习，案例列表
     *
     * @param content
     * @param handler
     * @param subjectGroupId
     * @param subjectId
     * @param page
     * @param size
     * @param name
     */
    public static void sendUSubjectCaseRequest(final Activity content, final Handler handler, String subjectGroupId, String subjectId, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectGroupId", subjectGroupId));
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // Same parameters as the material request; only the base URL and the result type differ.
        mNet = new Net(AppConst.USUBJECT_CASE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        // 177 is this request's success code, and obj is a USubjectCaseBean.
                        msg.what = USUBJECT_CASE;
                        msg.obj = JSON.parseObject(str, USubjectCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str;
                        str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


/**
 *  http请求实现类
 */
	
	
	/***
	 * 获取开放学员移动端配置接口
	 * @param content
	 * @param handler
	 * @param searchText
	 */

	public static void sendOpenLearnerMobileRequest(final Activity content, final Handler handler, String searchText) {
		// Pattern used by every Activity-based method below: show a wait dialog, build the URL and
		// parameters, and report back only through the handler. msg.what tells success (a
		// per-endpoint code) apart from failure (0 unless noted).
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("type", searchText));
		// For GET requests the query string is already part of the URL. The parameter list is
		// still passed to Net as well.
		final String s = AppConst.OPEN_LEARNER_MOBILE+StringUtils.getParamsStr(m_params);
		mNet = new Net(s,m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				// A null body on success sends no message at all. The caller only sees the dialog
				// close.
				if (ozData != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = OPEN_LEARNER_MOBILE;
						msg.obj = JSON.parseObject(str, OpenLearnerMobileBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that fails to parse arrives as what=0 with a null obj. Handlers
						// must therefore accept a null obj for 0.
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				// With an error body, what=0 carries a NetErrorBean. Without one, or if parsing
				// fails, obj is null.
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				// Cancelling is reported to the caller the same way as a failure.
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	/***
	 * 获取学习主题小组接口
	 * @param content
	 * @param handler
	 * @param id
	 */

	public static void sendLearnSubjectGroupRequest(final Activity content, final Handler handler, String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		final String s = AppConst.LEARN_SUBJECT+id+"/groups"+StringUtils.getParamsStr(m_params);
		// The path carries the id and the parameter list is empty, so no request parameters are
		// passed to Net.
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARN_SUBJECT_GROUP;
						// The response is a JSON array, so obj is a List of LearnSubjectGroupBean
						// rather than a single bean.
						msg.obj = JSON.parseArray(str, LearnSubjectGroupBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	public static void sendWorkLikeRequest(final Activity content, final Handler handler,String workId,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/"+id+"/like", m_params);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = WORK_LIKE;
						msg.obj = JSON.parseObject(str, WorkLikeBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	public static void sendWorkDisLikeRequest(final Activity content, final Handler handler,String workId,String id) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/deleteLike/"+id, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=180 alone tells the caller the like was
						// removed.
						msg.what = WORK_DISLIKE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	public static void sendWorkVoteRequest(final Activity content, final Handler handler,String workId,String optionId) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("optionId", optionId));
		final String s = AppConst.DISCOUNT_CONTENT+workId+"/works/vote"+StringUtils.getParamsStr(m_params);
		mNet = new Net(AppConst.DISCOUNT_CONTENT+workId+"/works/vote", m_params, true, "POST");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=182 alone signals the vote was
						// accepted.
						msg.what = WORK_VOTE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/***
	 * 获取点亮榜单接口
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 * @param id
	 * @param type
	 */
	public static void sendActivesAwardsRequest(final Activity content, final Handler handler,String page,String size, String id , String type) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// page and size are sent exactly as the caller formats them. No numeric checking happens
		// here.
		m_params.add(new BasicNameValuePair("page",page));
        m_params.add(new BasicNameValuePair("size",size));
		m_params.add(new BasicNameValuePair("type",type));
		String s = AppConst.DISCOUNT_CONTENT+id+"/reward"+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = ACTIVES_AWARDS;
						msg.obj = JSON.parseObject(str, UpdateInfo.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/***
	 * 获取点亮培训班通告接口
	 * @param content
	 * @param handler
	 * @param page
	 * @param size
	 */
	public static void sendActivesNociesRequest(final Activity content, final Handler handler, String page, String size) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		final String s = AppConst.ACTIVE_NOCIES+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = ACTIVE_NOCIES;
						msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// This endpoint reports every failure as 905 instead of 0, on the parse,
						// error and cancel paths alike. Its handler must listen for 905.
						handler.sendEmptyMessage(905);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 905;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}
		});
		mNet.requestData(content);
	}
	
	/***
	 * 获取作业大纲接口
	 * @param content
	 * @param handler
	 * @param courseId
	 * @param sort
	 */
	public static void sendWorkOutLineRequest(final Activity content, final Handler handler, String courseId, String sort) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("courseId", courseId));
		m_params.add(new BasicNameValuePair("sort", sort));
		final String s = AppConst.ACTIVE_OUTLINE+StringUtils.getParamsStr(m_params);
		mNet = new Net(s, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = ACTIVE_OUTLINE;
						// The outline response is a JSON array, so obj is a List of
						// WorkOutLineBean.
						msg.obj = JSON.parseArray(str, WorkOutLineBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/***
	 * 修改账号密码接口
	 * @param content
	 * @param handler
	 * @param userId
	 * @param oldPassword
	 * @param newPassword
	 */
	public static void sendAccountEditPasswordRequest(final Activity content, final Handler handler, String userId, String oldPassword, String newPassword) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("editId", userId));
		m_params.add(new BasicNameValuePair("oldPassword", oldPassword));
		m_params.add(new BasicNameValuePair("newPassword", newPassword));
		// confirmPassword is always set to newPassword, so the server-side confirmation always
		// matches. Any check that the user typed the new password twice has to happen before this
		// call.
		m_params.add(new BasicNameValuePair("confirmPassword", newPassword));
		mNet = new Net(AppConst.ACCOUNT_EDIT_PASSWORD, m_params, true);
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						// Success carries no payload. what=185 only means a non-null body came
						// back.
						msg.what = ACCOUNT_EDIT_PASSWORD;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						mWaitDialog.dismiss();
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
						mWaitDialog.dismiss();
					}
				} else {
					mWaitDialog.dismiss();
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/***
	 * 论坛(讨论区)接口
	 * @param content
	 * @param handler
	 * @param id
	 */
	public static void sendSubjectForumRequest(final Activity content, final Handler handler, String id){
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		// No query parameters are added, so the URL is just the subject id plus "/forum".
		String url = AppConst.SUBJECT_CONTENT + id + "/forum";
		mNet = new Net(url, m_params, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(str,CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// 926 is used only when the error body parses into NetErrorBean. A null or
						// unparseable error body falls back to 0, so the caller has to handle both
						// codes.
						msg.what = 926;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
				mWaitDialog.dismiss();
			}
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/***
	 * 获取学习主题成员 接口
	 * @param content
	 * @param handler
	 * @param id
	 * @param page
	 * @param size
	 * @param name
	 */
	public static void sendLearnSubjectMembersRequest(final Activity content, final Handler handler, String id,  String page, String size , String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		final String s = AppConst.LEARN_SUBJECT+id+"/members"+StringUtils.getParamsStr(m_params);
		// Parameters are already encoded in the URL, so no separate parameter list is passed.
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// 186 is shared with sendUnicomLearnSubjectMembersRequest, so one handler
						// can serve both member lists. The two methods differ only in the base
						// URL.
						msg.what = LEARN_SUBJECT_MEMBERS;
						msg.obj = JSON.parseObject(str, LearnSubjectMemberBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}

	/***
	 * 获取联通学习主题成员 接口
	 * @param content
	 * @param handler
	 * @param id
	 * @param page
	 * @param size
	 * @param name
     */
	public static void sendUnicomLearnSubjectMembersRequest(final Activity content, final Handler handler, String id,  String page, String size , String name) {
		final WaitDialog mWaitDialog = new WaitDialog(content);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		m_params.add(new BasicNameValuePair("name", name));
		// Same request and reply shape as sendLearnSubjectMembersRequest, but against
		// UNICOM_LEARN_SUBJECT.
		final String s = AppConst.UNICOM_LEARN_SUBJECT+id+"/members"+StringUtils.getParamsStr(m_params);
		mNet = new Net(s,null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = LEARN_SUBJECT_MEMBERS;
						msg.obj = JSON.parseObject(str, LearnSubjectMemberBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				handler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(content);
	}
	
	/**
	 * Takes a plain Context and shows no wait dialog, so it can be called without an Activity. It
	 * goes through requestServiceData rather than requestData.
	 */
	public static void sendStateRequest(final Context context, final Handler handler) {
		mNet = new Net(AppConst.ACCOUNT_INFO, null, true, "GET");
		mNet.setListener(new NetListener() {
			@Override
			public void onFinish(byte[] ozData) {
				LogTracker.traceE("sendStateRequest::onFinish");
				if (ozData != null) {
					try {
						String str = new String(ozData);
						Message msg = new Message();
						// The body is not parsed. what=213 only signals that a non-null body
						// arrived.
						msg.what = SAVE_ONLINE_STATE;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(NETWORK_ERROR);
					}
				} else {
					// Unlike the Activity-based methods, a null body on success is reported here
					// as 0.
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}
			@Override
			public void onError(byte[] ozData, int statusCode) {
				// Errors are only logged, and cancel does nothing. On those paths the handler
				// never receives a message, so callers must not wait on one.
				LogTracker.traceE("sendStateRequest::onError");
			}
			@Override
			public void onCancel() {
			}
		});
		mNet.requestServiceData(context);
	}


    /**
     * 活动列表 培训班头部banner图片
     *
     * @param content
     * @param handler
     * @param id
     */
    public static void sendTrainBannerRequest(final Activity content,
                                              final Handler handler, String id) {
        // The dialog is shown before the request starts. Every callback path that is reached
        // dismisses it, including parse failures and cancel.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // m_params stays empty. id is placed in the path between TRAIN_BANNER and "/banners".
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.TRAIN_BANNER + id
                + "/banners", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // If ozData is null, onFinish sends nothing. The handler gets neither 131 nor 0,
                // and only the dialog is dismissed. The same null case is silent in onFinish of
                // every method in this class.
                if (ozData != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 131;
                        msg.obj = JSON.parseObject(str, TrainBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Any exception while parsing, such as a body that is not valid JSON,
                        // becomes the failure code 0 with obj null.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            // statusCode is not used. Only whether a body exists and whether it parses as
            // NetErrorBean decides what is sent.
            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Code 0 carries a NetErrorBean in obj only on this path. The
                        // empty-message cases below and onCancel send 0 with obj null, so a
                        // receiver must check obj before casting it.
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                // A cancel is reported with the same failure code as an error with no body, so the
                // receiver cannot tell the two apart.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        // requestData is called only after the listener is set, so no callback can arrive before
        // the listener is in place.
        mNet.requestData(content);
    }

    /**
     * 删除讨论
     *
     * @param content
     * @param handler
     * @param ids
     */
    public static void sendDeleteCommentsRequest(final Activity content,
                                                 final Handler handler, String ids) {
        // This method uses 187 for success and 929 for every failure path.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("ids", ids));
        // ids goes both into the URL suffix built by StringUtils.getParamsStr and into the list
        // given to Net, which is sent with DELETE.
        mNet = new Net(AppConst.DETELE_DISCUSS + StringUtils.getParamsStr(m_params), m_params, true,
                "DELETE");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The body goes to the handler as a raw String under 187. The receiver has
                        // to parse it itself. The deletion ids are not echoed back.
                        msg.what = DEL_COMMENT;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(DEL_COMMENT_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = DEL_COMMENT_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(DEL_COMMENT_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(DEL_COMMENT_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(DEL_COMMENT_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取专项集合
     *
     * @param content
     * @param handler
     * @param id
     * @param dataType
     */
    public static void sendUSubjectGroupRequest(final Activity content,
                                                final Handler handler, String id, String dataType) {
        // This method uses 188 for success and 930 for every failure path.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("dataType", dataType));
        m_params.add(new BasicNameValuePair("subjectId", id));
        // Net gets null instead of a list, so dataType and subjectId reach the server only through
        // the URL. id appears twice: once in the path and once as subjectId in the query.
        mNet = new Net(AppConst.USUBJECT_GROUP + id + StringUtils.getParamsStr(m_params), null, true,
                "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = USUBJECT_GROUP;
                        // parseArray gives a List of USubjectGroupBean, so the body must be a JSON
                        // array. A malformed body throws and is reported as 930 with no obj.
                        msg.obj = JSON.parseArray(str, USubjectGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(USUBJECT_GROUP_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = USUBJECT_GROUP_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(USUBJECT_GROUP_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(USUBJECT_GROUP_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(USUBJECT_GROUP_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 培训班公告
     *
     * @param content
     * @param handler
     */
    public static void sendActiveClassNoticesRequest(final Activity content,
                                                     final Handler handler, String tbcId, String page, String size,
                                                     int type) {
        // Success is 35 and every failure is 905. The type argument is not read in this method.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));

        // The URL carries only tbcId. page and size reach Net only through m_params, not through
        // the URL string.
        mNet = new Net(AppConst.ACTIVITY_COURSE_LIST + "/" + tbcId + "/banner",
                m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // From here on, the dialog is dismissed after the message is queued rather than
                // before. sendMessage only enqueues, so the handler runs later on its own looper
                // in either order.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 35;
                        msg.obj = JSON.parseObject(str, TrainNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                // This runs whether or not parsing failed, because the catch above handles every
                // exception.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 人评
     *
     * @param content
     * @param handler
     */
    public static void sendPopleJudgeRequest(final Activity content,
                                             final Handler handler, String id, String type) {
        // Success is 190. Failures use 905.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", id));
        m_params.add(new BasicNameValuePair("type", type));

        // id and type are placed in the path and also passed again as m_params.
        mNet = new Net(AppConst.ACTIVES + "/" + id + "/people/" + type + "/judge", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POPLE_JUDGE;
                        msg.obj = JSON.parseObject(str, PopleJudgeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // The failure code 905 is shared with sendActiveClassNoticesRequest. A
                        // handler serving both cannot tell from what alone which request failed.
                        handler.sendEmptyMessage(905);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(905);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 考试列表
     */
    public static void sendArchiveExamRequest(final Activity content,
                                              final Handler handler, ExamFilterBean examFilterBean,
                                              String page, String size) {
        // Success is 189 with an ExamListBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The appended "&page=" needs the string from getExamListParam to already start a query.
        // For example, if it returns "?status=1" with page "1" and size "10", the URL ends
        // "?status=1&page=1&size=10".
        String url = AppConst.EXAMFILE_LIST + HttpGetParamUtil.getExamListParam(examFilterBean) +
                "&page=" + page + "&size=" + size;

        // m_params stays empty here, so every query value for this call travels only in url.
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = EXAMFILE_LIST;
                        msg.obj = JSON.parseObject(str, ExamListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this onFinish path and the one in sendSubjectMaterailsRequest and
                        // sendSubjectFirstOrderTabRequest print the stack trace. The other methods
                        // drop it.
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 专项理论材料
     */
    public static void sendSubjectMaterailsRequest(final Activity content,
                                                   final Handler handler, String subjectId, String type,
                                                   String page, String size, String name) {
        // Success is 191 with a SubjectMaterailsBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The same five pairs go into the URL through getParamsStr and into the list given to Net.
        // name and page keep the order they were added in.
        String url = AppConst.SUBJECT_MATERAILS + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = SUBJECT_MATERAILS;
                        msg.obj = JSON.parseObject(str, SubjectMaterailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 成绩管理专项tab
     *
     * @param content
     * @param handler
     * @param subjectId
     */
    public static void sendSubjectFirstOrderTabRequest(final Activity content,
                                                       final Handler handler, String subjectId) {
        // Success is 192 with the raw String. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("subjectId", subjectId));
        String url = AppConst.SUBJECT_FIRSTORDERTAB + StringUtils.getParamsStr(m_params);
        mNet = new Net(url, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // The body goes out unparsed as a String under 192, so the receiver does
                        // any JSON handling itself.
                        msg.what = SUBJECT_FIRSTORDERTAB;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * 资源专区列表
     */
    public static void sendResourcePrefectureRequest(final Activity content,
                                                     final Handler handler, String page, String size, String name,
                                                     String materialsName) {
        // Success is 193 with a ResourcePrefectureBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("materialsName", materialsName));
        mNet = new Net(AppConst.RESOURCE_PREFECTURE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = RESOURCE_PREFECTURE;
                        msg.obj = JSON.parseObject(str, ResourcePrefectureBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


    /**
     * 获取用户组的第一条数据
     */
    public static void sendGetFirstOneRequest(final Activity content,
                                              final Handler handler, String userGroupId) {
        // Success is 195 with a GetFirstOneBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userGroupId", userGroupId));

        // userGroupId is the only parameter. It goes both into the URL and into the list given to
        // Net.
        mNet = new Net(AppConst.USERGROUPS_GET_FIRST_ONE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = USERGROUPS_GET_FIRST_ONE;
                        msg.obj = JSON.parseObject(str, GetFirstOneBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


    /**
     * 推荐课程列表
     *
     * @param content
     * @param handler
     */
    public static void sendRecommendCourseRequest(final Activity content,
                                                  final Handler handler, String majorId, String size, String page, String searchText) {
        // Success is 36 with a CourseCenterBean. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // The signature takes size before page, but the pairs are added as majorId, page, size.
        // Callers must pass arguments in signature order. searchText is sent under the key "name".
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("majorId", majorId));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", searchText));
        String params = StringUtils.getParamsStr(m_params);
        params = AppConst.RECOMMEND_COURSE + params;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 36;
                        msg.obj = JSON.parseObject(str, CourseCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


    /**
     * 获取推荐课程分类
     * @param content
     * @param handler
     */
    public static void sendRecommendCourseClassificationRequest(final Activity content,
                                                  final Handler handler) {
        // Success is 197 with a List. Failures use 0.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // This request has no parameters, so the URL is the constant as it stands and m_params
        // stays empty.
        String params = AppConst.RECOMMEND_COURSE_CIF;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 197;
                        // The body must be a JSON array. obj becomes a List of
                        // RecommendCourseClassificationBean, not a single bean.
                        msg.obj = JSON.parseArray(str, RecommendCourseClassificationBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

/**
 * desc: app内所有http请求
 */


    /**
     * 登录
     */
    public static void sendSWXLoginRequest(final Activity content, final Handler handler, String userName) {
        // The dialog is shown before the request starts. Each of onFinish, onError and onCancel
        // dismisses it, so every exit path closes it.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("username", userName));
        mNet = new Net(AppConst.OPEN_SWX_LOGIN, m_params, true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                // A null body in onFinish sends the handler nothing; only the dialog is dismissed.
                // Callers waiting for 196 or 0 get neither.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = OPEN_SWX_LOGIN;
                        // A body that is not a LoginBean falls to the catch and arrives as what 0
                        // with a null obj, the same as a network error without a body.
                        msg.obj = JSON.parseObject(str, LoginBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程开始校验
     */
    public static void sendCourseCheckRequest(final Activity content, final Handler handler, String id, String offeringId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("classroomId", offeringId));
        // id is a path segment. For id "42" the path is COURSE_CHECK + "42/check", followed by
        // what getParamsStr builds from classroomId. The same list is also handed to Net.
        String params = AppConst.COURSE_CHECK + id + "/check"+StringUtils.getParamsStr(m_params);
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success is signalled by what 198 alone. The body is read but not parsed,
                        // so obj is always null.
                        msg.what = COURSE_CHECK;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Failures for this request use 907 rather than 0, so the handler can tell
                        // them apart from other requests' failures.
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取ROC播放信息
     */
    public static void sendRocPlayInfoRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // No query parameters: m_params stays empty and only the id in the path selects the
        // record.
        String params = AppConst.ROC_PLAY_INFO + id + "/play-info";
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Uses 199 with a RocPlayInfoBean in obj; failures use 0.
                        msg.what = ROC_PLAY_INFO;
                        msg.obj = JSON.parseObject(str, RocPlayInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取ROC播放历史
     */
    public static void sendRocPlayHistoryRequest(final Activity content, final Handler handler, String id, String attemptToken,String learnerAttemptId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        // For id "7" the path is ROC_PLAY_INFO + "7/history" plus the attemptToken and
        // learnerAttemptId parameters.
        String params = AppConst.ROC_PLAY_INFO + id + "/history"+StringUtils.getParamsStr(m_params);
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // 394, as the players wait for the history; failures here use 907.
                        msg.what = 394;
                        msg.obj = JSON.parseObject(str, RocPlayHistoryBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取通知详情
     */
    public static void sendNotcieDetailsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // id is appended directly to NOCIE_DETAILS with no separator, so any "/" must already be
        // part of that constant.
        String params = AppConst.NOCIE_DETAILS+id;
        mNet = new Net(params, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 200 carries a NotcieDetailsBean; all failures use 907.
                        msg.what = NOCIE_DETAILS;
                        msg.obj = JSON.parseObject(str, NotcieDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR_OTHER);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 课程学习记录保存
     */
    public static void sendRocPlaySaveRequest(final Activity content, final Handler handler, String courseId, String rocid, String offid, String attemptToken, String learnerAttemptId, String location, String statusStr, String sessionTime) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // These keys, including the dotted names such as "course.id", are the POST fields sent to
        // the save endpoint. The bean below stores the same eight values for the local queue.
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        m_params.add(new BasicNameValuePair("course.id", courseId));
        m_params.add(new BasicNameValuePair("rco.id", rocid));
        m_params.add(new BasicNameValuePair("classroom.id", offid));
        m_params.add(new BasicNameValuePair("location", location));
        m_params.add(new BasicNameValuePair("statusStr", statusStr));
        m_params.add(new BasicNameValuePair("sessionTime", sessionTime));
        // Final copy read by the listener below, which matches stored records against it after a
        // successful upload.
        final String learnerAttemptIdStr = learnerAttemptId;

        RocPlaySaveBean rocPlaySaveBean = new RocPlaySaveBean();
        rocPlaySaveBean.setAttemptToken(attemptToken);
        rocPlaySaveBean.setLearnerAttemptId(learnerAttemptId);
        rocPlaySaveBean.setCourseId(courseId);
        rocPlaySaveBean.setRocid(rocid);
        rocPlaySaveBean.setOffid(offid);
        rocPlaySaveBean.setLocation(location);
        rocPlaySaveBean.setStatusStr(statusStr);
        rocPlaySaveBean.setSessionTime(sessionTime);

        RocPlaySaveListBean rocPlaySaveListBean;
        // The queue of unsent learning records is kept as one JSON string of RocPlaySaveListBean;
        // an empty string means nothing is stored yet.
        String jsonStr = StorageUtil.getRocPlayPreferences(content);

        // 先把记录存到本地，上传成功后再删除
        if ("".equals(jsonStr)) {
            List<RocPlaySaveBean> rplist = new ArrayList<>();
            rplist.add(rocPlaySaveBean);
            rocPlaySaveListBean = new RocPlaySaveListBean();
            rocPlaySaveListBean.setRocPlaySaveBeanList(rplist);
            String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
            StorageUtil.setRocPlayPreferences(content, newJsonStr);
        } else {
            try {
                // If the stored text does not parse, or parses without a list, the exception lands
                // in the catch. The dialog closes and the method returns before any request is
                // sent, so the handler gets no message at all.
                rocPlaySaveListBean = JSON.parseObject(jsonStr, RocPlaySaveListBean.class);
                rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                rocPlaySaveListBean.getRocPlaySaveBeanList().add(rocPlaySaveBean);
                rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
                StorageUtil.setRocPlayPreferences(content, newJsonStr);
            } catch (Exception e) {
                e.printStackTrace();
                mWaitDialog.dismiss();
                return;
            }
        }
        // Posts to COURSE_CHECK + courseId + "/save". The record was already written to storage
        // above, so on onError or onCancel it stays queued locally.
        String params = AppConst.COURSE_CHECK + courseId + "/save";
        mNet = new Net(params, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                try {
                    // This cleanup runs before ozData is checked, so any finished upload clears
                    // the local records, even one with no body. It removes every stored record
                    // with the same learnerAttemptId, not just the one added by this call.
                    String jsonStr = StorageUtil.getRocPlayPreferences(content);
                    RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(jsonStr, RocPlaySaveListBean.class);
                    if (rocPlaySaveListBean != null) {
                        if (rocPlaySaveListBean.getRocPlaySaveBeanList() != null && rocPlaySaveListBean.getRocPlaySaveBeanList().size() > 0) {
                            // Iterates from the end so a removal never shifts an index that has
                            // not been visited yet.
                            for (int i = rocPlaySaveListBean.getRocPlaySaveBeanList().size() - 1; i >= 0; i--) {
                                RocPlaySaveBean item = rocPlaySaveListBean.getRocPlaySaveBeanList().get(i);
                                // If learnerAttemptIdStr is null this throws, the catch below
                                // swallows it, and the stored list is left unchanged.
                                if (learnerAttemptIdStr.equals(rocPlaySaveListBean.getRocPlaySaveBeanList().get(i).getLearnerAttemptId())) {
                                    rocPlaySaveListBean.getRocPlaySaveBeanList().remove(item);
                                    Log.v("", "");
                                }
                            }
                            String newJsonStr = JSON.toJSONString(rocPlaySaveListBean);
                            StorageUtil.setRocPlayPreferences(content, newJsonStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        // No toast when the save is made from MainActivity; the handler still gets
                        // 201 either way.
                        if(!(content instanceof MainActivity)){
                            ToastUtils.showToast("学习记录保存成功！");
                        }

                        Message msg = new Message();
                        // Success carries no obj; the response body is not parsed.
                        msg.what = ROC_PLAY_SAVE;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            // Failure leaves the locally queued record in place; only onFinish removes it.
            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取首页模板通知
     */
    public static void sendTemplateNoticeRequest(final Activity content, final Handler handler, String page, String size, String group_id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("group_id", group_id));
        // page, size and group_id are passed through as given; nothing here checks that they are
        // numeric.
        mNet = new Net(AppConst.TEMPLATE_NOTICE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 202 carries a TemplateNoticeBean; all failures use 932.
                        msg.what = TEMPLATE_NOTICE;
                        msg.obj = JSON.parseObject(str, TemplateNoticeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(TEMPLATE_NOTICE_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = TEMPLATE_NOTICE_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(TEMPLATE_NOTICE_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(TEMPLATE_NOTICE_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(TEMPLATE_NOTICE_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 学习进度
     */
    public static void sendLearnerConditionsRequest(final Activity content, final Handler handler, String offeringId, String courseId) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("offeringId", offeringId));
        m_params.add(new BasicNameValuePair("courseId", courseId));
        // POST request: the params go to Net as the list and are not appended to the URL.
        mNet = new Net(AppConst.COURSE_CONDITIONS, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 203 carries a LearnerConditionsBean; failures use 0.
                        msg.what = COURSE_CONDITIONS;
                        msg.obj = JSON.parseObject(str, LearnerConditionsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 获取专题组件
     */
    public static void sendLearnSubjectComponentsRequest(final Activity content, final Handler handler, String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        // For id "9" the path is LEARN_SUBJECT + "9/components"; no query parameters.
        mNet = new Net(AppConst.LEARN_SUBJECT + id + "/components", m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = LEARN_SUBJECT_COMPONENTS;
                        // The body is a JSON array, so obj is a List of LearnSubjectComponentsBean
                        // rather than a single bean. A non-array body falls to the catch and
                        // arrives as 935.
                        msg.obj = JSON.parseArray(str, LearnSubjectComponentsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Failures for this request use 935.
                        handler.sendEmptyMessage(LEARN_SUBJECT_COMPONENTS_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = LEARN_SUBJECT_COMPONENTS_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(LEARN_SUBJECT_COMPONENTS_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(LEARN_SUBJECT_COMPONENTS_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(LEARN_SUBJECT_COMPONENTS_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 教学与培训案例
     */
    public static void sendUgcExampleCourseRequest(final Activity content, final Handler handler, String type, String page, String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("type", type));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key searchText.
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.UGC_EXAMPLE_COURSE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 205 carries a UgcExampleCourseBean; failures use 0.
                        msg.what = UGC_EXAMPLE_COURSE;
                        msg.obj = JSON.parseObject(str, UgcExampleCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

    /**
     * 退出
     */
    public static void sendLogOutRequest(Activity content, final Handler handler) {
        // Unlike the other requests, logout shows no wait dialog, so none of its callbacks
        // dismisses one.
        List<NameValuePair> m_params = new ArrayList<>();
        mNet = new Net(AppConst.LOG_OUT, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        // Success 214 carries no obj; a null body in onFinish sends nothing to the
                        // handler.
                        msg.what = LOG_OUT;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);//返回的json
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
                }
            }

            @Override
            public void onCancel() {
                // Cancellation reports the same what 0 as a failed logout.
                handler.sendEmptyMessage(NETWORK_ERROR);//提示失败
            }
        });
        mNet.requestData(content);
    }

/**
 * Static helpers that start network requests behind a wait dialog and pass the
 * responses on as messages.
 */

    /**
     * Checks a JK exam code for uceId. Success posts 215 with no obj. Failure and cancel post 0,
     * with a NetErrorBean in obj only when the error body parses, so the handler must accept 0
     * with obj null.
     */
    public static void sendCheckExamCodeJKRequest(Activity mContext, Handler mHandler,
                                                  String uceId, String jkCode) {
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("uceId", uceId));
        m_params.add(new BasicNameValuePair("jkCode", jkCode));
        // Shares its base with the UC check. Only the "JK" suffix and the key jkCode tell the two
        // requests apart.
        mNet = new Net(AppConst.MYEXAM_CHECK_EXAM_CODE + "JK", m_params, true);
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                // Only a non-null body produces 215. With a null body nothing is posted and only
                // the dialog closes.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MYEXAM_CHECK_EXAM_CODE_JK;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        // Reached only if building or sending the message throws. The handler then
                        // gets a bare 0.
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        // JSON.parseObject throws on a body that is not JSON, such as an HTML
                        // error page. That lands in the catch, which posts a bare 0 with obj null.
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    // A missing body still reports failure as 0, so every error path here ends in
                    // one message.
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            // Cancel also reports 0, so the handler cannot tell a cancelled request from a failed
            // one by the what value alone.
            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        // Kept after setListener so the listener is in place before the request starts.
        mNet.requestData(mContext);
    }

    /**
     * 开始答题前验证准考证号　
     * @param uceId
     * @param eamCode
     */
    public static void sendCheckExamCodeUCRequest(Activity mContext, Handler mHandler,
                                                  String uceId, String eamCode) {
        // Success posts 216 with no obj. Failures and cancel post 0, exactly as in the JK check.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("uceId", uceId));
        // The argument is named eamCode but goes out under the key "examCode". Only the key
        // reaches the server.
        m_params.add(new BasicNameValuePair("examCode", eamCode));
        mNet = new Net(AppConst.MYEXAM_CHECK_EXAM_CODE + "UC", m_params, true);
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = MYEXAM_CHECK_EXAM_CODE_UC;
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课程学习积分课程增积分接口　
     * @param offeringId
     */
    public static void sendPointAddCourseRequest(Activity mContext, Handler mHandlerId, String offeringId) {
        // Adds points for a course offering. Success posts 219 with no obj, and failure and cancel
        // post 0. Unlike the exam-code checks, on finish and error the dialog closes after the
        // message is sent.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // offeringId is concatenated as-is, with no escaping. For example, "42" gives
        // UNICOM_POINT_ADD + "courese/42". The empty list adds no parameters here.
        mNet = new Net(AppConst.UNICOM_POINT_ADD + "courese/" + offeringId, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POINT_ADD_COURSE;
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课程学习积分获取当前获得积分　
     */
    public static void sendPointCountRequest(Activity mContext, Handler mHandlerId, String sourceId, String sourceType) {
        // Fetches the current point count. Success posts 220 with a PointCountBean. Every failure
        // posts 940 instead of 0, including a success body that fails to parse, and so does
        // cancel. The handler for this call must listen for 940.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("sourceId", sourceId));
        m_params.add(new BasicNameValuePair("sourceType", sourceType));
        // The same list is both appended to the URL through StringUtils.getParamsStr and handed to
        // Net, in the order sourceId, sourceType.
        mNet = new Net(AppConst.UNICOM_POINT_COUNT + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POINT_COUNT;
                        msg.obj = JSON.parseObject(str, PointCountBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        // Unlike the other calls, a bad success body is reported with the same 940
                        // as a network error, so the handler cannot tell the two apart.
                        mHandlerId.sendEmptyMessage(POINT_COUNT_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POINT_COUNT_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(POINT_COUNT_ERROR);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(POINT_COUNT_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(POINT_COUNT_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课包学习积分课程列表　
     */
    public static void sendClassroomPackageRequest(Activity mContext, Handler mHandlerId) {
        // Lists classroom packages. Success posts 221 with a List of ClassroomPackageBean from
        // parseArray, not a single bean. Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        mNet = new Net(AppConst.UNICOM_CLASSROOM_PACKAGE, m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = UNICOM_CLASSROOM_PACKAGE;
                        // parseArray needs a top-level JSON array. A JSON object here throws and
                        // ends as a bare 0.
                        msg.obj = JSON.parseArray(str, ClassroomPackageBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 课包学习积分课包增积分接口　
     * @param offeringId
     */
    public static void sendPointAddClassroomPackageRequest(Activity mContext, Handler mHandlerId, String offeringId) {
        // Adds points for a classroom package. Success posts 222 with no obj. Errors and cancel
        // post 941, which keeps them apart from the 940 of the point count.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Same base as the course version, with only the path segment different. For example,
        // offeringId "42" gives UNICOM_POINT_ADD + "classroom_package/42".
        mNet = new Net(AppConst.UNICOM_POINT_ADD + "classroom_package/" + offeringId, m_params, true, "POST");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POINT_ADD_CLASSROOM;
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(POINT_ADD_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = POINT_ADD_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandlerId.sendMessage(msg);
                    } catch (Exception e) {
                        mHandlerId.sendEmptyMessage(POINT_ADD_ERROR);
                    }
                } else {
                    mHandlerId.sendEmptyMessage(POINT_ADD_ERROR);
                }
                mWaitDialog.dismiss();
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandlerId.sendEmptyMessage(POINT_ADD_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 资　料：获取资料组下的资料列表　
     */
    public static void sendMaterialGroupRequest(Activity mContext, Handler mHandler, String id,
                                                String page, String size, String name) {
        // Lists the materials in group id. Success posts 223 with a MaterialGroupBean. Failure and
        // cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The query key is "name" here, while the training-class calls send the same argument as
        // "searchText".
        m_params.add(new BasicNameValuePair("name", name));
        // For example, id "7" makes the path MATERIAL_GROUP + "7/materials", followed by the query
        // string built from page, size and name in that order.
        mNet = new Net(AppConst.MATERIAL_GROUP + id + "/materials" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 223;
                        msg.obj = JSON.parseObject(str, MaterialGroupBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID获取课程列表　
     */
    public static void sendTrainManagerCourseRequest(Activity mContext, Handler mHandler, String id,
                                                     String page, String size, String name) {
        // Lists the courses of a training offering. Success posts 224 with a TmOfferingCourseBean.
        // Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 224;
                        msg.obj = JSON.parseObject(str, TmOfferingCourseBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID查找课程列表　
     */
    public static void sendTrainManagerCourseLookupRequest(Activity mContext, Handler mHandler, String id,
                                                           String isPublished, String isArchived, String page, String size, String name) {
        // Lookup variant of the course list. Success posts 225 with the same bean type as 224, so
        // the handler separates the two only by the what value.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        m_params.add(new BasicNameValuePair("isPublished", isPublished));
        m_params.add(new BasicNameValuePair("isArchived", isArchived));
        // The path ends in "/courses/lookup". isPublished and isArchived travel as strings and are
        // passed through unchanged.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses/lookup" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 225;
                        msg.obj = JSON.parseObject(str, TmOfferingCourseBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 考　试：考试列表　
     */
    public static void sendTrainManagerExamListRequest(Activity mContext, Handler mHandler, String id, String examWh,
                                                       String page, String size, String name) {
        // Lists exams. Success posts 226 with a TmExamListBean. Unlike the course calls, the
        // offering id goes in the query as offeringId rather than in the path.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("offeringId", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key "examName".
        m_params.add(new BasicNameValuePair("examName", name));
        m_params.add(new BasicNameValuePair("examWh", examWh));
        mNet = new Net(AppConst.TRAIN_MANAGER_EXAM_LIST + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 226;
                        msg.obj = JSON.parseObject(str, TmExamListBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：　培训班下的资料列表
     */
    public static void sendTrainClassResourceRequest(Activity mContext, Handler mHandler, String id, String operationType,
                                                     String page, String size) {
        // Lists the resources of a training class. Success posts 227 with a TmResourceBean. The id
        // is sent in the query as trainingClass, not in the path.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("trainingClass", id));
        m_params.add(new BasicNameValuePair("operationType", operationType));

        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 227;
                        msg.obj = JSON.parseObject(str, TmResourceBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

    /**
     * 培　训：根据培训班ID获取公告列表　
     */
    public static void sendTrainManagerNoticeBoxesRequest(Activity mContext, Handler mHandler, String id,
                                                          String page, String size, String name) {
        // Lists the notices of a training offering. Success posts 228 with a TmNoticeBoxesBean.
        // Failure and cancel post 0.
        final WaitDialog mWaitDialog = new WaitDialog(mContext);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));
        // For example, id "7" makes the path TRAIN_MANAGER_NOTICE_BOXES + "7/notices", then the
        // query from page, size and searchText.
        mNet = new Net(AppConst.TRAIN_MANAGER_NOTICE_BOXES + id + "/notices" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
        mNet.setListener(new NetListener() {
            public void onFinish(byte[] ozData) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 228;
                        msg.obj = JSON.parseObject(str, TmNoticeBoxesBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    mHandler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(mContext);
    }

// Static helpers that start network requests and pass the results back to a handler as messages.


    /**
     * Loads the case approval list for class id. A reply is what 229 with a TmCaseApproveBean.
     * Every failure or cancel ends in what 0, with a NetErrorBean in obj only when the error body
     * parses.
     */
    public static void sendTrainManagerCaseApproveRequest(Activity content, final Handler handler, String id, String status, String page, String size, String name){
        // The dialog is shown before the request is built, and each callback dismisses it, so it
        // closes on success, error and cancel alike.
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("status",status));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        // The id is a path segment placed before the query string. The same pairs are also handed
        // to Net.
        mNet = new Net(AppConst.TRAIN_MANAGER_CASE_APPROVE+id+ StringUtils.getParamsStr(m_params),	m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                // A null body on success sends no message at all, so the handler must not wait for
                // one. The dialog is already dismissed at this point.
                if (ozData!= null){
                    try {
                        // new String(byte[]) uses the platform default charset, which is UTF-8 on
                        // Android.
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 229;
                        msg.obj = JSON.parseObject(str, TmCaseApproveBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method logs the parse failure. Every method then reports it as
                        // an empty what 0, the same as an error without a body.
                        e.printStackTrace();
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                // What 0 carries a NetErrorBean when the error body parses. When the body is
                // missing or is not JSON, obj is null, so handlers must check obj before using it.
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                // Cancel reports the same code as an error, with no obj.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads the scores list for class id. A reply is what 230 with a TmScoresBean, and failures
     * follow the same what 0 rules as the case approval list.
     */
    public static void sendTrainManagerScoresRequest(Activity content, final Handler handler, String id, String scoreState, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("scoreState", scoreState));
        // The name filter goes out under the key "user.username", not "name" as in the other list
        // requests.
        m_params.add(new BasicNameValuePair("user.username", name));
        mNet = new Net(AppConst.TRAIN_MANAGER_SCORES+id+ StringUtils.getParamsStr(m_params),	m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 230;
                        msg.obj = JSON.parseObject(str, TmScoresBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads the sign-in history for class id. A reply is what 231 with a TmSignHistoryBean.
     */
    public static void sendTrainManagerSignHistoryRequest(Activity content, final Handler handler, String id, String startDate, String endDate, String status, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is sent twice: as trainClass_id here, and as the path segment before "/list"
        // below.
        m_params.add(new BasicNameValuePair("trainClass_id", id));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("startDate", startDate));
        m_params.add(new BasicNameValuePair("endDate", endDate));
        m_params.add(new BasicNameValuePair("displayName", name));
        m_params.add(new BasicNameValuePair("status", status));
        mNet = new Net(AppConst.TRAIN_MANAGER_SIGN_HISTORY+id+"/list"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 231;
                        msg.obj = JSON.parseObject(str, TmSignHistoryBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads the point summary for one typeAlias. A reply is what 233 with a MyPointInfoBean.
     */
    public static void sendMyPointInfoRequest(Activity content, final Handler handler, String typeAlias){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("typeAlias", typeAlias));
        mNet = new Net(AppConst.MY_POINT+"info"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 233;
                        msg.obj = JSON.parseObject(str, MyPointInfoBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads a page of point details. A reply is what 232, one below the summary's 233, with a
     * MyPointDetailBean.
     */
    public static void sendMyPointDetailRequest(Activity content, final Handler handler, String typeAlias, String page, String size){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("typeAlias", typeAlias));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        mNet = new Net(AppConst.MY_POINT+"detail/unicom"+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 232;
                        msg.obj = JSON.parseObject(str, MyPointDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads classes filtered by user group, publish state and name. A reply is what 234 with an
     * AssistantClassesBean. The URL has no id segment, and every filter is a query pair.
     */
    public static void sendAssistantClassesRequest(Activity content, final Handler handler, String userGroupId, String isPublished, String page, String size, String name){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        m_params.add(new BasicNameValuePair("isPublished", isPublished));
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("name", name));
        mNet = new Net(AppConst.ASSIST_CLASSES+StringUtils.getParamsStr(m_params), m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {

                mWaitDialog.dismiss();
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ASSISTANT_CLASSES;
                        msg.obj = JSON.parseObject(str, AssistantClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                mWaitDialog.dismiss();
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Checks a comma-separated list of usernames. A reply is what 235 with a List of
     * TmUserVerifyNameBean, because the body is parsed as a JSON array rather than an object. Net
     * is built with the three-argument constructor, so no method is named here.
     */
    public static void sendUserVerifyNamesRequest(Activity content, final Handler handler, String usernames){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // Each name becomes its own "usernames" pair, e.g. "a,b" gives usernames=a and
        // usernames=b. String.split drops trailing empty pieces, so "a,b," yields two pairs, while
        // "a,,b" keeps an empty middle value.
        if(StringUtil.isStrEmpty(usernames).contains(",")){
            String[] names = usernames.split(",");
            for(String name:names){
                m_params.add(new BasicNameValuePair("usernames",name));
            }
        }else {
            m_params.add(new BasicNameValuePair("usernames", usernames));
        }
        // The pairs go only to Net and are not appended to the URL, unlike the GET methods above.
        mNet = new Net(AppConst.USERS_VERIFY_USERNAMES,m_params,true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = USERS_VERIFY_USERNAMES;
                        msg.obj = JSON.parseArray(str, TmUserVerifyNameBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                // From here on, the dialog is dismissed after the message is sent rather than
                // before it.
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Adds the users listed in ids to condition id. Success is what 236 with no obj, and the
     * response body is never parsed.
     */
    public static void sendConditionAddUsersRequest(Activity content, final Handler handler, String id, String ids){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // This splits ids the same way as the username check, one "ids" pair per comma-separated
        // value.
        if(StringUtil.isStrEmpty(ids).contains(",")){
            String[] courseIds = ids.split(",");
            for(String courseId:courseIds){
                m_params.add(new BasicNameValuePair("ids",courseId));
            }
        }else {
            m_params.add(new BasicNameValuePair("ids", ids));
        }
        // Only the condition id is in the path; the user ids travel as pairs.
        mNet = new Net(AppConst.CONDITION+id+"/terms/addUser",m_params,true);
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CONDITION_ADD_USERS;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Looks up the category tree for identifier. Success passes the raw JSON string as obj under
     * what 100, and the handler does the parsing.
     */
    public static void sendLearnerCategoryTreeRequest(Activity content, final Handler handler, String identifier){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("identifier", identifier));
        String url = AppConst.LEARNER_CATEGORY_TREE + StringUtils.getParamsStr(m_params);
        // The pairs are already in the URL, so null is passed in place of a pair list.
        mNet = new Net(url, null, true,"GET");
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if (ozData != null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = CATEGORY_TREE;
                        msg.obj = str;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        // Errors here use what 907 instead of 0.
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancel sends 0 while errors send 907, so a handler must treat both codes as
                // failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);

    }

    /**
     * Updates one case approval with a JSON body built from caseApproveBean. It sends a PUT to the
     * same base plus id URL that the list request reads. Success is what 237 with no obj.
     */
    public static void sendTrainCaseApproveRequest(Activity content, final Handler handler, String id, LocalCaseApproveBean caseApproveBean){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        // The bean is serialized before the request is built. The null argument means no pair list
        // goes with the body.
        String param = HttpGetParamUtil.getJsonParam(caseApproveBean);
        mNet = new Net(AppConst.TRAIN_MANAGER_CASE_APPROVE+id,param,null, true,"PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 237;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Loads assist TBC data for id. Success is what 237 with an AssistTbcBean, the same code as
     * the case approval update, so a handler serving both cannot tell them apart by what alone.
     * All failures use 907, cancel included.
     */
    public static void sendAssistTbcRequest(Activity content, final Handler handler, String id) {
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id appears only in the path, and the empty list still goes to Net.
        String params = AppConst.ASSIST_TBC + id;
        mNet = new Net(params,m_params,true,"GET");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = ASSIST_TBC;
                        msg.obj = JSON.parseObject(str, AssistTbcBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fails to parse as AssistTbcBean is reported as 907, the same
                        // as a network error.
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
            }
        });
        mNet.requestData(content);
    }

    /**
     * Sends a new notice as a JSON PUT body built from noticeAddBean. Success is what 238 with no
     * obj.
     */
    public static void sendNoticeAddRequest(Activity content, final Handler handler, NoticeAddBean noticeAddBean){
        WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();
        String param = HttpGetParamUtil.getJsonParam(noticeAddBean);
        // NOCIE_DETAILS is used as the target for the new notice; no id is appended.
        mNet = new Net(AppConst.NOCIE_DETAILS,param,null, true,"PUT");
        mNet.setListener(new NetListener() {
            @Override
            public void onFinish(byte[] ozData) {
                if (ozData!= null){
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 238;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if (ozData != null) {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e){
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(content);
    }


/**
 * Static helpers that build and send network requests for training, course, survey and
 * assessment operations, and the shared request handle they all use.
 */
	/**
	 * Deletes the materials listed in ids from one material group. The ids go into the URL query,
	 * so the parameter list stays empty. Success sends 239 with no object. Errors send 907, and
	 * cancel sends 0.
	 */
	public static void sendMaterialGroupDeleteRequest(final Activity context, final Handler mHandler, String materialGroupId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		// The dialog is shown before the request starts. Every callback dismisses it, so it only
		// stays up if Net never calls back.
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		mNet = new Net(AppConst.MATERIAL_GROUP + materialGroupId + "/materials?ids="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// When the body is null, no message is sent on success, and only the dialog is
				// dismissed. The handler hears nothing for this request. The same holds in every
				// onFinish below.
				if(ozData != null)
				{
					try
					{
						// new String uses the platform default charset, which is UTF-8 on Android.
						String str = new String(ozData);
						Message msg = new Message();
						// The body is read but not parsed, so the success message carries no
						// object. The handler should act on the code alone.
						msg.what = 239;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						// The delete calls report failure as 907 rather than 0, but cancel still
						// sends 0 below.
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						// If the error body parses, it rides along as a NetErrorBean. If parsing
						// throws, an empty 907 goes out instead, so the handler must accept a null
						// obj.
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				// Cancel always sends 0, the same code used for errors, with no object. The
				// handler cannot tell a cancel from a failed request.
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程编码
	 * @param context
	 * @param mHandler
	 */
	public static void sendCousesCourseCodeRequest(final Activity context, final Handler mHandler) {
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		mNet = new Net(AppConst.COURSES_COURSECODE, m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				// The GET calls dismiss the dialog before parsing. The write calls dismiss after
				// the message is sent. Either way, the dialog is dismissed on every path through
				// all three callbacks.
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = COURSES_COURSECODE;
						// A parse failure here falls through to an empty 0. That matches the error
						// code, so a malformed success body looks like a failure to the handler.
						msg.obj  = JSON.parseObject(str,CoursesCourseCodeBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 新增课程
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param courseAddBean
	 */
	public static void sendCourseAddRequest(final Activity context, final Handler mHandler, String offeringId, CourseAddBean courseAddBean) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// The course bean is serialised to a JSON string and sent as the PUT body, not as form
		// pairs.
		String param = HttpGetParamUtil.getJsonParam(courseAddBean);
		// 设置请求
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses/add", param, null, true, "PUT");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						// The add succeeded once any body arrives. Nothing from it is parsed, and
						// 241 is sent without an object.
						msg.what = COURSE_ADD;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除课程
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param ids
	 */
	public static void sendCourseDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The ids are placed straight into the courseIds query value, so a comma-separated list
		// reaches the server as one string.
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses?courseIds="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = COURSE_DELETE;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}


	/**
	 * Adds courses from the curriculum to an offering. Each id becomes its own courseIds pair,
	 * alongside one sourceType pair. Success sends 242, and errors and cancel send 0.
	 */
	public static void sendCourseAddFromCurriculumRequest(final Activity context, final Handler mHandler, String offeringId, String sourceType, String ids) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// A comma-separated id list becomes one repeated "courseIds" pair per id, so "3,7" is sent
		// as courseIds=3 and courseIds=7. A value with no comma goes out as a single pair.
		// String.split keeps empty middle entries, so "3,,7" also sends an empty courseIds pair,
		// but it drops trailing ones.
		if(StringUtil.isStrEmpty(ids).contains(","))
		{
			String[] courseIds = ids.split(",");
			for(String courseId : courseIds)
			{
				m_params.add(new BasicNameValuePair("courseIds", courseId));
			}
		}
		else
		{
			m_params.add(new BasicNameValuePair("courseIds", ids));
		}
		m_params.add(new BasicNameValuePair("sourceType", sourceType));
		// 设置请求
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + offeringId + "/courses/addFromCurriculum", m_params, true);
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = COURSE_ADD_FROM_CURRICULUM;
						// This success code is 242, the same code sendCourseDeleteRequest sends
						// after deleting courses. A handler serving both calls cannot tell them
						// apart by the code alone.
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * Publishes or withdraws one notice, sent as the single "ids" pair. The flag only picks the
	 * path: "/publish" or "/cancel". Success sends 243 with no object.
	 */
	public static void sendNoticeEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();

		m_params.add(new BasicNameValuePair("ids", id));
		// 设置请求
		if(isPublish)
		{
			mNet = new Net(AppConst.NOCIE_DETAILS + "/publish", m_params, true);
		}
		else
		{
			mNet = new Net(AppConst.NOCIE_DETAILS + "/cancel", m_params, true);
		}

		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 243;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}
	/**
	 * 获取老师列表
	 * @param context
	 * @param mHandler
	 * @param page
	 * @param size
	 */
	public static void sendTrainTeacherRequest(final Activity context, final Handler mHandler, String offeringId, String page, String size) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		// For GET, the parameters are appended to the URL as a query. The same list is also handed
		// to Net.
		mNet = new Net(AppConst.TRAINING_TEACHERS + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 244;
						// The teacher page is parsed into TrainTeacherBean and sent as 244.
						msg.obj  = JSON.parseObject(str, TrainTeacherBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程课堂测试列表
	 * @param context
	 * @param mHandler
	 * @param page
	 * @param size
	 */
	public static void sendSurveyTrainingRequest(final Activity context, final Handler mHandler, String offeringId, String page, String size) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// Only page and size go into the query here. The offering id is part of the path instead.
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.SURVEY_TRAINING + offeringId + "/list" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 245;
						// The survey page is parsed into SurveyTrainBean and sent as 245.
						msg.obj  = JSON.parseObject(str, SurveyTrainBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 获取开放式课程 线上考试 线上阅卷列表
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param assessType
	 * @param page
	 * @param size
	 */
	public static void sendOfferingAssessListRequest(final Activity context, final Handler mHandler, String offeringId, String assessType,String page, String size){
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The offering id travels only as a query parameter. Paging uses the page and size strings
		// exactly as passed.
		m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("assessType", assessType));
		m_params.add(new BasicNameValuePair("page", page));
		m_params.add(new BasicNameValuePair("size", size));
		mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING  + "/assess/list" + StringUtils.getParamsStr(m_params), m_params, true, "GET");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 246;
						// The assessment page is parsed into OfferingAssessListBean and sent as
						// 246.
						msg.obj  = JSON.parseObject(str, OfferingAssessListBean.class);
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				mWaitDialog.dismiss();
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 发布或者撤回问卷信息
	 * @param context
	 * @param mHandler
	 * @param id
	 * @param isPublish
	 */
	public static void sendSurveyEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// The body is a JSON array holding the one id exactly as given. An id of 12 gives "[12]".
		String param = "[" + id + "]";
		// 设置请求
		if(isPublish)
		{
			// The flag only picks the endpoint: publishSurvey or disPublishSurvey. Both use POST
			// with the same one-element body. Success sends 247.
			mNet = new Net(AppConst.SURVEY + "surveys/publishSurvey", param, null, false, "POST");
		}
		else
		{
			mNet = new Net(AppConst.SURVEY + "surveys/disPublishSurvey", param, null, false, "POST");
		}

		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 247;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 发布或者撤回试卷
	 * @param context
	 * @param mHandler
	 * @param id
	 * @param isPublish
	 */
	public static void sendAssessEditRequest(final Activity context, final Handler mHandler, String id, boolean isPublish) {
		//设置参数==============
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		// Same one-element array body as the survey call. An id of 12 gives "[12]".
		String param = "[" + id + "]";
		// 设置请求
		if(isPublish)
		{
			// The flag only picks the path: "/publish" or "/disPublish". Success sends 248.
			mNet = new Net(AppConst.ASSESS + "/publish", param, null, false, "POST");
		}
		else
		{
			mNet = new Net(AppConst.ASSESS + "/disPublish", param, null, false, "POST");
		}
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 248;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除问卷
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param ids
	 */
	public static void sendSurveyDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String ids)
	{
		final WaitDialog mWaitDialog = new WaitDialog(context);
		mWaitDialog.show();
		List<NameValuePair> m_params = new ArrayList<>();
		// The survey ids go into the query under "ids" after the offering id in the path. Success
		// sends 249, and errors send 907.
		mNet = new Net(AppConst.SURVEY_TRAINING + offeringId + "?ids="+ ids, m_params, true, "DELETE");
		mNet.setListener(new NetListener() {

			@Override
			public void onFinish(byte[] ozData) {
				if(ozData != null)
				{
					try
					{
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = 249;
						mHandler.sendMessage(msg);
					}
					catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				mWaitDialog.dismiss();

			}

			@Override
			public void onError(byte[] ozData, int statusCode) {
				if(ozData != null)
				{
					try {
						String str = new String(ozData);
						Message msg = new Message();
						msg.what = NETWORK_ERROR_OTHER;
						msg.obj  = JSON.parseObject(str, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
					}
				}
				else
				{
					mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
				}

				mWaitDialog.dismiss();
			}

			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(NETWORK_ERROR);
			}
		});
		mNet.requestData(context);
	}

	/**
	 * 删除考试
	 * @param context
	 * @param mHandler
	 * @param offeringId
	 * @param assessId
	 * @param targetId
	 * @param targetType
	 */
    public static void sendAssessDeleteRequest(final Activity context, final Handler mHandler, String offeringId, String assessId,
                                                String targetId, String targetType)
    {
        final WaitDialog mWaitDialog = new WaitDialog(context);
        mWaitDialog.show();
        List<NameValuePair> m_params = new ArrayList<>();
        m_params.add(new BasicNameValuePair("offeringId", offeringId));
		m_params.add(new BasicNameValuePair("assessId", assessId));
		m_params.add(new BasicNameValuePair("targetId", targetId));
		m_params.add(new BasicNameValuePair("targetType", targetType));
        // The offering id appears both in the path and as a form pair. The assessment, target id
        // and target type travel only as pairs. Success sends 250, and errors send 907.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + "assess/" + offeringId + "/delete" , m_params, true);
        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] ozData) {
                if(ozData != null)
                {
                    try
                    {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = 250;
                        mHandler.sendMessage(msg);
                    }
                    catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();

            }

            @Override
            public void onError(byte[] ozData, int statusCode) {
                if(ozData != null)
                {
                    try {
                        String str = new String(ozData);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj  = JSON.parseObject(str, NetErrorBean.class);
                        mHandler.sendMessage(msg);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                else
                {
                    mHandler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }

                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(NETWORK_ERROR);
            }
        });
        mNet.requestData(context);
    }

	

/**
 * 简要描述：Http请求 辅助工具类，请求结果通过 Handler 以 Message 返回
 */


    /**
     * 功能：考评未答人员列表查询
     *
     * @param content  上下文
     * @param handler  接收请求返回数据
     * @param id       考评操作对象的ID
     * @param assessId 考评ID
     */
    public static void sendAssessUserNotAnswerRequest(final Activity content, final Handler handler, String id, String
            assessId, String page, String size, String name) {
        // Every method in this class follows the same order: show the wait dialog, build the
        // request, attach a listener that closes the dialog and reports to the handler, and only
        // then start the request.
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // The same list goes into the query string appended to the URL and into the params
        // argument of Net.
        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));

        // The path is built by plain concatenation, for example ASSESS + "12" + "/users/" + "34" +
        // "/not_answer" followed by the query string from the list above.
        mNet = new Net(AppConst.ASSESS + id + "/users/" + assessId + "/not_answer" + StringUtils
                .getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // The dialog is closed before any message is sent, and this happens on every path,
                // whether or not the handler gets a message.
                mWaitDialog.dismiss();
                // When the body is null, the handler receives no message at all and only the
                // dialog is closed. A caller must not wait for a reply in that case.
                if (data != null) {
                    try {
                        // The bytes are decoded with the platform default charset.
                        String str = new String(data);
                        Message msg = new Message();
                        // Code 251 marks this request's success, and msg.obj holds the parsed
                        // AssessNotAnswerBean.
                        msg.what = 251;
                        msg.obj = JSON.parseObject(str, AssessNotAnswerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fastjson cannot parse into the bean is reported as code 0
                        // with a null obj. This is the same code the error and cancel paths use.
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                // On error the handler gets code 0 with a NetErrorBean when the body parses, and
                // code 0 with a null obj otherwise. The statusCode is never passed on.
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                // A cancel also reports code 0 with no obj, so the handler sees it the same way as
                // an error that has no body.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：考评未答人员发送消息
     *
     * @param content    上下文
     * @param handler    接收请求返回数据
     * @param id         考评操作对象的ID
     * @param paperId    试卷ID
     * @param assessId   考评ID
     * @param assessType 考评类型
     * @param name       搜索文本
     */
    public static void sendAssessUserNotAnswerSendMessageRequest(final Activity content, final Handler handler,
                                                                 String id, String paperId, String assessId, String
                                                                         assessType, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        // The id is sent twice: as offeringId here and as the path segment in the URL below.
        m_params.add(new BasicNameValuePair("offeringId", id));
        m_params.add(new BasicNameValuePair("pagerId", paperId));
        m_params.add(new BasicNameValuePair("assessId", assessId));
        m_params.add(new BasicNameValuePair("assessType", assessType));
        m_params.add(new BasicNameValuePair("searchText", name));
        mNet = new Net(AppConst.ASSESS + id + "/users/" + assessId + "/not_answer/send_message" + StringUtils
                .getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Success is signalled by code 252 alone. msg.obj stays null and the
                        // response body is not handed to the handler.
                        msg.what = 252;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：上传
     *
     * @param content        上下文
     * @param handler        接收请求返回数据
     * @param id             班级ID
     * @param name           名称
     * @param uplodeDate     上传日期
     * @param relativePath   文件路径
     * @param originFileName 文件名称
     * @param fileSize       文件大小
     * @param fileName       名称
     */
    public static void sendTrainClassResourceUploadRequest(final Activity content, final Handler handler, String id,
                                                           String name, String uplodeDate, String relativePath,
                                                           String originFileName,
                                                           String fileSize, String fileName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("trainingClass.id", id));
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("uplodeDate", uplodeDate));
        m_params.add(new BasicNameValuePair("relativePath", relativePath));
        m_params.add(new BasicNameValuePair("originFileName", originFileName));
        m_params.add(new BasicNameValuePair("fileSize", fileSize));
        m_params.add(new BasicNameValuePair("fileName", fileName));
        // These last three entries are the same for every upload made through this method; only
        // the arguments above vary.
        m_params.add(new BasicNameValuePair("viewScopes", "BROWSE"));
        m_params.add(new BasicNameValuePair("permission", "CLASS"));
        m_params.add(new BasicNameValuePair("operationType", "PHOTOGRAPH"));

        // This uses the three-argument Net constructor, so no method string is given here, unlike
        // the GET requests above.
        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + "/upload" + StringUtils.getParamsStr(m_params), m_params,
                true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 253 alone signals success; no obj is attached.
                        msg.what = 253;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：上传
     *
     * @param content        上下文
     * @param handler        接收请求返回数据
     * @param id             资料组ID
     * @param name           名称
     * @param relativePath   文件路径
     * @param originFileName 文件名称
     * @param fileSize       文件大小
     * @param fileName       名称
     */
    public static void sendMaterialsUploadRequest(final Activity content, final Handler handler, String id, String
            name, String relativePath, String originFileName, String fileSize,
                                                  String fileName) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("name", name));
        m_params.add(new BasicNameValuePair("relativePath", relativePath));
        m_params.add(new BasicNameValuePair("originFileName", originFileName));
        m_params.add(new BasicNameValuePair("fileSize", fileSize));
        m_params.add(new BasicNameValuePair("fileName", fileName));
        // These three entries are fixed for every call; only name, path, file names and size come
        // from the caller.
        m_params.add(new BasicNameValuePair("entryOnOff", "0"));
        m_params.add(new BasicNameValuePair("summary", "CLASS"));
        m_params.add(new BasicNameValuePair("type", "course"));

        // The group id goes only into the path, never into the params list.
        mNet = new Net(AppConst.MATERIAL_GROUP + id + "/materials/upload" + StringUtils.getParamsStr(m_params),
                m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 254 alone signals success; no obj is attached.
                        msg.what = 254;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：成绩录入 发送消息
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param id      班级ID
     */
    public static void sendTrainManagerScoresSendMessageRequest(final Activity content, final Handler handler,
                                                                String id) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // The list stays empty because the class ID travels only in the path.
        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        mNet = new Net(AppConst.TRAIN_MANAGER_SCORES + id + "/send_message", m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 255 alone signals success; no obj is attached.
                        msg.what = 255;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：编辑 通知
     *
     * @param content       上下文
     * @param handler       接收请求返回数据
     * @param noticeAddBean 请求的数据
     */
    public static void sendNoticeEditContentRequest(final Activity content, final Handler handler, NoticeAddBean
            noticeAddBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("id", noticeAddBean.getId()));
        m_params.add(new BasicNameValuePair("title", noticeAddBean.getTitle()));
        m_params.add(new BasicNameValuePair("content", noticeAddBean.getContent()));
        // The flag is sent as its text form via String.valueOf, for example "true".
        m_params.add(new BasicNameValuePair("isPublished", String.valueOf(noticeAddBean.isIsPublished())));
        // getNoticeBox() is dereferenced without a check, so the bean must carry a notice box or
        // this line throws before the dialog can be closed.
        m_params.add(new BasicNameValuePair("noticeBox.id", String.valueOf(noticeAddBean.getNoticeBox().getId())));

        // The notice id appears both in the path and as the "id" param.
        mNet = new Net(AppConst.NOCIE_DETAILS + noticeAddBean.getId(), m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                // From here on, several methods close the dialog after the message is sent instead
                // of before. Both orders close it on every path, including a null body.
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 256 alone signals success; no obj is attached.
                        msg.what = 256;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 功能：删除 通知
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param ids     请求的数据 id的集合
     */
    public static void sendNoticeDeleteRequest(final Activity content, final Handler handler, String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The ids string is appended to the query exactly as given. Nothing here encodes or checks
        // it, so the caller must pass it in the form the server expects. An empty string yields a
        // bare "?ids=".
        mNet = new Net(AppConst.NOTICES + "?ids=" + ids, m_params, true, "DELETE");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 257 alone signals success; no obj is attached.
                        msg.what = 257;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // For deletes, both an unreadable success body and every error path report
                        // code 907 rather than 0.
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // On error, the NetErrorBean travels under code 907 here rather than 0.
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // A cancelled delete still reports code 0, not 907, so the handler sees a
                // different code for cancel than for failure.
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：删除 资料
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     * @param ids     请求的数据 id的集合
     */
    public static void sendResourceDeleteRequest(final Activity content, final Handler handler, String ids) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // This follows the same rule as the notice delete: ids is appended as is, and the empty
        // params list leaves it as the whole query.
        mNet = new Net(AppConst.TRAIN_CLASSES_RESOURCE + "?ids=" + ids, m_params, true, "DELETE");


        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 258 alone signals success; no obj is attached.
                        msg.what = 258;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Resource deletes share code 907 with notice deletes for every failure
                        // except cancel.
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR_OTHER;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR_OTHER);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：用户组设置 查询 显示的列表
     *
     * @param content 上下文
     * @param handler 接收请求返回数据
     */
    public static void sendTmUserGroupSearchRequest(final Activity content, final Handler handler, String page,
                                                    String size, String name) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("page", page));
        m_params.add(new BasicNameValuePair("size", size));
        m_params.add(new BasicNameValuePair("searchText", name));

        // Paging and search text go into the query string appended to the search URL.
        mNet = new Net(AppConst.USERGROUP_SEARCH + StringUtils.getParamsStr(m_params), m_params, true, "GET");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        // Code 259 carries a parsed TmUserGroupSearchBean in msg.obj. A body that
                        // does not parse turns into code 0 instead.
                        msg.what = USERGROUP_SEARCH;
                        msg.obj = JSON.parseObject(str, TmUserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                mWaitDialog.dismiss();
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：案例审核 批准
     *
     * @param content            上下文
     * @param handler            接收请求返回数据
     * @param tbcCaseApproveBean 请求的数据
     */
    public static void sendCaseApprovePassRequest(final Activity content, final Handler handler, TbcCaseApproveBean
            tbcCaseApproveBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        // Unlike the form-style calls, the request body here is the bean serialized to a JSON
        // string, and the param list passed to Net is null.
        String jsonParam = HttpGetParamUtil.getJsonParam(tbcCaseApproveBean);

        // Approve and reject post the same JSON to the same base path. Only the "/pass" or "/back"
        // suffix and the success code (260 or 261) differ between them.
        mNet = new Net(AppConst.MY_CASE_DELETE + "/pass", jsonParam, null, false, "POST");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 260 alone signals success; no obj is attached.
                        msg.what = 260;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

    /**
     * 功能：案例审核 驳回
     *
     * @param content            上下文
     * @param handler            接收请求返回数据
     * @param tbcCaseApproveBean 请求的数据
     */
    public static void sendCaseApproveBackRequest(final Activity content, final Handler handler, TbcCaseApproveBean
            tbcCaseApproveBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        String jsonParam = HttpGetParamUtil.getJsonParam(tbcCaseApproveBean);

        // The "/back" suffix is the only difference from the approve request's URL.
        mNet = new Net(AppConst.MY_CASE_DELETE + "/back", jsonParam, null, false, "POST");

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 261 alone signals success; no obj is attached.
                        msg.what = 261;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }


    /**
     * 功能：课程编辑
     *
     * @param content       上下文
     * @param handler       接收请求返回数据
     * @param id            培训ID
     * @param courseAddBean 请求的参数
     */
    public static void sendOfferingCourseEditRequest(final Activity content, final Handler handler, String id,
                                                     CourseAddBean courseAddBean) {
        final WaitDialog mWaitDialog = new WaitDialog(content);
        mWaitDialog.show();

        final List<NameValuePair> m_params = new ArrayList<NameValuePair>();

        // The course id appears both here and at the end of the path below.
        m_params.add(new BasicNameValuePair("id", String.valueOf(courseAddBean.getId())));
        m_params.add(new BasicNameValuePair("code", courseAddBean.getCode()));
        m_params.add(new BasicNameValuePair("name", courseAddBean.getName()));
        m_params.add(new BasicNameValuePair("imageUrl", String.valueOf(courseAddBean.getImageUrl())));
        // 用户群不为空时才添加
        if (courseAddBean.getUserGroup() != null &&
                courseAddBean.getUserGroup().getId() != 0) {
            // A user group with id 0 counts as absent: no userGroup.id key is sent at all, rather
            // than the value "0".
            m_params.add(new BasicNameValuePair("userGroup.id", String.valueOf(courseAddBean.getUserGroup().getId()
                    )));
        }
        // The numeric fields are sent as their String.valueOf text, so a value of 0 is sent as "0"
        // and is never dropped.
        m_params.add(new BasicNameValuePair("courseType", String.valueOf(courseAddBean.getCourseType())));
        m_params.add(new BasicNameValuePair("duration", String.valueOf(courseAddBean.getDuration())));
        m_params.add(new BasicNameValuePair("period", String.valueOf(courseAddBean.getPeriod())));
        m_params.add(new BasicNameValuePair("point", String.valueOf(courseAddBean.getPoint())));
        m_params.add(new BasicNameValuePair("platform", String.valueOf(courseAddBean.getPlatform())));
        m_params.add(new BasicNameValuePair("description", String.valueOf(courseAddBean.getDescription())));

        // The id argument is the offering and sits in the middle of the path. For example,
        // TRAIN_MANAGER_OFFERING + "7" + "/courses/" + "15" edits course 15 of offering 7.
        mNet = new Net(AppConst.TRAIN_MANAGER_OFFERING + id + "/courses/" + courseAddBean.getId(), m_params, true);

        mNet.setListener(new NetListener() {

            @Override
            public void onFinish(byte[] data) {
                if (data != null) {
                    try {
                        new String(data);
                        Message msg = new Message();
                        // Code 262 alone signals success; no obj is attached.
                        msg.what = COURSE_EDIT;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onError(byte[] data, int statusCode) {
                if (data != null) {
                    try {
                        String str = new String(data);
                        Message msg = new Message();
                        msg.what = NETWORK_ERROR;
                        msg.obj = JSON.parseObject(str, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
                mWaitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mWaitDialog.dismiss();
                handler.sendEmptyMessage(NETWORK_ERROR);
            }
        });

        mNet.requestData(content);
    }

}
