/*
 * Shows an archive area list under a header that holds only a filter button. init builds the
 * adapter, fills it from createTestList, attaches a 1dp divider and adds the header above the
 * list. Tapping the filter button opens a small popup anchored under that button.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.adapter.ArchiveAreaAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;
import evtenia.net.mobile.unicom.unicomlearning.view.CustomPopupWindow;

/**
 * 档案领域
 */

public class ArchiveAreaFragment extends BaseRecyclerListFragment {

    private RelativeLayout filterButton; // 筛选

    private ArchiveAreaAdapter adapter;


    @Override
    public void init(View contentView) {
        super.init(contentView);
        setToolbarStyle(-2);
        // hostActivity is used as the context here and in the header and popup builders.
        adapter = new ArchiveAreaAdapter(hostActivity);
        // The list is filled from createTestList at init; nothing here loads it from the network.
        adapter.addAll(createTestList());

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        // The two nulls leave the remaining setup arguments unset; only the adapter and divider
        // are supplied.
        setupRecyclerView(adapter, null, null, divider);
        addTopView(createHeaderView());
    }

    /**
     * Inflated against the content view only to compute layout params; attachToRoot is false
     * because addTopView attaches it.
     */
    private View createHeaderView() {
        // 顶部筛选
        View menuKey = LayoutInflater.from(hostActivity).inflate(R.layout.header_open_course,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
        // Stored in a field because showFilterPopup uses it as the popup's anchor.
        filterButton = (RelativeLayout) ButterKnife.findById(menuKey, R.id.filter_btn);
        View searchLyt = ButterKnife.findById(menuKey, R.id.filter_lyt);
        // The shared header layout also contains a search row, hidden here so only the filter
        // button shows.
        searchLyt.setVisibility(View.GONE);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
        return menuKey;
    }

    @Override
    public void onLoadData() {
        // Only delegates; this fragment's list is filled in init.
        super.onLoadData();
    }


    /**
     * 课程筛选
     */
    private void showFilterPopup() {
        // Popup is 90dp wide and wraps its height; focusable and outside-touchable let a tap
        // outside the popup dismiss it.
        CustomPopupWindow filterPopup = new CustomPopupWindow.PopupBuilder(hostActivity)
                .setContentView(LayoutInflater.from(hostActivity).inflate(R.layout.popview_opencourse_time_filter, null))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setSize(DensityUtils.dp2px(hostActivity, 90.0F), LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();
        // Drops the popup below the filter button with a 5 pixel vertical offset.
        filterPopup.showAsDropDown(filterButton, 0, 5);
    }
}
