/*
 * Shows the user's points screen on top of BaseRecyclerListActivity. The list has a
 * header_mypoints header whose two entries open IntegralMallActivity and IntegralDetailActivity.
 * initViews reads tbcId from the intent, applies a titled layout, and then builds the recycler.
 * The recycler gets a 1dp main_bg_color divider and is seeded with createTestModels(3).
 * Pull-to-refresh resets pageNo to 0 and ends immediately. Row taps and initData do nothing.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter.MyPointsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;

public class MyPointsActivity extends BaseRecyclerListActivity {
    private MyPointsAdapter adapter;
    private String tbcId = "";
    private int pageNo = 0;
    /**
     * Only what == 0 is handled, by showing msg.obj as a toast. All other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showToast(msg.obj);
            }
        }
    };

    @Override
    protected void initViews() {
        // The intent extra is read before the layout and list are built.
        initIntentData();
        applyLayoutStateWithTitle(2, "我的积分");
        initRecyclerView();
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new MyPointsAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Unlike the mall screen, this setup passes the divider built above, so rows are separated
        // by the 1dp line.
        setupRecyclerViewWithDecoration(adapter, createHeaderView(), null, divider);
        adapter.setDataList(createTestModels(3));
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {// 刷新
            @Override
            public void onRefresh() {
                pageNo = 0;
                // Ends the refresh indicator right away. No request is made and the seeded rows
                // stay as they are.
                mLRecyclerView.refreshComplete(12);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void initIntentData() {
        // Becomes null when the intent has no tbcId extra.
        tbcId = getIntent().getStringExtra("tbcId");
    }

    private View createHeaderView() {
        // Inflated against the content view with attachToRoot false, so layout params resolve but
        // the header is not attached there.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_mypoints, (ViewGroup) activity.findViewById(android.R.id.content), false);
        // Both casts require header_mypoints to contain these ids as LinearLayouts. A missing id
        // gives null and fails at setOnClickListener.
        LinearLayout integralMallLayout = (LinearLayout) view.findViewById(R.id.integral_mall_layout);
        LinearLayout integralDetailLayout = (LinearLayout) view.findViewById(R.id.integral_detail_layout);
        integralDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points-detail tab screen with this activity as the context.
                IntentLauncher.startActivity(activity, IntegralDetailActivity.class);
            }
        });
        integralMallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points mall list screen.
                IntentLauncher.startActivity(activity, IntegralMallActivity.class);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }
}
