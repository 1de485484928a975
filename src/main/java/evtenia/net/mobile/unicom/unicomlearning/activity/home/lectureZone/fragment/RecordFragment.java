/*
 * Shows a list under a "申请记录" header, with a LectureApplyAdapter wrapped so that the header sits
 * above its rows. initViews reads the teacher ID from the arguments and builds the list. onLoad,
 * pull-to-refresh and the refresh button all call loadData, which requests teacher details and has
 * the reply delivered to messageHandler. The handler only ends the refresh, shows an error or
 * forces a new refresh; it puts no rows into the adapter.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.fragment;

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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.AddArticleActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureApplyAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.MyLRecyclerView;

/**
 * Shows the "申请记录" list under a header whose edit button opens AddArticleActivity with the teacher
 * ID.
 */
public class RecordFragment extends BaseFragment {

    /**
     * All three view fields are filled by PersonalDetailsFragment_ViewBinding-style binding, so
     * they are null before binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    MyLRecyclerView mLRecyclerView;

    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.Refresh_btn)
    Button Refresh_btn;

    private LRecyclerViewAdapter wrapAdapter;
    private LectureApplyAdapter recordAdapter;

    /**
     * Stays null when the fragment has no arguments, and is passed on unchanged to the request and
     * to the edit screen.
     */
    private String teacherId;//讲师ID
    private long categoryId;

    private int pageIndex = 0;
    private boolean loadingEnabled = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragmnent_lecturezone;
    }

    @Override
    public void initViews(View fragmentRootView) {
        categoryId = 166009;

        Bundle bundle = getArguments();
        if(bundle != null){
            teacherId = bundle.getString("teacherId");
        }

        // The no-data layout starts hidden, and no handler case in this class changes its
        // visibility.
        nodataLayout.setVisibility(View.GONE);
        initRecyclerView();
        initListeners();
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置分隔线
        DividerDecoration divider = new DividerDecoration.Builder(hostActivity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        mLRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        mLRecyclerView.addItemDecoration(divider);
        recordAdapter = new LectureApplyAdapter(hostActivity);
        wrapAdapter = new LRecyclerViewAdapter(recordAdapter);
        // The header is added to the wrapping adapter before the wrapper is set on the list.
        wrapAdapter.addHeaderView(createHeaderView());
        mLRecyclerView.setAdapter(wrapAdapter);

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.debug("onRefresh");
                // pageIndex is reset here, but loadData sends no page value, so every refresh
                // repeats the same request.
                pageIndex = 0;
                loadData();
            }
        });

        Refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                loadData();
            }
        });
    }

    @Override
    public void onLoad() {
        loadData();
    }

    /**
     * Requests teacher details for teacherId. Refresh and the refresh button both come here, with
     * the page index reset to 0.
     */
    private void loadData() {
        // Each call sends a new request, even while an earlier one is still pending, and the reply
        // arrives as a message on messageHandler.
        ApiRequests.getTeacherDetails(hostActivity, messageHandler, teacherId);
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The teacher details (108) only end the refresh; no records are added to the list.
            switch (msg.what) {
                case 108:
                    mLRecyclerView.refreshComplete(20);
                    break;
                // On error, the message is shown, but the no-data layout is not changed.
                case 918: {
                    // error
                    mLRecyclerView.refreshComplete(20);
                    showMessage(msg.obj);
                    // Clears the inherited loaded flag after a failed request.
                    loaded = false;
                    break;
                }
                case 120: {
                    mLRecyclerView.forceToRefresh();
                    break;
                }

            }
        }
    };

    private View createHeaderView() {
        // The content view is passed only as a parent for layout parameters. Because attachToRoot
        // is false, the header is not added to it.
        final View header = LayoutInflater.from(hostActivity)
                .inflate(R.layout.header_lecturearticle, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        TextView headButton = (TextView) header.findViewById(R.id.header_btn);
        headButton.setText("编辑");

        headButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("teacherId",teacherId);
                // Opens AddArticleActivity for a result with request code 1, passing the same
                // teacher ID, which may be null.
                IntentLauncher.startActivityForResultWithExtras(hostActivity, AddArticleActivity.class, bundle, 1);
            }
        });

        TextView headText = (TextView) header.findViewById(R.id.header_text);
        headText.setText("申请记录");

        return header;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initListeners() {
    }
}
