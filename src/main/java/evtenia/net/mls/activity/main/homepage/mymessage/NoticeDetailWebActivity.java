/*
 * Loads one notice by type and id, renders it as HTML in a WebView, and reports back whether it
 * was marked read. onCreate reads type, id, isMsgPush and isRead from the intent and calls
 * loadNotice. After 300 ms, loadNotice either shows the error view for a zero type or id, or sends
 * an HttpTask whose response arrives in onFinish, onError or onCancel. A successful response fills
 * the notice field, which showDetail turns into the page. The error view and refresh icon retry
 * through loadNotice, and the back button and back key leave through goBack.
 */
package evtenia.net.mls.activity.main.homepage.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.MobileMainActivity;
import evtenia.net.mls.proto.message.request.TrainClassRequest.AdoptRequest;
import evtenia.net.mls.model.message.MessageEntity;
import evtenia.net.mls.protocol.data.response.MessageListItem.NoticeDetail;
import evtenia.net.mls.protocol.data.response.NoticeDetailProtocol.NoticeDetailResponse;
import evtenia.net.mls.proto.message.response.ResponseWrapper2.ResponseStatus;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.Logger;

/**
 * 公告详情
 * **/
public class NoticeDetailWebActivity extends BaseActivity implements RequestCallback
{
	private WebView webView;
	private MessageEntity notice;
	private LinearLayout backLayout;
	private ImageView refreshImage;
	private RelativeLayout loadingView;
	private RelativeLayout errorLayout;
	public boolean isRefresh = true;
	private MlsApplication app;
	public boolean isLoading = false;
	/**
	 * Read from the intent with default 0; loadNotice treats 0 as no notice and shows the error
	 * view instead of sending a request.
	 */
	private Long noticeId;
	private HttpTask request = null;
	/**
	 * Sent with the id in the request; 0, the intent default, also blocks the request.
	 */
	private int type;
	private boolean isMsgPush = false; // 是否是推送消息
	private boolean isRead = false;// 是否已读，从详情返回判断是否有数据变化刷新列表页面
	/**
	 * Set on the first successful response for an unread notice, so the user's unread count is
	 * lowered only once even if the notice is reloaded; goBack returns it as isRead.
	 */
	private boolean isMarkedRead = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail_webview);
		Intent intent = this.getIntent();
		type = intent.getIntExtra("type", 0);
		noticeId = intent.getLongExtra("id", 0L);
		isMsgPush = intent.getBooleanExtra("isMsgPush", false);
		isRead = intent.getBooleanExtra("isRead", false);
		app = (MlsApplication) this.getApplication();
		Logger.info("id::" + noticeId);
		initViews(); // 初始化各个控件
		initErrorView();
		loadNotice();
	}

	// 初始化错误view
	private void initErrorView()
	{
		loadingView = (RelativeLayout) findViewById(R.id.loadingView);
		errorLayout = (RelativeLayout) findViewById(R.id.error_hand_lyt);
		errorLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				loadNotice();
			}
		});
	}

	private void initViews()
	{
		webView = (WebView) this.findViewById(R.id.notice_webview);
		// The page's own script scales images wider than the screen.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		backLayout = (LinearLayout) findViewById(R.id.notice_web_back_tv);
		backLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				goBack();
			}
		});
		refreshImage = (ImageView) findViewById(R.id.notice_web_refresh);
		refreshImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				loadNotice();
			}
		});
	}

	public void showDetail(boolean isRefresh)
	{
		// The screen width is converted from pixels to density-independent pixels, rounded, and
		// reduced by 16 to give the image width limit; e.g. 1080 px at density 3.0 gives 360.5,
		// then 360, then 344.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		float dm = getResources().getDisplayMetrics().density;
		width = (int) (width / dm + 0.5F);
		width -= 16;
		// The page script resizes images on load. AutoResizeImage is called with maxHeight 0, so
		// only the width ratio counts and only images wider than the limit shrink; e.g. a 688 px
		// wide image with limit 344 gets ratio 0.5 and is drawn at half width and half height.
		// refreshImg reassigns the src of images whose src contains the given name, then resizes
		// them again.
		String data = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html> <head>"
				+ "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=3\">"
				+ "<script type=\"text/javascript\">"// 重新加载图片的方法 将图片的地址修改为原来的地址即可
				+ "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); "
				+ " if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){"
				+ "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;AutoResizeImage(" + width
				+ ",0,images[i]); } }}}"

				+ "function setImageAutoWith(){  "
				+ "var images=document.getElementsByTagName(\"img\");  if(images!=null&&images.length>0){ "
				+ "for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}"
				// 重新设置图片大小的方法
				+ "function AutoResizeImage(maxWidth,maxHeight,objImg){ var img = new Image();"
				+ " img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; "
				+ "wRatio = maxWidth / w; hRatio = maxHeight / h; if"
				+ " (maxWidth ==0 && maxHeight==0){Ratio = 1; }else if (maxWidth==0){ "
				+ "if (hRatio<1) Ratio = hRatio; }else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;}"
				+ "else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1)"
				+ "{ w = w * Ratio; h = h * Ratio; }  objImg.height = h; objImg.width = w; }" + "</script>"
				+ "</head><body style=\"background-color:#F9F9F9\" onload=\"setImageAutoWith()\">"
				+ "<div><p><strong> <span style=\"line-height:1;font-size:18pt;\">" + notice.getTitle() + "</span></strong><p/></div>"
				+ " <div><span style=\"line-height:1.6;color:#999999;padding-left:3px;font-size:11pt;\">发布日期："
				+ notice.getPublishDate() + "</span></div>" + "<div><span style=\"line-height:1.6;"
				+ "color:#999999;padding-left:3px;font-size:11pt;\">来源： " + notice.getSource() + "</span><div><br/>";
		data += notice.getContent();
		data += "<body><html>";
		// Loaded with a null base URL and UTF-8 encoding, so the page is rendered from this string
		// alone.
		webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}

	public void getNoticeDetailRequest(int type, Long noticeId)
	{
		try
		{
			// isLoading is set before the task starts and cleared in onFinish or when building or
			// starting the task throws.
			isLoading = true;
			AdoptRequest.Builder builder = AdoptRequest.newBuilder();
			// The given id and type are the only request fields set.
			builder.setId(noticeId.longValue());
			builder.setType(type);
			AdoptRequest aRequest = builder.build();
			request = new HttpTask(AppConfig.NOTICE_DETAIL_URL, null);
			request.setRequestData(aRequest.toByteArray());
			request.setCallback((RequestCallback) this);
			request.execute((Activity) this);
		}
		catch (Exception e)
		{
			isLoading = false;
		}
	}

	@Override
	public void onFinish(byte[] datas)
	{
		isLoading = false;

		if (datas != null)
		{
			try
			{
				NoticeDetailResponse response = NoticeDetailResponse.parseFrom(datas);
				ResponseStatus status = response.getStatus();
				// Status code 1 is success; any other code, a parse failure or a null body shows
				// the error view.
				if (status.getCode() == 1)// 成功
				{
					// The first successful response for an unread notice marks it as read and
					// lowers the unread count once; goBack returns this flag to the caller.
					if (!isRead && !isMarkedRead)
					{
						isMarkedRead = true;
						app.getUserInfo().decrementUnreadCount();
					}
					NoticeDetail n = response.getNoticeDetail();
					// When the response has no detail, neither the page nor the error view is
					// shown and the loading view stays visible.
					if (n != null)
					{
						notice = new MessageEntity();
						notice.setId(n.getId());
						notice.setSummary(n.getSummary());
						notice.setContent(n.getContent());
						notice.setTitle(n.getTitle());
						notice.setPublishDate(n.getPublishDate());
						notice.setSource(n.getSource());
						notice.setPublisher(n.getPublisher());
						notice.setCreateTime(n.getCreateTime());
						notice.setCategory(n.getCategory());
						notice.setRemark(n.getRemark());
						// showDetail reads the notice field, so it must run only after the notice
						// has been filled.
						this.showDetail(false);
						hideLoading();
					}
				}
				else
				{
					showError();
					if (status.getCode() == 10)
					{
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				showError();
			}
		}
		else
		{

			showError();
		}
	}

	@Override
	public void onError()
	{
		// Both failure callbacks show the clickable error view and a short toast; tapping the
		// error view calls loadNotice again.
		showError();
		Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel()
	{
		showError();
		Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
	}

	// 隐藏正在加载按钮
	private void hideLoading()
	{
		loadingView.setVisibility(View.GONE);
	}

	// 有错误显示出错界面
	private void showError()
	{
		loadingView.setVisibility(View.GONE);
		errorLayout.setClickable(true);
		errorLayout.setVisibility(View.VISIBLE);
	}

	// 加载消息
	private void loadNotice()
	{
		// The error view is hidden and the loading view shown before the delayed check, so a retry
		// looks like a fresh load.
		errorLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// A zero type or id, as given by the intent defaults, shows the error view without
				// sending a request.
				if (type == 0 || noticeId == 0)
				{
					showError();
				}
				else
				{
					getNoticeDetailRequest(type, noticeId);
				}
			}
		}, 300);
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
		// 推送消息点击通知进入详情
		if (isMsgPush)
		{
			startActivity(new Intent(this, MobileMainActivity.class));
			NoticeDetailWebActivity.this.finish();
		}
		else if (!isRead) // 已经读过不再告诉列表页面刷新
		{
			Intent i = new Intent();
			i.putExtra("id", noticeId);
			i.putExtra("isRead", isMarkedRead);
			setResult(1, i);
			finish();
		}
		else
		{
			finish();
		}
	}
}
