/*
 * Presents a searchable, paged list of courses for one training class, lets the user tick several
 * of them and submits their ids together with a copy-or-reference choice. Every request goes
 * through ApiRequests with the shared handler, which takes message codes 0, 225 and 242. Page
 * state (pageIndex, hasMore, keyword) is reset by refresh and search and advanced as pages arrive.
 * Selection state lives in selectedItems and selectedCount, and the adapter's checked listener
 * keeps them in step. The confirm button label shows the count. initView must run before
 * bindClickListeners, because the listeners use adapter, lRecyclerViewAdapter and confirmBtn.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course;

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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.listener.OnItemCheckedListener;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.course.adapter.TrainManagerCourseAddAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmOfferingCourseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * Description:
 * 培训管理 管理模块-课程管理-选择课程
 */
public class TmAddCourseActivity extends BaseRecyclerListActivity {

    /**
     * Read from the intent and left at 0 when the extra is absent; it is sent as a string with
     * both the list request and the add request.
     */
    private long trainClassId;
    /**
     * Zero-based index of the next page to request; refresh and search set it back to 0, and only
     * the 225 case moves it forward.
     */
    private int pageIndex = 0;
    /**
     * Cleared when a received page reports isLast, so load-more stops asking and shows the no-more
     * footer instead.
     */
    private boolean hasMore = true;
    /**
     * Trimmed search text taken when a search is triggered; an empty string is sent until the user
     * searches.
     */
    private String keyword = "";

    private TrainManagerCourseAddAdapter adapter;

    private EditText searchEdit;
    private TextView confirmBtn;

    //选中列表及数量
    private int selectedCount = 0;
    /**
     * The checked listener adds and removes items here. Its order becomes the order of ids in the
     * submitted string, and submitSelected refuses to send when it is empty.
     */
    private List<TmOfferingCourseBean.ContentBean> selectedItems = new ArrayList<>();

    //添加来源类型  COPIED:复制  REFERENCED:引用 默认复制
    private String sourceType = "COPIED";

    /**
     * Runs on the thread that created the activity. Each case calls refreshComplete(12) or
     * finishes the screen, so the list's refresh indicator is stopped before any list content
     * changes.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The 12 matches the page size "12" that loadData requests.
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    setEmptyStateWithReason(true, true);
                    break;

                case 225: //系统课程库
                    mLRecyclerView.refreshComplete(12);
                    TmOfferingCourseBean tmOfferingCourseBean = (TmOfferingCourseBean) msg.obj;
                    List<TmOfferingCourseBean.ContentBean> content = tmOfferingCourseBean.getContent();
                    // Example: a first page with isLast false sets hasMore true and moves
                    // pageIndex from 0 to 1, so the next load-more asks for page 1.
                    hasMore = !tmOfferingCourseBean.isLast();
                    if(!tmOfferingCourseBean.isLast()) pageIndex ++;
                    if (content.size() > 0) {
                        if (tmOfferingCourseBean.isFirst()) {
                            adapter.setDataList(content);
                            // Only a first page replaces the data and resets the load-more state;
                            // later pages are appended.
                            updateLoadMoreState(content.size(), 12);
                        } else {
                            adapter.addAll(content);
                        }
                    } else if (tmOfferingCourseBean.isFirst()) {
                        // An empty first page clears the list and shows the empty state.
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                // A successful add shows a toast and closes this screen, so nothing is reloaded.
                case 242: //添加课程成功
                    ToastUtils.showToast("添加成功");
                    finish();

                    break;
            }
        }
    };

    @Override
    protected void initViews() {
        // The extras are read first so trainClassId is set before any request can use it.
        readIntentExtras();
        applyLayoutStateWithTitle(2, "选择课程");
        initView();
    }

    private void readIntentExtras() {
        trainClassId = getIntent().getLongExtra("trainClassId", 0);
    }

    private void initView(){
        adapter = new TrainManagerCourseAddAdapter(activity);

        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels and applied on the left, right and bottom only, leaving no
        // gap above the search header.
        int padding = DensityUtils.dp2px(activity, 8f);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(adapter, null, null, divider);
        // The search header sits above the list and the confirm bar sits below it.
        addTopView(createSearchHeader());
        addBottomView(createBottomBar());
    }

    @Override
    protected void bindClickListeners() {
        // The base listeners are bound first; the listeners below need the adapter created in
        // initView.
        super.bindClickListeners();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // A pull-to-refresh always starts again from page 0 with the current keyword.
                pageIndex = 0;
                loadData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log( "onLoadMore");
                // While hasMore is true the next page is fetched with the current pageIndex;
                // otherwise the footer is switched to no-more and no request is made.
                if(hasMore){
                    loadData();
                }else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        // Row taps do nothing here; selection changes arrive only through the adapter's checked
        // listener below.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        adapter.setOnSelectStateListener(new OnItemCheckedListener<TmOfferingCourseBean.ContentBean>() {
            @Override
            public void onItemCheckedChanged(boolean isChecked, TmOfferingCourseBean.ContentBean data) {
                // Count and list change together on each event, so the count equals the list size
                // as long as check and uncheck events alternate for each item.
                if(isChecked){
                    selectedItems.add(data);
                    selectedCount ++;
                }else {
                    selectedItems.remove(data);
                    selectedCount --;
                }
                // Example: after ticking two courses and unticking one, the label reads "确定(1)".
                confirmBtn.setText("确定(" + selectedCount + ")");
            }
        });
    }

    /**
     * 头部View
     */
    private View createSearchHeader(){
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);

        searchEdit = ButterKnife.findById(view, R.id.search_edit);
        searchEdit.setHint("请输入课程名称或编码");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard is hidden before the new search starts.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                // initData resets pageIndex to 0, so a new keyword always starts from the first
                // page.
                initData();
                // Returning true consumes the editor action for every action id.
                return true;
            }
        });

        // The search icon runs the same steps as the keyboard action, without a return value.
        ImageView searchBtn = ButterKnife.findById(view, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

                keyword = searchEdit.getText().toString().trim();
                initData();
            }
        });

        return view;
    }

    /**
     * 底部View
     */
    private View createBottomBar(){
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_tm_add_course, (ViewGroup) activity.findViewById(android.R.id.content), false);

        // Kept in a field because the checked listener rewrites its label on every selection
        // change.
        confirmBtn = ButterKnife.findById(view, R.id.confirm_btn);
        RadioGroup sourceTypeRadioGroup = ButterKnife.findById(view, R.id.sourceType_radio_group);
        sourceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the two known radio ids change sourceType; any other id leaves the previous
                // value.
                switch (checkedId){
                    case R.id.copied:
                        sourceType = "COPIED";
                        break;
                    case R.id.referenced:
                        sourceType = "REFERENCED";
                        break;
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelected();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        pageIndex = 0;
        loadData();
    }

    private void submitSelected(){
        // Without this guard, an empty selection would build "" and substring(0, -1) would throw.
        if(selectedItems.size() == 0){
            ToastUtils.showToast("请选择课程");
            return;
        }
        String curriculumIds = "";
        // Example: ids 3 and 7 build "3,7,", and the substring below drops the trailing comma to
        // give "3,7".
        for (TmOfferingCourseBean.ContentBean bean : selectedItems) {
            curriculumIds += bean.getId() + ",";
        }
        addCourses(curriculumIds.substring(0, curriculumIds.length() - 1));
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // Hides any earlier empty state before the request goes out.
        setEmptyState(false);
        // Asks for page pageIndex with a page size of "12" and the current keyword; the boolean
        // and the two string flags are passed as fixed values.
        ApiRequests.getSharedCourses(activity, handler, String.valueOf(trainClassId),
                false, "true", "false",
                String.valueOf(pageIndex), "12", keyword);
    }

    /**
     * 添加选择的课程
     * @param curriculumIds
     */
    private void addCourses(String curriculumIds){
        // Sends the joined ids with the sourceType chosen in the bottom bar, which defaults to
        // "COPIED".
        ApiRequests.addCoursesFromCurriculum(activity, handler, String.valueOf(trainClassId), sourceType, curriculumIds);
    }

    @Override
    public void onClick(View v) {

    }
}
