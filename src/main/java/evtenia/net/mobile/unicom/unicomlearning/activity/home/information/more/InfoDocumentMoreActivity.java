/*
 * Shows a paged list of information documents, with a search box above it and a category filter in
 * a right-hand drawer; tapping a row opens that document's detail page. initView builds the list,
 * the search header and the drawer panel, and initData sends the document and classification
 * requests. Both responses come back to the one handler, which tells them apart by msg.what.
 * pageIndex, hasMore, keyword and categoryId are shared state that the search, drawer, refresh and
 * load-more listeners change before each request. The drawer's category levels are kept in
 * treeLists, which is seeded by showCategories and then grown or trimmed as the user selects
 * items.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.more;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.adapter.InfoDataAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseDrawerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * <pre>
 *  功能：资讯更多文档
 * <pre/>
 */

public class InfoDocumentMoreActivity extends BaseDrawerListActivity{

    /**
     * Holds the document rows; a first page replaces them and later pages append to them. The
     * click listener reads the id and name of each row from here.
     */
    private InfoDataAdapter dataAdapter;

    /**
     * Zero-based page sent with each request; it goes back to 0 on refresh and moves on by one
     * after each response that is not the last page.
     */
    private int pageIndex = 0;
    /**
     * Becomes false once a response says it is the last page, which stops load-more from sending
     * further requests.
     */
    private boolean hasMore = true;
    /**
     * Trimmed text from the search box, empty until a search is run.
     */
    private String keyword = "";
    /**
     * Category filter sent with each request; empty means no filter.
     */
    private String  categoryId = "";
    private EditText searchEdit;


    @Override
    protected void initView() {
        setTitleModeWithRight(4,"文档", "所属组织");

        dataAdapter = new InfoDataAdapter(activity);
         // A divider of the space_1 height, drawn in the main background colour, separates the
         // rows.
         setupRecyclerView(dataAdapter, null, null, new DividerDecoration.Builder(activity).setHeight(R.dimen.space_1).setColorResource(R.color.main_bg_color).build());

        // The drawer is set up here before the filter panel is added to it.
        initDrawer();
        addTopView(createSearchHeader());
        addDrawerContainerView(createScreenHeader());

    }


    @Override
    protected void initData() {
        // The two requests are independent, so the list and the categories may load in either
        // order.
        requestDocuments();
        requestClassifications();
    }


    private void requestDocuments() {
        // Hides any earlier no-data or error view before loading starts.
        showNoData(false);
        // Sends categoryId, the current page, a page size of 12 and the keyword; the reply is
        // handled by handler.
        ApiRequests.requestInfoDocument(activity,handler, categoryId, "", pageIndex + "", "12", keyword);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title_right.setVisibility(View.GONE);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // Restarting at page 0 keeps the current keyword and category.
                pageIndex = 0;
                requestDocuments();

            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.debug("onLoadMore");
                // After the last page, load-more only shows the no-more footer.
                if(hasMore){
                    requestDocuments();
                }else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes straight into the adapter's data list, and the id is passed on
                // as a string together with the row's name.
                int id = dataAdapter.getDataList().get(position).getId();
                IntentLauncher.openMessageDetailPage(activity,String.valueOf(id),dataAdapter.getDataList().get(position).getName());

            }
        });

    }

    /**
     * Dispatches on msg.what: 63 is a document page, 74 is the category tree and 910 is a failure.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 63://文档列表
                    mLRecyclerView.refreshComplete(12);
                    InfoDocumentBean documentBean = (InfoDocumentBean) msg.obj;
                    List<InfoDocumentBean.ContentBean> list = documentBean.getContent();
                    // Example: a page-0 response with last false leaves hasMore true and sets
                    // pageIndex to 1; with last true, pageIndex stays at 0 and further load-more
                    // calls do nothing.
                    hasMore = !documentBean.isLast();
                    if(!documentBean.isLast()){
                        pageIndex++;
                    }
                    // An empty first page clears everything shown and shows the no-data view; an
                    // empty later page keeps what is shown.
                    if(list.size()>0){
                        if(documentBean.isFirst()){
                            dataAdapter.setDataList(list);
                            // Only first pages report their row count and the page size of 12 to
                            // updateLoadMoreState.
                            updateLoadMoreState(list.size(),12);
                        }else {
                            dataAdapter.addAll(list);
                        }
                    }else if(documentBean.isFirst()){
                        dataAdapter.clear();
                        showNoDataWithError(true,false);
                    }
                    break;

                case 74://文档分类
                    ClassificationBean classification  = (ClassificationBean) msg.obj;
                    showCategories(classification);
                    break;

                case 910://失败
                    // Ends the loading indicator, shows msg.obj as a message and shows the no-data
                    // view with its second flag set to true.
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    showNoDataWithError(true,true);
                    break;
            }
        }
    };

    /**
     * Draws the category levels held in treeLists in the drawer.
     */
    private CourseScreenAdapter screenAdapter;

    private NestedRecyclerView screenRecycler;

    /**
     * The top-level category list; resetScreen does nothing while this is still null.
     */
    private ArrayList<CategoryTreeBean> categoryTrees;

    /**
     * Index 0 is the top level, and each later index lists the children of the item chosen at the
     * index before it.
     */
    private List<CategoryTreeListBean> treeLists = new ArrayList<>();

    /**
     * Both the keyboard action and the search icon hide the keyboard, take the trimmed text as
     * keyword and call refreshList.
     */
    private View createSearchHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_search_only, (ViewGroup) activity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(header, R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshList();
                // Every editor action is reported as handled.
                return true;
            }
        });
        ImageView searchBtn = (ImageView) ButterKnife.findById(header, R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                keyword = searchEdit.getText().toString().trim();
                refreshList();
            }
        });
        return header;
    }

    private View createScreenHeader() {
        View header = LayoutInflater.
                from(activity).inflate(R.layout.course_classify_layout,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        screenRecycler = (NestedRecyclerView) ButterKnife.findById(header, R.id.screen_recycler);
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // A local wrapper for the drawer list only; resetScreen's adapter is a different object.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(adapter);
        screenRecycler.setPullRefreshEnabled(false);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.reset_btn:
                        resetScreen();
                        break;
                    case R.id.confirm_btn:
                        // Unlike a plain selection, confirm recomputes categoryId from the checked
                        // state of treeLists before closing the drawer and reloading.
                        categoryId = WebContentHelper.getLastCheckedId(treeLists);
                        closeDrawer(Gravity.RIGHT);
                        refreshList();
                        break;
                }
            }
        };

        ButterKnife.findById(header, R.id.reset_btn).setOnClickListener(clickListener);
        ButterKnife.findById(header, R.id.confirm_btn).setOnClickListener(clickListener);

        return header;
    }

    public void showCategories(ClassificationBean classificationBean) {
        // Clearing first means each classification response leaves exactly one level in the
        // drawer.
        treeLists.clear();

        categoryTrees = classificationBean.getStatuses();
        final CategoryTreeListBean lisr = new CategoryTreeListBean();
        lisr.setStatuses(categoryTrees);
        lisr.setLeftString("分类");
        treeLists.add(lisr);
        screenAdapter.setDataList(treeLists);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isChildSelected, int position, int selectId) {
                removeScreensAfter(position);
                if (isChildSelected) {
                    addChildScreen(categoryTrees, selectId);
                    categoryId = selectId + "";
                }else {
                    categoryId = "";
                }
                screenAdapter.setDataList(treeLists);
                Log.v("", "");
            }
        });
    }

    /**
     * Removes one entry past position and recurses until only position + 1 entries remain; for
     * example, 3 levels at position 0 shrink to 2 and then to 1.
     */
    private void removeScreensAfter(int position) {
        for (int i = 0; i < treeLists.size(); i++) {
            if (i > position) {
                treeLists.remove(i);
                removeScreensAfter(position);
            }
        }
    }

    /**
     * A depth-first search that skips nodes whose hasChildren is false, so selecting a leaf adds
     * no level. The first node matching id that has a non-null child list adds those children,
     * unchecked and labelled with the node's name, as the last level.
     */
    private void addChildScreen(List<CategoryTreeBean> categoryTrees, int id) {
        if (categoryTrees == null) {
            return;
        }
        for (int i = 0; i < categoryTrees.size(); i++) {
            if(categoryTrees.get(i).isHasChildren()){
                if (id == categoryTrees.get(i).getId()) {
                    if(categoryTrees.get(i).isHasChildren()){
                        // A matched node with a null child list ends the search without adding a
                        // level.
                        if(categoryTrees.get(i).getChildren().getStatuses()==null){
                            return;
                        }else {
                            CategoryTreeListBean listBean = new CategoryTreeListBean();

                            listBean.setStatuses(categoryTrees.get(i).getChildren().getStatuses());
                            listBean.setLeftString(categoryTrees.get(i).getName());
                            List<CategoryTreeBean> list2 = listBean.getStatuses();
                            for(CategoryTreeBean categoryTreeBean : list2){
                                categoryTreeBean.setCheck(false);
                            }
                            treeLists.add(listBean);
                        }

                    }
                    return;
                }
                // Descends into this node's children; a null child list is handled by the check at
                // the top of the method.
                addChildScreen(categoryTrees.get(i).getChildren().getStatuses(),id);
            }
        }

    }

    /**
     * Does nothing until the classification response has set categoryTrees. Only top-level check
     * flags are cleared here; deeper levels are simply dropped from treeLists.
     */
    private void resetScreen() {
        if (categoryTrees == null) {
            return;
        }
        for (CategoryTreeBean bean : categoryTrees) {
            bean.setCheck(false);
        }
        // The cleared filter takes effect only on the next reload.
        categoryId = "";
        treeLists.clear();

        CategoryTreeListBean list = new CategoryTreeListBean();
        list.setStatuses(categoryTrees);
        list.setLeftString("分类");
        treeLists.add(list);
        screenAdapter.setDataList(treeLists);
        adapter.notifyDataSetChanged();
    }

    private void requestClassifications() {
        // The reply is routed to showCategories through case 74.
        ApiRequests.getClassification(activity,handler);
    }

}
