/*
 * On each broadcast it receives, recomputes MlsApplication.isOnlineState by reading the current
 * Wi-Fi and mobile states directly, and shows a toast naming the connection it found.
 */
package evtenia.net.mls.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;

public class NetworkBroadcast extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// devices without Wi-Fi or mobile radio return no info for that type
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo gprsInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		State gprs = gprsInfo != null ? gprsInfo.getState() : null;
		// Checked first: a connected mobile network with Wi-Fi not connected, or absent, counts as
		// online, so a device without Wi-Fi still reports mobile.
		if(State.CONNECTED != wifi && State.CONNECTED == gprs){
			MlsApplication.isOnlineState = true;
		    ToastUtils.show(R.string.current_3G2G);
		}else if(wifi != null && gprs != null && State.CONNECTED != wifi && State.CONNECTED != gprs){
			MlsApplication.isOnlineState = false;
			ToastUtils.show(R.string.current_noNet);
		}else if(wifi != null && State.CONNECTED == wifi){
			MlsApplication.isOnlineState = true;
			ToastUtils.show(R.string.current_WIFI);
		}else{
			// In this case the state is set offline without any toast.
			MlsApplication.isOnlineState = false;
		}
	}
}
