/*
 * Shows training classes fetched with ApiRequests.getUnselectedTrainClasses as a paged list with a
 * search header. init wires the adapter, header and refresh/load-more listeners. Each listener,
 * like onLoadData, calls requestData with pageIndex and a page size of 12. handler replaces or
 * appends rows and updates pageIndex and hasMore for the next load-more. Tapping a row opens the
 * detail screen through IntentLauncher with no result handled here.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.adapter.TrainClassAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.callback.TrainClassCallback;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainClassUnselectedFragment extends BaseRecyclerLazyFragment implements TrainClassCallback{
    /**
     * Zero-based page to request next. It is reset to 0 on pull-to-refresh and advanced by handler
     * only when a reply is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Set from !bean.isLast() of the latest reply. The load-more listener requests only while it
     * is true.
     */
    private boolean hasMore = true;
    /**
     * Query fields sent with every request. keyword comes from the search header, onItemChosen
     * overwrites sortBy and type, and sortOrder stays "desc".
     */
    private String keyword = "";
    private String sortBy = "startDate,desc";
    private String type = "T";
    private String sortOrder = "desc";
    private EditText searchEdit;
    private TrainClassAdapter adapter;

    @Override
    public void init(View view) {
        super.init(view);
        applyLayoutState(-2);

        adapter = new TrainClassAdapter(activity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_10dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerViewWithDecoration(adapter, null, null, divider);

        addTopView(createHeaderView());

        setupItemClickListener();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh data here
                LogUtils.d("onRefresh");
                // Going back to page 0 makes the reply a first page, so handler replaces the list
                // instead of appending.
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // load more data here
                LogUtils.d("onLoadMore");
                // Example: page 0 returns with isLast false, so pageIndex becomes 1 and the next
                // scroll fetches page 1. After a last page, scrolling only marks the list as
                // finished.
                if (hasMore) {
                    requestData();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private void setupItemClickListener() {
        //add event listener
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the row's id as a String, with false as the last argument, to
                // IntentLauncher.
                IntentLauncher.openTrainAssistantDetail(activity, String.valueOf(adapter.getDataList().get(position).getId()), false);
            }
        });
    }

    private View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the content view without attaching, so addTopView in init can add it as
        // the list header.
        View view = inflater.inflate(R.layout.header_train_class, 	//creating new header view
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);
        searchEdit = (EditText) ButterKnife.findById(view, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard, stores the trimmed text as keyword, then calls refreshData.
                // Returning true consumes every editor action.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        // The search button performs the same steps as the editor action.
        Button searchBtn = (Button) ButterKnife.findById(view, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
            }
        });

        return view;
    }

    /**
     * Requests the page at pageIndex after the base onLoadData step has run.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        requestData();
    }

    private void requestData() {
        // Hides the empty state before each request; handler shows it again for a failed or empty
        // first page.
        setEmptyState(false);
        ApiRequests.getUnselectedTrainClasses(activity, handler, keyword, sortBy, type, sortOrder, String.valueOf(pageIndex), "12");
    }

    /**
     * Created at construction, so it uses the constructing thread's Looper and delivers replies
     * there.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Logs msg.obj and shows the empty state with its second flag true. The
                // empty-first-page branch below passes false.
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                // Example: page 1 arrives with three rows and isLast true, so hasMore becomes
                // false, pageIndex stays 1, and the rows are appended.
                case 42:
                    mLRecyclerView.refreshComplete(12);
                    TrainClassesBean bean = (TrainClassesBean) msg.obj;
                    List<TrainClassesBean.ContentBean> data = bean.getContent();
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) pageIndex++;
                    if (data.size() > 0) {
                        // Only a first page replaces the list and updates the load-more state
                        // against the page size of 12.
                        if (bean.isFirst()) {
                            adapter.setDataList(data);
                            updateLoadMoreState(data.size(), 12);
                        } else {
                            adapter.addAll(data);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemChosen(String label, String value) {
        // label is used as sortBy and value as type, then refreshData reloads the list.
        this.sortBy = label;
        this.type = value;
        refreshData();
    }
}
