/*
 * Search screen for courses. The user types a query or taps a saved history tag or a preset tag.
 * Each path stores the term in PreferenceStore history, refreshes the history tags, clears the
 * result adapter, resets pageIndex to 0 and calls searchCourses. searchCourses hides the history
 * area and sends a paged request through ApiRequests, and the reply arrives in resultHandler,
 * which fills or extends the list, sets hasMore and advances pageIndex. Pull-to-refresh restarts
 * at page 0 and load-more reuses the advanced pageIndex, so only the handler moves pageIndex
 * forward, while the sort popup toggles sortType and reruns the current query.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.search.adapter.HomeFlowAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.search.adapter.SearchAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.search.adapter.SearchHistoryAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.HistoryBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseCenterBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMakerClassifyBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CourseMarker;
import evtenia.net.mobile.unicom.unicomlearning.model.login.User;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.helpers.PreferenceStore;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.FlowTagLayout;
import evtenia.net.mobile.unicom.unicomlearning.view.SwitchLRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.view.listener.OnTagClickListener;

/**
 * @ClassName SearchListActivity
 * @Description 搜索界面
 */
public class SearchListActivity extends BaseActivity {
    //搜索结果列表
    @BindView(R.id.myLRecyclerView)
    SwitchLRecyclerView myLRecyclerView;
    @BindView(R.id.goBack)
    LinearLayout goBack;  //回退按钮
    @BindView(R.id.search_et)
    EditText searchEt;  //搜索的输入框
    @BindView(R.id.del_iview)
    ImageView delIview;   //清空按钮
    @BindView(R.id.seach_img)
    ImageView seach_img;  //搜索的图片按钮
    @BindView(R.id.search_history)
    TextView searchHistory;  //搜索"历史记录"，是个textView控件
    @BindView(R.id.clean_img)
    ImageView clean_img;  //清空输入框内容的按钮
    @BindView(R.id.search_et_rlayout)
    RelativeLayout searchEtRlayout;
    @BindView(R.id.search_flow_item)
    FlowTagLayout searchFlowItem;  //推荐标签
    @BindView(R.id.history_layout)
    LinearLayout historyLayout; //包含搜索历史视图的布局
    @BindView(R.id.search_history_layout)
    RelativeLayout searchHistoryLayout;	 //包含历史记录栏目的布局
    @BindView(R.id.clean_history)
    TextView clean_history;  //清空历史记录的按钮
    @BindView(R.id.listview_history)
    ListView listviewHistory;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.search_line_main_color)
    View searchLineMainColor;
    @BindView(R.id.seach_data)
    LinearLayout seachData;  //搜索无结果或网络错误时显示的布局
    @BindView(R.id.clear_search_btn)
    ImageView clearSearchBtn;
    @BindView(R.id.seach_text_layout)
    LinearLayout seach_text_layout;
    @BindView(R.id.flow_item)
    FlowTagLayout mFlowTagLayout;  //搜索历史标签
    @BindView(R.id.subjectSearch_btn)
    TextView subjectSearchBtn;  //点击关闭当前界面
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.select_course_txt)
    TextView selectCourseTxt;  //当前选择的课程类型文字
    @BindView(R.id.select_course_ly)
    LinearLayout selectCourseLy;  //点击弹出课程类型选择框

    /**
     * Wraps searchAdapter for the refresh/load-more list; item clicks are registered on this
     * wrapper, while the data itself lives in searchAdapter.
     */
    private LRecyclerViewAdapter recyclerAdapter;
    private SearchAdapter searchAdapter; //这是搜索后的列表

    private SearchHistoryAdapter historyAdapter;//搜索历史

    /**
     * Preset keywords shown as tags; setupTagViews copies them into presetTagList, and a tag tap
     * searches the trimmed text at that index.
     */
    private String[] presetTags = new String[]{"网络营销", "SEM", "竞价排名", "网盟推广", "移动搜索", "效果优化", "营销网站",
            "增值工具", "数据分析"};

    private List<String> presetTagList = new ArrayList<>();
    private HomeFlowAdapter presetAdapter;

    /**
     * Page number sent with each request; it is reset to 0 before a new search and incremented by
     * resultHandler only when the returned page is not the last.
     */
    private int pageIndex = 0;

    /**
     * Rebuilt on each tap of select_course_ly; its own listener dismisses it after the toggle.
     */
    private SortPopupWindow sortPopup;

    /**
     * Flipped between 0 and 1 by the popup listener, and passed to SortPopupWindow so the popup
     * labels the other type.
     */
    private int sortType = 0; // 0:课程， 1：系列课
    private int sortOption = 0;

    private CourseMakerClassifyBean classifyBean = new CourseMakerClassifyBean();

    private String sortOrder = "last_update_date desc";

    /**
     * True when the last reply had isLast false; load-more requests another page only while it
     * holds.
     */
    private boolean hasMore;

    List<CourseMarker.DataBean.ListBean> courseList = null;

    private User user;

    /**
     * Passed unchanged as the filter argument of every search request.
     */
    private String filter = "";

    /**
     * Order matters: setupTagViews creates historyAdapter and setupResultList creates searchAdapter
     * and recyclerAdapter, and setupListeners registers handlers on all three, so it must run
     * last.
     */
    @Override
    public void onLoad() {
        user = getMlsApplication().getCurrentUser();
        setupTagViews();
        setupResultList();
        setupListeners();
    }

    /**
     * Builds the result list: linear layout manager, searchAdapter wrapped in recyclerAdapter, a
     * divider, and header and footer styling, then calls refresh(); the refresh listener that runs
     * the search is only registered afterwards, in setupListeners.
     */
    private void setupResultList() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        myLRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        searchAdapter = new SearchAdapter(activity);
        recyclerAdapter = new LRecyclerViewAdapter(searchAdapter);
        myLRecyclerView.setAdapter(recyclerAdapter);
        myLRecyclerView.addItemDecoration(divider);
        myLRecyclerView.setRefreshProgressStyle(23);

        myLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        myLRecyclerView.setLoadingMoreProgressStyle(22);

        myLRecyclerView.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        myLRecyclerView.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // The three footer hints are the loading text, the no-more text and the retry-after-error
        // text, in that order.
        myLRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        myLRecyclerView.refresh();

    }

    private void setupListeners() {
        myLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from an empty list at page 0; unlike the search button
                // there is no empty check, so an empty field still sends a request.
                searchAdapter.clear();
                pageIndex = 0;
                String searchTextString = searchEt.getText().toString().trim();
                searchCourses(searchTextString);
            }
        });
        //加载更多
        myLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex was already advanced by resultHandler, so this fetches the next page;
                // e.g. after page 0 arrives with isLast false, pageIndex is 1 and this requests
                // page 1. When hasMore is false, no request is sent and the footer switches to its
                // no-more state.
                if (hasMore) {
                    String searchTextString = searchEt.getText().toString().trim();
                    searchCourses(searchTextString);
                } else {
                    myLRecyclerView.setNoMore(true);
                }
            }
        });
        //搜索按钮的监听，点击执行搜索操作
        seach_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An empty or whitespace-only query only shows a toast; nothing is stored or
                // searched.
                if ("".equals(searchEt.getText().toString().trim())) {
                    ToastUtils.showToast(R.string.feedback_isNull);
                    return;
                }

                //隐藏与显示
                searchEt.clearFocus();
                HistoryBean historyBean = new HistoryBean();
                historyBean.setName(searchEt.getText().toString().trim().trim());
                // The trimmed query is saved before the history is read back, so the refreshed
                // tags below already contain it.
                PreferenceStore.addHistory(activity, historyBean);
                // When getHistory returns null, the history row keeps whatever visibility it had.
                if (PreferenceStore.getHistory(activity, true) != null) {
                    if (PreferenceStore.getHistory(activity, true).size() > 0) {
                        historyAdapter.setItems(PreferenceStore.getHistory(activity, true));
                        seach_text_layout.setVisibility(View.VISIBLE);
                    } else {
                        seach_text_layout.setVisibility(View.GONE);
                    }
                }
                // Results are cleared and pageIndex is reset so that the reply's first page
                // replaces the list rather than extending it; the keyboard is hidden before the
                // request goes out.
                searchAdapter.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                pageIndex = 0;
                searchCourses(searchEt.getText().toString().trim());
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send and search keyboard actions run a search; returning true consumes
                // them, even for an empty query, while any other action returns false so the
                // default editor handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(searchEt.getText().toString().trim())) {
                        ToastUtils.showToast(R.string.feedback_isNull);
                        return true;
                    }
                    //隐藏与显示
                    searchEt.clearFocus();
                    HistoryBean historyBean = new HistoryBean();
                    historyBean.setName(searchEt.getText().toString().trim().trim());
                    PreferenceStore.addHistory(activity, historyBean);
                    if (PreferenceStore.getHistory(activity, true) != null) {
                        if (PreferenceStore.getHistory(activity, true).size() > 0) {
                            historyAdapter.setItems(PreferenceStore.getHistory(activity, true));
                            seach_text_layout.setVisibility(View.VISIBLE);
                        } else {
                            seach_text_layout.setVisibility(View.GONE);
                        }
                    }
                    searchAdapter.clear();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                    pageIndex = 0;
                    searchCourses(searchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence str, int arg1, int arg2,
                                      int arg3) {
                // Non-empty text shows both clear icons. Empty text, including the setText("")
                // done by either clear control, brings back the history area and hides the
                // no-result layout, which returns the screen to its pre-search state.
                if (str.length() > 0) {
                    delIview.setVisibility(View.VISIBLE);
                    delIview.setFocusable(true);
                    clean_img.setVisibility(View.VISIBLE);
                } else {
                    delIview.setVisibility(View.INVISIBLE);
                    historyLayout.setVisibility(View.VISIBLE);
                    seachData.setVisibility(View.GONE);
                    clean_img.setVisibility(View.GONE);
                }
            }
        });
        //旁边带有X的图标，用于清空输入框内容
        clean_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged above, which restores the history view.
                searchEt.setText("");
            }
        });
        //点击历史记录标签，按该关键词搜索
        mFlowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The name is read from historyAdapter before setItems replaces its list below, so
                // the position still matches the tapped tag; setText also fires the text watcher.
                searchEt.setText(historyAdapter.getItems().get(position).getName());

                HistoryBean historyBean = new HistoryBean();
                historyBean.setName(historyAdapter.getItems().get(position).getName());
                PreferenceStore.addHistory(activity, historyBean);
                if (PreferenceStore.getHistory(activity, true) != null) {
                    if (PreferenceStore.getHistory(activity, true).size() > 0) {
                        historyAdapter.setItems(PreferenceStore.getHistory(activity, true));
                        seach_text_layout.setVisibility(View.VISIBLE);
                    } else {
                        seach_text_layout.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike the search button, a null history hides the history row here.
                    seach_text_layout.setVisibility(View.GONE);
                }
                searchAdapter.clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                pageIndex = 0;
                searchCourses(searchEt.getText().toString().trim());

            }
        });
        //清除历史记录的监听
        clean_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clears both the stored history and the tags on screen, then hides the row so no
                // empty header remains.
                PreferenceStore.clearHistory(activity);
                historyAdapter.clearItems();
                seach_text_layout.setVisibility(View.GONE);
            }
        });
        //输入框焦点改变的监听
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // arg1 is the new focus state: on gaining focus the delete icon appears only if
                // there is text, and on losing focus it is hidden.
                if (arg1) {
                    if (searchEt.getText().toString().trim().length() > 0) {
                        delIview.setVisibility(View.VISIBLE);
                    }

                } else {
                    delIview.setVisibility(View.INVISIBLE);
                }
            }
        });
        //回退按钮，点击关闭当前界面
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes searchAdapter's data list directly, and the course
                // id is passed to the detail screen as a string.
                IntentLauncher.openCourseDetail(activity,
                        String.valueOf(searchAdapter.getDataList().get(position).getId()));
            }
        });
    }

    /*
        初始化搜索历史和推荐标签
     */
    private void setupTagViews() {
        //搜索历史
        historyAdapter = new SearchHistoryAdapter(activity);
        // historyAdapter must exist before setupListeners runs, because several handlers there
        // read and replace its items.
        mFlowTagLayout.setAdapter(historyAdapter);

        // The history is read again for the size check and for setItems; the row is hidden when
        // the result is null or empty.
        List<HistoryBean> list = PreferenceStore.getHistory(activity, true);
        if (list != null) {
            if (PreferenceStore.getHistory(activity, true).size() > 0) {
                historyAdapter.setItems(PreferenceStore.getHistory(activity, true));
                seach_text_layout.setVisibility(View.VISIBLE);
            } else {
                seach_text_layout.setVisibility(View.GONE);
            }
        } else {
            seach_text_layout.setVisibility(View.GONE);
        }
        // Cleared first so that a second call does not duplicate the preset tags.
        presetTagList.clear();
        for (int i = 0; i < presetTags.length; i++) {
            presetTagList.add(presetTags[i]);
        }
        presetAdapter = new HomeFlowAdapter(this);
        searchFlowItem.setAdapter(presetAdapter);
        presetAdapter.addItems(presetTagList);
        searchFlowItem.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tag text is searched directly rather than re-read from the field, and unlike
                // the other paths the keyboard is not hidden.
                String str = presetTagList.get(position).trim();
                searchEt.setText(str);
                HistoryBean historyBean = new HistoryBean();
                historyBean.setName(str);
                PreferenceStore.addHistory(activity, historyBean);
                if (PreferenceStore.getHistory(activity, true) != null) {
                    // setItems runs even for an empty list, but this path only ever shows the row
                    // and never hides it.
                    historyAdapter.setItems(PreferenceStore.getHistory(activity, true));
                    if (PreferenceStore.getHistory(activity, true).size() > 0) {
                        seach_text_layout.setVisibility(View.VISIBLE);
                    }
                }
                searchAdapter.clear();
                pageIndex = 0;
                searchCourses(str);
            }
        });
    }

    /*
        搜索课程，两个步骤，隐藏历史记录，然后加载课程搜索结果
     */
    private void searchCourses(String str) {
        historyLayout.setVisibility(View.GONE);// 搜索的时候将推荐关键词等都隐藏
        loadCourses(str);
    }

    /*
        加载课程
     */
    private void loadCourses(String str) {
        // 48 is sent next to pageIndex on every request; the reply is posted to resultHandler,
        // which switches on msg.what.
        int perNum = Integer.parseInt("48");
        ApiRequests.searchCoursesByPlatform(activity, resultHandler, pageIndex, perNum, str, filter, "", "", "","ALL,MOBILE");
    }

    /**
     * 点击事件
     */
    @Override
    @OnClick({R.id.del_iview, R.id.select_course_ly, R.id.subjectSearch_btn})
    public void onClick(View arg0) {
        // Receives clicks for the three ids that SearchListActivity_ViewBinding wires to this
        // method.
        switch (arg0.getId()) {
            case R.id.del_iview:       //叉图标的清除按钮，用于删除搜索框内容
                searchEt.setText("");
                // Emptying the text fires the text watcher, which restores the history area.
                searchEt.setFocusable(true);

                break;
            case R.id.select_course_ly:     //课程类型选择框，在“系列课”和“课程”之间切换
                // A new popup is built on every tap with the current sortType, so its single
                // option shows the label of the other type.
                sortPopup = new SortPopupWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap flips sortType between 0 and 1 and sets the label to match.
                        if (sortType == 0) {
                            selectCourseTxt.setText("系列课");
                            sortType = 1;
                        } else {
                            selectCourseTxt.setText("课程");
                            sortType = 0;
                        }

                        String searchTextString = searchEt.getText().toString();
                        // The check uses the untrimmed text, so text made only of spaces passes
                        // and searches an empty string. The list is not cleared here, but the
                        // first page of the reply replaces it through setDataList.
                        if (!"".equals(searchTextString)) {
                            pageIndex = 0;
                            searchCourses(searchTextString.trim());
                        }
                        sortPopup.dismiss();
                    }
                }, sortType);

                // Anchored directly below selectCourseLy.
                sortPopup.showAsDropDown(selectCourseLy);

                break;

            case R.id.subjectSearch_btn:        //右侧的文字，用于关闭搜索界面
                finish();
                break;
        }
    }

    /**
     * 获取搜索课程的结果
     */
    private Handler resultHandler = new Handler() {
        // Runs on the looper the handler bound to when the activity was constructed; each handled
        // case ends the refresh indicator before touching the list.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // 网络错误
                    // Shows the no-result layout but leaves any existing list contents in place.
                    myLRecyclerView.refreshComplete(10);
                    seachData.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(activity.getString(R.string.network_error));
                    break;
                case 17: // 课程搜索结果
                    CourseCenterBean searchBean = (CourseCenterBean) msg.obj;
                    myLRecyclerView.refreshComplete(10);
                    // hasMore and pageIndex advance together. For example, a reply to page 2 with
                    // isLast false sets hasMore true and pageIndex 3, while a last page leaves
                    // pageIndex at 2 and hasMore false.
                    hasMore = !searchBean.isLast();
                    if (!searchBean.isLast()) {
                        ++pageIndex;
                    }

                    // An empty first page clears the list and shows the no-result layout; an empty
                    // page during load-more keeps the list.
                    if (0 == searchBean.getContent().size() && searchBean.isFirst()) {
                        seachData.setVisibility(View.VISIBLE);
                        searchAdapter.clear();
                    } else {
                        seachData.setVisibility(View.GONE);
                        // A first page replaces the list, so a new query never mixes with old
                        // results; later pages append.
                        if (searchBean.isFirst()) {
                            searchAdapter.setDataList(searchBean.getContent());
                        } else {
                            searchAdapter.addAll(searchBean.getContent());
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Left empty; loading starts from onLoad and the refresh listener instead.
     */
    @Override
    public void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }
}
