/*
 * Plays one media file in a started, unbound service driven by the integer "playerCMD" extra of
 * each start intent. Command 1 stores the path, resume position and online flag and rebuilds the
 * MediaPlayer, which prepares asynchronously. When preparation finishes, the service seeks, starts
 * playback, starts a one-second timer that counts playing seconds into studyTime, and begins a
 * handler loop that samples the position. Position and study time reach other components only
 * through broadcasts sent on pause, error and completion. A phone-state listener pauses playback
 * during calls and resumes it afterwards.
 */
package evtenia.net.mls.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.R;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.ToastUtils;

public class Mp4Service extends Service {
    public MediaPlayer mediaPlayer;
	private boolean onlineFlag;

	/**
	 * Millisecond offset to seek to once prepared; commands 1 and 5 both set it, but it is only
	 * used by the next onPrepared, so a command 5 alone moves nothing.
	 */
	private int seekStopPosition = 0;

	/**
	 * Stays -1 until the first onPrepared stores the media length, and sendSeekBarInfo broadcasts
	 * nothing while it is -1.
	 */
	private int duration = -1;
	/**
	 * Last position in milliseconds sampled by PositionPoller, and the value that sendSeekBarInfo
	 * broadcasts.
	 */
	private int currentPosition = 0;
	
	private final Handler handler = new Handler();
	private PositionPoller positionPoller = null;	//用于调度播放器对象
	/**
	 * Makes the first StudyTimeTask tick after a command 1 set studyTime to 0 instead of
	 * incrementing it.
	 */
	private boolean resetStudyTime;
	
	private Timer studyTimer;		//播放时间
	private StudyTimeTask studyTimerTask;
	private int studyTime = 0;
	
	private String mediaPath;
	private boolean prepared;
	/**
	 * Static, so it is shared by every instance of the service; it is set only when a call pauses
	 * active playback, so the idle state resumes only playback that a call paused.
	 */
	private static boolean pausedByCall = false;
	private CallStateListener callStateListener;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		TelephonyManager tpm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		callStateListener = new CallStateListener();
		// Registered before any playback starts so that calls can pause it; onDestroy unregisters
		// it with LISTEN_NONE.
		tpm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);		
		super.onCreate();
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is passed on unread, with no command handled.
		if(null == intent){
			return super.onStartCommand(intent, flags, startId);
		}
		int playerCMD = intent.getIntExtra("playerCMD", 0);
		if(1 == playerCMD){
			Bundle extras = intent.getExtras();
			mediaPath = extras.getString("mp4Path");
			seekStopPosition = intent.getIntExtra("seekBarStopPosition", 0);
			onlineFlag = extras.getBoolean("mp4OnlineFlag");
			resetStudyTime = true;
			startPlayback();
		}else if (2 == playerCMD || 4 == playerCMD) {
			// these commands need no action here
		} else if (3 == playerCMD) {
			// Marks the state paused and broadcasts the position before toggling; if the player
			// was not playing, togglePause starts it and clears paused again, so the same command
			// both pauses and resumes.
			paused = true;
			sendSeekBarInfo();
			togglePause();
		} else if(5 == playerCMD) {
			seekStopPosition = intent.getIntExtra("seekBarStopPosition", 0);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void startPlayback() {
		// Releasing first also removes the pending position loop, so a repeated command 1 never
		// leaves an old player or poller running.
		releasePlayer();
		initPlayer();
	}

	private void togglePause() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
				paused = false;
			}
		}
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			cancelPositionUpdate();
		}
	}

	private void initPlayer() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnErrorListener(errorListener);
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		chooseSource();
	}

	private void chooseSource() {
		if(onlineFlag){
			playLocalFile();
		}else {
			playOnlineStream();
		}
	}

	private void playLocalFile() {
		if(null != mediaPath){
			Logger.debug("initPlay::path" + mediaPath);
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(mediaPath);
				// Returns at once; playback starts in preparedListener. Exceptions show an error.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (SecurityException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (IllegalStateException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			}
		}
	}
	
	// plays through the local proxy server
	private void playOnlineStream() {
		if(null != mediaPath){
			// Keeps the path after its first 11 characters and uses it as the request path on the
			// local proxy at AppConfig.port.
			mediaPath = mediaPath.substring(11);
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource("http://127.0.0.1:" + AppConfig.port + mediaPath);
				// Returns at once; playback starts in preparedListener.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (SecurityException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (IllegalStateException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			}
		}
	}

	
	private boolean paused;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (callStateListener != null) {
			TelephonyManager tpm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			tpm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
			callStateListener = null;
		}
		// stopAll also cancels the study timer, which runs on its own thread and would otherwise
		// keep ticking.
		stopAll();
	}
	
	private void stopAll() {
		try {
			if(mediaPlayer != null){
				mediaPlayer.stop();
				mediaPlayer.release();
	            mediaPlayer = null;
			}
			cancelPositionUpdate();
			cancelStudyTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
        System.gc();
	}
	
	private void sendSeekBarInfo() {
		if(duration != -1){
			Logger.debug("seekBarCurrentPosition::" + currentPosition);
			Intent intent = new Intent();
			// Receivers must register for this exact literal action string to get position and
			// study time.
			intent.setAction("Intent.ACTION_SEEKBAR_INFO");
			intent.putExtra("seekBarCurrentPosition", currentPosition);
			intent.putExtra("mp4StudyTime", studyTime);
			sendBroadcast(intent);
		}
	}
	
	private void sendCompletion() {
		Intent intent = new Intent();
        intent.setAction("Intent.ACTION_COMPLETE_PLAY");
        intent.putExtra("mp4StudyTime", studyTime);
        sendBroadcast(intent);
	}
	
	private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			Logger.debug("onCompletion----");
			// Setting paused stops the study timer from counting after playback ends.
			paused = true;
			sendCompletion();
		}
	};
	
	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {}
	};
	
	private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Logger.debug("onError");
			// Stops the study timer from counting and broadcasts the last sampled position before
			// the player is released.
			paused = true;
			sendSeekBarInfo();
			if(mediaPlayer != null){
				mediaPlayer.stop();
				mediaPlayer.release();
	            mediaPlayer = null;
			}
			cancelPositionUpdate();
			stopAll();
			return false;
		}
	};
	
	//播放准备就绪
	private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			Logger.debug("onPrepared");

			prepared = true; // 准备完毕
			Logger.debug("onPrepared----seekBarStopPosition::" + seekStopPosition);
			duration = mp.getDuration();
			// The seek happens before start, so playback resumes at the stored offset rather than
			// at 0.
			if(seekStopPosition > 0){
				mediaPlayer.seekTo(seekStopPosition);
			}else {
				mediaPlayer.seekTo(0);
			}
			paused = false;
			startStudyTimer();
			// A new poller is made on each prepare, and cancelPositionUpdate removes callbacks by
			// object, so it removes only the poller held in this field.
			positionPoller = new PositionPoller();
			schedulePositionUpdate();
			Logger.debug("装载完成");
			mediaPlayer.start();
		}
	};
	
	class PositionPoller implements Runnable {
		public void run() {
			// Reposts itself every 10 ms while a prepared player exists; once mediaPlayer is null
			// the chain ends on its next run.
			if (mediaPlayer != null && prepared) { // 底下我们应该可以看到，一个视频文件准备以后才播放
				currentPosition = mediaPlayer.getCurrentPosition();
				handler.postDelayed(positionPoller, 10);
			}
		}
	}
	
	class CallStateListener extends PhoneStateListener {
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					// Resumes only when a call did the pausing, so playback the user paused stays
					// paused after the call.
					if (mediaPlayer != null && !mediaPlayer.isPlaying() && pausedByCall) {
						paused = false;
						mediaPlayer.start();
						schedulePositionUpdate();
						pausedByCall = false;
					}
					break;
				case TelephonyManager.CALL_STATE_RINGING:
				case TelephonyManager.CALL_STATE_OFFHOOK:
					// Both ringing and an active call pause playback and stop sampling, and the
					// flag is set so that the idle state can undo it.
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						paused = true;
						mediaPlayer.pause();
						cancelPositionUpdate();
						pausedByCall = true;
					}
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	/**
	 * 开始计时
	 */
	private void startStudyTimer() {
		if (null == studyTimer) {
			// Timer(true) runs on a daemon thread; the timer is reused across prepares, and any
			// earlier task is cancelled first so that only one task counts.
			studyTimer = new Timer(true);
		}
		if (null != studyTimer) {
			if (studyTimerTask != null) {
				studyTimerTask.cancel();
			}
			studyTimerTask = new StudyTimeTask();
			// The first run comes at once, so with resetStudyTime set, ticks at 0, 1, 2 and 3
			// seconds give studyTime 0, 1, 2, 3.
			studyTimer.schedule(studyTimerTask, 0, 1000);
		}
	}

	/**
	 * 取消计时
	 */
	private void cancelStudyTimer() {
		if (studyTimer != null) {
			// A cancelled Timer cannot schedule again, so it is nulled here and startStudyTimer
			// builds a fresh one.
			studyTimer.cancel();
			studyTimer = null;
		}
		if (studyTimerTask != null) {
			studyTimerTask.cancel();
			studyTimerTask = null;
		}
	}
	
	private void schedulePositionUpdate() {
		handler.postDelayed(positionPoller, 5);
	}

	private void cancelPositionUpdate() {
		handler.removeCallbacks(positionPoller);
	}
	
	class StudyTimeTask extends TimerTask {
		@Override
		public void run() {
			// Ticks while paused are skipped, so studyTime counts only seconds of unpaused
			// playback.
			if (paused) {
				return;
			}
			if (resetStudyTime) {
				studyTime = 0;
				resetStudyTime = false;
			} else {
				Logger.info("SbarProgressTask::sTime" + studyTime);
				studyTime++;
			}
		}
	}
}
