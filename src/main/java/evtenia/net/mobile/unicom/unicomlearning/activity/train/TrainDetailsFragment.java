/*
 * Shows the details page of one training class. It sends a batch of API requests, and each reply
 * comes back as a Message on the shared handler, whose what code picks the section to fill. Each
 * section is a RecyclerView wrapped in an LRecyclerViewAdapter. An empty or failed reply swaps in
 * a no-data header whose retry button calls that section's load method again, chosen by a string
 * tag. A month calendar marks the days that have sign-in records for the shown month and lists the
 * sign-in times of a chosen day. The class id comes from the host TrainDetailsActivity in
 * onAttach, and init builds every adapter before initItemListeners registers listeners on them.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCaseAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCompletionAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainMaterialsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainPictureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainScheduleAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.HistorySignListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.UserViewInfo;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerPhotosBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.MyCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.StrategyFinishedBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainScheduleBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.TimeFormat;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.CalendarPopupWindow;
import evtenia.net.mobile.unicom.unicomlearning.view.MyLinearLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.CustomDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.calendar.ThemeDayView;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.LecturerDataDialog;

public class TrainDetailsFragment extends BaseFragment {

    /**
     * Host activity, set only when the fragment is attached to a TrainDetailsActivity. It supplies
     * the class id, the canPlayNowForTab gate on several links, and receives the class info
     * through setTrainInfo.
     */
    private TrainDetailsActivity activity;


    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    @BindView(R.id.scrollSwitch)
    TextView scrollSwitch;
    //内容详情
    @BindView(R.id.course_startTime)
    TextView courseStartTime;
    @BindView(R.id.course_content_name)
    TextView courseContentName;
    @BindView(R.id.course_describe)
    TextView courseDescribe;
    @BindView(R.id.sumPeriod)
    TextView sumPeriod;
    @BindView(R.id.sumAcquiredPeriod)
    TextView sumAcquiredPeriod;

    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.layoutItem1)
    LinearLayout layoutItem1;
    @BindView(R.id.layoutItem2)
    LinearLayout layoutItem2;
    @BindView(R.id.layoutItem3)
    LinearLayout layoutItem3;
    @BindView(R.id.layoutItem4)
    LinearLayout layoutItem4;
    @BindView(R.id.layoutItem5)
    LinearLayout layoutItem5;
    @BindView(R.id.layoutItem6)
    LinearLayout layoutItem6;
    @BindView(R.id.layoutItem7)
    LinearLayout layoutItem7;
    @BindView(R.id.layoutItem8)
    LinearLayout layoutItem8;
    @BindView(R.id.layoutItem9)
    LinearLayout layoutItem9;
    @BindView(R.id.layoutItem10)
    LinearLayout layoutItem10;
    @BindView(R.id.layoutItem11)
    LinearLayout layoutItem11;


    /**
     * Found in init from the host activity's layout rather than this fragment's view. The
     * catalogue_tv click toggles its right-hand drawer.
     */
    DrawerLayout drawerLayout;

    /**
     * Also found in the host activity's layout. showTrainInfo loads the class cover image into it,
     * with a default picture as placeholder.
     */
    private ImageView courseImage;
    /**
     * Created in init with the host activity.
     */
    private LecturerDataDialog loadingDialog;


    @BindView(R.id.trainMemberCount)
    TextView trainMemberCount;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.catalogue_tv)
    TextView catalogueTv;
    @BindView(R.id.course_relatedRecycler)
    NestedRecyclerView courseRelatedRecycler;
    private LRecyclerViewAdapter relatedRecyclerAdapter;
    private TrainCaseAdapter_ caseAdapter;
    //模块通知公告
    @BindView(R.id.courseNoticesRecycler)
    NestedRecyclerView courseNoticesRecycler;
    private TrainNotiesAdapter noticesAdapter;
    @BindView(R.id.noties_more)
    TextView notiesMore;

    /**
     * Id of the first row of the latest materials reply (case 73) or course-case reply (case 95),
     * whichever was handled last. An empty reply leaves the earlier value in place.
     */
    private String firstItemId;
    /**
     * Full notice list from the last notices reply. Only the first three rows are handed to the
     * adapter.
     */
    private List<TrainNoticesBean.ContentBean> notices;
    private LRecyclerViewAdapter noticesRecyclerAdapter;

    //课程资料
    @BindView(R.id.courseDataRecycler)
    NestedRecyclerView courseDataRecycler;
    @BindView(R.id.data_more)
    TextView dataMore;
    private TrainDataAdapter trainDataAdapter;
    private LRecyclerViewAdapter dataRecyclerAdapter;
    @BindView(R.id.classData_more)
    TextView classDataMore;
    @BindView(R.id.classDataRecycler)
    NestedRecyclerView classDataRecycler;

    private TrainMaterialsAdapter materialsAdapter;
    private LRecyclerViewAdapter materialsRecyclerAdapter;


    //===================培训===========================
    private TrainScheduleAdapter scheduleAdapter;
    private LRecyclerViewAdapter scheduleRecyclerAdapter;
    private TrainCompletionAdapter completionAdapter;
    private LRecyclerViewAdapter completionRecyclerAdapter;
    private TrainPictureAdapter pictureAdapter;
    private LRecyclerViewAdapter pictureRecyclerAdapter;
    /**
     * True until the first sign-record reply (case 163) is handled. Only that first reply writes
     * today's sign-ins into calendarText; later month changes only refresh the day marks.
     */
    private boolean firstLoad = true;

    //模块培训课日程
    @BindView(R.id.courseScheduleRecycler)
    NestedRecyclerView courseScheduleRecycler;
    @BindView(R.id.schedule_more)
    TextView scheduleMore;
    @BindView(R.id.class_picture)
    NestedRecyclerView classPicture;
    @BindView(R.id.picture_more)
    TextView picture_more;
    @BindView(R.id.completion_recycler)
    NestedRecyclerView completion_recycler;
    @BindView(R.id.comoletion_bottomtv)
    TextView comoletion_bottomtv;
    @BindView(R.id.comoletion_toptv)
    TextView comoletion_toptv;
    @BindView(R.id.show_case_more)
    TextView showCaseMore;
    @BindView(R.id.course_caseRecycler)
    NestedRecyclerView courseCaseRecycler;
    private CourseCaseAdapter courseCaseAdapter;
    private LRecyclerViewAdapter courseCaseRecyclerAdapter;
    @BindView(R.id.case_more)
    TextView caseMore;

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;

    @BindView(R.id.course_studentRecycler)
    NestedRecyclerView courseStudentRecycler;
    private TrainStudentAdapter studentAdapter;
    private LRecyclerViewAdapter studentRecyclerAdapter;
    @BindView(R.id.student_more)
    TextView student_more;

    /**
     * Class id. It is 0 until onAttach reads it from the host, and every request and launched
     * screen receives it as a string.
     */
    private long trainId = 0L;


    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the fragment. Every section update therefore happens on that thread. ApiRequests
     * calls receive this handler and answer with a what code, with the parsed bean or error text
     * in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code above 900 first shows msg.obj and clears loaded, then still falls into
            // the switch, where the 9xx cases swap their section to the retry view. Code 0 is
            // excluded here and handled on its own below, so its message is shown once.
            if (msg.what > 900 && msg.what != 0) {
                showMessage(msg.obj);
                loaded = false;
            }
            switch (msg.what) {
                case 0:// 错误信息, 展示信息, 可通过 msg.obj 获取出错信息
                    showMessage(msg.obj);
                    loaded = false;
                    break;
                // Class info reply. showTrainInfo fills the header texts and passes the bean up to
                // the activity.
                case 13:
                    //班级基础信息
                    TrainClassInfoBean data = (TrainClassInfoBean) msg.obj;
                    showTrainInfo(data);
                    break;

                // The count label uses totalElements from the reply, not the rows in this page.
                // With 20 members and 8 rows returned, it reads 20. The more link shows once a
                // full page of 8 arrives, the "8" that loadStudents passes.
                case 14:
                    //班级学员
                    TrainClassNumbersBean classNumbersBean = (TrainClassNumbersBean) msg.obj;
                    List<TrainClassNumbersBean.ContentBean> content = classNumbersBean.getContent();

                    if (content.size() > 0) {
                        trainMemberCount.setText(String.format(getResources().getString(R.string.train_detail_member_count), String.valueOf(classNumbersBean.getTotalElements())));
                        // Any earlier retry header is dropped before new rows are shown, so a
                        // successful retry replaces the placeholder.
                        studentRecyclerAdapter.removeHeaderView();
                        studentRecyclerAdapter.notifyDataSetChanged();
                        studentAdapter.setDataList(content);
                    } else {
                        trainMemberCount.setText(String.format(getResources().getString(R.string.train_detail_member_count), "0"));
                        studentRecyclerAdapter.removeHeaderView();
                        studentRecyclerAdapter.addHeaderView(createNoDataView("mainStudentAdapter"));
                        studentRecyclerAdapter.notifyDataSetChanged();
                        studentAdapter.clear();
                    }
                    if (content.size() >= 8) {
                        student_more.setVisibility(View.VISIBLE);
                    } else {
                        student_more.setVisibility(View.GONE);
                    }
                    break;

                // The notices preview holds at most three rows. With 5 notices, the loop copies
                // indexes 0 to 2 and the rest stay reachable through the more link.
                case 35://通知公告查询
                    TrainNoticesBean trainNoticesBean = (TrainNoticesBean) msg.obj;
                    notices = trainNoticesBean.getContent();
                    // An empty list gets the retry header tagged mainNoticesAdapter, whose button
                    // calls loadNotices.
                    if (notices.size() == 0) {
                        noticesRecyclerAdapter.removeHeaderView();
                        notiesMore.setVisibility(View.GONE);
                        noticesRecyclerAdapter.addHeaderView(createNoDataView("mainNoticesAdapter"));
                        noticesRecyclerAdapter.notifyDataSetChanged();
                        noticesAdapter.clear();
                    } else {
                        noticesRecyclerAdapter.removeHeaderView();
                        noticesRecyclerAdapter.notifyDataSetChanged();
                        if (trainNoticesBean.getContent().size() <= 3) {
                            notiesMore.setVisibility(View.GONE);
                            noticesAdapter.setDataList(notices);
                        } else {
                            notiesMore.setVisibility(View.VISIBLE);
                            List temp = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                temp.add(notices.get(i));
                            }
                            noticesAdapter.setDataList(temp);
                        }


                    }
                    // This check sets the more link's final visibility: hidden below 3 notices,
                    // shown at 3 or more. With exactly 3 notices the link is visible.
                    if (trainNoticesBean.getContent().size() < 3) {
                        notiesMore.setVisibility(View.GONE);
                    } else {
                        notiesMore.setVisibility(View.VISIBLE);
                    }
                    break;

                // photosBean is kept as a field. The more link appears only when the reply holds
                // 10 photos, the "10" that loadPhotos passes.
                case 68:

                    photosBean = null;
                    photosBean = (LearnerPhotosBean) msg.obj;
                    List<LearnerPhotosBean.ContentBean> pictureContents = photosBean.getContent();
                    if (pictureContents.size() > 0) {
                        pictureRecyclerAdapter.removeHeaderView();
                        pictureRecyclerAdapter.notifyDataSetChanged();
                        pictureAdapter.setDataList(pictureContents);
                    } else {
                        pictureRecyclerAdapter.removeHeaderView();
                        pictureRecyclerAdapter.addHeaderView(createNoDataView("mainPhoneRecyclerAdapter"));
                        pictureRecyclerAdapter.notifyDataSetChanged();
                        pictureAdapter.clear();
                    }

                    if (photosBean.getContent().size() < 10) {
                        picture_more.setVisibility(View.GONE);
                    } else {
                        picture_more.setVisibility(View.VISIBLE);
                    }
                    // photoInfos is rebuilt in the same order as the adapter's rows, with each
                    // relative path turned into a full URL. A grid position therefore also indexes
                    // the preview list that the picture click listener opens.
                    photoInfos.clear();
                    for (LearnerPhotosBean.ContentBean data1 : photosBean.getContent()) {
                        photoInfos.add(new UserViewInfo(CommonUtils.toFullUrl(data1.getRelativePath())));
                    }
                    break;

                // Material category reply. When at least one category is present, firstItemId
                // takes the id of the first one.
                case 73:
                    List<LearnerFirstOrderBean> categories = (List<LearnerFirstOrderBean>) msg.obj;
                    if (categories.size() >= 1) {
                        firstItemId = String.valueOf(categories.get(0).getId());
                    }
                    if (categories.size() > 0) {
                        materialsRecyclerAdapter.removeHeaderView();
                        materialsRecyclerAdapter.notifyDataSetChanged();
                        materialsAdapter.setDataList(categories);

                    } else {
                        materialsRecyclerAdapter.removeHeaderView();
                        materialsRecyclerAdapter.addHeaderView(createNoDataView("mainTrainMaterialsAdapter"));
                        materialsRecyclerAdapter.notifyDataSetChanged();
                        materialsAdapter.clear();

                    }
                    break;

                //====================培训====================
                case 66://培训查询
                    // Schedule reply. The more link shows at 3 or more rows, even though
                    // loadSchedules passes "4": with 3 rows the link shows, with 2 it hides.
                    TrainScheduleBean trainScheduleBean = (TrainScheduleBean) msg.obj;
                    List<TrainScheduleBean.ContentBean> content1 = trainScheduleBean.getContent();

                    if (content1.size() > 0) {
                        scheduleRecyclerAdapter.removeHeaderView();
                        scheduleRecyclerAdapter.notifyDataSetChanged();
                        scheduleAdapter.setDataList(content1);
                    } else {
                        scheduleRecyclerAdapter.removeHeaderView();
                        scheduleRecyclerAdapter.addHeaderView(createNoDataView("mainTrainScheduleAdapter"));
                        scheduleRecyclerAdapter.notifyDataSetChanged();
                        scheduleAdapter.clear();
                    }

                    if (content1.size() >= 3) {
                        scheduleMore.setVisibility(View.VISIBLE);

                    } else {
                        scheduleMore.setVisibility(View.GONE);
                    }

                    break;
                // Completion reply. A null realScore is shown as 0. Total and pass scores are
                // printed as returned, and the conditions fill the completion list, which never
                // gets a no-data header.
                case 88:
                    StrategyFinishedBean strategyFinishedBean = (StrategyFinishedBean) msg.obj;
                    if (strategyFinishedBean.getRealScore() == null) {

                        comoletion_bottomtv.setText("成绩：" + "0");
                    } else {
                        comoletion_bottomtv.setText("成绩：" + strategyFinishedBean.getRealScore());
                    }
                    //totalScore:总分        passScore：合格分        realScore：成绩
                    comoletion_toptv.setText("总分：" + strategyFinishedBean.getTotalScore() + "    合格分数线：" + strategyFinishedBean.getPassScore());
                    completionAdapter.setDataList(strategyFinishedBean.getConditions());

                    break;
                // My-case reply, handled like the other three-row previews: a retry header when
                // empty, and the more link at 3 or more rows.
                case 137:
                    MyCaseBean myCaseBean = (MyCaseBean) msg.obj;
                    if (myCaseBean.getContent().size() > 0) {
                        relatedRecyclerAdapter.removeHeaderView();
                        relatedRecyclerAdapter.notifyDataSetChanged();
                        caseAdapter.setDataList(myCaseBean.getContent());
                    } else {
                        relatedRecyclerAdapter.removeHeaderView();
                        relatedRecyclerAdapter.addHeaderView(createNoDataView("mainTrainCaseAdapter"));
                        relatedRecyclerAdapter.notifyDataSetChanged();
                        caseAdapter.clear();
                    }
                    if (myCaseBean.getContent().size() < 3) {
                        caseMore.setVisibility(View.GONE);
                    } else {
                        caseMore.setVisibility(View.VISIBLE);
                    }


                    break;

                // Training data reply. With 3 or more rows the dataMore link shows; with fewer it
                // hides.
                case 39://课程/课件查询
                    TrainMaterialsBean trainResourceListBean = (TrainMaterialsBean) msg.obj;
                    if (trainResourceListBean.getContent().size() > 0) {
                        dataRecyclerAdapter.removeHeaderView();
                        dataRecyclerAdapter.notifyDataSetChanged();
                        trainDataAdapter.setDataList(trainResourceListBean.getContent());
                    } else {
                        dataRecyclerAdapter.removeHeaderView();
                        dataRecyclerAdapter.addHeaderView(createNoDataView("mainTrainDataAdapter"));
                        dataRecyclerAdapter.notifyDataSetChanged();
                        trainDataAdapter.clear();
                    }
                    if (trainResourceListBean.getContent().size() < 3) {
                        dataMore.setVisibility(View.GONE);
                    } else {
                        dataMore.setVisibility(View.VISIBLE);
                    }
                    break;

                // Replaces signList with the reply, rebuilds the signDates map from it, and pushes
                // the marks to the calendar for the shown month.
                case 163:
                    signList.clear();
                    signList = (List<HistorySignListBean>) msg.obj;
                    fillSignDates();
                    calendarAdapter.setMarkData(signDates);
                    calendarAdapter.notifyMonthDataChanged();
                    if (firstLoad) {
                        String string = "";
                        // Today's date and each record's date are both turned into yyyy-MM-dd text
                        // so they can be compared as strings. A record whose date fails to parse
                        // is skipped after its stack trace prints.
                        String format1 = TimeFormat.formatDate("yyyy-MM-dd", System.currentTimeMillis());
                        for (HistorySignListBean signBean : signList) {
                            try {
                                if (signBean.getSignDate() != null) {
                                    String s1 = TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(signBean.getSignDate()));
                                    if (s1.equals(format1)) {
                                        // Each matching day contributes one line per sign-in. Two
                                        // sign-ins today give two "签到成功" lines.
                                        for (HistorySignListBean.SighHistoryByDayBean sigh : signBean.getSighHistoryByDay()) {
                                            string = string + ("您于" + sigh.getSignDate()) + "签到成功\n";
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        calendarText.setText(string);
                    }
                    firstLoad = false;
                    break;
                // Starts a fresh request for the my-case list instead of reading data from obj.
                case 139:
                    loadMyCases();
                    break;
                // Course-case reply. When at least one row is present, its first id overwrites
                // firstItemId, the same field case 73 sets.
                case 95:
                    TrainCourseCaseBean trainCourseCaseBean = (TrainCourseCaseBean) msg.obj;
                    if (trainCourseCaseBean.getContent().size() >= 1) {
                        firstItemId = String.valueOf(trainCourseCaseBean.getContent().get(0).getId());
                    }
                    if (trainCourseCaseBean.getContent().size() > 0) {
                        courseCaseRecyclerAdapter.removeHeaderView();
                        courseCaseRecyclerAdapter.notifyDataSetChanged();
                        courseCaseAdapter.setDataList(trainCourseCaseBean.getContent());
                    } else {
                        courseCaseRecyclerAdapter.removeHeaderView();
                        courseCaseRecyclerAdapter.addHeaderView(createNoDataView("mainCourseCaseAdapter"));
                        courseCaseRecyclerAdapter.notifyDataSetChanged();
                        courseCaseAdapter.clear();
                    }
                    if (trainCourseCaseBean.getContent().size() < 3) {
                        showCaseMore.setVisibility(View.GONE);
                    } else {
                        showCaseMore.setVisibility(View.VISIBLE);
                    }


                    break;


                // The 9xx cases only swap one section to its retry view, because the message and
                // the loaded flag were already handled above the switch. Codes 914 and 919 both
                // target the materials section.
                case 906:
                    studentRecyclerAdapter.removeHeaderView();
                    studentRecyclerAdapter.addHeaderView(createNoDataView("mainStudentAdapter"));
                    studentRecyclerAdapter.notifyDataSetChanged();
                    studentAdapter.clear();
                    break;
                case 905:
                    noticesRecyclerAdapter.removeHeaderView();
                    notiesMore.setVisibility(View.GONE);
                    noticesRecyclerAdapter.addHeaderView(createNoDataView("mainNoticesAdapter"));
                    noticesRecyclerAdapter.notifyDataSetChanged();
                    noticesAdapter.clear();
                    break;
                case 912:
                    scheduleRecyclerAdapter.removeHeaderView();
                    scheduleRecyclerAdapter.addHeaderView(createNoDataView("mainTrainScheduleAdapter"));
                    scheduleRecyclerAdapter.notifyDataSetChanged();
                    scheduleAdapter.clear();
                    break;
                case 913:
                    pictureRecyclerAdapter.removeHeaderView();
                    pictureRecyclerAdapter.addHeaderView(createNoDataView("mainPhoneRecyclerAdapter"));
                    pictureRecyclerAdapter.notifyDataSetChanged();
                    pictureAdapter.clear();
                    break;
                case 914:
                    materialsRecyclerAdapter.removeHeaderView();
                    materialsRecyclerAdapter.addHeaderView(createNoDataView("mainTrainMaterialsAdapter"));
                    materialsRecyclerAdapter.notifyDataSetChanged();
                    materialsAdapter.clear();
                    break;
                case 916:
                    courseCaseRecyclerAdapter.removeHeaderView();
                    courseCaseRecyclerAdapter.addHeaderView(createNoDataView("mainCourseCaseAdapter"));
                    courseCaseRecyclerAdapter.notifyDataSetChanged();
                    courseCaseAdapter.clear();
                    break;
                case 919:
                    materialsRecyclerAdapter.removeHeaderView();
                    materialsRecyclerAdapter.addHeaderView(createNoDataView("mainTrainMaterialsAdapter"));
                    materialsRecyclerAdapter.notifyDataSetChanged();
                    materialsAdapter.clear();
                    break;
                case 920:
                    dataRecyclerAdapter.removeHeaderView();
                    dataRecyclerAdapter.addHeaderView(createNoDataView("mainTrainDataAdapter"));
                    dataRecyclerAdapter.notifyDataSetChanged();
                    trainDataAdapter.clear();
                    break;
                case 921:
                    relatedRecyclerAdapter.removeHeaderView();
                    relatedRecyclerAdapter.addHeaderView(createNoDataView("mainTrainCaseAdapter"));
                    relatedRecyclerAdapter.notifyDataSetChanged();
                    caseAdapter.clear();
                    break;
            }
        }

    };


    private LearnerPhotosBean photosBean;
    private ArrayList<UserViewInfo> photoInfos = new ArrayList<>();
    private CalendarPopupWindow calendarPopup;
    private LayoutInflater layoutInflater;


    private List<HistorySignListBean> signList = new ArrayList<>();
    private HashMap<String, String> signDates = new HashMap<>();
    private ArrayList<Calendar> calendars = new ArrayList<>();
    private int currentMonthPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate seedDate;
    private OnSelectDateListener calendarListener;
    private CustomDayView dayView;

    private boolean calendarFocused = false;

    private CalendarViewAdapter calendarAdapter;

    private int touchOffsetX, touchOffsetY;

    @BindView(R.id.last_month_btn)
    ImageView lastMonthBtn;

    @BindView(R.id.textView_yearDisplayView)
    TextView textViewYearDisplay;


    @BindView(R.id.textView_monthDisplayView)
    TextView textViewMonthDisplay;


    @BindView(R.id.back_today)
    TextView backToday;

    @BindView(R.id.next_month_btn)
    ImageView nextMonthBtn;

    @BindView(R.id.theme_switch)
    TextView themeSwitch;


    @BindView(R.id.month_pager)
    MonthPager monthPager;

    @BindView(R.id.calendar_text)
    TextView calendarText;

    @BindView(R.id.choose_date)
    LinearLayout chooseDateView;

    @BindView(R.id.calendar_layout)
    MyLinearLayout calendarLayout;

    /**
     * If the host is not a TrainDetailsActivity, activity stays null and trainId stays 0.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof TrainDetailsActivity) {
            activity = (TrainDetailsActivity) context;
            trainId = activity.getTrainClassId();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traindetail;
    }

    /**
     * Each more link passes the class id as a string under the key tbcId. The showcase, case and
     * data links first ask canPlayNowForTab and do nothing when it returns false. The notices,
     * schedule, picture and student links open without that check.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Toggles the right-hand drawer found in the host layout: closes it when open, opens
            // it otherwise.
            case R.id.catalogue_tv:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.show_case_more:
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainShowCaseActivity.class, bundle);
                break;
            case R.id.case_more:
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainCaseActivity.class, bundle);

                break;
            case R.id.data_more:
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainCourseDataActivity.class, bundle);

                break;
            case R.id.noties_more:
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainInformActivity.class, bundle);

                break;
            case R.id.schedule_more:
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainScheduleActivity.class, bundle);
                break;

            case R.id.picture_more:
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainPictureActivity.class, bundle);
                break;

            case R.id.student_more:
                bundle.putString("tbcId", String.valueOf(trainId));
                IntentLauncher.launchWithExtras(hostActivity, TrainStudentsActivity.class, bundle);
                break;
        }
    }

    /**
     * The order matters. initRecyclerViews creates the adapters that initItemListeners attaches
     * to, and initCalendarAdapter creates the calendarAdapter that the page listener reads.
     */
    @Override
    public void init(View v) {
        nestedScrollView.setFocusable(true);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        courseImage = (ImageView) getActivity().findViewById(R.id.course_img);
        loadingDialog = new LecturerDataDialog(hostActivity);
        initRecyclerViews();

        initCalendar();
        initCalendarAdapter();
        initItemListeners();
    }


    /**
     * Builds a fresh no-data placeholder for one section. The string becomes the view's tag and
     * selects which load method its button calls. Each call inflates a new view, so callers remove
     * the old header before adding one.
     */
    private View createNoDataView(String where) {
        // Inflating against the content root without attaching gives the view proper layout
        // params, but it only joins the screen once a caller adds it as a header or child.
        final View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.layout_detail_nodata, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        final Button button = (Button) inflate.findViewById(R.id.nodata_btn);
        inflate.setTag(where);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the tag says which section to reload
                switch ((String) inflate.getTag()) {
                    // A tag with no case here, such as "layoutItem1", leaves the button without
                    // any reload.
                    case "mainNoticesAdapter":
                        loadNotices();
                        break;
                    case "mainStudentAdapter":
                        loadStudents();
                        break;
                    case "mainTrainScheduleAdapter":
                        loadSchedules();
                        break;
                    case "mainPhoneRecyclerAdapter":
                        loadPhotos();
                        break;
                    case "mainTrainMaterialsAdapter":
                        loadMaterialCategories();
                        break;
                    case "mainCourseCaseAdapter":
                        loadCourseCases();
                        break;
                    case "mainTrainDataAdapter":
                        loadTrainData();
                        break;
                    case "mainTrainCaseAdapter":
                        loadMyCases();
                        break;
                }
            }
        });
        return inflate;
    }

    /**
     * Every section gets the same setup. A layout manager is set, and an LRecyclerViewAdapter
     * wraps the section adapter so a header can be added or removed. Load-more, pull-refresh,
     * focus and nested scrolling are turned off, so only nestedScrollView scrolls.
     */
    private void initRecyclerViews() {
        // One divider instance, 1dp tall in the main background colour, is shared by every linear
        // list below.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color).build();//分割线

        //-====================================相关案例===========================
        caseAdapter = new TrainCaseAdapter_(hostActivity);
        courseRelatedRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        relatedRecyclerAdapter = new LRecyclerViewAdapter(caseAdapter);
        courseRelatedRecycler.addItemDecoration(divider);
        courseRelatedRecycler.setAdapter(relatedRecyclerAdapter);
        courseRelatedRecycler.setLoadMoreEnabled(false);
        courseRelatedRecycler.setLoadMoreEnabled(false);
        courseRelatedRecycler.setFocusable(false);
        courseRelatedRecycler.setNestedScrollingEnabled(false);
        courseRelatedRecycler.setPullRefreshEnabled(false);
        courseRelatedRecycler.setFocusable(false);

        //=================================模块通知公告==============================
        noticesAdapter = new TrainNotiesAdapter(hostActivity);
        courseNoticesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        noticesRecyclerAdapter = new LRecyclerViewAdapter(noticesAdapter);
        courseNoticesRecycler.addItemDecoration(divider);
        courseNoticesRecycler.setAdapter(noticesRecyclerAdapter);
        courseNoticesRecycler.setLoadMoreEnabled(false);
        courseNoticesRecycler.setLoadMoreEnabled(false);
        courseNoticesRecycler.setFocusable(false);
        courseNoticesRecycler.setNestedScrollingEnabled(false);
        courseNoticesRecycler.setPullRefreshEnabled(false);
        courseNoticesRecycler.setFocusable(false);

        //====================模块资料===========================

        trainDataAdapter = new TrainDataAdapter(hostActivity);
        courseDataRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        dataRecyclerAdapter = new LRecyclerViewAdapter(trainDataAdapter);
        courseDataRecycler.addItemDecoration(divider);
        courseDataRecycler.setAdapter(dataRecyclerAdapter);
        courseDataRecycler.setLoadMoreEnabled(false);
        courseDataRecycler.setLoadMoreEnabled(false);
        courseDataRecycler.setFocusable(false);
        courseDataRecycler.setNestedScrollingEnabled(false);
        courseDataRecycler.setPullRefreshEnabled(false);
        courseDataRecycler.setFocusable(false);

        //===============模块案例===========================
        courseCaseAdapter = new CourseCaseAdapter(hostActivity);
        courseCaseRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        courseCaseRecyclerAdapter = new LRecyclerViewAdapter(courseCaseAdapter);
        courseCaseRecycler.addItemDecoration(divider);
        courseCaseRecycler.setAdapter(courseCaseRecyclerAdapter);
        courseCaseRecycler.setLoadMoreEnabled(false);
        courseCaseRecycler.setLoadMoreEnabled(false);
        courseCaseRecycler.setFocusable(false);
        courseCaseRecycler.setNestedScrollingEnabled(false);
        courseCaseRecycler.setPullRefreshEnabled(false);
        courseCaseRecycler.setFocusable(false);

        //=======================模块学习指导资料============================
        materialsAdapter = new TrainMaterialsAdapter(hostActivity);
        classDataRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        materialsRecyclerAdapter = new LRecyclerViewAdapter(materialsAdapter);
        classDataRecycler.addItemDecoration(divider);
        classDataRecycler.setAdapter(materialsRecyclerAdapter);
        classDataRecycler.setLoadMoreEnabled(false);
        classDataRecycler.setLoadMoreEnabled(false);
        classDataRecycler.setFocusable(false);
        classDataRecycler.setNestedScrollingEnabled(false);
        classDataRecycler.setPullRefreshEnabled(false);
        classDataRecycler.setFocusable(false);


        //=====================模块学员风采=============
        GridItemDecoration divider2 = new GridItemDecoration.Builder(hostActivity)
                .setHorizontal(R.dimen.dimen_8dp)
                .setVertical(R.dimen.dimen_8dp)
                .setColorResource(R.color.white)
                .build();
        pictureAdapter = new TrainPictureAdapter(hostActivity);
        // The photo section lays out two photos per row.
        classPicture.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        pictureRecyclerAdapter = new LRecyclerViewAdapter(pictureAdapter);
        classPicture.addItemDecoration(divider2);
        classPicture.setAdapter(pictureRecyclerAdapter);
        classPicture.setLoadMoreEnabled(false);
        classPicture.setLoadMoreEnabled(false);
        classPicture.setFocusable(false);
        classPicture.setNestedScrollingEnabled(false);
        classPicture.setPullRefreshEnabled(false);
        classPicture.setFocusable(false);


        //====================模块完成要求=====================
        completionAdapter = new TrainCompletionAdapter(hostActivity);
        completion_recycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        completionRecyclerAdapter = new LRecyclerViewAdapter(completionAdapter);
        completion_recycler.addItemDecoration(divider);
        completion_recycler.setAdapter(completionRecyclerAdapter);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setLoadMoreEnabled(false);
        completion_recycler.setFocusable(false);
        completion_recycler.setNestedScrollingEnabled(false);
        completion_recycler.setPullRefreshEnabled(false);
        completion_recycler.setFocusable(false);

        //====================模块培训课日程=====================
        scheduleAdapter = new TrainScheduleAdapter(hostActivity);
        courseScheduleRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        scheduleRecyclerAdapter = new LRecyclerViewAdapter(scheduleAdapter);
        courseScheduleRecycler.addItemDecoration(divider);
        courseScheduleRecycler.setAdapter(scheduleRecyclerAdapter);
        courseScheduleRecycler.setLoadMoreEnabled(false);
        courseScheduleRecycler.setLoadMoreEnabled(false);
        courseScheduleRecycler.setFocusable(false);
        courseScheduleRecycler.setNestedScrollingEnabled(false);
        courseScheduleRecycler.setPullRefreshEnabled(false);
        courseScheduleRecycler.setFocusable(false);

        //=====================学员名单===========================
        studentAdapter = new TrainStudentAdapter(hostActivity);
        // The student list lays out four per row and has no divider.
        courseStudentRecycler.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        studentRecyclerAdapter = new LRecyclerViewAdapter(studentAdapter);
        courseStudentRecycler.setAdapter(studentRecyclerAdapter);
        courseStudentRecycler.setLoadMoreEnabled(false);
        courseStudentRecycler.setLoadMoreEnabled(false);
        courseStudentRecycler.setFocusable(false);
        courseStudentRecycler.setNestedScrollingEnabled(false);
        courseStudentRecycler.setPullRefreshEnabled(false);
        courseStudentRecycler.setFocusable(false);

        // Registers a click listener that does nothing, so student taps have no effect.
        studentRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

    }

    /**
     * Sends every section's request at once. Replies arrive in whatever order the server answers,
     * and each handler case touches only its own section, apart from the shared firstItemId. Sign
     * records start with the current month in yyyy-MM form.
     */
    @Override
    public void onLoadData() {
        loadTrainData();

        loadNotices();
        loadSchedules();
        loadStudents();
        loadClassInfo();
        loadPhotos();
        loadMaterialCategories();

        //分数线和已有分数
        loadCompletion();
        //相关展示
        loadCourseCases();

        loadMyCases();
        loadSignRecords(TimeFormat.formatDate("yyyy-MM", System.currentTimeMillis()));
    }

    /**
     * Also the retry action for the notices section. It passes "3", the preview size the handler
     * trims to, along with the sort text showOrder,desc.
     */
    private void loadNotices() {
        ApiRequests.getTrainNotices(hostActivity, handler, String.valueOf(trainId), String.valueOf(0), "3", 0, "showOrder,desc");
    }

    /**
     * Training data request for the dataMore section, passing "3" as in the other previews. It is
     * also the retry action of the mainTrainDataAdapter header.
     */
    private void loadTrainData() {
        ApiRequests.getTrainMaterials(hostActivity, handler, String.valueOf(trainId), "", String.valueOf(0), "3", "");
    }

    /**
     * Schedule request passing "4". It is also the retry action of the schedule section's header.
     */
    private void loadSchedules() {
        ApiRequests.getTrainSchedules(hostActivity, handler, String.valueOf(trainId), String.valueOf(0), "4");
    }

    /**
     * Photo request passing "10", the count at which case 68 shows the more link.
     */
    private void loadPhotos() {
        ApiRequests.getLearnerPhotos(hostActivity, handler, String.valueOf(trainId), "0", "10");
    }

    /**
     * Request behind the material category section. Its retry header, tagged
     * mainTrainMaterialsAdapter, calls this method again.
     */
    private void loadMaterialCategories() {
        ApiRequests.getNotices(hostActivity, handler, String.valueOf(trainId), "0", "3", 0);
    }

    /**
     * Loads the score line and completion conditions shown by case 88. This section has no retry
     * header.
     */
    private void loadCompletion() {
        ApiRequests.loadStrategyFinished(hostActivity, handler, String.valueOf(trainId));
    }

    /**
     * Course-case request. Its arguments pass "0" and "3" before the class id, unlike the other
     * loaders.
     */
    private void loadCourseCases() {
        ApiRequests.searchTrainCourseCases(hostActivity, handler, "0", "3", String.valueOf(trainId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * A null bean changes nothing.
     */
    private void showTrainInfo(TrainClassInfoBean bean) {
        if (bean != null) {
            // Loads the cover into the host's course_img view, with default_train shown until it
            // arrives or on failure.
            ImageLoader.loadImageWithPlaceholder(hostActivity, CommonUtils.toFullUrl(bean.getImageUrl()), courseImage, R.mipmap.default_train);
            courseContentName.setText(CommonUtils.nullToEmpty(bean.getName()));
            // Start and end dates are each formatted or replaced by a dash, then joined with " 至
            // ".
            String startDate = CommonUtils.formatDateTimeOrDash(bean.getStartDate());
            String endDate = CommonUtils.formatDateTimeOrDash(bean.getEndDate());
            courseStartTime.setText(startDate + " 至 " + endDate);


            // Removes any placeholder tagged layoutItem1 left by an earlier call, so repeated
            // loads do not stack several of them.
            for (int i = 0; i < layoutItem1.getChildCount(); i++) {
                if ("layoutItem1".equals(layoutItem1.getChildAt(i).getTag())) {
                    layoutItem1.removeViewAt(i);
                }
            }
            sumPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumPeriod), CommonUtils.nullToEmpty(bean.getSumPeriod())));
            sumAcquiredPeriod.setText(String.format(getResources().getString(R.string.train_detail_sumAcquiredPeriod), CommonUtils.nullToEmpty(bean.getSumAcquiredPeriod())));
            // A blank description adds a placeholder instead of text. Its tag matches no retry
            // case, so its button reloads nothing.
            if (CommonUtils.isBlank(bean.getDescription())) {
                layoutItem1.addView(createNoDataView("layoutItem1"));
            } else {
                courseDescribe.setText(CommonUtils.nullToEmpty(bean.getDescription()));
            }

            // Hands the bean to the host activity so it can use the class info outside this
            // fragment.
            activity.setTrainInfo(bean);
        }
    }


    /**
     * Public class-info request, answered by case 13. It is not tied to any retry header.
     */
    public void loadClassInfo() {
        ApiRequests.loadClassInfo2(hostActivity, handler, String.valueOf(trainId));
    }

    /**
     * Student request passing "8", the page size at which case 14 shows the more link.
     */
    private void loadStudents() {
        ApiRequests.loadClassMembers(hostActivity, handler, String.valueOf(trainId), "0", "8");
    }

    /**
     * My-case request, also reached through handler code 139 and the mainTrainCaseAdapter retry
     * header.
     */
    private void loadMyCases() {
        ApiRequests.getMyCaseList(hostActivity, handler, String.valueOf(trainId), "0", "3");
    }


    /**
     * Uses the current user's id from the application together with the yyyy-MM month and the
     * class id. The reply lands in case 163.
     */
    private void loadSignRecords(String date) {
        User user = getMlsApplication().getCurrentUser();
        ApiRequests.getHistorySignList(hostActivity, handler, String.valueOf(user.getUserId()), date, String.valueOf(trainId));
    }

    /**
     * Sets the month pager height to 270dp converted to pixels for this screen's density. It then
     * fills the year and month labels and wires the month buttons.
     */
    private void initCalendar() {
        calendarPopup = new CalendarPopupWindow(getActivity());
        layoutInflater = LayoutInflater.from(getActivity());
        monthPager.setViewheight(DensityUtils.dp2px(getActivity(), 270.0F));
        initSeedDate();
        initMonthButtons();
    }

    /**
     * The next and previous buttons move the pager by one page. The page listener then updates the
     * labels and loads that month's sign records.
     */
    private void initMonthButtons() {
        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToToday();
            }
        });

        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCalendarTheme();
            }
        });

        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });

        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });

    }

    /**
     * Starts the labels from a fresh CalendarDate, the same value resetToToday uses. The month is
     * padded to two digits: 3 gives "03" and 11 gives "11".
     */
    private void initSeedDate() {
        seedDate = new CalendarDate();

        textViewYearDisplay.setText(seedDate.getYear() + "-");

        String month = seedDate.getMonth() >= 10
                ? String.valueOf(seedDate.getMonth())
                : "0" + String.valueOf(seedDate.getMonth());
        textViewMonthDisplay.setText(month);
    }

    /**
     * Builds the date listener, the day renderer and the month adapter, then hands the adapter to
     * monthPager.
     */
    private void initCalendarAdapter() {
        calendarListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                setSeedDate(date);
                // The match depends on CalendarDate's text having the same yyyy-MM-dd form that
                // TimeFormat produces for each record.
                String string = date.toString();
                String string1 = "";

                // Only signList is searched, which holds the records of the month loaded last. A
                // day outside that month finds nothing until its month's reply arrives.
                for (HistorySignListBean signBean : signList) {
                    try {
                        if (signBean.getSignDate() != null && string.equals(TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(signBean.getSignDate())))) {
                            for (HistorySignListBean.SighHistoryByDayBean sigh : signBean.getSighHistoryByDay()) {
                                string1 = string1 + ("您于" + sigh.getSignDate()) + "签到成功\n";
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // With no match, a toast says the chosen day has no sign-ins, and the empty text
                // below it clears calendarText.
                if (CommonUtils.isBlank(string1)) {
                    ToastUtils.showToast("所选日期没有签到记录");
                }

                calendarText.setText(string1);
            }


            @Override
            public void onSelectOtherMonth(int direction) {
                // Taps on days of a neighbouring month are forwarded so the pager turns in that
                // direction.
                monthPager.selectOtherMonth(direction);
            }
        };
        //监听
        dayView = new CustomDayView(getActivity(), R.layout.custom_day);


        // Month-mode adapter that draws days with dayView and reports taps to calendarListener.
        // bindCalendarAdapter then gives it the marks map and attaches it to monthPager.
        calendarAdapter = new CalendarViewAdapter(
                getActivity(),
                calendarListener,
                com.ldf.calendar.component.CalendarAttr.CalendarType.MONTH, dayView);
        bindCalendarAdapter();

    }

    /**
     * Must run after initRecyclerViews and initCalendarAdapter, since it registers listeners on
     * adapters those methods create.
     */
    private void initItemListeners() {
        // On each finger lift the offsets are recomputed. x is the touch x within the layout minus
        // 3dp. y is the layout's screen top plus the touch y minus 80dp. At density 2, a touch at
        // (100, 50) with the layout top at 400 gives (94, 290).
        calendarLayout.setOnInterceptTouchListener(new MyLinearLayout.InterceptTouchListener() {
            @Override
            public void onInterceptTouch(MotionEvent ev) {
                Log.v("", "结束位置：(" + ev.getX() + "," + ev.getY());
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    int[] leftTopLocation = new int[2];
                    calendarLayout.getLocationOnScreen(leftTopLocation);
                    int left = leftTopLocation[0];
                    int top = leftTopLocation[1];
                    int evX = (int) ev.getX();
                    int eY = (int) ev.getY();
                    touchOffsetX = evX - DensityUtils.dp2px(hostActivity, 3.0F);
                    touchOffsetY = top + eY - DensityUtils.dp2px(hostActivity, 80.0F);
                }
            }
        });

        // Opens one material category. The row's id is passed as classificationId, and the
        // position indexes the adapter's data list directly. The tap is ignored when
        // canPlayNowForTab returns false.
        materialsRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("tbcId", String.valueOf(trainId));
                bundle.putString("classificationId", String.valueOf(materialsAdapter.getDataList().get(position).getId()));

                IntentLauncher.launchWithExtras(hostActivity, TrainClassDataActivity.class, bundle);
            }
        });


        // Opens a course case as a web page using the row id, the class id and the case name.
        // Nothing opens when canPlayNowForTab returns false.
        courseCaseRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                IntentLauncher.openWebPageByIdAndTitle(hostActivity, courseCaseAdapter.getDataList().get(position).getId(), String.valueOf(trainId), courseCaseAdapter.getDataList().get(position).getCaseInfo().getName());

            }
        });

        // Opens a training data item by its id and name. The tap is ignored when canPlayNowForTab
        // returns false.
        dataRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!activity.canPlayNowForTab()) {
                    return;
                }
                IntentLauncher.openWebPageByKey(hostActivity, trainDataAdapter.getDataList().get(position).getId(), trainDataAdapter.getDataList().get(position).getName());

            }
        });

        //删除
        caseAdapter.setOnItemDeleteListener(new TrainCaseAdapter_.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Sends a delete request for the tapped case's id. The outcome comes back through
                // the handler like the other requests.
                ApiRequests.deleteRecord(hostActivity, handler, String.valueOf(caseAdapter.getDataList().get(position).getId()));
            }
        });
        // Same gate and web page as the course-case list, but reading from this list's own
        // adapter.
        caseAdapter.setOnItemClickListener(new TrainCaseAdapter_.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (!activity.canPlayNowForTab()) {
                    return;
                }
                IntentLauncher.openWebPageByIdAndTitle(hostActivity, caseAdapter.getDataList().get(position).getId(), String.valueOf(trainId), caseAdapter.getDataList().get(position).getCaseInfo().getName());
            }
        });
        // 学员风采 查看大图
        pictureRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


                // Opens the full-size preview at the tapped index, with a numeric indicator. The
                // index lines up with photoInfos because case 68 builds that list in row order.
                com.previewlibrary.GPreviewBuilder.from(hostActivity).setData(photoInfos).setCurrentIndex(position).setSingleFling(true)
                        .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number).start();
            }
        });

        // Notices open without the canPlayNowForTab gate, using the notice id of the tapped row.
        noticesRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openNoticeDetail(hostActivity, noticesAdapter.getDataList().get(position).getId());
            }
        });
        // Opens a schedule entry as a titled web page, passing the class id, the entry id and its
        // name. There is no canPlayNowForTab gate here.
        scheduleRecyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openWebPageWithTitle(hostActivity, String.valueOf(trainId), String.valueOf(scheduleAdapter.getDataList().get(position).getId()), scheduleAdapter.getDataList().get(position).getName());
            }
        });

        // Runs for every month change, whether from a swipe, the month buttons or a tap on another
        // month's day. It refreshes the labels and requests that month's sign records.
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentMonthPosition = position;
                calendars = calendarAdapter.getPagers();

                // The adapter holds a small set of Calendar pages that is reused across positions,
                // so the position is taken modulo its size. With 3 pages, position 7 maps to page
                // 1. A null slot fails instanceof and is skipped.
                if (calendars.get(position % calendars.size()) instanceof Calendar) {
                    Calendar calendar = calendars.get(position % calendars.size());
                    CalendarDate seedDate = calendar.getSeedDate();
                    TrainDetailsFragment.this.seedDate = seedDate;
                    textViewYearDisplay.setText(seedDate.getYear() + "-");
                    String string2 = seedDate.getMonth() >= 10
                            ? String.valueOf(seedDate.getMonth())
                            : "0" + String.valueOf(seedDate.getMonth());
                    textViewMonthDisplay.setText(string2);
                    // The query month uses the same zero-padded "yyyy-MM" form as the first load
                    // in onLoadData(). Month 3 becomes "<year>-03", so the server sees one format
                    // however the month was reached.
                    loadSignRecords(seedDate.getYear() + "-" + string2);

                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fades each neighbouring month by distance. At position 0 alpha is 1, at ±0.5 it is about
        // 0.71, and at ±1 it is 0.
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha((float) Math.sqrt(1.0F - Math.abs(position)));
            }
        });
    }

    /**
     * Records the tapped date and shows its year and two-digit month. It does not request new sign
     * records; only a page change does that.
     */
    private void setSeedDate(CalendarDate selectedDate) {
        this.seedDate = selectedDate;
        textViewYearDisplay.setText(selectedDate.getYear() + "-");
        String string = selectedDate.getMonth() >= 10 ? String.valueOf(selectedDate.getMonth()) : "0" + String.valueOf(selectedDate.getMonth());

        textViewMonthDisplay.setText(string);
    }

    /**
     * Rebuilds the day marks from signList, keyed by yyyy-MM-dd with the value "1". Several
     * records on one day collapse into one mark, and records with a null or unparsable date are
     * left out. The same map object is reused, so the adapter keeps seeing it after a refill.
     */
    private void fillSignDates() {
        signDates.clear();
        for (HistorySignListBean learnerBean : signList) {
            try {
                if (learnerBean.getSignDate() != null) {
                    String format = TimeFormat.formatDate("yyyy-MM-dd", TimeFormat.parseDate(learnerBean.getSignDate()));
                    signDates.put(format, "1");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Marks are set before attaching so the first drawn month already shows them. The pager starts
     * at MonthPager.CURRENT_DAY_INDEX, the same value currentMonthPosition starts from.
     */
    private void bindCalendarAdapter() {
        calendarAdapter.setMarkData(signDates);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    }


    /**
     * Public entry for the back_today click.
     */
    public void backToToday() {
        resetToToday();
    }

    /**
     * Moves the calendar to today and rewrites the year label and two-digit month label itself.
     */
    private void resetToToday() {
        CalendarDate date = new CalendarDate();
        calendarAdapter.notifyDataChanged(date);

        textViewYearDisplay.setText(date.getYear() + "-");

        String string = date.getMonth() >= 10
                ? String.valueOf(date.getMonth())
                : "0" + String.valueOf(date.getMonth());
        textViewMonthDisplay.setText(string);
    }

    /**
     * Each call installs a new ThemeDayView built from custom_day_focus and redraws around today.
     * Nothing in this class puts the CustomDayView back.
     */
    private void switchCalendarTheme() {
        ThemeDayView view = new ThemeDayView(getActivity(), R.layout.custom_day_focus);

        calendarAdapter.setCustomDayRenderer(view);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(
                this, view);
        return view;
    }
}
