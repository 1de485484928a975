/*
 * Shows a two-column grid of five fixed amount options that the user picks one at a time. The
 * options are built locally in initRecyclerView, which onLoad calls. Each option's checked flag is
 * kept in ExceptionalAdapter's data list, and the adapter picks each cell's background from that
 * flag. An item click moves the flag to the clicked entry and redraws the grid. The back button
 * finishes the screen, and the confirm button only shows a toast.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.exceptional;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.exceptional.adapter.ExceptionalAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.TestModel;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;

public class ExceptionalActivity extends BaseActivity {
    @BindView(R.id.comment_back)
    ImageView commentBack;
    @BindView(R.id.comment_title_tv)
    TextView commentTitleTv;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.info_head_img)
    CircleImageView infoHeadImg;
    @BindView(R.id.recycler)
    NestedRecyclerView recycler;
    @BindView(R.id.confirm_exceptional)
    TextView confirm_exceptional;

    /**
     * Wraps adapter for the NestedRecyclerView; item clicks and change notifications both go
     * through this wrapper.
     */
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Owns the option list; the checked flag on each entry decides how that cell is drawn.
     */
    private ExceptionalAdapter adapter;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.toolbar_tpye3)
    LinearLayout toolbarTpye3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exceptional;
    }

    @Override
    public void onLoadData() {

    }

    /**
     * Both ids route here through ButterKnife. Confirm shows a fixed toast and does not read which
     * option is checked.
     */
    @OnClick({R.id.comment_back, R.id.confirm_exceptional})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_back:
                finish();
                break;
            case R.id.confirm_exceptional:
                ToastUtils.showToast("打赏成功");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; those fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoad() {
        initRecyclerView();
    }


    private void initRecyclerView() {

        adapter = new ExceptionalAdapter(activity);
        // Two columns, so five options take three rows, with one option alone in the last row.
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(wrapperAdapter);
        // The list is fixed and local, so pull-to-refresh and load-more are both turned off.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);


        // Only the first entry starts checked, so exactly one option is selected before any click.
        List<TestModel> testModelList = new ArrayList<>();
        TestModel testModel = new TestModel();
        testModel.setChecked(true);
        testModel.setText("5个");
        testModelList.add(testModel);
        TestModel testModel1 = new TestModel();
        testModel1.setText("10个");
        testModelList.add(testModel1);
        TestModel testModel2 = new TestModel();
        testModel2.setText("20个");
        testModelList.add(testModel2);
        TestModel testModel3 = new TestModel();
        testModel3.setText("50个");
        testModelList.add(testModel3);
        TestModel testModel4 = new TestModel();
        testModel4.setText("100个");
        testModelList.add(testModel4);
        adapter.setDataList(testModelList);


        // The click position is used directly as an index into adapter's data list.
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // only the clicked amount stays selected
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    // Clears every other flag, so only one option is ever checked. Example:
                    // clicking position 2 when 0 is checked sets index 0 false and index 2 true.
                    if (i == position) {
                        adapter.getDataList().get(i).setChecked(true);
                    } else {
                        adapter.getDataList().get(i).setChecked(false);
                    }
                }
                // Notifies the wrapper, not the inner adapter, so every visible cell rebinds and
                // the old and new selections both change background.
                wrapperAdapter.notifyDataSetChanged();
            }
        });

    }

}
