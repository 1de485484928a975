/*
 * Shows one course's detail page: its header, related courses, materials, lecturers, students,
 * cases, exams, learning conditions, rating and a button for claiming points. ButterKnife binds
 * the views in onCreateView, and init then builds the list adapters and the listeners. onLoadData
 * fires the requests keyed by courseId, while the public bindCourseContent stores offeringId and
 * fires the requests that need it. Every result comes back to messageHandler, routed by msg.what.
 * That handler fills the adapters, and a section that comes back empty or fails is hidden together
 * with its drawer catalogue entry, which lowers catalogueCount. offeringId, courseId, pointCount
 * and catalogueCount are shared between the click handlers, the loaders and the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCenterAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseLecturerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseconditionsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamInfoActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.exam.ExamTrackListActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.NetErrorBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseContentBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDetailsTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.LearnerConditionsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.PointCountBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamEnterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.exam.ExamListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DateUtils2;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.LecturerDataDialog;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.RatingDialog;

/**
 * Relies on BaseFragment for hostActivity, showMessage and the init, onLoadData and getLayoutId
 * hooks. The order in which those hooks run is set there.
 */
public class CourseDetailFragment extends BaseFragment {

    /**
     * Supplies evaluateBoxId, getFrom, onCourseTitleChanged and the canLearnNow and
     * canOpenOffering checks that gate navigation from this page.
     */
    private CourseDetailActivity detailActivity = null;

    /**
     * Tapping it reloads both the learning conditions and the point count. It is hidden when the
     * conditions request fails with HTTP status 500.
     */
    @BindView(R.id.conditions_refresh_tv)
    TextView conditions_refresh_tv;


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.conditions_tv)
    TextView conditions_tv;//学习进度文字

    @BindView(R.id.conditions_progress_lyt)
    LinearLayout conditionsProgressLyt;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Stays empty until bindCourseContent runs. Students, cases, related courses and conditions
     * are all requested with it, so those loaders give wrong results if they run before it is set.
     */
    private String offeringId = "";
    /**
     * Read from the "CourseId" argument. It keys the exam, lecturer, material, overview,
     * point-count and claim requests.
     */
    private String courseId = "";
    /**
     * Read from the "Id" argument. It is used only by loadTrainDetail, which is reached through a
     * no-data view tagged "layoutItem1".
     */
    private String trainId = "";
    /**
     * Shows the completion status. Case 203 fills it, and updateConditionsVisibility(false) resets
     * it to the not-learned text.
     */
    @BindView(R.id.textView21)
    TextView textView21;

    @BindView(R.id.catalogue_tv)
    TextView catalogueTv;
    /**
     * These catalogue entries live in the activity's drawer, not in this fragment's view, so init
     * looks them up through getActivity(). Each one is hidden together with its section.
     */
    private TextView catalogueMaterialsTv;
    private TextView catalogueCaseSearchTv;
    private TextView catalogueDetailCourseTv;

    private TextView catalogueCourseTeacherTv;
    private TextView catalogueCourseMemberTv;
    private TextView catalogueCourseExamTv;
    private TextView catalogueItem22Tv;
    /**
     * Starts at 9 and drops by one on every updateCatalogueCount call, one per hidden section. For
     * example, a TRAIN course that is OFFLINE and has no lecturers passes through 8, 7 and 6, so
     * the label ends as "目录 6 ".
     */
    private int catalogueCount = 9;

    /**
     * Found in the activity layout. catalogue_tv toggles its right-hand drawer, and
     * scrollToCatalogue closes it.
     */
    private DrawerLayout drawerLayout;

    /**
     * Visible only while the related-course total reported by the server is at least 4.
     */
    @BindView(R.id.course_more)
    TextView course_more;

    /**
     * Visible when the returned student page holds at least 4 entries. loadStudents asks for a
     * page of 8.
     */
    @BindView(R.id.student_more)
    TextView student_more;

    /**
     * Visible when the returned case page holds at least 3 entries, which is the full page size
     * that loadCourseCases requests.
     */
    @BindView(R.id.case_more)
    TextView case_more;

    /**
     * Part of the activity layout, so init fetches it from the activity. Both bind methods load
     * the course image into it.
     */
    private ImageView courseImg;

    @BindView(R.id.course_content_name)
    TextView courseContentName;

    @BindView(R.id.course_describe)
    TextView courseDescribe;

    @BindView(R.id.platform)
    TextView platform;

    @BindView(R.id.period)
    TextView period;

    @BindView(R.id.keyword)
    TextView keyword;

    @BindView(R.id.course_start_time)
    TextView courseStartTime;

    @BindView(R.id.course_related_recycler)
    NestedRecyclerView course_related_recycler;

    @BindView(R.id.course_data_recycler)
    NestedRecyclerView courseDataRecycler;

    @BindView(R.id.course_student_recycler)
    NestedRecyclerView course_student_recycler;

    @BindView(R.id.course_lecturer_recycler)
    NestedRecyclerView course_lecturer_recycler;

    @BindView(R.id.student_total_count)
    TextView studentTotalCount;

    @BindView(R.id.course_case_recycler)
    NestedRecyclerView courseCaseRecycler;

    @BindView(R.id.evaluate_totle_tv)
    TextView evaluateTotleTv;

    /**
     * Shows the average score halved, because scores run from 0 to 10 and the bar shows stars.
     */
    @BindView(R.id.course_appraise_ratingbar)
    MyRatingBar courseAppraiseRatingbar;

    @BindView(R.id.all_score)
    TextView allScore;

    @BindView(R.id.total_score_layout)
    LinearLayout totalScoreLayout;

    /**
     * Shown instead of myRatingLayout when the evaluation result carries no score from the current
     * user.
     */
    @BindView(R.id.no_rating_layout)
    LinearLayout noRatingLayout;
    @BindView(R.id.my_rating_layout)
    LinearLayout myRatingLayout;

    @BindView(R.id.my_ratingbar)
    MyRatingBar myRatingBar;

    /**
     * Fed a clamped integer between 0 and 100 in case 203, while conditions_tv shows the raw
     * value.
     */
    @BindView(R.id.mycourse_progressbar)
    ProgressBar mycourse_progressbar;

    @BindView(R.id.course_conditions_recycler)
    NestedRecyclerView course_conditions_recycler;

    @BindView(R.id.course_conditions_description)
    TextView courseConditionsDescription;

    @BindView(R.id.my_score)
    TextView my_score;

    @BindView(R.id.to_score)
    TextView toScore;
    /**
     * These section containers are switched by updateSectionVisibility and serve as scroll targets
     * for scrollToCatalogue.
     */
    @BindView(R.id.item_detail_course)
    LinearLayout itemDetailCourse;

    @BindView(R.id.item_course_teachers)
    LinearLayout itemCourseTeachers;

    @BindView(R.id.item_course_materials)
    LinearLayout itemCourseMaterials;

    @BindView(R.id.item_course_members)
    LinearLayout itemCourseMembers;

    @BindView(R.id.item_case_search)
    LinearLayout itemCaseSearch;
    @BindView(R.id.item_course_exam)
    LinearLayout itemCourseExam;

    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.layout_item1)
    LinearLayout layoutItem1;

    @BindView(R.id.layout_item6)
    LinearLayout layoutItem6;
    @BindView(R.id.layout_item7)
    LinearLayout layoutItem7;

    /**
     * Holds the rating section. Case 901 appends a tagged no-data view here, and case 43 removes
     * it again.
     */
    @BindView(R.id.layout_item10)
    LinearLayout layoutItem10;

    /**
     * Holds the learning-conditions section, which is hidden for OFFLINE courses.
     */
    @BindView(R.id.layout_item22)
    LinearLayout layoutItem22;

    /**
     * Its look comes from updatePointButton, and its tap is handled in onClick using the cached
     * pointCount.
     */
    @BindView(R.id.point_add_btn)
    TextView pointAddBtn;

    /**
     * Each inner adapter is wrapped in an LRecyclerViewAdapter. Click listeners go on the wrapper,
     * while the item data is read from the inner adapter's getDataList by the clicked position.
     */
    private CourseCenterAdapter relatedAdapter;
    private LRecyclerViewAdapter relatedLRecyclerAdapter;

    private CourseLecturerAdapter lecturerAdapter;
    private LRecyclerViewAdapter lecturerLRecyclerAdapter;

    private CourseDataAdapter dataAdapter;
    private LRecyclerViewAdapter dataLRecyclerAdapter;

    private CourseStudentAdapter studentAdapter;
    private LRecyclerViewAdapter studentLRecyclerAdapter;

    @BindView(R.id.exam_lecturer_recycler)
    NestedRecyclerView exam_lecturer_recycler;
    @BindView(R.id.exam_more)
    TextView examMore;
    private CourseExamAdapter examAdapter;
    private LRecyclerViewAdapter examLRecyclerAdapter;

    private LecturerDataDialog tipDialog;

    private CourseconditionsAdapter conditionsAdapter;
    private LRecyclerViewAdapter conditionsLRecyclerAdapter;

    private CourseCaseAdapter caseAdapter;
    private LRecyclerViewAdapter caseLRecyclerAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // detailActivity is set only when the host is a CourseDetailActivity. Click handlers,
        // listeners, bindCourseContent and loadEvaluate dereference it without a null check, so
        // the fragment has to live in that activity.
        if (activity instanceof CourseDetailActivity) {
            detailActivity = (CourseDetailActivity) activity;
        }
    }

    @Override
    @OnClick({R.id.case_more, R.id.catalogue_tv, R.id.conditions_refresh_tv, R.id.course_more, R.id.exam_more,
            R.id.point_add_btn, R.id.student_more, R.id.to_score})
    public void onClick(final View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.case_more:
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // Cases are listed by offering, so the key "tbcId" carries offeringId, not
                // courseId.
                bundle.putString("tbcId", String.valueOf(offeringId));
                IntentLauncher.launchWithExtras(hostActivity, CourseCaseActivity.class, bundle);
                break;

            case R.id.point_add_btn:
                // pointCount stays null until the first 220 result arrives, so an early tap does
                // nothing. An unfinished course shows a toast, and a finished course that has not
                // been claimed claims its points. Any other combination, such as already claimed,
                // does nothing.
                if (this.pointCount != null) {
                    if (this.pointCount.getComplete() == 0) {
                        ToastUtils.show("课程未学习完成");
                    } else if (pointCount.getResult() == 0 && this.pointCount.getComplete() == 1) {
                        claimPoints();
                    }
                }
                break;

            case R.id.catalogue_tv:
                // Opening and closing both act on the drawer docked at Gravity.RIGHT, the same
                // side that scrollToCatalogue closes.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;

            case R.id.to_score:
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // The score is submitted from the dialog's confirm listener in bindListeners, not
                // from here.
                ratingDialog.show();
                break;
            case R.id.course_more:
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // The more-courses screen gets offeringId under the key "courseId", while
                // exam_more passes the real courseId under the same key.
                bundle.putString("courseId", offeringId);
                IntentLauncher.startActivityWithExtras(hostActivity, CourseDataCourseActivity.class, bundle);
                break;
            // Unlike the other list links, the student list opens without any canLearnNow check.
            case R.id.student_more:
                bundle.putString("tbcId", String.valueOf(offeringId));
                IntentLauncher.launchWithExtras(hostActivity, CourseStudentsActivity.class, bundle);
                break;
            case R.id.exam_more:
                // Exams are gated by canOpenOffering, not by canLearnNow.
                if (!detailActivity.canOpenOffering()) {
                    return;
                }
                bundle.putString("courseId", courseId);
                IntentLauncher.startActivityWithExtras(hostActivity, CourseExamMoreActivity.class, bundle);
                break;
            case R.id.conditions_refresh_tv:
                // Both requests report back asynchronously, as 203 (or 943 on error) and 220.
                loadConditions();
                loadPointCount();
                break;
        }

    }

    @Override
    public void init(View view) {
        readArguments();
        // These lookups search the host activity's layout, so they need that activity's content
        // view to contain these ids.
        courseImg = (ImageView) getActivity().findViewById(R.id.course_img);
        drawerLayout = (DrawerLayout) this.getActivity().findViewById(R.id.drawer_layout);
        tipDialog = new LecturerDataDialog(hostActivity);
        ratingDialog = new RatingDialog(hostActivity);
        // The rating bars only display scores. The user rates through ratingDialog, reached from
        // to_score.
        myRatingBar.setClickable(false);
        courseAppraiseRatingbar.setClickable(false);
        catalogueMaterialsTv=(TextView)getActivity().findViewById(R.id.catalogue_course_materials);
        catalogueCaseSearchTv=(TextView)getActivity().findViewById(R.id.catalogue_case_search);
        catalogueDetailCourseTv=(TextView)getActivity().findViewById(R.id.catalogue_detail_course);
        catalogueCourseTeacherTv=(TextView)getActivity().findViewById(R.id.catalogue_course_teacher);
        catalogueCourseMemberTv=(TextView)getActivity().findViewById(R.id.catalogue_course_member);
        catalogueCourseExamTv=(TextView)getActivity().findViewById(R.id.catalogue_course_exam);
        catalogueItem22Tv=(TextView)getActivity().findViewById(R.id.catalogue_item22);
        setupRecyclerViews();
        bindListeners();
    }

    private void bindListeners() {

        ratingDialog.setYesOnclickListener(new RatingDialog.OnYesClickListener() {
            @Override
            public void onConfirm(View view, float score, String message) {
                // The dialog reports stars, so doubling them gives the 0–10 scale used elsewhere,
                // truncated to an int. For example, 3.5 stars sends 7 and 4.25 sends 8. The dialog
                // stays open here and is dismissed in case 43.
                ApiRequests.evaluateCourse(hostActivity, messageHandler, detailActivity.evaluateBoxId, (int) (score * 2));
            }
        });
        ratingDialog.setNoOnclickListener(new RatingDialog.OnNoClickListener() {
            @Override
            public void onCancel(View view) {
                ratingDialog.dismiss();
            }
        });

        // Material items open a web page, looked up by the material id and titled with its name,
        // once canLearnNow allows it.
        dataLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                IntentLauncher.openWebPageByKey(hostActivity, String.valueOf(dataAdapter.getDataList().get(position).getId()), dataAdapter.getDataList().get(position).getName());
            }
        });

        relatedLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Related courses open their own course detail page without any learning check.
                IntentLauncher.openCourseDetail(hostActivity, String.valueOf(relatedAdapter.getDataList().get(position).getId()));
            }
        });

        lecturerLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // Passes the clicked lecturer's id as a string once canLearnNow allows it.
                IntentLauncher.noOp(hostActivity, String.valueOf(lecturerAdapter.getDataList().get(position).getId()));
            }
        });
        caseLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!detailActivity.canLearnNow()) {
                    return;
                }
                // The page title comes from caseInfo, so a case without caseInfo is ignored.
                // Otherwise the case id and offeringId select the page.
                if (caseAdapter.getDataList().get(position).getCaseInfo()!=null){
                    IntentLauncher.openWebPageByIdAndTitle(hostActivity, caseAdapter.getDataList().get(position).getId(), String.valueOf(offeringId),caseAdapter.getDataList().get(position).getCaseInfo().getName());
                }

            }
        });

        examLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!detailActivity.canOpenOffering()) {
                    return;
                }
                // The exam is opened in two steps. enterExam replies with code 31, and case 31
                // starts ExamInfoActivity with the returned uceId.
                loadExamDetail(examAdapter.getDataList().get(position).getExamId());
            }
        });

        // Answer tracking opens only when answerDisplayTime is non-blank and already past
        // according to DateUtils2.isExpired, and the user has joined the exam at least once.
        // Otherwise the review tap does nothing.
        examAdapter.setOnItemReviewListener(new TrainExamAdapter.OnItemReviewListener() {
            @Override
            public void onItemReview(int position) {
                if (!detailActivity.canOpenOffering()) {
                    return;
                }
                ExamListBean.ContentBean exam = examAdapter.getDataList().get(position);
                if (!CommonUtils.isBlank(exam.getAnswerDisplayTime()) && DateUtils2.isExpired(exam.getAnswerDisplayTime())) {
                    if (exam.getJoinCount() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("examId", exam.getExamId());
                        bundle.putString("examTitle", exam.getExamName());
                        IntentLauncher.launchWithExtras(hostActivity, ExamTrackListActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void loadExamDetail(int examId) {
        ApiRequests.enterExam(hostActivity, messageHandler, String.valueOf(examId));
    }

    /**
     * Needs an arguments Bundle. A missing key leaves the field null, not the empty string it
     * started as.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        courseId = bundle.getString("CourseId");
        trainId = bundle.getString("Id");
    }

    /**
     * Requests the course content by trainId, with the result sent to messageHandler.
     */
    private void loadTrainDetail() {
        ApiRequests.loadCourseContent(hostActivity, messageHandler, trainId);
    }

    /**
     * offeringId is assigned first because every loader called after it sends offeringId. After
     * that the method fills the same header fields as bindCourseBanner, except that the image
     * placeholder is default_course1.
     */
    public void bindCourseContent(CourseContentBean courseContentBean) {
        offeringId = String.valueOf(courseContentBean.getOfferingId());

        // loadStudents must run after offeringId is set, which is why it follows the assignment
        // directly.
        loadStudents();

        // When the page was opened from a training, cases are never requested. Their section and
        // catalogue entry are hidden here, which costs one catalogue count.
        if ("TRAIN".equals(detailActivity.getFrom())){
            itemCaseSearch.setVisibility(View.GONE);
            catalogueCaseSearchTv.setVisibility(View.GONE);
            updateCatalogueCount();
        }else {
            loadCourseCases();
        }

        loadExams();
        loadRelatedCourses();

        // nullToEmpty turns a missing course type into an online course. Only an exact "OFFLINE"
        // hides the conditions section and skips loadConditions.
        if (CommonUtils.nullToEmpty(courseContentBean.getCourseType()).equals("OFFLINE")) {
            layoutItem22.setVisibility(View.GONE);
            catalogueItem22Tv.setVisibility(View.GONE);
            updateCatalogueCount();
        } else {
            layoutItem22.setVisibility(View.VISIBLE);
            loadConditions();
        }
        courseContentName.setText(courseContentBean.getName());
        if (CommonUtils.isBlank(courseContentBean.getDescription())) {
            courseDescribe.setText("暂无介绍");
        } else {
            courseDescribe.setText(courseContentBean.getDescription());
        }
        // A Java switch on a null String throws, so the platform goes through nullToEmpty first.
        // An empty or unknown value falls to the default text, meaning online learning is not
        // supported.
        String platform_ = CommonUtils.nullToEmpty(courseContentBean.getPlatform());
        switch (platform_) {
            case "ALL":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "全平台"));
                break;
            case "PC":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "PC"));
                break;
            case "MOBILE":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "手机"));
                break;
            default:
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "不支持在线学习"));
                break;
        }

        period.setText(String.format(getResources().getString(R.string.course_detail_period), CommonUtils.nullToEmpty(courseContentBean.getPeriod())));
        List<CourseContentBean.AssociatedLabelBean> associatedLabel = courseContentBean.getAssociatedLabel();
        if (associatedLabel == null || associatedLabel.size() == 0) {
            keyword.setText(String.format(getResources().getString(R.string.course_detail_keyword), "暂无"));
        } else {
            // Labels are joined with a trailing comma, and the last character is then dropped. For
            // example, ["A", "B"] builds "A,B," and shows "A,B". The list is non-empty on this
            // branch, so the string always has at least one character to drop.
            String labels = "";
            for (CourseContentBean.AssociatedLabelBean associatedLabelBean : associatedLabel) {
                labels += associatedLabelBean.getLabelName() + ",";
            }
            String substring = labels.substring(0, labels.length() - 1);
            keyword.setText(String.format(getResources().getString(R.string.course_detail_keyword), substring));
        }

        // The server returns a path, which is appended to AppConfig.webBaseUrl.
        String imageUrl = AppConfig.webBaseUrl + courseContentBean.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(hostActivity, imageUrl, courseImg, R.mipmap.default_course1);
        // Start and end are joined with "至". formatDateTimeOrDash formats each side on its own.
        courseStartTime.setText(CommonUtils.formatDateTimeOrDash(courseContentBean.getStartDate()) + "至" + CommonUtils.formatDateTimeOrDash(courseContentBean.getEndDate()));

    }

    /**
     * Fills only the header fields and fires no requests, so offeringId is not touched. Case 18
     * calls it, and its image placeholder is default_banner.
     */
    public void bindCourseBanner(CourseContentBean courseContentBean) {
        courseContentName.setText(courseContentBean.getName());
        if (CommonUtils.isBlank(courseContentBean.getDescription())) {
            courseDescribe.setText("暂无介绍");
        } else {
            courseDescribe.setText(courseContentBean.getDescription());
        }
        String platform_ = CommonUtils.nullToEmpty(courseContentBean.getPlatform());
        switch (platform_) {
            case "ALL":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "全平台"));
                break;
            case "PC":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "PC"));
                break;
            case "MOBILE":
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "手机"));
                break;
            default:
                platform.setText(String.format(getResources().getString(R.string.course_detail_platform), "不支持在线学习"));
                break;
        }

        period.setText(String.format(getResources().getString(R.string.course_detail_period), CommonUtils.nullToEmpty(courseContentBean.getPeriod())));
        List<CourseContentBean.AssociatedLabelBean> associatedLabel = courseContentBean.getAssociatedLabel();
        if (associatedLabel == null || associatedLabel.size() == 0) {
            keyword.setText(String.format(getResources().getString(R.string.course_detail_keyword), "暂无"));
        } else {
            String labels = "";
            for (CourseContentBean.AssociatedLabelBean associatedLabelBean : associatedLabel) {
                labels += associatedLabelBean.getLabelName() + ",";
            }
            String substring = labels.substring(0, labels.length() - 1);
            keyword.setText(String.format(getResources().getString(R.string.course_detail_keyword), substring));
        }

        String imageUrl = AppConfig.webBaseUrl + courseContentBean.getImageUrl();
        ImageLoader.loadImageWithPlaceholder(hostActivity, imageUrl, courseImg, R.mipmap.default_banner);
        courseStartTime.setText(CommonUtils.formatDateTimeOrDash(courseContentBean.getStartDate()) + "至" + CommonUtils.formatDateTimeOrDash(courseContentBean.getEndDate()));

    }

    /**
     * Has three states. While the course is unfinished the button stays enabled but grey, so a tap
     * only shows the toast in onClick. Once finished and unclaimed it turns red and claims on tap.
     * Once claimed it is grey, disabled and relabelled.
     */
    private void updatePointButton(PointCountBean pointCount) {
        if (pointCount.getComplete() == 0) {
            pointAddBtn.setEnabled(true);
            pointAddBtn.setText("领取金币");
            pointAddBtn.setTextColor(getResources().getColor(R.color.text_3b3b3b));
            pointAddBtn.setBackground(getResources().getDrawable(R.drawable.corner_solid_grey));
        } else {
            if (pointCount.getResult() == 0) {
                pointAddBtn.setEnabled(true);
                pointAddBtn.setText("领取金币");
                pointAddBtn.setTextColor(getResources().getColor(R.color.white));
                pointAddBtn.setBackground(getResources().getDrawable(R.drawable.corner_solid_red));
            } else {
                pointAddBtn.setEnabled(false);
                pointAddBtn.setText("已领取");
                pointAddBtn.setTextColor(getResources().getColor(R.color.text_3b3b3b));
                pointAddBtn.setBackground(getResources().getDrawable(R.drawable.corner_solid_grey));
            }
        }
    }

    //必须在offeringId获取后调用
    private void loadStudents() {
        // Requests page "0" with 8 entries. The result arrives as 26, or 904 on failure.
        ApiRequests.getTrainClassMembers(hostActivity, messageHandler, offeringId, "0", "8");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Every ApiRequests call in this class gets this handler, and msg.what chooses the branch:
     * positive codes carry a result bean, and 9xx codes report that a section failed.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every code above 900 except 907 and 943 puts msg.obj on screen before the switch runs. The
            // 9xx cases below only reset their sections. Code 943 decides for itself whether to
            // show anything, based on the HTTP status.
            if (msg.what > 900 && msg.what != 0 && msg.what != 907 && msg.what != 943) {
                showMessage(msg.obj);
            }

            switch (msg.what) {
                case 0:
                    showMessage(msg.obj);
                    break;
                case 18:
                    CourseContentBean banner = (CourseContentBean) msg.obj;
                    bindCourseBanner(banner);
                    Log.v("", "");

                    break;

                case 141:
                    CourseCenterBean courseCenterBean = (CourseCenterBean) msg.obj;
                    // course_more depends on the server's total count, but the section depends on
                    // the size of the returned page.
                    if (courseCenterBean.getTotalElements() >= 4) {
                        course_more.setVisibility(View.VISIBLE);
                    } else {
                        course_more.setVisibility(View.GONE);
                    }
                    // Section id 141 hides the related-course container and its catalogue entry
                    // when the page is empty.
                    if (courseCenterBean.getContent().size() > 0) {
                        updateSectionVisibility(true, 141);
                        relatedAdapter.addAll(courseCenterBean.getContent());
                    } else {
                        updateSectionVisibility(false, 141);
                        relatedAdapter.clear();
                    }

                    break;
                case 26:
                    TrainClassNumbersBean trainClassNumbersBean = (TrainClassNumbersBean) msg.obj;
                    // An empty page hides the student section. Otherwise the total label shows
                    // getTotalElements, which can exceed the 8 entries listed.
                    if (trainClassNumbersBean.getContent().size() == 0) {
                        updateSectionVisibility(false, 26);
                        studentAdapter.clear();
                    } else {
                        updateSectionVisibility(true, 26);
                        studentTotalCount.setText("共" + CommonUtils.nullToEmpty(String.valueOf(trainClassNumbersBean.getTotalElements())) + "人");
                        studentAdapter.addAll(trainClassNumbersBean.getContent());
                    }
                    if (trainClassNumbersBean.getContent() != null && trainClassNumbersBean.getContent().size() >= 4) {
                        student_more.setVisibility(View.VISIBLE);
                    } else {
                        student_more.setVisibility(View.GONE);
                    }
                    Log.v("", "");

                    break;

                //资料
                case 21:
                    CourseDataBean courseMaterialBean = (CourseDataBean) msg.obj;
                    // Materials use section id 21. The error case 902 hides the same section.
                    if (courseMaterialBean.getContent().size() == 0) {

                        updateSectionVisibility(false, 21);
                        dataAdapter.clear();
                    } else {
                        updateSectionVisibility(true, 21);
                        dataAdapter.addAll(courseMaterialBean.getContent());
                    }
                    break;
                case 20:
                    // Lecturers use section id 20. The error case 903 hides the same section.
                    CourseDetailsTeacherBean courseTeacherBean = (CourseDetailsTeacherBean) msg.obj;
                    if (courseTeacherBean.getContent().size() == 0) {
                        updateSectionVisibility(false, 20);
                        lecturerAdapter.clear();
                    } else {
                        updateSectionVisibility(true, 20);
                        lecturerAdapter.addAll(courseTeacherBean.getContent());
                    }
                    Log.v("", "");

                    break;

                case 142:
                    ExamListBean examListBean = (ExamListBean) msg.obj;

                    // As with related courses, exam_more depends on the total count and the
                    // section on the size of the page.
                    if (examListBean.getTotalElements() >= 4) {
                        examMore.setVisibility(View.VISIBLE);
                    } else {
                        examMore.setVisibility(View.GONE);
                    }
                    if (examListBean.getContent().size() > 0) {
                        updateSectionVisibility(true, 142);
                        examAdapter.addAll(examListBean.getContent());
                    } else {
                        updateSectionVisibility(false, 142);
                        examAdapter.clear();
                    }

                    break;

                case 31:
                    // Reply to enterExam. Its uceId is the only extra ExamInfoActivity receives.
                    ExamEnterBean examEnterBean = (ExamEnterBean) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putInt("uceId", examEnterBean.getUceId());
                    IntentLauncher.launchWithExtras(hostActivity, ExamInfoActivity.class, bundle);
                    break;

                case 203:
                    // The refresh link and description are shown before parsing. If parsing
                    // throws, for example because a status is null in the string switch, the
                    // exception is logged and the texts already set stay as they are.
                    updateConditionsVisibility(true);
                    //判断是否学习完成

                    try {
                        LearnerConditionsBean data = (LearnerConditionsBean) msg.obj;
                        int progress = 0;

                        // A zero value stays 0. Any value below 1 is raised to 1 so that a started
                        // course still shows some progress, values above that are truncated, and
                        // anything over 100 is capped. For example, 0.4 gives 1, 57.8 gives 57 and
                        // 120 gives 100, while the label still shows the raw value.
                        if (data.getStudyProgress() != 0) {
                            progress = data.getStudyProgress() < 1 ? 1 : (int) data.getStudyProgress();
                        }
                        if (data.getStudyProgress() > 100) {
                            progress = 100;
                        }
                        mycourse_progressbar.setProgress(progress);
                        conditions_tv.setText("学习进度 | " + data.getStudyProgress() + "%");
                        // C, I, N and P map to completed, incomplete, not learned and passed. Any
                        // other code shows not passed.
                        switch (data.getStudyStatus()) {
                            case "C":
                                textView21.setText("完成状态: 已完成");
                                break;
                            case "I":
                                textView21.setText("完成状态: 未完成");
                                break;
                            case "N":
                                textView21.setText("完成状态: 未学习");
                                break;
                            case "P":
                                textView21.setText("完成状态: 已通过");
                                break;
                            default:
                                textView21.setText("完成状态: 未通过");
                                break;
                        }
                        // The conditions list is replaced only when the result carries one. A null
                        // list keeps the previous entries.
                        if (data.getConditions() != null) {
                            conditionsAdapter.clear();
                            conditionsAdapter.addAll(data.getConditions());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 43:
                    // Closes the rating dialog and removes the no-data view that an earlier 901
                    // may have placed in layoutItem10.
                    ratingDialog.dismiss();
                    removeViewByTag(layoutItem10, "layoutItem10");
                    CourseEvaluateBean courseEvaluateBean = (CourseEvaluateBean) msg.obj;
                    float score = 10;
                    // A null average counts as 0, and anything above 10 is capped at 10. Stars are
                    // half the score and the label is its truncated int, so 7.6 gives 3.8 stars
                    // and "7分". The initial 10 is always overwritten.
                    score = courseEvaluateBean.getEvaluateBox().getAvgScore() != null ? (courseEvaluateBean.getEvaluateBox().getAvgScore() > 10 ? 10 : courseEvaluateBean.getEvaluateBox().getAvgScore()) : 0;
                    courseAppraiseRatingbar.setStar(score / 2);
                    evaluateTotleTv.setText(courseEvaluateBean.getEvaluateBox().getTotalNum() + "人参与评分");
                    // Passes the number of raters to the activity as a string.
                    detailActivity.onCourseTitleChanged(String.valueOf(courseEvaluateBean.getEvaluateBox().getTotalNum()));
                    allScore.setText((int) score + "分");
                    // With no personal score the prompt layout is shown. Otherwise the user's
                    // score is capped at 10 and shown the same way as the average.
                    if (null == courseEvaluateBean.getScore()) {
                        myRatingLayout.setVisibility(View.GONE);
                        noRatingLayout.setVisibility(View.VISIBLE);
                    } else {
                        myRatingLayout.setVisibility(View.VISIBLE);
                        noRatingLayout.setVisibility(View.GONE);
                        score = courseEvaluateBean.getScore() > 10 ? 10 : courseEvaluateBean.getScore();
                        myRatingBar.setStar(score / 2);
                        my_score.setText((int) score + "分");
                    }
                    Log.v("", "");

                    break;

                case 95:
                    TrainCourseCaseBean trainCourseCaseBean = (TrainCourseCaseBean) msg.obj;
                    // Cases use section id 95. case_more needs a full page of 3, the size
                    // loadCourseCases requests.
                    if (trainCourseCaseBean.getContent().size() > 0) {
                        updateSectionVisibility(true, 95);
                        caseAdapter.addAll(trainCourseCaseBean.getContent());
                    } else {
                        updateSectionVisibility(false, 95);
                        caseAdapter.clear();
                    }
                    if (trainCourseCaseBean.getContent() != null && trainCourseCaseBean.getContent().size() >= 3) {
                        case_more.setVisibility(View.VISIBLE);
                    } else {
                        case_more.setVisibility(View.GONE);
                    }
                    break;
                case 219:
                    // After a successful claim the point state is fetched again, so the button is
                    // redrawn by case 220.
                    ToastUtils.show("金币领取成功");
                    loadPointCount(); // 重新获取一遍状态, 改变按钮显示
                    break;
                case 220:
                    // Cached here for onClick on point_add_btn, which decides on the latest value.
                    pointCount = (PointCountBean) msg.obj;
                    updatePointButton(pointCount);
                    break;
                case 901:
                    // When the evaluation fails, both rating layouts are hidden and a retry view
                    // is shown. Any earlier retry view is removed first so repeated failures do
                    // not stack, and its button calls loadEvaluate.
                    totalScoreLayout.setVisibility(View.GONE);
                    noRatingLayout.setVisibility(View.GONE);
                    removeViewByTag(layoutItem10, "layoutItem10");
                    layoutItem10.addView(createNoDataView("layoutItem10"));
                    break;
                // These error codes hide the same section as their success cases: 902 materials,
                // 903 lecturers, 904 students, 923 related courses, 924 exams and 916 cases. Each
                // hide also lowers catalogueCount.
                case 902:
                    updateSectionVisibility(false, 21);
                    dataAdapter.clear();
                    break;
                case 903:
                    updateSectionVisibility(false, 20);
                    lecturerAdapter.clear();
                    break;
                case 904:
                    updateSectionVisibility(false, 26);
                    studentAdapter.clear();
                    break;
                case 923:
                    updateSectionVisibility(false, 141);
                    relatedAdapter.clear();
                    break;
                case 924:
                    updateSectionVisibility(false, 142);
                    examAdapter.clear();
                    break;
                case 916:
                    updateSectionVisibility(false, 95);
                    caseAdapter.clear();
                    break;
                // 907 is left out of the generic check at the top, so its message is shown only
                // once, here.
                case 907:
                    showMessage(msg.obj);
                    break;
                case 943://错误处理
                    // With no error object nothing happens. Status 500 quietly resets and hides
                    // the conditions area, and any other status keeps it visible and shows the
                    // error.
                    if (msg.obj != null) {
                        NetErrorBean err = (NetErrorBean) msg.obj;
                        if (err.getStatus() == 500) {
                            updateConditionsVisibility(false);//隐藏刷新按钮
                        } else {
                            updateConditionsVisibility(true);
                            showMessage(msg.obj);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compares with tag.equals(view.getTag()), so children without a tag never match.
     */
    private void removeViewByTag(LinearLayout relativeLayout, String tag) {
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View view = relativeLayout.getChildAt(i);
            if (tag.equals(view.getTag())) {
                relativeLayout.removeViewAt(i);
            }
        }
    }

    /**
     * The view is inflated against the activity's content view to get layout params, but it is not
     * attached. The caller adds it. Its tag picks which loader the retry button calls, and a tag
     * missing from the switch gives a button that does nothing.
     */
    private View createNoDataView(String tag) {
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        final View noDataView = inflater.inflate(R.layout.layout_detail_nodata, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        Button btn = (Button) noDataView.findViewById(R.id.nodata_btn);
        noDataView.setTag(tag);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch ((String) noDataView.getTag()) {
                    case "layoutItem1":
                        loadTrainDetail();
                        break;
                    case "layoutItem10":
                        loadEvaluate();
                        break;
                    case "mainCourseCaseAdapter":
                        loadCourseCases();
                        break;
                    case "mainCourseDataAdapter":
                        Log.v("", "");
                        loadMaterials();

                        break;
                    case "mainCourseExamAdapter":
                        loadExams();
                        break;
                    case "mainCourseRelatedAdapter":
                        loadRelatedCourses();
                        break;
                    case "mainLecturerAdapter":
                        loadLecturers();
                        Log.v("", "");

                        break;
                    case "mainStudentAdapter":
                        loadStudents();
                        break;
                }
            }
        });
        return noDataView;
    }

    /**
     * Requests page "0" with 3 cases for the current offeringId. The result arrives as 95, or 916
     * on failure.
     */
    private void loadCourseCases() {
        ApiRequests.searchTrainCourseCases(hostActivity, messageHandler, "0", "3", offeringId);
    }

    /**
     * Every list sits inside nestedScrollView, so each has nested scrolling, load-more and
     * pull-to-refresh turned off and is not focusable, leaving the outer scroll view to scroll the
     * page. One divider instance is shared by the linear lists.
     */
    private void setupRecyclerViews() {
        //分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        //课程资料
        dataAdapter = new CourseDataAdapter(hostActivity);
        courseDataRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        dataLRecyclerAdapter = new LRecyclerViewAdapter(dataAdapter);
        courseDataRecycler.addItemDecoration(divider);
        courseDataRecycler.setAdapter(dataLRecyclerAdapter);
        courseDataRecycler.setLoadMoreEnabled(false);
        courseDataRecycler.setFocusable(false);
        courseDataRecycler.setNestedScrollingEnabled(false);
        courseDataRecycler.setPullRefreshEnabled(false);

        //案例分析
        caseAdapter = new CourseCaseAdapter(hostActivity);
        courseCaseRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        caseLRecyclerAdapter = new LRecyclerViewAdapter(caseAdapter);
        courseCaseRecycler.addItemDecoration(divider);
        courseCaseRecycler.setAdapter(caseLRecyclerAdapter);
        courseCaseRecycler.setLoadMoreEnabled(false);
        courseCaseRecycler.setFocusable(false);
        courseCaseRecycler.setNestedScrollingEnabled(false);
        courseCaseRecycler.setPullRefreshEnabled(false);

        //关联课程
        relatedAdapter = new CourseCenterAdapter(hostActivity);
        // Related courses use a two-column grid without a divider, so the 4 requested items fill
        // two rows.
        course_related_recycler.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        relatedLRecyclerAdapter = new LRecyclerViewAdapter(relatedAdapter);
        course_related_recycler.setAdapter(relatedLRecyclerAdapter);
        course_related_recycler.setLoadMoreEnabled(false);
        course_related_recycler.setFocusable(false);
        course_related_recycler.setNestedScrollingEnabled(false);
        course_related_recycler.setPullRefreshEnabled(false);

        //讲师信息
        lecturerAdapter = new CourseLecturerAdapter(hostActivity);
        course_lecturer_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        lecturerLRecyclerAdapter = new LRecyclerViewAdapter(lecturerAdapter);
        course_lecturer_recycler.addItemDecoration(divider);
        course_lecturer_recycler.setAdapter(lecturerLRecyclerAdapter);
        course_lecturer_recycler.setLoadMoreEnabled(false);
        course_lecturer_recycler.setLoadMoreEnabled(false);
        course_lecturer_recycler.setFocusable(false);
        course_lecturer_recycler.setNestedScrollingEnabled(false);
        course_lecturer_recycler.setPullRefreshEnabled(false);

        //学员列表
        studentAdapter = new CourseStudentAdapter(hostActivity);

        // Students use a four-column grid, so a full page of 8 fills two rows.
        course_student_recycler.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        studentLRecyclerAdapter = new LRecyclerViewAdapter(studentAdapter);
        course_student_recycler.setAdapter(studentLRecyclerAdapter);
        course_student_recycler.setLoadMoreEnabled(false);
        course_student_recycler.setLoadMoreEnabled(false);
        course_student_recycler.setFocusable(false);
        course_student_recycler.setNestedScrollingEnabled(false);
        course_student_recycler.setPullRefreshEnabled(false);

        //学员点击
        studentLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        //考试
        exam_lecturer_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Exams use a vertical list with the shared divider. The adapter's review listener is
        // attached later, in bindListeners.
        exam_lecturer_recycler.addItemDecoration(divider);
        examAdapter = new CourseExamAdapter(hostActivity);
        examLRecyclerAdapter = new LRecyclerViewAdapter(examAdapter);
        exam_lecturer_recycler.setAdapter(examLRecyclerAdapter);
        exam_lecturer_recycler.setLoadMoreEnabled(false);
        exam_lecturer_recycler.setFocusable(false);
        exam_lecturer_recycler.setNestedScrollingEnabled(false);
        exam_lecturer_recycler.setPullRefreshEnabled(false);


        //learning conditions
        course_conditions_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        course_conditions_recycler.addItemDecoration(divider);
        conditionsAdapter = new CourseconditionsAdapter(hostActivity);
        conditionsLRecyclerAdapter = new LRecyclerViewAdapter(conditionsAdapter);
        course_conditions_recycler.setAdapter(conditionsLRecyclerAdapter);
        course_conditions_recycler.setLoadMoreEnabled(false);
        course_conditions_recycler.setLoadMoreEnabled(false);
        course_conditions_recycler.setFocusable(false);
        course_conditions_recycler.setNestedScrollingEnabled(false);
        course_conditions_recycler.setPullRefreshEnabled(false);

    }

    @Override
    public void onLoadData() {
        loadLecturers();
        loadMaterials();

        loadEvaluate();
        loadCourseOverview();

        loadPointCount();
    }

    /**
     * Uses the getResourceCourses overload that takes only courseId. loadRelatedCourses uses the
     * paged overload with offeringId.
     */
    private void loadCourseOverview() {
        ApiRequests.getResourceCourses(hostActivity, messageHandler, courseId);
    }

    // ==================== 获取关联课程数据 ====================
    private void loadRelatedCourses() {
        // Asks for page "0" with 4 items. Whether course_more appears depends on the total, not on
        // this limit.
        ApiRequests.getResourceCourses(hostActivity, messageHandler, offeringId, "0", "4");
    }

    //学习条件
    private void loadConditions() {
        // Needs both ids, so it is called from bindCourseContent after offeringId is set, and
        // again from the refresh link.
        ApiRequests.fetchLearnerConditions(hostActivity, messageHandler, offeringId, courseId);
    }


    // ==================== 获取考试数据 ====================
    private void loadExams() {
        // Page "0" with 4 exams. The result arrives as 142, or 924 on failure.
        ApiRequests.getExamList(hostActivity, messageHandler, courseId, "0", "4");
    }

    // ==================== 获取讲师信息数据 ====================
    private void loadLecturers() {
        // Keyed by courseId. The result arrives as 20, or 903 on failure.
        ApiRequests.loadCourseTeachers(hostActivity, messageHandler, courseId);
    }

    // ==================== 获取课程资料数据 ====================
    private void loadMaterials() {
        // Keyed by courseId. The result arrives as 21, or 902 on failure.
        ApiRequests.getCourseMaterials(hostActivity, messageHandler, courseId);
    }

    // ==================== 获取课程评价数据 ====================
    private void loadEvaluate() {
        // Reads evaluateBoxId from detailActivity, so it needs the host to be a
        // CourseDetailActivity. The result arrives as 43, or 901 on failure.
        ApiRequests.getCourseEvaluation(hostActivity, messageHandler, detailActivity.evaluateBoxId);
    }

    /**
     * Created in init. Its confirm listener submits the score, and case 43 dismisses it.
     */
    private RatingDialog ratingDialog;

    /**
     * Called from onClick only for a completed, unclaimed course. Success arrives as 219.
     */
    private void claimPoints() {
        ApiRequests.submitCourseRequest(hostActivity, messageHandler, courseId);
    }

    /**
     * The latest point state, written by case 220 and read by onClick. It is null until the first
     * result arrives.
     */
    private PointCountBean pointCount;

    /**
     * Asks for the point state of this course with the type "COURSE". The result arrives as 220.
     */
    private void loadPointCount() {
        ApiRequests.fetchPointCount(hostActivity, messageHandler, courseId, "COURSE");
    }
    //课程目录跳转效果

    public void scrollToCatalogue(int id) {

        // Maps each catalogue entry id to its section container and scrolls to that container's
        // getTop, which is its offset within its own parent. An id not in the list scrolls
        // nothing, but the drawer is still closed afterwards.
        switch (id) {
            case R.id.catalogue_item6:
                nestedScrollView.smoothScrollTo(0, layoutItem6.getTop());
                break;
            case R.id.catalogue_item7:
                nestedScrollView.smoothScrollTo(0, layoutItem7.getTop());
                break;
            case R.id.catalogue_item1:
                nestedScrollView.smoothScrollTo(0, layoutItem1.getTop());
                break;
            case R.id.catalogue_item10:
                nestedScrollView.smoothScrollTo(0, layoutItem10.getTop());
                break;
            case R.id.catalogue_item22:
                nestedScrollView.smoothScrollTo(0, layoutItem22.getTop());
                break;
            case R.id.catalogue_course_exam:
                nestedScrollView.smoothScrollTo(0, itemCourseExam.getTop());
                break;
            case R.id.catalogue_course_member:
                nestedScrollView.smoothScrollTo(0, itemCourseMembers.getTop());
                break;
            case R.id.catalogue_course_teacher:
                nestedScrollView.smoothScrollTo(0, itemCourseTeachers.getTop());
                break;
            case R.id.catalogue_course_materials:
                nestedScrollView.smoothScrollTo(0, itemCourseMaterials.getTop());
                break;
            case R.id.catalogue_case_search:
                nestedScrollView.smoothScrollTo(0, itemCaseSearch.getTop());
                break;
            case R.id.catalogue_detail_course:
                nestedScrollView.smoothScrollTo(0, itemDetailCourse.getTop());
                break;
        }
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound in this class.
        return R.layout.fragment_coursedetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass inflates the layout. Binding must follow here, before init touches any
        // @BindView field.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the superclass has torn the view down.
        unbinder.unbind();
    }

    /**
     * Called once for each hidden section and rewrites the drawer label with the new count. It has
     * no floor and is never incremented again.
     */
    private void updateCatalogueCount() {
        catalogueCount--;
        catalogueTv.setText("目录 "+catalogueCount+" ");
    }
    /**
     * The ids match the handler's success codes. Showing a section only makes its container
     * visible and does not restore its catalogue entry or the count. Hiding a section hides both
     * and lowers the count. Each branch catches exceptions, so a null catalogue view is logged
     * after the container has already been hidden.
     */
    private void updateSectionVisibility(boolean hasData,int id) {
        switch (id){
            case 20:
                try {
                    if (hasData) {
                        itemCourseTeachers.setVisibility(View.VISIBLE);
                    }else {
                        itemCourseTeachers.setVisibility(View.GONE);
                        catalogueCourseTeacherTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    if (hasData) {
                        itemCourseMaterials.setVisibility(View.VISIBLE);
                    }else {
                        itemCourseMaterials.setVisibility(View.GONE);
                        catalogueMaterialsTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                try {
                    if (hasData) {
                        itemCourseMembers.setVisibility(View.VISIBLE);
                    }else {
                        itemCourseMembers.setVisibility(View.GONE);
                        catalogueCourseMemberTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 95:
                try {
                    if (hasData) {
                        itemCaseSearch.setVisibility(View.VISIBLE);
                    }else {
                        itemCaseSearch.setVisibility(View.GONE);
                        catalogueCaseSearchTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 141:
                try {
                    if (hasData) {
                        itemDetailCourse.setVisibility(View.VISIBLE);
                    }else {
                        itemDetailCourse.setVisibility(View.GONE);
                        catalogueDetailCourseTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 142:
                try {
                    if (hasData) {
                        itemCourseExam.setVisibility(View.VISIBLE);
                    }else {
                        itemCourseExam.setVisibility(View.GONE);
                        catalogueCourseExamTv.setVisibility(View.GONE);
                        updateCatalogueCount();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


    }
    /**
     * true shows the refresh link and the description. false also clears the progress display to
     * 0% and the not-learned status, the state used after a 500 error.
     */
    private void updateConditionsVisibility(boolean hasData) {
        if (hasData) {
            conditions_refresh_tv.setVisibility(View.VISIBLE);
            courseConditionsDescription.setVisibility(View.VISIBLE);
        } else {
            mycourse_progressbar.setProgress(0);
            conditions_tv.setText("学习进度 | 0%");
            textView21.setText("完成状态: 未学习");
            conditions_refresh_tv.setVisibility(View.GONE);
            courseConditionsDescription.setVisibility(View.GONE);
        }
    }

}
