/*
 * Lists the courses of a training class page by page in a pull-to-refresh list, with a search
 * header above and a bottom bar for choosing and adding courses. Loads start in onLoadData and
 * again on refresh, load-more and search, and every request posts its result to handler, which
 * fills or extends the adapter and advances pageIndex. Checking rows keeps selectedCourses and the
 * count on the confirm button in step. Confirm joins the chosen ids and sends them with
 * sourceType, and a successful add calls finishWithResultOk on the host.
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
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TmAddCourseFragment extends BaseRecyclerLazyFragment  {

    /**
     * Set in onAttach only when the host is a TmAddCourseGroupActivity, and null for any other
     * host; handler's add-success branch calls it.
     */
    private TmAddCourseGroupActivity groupActivity;

    private TrainManagerCourseAddAdapter adapter;

    private long trainClassId;
    /**
     * Zero-based page that loadCourses requests. onRefresh resets it to 0, and handler adds one
     * after each page that is not the last.
     */
    private int pageIndex = 0;
    /**
     * Turned off when a result reports its last page; from then on load-more calls setNoMore and
     * sends no request.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text sent with every load; it stays empty until a search is submitted from
     * the header.
     */
    private String keyword = "";

    private EditText searchEdit;
    private TextView confirmButton;

    /**
     * Shown only on the confirm button; the checked listener and resetSelection change it together
     * with selectedCourses.
     */
    private int selectedCount = 0;
    private List<TmOfferingCourseBean.ContentBean> selectedCourses = new ArrayList<>();

    /**
     * Sent by addCourses; it keeps this value until the radio group reports the other id.
     */
    private String sourceType = "COPIED";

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

        readArguments();

        applyLayoutState(-2);

        setupList();

        // Must come after setupList, which creates adapter and, through createBottomBar,
        // confirmButton; the listeners set up here use both.
        setupListeners();
    }

    private void readArguments() {
        // A missing argument gives 0, and that 0 is then sent as the class id.
        this.trainClassId = getArguments().getLong("trainClassId", 0);
    }

    private void setupList() {
        adapter = new TrainManagerCourseAddAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(activity,8f);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter,null,null,divider);

        // createBottomBar also assigns confirmButton as a side effect.
        addTopView(createSearchHeader());

        addBottomView(createBottomBar());
    }

    private void setupListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A refresh starts again at page 0 and clears the selection, because handler
                // replaces the rows with the new first page.
                pageIndex = 0;
                resetSelection();
                loadCourses();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    loadCourses();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }

        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });

        adapter.setOnSelectStateListener(new OnItemCheckedListener<TmOfferingCourseBean.ContentBean>() {
            @Override
            public void onItemCheckedChanged(boolean isChecked, TmOfferingCourseBean.ContentBean chooserBean) {
                // Each check adds the bean and each uncheck removes it by equals. For example,
                // checking two rows and then unchecking one leaves the button reading 确定(1).
                if (isChecked) {
                    selectedCourses.add(chooserBean);
                    selectedCount++;
                } else {
                    selectedCourses.remove(chooserBean);
                    selectedCount--;
                }
                confirmButton.setText("确定(" + selectedCount + ")");
            }
        });
    }

    private View createSearchHeader() {
        View headerView = LayoutInflater.from(activity).inflate(
                 R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);

        searchEdit = (EditText)ButterKnife.findById(headerView,R.id.search_edit);
        searchEdit.setHint("请输入课程名称或编码");

        // The keyboard action and the search button do the same work: hide the soft keyboard,
        // store the trimmed text as keyword, then call refreshData. Returning true marks the
        // editor action as handled.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = (ImageView) ButterKnife.findById(headerView, R.id.search_btn);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return headerView;
    }

    private View createBottomBar() {
        View bottomView = LayoutInflater.from(activity).inflate(
                 R.layout.bottom_tm_add_course, (ViewGroup) activity.findViewById(android.R.id.content), false);

        confirmButton = (TextView) ButterKnife.findById(bottomView,R.id.confirm_btn);

        RadioGroup radioGroup = (RadioGroup)ButterKnife.findById(bottomView,R.id.sourceType_radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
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
                submitSelected();
            }
        });

        return bottomView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadCourses();
    }

    private void submitSelected() {
        if (selectedCourses.size()==0) {
            ToastUtils.showToast("请选择课程");
            return;
        }
        // Builds a comma-separated id list. Ids 5, 8 and 13 give "5,8,13,", and the substring then
        // drops the final comma to leave "5,8,13". The guard above keeps ids non-empty here.
        String ids = "";
        for (TmOfferingCourseBean.ContentBean course : selectedCourses) {
            ids += course.getId() + ",";
        }
        ids = ids.substring(0,ids.length()-1);
        addCourses(ids);
    }

    /**
     * Called from onRefresh; it needs confirmButton, which exists once setupList has run.
     */
    private void resetSelection() {
        selectedCourses.clear();
        selectedCount = 0;
        confirmButton.setText("确定(" + selectedCount + ")");
    }

    // 课程查询成功
    protected static final int MSG_CMD_SEARCH_SUCCESS = 225;

    // 课程添加成功
    protected static final int MSG_CMD_ADD_SUCCESS = 242;


    /**
     * Created without a Looper argument, so it binds to the thread that builds the fragment and
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // For what 0 it ends the refresh, logs msg.obj and shows the empty state with its
                // second flag true; the empty-first-page case below passes false.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true,true);
                    break;
                case MSG_CMD_ADD_SUCCESS:
                    ToastUtils.showToast("添加成功");
                    groupActivity.finishWithResultOk();
                    break;
                case MSG_CMD_SEARCH_SUCCESS:
                    mLRecyclerView.refreshComplete(12);
                    TmOfferingCourseBean result = (TmOfferingCourseBean) msg.obj;
                    List<TmOfferingCourseBean.ContentBean> contents = result.getContent();
                    // Example: page 0 returns 12 rows with isLast false, so hasMore stays true and
                    // pageIndex becomes 1 for the next load-more. A later page with isLast true
                    // leaves pageIndex as it is and turns hasMore off.
                    hasMore = !result.isLast();
                    if (!result.isLast()) {
                        pageIndex++;
                    }
                    // A first page replaces the rows and a later page is appended. An empty first
                    // page clears the list and shows the empty state; an empty later page only
                    // marks the end.
                    if (contents.size() > 0) {
                        if (result.isFirst()) {
                            adapter.setDataList(contents);
                            updateLoadMoreState(contents.size(),12);
                        } else {
                            adapter.addAll(contents);
                        }
                    } else if (result.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true,false);
                    } else {
                        mLRecyclerView.setNoMore(true);
                    }
                    break;
            }
        }
    };


    private void loadCourses() {
        setEmptyState(false);
        // The page size "12" here must match the 12 passed to refreshComplete and
        // updateLoadMoreState in handler.
        ApiRequests.getSharedCourses(
                activity,
                handler,
                String.valueOf(trainClassId),
                false,
                "true",
                "false",
                String.valueOf(pageIndex),
                "12",
                keyword);
    }

    private void addCourses(String ids) {
        ApiRequests.addCoursesFromCurriculum(
                activity,
                handler,
                String.valueOf(trainClassId),
                sourceType,
                ids);
    }

}
