/*
 * Shows a lecturer's documents as a paged list with pull-to-refresh, load-more, a header button
 * for adding a document, and tap and delete actions on each row. Every request goes through
 * ApiRequests with the fragment's handler, and handleMessage applies each result on the main
 * thread: a received page replaces or extends the adapter's rows, a failure shows a message, and
 * code 120 reloads the list. pageIndex and hasMore hold the paging state that the refresh,
 * load-more and retry listeners share with the handler. Refresh and retry reset pageIndex to 0
 * before they request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.AddArticleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.LectureContentActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.DocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.adapter.ListBaseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.model.teacher.LecturerDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

public class DocumentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;

    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;

    private DocumentAdapter documentAdapter;
    private LRecyclerViewAdapter wrapperAdapter;

    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;
    private String teacherId;
    private long categoryId;

    /**
     * Zero-based index of the next page to request. The handler advances it after each page that
     * is not the last, so once pages 0 and 1 arrive as non-last, the next load-more asks for page
     * 2.
     */
    private int pageIndex=0;
    /**
     * Cleared when the server marks a page as last; from then on load-more marks the list as
     * finished instead of sending a request.
     */
    private boolean hasMore=true;

    /**
     * Sets the list footer from the size of a first page: with threshold 12, a first page of 5
     * rows falls below it and no-more is set, while a full page of 12 leaves load-more open.
     */
    protected void checkLoadMore(int size, int threshold) {
        if (size < threshold) {
            mLRecyclerView.setNoMore(true, 0);
        } else {
            mLRecyclerView.setNoMore(false);
        }
    }

    /**
     * Receives ApiRequests results; msg.what selects the case and msg.obj carries either the page
     * bean or the failure text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // a page of documents was received
                case 113:
                    // Ends the refresh or load-more indicator before the rows change; 12 is the
                    // same page size that requestData sends.
                    mLRecyclerView.refreshComplete(12);
                    showNoData(false);
                    LecturerDocumentBean data= (LecturerDocumentBean) msg.obj;
                    List<LecturerDocumentBean.ContentBean> list= data.getContent();
                    hasMore = !data.isLast() ; //当不是最后一页时，表明可能还有更多
                    // pageIndex moves on only when another page may follow; on the last page it
                    // stays where it is and hasMore blocks further requests.
                    if(!data.isLast()) {
                        pageIndex++;
                    }
                    // A first page replaces the rows and a later page appends them. An empty first
                    // page clears the adapter and shows the no-data layout.
                    if(list.size()>0){
                        if(data.isFirst()){
                            documentAdapter.setDataList(list);
                            checkLoadMore(list.size(), 12);
                        }else {
                            documentAdapter.addAll(list);
                        }
                    }else if (data.isFirst()){
                        // Only an empty first page reaches this branch; an empty later page leaves
                        // the rows unchanged.
                        documentAdapter.clear();
                        showNoData(true);
                    }
                    break;
                // loading failed
                case 918:
                    mLRecyclerView.refreshComplete(12);
                    // msg.obj is handed to showMessage as it is, and the rows already shown are
                    // kept.
                    showMessage(msg.obj);
                    loaded = false;
                    break;
                // reload the list
                case 120:
                    // forceToRefresh runs the OnRefreshListener set in initRecyclerView, which
                    // resets pageIndex and requests page 0.
                    mLRecyclerView.forceToRefresh();
                    break;
            }
        }
    };

    @Override
    public void init(View rootView) {
        categoryId=166009;
        // Without arguments teacherId stays null and is passed to ApiRequests as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teacherId = bundle.getString("teacherId");
        }
        nodataLayout.setVisibility(View.GONE);
        // The adapter is created in initRecyclerView, so this order is required: initListeners
        // attaches listeners to it.
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
       documentAdapter.setOnItemClickListener(new DocumentAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(int position) {
               Bundle bundle = new Bundle();
               // The tapped document's id is passed to LectureContentActivity under the key
               // teacherId.
               bundle.putString("teacherId",String.valueOf(documentAdapter.getDataList().get(position).getId()));
               IntentLauncher.startActivityWithExtras(hostActivity, LectureContentActivity.class,bundle);
           }
       });

       documentAdapter.setOnDeleteListener(new DocumentAdapter.OnDeleteListener() {
           @Override
           public void onDelete(int position) {
               String docId=String.valueOf(documentAdapter.getDataList().get(position).getId());
               // The delete request gets the fragment's handler, so its outcome is delivered to
               // handleMessage like the list results.
               ApiRequests.deleteLecturerDocuments(hostActivity,handler,docId);
           }
       });

    }

    /**
     * Wraps DocumentAdapter in LRecyclerViewAdapter so a header row can sit above the documents,
     * then wires refresh, load-more and the retry button to requestData.
     */
    private void initRecyclerView() {

        DividerDecoration decoration_factory = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mLRecyclerView.addItemDecoration(decoration_factory);
        documentAdapter = new DocumentAdapter(hostActivity);
        wrapperAdapter = new LRecyclerViewAdapter(documentAdapter);

        wrapperAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(wrapperAdapter);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");

                // A refresh always restarts at page 0, so the first page that comes back replaces
                // the rows.
                pageIndex=0;
                requestData();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // Once the last page has arrived, no request is sent and the footer shows that
                // nothing more is left.
                if(hasMore) {
                    requestData();
                }else{
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        Refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the no-data layout behaves like a pull refresh.
                pageIndex=0;
                requestData();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnent_lecturezone;
    }

    @Override
    public void onLoadData() {
        // The first load asks for whatever pageIndex holds, which is 0 on a new fragment.
        requestData();
    }

    private void requestData() {
        // The page index and the page size of 12 are both sent as strings.
        ApiRequests.getLecturerDocuments(hostActivity,handler,String.valueOf(pageIndex),"12",teacherId,"");
    }
    private View createHeaderView() {
        // Inflating against the activity's content view with attachToRoot false gives the header
        // its layout params without attaching it; LRecyclerViewAdapter places it in the list.
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.header_lecturearticle, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        TextView addBtn=header.findViewById(R.id.header_btn);
        addBtn.setText("添加文档");
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("teacherId",teacherId);
                // Opens AddArticleActivity for a result with request code 1 and passes it the
                // lecturer id.
                IntentLauncher.startActivityForResultWithExtras(hostActivity,AddArticleActivity.class,bundle,1);
            }
        });
        TextView headertext=header.findViewById(R.id.header_text);
        headertext.setText("文档");
        return header;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Showing the empty layout also clears the inner adapter when it is a ListBaseAdapter, but
     * only on the change from hidden to shown. Hiding it does nothing when it is already gone.
     */
    protected void showNoData(boolean bool) {
        if (bool) {
            if (nodataLayout.getVisibility() != View.VISIBLE) {
                nodataLayout.setVisibility(View.VISIBLE);
                if (wrapperAdapter != null) {
                    RecyclerView.Adapter adapter = wrapperAdapter.getInnerAdapter();
                    if (adapter instanceof ListBaseAdapter) {
                        ((ListBaseAdapter) adapter).clear();
                    }
                }
            }
        } else {
            if (nodataLayout.getVisibility() != View.GONE) {
                nodataLayout.setVisibility(View.GONE);
            }
        }
    }

}
