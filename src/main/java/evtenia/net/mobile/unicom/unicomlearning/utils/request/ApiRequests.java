package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.AccountInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageTypeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.PortalBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.LoginBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;
import android.os.Bundle;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCollectBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.JsonUtils;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.TagsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.UgcCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.CreateChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.ChapterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.courseware.course.CourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.AllLiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveClassRoomBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.UserInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassArchivedBrean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamTrackBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoBaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDynamicBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.LearnerDissertationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCoursesListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFansBean;
import evtenia.net.mobile.unicom.unicomlearning.model.fans.MyFollowerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCaseCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceCasePageBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.UserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityCaseListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsAwardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityDocumentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityWorksListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDocsMeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityAuditJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerSwitchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCenterRecommendBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherUnicomBean;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.cookie.Cookie;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.CommentsReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerLeaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.SendCommentsReplyAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.sendCommentsLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.model.professional.PublishBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.resources.ResourceDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherLeaveRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.TeacherReplyRequestBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.ModuleBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateModuleBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateTeacherBean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsTopicsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoExternalDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.OpenCaptchaBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicRepliesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentTopicSubReplyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBoardsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.PortalTemplateDefaultBean;
import evtenia.net.mobile.unicom.unicomlearning.model.topic.TopicAddLocalBean;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.MineCertificateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivitesBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorksContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMineSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.StudentMapDetailNodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.WorkLikeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamSubjectFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectExamBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectMaterialBean;
import evtenia.net.mobile.unicom.unicomlearning.model.version.OpenLearnerMobileBean;
import android.content.Context;
import evtenia.net.mobile.unicom.unicomlearning.UpdateInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.PopleJudgeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectMemberBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.USubjectGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcActivitysBannerBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.model.ResourcePrefectureBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RecommendCourseClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.login.GetFirstOneBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectMaterailsBean;
import android.util.Log;
import evtenia.net.mobile.unicom.unicomlearning.MainActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlaySaveListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectComponentsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.ugc.UgcExampleCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.weeklytask.ClassroomPackageBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistantClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.MaterialGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmNoticeBoxesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmResourceBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmScoresBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmSignHistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.mypoint.MyPointInfoBean;
import com.zzhoujay.richtext.util.StringUtil;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssistTbcBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CoursesCourseCodeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.LocalCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyTrainBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserVerifyNameBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TrainTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.AssessNotAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.OfferingAssessListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsArticleDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsGroupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseAddEditBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.SurveyQuestionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TbcCaseApproveBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserGroupSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.AnswerCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.CourseInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCaseSearchBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmCourseTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherAddBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmTeacherLookupBean;
import evtenia.net.mobile.unicom.unicomlearning.model.common.CommonBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveChatNoticeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveLikeCollectionBean;
import evtenia.net.mobile.unicom.unicomlearning.model.skin.SkinCheckedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.SubjectNewsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.news.newsdetail.SubjectNewsDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.AssessUnAnswerBean;
import evtenia.net.mobile.unicom.unicomlearning.model.usergroup.UserGroupBean;

// Request helpers: each one shows a wait dialog, sends the request and
// reports the outcome to a handler.
public class ApiRequests {

    /**
     * Holds the request most recently started by any method here. Each call overwrites it, so only
     * the latest request stays reachable through this field.
     */
    public static HttpRequest currentRequest;

    
    
    /**
     * 登录
     * @param activity
     * @param handler
     * @param userName
     * @param password
     * @param vCode
     * @param mobilePhoneVcode
     */
    public static void loginUser(final Activity activity, final Handler handler, String userName, String password, 
    		String vCode, String mobilePhoneVcode){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", userName));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("mobilePhoneVcode", mobilePhoneVcode));
		params.add(new BasicNameValuePair("vcode", vCode));
		
		// Unlike the GET helpers below, login hands the parameters only to HttpRequest and appends
		// nothing to the URL.
		currentRequest = new HttpRequest(AppConfig.unicomLoginUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			// A parsed body is sent as what=1 with a LoginBean. A null body sends no message at
			// all and only closes the dialog. A body that fails to parse sends an empty what=0.
			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						// The bytes are decoded with the platform default charset, which is UTF-8
						// on Android.
						String result = new String(response);
							
						Message message = new Message();
						message.what = 1;
						message.obj = JSON.parseObject(result, LoginBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				// Error replies use what=0. The message carries a NetErrorBean when the body
				// parses, and no object when the body is null or unparsable, so the handler must
				// accept a null obj on 0.
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
				
			}
		});
		
		currentRequest.execute(activity);
    }

	/**
	 * Loads the user's classrooms with GET. Filters and paging travel in the query string, and
	 * success sends what=2 with a ClassRoomBean.
	 */
	public static void loadClassRooms(final Activity activity, final Handler handler,  String enrollType, String status,
									  String page, String size , String platform){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("enrollType", enrollType));
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("platform", platform));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		
		// The same list is appended to the URL and also passed to HttpRequest.
		currentRequest = new HttpRequest(AppConfig.mineClassroomsUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 2;
						message.obj = JSON.parseObject(result, ClassRoomBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * Loads surveys with GET. Success sends what=3 with a SurveysBean, and every failure path
	 * sends what=0.
	 */
	public static void loadSurveys(final Activity activity, final Handler handler, String isAnswer, String page,
								   String size, String name){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("isAnswer", isAnswer));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(AppConfig.mineSurveysUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 3;
						message.obj = JSON.parseObject(result, SurveysBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	
	/**
	 * Loads the category tree. Success sends what=7 with a ClassificationBean, error replies and
	 * parse failures send 907, and a failure with no response sends 0.
	 */
	public static void loadClassification(final Activity activity, final Handler handler, String identifier, String userGroupId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = "";
		// When autoPlayEnabled is set, the caller's identifier and userGroupId are ignored and the
		// learner tree is requested with identifier "common".
		if (!AppConfig.autoPlayEnabled) {
			params.add(new BasicNameValuePair("identifier", identifier));
			// Only the exact empty string drops userGroupId from the query.
			if(!"".equals(userGroupId)) {
				params.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
			}
			url = AppConfig.unicomCategoryTreeUrl + CommonUtils.buildQueryString(params);
		} else {
			params.add(new BasicNameValuePair("identifier", "common"));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		
		// No parameter list is passed here, so the query string built above carries every
		// parameter.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 7;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// This path reports 0, not 907, so a handler for this request must treat both
				// codes as failure.
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads the category tree of one course. It uses the same codes as loadClassification (7, 907,
	 * 0), so a handler serving both cannot tell which request answered.
	 */
	public static void loadCategoryTree(final Activity activity, final Handler handler, String courseId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// courseId is placed into the path as given. For example, courseId "42" yields the prefix
		// followed by "42/categories/tree".
		String url = AppConfig.ugcActivitiesPrefixUrl + courseId +"/categories/tree";
		
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 7;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads class information. Success sends what=157, but the payload is parsed into a
	 * ClassificationBean, the same type the category tree uses.
	 */
	public static void loadClassInfo(final Activity activity, final Handler handler, String classId){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The class id goes only into the query string, because the request below is given no
		// parameter list.
		params.add(new BasicNameValuePair("classId", classId));
		
		String url = AppConfig.tbcCourseGroupUrl + CommonUtils.buildQueryString(params);
		
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 157;
						ClassificationBean classificationBean = new ClassificationBean();
						classificationBean.parseJSON(result);
						message.obj = classificationBean;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads training classes with GET, using search, sort and paging parameters. Success sends
	 * what=4 with a TrainClassesBean.
	 */
	public static void loadTrainClasses(final Activity activity, final Handler handler, String name,
										String sort, String sortType, String sortMode, String page, String size){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("sortType", sortType));
		params.add(new BasicNameValuePair("sortMode", sortMode));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		
		currentRequest = new HttpRequest(AppConfig.trainingClassesUrl+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 4;
						message.obj = JSON.parseObject(result, TrainClassesBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}
	
	/**
	 * Loads messages with GET. Success sends what=5 with a MessageBean.
	 */
	public static void loadMessages(final Activity activity, final Handler handler, String dataSource,
									String page, String size){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// sourceType is left out when CommonUtils.isBlank reports it blank. The server then
		// receives only size and page.
		if(!CommonUtils.isBlank(dataSource)) {
			params.add(new BasicNameValuePair("sourceType", dataSource));
		}
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("page", page));
		
		currentRequest = new HttpRequest(AppConfig.messagesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 5;
						message.obj = JSON.parseObject(result, MessageBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
	
	/**
	 * Loads the current user's account information. No parameters are sent, and success sends
	 * what=6 with an AccountInfoBean.
	 */
	public static void loadAccountInfo(final Activity activity, final Handler handler){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		currentRequest = new HttpRequest(AppConfig.learnerUserInfoUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 6;
						message.obj = JSON.parseObject(result, AccountInfoBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }

	/**
	 * 获取门户轮播图
	 * @param activity
	 * @param handler
	 */
	public static void loadPortalBanners(final Activity activity, final Handler handler){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		currentRequest = new HttpRequest(AppConfig.portalBannersUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);

						Message message = new Message();
						// Banners use code 8. Like the other list loaders, they share what=0 for
						// every failure.
						message.what = 8;
						message.obj = JSON.parseObject(result, PortalBannerBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}
	
	/**
	 * Loads collected classes. Success sends what=9 with a ClassRoomBean, the same type
	 * loadClassRooms sends under code 2.
	 */
	public static void loadCollectedClasses(final Activity activity, final Handler handler, 
			String page, String size, String name, String platform){
		// 请求框
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		// The sort order is fixed: newest collected first, whatever the caller passes.
		params.add(new BasicNameValuePair("sort", "collectedDate,desc"));
		params.add(new BasicNameValuePair("platform", platform));
		
		currentRequest = new HttpRequest(AppConfig.mineCollectedCoursesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);


						Message message = new Message();
						message.what = 9;
						message.obj = JSON.parseObject(result, ClassRoomBean.class);
						handler.sendMessage(message);

					} catch (Exception e) {
						// This is the only parse failure in the class that prints its stack trace
						// before reporting 0.
						e.printStackTrace();
						handler.sendEmptyMessage(0);
					}
				}

				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});


		currentRequest.execute(activity);
	}
	
	/**
     * 获取消息类型
     * @param activity
     * @param handler
     */
    public static void loadMessageTypes(final Activity activity, final Handler handler){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		currentRequest = new HttpRequest(AppConfig.messageTypesUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						String result = new String(response);
							
						Message message = new Message();
						message.what = 10;
						// The body is parsed as a JSON array, so obj is a List of MessageTypeBean
						// rather than a single bean.
						message.obj = JSON.parseArray(result, MessageTypeBean.class);
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }
    
    /**
     * 消息设置已读未读
     * @param activity
     * @param handler
     * @param ids
     * @param isRead
     */
    public static void markMessagesRead(final Activity activity, final Handler handler, String ids, boolean isRead){
    	// 请求框
    	final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		
		// 参数名值对
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ids", ids));
		// isRead is sent as the text "true" or "false".
		params.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
		
		// Like login, this uses the constructor without a method argument and appends nothing to
		// the URL.
		currentRequest = new HttpRequest(AppConfig.messagesSetReadUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] response) {
				if (response != null) {
					try {
						// The body is decoded but never read. Success sends what=12 with no object
						// attached, and a null body sends nothing.
						String result = new String(response);
							
						Message message = new Message();
						message.what = 12;
						handler.sendMessage(message);
						
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int errorCode) {
				if (errorResponse != null) {
					try {
						String result = new String(errorResponse);

						Message message = new Message();
						// Error replies here use 907, while a failure with no response below still
						// sends 0.
						message.what = 907;
						message.obj = JSON.parseObject(result, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}

				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		
		currentRequest.execute(activity);
    }

/**
 * 网络请求
 */



	

	/**
	 * 加载班级成员列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadClassMembers(Activity context, Handler handler, String classId, String page, String size) {
		// The dialog is shown before the request is built and is dismissed on every callback path,
		// including a null success body.
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// The result of buildQueryString is appended directly after "/members". For classId "42"
		// the url is trainingClassPrefixUrl + "42/members" + that string. The same pairs are also
		// passed to HttpRequest.
		final String url = AppConfig.trainingClassPrefixUrl + classId + "/members" + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				// With a null body onSuccess sends no message at all. The dialog is still
				// dismissed, so the handler sees neither a result nor an error.
				if (data != null) {
					try {
						// Decoding uses the platform default charset, which is UTF-8 on Android.
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 14;
						TrainClassNumbersBean trainClassNumbersBean = JSON.parseObject(responseBody, TrainClassNumbersBean.class);
						msg.obj = trainClassNumbersBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				// A failure body is parsed as NetErrorBean and sent in obj. If the body is absent
				// or cannot be parsed, 906 arrives with obj null, so handlers must accept both
				// forms.
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 906;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载班级成员列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadClassMemberRoster(Activity context, Handler handler, String classId, String page, String size) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// Only the url prefix differs from loadClassMembers. The codes are the same, 14 and 906,
		// so the handler cannot tell which of the two methods answered.
		final String url = AppConfig.unicomTrainingClassesPrefixUrl + classId + "/members" + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 14;
						TrainClassNumbersBean trainClassNumbersBean = JSON.parseObject(responseBody, TrainClassNumbersBean.class);
						msg.obj = trainClassNumbersBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 906;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(906);
					}
				} else {
					handler.sendEmptyMessage(906);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(906);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载问卷列表
	 *
	 * @param context
	 * @param handler
	 * @param classId
	 * @param page
	 * @param size
	 */
	public static void loadSurveyList(Activity context, Handler handler, String classId, String isAnswer, String page, String size, final String type, String name) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		pairs.add(new BasicNameValuePair("name", name));
		pairs.add(new BasicNameValuePair("isAnswer", isAnswer));
		String extraUrl = CommonUtils.buildQueryString(pairs);
		String url = "";
		// A null type throws NullPointerException from the String switch. Any type other than
		// "surveys" or "assess" leaves url empty, and the request is still created and executed
		// with it.
		switch (type) {
			case "surveys":
				url = AppConfig.trainingClassPrefixUrl + classId + "/" + type + extraUrl;
				break;
			case "assess":
				url = AppConfig.assessTypePrefixUrl + classId + "/list" + extraUrl;
				break;
		}
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						// Only this method puts type in the bundle under "surveyType".
						// loadSurveyListByType sends the same code 16 with no bundle, so the
						// handler finds the key only on results from here.
						Bundle bundle = new Bundle();
						bundle.putString("surveyType", type);
						msg.setData(bundle);
						msg.what = 16;
						TrainClassSurveysBean TrainClassSurveysBean = JSON.parseObject(responseBody, TrainClassSurveysBean.class);
						msg.obj = TrainClassSurveysBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载问卷列表
	 *
	 * @param context
	 * @param handler
	 * @param page
	 * @param size
	 */
	public static void loadSurveyListByType(Activity context, Handler handler, String classId, String page, String size, String type, String name) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("size", size));
		pairs.add(new BasicNameValuePair("name", name));
		// The assess pair has to be added before buildQueryString runs, or it would not appear in
		// the url. For type "assess" and classId "9" the url is subjectPrefixBUrl + "9/assess" +
		// the built query.
		switch (type) {
			case "assess":
				pairs.add(new BasicNameValuePair("assessType", "SELF_SUBJECT"));
				break;
		}
		String extraUrl = CommonUtils.buildQueryString(pairs);
		// type becomes the path segment for every value, not only for "assess".
		String url = AppConfig.subjectPrefixBUrl + classId + "/" + type + extraUrl;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 16;
						TrainClassSurveysBean trainClassSurveysBean = JSON.parseObject(responseBody, TrainClassSurveysBean.class);
						msg.obj = trainClassSurveysBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}


	/**
	 * 加班级信息2
	 *
	 * @param context
	 * @param handler
	 */
	public static void loadClassInfo2(Activity context, Handler handler, String trainClassId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// trainClassId is appended with no separator of its own. For id "5" the url is
		// trainingClassPrefixUrl + "5".
		currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl + trainClassId, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 13;
						TrainClassInfoBean trainClassInfoBean = JSON.parseObject(responseBody, TrainClassInfoBean.class);
						msg.obj = trainClassInfoBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加课程
	 *
	 * @param context
	 * @param handler
	 * @param name
	 * @param userGroupId
	 * @param categoryId
	 * @param excludeEnrolled
	 * @param courseType
	 * @param sort
	 */
	public static void searchCourses(Activity context, Handler handler, int page, int size, String name, String userGroupId, String categoryId, String excludeEnrolled, String courseType, String platform, String sort) {
		// No WaitDialog is used here, so the callbacks only message the handler. A null success
		// body produces no message.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		pairs.add(new BasicNameValuePair("size", String.valueOf(size)));
		// platform is always added, even when empty, and it comes before the optional filters.
		pairs.add(new BasicNameValuePair("platform", platform));
		// Only the exact empty string leaves a parameter out. Because "".equals(null) is false, a
		// null argument is still added as a pair with a null value.
		if (!"".equals(name)) {
			pairs.add(new BasicNameValuePair("name", name));
		}
		if (!"".equals(courseType)) {
			pairs.add(new BasicNameValuePair("courseType", courseType));
		}
		// userGroupId is sent only when AppConfig.autoPlayEnabled is false.
		// searchCoursesByPlatform sends it whatever that flag holds.
		if (!"".equals(userGroupId) && !AppConfig.autoPlayEnabled) {
			pairs.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			pairs.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			pairs.add(new BasicNameValuePair("excludeEnrolled", String.valueOf(excludeEnrolled)));
		}
		if (!"".equals(sort)) {
			pairs.add(new BasicNameValuePair("sort", sort));
		}
		String query = CommonUtils.buildQueryString(pairs);
		String url = AppConfig.offeringCoursesOpenUrl + query;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 17;
						CourseCenterBean courseCencerBean = JSON.parseObject(responseBody, CourseCenterBean.class);
						msg.obj = courseCencerBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加课程
	 *
	 * @param context
	 * @param handler
	 * @param name
	 * @param userGroupId
	 * @param categoryId
	 * @param excludeEnrolled
	 * @param courseType
	 */
	public static void searchCoursesByPlatform(Activity context, Handler handler, int page, int size, String name, String userGroupId, String categoryId, String excludeEnrolled, String courseType, String platform) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		pairs.add(new BasicNameValuePair("size", String.valueOf(size)));
		if (!"".equals(name)) {
			pairs.add(new BasicNameValuePair("name", name));
		}
		if (!"".equals(courseType)) {
			pairs.add(new BasicNameValuePair("courseType", courseType));
		}
		if (!"".equals(userGroupId)) {
			pairs.add(new BasicNameValuePair("userGroupId", String.valueOf(userGroupId)));
		}
		if (!"".equals(categoryId)) {
			pairs.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
		}
		if (!"".equals(excludeEnrolled)) {
			pairs.add(new BasicNameValuePair("excludeEnrolled", String.valueOf(excludeEnrolled)));
		}
		// Here platform is added last, after the optional filters, and there is no sort parameter.
		pairs.add(new BasicNameValuePair("platform", platform));
		String query = CommonUtils.buildQueryString(pairs);
		String url = AppConfig.offeringCoursesOpenUrl + query;
		currentRequest = new HttpRequest(url, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 17;
						CourseCenterBean courseCencerBean = JSON.parseObject(responseBody, CourseCenterBean.class);
						msg.obj = courseCencerBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}


	/**
	 * 加载课程详细内容
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseContent(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		// No pairs list is given. The course id is the only input, and it goes straight onto the
		// path.
		currentRequest = new HttpRequest(AppConfig.offeringCoursesPrefixUrl + courseId, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				// The dialog is dismissed first here, before parsing and messaging. The class and
				// message methods above dismiss it only after sending.
				dialog.dismiss();

				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 18;
						CourseContentBean courseContentBean = JSON.parseObject(responseBody, CourseContentBean.class);
						msg.obj = courseContentBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure reports 934 with no obj, the same code as every failure
						// path of this method.
						handler.sendEmptyMessage(934);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();

				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 934;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(934);
					}
				} else {
					handler.sendEmptyMessage(934);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(934);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 按 id 删除消息
	 *
	 * @param context
	 * @param handler
	 * @param ids
	 */
	public static void deleteByIds(Activity context, Handler handler, String ids) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// ids goes into the url exactly as passed, after "?ids=", and nothing is encoded in this
		// method. For ids "7" the url is messagesRemoveUrl + "?ids=7".
		currentRequest = new HttpRequest(AppConfig.messagesRemoveUrl + "?ids=" + ids, pairs, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						// The body is read but never parsed. Success is reported as code 11 with
						// no obj.
						msg.what = 11;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 907;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				// onError sends 0, while every other failure path of this method sends 907.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载通知详情
	 *
	 * @param context
	 * @param handler
	 * @param messageId
	 */
	public static void loadMessageDetail(Activity context, Handler handler, String messageId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Here the method adds "/" itself between messagesUrl and messageId, while the prefix urls
		// elsewhere get the id appended directly.
		currentRequest = new HttpRequest(AppConfig.messagesUrl + "/" + messageId, pairs, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 24;
						MessageDetailBean messageDetailBean = JSON.parseObject(responseBody, MessageDetailBean.class);
						msg.obj = messageDetailBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载课程大纲列表
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseOutline(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl + courseId + "/outline/tree", null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 19;
						// The outline is parsed through OutLineTreeBean.parse rather than
						// fastjson. Any exception thrown there becomes code 0.
						OutLineTreeBean outLineTreeBean = new OutLineTreeBean();
						outLineTreeBean.parse(responseBody);
						msg.obj = outLineTreeBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 0;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

	/**
	 * 加载课程教师列表
	 *
	 * @param context
	 * @param handler
	 * @param courseId
	 */
	public static void loadCourseTeachers(Activity context, Handler handler, String courseId) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl + courseId + "/teachers", null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 20;
						// A body that cannot be mapped to CourseDetailsTeacherBean is reported as
						// 903, the same code as a failure response.
						CourseDetailsTeacherBean courseDetailsTeacherBean = JSON.parseObject(responseBody, CourseDetailsTeacherBean.class);
						msg.obj = courseDetailsTeacherBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				}
			}

			@Override
			public void onFailure(byte[] data, int errorCode) {
				dialog.dismiss();
				if (data != null) {
					try {
						String responseBody = new String(data);
						Message msg = new Message();
						msg.what = 903;
						NetErrorBean netErrorBean = JSON.parseObject(responseBody, NetErrorBean.class);
						msg.obj = netErrorBean;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(903);
					}
				} else {
					// A failure with no body sends 902. Every other failure path here sends 903.
					handler.sendEmptyMessage(902);
				}
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(903);
			}
		});
		currentRequest.execute(context);
	}


/**
 * Every method here shows an optional WaitDialog, builds an HttpRequest, stores it in
 * currentRequest and posts the outcome to the caller's Handler as a Message. Each call overwrites
 * currentRequest, so it only ever holds the request started last. Success codes differ per call,
 * except 26, which both member lists share. Failures and cancels use 0 or a per-screen code such
 * as 902, 904, 905, 907 or 948. Bodies are decoded with new String, which uses the platform
 * default charset (UTF-8 on Android). A null body passed to onSuccess sends no message at all.
 */
	
	
	/**
	 * 获取课程资料（课程内容）
	 */
	public static void getCourseMaterials(final Activity activity,Handler mHandler,String courseId){
		// Shown before the request is built; every callback below dismisses it. Success reports 21
		// with a CourseDataBean.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", "0"));
		params.add(new BasicNameValuePair("size", "99"));
		// Paging is fixed at page "0" with size "99", so only that first page is requested and
		// callers have no way to ask for later ones.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl+courseId+"/materials"+CommonUtils.buildQueryString(params),null,true,"GET");
		
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				// Dismissed before parsing so the dialog closes whether or not the body parses.
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 21;
						CourseDataBean bean = JSON.parseObject(json,CourseDataBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						// A success body that fails to parse is reported with 902, the same code
						// as a server error, but without obj.
						mHandler.sendEmptyMessage(902);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 902;
						// obj holds a NetErrorBean only when the error body parses as JSON. A null
						// or unparseable body sends the same what code with obj left null, so
						// handlers must accept both forms.
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(902);
					}
				}else{
					mHandler.sendEmptyMessage(902);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		// execute comes after setCallback so the callback is in place before any response can
		// arrive.
		currentRequest.execute(activity);
	}
	
	/**
	 * 获取课程集
	 */
	public static void loadCollectedCourses(final Activity activity,Handler mHandler,String courseId){
		// Success reports 22 with a CourseCollectBean; every other outcome reports 0.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringCoursesPrefixUrl+courseId+"/collect",params);
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 22;
						CourseCollectBean bean = JSON.parseObject(json,CourseCollectBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						// In this call a parse failure, a server error and a cancel all report 0,
						// so the handler cannot tell them apart.
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * 课程点赞
	 */
	public static void likeCourse(final Activity activity,Handler mHandler,String courseId,String offeringId){
		// Success reports 23 with no payload; errors and cancel report 0.
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offeringId));
		// courseId goes in the path, while offeringId travels as a POST parameter.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixUrl+courseId+"/like",params,true,"POST");
		
		
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						mWaitDialog.dismiss();
						new String(response);
						Message msg = new Message();
						msg.what = 23;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						mWaitDialog.dismiss();
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
						mWaitDialog.dismiss();
					}
				}else{
					mWaitDialog.dismiss();
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 25 with no payload; errors and cancel report 0.
	 */
	public static void deleteCourse(final Activity activity,Handler mHandler,String courseId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// courseCollectionPrefixUrl is followed directly by the id, so it must end with its own
		// separator.
		currentRequest = new HttpRequest(AppConfig.courseCollectionPrefixUrl+courseId,params,true,"DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 25;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	public static void getClassMembers(final Activity activity,Handler mHandler,String trianId,String page,String size){
		// No wait dialog is shown, so the callbacks only report. Success sends 26 with a
		// TrainClassNumbersBean, the same code and type as getTrainClassMembers, so a handler
		// serving both cannot tell which endpoint answered. Parse failure, error and cancel all
		// report 904.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+trianId+"/members"+CommonUtils.buildQueryString(params));
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 26;
						TrainClassNumbersBean bean = JSON.parseObject(json,TrainClassNumbersBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}else{
					mHandler.sendEmptyMessage(904);
				}
			}
			
			@Override
			public void onCancel() {
				mHandler.sendEmptyMessage(904);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Same flow and codes as getClassMembers, but against trainClassesPrefixUrl: 26 on success,
	 * 904 for everything else.
	 */
	public static void getTrainClassMembers(final Activity activity,Handler mHandler,String trianId,String page,String size){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		currentRequest = new HttpRequest(AppConfig.unicomOfferingPrefixUrl+trianId+"/members"+CommonUtils.buildQueryString(params));
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 26;
						TrainClassNumbersBean bean = JSON.parseObject(json,TrainClassNumbersBean.class);
						msg.obj = bean;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 904;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(904);
					}
				}else{
					mHandler.sendEmptyMessage(904);
				}
			}
			
			@Override
			public void onCancel() {
				mHandler.sendEmptyMessage(904);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 27 with an ExamListBean; parse failure, error and cancel all report 907.
	 */
	public static void getExamList(final Activity activity,Handler mHandler,ExamFilterBean bean,String page,String size){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// page and size are concatenated raw after the filter string, so they should be plain
		// digits. Whatever toQueryString returns must leave the URL ready for "&" to continue the
		// query, e.g. ending so that "&page=0&size=10" reads as two more parameters.
		String url = AppConfig.examListUrl+JsonUtils.toQueryString(bean)+"&page="+page+"&size="+size;
		currentRequest = new HttpRequest(url,params,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 27;
						msg.obj = JSON.parseObject(json, ExamListBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
				// dismiss runs after the try/catch, so the dialog closes on a parsed body, a
				// failed parse and a null body alike.
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(907);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 28 with no payload; errors report 907 but cancel reports 0.
	 */
	public static void getExamSummary(final Activity activity,Handler mHandler){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.messagesSetAllReadUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 28;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 29 with no payload; parse failure, error and cancel all report 948, so the
	 * handler sees one failure code.
	 */
	public static void enrollClass(final Activity activity,Handler mHandler,String offeringId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+offeringId+"/enroll",params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 29;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(948);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 948;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(948);
					}
				}else{
					mHandler.sendEmptyMessage(948);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(948);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 34 with no payload; parse failures, parsed errors and cancel report 0.
	 */
	public static void unenrollClass(final Activity activity,Handler mHandler,String offeringId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl+offeringId+"/enroll",params,true,"DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 34;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * uceId is sent as a request parameter. Success reports 30 with an ExamInfoBean; every other
	 * outcome reports 0.
	 */
	public static void getExamInfo(final Activity activity,Handler mHandler,String uceId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uceId", uceId));
		currentRequest = new HttpRequest(AppConfig.examOnLoadInfoUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 30;
						msg.obj = JSON.parseObject(json, ExamInfoBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * Success reports 31 with an ExamEnterBean; errors report 907, but cancel reports 0, so a
	 * cancelled entry is not treated as a failed one.
	 */
	public static void enterExam(final Activity activity,Handler mHandler,String examId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("examId", examId));
		currentRequest = new HttpRequest(AppConfig.examEnterUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 31;
						msg.obj = JSON.parseObject(json, ExamEnterBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(907);
					}
				}else{
					mHandler.sendEmptyMessage(907);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	/**
	 * uceId is sent as a request parameter. Success reports 32 with no payload; every other
	 * outcome reports 0.
	 */
	public static void quitExam(final Activity activity,Handler mHandler,String uceId){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uceId", uceId));
		currentRequest = new HttpRequest(AppConfig.examJoinInitUrl,params,true);
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				mWaitDialog.dismiss();
				if(null != response){
					try {
						new String(response);
						Message msg = new Message();
						msg.what = 32;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				mWaitDialog.dismiss();
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(0);
					}
				}else{
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}
	
	
	/**
	 * Success reports 35 with a TrainNoticesBean; parse failure, error and cancel all report 905.
	 * sort is forwarded exactly as given.
	 */
	public static void getTrainNotices(final Activity activity,Handler mHandler,String trianId,String page,String size,int type,
			String sort){
		final WaitDialog mWaitDialog = new WaitDialog(activity);
		mWaitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("sort",sort));
		if(type!=1){//培训班的公告
			// trainingClassPrefixUrl is joined straight to the id, so it must carry its own
			// trailing separator, while the ugcActivitiesUrl branch below inserts "/" itself. Any
			// type other than 1, including 0 or negative values, takes this branch.
			currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl+trianId+"/notices"+
					CommonUtils.buildQueryString(params),params,true,"GET");
		}else{//单位申请的公告
			currentRequest = new HttpRequest(AppConfig.ugcActivitiesUrl+"/"+trianId+"/notices"+
					CommonUtils.buildQueryString(params),params,true,"GET");
		}
		currentRequest.setCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] response) {
				if(null != response){
					try {
						String json = new String(response);
						Message msg = new Message();
						msg.what = 35;
						msg.obj = JSON.parseObject(json, TrainNoticesBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(905);
					}
				}
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onError(byte[] error, int statusCode) {
				if(null != error){
					try {
						String json = new String(error);
						Message msg = new Message();
						msg.what = 905;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						mHandler.sendEmptyMessage(905);
					}
				}else{
					mHandler.sendEmptyMessage(905);
				}
				// Placed after the branches so the dialog closes on every error path, including a
				// null body.
				mWaitDialog.dismiss();
			}
			
			@Override
			public void onCancel() {
				mWaitDialog.dismiss();
				mHandler.sendEmptyMessage(905);
			}
		});
		currentRequest.execute(activity);
	}


/**
 * 类描述：API请求类
 *
 */

    /**
     * 功能描述：获取通知列表（state 为 1 时取UGC活动的通知）
     *
     * @param activity activity
     * @param handler  handler
     */
    public static void getNotices(Activity activity, final Handler handler, String id, final String currentPage, final String pageSize,
                         int state) {
        // The dialog is shown before the request starts. Each callback path below dismisses it
        // exactly once.
        final WaitDialog setWaitDia = new WaitDialog(activity);
        setWaitDia.show();
        String requestUrl;
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // Any state other than 1 selects the training-class notices; only 1 selects the UGC
        // activity.
        if (state != 1) {//培训班
            // trainingClassPrefixUrl is joined to id without a slash, while the UGC branch below
            // inserts one. Both branches send the same page and size parameters, and neither adds
            // them to the URL itself.
            requestUrl = AppConfig.trainingClassPrefixUrl + id + "/notices";
            currentRequest = new HttpRequest(requestUrl, params, true, "GET");
        } else {//UGC活动
            requestUrl = AppConfig.ugcActivitiesUrl + "/" + id + "/notices";
            currentRequest = new HttpRequest(requestUrl, params, true, "GET");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(905);

            }

            @Override
            public void onSuccess(byte[] bt) {
                // A null body on success sends no message at all, and only the dialog is
                // dismissed. Every method in this class behaves this way, so a handler can receive
                // nothing for a finished request.
                if (null != bt) {
                    try {
                        // new String(bt) decodes with the platform default charset, which is UTF-8
                        // on Android.
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 35;
                        // A body that fails to parse as TrainNoticesBean is reported as 905, the
                        // same code used for transport failures.
                        msg.obj = JSON.parseObject(respStr, TrainNoticesBean.class);

                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                // With a parseable body the handler gets 905 with a NetErrorBean. If the body
                // fails to parse or is missing, it gets 905 with obj null, so the handler must
                // accept both forms.
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 905;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);

                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(905);
                    }
                } else {
                    handler.sendEmptyMessage(905);
                }
                setWaitDia.dismiss();
            }

        });
        // The callback is attached before execute so that every response path already has a
        // receiver.
        currentRequest.execute(activity);

    }

    public static void getTrainCourses(Activity activity, final Handler handler, String offeringId, final String pageSize, final String currentPage,
                         String name, String courseType, String categoryId, String courseGroupId, String channel) {
        WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // The platform filter is sent only when autoPlayEnabled is false; otherwise channel is
        // ignored.
        if (!AppConfig.autoPlayEnabled){
            params.add(new BasicNameValuePair("platform", channel));
        }

        // A name that isBlank rejects is left out. The three filters below are left out only when
        // exactly equal to "".
        if (!CommonUtils.isBlank(name)) {
            params.add(new BasicNameValuePair("name", name));
        }
        if (!"".equals(courseType)) {
            params.add(new BasicNameValuePair("courseType", courseType));
        }
        if (!"".equals(categoryId)) {
            params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        }
        if (!"".equals(courseGroupId)) {
            params.add(new BasicNameValuePair("courseGroupId", String.valueOf(courseGroupId)));
        }

        // The same params list is encoded into the URL here and also passed to HttpRequest.
        String queryString = CommonUtils.buildQueryString(params);
        // offeringId is appended directly after trainingClassPrefixUrl with no separator added.
        // For offeringId "12", the path ends in 12/courses followed by the query string.
        String url = AppConfig.trainingClassPrefixUrl + offeringId +
                "/courses" + queryString;

        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 36;
                        msg.obj = JSON.parseObject(respStr,
                                CourseCenterBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A parse failure on success is reported as 0, the same code this request
                        // uses for every failure, so the handler cannot tell the two apart.
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * A page of a class's courses as the learning-zone and professional-centre course tabs read
     * them (trainclass.CourseBean); same request as getTrainCourses. Success sends 36, any failure 0.
     */
    public static void loadCourses(Activity activity, final Handler handler, String offeringId, String pageSize, String currentPage,
                                   String name, String courseType, String categoryId, String courseGroupId, String channel) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        if (!AppConfig.autoPlayEnabled) {
            params.add(new BasicNameValuePair("platform", channel));
        }
        if (!CommonUtils.isBlank(name)) {
            params.add(new BasicNameValuePair("name", name));
        }
        if (!"".equals(courseType)) {
            params.add(new BasicNameValuePair("courseType", courseType));
        }
        if (!"".equals(categoryId)) {
            params.add(new BasicNameValuePair("categoryId", categoryId));
        }
        if (!"".equals(courseGroupId)) {
            params.add(new BasicNameValuePair("courseGroupId", courseGroupId));
        }
        String url = AppConfig.trainingClassPrefixUrl + offeringId + "/courses" + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                waitDialog.dismiss();
                try {
                    Message msg = new Message();
                    msg.what = 36;
                    msg.obj = JSON.parseObject(new String(bt), evtenia.net.mobile.unicom.unicomlearning.model.trainclass.CourseBean.class);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }


    /**
     * 功能描述：查询讲师信息
     */
    public static void getCourseTeachers(Activity context, final Handler handler, String offeringId, String currentPage, String pageSize,
                         String teacherName) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // teacherName and offeringId are always sent, even when empty, unlike the optional filters
        // in getTrainCourses.
        params.add(new BasicNameValuePair("teacherName", teacherName));
        params.add(new BasicNameValuePair("offeringId", offeringId));

        String queryString = CommonUtils.buildQueryString(params);
        // The query string is built from the same params list that is also passed to HttpRequest.
        String url = AppConfig.teacherPrefixUrl + "learner/training" + queryString;

        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 38;
                        msg.obj = JSON.parseObject(respStr,
                                CourseDetailsTeacherBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：阶段培训资料
     *
     * @param context   activity
     * @param handler   handler
     * @param currentPage currentPage
     * @param pageSize  pageSize
     */
    public static void getTrainMaterials(Activity context, final Handler handler, String offeringId, String groupId, String currentPage,
                         String pageSize, String materialName) {
        WaitDialog setWaitDia = new WaitDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("groupId", groupId));
        params.add(new BasicNameValuePair("page", currentPage));
        params.add(new BasicNameValuePair("size", pageSize));
        // materialName is sent even when empty, together with groupId and the paging values.
        params.add(new BasicNameValuePair("name", materialName));
        // The base here is trainingClassesUrl with a "/" inserted, not trainingClassPrefixUrl as
        // in getNotices and getTrainCourses.
        String url = AppConfig.trainingClassesUrl + "/" + offeringId + "/materials" + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 39;
                        msg.obj = JSON
                                .parseObject(respStr, TrainMaterialsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Every failure path of this request, including a body that fails to
                        // parse, reaches the handler as 920.
                        handler.sendEmptyMessage(920);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 920;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(920);
                    }
                } else {
                    handler.sendEmptyMessage(920);
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(920);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：报名
     */
    public static void enrollTrainClass(Activity context, final Handler handler, String id) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();

        // This uses the constructor without a method argument, unlike the GET requests. params is
        // empty, so only the id in the path identifies the class.
        currentRequest = new HttpRequest(AppConfig.offeringPrefixUrl + id + "/enroll", params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                // Here the dialog is dismissed before any message is sent, the reverse of the
                // order used in most other callbacks.
                waitDialog.dismiss();
                if (null != bt) {
                    try {
                        // The body is decoded but its content is not used. Success is signalled by
                        // code 33 with no obj.
                        new String(bt);
                        Message msg = new Message();
                        msg.what = 33;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                waitDialog.dismiss();
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 907;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                // onError sends 0 here, not the 907 used by the other failure paths of this
                // request, so the handler must treat both codes as a failed enrollment.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);

    }

    /**
     * 功能描述：查看全部可报名班级
     */
    public static void getUnselectedTrainClasses(Activity context, final Handler handler, String name, String sort,
                         String sortType, String sortMode, String page, String size) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // All six parameters, including name and the three sort fields, are sent even when empty.
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("sortType", sortType));
        params.add(new BasicNameValuePair("sortMode", sortMode));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.trainingClassesUrl + "/un-selected" + CommonUtils.buildQueryString(params), params,
                true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        // Success yields code 42 with a TrainClassesBean. Every failure path uses
                        // 0.
                        msg.what = 42;
                        msg.obj = JSON.parseObject(respStr,
                                TrainClassesBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);

    }

    /**
     * 获取课程评价
     *
     * @param context    context
     * @param handler    handler
     * @param courseId courseId
     */
    public static void getCourseEvaluation(Activity context, final Handler handler, String courseId) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.evaluatePrefixUrl + courseId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        // An empty body on success is reported as 901, the same code used for
                        // failures, and carries no obj. Only a non-empty body yields 43 with a
                        // CourseEvaluateBean.
                        if ("".equals(respStr)) {
                            handler.sendEmptyMessage(901);
                        } else {
                            Message msg = new Message();
                            msg.what = 43;
                            msg.obj = JSON.parseObject(respStr, CourseEvaluateBean.class);
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 901;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(901);
                    }
                } else {
                    handler.sendEmptyMessage(901);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                // onError also maps to 901, so every outcome of this request other than a parsed
                // evaluation reaches the handler as 901.
                handler.sendEmptyMessage(901);
            }
        });
        currentRequest.execute(context);

    }

    /**
     * 评论课程
     *
     * @param context    context
     * @param handler    handler
     * @param courseId courseId
     * @param score      score
     */
    public static void evaluateCourse(Activity context, final Handler handler, String courseId, int score) {
        WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // score is sent as its decimal text, so 4 becomes "4".
        params.add(new BasicNameValuePair("score", String.valueOf(score)));
        currentRequest = new HttpRequest(AppConfig.evaluatePrefixUrl + courseId, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        // This reuses code 43 from getCourseEvaluation, so a single handler branch
                        // can show the returned evaluation after a score is posted.
                        msg.what = 43;
                        msg.obj = JSON.parseObject(respStr, CourseEvaluateBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int arg0) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 获取分类
     *
     * @param context    context
     * @param handler    handler
     * @param identifier identifier
     */
    public static void getCategoryTree(Activity context, final Handler handler, final String identifier) {
        // This method and the ones below use com.luck.picture.lib.dialog.PictureDialog for the loading dialog,
        // with the same show-then-dismiss pattern as WaitDialog.
        com.luck.picture.lib.dialog.PictureDialog setWaitDia = new com.luck.picture.lib.dialog.PictureDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        // identifier is appended to the URL as is rather than through buildQueryString, and the
        // params list stays empty.
        currentRequest = new HttpRequest(AppConfig.unicomCategoryTreeUrl + "?identifier=" + identifier, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 100;
                        // The response text is handed over unparsed as a String under code 100, so
                        // the handler does its own parsing.
                        msg.obj = respStr;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                // Unlike the earlier methods, a failure without a body sends no message here; only
                // the dialog is dismissed. The tag and UGC course methods below behave the same
                // way, so their handlers must not wait for a reply on that path.
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：获取我关注的标签
     */
    public static void getMineTags(Activity context, final Handler handler) {
        com.luck.picture.lib.dialog.PictureDialog mLoadingDialog = new com.luck.picture.lib.dialog.PictureDialog(context);
        mLoadingDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.mineTagsUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 102;
                        // The body is read as a JSON array, so the handler receives a List of
                        // TagsBean under code 102 rather than a single bean.
                        msg.obj = JSON.parseArray(respStr, TagsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError() {
                mLoadingDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：添加我关注的标签
     */
    public static void addMineTag(Activity context, final Handler handler,
                         String id, String name) {
        com.luck.picture.lib.dialog.PictureDialog setWaitDia = new com.luck.picture.lib.dialog.PictureDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("name", name));
        // This uses the constructor without a method argument, as do deleteMineTag and
        // saveUgcCourse.
        currentRequest = new HttpRequest(AppConfig.mineTagsUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 103;
                        // Success yields code 103 with a single TagsBean, not the list returned by
                        // getMineTags.
                        msg.obj = JSON.parseObject(respStr, TagsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：删除标签
     */
    public static void deleteMineTag(Activity context, final Handler handler, String id) {
        com.luck.picture.lib.dialog.PictureDialog setWaitDia = new com.luck.picture.lib.dialog.PictureDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // The id is sent to mineTagsDeleteUrl, a separate address from the one used to list and
        // add tags.
        currentRequest = new HttpRequest(AppConfig.mineTagsDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        // The body is decoded but its content is not used. Success is signalled by
                        // code 104 with no obj.
                        new String(bt);
                        Message msg = new Message();
                        msg.what = 104;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();

            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 功能描述：创建或编辑UGC课程
     */
    public static void saveUgcCourse(Activity context, final Handler handler,
                         String id, String imageUrl, String intro, String name, String categoryId,
                         String userTagId) {
        com.luck.picture.lib.dialog.PictureDialog setWaitDia = new com.luck.picture.lib.dialog.PictureDialog(context);
        setWaitDia.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        // An empty imageUrl is left out of the request. Every other field, including id, is always
        // sent.
        if (!"".equals(imageUrl)) {
            params.add(new BasicNameValuePair("imageUrl", imageUrl));
        }
        params.add(new BasicNameValuePair("intro", intro));
        params.add(new BasicNameValuePair("name", name));
        // The dotted keys are sent literally as "category.id" and "userTag.id", so renaming them
        // changes what the server receives.
        params.add(new BasicNameValuePair("category.id", categoryId));
        params.add(new BasicNameValuePair("userTag.id", userTagId));
        currentRequest = new HttpRequest(AppConfig.ugcCoursesUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] bt) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 105;
                        // Success yields code 105 with the saved course as a UgcCourseBean.
                        msg.obj = JSON.parseObject(respStr, UgcCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] bt, int statusCode) {
                if (null != bt) {
                    try {
                        String respStr = new String(bt);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(respStr,
                                NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                setWaitDia.dismiss();
            }

            @Override
            public void onError() {
                setWaitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);

    }


/**
 * Static helpers that each start one HTTP call and report the outcome to the caller's Handler as a
 * Message. The handler tells results apart only by message.what, so each success code here must
 * stay distinct from the others. Parse errors and HTTP failures fall back to a shared error code
 * instead.
 */


    /**
     * Posts the id to the course delete endpoint. A success carries no payload, only the code, and
     * a null success body is reported as an error. A failure with a null body sends no message at
     * all; the dialog just closes.
     */
    public static void requestWithId(final Activity activity, final Handler handler, String id) {
        // The dialog is shown before the request starts and is dismissed on every path of every
        // callback. A new callback branch must also dismiss it, or it stays on screen.
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));

        currentRequest = new HttpRequest(AppConfig.ugcCoursesDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // The body is decoded but not used. Any non-null response counts as
                        // success whatever it contains.
                        new String(data);

                        Message message = new Message();
                        message.what = 106;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        // The error body is parsed into NetErrorBean so the handler can show the
                        // server's message. If it is not valid JSON, the catch sends the same code
                        // with no payload.
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * userTagId must not be null, since it is compared with equals before any check. The other
     * string arguments are passed through as given.
     */
    public static void loadCourseList(final Activity activity, final Handler handler, String filter, String userTagId, String pageSize, String pageNo) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("filter", filter));
        // "ALL" means no tag filter, so the parameter is left out rather than sent with that
        // value.
        if (!userTagId.equals("ALL")) {
            params.add(new BasicNameValuePair("userTagId", userTagId));
        }
        // "other" is always sent, and always as an empty value.
        params.add(new BasicNameValuePair("other", ""));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("page", pageNo));

        currentRequest = new HttpRequest(AppConfig.mineCoursesUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                // With a null success body no message is sent and the dialog just closes. Callers
                // waiting for a result get nothing in that case.
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 107;
                        message.obj = JSON.parseObject(content, CourseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The course id is appended to the URL path, not sent as a parameter. The parameter list stays
     * empty for this GET.
     */
    public static void loadChapters(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.ugcChaptersByCourseUrl + id, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 108;
                        // The response is a JSON array, so message.obj is a List of ChapterBean,
                        // not a single bean.
                        message.obj = JSON.parseArray(content, ChapterBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Fetches the current user's profile with no parameters. As in requestWithId, a failure with a
     * null body sends no message.
     */
    public static void loadUserInfo(final Activity activity, final Handler handler) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.userInfoUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 109;
                        message.obj = JSON.parseObject(content, UserInfoBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The caller builds the whole parameter list, and it is posted unchanged. This method adds no
     * fields and does no checks.
     */
    public static void createChapter(final Activity activity, final Handler handler, List<NameValuePair> params) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcChaptersUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 112;
                        message.obj = JSON.parseObject(content, CreateChapterBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Posts the id to the chapter delete endpoint.
     */
    public static void loadRawResponse(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));

        currentRequest = new HttpRequest(AppConfig.ugcChaptersDeleteUrl, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 113;
                        // The raw response text is handed over unparsed. This is the only helper
                        // whose success payload is a String, so a non-JSON body still counts as
                        // success.
                        message.obj = content;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    // Unlike most other helpers here, a failure with no body still notifies the
                    // handler, so the caller always hears back on failure.
                    handler.sendEmptyMessage(907);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Uses the URL-only HttpRequest constructor, with the course id appended to the path.
     */
    public static void loadCourseDetail(final Activity activity, final Handler handler, String id) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcCoursesPrefixUrl + id);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 114;
                        message.obj = JSON.parseObject(content, CourseDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Parses the same CourseDetailBean as loadCourseDetail but reports it under a different code.
     * This lets one handler tell the two results apart.
     */
    public static void loadDefaultCourseDetail(final Activity activity, final Handler handler) {
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(activity);
        dialog.show();

        currentRequest = new HttpRequest(AppConfig.ugcMineVideosUrl);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        @Override
        public void onSuccess(byte[] data) {
            if (data != null) {
                try {
                    String content = new String(data);
                    Message message = new Message();
                    message.what = 115;
                    message.obj = JSON.parseObject(content, CourseDetailBean.class);
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(0);
                }
            }
            dialog.dismiss();
        }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Fetches archived training classes, paged and filtered by status, start year and name.
     */
    public static void loadArchivedTrainClasses(final Activity activity, final Handler handler, String status
            , String startYear, String pageNo, String pageSize, String trainClassName) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("name", trainClassName));
        // Results are always ordered by start date, newest first, whatever the caller passes.
        params.add(new BasicNameValuePair("sort", "startDate,desc"));
        params.add(new BasicNameValuePair("startYear", startYear));

        // The same parameters go into both the URL query string and the request's parameter list.
        currentRequest = new HttpRequest(AppConfig.trainingClassesArchivedUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                // Here the dialog is closed before parsing. In the course helpers above it is
                // closed after the message is sent.
                dialog.dismiss();
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 45;
                        message.obj = JSON.parseObject(content, TrainClassArchivedBrean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] data, int requestCode) {
                dialog.dismiss();
                if (data != null) {
                    try {
                        String content = new String(data);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Sends a DELETE with no parameters to the remove-all-messages endpoint. A success carries
     * only the code, with no payload.
     */
    public static void deleteResource(final Activity activity, final Handler handler) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.messagesRemoveAllUrl, params,
                true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if (data != null) {
                    try {
                        new String(data);
                        Message message = new Message();
                        message.what = 46;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                dialog.dismiss();
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Query parameters are built once and used both to form the URL and as the request's parameter
     * list.
     */
    public static void loadClassRoomList(final Activity activity, final Handler handler, String enrollType, String status, String pageNo, String pageSize, String name, String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("enrollType", enrollType));
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("platform", platform));

        // All six parameters are always included, even when the caller passes an empty value.
        currentRequest = new HttpRequest(AppConfig.mineClassroomsArchivedUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 47;
                        message.obj = JSON.parseObject(content, ClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * Shows no wait dialog, so none of the callbacks below need to dismiss anything. This helper
     * reports errors with its own code, not the shared one.
     */
    public static void loadLiveClassRooms(final Activity activity, final Handler handler, String startDate, String endDate, String liveType) {
        // The query string is assembled by hand from the arguments exactly as passed, so the
        // caller supplies URL-ready values. There is no parameter list (null) because everything
        // is in the URL.
        currentRequest = new HttpRequest(AppConfig.mineLiveClassroomsUrl + "/?startDate=" + startDate + "&endDate=" + endDate + "&liveType=" + liveType, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                handler.sendEmptyMessage(925);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 48;
                        message.obj = JSON.parseObject(content, LiveClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(925);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 925;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // If the error body cannot be parsed, this branch sends 0, not 925. The
                        // handler therefore sees either code for a failed request.
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(925);
                }
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * The parameter list is used only to build the query string. The request itself gets null
     * parameters, so nothing is sent twice.
     */
    public static void loadAllLiveClassRooms(final Activity activity, final Handler handler, String startDate, String endDate, String pageNo, String pageSize, String name, String liveType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("liveType", liveType));

        currentRequest = new HttpRequest(AppConfig.mineAllLiveClassroomsUrl + CommonUtils.buildQueryString(params), null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);

                        Message message = new Message();
                        message.what = 49;
                        message.obj = JSON.parseObject(content, AllLiveClassRoomBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * id is final because the success callback puts it into the message.
     */
    public static void loadLiveDetail(final Activity activity, final Handler handler, final String id, String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        currentRequest = new HttpRequest(AppConfig.liveClassroomDetailUrl + "/?id=" + id + CommonUtils.buildQueryString(params), null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String content = new String(data);
                        Message message = new Message();
                        // The requested id travels with the result under "liveId". This lets the
                        // handler match the detail to the room it asked for, even if another
                        // request has replaced currentRequest.
                        Bundle liveIntroBundle = new Bundle();
                        liveIntroBundle.putString("liveId", id);
                        message.setData(liveIntroBundle);
                        message.what = 51;
                        message.obj = JSON.parseObject(content, LiveDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int requestCode) {
                if (responseBody != null) {
                    try {
                        String content = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

        });
        currentRequest.execute(activity);
    }

/**
 * Static helpers. Each one starts one HTTP request, shows a wait dialog while it runs, and reports
 * the result to the caller's Handler as a Message. The what code tells results apart. Each helper
 * has its own success code and a failure code: 0 for most, and 911, 910 and 908 for the last
 * three. So codes must not collide among helpers whose results reach the same Handler. Every call
 * overwrites currentRequest, so it holds only the latest request; earlier requests still run and
 * still deliver to their own handlers.
 */


    /**
     * Loads one page from informationDynamicUrl, filtered by user group, date range and name. On
     * success the handler gets what 53 with an InfoDynamicBean.
     */
    public static void requestInfoDynamic(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        // The dialog is shown before the request is built. Every callback dismisses it, including
        // the branches for a null or unparsable body.
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        // Parameter names are server keys. categoryId goes out as userGroup.id here, but as
        // category.id in requestInfoDocument.
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        // The same pair list is appended to the URL through buildQueryString and is also handed to
        // HttpRequest.
        currentRequest = new HttpRequest(AppConfig.informationDynamicUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                // Failure always yields one what 0 message. obj holds a NetErrorBean when the body
                // parses, and is null when the body is absent or fails to parse, so handlers must
                // allow a null obj.
                if (response != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                // A null body on success sends nothing to the handler; only the dialog is
                // dismissed, so the caller receives neither a result nor a failure code.
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 53;
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A body that fails to parse is reported under the failure code 0, not 53,
                        // so the handler sees it the same as a network failure.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                // onError carries no body, so it sends only the failure code, with obj null.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        // execute comes last so the callback is attached before the request can finish.
        currentRequest.execute(context);
    }

    /**
     * Loads one page of exam track records for userId and examId. On success the handler gets what
     * 54 with an ExamTrackBean.
     */
    public static void requestExamTrack(final Activity context, final Handler handler,
            String userId, String examId, String page, String size) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userId", userId));
        pairs.add(new BasicNameValuePair("examId", examId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));

        currentRequest = new HttpRequest(AppConfig.examTrackListUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 54;
                        message.obj = JSON.parseObject(content, ExamTrackBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationBaseUrl. On success the
     * handler gets what 59 with an InfoBaseBean.
     */
    public static void requestInfoBase(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationBaseUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 59;
                        message.obj = JSON.parseObject(content, InfoBaseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationBriefingUrl. On success the
     * handler gets what 60.
     */
    public static void requestInfoBriefing(final Activity context, final Handler handler,
            String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationBriefingUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 60;
                        // The briefing response is parsed into InfoDynamicBean, the same type
                        // requestInfoDynamic uses; only what 60 tells the two apart.
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });

        currentRequest.execute(context);
    }

    /**
     * Same parameters as requestInfoDynamic, but against informationRuleUrl. On success the
     * handler gets what 61.
     */
    public static void requestInfoRule(final Activity context, final Handler handler,
             String categoryId, String startDate, String endDate, String page, String size, String value) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userGroup.id", categoryId));
        pairs.add(new BasicNameValuePair("startDate", startDate));
        pairs.add(new BasicNameValuePair("endDate", endDate));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", value));

        currentRequest = new HttpRequest(AppConfig.informationRuleUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 61;
                        // The rule response is also parsed into InfoDynamicBean; only what 61
                        // separates it from 53 and 60.
                        message.obj = JSON.parseObject(content, InfoDynamicBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * POSTs with no parameters to offeringCoursesListUrl + offeringId + "/collect". For example,
     * offeringId "12" ends the URL in "12/collect". On success the handler gets what 55.
     */
    public static void collectOffering(final Activity context, final Handler handler, String offeringId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        // The id is joined to the base as-is, so the base must end where the id is to begin.
        String apiUrl = AppConfig.offeringCoursesListUrl + offeringId
                + "/collect";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                // In the collect and like helpers, the dialog is dismissed before any message is
                // sent, the reverse of the list helpers. Each callback still dismisses it once on
                // every path.
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // The collect response is the only one in the collect and like helpers
                        // that is parsed; it is carried as a LiveCollectionBean under what 55.
                        message.obj = JSON.parseObject(content, LiveCollectionBean.class);
                        message.what = 55;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }


            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Sends a DELETE with no parameters to offeringCoursesDetailUrl + offeringId + "/disCollect".
     * This base differs from the one collectOffering uses. On success the handler gets what 56
     * with obj null.
     */
    public static void cancelCollectOffering(final Activity context, final Handler handler, String offeringId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        String apiUrl = AppConfig.offeringCoursesDetailUrl + offeringId
                + "/disCollect";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // The body is only decoded. The handler receives what 56 with obj null, so
                        // nothing from the response reaches the caller.
                        new String(response);
                        Message message = new Message();
                        message.what = 56;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * POSTs to coursesPrefixAltUrl + courseId + "/like", with offeringId as a parameter. On
     * success the handler gets what 57.
     */
    public static void likeOfferingCourse(final Activity context, final Handler handler, String offeringId, String courseId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        // Liking sends offeringId with the POST; unlikeCourse sends an empty pair list and needs
        // only courseId.
        pairs.add(new BasicNameValuePair("offeringId", offeringId));

        String apiUrl = AppConfig.coursesPrefixAltUrl + courseId + "/like";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");


        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // As in cancelCollectOffering, the handler receives only the code 57, with
                        // obj null.
                        new String(response);
                        Message message = new Message();
                        message.what = 57;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * POSTs to coursesPrefixAltUrl + courseId + "/unlike". On success the handler gets what 58.
     */
    public static void unlikeCourse(final Activity context, final Handler handler, String courseId) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();

        String apiUrl = AppConfig.coursesPrefixAltUrl + courseId + "/unlike";
        currentRequest = new HttpRequest(apiUrl, pairs, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onSuccess(byte[] response) {
                dialog.dismiss();
                if (response != null) {
                    try {
                        // Only the code 58 is delivered; obj stays null.
                        new String(response);
                        Message message = new Message();
                        message.what = 58;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }


    /**
     * Loads one page from informationExternalUrl, filtered by name. On success the handler gets
     * what 62 with an InfoExternalBean; any failure arrives as 911.
     */
    public static void requestInfoExternal(final Activity context, final Handler handler,
                         String page, String size, String name) {

        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", name));

        currentRequest = new HttpRequest(AppConfig.informationExternalUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // This helper reports every failure under 911 instead of 0, including an
                        // error body, a missing body, a body that fails to parse and onError. Its
                        // handler must therefore check for 911.
                        message.what = 911;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(911);
                    }
                } else {
                    handler.sendEmptyMessage(911);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 62;
                        message.obj = JSON.parseObject(content, InfoExternalBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A success body that fails to parse is reported as 911, the same code as
                        // a network failure.
                        handler.sendEmptyMessage(911);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(911);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page from informationDocumentUrl, filtered by category, external training and
     * search text. On success the handler gets what 63 with an InfoDocumentBean; any failure
     * arrives as 910.
     */
    public static void requestInfoDocument(final Activity context, final Handler handler,
                         String categoryId, String externalId, String page, String size, String value) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("category.id", categoryId));
        pairs.add(new BasicNameValuePair("externalTraining.id", externalId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        // publish is fixed to "true" here, whereas requestInfoTeacher takes it from the caller.
        // The search text is sent as searchName, not name as in the other list helpers.
        pairs.add(new BasicNameValuePair("publish", "true"));
        pairs.add(new BasicNameValuePair("searchName", value));


        currentRequest = new HttpRequest(AppConfig.informationDocumentUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // Failures from this helper arrive as 910, never 0.
                        message.what = 910;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                } else {
                    handler.sendEmptyMessage(910);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 63;
                        message.obj = JSON.parseObject(content, InfoDocumentBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(910);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(910);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page from informationTeacherUrl for an external training. On success the handler
     * gets what 64 with an InfoTeacherBean; any failure arrives as 908.
     */
    public static void requestInfoTeacher(final Activity context, final Handler handler,
                         String externalId, String page, String size, String searchName, String publish) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("externalTraining.id", externalId));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        pairs.add(new BasicNameValuePair("name", searchName));
        pairs.add(new BasicNameValuePair("publish", publish));

        currentRequest = new HttpRequest(AppConfig.informationTeacherUrl
                + CommonUtils.buildQueryString(pairs), pairs, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFailure(final byte[] response, int statusCode) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        // Failures from this helper arrive as 908, never 0.
                        message.what = 908;
                        message.obj = JSON.parseObject(content, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(908);
                    }
                } else {
                    handler.sendEmptyMessage(908);
                }

                dialog.dismiss();
            }

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String content = new String(response);
                        Message message = new Message();
                        message.what = 64;
                        message.obj = JSON.parseObject(content, InfoTeacherBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(908);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(908);
            }
        });
        currentRequest.execute(context);
    }

// Static helpers that start web requests for information courses, train classes,
// learners and evaluations, and report the results to a Handler.


    /**
     * Reports 65 with an InfoCourseBean on success; a parse failure, error response or failed
     * connection all report 909.
     */
    public static void getInfoCourseList(final Activity activity, final Handler handler, String categoryId, String trainingId,
                                         final String page, final String size, String key, String publish, String platforms) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is shown before the request starts and must be dismissed on each of the three
        // callback paths, or it stays on screen.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // （ID）短期培训
        requestParams.add(new BasicNameValuePair("externalTraining.id", trainingId));
        //（课程分类）
        requestParams.add(new BasicNameValuePair("category.id", categoryId));
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        //（发布状态）
        requestParams.add(new BasicNameValuePair("publish", publish));
        //（课程名称）
        requestParams.add(new BasicNameValuePair("name", key));
        //（所属平台）
        requestParams.add(new BasicNameValuePair("platforms", platforms));

        // The same pairs go both into the URL query string and into requestParams; changing one
        // without the other would send different filters.
        currentRequest = new HttpRequest(AppConfig.informationCourseUrl + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                // When the body is null, no message is sent at all; the handler receives nothing
                // for that response and only the dialog is dismissed.
                if (null != content) {
                    try {
                        // new String without a charset uses the platform default, which is UTF-8
                        // on Android.
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 65;
                        message.obj = JSON.parseObject(response, InfoCourseBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = handler.obtainMessage();
                        message.what = 909;
                        handler.sendMessage(message);
                    }
                }
                // The dialog is dismissed after the message branch, so it is closed on every path,
                // including a null body and a failed parse.
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 909;
                        // The error body is read as NetErrorBean; if that parse throws, the same
                        // 909 code is sent with no obj, so the handler must accept 909 with a null
                        // obj.
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 909;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 909;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                // onFailure sends an empty 909 message, so obj is null and cannot be told apart
                // from an unparsable error body.
                handler.sendEmptyMessage(909);
            }
        });
        // The callback is set before execute, so a fast response cannot arrive without a callback
        // to receive it.
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the train schedule list
     * <p/>
     * //@param tbcId the identifier appended to the schedule url
     * //@param page the page index of the list
     * //@param size the number of items contained in the list
     */
    public static void getTrainSchedules(final Activity activity, final Handler handler, String tbcId, final String page, final String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // tbcId is joined to the prefix with no separator added, and the page and size query
        // string follows it.
        currentRequest = new HttpRequest(AppConfig.tbcSchedulePrefixUrl + tbcId + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 66;
                        message.obj = JSON.parseObject(response, TrainScheduleBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A body that cannot be parsed sends an empty 912, the same code as an
                        // error response, so obj may be null.
                        handler.sendEmptyMessage(912);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 912;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 912;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 912;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(912);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the resource courses of a classroom
     *
     * //@param classroomId the identifier of the classroom
     */
    public static void getResourceCourses(final Activity activity, final Handler handler, String classroomId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // classroomId is placed between the prefix and "/findResourceCourse"; requestParams stays
        // empty, so nothing is sent besides the URL.
        currentRequest = new HttpRequest(AppConfig.unicomClassroomsPrefixUrl + classroomId + "/findResourceCourse", requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 72;
                        message.obj = JSON.parseObject(response, TrainScheduleBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting information course details
     *
     * //@param courseId corresponding to the the identifier of the course
     */
    public static void getInfoCourseDetail(Activity activity, final Handler handler, String courseId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // courseId is joined with a "/" added, unlike the prefix URLs that take the id directly.
        currentRequest = new HttpRequest(AppConfig.informationCourseUrl + "/" + courseId, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 67;
                        message.obj = JSON.parseObject(response, InfoCourseDetailBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Function method of getting the learner photos list
     *
     * //@param learnerId the identifier of the learner
     * //@param page the page index of the result list
     * //@param size the number of items contained in the list
     */
    public static void getLearnerPhotos(Activity activity, final Handler handler, String learnerId, String page, String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // learnerId is joined to the prefix with no separator, followed by the page and size query
        // string.
        currentRequest = new HttpRequest(AppConfig.tbcResourcePhotosPrefixUrl + learnerId + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 68;
                        message.obj = JSON.parseObject(response, LearnerPhotosBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(913);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 913;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 913;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 913;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(913);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner materials list
     *
     * //@param learnerId the identifier of the learner
     * //@param type the type of the learner materials
     * //@param page the page index of the result list
     * //@param size the number of items contained in the list
     */
    public static void getLearnerMaterials(Activity activity, final Handler handler, String learnerId, String page, String size, String type) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        // The type filter is sent only when it is not blank, and any double quotes are stripped
        // first; for example a type given as "doc" with quotes is sent as doc.
        if (!CommonUtils.isBlank(type)) {
            type = type.replace("\"", "");
            requestParams.add(new BasicNameValuePair("type", type));
        }

        // The type pair is added before the query string is built, so when present it appears in
        // the URL as well as in requestParams.
        String materialUrl = AppConfig.tbcResourceMaterialsPrefixUrl + learnerId + CommonUtils.buildQueryString(requestParams);
        currentRequest = new HttpRequest(materialUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 69;
                        message.obj = JSON.parseObject(response, LearnerMaterialsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(914);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 914;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 914;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 914;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(914);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting a string list
     *
     * //@param tabId the identifier appended to the request url
     */
    public static void getStringList(Activity activity, final Handler handler, String tabId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // tabId is joined to the prefix with no separator and no query string.
        currentRequest = new HttpRequest(AppConfig.tbcFirstOrderTabPrefixUrl + tabId, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 70;
                        // 去掉方括号后按列表解析
                        response = response.replace("[", "");
                        response = response.replace("]", "");
                        // The split runs on text with the brackets already removed, so any quotes
                        // around elements are still present.
                        List<String> stringList = CommonUtils.splitCommaList(response);
                        message.obj = stringList;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner first order list
     *
     * //@param tbcId the value of the tbcId query parameter
     */
    public static void getFirstOrderList(Activity activity, final Handler handler, String tbcId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // tbcId is added to the URL as written, with no encoding, while requestParams stays empty.
        String tmpUrl = AppConfig.tbcResourceGroupUrl + "?tbcId=" + tbcId;
        currentRequest = new HttpRequest(tmpUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 73;
                        // The body must be a JSON array; it is read as a list of
                        // LearnerFirstOrderBean and sent as 73. An object body throws and sends 0.
                        message.obj = JSON.parseArray(response, LearnerFirstOrderBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting classification of the tree structure
     */
    public static void getClassification(Activity activity, final Handler handler) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // The identifier is fixed to train, so this tree is always the train category tree.
        String con = AppConfig.informationCategoriesTreeUrl + "?identifier=train";
        // No request parameters are passed here, only the query in the URL.
        currentRequest = new HttpRequest(con, null, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 74;
                        ClassificationBean classificationBean = new ClassificationBean();
                        // The tree is filled by ClassificationBean's own parseJSON, not by
                        // fastjson.
                        classificationBean.parseJSON(response);
                        message.obj = classificationBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A failed parse sends 907 with no obj; obj is set only on the success
                        // path.
                        Message message = handler.obtainMessage();
                        message.what = 907;
                        handler.sendMessage(message);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 907;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 907;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                // A failed connection reports 0 here, while error responses from this request
                // report 907, so the handler sees different codes for the two cases.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the learner evaluation information
     *
     * //@param evaluateId the evaluateId identifier of the evaluation
     */
    public static void getLearnerEvaluate(Activity activity, final Handler handler, String evaluateId) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // 课程的评估信息
        String con = AppConfig.evaluatePrefixAltUrl + evaluateId;
        // No parameters are passed; the evaluation is selected only by evaluateId in the path.
        currentRequest = new HttpRequest(con, null, true, "GET");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 75;
                        message.obj = JSON.parseObject(response, LearnerEvaluateBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of submit the course evaluation
     * （评估Id／评估分数／评论内容）
     * //@param evaluateId the evaluateId identifier of the evaluation
     */
    public static void submitEvaluation(Activity activity, final Handler handler, String evaluateId, String score, String comment) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();

        // 提交评论
        requestParams.add(new BasicNameValuePair("score", score));
        requestParams.add(new BasicNameValuePair("content", comment));
        String con = AppConfig.evaluatePrefixAltUrl + evaluateId;
        // This uses the same URL as getLearnerEvaluate; GET reads the evaluation and POST with
        // these pairs submits to it.
        currentRequest = new HttpRequest(con, requestParams, true, "POST");

        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                // A successful submit sends 76 with no obj because the body is not parsed; an
                // empty body (null content) sends nothing and only dismisses the dialog.
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 76;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting the dissertations
     *
     * //@param name the name of the dissertation
     */
    public static void getLearnerDissertations(Activity activity, final Handler handler, String groupId, String sortType, String sortOrder,
                                               String format, String page, String size, String name) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（名称）
        requestParams.add(new BasicNameValuePair("name", name));
        //（分组ID）
        requestParams.add(new BasicNameValuePair("userGroupId", groupId));
        // （当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));
        //（排序方式）
        requestParams.add(new BasicNameValuePair("sortType", sortType));
        //（排序类型）
        requestParams.add(new BasicNameValuePair("sortOrder", sortOrder));
        //（资源类型）
        requestParams.add(new BasicNameValuePair("format", format));

        // Every pair is put into the URL query string, including ones whose value may be null or
        // empty.
        String materialUrl = AppConfig.libraryDissertationUrl + CommonUtils.buildQueryString(requestParams);
        currentRequest = new HttpRequest(materialUrl, requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 77;
                        message.obj = JSON.parseObject(response, LearnerDissertationBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Function method of getting resource photos
     * （当前页码／页面大小）
     * //@param page the page index of the resources
     * //@param size the number of the resources contained in the list
     */
    public static void getResourcePhotos(Activity activity, final Handler handler, String page, String size) {
      // 预加载动画
        final WaitDialog waitDialog = new WaitDialog(activity);
        // The dialog is dismissed at the end of each callback, after the message has been sent.
        waitDialog.show();
        // 构建参数
        List<BasicNameValuePair> requestParams = new ArrayList<BasicNameValuePair>();
        //（当前页码
        requestParams.add(new BasicNameValuePair("page", page));
        //（每页显示记录数）
        requestParams.add(new BasicNameValuePair("size", size));

        // Only page and size go into the query string; there is no id in the path.
        currentRequest = new HttpRequest(AppConfig.tbcResourcePhotosUrl + CommonUtils.buildQueryString(requestParams), requestParams, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] content) {
                if (null != content) {
                    try {
                        String response = new String(content);

                        Message message = new Message();
                        message.what = 79;
                        message.obj = JSON.parseObject(response, ResourcePhotosBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] content, int statusCode) {
                if (null != content) {
                    try {
                        String response = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(response, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

// Starts list, search and detail requests and passes their results,
// or failures, on to the given handler.

    // Searches user groups by text, one page at a time.
    public static void searchUserGroups2(final Activity context, final Handler handler, String pageSize, String page,
                                         String categoryId) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        // The dialog is shown before the request is built, so it covers the whole request. Each of
        // the three callbacks below dismisses it on every path, including the null-body success
        // path.
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageSize));
        params.add(new BasicNameValuePair("size", page));
        // searchText, permission and isRegion are joined onto the URL with "&" after the built
        // query string. They are not in params, so anything that reads params alone will not see
        // them.
        String url = AppConfig.userGroupsSearchUrl + CommonUtils.buildQueryString(params) + "&searchText=" + categoryId + "&permission=SYSTEM:USER_GROUP:VIEW&isRegion=false";
        currentRequest = new HttpRequest(url, params, true, "GET");
        // Callback contract shared by every method in this class. A parsed body arrives under that
        // method's own non-zero what code (81 to 92). Every error or failure arrives as what 0,
        // with obj holding a NetErrorBean when the error body parses and null otherwise. A new
        // method must therefore use an unused non-zero code, because 0 always means failure.
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which on
                        // Android is UTF-8.
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 81;
                        // fastjson throws on malformed JSON. The catch below turns that into an
                        // empty what 0, so the handler cannot tell a bad body apart from a network
                        // failure.
                        msg.obj = JSON.parseObject(rs, UserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                // An error body is read as NetErrorBean so the handler can show the server's own
                // message.
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        // The error body was present but was not valid NetErrorBean JSON. It is
                        // reported the same way as having no body at all.
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // No error body, so obj stays null. A handler must null-check obj before
                    // casting it to NetErrorBean.
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                // The dialog is dismissed here before the message is sent. In the other callbacks
                // it is dismissed after.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one information item from informationDynamicUrl plus "/" plus id. On success the
     * handler gets what 82 with an InfoDetailBean. The id goes into both the path and params.
     */
    public static void loadInfoDetailOne(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        // The id is appended to the path as given. A null id becomes the text "null" in the URL.
        String url = AppConfig.informationDynamicUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 82;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Same request shape as loadInfoDetailOne, but against informationBaseUrl, and success arrives
     * as what 83. The four detail loaders all parse into InfoDetailBean and differ only in base
     * URL and what code. The handler therefore tells them apart by what alone.
     */
    public static void loadInfoDetailTwo(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        String url = AppConfig.informationBaseUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 83;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads from informationBriefingUrl plus "/" plus id, with success as what 84.
     */
    public static void loadInfoDetailThree(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // params stays empty here, so the id travels only in the path.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.informationBriefingUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 84;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads from informationRuleUrl plus "/" plus id, with success as what 85 and an
     * InfoDetailBean.
     */
    public static void loadInfoDetailFour(final Activity context, final Handler handler, String id) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        String url = AppConfig.informationRuleUrl + "/" + id;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 85;
                        msg.obj = JSON.parseObject(rs, InfoDetailBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page of the follower list from followersUrl, page and size in the query. Success
     * arrives as what 87 with a MyFollowerBean.
     */
    public static void loadMyFollowers(final Activity context, final Handler handler, String page, String size) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = AppConfig.followersUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 87;
                        msg.obj = JSON.parseObject(rs, MyFollowerBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page of the fans list from fansUrl, page and size in the query. Success arrives as
     * what 86 with a MyFansBean.
     */
    public static void loadMyFans(final Activity context, final Handler handler, String page, String size) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = AppConfig.fansUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 86;
                        msg.obj = JSON.parseObject(rs, MyFansBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * The only request in this class sent as POST. Success arrives as what 88 with a
     * StrategyFinishedBean.
     */
    public static void loadStrategyFinished(final Activity context, final Handler handler, String offeringId) {
        // loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        // offeringId is carried only in params and is not added to the URL, unlike the GET methods
        // here that build a query string.
        String url = AppConfig.classStrategyRefreshUrl;
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 88;
                        msg.obj = JSON.parseObject(rs, StrategyFinishedBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    //search for the resource docs
    public static void searchResourceDocs(final Activity context, final Handler handler, String sort, String categoryId, String userGroupId, String page, String pageSize, String searchKeyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // All six values are added unconditionally, in this order: sort, categoryId, userGroupId,
        // page, size, name. Empty or null values are still passed through.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("categoryId", categoryId));
        params.add(new BasicNameValuePair("userGroupId", userGroupId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", searchKeyWord));
        // The same params list is used both for the query string and for the HttpRequest.
        String url = AppConfig.resourceDocsUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 89;
                        msg.obj = JSON.parseObject(rs, ResourceDocsBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    //search for the resource cases
    public static void searchResourceCases(final Activity context, final Handler handler, String userGroupId, String categoryId, String sort, String page, String pageSize, String keyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The filter key here is the plural categoryIds, while searchResourceDocs uses categoryId.
        params.add(new BasicNameValuePair("categoryIds", categoryId));
        // A blank user group or the value "0" leaves userGroup.id out entirely, so the search is
        // not narrowed to a group. It is the only optional parameter in this method; every other
        // one is always added.
        if (!CommonUtils.isBlank(userGroupId) && !userGroupId.equals("0"))
            params.add(new BasicNameValuePair("userGroup.id", userGroupId));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("name", keyWord));
        String url = AppConfig.casePageUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 91;
                        msg.obj = JSON.parseObject(rs, ResourceCasePageBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * Loads one page of case collections matching keyWord. Success arrives as what 90 with a
     * ResourceCaseCollectionBean.
     */
    public static void loadResourceCollections(final Activity context, final Handler handler, String page, String pageSize, String keyWord) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        // The sort is fixed to newest first by createdDate, and callers cannot change it.
        params.add(new BasicNameValuePair("sort", "createdDate,desc"));
        params.add(new BasicNameValuePair("name", keyWord));
        String url = AppConfig.caseCollectionsUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 90;
                        msg.obj = JSON.parseObject(rs, ResourceCaseCollectionBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // Empty dates and names are left out of the query.
    public static void searchCourses(final Activity context, final Handler handler,
                                     String page, String pageSize,
                                     String startTime, String endTime,
                                     String sort, String name,
                                     String themeId) {
        //loading dialog
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", pageSize));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("categoryId", themeId));
        // Only an exact empty string leaves a value out. A null startTime, endTime or name does
        // not equal "", so it is still added as a pair.
        if (!"".equals(startTime))
            params.add(new BasicNameValuePair("startDate", startTime));
        if (!"".equals(endTime))
            params.add(new BasicNameValuePair("endDate", endTime));
        if (!"".equals(name))
            params.add(new BasicNameValuePair("title", name));
        // "/unicom" sits between the base URL and the query string, so the query attaches to that
        // sub-path.
        String url = AppConfig.ugcActivitiesUrl + "/unicom" + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 92;
                        msg.obj = JSON.parseObject(rs, ActivityCoursesListBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] result, int responseCode) {
                if (result != null) {
                    try {
                        String rs = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(rs, NetErrorBean.class);
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }


/**
 * 接口请求类
 * 
 * @ClassName: ApiRequests
 */


    /**
     * 获取资料库文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param page
     * @param @param size
     * @param @param searchText 搜索文本
     * @return void 返回类型
     */
    public static void searchResourceDocs(final Activity context, final Handler handler, String page, String size, String searchText) {
        // Every method follows the same pattern. It shows a wait dialog, builds the parameter list
        // and overwrites currentRequest. It then reports to the handler with one "what" code for
        // success and one shared code for every kind of failure. Each callback path dismisses the
        // dialog, so any new exit path must dismiss it too.
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        // The same list is appended to the URL and also handed to HttpRequest.
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Asks the server for results in descending order of createdDate.
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        entityList.add(new BasicNameValuePair("documentLib.name", searchText));
        // The query string is built from all four pairs, including the fixed sort. The URL is
        // resourceDocsMeUrl followed by whatever buildQueryString makes of them.
        String url = AppConfig.resourceDocsMeUrl + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                // A null body sends nothing to the handler and only dismisses the dialog, so the
                // caller gets no message in that case.
                if (null != response) {
                    try {
                        // Decoded with the platform default charset, since no charset is given.
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 93 carries a ResourceDocsMeBean in obj, and handlers dispatch on this
                        // code.
                        msg.what = 93;
                        msg.obj = JSON.parseObject(resultStr, ResourceDocsMeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // A body that fastjson cannot parse is reported as failure code 0 with no
                        // obj, the same as a transport failure.
                        handler.sendEmptyMessage(0);
                    }
                }
                // Runs whether or not a message was sent, including the null-body case.
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                // Failures reach the handler as code 0 whatever the HTTP status. obj holds a
                // NetErrorBean only when the error body is present and parses.
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // A missing error body still reports code 0, with obj left null.
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                // Errors without any response also report code 0 with a null obj, so handlers must
                // null-check obj for this code.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * 培训班--获取课程案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param page
     * @param @param size
     * @param @param offeringId
     * @return void 返回类型
     */
    public static void searchTrainCourseCases(final Activity context, final Handler handler, String page, String size,
            String offeringId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // offeringId goes into the path, not the query, and no slash is inserted between the
        // prefix and offeringId. For example, offeringId "42" gives offeringPrefixUrl +
        // "42/caseSearch", followed by the page/size query.
        String url = AppConfig.offeringPrefixUrl + offeringId + "/caseSearch" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 95 carries a TrainCourseCaseBean.
                        msg.what = 95;
                        msg.obj = JSON.parseObject(resultStr, TrainCourseCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // This method reports every failure as 916 rather than 0, so its handler
                        // must treat 916 as the error code.
                        handler.sendEmptyMessage(916);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 916;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(916);
                    }
                } else {
                    handler.sendEmptyMessage(916);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(916);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动详情
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @return void 返回类型
     */
    public static void getActivityDetails(final Activity context, final Handler handler, String activityId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        // Left empty, so this request sends no parameters and the URL carries no query string.
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/unicom".
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/unicom";
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 96 carries an ActivityDetailsBean.
                        msg.what = 96;
                        msg.obj = JSON.parseObject(resultStr, ActivityDetailsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Failures of this request use 939 instead of 0, on every path: parse
                        // error, error body, no body and onError.
                        handler.sendEmptyMessage(939);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 939;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(939);
                    }
                } else {
                    handler.sendEmptyMessage(939);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(939);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动奖品
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityAwards(final Activity context, final Handler handler, String activityId, String page, String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/awards", followed by the
        // page/size query.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/awards" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 99 carries an ActivityDetailsAwardsBean. getMyActivityWorks also sends
                        // 99 but with an ActivityWorksListBean, so a handler that receives both
                        // must check the type of obj.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(resultStr, ActivityDetailsAwardsBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param searchText
     * @return void 返回类型
     */
    public static void getActivityWorks(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String searchText) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Key names differ between endpoints. Works take categoryId and searchText, cases take
        // ugcActivityCategory.id and info.name, and documents take category.id and fileName. Each
        // key must match what its endpoint expects.
        entityList.add(new BasicNameValuePair("categoryId", categoryId));
        entityList.add(new BasicNameValuePair("searchText", searchText));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/works", followed by the query
        // built from all five pairs.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/works" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 164 carries an ActivityWorksListBean.
                        msg.what = 164;
                        msg.obj = JSON.parseObject(resultStr, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param infoName
     * @return void 返回类型
     */
    public static void getActivityCases(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String infoName) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("ugcActivityCategory.id", categoryId));
        entityList.add(new BasicNameValuePair("info.name", infoName));
        // Status is fixed to ENROLLED here, while getMyActivityCases sends no status.
        entityList.add(new BasicNameValuePair("status", "ENROLLED"));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/cases" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 206 carries an ActivityCaseListBean.
                        msg.what = 206;
                        msg.obj = JSON.parseObject(resultStr, ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param categoryId
     * @param @param page
     * @param @param size
     * @param @param fileName
     * @return void 返回类型
     */
    public static void getActivityDocuments(final Activity context, final Handler handler, String activityId, String categoryId,
            String page, String size, String fileName) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("category.id", categoryId));
        entityList.add(new BasicNameValuePair("fileName", fileName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/documents" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 207 carries an ActivityDocumentListBean. getMyActivityDocuments uses 208
                        // for the same bean type, so the code, not the type, tells the two lists
                        // apart.
                        msg.what = 207;
                        msg.obj = JSON.parseObject(resultStr, ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param searchText
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityWorks(final Activity context, final Handler handler, String activityId, String page, String size,
            String searchText, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // activityId is sent twice, once in the path and once as a query pair.
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("searchText", searchText));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        entityList.add(new BasicNameValuePair("categoryId", categoryId));
        // For example, activityId "7" gives ugcActivitiesUrl + "/7/works/mine", followed by the
        // query.
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/works/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // The same code 99 as getActivityAwards, but obj here is an
                        // ActivityWorksListBean.
                        msg.what = 99;
                        msg.obj = JSON.parseObject(resultStr, ActivityWorksListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的案例列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param infoName
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityCases(final Activity context, final Handler handler, String activityId, String page, String size,
            String infoName, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // As in getMyActivityWorks, activityId appears both in the path and in the query.
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("info.name", infoName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // Uses the same ugcActivityCategory.id key as getActivityCases, not the categoryId key of
        // the works endpoints.
        entityList.add(new BasicNameValuePair("ugcActivityCategory.id", categoryId));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/cases/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 209 carries an ActivityCaseListBean, the same bean type as the 206 used
                        // for all cases.
                        msg.what = 209;
                        msg.obj = JSON.parseObject(resultStr, ActivityCaseListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取活动我的文件列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param page
     * @param @param size
     * @param @param fileName
     * @param @param categoryId
     * @return void 返回类型
     */
    public static void getMyActivityDocuments(final Activity context, final Handler handler, String activityId, String page,
            String size, String fileName, String categoryId) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("fileName", fileName));
        entityList.add(new BasicNameValuePair("sort", "createdDate,desc"));
        // Uses the category.id key, as getActivityDocuments does.
        entityList.add(new BasicNameValuePair("category.id", categoryId));
        String url = AppConfig.ugcActivitiesUrl + "/" + activityId + "/documents/mine" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 208 carries an ActivityDocumentListBean; see getActivityDocuments for
                        // the 207 variant.
                        msg.what = 208;
                        msg.obj = JSON.parseObject(resultStr, ActivityDocumentListBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取我的评审成果列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param status
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityReviews(final Activity context, final Handler handler, String activityId, String status, String page,
            String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("activityId", activityId));
        // status comes from the caller, unlike the fixed ENROLLED in getActivityCases.
        entityList.add(new BasicNameValuePair("status", status));
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Uses auditorActivitiesUrl rather than ugcActivitiesUrl. For example, activityId "7"
        // gives auditorActivitiesUrl + "/7/works/unicom", followed by the query.
        String url = AppConfig.auditorActivitiesUrl + "/" + activityId + "/works/unicom" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 210 carries an ActivityMyReviewBean.
                        msg.what = 210;
                        msg.obj = JSON.parseObject(resultStr, ActivityMyReviewBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    /**
     * UGC活动--获取我的评审文档列表
     * 
     * @param @param context
     * @param @param handler
     * @param @param activityId
     * @param @param status
     * @param @param page
     * @param @param size
     * @return void 返回类型
     */
    public static void getActivityReviewDocuments(final Activity context, final Handler handler, String activityId, String status,
            String page, String size) {
        final WaitDialog waitDia = new WaitDialog(context);
        waitDia.show();
        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("activityId", activityId));
        entityList.add(new BasicNameValuePair("status", status));
        entityList.add(new BasicNameValuePair("page", page));
        entityList.add(new BasicNameValuePair("size", size));
        // Same base as getActivityReviews, but the path ends in "/documents" with no "/unicom"
        // suffix.
        String url = AppConfig.auditorActivitiesUrl + "/" + activityId + "/documents" + CommonUtils.buildQueryString(entityList);
        currentRequest = new HttpRequest(url, entityList, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (null != response) {
                    try {
                        String resultStr = new String(response);
                        Message msg = new Message();
                        // 217 carries an ActivityMyReviewDocumentBean.
                        msg.what = 217;
                        msg.obj = JSON.parseObject(resultStr, ActivityMyReviewDocumentBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDia.dismiss();
            }

            @Override
            public void onFailure(byte[] errorResponse, int code) {
                if (null != errorResponse) {
                    try {
                        String resultStr = new String(errorResponse);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(resultStr, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDia.dismiss();
            }

            @Override
            public void onError() {
                waitDia.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }


/**
 * 发起网络请求
 */


	/**
	 * 分页获取审核
	 * 
	 * @param activity {@link Activity}
	 * @param handler {@link Handler}
	 * @param activityId
	 * @param status
	 * @param page
	 * @param size
	 */
	public static void getActivityReviewCases(final Activity activity, final Handler handler,
			String activityId, String status, String page, String size) {
		// The wait dialog is shown before the request is built, and every callback path below
		// dismisses it. Any branch added to a callback has to dismiss it too.
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("activityId", activityId));
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// activityId goes into the path and also, through params, into the query string, and the
		// same params are passed to HttpRequest as a separate argument. With activityId "12" the
		// path ends in "/12/cases", followed by the built query string.
		currentRequest = new HttpRequest(
				AppConfig.auditorActivitiesUrl + "/" + activityId + "/cases"
						+ CommonUtils.buildQueryString(params), params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				// A null body on success sends no message at all. The handler hears nothing and
				// only the dialog closes.
				if (body != null) {
					try {
						// Decodes with the platform default charset, which on Android is UTF-8.
						String str = new String(body);
						Message msg = new Message();
						// 218 carries an ActivityMyReviewCaseBean in obj. A body that fails to
						// parse is reported as 0 with no obj, the same code used for network
						// failures.
						msg.what = 218;
						msg.obj = JSON.parseObject(str,
								ActivityMyReviewCaseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				// Failures reuse code 0 in this method. obj is a NetErrorBean when the error body
				// parses and null otherwise, so the handler has to check obj before casting.
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				// Here the dialog is closed before the handler is notified, the reverse order of
				// the other two callbacks.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核作品
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditWork(final Activity activity, final Handler handler,
			String activityId, String workId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// status and reason travel only as params, not in the URL. No method string is passed,
		// unlike the GET calls, so this HttpRequest constructor picks the request method.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/works/" + workId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						// The decoded body is not used. Success is signalled by 211 alone, with
						// obj left null.
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						// Every failure path in this method uses 937, so the handler can tell a
						// network error from an unparsable body only by obj being null.
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核案例
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditCase(final Activity activity, final Handler handler,
			String activityId, String caseId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// Same contract as auditWork: 211 with no obj on success and 937 on any failure. Only the
		// "/cases/" path segment differs, so the handler cannot tell from what alone which of the
		// audit calls finished.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/cases/" + caseId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 审核文档
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void auditDocument(final Activity activity, final Handler handler,
			String activityId, String documentId, String status, String reason) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("reason", reason));

		// Same contract as auditWork and auditCase, with the "/documents/" path segment. 211 is
		// shared by all three.
		currentRequest = new HttpRequest(AppConfig.auditorActivitiesUrl + "/"
				+ activityId + "/documents/" + documentId, params, true);
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						new String(body);
						Message msg = new Message();
						msg.what = 211;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 937;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(937);
					}
				} else {
					handler.sendEmptyMessage(937);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(937);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 查询审核判断
	 * 
	 * @param activity {@link Activity}
	 * @param handler {@link Handler}
	 */
	public static void getAuditJudge(final Activity activity, final Handler handler,
			String activityId) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// No parameters are added. The activity id appears only in the path.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Built on ugcActivitiesAltUrl rather than auditorActivitiesUrl, unlike the other audit
		// calls.
		currentRequest = new HttpRequest(AppConfig.ugcActivitiesAltUrl + "/"
				+ activityId + "/auditors/judge", params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 212 carries an ActivityAuditJudgeBean. Every failure here uses 938.
						msg.what = 212;
						msg.obj = JSON.parseObject(str,
								ActivityAuditJudgeBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(938);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 938;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(938);
					}
				} else {
					handler.sendEmptyMessage(938);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(938);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师中心（首页） **********************/

	/**
	 * 讲师首页获取轮播图片
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherBanner(final Activity activity, final Handler handler) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// No parameters are added, so only the bare banner URL is used.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		currentRequest = new HttpRequest(AppConfig.teacherCenterBannerUrl,
				params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 102 carries a TeacherCenterBannerBean. Failures here and in the other
						// teacher-center methods use 0, the same code getActivityReviewCases uses.
						msg.what = 102;
						msg.obj = JSON.parseObject(str,
								TeacherCenterBannerBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 讲师首页获取所有讲师信息
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeachers(final Activity activity, final Handler handler,
			String regionType, String page, String size, String name) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All four values are always added, whatever their content, and the same list is appended
		// to the URL and passed to HttpRequest.
		params.add(new BasicNameValuePair("regionType", regionType));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl
				+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 103 carries a TeacherCenterBean.
						msg.what = 103;
						msg.obj = JSON.parseObject(str, TeacherCenterBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 讲师首页推荐内容
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherRecommend(final Activity activity, final Handler handler,
			String page, String size) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.teacherCenterRecommendUrl
				+ CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 104 carries a TeacherCenterRecommendBean.
						msg.what = 104;
						msg.obj = JSON.parseObject(str,
								TeacherCenterRecommendBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师中心（首页）end **********************/

	/*********************** 我的联动 **********************/

	/**
	 * 保存我的联动
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void saveTeacherUnicom(final Activity activity, final Handler handler,
			TeacherUnicomBean teacherUnicom) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// The bean is serialized to JSON and sent as the PUT body. The params argument is null
		// because nothing goes into the query.
		String jsonStr = JsonUtils.toJson(teacherUnicom);

		currentRequest = new HttpRequest(AppConfig.teacherUnicomUrl, jsonStr,
				null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 105 answers the save with a TeacherUnicomBean parsed from the response.
						// getMyTeacherUnicom uses the same bean type, so only what separates the
						// two replies.
						msg.what = 105;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * 获取我的联动
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getMyTeacherUnicom(final Activity activity, final Handler handler) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		// Passes null instead of a parameter list, unlike getTeacherBanner, which passes an empty
		// list.
		currentRequest = new HttpRequest(AppConfig.teacherUnicomUserUrl, null,
				true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 106 carries the current user's TeacherUnicomBean.
						msg.what = 106;
						msg.obj = JSON.parseObject(str, TeacherUnicomBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 我的联动end **********************/

	/*********************** 讲师切换 **********************/

	/**
	 * 讲师切换
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void switchLecturer(final Activity activity, final Handler handler,
			String identity) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("identity", identity));

		// identity is sent only in the query string, and params is null here, unlike getTeachers,
		// which passes the list as well.
		currentRequest = new HttpRequest(AppConfig.lecturerSwitchUrl
				+ CommonUtils.buildQueryString(params), null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 107 carries a LecturerSwitchBean.
						msg.what = 107;
						msg.obj = JSON.parseObject(str, LecturerSwitchBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师切换 **********************/

	/*********************** 讲师详情 **********************/

	/**
	 * 讲师详情
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void getTeacherDetails(final Activity activity, final Handler handler,
			String teacherId) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("teacherId", teacherId));

		// teacherId appears in the path and again as a query parameter. With teacherId "7" the URL
		// is teacherCenterUrl + "/7", followed by the built query string.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/"
				+ teacherId + CommonUtils.buildQueryString(params), params,
				true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 108 carries a TeacherDetailsBean.
						msg.what = 108;
						msg.obj = JSON.parseObject(str, TeacherDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师详情end **********************/

	/*********************** 讲师文章 **********************/

	/**
	 * 获取讲师发布文章
	 */
	public static void getTeacherArticles(final Activity activity, final Handler handler,
			String teacherId, String page, String size) {
		final WaitDialog dialog = new WaitDialog(activity);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("teacherId", teacherId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// The path is teacherCenterUrl + "/article/" + teacherId, so teacherId again appears in
		// both the path and the query, as in getTeacherDetails.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl
				+ "/article/" + teacherId + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] body) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						// 109 carries a TeacherArticleBean.
						msg.what = 109;
						msg.obj = JSON.parseObject(str, TeacherArticleBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// This method reports every failure as 918 instead of 0, so its handler
						// must listen for 918 to see errors.
						handler.sendEmptyMessage(918);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(byte[] body, int code) {
				if (body != null) {
					try {
						String str = new String(body);
						Message msg = new Message();
						msg.what = 918;
						msg.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(918);
					}
				} else {
					handler.sendEmptyMessage(918);
				}
				dialog.dismiss();
			}

			@Override
			public void onError() {
				dialog.dismiss();
				handler.sendEmptyMessage(918);
			}
		});
		currentRequest.execute(activity);
	}

	/*********************** 讲师文章end **********************/

/**
 * Static helpers for the teacher-centre and comment endpoints. Each one shows a WaitDialog, builds
 * one HttpRequest, and reports back to the caller's Handler with a msg.what code. Every callback
 * path dismisses the dialog.
 */

    /**
     * Shared failure code for every request in this class, not only login. Handlers tell cases
     * apart by msg.obj, which is a NetErrorBean when the error body parsed and null otherwise.
     */
    private static final int GET_LOGIN_RESULT = 0;
	
	/**
	 * Success codes that callers switch on. They must stay distinct from each other and from
	 * GET_LOGIN_RESULT (0), or a failure would be read as a success.
	 */
	private static final int UPDATE_ARTICLE = 109;
	private static final int GET_ARTICLE=110;
	private static final int DELETE_ARTICLE=111;
	private static final int GET_TEACHER_COURSES_=112;
	private static final int GET_LECTURER_DOCUMENTS=113;
	private static final int GET_COMMENTS=115;
	private static final int GET_LECTURER_LEAVE_LIST=116;
	
	private static final int DELETE_LECTURER_DOCUMENTS=120;
	private static final int GET_COMMENTS_REPLY=124;
	private static final int COMMENTS_REPLY_ADD=125;
	private static final int COMMENTS_LIKE=126;
	private static final int COMMENT_ADD_SUCCESS=127;
				

	public static void getArticleDetail(final Activity activity, final Handler handler, String id) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article"
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				// A null body on success sends no message at all. Only the dialog is dismissed.
				if (content != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_ARTICLE;
						msg.obj = JSON.parseObject(json, TeacherArticleDetailBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A body that is not valid JSON for the bean is reported as the shared
						// failure code with no obj.
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			// Error bodies are parsed as NetErrorBean. Without a body, or if parsing fails, the
			// handler gets an empty failure message.
			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			// No body is available here, so only the bare failure code is sent.
			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		// Started only after the callback is attached, so no response can arrive without a
		// listener.
		currentRequest.start(activity);
	}
	public static void updateArticle(final Activity activity, final Handler handler, String mParam) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		// mParam is sent as the PUT body unchanged and no name-value params are passed. The caller
		// must supply the full serialized article.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article/",mParam,null, true, HttpPut.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = UPDATE_ARTICLE;
						// The response body is not parsed. Any non-null body counts as a
						// successful update and carries no obj.
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
	}
	
	
	public static void deleteArticle(final Activity activity, final Handler handler, String param) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", param));
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/article/"
				+ CommonUtils.buildQueryString(params), params, true, HttpDelete.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						// Deletion counts as done only when the whole body is exactly "true". Any
						// other text, such as "false" or "true" with trailing whitespace, shows a
						// toast and sends nothing to the handler.
						if("true".equals(json)){
							Message msg = new Message();
							msg.what = DELETE_ARTICLE;
							handler.sendMessage(msg);
						}else{
							ToastUtils.show("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
	}
	
	/**
	 * Loads one page of a teacher's courses. i is the page sent as "page", and mPageCounter is the
	 * page size sent as "size".
	 */
	public static void getTeacherCourses(final Activity activity, final Handler handler, int i, int mPageCounter,
			String mTeacherId, String mParam) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", String.valueOf(i)));
		params.add(new BasicNameValuePair("size", String.valueOf(mPageCounter)));
		params.add(new BasicNameValuePair("teacherId", mTeacherId));
		// courseType is left out entirely when blank rather than sent as an empty value.
		if(!CommonUtils.isBlank(mParam))
		{
			params.add(new BasicNameValuePair("courseType", mParam));
		}
		// The teacher id is sent twice, as a path segment and as the teacherId query parameter.
		currentRequest = new HttpRequest(AppConfig.teacherCenterUrl + "/"+mTeacherId+"/courses"
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_TEACHER_COURSES_;
						msg.obj = JSON.parseObject(json, TeacherCourseBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//获取讲师课件
	public static void getLecturerDocuments(final Activity activity, final Handler handler, String page, String size,
			String param,String mCouseCategory) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// String.valueOf on a null String yields the text "null", so a missing page or size is
		// sent as "null" rather than omitted.
		params.add(new BasicNameValuePair("page", String.valueOf(page)));
		params.add(new BasicNameValuePair("size", String.valueOf(size)));
		params.add(new BasicNameValuePair("teacher.id", param));
		params.add(new BasicNameValuePair("name", mCouseCategory));
		
		
		// The document list and document deletion share one base URL and differ only by HTTP
		// method.
		currentRequest = new HttpRequest(AppConfig.teacherCenterDocumentUrl
				+ CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LECTURER_DOCUMENTS;
						msg.obj = JSON.parseObject(json, LecturerDocumentBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//删除教师课件
	public static void deleteLecturerDocuments(final Activity activity, final Handler handler, String ids) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// All ids travel in one "ids" query parameter on a DELETE, so the caller must join them
		// into a single string.
		params.add(new BasicNameValuePair("ids", ids));
		currentRequest = new HttpRequest(AppConfig.teacherCenterDocumentUrl
				+ CommonUtils.buildQueryString(params), params, true, HttpDelete.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						// As with articles, only an exact "true" body counts as success. Anything
						// else shows a toast and notifies no one.
						if("true".equals(json)){
							Message msg = new Message();
							msg.what = DELETE_LECTURER_DOCUMENTS;
							handler.sendMessage(msg);
						}else{
							ToastUtils.show("删除失败");
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
					    // If parsing yields null, getMessage below throws. The catch then sends
					    // the bare failure code, and no toast is shown.
					    NetErrorBean bean = JSON.parseObject(json, NetErrorBean.class);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = bean;
						// The server's message is shown as a toast before the failure is
						// forwarded, so the handler should not toast it again.
						ToastUtils.show(CommonUtils.formatMessage(bean.getMessage()));
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//获取评论
	public static void getComments(final Activity activity, final Handler handler, String agentTargeId,
			String mCurPage, String mPageSize) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// agentTargetId appears both in the path and in the query string, so both must carry the
		// same id.
		params.add(new BasicNameValuePair("agentTargetId", agentTargeId));
		params.add(new BasicNameValuePair("page", mCurPage));
		params.add(new BasicNameValuePair("size", mPageSize));
		currentRequest = new HttpRequest(AppConfig.cmtPrefixUrl + agentTargeId
				+ "/comments" + CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] content) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_COMMENTS;
						msg.obj = JSON.parseObject(json, CommentListBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFailure(byte[] content, int errorCode) {
				if (content != null) {
					try {
						String json = new String(content);
						Message msg = new Message();
						msg.what = GET_LOGIN_RESULT;
						msg.obj = JSON.parseObject(json, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
				} else {
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(GET_LOGIN_RESULT);
			}
		});
		currentRequest.start(activity);
		
	}
	//添加评论
		public static void addComment(final Activity activity, final Handler handler, String agentTargeId,
				String content) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The comment is posted as the JSON form of this bean, not as form fields.
			CommentsAddBean bean=new CommentsAddBean();
	        bean.setAgentTargetId(agentTargeId);
	        bean.setContent(content);
	       String mComments = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/add"; 
			currentRequest = new HttpRequest(url,mComments,null, false, HttpPost.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							// Success carries no obj, so the handler must reload comments itself
							// to show the new one.
							msg.what = COMMENT_ADD_SUCCESS;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		//获取评论回复
		public static void getCommentReplies(final Activity activity, final Handler handler, String agentTargeId,
				String comments_child_id, String mCurPage, String mPageSize) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("agentTargetId", agentTargeId));
			params.add(new BasicNameValuePair("commentId", comments_child_id));
			params.add(new BasicNameValuePair("page", mCurPage));
			params.add(new BasicNameValuePair("size", mPageSize));
			// commentId is sent both as a path segment and as a query parameter.
			currentRequest = new HttpRequest(AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+comments_child_id+"/replies" + CommonUtils.buildQueryString(params), params, true, HttpGet.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_COMMENTS_REPLY;
							msg.obj = JSON.parseObject(json, CommentsReplyBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		
		public static void addCommentReply(final Activity activity, final Handler handler, String agentTargeId,
				String comments_child_id, String mComments) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The reply body names both the target and the parent comment. The same two ids must
			// also appear in the URL below.
			SendCommentsReplyAddBean bean = new SendCommentsReplyAddBean();
			bean.setAgentTargetId(agentTargeId);
			bean.setCommentId(comments_child_id);
			bean.setContent(mComments);
			String param = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+comments_child_id+"/replies/add"; 
			currentRequest = new HttpRequest(url,param,null, false, HttpPost.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = COMMENTS_REPLY_ADD;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}
		
		public static void likeComment(final Activity activity, final Handler handler, String agentTargeId,String commentId) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			// The like is sent as a PUT to the comment's favor path. The bean repeats the ids that
			// are already in the URL.
			sendCommentsLikeBean bean = new sendCommentsLikeBean();
			bean.setAgentTargetId(agentTargeId);
			bean.setCommentId(commentId);
	        String param = JsonUtils.toJson(bean);
			String url = AppConfig.cmtPrefixUrl + agentTargeId
					+ "/comments/"+commentId+"/favor";
			currentRequest = new HttpRequest(url,param,null, true, HttpPut.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							// Success carries no obj, so any updated like count has to be fetched
							// again.
							msg.what = COMMENTS_LIKE;
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}	
      //获取老师留言
		public static void getLecturerLeaveList(final Activity activity, final Handler handler, String mTeacherId, String mPage,String mPageSize) {
			final WaitDialog waitDialog = new WaitDialog(activity);
			waitDialog.show();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The key here is the lowercase "teacherid", unlike the "teacherId" used for courses.
			params.add(new BasicNameValuePair("teacherid", mTeacherId));
			params.add(new BasicNameValuePair("page", mPage));
			params.add(new BasicNameValuePair("size", mPageSize));
			// The session store may hold no cookie yet (no request answered); the string is then empty.
			List<Cookie> sessionCookies = HttpRequest.SessionCookieStore.getCookies();
			Cookie TeacherCookie = sessionCookies.isEmpty() ? null : sessionCookies.get(0);
			// 拼出 SESSION Cookie 串（请求中未使用）
			String token = TeacherCookie == null ? "" : "SESSION=" + TeacherCookie.getValue()
					+ "; " + "Path=" + "/" + "; " + "HttpOnly";
			// The teacher id goes into the path, and the query string is appended after it.
			String url =  AppConfig.messageBoardUrl+ "/"+mTeacherId+ CommonUtils.buildQueryString(params);
			currentRequest = new HttpRequest(url,params, true , HttpGet.METHOD_NAME);
			currentRequest.setCallback(new ResponseCallback() {

				@Override
				public void onSuccess(byte[] content) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LECTURER_LEAVE_LIST;
							msg.obj = JSON.parseObject(json, LecturerLeaveListBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
						}
					}
					waitDialog.dismiss();

				}

				@Override
				public void onFailure(byte[] content, int errorCode) {
					if (content != null) {
						try {
							String json = new String(content);
							Message msg = new Message();
							msg.what = GET_LOGIN_RESULT;
							msg.obj = JSON.parseObject(json, NetErrorBean.class);
							handler.sendMessage(msg);
						} catch (Exception e) {
							handler.sendEmptyMessage(GET_LOGIN_RESULT);
						}
					} else {
						handler.sendEmptyMessage(GET_LOGIN_RESULT);
					}
					waitDialog.dismiss();
				}

				@Override
				public void onError() {
					waitDialog.dismiss();
					handler.sendEmptyMessage(GET_LOGIN_RESULT);
				}
			});
			currentRequest.start(activity);
			
		}

/**
 * All protocol requests of the application!
 *
 */

    /**
     * Submit leave message
     *
     * @param activity
     * @param handler
     * @param teacherId
     * @param message
     */
    public static void submitTeacherLeave(final Activity activity, final Handler handler, String teacherId, String message) {
        // The dialog is shown before the request starts and closed in all three callbacks. Any new
        // callback path must dismiss it too.
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        TeacherLeaveRequestBean bean = new TeacherLeaveRequestBean();
        TeacherLeaveRequestBean.TeacherBean teacher = new TeacherLeaveRequestBean.TeacherBean();
        teacher.setId(teacherId);
        bean.setTeacher(teacher);
        bean.setMessage(message);
        // The body nests a teacher object that carries only its id, beside the message text.
        String body = JsonUtils.toJson(bean);
        currentRequest = new HttpRequest(AppConfig.messageBoardUrl, body, null, true, "PUT");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // A null body sends nothing to the handler; only the dialog is closed.
                if(data != null){
                    try{
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String json = new String(data);
                        Message msg = new Message();
                        // what 121 carries a parsed TeacherLeaveBean in obj.
                        msg.what = 121;
                        msg.obj = JSON.parseObject(json, TeacherLeaveBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        // A body that fails to parse is reported as an empty what 0, the same as a
                        // network error.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                // An error body that parses gives the handler a NetErrorBean. Anything else yields
                // an empty what 0, so handlers must accept a null obj for that code.
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                // No body exists here, so only the empty failure code can be sent.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Post teacher reply
     *
     * @param activity
     * @param handler
     * @param teacherId
     * @param replyId
     * @param replyText
     */
    public static void postTeacherReply(final Activity activity, final Handler handler, String teacherId, String replyId, String replyText) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        TeacherReplyRequestBean.MessageboardBean messageBoard = new TeacherReplyRequestBean.MessageboardBean();
        TeacherReplyRequestBean bean = new TeacherReplyRequestBean();
        // The message board id is taken from teacherId.
        messageBoard.setId(teacherId);
        // Only an empty string leaves reference_id out. A null replyId still attaches a reference
        // whose id is null.
        if(!"".equals(replyId)) {
            TeacherReplyRequestBean.ReferenceIdBean referenceIdBean = new TeacherReplyRequestBean.ReferenceIdBean();
            referenceIdBean.setId(replyId);
            bean.setReference_id(referenceIdBean);
        }
        bean.setMessage(replyText);
        bean.setMessageboard(messageBoard);
        String body = JsonUtils.toJson(bean);
        currentRequest = new HttpRequest(AppConfig.messageBoardReplyUrl, body, null, true, "PUT");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        // what 117 carries a parsed TeacherReplyBean in obj.
                        msg.what = 117;
                        msg.obj = JSON.parseObject(json, TeacherReplyBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Delete teacher replies
     *
     * @param activity
     * @param handler
     * @param ids replies ids
     */
    public static void deleteReplies(final Activity activity,final Handler handler, String ids) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // All reply ids go out as the single "ids" value, so the caller passes them in one string.
        params.add(new BasicNameValuePair("ids", ids));
        // The same params are appended to the URL as a query string and also handed to the
        // HttpRequest constructor.
        currentRequest = new HttpRequest(AppConfig.messageBoardUrl + "/reply" + CommonUtils.buildQueryString(params), params, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        new String(data);
                        Message msg = new Message();
                        // what 118 carries no obj; the handler only learns that the delete
                        // succeeded.
                        msg.what = 118;
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Load lecturer notices
     *
     * @param activity
     * @param handler
     * @param page
     * @param size
     */
    public static void loadLecturerNotices(final Activity activity, final Handler handler, String page, String size) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // page and size are sent as given, with no range check here.
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.lecturerNoticesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        // what 119 carries a parsed LecturerNoticesBean in obj.
                        msg.what = 119;
                        msg.obj = JSON.parseObject(json, LecturerNoticesBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Load publish banners
     *
     * @param activity
     * @param handler
     */
    public static void loadPublishBanners(final Activity activity, final Handler handler) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        // The list stays empty, so careerBannerUrl is requested without parameters.
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.careerBannerUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 122;
                        // The body is parsed as a JSON array, so obj is a List of
                        // PublishBannerBean under what 122.
                        msg.obj = JSON.parseArray(json, PublishBannerBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads one portal template by id. From here on, each callback closes the dialog before
     * building its message.
     */
    public static void loadTemplateDefault(final Activity activity, final Handler handler,String defaultId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // A slash is inserted before the id; for example, id "5" requests portalTemplateUrl +
        // "/5".
        currentRequest = new HttpRequest(AppConfig.portalTemplateUrl + "/" + defaultId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 128;
                        // what 128 carries a parsed TemplateDefaultBean in obj.
                        msg.obj = JSON.parseObject(json, TemplateDefaultBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the module list for a template package id.
     */
    public static void loadTemplateModules(final Activity activity, final Handler handler,String modulePackagedId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // No separator is added, so portalTemplateModulePrefixUrl must already end where the id
        // begins.
        currentRequest = new HttpRequest(AppConfig.portalTemplateModulePrefixUrl + modulePackagedId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 129;
                        // The body is a JSON array; obj is a List of TemplateModuleBean under what
                        // 129.
                        msg.obj = JSON.parseArray(json, TemplateModuleBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the courses of one course module, filtered by platform and user group.
     */
    public static void loadModuleCourses(final Activity activity, final Handler handler,final String moduleCourseId,String userGroupId, String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // platform is added before userGroupId, so it comes first in the query string.
        params.add(new BasicNameValuePair("platform", platform));
        params.add(new BasicNameValuePair("userGroupId", userGroupId));
        // For moduleCourseId "9", the path is portalModulePrefixUrl + "course/9", followed by the
        // query built from the two params.
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "course/" + moduleCourseId + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id travels in the bundle under "moduleCourseId" so the handler can
                        // tell which module a course list belongs to. This matters because every
                        // module's reply uses what 130.
                        bundle.putString("moduleCourseId",moduleCourseId);
                        msg.setData(bundle);
                        msg.what = 130;
                        // obj is a List of TemplateCourseBean.
                        msg.obj = JSON.parseArray(json, TemplateCourseBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the learn banners of one banner module. bannerType picks which server path is used.
     */
    public static void loadLearnBanners(final Activity activity, final Handler handler,String moduleBannerId,long bannerType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        // Only bannerType 11392008L uses portalModulePrefixUrl and "/banner/learnBanner". Every
        // other value uses unicomPortalModulePrefixUrl and "/banner/unicom/learnBanner".
        if(bannerType == 11392008L){
            currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + moduleBannerId + "/banner/learnBanner", params, true, "GET");
        }else{
            currentRequest = new HttpRequest(AppConfig.unicomPortalModulePrefixUrl + moduleBannerId + "/banner/unicom/learnBanner", params, true, "GET");
        }
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 131;
                        // obj is a List of ModuleBannerBean under what 131.
                        msg.obj = JSON.parseArray(json, ModuleBannerBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the teachers of one teacher module.
     */
    public static void loadModuleTeacher(final Activity activity, final Handler handler,final String moduleTeacherId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "teacher/" + moduleTeacherId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id rides in the bundle under "moduleTeacherId" so replies that share
                        // what 132 can be told apart.
                        bundle.putString("moduleTeacherId",moduleTeacherId);
                        msg.setData(bundle);
                        msg.what = 132;
                        // A blank body becomes an empty list instead of being parsed, so a
                        // successful what 132 always carries a non-null List.
                        if(CommonUtils.isBlank(json)){
                            ArrayList<TemplateTeacherBean> teacherBeans = new ArrayList<>();
                            msg.obj = teacherBeans;
                        }else{
                            msg.obj = JSON.parseArray(json, TemplateTeacherBean.class);
                        }
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the article content of one article module.
     */
    public static void loadModuleArticle(final Activity activity, final Handler handler,final String moduleArticleId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalModulePrefixUrl + "article/" + moduleArticleId, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                dialog.dismiss();
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        // The id rides in the bundle under "moduleArticleId" so replies that share
                        // what 133 can be told apart.
                        bundle.putString("moduleArticleId",moduleArticleId);
                        msg.setData(bundle);
                        msg.what = 133;
                        // A blank body becomes a TemplateArticleBean whose content is an empty
                        // list, so a successful what 133 always carries a bean.
                        if(CommonUtils.isBlank(json)){
                            TemplateArticleBean articleBean = new TemplateArticleBean();
                            List<TemplateArticleBean.ContentBean> contentBeens = new ArrayList<>();
                            articleBean.setContent(contentBeens);
                            msg.obj = articleBean;
                        }else{
                            msg.obj = JSON.parseObject(json, TemplateArticleBean.class);
                        }
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                dialog.dismiss();
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Searches class materials by name, one page at a time.
     */
    public static void searchResources(final Activity activity, final Handler handler, String page, String size, String materialsName) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // materialsName is added as given; any encoding is left to buildQueryString.
        params.add(new BasicNameValuePair("materialsName", materialsName));
        currentRequest = new HttpRequest(AppConfig.tbcClassMaterialsUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if(data != null){
                    try{
                        String json = new String(data);
                        Message msg = new Message();
                        msg.what = 134;
                        // what 134 carries a parsed ResourceDataBean in obj.
                        msg.obj = JSON.parseObject(json, ResourceDataBean.class);
                        handler.sendMessage(msg);
                    } catch(Exception e){
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] error, int statusCode) {
                if (error != null) {
                    try {
                        String json = new String(error);
                        Message msg = new Message();
                        // Every failure path in this method uses 915 instead of 0, so the handler
                        // for this search must watch for 915.
                        msg.what = 915;
                        msg.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(915);
                    }
                } else {
                    handler.sendEmptyMessage(915);
                }
                dialog.dismiss();
            }

            @Override
            public void onNetworkError() {
                dialog.dismiss();
                // The network error case also reports 915, matching the other failure paths of
                // this search.
                handler.sendEmptyMessage(915);
            }
        });
        currentRequest.execute(activity);
    }


	
	//获取资源列表
	public static void getResourceList(Activity context, final Handler handler, final String page, final String size, final String materialsName) {
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("materialsName", materialsName));

		// The query string is built from the same list that is also handed to HttpRequest.
		String url = AppConfig.tbcAllResourceAltUrl + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// A null body on success sends no message at all, so the handler hears nothing and
				// only the dialog closes.
				if (responseBody != null) {
					try {
						// This decodes the body with the platform default charset, not a charset
						// from the response headers.
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 135;
						message.obj = JSON.parseObject(str, ResourceDataBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						// A parse failure here reports what 0, while the error paths report 915,
						// so callers must treat both as failure of this request.
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 915;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(915);
					}
				} else {
					handler.sendEmptyMessage(915);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// The dialog is closed before the message is queued, so the handler never runs
				// while it is still showing.
				dialog.dismiss();
				handler.sendEmptyMessage(915);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取病例列表
	public static void getMyCaseList(Activity context, final Handler handler, String tbcId, final String page, final String size){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tbcId", tbcId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// tbcId is placed both in the path and in the query string.
		String url = AppConfig.tbcCaseApproveLearnerUrl+ tbcId + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 137;
						message.obj = JSON.parseObject(str, MyCaseBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						// Unlike getResourceList, a parse failure here reuses the error code 921.
						handler.sendEmptyMessage(921);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 921;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(921);
					}
				} else {
					handler.sendEmptyMessage(921);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// The same 921 covers transport failure, server error and unparsable success
				// bodies for this request.
				dialog.dismiss();
				handler.sendEmptyMessage(921);
			};
		});
		currentRequest.execute(context);
		
	}
	
	//删除病例列表
	public static void deleteRecord(Activity context,final Handler handler,String id){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));

		// The record id travels only in the query string of a DELETE.
		String url = AppConfig.tbcCaseApproveUrl+CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "DELETE");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 139;
						// Message 139 has no obj. The handler learns only that the delete returned
						// a non-null body.
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 922;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(922);
					}
				} else {
					handler.sendEmptyMessage(922);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// Transport failure, server error and a success-path exception all report 922.
				dialog.dismiss();
				handler.sendEmptyMessage(922);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取外部链接详细信息
	public static void getInfoExternalDetail(Activity context,final Handler handler,String id){
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// The id is appended as a raw path segment. The params list stays empty, so nothing is
		// added as a query.
		String url = AppConfig.informationExternalUrl +"/"+ id;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 138;
						message.obj = JSON.parseObject(str, InfoExternalDetailBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// Every failure of this request reports what 0, with a NetErrorBean only when the
				// error body parsed.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取用户群树列表
	public static void getUserGroupTree(Activity context,final Handler handler){
		
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String url = AppConfig.userGroupsPrimaryUrl;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 140;
						// The payload is a JSON array, so obj is a List of UserGroupTreeBean
						// rather than a single bean. Handlers must cast to List.
						message.obj = JSON.parseArray(str, UserGroupTreeBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// As in the other methods, the dialog is dismissed on every path except a null
				// success body, where it is dismissed without any message.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});
		currentRequest.execute(context);
	}
	
	//资源相关课程列表
	public static void getResourceCourses(Activity context,final Handler handler,String id,final String page,String size)
	{
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// id is sent twice, once as a path segment before findResourceCourse and again as a query
		// parameter.
		String url = AppConfig.unicomClassroomsPrefixAltUrl + id + "/findResourceCourse" + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 141;
						message.obj = JSON.parseObject(str, CourseCenterBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 923;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(923);
					}
				} else {
					handler.sendEmptyMessage(923);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// 923 is shared by parse, server and transport failures of this request.
				dialog.dismiss();
				handler.sendEmptyMessage(923);
			};
		});
		currentRequest.execute(context);
	}
	
	//考试列表
	public static void getExamList(Activity context,final Handler handler,String offeringId,String page,String size)
	{
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offeringId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// These three filters are fixed for every call: course exams, type MB, and the newest
		// start_time first.
		params.add(new BasicNameValuePair("examWh", "COURSE"));
		params.add(new BasicNameValuePair("epType", "MB"));
		params.add(new BasicNameValuePair("sort", "start_time,desc"));
		

		String url = AppConfig.myExamListUrl + CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 142;
						message.obj = JSON.parseObject(str, ExamListBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 924;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(924);
					}
				} else {
					handler.sendEmptyMessage(924);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				// 924 is shared by parse, server and transport failures of this request.
				dialog.dismiss();
				handler.sendEmptyMessage(924);
			};
		});
		currentRequest.execute(context);
	}
	
	//获取验证码图片
	public static void getCaptchaImage(Activity context, final Handler handler) {

		// No wait dialog is used here, so none of the callbacks below dismiss one.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// add url
		String url = AppConfig.captchaUrl + "?time=" + System.currentTimeMillis();
		
		//发起请求
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						// BitmapFactory returns null for bytes it cannot decode instead of
						// throwing. In that case message 143 is still sent, with a null obj.
						Bitmap result = BitmapFactory.decodeByteArray(
								responseBody, 0, responseBody.length);
						Message message = new Message();
						message.what = 143;
						message.obj = result;
						handler.sendMessage(message);
					} catch (Exception e) {
						// This path is reached only by a runtime exception during decoding, not by
						// undecodable image data.
						handler.sendEmptyMessage(928);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 928;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(928);
					}
				} else {
					handler.sendEmptyMessage(928);
				}
			}

			@Override
			public void onFailure() {
				// With no dialog to close, transport failure only sends 928.
				handler.sendEmptyMessage(928);
			};
		});

		//执行
		currentRequest.execute(context);
	}
	
	//获取验证码开启配置
	public static void getOpenCaptcha(Activity context, final Handler handler) {

		// Like getCaptchaImage, this shows no dialog, and a null success body sends nothing.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// add url
		String url = AppConfig.captchaConfigUrl;
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 144;
						message.obj = JSON.parseObject(str, OpenCaptchaBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 936;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(936);
					}
				} else {
					handler.sendEmptyMessage(936);
				}
			}

			@Override
			public void onFailure() {
				// With no dialog to close, transport failure only sends 936.
				handler.sendEmptyMessage(936);
			};
		});

		currentRequest.execute(context);
	}
		
	//get category tree
	public static void getClassification(Activity context, final Handler handler,String categoryCode) {

		//add dialog
		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url;
		// When autoPlayEnabled is true the categoryCode argument is ignored and the fixed
		// identifier common is requested.
		if(AppConfig.autoPlayEnabled){
			params.add(new BasicNameValuePair("identifier", "common"));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		else{
			params.add(new BasicNameValuePair("identifier", categoryCode));
			url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(params);
		}
		// Null is passed for params here, while every other method passes its list. The identifier
		// reaches the server only through the URL.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 7;
						ClassificationBean info = new ClassificationBean();
						// ClassificationBean fills itself from the raw string through parseJSON
						// rather than through fastjson.
						info.parseJSON(str);
						message.obj = info;
						handler.sendMessage(message);
					} catch (Exception e) {
						// 907 is also the error code of cancelEnroll. A handler serving both
						// cannot tell the two apart by what alone.
						handler.sendEmptyMessage(907);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {

				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// onFailure sends 0 while onError sends 907, so callers must handle both codes.
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}
	
	//退选课程
	public static void cancelEnroll(Activity context, final Handler handler,String courseId) {

		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// add url
		String url = AppConfig.offeringPrefixAltUrl + courseId + "/enroll";
		currentRequest = new HttpRequest(url, params, true, "DELETE");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// The dialog is dismissed before the outcome is sent here, the reverse of most
				// methods. The message is only queued, so the handler sees it afterwards either
				// way.
				dialog.dismiss();
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						// Message 145 carries no obj, only the fact that a non-null body came
						// back.
						message.what = 145;
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				dialog.dismiss();
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 907;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
			}

			@Override
			public void onFailure() {
				// A transport failure reports 0, not the 907 used for server errors.
				dialog.dismiss();
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}

	// 获取评论列表
	public static void getComments(Activity context, final Handler handler,
			final String courseId, final String page, final String size,
			final String commentAgentName) {

		final WaitDialog dialog = new WaitDialog(context);
		dialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// courseId is sent as offeringId and also forms the comments path.
		params.add(new BasicNameValuePair("offeringId", courseId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// commentAgentName is forwarded unchanged as a filter.
		params.add(new BasicNameValuePair("commentAgentName", commentAgentName));

		// add url
		String url = AppConfig.cmtPrefixUrl + courseId + "/comments"
				+ CommonUtils.buildQueryString(params);
		currentRequest = new HttpRequest(url, params, true, "GET");
		currentRequest.setResponseCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {

				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = GET_COMMENTS;
						message.obj = JSON.parseObject(str, CommentListBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				dialog.dismiss();
			}

			@Override
			public void onError(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String str = new String(responseBody);
						Message message = new Message();
						message.what = 0;
						message.obj = JSON.parseObject(str, NetErrorBean.class);
						handler.sendMessage(message);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure() {
				dialog.dismiss();
				// Every failure of getComments reports what 0, which other methods here also use,
				// so a shared handler cannot tell their failures apart.
				handler.sendEmptyMessage(0);
			};
		});

		currentRequest.execute(context);
	}

	//课程评论列表
	public static void getCommentTopics(Activity context,final Handler handler,String courseId,String commentAgentName,String page,String size)
	{
				final WaitDialog dialog = new WaitDialog(context);
				dialog.show();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// commentAgentName is sent as boardId, while courseId only forms the forum path.
				params.add(new BasicNameValuePair("boardId", commentAgentName));
				// Topics are ordered by lastModifiedDate, most recent first.
				params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));
				params.add(new BasicNameValuePair("page", page));
				params.add(new BasicNameValuePair("size", size));

				String url = AppConfig.forumPrefixUrl + courseId + "/topics/list"+ CommonUtils.buildQueryString(params);
				currentRequest = new HttpRequest(url, params, true, "GET");
				currentRequest.setResponseCallback(new ResponseCallback() {
					@Override
					public void onSuccess(byte[] responseBody) {
						if (responseBody != null) {
							try {
								String str = new String(responseBody);
								Message message = new Message();
								message.what = 147;
								// Every failure from this method, whether a parse, server or
								// transport error, arrives as what 0.
								message.obj = JSON.parseObject(str, CommentsTopicsBean.class);
								handler.sendMessage(message);
							} catch (Exception e) {
								handler.sendEmptyMessage(0);
							}
						}
						dialog.dismiss();
					}

					@Override
					public void onError(byte[] responseBody, int statusCode) {
						if (responseBody != null) {
							try {
								String str = new String(responseBody);
								Message message = new Message();
								message.what = 0;
								message.obj = JSON.parseObject(str, NetErrorBean.class);
								handler.sendMessage(message);
							} catch (Exception e) {
								handler.sendEmptyMessage(0);
							}
						} else {
							handler.sendEmptyMessage(0);
						}
						dialog.dismiss();
					}

					@Override
					public void onFailure() {
						dialog.dismiss();
						handler.sendEmptyMessage(0);
					};
				});
				currentRequest.execute(context);
	}

/**
 * Static helpers that each start one forum, portal or sign-in request. Each shows a WaitDialog
 * while the request runs and reports the outcome to the caller's Handler as a Message, with the
 * what field telling results apart. Every callback path dismisses the dialog.
 */


	/**
	 * Loads the forum for beType and reports it as 146 with a CommentsForumBean; failures and
	 * errors report 926. loadCommentForumAlt and loadCommentForumAltTwo share both codes, so a
	 * single handler cannot tell which of the three answered.
	 */
	public static void loadCommentForum(final Activity activity,
			final Handler handler, String beType) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		// The dialog is shown before the request is built, so every callback path has to dismiss
		// it or it stays on screen.
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.offeringCoursesPrefixUrl + beType +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				// A successful response with a null body sends no message at all. Only the dialog
				// is dismissed, so the handler must not wait for a reply in that case.
				if (responseBody != null) {
					try {
						// new String(byte[]) decodes with the platform default charset, which is
						// UTF-8 on Android.
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						// A parse failure after success is reported as 0 with no obj, not as this
						// method's failure code 926. The handler sees it the same way as the
						// generic failure of the other requests.
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				// A failure reports the same code whether or not the body parsed. obj is a
				// NetErrorBean when it did and null otherwise, so the handler must null-check obj
				// for 926.
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				// onError has no response to parse, so it dismisses and reports the same code as
				// onFailure. The handler treats both alike.
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Same contract as loadCommentForum, built on COMMENT_FORUM_ALT_URL; codes 146 and 926.
	 */
	public static void loadCommentForumAlt(final Activity activity,
			final Handler handler, String beType) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.trainingClassPrefixUrl + beType +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Same contract as loadCommentForum, but keyed by businessExamId under EXAM_FORUM_URL.
	 */
	public static void loadCommentForumAltTwo(final Activity activity,
			final Handler handler, String businessExamId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.ugcActivitiesPrefixUrl + businessExamId +"/forum";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 146;
						msg.obj = JSON.parseObject(jsonContent,
								CommentsForumBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 926;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(926);
					}
				} else {
					handler.sendEmptyMessage(926);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(926);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Boards come back as a JSON array, so obj for 148 is a List of CommentsForumBoardsBean, not a
	 * single bean. Every failure path reports 933.
	 */
	public static void loadForumBoards(final Activity activity,
			final Handler handler, String forumId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.forumPrefixUrl + forumId + "/boards";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 148;
						// parseArray yields a List. Switching to parseObject would break any
						// handler that casts obj for 148 to a List.
						msg.obj = JSON.parseArray(jsonContent,
								CommentsForumBoardsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 933;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(933);
					}
				} else {
					handler.sendEmptyMessage(933);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(933);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * page and size are strings passed through without checks. For example, page "1" and size "10"
	 * become a query built by CommonUtils.buildQueryString and appended after "/replies/list".
	 * Success is 149 and every failure path reports 0.
	 */
	public static void loadTopicReplies(final Activity activity,
			final Handler handler, String forunid, String topicid, String page,
			String size) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		requestparam
				.add(new org.apache.http.message.BasicNameValuePair("page",
						page));
		requestparam.add(new org.apache.http.message.BasicNameValuePair("size",
				size));
		// The same list becomes the query string here and is also handed to HttpRequest. Pairs
		// added before this line end up in the URL.
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicid + "/replies/list"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 149;
						msg.obj = JSON.parseObject(jsonContent,
								CommentTopicRepliesBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * Success is 194 with a CommentDetailsBean. Every failure path reports 0 with either a
	 * NetErrorBean or no obj.
	 */
	public static void loadTopicDetail(final Activity activity,
			final Handler handler, String forunid, String topicid) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicid
				+ "/detail";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 194;
						msg.obj = JSON.parseObject(jsonContent,
								CommentDetailsBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Same paging rule as loadTopicReplies, scoped to one reply. Success is 150 with a
	 * CommentTopicSubReplyBean.
	 */
	public static void loadSubReplies(final Activity activity,
			final Handler handler, String forunid, String topicid,
			String replyId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		requestparam
				.add(new org.apache.http.message.BasicNameValuePair("page",
						page));
		requestparam.add(new org.apache.http.message.BasicNameValuePair("size",
				size));
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicid
				+ "/replies/" + replyId + "/subReplies"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 150;
						msg.obj = JSON.parseObject(jsonContent,
								CommentTopicSubReplyBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Sends the bean as a JSON body with PUT. Success is reported as 152 with no obj. The response
	 * body is read but never parsed, so nothing the server returns reaches the handler.
	 */
	public static void sendTopic(final Activity activity,
			final Handler handler, int forunid, int topicId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String json = JsonUtils.toJson(bean);
		// The int ids are concatenated in decimal. For example, forum 3 and topic 42 give
		// "/3/topics/42/send" after FORUM_BASE_URL.
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicId + "/send";
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 152;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Like sendTopic, but sends to "/replies/save". Success is 153 with no obj.
	 */
	public static void sendReply(final Activity activity,
			final Handler handler, int forunid, int topicId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String json = JsonUtils.toJson(bean);
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicId + "/replies/save";
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 153;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Same endpoint as sendReply, with targetId added as a query parameter. For example, targetId
	 * 7 adds a targetId=7 pair through buildQueryString. Success is 154, so the handler can tell
	 * it apart from a plain reply.
	 */
	public static void sendReplyToTarget(final Activity activity,
			final Handler handler, int forunid, int topicId, int targetId,
			TopicAddLocalBean bean) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		// targetId must be added before buildQueryString runs below, or it will be missing from
		// the URL.
		requestparam.add(new BasicNameValuePair("targetId",String.valueOf(targetId)));
		String json = JsonUtils.toJson(bean);
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicId + "/replies/save"+CommonUtils.buildQueryString(requestparam);
		currentRequest = new HttpRequest(Url, json, requestparam, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 154;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * The praise flag is fixed to true in the URL, so this method can only praise and never
	 * withdraw one. It uses GET, and success is 155 with no obj.
	 */
	public static void praiseTopic(final Activity activity,
			final Handler handler, int forunid, int topicId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicId + "/praise?isPraise=true";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 155;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Praises one reply within the topic, using the same fixed isPraise=true flag. Success is 156
	 * and failure is 0.
	 */
	public static void praiseReply(final Activity activity,
			final Handler handler, int forunid, int topicId, int replyId) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.forumPrefixUrl + forunid + "/topics/" + topicId
				+ "/replies/" + replyId + "/praise?isPraise=true";
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 156;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(activity);
	}

	/**
	 * Fetches the default portal template with no parameters. Success is 158 with a
	 * PortalTemplateDefaultBean.
	 */
	public static void loadPortalTemplate(final Activity activity,
			final Handler handler) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> requestparam = new ArrayList<NameValuePair>();
		String Url = AppConfig.portalTemplateDefaultUrl;
		currentRequest = new HttpRequest(Url, requestparam, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 158;
						msg.obj = JSON.parseObject(jsonContent,PortalTemplateDefaultBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}

	/**
	 * json is sent unchanged as the PUT body, with a null parameter list instead of an empty one.
	 * Success is 159 with no obj.
	 */
	public static void signIn(final Activity activity, final Handler handler,
			String json) {
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		String Url = AppConfig.signHistorySignUrl;
		currentRequest = new HttpRequest(Url, json, null, true,"PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] responseBody) {
				if (responseBody != null) {
					try {
						Message msg = new Message();
						msg.what = 159;
						handler.sendMessage(msg);
						// The toast appears only after the message is queued, and only when the
						// body is non-null. An empty successful response shows no toast.
						ToastUtils.showToast("签到成功");
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] responseBody, int statusCode) {
				if (responseBody != null) {
					try {
						String jsonContent = new String(responseBody);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(jsonContent,
								NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});
		currentRequest.execute(activity);
	}

/**
 * Static helpers, one per endpoint. Each call shows a WaitDialog, sends one HttpRequest and
 * reports back by posting a Message whose what code names the outcome. The obj field holds the
 * parsed bean or list, or is null. Every callback path dismisses the dialog, because the catch
 * blocks fall through instead of returning. A success callback with a null body posts nothing, so
 * the handler gets no message for that case.
 */


    //删除回复（帖子）
    public static void deleteReply(Activity activity, final Handler handler, String communityId, String topicId, String persistentId) {

        // The dialog belongs to the given activity and is shown before the request is built. In
        // this method each callback dismisses it before anything is posted.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The ids are joined into the path as they are, with no URL encoding. The path ends in
        // /delete and the request is also sent with the DELETE method and an empty pair list.
        String url = AppConfig.forumPrefixUrl + communityId + "/topics/" + topicId + "/replies/" + persistentId + "/delete";
        // Every helper overwrites currentRequest, so it only ever refers to the newest request.
        currentRequest = new HttpRequest(url, nvps, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        // The body is decoded with the platform default charset, which is UTF-8 on
                        // Android, but it is never parsed. Success is reported as 160 with a null
                        // obj.
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 160;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // This is only reached if building or posting the message throws. It
                        // reuses 907, the same code as a server failure.
                        handler.sendEmptyMessage(907);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 907;
                        // If the error body does not parse as a NetErrorBean, the catch posts 907
                        // with a null obj. A null body does the same. The handler must therefore
                        // accept 907 with or without an obj.
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                // onError posts 0, not the 907 used for failure, so the handler can tell the two
                // apart.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //登录请求
    public static void login(Activity activity, final Handler handler, String username, String pwd) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        // The credentials are sent as plain name/value pairs. No method string is passed here,
        // unlike every other call in this class.
        nvps.add(new BasicNameValuePair("username", username));
        nvps.add(new BasicNameValuePair("password", pwd));

        currentRequest = new HttpRequest(AppConfig.loginWithoutCodeUrl, nvps, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 162;
                        // Success posts 162 with a LoginBean. If parsing throws, 0 is posted
                        // instead, which is the same code as failure and onError.
                        message.obj = JSON.parseObject(json, LoginBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        // Failure posts 0 with a NetErrorBean. A missing or unparsable body also
                        // posts 0, but with a null obj.
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    public static void getHistorySignList(Activity activity, final Handler handler, String userId, String month, String trainClassId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // String.valueOf on a String returns the text "null" for null. A null trainClassId or
        // month is therefore sent as that literal text.
        nvps.add(new BasicNameValuePair("trainClassId", String.valueOf(trainClassId)));
        nvps.add(new BasicNameValuePair("month", String.valueOf(month)));

        // month appears twice, once in the path and once in the query. For example, userId "7" and
        // month "3" give the prefix + "7/listbyuser/3", followed by the query that
        // buildQueryString makes from trainClassId and month.
        String url = AppConfig.signHistoryPrefixUrl + userId + "/listbyuser/" + month + CommonUtils.buildQueryString(nvps);
        // The parameters travel only in the URL, and the pair list handed to HttpRequest is null.
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 163;
                        // The body is a JSON array, so 163 carries a List of HistorySignListBean
                        // rather than a single bean.
                        message.obj = JSON.parseArray(json, HistorySignListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取我的证书列表
    public static void getMineCertificates(Activity activity, final Handler handler, String certName, String page, String size) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        nvps.add(new BasicNameValuePair("certName", certName));
        // page and size are passed through as strings. No range or number check is made here.
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));

        String url = AppConfig.mineCertificatesUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 161;
                        // Success posts 161 with a MineCertificateBean. Every failure path in this
                        // method posts 0.
                        message.obj = JSON.parseObject(json, MineCertificateBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取机构首页活动列表
    public static void getActivityBanners(Activity activity, final Handler handler) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // The pair list is empty, so the URL is the banner URL plus whatever buildQueryString
        // returns for no pairs.
        String url = AppConfig.ugcBannersUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 165;
                        // Success posts 165 with an ActivitesBannerBean. Errors all use 0.
                        message.obj = JSON.parseObject(json, ActivitesBannerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程首页轮播图
    public static void getSubjectBanners(Activity activity, final Handler handler) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        // This GET puts no query in the URL. The empty list is handed to HttpRequest instead.
        currentRequest = new HttpRequest(AppConfig.subjectBannersUrl, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 166;
                        // The body is a JSON array, so 166 carries a List of SubjectBannerBean.
                        message.obj = JSON.parseArray(json, SubjectBannerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取公告列表
    public static void getNoticeList(Activity activity, final Handler handler, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        String url = AppConfig.subjectNoticesUrl + CommonUtils.buildQueryString(nvps);
        // The pairs are encoded into the URL, and the same list is also passed to HttpRequest.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 167;
                        message.obj = JSON.parseObject(json, SubjectNoticesBean.class);
                        // Success posts 167 with a SubjectNoticesBean. Parse errors and failures
                        // use this method's own code 944, but onError still posts 0.
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(944);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 944;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(944);
                    }
                } else {
                    handler.sendEmptyMessage(944);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    public static void searchSubjects(Activity activity, final Handler handler, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        // The name argument is sent under the key searchText, not name.
        nvps.add(new BasicNameValuePair("searchText", name));

        String url = AppConfig.subjectsUrl + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 168;
                        // Success posts 168 with a SubjectSubjectsBean. Every other path here
                        // posts 945, including onError, unlike most methods in this class.
                        message.obj = JSON.parseObject(json, SubjectSubjectsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(945);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 945;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(945);
                    }
                } else {
                    handler.sendEmptyMessage(945);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(945);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取我的课程列表.
     */
    public static void getMineSubjects(Activity activity, final Handler handler, String categoryId, String enrollStatus, String page, String size, String searchText) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("categoryId", categoryId));
        nvps.add(new BasicNameValuePair("enrollStatus", enrollStatus));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("searchText", searchText));

        String url = AppConfig.mineSubjectsUrl + CommonUtils.buildQueryString(nvps);
        // As in getNoticeList, the five pairs go into the URL and the same list is passed to
        // HttpRequest as well.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 169;
                        // Success posts 169 with a SubjectMineSubjectsBean. Parse errors and
                        // failures use 946, while onError posts 0.
                        message.obj = JSON.parseObject(json, SubjectMineSubjectsBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(946);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 946;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(946);
                    }
                } else {
                    handler.sendEmptyMessage(946);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取作品详情
    public static void getWorksContent(Activity activity, final Handler handler, String ugcId, String workId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        // Both ids go straight into the path. There is no query string and no pair list.
        String url = AppConfig.ugcActivitiesPrefixUrl + ugcId + "/works/" + workId;
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        // Success posts 18 with a WorksContentBean. Every failure path posts 0.
                        message.what = 18;
                        message.obj = JSON.parseObject(json, WorksContentBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //获取学习地图的具体信息
    public static void getStudentMapList(Activity activity, final Handler handler, String page, String size, String mapId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));

        // mapId is appended directly after the prefix with no separator, and the page and size
        // query follows. For example, mapId "42" gives the prefix + "42" + the query.
        String url = AppConfig.learningMapMainUrl + mapId + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 173;
                        // Success posts 173 with a StudentMapListBean.
                        message.obj = JSON.parseObject(json, StudentMapListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程信息
    public static void getLearnSubjectInfo(Activity activity, final Handler handler, String subjectId) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();

        // The info URL carries only subjectId in the path. The pair list built above is never
        // used.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/info";
        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 170;
                        // Success posts 170 with a LearnSubjectInfoBean.
                        message.obj = JSON.parseObject(json, LearnSubjectInfoBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                waitDialog.dismiss();

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    //课程的公告列表
    public static void getSubjectNotices(Activity activity, final Handler handler, String subjectId, String page, String size, String name) {

        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        // This uses the same page, size and name keys as getNoticeList, but on a path under one
        // subject.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/notices" + CommonUtils.buildQueryString(nvps);
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] responseBody) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 171;
                        // The body parses into the same SubjectNoticesBean as getNoticeList. Code
                        // 171 instead of 167 lets one handler tell the two lists apart. Errors
                        // here use 0, not 944.
                        message.obj = JSON.parseObject(json, SubjectNoticesBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] responseBody, int statusCode) {

                if (responseBody != null) {

                    try {
                        String json = new String(responseBody);

                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onError() {

                waitDialog.dismiss();

                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

/**
 * Network requests that show a wait dialog and report their parsed result to a Handler.
 */

    /**
     * Loads a page of subjects filtered by parent id and name. Success sends what 172 with a
     * SubjectSubjectsBean, and every failure sends what 0. The parameters go into the URL query
     * and are also handed to the request.
     */
    public static void loadSubjects(Activity activity, final Handler handler,String parentId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
       List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("parentId", parentId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectListUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                // When a successful response has a null body, nothing is sent to the handler and
                // only the dialog is closed.
                if (res != null) {
                    try {
                        // String(byte[]) decodes with the platform default charset, which is UTF-8
                        // on Android.
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 172;
                        msg.obj = JSON.parseObject(body, SubjectSubjectsBean.class);
                        // Sending through the handler delivers the parsed bean on the handler's
                        // own thread, whatever thread this callback runs on.
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                // Closing the dialog after the branch means it closes on every success path,
                // whether or not a message was sent.
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                // A failure body is read as a NetErrorBean. The handler gets what 0 with that bean
                // in obj, or with obj left null when there is no body or the body does not parse,
                // so handlers must check obj before using it.
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                // onError comes with no response at all. The dialog is closed and what 0 is sent
                // with no obj.
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        // The callback is attached before execute, so every outcome of the request has a callback
        // to reach.
        currentRequest.execute(activity);
    }
    /**
     * Loads the banners for one id. Success sends what 165 with an ActivitesBannerBean, and
     * failures send what 0.
     */
    public static void loadBanners(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // The id goes into the path unchanged. For example, id "12" gives trainingClassesUrl +
        // "/12/banners".
        String url = AppConfig.trainingClassesUrl + "/" + id + "/banners";

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 165;
                        msg.obj = JSON.parseObject(body, ActivitesBannerBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }  public static void loadStudentMap(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // The id is appended straight to the prefix with nothing between them. For example, id "7"
        // gives learningMapStagePrefixUrl + "7".
        String url = AppConfig.learningMapStagePrefixUrl + id;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 927;
                        // parseArray expects a JSON array at the top level; any other shape throws
                        // and is reported as what 0.
                        msg.obj = JSON.parseArray(body, StudentMapDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
  /**
   * Loads a list of StudentMapDetailNodeBean for the given id.
   */
  public static void loadStudentMapNodes(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.learningMapNodePrefixUrl + id;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        // This uses the same what code, 927, as loadStudentMap. Here obj is a list
                        // of StudentMapDetailNodeBean rather than StudentMapDetailBean, so a
                        // handler serving both must tell them apart by element type.
                        msg.what = 927;
                        msg.obj = JSON.parseArray(body, StudentMapDetailNodeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }   public static void loadLearnCourses(Activity activity, final Handler handler,String id,String status,String groupId,String page,String size,String name,String platform) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("status", status));
        valuePairs.add(new BasicNameValuePair("groupId", groupId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));
        valuePairs.add(new BasicNameValuePair("platform", platform));

        // For id "5" the path is subjectPrefixUrl + "5/courses", followed by the query built from
        // the six parameters.
        String url = AppConfig.subjectPrefixUrl + id +"/courses"+ CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                // Here the dialog is closed before the body is checked, so it also closes when a
                // successful response has no body.
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 174;
                        msg.obj = JSON.parseObject(body, LearnSubjectCourseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
  /**
   * Loads a page of exam subjects matching filterBean. Success sends what 175 with a
   * USubjectExamBean.
   */
  public static void loadExamSubjects(Activity activity, final Handler handler,ExamSubjectFilterBean filterBean,String page,String size) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        // Page and size are joined with "&", so either usubjectExamListUrl or the string built
        // from filterBean must already contain the "?" that opens the query. If filterBean yields
        // "?type=1", page "0" and size "10" give usubjectExamListUrl + "?type=1&page=0&size=10".
        String str = JsonUtils.toQueryString(filterBean);
        String url = AppConfig.usubjectExamListUrl + str + "&page=" + page+"&size="+size;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 175;
                        msg.obj = JSON.parseObject(body, USubjectExamBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Only this method prints the parse failure before reporting what 0.
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }public static void loadSubjectMaterials(Activity activity, final Handler handler,String groupId,String subjectId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        // The server receives the group under the name subjectGroupId, not groupId.
        valuePairs.add(new BasicNameValuePair("subjectGroupId", groupId));
        valuePairs.add(new BasicNameValuePair("subjectId", subjectId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectMaterialUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 176;
                        msg.obj = JSON.parseObject(body, USubjectMaterialBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }    public static void loadSubjectCases(Activity activity, final Handler handler,String groupId,String subjectId,String page,String size,String name) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("subjectGroupId", groupId));
        valuePairs.add(new BasicNameValuePair("subjectId", subjectId));
        valuePairs.add(new BasicNameValuePair("page", page));
        valuePairs.add(new BasicNameValuePair("size", size));
        valuePairs.add(new BasicNameValuePair("name", name));

        String url = AppConfig.usubjectCaseUrl + CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 177;
                        msg.obj = JSON.parseObject(body, USubjectCaseBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }



    /**
     * Loads an OpenLearnerMobileBean for the given type. Success sends what 178.
     */
    public static void loadOpenLearner(Activity activity, final Handler handler,String type) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        valuePairs.add(new BasicNameValuePair("type", type));

        String url = AppConfig.openLearnerMobileUrl + CommonUtils.buildQueryString(valuePairs) ;

        currentRequest = new HttpRequest(url, valuePairs, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 178;
                        msg.obj = JSON.parseObject(body, OpenLearnerMobileBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                dialog.dismiss();
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Loads the groups of one subject. Success sends what 179 with a list of
     * LearnSubjectGroupBean.
     */
    public static void loadLearnGroups(Activity activity, final Handler handler,String id) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        // The pair list is empty, so the id is the only caller value that reaches this URL.
        String url = AppConfig.subjectPrefixUrl + id +"/groups"+ CommonUtils.buildQueryString(valuePairs);

        currentRequest = new HttpRequest(url, null, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 179;
                        // The groups response is read as a top-level array, and each element
                        // becomes a LearnSubjectGroupBean.
                        msg.obj = JSON.parseArray(body, LearnSubjectGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                dialog.dismiss();
                if (res != null) {
                    try {
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Likes one work in an activity. Success sends what 181 with a WorkLikeBean.
     */
    public static void likeWork(Activity activity, final Handler handler, String activityId,String workId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/" +workId +"/like";

        // The two-argument constructor is used here, so this request names neither a method nor
        // the flag, unlike the others in this class.
        currentRequest = new HttpRequest(url, valuePairs);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        // The dialog is closed before parsing, so it is already closed if the
                        // parse then fails.
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 181;
                        msg.obj = JSON.parseObject(body, WorkLikeBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * Removes a like from one work with a DELETE request. Success sends what 180.
     */
    public static void unlikeWork(Activity activity, final Handler handler, String activityId,String workId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();

        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/deleteLike/" +workId;

        currentRequest = new HttpRequest(url, valuePairs,true,"DELETE");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        // The body of an unlike response is not parsed. What 180 arrives with no
                        // obj, so any body the server returns is accepted.
                        msg.what = 180;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }
    /**
     * Votes for one option in an activity with a POST request. Success sends what 182.
     */
    public static void voteWork(Activity activity, final Handler handler, String activityId,String optionId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("optionId", optionId));



        String url = AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/vote" +CommonUtils.buildQueryString(valuePairs) ;

        // The request goes to the vote path with no query string; optionId travels only in
        // valuePairs, sent with POST.
        currentRequest = new HttpRequest(AppConfig.ugcActivitiesPrefixUrl + activityId + "/works/vote", valuePairs,true,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] res) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        // A vote success is signalled by what 182 alone, with no obj.
                        msg.what = 182;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] res, int statusCode) {
                if (res != null) {
                    try {
                        dialog.dismiss();
                        String body = new String(res);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(body, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    handler.sendEmptyMessage(0);
                }
            }



            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }


/**
 * Every method except sendState shows a WaitDialog on the given Activity, starts one request and
 * reports back only through the Handler. Success sends a code in Message.what and the parsed body
 * in obj. Failure sends a code with either a NetErrorBean or no obj. Callers tell results apart by
 * what alone.
 */


	/**
	 * Success posts 185 with no obj, and the response body is not read. A server error reply posts
	 * 0 with a NetErrorBean; other failures post 0 with no obj.
	 */
	public static void changePassword(final Activity context,
			final Handler handler, String editId, String oldPassword,
			String newPassword) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("editId", editId));
		params.add(new BasicNameValuePair("oldPassword", oldPassword));
		params.add(new BasicNameValuePair("newPassword", newPassword));
		// confirmPassword always receives the same value as newPassword, so any check that the
		// user typed the password twice must happen before this call.
		params.add(new BasicNameValuePair("confirmPassword", newPassword));

		currentRequest = new HttpRequest(AppConfig.editPasswordUrl, params, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						waitDialog.dismiss();
						new String(data);
						Message m = new Message();
						m.what = 185;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						waitDialog.dismiss();
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
						waitDialog.dismiss();
					}
				} else {
					waitDialog.dismiss();
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * Fetches the forum of a topic by id. For example, id "12" gives forumPrefixUrl + "12/forum".
	 * The empty params list adds nothing to the GET. Success posts 146 with a CommentsForumBean.
	 */
	public static void loadForumComments(final Activity context, final Handler handler,String id) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String a = AppConfig.forumPrefixUrl + id + "/forum";

		currentRequest = new HttpRequest(a, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 146;
						m.obj = JSON.parseObject(s, CommentsForumBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				// This sits outside the null check, so the dialog closes even when a null body
				// sends no message.
				waitDialog.dismiss();
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				// A parsed server error reply posts 926, while a transport failure or an
				// unparsable error body posts 0. The handler has to accept both codes for this
				// request.
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 926 ;			// 获取主题论坛
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {

				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}

	public static void searchSubjectMembers(final Activity context, final Handler handler, String id,String page,
			String size,String name) {


		// The query string built from page, size and name is appended to the URL and the body is
		// null. The subject id goes in the path before "/members". Success posts 186 with a
		// LearnSubjectMemberBean.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();


		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));

		currentRequest = new HttpRequest(
				AppConfig.subjectPrefixUrl+id+"/members"+ CommonUtils.buildQueryString(params),
				null,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 186;
						m.obj = JSON.parseObject(s, LearnSubjectMemberBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	//查询班级成员
	public static void searchTrainMembers(final Activity context, final Handler handler, String id,String page,
			String size,String name) {

		// This has the same shape as searchSubjectMembers and posts the same code 186 with the
		// same bean type. A handler serving both requests cannot tell which one answered.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		currentRequest = new HttpRequest(
				AppConfig.unicomSubjectPrefixUrl+id+"/members"+ CommonUtils.buildQueryString(params),
				null,true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 186;
						m.obj = JSON.parseObject(s, LearnSubjectMemberBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if(errorResponse!=null){
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	public static void sendState(Context context, final Handler handler) {

		// No dialog is shown, so any Context works here. Only onFinish talks to the handler: 213
		// on success, or 0 on a null body. Errors are only logged, and onFail sends nothing.
		currentRequest = new HttpRequest(AppConfig.learnerUserInfoUrl,null, true,"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				LogUtils.log("sendStateRequest::onFinish");

				if (data != null) {

					try {
						new String(data);
						Message m = new Message();
						m.what = 213;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}
			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				LogUtils.log("sendStateRequest::onError");
			}

			@Override
			public void onFail() {
			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * 获取班级获取banner
	 */
	public static void loadBanners2(final Activity context,
			final Handler handler, String id) {
		// Loads the banners of a class by id. For example, id "5" gives trainBannersPrefixUrl +
		// "5/banners". Success posts 131 with a TrainBannerBean, and every failure posts 0.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String a = AppConfig.trainingClassPrefixUrl + id + "/banners";

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 131;
						m.obj = JSON.parseObject(s, TrainBannerBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}

			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);

			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * 获取奖励
	 */
	public static void loadReward(final Activity context,
			final Handler handler, String page, String size,
			String id, String type) {
		// page, size and type go into the query string and are also passed to HttpRequest as
		// params. id goes in the path before "/reward". Success posts 183 with the body parsed as
		// UpdateInfo.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("type", type));

		String a = AppConfig.ugcActivitiesPrefixUrl + id + "/reward"
				+ CommonUtils.buildQueryString(params);

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 183;
						m.obj = JSON.parseObject(s, UpdateInfo.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}
	
	/**
	 * loadTrainNotices 获取班级公告
	 */
	public static void loadTrainNotices(final Activity context,
			final Handler handler, String page, String size) {
		// Every failure posts 905 rather than 0, including an unparsable success body. Success
		// posts 184 with a TrainNoticesBean.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		String a = AppConfig.ugcNoticesUrl + CommonUtils.buildQueryString(params);

		currentRequest = new HttpRequest(a, params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 184;
						m.obj = JSON.parseObject(s, TrainNoticesBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 获取人员评价[get]
	 */
	public static void loadPeopleJudge(final Activity context,
			final Handler handler, String id, String type) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("type", type));
		// For example, id "7" and type "2" give peopleJudgeBaseUrl + "/7/people/2/judge". The same
		// two values are also passed as params.
		String a = AppConfig.activityUrl + "/" + id + "/people/" + type + "/judge";
		currentRequest = new HttpRequest(a, params, true,
				"GET");
		// Success posts 190 with a PopleJudgeBean. Every failure, including an unparsable success
		// body, posts 905.
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 190;
						m.obj = JSON.parseObject(s, PopleJudgeBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);
	}
	
	
	/**
	 * 删除
	 * 
	 * @param context
	 * @param handler
	 * @param ids
	 */
	public static void deleteItems(final Activity context,
			final Handler handler, String ids) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ids", ids));
		// ids travel in the query string of a DELETE request and are also passed as params.
		currentRequest = new HttpRequest(AppConfig.ccpsCommentUrl
				+ CommonUtils.buildQueryString(params), params, true,
				"DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 187;
						// The raw response text is passed as is, not parsed into a bean, so the
						// handler receives a String under 187. Every failure path posts 929.
						m.obj = s;
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(929);
					}
				}
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 929;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(929);
					}
				} else {
					handler.sendEmptyMessage(929);
				}

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(929);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 学习主题课程点击去学习课程列表
	 * 
	 * @param context
	 * @param handler
	 * @param subjectId
	 * @param dataType
	 */
	public static void loadSubjectGroups(final Activity context,
			final Handler handler, String subjectId,String dataType) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("dataType", dataType));
		params.add(new BasicNameValuePair("subjectId", subjectId));
		// subjectId is used twice. It is appended directly to subjectGroupsPrefixUrl with no
		// separator added here, and it is sent again as a query parameter next to dataType. The
		// body is null.
		currentRequest = new HttpRequest(AppConfig.usubjectGroupPrefixUrl + subjectId
				+ CommonUtils.buildQueryString(params), null, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 188;
						// The success body is a JSON array, so obj is a List of USubjectGroupBean
						// under 188. A body that is not an array fails to parse, lands in the
						// catch and posts 930.
						m.obj = JSON.parseArray(s, USubjectGroupBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(930);
					}
				}

			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				waitDialog.dismiss();
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 930; // 学习主题课程点击去学习课程列表
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(930);
					}
				} else {
					handler.sendEmptyMessage(930);
				}
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(930);
			}

		});

		currentRequest.execute(context);
	}

	/**
	 * 获取活动banner
	 * 
	 * @param context
	 * @param handler
	 * @param activityId
	 * @param page
	 * @param size
	 * @param status
	 */
	public static void loadUgcBanners(final Activity context,
			final Handler handler, String activityId, String page, String size,
			int status) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		// Only page and size are sent. The activity id goes in the path between "/" and "/banner".
		currentRequest = new HttpRequest(AppConfig.ugcActivitiesUrl + "/" + activityId
				+ "/banner" + CommonUtils.buildQueryString(params), params,
				true, "GET");

		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {

				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 35;
						// Success posts 35 with an UgcActivitysBannerBean. Every failure,
						// including an unparsable body, posts 905.
						m.obj = JSON.parseObject(s, UgcActivitysBannerBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 905; // 获取活动更多Banner or 获取活动推荐Banner
										// or 获取获取业务更多活动banner
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(905);
					}
				} else {
					handler.sendEmptyMessage(905);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(905);
			}

		});

		currentRequest.execute(context);

	}

	/**
	 * 获取课程大纲
	 */
	public static void loadCourseOutline(final Activity context,
			final Handler handler, String courseId,String sort) {

		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("courseId", courseId));
		params.add(new BasicNameValuePair("sort",sort));

		// courseId and sort go into the query string and are also passed as params.
		currentRequest = new HttpRequest(AppConfig.ugcChaptersAltUrl + CommonUtils.buildQueryString(params), params, true,
				"GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onFinish(byte[] data) {
				if (data != null) {

					try {
						String s = new String(data);
						Message m = new Message();
						m.what = 116;
						// The body is a JSON array, so code 116 carries a List of WorkOutLineBean.
						// Every failure posts 0.
						m.obj = JSON.parseArray(s, WorkOutLineBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				// The dialog closes here on every onFinish, even when a null body sends no
				// message.
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorResponse, int statusCode) {
				if (errorResponse != null) {
					try {
						String s = new String(errorResponse);
						Message m = new Message();
						m.what = 0;
						m.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(m);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();

			}

			@Override
			public void onFail() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}

		});

		currentRequest.execute(context);
	}


/**
 * Static helpers that each start one HTTP request, show a WaitDialog while it runs, and report the
 * outcome to the caller's Handler as a Message. Success sends a what code specific to the call,
 * with the parsed result in obj. Every failure path sends that call's shared error code instead.
 * obj holds a NetErrorBean only when an error body was present and parsed; otherwise it is null.
 */


    /**
     * Fetches one page of exams matching the filter. Posts 189 with an ExamListBean on success and
     * 0 on every kind of failure.
     */
    public static void loadExamList(Activity context, final Handler handler, ExamFilterBean filterBean, String page, String size) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        StringBuffer buffer = new StringBuffer();
        // The filter's parameter string comes first, then page and size, each behind its own '&'.
        // For params "status=1", page "2" and size "10", the suffix is "status=1&page=2&size=10".
        // It is appended directly to examFileListUrl with no separator added.
        String params = JsonUtils.toParamString(filterBean);

        buffer.append(params);
        buffer.append("&page=");
        buffer.append(page);
        buffer.append("&size=");
        buffer.append(size);

        String urlPrefix = AppConfig.examFileListUrl;
        String url = urlPrefix + buffer.toString();

        // nvps stays empty here because the whole query is already carried in the URL.
        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                // A null body sends no message at all. The dialog is still dismissed, so the
                // caller sees it close without any callback to the handler.
                if (response != null) {
                    try {
                        // The body is decoded with the platform default charset, which is UTF-8 on
                        // Android.
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 189;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, ExamListBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                // With or without an error body the handler gets what 0. It must therefore accept
                // both a NetErrorBean and a null obj under the same code.
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                // Here the dialog closes before the handler hears of the failure. onSuccess and
                // onError close it only after sending.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of a subject's materials, optionally filtered by name. Posts 191 with a
     * SubjectMaterailsBean on success and 0 on failure.
     */
    public static void getSubjectMaterials(Activity context, final Handler handler, String subjectId, String type, String page, String size, String name) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("subjectId", subjectId));
        nvps.add(new BasicNameValuePair("type", type));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        // The same pairs are encoded into the URL by buildQueryString and are also handed to
        // HttpRequest.
        StringBuilder builder = new StringBuilder(AppConfig.subjectMaterialsUrl);

        String url = builder.append(CommonUtils.buildQueryString(nvps)).toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 191;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, SubjectMaterailsBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the first-order tabs of a subject. Posts 192 on success and 0 on failure.
     */
    public static void getSubjectFirstOrderTab(Activity context, final Handler handler, String subjectId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("subjectId", subjectId));

        StringBuilder builder = new StringBuilder(AppConfig.subjectFirstOrderTabUrl);

        String url = builder.append(CommonUtils.buildQueryString(nvps)).toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 192;

                        //设置返回对象
                        message.obj = JSON.parseArray(json);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of all resources, filtered by name and materialsName. Posts 193 with a
     * ResourcePrefectureBean on success and 0 on failure.
     */
    public static void getAllResources(Activity context, final Handler handler, String page, String size, String name, String materialsName) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));
        nvps.add(new BasicNameValuePair("materialsName", materialsName));

        StringBuilder builder = new StringBuilder(AppConfig.subjectAllResourceUrl);

        // As in the other query calls, the pairs go into the URL and are also passed as nvps.
        currentRequest = new HttpRequest(builder.append(CommonUtils.buildQueryString(nvps)).toString(), nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 193;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, ResourcePrefectureBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the first entry for a user group. Posts 195 with a GetFirstOneBean on success and 0
     * on failure.
     */
    public static void getUserGroupFirstOne(Activity context, final Handler handler, String userGroupId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("userGroupId", userGroupId));

        StringBuilder builder = new StringBuilder(AppConfig.userGroupsFirstOneUrl);

        currentRequest = new HttpRequest(builder.append(CommonUtils.buildQueryString(nvps)).toString(), nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 195;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, GetFirstOneBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }

                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches a page of classrooms for a major. Posts 36 with a CourseCenterBean on success and 0
     * on failure. The signature takes size before page, while the query lists page first. Callers
     * must pass the arguments in signature order, or the two values swap.
     */
    public static void getClassroomsByMajor(Activity context, final Handler handler, String majorId, String size, String page, String name) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("majorId", majorId));
        nvps.add(new BasicNameValuePair("page", page));
        nvps.add(new BasicNameValuePair("size", size));
        nvps.add(new BasicNameValuePair("name", name));

        String queryString = CommonUtils.buildQueryString(nvps);

        String url = AppConfig.classroomsFindByMajorUrl + queryString;

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        // 36 lies well outside the 189–200 block that most success codes here use.
                        // A handler must match it exactly rather than assume a range.
                        message.what = 36;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, CourseCenterBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches the current user's majors. Posts 197 with a List of
     * RecommendCourseClassificationBean on success and 0 on failure.
     */
    public static void getMineMajors(Activity context, final Handler handler) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // There are no parameters, so the URL is mineMajorsUrl unchanged.
        StringBuilder builder = new StringBuilder(AppConfig.mineMajorsUrl);

        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 197;

                        //设置返回对象
                        message.obj = JSON.parseArray(json, RecommendCourseClassificationBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Logs in by username alone. Posts 196 with a LoginBean on success and 0 on failure.
     */
    public static void loginByUsername(Activity context, final Handler handler, String username) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("username", username));

        // This call uses the constructor without a method argument, and no query string is built.
        // username travels only in nvps, unlike the GET calls in this class, which also put their
        // pairs in the URL.
        currentRequest = new HttpRequest(AppConfig.swxLoginUrl, nvps, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 196;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, LoginBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Checks whether a course item may be played in a classroom. Posts 198 on success. Every
     * failure path uses 907 rather than 0, so its handler must treat 907 as the error code.
     */
    public static void checkCoursePlay(Activity context, final Handler handler, String rcoId, String classroomId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数
        nvps.add(new BasicNameValuePair("classroomId", classroomId));

        // For rcoId "42" the URL is coursePlayPrefixUrl + "42/check", followed by the classroomId
        // query. rcoId is inserted into the path as given.
        StringBuilder builder = new StringBuilder(AppConfig.coursePlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/check");
        builder.append(CommonUtils.buildQueryString(nvps));
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        // The body is decoded but never parsed, so obj stays null. Any non-null
                        // response counts as a pass, whatever it contains.
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 198;

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches play info for a course item. Posts 199 with a RocPlayInfoBean on success and 0 on
     * failure.
     */
    public static void getRcoPlayInfo(Activity context, final Handler handler, String rcoId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // The URL is rcoPlayPrefixUrl + rcoId + "/play-info", with no query; for rcoId "42" the
        // path ends "42/play-info". nvps stays empty.
        StringBuilder builder = new StringBuilder(AppConfig.rcoPlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/play-info");
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 199;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, RocPlayInfoBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 0;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches play history for a course item. Posts 394 with a RocPlayHistoryBean on success and
     * 907 on every failure. The values go out under these query names: learnerId as attemptToken
     * and classroomId as learnerAttemptId.
     */
    public static void getRcoPlayHistory(Activity context, final Handler handler, String rcoId, String learnerId, String classroomId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        //添加请求参数

        nvps.add(new BasicNameValuePair("attemptToken", learnerId));
        nvps.add(new BasicNameValuePair("learnerAttemptId", classroomId));

        // For rcoId "42" the path ends "42/history", followed by the encoded pairs. This shares
        // rcoPlayPrefixUrl with getRcoPlayInfo.
        StringBuilder builder = new StringBuilder(AppConfig.rcoPlayPrefixUrl);
        builder.append(rcoId);
        builder.append("/history");
        builder.append(CommonUtils.buildQueryString(nvps));
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 394;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, RocPlayHistoryBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A parse failure here reports 907, matching this call's error code rather
                        // than the 0 used by getRcoPlayInfo.
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);

                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }

    /**
     * Fetches one notice by id. Posts 200 with a NotcieDetailsBean on success and 907 on every
     * failure.
     */
    public static void getNoticeDetails(Activity context, final Handler handler, String noticeId) {
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        // noticeId is appended directly to noticesPrefixUrl with no separator and no query. The
        // prefix must therefore already end where the id belongs.
        StringBuilder builder = new StringBuilder(AppConfig.noticesPrefixUrl);
        builder.append(noticeId);
        String url = builder.toString();

        currentRequest = new HttpRequest(url, nvps, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);

                        final Message message = new Message();
                        message.what = 200;

                        //设置返回对象
                        message.obj = JSON.parseObject(json, NotcieDetailsBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] errResponse, int status) {
                if (errResponse != null) {
                    try {
                        String json = new String(errResponse);
                        final Message message = new Message();
                        message.what = 907;

                        //设置返回结果
                        message.obj = JSON.parseObject(json, NetErrorBean.class);

                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(907);
            }
        });

        currentRequest.execute(context);
    }


// Request methods for course, classroom, subject and points data; results are reported to a Handler.


    /**
     * 保存课程播放记录
     *
     * @param handler
     * @param courseId
     * @param rocId
     * @param offid
     * @param attemptToken
     * @param learnerAttemptId
     * @param location
     * @param statusStr
     * @param sessionTime
     */
    public static void saveRocPlayRecord(final Activity activity,
                                       final Handler handler,
                                       String courseId,
                                       String rocId,
                                       String offid,
                                       String attemptToken,
                                       final String learnerAttemptId,
                                       String location,
                                       String statusStr,
                                       String sessionTime) {
        // These values are sent to the server under their own key names ("course.id", "rco.id",
        // "classroom.id", "rawStatus"). The bean built below caches the same values, so a new
        // parameter has to be added in both places.
        List<NameValuePair> m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("attemptToken", attemptToken));
        m_params.add(new BasicNameValuePair("learnerAttemptId", learnerAttemptId));
        m_params.add(new BasicNameValuePair("course.id", courseId));
        m_params.add(new BasicNameValuePair("rco.id", rocId));
        m_params.add(new BasicNameValuePair("classroom.id", offid));
        m_params.add(new BasicNameValuePair("location", location));
        m_params.add(new BasicNameValuePair("rawStatus", statusStr));
        m_params.add(new BasicNameValuePair("sessionTime", sessionTime));
        m_params.add(new BasicNameValuePair("terminalType", "MB"));

        // The cached copy leaves out terminalType, which is a fixed value added only to the
        // request parameters.
        RocPlaySaveBean rocPlaySaveBean = new RocPlaySaveBean();
        rocPlaySaveBean.setAttemptToken(attemptToken);
        rocPlaySaveBean.setLearnerAttemptId(learnerAttemptId);
        rocPlaySaveBean.setCourseId(courseId);
        rocPlaySaveBean.setRocid(rocId);
        rocPlaySaveBean.setOffid(offid);
        rocPlaySaveBean.setLocation(location);
        rocPlaySaveBean.setStatusStr(statusStr);
        rocPlaySaveBean.setSessionTime(sessionTime);

        // The record is written to the local cache before the request is sent, so it is still
        // stored if the upload never succeeds. It is removed again in onSuccess by matching
        // learnerAttemptId.
        String strNew = PreferenceStore.getRocPlay(activity);

        // An empty stored string means nothing is cached yet, so a new list is started with just
        // this record.
        if ("".equals(strNew)) {
            List<RocPlaySaveBean> list = new ArrayList<RocPlaySaveBean>();
            list.add(rocPlaySaveBean);
            RocPlaySaveListBean rocPlaySaveListBean = new RocPlaySaveListBean();
            rocPlaySaveListBean.setRocPlaySaveBeanList(list);
            PreferenceStore.setRocPlay(activity, JSON.toJSONString(rocPlaySaveListBean));
        } else {
            try {
                // This appends to the list already stored, so several unsent records can pile up
                // across calls until each one is saved.
                RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(strNew, RocPlaySaveListBean.class);
                int countBefore = rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                rocPlaySaveListBean.getRocPlaySaveBeanList().add(rocPlaySaveBean);
                int countAfter = rocPlaySaveListBean.getRocPlaySaveBeanList().size();
                PreferenceStore.setRocPlay(activity, JSON.toJSONString(rocPlaySaveListBean));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading or rewriting the cache returns here, before the
                // request is built. A cache string that fails to parse, or parses to null or to a
                // null list, therefore stops this record from being uploaded, and the handler
                // receives no message.
                return;
            }
        }

        LogUtils.log("m_params::" + rocPlaySaveBean.toString());
        // The course id is part of the path, not the body. For example, courseId "42" gives
        // coursePlayPrefixUrl + "42/save".
        String url = AppConfig.coursePlayPrefixUrl + courseId + "/save";
        currentRequest = new HttpRequest(url, m_params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {

                // 保存成功后，从本地缓存中移除该次学习记录
                try {
                    String strNew = PreferenceStore.getRocPlay(activity);
                    RocPlaySaveListBean rocPlaySaveListBean = JSON.parseObject(strNew, RocPlaySaveListBean.class);
                    // The cache is only rewritten when the stored list has at least one entry. An
                    // empty or missing list is left as it is.
                    if (rocPlaySaveListBean != null && rocPlaySaveListBean.getRocPlaySaveBeanList() != null && rocPlaySaveListBean.getRocPlaySaveBeanList().size() > 0) {
                        // Walks the list from the end so that removing an entry does not shift the
                        // entries still to be visited. Every entry with this learnerAttemptId is
                        // dropped, including ones queued by earlier calls for the same attempt.
                        // For example, [A, B, A] with attempt A becomes [B].
                        for (int i = rocPlaySaveListBean.getRocPlaySaveBeanList().size() - 1; i >= 0; i--) {
                            RocPlaySaveBean rocPlaySaveBean = rocPlaySaveListBean.getRocPlaySaveBeanList().get(i);
                            // A null learnerAttemptId throws here. The catch below then leaves the
                            // cache unchanged, but the handler is still notified further down.
                            if (learnerAttemptId.equals(rocPlaySaveListBean.getRocPlaySaveBeanList().get(i).getLearnerAttemptId())) {
                                rocPlaySaveListBean.getRocPlaySaveBeanList().remove(rocPlaySaveBean);
                                Log.v("", "");
                            }
                        }
                        String nnn = JSON.toJSONString(rocPlaySaveListBean);
                        PreferenceStore.setRocPlay(activity, nnn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With a null body the handler gets no message, even though the cache cleanup
                // above has already run.
                if (data != null) {
                    try {
                        // new String(data) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String response = new String(data);
                        // The toast is skipped when the caller is MainActivity. Message 201 is
                        // sent in both cases.
                        if (!(activity instanceof MainActivity)) {

                            ToastUtils.showToast("学习记录保存成功！");
                        }
                        Message msg = new Message();
                        msg.what = 201;
                        handler.sendMessage(msg);

                    } catch (Exception e) {
                        // Reached only if the toast or sendMessage throws. The cache entry has
                        // already been removed by then.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                // The failure code 0 is shared with several other methods in this class. A handler
                // that receives 0 cannot tell which request failed. When the error body parses,
                // obj holds a NetErrorBean; otherwise obj is null.
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取模板公告列表
     *
     * @param page
     * @param size
     * @param type
     */
    public static void fetchTemplateNotices(final Activity activity,
                                             final Handler handler,
                                             String page,
                                             String size,
                                             String type) {
        // The dialog is shown before the request starts and is dismissed in all three callbacks,
        // so every completion path closes it.
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The type argument is sent under the key group_id.
        params.add(new BasicNameValuePair("group_id", type));
        // The parameters are encoded into the URL for this GET and are also handed to HttpRequest,
        // so the same list serves both uses.
        String url = AppConfig.portalNoticeUnicomUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                // A null body on success sends no message, but the dialog below is still
                // dismissed, so the caller's screen stops waiting without a result.
                if (data != null) {
                    try {
                        String response = new String(data);
                        TemplateNoticeBean templateNoticeBean = JSON.parseObject(response, TemplateNoticeBean.class);
                        Message msg = new Message();
                        msg.what = 202;
                        msg.obj = templateNoticeBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(932);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 932;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(932);
                    }
                } else {
                    handler.sendEmptyMessage(932);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(932);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取学习限制
     *
     * @param handler
     */
    public static void fetchLearnerConditions(final Activity activity,
                                             final Handler handler,
                                             String offeringId,
                                             String courseId) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        params.add(new BasicNameValuePair("courseId", courseId));
        // POST with the offering and course ids in the body. 203 carries a LearnerConditionsBean;
        // every failure path uses 943.
        currentRequest = new HttpRequest(AppConfig.courseStrategyRefreshUrl, params, true, "POST");//学习限制
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        LearnerConditionsBean learnerConditionsBean = JSON.parseObject(response, LearnerConditionsBean.class);
                        Message msg = new Message();
                        msg.what = 203;
                        msg.obj = learnerConditionsBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(943);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 943;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(943);
                    }
                } else {
                    handler.sendEmptyMessage(943);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(943);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 获取专题下课程内容
     *
     * @param handler
     */
    public static void fetchSubjectComponents(final Activity activity,
                                             final Handler handler,
                                             final String subjectId) {

        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The subject id is placed in the path, e.g. subjectId "7" gives subjectPrefixUrl +
        // "7/components". No query parameters are sent.
        String url = AppConfig.subjectPrefixUrl + subjectId + "/components";
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // The response must be a JSON array. A JSON object body fails to parse
                        // here and is reported as 935.
                        List<LearnSubjectComponentsBean> learnSubjectComponentsBeanList = JSON.
                                parseArray(response, LearnSubjectComponentsBean.class);
                        Message msg = new Message();
                        msg.what = 204;
                        msg.obj = learnSubjectComponentsBeanList;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(935);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 935;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(935);
                    }
                } else {
                    handler.sendEmptyMessage(935);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(935);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * UGC实例课程列表
     *
     * @param activity
     * @param handler
     * @param ugcType
     * @param page
     * @param size
     * @param searchType
     */
    public static void searchUgcExampleCourses(final Activity activity,
                                             final Handler handler,
                                             String ugcType,
                                             String page,
                                             String size,
                                             String searchType) {
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("type", ugcType));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The searchType argument is sent to the server as searchText.
        params.add(new BasicNameValuePair("searchText", searchType));

        // As with the notice list, the parameters go into the query string and are also passed to
        // HttpRequest.
        String url = AppConfig.ugcExampleCoursesUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        UgcExampleCourseBean ugcExampleCourseBean = JSON.parseObject(response, UgcExampleCourseBean.class);
                        Message msg = new Message();
                        msg.what = 205;
                        msg.obj = ugcExampleCourseBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 请求 logoutUrl，成功时发送 214，不解析返回内容
     *
     */
    public static void fetchDcResource(final Activity activity,final Handler handler) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Requests AppConfig.logoutUrl with no parameters and shows no wait dialog, unlike the
        // other methods here.
        currentRequest = new HttpRequest(AppConfig.logoutUrl, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // The body is not inspected. Any non-null success response is reported as
                        // 214.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 214;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 查询JK code当前状态
     *
     * @param activity
     * @param handler
     * @param uceId
     * @param jkCode
     */
    public static void verifyJkCode(final Activity activity,
                                                final Handler handler,
                                                String uceId,
                                                String jkCode) {
        final WaitDialog d = new WaitDialog(activity);
        d.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uceId", uceId));
        params.add(new BasicNameValuePair("jkCode", jkCode));
        // The check type is appended to the shared prefix: "JK" here and "UC" in verifyExamCode.
        String url = AppConfig.examCheckCodePrefixUrl + "JK";
        // This uses the three-argument HttpRequest constructor, with no explicit method, unlike
        // most requests in this class.
        currentRequest = new HttpRequest(url, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                // The dialog is closed before the handler is messaged, on every callback path.
                d.dismiss();
                if (data != null) {
                    try {
                        // The body is not parsed. Any non-null success response is reported as
                        // 215, with no obj.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 215;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                d.dismiss();
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                d.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }



    /**
     * 查询考试 code 当前状态
     *
     * @param activity
     * @param handler
     * @param uceId
     * @param jkCode
     */
    public static void verifyExamCode(final Activity activity,
                                                final Handler handler,
                                                String uceId,
                                                String jkCode) {
        final WaitDialog d = new WaitDialog(activity);
        d.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uceId", uceId));
        // The jkCode argument is sent under the key examCode for this check.
        params.add(new BasicNameValuePair("examCode", jkCode));
        // Same prefix as verifyJkCode, with "UC" as the suffix.
        String url = AppConfig.examCheckCodePrefixUrl + "UC";
        currentRequest = new HttpRequest(url, params, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                d.dismiss();
                if (data != null) {
                    try {
                        // Any non-null success response is reported as 216, and the body is not
                        // examined.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 216;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                d.dismiss();
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                d.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 为课程提交积分请求
     *
     * @param handler
     */
    public static void submitCourseRequest(final Activity activity,
                                             final Handler handler,
                                             String courseId){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The path segment "courese/" is used exactly as written and must match the server route.
        // For example, courseId "42" gives pointsAddPrefixUrl + "courese/42".
        String url = AppConfig.pointsAddPrefixUrl +
                "courese/" + courseId;
        // POST with an empty parameter list. The course is identified only by the path.
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // Success is signalled by 219 alone, and the response content is not read.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 219;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 统计课程下积分
     *
     * @param handler
     */
    public static void fetchPointCount(final Activity activity,
                                             final Handler handler,
                                             String sourceId,
                                             String sourceType){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sourceId",sourceId));
        params.add(new BasicNameValuePair("sourceType",sourceType));
        // The query string carries sourceId and sourceType. The same list is also given to
        // HttpRequest.
        String url = AppConfig.pointsCountUrl + CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // 220 carries a PointCountBean. Parse errors and failures both use 940.
                        PointCountBean pointCountBean = JSON.parseObject(response, PointCountBean.class);
                        Message msg = new Message();
                        msg.what = 220;
                        msg.obj = pointCountBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(940);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 940;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(940);
                    }
                } else {
                    handler.sendEmptyMessage(940);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(940);
            }
        });
        currentRequest.execute(activity);
    }


    /**
     * 获取课堂包列表
     *
     * @param handler
     */
    public static void fetchClassroomPackages(final Activity activity,
                                           final Handler handler){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // No parameters are sent. The endpoint URL is used as configured.
        String url = AppConfig.classroomsPackageUrl;
        currentRequest = new HttpRequest(url, params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        // The response must be a JSON array of packages, delivered as a List in
                        // message 221.
                        List<ClassroomPackageBean> classroomPackageBeanList = JSON.parseArray(response, ClassroomPackageBean.class);
                        Message msg = new Message();
                        msg.what = 221;
                        msg.obj = classroomPackageBeanList;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(activity);
    }

    /**
     * 为课堂包提交积分请求
     *
     * @param handler
     */
    public static void submitClassroomPackage(final Activity activity,
                                           final Handler handler,
                                           String courseId){
        final WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Same points prefix as submitCourseRequest, with "classroom_package/" as the segment. For
        // example, courseId "9" gives pointsAddPrefixUrl + "classroom_package/9".
        String url = AppConfig.pointsAddPrefixUrl +
                "classroom_package/" + courseId;
        currentRequest = new HttpRequest(url, params, true, "POST");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    try {
                        // Success is signalled by 222 only. Every failure path, including an
                        // exception while messaging, uses 941.
                        String response = new String(data);
                        Message msg = new Message();
                        msg.what = 222;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(941);
                    }

                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(byte[] data, int errorCode) {
                if (data != null) {
                    try {
                        String response = new String(data);
                        NetErrorBean netErrorBean = JSON.parseObject(response,
                                NetErrorBean.class);
                        Message msg = new Message();
                        msg.what = 941;
                        msg.obj = netErrorBean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(941);
                    }
                } else {
                    handler.sendEmptyMessage(941);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handler.sendEmptyMessage(941);
            }
        });
        currentRequest.execute(activity);
    }



/**
 * Static helpers that each send one GET and report back through the caller's Handler. A success
 * posts a what code from 223 to 234 with the parsed bean in obj. Every failure posts what 0, with
 * a NetErrorBean in obj when the error body parses and a null obj otherwise, so handlers must
 * check obj for null before casting it.
 */


    // 获取素材组下素材
    public static void getMaterialGroups(final Activity context, final Handler functionHandler, String uid, String pageIndex, String count, String searchText) {
        // The dialog is shown before the request starts and dismissed first thing in every
        // callback, so it closes even when parsing throws. Dialog.show must run on the UI thread,
        // so callers have to invoke these methods from it.
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        // The same list is encoded into the URL and also handed to HttpRequest, so adding a
        // parameter here affects both.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        // Page and size pass through as strings with no checking here, so the server receives
        // whatever the caller supplies.
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        // The prefix is joined to uid with no separator, so it must end with the path delimiter
        // itself.
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + uid + "/materials"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        // The callback is attached before execute, so no response can arrive without a listener.
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                // Dismissing before parsing means a parse exception cannot leave the wait dialog
                // on screen.
                dialog.dismiss();
                if (result != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String response = new String(result);
                        Message m = new Message();
                        // Handlers switch on this value, so 223 must stay unique among the codes
                        // these methods post.
                        m.what = 223;
                        m.obj = JSON.parseObject(response, MaterialGroupBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        // A body that fastjson cannot map is reported exactly like a network
                        // failure, as what 0 with a null obj.
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                // Every branch below ends in a what 0 message, so the handler always hears about a
                // failed response.
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        // Server error bodies also use what 0, so the handler has a single failure
                        // path. Only obj tells a parsed error apart from an empty one.
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                // Transport errors carry no body and no status, so only a bare what 0 is sent.
                functionHandler.sendEmptyMessage(0);
            }
        });
        // The request runs asynchronously. This method returns at once, and the result reaches
        // functionHandler later.
        currentRequest.execute(context);
    }

    // 获取所有课程信息
    public static void getCourses(final Activity context, final Handler functionHandler, String id, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // id is appended straight after offeringPrefixBUrl, so that prefix must supply its own
        // trailing delimiter.
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 224 marks the full course list. getSharedCourses parses the same bean
                        // type but posts 225, so a shared handler can tell the two apart by what
                        // alone.
                        m.what = 224;
                        m.obj = JSON.parseObject(response, TmOfferingCourseBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取共享/辅助角色课程列表
    public static void getSharedCourses(final Activity context, final Handler functionHandler, String id, boolean isSharedList,
                                        String isPublished, String isArchived, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // isPublished and isArchived are passed through as strings exactly as given.
        params.add(new BasicNameValuePair("isPublished", isPublished));
        params.add(new BasicNameValuePair("isArchived", isArchived));
        // The two branches differ only in their path. The query and the what code 225 are
        // identical, so the handler cannot tell a shared list from an assistant list and must
        // remember which one it asked for.
        if (isSharedList)
            currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses/share"
                    + CommonUtils.buildQueryString(params), params, true, "GET");
        else // 获取辅助角色课程
            currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + id + "/courses/assistant/lookup"
                    + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        m.what = 225;
                        m.obj = JSON.parseObject(response, TmOfferingCourseBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取考试列表
    public static void getExamList(final Activity context, final Handler functionHandler, String offeringId,
                                   String examWh, String pageIndex, String count, String examName) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("offeringId", offeringId));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("examName", examName));
        params.add(new BasicNameValuePair("examWh", examWh));
        // This URL has no id in the path. offeringId travels as a query parameter instead.
        currentRequest = new HttpRequest(AppConfig.examManagerListUrl + CommonUtils.buildQueryString(params),
                params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 226 marks the exam list and is parsed as TmExamListBean.
                        m.what = 226;
                        m.obj = JSON.parseObject(response, TmExamListBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取培训班资源列表
    public static void getTrainingResources(final Activity context, final Handler functionHandler, String resourceId,
                                   String operationType, String pageIndex, String count) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        // resourceId is sent under the key trainingClass.
        params.add(new BasicNameValuePair("trainingClass", resourceId));
        params.add(new BasicNameValuePair("operationType", operationType));
        // The endpoint has no path id. The class is selected only by the query parameters.
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + CommonUtils.buildQueryString(params),
                params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 227 marks the training resource list.
                        m.what = 227;
                        m.obj = JSON.parseObject(response, TmResourceBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取公告列表
    public static void getNotices(final Activity context, final Handler functionHandler, String boxId,
                                  String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("searchText", searchText));
        // boxId is appended directly to the prefix, followed by "/notices", so the prefix must end
        // with its delimiter.
        currentRequest = new HttpRequest(AppConfig.noticeBoxesPrefixUrl + boxId + "/notices"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 228 carries the notices of one box, parsed as TmNoticeBoxesBean.
                        m.what = 228;
                        m.obj = JSON.parseObject(response, TmNoticeBoxesBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 案例审批列表
    public static void getCaseApproves(final Activity context, final Handler functionHandler, String caseId,
                                       String status, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("status", status));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        // caseId is the final path segment, so the query string follows it with nothing in
        // between.
        currentRequest = new HttpRequest(AppConfig.tbcCaseApprovePrefixUrl + caseId
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 229 marks the case approval list.
                        m.what = 229;
                        m.obj = JSON.parseObject(response, TmCaseApproveBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        // Only this method logs the parse exception before reporting what 0. The
                        // handler still receives a null obj.
                        e.printStackTrace();
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 成绩管理列表
    public static void getScores(final Activity context, final Handler functionHandler, String classId,
                                 String scoreState, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("scoreState", scoreState));
        // The search text is matched against the nested property user.username rather than a plain
        // name field.
        params.add(new BasicNameValuePair("user.username", searchText));
        currentRequest = new HttpRequest(AppConfig.trainScoresPrefixUrl + classId
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 230 marks the score list.
                        m.what = 230;
                        m.obj = JSON.parseObject(response, TmScoresBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取签到历史
    public static void getSignHistory(final Activity context, final Handler functionHandler, String classId,
                                      String startDate, String endDate, String status, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // classId is sent twice, in the path below and as trainClass_id in the query. Both values
        // come from the same argument.
        params.add(new BasicNameValuePair("trainClass_id", classId));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("displayName", searchText));
        params.add(new BasicNameValuePair("status", status));
        currentRequest = new HttpRequest(AppConfig.signHistoryPrefixAltUrl + classId + "/list"
                + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 231 marks the sign-in history list.
                        m.what = 231;
                        m.obj = JSON.parseObject(response, TmSignHistoryBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // --------------------- 我的积分 ---------------------- //
    // 获取我的积分信息
    public static void getMyPointInfo(final Activity context, final Handler functionHandler, String typeAlias) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("typeAlias", typeAlias));
        // "info" is appended straight onto the prefix, so the prefix must end with its delimiter.
        // getMyPointDetails relies on the same thing for "detail/unicom".
        currentRequest = new HttpRequest(AppConfig.pointsMinePrefixUrl + "info" + CommonUtils.buildQueryString(params), params, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 233 marks the info call and 232 marks the details call, the reverse of
                        // their order in this file. Keep that pairing when editing handlers.
                        m.what = 233;
                        m.obj = JSON.parseObject(response, MyPointInfoBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // 获取我的积分详情
    public static void getMyPointDetails(final Activity context, final Handler functionHandler, String typeAlias,
                                         String pageIndex, String count) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("typeAlias", typeAlias));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        currentRequest = new HttpRequest(AppConfig.pointsMinePrefixUrl + "detail/unicom" + CommonUtils.buildQueryString(params), params, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 232 carries the paged point detail list, parsed as MyPointDetailBean.
                        m.what = 232;
                        m.obj = JSON.parseObject(response, MyPointDetailBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

    // --------------------- 辅助班级 ---------------------- //
    // 获取协助班级列表
    public static void getAssistantClasses(final Activity context, final Handler functionHandler, String groupId,
                                           String isPublished, String pageIndex, String count, String searchText) {
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        List<NameValuePair> params = new ArrayList<>();
        // groupId is sent as the nested property userGroup.id.
        params.add(new BasicNameValuePair("userGroup.id", groupId));
        params.add(new BasicNameValuePair("isPublished", isPublished));
        params.add(new BasicNameValuePair("page", pageIndex));
        params.add(new BasicNameValuePair("size", count));
        params.add(new BasicNameValuePair("name", searchText));
        currentRequest = new HttpRequest(AppConfig.assistClassesUrl + CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] result) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message m = new Message();
                        // 234 is the highest what code posted here. A new method needs a code that
                        // is not already in use.
                        m.what = 234;
                        m.obj = JSON.parseObject(response, AssistantClassesBean.class);
                        functionHandler.sendMessage(m);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure(byte[] result, int httpStatusCode) {
                dialog.dismiss();
                if (result != null) {
                    try {
                        String response = new String(result);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = JSON.parseObject(response, NetErrorBean.class);
                        functionHandler.sendMessage(msg);
                    } catch (Exception e) {
                        functionHandler.sendEmptyMessage(0);
                    }
                } else
                    functionHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError() {
                dialog.dismiss();
                functionHandler.sendEmptyMessage(0);
            }
        });
        currentRequest.execute(context);
    }

/**
 * API请求汇总
 */

	/**
	 * 验证用户（用户编码）
	 * @param context
	 * @param handler
	 * @param account
	 */
	public static void verifyUserNames(final Activity context, final Handler handler, String account) {
		// The dialog is shown before the request starts; each of the three callbacks dismisses it,
		// so every outcome that reaches a callback closes it.
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Only the value returned by StringUtil.isStrEmpty is tested for a comma, but the split runs on account
		// itself. "u1,u2" becomes two usernames entries, "u1" one entry, and "u1,,u2" gives an
		// empty middle entry, while String.split drops trailing empty pieces.
		if(StringUtil.isStrEmpty(account).contains(",")){
			String[] array = account.split(",");
			for (String acc : array) {
				param.add(new BasicNameValuePair("usernames", acc));
			}
		} else {
			param.add(new BasicNameValuePair("usernames", account));
		}
		currentRequest = new HttpRequest(AppConfig.verifyUsernamesUrl, param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				// A null body sends nothing to the handler; only the dialog closes, so the caller
				// gets no result message in that case.
				if (data != null) {
					try {
						// The bytes are decoded with the platform default charset.
						String result = new String(data);
						Message msg = new Message();
						msg.what = 235;
						// The body is expected to be a JSON array; a decode or parse exception is
						// reported as code 0 with no object, the same code this method uses for
						// server errors.
						msg.obj = JSON.parseArray(result, TmUserVerifyNameBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						// obj is a NetErrorBean only when the error body parses; the fallbacks
						// below send the same code with obj null, so the handler must check obj
						// before use.
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		// Results arrive only through handler messages; nothing is returned to the caller.
		currentRequest.execute(context);
	}
	
	/**
	 * 新增项目用户
	 * @param context
	 * @param handler
	 * @param termId
	 * @param ids
	 */
	public static void addTermUsers(final Activity context, final Handler handler, String termId, String ids) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Same rule as for usernames: "7,8" is sent as two ids entries with values 7 and 8, and a
		// single id as one entry.
		if(StringUtil.isStrEmpty(ids).contains(",")){
			String[] array = ids.split(",");
			for (String id : array) {
				param.add(new BasicNameValuePair("ids", id));
			}
		} else {
			param.add(new BasicNameValuePair("ids", ids));
		}
		// termId is placed between termBaseUrl and "/terms/addUser"; no method is given, unlike
		// the GET, PUT and DELETE calls.
		currentRequest = new HttpRequest(AppConfig.conditionPrefixUrl+termId+"/terms/addUser", param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 236;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询用户（用户编码）
	 * @param context
	 * @param handler
	 * @param identifier
	 */
	public static void getUserByIdentifier(final Activity context, final Handler handler, String identifier) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("identifier", identifier));
		String url = AppConfig.learnerCategoryTreeUrl + CommonUtils.buildQueryString(param);
		// A GET with no parameter list: identifier reaches the server only through the query
		// string built from param.
		currentRequest = new HttpRequest(url, null, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 100;
						// The raw response text is passed on unparsed, unlike the other queries
						// here, so the handler does its own parsing.
						msg.obj = result;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				// A transport failure reports 0 here, while server and parse errors in this method
				// report 907, so the handler has to treat both codes as failure.
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 上报审批结果
	 * @param context
	 * @param handler
	 * @param localCaseId
	 * @param appBean 审批对象
	 */
	public static void approveLocalCase(final Activity context, final Handler handler, String localCaseId, LocalCaseApproveBean appBean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(appBean);
		// The serialized body is written to the log before sending, so the approval payload
		// appears in log output.
		LogUtils.log("param:"+json);
		// This constructor takes json in place of a parameter list; localCaseId is the last path
		// segment and the method is PUT.
		currentRequest = new HttpRequest(AppConfig.tbcCaseApprovePrefixUrl + localCaseId, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 237;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/** 查询 AssistTbc 数据 */
	public static void getAssistTbc(final Activity context, final Handler handler, final String userCode) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
		// userCode is appended with no separator, so assistTbcUrl must end exactly where the code
		// begins.
		String url = AppConfig.assistTbcPrefixUrl+userCode;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						// 237 is also the success code of approveLocalCase, so a handler serving
						// both cannot tell them apart by what alone.
						msg.what = 237;
						AssistTbcBean obj = JSON.parseObject(result, AssistTbcBean.class);
						msg.obj = obj;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				// Unlike most methods here, a transport failure also reports 907, so this caller
				// sees a single failure code.
				handler.sendEmptyMessage(907);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 保存公告
	 * @param context
	 * @param handler
	 * @param bean 公告新增对象
	 */
	public static void saveNotice(final Activity context, final Handler handler, NoticeAddBean bean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(bean);
		currentRequest = new HttpRequest(AppConfig.noticesUrl, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 238;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 批量删除素材库文件
	 * @param context
	 * @param handler
	 */
	public static void deleteMaterials(final Activity context, final Handler handler, String catalogId, String fileIds) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// fileIds are appended to the query as given, so a list like "5,6" travels as a single
		// ids=5,6 value, unlike the repeated entries built in addTermUsers.
		String url = AppConfig.materialGroupPrefixUrl+catalogId+"/materials?ids="+fileIds;
		currentRequest = new HttpRequest(url, param, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 239;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询课程列表
	 * @param context
	 * @param handler
	 */
	public static void getCourseCodes(final Activity context, final Handler handler) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
		String url = AppConfig.coursesByCodeUrl;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				// Here the dialog closes before the message is posted, whereas most methods close
				// it afterwards; it still closes on every path through this callback, including a
				// null body.
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 240;
						CoursesCourseCodeBean obj = JSON.parseObject(result, CoursesCourseCodeBean.class);
						msg.obj = obj;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 新增课程至项目
	 * @param context
	 * @param handler
	 */
	public static void addCourse(final Activity context, final Handler handler, String projId, CourseAddBean bean) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		String json = JsonUtils.toJson(bean);
		// projId sits in the path before "/courses/add"; the bean travels as JSON through the same
		// PUT constructor as saveNotice.
		currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl+projId+"/courses/add", json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 241;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 删除课程
	 * @param context
	 * @param handler
	 */
	public static void deleteCourses(final Activity context, final Handler handler, String projId, String courseIds) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Same shape as deleteMaterials: courseIds go verbatim into the query string after the
		// project path.
		String url = AppConfig.offeringPrefixBUrl+projId+"/courses?courseIds="+courseIds;
		currentRequest = new HttpRequest(url, param, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 242;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 907;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(907);
					}
				} else {
					handler.sendEmptyMessage(907);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 从课程库添加课程至项目
	 * @param context
	 * @param handler
	 * @param projId
	 * @param sourceType
	 * @param ids
	 */
	public static void addCoursesFromCurriculum(final Activity context, final Handler handler, String projId, String sourceType,
			String ids) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Each course id becomes its own courseIds entry, e.g. "3,4" gives courseIds=3 and
		// courseIds=4; sourceType is then added once, after them.
		if(StringUtil.isStrEmpty(ids).contains(",")){
			String[] array = ids.split(","); //逗号分割
			for (String id : array) {
				param.add(new BasicNameValuePair("courseIds", id));
			}
		} else {
			param.add(new BasicNameValuePair("courseIds", ids));
		}
		param.add(new BasicNameValuePair("sourceType", sourceType));
		currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl+projId+"/courses/addFromCurriculum", param, true);
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						// 242 is also the success code of deleteCourses.
						msg.what = 242;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);		
	}
	
	/**
	 * 上下架公告
	 * @param context
	 * @param handler
	 */
	public static void publishResource(final Activity context, final Handler handler, String courseId, boolean publish) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("ids", courseId));
		if(publish){
			// true selects "/publish" and false "/cancel"; in both cases the single courseId is
			// sent under "ids".
			currentRequest = new HttpRequest(AppConfig.noticesUrl+"/publish", param, true);
		} else {
			currentRequest = new HttpRequest(AppConfig.noticesUrl+"/cancel", param, true);
		}
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				if (data != null) {
					try {
						new String(data);
						Message msg = new Message();
						msg.what = 243;
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 查询培训讲师
	 * @param context
	 * @param handler
	 * @param offeringId 
	 * @param page 
	 * @param size 
	 */
	public static void getTrainTeachers(final Activity context, final Handler handler, String offeringId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("offeringId", offeringId));
		param.add(new BasicNameValuePair("page", page));
		param.add(new BasicNameValuePair("size", size));
		String paramStr = CommonUtils.buildQueryString(param);
		// param is used twice: once turned into the query string appended to the URL, and once
		// handed to the request itself.
		currentRequest = new HttpRequest(AppConfig.trainTeachersUrl+paramStr, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 244;
						msg.obj = JSON.parseObject(result, TrainTeacherBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}
	
	/**
	 * 调研训管
	 * @param context
	 * @param handler
	 * @param userId 
	 * @param page 
	 * @param size 
	 */
	public static void getSurveyTrains(final Activity context, final Handler handler, String userId, String page, String size) {
		final WaitDialog waitDialog = new WaitDialog(context);
		waitDialog.show();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("page", page));
		param.add(new BasicNameValuePair("size", size));
		String paramStr = CommonUtils.buildQueryString(param);
		// userId is a path segment before "/list"; page and size follow in the query string.
		String url = AppConfig.surveyTrainingPrefixUrl+userId+"/list"+paramStr;
		currentRequest = new HttpRequest(url, param, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {

			@Override
			public void onSuccess(byte[] data) {
				waitDialog.dismiss();
				if (data != null) {
					try {
						String result = new String(data);
						Message msg = new Message();
						msg.what = 245;
						msg.obj = JSON.parseObject(result, SurveyTrainBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onError(byte[] errorData, int statusCode) {
				waitDialog.dismiss();
				if (errorData != null) {
					try {
						String errorResult = new String(errorData);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(errorResult, NetErrorBean.class);
						handler.sendMessage(msg);
					} catch (Exception e) {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFailure() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		currentRequest.execute(context);
	}

/**
 * Static helpers for the management screens. Each method shows a WaitDialog, builds one
 * HttpRequest, stores it in currentRequest and runs it, and results reach the caller only as
 * Handler messages. A success sends a what code of its own, 246 to 258, while failures send 0, or
 * 907 for the delete calls, so one Handler can serve several of these methods as long as the codes
 * stay distinct. Each call overwrites currentRequest, so it refers only to the most recently
 * started request.
 */


    /**
     * 1 查询作业批阅情况列表
     */
    public static void getOfferingAssessList(final Activity activity, final Handler handler, String offeringId,
                                             String assessType, String page, String size) {
        // The dialog is shown before the request is built. Every callback path below dismisses it
        // exactly once.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", offeringId));
        nameValuePairs.add(new BasicNameValuePair("assessType", assessType));
        nameValuePairs.add(new BasicNameValuePair("page", page));
        nameValuePairs.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "/assess/list"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                // When the success body is null no message is sent at all and only the dialog goes
                // away, so the caller's Handler hears nothing for that request.
                if (content != null)
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 246;
                        // If fastjson throws while parsing, the catch below sends what 0 with no
                        // obj. That is the same message as a network failure, so the Handler
                        // cannot tell the two apart.
                        message.obj = JSON.parseObject(result, OfferingAssessListBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                // A failure body is parsed as NetErrorBean and attached as obj with what 0. A
                // missing or unparsable body still sends what 0 but leaves obj null, so handlers
                // must check obj before reading it.
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        // execute runs only after setCallback, so the callback is in place before any response can
        // arrive.
        currentRequest.execute(activity);
    }

    /**
     * 2 发布或取消发布问卷
     */
    public static void setSurveyPublished(final Activity activity, final Handler handler, String id,
                                          boolean isPublish) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // The single id is wrapped in brackets, so id 15 becomes the body text [15], a one-element
        // JSON array. The id goes in unchanged, so a value that already holds a list or brackets
        // produces a different array.
        String surveyIds = "[" + id + "]";
        if (isPublish) {
            currentRequest = new HttpRequest(AppConfig.surveyPrefixUrl + "surveys/publishSurvey",
                    surveyIds, null, false, "POST");

        } else {
            currentRequest = new HttpRequest(AppConfig.surveyPrefixUrl + "surveys/disPublishSurvey",
                    surveyIds, null, false, "POST");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A published or unpublished survey is reported as what 247 with no obj,
                        // so the Handler learns only that the call returned a body.
                        message.what = 247;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                // The dismiss runs after the message is queued and is reached on every success
                // path, including a null body.
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                // The dismiss comes last so that it runs on each of the three failure branches.
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        // execute runs last, after the callback has been attached.
        currentRequest.execute(activity);
    }


    /**
     * 3 发布或取消发布行动计划
     */
    public static void setAssessPublished(final Activity activity, final Handler handler, String id,
                                          boolean isPublish) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        // This is the same one-element array body as the survey publish call, so id 15 is sent as
        // [15].
        String surveyIds = "[" + id + "]";
        if (isPublish) {
            currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + "/publish",
                    surveyIds, null, false, "POST");

        } else {
            currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + "/disPublish",
                    surveyIds, null, false, "POST");
        }
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // The success message is what 248 with no obj attached.
                        message.what = 248;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 4 删除培训中问卷或行动计划
     */
    public static void deleteTrainingSurvey(final Activity activity, final Handler handler, String classId,
                                            String surveyId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // classId is joined straight onto the prefix, and surveyId is appended after ?ids= exactly
        // as passed.
        currentRequest = new HttpRequest(AppConfig.surveyTrainingPrefixUrl + classId + "?ids=" + surveyId,
                nameValuePairs, true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 249 with no obj.
                        message.what = 249;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // The delete calls report a failed parse or a failed request as 907 rather
                        // than 0.
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                // onError sends 0 here, not the 907 used by onFailure above, so a Handler for this
                // call has to treat both codes as failure.
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 5 删除行动计划
     */
    public static void deleteAssess(final Activity activity, final Handler handler, String assessId, String classId,
                                    String offingId, String type) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", assessId));
        nameValuePairs.add(new BasicNameValuePair("assessId", classId));
        nameValuePairs.add(new BasicNameValuePair("targetId", offingId));
        nameValuePairs.add(new BasicNameValuePair("targetType", type));
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "assess/" + assessId + "/delete",
                nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 250 with no obj.
                        message.what = 250;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 6 行动计划未提交记录
     */
    public static void getAssessNotAnswerList(final Activity activity, final Handler handler, String offeringId,
                                              String assessId, String page, String size, String userId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("page", page));
        nameValuePairs.add(new BasicNameValuePair("size", size));
        // userId is sent under the name searchText.
        nameValuePairs.add(new BasicNameValuePair("searchText", userId));
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + offeringId + "/users/" + assessId
                + "/not_answer" + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                // The dialog is dismissed before the body is checked, so it closes even when
                // nothing is sent to the Handler.
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // The parsed AssessNotAnswerBean travels as obj with what 251, so the
                        // Handler casts obj to that type for this code.
                        message.what = 251;
                        message.obj = JSON.parseObject(result, AssessNotAnswerBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 7 行动计划发送消息
     */
    public static void sendAssessNotAnswerMessage(final Activity activity, final Handler handler, String offeringId,
                                                  String assessId, String searchText, String content,
                                                  String pageTypeId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("offeringId", offeringId));
        nameValuePairs.add(new BasicNameValuePair("pagerId", assessId));
        nameValuePairs.add(new BasicNameValuePair("assessId", searchText));
        nameValuePairs.add(new BasicNameValuePair("assessType", content));
        nameValuePairs.add(new BasicNameValuePair("searchText", pageTypeId));
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + offeringId + "/users/" + searchText
                + "/not_answer/send_message" + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true,
                "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                // The dialog is dismissed before the body is checked, so it closes even when
                // nothing is sent to the Handler.
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful send is reported as what 252 with no obj.
                        message.what = 252;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 8 上传视频
     */
    public static void uploadClassVideo(final Activity activity, final Handler handler, String id, String videoTitle,
                                        String sysdate, String webUrl, String originalFilename, String playSize,
                                        String fkId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("trainingClass.id", id));
        nameValuePairs.add(new BasicNameValuePair("name", videoTitle));
        nameValuePairs.add(new BasicNameValuePair("uplodeDate", sysdate));
        nameValuePairs.add(new BasicNameValuePair("relativePath", webUrl));
        nameValuePairs.add(new BasicNameValuePair("originFileName", originalFilename));
        nameValuePairs.add(new BasicNameValuePair("fileSize", playSize));
        nameValuePairs.add(new BasicNameValuePair("fileName", fkId));
        // The last three pairs are fixed on every video upload: viewScopes BROWSE, permission
        // CLASS and operationType PHOTOGRAPH. Only the first seven come from the arguments.
        nameValuePairs.add(new BasicNameValuePair("viewScopes", "BROWSE"));
        nameValuePairs.add(new BasicNameValuePair("permission", "CLASS"));
        nameValuePairs.add(new BasicNameValuePair("operationType", "PHOTOGRAPH"));
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "/upload"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful upload is reported as what 253 with no obj.
                        message.what = 253;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 9 上传附件
     */
    public static void uploadCourseMaterial(final Activity activity, final Handler handler, String id, String name,
                                            String webUrl, String originalFilename, String playSize, String fkId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("name", name));
        nameValuePairs.add(new BasicNameValuePair("relativePath", webUrl));
        nameValuePairs.add(new BasicNameValuePair("originFileName", originalFilename));
        nameValuePairs.add(new BasicNameValuePair("fileSize", playSize));
        nameValuePairs.add(new BasicNameValuePair("fileName", fkId));
        // entryOnOff 0, summary CLASS and type course are fixed on every material upload. Only the
        // first five pairs come from the arguments.
        nameValuePairs.add(new BasicNameValuePair("entryOnOff", "0"));
        nameValuePairs.add(new BasicNameValuePair("summary", "CLASS"));
        nameValuePairs.add(new BasicNameValuePair("type", "course"));
        // id selects the material group in the path and is not sent as a pair.
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + id + "/materials/upload"
                + CommonUtils.buildQueryString(nameValuePairs), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful upload is reported as what 254 with no obj.
                        message.what = 254;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 10 发送成绩
     */
    public static void sendScoreMessage(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // No parameters are sent. The request is identified only by the id in the path.
        currentRequest = new HttpRequest(AppConfig.trainScoresPrefixUrl + id + "/send_message",
                nameValuePairs, true, "GET");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                waitDialog.dismiss();
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful send is reported as what 255 with no obj.
                        message.what = 255;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                waitDialog.dismiss();
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 11修改公告信息
     */
    public static void updateNotice(final Activity activity, final Handler handler, NoticeAddBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // bean and bean.getNoticeBox() must be non-null, because these calls run before any
        // request object exists.
        nameValuePairs.add(new BasicNameValuePair("id", bean.getId()));
        nameValuePairs.add(new BasicNameValuePair("title", bean.getTitle()));
        nameValuePairs.add(new BasicNameValuePair("content", bean.getContent()));
        // String.valueOf sends the flag as the text true or false.
        nameValuePairs.add(new BasicNameValuePair("isPublished", String.valueOf(bean.isIsPublished())));
        nameValuePairs.add(new BasicNameValuePair("noticeBox.id", String.valueOf(bean.getNoticeBox().getId())));
        // The notice id is used twice, once in the path and once as the id pair.
        currentRequest = new HttpRequest(AppConfig.noticesPrefixUrl + bean.getId(), nameValuePairs, true);
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful update is reported as what 256 with no obj.
                        message.what = 256;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 0;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 12 删除公告信息
     */
    public static void deleteNotices(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The id is appended after ?ids= exactly as passed.
        currentRequest = new HttpRequest(AppConfig.noticesUrl + "?ids=" + id, nameValuePairs, true,
                "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 257 with no obj.
                        message.what = 257;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

    /**
     * 13 删除课程资源
     */
    public static void deleteClassResources(final Activity activity, final Handler handler, String id) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The id is appended after ?ids= exactly as passed.
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "?ids=" + id, nameValuePairs,
                true, "DELETE");
        currentRequest.setCallback(new ResponseCallback() {

            @Override
            public void onSuccess(byte[] content) {
                if (content != null)
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        // A successful delete is reported as what 258 with no obj.
                        message.what = 258;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(byte[] content, int statusCode) {
                if (content != null) {
                    try {
                        String result = new String(content);
                        Message message = new Message();
                        message.what = 907;
                        message.obj = JSON.parseObject(result, NetErrorBean.class);
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                } else {
                    handler.sendEmptyMessage(907);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError() {
                // onError sends 0 while the other failure paths of this call send 907.
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }

        });
        currentRequest.execute(activity);
    }

/**
 * 网络Api请求类
 */






    /**
     * Searches user groups by text with paging. Success posts what 259 with a
     * TmUserGroupSearchBean, and every failure posts what 0.
     */
    public static void searchUserGroups(Activity activity, final Handler handler, String page, String size, String searchText) {
        // The dialog is shown before anything else. Every callback path below dismisses it, so it
        // stays up until onSuccess, onError or onFailure runs.
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page",page));
        params.add(new BasicNameValuePair("size",size));
        params.add(new BasicNameValuePair("searchText",searchText));
        // For GET the params are encoded into the URL by buildQueryString and are also handed to
        // HttpRequest.
        currentRequest = new HttpRequest(AppConfig.userGroupsSearchAltUrl+CommonUtils.buildQueryString(params),params,true,"GET");

        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                // A null body on success sends no message at all. The dialog closes and the
                // handler hears nothing. Every onSuccess in this class behaves this way.
                if (response != null) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 259;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, TmUserGroupSearchBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // A body that fails to parse as JSON ends the same way as a failed
                        // request: what 0 with a null obj. The handler cannot tell the two apart.
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        // On error the handler gets what 0 with a NetErrorBean as obj if the body
                        // parses. A missing or unparsable body also gives what 0 but leaves obj
                        // null, so the handler must check obj before reading it.
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                // A transport failure gives no body, so only the bare code 0 is sent.
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }







    /**
     * Approves a case. Success posts what 260 with no payload, and failures post what 0.
     */
    public static void approveCase(Activity activity, final Handler handler, TbcCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        String json = JsonUtils.toJsonString(bean);

        // The case bean goes out as a JSON body with POST. The path suffix decides the outcome:
        // "/pass" here and "/back" in rejectCase.
        currentRequest = new HttpRequest(AppConfig.tbcCaseApproveUrl+ "/pass", json, null,false,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 260;
                        // Only the code 260 is sent. The response body is not parsed or attached,
                        // so obj stays null.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }


    /**
     * Rejects a case through the "/back" path. Success posts what 261 with no payload, and
     * failures post what 0.
     */
    public static void rejectCase(Activity activity, final Handler handler, TbcCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        String json = JsonUtils.toJsonString(bean);

        currentRequest = new HttpRequest(AppConfig.tbcCaseApproveUrl+ "/back", json, null,false,"POST");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 261;
                        // Only the code 261 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }




    /**
     * Saves course edits under an offering as form fields. Success posts what 262 with no payload,
     * and failures post what 0.
     */
    public static void updateCourse(Activity activity, final Handler handler, String offeringId, CourseAddEditBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        // bean must be non-null. Its getters are read before the request is built, while the
        // dialog is already up.
        params.add(new BasicNameValuePair("id", String.valueOf(bean.getId())));
        params.add(new BasicNameValuePair("code", bean.getCode()));
        params.add(new BasicNameValuePair("name", bean.getName()));
        // If getImageUrl returns null, String.valueOf produces the text "null". The server then
        // receives those four letters, not an empty field. The same applies to every other
        // String.valueOf wrapper in this list.
        params.add(new BasicNameValuePair("imageUrl", String.valueOf(bean.getImageUrl())));
        // userGroup.id is sent only when a group is set and its id is non-zero. An id of 0 is
        // treated as no group, so the field is left out rather than sent as "0".
        if (bean.getUserGroup()!=null && bean.getUserGroup().getId()!=0)
            params.add(new BasicNameValuePair("userGroup.id", String.valueOf(bean.getUserGroup().getId())));

        params.add(new BasicNameValuePair("courseType", String.valueOf(bean.getCourseType())));

        params.add(new BasicNameValuePair("duration", String.valueOf(bean.getDuration())));
        params.add(new BasicNameValuePair("period", String.valueOf(bean.getPeriod())));
        params.add(new BasicNameValuePair("point", String.valueOf(bean.getPoint())));
        params.add(new BasicNameValuePair("platform", String.valueOf(bean.getPlatform())));
        params.add(new BasicNameValuePair("description", String.valueOf(bean.getDescription())));

        // The path carries both the offering id and the course id. For example, offeringId "12"
        // and bean id 34 give the prefix followed by "12/courses/34".
        currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl+ offeringId + "/courses/"+bean.getId(), params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 262;
                        // Only the code 262 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }





    /**
     * Loads the questions of a survey. Success posts what 263, and every failure posts what 942.
     */
    public static void getSurveyQuestions(Activity activity, final Handler handler, String surveyId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.assessPrefixUrl + surveyId + "/questions", params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 263;
                        // parseArray returns a List, so obj here is a List of SurveyQuestionBean
                        // rather than a single bean.
                        msg.obj = com.alibaba.fastjson.JSON.parseArray(json, SurveyQuestionBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        // Survey failures use 942 instead of 0, both for a body that fails to
                        // parse and for network errors. A handler for this request must watch for
                        // 942, because a 0 is never sent from here.
                        handler.sendEmptyMessage(942);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 942;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(942);
                    }
                } else {
                    handler.sendEmptyMessage(942);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(942);
            }
        });

        currentRequest.execute(activity);
    }



    /**
     * Saves a local case from form fields merged with the bean. Success posts what 264, and
     * failures post what 0.
     */
    public static void updateLocalCase(Activity activity, final Handler handler, String caseAppriveId, LocalCaseApproveBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("id", String.valueOf(bean.getId())));
        params.add(new BasicNameValuePair("name", bean.getName()));

        params.add(new BasicNameValuePair("endtime", String.valueOf(bean.getEndtime())));
        params.add(new BasicNameValuePair("category.id", String.valueOf(bean.getCategoryId())));
        params.add(new BasicNameValuePair("userObject", bean.getUserObject()));
        params.add(new BasicNameValuePair("source", bean.getSource()));
        params.add(new BasicNameValuePair("theme", bean.getTheme()));
        params.add(new BasicNameValuePair("introduction", bean.getIntroduction()));
        params.add(new BasicNameValuePair("keyword", bean.getKeyword()));
        params.add(new BasicNameValuePair("content", bean.getContent()));
        params.add(new BasicNameValuePair("coverUrl", bean.getCoverUrl()));

        // The category id goes out twice, as "category.id" and "categoryId". Both lines read the
        // same getter, so the two values always match.
        params.add(new BasicNameValuePair("categoryId", String.valueOf(bean.getCategoryId())));
        // caseAppriveId travels only as a form field. The request URL is built from bean.getId(),
        // not from this argument.
        params.add(new BasicNameValuePair("caseAppriveId", String.valueOf(caseAppriveId)));

        // The request is sent with the list returned by appendBeanParams, not with params itself.
        List<BasicNameValuePair> postEntity = JsonUtils.appendBeanParams(params, bean);

        // For example, a bean id of 7 gives tbcCaseApprovePrefixUrl followed by "7".
        currentRequest = new HttpRequest(AppConfig.tbcCaseApprovePrefixUrl + bean.getId(), postEntity, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 264;
                        // Only the code 264 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
                waitDialog.dismiss();
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }



    /**
     * Asks the server to message entries with unSign status for a training class in a date range.
     * Success posts what 265, and failures post what 0.
     */
    public static void sendUnsignedMessages(Activity activity, final Handler handler, String startDate, String endDate, String trainClassId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();
        List<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("trainClass_id", trainClassId));
        params.add(new BasicNameValuePair("startDate", startDate));
        params.add(new BasicNameValuePair("endDate", endDate));
        params.add(new BasicNameValuePair("status", "unSign"));
        // trainClassId appears twice: in the path before "/send_message" and as the trainClass_id
        // query field. status is always sent as "unSign".
        currentRequest = new HttpRequest(AppConfig.signHistoryPrefixAltUrl + trainClassId + "/send_message" + CommonUtils.buildQueryString(params), params, true, "GET");

        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 265;
                        // Only the code 265 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }


    /**
     * Loads the news groups. Success posts what 266 with a list of NewsGroupBean, and failures
     * post what 0.
     */
    public static void getNewsGroups(Activity activity, final Handler handler) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl+"/groups", params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 266;
                        msg.obj = com.alibaba.fastjson.JSON.parseArray(json, NewsGroupBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }



    /**
     * Loads one page of articles in a news group. Success posts what 267 with a
     * TemplateArticleBean, and failures post what 0.
     */
    public static void getArticles(Activity activity, final Handler handler, String newsGroupId, String page, String size) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();


        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("newsGroupId", newsGroupId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl+"/articles"+ CommonUtils.buildQueryString(params), params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 267;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, TemplateArticleBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }


    /**
     * Loads one article by id. Success posts what 268 with a NewsArticleDetailBean, and failures
     * post what 0.
     */
    public static void getArticleDetail2(Activity activity, final Handler handler, String articleId) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.portalNewsUrl + "/articles/" + articleId, params, true, "GET");
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 268;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NewsArticleDetailBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }

    /**
     * Saves a training class resource. The id goes both in the path and as the "id" field. Success
     * posts what 269, and failures post what 0.
     */
    public static void updateResource(Activity activity, final Handler handler, String resourceId, TmResourceBean.ContentBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", resourceId));
        params.add(new BasicNameValuePair("name", bean.getName()));
        params.add(new BasicNameValuePair("viewScopes", bean.getViewScopes()));
        params.add(new BasicNameValuePair("permission", bean.getPermission()));
        params.add(new BasicNameValuePair("operationType", bean.getOperationType()));
        // getTrainingClass() must return non-null. A null throws here after the dialog is already
        // showing, before any callback is set that could close it.
        params.add(new BasicNameValuePair("trainingClass.id", String.valueOf(bean.getTrainingClass().getId())));
        params.add(new BasicNameValuePair("uplodeDate", String.valueOf(bean.getUplodeDate())));
        currentRequest = new HttpRequest(AppConfig.trainingClassesResourceUrl + "/" + resourceId, params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 269;
                        // Only the code 269 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }



    /**
     * Saves a material. The group id and the material id both come from the bean. Success posts
     * what 270, and failures post what 0.
     */
    public static void updateMaterial(Activity activity, final Handler handler, MaterialGroupBean.ContentBean bean) {
        final WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.show();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("name", bean.getName()));
        // getDocumentInfo() must return non-null. A null throws here after the dialog is already
        // showing, before any callback is set that could close it.
        params.add(new BasicNameValuePair("documentInfo.id", String.valueOf(bean.getDocumentInfo().getId())));
        // For example, material group id 5 and material id 9 give materialGroupPrefixUrl followed
        // by "5/materials/9".
        currentRequest = new HttpRequest(AppConfig.materialGroupPrefixUrl + bean.getMaterialGroupId() + "/materials/"+bean.getId(), params, true);
        currentRequest.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 270;
                        // Only the code 270 is sent, with a null obj.
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError(byte[] response, int rspCode) {
                waitDialog.dismiss();
                if (response != null) {
                    try {
                        String json = new String(response);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = com.alibaba.fastjson.JSON.parseObject(json, NetErrorBean.class);
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });

        currentRequest.execute(activity);
    }


/**
 * Each method shows a WaitDialog, builds one HttpRequest and reports back through the given
 * Handler. A what of 0 means failure in every method except removeTeacher. Its obj is a
 * NetErrorBean when the error body parsed, and null otherwise.
 */

	/**
	 * 公开/取消公开教案
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 路径中的id
	 * @param ids 要公开/取消公开的id
	 * @param isPublish true为公开，false为取消公开
	 */
	public static void publishCase(final Activity activity, final Handler handler, String id, String ids, boolean isPublish){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("ids", ids));

		if(isPublish) {
			// Publish and disPublish differ only in the last path segment; ids travels as a
			// parameter in both.
			currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/" + id + "/publish", params, true);
		}else{
			currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/" + id + "/disPublish", params, true);
		}
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				// When content is null on success, no message is sent at all, so the caller only
				// sees the dialog close. The same holds in every onSuccess below.
				if(content != null){
					try {
						// The body is decoded and then discarded. 272 is sent whatever the server
						// returned, for both publish and disPublish, so the message alone does not
						// tell which action was done.
						new String(content);
						Message msg = new Message();
						msg.what = 272;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				// Every path of every callback dismisses the dialog once. Some methods dismiss
				// before sending the message and others after, so keep one dismiss per path when
				// editing.
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						// A body that does not parse as NetErrorBean lands in the catch, and the
						// caller gets a bare 0 with no obj.
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else {
					// A failure without a body still notifies the caller with a bare 0. A
					// successful response without a body does not notify the caller.
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		// execute comes last so the callback is already attached when the request starts. The same
		// order is kept in every method.
		currentRequest.execute(activity);
	}


	/**
	 * 查看助教详情
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 查询的id
	 */
	public static void loadAssistInfo(final Activity activity, final Handler handler, String id){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// GET with no parameters. The response is read as a single CourseInfoBean and reported
		// under 273.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + "assist/" + id, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						// new String uses the platform default charset, which is UTF-8 on Android,
						// for every body decoded in this class.
						String s = new String(content);
						Message msg = new Message();
						msg.what = 273;
						msg.obj = JSON.parseObject(s, CourseInfoBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 加载当前开课的老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void loadTeachers(final Activity activity, final Handler handler, String id, String page, String size){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		// page and size go only into params here and are not appended to the URL, unlike the
		// query-string methods below.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers", params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 374;
						// The body is read as a JSON array, so obj is a List of
						// TmCourseTeacherBean rather than a single bean.
						msg.obj = JSON.parseArray(s, TmCourseTeacherBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 查找老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void lookupTeachers(final Activity activity, final Handler handler, String id, String groupId, String page, String size, String name){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("userGroup.id", groupId));

		// name is appended after the built query string and is not added to params, so it reaches
		// the request only through the URL, exactly as passed.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers/lookup" + CommonUtils.buildQueryString(params) + "&name=" + name, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 375;
						msg.obj = JSON.parseObject(s, TmTeacherLookupBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 添加老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 路径中的id
	 * @param ids 老师的id，多个以逗号分隔
	 */
	public static void likeOffering(final Activity activity, final Handler handler, String id, String ids){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// Only the comma test goes through this helper; the split below works on ids itself. For
		// "3,5" the request carries two pairs in order, teacherId=3 and teacherId=5. String.split
		// drops trailing empty pieces, so "3,5," gives the same two pairs, while "3,,5" adds an
		// empty teacherId between them.
		if(StringUtil.isStrEmpty(ids).contains(",")) {
			String[] teacherIds = ids.split(",");
			for (String tid : teacherIds) {
				params.add(new BasicNameValuePair("teacherId", tid));
			}
		}else{
			params.add(new BasicNameValuePair("teacherId", ids));
		}

		// The teacherId pairs are put into the URL query and the same list is also passed to
		// HttpRequest. The request is sent as PUT.
		currentRequest = new HttpRequest(AppConfig.coursesPrefixBUrl + id + "/teachers" + CommonUtils.buildQueryString(params), params, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 376;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 获取老师信息
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 老师的id
	 */
	public static void loadTeacherInfo(final Activity activity, final Handler handler, String id){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();

		// GET with no parameters. The response is read as a TmTeacherInfoBean and reported under
		// 377.
		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl + "info/" + id, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 377;
						msg.obj = JSON.parseObject(s, TmTeacherInfoBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {

				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


	/**
	 * 获取老师的课程
	 * @param activity Activity
	 * @param handler Handler
	 */
	public static void loadTeacherCourses(final Activity activity, final Handler handler, String id, String tid, String page, String size){
		final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		// The teacher id travels as the "id" query parameter, while the method's id fills the
		// path.
		params.add(new BasicNameValuePair("id", tid));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl + "courses/" + id + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 378;
						// As in loadTeachers, obj is a List, here of TmTeacherCourseBean.
						msg.obj = JSON.parseArray(s, TmTeacherCourseBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 删除文件
	 * @param activity Activity
	 * @param handler Handler
	 * @param id 文件的id
	 */
	public static void deleteFile(final Activity activity, final Handler handler, String id){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("id", id));

		// The file is deleted through a GET request, with its id in the query string and in
		// params.
		currentRequest = new HttpRequest(AppConfig.casesPrefixUrl + "deleteFile"+CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 379;
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 查询教案
	 * @param activity Activity
	 * @param handler Handler
	 * @param name 模糊查询的名字
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void searchCases(final Activity activity, final Handler handler, String id, String page, String size, String name){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));
		params.add(new BasicNameValuePair("name", name));
		// The sort is fixed to newest first by lastModifiedDate; callers cannot change it.
		params.add(new BasicNameValuePair("sort", "lastModifiedDate,desc"));

		currentRequest = new HttpRequest(AppConfig.offeringPrefixBUrl + "case/"+id+"/search" + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 380;
						msg.obj = JSON.parseObject(s, TmCaseSearchBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);

	}

	/**
	 * 加载开课和培训班列表
	 * @param activity Activity
	 * @param handler Handler
	 * @param name 名字
	 * @param sort 根据哪个项目排序
	 * @param sortType 根据排序的type
	 * @param sortMode 正序/倒序
	 * @param page 要所取的数据的页码
	 * @param size 要所取的数据的大小
	 */
	public static void loadTrainClasses2(final Activity activity, final Handler handler, String name, String sort, String sortType, String sortMode, String page, String size){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("sortType", sortType));
		params.add(new BasicNameValuePair("sortMode", sortMode));

		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("size", size));

		currentRequest = new HttpRequest(AppConfig.trainingClassesUrl + "/all" + CommonUtils.buildQueryString(params), params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						// Success here is reported as 4, outside the 27x and 37x–38x codes the
						// other methods use, so the handler must match this value separately.
						msg.what = 4;
						msg.obj = JSON.parseObject(s, TrainClassesBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 *获取答案数量
	 * @param activity Activity
	 * @param handler Handler
	 */
	public static void loadAnswerCount(final Activity activity, final Handler handler){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// The whole URL comes from AppConfig.answerCountUrl. The result is an AnswerCountBean
		// reported under 381.
		currentRequest = new HttpRequest(AppConfig.answerCountUrl, params, true, "GET");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 381;
						msg.obj = JSON.parseObject(s, AnswerCountBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
					waitDialog.dismiss();
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onError() {
					waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);

	}

	/**
	 * 添加老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param bean 需要发送的数据
	 */
	public static void addTeacher(final Activity activity, final Handler handler, TeacherAddBean bean){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		String json = JsonUtils.toJson(bean);
		LogUtils.log("addteacher" + json);
		// The bean is sent as a JSON body with no form parameters. The serialized JSON is also
		// written to the log before the request starts.
		currentRequest = new HttpRequest(AppConfig.teacherPrefixUrl, json, null, true, "PUT");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 382;
						msg.obj = JSON.parseObject(s, TmTeacherAddBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						msg.what = 0;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(0);
					}
				}else{
					handler.sendEmptyMessage(0);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}

	/**
	 * 移除课程老师
	 * @param activity Activity
	 * @param handler Handler
	 * @param offerId 开课的id
	 * @param id 路径中的id
	 * @param tid 老师的id
	 */
	public static void removeTeacher(final Activity activity, final Handler handler, String offerId, String id, String tid){
			final WaitDialog waitDialog = new WaitDialog(activity);
		waitDialog.show();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("offeringId", offerId));
		params.add(new BasicNameValuePair("teacherId", tid));

		// offeringId and teacherId go into the query, id fills the path, and the request uses
		// DELETE.
		currentRequest = new HttpRequest(AppConfig.coursePrefixAltUrl + id + "/teachers" + CommonUtils.buildQueryString(params), params, true, "DELETE");
		currentRequest.setCallback(new ResponseCallback() {
			@Override
			public void onSuccess(byte[] content) {
				if(content != null){
					try {
						new String(content);
						Message msg = new Message();
						msg.what = 383;
						handler.sendMessage(msg);
					}catch(Exception e){
						// Unlike the other methods, an exception while handling a successful body
						// also reports 907 here.
						handler.sendEmptyMessage(907);
					}
				}

				waitDialog.dismiss();
			}

			@Override
			public void onFailure(byte[] content, int statusCode) {
				if(content != null){
					try {
						String s = new String(content);
						Message msg = new Message();
						// Failures here report 907 instead of 0, including an unparseable or
						// missing error body. onError below still sends 0, so the caller has to
						// handle both codes.
						msg.what = 907;
						msg.obj = JSON.parseObject(s, NetErrorBean.class);
						handler.sendMessage(msg);
					}catch(Exception e){
						handler.sendEmptyMessage(907);
					}
				}else{
					handler.sendEmptyMessage(907);
				}

				waitDialog.dismiss();
			}

			@Override
			public void onError() {
				waitDialog.dismiss();
				handler.sendEmptyMessage(0);
			}
		});

		currentRequest.execute(activity);
	}


/**
 * Static helpers that each send one HTTP request and report the outcome to the caller's Handler as
 * a Message. The caller tells outcomes apart only by Message.what. Several helpers use 0 for
 * failure, so a Handler serving more than one of them cannot tell from what alone which request
 * failed. Each helper shows a dialog before sending and dismisses it in all three callbacks.
 */

    /**
     * Asks whether any unanswered assessments exist. Success posts what=384 with a CommonBean. A
     * parsable failure body posts what=0 with a NetErrorBean. Parse exceptions and onError post an
     * empty 0.
     */
    public static void checkUnAnswered(final Activity context, final Handler handler) {
        // 加载对话框。
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(context);
        dialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        currentRequest = new HttpRequest(AppConfig.learnerAssessUrl + "/existence/unAnswered", params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // A null success body posts no message at all; only the dialog is dismissed.
                if (responseBody == null) {
                } else {
                    CommonBean commonBean = null;
                    try {
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 384;
                        commonBean = JSON.parseObject(resString, CommonBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // Catching every exception keeps the dismiss call below reachable even
                        // when parsing throws.
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                // A null failure body also posts nothing here, so the handler gets no callback for
                // that case.
                if (responseBody == null) {
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Fetches one page of unanswered assessments. Success posts what=385 with an
     * AssessUnAnswerBean. Every failure path, including a null failure body, posts what=0.
     */
    public static void fetchUnAnsweredPage(final Activity context, final Handler handler, String page, String size, String learnerName) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // page and size are forwarded as given strings, with no range or null check.
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        // The learner name goes to the server under the key "name".
        params.add(new BasicNameValuePair("name", learnerName));
        String url = CommonUtils.buildQueryString(params);
        // The built query string is appended directly after "/unAnswered/", and the same params
        // list is also passed to the request.
        currentRequest = new HttpRequest(AppConfig.learnerAssessUrl + "/unAnswered/" + url
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    AssessUnAnswerBean commonBean = null;
                    try {
                        String resString = new String(responseBody);

                        Message message = new Message();
                        message.what = 385;
                        commonBean = JSON.parseObject(resString, AssessUnAnswerBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    // Unlike checkUnAnswered, a null failure body still posts 0, so the caller
                    // always hears back on failure.
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Same contract as checkUnAnswered but scoped to one training class. Success posts what=386
     * with a CommonBean, and a null body on either path posts nothing.
     */
    public static void checkUnAnsweredById(final Activity context, final Handler handler, String classId) {
        // 加载对话框。
        final com.luck.picture.lib.dialog.PictureDialog dialog = new com.luck.picture.lib.dialog.PictureDialog(context);
        dialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // No separator is added here, so any "/" before the id must come from the prefix. With
        // classId "5" the URL ends in "5/existence/unanswered".
        currentRequest = new HttpRequest(AppConfig.trainingClassPrefixUrl + classId
                + "/existence/unanswered", params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    CommonBean commonBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 386;
                        commonBean = JSON.parseObject(resString, CommonBean.class);
                        message.obj = commonBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                dialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads live materials for one live session. Success posts what=387 with a CourseDataBean.
     * Every failure path uses 949 instead of 0.
     */
    public static void loadCourseData(final Activity context, final Handler handler, String liveId, String page, String size) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = CommonUtils.buildQueryString(params);
        // Params are null, so page and size reach the server only through the query string in the
        // URL. A "/" is inserted here, so liveId "7" gives mineLiveMaterialsUrl + "/7" followed by
        // the query.
        currentRequest = new HttpRequest(AppConfig.mineLiveMaterialsUrl + "/"
                + liveId + url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // The dialog is dismissed before the body is inspected, so it closes even when a
                // null body posts nothing.
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    CourseDataBean data = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 387;
                        data = JSON.parseObject(resString, CourseDataBean.class);

                        message.obj = data;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(949);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();

                if (responseBody == null) {
                    handler.sendEmptyMessage(949);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 949;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(949);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(949);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one page of live chat notices. Success posts what=388 with a LiveChatNoticeBean, and
     * every failure posts 0.
     */
    public static void loadChatNotices(final Activity context, final Handler handler, String courseId,
                                       String page, String size) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        String url = CommonUtils.buildQueryString(params);
        // No separator is added before courseId. With courseId "12" the path part is
        // "12/notice/list", followed directly by the query string.
        currentRequest = new HttpRequest(AppConfig.liveMessagePrefixUrl + courseId + "/notice/list"
                + url, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    LiveChatNoticeBean chatNoticeBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 388;
                        chatNoticeBean = JSON.parseObject(resString, LiveChatNoticeBean.class);

                        message.obj = chatNoticeBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads the like and collection state for one course. Success posts what=389 with a
     * LiveLikeCollectionBean, and every failure posts 0.
     */
    public static void loadLikeCollection(final Activity context, final Handler handler, String offeringId,
                                          String courseId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // offeringId is sent under the key "offeringCourseId", not under its own name.
        params.add(new BasicNameValuePair("offeringCourseId", offeringId));
        params.add(new BasicNameValuePair("courseId", courseId));
        String url = CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(AppConfig.likeCollectionUrl + url, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    LiveLikeCollectionBean likeCollectionBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 389;
                        likeCollectionBean = JSON.parseObject(resString, LiveLikeCollectionBean.class);

                        message.obj = likeCollectionBean;
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Enrolls the user by id. Success posts what=29, and every failure path uses 948.
     */
    public static void enrollCourse(final Activity context, final Handler handler, String id) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // This is the only helper here that calls the three-argument constructor, without a method
        // string.
        currentRequest = new HttpRequest(AppConfig.minePrefixUrl + id + "/enroll"
                , params, true);

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        // Success carries no obj. The body is only checked for null and is not
                        // parsed, so the handler receives just the code.
                        message.what = 29;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(948);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();

                if (responseBody == null) {
                    handler.sendEmptyMessage(948);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 948;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(948);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(948);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one user group by id. Success posts what=390 with a UserGroupBean, and every failure
     * path uses 950.
     */
    public static void loadUserGroup(final Activity context, final Handler handler, String userGroupId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The id is concatenated directly after the prefix, so userGroupId "4" gives
        // userGroupsPrefixUrl + "4".
        currentRequest = new HttpRequest(AppConfig.userGroupsPrefixUrl + userGroupId
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    UserGroupBean userGroupBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 390;

                        userGroupBean = JSON.parseObject(resString, UserGroupBean.class);
                        message.obj = userGroupBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(950);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();
                if (responseBody == null) {
                    handler.sendEmptyMessage(950);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 950;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(950);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(950);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads the classification groups for one language. Success posts what=391 with a
     * ClassificationBean. onFailure and parse errors post 907, but onError posts 0.
     */
    public static void loadClassification(final Activity context, final Handler handler, String langCode) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();
        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();

        // With langCode "zh" the URL is portalModulePrefixUrl + "group/app/zh". The request gets
        // null params, so nothing is sent beyond this URL.
        String url = AppConfig.portalModulePrefixUrl + "group/app/" + langCode;
        currentRequest = new HttpRequest(url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 391;
                        // This bean fills itself through its own parseJSON rather than fastjson.
                        // Any exception it throws falls into the catch below and posts 907.
                        ClassificationBean bean = new ClassificationBean();
                        bean.parseJSON(resString);

                        message.obj = bean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(907);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 907;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(907);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                // This path posts 0, not 907, so the handler sees a different code for onError
                // than for onFailure.
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Reads the selected skin. Success posts what=392 with a SkinCheckedBean. Every failure path,
     * including onError, uses 951.
     */
    public static void loadSkinChecked(final Activity context, final Handler handler) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String url = AppConfig.portalBaseUrl + "skin/getSkinChecked";
        currentRequest = new HttpRequest(url, null, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    SkinCheckedBean skinCheckedBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 392;
                        skinCheckedBean = JSON.parseObject(resString, SkinCheckedBean.class);
                        message.obj = skinCheckedBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(951);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(951);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 951;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(951);
                    }
                }

                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(951);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Checks a user name against the verification-code endpoint. Success posts what=393 with no
     * obj, and every failure path uses 953.
     */
    public static void checkUserName(final Activity context, final Handler handler,
                               String userName) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The user name is the only parameter, sent under "userName".
        params.add(new BasicNameValuePair("userName", userName));
        String url = CommonUtils.buildQueryString(params);
        currentRequest = new HttpRequest(AppConfig.loginVerificationCodeUrl + url
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 393;
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        handler.sendEmptyMessage(953);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(953);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 953;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(953);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(953);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one page of a subject's news. Success posts what=395 with a SubjectNewsBean, and every
     * failure posts 0.
     */
    public static void loadSubjectNews(final Activity context, final Handler handler,
                                 String subjectId, String page, String size, String title) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("size", size));
        params.add(new BasicNameValuePair("subject.id", subjectId));
        // The published flag is fixed, so only published news is requested.
        params.add(new BasicNameValuePair("isPublished", "true"));
        params.add(new BasicNameValuePair("title", title));

        // The built query string starts with its own "?". subjectId appears twice, in the path and
        // as the "subject.id" parameter.
        String newsUrl = AppConfig.subjectNewsPrefixUrl + subjectId + "/list" + CommonUtils.buildQueryString(params);

        currentRequest = new HttpRequest(newsUrl, params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                if (responseBody == null) {
                } else {
                    SubjectNewsBean menuResponeBean = null;
                    try {
                        String resString = new String(responseBody);

                        Message message = new Message();
                        message.what = 395;
                        menuResponeBean = JSON.parseObject(resString, SubjectNewsBean.class);
                        message.obj = menuResponeBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;
                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
                waitDialog.dismiss();
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }

    /**
     * Loads one news item by id. Success posts what=396 with a SubjectNewsDetailBean, and every
     * failure posts 0.
     */
    public static void loadSubjectNewsDetail(final Activity context, final Handler handler,
                                       String newId) {
        // 加载对话框。
        final WaitDialog waitDialog = new WaitDialog(context);
        waitDialog.show();

        // 发送HTTP请求。
        List<NameValuePair> params = new ArrayList<>();
        // The id is concatenated directly after the prefix, so newId "3" gives
        // subjectNewsPrefixUrl + "3".
        currentRequest = new HttpRequest(AppConfig.subjectNewsPrefixUrl + newId
                , params, true, "GET");

        // 接收HTTP响应。
        currentRequest.send(new ResponseCallback() {
            // HTTP请求返回成功。
            @Override
            public void onSuccess(byte[] responseBody) {
                // Dismissed before the body is inspected, so the dialog closes even when a null
                // body posts nothing.
                waitDialog.dismiss();
                if (responseBody == null) {
                } else {
                    SubjectNewsDetailBean baseResBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 396;

                        baseResBean = JSON.parseObject(resString, SubjectNewsDetailBean.class);
                        message.obj = baseResBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // HTTP请求返回失败。
            @Override
            public void onFailure(byte[] responseBody, int statusCode) {
                waitDialog.dismiss();
                if (responseBody == null) {
                    handler.sendEmptyMessage(0);
                } else {
                    NetErrorBean errorBean = null;
                    try {
                        String resString = new String(responseBody);
                        Message message = new Message();
                        message.what = 0;

                        errorBean = JSON.parseObject(resString, NetErrorBean.class);
                        message.obj = errorBean;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // 发生异常。
            @Override
            public void onError() {
                waitDialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        currentRequest.send(context);
    }
}
