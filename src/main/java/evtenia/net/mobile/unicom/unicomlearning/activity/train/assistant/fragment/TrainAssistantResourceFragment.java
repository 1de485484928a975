/*
 * Shows the material categories of one training class and opens `TrainClassDataActivity` for the
 * category the user taps. The arguments supply the class id, whether items may be opened, and the
 * reason to show when they may not. `loadPage` calls `ApiRequests.getFirstOrderList` with the
 * class id alone. The handler receives what 73 with a `List` of `LearnerFirstOrderBean`, and what
 * 921 or 919 as errors. Every successful reply replaces the whole adapter contents.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.TrainClassDataActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.train.adapter.TrainMaterialsAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.trainclass.LearnerFirstOrderBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 描述:培训班详情管理员权限——资料Fragment
 */

public class TrainAssistantResourceFragment extends BaseRecyclerListFragment {

    private TrainMaterialsAdapter materialsAdapter;
    /**
     * Defaults to false when the argument is absent, and then every item tap is blocked.
     */
    private boolean canClick;
    /**
     * The text that `WebContentHelper.showToastIfFalse` shows when `canClick` is false.
     * `Bundle.getString` returns null if the key is missing, which replaces this empty default.
     */
    private String canLearnReason = "";


    private int pageIndex = 0;
    private boolean hasMore;

    private long trainClassId;

    @Override
    public void init(View view) {
        super.init(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            trainClassId = bundle.getLong("trainclassId", 0);
            canClick = bundle.getBoolean("trainIsCanClick", false);
            canLearnReason = bundle.getString("trainCanLearnReason");
        }

        setToolbarStyle(-2);
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        materialsAdapter = new TrainMaterialsAdapter(hostActivity);
        DividerDecoration DividerDecoration = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // 8dp is converted to pixels and used as left, right and bottom padding. There is no top
        // padding, so the header sits flush with the top.
        int side = DensityUtils.dp2px(hostActivity, 8.0F);
        mLRecyclerView.setPadding(side, 0, side, side);
        setupRecyclerView(materialsAdapter, createHeader(), null, new LinearLayoutManager(getActivity()), null);
        mLRecyclerView.addItemDecoration(DividerDecoration);
    }

    private void initListeners() {

        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadPage();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadPage();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When the helper returns false the tap ends here, and no activity is launched.
                if (!WebContentHelper.showToastIfFalse(canClick, canLearnReason))
                    return;

                Bundle bundle = new Bundle();
                // The class id is passed as a string under `tbcId`.
                bundle.putString("tbcId", String.valueOf(trainClassId));
                // The tapped category's id is sent as `classificationId` and its name as `title`.
                // The name goes through `nullToEmpty` so that a null name becomes an empty title.
                bundle.putString("classificationId", String.valueOf(materialsAdapter.getDataList().get(position).getId()));
                bundle.putString("title", CommonUtils.nullToEmpty(materialsAdapter.getDataList().get(position).getName()));
                IntentLauncher.launchWithExtras(hostActivity, TrainClassDataActivity.class, bundle);
            }
        });

    }

    private View createHeader() {
        View header = LayoutInflater.from(hostActivity).inflate(R.layout.top_coursedetail,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);

        // The header is returned as inflated; no views inside it are looked up.
        return header;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadPage();
    }

    private void loadPage() {
        setNoDataVisible(false);
        // The request carries only the class id, with no page index or keyword, so each reply
        // holds the full list.
        ApiRequests.getFirstOrderList(hostActivity, handler, String.valueOf(trainClassId));
    }

    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 921:
                    setNoDataVisible(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
                case 73:
                    mLRecyclerView.refreshComplete(12);
                    List<LearnerFirstOrderBean> list = (List<LearnerFirstOrderBean>) msg.obj;
                    // A non-empty list replaces the adapter contents and sets the load-more state
                    // from its size against 12.
                    if (list.size() > 0) {
                        //有数据
                        materialsAdapter.setDataList(list);
                        updateLoadMore(list.size(), 12);
                    } else {
                        //无数据
                        materialsAdapter.clear();
                        setNoDataVisible(true, false);
                    }
                    break;
                // Error code 919 is handled the same way as 921.
                case 919:
                    setNoDataVisible(true, true);
                    mLRecyclerView.refreshComplete(12);
                    showMessage(msg.obj);
                    break;
            }
        }
    };

}
