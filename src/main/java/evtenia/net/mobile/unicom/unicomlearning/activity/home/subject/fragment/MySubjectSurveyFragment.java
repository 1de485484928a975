/*
 * Sets up the survey tab as a list with a search header and pull-to-refresh and load-more
 * listeners, built on BaseRecyclerListFragment and hostActivity. Refresh, load-more and the first
 * visible load all go through requestSurvey. A search stores the trimmed text in keyword and calls
 * refreshData from the base class. The handler deals only with message 0: it stops the refresh
 * indicator, shows the message object and the no-data view, and clears loaded.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectSurveyAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * Subject survey tab: a searchable list whose adapter starts out holding the items from
 * createTestList(5).
 */
public class MySubjectSurveyFragment extends BaseRecyclerListFragment {

    private MySubjectSurveyAdapter adapter;
    /**
     * Read from the "subjectId" argument, 0 when the fragment has no arguments.
     */
    private int subjectId;
    private EditText searchEdit;
    private String keyword = "";

    /**
     * Stops the refresh with a count of 20, shows the message payload, makes the no-data view
     * visible, and resets the base class's loaded flag.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
            }
        }
    };

    /**
     * hasMore is never set false in this file, so load-more always takes the requestSurvey branch
     * rather than setNoMore.
     */
    private int page = 0;
    private boolean hasMore = true;

    @Override
    public void init(View view) {
        super.init(view);
        // This base class uses setToolbarStyle and hostActivity, where the other subject tabs use
        // applyLayoutState and activity.
        setToolbarStyle(-2);

        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectId = arguments.getInt("subjectId", 0);
        }

        initRecyclerView();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // page is set back to 0 before requestSurvey runs.
                page = 0;
                requestSurvey();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestSurvey();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });


    }

    /**
     * 列表
     */
    private void initRecyclerView() {
        // The adapter gets its starting rows before setupRecyclerView attaches it to the list.
        adapter = new MySubjectSurveyAdapter(hostActivity);
        adapter.addAll(createTestList(5));
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        setupRecyclerView(adapter, null, null,
                new LinearLayoutManager(hostActivity), null);

        addTopView(createHeaderView());
    }

    private View createHeaderView() {
        // 头部搜索部分
        View topView = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_only,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        searchEdit = ButterKnife.findById(topView, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The keyboard is hidden, then the trimmed text is stored in keyword before
                // refreshData runs.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        ImageView searchBtn = ButterKnife.findById(topView, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // The search icon does the same as the keyboard's editor action.
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return topView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The base class's onLoadData runs first, then requestSurvey.
        requestSurvey();
    }

    /**
     * Hides the no-data view. Refresh, load-more and onLoadData all route through here.
     */
    private void requestSurvey() {
        setNoDataVisible(false);
    }
}
