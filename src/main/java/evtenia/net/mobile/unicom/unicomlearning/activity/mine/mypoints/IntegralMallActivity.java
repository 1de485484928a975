/*
 * Shows the points mall list on top of BaseRecyclerListActivity. initViews first reads tbcId from
 * the intent, then applies a titled layout, then sets up the recycler with a header_integral
 * header. It seeds the adapter with createTestModels(3) and creates a LecturerDataDialog.
 * Pull-to-refresh resets pageNo to 0 and ends the refresh at once without reloading anything.
 * Tapping any row shows the dialog.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.mypoints.adapter.IntegreMallAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.view.dialog.LecturerDataDialog;

public class IntegralMallActivity extends BaseRecyclerListActivity {
    private IntegreMallAdapter adapter;
    private String tbcId = "";
    private int pageNo = 0;
    /**
     * Only messages with what == 0 are acted on, by showing msg.obj as a toast. All other codes
     * are ignored.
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
    private LecturerDataDialog dialog;

    @Override
    protected void initViews() {
        initIntentData();
        applyLayoutStateWithTitle(2, "积分商城");
        initRecyclerView();
        // The dialog is created after the item-click listener is set. This works because the
        // listener reads dialog only when a tap arrives.
        dialog = new LecturerDataDialog(activity);
    }

    private void initRecyclerView() {
        DividerDecoration divider = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        adapter = new IntegreMallAdapter(activity);
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The inflated header goes to the shared setup helper along with the adapter. The last two
        // arguments are passed as null.
        setupRecyclerViewWithDecoration(adapter, createHeaderView(), null, null);
        adapter.setDataList(createTestModels(3));
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {// 刷新
            @Override
            public void onRefresh() {
                pageNo = 0;
                // Ends the refresh indicator right away. No request is made and the three seeded
                // items stay as they are.
                mLRecyclerView.refreshComplete(12);
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.show();
            }
        });
    }

    private void initIntentData() {
        // getStringExtra returns null when the extra is absent, which overwrites the empty-string
        // default.
        tbcId = getIntent().getStringExtra("tbcId");
    }

    private View createHeaderView() {
        // Passing the content view as parent with attachToRoot false lets the header's layout
        // params resolve without adding the header to that view.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_integral, (ViewGroup) activity.findViewById(android.R.id.content), false);

        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }

}
