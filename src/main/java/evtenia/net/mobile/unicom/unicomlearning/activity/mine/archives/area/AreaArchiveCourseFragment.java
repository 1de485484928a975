/*
 * Shows the course tab of the area archive as a list, filled from createTestList through an
 * AreaCourseAdapter, separated by 1dp dividers and topped by a header view.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.archives.area.adapter.AreaCourseAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;

public class AreaArchiveCourseFragment extends BaseRecyclerListFragment {

    private AreaCourseAdapter adapter;

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setToolbarStyle(-2);
        // Rows are added to the adapter before setupRecyclerView hands it to the list, and the
        // header is added last.
        adapter = new AreaCourseAdapter(hostActivity);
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
        // Passing the content view as parent with attachToRoot false lets the header's layout
        // params resolve without attaching it there; addTopView places it.
        return LayoutInflater.from(hostActivity).inflate(R.layout.header_archive_area_course,
                (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
    }

}
