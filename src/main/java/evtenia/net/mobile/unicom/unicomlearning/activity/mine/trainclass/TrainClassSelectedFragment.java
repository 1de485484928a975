/*
 * Shows training classes fetched with ApiRequests.loadTrainClasses as a paged list with a search
 * header. init builds the adapter, divider, header and listeners. onLoadData, pull-to-refresh and
 * load-more all call requestData, which asks for the page at pageIndex with a page size of 12 and
 * routes the reply to handler. handler replaces or extends the adapter's list and advances
 * pageIndex and hasMore, which the load-more listener reads. Search, onItemChosen and an OK return
 * from the detail screen change the query fields or call refreshData.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainClassSelectedFragment extends BaseRecyclerLazyFragment implements TrainClassCallback{
    /**
     * Zero-based page to request next. It is reset to 0 by pull-to-refresh and advanced by handler
     * only when the returned page is not the last.
     */
    private int pageIndex = 0;
    /**
     * Holds !bean.isLast() from the latest reply, so load-more requests a page only while the
     * server reports more.
     */
    private boolean hasMore = true;
    /**
     * Query fields sent with every request: keyword comes from the search header, and onItemChosen
     * overwrites sortBy and type. sortOrder is never changed in this class.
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

        // Resetting to page 0 makes the next reply the first page, which handler uses to replace
        // the list rather than append to it.
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh data here
                LogUtils.d("onRefresh");
                pageIndex = 0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // load more data here
                LogUtils.d("onLoadMore");
                // Example: page 0 arrives with isLast false, so pageIndex becomes 1 and hasMore
                // true, and scrolling fetches page 1. Once a reply is last, hasMore is false and
                // further scrolls only mark the list as finished.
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
                Intent intent = new Intent(activity, TrainAssistantDetailActivity.class);
                // The item id is turned into a String and parsed back to a Long. A non-numeric id
                // would throw NumberFormatException.
                intent.putExtra("trainclassId", Long.valueOf(String.valueOf(adapter.getDataList().get(position).getId())));
                intent.putExtra("trainFromArchive", false);
                // Request code 3 is matched in onActivityResult to reload after the detail screen
                // returns.
                startActivityForResult(intent, 3);
            }
        });
    }

    private View createHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the content view as parent with attachToRoot false gives the header layout
        // params without attaching it; addTopView adds it to the list.
        View view = inflater.inflate(R.layout.header_train_class, 	//creating new header view
                (ViewGroup) activity.findViewById(android.R.id.content),
                false);
        searchEdit = (EditText) ButterKnife.findById(view, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden first, then the trimmed text is stored in keyword so the
                // next requestData sends it. Returning true consumes every editor action, whatever
                // its actionId.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });
        // The button repeats the editor-action steps, so both triggers search the same way.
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
        // Clears any empty state before each request. handler sets it again if the reply is empty.
        setEmptyState(false);
        ApiRequests.loadTrainClasses(activity, handler, keyword, sortBy, type, sortOrder, String.valueOf(pageIndex), "12");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * handleMessage and its adapter updates run on that thread.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Logs msg.obj and shows the empty state with its second flag true, unlike the
                // empty-first-page branch below, which passes false.
                case 0:
                    mLRecyclerView.refreshComplete(20);
                    logObject(msg.obj);
                    setEmptyStateWithReason(true, true);
                    destroyed = false;
                    break;
                case 4:
                    mLRecyclerView.refreshComplete(12);
                    TrainClassesBean bean = (TrainClassesBean) msg.obj;
                    List<TrainClassesBean.ContentBean> data = bean.getContent();
                    // Example: a reply with isLast false for page 2 sets hasMore true and
                    // pageIndex 3. A last page leaves pageIndex unchanged.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) pageIndex++;
                    if (data.size() > 0) {
                        // A first page replaces the adapter's list, and only then is the load-more
                        // state updated against the page size of 12. Later pages are appended.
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
        // The chosen label becomes sortBy and the value becomes type; sortOrder stays "desc".
        this.sortBy = label;
        this.type = value;
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen launched with request code 3 finishes with
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                refreshData();
            }
        }
    }
}
