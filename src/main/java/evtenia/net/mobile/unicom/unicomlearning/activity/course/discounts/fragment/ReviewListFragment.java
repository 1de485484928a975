package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.ReviewDialog;

/**
 * 我的审核 for case and document activities, as MyReviewFragment is for courses: the works to
 * review filtered by status (header buttons), a tap inside the review period opens ReviewDialog
 * and its submit sends the decision (211 操作成功 / 937 操作失败).
 */
public abstract class ReviewListFragment extends WorksListFragment {

    protected String reviewStatus = "APPLIED";
    private int selectedId;
    private ReviewDialog reviewDialog;

    @Override
    public void init(View view) {
        super.init(view);
        addTopView(createHeaderView());
        reviewDialog = new ReviewDialog(activity);
        reviewDialog.setYesOnclickListener(new ReviewDialog.YesListener() {
            @Override
            public void onSubmit(View view, String status, String message) {
                reviewDialog.dismiss();
                submitReview(String.valueOf(selectedId), status, message);
            }
        });
        reviewDialog.setNoOnclickListener(new ReviewDialog.CancelListener() {
            @Override
            public void onCancel(View view) {
                reviewDialog.dismiss();
            }
        });
    }

    /**
     * Opens the dialog for the work with this id, showing its current status and reason.
     */
    protected void openReview(int id, String status, String reason) {
        if (discountActivity.isInReviewPeriod()) {
            selectedId = id;
            reviewDialog.show();
            reviewDialog.showReview(status, reason);
        }
    }

    protected abstract void submitReview(String id, String status, String reason);

    @Override
    protected boolean onReply(Message msg) {
        switch (msg.what) {
            case 211:
                ToastUtils.showToast("操作成功");
                refreshData();
                return true;
            case 937:
                ToastUtils.showToast("操作失败");
                return true;
        }
        return false;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(
                R.layout.header_discount_my_review,
                (ViewGroup) activity.findViewById(android.R.id.content), false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        ButterKnife.findById(headerView, R.id.all).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.enrolled).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.applied).setOnClickListener(listener);
        ButterKnife.findById(headerView, R.id.refused).setOnClickListener(listener);
        return headerView;
    }
}
