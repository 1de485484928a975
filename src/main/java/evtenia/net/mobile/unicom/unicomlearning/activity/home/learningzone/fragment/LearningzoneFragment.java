/*
 * Shows one class's detail page in a learning zone: its image, name, dates and description, a
 * four-column grid of up to eight members, up to three notices with a link to the full list, and a
 * data list. onLoadData fires three requests, for class info, members and notices. All replies
 * return to one messageHandler, which tells them apart by msg.what and fills the matching section.
 * Empty or failed sections get an inflated placeholder, and its retry button reloads just that
 * section, chosen by the tag it carries. classId comes from the host activity in onAttach; it is
 * sent with every request and passed to the "more" screens.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.LearningzoneActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.learningzone.adapter.LearningZoneChatAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainCourseDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainInformActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainNotiesAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainStudentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainClassNumbersBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class LearningzoneFragment extends BaseFragment {
    /**
     * These fields are bound by ButterKnife to ids in the layout from getLayoutId, so those ids
     * must exist there.
     */
    @BindView(R.id.data_more)
    TextView dataMore;
    @BindView(R.id.course_data_recycler)
    NestedRecyclerView courseDataRecycler;
    @BindView(R.id.course_start_time)
    TextView courseStartTime;
    @BindView(R.id.course_describe)
    TextView courseDescribe;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.class_layout)
    LinearLayout classLayout;
    @BindView(R.id.textView4)
    TextView textView4;

    @BindView(R.id.layout_item6)
    LinearLayout layoutItem6;
    @BindView(R.id.course_content_name)
    TextView courseContentName;
    @BindView(R.id.noties_more)
    TextView notiesMore;

    @BindView(R.id.course_student_recycler)
    NestedRecyclerView courseStudentRecycler;
    @BindView(R.id.layout_item3)
    LinearLayout layoutItem3;

    @BindView(R.id.layout_item10)
    LinearLayout layoutItem10;
    @BindView(R.id.train_member_count)
    TextView trainMemberCount;

    @BindView(R.id.layout_item1)
    LinearLayout layoutItem1;
    @BindView(R.id.course_notices_recycler)
    NestedRecyclerView courseNoticesRecycler;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private LRecyclerViewAdapter studentRecyclerAdapter;
    private TrainStudentAdapter studentAdapter;

    private LRecyclerViewAdapter noticesRecyclerAdapter;
    private TrainNotiesAdapter noticesAdapter;

    DrawerLayout drawerLayout;

    private ImageView courseImage;
    private LearningzoneActivity learningZoneActivity;
    /**
     * Stays 0 unless the host is a LearningzoneActivity; onAttach sets it before any request uses
     * it.
     */
    private long classId = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LearningzoneActivity) {
            learningZoneActivity = (LearningzoneActivity) activity;
            classId = learningZoneActivity.getPageId();
        }
    }

    @Override
    @OnClick({R.id.data_more, R.id.noties_more})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.data_more:
                bundle.putString("tbcId", String.valueOf(classId));
                IntentLauncher.launchWithExtras(hostActivity, TrainCourseDataActivity.class, bundle);
                break;
            case R.id.noties_more:
                bundle.putString("tbcId", String.valueOf(classId));
                IntentLauncher.launchWithExtras(hostActivity, TrainInformActivity.class, bundle);
                break;
        }
    }

    @Override
    public void init(View v) {
        // Both views are found in the activity's view tree, not in the fragment root v, so the
        // activity layout must contain them.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        courseImage = (ImageView) getActivity().findViewById(R.id.course_img);
        initRecyclerViews();
    }

    /**
     * The tag names the section the placeholder stands for. Its button reloads students for
     * "mainStudentAdapter" and notices for "mainNoticesAdapter"; any other tag, such as
     * "layoutItem1", makes the button do nothing.
     */
    private View createEmptyView(String type) {
        final View view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_detail_nodata, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);
        Button loadBtn = (Button) view.findViewById(R.id.nodata_btn);
        view.setTag(type);
        loadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch ((String) view.getTag()) {
                    case "mainStudentAdapter":
                        loadStudents();
                        break;
                    case "mainNoticesAdapter":
                        loadNotices();
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Sets up the notice, data and student lists.
     */
    private void initRecyclerViews() {

        // The notices and data lists share this one divider instance; the student grid gets none.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        noticesAdapter = new TrainNotiesAdapter(hostActivity);
        courseNoticesRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        noticesRecyclerAdapter = new LRecyclerViewAdapter(noticesAdapter);
        courseNoticesRecycler.addItemDecoration(divider);
        courseNoticesRecycler.setAdapter(noticesRecyclerAdapter);
        // Load-more is off on all three lists, so each shows only what a single request returns.
        courseNoticesRecycler.setLoadMoreEnabled(false);

        LearningZoneChatAdapter chatAdapter = new LearningZoneChatAdapter(hostActivity);
        // The data list is filled with three models from createTestModels and is not requested
        // from the server here.
        chatAdapter.addAll(BaseRecyclerListActivity.createTestModels(3));
        courseDataRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        LRecyclerViewAdapter chatRecyclerAdapter = new LRecyclerViewAdapter(chatAdapter);
        courseDataRecycler.addItemDecoration(divider);
        courseDataRecycler.setAdapter(chatRecyclerAdapter);
        courseDataRecycler.setLoadMoreEnabled(false);

        studentAdapter = new TrainStudentAdapter(hostActivity);
        // Four columns; with loadStudents asking for 8 members, that is at most two rows.
        courseStudentRecycler.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        studentRecyclerAdapter = new LRecyclerViewAdapter(studentAdapter);
        courseStudentRecycler.setAdapter(studentRecyclerAdapter);
        courseStudentRecycler.setLoadMoreEnabled(false);
    }

    @Override
    public void onLoadData() {
        // Each request replies to messageHandler with its own code, so each section fills
        // independently of the others.
        loadClassInfo();
        loadStudents();
        loadNotices();
    }

    private List<TrainNoticesBean.ContentBean> notices;//只加载前3个公告

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Any code above 900 is treated as a failure: its message is shown and loaded is
            // cleared. The switch may then handle it as well, as with 905 and 906.
            if (msg.what > 900 && msg.what != 0) {
                showMessage(msg.obj);
                loaded = false;
            }
            switch (msg.what) {
                case 0:
                    showMessage(msg.obj);
                    loaded = false;
                    break;
                case 13:
                    TrainClassInfoBean trainClassInfoBean = (TrainClassInfoBean) msg.obj;
                    bindClassInfo(trainClassInfoBean);
                    break;
                case 14: {
                    TrainClassNumbersBean trainClassNumbersBean = (TrainClassNumbersBean) msg.obj;
                    List<TrainClassNumbersBean.ContentBean> students = trainClassNumbersBean.getContent();
                    if (students.size() > 0) {
                        // Removing the header first, in both branches, keeps at most one
                        // placeholder on the grid across reloads.
                        studentRecyclerAdapter.removeHeaderView();
                        studentRecyclerAdapter.notifyDataSetChanged();
                        studentAdapter.setDataList(students);
                    } else {
                        studentRecyclerAdapter.removeHeaderView();
                        studentRecyclerAdapter.addHeaderView(createEmptyView("mainStudentAdapter"));
                        studentRecyclerAdapter.notifyDataSetChanged();
                        studentAdapter.clear();
                    }
                    // Uses totalElements, not the list size: with 20 members and 8 loaded, the
                    // count shows 20.
                    trainMemberCount.setText(String.format(getResources().getString(R.string.train_detail_member_count), String.valueOf(trainClassNumbersBean.getTotalElements())));
                    break;
                }
                // Member load failed: the grid is cleared and shows a retry placeholder.
                case 906:
                    studentRecyclerAdapter.removeHeaderView();
                    studentRecyclerAdapter.addHeaderView(createEmptyView("mainStudentAdapter"));
                    studentRecyclerAdapter.notifyDataSetChanged();
                    studentAdapter.clear();
                    break;
                case 35: {
                    TrainNoticesBean trainNoticesBean = (TrainNoticesBean) msg.obj;
                    notices = trainNoticesBean.getContent();
                    // No notices: the "more" link is hidden and a retry placeholder takes the
                    // list's place.
                    if (notices.size() == 0) {
                        noticesRecyclerAdapter.removeHeaderView();
                        notiesMore.setVisibility(View.GONE);
                        noticesRecyclerAdapter.addHeaderView(createEmptyView("mainNoticesAdapter"));
                        noticesRecyclerAdapter.notifyDataSetChanged();
                        noticesAdapter.clear();
                    } else {
                        noticesRecyclerAdapter.removeHeaderView();
                        noticesRecyclerAdapter.notifyDataSetChanged();
                        // The request asks for 4 notices, so a fourth one shows that more exist.
                        // Example: 4 returned means the link is shown and only the first three are
                        // listed; 2 returned means the link is hidden and both are listed.
                        if (trainNoticesBean.getContent().size() <= 3) {
                            notiesMore.setVisibility(View.GONE);
                            noticesAdapter.setDataList(notices);
                        } else {
                            notiesMore.setVisibility(View.VISIBLE);
                            List<TrainNoticesBean.ContentBean> displayNotices = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                displayNotices.add(notices.get(i));
                            }
                            noticesAdapter.setDataList(displayNotices);
                        }
                    }

                    break;
                }
                // Notice load failed: handled the same way as an empty reply.
                case 905:
                    noticesRecyclerAdapter.removeHeaderView();
                    notiesMore.setVisibility(View.GONE);
                    noticesRecyclerAdapter.addHeaderView(createEmptyView("mainNoticesAdapter"));
                    noticesRecyclerAdapter.notifyDataSetChanged();
                    noticesAdapter.clear();
                    break;

                default:
                    break;
            }
        }
    };

    private void loadNotices() {
        // Asks for page 0 with a size of 3 + 1, one more than are shown, then 0.
        ApiRequests.getNotices(hostActivity, messageHandler, String.valueOf(classId), String.valueOf(0), String.valueOf(3 + 1), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void bindClassInfo(TrainClassInfoBean trainClassInfoBean) {
        // A null bean leaves the section unchanged.
        if (trainClassInfoBean != null) {
            // The image URL goes through toFullUrl, and default_banner is the placeholder image
            // passed to the loader.
            ImageLoader.loadImageWithPlaceholder(hostActivity, CommonUtils.toFullUrl(trainClassInfoBean.getImageUrl()), courseImage, R.mipmap.default_banner);
            courseContentName.setText(CommonUtils.nullToEmpty(trainClassInfoBean.getName()));
            // The start and end dates are each formatted, then joined into one range.
            courseStartTime.setText(CommonUtils.formatDateTime(trainClassInfoBean.getStartDate()) + " 至 "
                    + CommonUtils.formatDateTime(trainClassInfoBean.getEndDate()));
            // Drops placeholders tagged "layoutItem1" left by an earlier bind, so a reload does
            // not stack them.
            for (int i = 0; i < layoutItem1.getChildCount(); i++) {
                if ("layoutItem1".equals((String) layoutItem1.getChildAt(i).getTag())) {
                    layoutItem1.removeViewAt(i);
                }
            }
            // A blank description gets a placeholder instead of text; its button does nothing,
            // since the tag matches neither list.
            if (CommonUtils.isBlank(trainClassInfoBean.getDescription())) {
                layoutItem1.addView(createEmptyView("layoutItem1"));
            } else {
                courseDescribe.setText(CommonUtils.nullToEmpty(trainClassInfoBean.getDescription()));
            }
        }
    }


    private void loadClassInfo() {
        ApiRequests.loadClassInfo2(hostActivity, messageHandler, String.valueOf(classId));
    }

    private void loadStudents() {
        // Asks for page "0" of the class members with a size of "8".
        ApiRequests.loadClassMembers(hostActivity, messageHandler, String.valueOf(classId), "0", "8");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learningzone;
    }
}
