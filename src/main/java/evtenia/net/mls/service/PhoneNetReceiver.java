/*
 * Keeps a process-wide flag, networkConnected, in step with connectivity broadcasts, using the
 * network info carried in the intent to decide whether Wi-Fi or mobile data has connected or
 * dropped.
 */
package evtenia.net.mls.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import evtenia.net.mls.utils.Logger;

/***
 * 手机网络变化监听
 *
 */
public final class PhoneNetReceiver extends BroadcastReceiver {

	/**
	 * Starts false, so it reads as disconnected until a broadcast reports a connection; states
	 * other than CONNECTED and DISCONNECTED leave it unchanged.
	 */
	public static boolean networkConnected = false;
	
    @Override 
	public void onReceive(Context context, Intent intent) { 
	   if (intent == null) { 
		   return; 
	   } 
	   if (intent.getAction() == null) { 
		   return; 
	   } 
	
	   if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) { 
		   // The extra describes only the network that changed, so Wi-Fi disconnecting sets
		   // false even while mobile is still up; a mobile disconnect checks the active network.
		   NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		   if (networkInfo != null) { 
			   int type = networkInfo.getType();
			   // Holds the state name, for example "CONNECTED", which is compared with the enum
			   // names below.
			   String typeName = networkInfo.getState().name(); 
			   if (type == ConnectivityManager.TYPE_WIFI) { 
				   if (typeName.equals(NetworkInfo.State.CONNECTED.name())) { 
					   Logger.info("您已经连接到wifi网络!");
					   networkConnected = true;
				   } else if (typeName.equals(NetworkInfo.State.DISCONNECTED.name())) {
					   networkConnected = false;
					   Logger.info("您的wifi网络不可用!");
				   } 
			   } else if (type == ConnectivityManager.TYPE_MOBILE) { 
				   if (typeName.equals(NetworkInfo.State.CONNECTED.name())) { 
					   Logger.info("您的移动网已连接!");
					   networkConnected = true;
				   }else if (typeName.equals(NetworkInfo.State.DISCONNECTED.name())) {
					   Logger.info("您的移动网不可用!");
					   ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					   NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
					   // Falls back to false when there is no ConnectivityManager or no active
					   // network.
					   networkConnected = active != null && active.isConnected();
				   } 
			   }
		   } 
	   } 
	}
}
