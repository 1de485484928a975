/*
 * Shows a two-column, paged list of a training class's courses, and opens course detail on click.
 * The class id comes from the arguments. The search text from the header and the values passed to
 * setFilter are sent by loadCourses together with the current page. The handler treats message 36
 * as a page of courses and message 0 as a failure, and updates page and hasMore for the next
 * load-more. A header control opens and closes the right-side drawer of the host activity.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.HidingScrollListener;

public class TrainAssistantCourseFragment extends BaseRecyclerListFragment {
    /**
     * Stays 0 when the arguments are missing or have no "trainclassId" entry.
     */
    private long trainClassId;

    private TrainCourseAdapter courseAdapter;

    private boolean hasMore = true;

    private long page = 0;

    private DrawerLayout drawerLayout;

    private LinearLayout topContainer;

    @Override
    public void init(View bindedView) {
        super.init(bindedView);
        Bundle bundle = getArguments();
        if (bundle != null) trainClassId = bundle.getLong("trainclassId", 0);
        // Looked up in the host activity; it must exist there for the header toggle to work.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        setToolbarStyle(-2);
        initRecyclerView();
        setListeners();
    }

    private void initRecyclerView() {
        courseAdapter = new TrainCourseAdapter(hostActivity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        int padding = DensityUtils.dp2px(hostActivity, 8.0F);
        // Adds 8dp of padding on the left and bottom only; the top and right stay at 0.
        mLRecyclerView.setPadding(padding, 0, 0, padding);
        // Uses a two-column grid and passes no header; the search header is added as a top view
        // instead.
        setupRecyclerView(courseAdapter, null, null, new GridLayoutManager(getActivity(), 2), null);
        addTopView(createHeader());
    }

    private void setListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 0 and hides the empty view before requesting.
                page = 0;
                setNoDataVisible(false);
                loadCourses();
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) loadCourses();
                else mLRecyclerView.setNoMore(true);
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the row's offering course id and the source tag
                // "TRAIN".
                IntentLauncher.openCourseDetailFrom(hostActivity, String.valueOf(courseAdapter.getDataList().get(position)
                        .getOfferingCourseId()), "TRAIN");
            }
        });

        mLRecyclerView.addOnScrollListener(new HidingScrollListener(getActivity()) {
            @Override
            public void onMoved(int distance) {
                setHeaderOffset(distance);

                // The cast needs topContainer's parent to give it RelativeLayout.LayoutParams;
                // with any other parent this log line throws ClassCastException.
                Log.v("distancedistance", distance + "; lp.height:" + ((RelativeLayout
                        .LayoutParams) topContainer.getLayoutParams()).height);

            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    public void setHeaderOffset(int value) {
    }

    private View createHeader() {
        View topView = LayoutInflater.from(hostActivity).inflate(R.layout.header_tarindetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        LinearLayout screenLayout = (LinearLayout) topView.findViewById(R.id.screen_layout);
        topContainer = (LinearLayout) topView.findViewById(R.id.top_container);
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer on the right edge: closes it if open, otherwise opens it.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        searchEdit = (EditText) topView.findViewById(R.id.course_market_search_edit);
        ImageView searchBtn = (ImageView) topView.findViewById(R.id.course_market_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action below, the search icon neither trims the text nor
                // hides the keyboard.
                keyword = searchEdit.getText().toString();
                refreshData();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘
                keyword = searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
        });

        return topView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadCourses();
    }

    private void loadCourses() {
        // Arguments in order: class id, page size "12", page, keyword, category, an empty string,
        // type, and "ALL,MOBILE".
        ApiRequests.getTrainCourses(hostActivity, handler, String.valueOf(trainClassId),
                "12", String.valueOf(page), keyword, filterCategory, "",
                filterType, "ALL,MOBILE");
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 36:
                    setNoDataVisible(false);
                    CourseCenterBean courseCenterBean = (CourseCenterBean) msg.obj;
                    mLRecyclerView.refreshComplete(12);
                    // Example: a non-last reply for page 0 sets hasMore to true and page to 1. A
                    // last reply leaves page unchanged and stops further load-more requests.
                    hasMore = !courseCenterBean.isLast();
                    if (!courseCenterBean.isLast()) {
                        page++;
                    }
                    // An empty first page also clears the adapter so no earlier rows stay visible.
                    if (courseCenterBean.getContent().size() == 0 && courseCenterBean.isFirst()) {
                        setNoDataVisible(true, false);
                        courseAdapter.clear();
                    } else {
                        if (courseCenterBean.isFirst()) {
                            courseAdapter.setDataList(courseCenterBean.getContent());
                            updateLoadMore(courseCenterBean.getContent().size(),
                                    12);
                        } else {
                            courseAdapter.addAll(courseCenterBean.getContent());
                        }
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    break;
                // Shows the empty view with its second flag true, ends the refresh spinner and
                // shows the message from msg.obj.
                case 0:
                    setNoDataVisible(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private String keyword = "";

    private String filterCategory = "";

    private String filterType = "";

    /**
     * Takes type first, then category. It clears the no-more state so load-more works again, then
     * reloads the list.
     */
    public void setFilter(String filterType, String filterCategory) {
        this.filterCategory = filterCategory;
        this.filterType = filterType;
        mLRecyclerView.setNoMore(false);
        refreshData();
    }

    private EditText searchEdit;
}
