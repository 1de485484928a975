/*
 * Shows a paged list of messages for the id passed as the "id" extra, fetched as protobuf requests
 * through HttpTask with this activity as the list callback. The fields pageIndex, loading,
 * totalCount and messages are shared state. loadMessages sets loading, and onFinish and onError
 * clear it. When pageIndex is 1, a response replaces the list; otherwise it is appended. Tapping a
 * message opens NoticeDetailWebActivity, and read flags reported back raise readCount. A long
 * press deletes a message through a separate callback. On leaving, a nonzero readCount is returned
 * to the caller.
 */
package evtenia.net.mls.activity.main.homepage.mymessage;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.util.DateFormatUtil;
import evtenia.net.mls.activity.main.base.widget.xlistview.XListView;
import evtenia.net.mls.activity.main.homepage.mymessage.adapter.MyMessageAdapter;
import evtenia.net.mls.data.proto.request.MessageListApi;
import evtenia.net.mls.proto.message.request.TrainClassRequest;
import evtenia.net.mls.protocol.data.response.MessageListItem;
import evtenia.net.mls.data.proto.response.MessageListResponse;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.model.message.MessageEntity;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;

public class MyMessageActivity extends BaseActivity implements RequestCallback{
	private LinearLayout backLayout;
	private FrameLayout loadingView;
	private LinearLayout emptyLayout;
	private TextView loadingText;
	private ImageView refreshImage;
	private XListView listView;
	/**
	 * This is sent as the train id in each list request, narrowed to int.
	 */
	private long messageId;
	private MyMessageAdapter adapter;
	private Date lastRefreshDate;
	private MlsApplication app;
	/**
	 * A value of 1 means the next response replaces the list. It goes up after each response that
	 * leaves messages non-empty.
	 */
	private int pageIndex=1;
	/**
	 * This is the server's total, compared with the adapter's count to decide whether more pages
	 * remain.
	 */
	private int totalCount=0;
	private RelativeLayout listLayout;
	public boolean isRefresh=true;
	/**
	 * This flag blocks overlapping list requests and refresh actions until a callback clears it.
	 */
	private boolean loading=false;
	private List<MessageEntity> messages=new ArrayList<MessageEntity>();
	/**
	 * These params center the loading view, which is added in code rather than declared in the
	 * layout.
	 */
	private android.widget.RelativeLayout.LayoutParams centerParams=new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * This counts messages marked read by the detail screen and is reported back by goBack.
	 */
	private int readCount=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage);
		messageId=getIntent().getLongExtra("id", 0);
		app=(MlsApplication) getApplication();
		initLoadingViews();
		initBackButton();
		initListView();
	}
	
	private void initLoadingViews(){
		listLayout=(RelativeLayout)findViewById(R.id.xlist_layout);
		loadingView=(FrameLayout)LayoutInflater.from(MyMessageActivity.this).inflate(R.layout.clock_loading_layout,null);
		
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		listLayout.addView(loadingView,centerParams);
		
		emptyLayout=(LinearLayout)findViewById(R.id.no_offline_message);
		refreshImage=(ImageView)findViewById(R.id.refresh_hand_img);
		loadingText=(TextView)findViewById(R.id.txt_loading);
		// Tapping the error or empty view retries from the first page, but only if no load is
		// running.
		emptyLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(!loading){
					pageIndex=1;
					resetAndLoad();
				}
			}
		});
	}
	
	private void initBackButton(){
		backLayout=(LinearLayout)findViewById(R.id.student_back_tv);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					goBack();
			}
		});
	}
	
	private void initListView() {
		listView = (XListView) findViewById(R.id.student_listview);
		adapter = new MyMessageAdapter(this,messages);
		listView.setAdapter(adapter);
		listView.setClickRefreshEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex=1;
				loadMessages();
			}
			@Override
			public void onUpdateRefreshTime() {
				lastRefreshDate = new Date();
				listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
			}
			@Override
			public void onLoadMore() {
				if(!loading){
					// When every item is already shown (e.g. totalCount 15 with 15 items),
					// pageIndex returns to 1, so this load replaces the list with the first page
					// instead of appending.
					if (adapter.getCount() >= totalCount) {
						pageIndex=1;
					}
					loadMessages();
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// List position p maps to messages.get(p-1), so position 1 is the first message.
				// Request code 1 is answered in onActivityResult.
				if((position-1)<messages.size()){
						Intent intent=new Intent();
						intent.putExtra("type", 2);
						intent.putExtra("id", messages.get(position-1).getId());
						intent.putExtra("isRead", messages.get(position-1).isRead());
						intent.setClass(MyMessageActivity.this, NoticeDetailWebActivity.class);
						startActivityForResult(intent, 1);
				}
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,final int position, long id) {
				// Positions outside 1..messages.size() have no matching message, so they get no
				// delete dialog.
				if(position<1||position>messages.size()){
					return false;
				}
				new AlertDialog.Builder(MyMessageActivity.this)
				.setTitle("确定要删除吗？")
				.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int whichButton) {
						// The delete is skipped if a list load is running. The loading view stays
						// up until a delete callback hides it.
						if(!loading){
							loadingView.setVisibility(View.VISIBLE);
							MessageEntity message=messages.get(position-1);
							deleteMessage(message);
						}
					}
				}).setNegativeButton("取消",null).show();
				return false;
			}
		});
	}
	
	private void resetAndLoad(){
		emptyLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		adapter.clear();
		messages.clear();
		// Both the adapter and the backing list are cleared, and the fetch is delayed 300 ms on
		// the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadMessages();
			}
		}, 300);
	}
	
	private void loadMessages() {
		try{
			if(loading){
				ToastUtils.show("正在读取数据请稍等...");
			}else{
				loading=true;
				MessageListApi.Request.Builder builder=MessageListApi.Request.newBuilder();
				// The first page sends page 1. Later pages send the adapter's item count plus one,
				// so 20 shown items give page 21.
				if(1==pageIndex){
					builder.setPage(1);
				}else{
					builder.setPage(adapter.getCount()+1);
				}
				builder.setTrainId((int)messageId);
				// AppConfig.PAGE_SIZE is a string. A non-numeric value throws, and the catch below
				// clears loading.
				builder.setPageSize(Integer.parseInt(AppConfig.PAGE_SIZE));
				mNet=new HttpTask(AppConfig.messageListUrl,null);
				mNet.setRequestData(builder.build().toByteArray());
				mNet.setCallback(this);
				mNet.execute(this);
			}
		}catch(Exception e){
			loading=false;
			e.printStackTrace();
		}
	}
	
	private void showList(){
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// The footer is marked as having no more data once the shown items reach totalCount.
		listView.setNoMoreData(adapter.getCount() >= totalCount);
		lastRefreshDate = new Date();
		listView.setRefreshTime(DateFormatUtil.format(lastRefreshDate));
	}
	
	@Override
	protected void onResume() {
		// The fetch runs only when the list is empty and idle, so coming back from the detail
		// screen keeps a list that is already filled.
		if(!loading && messages.size()==0){
			resetAndLoad();
		}
		super.onResume();
	}

	@Override
	public void onFinish(byte[] resultBytes) {
		loading=false;
		if(resultBytes!=null){
			try {
				MessageListResponse.Result result=MessageListResponse.Result.parseFrom(resultBytes);
				// Header code 1 means success. Any other code, or a parse failure, shows the error
				// view.
				if(result.getHeader().getCode()==1){
					// On the first page, old items and totalCount are reset before new items are
					// added.
					if(pageIndex==1){
						messages.clear();
						adapter.clear();
						totalCount=0;
						adapter.notifyDataSetChanged();
					}
					totalCount=result.getTotalCount();
					List<MessageListItem.NoticeDetail> messageList=result.getListList();
					Logger.i("在学total："+totalCount);
					for (MessageListItem.NoticeDetail notice : messageList) {
						MessageEntity message=new MessageEntity();
						message.setTitle(notice.getTitle());
						message.setId(notice.getId());
						message.setCreateTime(notice.getCreateTime());
						message.setType(notice.getType());
						message.setSender(notice.getSender());
						message.setRead(notice.getIsRead());
						Logger.d("IsRead::"+notice.getIsRead());
						messages.add(message);
					}
					// The empty view appears only when the whole list is empty, not when just one
					// page is empty. pageIndex goes up only when there is something to show.
					if(messages!=null&&messages.size()>0){
						if(pageIndex==1){
							adapter.setData(messages);
						}
						pageIndex++;
					}else{
						showEmpty();
					}
					if(messages.size()>0){
						showList();
					}
				}else{
					showError();
				}
				closeDialog();
			} catch (Exception e) {
				showError();
				e.printStackTrace();
				closeDialog();
			}
		}else{
			closeDialog();
		}
	}

	@Override
	public void onError() {
		loading=false;
		showError();
		closeDialog();
	}

	@Override
	public void onCancel() {
		closeDialog();
	}
	
	private void showError(){
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		refreshImage.setImageResource(R.drawable.error_hand);
		loadingText.setText(R.string.error_hand_hint);
	}
	
	private void showEmpty(){
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		refreshImage.setImageResource(R.drawable.not_found_serach_data_img);
		loadingText.setText(R.string.not_found_search_data);
	}
	
	private void goBack() {
		// The caller gets result code 1 with the id and readCount only when at least one message
		// was marked read. Otherwise it just finishes.
		if(readCount!=0){
			Intent intent=new Intent();
			intent.putExtra("id", messageId);
			intent.putExtra("isReadCount", readCount);
			MyMessageActivity.this.setResult(1, intent);
			MyMessageActivity.this.finish();
		}else{
			MyMessageActivity.this.finish();
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// goBack runs on the first back press, and the event still goes on to the default key
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			goBack();
		}
		return super.dispatchKeyEvent(event);
	}
	
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// requestCode and resultCode are ignored. Only a result carrying isRead=true changes
		// anything. Each message whose id matches is marked read and counted, and the adapter is
		// refreshed.
		if(data!=null){
			boolean isRead=data.getBooleanExtra("isRead", false);
			long id=data.getLongExtra("id", 0);
			if(isRead){
				for(MessageEntity message:messages){
					if(message.getId().equals(id)){
						message.setRead(true);
						readCount++;
						adapter.setData(messages);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 删除消息
	 */
	private void deleteMessage(final MessageEntity message){
		// The delete has its own callback, so a response to it never reaches onFinish or changes
		// the pagination state.
		try{
			TrainClassRequest.AdoptRequest.Builder builder=TrainClassRequest.AdoptRequest.newBuilder();
			builder.setId(message.getId());
			mNet=new HttpTask(AppConfig.deleteMessageUrl,null);
			mNet.setRequestData(builder.build().toByteArray());
			mNet.setCallback(new RequestCallback(){
				@Override
				public void onFinish(byte[] resultBytes) {
					loadingView.setVisibility(View.GONE);
					if(resultBytes!=null){
						try{
							// The reply is parsed as SignInResponse.Result, and only its header
							// code is checked.
							SignInResponse.Result response=SignInResponse.Result.parseFrom(resultBytes);
							if(response.getHeader().getCode()==1){
								// The message is removed by object from the backing list. If it
								// was unread, the application-wide unread count goes down.
								messages.remove(message);
								adapter.notifyDataSetChanged();
								if(!message.isRead()){
									app.getUserInfo().decrementUnreadCount();
								}
								ToastUtils.show("删除消息成功!",Toast.LENGTH_LONG);
							}else{
								ToastUtils.show("删除消息失败!",Toast.LENGTH_LONG);
							}
						}catch(Exception e){
							e.printStackTrace();
							ToastUtils.show("操作失败!",Toast.LENGTH_LONG);
						}
					}else{
						ToastUtils.show("操作失败!",Toast.LENGTH_LONG);
					}
				}

				@Override
				public void onError() {
					loadingView.setVisibility(View.GONE);
					ToastUtils.show(R.string.network_error,Toast.LENGTH_LONG);
					closeDialog();
				}

				@Override
				public void onCancel() {
					loadingView.setVisibility(View.GONE);
					closeDialog();
				}
			});
			mNet.execute(this);
		}catch(Exception e){
			// If building or sending the request fails, the loading view is hidden and loading is
			// cleared.
			loadingView.setVisibility(View.GONE);
			loading=false;
			e.printStackTrace();
		}
	}

}
