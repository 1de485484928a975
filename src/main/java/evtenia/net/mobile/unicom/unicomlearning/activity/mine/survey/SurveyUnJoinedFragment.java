/*
 * Shows a paged, searchable list of surveys the user has not joined, with a search header above
 * the list. A search submitted from the keyboard or the search button stores the trimmed keyword
 * and calls refreshData. Pull-to-refresh resets pageIndex to 0, and load-more asks for the next
 * page while hasMore is set. Every request goes through requestSurveys, and its reply arrives in
 * handler, which updates pageIndex and hasMore and either replaces or extends the adapter's list.
 * Tapping a row opens that survey with its ids and answer flag.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.mine.survey.adapter.SurveyUnJoinedAdapter;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseRecyclerListFragment;
import evtenia.net.mobile.unicom.unicomlearning.model.SurveysBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.IntentLauncher;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

public class SurveyUnJoinedFragment extends BaseRecyclerListFragment {

	private SurveyUnJoinedAdapter adapter;
	/**
	 * Zero-based page requested next. Refresh sets it back to 0, and the handler advances it only
	 * when a reply is not the last page.
	 */
	private int pageIndex = 0;
	/**
	 * Cleared when a reply reports the last page; onLoadMore then shows the no-more footer instead
	 * of sending a request.
	 */
	private boolean hasMore = true;
	/**
	 * Trimmed search text sent with every request; it stays empty until the user submits a search.
	 */
	private String keyword = "";
	private EditText searchEdit;
	@Override
	public void init(View rootView) {
		super.init(rootView);

		setToolbarStyle(-2);
		
		adapter = new SurveyUnJoinedAdapter(hostActivity);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
        		.setHeight(R.dimen.dimen_1dp)
                .setColorResource(R.color.main_bg_color)
                .build();

        setupRecyclerView(adapter, null, null, itemDecoration);
        addTopView(createHeaderView());
        // LRecyclerView事件回调
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.info("onRefresh");
                // Paging restarts from page 0; the handler replaces the list, rather than
                // appending, when the reply is marked first.
                pageIndex = 0;
                requestSurveys();
            }
        });

        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            	LogUtils.info("onLoadMore");
                if (hasMore) {
					
                    requestSurveys();
                } else {
                    mLRecyclerView.setNoMore(true);
                }
            }
        });
        
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(View view, int position) {
				SurveysBean.ContentBean item = adapter.getDataList().get(position);
				IntentLauncher.openSurvey(hostActivity,item.getId(),item.getSurveyId(),item.getPaperId(),item.getIsAnswer());
			}
        	
        });
	}
	private View createHeaderView(){
		LayoutInflater inflater = LayoutInflater.from(hostActivity);
		// Inflating against the content view with attachToRoot false gives the header layout
		// params from that parent without adding it there; addTopView places it instead.
		View headerView = inflater.inflate(R.layout.header_survey_unsigned_filter, (ViewGroup) hostActivity.findViewById(android.R.id.content), false);
		searchEdit = ButterKnife.findById(headerView, R.id.search_edit);
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			        @Override
			       public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			         InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			         imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
			         // A keyword of only spaces trims to an empty string, so it searches with no
			         // keyword.
			         keyword = searchEdit.getText().toString().trim();
					 refreshData();	
			         // Returning true consumes every editor action, whatever its action id.
			         return true;
			       }
			  });
		ImageView searchBtn = ButterKnife.findById(headerView, R.id.search_btn);

		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
				keyword = searchEdit.getText().toString().trim();

				refreshData();
			}
		});
		return headerView;
		
	}
	@Override
	public void onLoadData() {
		super.onLoadData();
		requestSurveys();
	}

	/**
	 * Receives loadSurveys replies: on success msg.obj is a SurveysBean, and on failure it is the
	 * value passed to showMessage.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// request succeeded
			case 3:
				mLRecyclerView.refreshComplete(12);
				SurveysBean surveys = (SurveysBean) msg.obj;
				List<SurveysBean.ContentBean> items = surveys.getContent();
				// Example: a first reply with 12 items and last false sets hasMore, moves
				// pageIndex from 0 to 1 and replaces the list. A later reply with last true
				// appends its items and leaves pageIndex unchanged.
				hasMore = !surveys.isLast();
				if (!surveys.isLast()) {
					pageIndex++;
				}
				// A non-first page with no items changes only the flags set above.
				if (items.size() > 0) {
					if (surveys.isFirst()) {
						adapter.setDataList(items);
						updateLoadMore(items.size(), 12);
					} else {
						adapter.addAll(items);
					}
				}
				else if (surveys.isFirst()) {
					// An empty first page clears the list and shows the no-data view.
					adapter.clear();
					setNoDataVisible(true, false);
				}
				break;
				
			// request failed
			case 0:
				mLRecyclerView.refreshComplete(20);
				showMessage(msg.obj);
				setNoDataVisible(true, true);
				loaded = false;
				break;
			}
		};
	};

	private void requestSurveys() {
		// Hides the no-data view before each request; the handler shows it again on an empty first
		// page or on failure.
		setNoDataVisible(false);
		// The fixed "12" matches the 12 the handler passes to refreshComplete and updateLoadMore
		// on success.
		ApiRequests.loadSurveys(hostActivity, handler, "", String.valueOf(pageIndex),
				"12", keyword);
	}
}
