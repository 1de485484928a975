/*
 * Shows the detail screen for one subject, identified by the subjectId extra of the launching
 * intent. initData fires three requests: subject info, notices and related subjects. Each result
 * comes back as a Message on the shared handler and is handled in its own case. The info result is
 * drawn into the header and stored in learnSubjectInfo, which then decides the bottom enroll and
 * cancel buttons and whether a related subject may be opened. Notices and related subjects fill
 * two nested lists inside the header of the base class's list, and an empty result swaps in a
 * no-data view with a reload button.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectListAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectSubjectsBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ScreenUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class SubjectDetailActivity extends BaseRecyclerListActivity {
    private SubjectListAdapter subjectAdapter;
    private SubjectNoticeAdapter noticeAdapter;
    private LRecyclerViewAdapter noticeLRecyclerAdapter;
    private LRecyclerViewAdapter subjectLRecyclerAdapter;
    /**
     * Stays 0 when the intent is null or has no subjectId extra, and is sent as a string in every
     * request this class makes.
     */
    private int subjectId;

    private RelativeLayout buyNowBtn;
    private TextView buyNowBtnText;
    /**
     * Null until the first info message reaches handleSubjectInfo; the buy button and canLearnNow
     * check for null, while onEnrollSuccess, onCancelEnroll and refreshButtons assume it is
     * already set.
     */
    private LearnSubjectInfoBean learnSubjectInfo;
    private TextView cancelBtn;

    private NestedRecyclerView noticeRecycler;
    private NestedRecyclerView subjectRecycler;
    private RelativeLayout bannerLayout;
    private ImageView img;
    private TextView name;
    private TextView description;
    private TextView date;
    private TextView noticeMore;
    private TextView subjectMore;

    @BindView(R.id.tight_text_layout)
    LinearLayout tight_text_layout;
    @BindView(R.id.right_tv)
    TextView right_tv;

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra("subjectId",0);
        }
        // createBottomView runs after initRecycler, and both must finish before any handler
        // message arrives, because the handler cases use the header views and the bottom buttons
        // they assign.
        applyLayoutStateWithTitle(2, "活动详情");
        initRecycler();
        addBottomView(createBottomView());
        right_tv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loadSubjectInfo();
        loadNotices();
        loadSubjects();
    }

    private void initRecycler() {
        SubjectListAdapter listAdapter = new SubjectListAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The header from createHeaderView carries the banner, the notice list and the
        // related-subject grid; the outer list itself is a two-column grid.
        setupRecyclerView(listAdapter, createHeaderView(), null, new GridLayoutManager(activity, 2), null);
        // Marks the outer list as having no further pages from the start.
        mLRecyclerView.setNoMore(true, 0);
    }

    private View createBottomView() {
        View bottomView = LayoutInflater.from(this)
                .inflate(R.layout.train_bottom_tab, (ViewGroup) findViewById(android.R.id.content), false);
        // Kept in fields so that refreshButtons can later change their state, text and visibility.
        buyNowBtn = (RelativeLayout) ButterKnife.findById(bottomView, R.id.buy_now_btn);
        buyNowBtnText = (TextView) ButterKnife.findById(bottomView, R.id.buy_now_btn_text);
        cancelBtn = (TextView) ButterKnife.findById(bottomView, R.id.cancel_btn);
        buyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until handleSubjectInfo has set learnSubjectInfo. Any status
                // other than NOT_ENROLLED, including a missing one, sends a cancel request.
                if (learnSubjectInfo == null) {
                    return;
                }
                // nullToEmpty turns a null status into "" so equals cannot throw; only the exact
                // value NOT_ENROLLED leads to enrollClass.
                if (StringUtils.nullToEmpty(learnSubjectInfo.getEnrollStatus()).equals("NOT_ENROLLED")) {
                    ApiRequests.enrollClass(activity, handler, String.valueOf(subjectId));
                } else {//退订
                    ApiRequests.unenrollClass(activity, handler, String.valueOf(subjectId));
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends an unenroll request; whether this button can be seen at all is set
                // by refreshButtons.
                ApiRequests.unenrollClass(activity, handler, String.valueOf(subjectId));
            }
        });
        return bottomView;
    }

    private View createHeaderView() {
        final View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.header_subject_detail, (ViewGroup) activity.findViewById(android.R.id.content), false);

        bannerLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.banner_layout);
        noticeRecycler = (NestedRecyclerView) ButterKnife.findById(headerView, R.id.notice_recycler);
        subjectRecycler = (NestedRecyclerView) ButterKnife.findById(headerView, R.id.subject_recycler);

        // Sizes the banner at 15/25 of the screen width; a 1080 px wide screen gives 1080 * 0.6 =
        // 648 px.
        float imgheight = ScreenUtils.getScreenWidth(activity) * (float)15/25;
        bannerLayout.getLayoutParams().height = (int) imgheight;
        img = (ImageView) ButterKnife.findById(headerView, R.id.img);
        name = (TextView) ButterKnife.findById(headerView, R.id.name);
        description = (TextView) ButterKnife.findById(headerView, R.id.description);
        date = (TextView) ButterKnife.findById(headerView, R.id.date);

        // 8 dp converted to pixels and used as the left and bottom padding of the related-subject
        // grid.
        int margin = DensityUtils.dpToPx(activity, 8f);
        //专区公告
        noticeAdapter = new SubjectNoticeAdapter(activity);
        noticeLRecyclerAdapter = new LRecyclerViewAdapter(noticeAdapter);
        noticeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        noticeRecycler.setAdapter(noticeLRecyclerAdapter);
        // Both nested lists only show the single batch loaded by this class, so pull-to-refresh
        // and load-more are switched off on them.
        noticeRecycler.setPullRefreshEnabled(false);
        noticeRecycler.setLoadMoreEnabled(false);
        //相关活动
        subjectRecycler.setPadding(margin, 0, 0, margin);
        subjectAdapter = new SubjectListAdapter(activity);
        subjectLRecyclerAdapter = new LRecyclerViewAdapter(subjectAdapter);
        subjectRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        subjectRecycler.setAdapter(subjectLRecyclerAdapter);
        subjectRecycler.setPullRefreshEnabled(false);
        subjectRecycler.setLoadMoreEnabled(false);

        noticeMore = (TextView) ButterKnife.findById(headerView, R.id.notice_more);
        subjectMore = (TextView) ButterKnife.findById(headerView, R.id.subject_more);
        noticeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full notice list for this subject; the link is only visible when the
                // handler found more than five notices.
                IntentLauncher.openSubjectNotices(activity, subjectId);
            }
        });
        subjectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.openSubjectMore(activity, subjectId);
            }
        });

        return headerView;
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any empty state before repeating the same three requests that initData
                // sends.
                setEmptyState(false);
                loadSubjectInfo();
                loadNotices();
                loadSubjects();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests nothing; it only marks the list as finished again.
                mLRecyclerView.setNoMore(true);
            }
        });

        subjectLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // canLearnNow returns false with no toast while the info is not yet loaded, and
                // shows a reason toast when the subject is not playable or outside its dates.
                if (!canLearnNow()) {
                    return;
                }
                // Reads id, type, inner/outer flag and link from the clicked item and passes all
                // four on to open that subject's own detail screen.
                int id = subjectAdapter.getDataList().get(position).getId();
                String subjectType = subjectAdapter.getDataList().get(position).getSubjectType();
                String inOut = subjectAdapter.getDataList().get(position).getInnerOuter();
                String link = subjectAdapter.getDataList().get(position).getLink();
                IntentLauncher.openSubjectDetail(activity, id, subjectType, inOut, link);
            }
        });

        noticeLRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentLauncher.openNoticeDetail(activity, noticeAdapter.getDataList().get(position).getId());
            }
        });
    }

    private void bindSubjectInfo(LearnSubjectInfoBean info) {
        // toImageUrl turns the bean's image value into the URL to load; default_subject is the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(activity, StringUtils.toImageUrl(info.getImageUrl()), img, R.mipmap.default_subject);
        name.setText(StringUtils.nullToEmpty(info.getName()));
        description.setText(StringUtils.nullToEmpty(info.getDescription()));
        // Joins the formatted start and end dates with " 至 " between them, so the date line always
        // shows both ends of the range.
        date.setText(StringUtils.formatDate(info.getStartDate()) + " 至 " + StringUtils.formatDate(info.getEndDate()));
    }

    private View createNoDataView(final String errorTag) {
        final View errorView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_detail_nodata,
                        (ViewGroup) activity.findViewById(android.R.id.content), false);
        Button reloadBt = (Button) errorView.findViewById(R.id.nodata_btn);
        // The tag records which list came back empty; the reload click reads it back to pick the
        // request to repeat, and any other tag does nothing.
        errorView.setTag(errorTag);

        reloadBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = (String) errorView.getTag();
                switch (action) {
                    case "subjectNoticeError":
                        loadNotices();
                        break;
                    case "subjectListError":
                        loadSubjects();
                        break;
                    default:
                        break;
                }
            }
        });

        return errorView;
    }

    private void loadSubjectInfo() {
        // The result is handled by the case that casts msg.obj to LearnSubjectInfoBean.
        ApiRequests.getLearnSubjectInfo(activity, handler, String.valueOf(subjectId));
    }

    //加载专区公告
    private void loadNotices() {
        // Requests five items, the same count that the handler compares totalElements with to
        // decide whether the more link is shown.
        ApiRequests.getSubjectNotices(activity, handler,
                String.valueOf(subjectId),"0","5","");
    }

    //加载相关活动
    private void loadSubjects() {
        ApiRequests.loadSubjects(activity, handler,
                String.valueOf(subjectId),"0","5","");
    }

    /**
     * info must be non-null, since the log call reads its enroll status before refreshButtons
     * runs.
     */
    public void handleSubjectInfo(LearnSubjectInfoBean info) {
        this.learnSubjectInfo = info;
        LogUtils.debug("initTrainInfoDate::" +info.getEnrollStatus());
        refreshButtons();
    }

    /**
     * Greys out and disables the buy button but leaves the visibility of bottomLayout as it was.
     */
    private void disableBottomButton(String text) {
        buyNowBtn.setEnabled(false);
        buyNowBtnText.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    private void enableBottomButton(String text) {
        buyNowBtn.setEnabled(true);
        buyNowBtnText.setText(text);
        buyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
        // When the button text is exactly "取消报名", the whole bottom bar is hidden; any other text
        // shows it again.
        if (text.equals("取消报名")){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void onEnrollSuccess() {
        // A CLOSED enroll type becomes APPLIED and an OPEN one becomes ENROLLED, each with its own
        // toast; any other type leaves the status unchanged, but the buttons are still refreshed.
        if (StringUtils.nullToEmpty(learnSubjectInfo.getEnrollType()).equals("CLOSED")) {
            learnSubjectInfo.setEnrollStatus("APPLIED");
            ToastUtils.show("已经提交报名申请！");
        } else if (StringUtils.nullToEmpty(learnSubjectInfo.getEnrollType()).equals("OPEN")) {
            learnSubjectInfo.setEnrollStatus("ENROLLED");
            ToastUtils.show("专区报名成功！");
        }
        refreshButtons();
    }

    private void onCancelEnroll() {
        // Updates the status locally instead of reloading the info from the server, then redraws
        // the buttons.
        learnSubjectInfo.setEnrollStatus("NOT_ENROLLED");
        ToastUtils.show("取消报名成功！");
        refreshButtons();
    }

    //根据状态来设置底部按钮的状态和文案
    private void refreshButtons() {
        // InitCustomData runs before every read below, including right after onEnrollSuccess or
        // onCancelEnroll has changed the status.
        learnSubjectInfo.InitCustomData();
        if (learnSubjectInfo.isCanClicked()) {
            enableBottomButton(learnSubjectInfo.getBtnText());
        } else {
            disableBottomButton(learnSubjectInfo.getBtnText());
        }

        // The separate cancel button is shown or hidden on its own flag, apart from the enabled
        // state of the buy button.
        if (learnSubjectInfo.isShowCancelBt()) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    public boolean canLearnNow() {
        if (learnSubjectInfo == null) {
            return false;
        }
        if (!learnSubjectInfo.isCanPlayNow()) {
            ToastUtils.show(learnSubjectInfo.getCantLearnReason());
            return false;
        }

        // Even a playable subject is blocked when it is already over or has not yet begun, with
        // the same reason toast.
        if (learnSubjectInfo.isOver() || !learnSubjectInfo.isBegin()) {
            ToastUtils.show(learnSubjectInfo.getCantLearnReason());
            return false;
        }
        return true;
    }

    /**
     * A Handler made with no arguments uses the Looper of the thread that builds it; this field is
     * set up while the activity is being built, so every case below runs on that thread and may
     * touch views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 29://报名成功
                    onEnrollSuccess();
                    break;
                case 0:
                    // Ends the refresh indicator and shows msg.obj as a toast.
                    mLRecyclerView.refreshComplete(20);
                    showToast(msg.obj);
                    break;
                case 34://取消报名成功
                    onCancelEnroll();
                    break;
                case 170:
                    mLRecyclerView.refreshComplete(20);

                    // The cast relies on this message code always carrying a LearnSubjectInfoBean;
                    // the views are bound before handleSubjectInfo stores the bean and redraws the
                    // buttons.
                    LearnSubjectInfoBean info = (LearnSubjectInfoBean)msg.obj;
                    //数据绑定
                    bindSubjectInfo(info);
                    //核心数据处理
                    handleSubjectInfo(info);
                    break;
                case 171:
                    mLRecyclerView.refreshComplete(20);

                    SubjectNoticesBean noticesBean = (SubjectNoticesBean)msg.obj;
                    // The more link appears only when the server total exceeds the five requested,
                    // for example a total of 6 shows it and a total of 5 hides it.
                    if (noticesBean.getTotalElements() > 5){
                        noticeMore.setVisibility(View.VISIBLE);
                    }else {
                        noticeMore.setVisibility(View.GONE);
                    }
                    List<SubjectNoticesBean.ContentBean> noticesList = noticesBean.getContent();
                    if (noticesList.size() > 0) {
                        noticeAdapter.setDataList(noticesList);
                        noticeLRecyclerAdapter.notifyDataSetChanged();
                        // Removes any no-data view left by an earlier empty result, now that there
                        // is data to show.
                        noticeLRecyclerAdapter.removeHeaderView();
                    } else {
                        // Removing first means an empty result that repeats replaces the last
                        // no-data view instead of stacking another.
                        noticeLRecyclerAdapter.removeHeaderView();
                        noticeLRecyclerAdapter.addHeaderView(createNoDataView("subjectNoticeError"));
                        noticeLRecyclerAdapter.notifyDataSetChanged();
                        noticeAdapter.clear();
                    }
                    break;
                case 172:
                    mLRecyclerView.refreshComplete(20);

                    SubjectSubjectsBean subjectsBean = (SubjectSubjectsBean)msg.obj;
                    // Same flow as the notice case, but for the related-subject grid and its more
                    // link.
                    if (subjectsBean.getTotalElements() > 5){
                        subjectMore.setVisibility(View.VISIBLE);
                    }else {
                        subjectMore.setVisibility(View.GONE);
                    }
                    List<SubjectSubjectsBean.ContentBean> subjectsList = subjectsBean.getContent();
                    if (subjectsList.size() > 0) {
                        subjectAdapter.setDataList(subjectsList);
                        subjectLRecyclerAdapter.notifyDataSetChanged();
                        subjectLRecyclerAdapter.removeHeaderView();
                    } else {
                        subjectLRecyclerAdapter.removeHeaderView();
                        // Tagged subjectListError so that its reload button calls loadSubjects
                        // again.
                        subjectLRecyclerAdapter.addHeaderView(createNoDataView("subjectListError"));
                        subjectLRecyclerAdapter.notifyDataSetChanged();
                        subjectAdapter.clear();
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
