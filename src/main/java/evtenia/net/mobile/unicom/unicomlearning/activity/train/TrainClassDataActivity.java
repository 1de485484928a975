/*
 * Shows one classification's class results as a paged list, with a right-hand drawer of result
 * tags that filters it. initViews reads the intent extras, builds the list and the drawer, and
 * initData then asks for the tag list and the first page. Both replies come back through the one
 * handler, keyed by message code: 70 carries tags, 69 carries a page, and 0 and 914 carry text to
 * show. The fields pageIndex, hasMore and selectedTag are shared between the listeners and the
 * handler, and the tag picked in the drawer goes out with every page request.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainClassDataScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainMaterialsListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseLateralMenuRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderTabBean;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerMaterialsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

/**
 * 班级成果
 */

public class TrainClassDataActivity extends BaseLateralMenuRecyclerListActivity {
    /**
     * readIntentExtras overwrites these defaults with getStringExtra, which gives null when an
     * extra is absent. tbcId only feeds the row link, while both requests use classificationId.
     */
    private String tbcId = ""; // 培训班id
    private String classificationId = ""; // 分类id
    private String title; // 标题
    private LRecyclerViewAdapter headerAdapter; // 侧边栏列表的适配器
    private TextView screenNameText; // "成果标签"标题
    private TextView selectedTagText; // 选中的成果标签名
    private NestedRecyclerView screenRecyclerView; // 侧边栏 type
    private Button confirmButton; // 确定按钮
    private Button resetButton; // 重置按钮
    private TrainClassDataScreenAdapter trainClassDataScreenAdapter; // type的适配器
    /**
     * Tag beans shown in the drawer. Case 70 refills this list and hands the same object to the
     * screen adapter. The click loops count trainScreen.size() but index the adapter's list, so
     * the two must stay the same length.
     */
    List<LearnerFirstOrderTabBean> trainScreen = new ArrayList<>();
    /**
     * Zero-based number of the next page to request. Pull-to-refresh sets it back to 0, and the
     * handler only advances it when the page that came back is not the last one.
     */
    private int pageIndex = 0;
    /**
     * Set from the last page's isLast flag. Load-more only sends a request while this is true.
     */
    private boolean hasMore;
    private TrainMaterialsListAdapter materialsAdapter; // 分页的适配器
    /**
     * Tag filter sent with each page request. An empty string means no tag is chosen.
     */
    private String selectedTag = ""; // 成果标签

    @Override
    protected void initViews() {
        // The extras must be read first, because title decides the heading that follows.
        readIntentExtras();
        if (CommonUtils.isBlank(title)) {
            setMenuTitle("班级成果");
        } else {
            setMenuTitle(title);
        }
        // Order matters here. createFilterView assigns screenRecyclerView, and initScreenFilter
        // uses it, so the filter view must be built before the filter is set up.
        initRecyclerView();
        addCourseScreenView(createFilterView());
        initScreenFilter();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        materialsAdapter = new TrainMaterialsListAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels for the screen density. It pads the left, right and bottom
        // edges but not the top.
        int padding = DensityUtils.dp2px(activity, 8.0F);
        mLRecyclerView.setPadding(padding, 0, padding, padding);
        setupRecyclerViewWithDecoration(materialsAdapter, null, null, divider);
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the server return a first page, so the handler
                // replaces the list instead of appending to it.
                pageIndex = 0;
                loadMaterials();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a last page has arrived, hasMore is false, so a further scroll only marks
                // the list as finished and sends no request.
                if (hasMore) {
                    loadMaterials();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes materialsAdapter's data directly. The page title is the
                // row's name, and the URL is built from tbcId, classificationId and the row's id.
                IntentLauncher.openWebUrl(activity, materialsAdapter.getDataList().get(position).getName(), WebContentHelper.buildAchievementsUrl(tbcId, classificationId, String.valueOf(materialsAdapter.getDataList().get(position).getId())), false);
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classificationId = intent.getStringExtra("classificationId");
        tbcId = intent.getStringExtra("tbcId");
        title = intent.getStringExtra("title");
    }

    @Override
    @OnClick()
    public void onClick(View view) {
        // The switch has no cases, so no click is handled here.
        switch (view.getId()) {
        }
    }

    @Override
    protected void initData() {
        // Both requests go out together, and their replies may reach the handler in either order.
        requestTrainClassInfo();
        loadMaterials();
    }

    private void loadMaterials() {
        // The empty state is cleared before asking, so an earlier empty view does not stay over
        // new results.
        setEmptyState(false);
        requestMaterials();
    }

    private void requestTrainClassInfo() {
        ApiRequests.getStringList(activity, handler, String.valueOf(classificationId));
    }


    private void requestMaterials() {
        // Page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in the
        // handler.
        ApiRequests.getLearnerMaterials(activity, handler, String.valueOf(classificationId), String.valueOf(pageIndex), "12", selectedTag);
    }

    private void initScreenFilter() {
        // 侧边栏type
        trainClassDataScreenAdapter = new TrainClassDataScreenAdapter(activity);
        // Tags are laid out in a three-column grid.
        screenRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        headerAdapter = new LRecyclerViewAdapter(trainClassDataScreenAdapter);
        // The header holds selectedTagText, which the tag-click and reset handlers write to.
        headerAdapter.addHeaderView(createHeaderView());
        screenRecyclerView.setAdapter(headerAdapter);
        screenRecyclerView.setLoadMoreEnabled(false); // 禁止加载更多
        screenRecyclerView.setPullRefreshEnabled(false); // 禁止刷新
        // 成果标签点击事件
        headerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: the tapped index toggles and every other index is cleared.
                // Example with tags A, B, C and A checked: tapping index 1 unchecks A, checks B
                // and sets selectedTag to "B". Tapping index 1 again unchecks B and sets
                // selectedTag to "".
                for (int i = 0; i < trainScreen.size(); i++) {

                    if (i == position) {
                        if (trainClassDataScreenAdapter.getDataList().get(i).isCheck()) {
                            trainClassDataScreenAdapter.getDataList().get(i).setCheck(false); // 选中状态
                            selectedTag = ""; // 设置成果标签的默认值
                        } else {
                            trainClassDataScreenAdapter.getDataList().get(i).setCheck(true); // 选中状态
                            selectedTag = trainClassDataScreenAdapter.getDataList().get(i).getName(); // 设置成果标签
                        }
                        // The stripped value is both what the header shows and what
                        // requestMaterials later sends.
                        selectedTag = selectedTag.replace("\"", ""); // 去掉双引号
                        selectedTagText.setText(selectedTag); //给标签赋值
                    } else {
                        trainClassDataScreenAdapter.getDataList().get(i).setCheck(false);
                    }
                }
                // Only the drawer grid is redrawn. The results list is not reloaded until confirm
                // is pressed.
                headerAdapter.notifyDataSetChanged();
            }
        });
    }

    // 创建侧边栏目中头部view
    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_traindate, (ViewGroup) activity.findViewById(android.R.id.content), false);
        selectedTagText = (TextView) headerView.findViewById(R.id.screen_right_name);
        screenNameText = (TextView) headerView.findViewById(R.id.screen_name);
        screenNameText.setText("成果标签");
        return headerView;
    }

    // 创建侧边栏
    private View createFilterView() {
        View filterView = LayoutInflater.from(activity).inflate(R.layout.course_classify_layout, (ViewGroup) activity.findViewById(android.R.id.content), false);
        screenRecyclerView = (NestedRecyclerView) filterView.findViewById(R.id.screen_recycler);
        confirmButton = (Button) filterView.findViewById(R.id.confirm_btn); // 确定按钮
        resetButton = (Button) filterView.findViewById(R.id.reset_btn); // 重置按钮
        // 重置按钮点击事件
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the drawer's checks and the tag text. The results list keeps
                // its current filter until confirm is pressed.
                for (int i = 0; i < trainScreen.size(); i++) {
                    trainClassDataScreenAdapter.getDataList().get(i).setCheck(false);
                }
                headerAdapter.notifyDataSetChanged();
                selectedTag = "";
                selectedTagText.setText(selectedTag);
            }
        });
        // 确定按钮点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the chosen tag by calling refreshData, then closes the right-hand
                // drawer.
                refreshData();
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        return filterView;
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity. Every
     * ApiRequests reply is delivered here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 友情提示
                    showToast(msg.obj);
                    break;
                case 70: // 成果标签列表
                    // msg.obj must be a List<String> for message code 70, or this cast fails.
                    List<String> stringList = (List<String>) msg.obj;
                    trainScreen.clear();
                    for (String sl : stringList
                            ) {
                        LearnerFirstOrderTabBean bean = new LearnerFirstOrderTabBean();
                        bean.setCheck(false);
                        bean.setName(sl);
                        trainScreen.add(bean);
                    }
                    // The adapter receives the trainScreen object itself, which is why the click
                    // loops can size by trainScreen.
                    trainClassDataScreenAdapter.setDataList(trainScreen);
                    break;

                case 69:
                    // Stops the refresh or load indicator, passing the page size of 12.
                    mLRecyclerView.refreshComplete(12);// 关闭滚动条
                    LearnerMaterialsBean material = (LearnerMaterialsBean) msg.obj;
                    // Trace: page 0 comes back not last, so hasMore becomes true and pageIndex
                    // becomes 1, and the next load-more asks for page 1. When a last page arrives,
                    // neither value advances further.
                    hasMore = !material.isLast();
                    if (!material.isLast()) {
                        pageIndex++;
                    }
                    // An empty first page shows the empty state and never reaches setDataList; an
                    // empty later page leaves the rows shown.
                    if (material.getContent().size() == 0 && material.isFirst()) {
                        setEmptyStateWithReason(true, false);
                    } else if (material.isFirst()) {
                        materialsAdapter.setDataList(material.getContent());
                        // Only a first page resets the list and the load-more footer state.
                        updateLoadMoreState(material.getContent().size(), 12);
                    } else {
                        // A non-first page is appended after the rows already shown.
                        materialsAdapter.addAll(material.getContent());
                    }
                    break;
                case 914:
                    // The failure reply still stops the indicator, so the spinner does not keep
                    // running.
                    mLRecyclerView.refreshComplete(12);// 关闭滚动条
                    showToast(msg.obj);
                    break;
            }
        }
    };
}
