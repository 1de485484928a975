/*
 * Shows a paged, searchable teacher grid with five columns below a search-only header. Results
 * arrive through the handler as message 64 carrying an InfoTeacherBean page. A first page replaces
 * the adapter data and a later page is appended, and pageIndex and hasMore follow the page's last
 * flag. Pull-to-refresh resets pageIndex to 0 before calling loadData, and load-more calls it only
 * while hasMore is true. A search stores the trimmed text in keyword and calls refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter.ExternalTeacherAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoTeacherBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;

public class MySubjectDiscussFragment extends BaseRecyclerListFragment {
    private EditText searchEdit;
    private ExternalTeacherAdapter teacherAdapter;
    private int externalId;
    /**
     * Advanced only when a returned page is not the last.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    private String keyword = "";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Failure path: stops the refresh indicator, shows the message object, shows the
                // empty state with a reason and resets the base class's loaded flag.
                case 0: {
                    mLRecyclerView.refreshComplete(20);
                    showMessage(message.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
                }
                case 64: {
                    mLRecyclerView.refreshComplete(20);
                    InfoTeacherBean result = (InfoTeacherBean) message.obj;
                    List<InfoTeacherBean.ContentBean> items = result.getContent();
                    // Example: a first page of 12 items with isLast false replaces the list, moves
                    // pageIndex from 0 to 1 and keeps hasMore true. A later page with isLast true
                    // is appended and sets hasMore to false.
                    hasMore = !result.isLast();
                    if (!result.isLast()) {
                        pageIndex++;
                    }
                    if (items.size() > 0) {
                        if (result.isFirst()) {
                            teacherAdapter.setDataList(items);
                            updateLoadMore(items.size(), 12);
                        } else {
                            teacherAdapter.addAll(items);
                        }
                    } else if (result.isFirst()) {
                        // A first page without items lands here, and the empty state is shown.
                        teacherAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void init(final View view) {
        super.init(view);
        setToolbarStyle(-2);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Defaults to 0 when the argument is missing, and stays 0 when there are no arguments
            // at all.
            externalId = arguments.getInt("externalId", 0);
        }
        initRecyclerView();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Resetting to page 0 means the next reply has isFirst set, so it replaces the
                // grid rather than appending to it.
                pageIndex = 0;
                loadData();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Once hasMore is false, load-more only marks the list as having no more items.
                if (hasMore) {
                    loadData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        teacherAdapter = new ExternalTeacherAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp converted to pixels pads all four sides of the list. The grid decoration separately
        // adds 8dp white spacing between cells.
        int margin = DensityUtils.dp2px(hostActivity, 8f);
        mLRecyclerView.setPadding(margin, margin, margin, margin);
        GridItemDecoration divider = new GridItemDecoration.Builder(hostActivity).horizontalSpacing(R.dimen.dimen_8dp)
            .verticalSpacing(R.dimen.dimen_8dp).color(R.color.white).build();
        // Five columns per row. The decoration is added after setupRecyclerView has configured the
        // list.
        setupRecyclerView(teacherAdapter, null, null, new GridLayoutManager(getActivity(),5), null);
        mLRecyclerView.addItemDecoration(divider);
        addTopView(createHeaderView());
    }

    private  View createHeaderView() {
        // Inflated against the content view for layout parameters but not attached, because
        // addTopView places it above the grid.
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_only, (ViewGroup) hostActivity.findViewById
                (android.R.id.content), false);
        searchEdit = ButterKnife.findById(header, R.id.search_edit);
        // The keyboard action and the search button share the same steps: hide the keyboard, keep
        // the trimmed text in keyword, then call refreshData.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int keycode, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        ((ImageView) ButterKnife.findById(header, R.id.search_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });
        return header;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadData();
    }

    /**
     * Called on first load, on refresh and on load-more. It hides the empty state.
     */
    private void loadData() {
        setNoDataVisible(false);
    }
}
