/*
 * Shows one subject's assessments in a list with a search header. init reads subjectId, builds the
 * adapter seeded with createTestList(5) and the header, and wires pull-to-refresh and load-more.
 * Refresh, load-more and initData each call loadData, which hides the no-data view. The header
 * stores the trimmed search text in keyword and calls refreshData. The Handler reacts only to what
 * 0, showing msg.obj and the no-data view with its second flag set.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.home.subject.adapter.MySubjectAssesmentAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class MySubjectAssesmentFragment extends BaseRecyclerListFragment {

	/**
	 * From the "subjectId" int argument; 0 when there are no arguments or no such key.
	 */
	private int subjectId;

	/**
	 * Refresh sets pageIndex to 0. Load-more calls loadData only while hasMore is true; otherwise
	 * it marks the list as having no more items.
	 */
	private int pageIndex = 0;
	private boolean hasMore = true;

	private String keyword = "";

	private EditText searchEdit;
	private MySubjectAssesmentAdapter adapter;

	@Override
	public void init(View v) {
		super.init(v);
		setToolbarStyle(-2);
		Bundle bundle = getArguments();
		if (bundle != null) {
			subjectId = bundle.getInt("subjectId", 0);
		}
		initRecyclerView();

		mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.log("onRefresh");
				pageIndex = 0;
				loadData();
			}
		});

		mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				LogUtils.log("onLoadMore");
				if (hasMore) {
					loadData();
				} else {
					mLRecyclerView.setNoMore(true);
				}
			}
		});
	}

	private void initRecyclerView() {
		adapter = new MySubjectAssesmentAdapter(hostActivity);
		// The adapter starts with whatever createTestList(5) returns, before any reply arrives.
		adapter.addAll(createTestList(5));
		mLRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
		setupRecyclerView(adapter, null, null, new LinearLayoutManager(hostActivity), null);
		addTopView(createHeaderView());
	}

	private View createHeaderView() {
		// Inflated against the activity's content view with attachToRoot false. Its layout params
		// are therefore resolved for that parent, but the view is attached only through
		// addTopView.
		View view = LayoutInflater.from(hostActivity).inflate(R.layout.header_search_only, ((ViewGroup) hostActivity.findViewById(android.R.id.content)), false);
		searchEdit = ButterKnife.findById(view, R.id.search_edit);
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				// actionId is not checked, so any editor action hides the keyboard, stores the
				// trimmed text and refreshes. Returning true consumes the action.
				keyword = searchEdit.getText().toString().trim();
				refreshData();
				return true;
			}
		});
		ImageView searchBtn = ButterKnife.findById(view, R.id.search_btn);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				// Same steps as the editor action, so tapping the button and pressing the keyboard
				// action run the same search.
				keyword = searchEdit.getText().toString().trim();
				refreshData();
			}
		});
		return view;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 0:
					mLRecyclerView.refreshComplete(20);
					showMessage(msg.obj);
					setNoDataVisible(true, true);
					// Besides showing the no-data view with its second flag true, a failure clears
					// the inherited loaded flag.
					loaded = false;
					break;
			}
		}
	};

	@Override
	public void initData() {
		super.initData();
		loadData();
	}

	private void loadData() {
		setNoDataVisible(false);
	}
}
