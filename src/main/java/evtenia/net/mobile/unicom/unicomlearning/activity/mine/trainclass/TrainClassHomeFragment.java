/*
 * Loads pages of training classes into a pull-to-refresh list, twelve per page. Results are sorted
 * by the sortOrder and sortType pair the fragment holds and filtered by a keyword read from a
 * search box in the parent fragment's view. requestList sends the keyword, sort fields and page,
 * and the handler's what 4 reply advances page and hasMore for both refresh and load-more. As a
 * TrainClassCallback it takes new sort choices through onItemChosen. It reloads through
 * refreshData after a sort change, a keyword search, or an OK result from the detail screen opened
 * on a row tap.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.adapter.TrainClassAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.trainclass.callback.TrainClassCallback;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.TrainAssistantDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseSpaceRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.TrainClassesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainClassHomeFragment extends BaseSpaceRecyclerListFragment implements TrainClassCallback {
    private TrainClassAdapter adapter;
    private EditText searchEdit;

    private int page = 0;
    private boolean hasMore = true;
    private String keyword = "";
    /**
     * The defaults match the start_time sort option ("startDate,desc", "T"). sortDirection is sent
     * with every request and is not reassigned in this class, so it stays "desc".
     */
    private String sortOrder = "startDate,desc";
    private String sortType = "T";
    private String sortDirection = "desc";

    /**
     * Treats what 0 as a failure whose obj is shown as a message, and what 4 as a TrainClassesBean
     * page.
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
                    // Resets the inherited loaded flag only when the request fails; the success
                    // path leaves it unchanged.
                    loaded = false;
                    break;
                case 4: {
                    mLRecyclerView.refreshComplete(12);
                    TrainClassesBean bean = (TrainClassesBean) msg.obj;
                    final List<TrainClassesBean.ContentBean> classes = bean.getContent();

                    // Example: the reply for page 2 with isLast false sets page to 3 and keeps
                    // hasMore true. A last page leaves page at 2 and makes the next load-more call
                    // setNoMore.
                    hasMore = !bean.isLast();
                    if (!bean.isLast()) {
                        page++;
                    }

                    // An empty first page clears the rows and shows the no-data view without the
                    // error flag; an empty later page leaves the list as it is.
                    if (classes.size() > 0) {
                        if (bean.isFirst()) {
                            adapter.setDataList(classes);
                            updateLoadMore(classes.size(), 12);
                        } else {
                            adapter.addAll(classes);
                        }
                    } else if (bean.isFirst()) {
                        adapter.clear();
                        setNoDataVisible(true, false);
                    }
                }
                break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(FrameLayout.LayoutParams.WRAP_CONTENT);
        // Requires a parent fragment whose view already exists and contains R.id.search_edit;
        // searchByKeyword reads this field later.
        searchEdit = (EditText) getParentFragment().getView().findViewById(R.id.search_edit);
        adapter = new TrainClassAdapter(hostActivity);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.space_1)
                .setColorResource(R.color.train_course_divider_gray)
                .build();
        setupRecyclerView(adapter, null, null, divider);
        bindItemClick();
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.log("onRefresh");
                // Pull-to-refresh restarts from page 0 and keeps the current keyword and sort
                // fields.
                page = 0;
                requestList();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.log("onLoadMore");
                if (hasMore) {
                    requestList();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

    }

    private void bindItemClick() {
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(hostActivity, TrainAssistantDetailActivity.class);
                // The id passes through String.valueOf and then Long.valueOf, so the trainclassId
                // extra is stored as a Long. trainFromArchive is sent as false, and request code 3
                // is the code onActivityResult checks.
                intent.putExtra("trainclassId", Long.valueOf(String.valueOf
                        (adapter.getDataList().get(position).getId())));
                intent.putExtra("trainFromArchive", false);
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Runs after the base onLoadData and requests the current page with the current sort and
        // keyword.
        requestList();
    }

    private void requestList() {
        setNoDataVisible(false);
        ApiRequests.loadTrainClasses2(hostActivity, handler, keyword, sortOrder, sortType, sortDirection, String.valueOf(page), "12");
    }

    @Override
    public void onItemChosen(String sortOrder, String sortType) {
        // Only the order and type change; sortDirection is left as it is, and refreshData reloads
        // with the new values.
        this.sortOrder = sortOrder;
        this.sortType = sortType;

        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 3 with RESULT_OK, so a detail screen closed without OK
        // leaves the current list in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            //返回刷新
            refreshData();
        }
    }

    public void searchByKeyword() {
        // Trims the parent's search text; an empty box sends an empty keyword on the reload.
        keyword = searchEdit.getText().toString().trim();
        refreshData();
    }
}
