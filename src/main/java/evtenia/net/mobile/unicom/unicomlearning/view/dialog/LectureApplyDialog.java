/*
 * Shows a closable list inside a NestedRecyclerView. initList finds the close icon and the list,
 * sets up the divider, layout manager and wrapping adapter, and fills in the data. bindListeners
 * then makes the close icon dismiss the dialog, which is why initList has to run first.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.view.customrecycler.NestedRecyclerView;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone.adapter.LectureApplyAdapter;

public class LectureApplyDialog extends Dialog {

    private ImageView closeView;
    private NestedRecyclerView applyList;
    private Context context;

    public LectureApplyDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_lectureinapply, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);
        initList();
        prepareExtras();
        bindListeners();
    }



    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initList() {
        // closeView is assigned here rather than in bindListeners, so it must be found before
        // bindListeners uses it.
        closeView = (ImageView) findViewById(R.id.imageView3);
        applyList = (NestedRecyclerView) findViewById(R.id.apply_recyclerview);

        // Draws a one-dp divider in the main background colour between rows.
        DividerDecoration divider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        applyList.addItemDecoration(divider);
        applyList.setLayoutManager(new LinearLayoutManager(context));
        LectureApplyAdapter recyclerViewAdapter = new LectureApplyAdapter(context);
        // LRecyclerViewAdapter wraps the plain adapter, and the list is given the wrapper, not the
        // inner adapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(recyclerViewAdapter);
        applyList.setAdapter(mLRecyclerViewAdapter);
        // Both features are off, so the list neither loads more pages nor offers pull-to-refresh.
        applyList.setLoadMoreEnabled(false);
        applyList.setPullRefreshEnabled(false);
        // The rows are the ten models returned by BaseRecyclerListActivity.createTestModels(10).
        recyclerViewAdapter.setDataList(BaseRecyclerListActivity.createTestModels(10));

    }
    private void prepareExtras() {
    }



}
