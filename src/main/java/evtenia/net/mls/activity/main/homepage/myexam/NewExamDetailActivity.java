/*
 * Shows a web page, taken from the "url" intent extra, in a WebView. Links open in that same
 * WebView, and a vertical fling hides or shows the title bar. Each touch goes to the gesture
 * detector in dispatchTouchEvent before normal dispatch. FlingGestureListener runs an animation on
 * titleLayout, and its visibility changes only when that animation ends. The back key and the back
 * button both open showExitDialog, which finishes the activity only when the user confirms.
 */
package evtenia.net.mls.activity.main.homepage.myexam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;

public class NewExamDetailActivity extends BaseActivity{
	private LinearLayout goBackLayout;
	private WebView webView;
	private String url="";
	private RelativeLayout titleLayout;
	private GestureDetector gestureDetector;
	View.OnTouchListener touchListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_exam_detail);
		url=getIntent().getStringExtra("url");
		initViews();
	}
	
	private void initViews(){
		titleLayout=(RelativeLayout)findViewById(R.id.rl);
		goBackLayout=(LinearLayout)findViewById(R.id.goBack);
		goBackLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showExitDialog();
			}
		});
		webView = (WebView) findViewById(R.id.new_exam_web);
		WebSettings cs = webView.getSettings(); // Enable the JavaScript
		cs.setJavaScriptEnabled(true);
		cs.setAllowFileAccess(true);
		cs.setBuiltInZoomControls(true); 
		
		webView.setWebViewClient(new DetailWebViewClient());
		// A missing or empty extra leaves the WebView blank, because nothing is loaded.
		if(url!=null&&!("".equals(url))){
			webView.loadUrl(url);
		}
		// This detector is fed from dispatchTouchEvent, so it sees every touch before the WebView
		// gets it.
		gestureDetector=new GestureDetector(new FlingGestureListener());
		touchListener=new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}

	/**
	 * If the finger moves more than 250 px sideways, the fling is ignored. For vertical flings,
	 * the finger must travel more than 120 px and move faster than 200 px/s. Example: e1.y=600,
	 * e2.y=400, velocityY=-900 gives 200>120 and 900>200, so a visible title is hidden. Any
	 * exception is printed, and the fling is reported as unhandled.
	 */
	class FlingGestureListener extends GestureDetector.SimpleOnGestureListener{
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try{
				if(Math.abs(e1.getX() - e2.getX())>250){
					return false;
				}else if(e1.getY()-e2.getY()>120&&Math.abs(velocityY)>200){
					if(titleLayout.getVisibility()==View.VISIBLE){
						Animation animation = AnimationUtils.loadAnimation(NewExamDetailActivity.this, R.anim.popuwindow_hidden);
						titleLayout.clearAnimation();
						animation.setFillEnabled(true);
						// With fill-after off, the view snaps back when the animation ends, so
						// onAnimationEnd must set GONE to keep it hidden.
						animation.setFillAfter(false);
						titleLayout.invalidate();
						titleLayout.setAnimation(animation);
						animation.setAnimationListener(new Animation.AnimationListener(){
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationEnd(Animation animation) {
								Log.d("hideend---------------", "!!!");
								titleLayout.setVisibility(View.GONE);
							}
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}
				}else if(e2.getY()-e1.getY()>120&&Math.abs(velocityY)>200&&View.GONE==titleLayout.getVisibility()){
					Animation animation = AnimationUtils.loadAnimation(NewExamDetailActivity.this, R.anim.webviewtitle_show);
					titleLayout.clearAnimation();
					titleLayout.setAnimation(animation);
					animation.setAnimationListener(new Animation.AnimationListener(){
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							Log.d("showend---------------", "!!!");
							titleLayout.setVisibility(View.VISIBLE);
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// If the detector reports the event as handled, it becomes ACTION_CANCEL, and the child
		// views drop the gesture they were tracking.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}


	private class DetailWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The WebView is destroyed before super.onDestroy so its resources are released while
			// the activity still exists.
			webView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down press is caught. Returning true consumes the key, so the default
		// back handling cannot finish the activity without confirmation.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			showExitDialog();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	/**
	 * A non-cancelable dialog can only be closed with its two buttons. The positive button
	 * finishes the activity.
	 */
	private void showExitDialog(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("友情提示");
	    builder.setMessage("确认退出测试？")
	    .setCancelable(false)
	    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dialog.dismiss();
            	NewExamDetailActivity.this.finish();
            }
        })
        .setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dialog.cancel();
            }
        });
	    builder.create().show();
    }
}
