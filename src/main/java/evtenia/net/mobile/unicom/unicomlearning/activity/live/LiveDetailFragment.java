/*
 * Shows the details of one live session and its member list, materials list and score section.
 * init must run first: it creates the rating dialog, builds the three lists (a linear list, a
 * 4-column grid and a linear materials list) and attaches listeners to them. showDetail then fills
 * the text views from a LiveDetailBean, stores the ids that later requests read, and starts the
 * member and evaluation requests. The replies arrive in messageHandler keyed by msg.what, and each
 * one shows, hides or refills a section, or swaps the score area for a no-data view with a retry
 * button.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zzhoujay.richtext.RichText;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.CourseStudentsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseLecturerAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseDataBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.model.live.LiveDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomTextView;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.RatingDialog;

/**
 * 直播详情详情
 */

public class LiveDetailFragment extends BaseFragment {

    @BindView(R.id.course_content_name)
    CustomTextView courseContentName;
    @BindView(R.id.course_start_time)
    CustomTextView courseStartTime;
    @BindView(R.id.end_time)
    CustomTextView endTime;
    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.course_describe)
    CustomTextView courseDescribe;
    @BindView(R.id.layout_item1)
    LinearLayout layoutItem1;
    @BindView(R.id.course_lecturer_recycler)
    NestedRecyclerView courseLecturerRecycler;
    @BindView(R.id.layout_item8)
    LinearLayout layoutItem8;
    @BindView(R.id.course_student_recycler)
    NestedRecyclerView courseStudentRecycler;
    @BindView(R.id.layout_item9)
    LinearLayout layoutItem9;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.student_more)
    TextView student_more;
    @BindView(R.id.no_rating_layout)
    LinearLayout noRatingLayout;
    @BindView(R.id.layout_item10)
    LinearLayout layoutItem10;
    @BindView(R.id.course_appraise_ratingbar)
    MyRatingBar courseAppraiseRatingbar;
    @BindView(R.id.evaluate_totle_tv)
    TextView evaluateTotleTv;
    @BindView(R.id.all_score)
    TextView allScore;
    @BindView(R.id.my_rating_layout)
    LinearLayout myRatingLayout;
    @BindView(R.id.my_ratingbar)
    MyRatingBar myRatingBar;
    @BindView(R.id.my_score)
    TextView my_score;
    @BindView(R.id.teacherDesc)
    CustomTextView teacherDesc;
    @BindView(R.id.materials_recycler)
    NestedRecyclerView materialsRecycler;
    @BindView(R.id.materials_lyt)
    LinearLayout materialsLyt;
    @BindView(R.id.total_score_layout)
    LinearLayout totalScoreLayout;

    /**
     * These ids start as empty strings and are set only by showDetail. liveId is the one later
     * read, both by loadCourseMembers and by the "more students" bundle.
     */
    private String liveId = "";
    private String courseId = "";
    private String materialGroupId = "";
    private DrawerLayout drawerLayout;
    private CourseLecturerAdapter lecturerAdapter;
    private CourseStudentAdapter studentAdapter;
    private CourseDataAdapter dataAdapter;
    private LRecyclerViewAdapter lecturerRecyclerAdapter;
    private LRecyclerViewAdapter studentRecyclerAdapter;
    private LRecyclerViewAdapter materialsRecyclerAdapter;
    /**
     * Set by showDetail. It is read both when fetching the evaluation box and when the dialog
     * submits a score, so both depend on showDetail having run.
     */
    private String evaluateBoxId = "";
    /**
     * Created in init. The to_score click shows it, and case 43 of the handler dismisses it once
     * an evaluation reply arrives.
     */
    private RatingDialog scoreDialog;

    /**
     * 直播评分
     */
    @OnClick({R.id.student_more, R.id.to_score})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_score:
                // Requires init to have run, since scoreDialog is null until then.
                scoreDialog.show();
                break;
            case R.id.student_more:
                Bundle bundle = new Bundle();
                // The live id goes under the key "tbcId", the same value loadCourseMembers sends
                // as the class id.
                bundle.putString("tbcId", String.valueOf(liveId));
                IntentLauncher.launchWithExtras(hostActivity, CourseStudentsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void init(View view) {
        // The cast expects the host activity's drawer_layout to be a DrawerLayout; a view of
        // another type under that id throws ClassCastException.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        scoreDialog = new RatingDialog(hostActivity);
        // The user's own rating bar is display only; scores are entered through scoreDialog
        // instead.
        myRatingBar.setClickable(false);
        // This builds the three lists. It must run before initListeners, which
        // puts a click listener on materialsRecyclerAdapter, created here.
        initRecyclerViews();
        initListeners();
    }

    @Override
    public void onLoadData() {
    }

    private void initRecyclerViews() {

        // One divider instance is shared by the first list and the materials list; the student
        // grid gets no divider.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        lecturerAdapter = new CourseLecturerAdapter(hostActivity);
        courseLecturerRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        lecturerRecyclerAdapter = new LRecyclerViewAdapter(lecturerAdapter);
        courseLecturerRecycler.addItemDecoration(divider);
        courseLecturerRecycler.setAdapter(lecturerRecyclerAdapter);
        // Load-more is off for all three lists, because each is filled whole from a single reply.
        courseLecturerRecycler.setLoadMoreEnabled(false);

        studentAdapter = new CourseStudentAdapter(hostActivity);
        // Four columns per row. The handler's case 26 shows the "more" link once at least 4
        // members arrive, which is one full row.
        courseStudentRecycler.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        studentRecyclerAdapter = new LRecyclerViewAdapter(studentAdapter);
        courseStudentRecycler.setAdapter(studentRecyclerAdapter);
        courseStudentRecycler.setLoadMoreEnabled(false);

        dataAdapter = new CourseDataAdapter(hostActivity);
        materialsRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        materialsRecyclerAdapter = new LRecyclerViewAdapter(dataAdapter);
        materialsRecycler.addItemDecoration(divider);
        materialsRecycler.setAdapter(materialsRecyclerAdapter);
        materialsRecycler.setLoadMoreEnabled(false);
    }

    private void initListeners() {

        //点击后提交课程评分
        scoreDialog.setYesOnclickListener(new RatingDialog.OnYesClickListener() {
            @Override
            public void onConfirm(View view, float ratingCount, String contentString) {
                // The dialog's star count is doubled and truncated to an int to give the 0–10
                // score, so 3.5 stars sends 7. The dialog is not dismissed here; case 43 dismisses
                // it when a reply comes back.
                ApiRequests.evaluateCourse(hostActivity, messageHandler, evaluateBoxId, (int) (ratingCount * 2));
            }
        });

        scoreDialog.setNoOnclickListener(new RatingDialog.OnNoClickListener() {
            @Override
            public void onCancel(View view) {
                scoreDialog.dismiss();
            }
        });

        materialsRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into dataAdapter's list. The
                // material's id, as a string, and its name are passed to the web-page launcher.
                IntentLauncher.openWebPageByKey(hostActivity,
                        String.valueOf(dataAdapter.getDataList().get(position).getId()),
                        dataAdapter.getDataList().get(position).getName());
            }
        });
    }

    //获取评分框
    private void loadEvaluateBox() {
        // The reply is handled by case 43, which renders a CourseEvaluateBean, or by case 901,
        // which shows a retry view. Both first remove any old view tagged "layoutItem10", so
        // repeated calls do not stack retry views.
        ApiRequests.getCourseEvaluation(hostActivity, messageHandler, evaluateBoxId);
    }

    /**
     * 显示直播详情
     */
    public void showDetail(LiveDetailBean detailBean) {
        // A null bean returns at once, leaving the previous ids and texts in place.
        if (detailBean == null) {
            return;
        }
        // The ids are stored before any request is sent, because loadCourseMembers and
        // loadEvaluateBox at the end of this method read liveId and evaluateBoxId.
        evaluateBoxId = String.valueOf(detailBean.getEvaluateBoxId());
        liveId = String.valueOf(detailBean.getId());
        courseId = String.valueOf(detailBean.getCourseId());
        materialGroupId = String.valueOf(detailBean.getMaterialGroupId());

        courseContentName.setText(detailBean.getName());
        courseStartTime.setText(CommonUtils.formatDateTime(detailBean.getReleStartDate()));
        endTime.setText(CommonUtils.formatDateTime(detailBean.getReleEndDate()));
        // A blank description shows a fixed placeholder. Otherwise the HTML is rendered by
        // RichText, with AppConfig.baseUrl as the base so that relative links and images resolve.
        if (CommonUtils.isBlank(detailBean.getDescription())) {
            courseDescribe.setText("暂无介绍");
        } else {
            RichText.fromHtml(CommonUtils.nullToEmpty(detailBean.getDescription())).baseUrl(AppConfig.baseUrl).
                    into(courseDescribe);
        }

        if (CommonUtils.isBlank(detailBean.getTeacherDesc())) {
            teacherDesc.setText("暂无介绍");
        } else {
            RichText.fromHtml(CommonUtils.nullToEmpty(detailBean.getTeacherDesc())).baseUrl(AppConfig.baseUrl).
                    into(teacherDesc);
        }
        // Both requests run asynchronously, and their replies reach messageHandler in no fixed
        // order.
        loadCourseMembers();
        loadEvaluateBox();
    }


    /**
     * 创建无数据时的视图
     */
    private View createNoDataView(String tag) {
        // The content view is passed only to supply layout params; attachToRoot is false, so the
        // caller must add the returned view itself.
        final View nodataView = LayoutInflater.from(hostActivity).
                inflate(R.layout.layout_detail_nodata, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        Button button = (Button) nodataView.findViewById(R.id.nodata_btn);
        // The tag serves two purposes: removeViewsWithTag uses it to find the view again, and the
        // retry button uses it to choose which reload to run.
        nodataView.setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (String) nodataView.getTag();
                // A tag that matches no case does nothing on click.
                switch (tag) {
                    case "mainStudentAdapter"://课程的成员部分
                        loadCourseMembers();
                        break;
                    case "mainMaterialsAdapter"://课程的资料部分
                        reloadMaterials();
                        break;
                    case "layoutItem10"://评分部分
                        loadEvaluateBox();
                        break;
                }
            }
        });
        return nodataView;
    }

    /**
     * 课程资料
     */
    private void reloadMaterials() {
    }

    /*
    * 请求直播课程成员
    * */
    private void loadCourseMembers() {
        // The live id is sent as the class id, with "0" and "8" as the remaining arguments. The
        // reply arrives as message 26 with data or as 904.
        ApiRequests.getTrainClassMembers(hostActivity, messageHandler, liveId, "0", "8");
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * all view updates below run on it. Codes 26 and 904 belong to members, 387 and 949 to
     * materials, and 43 and 901 to the evaluation.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 26:
                    final TrainClassNumbersBean classNumbersBean = (TrainClassNumbersBean) msg.obj;
                    // An empty member list hides the member section and clears old items, so stale
                    // members never remain visible.
                    if (classNumbersBean.getContent().size() == 0) {
                        setSectionVisible(false, 26);
                        studentAdapter.clear();
                    } else {
                        setSectionVisible(true, 26);
                        studentAdapter.setDataList(classNumbersBean.getContent());
                    }
                    // The "more" link depends on the count, not on the grid: 3 members hide it and
                    // 8 show it.
                    if (classNumbersBean.getContent().size() >= 4) {
                        student_more.setVisibility(View.VISIBLE);
                    } else {
                        student_more.setVisibility(View.GONE);
                    }
                    break;
                case 904:
                    // Code 904 is handled exactly like an empty member reply.
                    setSectionVisible(false, 26);
                    studentAdapter.clear();
                    break;
                case 387://课程的资料部分
                    final CourseDataBean detail = (CourseDataBean) msg.obj;
                    if (detail.getContent().size() == 0) {
                        setSectionVisible(false, 387);
                        dataAdapter.clear();
                    } else {
                        setSectionVisible(true, 387);
                        dataAdapter.setDataList(detail.getContent());
                    }
                    break;
                case 949:
                    // Code 949 is handled exactly like an empty materials reply.
                    setSectionVisible(false, 387);
                    dataAdapter.clear();
                    break;
                case 43://课程评分
                    scoreDialog.dismiss();
                    // Any earlier retry view is removed before the score summary is shown again.
                    removeViewsWithTag(layoutItem10, "layoutItem10");
                    totalScoreLayout.setVisibility(View.VISIBLE);
                    final CourseEvaluateBean evaluateBean = (CourseEvaluateBean) msg.obj;
                    // The average is capped at 10, and null becomes 0. The stars show half the
                    // score and the text shows its truncated int: 8.6 gives 4.3 stars and "8分",
                    // and 12 gives 5 stars and "10分".
                    float totalScore = 10;
                    if (evaluateBean.getEvaluateBox().getAvgScore() != null) {
                        if (evaluateBean.getEvaluateBox().getAvgScore() > 10) {
                            totalScore = 10;
                        } else {
                            totalScore = evaluateBean.getEvaluateBox().getAvgScore();
                        }
                    } else {
                        totalScore = 0;
                    }
                    courseAppraiseRatingbar.setStar(totalScore / 2);
                    // The participant count comes from the evaluation box, not from the member
                    // list.
                    evaluateTotleTv.setText(evaluateBean.getEvaluateBox().getTotalNum() + "人参与评分");
                    allScore.setText((int) totalScore + "分");

                    // A null personal score means the user has not rated yet, so the no-rating
                    // prompt is shown in place of the user's own bar.
                    if (evaluateBean.getScore() == null) {
                        myRatingLayout.setVisibility(View.GONE);
                        noRatingLayout.setVisibility(View.VISIBLE);
                    } else {
                        myRatingLayout.setVisibility(View.VISIBLE);
                        noRatingLayout.setVisibility(View.GONE);
                        float myScore = 10;
                        // The user's own score is capped at 10 and halved for the stars, so 7
                        // gives 3.5 stars and "7分".
                        if (evaluateBean.getScore() <= 10) {
                            myScore = evaluateBean.getScore();
                        } else {
                            myScore = 10;
                        }

                        myRatingBar.setStar(myScore / 2);
                        my_score.setText((int) myScore + "分");
                    }
                    Log.v("", "");
                    break;
                case 901:
                    // On failure, any old retry view is replaced with a fresh one, and both the
                    // score summary and the no-rating prompt are hidden.
                    removeViewsWithTag(layoutItem10, "layoutItem10");
                    layoutItem10.addView(createNoDataView("layoutItem10"));
                    totalScoreLayout.setVisibility(View.GONE);
                    noRatingLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Each child's tag is cast to String, so a child with a tag of another type throws
     * ClassCastException. Children with a null tag never match.
     */
    private void removeViewsWithTag(LinearLayout linearLayout, String tag) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            String index = (String) linearLayout.getChildAt(i).getTag();
            if (tag.equals(index)) {
                linearLayout.removeViewAt(i);
            }
        }
    }

    /**
     * Maps a message code to its section: 26 to the member layout and 387 to the materials layout.
     * Any other code changes nothing. Exceptions are printed and not rethrown.
     */
    private void setSectionVisible(boolean visible, int eventType) {
        try {
            switch (eventType) {
                case 26:
                    if (visible) {
                        layoutItem9.setVisibility(View.VISIBLE);
                    } else {
                        layoutItem9.setVisibility(View.GONE);
                    }
                    break;

                case 387:
                    if (visible) {
                        materialsLyt.setVisibility(View.VISIBLE);
                    } else {
                        materialsLyt.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livedetail;
    }
}
