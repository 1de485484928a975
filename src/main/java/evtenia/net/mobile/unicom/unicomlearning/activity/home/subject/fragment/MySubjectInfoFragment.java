/*
 * Shows a subject's details: its title, HTML description and date range, plus its image in the
 * host activity, and optionally a preview of up to five notices. init reads subjectId and
 * isOpenNotice from the arguments and prepares the notice list. onLoadData requests the subject
 * info and, only when isOpenNotice is set, the notices. Replies come back through handler: 170
 * fills the views and hands the bean to detailActivity, 171 fills the notices, and 947 shows a
 * retry header in the notice list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.MySubjectDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.SubjectNoticeAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.LearnSubjectInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.subject.SubjectNoticesBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.image.ImageLoader;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class MySubjectInfoFragment extends BaseFragment {

    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.notice_lyt)
    LinearLayout noticeLyt;
    @BindView(R.id.notice_recycler)
    NestedRecyclerView noticeRecycler;
    @BindView(R.id.notice_more)
    TextView noticeMore;

    private int subjectId;
    /**
     * Defaults to false, which hides the notice section without requesting notices.
     */
    private boolean isOpenNotice;
    private SubjectNoticeAdapter noticeAdapter;
    private LRecyclerViewAdapter noticeWrapperAdapter;

    private MySubjectDetailActivity detailActivity;

    /**
     * Kept only for a MySubjectDetailActivity host. The subject image and setSubjectInfo both go
     * through it, so reply 170 needs this host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MySubjectDetailActivity) {
            detailActivity = (MySubjectDetailActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to whatever view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subject_info;
    }

    @Override
    public void init(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subjectId", 0);
            isOpenNotice = bundle.getBoolean("isOpenNotice", false);
        }
        initNoticeList();

    }

    private void showSubjectInfo(LearnSubjectInfoBean subjectBean) {
        // Loads the image into the host activity's img view, showing default_subject as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(hostActivity, CommonUtils.toFullUrl(subjectBean.getImageUrl()), detailActivity.img, R.mipmap.default_subject);
        // 标题
        name.setText(CommonUtils.nullToEmpty(subjectBean.getName()));

        // 描述
        if (CommonUtils.isBlank(subjectBean.getDescription())) {
            // A blank description shows "暂无介绍". Otherwise the description is rendered as HTML,
            // with relative URLs resolved against AppConfig.baseUrl.
            description.setText("暂无介绍");
        }else {
            RichText.fromHtml(CommonUtils.nullToEmpty(subjectBean.getDescription()))
                    .baseUrl(AppConfig.baseUrl)
                    .into(description);
        }
        // 时间
        String start = CommonUtils.formatDate(subjectBean.getStartDate());
        String end = CommonUtils.formatDate(subjectBean.getEndDate());
        // Formats both dates with CommonUtils.formatDate and joins them as "start 至 end".
        date.setText(start + " 至 " + end);
    }


    private void initNoticeList() {
        noticeAdapter = new SubjectNoticeAdapter(hostActivity);
        noticeWrapperAdapter = new LRecyclerViewAdapter(noticeAdapter);

        noticeRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
        noticeRecycler.setAdapter(noticeWrapperAdapter);
        // The preview is fixed at one page, so pull-refresh and load-more are both off.
        noticeRecycler.setPullRefreshEnabled(false);
        noticeRecycler.setLoadMoreEnabled(false);

        noticeWrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SubjectNoticesBean.ContentBean bean = noticeAdapter.getDataList().get(position);

                // Opens the detail screen for the tapped notice's id.
                IntentLauncher.openNoticeDetail(hostActivity, bean.getId());
            }
        });
    }

    @Override
    public void onLoadData() {
        requestSubjectInfo();

        if (isOpenNotice) {
            requestNotices(); // 获取公告
        } else {
            // With notices off, the section is hidden and no request is sent.
            noticeLyt.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.notice_more)
    public void onClick() {
        // Opens the full notice list for this subject.
        IntentLauncher.openSubjectNotices(hostActivity, subjectId);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showMessage(msg.obj);
                    break;
                case 947:
                    // Shows the network variant of the retry header in the notice list.
                    showNoticeError(true);
                    break;
                case 170: // 专题信息
                    LearnSubjectInfoBean subjectBean = (LearnSubjectInfoBean) msg.obj;
                    showSubjectInfo(subjectBean);

                    // Passes the same bean to the host activity after the local views are filled.
                    detailActivity.setSubjectInfo(subjectBean);
                    break;
                case 171: // 公告列表
                    SubjectNoticesBean bean = (SubjectNoticesBean) msg.obj;
                    // The request asks for 5 notices, so "more" appears only when the server total
                    // exceeds that. For example, a total of 8 shows 5 rows with "more", while a
                    // total of 5 hides it.
                    if (bean.getTotalElements() > 5) {
                        noticeMore.setVisibility(View.VISIBLE);
                    } else {
                        noticeMore.setVisibility(View.GONE);
                    }

                    List<SubjectNoticesBean.ContentBean> list = bean.getContent();
                    if (list.size() > 0) {
                        noticeAdapter.setDataList(list);

                        noticeWrapperAdapter.notifyDataSetChanged();
                        // Drops any retry header left by an earlier 947 reply, now that rows
                        // exist.
                        noticeWrapperAdapter.removeHeaderView();
                        noticeLyt.setVisibility(View.VISIBLE);
                    } else {
                        noticeLyt.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };


    /**
     * The tag records which request the retry button should repeat. Only "subjectNoticeError" is
     * handled, and any other key does nothing. isNetwork picks the no-network layout over the
     * no-data one.
     */
    private View createEmptyView(String key, boolean isNetwork) {
        View inflate;
        if (isNetwork) {
            inflate = LayoutInflater.from(hostActivity).inflate(R.layout.error_nonetwork_view, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        } else {
            inflate = LayoutInflater.from(hostActivity).inflate(R.layout.error_nodate_view, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        }
        Button btnView = (Button) inflate.findViewById(R.id.nodata_btn);
        inflate.setTag(key);
        final View emptyView = inflate;
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyType = (String) emptyView.getTag();
                switch (keyType) {
                    case "subjectNoticeError": // 公告
                        requestNotices();
                        break;
                }
            }
        });
        return inflate;
    }

    private void showNoticeError(boolean isNetwork) {
        // Replaces any existing header with the error view and then clears the rows, so only the
        // error view remains.
        noticeWrapperAdapter.removeHeaderView();
        noticeWrapperAdapter.addHeaderView(createEmptyView("subjectNoticeError", isNetwork));
        noticeWrapperAdapter.notifyDataSetChanged();

        noticeAdapter.clear();
    }

    public void requestSubjectInfo() {
        // The reply arrives in handler as message 170.
        ApiRequests.getLearnSubjectInfo(hostActivity, handler, String.valueOf(subjectId));
    }

    private void requestNotices() {
        // Requests page "0" with 5 notices; the reply arrives as message 171.
        ApiRequests.getSubjectNotices(hostActivity, handler, String.valueOf(subjectId), "0", "5", "");
    }

    /**
     * Overrides the base handler with no action; the notice_more tap goes through the no-argument
     * onClick instead.
     */
    @Override
    public void onClick(View view) {}

}
