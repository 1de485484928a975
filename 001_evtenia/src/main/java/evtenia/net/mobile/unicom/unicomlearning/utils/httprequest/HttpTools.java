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

}
