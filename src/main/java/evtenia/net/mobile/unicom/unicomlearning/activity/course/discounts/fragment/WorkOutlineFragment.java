/*
 * Shows a course's outline as a list and opens a tapped entry in VideoWebActivity. init reads
 * courseId from the arguments before any load. onLoadData and pull-to-refresh both call
 * loadOutline, whose reply reaches messageHandler as code 116 with the list or code 0 on failure.
 * Load-more is turned off, so each response replaces the whole list.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.course.discounts.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.adapter.WorkOutlineAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.html.VideoWebActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.course.WorkOutLineBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class WorkOutlineFragment extends BaseRecyclerListFragment {
    private String courseId = "";

    private WorkOutlineAdapter outlineAdapter;

    @Override
    public void init(View view) {
        super.init(view);
        // Reads the arguments first so courseId is set before any load. The fragment needs an
        // arguments Bundle, because getArguments() is dereferenced directly.
        readArguments();
        setToolbarStyle(-2);
        initAdapter();
        bindListeners();
    }

    public void readArguments() {
        courseId = getArguments().getString("courseId");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void bindListeners() {
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the whole outline; there is no paging state to reset.
                loadOutline();
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle extras = new Bundle();
                extras.putString("dataTitle", "作品学习");

                // By default the entry opens its starting URL made absolute.
                String startUrl = CommonUtils.toAbsoluteUrl(outlineAdapter.getDataList().get(position).getStartingUrl());

                // nullToEmpty keeps the switch from receiving null, since a switch on a null
                // String throws. Only "DOCUMENT" changes the URL; any other type, including a
                // missing one, keeps the absolute URL.
                String type = CommonUtils.nullToEmpty(outlineAdapter.getDataList().get(position).getType());
                switch (type) {
                    case "DOCUMENT":
                        // Built from the raw starting URL, not the absolute one, together with the
                        // current username.
                        startUrl = WebContentHelper.buildPdfViewerUrl(outlineAdapter.getDataList().get(position).getStartingUrl(),
                                getMlsApplication().getUsername());
                        break;
                }

                extras.putString("dataUrl", startUrl);
                // VideoWebActivity receives the title under "dataTitle" and the URL under
                // "dataUrl".
                IntentLauncher.startActivityWithExtras(hostActivity, VideoWebActivity.class, extras);
            }
        });
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadOutline();
    }

    private void loadOutline() {
        // Requests the outline sorted by "childSeq,asc", so rows appear in ascending child
        // sequence.
        ApiRequests.loadCourseOutline(hostActivity, messageHandler, courseId, "childSeq,asc");
    }

    private void initAdapter() {
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        outlineAdapter = new WorkOutlineAdapter(getActivity());
        setupRecyclerView(
                outlineAdapter,
                null,
                null,
                divider);

        enableLoadMore(false); // 关闭上拉刷新
    }

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Stops the refresh indicator and shows the no-data view with the error flag
                    // set.
                    mLRecyclerView.refreshComplete(12);
                    setNoDataVisible(true, true);
                    showMessage(msg.obj);
                    break;

                case 116:
                    setEmptyVisible(false);
                    mLRecyclerView.refreshComplete(12);
                    // The cast is unchecked; it relies on code 116 always carrying a list of
                    // WorkOutLineBean.
                    List<WorkOutLineBean> outLineBeans = (List<WorkOutLineBean>) msg.obj;
                    // An empty outline clears the old rows and shows the no-data view; otherwise
                    // the list is replaced in full.
                    if (outLineBeans.size() == 0) {
                        setNoDataVisible(true, false);
                        outlineAdapter.clear();
                    } else {
                        outlineAdapter.setDataList(outLineBeans);
                    }

                    break;
            }
        }
    };
}
