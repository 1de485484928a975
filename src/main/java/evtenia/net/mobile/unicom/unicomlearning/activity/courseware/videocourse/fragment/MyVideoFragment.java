/*
 * Recycler list fragment with a tappable header. init() builds the adapter with five generated
 * test models, a resource-based divider, the header view and one reusable popup. A tap on the
 * header text opens that popup below toolbar_main. onLoadData() requests the default course detail
 * and passes the fragment's handler so the request can post back.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.adapter.MyVideoAdapter;
import evtenia.net.mobile.unicom.unicomlearning.activity.courseware.videocourse.popup;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListActivity;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class MyVideoFragment extends BaseRecyclerListFragment {
    private MyVideoAdapter adapter;
    private TextView headerText;
    private popup optionPopup;

    /**
     * Passed to ApiRequests.loadDefaultCourseDetail in onLoadData(); it is tied to the looper of
     * the thread that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    public void init(View view) {
        super.init(view);
        setToolbarStyle(-2);
        adapter = new MyVideoAdapter(getActivity());
        // Divider height and colour both come from resources, so the spacing between rows is
        // changed in the dimension and colour files rather than here.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.dimen_10dp).setColorResource(R.color.colro_f3f3f3).build();

        // createHeaderView() runs here, before initHeaderListener(), so headerText is set before its
        // listener is attached.
        setupRecyclerView(adapter, createHeaderView(), null, divider);

        // Fills the list with five generated TestModel items from
        // BaseRecyclerListActivity.createTestModels.
        adapter.setDataList(BaseRecyclerListActivity.createTestModels(5));

        // Built once and reused on every header tap; it must exist before initHeaderListener()
        // attaches a listener that uses it.
        optionPopup = new popup(getActivity());

        initHeaderListener();
    }

    private void initHeaderListener() {
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popup overrides showAsDropDown: from Android N on, it places the window just
                // below toolbar_main; on older versions it shows at the bottom.
                optionPopup.showAsDropDown(toolbar_main);

            }
        });

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        ApiRequests.loadDefaultCourseDetail(hostActivity, handler);
    }

    private View createHeaderView() {
        // Passing the activity's content view as parent with attachToRoot false lets the header's
        // layout params resolve without adding the header to that view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_videocourse, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        headerText = (TextView) headerView.findViewById(R.id.header_text);

        return headerView;
    }
}
