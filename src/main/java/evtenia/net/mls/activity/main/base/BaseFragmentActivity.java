/*
 * Base activity that every screen of this kind extends. In onCreate it removes the title bar,
 * locks portrait, records the screen size, registers with the application's activity manager and
 * caches the input method service. The wait dialogs use the framework's managed-dialog calls. A
 * show method stores a string resource in dialogTextRes, then calls showDialog, and onCreateDialog
 * reads that resource when it builds the dialog. Views passed to bindViews act as tabs for the
 * ViewPager given to setViewPager. The user, ip and isHttpConnect values are saved to the instance
 * state bundle and restored from it into the application and AppConfig.
 */
package evtenia.net.mls.activity.main.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.view.LoadingDialog;
import evtenia.net.mls.view.WaitDialog;

public class BaseFragmentActivity extends FragmentActivity implements OnClickListener{

	protected MlsApplication app;

	protected DisplayMetrics displayMetrics;
	protected int screenWidth;
	protected int screenHeight;

	protected InputMethodManager inputMethod;

	/**
	 * Message resource for the next wait dialog that is built. onCreateDialog reads it only when
	 * the framework first creates that dialog, so new text shows only after closeDialog has
	 * discarded the cached instance.
	 */
	private int dialogTextRes =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		displayMetrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        app = (MlsApplication)getApplication();
		// Registers this activity with the application's activity manager as soon as it is
		// created.
		app.getActivityManager().pushActivity(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// Cached here so subclasses can show or hide the soft keyboard without looking the service
		// up each time.
		inputMethod = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	
	public void showWaitDialog(int resId){
		dialogTextRes  = resId;
		showDialog(DIALOG_WAIT);
	}
	

	
	public void showClockWaitDialog(int resId){
		dialogTextRes  = resId;
		showDialog(DIALOG_CLOCK_WAIT);
	}
	
	
	/**
	 * removeDialog dismisses each wait or network dialog and drops its cached instance, so the
	 * next show builds it again with the current dialogTextRes.
	 */
	public void closeDialog(){
		removeDialog(DIALOG_WAIT);
		removeDialog(DIALOG_CLOCK_WAIT);
		removeDialog(DIALOG_NETWORK_STATE);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// An id without a case below, such as EXIT_DIALOG or DIALOG_NETWORK_STATE, leaves this
		// null.
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		
		case NETWORK_ERROR_DIALOG:
			builder.setMessage(R.string.network_error)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						dialog.cancel();
					}
				});
			dialog = builder.create();
			break;
		case DIALOG_CLOCK_WAIT:
			dialog = new LoadingDialog(this,R.style.add_dialog);
			// The dialog cannot be cancelled, so the back key does not close it, and the caller
			// must end it through closeDialog.
			dialog.setCancelable(false);
			((LoadingDialog)dialog).setMessage(getString(dialogTextRes));
			break;
		case DIALOG_WAIT:
			dialog = new WaitDialog(this);
			dialog.setCancelable(false);
			((WaitDialog)dialog).setMessage(getString(dialogTextRes));
			break;
		case EXIT_OFFICE_DIALOG:
			builder.setMessage(R.string.confirm_exit_offline_login)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						// Confirming closes the whole activity, while the negative button only
						// closes the dialog.
						finish();
					}
				})
				.setNegativeButton(R.string.cencel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						dialog.cancel();
					}
				});
			dialog = builder.create();
			break;
		}
		return dialog;
	}
	
	protected boolean loading = false;
	    
	    private ViewPager mainView;
	    
	    protected void setViewPager(ViewPager pager){
	    	mainView = pager;
	    }
	    
	    private List<View> views;
	    
	    /**
	     * The list is created once and then has its contents replaced on every call. Each bound
	     * view sends its clicks to onClick below, so a view's position in the list is the pager
	     * page it opens.
	     */
	    protected void bindViews(List<View> views){
	    	if(null == this.views){
	    		this.views = new ArrayList<View>(views.size());
	    	}
	    	
	    	this.views.clear();
	    	this.views.addAll(views);
	    	for(View v : this.views){
	    		v.setOnClickListener(this);
	    	}
	    }
		
		@Override
		public void onClick(View v) {

			// The position of the view in the list selects the page. With views [a, b, c], a click
			// on b gives indexOf 1, so the pager shows page 1. Clicks from views that were not
			// bound are ignored, and nothing happens if no pager has been set.
			if(null != views && views.contains(v)){
				if(null != mainView){
					mainView.setCurrentItem(views.indexOf(v));
				}
			}
			

		}
	    
	    public boolean canClick = true;
	    public interface ActivityCallback{
			public void onMessage(String msg);

			public void onConfirm();

			public void onCancel();

	    }
	
	    @Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			// Restores the values that onSaveInstanceState wrote under the keys "user", "ip" and
			// "isHttpConnect", then refreshes the cached screen width.
			Logger.info("onRestoreInstanceState---------------");
			if(null != savedInstanceState){
				UserInfo user = (UserInfo)savedInstanceState.getSerializable("user");
				app.setUser(user);
				
				String ip = (String)savedInstanceState.getSerializable("ip");
				AppConfig.isHttpConnect = (Boolean)savedInstanceState.getSerializable("isHttpConnect");
				AppConfig.setIp(ip);
			}
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			
			super.onRestoreInstanceState(savedInstanceState);
		}
	    
	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	    	Logger.info("onSaveInstanceState---------------");
	    	// These keys must match the ones read in onRestoreInstanceState.
	    	outState.putSerializable( "user", app.getUserInfo());
	    	outState.putSerializable( "ip",  AppConfig.ip);
	    	outState.putSerializable( "isHttpConnect", AppConfig.isHttpConnect);
	    	super.onSaveInstanceState(outState);
	    }
	    
	    /**
	     * Dialog ids for showDialog and removeDialog. onCreateDialog builds dialogs only for
	     * NETWORK_ERROR_DIALOG, DIALOG_CLOCK_WAIT, DIALOG_WAIT and EXIT_OFFICE_DIALOG.
	     */
	    public static final int	DIALOG_BASE		= 0;
		public static final int	EXIT_DIALOG	= 1;
		public static final int NETWORK_ERROR_DIALOG	= 2;
		public static final int LOGOUT_DIALOG	= 4;
		public static final int DIALOG_WAIT	= 5;
		public static final int DIALOG_LOGIN_WAIT	= 6;
		public static final int DIALOG_CONFIRM =7;
		public static final int DIALOG_FINDPASSWORD =8;
		public static final int DIALOG_NETWORK_STATE =9;
		public static final int DIALOG_RELOGIN_OR_OFFLINE =8;
		public static final int DIALOG_CLOCK_WAIT	= 10;
		public static final int EXIT_OFFICE_DIALOG	= 11;
		
}
