/*
 * Shows a paged, searchable three-column grid of documents for one external entry, with a
 * right-side drawer that filters them by a category tree. Search, pull-to-refresh, filter
 * confirmation and load-more all update the shared fields keyword, categoryId and pageIndex, then
 * call refreshList, which asks ApiRequests for one page of 12. The reply comes back through the
 * Handler, which replaces the rows for a first page and appends them for later pages. The category
 * tree is requested once in onLoadData and turned into a stack of levels in categoryLevels, which
 * the drawer's list displays.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.external.adapter.ExternalDocumentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDocumentBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.GridItemDecoration;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ExternalDocumentFragment extends BaseRecyclerListFragment {

    /**
     * Read from the "externalId" argument in init and stays 0 when no arguments are set; it is
     * sent as a string with every document request.
     */
    private int externalId;
    /**
     * Top level of the category tree as received, kept so that selections and reset can rebuild
     * the level stack from it; null until the classification reply arrives.
     */
    private ArrayList<CategoryTreeBean> rootCategories;

    /**
     * Zero-based page to request next. Every search, refresh and filter confirmation resets it to
     * 0, and the handler advances it only when the returned page is not the last.
     */
    private int pageIndex = 0;

    /**
     * Cleared when a page reports it is the last; load-more then shows the no-more footer instead
     * of sending another request.
     */
    private boolean hasMore = true;
    /**
     * Kept between requests, so load-more pages reuse the keyword of the first page; a new keyword
     * must therefore go with pageIndex 0.
     */
    private String keyword = "";
    /**
     * Set by the drawer, and cleared to "" when a selection is unchecked or the filter is reset.
     */
    private String categoryId = "";

    private EditText searchEdit;

    private DrawerLayout drawerLayout;

    private NestedRecyclerView documentRecycler;
    /**
     * One entry per visible level of the drawer's category list: index 0 holds the root list, and
     * each later entry holds the children of the category checked in the level before it.
     */
    private List<CategoryTreeListBean> categoryLevels = new ArrayList<>();
    private CourseScreenAdapter screenAdapter;
    private ExternalDocumentAdapter adapter;

    /**
     * Receives the replies of both requests this fragment makes; msg.what selects the branch and
     * msg.obj carries the error text or the payload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Both codes are handled as a failed request: the refresh indicator stops, the
                // message is shown, the empty view appears and the loaded flag is cleared.
                case 910:
                case 0:
                    mLRecyclerView.refreshComplete(12);
                    //请求失败
                    showMessage(msg.obj);
                    setNoDataVisible(true, true);
                    loaded = false;
                    break;
                case 0x7:
                    ClassificationBean classificationBean = (ClassificationBean) msg.obj;
                    setClassification(classificationBean);
                    break;
                // Example: page 0 returns 12 documents with isLast false, so hasMore stays true,
                // pageIndex becomes 1 and the rows replace the list; the next load-more asks for
                // page 1 and appends its rows.
                case 0x3f:
                    mLRecyclerView.refreshComplete(12);
                    //文档列表
                    InfoDocumentBean documentBean = (InfoDocumentBean) msg.obj;
                    List<InfoDocumentBean.ContentBean> documents = documentBean.getContent();
                    hasMore = !documentBean.isLast();
                    // On the last page the index is not advanced, so a further request would fetch
                    // the same page again; hasMore being false keeps onLoadMore from sending one.
                    if (!documentBean.isLast())
                        pageIndex++;
                    if (documents.size() > 0) {
                        if (documentBean.isFirst()) {
                            adapter.setDataList(documents);
                            updateLoadMore(documents.size(), 12);
                        } else
                            adapter.addAll(documents);
                    } else if (documentBean.isFirst()) {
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

        // The drawer belongs to the host activity's layout, not to this fragment's view, so it is
        // looked up on the activity.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);

        // setupList must run before the listeners below, because it creates the adapter that the
        // item click reads.
        setupList();

        bindViews();

        //初始化RecyclerView
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // A refresh always restarts from the first page and keeps the current keyword and
                // category.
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
                // The position indexes the adapter's data list directly; the detail page receives
                // the document id as a string together with its name.
                int id = adapter.getDataList().get(position).getId();
                IntentLauncher.openMessageDetailPage(hostActivity, String.valueOf(id),
                        adapter.getDataList().get(position).getName());
            }
        });
    }

    private void setupList() {
        adapter = new ExternalDocumentAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp converted to pixels for the current screen density, then used as padding on all four
        // sides of the list.
        int space = DensityUtils.dpToPx(hostActivity, 8.0F);
        mLRecyclerView.setPadding(space, space, space, space);
        //GridItemDecoration为自定义的分割线，用法与系统的ItemDecoration类似
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(hostActivity)
                .setVertical(R.dimen.dimen_5dp)//设置纵向间隙
                .setHorizontal(R.dimen.dimen_8dp)//设置横向间隙
                .setColorResource(R.color.white)//设置分割线颜色
                .build();
        setupRecyclerView(adapter, null, null, new GridLayoutManager(getActivity(), 3), null);
        mLRecyclerView.addItemDecoration(gridItemDecoration);

        // The search header is added as a top view of the list, so it scrolls with the rows.
        addTopView(createSearchHeader());
    }

    /**
     * 设置搜索框
     */
    private View createSearchHeader() {
        // Inflated against the activity's content view only for layout parameters and left
        // unattached (false); addTopView attaches it.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_filter, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        searchEdit = (EditText) ButterKnife.findById(headerView, R.id.search_edit);
        searchEdit.setHint(getResources().getString(R.string.info_search_input_hint));
        // Any editor action, not only the search key, hides the keyboard and starts a new search
        // from page 0. Returning true consumes the action.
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
        // Repeats the editor-action steps, so tapping the icon and pressing the key search the
        // same way.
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
        LinearLayout filterMenu = (LinearLayout) headerView.findViewById(R.id.filter_lyt);
        // Toggles the right-hand drawer that holds the category filter.
        filterMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });
        return headerView;
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // The category list and its reset and confirm buttons live in the activity's layout, so
        // all three are found on the activity.
        drawerLayout = (DrawerLayout) ButterKnife.findById(hostActivity, R.id.drawer_layout);
        documentRecycler = (NestedRecyclerView) ButterKnife.findById(hostActivity, R.id.document_recycler);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Reset only clears the selection and sends no request. Confirm takes the chosen
                // category, closes the drawer and reloads from page 0.
                if (id != R.id.document_confirm_btn) {
                    if (id == R.id.document_reset_btn) {
                        resetFilter();
                    }
                } else {
                    // The selection listener already sets categoryId on each tap, but confirm
                    // replaces it with the helper's reading of the level stack.
                    categoryId = WebContentHelper.getLastCheckedId(categoryLevels);
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    pageIndex = 0;
                    refreshList();
                }
            }
        };
        ButterKnife.findById(hostActivity, R.id.document_reset_btn).setOnClickListener(clickListener);
        ButterKnife.findById(hostActivity, R.id.document_confirm_btn).setOnClickListener(clickListener);

        setupRecyclerForScreen();
    }

    /**
     * 设置分类筛选的适配器
     */
    private void setupRecyclerForScreen() {
        screenAdapter = new CourseScreenAdapter(hostActivity);
        documentRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        LRecyclerViewAdapter lRecyclerAdapter = new LRecyclerViewAdapter(screenAdapter);
        documentRecycler.setAdapter(lRecyclerAdapter);
        // The category list shows a fixed tree, so pull-to-refresh and load-more are switched off.
        documentRecycler.setPullRefreshEnabled(false);
        documentRecycler.setLoadMoreEnabled(false);
    }

    /**
     * 筛选分类
     */
    public void setClassification(ClassificationBean calssi) {
        // Called from the handler with the classification reply. The stack is rebuilt with only
        // the root level, labeled "分类", and any deeper levels are dropped.
        categoryLevels.clear();
        rootCategories = calssi.getStatuses();

        CategoryTreeListBean itemBean = new CategoryTreeListBean();
        itemBean.setStatuses(rootCategories);
        itemBean.setLeftString("分类");
        categoryLevels.add(itemBean);

        screenAdapter.setDataList(categoryLevels);

        // Example: checking a category at level 0 that has children trims the stack to level 0,
        // adds its children as level 1 and sets categoryId to its id. Unchecking it leaves only
        // level 0 and clears categoryId.
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean checked, int level, int itemId) {
                removeLevelsAfter(level);
                if (checked) {
                    addSubCategory(rootCategories, itemId);
                    categoryId = String.valueOf(itemId);
                } else {
                    categoryId = "";
                }
                screenAdapter.setDataList(categoryLevels);
                Log.v("", "");
            }
        });
    }

    /**
     * Trims categoryLevels to its first level + 1 entries. Each removal shifts later entries down,
     * so the method recurses to restart the scan. For example, with four levels and level 1,
     * entries 2 and 3 are removed and levels 0 and 1 remain.
     */
    private void removeLevelsAfter(int level) {
        for (int i = 0; i < categoryLevels.size(); i++) {
            if (i <= level)
                continue;
            categoryLevels.remove(i);
            removeLevelsAfter(level);
        }
    }

    /**
     * Depth-first search of the tree for the category with the given id, looking only at
     * categories that have children, so checking a leaf adds no level. On a match whose child list
     * is present, it appends a new level that holds those children, all unchecked, labeled with
     * the parent's name.
     */
    private void addSubCategory(List<CategoryTreeBean> categories, int id) {
        if (categories == null)
            return;
        for (int i = 0; i < categories.size(); i++) {
            if (!categories.get(i).isHasChildren()) continue;
            if (id == categories.get(i).getId()) {
                if (categories.get(i).isHasChildren()) {
                    if (categories.get(i).getChildren().getStatuses() == null)
                        return;
                    CategoryTreeListBean itemBean = new CategoryTreeListBean();
                    itemBean.setStatuses(categories.get(i).getChildren().getStatuses());
                    itemBean.setLeftString(categories.get(i).getName());
                    for (CategoryTreeBean bean : itemBean.getStatuses())
                        bean.setCheck(false);
                    categoryLevels.add(itemBean);
                }
                return;
            } else {
                // A parent that does not match is searched through its children, and the loop then
                // continues with the following siblings.
                addSubCategory(categories.get(i).getChildren().getStatuses(), id);
            }
        }
    }

    /**
     * Does nothing until the classification reply has set rootCategories.
     */
    private void resetFilter() {
        if (rootCategories == null)
            return;
        // Only root-level entries are unchecked here; deeper levels are dropped from the stack
        // below, and addSubCategory unchecks the children whenever it shows them again.
        for (CategoryTreeBean bean : rootCategories)
            bean.setCheck(false);
        categoryId = "";

        categoryLevels.clear();
        CategoryTreeListBean itemBean = new CategoryTreeListBean();
        itemBean.setStatuses(rootCategories);
        itemBean.setLeftString("分类");
        categoryLevels.add(itemBean);
        screenAdapter.setDataList(categoryLevels);
        // No request is sent here; the cleared category takes effect with the next load.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        // Starts the first document page and the category tree request together; their replies
        // reach the handler independently.
        super.onLoadData();
        refreshList();
        loadClassifications();
    }

    private void loadDocuments() {
        // All parameters are sent as strings; "12" is the page size that the handler's
        // refreshComplete and updateLoadMore calls also use.
        ApiRequests.requestInfoDocument(hostActivity, handler, categoryId,
                String.valueOf(externalId), String.valueOf(pageIndex), "12", keyword);
    }

    private void loadClassifications() {
        ApiRequests.getClassification(hostActivity, handler, "train");
    }

    protected void refreshList() {
        // Hides the empty view before every request, including load-more pages.
        setNoDataVisible(false);
        loadDocuments();
    }
}
