/*
 * Hosts the course list fragment for one training class inside a drawer layout whose drawer holds
 * a category filter. The class id comes from the "tbcId" string extra: it is parsed to a long for
 * the fragment and sent as-is with the category request. Categories arriving in handleMessage as
 * code 157 fill categoryTrees and the level list shown by screenAdapter. Picking a node drops the
 * deeper levels and appends the node's children, and confirm passes the last checked id to the
 * fragment's filter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.CourseScreenAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment.TrainAssistantCourseFragment;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ClassificationBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class TrainCourseActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.course_screen)
    RelativeLayout courseScreen;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.screen_recycler)
    NestedRecyclerView screenRecycler;
    private CourseScreenAdapter screenAdapter;
    /**
     * The root category nodes. This stays null until code 157, which is why resetScreen returns
     * early.
     */
    private ArrayList<CategoryTreeBean> categoryTrees;
    /**
     * One entry per visible level. Entry 0 is the root level labelled 分类, and each later entry
     * holds the children of the node picked one level up.
     */
    private List<CategoryTreeListBean> list = new ArrayList<>();
    private String trainClassId;
    /**
     * Starts empty. It is set on each pick, cleared on reset, and finally replaced on confirm by
     * the last checked id.
     */
    private String categoryId = "";
    private TrainAssistantCourseFragment courseFragment;

    @Override
    public void onLoad() {
        readIntentExtras();
        titleTv.setText("课程");
        showCourseFragment();
        initScreenList();
        initDrawer();
    }

    private void showCourseFragment() {
        Bundle bundle = new Bundle();
        // The extra must be a decimal number; a missing or non-numeric value makes Long.valueOf
        // throw NumberFormatException.
        bundle.putLong("trainclassId", Long.valueOf(trainClassId));
        courseFragment = new TrainAssistantCourseFragment();
        courseFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, courseFragment).commit();
    }

    private void readIntentExtras() {
        Intent data = getIntent();
        trainClassId = data.getStringExtra("tbcId");
    }

    @Override
    public void onLoadData() {
        requestCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDrawer() {
        courseScreen.setVisibility(View.VISIBLE);
        // Locked closed so a swipe cannot open it. Once open it is unlocked so it can be swiped
        // shut, and closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @Override
    @OnClick({R.id.back, R.id.reset_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_btn:
                resetScreen();
                break;
            case R.id.confirm_btn:
                // The filter id comes from the checked items across all levels in list, not from
                // the categoryId tracked during picks.
                categoryId = WebContentHelper.getLastCheckedId(list);
                courseFragment.setFilter(categoryId,"");
                // Closes the right-hand drawer that holds the filter.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    private void requestCategories() {
        // trainClassId is already a String, so String.valueOf returns it unchanged, or "null" when
        // the extra was missing.
        ApiRequests.loadClassInfo(activity, handler, String.valueOf(trainClassId));
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    break;
                case 157:
                    // The code-157 reply carries the category tree.
                    ClassificationBean sList = (ClassificationBean) msg.obj;
                    showCategories(sList);
                    Log.v("", "");
                    break;
            }
        }
    };

    private void initScreenList() {
        screenAdapter = new CourseScreenAdapter(activity);
        screenRecycler.setLayoutManager(new LinearLayoutManager(activity));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(screenAdapter);
        screenRecycler.setAdapter(lRecyclerViewAdapter);
        screenRecycler.setPullRefreshEnabled(false);
    }

    /**
     * Does nothing until showCategories has set categoryTrees. Only the top-level items are
     * unchecked, since the lower levels are dropped anyway.
     */
    private void resetScreen() {
        if (categoryTrees == null) {
            return;
        }
        for (CategoryTreeBean e : categoryTrees) {
            e.setCheck(false);
        }
        categoryId = "";
        list.clear();
        // The root level is rebuilt as the only entry, with the same label showCategories uses.
        CategoryTreeListBean item = new CategoryTreeListBean();
        item.setStatuses(categoryTrees);
        item.setLeftString("分类");
        list.add(item);
        screenAdapter.setDataList(list);
    }

    public void showCategories(ClassificationBean sList) {
        list.clear();
        categoryTrees = sList.getStatuses();
        CategoryTreeListBean item = new CategoryTreeListBean();
        item.setStatuses(categoryTrees);
        item.setLeftString("分类");
        list.add(item);
        screenAdapter.setDataList(list);
        screenAdapter.setOnItemSelectListener(new CourseScreenAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean hasChild, int index, int id) {
                trimLists(index);
                if (hasChild) {
                    addChildLevel(categoryTrees, id);
                    categoryId = String.valueOf(id);
                } else {
                    categoryId = "";
                }
                screenAdapter.setDataList(list);
                Log.v("", "");
            }
        });
    }

    /**
     * Removes every entry after index, restarting the scan by recursion after each removal. With
     * [a, b, c, d] and index 1, c is removed, the recursive call removes d, and [a, b] is left.
     */
    private void trimLists(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (i > index) {
                list.remove(i);
                trimLists(index);
            }
        }
    }

    /**
     * Depth-first search for id, looking only at nodes flagged as having children. At the match it
     * appends their child level, labelled with the node's name and with every child unchecked, and
     * the return ends the loop at that depth only.
     */
    private void addChildLevel(List<CategoryTreeBean> statuses, int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).isHasChildren()) {
                if (id == statuses.get(i).getId()) {
                    if (statuses.get(i).isHasChildren()) {
                        CategoryTreeListBean item = new CategoryTreeListBean();
                        item.setStatuses(statuses.get(i).getChildren().getStatuses());
                        item.setLeftString(statuses.get(i).getName());
                        for (CategoryTreeBean e : item.getStatuses()) {
                            e.setCheck(false);
                        }
                        list.add(item);
                    }
                    return;
                } else {
                    addChildLevel(statuses.get(i).getChildren().getStatuses(), id);
                }
            }
        }
    }
}
