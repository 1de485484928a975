/*
 * Lists the course's external lecturers using the recycler setup from BaseRecyclerListFragment.
 * The teacher list is taken from the host activity on attach, the adapter and divider are
 * installed in init, and onLoadData then shows either the no-data state or the teachers. The list
 * is read once on attach and is not refreshed later.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.fragment;

import android.content.Context;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.InfoCourseDetailActivity;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.information.detail.adapter.InfoDetailLectureAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoCourseDetailBean;

public class InfoDetailLectureFragment extends BaseRecyclerListFragment {

    private InfoDetailLectureAdapter lectureAdapter;
    private List<InfoCourseDetailBean.ExternalTeachersBean> teachers;

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);
        lectureAdapter = new InfoDetailLectureAdapter(hostActivity);
        lectureAdapter.setDataList(this.createTestList());
        // Draws a 1dp divider in the main background color between lecturer rows.
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dimen_1dp).setColorResource(R.color.main_bg_color).build();
        setupRecyclerView(lectureAdapter, null, null, dividerDecoration);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        bindTeachers(teachers);
    }

    private void bindTeachers(List<InfoCourseDetailBean.ExternalTeachersBean> teachers) {
        // A null or empty list shows the no-data state and leaves the adapter as init set it.
        if (teachers == null || teachers.size() == 0) {
            setNoDataVisible(true);
        } else {
            setNoDataVisible(false);
            // addAll appends to whatever the adapter already holds from setDataList in init,
            // rather than replacing it.
            lectureAdapter.addAll(teachers);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A different host leaves teachers null, which bindTeachers turns into the no-data state.
        if (context instanceof InfoCourseDetailActivity) {
            // The result of getCourseBean() is dereferenced directly, so the activity must
            // already have stored the course bean. The activity assigns it before it builds the
            // pager.
            teachers = ((InfoCourseDetailActivity) context).getCourseBean().getExternalTeachers();
        }
    }
}
