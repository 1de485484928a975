/*
 * Lists live-discussion entries below a header that shows the user's own evaluation. init reads
 * the discussion id from the arguments, builds the list with its header, creates the comment
 * dialog, then wires the dialog and pull-to-refresh. Pull-to-refresh and message 76 both call
 * loadEvaluations; its reply, message 75, switches the header between an evaluate prompt and the
 * user's rating and text. The list is filled with five test models, and queued messages are
 * dropped in onDestroy.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.live.adapter.LiveDiscussAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerEvaluateBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.RatingTextDialog;

public class LiveDiscussFragment extends BaseRecyclerListFragment {

    private LiveDiscussAdapter discussAdapter;
    private RatingTextDialog commentDialog;

    private String discussId = "";
    private TextView answerContentView;
    private TextView totalNumView;
    private LinearLayout immediateEvaluationLayout;
    private LinearLayout myEvaluationLayout;
    private MyRatingBar myRatingBar;
    private TextView toCommentView;
    private View headerView;

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        Bundle bundle = getArguments();
        // Without arguments, discussId keeps its initial value.
        if (bundle != null) {
            discussId = bundle.getString("id");
        }
        // initAdapter builds the header whose views message 75 writes to. The dialog must exist
        // before initListeners attaches its confirm listener.
        initAdapter();
        commentDialog = new RatingTextDialog(hostActivity);

        initListeners();
    }

    /**
     * Requests the learner evaluation for discussId. Both pull-to-refresh
     * and message 76 call it.
     */
    private void loadEvaluations() {

        ApiRequests.getLearnerEvaluate(hostActivity, messageHandler, discussId);
    }

    private void initListeners() {
        commentDialog.setYesOnclickListener(new RatingTextDialog.OnYesClickListener() {
            @Override
            public void onConfirm(View view, float ratingCount, String contentString) {

                // The star count is doubled and sent as a float string, so 4.5 stars sends "9.0".
                // The dialog closes right away, without waiting for a reply.
                ApiRequests.submitEvaluation(hostActivity, messageHandler, discussId, String.valueOf(ratingCount * 2), contentString);
                commentDialog.dismiss();
            }
        });

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEvaluations();
            }
        });

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    @Override
    public void onDestroy() {
        // Drops messages and callbacks still queued on this handler, so that no queued reply
        // updates the views after the fragment is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void initAdapter() {

        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();

        discussAdapter = new LiveDiscussAdapter(getActivity());
        // The header from createHeaderView is passed in, with no footer.
        setupRecyclerView(discussAdapter,
                createHeaderView(),
                null, divider);
        // The list holds five test models from BaseRecyclerListActivity, not server data.
        discussAdapter.setDataList(BaseRecyclerListActivity.createTestModels(5));

    }

    private View createHeaderView() {

        // The content view is passed only to supply layout params; the header is not attached here
        // but handed to setupRecyclerView.
        headerView = LayoutInflater.from(getActivity()).
                inflate(R.layout.header_live_discuss, (ViewGroup) getActivity().findViewById(android.R.id.content), false);

        immediateEvaluationLayout = (LinearLayout) headerView.findViewById(R.id.immediately_evaluation_layout);
        myEvaluationLayout = (LinearLayout) headerView.findViewById(R.id.my_evaluation_layout);

        answerContentView = (TextView) headerView.findViewById(R.id.answer_content);
        myRatingBar = (MyRatingBar) headerView.findViewById(R.id.my_ratingbar);
        // Display only; ratings are entered through commentDialog.
        myRatingBar.setClickable(false);
        toCommentView = (TextView) headerView.findViewById(R.id.to_comment);
        totalNumView = (TextView) headerView.findViewById(R.id.total_num);

        //点评
        toCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.show();
            }
        });

        return headerView;
    }


    /**
     * message处理
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 76:
                    loadEvaluations();
                    break;
                case 75:
                    // Ends the pull-to-refresh indicator before the header is updated, passing 12.
                    mLRecyclerView.refreshComplete(12);
                    final LearnerEvaluateBean evaluateBean = (LearnerEvaluateBean) msg.obj;
                    // A null id means the user has no evaluation yet, so the evaluate prompt is
                    // shown and the user's own evaluation is hidden.
                    if (evaluateBean.getId() == null) {
                        immediateEvaluationLayout.setVisibility(View.VISIBLE);
                        myEvaluationLayout.setVisibility(View.GONE);
                    } else {
                        immediateEvaluationLayout.setVisibility(View.GONE);
                        myEvaluationLayout.setVisibility(View.VISIBLE);
                        answerContentView.setText(evaluateBean.getContent());
                        // The 0–10 score is halved for the stars, so 8 shows 4.0 stars. The total
                        // count is prefixed with three spaces.
                        myRatingBar.setStar(evaluateBean.getScore() / 2.0F);
                        totalNumView.setText("   " + String.valueOf(evaluateBean.getTotalNum()));
                    }
                    break;
            }
        }
    };

    private String pendingContent = "";
    private int selectedPosition = -1;
}
