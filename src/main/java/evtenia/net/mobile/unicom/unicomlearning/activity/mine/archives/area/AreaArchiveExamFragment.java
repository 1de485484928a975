/*
 * Shows the exam tab of the area archive as a divided list below a header whose filter button
 * opens a time filter popup. init builds and fills the adapter and list first, then inflates the
 * header, which also stores filterBtn for the popup to anchor to.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area.adapter.AreaExamAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

public class AreaArchiveExamFragment extends BaseRecyclerListFragment {

    private AreaExamAdapter adapter;

    /**
     * Set in createHeaderView and used as the popup anchor, so the popup can only open once the
     * header exists.
     */
    private RelativeLayout filterBtn;

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        adapter = new AreaExamAdapter(hostActivity);
        adapter.addAll(createTestList());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();
        setupRecyclerView(adapter, null, null, divider);
        addTopView(createHeaderView());
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.header_open_course,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        // ButterKnife.findById casts to the field type, so the header layout must hold a
        // RelativeLayout with this id or this line or the next throws.
        filterBtn = ButterKnife.findById(headerView, R.id.filter_btn);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeFilterPopup();
            }
        });
        return headerView;
    }

    private void showTimeFilterPopup() {
        // Built anew on each click with no reference kept, 90dp wide and dropped 5 pixels under
        // the filter button; touching outside closes it.
        new CustomPopupWindow.PopupBuilder(hostActivity)
                .setContentView(LayoutInflater.from(hostActivity).inflate(R.layout.popview_opencourse_time_filter, null))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dip2px(hostActivity, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAsDropDown(filterBtn, 0, 5);
    }

}
