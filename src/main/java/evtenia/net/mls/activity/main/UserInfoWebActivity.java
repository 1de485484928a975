/*
 * Shows a web page in a WebView for the current user, with JavaScript and new windows allowed, and
 * closes when the close icon is tapped.
 */
package evtenia.net.mls.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;

public class UserInfoWebActivity extends BaseActivity{
	
	private MlsApplication app ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_web);
		app = (MlsApplication) this.getApplication();
		initContent();
	}
	
	
	private void initContent(){
		loadPostInfoPage();
	}
	
	
	private void loadPostInfoPage(){
		String serverName = AppConfig.serverHost;
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setSupportMultipleWindows(true);  
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to a
		// browser.
		webview.setWebViewClient(new WebViewClient());
		WebChromeClient client = new WebChromeClient();
		webview.setWebChromeClient(client);
		// Scheme follows AppConfig.isHttp; the user id is appended to the page URL as the user_id
		// query value.
		webview.loadUrl((AppConfig.isHttp ? "http://" : "https://")+serverName+"/ilearn/en/career/my_career/jsp/post_info_collect.jsp?user_id="+app.getUserInfo().getUserId());
		ImageView popup_close = (ImageView) findViewById(R.id.popup_close);
		popup_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
