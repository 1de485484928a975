/*
 * Works out which tabs of a training class screen have content by sending twelve requests for one
 * class and collecting the replies into a LocalShowTabBean. Each request reports back through
 * resultHandler, where the message code picks which tab flag to set. Every reply is then counted
 * by onRequestFinished, and the forum reply starts one extra request for its boards. When the
 * count reaches the expected total, the wait dialog closes and the listener gets either
 * onLoadSuccess or onLoadPartial with the flags. loadAll must be used to start a round because it
 * resets the counters.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.comment.CommentsForumBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamFilterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LocalShowTabBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassSurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.dialog.WaitDialog;

public class TrainClassTabLoader {
    private Activity activity;
    private WaitDialog loadingDialog;
    /**
     * Class id given to the constructor; every request sends it as a string, and the exam filter
     * copies it once at construction.
     */
    private long offeringId;
    /**
     * Created once per loader and not renewed by resetCounters, so flags from an earlier loadAll
     * round carry over into the next.
     */
    private LocalShowTabBean showTab;

    // 查询filter
    private ExamFilterBean examFilter;

    // 请求计数
    private int loadedCount;
    /**
     * Completions that were passed true.
     */
    private int successCount;
    /**
     * Completions awaited this round: twelve from loadAll, plus one for each forum reply handled.
     */
    private int expectedCount;
    /**
     * Stays null until setListener; with no listener a round ends silently apart from closing the
     * dialog.
     */
    private TabLoadListener listener = null;

    public TrainClassTabLoader(Activity activity, long classId) {
        this.activity = activity;
        this.loadingDialog = new WaitDialog(activity);
        this.offeringId = classId;
        this.showTab = new LocalShowTabBean();
        // initFilter reads offeringId, so it has to run after that field is assigned.
        initFilter();
    }

    // 启动加载
    public void loadAll() {
        // Counters go back to zero before the dialog shows and the requests go out, so every reply
        // of this round is counted from a clean start.
        resetCounters();
        loadingDialog.show();
        // 异步加载所有接口
        loadMaterials();
        loadAssessments();    // assess
        loadExams();          // 考试
        loadCourses();
        loadCaseSearch();
        loadResourceGroups();
        loadSurveys();        // surveys
        loadTeachers();
        loadPhotos();
        loadMembers();
        loadClassInfo();
        loadForum();
    }

    // 回调处理
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes above 900 and code 0 carry no bean. Each counts as one completion passed true.
            // All of them take the same path except 933, which also hides the discussion tab
            // first.
            if (msg.what > 900 || msg.what == 0) {
                if (msg.what == 926) {
                    onRequestFinished(true);
                    return;
                } else if (msg.what == 933) {
                    showTab.setShowTrainDiscuss(false);
                }
                // 其余情况也计为一次完成
                onRequestFinished(true);
                return;
            }
            // Each data case casts msg.obj to the bean its code implies and, except case 13, only
            // ever turns a flag on, and only when the total is above zero. A code not listed still
            // counts once, passed false, below.
            switch (msg.what) {
                case 14: // 学员列表
                    TrainClassNumbersBean mLearnerSize = (TrainClassNumbersBean) msg.obj;
                    if (mLearnerSize.getTotalElements() > 0) {
                        showTab.setShowTrainMembers(true);
                    }
                    break;
                case 95: // 案例搜索
                    TrainCourseCaseBean cases = (TrainCourseCaseBean) msg.obj;
                    if (cases.getTotalElements() > 0) {
                        showTab.setShowTrainCaseSearch(true);
                    }
                    break;
                case 13: // 基本信息
                    TrainClassInfoBean classInfo = (TrainClassInfoBean) msg.obj;
                    // 判断是否展示“我的案例”
                    showTab.setShowTrainMyCase(classInfo.isIsAllowUploadCase());
                    break;
                case 16: // assess / surveys
                    TrainClassSurveysBean assessData = (TrainClassSurveysBean) msg.obj;
                    if (assessData.getTotalElements() > 0) {
                        // Both the assess and the surveys requests reply with code 16, and this
                        // surveyType value tells them apart; any other value matches neither case
                        // and sets nothing.
                        String surveyType = CommonUtils.nullToEmpty((String) msg.getData().get("surveyType"));
                        switch (surveyType) {
                            case "assess":
                                showTab.setShowTrainAssess(true); // 显示评估
                                break;
                            case "surveys":
                                showTab.setShowTrainSurveys(true); // 显示调查
                                break;
                        }
                    }
                    break;
                case 39: // 资料
                    TrainMaterialsBean materials = (TrainMaterialsBean) msg.obj;
                    if (materials.getTotalElements() > 0) {
                        showTab.setShowTrainMaterials(true);
                    }
                    break;
                case 27: // 考试
                    ExamListBean examList = (ExamListBean) msg.obj;
                    // 是否展示“考试”
                    if (examList.getTotalElements() > 0) {
                        showTab.setShowTrainExam(true);
                    }
                    break;
                case 36: // 课程
                    CourseCenterBean courseData = (CourseCenterBean) msg.obj;
                    if (courseData.getTotalElements() > 0) {
                        showTab.setShowTrainCourse(true);
                    }
                    break;
                case 38: // 讲师
                    CourseDetailsTeacherBean teacherInfo = (CourseDetailsTeacherBean) msg.obj;
                    if (teacherInfo.getTotalElements() > 0) {
                        showTab.setShowTrainLecturer(true);
                    }
                    break;
                case 68: // 存在照片
                    LearnerPhotosBean photos = (LearnerPhotosBean) msg.obj;
                    if (photos.getTotalElements() > 0) {
                        showTab.setShowTrainResourcePhoto(true);
                    }
                    break;
                case 137: // 我的案例
                    MyCaseBean myCaseInfo = (MyCaseBean) msg.obj;
                    if (myCaseInfo.getTotalElements() > 0) {
                        showTab.setShowTrainMyCase(true);
                    }
                    break;
                case 73: // 资源组
                    // Raw List; only its size is read.
                    List groupLists = (List) msg.obj;
                    if (groupLists.size() > 0) {
                        showTab.setShowTrainResourceGroup(true);
                    }
                    break;
                case 146: // 论坛
                    CommentsForumBean forumInfo = (CommentsForumBean) msg.obj;
                    // 根据论坛 id 继续加载
                    String forumId = forumInfo.getId();
                    // The expected count rises before this reply's own completion is counted at
                    // the end of handleMessage. For example, with eleven replies counted, the
                    // forum reply makes expected 13 and counted 12, so the dialog stays open until
                    // the board reply arrives.
                    expectedCount++;
                    loadForumBoards(forumId);
                    break;
                case 148: // 讨论区
                    // Shown on a board reply; code 933 hides this same tab.
                    showTab.setShowTrainDiscuss(true);
                    break;
            }
            // 本次请求完成
            onRequestFinished(false);
        }
    };

    // 单请求完成处理
    private void onRequestFinished(boolean execution) {
        // Every reply, with or without data, counts exactly once here.
        loadedCount++;
        if (execution) {
            successCount++;
        }

        // expectedCount completions are awaited: loadAll sends twelve requests, and the 146 reply
        // starts one more.
        if (loadedCount >= expectedCount) { // 所有请求都已返回
            loadingDialog.dismiss();
            // onLoadSuccess fires only when every awaited completion was passed true; otherwise the
            // listener gets the current showTab. With no listener set, only the dialog is
            // dismissed.
            if (successCount >= expectedCount) {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onLoadPartial(showTab);
                }
            }
        }
    }

    private void resetCounters() {
        loadedCount = 0;
        successCount = 0;
        // Twelve equals the number of load calls in loadAll; adding or removing a call there means
        // changing this value.
        expectedCount = 12;
    }

    private void initFilter() {
        examFilter = new ExamFilterBean();
        examFilter.setEnrollType("");
        examFilter.setOrderType("");
        examFilter.setExamWh("TRAININGCLASS");
        examFilter.setExamSatus("");
        examFilter.setExamName("");
        examFilter.setOfferingId(String.valueOf(offeringId));
        examFilter.setEpType("MB");
        examFilter.setSort("");
    }

    private void loadMaterials() {
        ApiRequests.getTrainMaterials(activity, resultHandler, String.valueOf(offeringId), "", String.valueOf(0), String.valueOf(1), "");
    }

    private void loadAssessments() {
        ApiRequests.loadSurveyList(activity, resultHandler, String.valueOf(offeringId), "", String.valueOf(0), "1", "assess", "");
    }

    private void loadExams() {
        ApiRequests.getExamList(activity, resultHandler, examFilter, String.valueOf(0), "1");
    }

    private void loadCourses() {
        ApiRequests.getTrainCourses(activity, resultHandler, String.valueOf(offeringId), "1", String.valueOf(0), "", "", "", "", "ALL,MOBILE");
    }

    private void loadCaseSearch() {
        ApiRequests.searchTrainCourseCases(activity, resultHandler, "0", "1", String.valueOf(offeringId));
    }

    private void loadResourceGroups() {
        ApiRequests.getFirstOrderList(activity, resultHandler, String.valueOf(offeringId));
    }

    private void loadSurveys() {
        ApiRequests.loadSurveyList(activity, resultHandler, String.valueOf(offeringId), "", String.valueOf(0), "1", "surveys", "");
    }

    private void loadTeachers() {
        ApiRequests.getCourseTeachers(activity, resultHandler, String.valueOf(offeringId), String.valueOf(0), String.valueOf("1"), "");
    }

    private void loadPhotos() {
        ApiRequests.getLearnerPhotos(activity, resultHandler, String.valueOf(offeringId), "0", "1");
    }

    private void loadMembers() {
        ApiRequests.loadClassMemberRoster(activity, resultHandler, String.valueOf(offeringId), "0", "1");
    }

    /**
     * Public, and it does not reset the counters. Called on its own, its reply counts against
     * whatever round's counters are current.
     */
    public void loadClassInfo() {
        ApiRequests.loadClassInfo2(activity, resultHandler, String.valueOf(offeringId));
    }

    private void loadForum() {
        ApiRequests.loadCommentForumAlt(activity, resultHandler, String.valueOf(offeringId));
    }

    private void loadForumBoards(String forumId) {
        // The board reply goes to the same handler and shares the round's counters.
        ApiRequests.loadForumBoards(activity, resultHandler, forumId);
    }

    public void setListener(TabLoadListener listener) {
        this.listener = listener;
    }

    /**
     * At the end of each round exactly one of these is called, chosen by comparing successCount
     * with expectedCount.
     */
    public interface TabLoadListener {
        void onLoadSuccess();

        void onLoadPartial(LocalShowTabBean tabInfo);
    }
}
