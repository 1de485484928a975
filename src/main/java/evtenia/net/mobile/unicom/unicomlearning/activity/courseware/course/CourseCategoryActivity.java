/*
 * Lets the user browse a category tree received as JSON in the "categoryJson" extra and pick one
 * category to return to the caller. A horizontal breadcrumb header built from categoryPath sits
 * above the category list. Opening a row pushes it onto the path and, when it has children, shows
 * them. Tapping a breadcrumb trims the path and shows that level again. Tapping a row checks it as
 * the selection, and the screen_layout click returns it through setResult and finishes; navigating
 * in either direction clears the selection.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.CourseCategoryAdapter_;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.course.adapter.CourseCategoryHeaderAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyTouchRecyclerView;

public class CourseCategoryActivity extends BaseRecyclerListActivity {
    private MyTouchRecyclerView headerRecyclerView;

    private CourseCategoryHeaderAdapter headerAdapter;
    private CourseCategoryAdapter_ categoryAdapter = null;

    private View headerView;
    private CategoryTreeBean selectedCategory;
    //分类路径
    private List<CategoryTreeBean> categoryPath = new ArrayList<>();

    //全部分类
    private List<CategoryTreeBean> allCategories = new ArrayList<>();

    /**
     * Selection returned to the caller; empty strings and a null selectedCategory mean nothing is
     * chosen.
     */
    private String selectedName = "";
    private String selectedId = "";

    Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        showToast(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };

    /**
     * Id of the node matched by the last showChildrenById search, reset to -1 at the start of each
     * search.
     */
    private int selectedCategoryId = -1;
    @Override
    protected void initViews() {
        applyLayoutStateWithExtra(4, "内部分类", getResources().getString(R.string.finish));
        categoryAdapter = new CourseCategoryAdapter_ (activity);
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // `createHeaderView` creates `headerAdapter`, so it must run before `loadCategoryData`, which
        // uses that adapter.
        setupRecyclerViewWithDecoration(categoryAdapter, createHeaderView(),null, divider);
        // The whole tree comes from the intent, so there is nothing to refresh or page in.
        enablePullRefresh(false);
        enableLoadMore(false);
        loadCategoryData();
    }

    public void loadCategoryData() {
        // Without an intent nothing is parsed and the breadcrumb stays empty.
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        String categoryJson = intent.getStringExtra("categoryJson");
        ClassificationBean categories = new ClassificationBean();
        categories.parseJSON(categoryJson);
        allCategories = categories.getStatuses();

        categoryAdapter.setDataList(allCategories);

        CategoryTreeBean rootNode = new CategoryTreeBean();
        rootNode.setName(getResources().getString(R.string.all));
        rootNode.setId(-1);
        // The root breadcrumb uses id -1; header position 0 is handled by restoring allCategories
        // rather than by an id lookup.
        categoryPath.add(rootNode);

        headerAdapter.setData(categoryPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with parent id 0 cannot be selected; a tap on one changes nothing.
                if(categoryAdapter.getDataList().get(position).getParentId() == 0) return;
                // Single choice: only the tapped row stays checked, so tapping row 2 of 5 leaves
                // index 2 checked and the other four unchecked.
                for(int i=0;i<categoryAdapter.getDataList().size();i++){
                    if(position == i){
                        categoryAdapter.getDataList().get(i).setCheck(true);
                    }else{
                        categoryAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                selectedName = categoryAdapter.getDataList().get(position).getName();
                selectedId = String.valueOf(categoryAdapter.getDataList().get(position).getId());
                selectedCategory =  categoryAdapter.getDataList().get(position);
                categoryAdapter.notifyDataSetChanged();
            }
        });
        categoryAdapter.setOnItemShareListener(new CourseCategoryAdapter_.OnItemShareListener() {
            @Override
            public void onItemShare(int position) {
                // Opening a node clears the selected name, id and category.
                selectedName = "";
                selectedCategory = null;
                selectedId = "";
                // The path receives a new node holding only the name and id; a later breadcrumb
                // tap uses that id to find the children.
                CategoryTreeBean node = new CategoryTreeBean();
                node.setName(categoryAdapter.getDataList().get(position).getName());
                node.setId(categoryAdapter.getDataList().get(position).getId());
                // The node is pushed even when it has no children, so the breadcrumb can grow
                // while the list stays the same.
                categoryPath.add(node);
                headerAdapter.setData(categoryPath);
                //先判断是否有子分类
                if (categoryAdapter.getDataList().get(position).isHasChildren() &&
                        categoryAdapter.getDataList().get(position).getChildren().getStatuses() != null) {
                    // Checks on the current level are cleared before leaving it, so no stale check
                    // remains when this level is shown again.
                    for(int i=0;i<categoryAdapter.getDataList().size();i++){
                        categoryAdapter.getDataList().get(i).setCheck(false);
                    }
                    categoryAdapter.setDataList(categoryAdapter.getDataList().get(position).getChildren().getStatuses());
                }
            }
        });

        headerAdapter.setOnItemClickListener(new CourseCategoryHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedName = "";
                selectedId = "";
                selectedCategory = null;
                // Position 0 is the root breadcrumb, restored directly because its id -1 is not
                // looked up.
                if (position == 0) {
                    categoryAdapter.setDataList(allCategories);
                } else {
                    showChildrenById(allCategories, headerAdapter.getData().get(position).getId());
                }

                // Trims the path to position + 1 entries by walking backward, so the indices not
                // yet visited stay valid during removal. For example, with [全部, A, B, C] and a tap
                // on index 1, the path becomes [全部, A] and the list shows A's children.
                for (int i = categoryPath.size() - 1; i >= 0; i--) {
                    if (i > position) {
                        categoryPath.remove(i);
                    }
                }
                headerAdapter.setData(categoryPath);
            }
        });

    }

    /**
     * Depth-first search of the tree for the node with the given id, descending only into nodes
     * flagged as having children. On a match, the list shows that node's children. A match inside
     * a recursive call returns only from that call, so the caller's loop keeps scanning its
     * remaining siblings. If nothing matches, the list is left as it was.
     */
    private void showChildrenById(List<CategoryTreeBean> categories, int id) {
        selectedCategoryId = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isHasChildren()) {
                if (id == categories.get(i).getId()) {
                    selectedCategoryId = categories.get(i).getId();
                    categoryAdapter.setDataList(categories.get(i).getChildren().getStatuses());
                    return;
                } else {
                    showChildrenById(categories.get(i).getChildren().getStatuses(), id);
                }
            }
        }
    }


    private View createHeaderView(){
        // add head
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_coursecategory, (ViewGroup)findViewById(android.R.id.content), false);
        headerRecyclerView = (MyTouchRecyclerView) headerView.findViewById(R.id.recyclerView_type_d);

        headerAdapter = new CourseCategoryHeaderAdapter(activity);

        headerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        headerRecyclerView.setAdapter(headerAdapter);
        headerRecyclerView.setFocusable(false);
        return headerView;
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.screen_layout:
                Log.v("","");
                Intent intent = new Intent();
                // Extras are added only when a row was selected; otherwise the caller still
                // receives RESULT_OK with an empty intent.
                if(selectedCategory != null) {
                    intent.putExtra("selectStr", selectedName);
                    intent.putExtra("selectId", selectedId);
                    intent.putExtra("selectCategoryParentId", selectedCategory.getParentId());
                    // The parent name comes from findCategoryName, which looks only at top-level
                    // nodes.
                    intent.putExtra("selectCategoryParentName", findCategoryName(selectedCategory.getParentId()));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Returns the name of the first top-level node with this id, or "" when none matches; nested
     * nodes are not searched.
     */
    private String findCategoryName(int categoryId){
        for(CategoryTreeBean bean : allCategories){
            if(categoryId == bean.getId()){
                return bean.getName();
            }
        }
        return "";
    }
}
