/*
 * Lists courses that can be added to a training class, lets the user tick some of them, and
 * submits their ids together with a chosen source type. init reads the class id, builds the list
 * with a search header and a bottom bar, and wires the listeners. onLoadData sends the first page
 * request. Every reply comes back through the handler: it pages the list using pageIndex and
 * hasMore, and after a successful add it asks the hosting TmAddCourseGroupActivity to finish. The
 * selected courses, their count and sourceType are fields shared by the adapter callback, the
 * bottom bar and submitSelection.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.TmAddCourseGroupActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter.TrainManagerCourseAddAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;

/**
 * Description: 添加共享课程fragment
 */
public class TmAddShareCourseFragment extends BaseRecyclerLazyFragment {

    private EditText searchEdit;

    private TextView confirmButton;

    /**
     * Zero-based page number sent with each request; the handler advances it only when the reply
     * is not the last page, and a pull-to-refresh resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Set from the reply's last flag; load-more checks it before sending anything.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text; it stays in force for refreshes and load-more until the user searches
     * again.
     */
    private String keyword = "";
    private long trainClassId;
    /**
     * Kept equal to selectedCourses.size() by the checked callback and resetSelection, and shown
     * in the confirm button label.
     */
    private int selectedCount = 0;
    private List<TmOfferingCourseBean.ContentBean> selectedCourses = new ArrayList<>();
    /**
     * Sent with the add request; it stays COPIED until the radio group reports another choice.
     */
    private String sourceType = "COPIED";
    private TrainManagerCourseAddAdapter adapter;

    /**
     * Set only when the host activity is a TmAddCourseGroupActivity; the handler calls it when an
     * add succeeds.
     */
    private TmAddCourseGroupActivity groupActivity;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TmAddCourseGroupActivity) {
            groupActivity = (TmAddCourseGroupActivity) activity;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);

        // A missing trainClassId argument falls back to 0, and that value is then sent in every
        // request.
        readTrainClassId();

        applyLayoutState(-2);

        // Must run before bindClickListeners, because it creates the adapter and, through
        // createBottomView, the confirmButton that the listeners use.
        initRecyclerView();

        bindClickListeners();
    }

    private void readTrainClassId() {
        trainClassId = getArguments().getLong("trainClassId", 0);
    }

    private void initRecyclerView() {
        adapter = new TrainManagerCourseAddAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity).setHeight(R.dimen
                .dimen_1dp).setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mLRecyclerView.setPadding(DensityUtils.dp2px(activity, 8), 0, DensityUtils.dp2px
                (activity, 8), DensityUtils.dp2px(activity, 8));
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addTopView(createSearchHeader());

        addBottomView(createBottomView());
    }

    public void bindClickListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                pageIndex = 0;
                // Clearing the selection on refresh means ticks on rows that are about to be
                // replaced are never submitted.
                resetSelection();
                requestCourses();
            }
        });


        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.d("onLoadMore");
                // Once the last page has arrived, load-more sends no request and only shows the
                // no-more footer.
                if (hasMore) {
                    requestCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

        adapter.setOnSelectStateListener(new OnItemCheckedListener<TmOfferingCourseBean
                .ContentBean>() {

            @Override
            public void onItemCheckedChanged(boolean isChecked, TmOfferingCourseBean
                    .ContentBean item) {
                // Each check appends the item and each uncheck removes it from the list; the
                // counter moves by one either way.
                if (isChecked) {
                    selectedCourses.add(item);
                    selectedCount++;
                } else {
                    selectedCourses.remove(item);
                    selectedCount--;
                }

                // For example, ticking two courses and then unticking one leaves the label as
                // 确定(1).
                confirmButton.setText("确定(" + selectedCount + ")");
            }
        });
    }

    private View createSearchHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity
                .findViewById(android.R.id.content), false);

        searchEdit = ButterKnife.findById(headerView, R.id.search_edit);

        searchEdit.setHint("请输入课程名称或编码");
        // Both the keyboard action and the search button hide the keyboard, store the trimmed text
        // in keyword and call refreshData; returning true marks the action as handled.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return headerView;
    }

    private View createBottomView() {
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.bottom_tm_add_course, (ViewGroup) activity
                .findViewById(android.R.id.content), false);


        confirmButton = ButterKnife.findById(bottomView, R.id.confirm_btn);

        RadioGroup sourceTypeRadioGroup = ButterKnife.findById(bottomView, R.id.sourceType_radio_group);
        sourceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves sourceType as it was.
                switch (checkedId) {
                    case R.id.copied:
                        sourceType = "COPIED";
                        break;
                    case R.id.referenced:
                        sourceType = "REFERENCED";
                        break;
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });

        return bottomView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestCourses();
    }

    private void submitSelection() {
        // With nothing ticked, only a toast is shown and no request is sent.
        if (selectedCourses.size() == 0) {
            ToastUtils.showToast("请选择课程");
            return;
        }

        // 选中课程的id以逗号拼接
        String courseIdStr = "";
        // Ids 5 and 9 build "5,9,", and the substring then drops the trailing comma to give "5,9";
        // the guard above keeps the string non-empty.
        for (TmOfferingCourseBean.ContentBean selectedCourse : selectedCourses) {
            courseIdStr += selectedCourse.getId() + ",";
        }
        courseIdStr = courseIdStr.substring(0, courseIdStr.length() - 1);

        addSelectedCourses(courseIdStr);
    }

    private void resetSelection() {
        selectedCourses.clear();
        selectedCount = 0;
        confirmButton.setText("确定(" + selectedCount + ")");
    }

    private void requestCourses() {
        setEmptyState(false);
        // Requests pages of 12, the same size passed to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.getSharedCourses(activity, handler, String.valueOf(trainClassId), true, "true", "false", String.valueOf(pageIndex), "12", keyword);
    }

    private void addSelectedCourses(String courseIdStr) {
        ApiRequests.addCoursesFromCurriculum(activity, handler, String.valueOf(trainClassId), sourceType, courseIdStr);
    }

    /**
     * Receives the results of the ApiRequests calls, with msg.what selecting the case.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reply to addCoursesFromCurriculum: shows a toast and closes the host activity
                // with an OK result.
                case 242:
                    ToastUtils.showToast("添加成功");
                    groupActivity.finishWithResultOk();
                    break;
                // Ends the refresh animation, logs the payload and shows the empty view with its
                // second flag set.
                case 0:
                    mLRecyclerView.refreshComplete(12);

                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;
                case 225:
                    mLRecyclerView.refreshComplete(12);

                    TmOfferingCourseBean offeringCourseBean = (TmOfferingCourseBean) msg.obj;
                    List<TmOfferingCourseBean.ContentBean> list = offeringCourseBean.getContent();
                    // Example: page 0 arrives not last, so hasMore is true and pageIndex becomes
                    // 1, and the next load-more asks for page 1. When a last page arrives,
                    // pageIndex stays put and hasMore turns false.
                    hasMore = !offeringCourseBean.isLast();
                    if (!offeringCourseBean.isLast()) {
                        pageIndex += 1;
                    }
                    if (list.size() > 0) {
                        // A first page replaces the adapter contents, while any later page is
                        // appended.
                        if (offeringCourseBean.isFirst()) {
                            adapter.setDataList(list);
                            updateLoadMoreState(list.size(), 12);
                        } else {
                            adapter.addAll(list);
                        }
                    } else if (offeringCourseBean.isFirst()) {
                        // An empty first page clears the whole list and shows the empty view.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
