/*
 * Shows a paged, searchable five-column grid of teachers for one external entry and opens a
 * teacher's info page on tap. Search, pull-to-refresh and load-more update the shared keyword and
 * pageIndex fields, then call refreshList, which requests one page of 12 through ApiRequests. The
 * reply comes back through the Handler, which replaces the rows for a first page and appends them
 * for later pages. init must run setupList before the listeners are attached, because the item
 * click reads the adapter that setupList creates.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter.ExternalTeacherAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;

public class ExternalTeacherFragment extends BaseRecyclerListFragment {

    /**
     * Read from the "externalId" argument and left at 0 when no arguments are given; it is sent
     * with every request.
     */
    private int externalId;

    /**
     * Set from each reply's isLast flag; when it is false, load-more shows the no-more footer
     * without sending a request.
     */
    private boolean hasMore = true;
    /**
     * Zero-based next page. Search and refresh reset it to 0, and it is advanced only after a page
     * that is not the last.
     */
    private int pageIndex = 0;
    /**
     * Kept between requests, so load-more pages use the same keyword as the first page.
     */
    private String keyword = "";

    private EditText searchEdit;
    private ExternalTeacherAdapter adapter;
    /**
     * Handles the replies of the teacher request; msg.what selects the branch and msg.obj holds
     * the error text or the page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both codes are handled as a failure: the refresh indicator stops, the message is
                // shown, the empty view appears and the loaded flag is cleared.
                case 908:
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    //请求失败
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
                // Example: a first page of 12 with isLast false sets hasMore to true and pageIndex
                // to 1 and replaces the rows. A later page with isLast true is appended and
                // pageIndex stays, so the next load-more shows no more.
                case 0x40:
                    mLRecyclerView.refreshComplete(12);
                    //讲师列表
                    InfoTeacherBean teacherBean = (InfoTeacherBean) msg.obj;
                    List<InfoTeacherBean.ContentBean> teachers = teacherBean.getContent();
                    hasMore = !teacherBean.isLast();
                    if (!teacherBean.isLast())
                        pageIndex++;
                    if (teachers.size() > 0) {
                        if (teacherBean.isFirst()) {
                            adapter.setDataList(teachers);
                            updateLoadMore(teachers.size(), 12);
                        } else
                            adapter.addAll(teachers);
                    } else if (teacherBean.isFirst()) {
                        // An empty first page clears the whole list and shows the empty view; an
                        // empty later page keeps the rows already shown.
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void init(View view) {
        super.init(view);

        //设置toolbar
        setToolbarStyle(-2);

        if (getArguments() != null)
            externalId = getArguments().getInt("externalId", 0);

        setupList();

        //初始化RecyclerView
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A refresh restarts from page 0 and keeps the current keyword.
                pageIndex = 0;
                refreshList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                if (hasMore) {
                    refreshList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The teacher id read at this position is passed to the info page as a string.
                int id = adapter.getDataList().get(position).getId();
                IntentLauncher.openLecturerInfoPage(hostActivity, String.valueOf(id));
            }
        });
    }

    private void setupList() {
        adapter = new ExternalTeacherAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int space = DensityUtils.dpToPx(hostActivity, 8.0F);
        mLRecyclerView.setPadding(space, space, space, space);
        //GridItemDecoration为自定义的分割线，用法与系统的ItemDecoration类似
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(hostActivity)
                .setVertical(R.dimen.dimen_8dp)//设置纵向间隙
                .setHorizontal(R.dimen.dimen_8dp)//设置横向间隙
                .setColorResource(R.color.white)//设置分割线颜色
                .build();
        // Five columns, with 8dp gaps in both directions and 8dp padding around the list.
        setupRecyclerView(adapter, null, null, new GridLayoutManager(getActivity(), 5), null);
        mLRecyclerView.addItemDecoration(gridItemDecoration);

        addTopView(createSearchHeader());
    }

    /**
     * 设置搜索框
     */
    private View createSearchHeader() {
        // Inflated against the activity's content view only for layout parameters and left
        // unattached; addTopView adds it above the rows.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_only, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Any editor action hides the keyboard and starts a new search from page 0; returning true
        // consumes it.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                //获取输入框中关键字
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                refreshList();
                return true;
            }
        });
        ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);
        // The button runs the same search steps as the editor action.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                //获取输入框中关键字
                keyword = searchEdit.getText().toString().trim();
                pageIndex = 0;
                refreshList();
            }
        });
        return headerView;
    }
    
    @Override
    public void onLoadData() {
        // Only the teacher list is requested; this screen has no category filter.
        super.onLoadData();
        refreshList();
    }

    private void loadTeachers() {
        // The page size "12" matches the handler's refreshComplete(12) and updateLoadMore calls;
        // the final "true" is passed on unchanged.
        ApiRequests.requestInfoTeacher(hostActivity, handler, String.valueOf(externalId),
                String.valueOf(pageIndex), "12", keyword, "true");
    }

    protected void refreshList() {
        // Hides the empty view before every request, including load-more pages.
        setNoDataVisible(false);
        loadTeachers();
    }
}
