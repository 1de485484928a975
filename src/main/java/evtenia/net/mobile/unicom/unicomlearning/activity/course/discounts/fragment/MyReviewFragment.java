/*
 * Lists the review entries of a discount activity page by page, filtered by status, and lets the
 * user record a review result on one entry. onAttach takes the course id from the host activity,
 * and init builds the dialog, the list and its listeners in that order. List loads and review
 * submissions go through ApiRequests with messageHandler. Results come back as message codes: 0
 * for a failed load, 210 for a page, 211 for a successful submission and 937 for a failed one. The
 * fields pageIndex, hasMore and selectedId carry state between the listeners and the handler.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.DiscountDetailsActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.adapter.MyReviewAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerLazyFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.ActivityMyReviewBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ReviewDialog;

public class MyReviewFragment extends BaseRecyclerLazyFragment {
    private DiscountDetailsActivity discountActivity;

    private MyReviewAdapter reviewAdapter;
    /**
     * Set from the isLast flag of the latest page; load-more only sends a request while this is
     * true.
     */
    private boolean hasMore;
    /**
     * Zero-based page sent with each list request. Pull-to-refresh sets it back to 0, and each
     * response that is not the last page increments it, so the next load-more asks for the
     * following page.
     */
    private int pageIndex = 0;
    /**
     * Id of the row tapped last. The dialog's submit callback reads it, so the submission goes to
     * the row whose dialog was opened.
     */
    private int selectedId;
    /**
     * Stays empty when the host is not a DiscountDetailsActivity.
     */
    private String courseId = "";
    /**
     * Status filter sent with every list request; the header buttons replace it, and the "all"
     * button sets it to empty.
     */
    private String reviewStatus = "APPLIED";

    private ReviewDialog reviewDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DiscountDetailsActivity) {
            discountActivity = (DiscountDetailsActivity) activity;
            courseId = discountActivity.activityId;
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        // Created before bindListeners because that method registers the submit and cancel
        // callbacks on it.
        reviewDialog = new ReviewDialog(activity);
        applyLayoutState(-2);
        initRecyclerView();
        bindListeners();
    }

    private void initRecyclerView() {
        reviewAdapter = new MyReviewAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        // 8dp converted to pixels; it pads the left, right and bottom of the list, while the top
        // padding is 0.
        int topPadding = DensityUtils.dpToPx(activity, 8f);
        mLRecyclerView.setPadding(topPadding, 0, topPadding, topPadding);
        setupRecyclerView(
                reviewAdapter,
                createTopView(),
                null,
                new LinearLayoutManager(getActivity()),
                null);
        mLRecyclerView.addItemDecoration(divider);

        // The header holds the four status filter buttons wired in createHeaderView.
        addTopView(createHeaderView());
    }

    private void bindListeners() {
        reviewDialog.setYesOnclickListener(new ReviewDialog.YesListener() {
            @Override
            public void onSubmit(View view, String status, String message) {
                reviewDialog.dismiss();
                // Uses the selectedId captured when the row was tapped, together with the status
                // and message chosen in the dialog.
                submitReview(selectedId, status, message);
            }
        });
        reviewDialog.setNoOnclickListener(new ReviewDialog.CancelListener() {
            @Override
            public void onCancel(View view) {
                reviewDialog.dismiss();
            }
        });

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                refreshData2();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the last page has arrived, no request is sent and the list is told there is
                // nothing more.
                if (hasMore) {
                    refreshData2();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The review dialog only opens when isInReviewPeriod() returns true.
                if (discountActivity.isInReviewPeriod()) {
                    // The position indexes reviewAdapter's data list directly.
                    ActivityMyReviewBean.ContentBean bean = reviewAdapter.getDataList().get(position);
                    selectedId = bean.getId();
                    reviewDialog.show();
                    // Pre-fills the dialog with the row's current status and reason.
                    reviewDialog.showReview(bean.getStatus(), bean.getReason());
                }
            }
        });

    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(
                R.layout.header_discount_my_review,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button replaces the filter and then calls refreshData; pageIndex is not
                // changed here.
                switch (v.getId()) {
                    case R.id.all:
                        reviewStatus = "";
                        refreshData();
                        break;

                    case R.id.applied:
                        reviewStatus = "ENROLLED";
                        refreshData();
                        break;

                    case R.id.enrolled:
                        reviewStatus = "APPLIED";
                        refreshData();
                        break;

                    case R.id.refused:
                        reviewStatus = "REFUSED";
                        refreshData();
                        break;
                }
            }
        };
        // All four buttons share one listener, which switches on the view id.
        ButterKnife.findById(headerView, R.id.all)
                .setOnClickListener(mOnClickListener);
        ButterKnife.findById(headerView, R.id.enrolled)
                .setOnClickListener(mOnClickListener);
        ButterKnife.findById(headerView, R.id.applied)
                .setOnClickListener(mOnClickListener);
        ButterKnife.findById(headerView, R.id.refused)
                .setOnClickListener(mOnClickListener);

        return headerView;
    }

    private View createTopView() {
        // Inflated against the content view only for its layout parameters; it is not attached,
        // because the attach flag is false.
        View topView = LayoutInflater.from(activity).inflate(
                R.layout.top_coursedetail,
                (ViewGroup) activity.findViewById(android.R.id.content), false);

        return topView;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The first load uses the initial "APPLIED" filter and page 0.
        refreshData2();
    }

    private void refreshData2() {
        // Hides any earlier empty state before the new request goes out.
        setEmptyState(false);
        requestReviews();
    }

    private void requestReviews() {
        // The page size "12" matches the 12 passed to refreshComplete and updateLoadMoreState in
        // the handler.
        ApiRequests.getActivityReviews(activity, messageHandler, String.valueOf(courseId),
                reviewStatus, String.valueOf(pageIndex), "12");
    }

    private void submitReview(int id, String status, String message) {
        // The result comes back to messageHandler as 211 on success or 937 on failure.
        ApiRequests.auditWork(activity, messageHandler, String.valueOf(courseId),
                String.valueOf(id), status, message);
    }

    /**
     * The no-argument Handler posts to the Looper of the thread that constructs the fragment, so
     * these cases run on that thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A failed load stops the refresh and shows the empty state with its reason
                    // flag set.
                    setEmptyStateWithReason(true, true);
                    mLRecyclerView.refreshComplete(12);
                    logObject(msg.obj);
                    break;

                case 210:
                    mLRecyclerView.refreshComplete(12);
                    ActivityMyReviewBean mineReview = (ActivityMyReviewBean) msg.obj;
                    List<ActivityMyReviewBean.ContentBean> items = mineReview.getContent();
                    // For example, a first page with isLast false sets hasMore to true and moves
                    // pageIndex from 0 to 1; a last page leaves pageIndex where it is.
                    hasMore = !mineReview.isLast();
                    if (!mineReview.isLast()) pageIndex++;

                    // An empty first page clears the adapter and shows the empty state; an empty
                    // later page keeps the rows already shown.
                    if (items.size() > 0) {

                        // Only the first page goes through setDataList and updateLoadMoreState; later
                        // pages go through addAll.
                        if (mineReview.isFirst()) {
                            reviewAdapter.setDataList(items);
                            updateLoadMoreState(items.size(), 12);
                        } else reviewAdapter.addAll(items);

                    } else if (mineReview.isFirst()) {

                        reviewAdapter.clear();
                        setEmptyStateWithReason(true, false);
                    }
                    break;

                case 211:
                    ToastUtils.showToast("操作成功");
                    // After a successful review, the list reloads so the row shows its new status.
                    refreshData();
                    break;

                case 937:
                    ToastUtils.showToast("操作失败");
                    break;

            }
        }
    };
}
