/*
 * Holds process-wide settings for the app: a few mutable flags, fixed keys, file and folder names,
 * and the server endpoint URLs. The endpoint URLs are built by string concatenation from SERVER,
 * and SERVER is built from ADDRESS. All of this happens once, when the class is first loaded, in
 * declaration order. SERVER and the URL fields are plain static Strings, not compile-time
 * constants. So reassigning ADDRESS at run time leaves every URL already built pointing at the old
 * value; each dependent field would have to be reassigned too. The final fields set from literals
 * are compile-time constants and are copied into the code that reads them, while paths that call
 * Environment or read Build values are fixed at class load.
 */
package evtenia.net.mobile.unicom.unicomlearning;

import android.os.Build;
import android.os.Environment;

/**
 * 常量类
 */
public class AppConst {

    /**
     * Static and non-final, so all code in the process shares this one value, and it lives only in
     * memory; a new process starts it again at false.
     */
    public static boolean isLogOff = false;//是否退出了登录
    /**
     * Mutable, so it can be flipped at run time, but nothing in this class is recomputed when it
     * changes, because the URLs below were built once at class load.
     */
    public static boolean isProduct = false;//false表示测试服务器，true表示正式服务器
    public static boolean IsAppTest = true;//如果true表示是验证的版本
    public static boolean IsHttps = false;//如果true，登录页面用https，false，登录页面用http
    /**
     * Keeps whatever value was last written, so a reader that acts on true must set it back to
     * false if the reload should happen only once; otherwise every later check sees true again.
     */
    public static boolean IsReload = false;//记录是否重新加载列表 true 重新加载列表
    /**
     * Non-final, so any code can switch logging on or off while the app runs; it starts switched
     * on.
     */
    public static boolean isDebugMode = true;//日志是否打印的开关

    public static final int MAKE_COURSE_CODE = 101;
    /**
     * 401 matches the HTTP Unauthorized status, so a response code can be compared directly with
     * this value to detect an expired session.
     */
    public static final int SESSION_INTERRUPT = 401;//session过期标志401
    /**
     * 900 lies outside the standard HTTP status range of 100 to 599, so it cannot be confused with
     * a status the server really returned.
     */
    public static final int HTTP_ERROR_NUM = 900;//http请求出错值900
    /**
     * This action and the key below are matched as exact text, so every sender and receiver must
     * use these constants rather than retyping the strings.
     */
    public static final String CREATE_CHAPTER_ACTION = "evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_ACTION";
    public static final String CREATE_CHAPTER_KEY = "evtenia.net.mobile.chinalifecourseware.CREATE_CHAPTER_KEY";
    /**
     * Final and set from a literal, so it is a compile-time constant: code that tests it is fixed
     * when built and cannot be switched at run time.
     */
    public static final boolean loadClassification = true;//是否加载分类 true 加载


    /**
     * Host only, with no scheme or slash; SERVER, WEB_SERVER and the endpoint list are derived
     * from it at class load, so changing it later leaves them on the old host.
     */
    public static String ADDRESS = "uat.learning-portal.example";//请求固定地址
    public static String WEBADDRESS = ".courses.example";//课程地址
    /**
     * Feeds only SERVER_IMAGE, so images can come from a different host than the API by changing
     * this value alone before the class loads.
     */
    public static String IMAGE_ADDRESS = "uat.learning-portal.example";//图片请求的固定地址
    /**
     * Ends with a slash, so the endpoint paths below normally start without one; for example
     * SERVER plus "api/login" gives scheme, host, one slash, then api/login. It must stay declared
     * after ADDRESS, because static fields initialise in text order and an earlier position would
     * read ADDRESS as null and embed the text null.
     */
    public static String SERVER = "http://" + AppConst.ADDRESS + "/";
    /**
     * Unlike SERVER it has no trailing slash, so an image path joined to it must bring its own
     * leading slash.
     */
    public static String SERVER_IMAGE = "http://" + AppConst.IMAGE_ADDRESS;
    /**
     * Same host as SERVER but without the trailing slash, for paths that carry their own leading
     * slash.
     */
    public static String WEB_SERVER = "http://" + AppConst.ADDRESS;
    /**
     * These three identifier strings are non-final; their only job is to be distinct and to be
     * compared exactly by the screens that pass them.
     */
    public static String TO_GRAPHIC = "TO_GRAPHIC";//图文课件来自哪个Fragment
    public static String MINE_TO_GRAPHIC = "MINE_TO_GRAPHIC";//我的课件来自哪个Fragment 用于刷新页面
    public static String START_CAMERA = "START_CAMERA";//表示相机来自哪个fragmnt

    /**
     * Relative path with slashes on both ends, so it can be appended to a storage root and a file
     * name can then be appended to it directly.
     */
    public static final String IMAGE_CACHE_PATH = "/UnicomLearning/cache/";//图片缓存路径
    public static final String DOWNLOAD_PATH = "/UnicomLearning/download/";//下载路径
    /**
     * Built at class load from the running device's Android release, brand and model, so despite
     * being final it is not a compile-time constant. It ends with "CourseMaker/" and
     * DEVICE_INFO_END starts with a space, so a version token placed between the two yields one
     * continuous user-agent string.
     */
    public static final String DEVICE_INFO = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + ";" + Build.BRAND + " Build/" + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) CourseMaker/";//  设备信息
    public static final String DEVICE_INFO_END = " Mobile Safari/537.36";//  设备信息结尾加上的字段

    /**
     * Absolute path resolved once, when the class loads, through
     * Environment.getExternalStorageDirectory(); it ends with a slash, unlike the MICOR paths
     * below.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/unicomLearning/data/"; //  单点登录 写 和 讲师端 读 的文件夹路径
    /**
     * The leading slash makes it ready to append to a folder path that does not already end in
     * one.
     */
    public static final String HTML_JSON = "/html.json";//读取章节信息的文件
    public static final String TEXT_TYPE = "T";//文本课类型，本地课件识别；GRAPHIC_UP_TEXT_TYPE为网页课件识别
    /**
     * The values C, I, AUDIO, VIDEO and AUTO are all different, so each suffix maps to one kind of
     * content; a new kind needs a value not already used here.
     */
    public static final String GRAPHIC_UP_COVER_TYPE = "C";//封面
    public static final String GRAPHIC_UP_IMAGE_TYPE = "I";//图文课件图片后缀名
    public static final String GRAPHIC_UP_AUDIO_TYPE = "AUDIO";//图文课件音频后缀名
    public static final String GRAPHIC_UP_VIDEO_TYPE = "VIDEO";//图文课件视频后缀名
    public static final String GRAPHIC_UP_TEXT_TYPE = "AUTO";//图文课件文本后缀名
    /**
     * No trailing slash, so a child name must be appended with a leading separator; all three
     * MICOR paths are resolved from external storage at class load.
     */
    public static final String MICOR_HEAD_PATH = Environment.getExternalStorageDirectory().getPath() + "/unicomLearning/head";//生成文件夹  /unicomLearning/head
    public static final String MICOR_COURSE_PATH = Environment.getExternalStorageDirectory().getPath() + "/Mooc/TemporaryFile";//生成文件夹  /Mooc/TemporaryFile
    public static final String MICOR_COURSE_ZIP_PATH = Environment.getExternalStorageDirectory().getPath() + "/Mooc/zip";//生成文件夹  /Mooc/zip

    /**
     * A bare relative folder name without slashes, so it names the folder itself rather than a
     * path to append.
     */
    public static final String ASSETS_HTML_PATH = "html";//HTML文件夹名字
    /**
     * Pairs with the next field: this form has a leading slash for appending to a folder path,
     * giving folder plus /index.html, while the underscore form is the bare name for places where
     * the separator is supplied some other way.
     */
    public static final String INDEX_HTML_NAME = "/index.html";//HTML文件夹下的index名字
    public static final String INDEX_HTML_NAME_ = "index.html";//画板截图后的html文件
    public static final String JS_NAME = "/data.js";//HTML文件夹下的数据js名字
    /**
     * Same pattern as the index names: the slash form is for direct appending, and the underscore
     * form is the bare file name.
     */
    public static final String MP3_NAME = "/audio.mp3";//mp3文件名字
    public static final String MP3_NAME_ = "audio.mp3";//画板截图后的mp3
    /**
     * Only an extension, so it is appended to a base name; for example a base name of clip plus
     * this value gives clip.mp4.
     */
    public static final String MP4_NAME_ = ".mp4";//画板截图后的mp4
    public static final String VER_SAVE_PATH = "/UnicomLearning/vertemp/";//版本升级保存路径
    /**
     * Extension only, appended to a base name to form an archive file name.
     */
    public static final String ZIP_NAME = ".zip";
    public static final String VIDEO_NAME = "/video";
    public static final String IMG_COVER = "/cover.jpg";
    public static final String temporary_mp3 = "/temporary.mp3";//文本课mp3文件名字
    /**
     * Slash and bare forms of the same folder name, following the pattern of the index and mp3
     * pairs above.
     */
    public static final String IMAGEPATH = "/image";
    public static final String IMAGEPATH_ = "image";

    /**
     * Holds the same number as PAGE_SIZE_COUNT, once as text and once as an int; changing one
     * without the other makes them disagree.
     */
    public static final String PAGE_SIZE = "12";//  页面大小
    public static final int PAGE_SIZE_COUNT = 12;//  页面大小
    /**
     * Larger page sizes for grid and company lists, kept as text like PAGE_SIZE.
     */
    public static final String GRID_PAGE_SIZE = "48";//  页面大小
    public static final String COMPANY_PAGE_SIZE = "50";//  页面大小
    /**
     * A ratio scales one dimension from another: 0.42 times 1000 pixels gives 420, and the detail
     * ratio of 0.6 times 1000 gives 600.
     */
    public static final float HOME_BANNER_RATE = 0.42F;//  课程首页焦点图比例
    public static final float DETAIL_TOP_IMAGE_RATE = 0.6F;//  课程详情焦点图比例
    /**
     * A negative default can be told apart from zero and from positive values, so a reader can
     * detect that no real value was supplied.
     */
    public static final int DefaultIntExtra = -1;//获取数据的默认值初始值

    /**
     * Key strings for passing values between screens; the sender and the reader must use the same
     * constant for the value to be found.
     */
    public static final String FOLER_PATH = "FOLER_PATH";//传递的文件路径key
    public static final String FROM = "FROM";//传递的来源key
    public static final String CHAPTER_ID = "CHAPTER_ID";//传递的章节ID key
    public static final String COURSE_ID = "COURSE_ID";//传递的课程ID key
    /**
     * The leading dot marks it as a suffix to be joined after a prefix, not a complete name on its
     * own.
     */
    public static final String FILE_PROVIDER = ".fileProvider";//PATH
    public static final int CHAPTER_FRAGMENT = 1;
    //  解密的密钥
    public static final String key = "YOUR_SECRET_KEY";
    //  encodeLength 是文件块儿上传时的块儿大小，单位为字节
    public static final int encodeLength = 262144;
    /**
     * Includes the opening parenthesis, so a text search on it matches a call of the handler and
     * not other places where the bare word appears.
     */
    public static final String LOCAL_HANDLER = "localHandler(";//识别Html中调用Java代码的方法

    /**
     * The two flags differ only in value, 0 or 1, so a screen that receives one can branch on it
     * to choose which kind of notice list to show.
     */
    public static final int TRAIN_NOTICES = 0;//显示课程公告时的标识
    public static final int ACTIVITY_NOTICES = 1;//显示活动公告时的标识

    //发布横幅
    public static String PUBLISH_BANNER = SERVER + "api/careercenter/banner/getPublishBanner";

    /**
     * Like the other endpoints below, this is SERVER plus a path, evaluated once when the class
     * loads.
     */
    public static String TEMPLATE_NOTICE = SERVER + "api/portal/template/notice/unicom";//模板通知
    public static String PRODUCTION_TREE = SERVER + "api/unicom/learner/category/tree";//产品树

    /**
     * Ends with a slash, so a path segment such as an id is appended directly; for example
     * appending 42 gives the points path ending in mine/42. CONDITION and the other fields ending
     * in a slash work the same way.
     */
    public static String MY_POINT = SERVER + "api/learner/points/mine/";//学员积分
    public static String ASSIST_CLASSES = SERVER + "api/assist/classes";//助教信息
    public static String USERS_VERIFY_USERNAMES = SERVER + "api/users/verifyUsernames";//验证用户名
    public static String CONDITION = SERVER + "api/condition/";//条件参数

    /**
     * Already carries a query string, so any further parameter must be added with an ampersand
     * rather than a question mark.
     */
    public static String CATEGORY_TREE = SERVER + "api/learner/category/tree?identifier=course";
    public static String CHECK_VERSION = SERVER + "checkversion";                                 //检查版本
    public static String LEARNER_MINE_TAGS = SERVER + "api/learner/mine/tags";
    public static String MINE_TAGS_DELETE = SERVER + "api/learner/mine/tags/delete";              //删除关注标签
    /**
     * Shares the ugc/courses prefix with UGC_COURSES_DELETE, which adds a delete segment to the
     * same path.
     */
    public static String LEARNER_UGC_COURSES = SERVER + "api/learner/ugc/courses";                // 福利课程/我的分享
    public static String UGC_COURSES_DELETE = SERVER + "api/learner/ugc/courses/delete";          //删除课程
    public static String LEARNER_MINE_COURSES = SERVER + "api/learner/mine/courses";
    /**
     * Ends with an equals sign, so the course id is appended as the query value; appending 42
     * gives a URL ending in chapters?courseId=42.
     */
    public static String LEARNER_UGC_CHAPTERS = SERVER + "api/learner/ugc/chapters?courseId=";   //反馈中的我的课程
    /**
     * Same path as ACCOUNT_INFO; the two are separate fields, so reassigning one does not change
     * the other.
     */
    public static String USER_INFO = SERVER + "api/learner/user/info";                           //获取我的资料信息
    public static String CHAPTERS_UPLOAD = SERVER + "api/learner/ugc/chapters/upload";   //上传课件zip
    /**
     * Same path as ACTIVE_OUTLINE, and the base that LEARNER_UGC_CHAPTERS extends with a query
     * string.
     */
    public static String CREATE_CHAPTERS = SERVER + "api/learner/ugc/chapters";                           //新建课程
    /**
     * Ends with id=, so the chapter id is appended as the query value.
     */
    public static String DOWNLOAD_CHAPTER = SERVER + "api/learner/ugc/chapters/download?id=";//下载课件
    public static String DELETE_CHAPTERS = SERVER + "api/learner/ugc/chapters/delete";//删除课件
    /**
     * The trailing slash means a course id follows as the next path segment.
     */
    public static String COURSE_DETAILS = SERVER + "api/learner/ugc/courses/";//课程信息
    public static String MY_VIDEOS = SERVER + "api/learner/ugc/mine/videos";                          // 我的分享/我的课件
    public static String MY_CASE = SERVER + "api/tbc/case/approve/learner/";                         // 提交案例模块  我的案例
    /**
     * No trailing slash, unlike MY_CASE above, so an id has to be supplied by the caller with its
     * own separator or as a parameter.
     */
    public static String MY_CASE_DELETE = SERVER + "api/tbc/case/approve";                               // 提交案例模块  案例删除接口
    public static String USERGROUPS_TREE = SERVER + "api/userGroups/tree";
    public static String COURSE_MARKER = SERVER + "api/course/list/new";                                  // 案例模块的课程目录接口


    /**
     * LOGIN_WITHOUT_CODE holds the same path, so reading either gives the same request URL as long
     * as neither is reassigned.
     */
    public static String LOGIN = SERVER + "api/login";                                              // 登录接口
    public static String LOGIN_CAPTCHA = SERVER + "api/captcha.jpg";                                // 登录验证码
    public static String OPEN_CAPTCHA = SERVER + "api/open/captcha/config";                         //登录是否 开启 验证码模式
    public static String OPEN_LEARNER_MOBILE = SERVER + "api/open/learner/mobile";                         //修改密码的验证码
    public static String LEARNER_CATEGORY_TREE = SERVER + "api/learner/category/tree";                         //学习上传课件的目录选择
    /**
     * Ends with a slash, so a forum segment or id is appended after it.
     */
    public static String LEARNER_FORUM = SERVER + "api/learner/forum/";
    public static String ACCOUNT_EDIT_PASSWORD = SERVER + "api/account/editPassword";                         //修改密码
    public static String ACTIVE_NOCIES = SERVER + "api/learner/ugc/notices";                         //活动的章节公告
    public static String ACTIVE_OUTLINE = SERVER + "api/learner/ugc/chapters";                         //活动的章节大纲
    public static String SUBJECT_CONTENT = SERVER + "api/learner/subject/";                                //专题介绍
    /**
     * These mobile/ paths lead to web pages rather than the api/ tree; the ones ending in a slash
     * take an id as the last segment.
     */
    public static String COLUMN_DATA = SERVER + "mobile/detail/common-document/";                            // 栏目模块。详情的文档 wap地址
    public static String COLUMN_CASE = SERVER + "mobile/detail/common-case/";                               // 栏目模块。详情的案例 wap地址
    public static String COLUMN_SURVER = SERVER + "mobile/surveys";                            // 栏目模块。详情的大赛wap地址
    public static String COLUMN_ASSESS = SERVER + "mobile/assess";                               // 栏目模块。考试wap地址
    public static String SUB_JECT_SURVEYS = SERVER + "api/learner/subject/";                               //专题大赛接口

    public static String SAVE_ONLINE = SERVER + "state";                               //保存经纬度
    /**
     * Share URLs end with a slash, so the live or work id is appended to build the link.
     */
    public static String LIVE_SHARE = SERVER + "mobile/live-center/detail/";                               //直播分享地址
    public static String WORKS_SHARE = SERVER + "mobile/ugc/player/";                               //作品分享地址
    //资源中心
    public static String INFORMATION_DYNAMIC = SERVER + "api/unicom/information/learner/dynamic";                               //资源中心-信息资讯-信息动态
    public static String INFORMATION_BASE = SERVER + "api/unicom/information/learner/base";                               //资源中心-信息资讯-基地

    public static String INFORMATION_BREIFING = SERVER + "api/unicom/information/learner/briefing";                               //资源中心-信息资讯-好课推荐
    public static String INFORMATION_RULE = SERVER + "api/unicom/information/learner/rule";                               //资源中心-信息资讯-规则
    public static String EXAM_TRACK_LIST = SERVER + "api/learner/exam/examFile/trackList";                               //资源中心-内部活动-考题解析
    public static String INFORMATION_EXTERNAL = SERVER + "api/unicom/information/learner/external";                               //资源中心-外部动态
    public static String INFORMATION_DOCUMENT = SERVER + "api/unicom/information/learner/document";                               //资源中心-信息资讯-党建要闻
    /**
     * Ends with a slash, so an argument is appended as the final path segment.
     */
    public static String INFORMATION_DOCUMENT_GETALLDOCUMENT = SERVER + "api/unicom/information/learner/document/getAllDocument/";
    public static String INFORMATION_TEACHER = SERVER + "api/unicom/information/learner/teacher";                               //资源中心-优秀讲师/首席培训师
    public static String INFORMATION_COURSE = SERVER + "api/unicom/information/learner/course";                               //资源中心-精品课程
    public static String INFORMATION_CATEGORY = SERVER + "api/unicom/information/learner/categories/tree";                               //资源中心-分类目录
    public static String LEARNER_DISSERTATION = SERVER + "api/unicom/library/learner/dissertation";                               //文库/最新课题--->最新投稿/精彩回顾
    public static String RESOURCE_GETALLRESOURCE = SERVER + "api/unicom/learner/tbc/resource/getAllResource";                //资源列表---等资料
    public static String RESOURCE_PHOTOS = SERVER + "api/unicom/learner/tbc/resource/photos";                //资源列表---培训相册
    public static String RESOURCE_PREFECTURE = SERVER + "api/unicom/learner/subject/resource/getAllResource";    //资源中心专区列表
    public static String RESOURCE_GETTABS = SERVER + "api/unicom/learner/tbc/resource/getTabs";    //资源列表二级目录等名称
    public static String RESOURCE_DOCS = SERVER + "api/learner/resource/docs";    //文档列表
    /**
     * Adds /me to the RESOURCE_DOCS path to reach the current learner's own documents.
     */
    public static String RESOURCE_DOCS_ME = SERVER + "api/learner/resource/docs/me";    //我的文档
    public static String RESOURCE_CASE_COLLECTIONS = SERVER + "api/learner/user/resources/case/collections";    //案例收藏
    public static String RESOURCE_CASE_PAGE = SERVER + "api/learner/user/resources/case/page";    //案例分页列表
    public static String USER_GROUP_SEARCH = SERVER + "api/unicom/system/learner/userGroups/search";                //组织搜索
    public static String NOCIE_DETAILS = SERVER + "api/notices/";                                                         //课程公告详情
    /**
     * The two follow fields differ only in fans versus follower, so they reach different lists on
     * the server.
     */
    public static String FOLLOW_FANS_ME = SERVER + "api/learner/follow/fans/me";                                                          //我的关注
    public static String FOLLOW_FOLLOWER_ME = SERVER + "api/learner/follow/follower/me";                                                   //标识我已关注他人的列表
    public static String FOLLOWER_OTHER = SERVER + "api/learner/follow/follower/other";                                                          //他人粉丝
    /**
     * Shares its last segments with COURSE_CONDITIONS but sits under class instead of course, so
     * the two reach different paths.
     */
    public static String STRATEGY_FINISHED = SERVER + "api/learner/class/strategy/refresh";                                                          //课程通过条件的学习情况

    //  公开课   找公开课接口
    public static String OFFERING_RECOMMEND = SERVER + "api/learner/offering-recommend";
    // ==============课程据=================
    public static String MESSAGE_TYPE = SERVER + "api/learner/messages/types";                                                          //消息分类列表
    /**
     * Remove and setRead act on single messages, while MESSAGE_REMOVE_ALL and MESSAGES_SETALLREAD
     * cover many at once.
     */
    public static String MESSAGE_REMOVE = SERVER + "api/learner/messages/remove";                                                          //删除单个消息
    public static String MESSAGE_SETREAD = SERVER + "api/learner/messages/setRead";                                                          //设置已读

    public static String TRAIN_CATRGORY_TREE = SERVER + "api/tbc/course/group";                                                          //首席培训师课程目录---->返回目录列表
    public static String MINE_TRAININGCLASSES = SERVER + "api/learner/trainingClasses";                                                          //精彩回顾
    /**
     * Identical path to USER_INFO; each field is computed separately at class load.
     */
    public static String ACCOUNT_INFO = SERVER + "api/learner/user/info";                                                          //我的状态信息
    public static String PORTAL_BANNERS = SERVER + "api/learner/portal/banners";                                                          //学习中心-------首页课程轮播图
    public static String PORTAL_TEMPLATE_DEFAULT = SERVER + "api/unicom/portal/template/default";       //根据type获取一条默认模板,栏目模块接口
    public static String COLLECT_COURSE = SERVER + "api/learner/mine/collected-courses";                                                          //我的收藏
    /**
     * Same text as TRAIN_BANNER, with a trailing slash for a class id segment.
     */
    public static String TRAIN_CLASSES = SERVER + "api/learner/trainingClasses/";
    public static String COURSE_OPEN = SERVER + "api/learner/offering-courses/open";                                                          ///报名课程
    /**
     * Same text as LEARNER_OFFERING, with a slash so an id segment follows.
     */
    public static String COURSE_CONTENT = SERVER + "api/learner/offering-courses/";                                                          //培训详情
    public static String DISCOUNT_CONTENT = SERVER + "api/learner/ugc/activities/";                                                          //福利课程介绍
    public static String CONNECT_DELETE = SERVER + "api/learner/course-collection/";                                                          //删除/收藏课程使用
    public static String COURSE_OUTLINE = SERVER + "api/learner/courses/";                                                                      //课程介绍
    public static String MYEXAM_LIST = SERVER + "api/learner/exam/myExam/list";                                                          //考试列表
    /**
     * Same path as OFFERING.
     */
    public static String COURSE_MEMBERS = SERVER + "api/learner/offering/";                                                          //课程班成员
    public static String MESSAGES_SETALLREAD = SERVER + "api/learner/messages/setAllRead";                                                          //设置全部已读
    public static String MYEXAM_ONLOADEXAMINFO = SERVER + "api/learner/exam/myExam/onLoadExamInfo";                                                          //考试规则
    public static String MYEXAM_ENTEREXAM = SERVER + "api/learner/exam/myExam/enterExamMobile";                                                          //进入考试
    public static String MYEXAM_JOINEXAMINIT = SERVER + "api/learner/exam/myExam/jionExamInit";                                                          //开始考试

    public static String OFFERING = SERVER + "api/learner/offering/";
    public static String TEACHER = SERVER + "api/learner/teacher";                                                          //老师详情

    // 资料详情url
    public static String FILE_URL = SERVER + "api/learner/documents/";
    //选课列表
    public static String LEARNER_OFFERING = SERVER + "api/learner/offering-courses/";

    //  收藏课程列表
    public static String LEARNER_OFFERING_COLECTIOM = SERVER + "api/learner/course-collection/";

    // 课程没有拿到全部课程之前展现的播放地址
    public static String COURSE_WEB_URL = SERVER + "learner/play/";

    //课程评价的网页
    public static String COURSE_EVALUATE = SERVER + "/api/learner/evaluate/";
    /**
     * A trailing slash, so the evaluation target is appended as the next segment.
     */
    public static String LEARNER_EVALUATE = SERVER + "api/learner/evaluate/";
    //上传头像的
    public static String UPLOAD_FILE = SERVER + "api/learner/account/avatar/";

    public static String TRAINCLASS_ARCHIVED = SERVER + "api/learner/trainingClasses/archived";                                                          //归档课程

    public static String MESSAGE_REMOVE_ALL = SERVER + "api/learner/messages/removeAll";                                                          //删除分类下的全部消息

    public static String MINE_CLASSROOMS_ARCHIVED = SERVER + "api/learner/mine/classrooms/archived";                                                          //归档线上课程

    // 直播
    public static String LIVE_CLASSROOMS = SERVER + "api/learner/mine/liveclassrooms";
    public static String ALL_LIVE_CLASSROOMS = SERVER + "api/learner/mine/allliveclassrooms";
    public static String GETSYSDATE = SERVER + "/api/learner/mine/getsysdate";
    public static String LIVE_DETAIL = SERVER + "/api/learner/mine/liveclassroomsdetail";
    public static String LIVE_TEACHERS = SERVER + "/api/learner/mine/teachers";
    /**
     * LIVE_LIKES and LIVE_LIKE differ only in courses versus course, so they reach different
     * paths; check the plural before swapping one for the other.
     */
    public static String LIVE_LIKES = SERVER + "api/learner/courses/";
    public static String LIVE_LIKE = SERVER + "api/learner/course/";
    public static String LIVECOURSE_RECORD = SERVER + "/api/learner/mine/record";

    // 培训班资源
    public static String TRAINING_SCHEDULE = SERVER + "api/unicom/learner/tbc/schedule/";
    /**
     * Same path as COURSEDETAILS_COURSE; a classroom id follows the slash.
     */
    public static String LEARNER_CLASSROOMS = SERVER + "api/unicom/learner/classrooms/";
    public static String LEARNER_PHOTOS = SERVER + "api/unicom/learner/tbc/resource/photos/";
    public static String LEARNER_MATERIALS = SERVER + "api/unicom/learner/tbc/resource/materials/";
    public static String LEARNER_DOWNLOAD = SERVER + "api/training/classes/resource/download/";
    public static String FIRST_ORDER_TAB = SERVER + "api/unicom/learner/tbc/resource/firstOrderTab/";
    public static String FIRST_ORDER_GROUP = SERVER + "api/tbc/resource/group";
    public static String CLASS_MATERIALS = SERVER + "api/unicom/learner/tbc/resource/class/materials";
    /**
     * Same path as RESOURCE_GETALLRESOURCE.
     */
    public static String CLASS_RESULTS = SERVER + "api/unicom/learner/tbc/resource/getAllResource";
    public static String TEACH_MATERIAL = SERVER + "api/unicom/teachmaterial/accordingToChapterGetInfo";
    public static String AREAIDENTIY_TYPE = SERVER + "api/unicom/careerIdenties/findCourseByAreaIdentiyType";
    /**
     * A mobile/ web page path that takes a class id after the slash.
     */
    public static String TRAINING_CLASS_DETAILS = SERVER + "mobile/training-class/";

    // 讲师中心
    public static String TEACHERCENTER_BANNER = SERVER + "api/learner/teachercenter/banner";
    public static String TEACHER_CENTER = SERVER + "api/learner/teachercenter";
    public static String TEACHER_CENTER_RECOMMEND = SERVER + "api/learner/teachercenter/recommend";
    public static String TEACHER_UNICOM = SERVER + "api/teacherunicom";
    public static String TEACHER_UNICOM_USER = SERVER + "api/teacherunicom/user";
    public static String LECTURER_SWITCH = SERVER + "api/lecturer/switch";
    public static String LECTURER_DOCUMENT_LIST = SERVER + "/api/learner/teachercenter/document";
    /**
     * A short prefix under which comment paths are appended.
     */
    public static String COMMENTS = SERVER + "api/cmt/";
    public static String LECTURER_LEAVE_LIST = SERVER + "api/teacher/messageboard";
    public static String LECTURER_LEAVE_LIST_REPLY = SERVER + "api/teacher/messageboard/reply";
    public static String LECTURER_NOTICES = SERVER + "api/lecturer/notices/notices";

    // 首页模板
    public static String HOME_TEMPLATE_DEFAULT = SERVER + "api/unicom/portal/template";
    /**
     * The three module fields all end with a slash and take a module segment; they differ in
     * whether unicom and template appear in the path.
     */
    public static String HOME_TEMPLATE_MODULE = SERVER + "api/unicom/portal/template/module/";
    public static String HOME_PORTAL_MODULE = SERVER + "api/portal/module/";
    public static String HOME_UNICOM_PORTAL_MODULE = SERVER + "api/unicom/portal/module/";

    // 课程视频播放接口
    public static String COURSE_CHECK = SERVER + "api/learner/play/course/";

    //视频课件播放接口
    public static String ROC_PLAY_INFO = SERVER + "api/learner/play/rco/";

    // 消息接口
    public static String MINE_MESSAGE = SERVER + "api/learner/messages";
    // 栏目目录
    public static String CATRGORY_TREE = SERVER + "api/unicom/learner/category/tree";

    // 我的课程列表        ---  我的课程
    public static String MINE_CLASSROOM = SERVER + "api/learner/mine/classrooms";
    // 我的问卷列表        ---  我的问卷
    public static String MINE_SURVEYS = SERVER + "api/learner/mine/surveys";
    public static String COURSEDETAILS_COURSE = SERVER + "api/unicom/learner/classrooms/";                 //  课程详情班级列表
    public static String COURSEDETAILS_EXAM = SERVER + "api/learner/exam/myExam/examList";                         //  课程详情、考试信息
    public static String COURSEDETAILS_SIGN = SERVER + "api/sign/history/sign";                          //  课程详情签到
    /**
     * Same path as TRAIN_MANAGER_SIGN_HISTORY; a segment is appended after the slash.
     */
    public static String COURSEDETAILS_SIGN_LIST = SERVER + "api/sign/history/";                          //  签到详情

    public static String LOGIN_WITHOUT_CODE = SERVER + "api/login";                                              // 无验证码登录接口
    public static String CERTIFICATE_LIST = SERVER + "api/learner/mine/certificate/list";                                              // 我的证书

    //活动列表的轮播图
    public static String ACTIVES_BANNER = SERVER + "api/learner/ugc/banners";
    //活动课程列表
    public static String ACTIVITY_COURSE_LIST = SERVER + "api/learner/ugc/activities";

    //专题首页的轮播图、公告、专题列表、我的专题列表
    public static String SUBJECT_BANNER = SERVER + "api/learner/subject/subject-setting/banners";
    /**
     * The subject-setting fields share one prefix and differ only in their last segment.
     */
    public static String SUBJECT_NOTICES = SERVER + "api/learner/subject/subject-setting/notices";
    public static String SUBJECT_SUBJECTS = SERVER + "api/learner/subject/subject-setting/subjects";
    public static String SUBJECT_MINE_SUBJECTS = SERVER + "api/learner/subject/subject-setting/mine/subjects";
    //学习地图
    public static String STUDENT_MAP_LIST = SERVER + "api/unicom/learner/learning/map/mine/main";
    /**
     * Same path as SUBJECT_CONTENT and SUB_JECT_SURVEYS; a subject id follows the slash.
     */
    public static String LEARN_SUBJECT = SERVER + "api/learner/subject/";
    /*优学专区*/
    //  专题的头部
    public static String USUBJECT_LIST = SERVER + "api/usubject/learing/list";
    //  考试的列表
    public static String USUBJECT_EXAM = SERVER + "api/usubject/learing/getExamList";
    //  资料列表
    public static String USUBJECT_MATERIAL = SERVER + "api/usubject/learing/material";
    //  案例列表
    public static String USUBJECT_CASE = SERVER + "api/usubject/learing/case";

    /**
     * The stage and node detail URLs both end with a slash, so the stage or node id is appended.
     */
    public static String STUDENT_MAP_DETAILS = SERVER + "api/unicom/learner/learning/map/mine/stage/";
    //学习地图节点
    public static String STUDENT_MAP_DETAILS_NODE = SERVER + "api/unicom/learner/learning/map/mine/node/";
    //公告详情地址
    public static String NOTEICE_DETAILS = SERVER + "mobile/notice/";
    //外部动态课程
    public static String EXTERMAL_COURSE_DETAILS = SERVER + "mobile/message-center/course-detail/";
    //外部动态文档
    public static String EXTERMAL_DOCUMENT_DETAILS = SERVER + "mobile/message-center/word-detail/";
    //外部动态讲师
    public static String EXTERMAL_TEACHER_DETAILS = SERVER + "mobile/message-center/teacher-detail/";
    //培训轮播图接口
    public static String TRAIN_BANNER = SERVER + "api/learner/trainingClasses/";
    //群组
    public static String USUBJECT_GROUP = SERVER + "api/usubject/group/";


    public static String DETELE_DISCUSS = SERVER + "api/ccps/comment";//删除讨论
    public static String ACTIVES = SERVER + "api/activity";//上传讨论图片

    public static String EXAMFILE_LIST = SERVER + "api/learner/exam/examFile/list";               //面授课程  考试列表
    public static String SUBJECT_MATERAILS = SERVER + "api/unicom/learner/subject/resource/materials";//    专题资料
    public static String SUBJECT_FIRSTORDERTAB = SERVER + "api/unicom/learner/subject/resource/firstOrderTab";//    专题一级目录
    public static String USERGROUPS_GET_FIRST_ONE = SERVER + "api/unicom/system/learner/userGroups/getFirstOne";                                                          //根据一级性质id查找一条机构信息

    //面授课推荐课程
    public static String RECOMMEND_COURSE = SERVER + "api/unicom/learner/classrooms/findCourseByMajor";
    public static String RECOMMEND_COURSE_CIF = SERVER + "api/unicom/learner/major/mine/majors";                                                          //获取cif条码推荐课程
    //首页查看更多讲师
    public static String HOME_ALL_LECTURE = SERVER + "mobile/persons";
    //大数平台

    public static String OPEN_SWX_LOGIN = SERVER + "api/open/swx/login";                                                          //大数平台登录接口

    public static String COURSE_CONDITIONS = SERVER + "api/learner/course/strategy/refresh";                                                          //课程通过条件的学习情况


    //活动课程详情 -- 福利库
    public static String UGC_EXAMPLE_COURSE = SERVER + "api/learner/ugc/example-courses";

    //面授课程接口
    public static String UNICOM_LEANER_TRAININGCLASS = SERVER + "api/unicom/learner/trainingClasses/";                //面授课程    --- 班级课程列表
    /**
     * This unicom-prefixed path sits beside LEARN_SUBJECT; the two differ only in the unicom
     * segment, so a caller must pick the one whose data it needs.
     */
    public static String UNICOM_LEARN_SUBJECT = SERVER + "api/unicom/learner/subject/";  //面授课程 --- 学习地图接口
    public static String UNICOM_COURSE_MEMBERS = SERVER + "api/unicom/learner/offering/";   //面授课程--- 联系方式课程班地址接口
    /**
     * Differs from LOGIN by the open/unicom prefix; LOGIN and LOGIN_WITHOUT_CODE share one path,
     * while these two differ in their last segment.
     */
    public static String UNICOM_LOGIN = SERVER + "api/open/unicom/login";   //免验证码登录接口
    public static String UNICOM_LOGIN_WITHOUT_CODE = SERVER + "api/open/unicom/loginWithOutCode";   //无验证码登录接口


    public static String UGC_ACTIVITY = SERVER + "api/ugc/activities";//上传讨论图片

    public static String UGC_AUDITOR_ACTIVITY = SERVER + "api/learner/ugc/auditor/activities";//活动详情

    public static String LOG_OUT = SERVER + "api/logout";//退出登录
    /**
     * A trailing slash, so the exam identifier or code is appended as the next segment.
     */
    public static String MYEXAM_CHECK_EXAM_CODE = SERVER + "api/learner/exam/myExam/checkExamCode/";//判断是否输入6位验证码

    /*------------------------------------面授课----------------------------------------*/
    public static String TRAIN_MANAGER_OFFERING = SERVER + "api/offering/";//管理课程中，获取课程信息  和  修改签到方式
    /**
     * Ends with a slash, so the points item is appended as a segment, while the count URL takes
     * none.
     */
    public static String UNICOM_POINT_ADD = SERVER + "api/learner/unicom/points/add/";//添加积分
    public static String UNICOM_POINT_COUNT = SERVER + "api/learner/unicom/points/count";//积分统计

    public static String UNICOM_CLASSROOM_PACKAGE = SERVER + "api/unicom/learner/classrooms/package";//按班级id查询课程，参数{"evidenceCode":"","uuid":""}

    public static String MATERIAL_GROUP = SERVER + "api/materialGroup/";//提交资料
    public static String UNICOM_UPLOAD_FILE = SERVER + "api/upload/file";//提交资料

    public static String TRAIN_MANAGER_EXAM_LIST = SERVER + "api/exam/manager/examList";                                             // 考试列表
    public static String TRAIN_CLASSES_RESOURCE = SERVER + "api/training/classes/resource";                                             // 资料列表
    /**
     * Like the other manager fields ending in a slash, this one takes an id as the next segment.
     */
    public static String TRAIN_MANAGER_NOTICE_BOXES = SERVER + "api/notice-boxes/";                                                         // 课程公告
    public static String TRAIN_MANAGER_CASE_APPROVE = SERVER + "api/tbc/case/approve/";                                                     // 海量最佳实践
    public static String TRAIN_MANAGER_SCORES = SERVER + "api/trainScores/";                                                            // 积分排名
    public static String TRAIN_MANAGER_SIGN_HISTORY = SERVER + "api/sign/history/";                                                        // 考勤目录

    public static String ASSIST_TBC = SERVER + "api/assist/tbc/";//新建助教
    public static String COURSES_COURSECODE = SERVER + "api/courses/courseCode";//校验课程代码的唯一性
    public static String TRAINING_TEACHERS = SERVER + "api/training/teachers";//教师
    public static String SURVEY_TRAINING = SERVER + "api/survey/training/";
    public static String SURVEY = SERVER + "api/survey/";
    public static String ASSESS = SERVER + "api/assess/";
    public static String NOTICES = SERVER + "api/notices";//课程公告
    public static String USERGROUP_SEARCH = SERVER + "api/userGroups/search";//我的组织的搜索
    /**
     * The last field to initialise; as with the other endpoints, its value is fixed once the class
     * has loaded.
     */
    public static String USERGROUP_PARIMARY_ORGANIZATION = SERVER + "api/userGroups/primaryOrganization";//学员所属基本组织信息
}
