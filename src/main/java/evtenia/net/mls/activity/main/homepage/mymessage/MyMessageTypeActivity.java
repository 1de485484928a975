/*
 * Lists message categories in a pull-to-refresh list and opens a category's messages on tap.
 * onResume starts a load through reloadData when no request is in flight and the list is empty.
 * loadData sends one HttpTask, whose result comes back to onFinish, onError or onCancel on this
 * activity. The loading flag, pageIndex, totalCount and messageList are shared between the list
 * listeners and those callbacks, and the callbacks switch between the loading, list and
 * empty/error views. A read count returned by the detail screen is handed on to this activity's
 * caller in goBack.
 */
package evtenia.net.mls.activity.main.homepage.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.mymessage.adapter.MyMessageAdapter2;
import evtenia.net.mls.model.course.CourseSort;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.proto.message.response.CourseCategoryResponse.CourseCategory;
import evtenia.net.mls.protocol.data.response.MessageListProtocol.MessageListResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;

/**
 * 我的消息
 * **/
public class MyMessageTypeActivity extends BaseActivity implements RequestCallback
{
	private LinearLayout backLayout;
	private XListView listView;
	private FrameLayout loadingView;
	private LinearLayout noMessageLayout;// 无数据或加载失败时显示
	private ImageView refreshHandImage;
	private TextView loadingText;
	private MyMessageAdapter2 adapter;
	private Date lastRefreshDate;
	private MlsApplication app;
	/**
	 * Page counter where 1 means the next successful response replaces the list. onFinish
	 * increments it after each non-empty response, and refresh, retry and load-more past the total
	 * reset it to 1.
	 */
	private int pageIndex = 1;
	/**
	 * Set in onFinish to the size of the last response's item list; showList compares the adapter
	 * count to it to decide whether more data remains.
	 */
	private int totalCount = 0;// 消息总条数
	public boolean isRefresh = true;
	/**
	 * Guards loadData against overlapping requests; it is cleared in onFinish, in onError and when
	 * starting the request throws.
	 */
	private boolean loading = false;// 标记是否发送请求
	private List<CourseSort> messageList = new ArrayList<CourseSort>();
	private RelativeLayout listLayout;
	/**
	 * Shared params that center the inflated loading view inside the list layout; the
	 * CENTER_IN_PARENT rule is added in initViews.
	 */
	private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Latest read count reported by the detail screen; a nonzero value makes goBack return it to
	 * this activity's caller.
	 */
	private int readCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage);
		app = (MlsApplication) getApplication();
		initViews();
		initBackButton();
		initListView();
	}

	// 初始化组件
	private void initViews()
	{
		listLayout = (RelativeLayout) findViewById(R.id.xlist_layout);
		// The loading view is inflated in code and added to the list layout rather than taken from
		// the content layout.
		loadingView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.clock_loading_layout, null);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		listLayout.addView(loadingView, layoutParams);

		noMessageLayout = (LinearLayout) findViewById(R.id.no_offline_message);
		refreshHandImage = (ImageView) findViewById(R.id.refresh_hand_img);
		loadingText = (TextView) findViewById(R.id.txt_loading);
		// 点击重新加载
		noMessageLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Retry is ignored while a request is in flight, so a tap cannot start a second
				// load.
				if (!loading)
				{
					pageIndex = 1;
					reloadData();
				}
			}
		});
	}

	private void initBackButton()
	{
		backLayout = (LinearLayout) findViewById(R.id.student_back_tv);
		backLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				goBack();

			}
		});
	}

	private void initListView()
	{
		listView = (XListView) findViewById(R.id.student_listview);
		adapter = new MyMessageAdapter2(this, messageList);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener()
		{

			@Override
			public void onRefresh()
			{
				pageIndex = 1;
				loadData();
			}

			@Override
			public void onUpdateRefreshTime()
			{
				lastRefreshDate = new Date();
				listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
			}

			@Override
			public void onLoadMore()
			{
				// When every item of the last response is already shown, load-more resets
				// pageIndex so onFinish replaces the list instead of appending; e.g. totalCount 5
				// with 5 rows shown gives pageIndex 1.
				if (adapter.getCount() >= totalCount)
				{
					pageIndex = 1;
				}
				loadData();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// 跳转到消息详情
				if ((position - 1) < messageList.size())
				{
					Intent i = new Intent();
					i.putExtra("id", messageList.get(position - 1).getId());
					i.setClass(MyMessageTypeActivity.this, MyMessageActivity.class);
					// Request code 1; onActivityResult reads isReadCount and id from the intent
					// this screen returns.
					startActivityForResult(i, 1);
				}
			}
		});
	}

	// 重新加载数据
	private void reloadData()
	{
		noMessageLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		// 清空数据
		adapter.clear();
		messageList.clear();
		// The load runs 300 ms later, after the loading view has been made visible.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// 加载数据
				loadData();
			}
		}, 300);
	}

	// 加载数据
	private void loadData()
	{
		try
		{
			// A second call while a request is pending only shows a toast; the pending request's
			// callback clears the flag.
			if (loading)
			{
				ToastUtils.show("正在读取数据请稍等...");
			}
			else
			{
				loading = true; // 正在请求

				// The request body is an empty AdoptRequest; pageIndex is not sent with it.
				AdoptRequest.Builder builder = AdoptRequest.newBuilder();
				mNet = new HttpTask(AppConfig.MY_MESSAGE_TYPE_URL, null);
				mNet.setRequestData(builder.build().toByteArray());
				mNet.setCallback((RequestCallback) this);
				mNet.execute((Activity) this);
			}
		}
		catch (Exception e)
		{
			loading = false;
			e.printStackTrace();
		}
	}

	// 显示列表
	private void showList()
	{
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// Marks the list as having no more data once the adapter holds at least totalCount rows,
		// e.g. 5 rows against a total of 5.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}

	@Override
	protected void onResume()
	{
		// Loads only when the list is empty and no request is pending, so returning from a detail
		// screen keeps the current rows.
		if (!loading && messageList.size() == 0)
		{
			reloadData();
		}
		super.onResume();
	}

	@Override
	public void onFinish(byte[] datas)
	{
		loading = false;
		if (datas != null)
		{
			try
			{
				MessageListResponse response = MessageListResponse.parseFrom(datas);
				ResponseStatus status = response.getStatus();
				// Status code 1 is success; any other code shows the error view.
				if (status.getCode() == 1)// 成功
				{
					// On the first page the old rows and total are dropped before the new items
					// are added.
					if (pageIndex == 1)
					{
						messageList.clear();
						adapter.clear();
						totalCount = 0;
						adapter.notifyDataSetChanged(); // 刷新数据
					}
					List<CourseCategory> list = response.getItemList();
					// totalCount becomes the number of items in this response.
					totalCount = list.size();
					Logger.debug("在学total：" + totalCount);
					int total = 0;
					for (CourseCategory courseCategory : list)
					{
						CourseSort c = new CourseSort();
						c.setId(courseCategory.getId());
						c.setName(courseCategory.getName());
						c.setDescription(courseCategory.getDescription());
						c.setUnreadCount(courseCategory.getUnreadCount());
						// The icon URL is built by prefixing the response's icon path with
						// AppConfig.serverUrl.
						c.setIconUrl(AppConfig.serverUrl + courseCategory.getIconPath());
						c.setUpdateTime(courseCategory.getUpdateTime());
						// Unread counts of all items in this response are summed and stored on the
						// user info; e.g. items with 3 and 2 unread give 5.
						total += courseCategory.getUnreadCount();
						messageList.add(c);
					}
					app.getUserInfo().setUnreadCount(total);
					// An empty result shows the empty view; otherwise pageIndex advances, and only
					// the first page hands messageList to the adapter.
					if (messageList != null && messageList.size() > 0)
					{
						if (pageIndex == 1)
						{
							adapter.setData(messageList);
						}
						pageIndex++;
					}
					else
					{
						this.showEmpty();
					}
					if (messageList.size() > 0)
					{
						this.showList();
					}
				}
				else
				{
					if (status.getCode() == 10)
					{
					}
					showError();
				}
				closeDialog();
			}
			catch (Exception e)
			{
				showError();
				e.printStackTrace();
				closeDialog();
			}
		}
		else
		{
			// A null body only closes the dialog and leaves the current views as they are.
			closeDialog();
		}
	}

	@Override
	public void onError()
	{
		// Clearing the flag lets the error view's tap and pull-to-refresh start a new request.
		loading = false;
		showError();
		closeDialog();
	}

	@Override
	public void onCancel()
	{
		closeDialog();
	}

	private void showError()
	{
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		noMessageLayout.setVisibility(View.VISIBLE);
		refreshHandImage.setImageResource(R.drawable.error_hand);
		loadingText.setText(R.string.error_hand_hint);
	}

	private void showEmpty()
	{
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		noMessageLayout.setVisibility(View.VISIBLE);
		refreshHandImage.setImageResource(R.drawable.not_found_serach_data_img);
		loadingText.setText(R.string.not_found_search_data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data != null)
		{
			// The detail screen reports how many messages it marked read; readCount keeps the
			// latest value, not a sum, for goBack.
			int isReadCount = data.getIntExtra("isReadCount", 0);
			readCount = isReadCount;
			Logger.info("isReadCount:" + isReadCount);
			long id = data.getLongExtra("id", 0);
			if (isReadCount != 0)
			{
				// Every entry with the returned id and a positive unread count has the read count
				// subtracted; e.g. 3 unread with isReadCount 2 leaves 1.
				for (CourseSort s : messageList)
				{
					if (s.getId() == id)
					{
						if (s.getUnreadCount() > 0)
						{
							s.setUnreadCount(s.getUnreadCount() - isReadCount);
							adapter.setData(messageList);
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only the first down event of the back key runs goBack; the event is still passed to the
		// superclass afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				if (event.getRepeatCount() == 0)
				{
					goBack();
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void goBack()
	{
		// A nonzero readCount is returned with result code 1 under isReadCount; otherwise the
		// activity finishes without setting a result.
		if (readCount != 0)
		{
			Intent intent = new Intent();
			intent.putExtra("isReadCount", readCount);
			setResult(1, intent);
			finish();
		}
		else
		{
			finish();
		}
	}
}
