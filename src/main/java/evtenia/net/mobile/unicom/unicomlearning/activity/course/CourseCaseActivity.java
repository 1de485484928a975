/*
 * Shows a paged list of cases for one training class and opens a case's web page when a row with
 * case info is tapped. initViews reads the class id from the intent and builds the list; initData,
 * pull-to-refresh and load-more all go through requestCases, and its answer arrives on the
 * handler. The handler keeps pageIndex and hasMore in step with each page received, and a refresh
 * sets pageIndex back to 0.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseCaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.TrainCourseCaseBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class CourseCaseActivity extends BaseRecyclerListActivity {
    private int type=0;
    private String trainClassId = "";
    private  boolean hasMore;
    private CourseCaseAdapter adapter;
    private int pageIndex = 0;
    /**
     * Created with the activity, so messages run on that thread's looper; value 95 carries a
     * TrainCourseCaseBean page and 916 carries something shown as a toast.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 95:
                    // The 12 matches the page size that requestCases sends.
                    mLRecyclerView.refreshComplete(12);
                   TrainCourseCaseBean bean= (TrainCourseCaseBean) msg.obj;
                    hasMore=!bean.isLast();
                   // pageIndex advances only when more pages follow, and after a last page
                   // load-more stops on hasMore instead. Example: a first page with isLast false
                   // makes pageIndex 1 and hasMore true, so the next load-more asks for page 1.
                   if(!bean.isLast()) pageIndex++;
                    // The empty state appears only for an empty first page; an empty later page
                    // changes nothing.
                    if(bean.getContent().size()==0 && bean.isFirst()){
                        setEmptyStateWithReason(true,false);
                    }else {
                        if(bean.isFirst()){
                            // A first page replaces the rows, so a refresh does not append
                            // duplicates.
                            adapter.setDataList(bean.getContent());
                            updateLoadMoreState(bean.getContent().size(),12);
                        }else {
                            adapter.addAll(bean.getContent());
                        }
                    }
                    break;
                case 916:
                    mLRecyclerView.refreshComplete(12);
                    showToast(msg.obj);
                    break;
            }
        }
    };


    @Override
    protected void initViews() {
        readIntentExtras();
        applyLayoutStateWithTitle(2, "相关案例");
        initRecyclerView();
    }


    private void initRecyclerView() {
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new CourseCaseAdapter(this.activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int dp8 = DensityUtils.dp2px(activity, 8f);
        mLRecyclerView.setPadding(dp8, 0, dp8, dp8);
        setupRecyclerViewWithDecoration(adapter, null, null, itemDecoration);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex=0;
                requestCases();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(hasMore){
                    requestCases();
                }else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows without case info ignore the tap, because the page title comes from the
                // case name.
                if(adapter.getDataList().get(position).getCaseInfo()!=null){
                    IntentLauncher.openWebPageByIdAndTitle(activity,adapter.getDataList().get(position).getId(),String.valueOf(trainClassId),adapter.getDataList().get(position).getCaseInfo().getName());
                }
            }
        });
    }



    private void readIntentExtras(){
        Intent intent=getIntent();
        // Must run before any request, because requestCases and the item click both send
        // trainClassId.
        trainClassId=intent.getStringExtra("tbcId");
        type=intent.getIntExtra("type",0);
    }

    @Override
    protected void initData() {
        requestCases();
    }

    private void requestCases() {
        // Page index and size are sent as strings; the size 12 is the same count the handler gives
        // refreshComplete and updateLoadMoreState.
        ApiRequests.searchTrainCourseCases(activity,handler, String.valueOf(pageIndex),"12",String.valueOf(trainClassId));
    }


    @Override
    public void onClick(View v) {

    }
}
