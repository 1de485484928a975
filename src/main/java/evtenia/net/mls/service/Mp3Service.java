/*
 * Plays one audio item at a time in the background. It is controlled through start intents whose
 * playerCMD extra picks the action: 1 plays a new item, 2 next, 3 pause or resume, 4 previous, 5
 * seek. It reports state to the UI through broadcasts. Offline items, and online paths without a
 * host, are played synchronously through a LocalHttpServer. Online URLs with a host are first
 * handed to a Proxy2 buffer on a worker thread; the resulting URL comes back through bufferHandler
 * and is prepared asynchronously. Lyrics load on their own thread, and ProgressRunnable polls the
 * player to move the lyric cursor and report progress.
 */
package evtenia.net.mls.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.server.LocalHttpServer;
import evtenia.net.mls.server.ServerRegistry;
import evtenia.net.mls.model.media.LrcInfo;
import evtenia.net.mls.model.media.MediaInfo;
import evtenia.net.mls.utils.FileUtils2;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.media.DownloadCache;
import evtenia.net.mls.utils.media.LrcLoader;
import evtenia.net.mls.utils.proxy.Proxy2;

/**
 * 播放服务
 */
public class Mp3Service extends Service {

	/** 当前播放的媒体文件信息 */
	private static MediaInfo currentInfo = null;
	/** 媒体播放器单例 */
	private static MediaPlayer player = null;
	/** 媒体播放对应的歌词 */
	private static LrcInfo lrcInfo = null;
	/**
	 * Lyric text keyed by timestamp in player milliseconds; the keys are the values held in
	 * lrcTimes.
	 */
	private static LinkedHashMap<Long, String> lrcLines = null;
	/**
	 * Lyric timestamps in order, indexed by lrcIndex; the search in seekLrc assumes they ascend.
	 */
	private static ArrayList<Long> lrcTimes = null;
	private static String lrcText = null;
	
	/** 分句歌词 是否已加载 */
	private static boolean lrcLoaded = false;
	
	/** 播放中，电话打断后，是否继续，用于 标志 电话结束后 继续播放 */
	private static boolean resumeAfterCall = false;
	
	/** 播放循环模式 */
	private static int loopMode = 0;
	/** 播放模式 */
	private static int playMode = 0;
	
	/**
	 * Created on the thread that builds the service, so ProgressRunnable ticks run there.
	 */
	private final Handler handler = new Handler();
	/**
	 * Set in onPrepared; until then, removeCallbacks calls receive null and remove nothing.
	 */
	private ProgressRunnable progressRunnable = null;
	
	/**
	 * Index in lrcTimes of the next line to load. After the last line it equals lrcTimes.size().
	 */
	private int lrcIndex = 0;
	/**
	 * Timestamp of the pending line; a tick whose position has reached it broadcasts and advances.
	 */
	private long lrcTime = 0;
	/**
	 * Millisecond target applied by onPrepared and by command 5. BufferingListener also saves the
	 * live position here so that a restart resumes from it.
	 */
	private int seekPosition = 0;
	private String lrcLine = null;
	/**
	 * Stays -1 until onPrepared; position broadcasts are held back while it is -1.
	 */
	private int duration = -1; 
	private int position = 0;
	private final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
	/**
	 * Token of the current buffering job. bufferHandler drops any result whose token no longer
	 * matches, so results from replaced or destroyed jobs are ignored.
	 */
	private String bufferId = null;
	/**
	 * Parsed from path only when online; startPlayback checks its host to choose between the local
	 * server and buffering.
	 */
	private Uri uri;
	/** 本地服务器 */
	private LocalHttpServer proxyServer;
	private Proxy2 proxyBuffer;
	/** 当前内容资源id */
	private long rcoId;
	/** 当前播放文件 课件id */
	private long cid;
	/** meida 课件id */
	private long mediaCid;
	/** mp3路径 */
	private String path;
	private String lrcPath;
	/**
	 * True from onPrepared until the next playUrl; ticks and buffering updates do nothing while it
	 * is false.
	 */
	private boolean prepared;
	private String header;
	private String value;
	private Thread proxyThread;
	/**
	 * Set when playback is dropped offline for lack of buffered data. It blocks command 5, and
	 * together with bufferStopped it lets NetworkChangeReceiver restart playback.
	 */
	private boolean bufferingFailed;
	private boolean bufferStopped;
	
	private final BufferingListener bufferingListener = new BufferingListener();
	/** 已装载监听器 */
	private final PreparedListener preparedListener = new PreparedListener();
	/** 完成播放监听器 */
	private final CompletionListener completionListener = new CompletionListener();
	/** 错误监听 */
	private final ErrorListener errorListener = new ErrorListener();
	private final PhoneCallListener phoneCallListener = new PhoneCallListener();

	/**
	 * 电话监听
	 */
	class PhoneCallListener extends PhoneStateListener {
		/**
		 * Ringing and off-hook share one branch by fall-through. Playback is paused only if it is
		 * playing, and resumeAfterCall records that, so idle resumes only playback that this
		 * listener paused. Every idle state clears the flag. 0 is broadcast on pause and 1 on
		 * resume.
		 */
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			// 电话铃响起
			case TelephonyManager.CALL_STATE_RINGING:
			// 电话接通
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (player != null && player.isPlaying()) {
					player.pause();
					pauseProgress();
					
					resumeAfterCall = true;
					broadcastPauseButton(0);
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				if (player != null && !player.isPlaying() && resumeAfterCall) {
					player.start();
					scheduleProgress();
					broadcastPauseButton(1);
				}
				resumeAfterCall = false;
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	/**
	 * Static, so other components can read the current item without binding.
	 */
	public static MediaInfo getCurrentInfo() {
		return currentInfo;
	}

	public static int getPlayMode() {
		return playMode;
	}

	/**
	 * Binding is unsupported; control goes through onStartCommand intents.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * Listeners registered here are removed in onDestroy and in releaseService.
	 */
	@Override
	public void onCreate() {	
		final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		registerNetworkReceiver();
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
		// Buffering is stopped and bufferId cleared before release, so a result still in flight is
		// dropped by bufferHandler.
		stopBuffering();
		bufferId = null;
		releaseService();
		
		super.onDestroy();
	}
		
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no command, so nothing changes.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		// A missing or unknown playerCMD matches no branch and does nothing.
		final int playerCMD = intent.getIntExtra("playerCMD", 0);
		if (1 == playerCMD) {	
			final Bundle bundle = intent.getExtras();
			//取出媒体信息
			currentInfo = (MediaInfo) bundle.getSerializable("mp3Info");
			//本地路径
			path = bundle.getString("mp3Path");
			lrcPath = bundle.getString("mp3LrcPath");
			
			// 取出rcoid和cid
			rcoId = bundle.getLong("mp3Rcoid");
			// cid and mediaCid are both read from the same mp3Cid extra.
			cid = bundle.getLong("mp3Cid");
			mediaCid = bundle.getLong("mp3Cid");
			
			seekPosition = intent.getIntExtra("seekBarStopPosition", 0);
			header = bundle.getString("mp3Header");
			value = bundle.getString("mp3Value");
			// When offline, uri keeps its previous value; the offline branch of startPlayback does
			// not read it.
			if(! MlsApplication.isOffline){
				//网络路径
				if(path != null){
					uri = Uri.parse(path);
				}
			}
			// A running buffering job is stopped and bufferId cleared before the new item starts,
			// so its late result cannot replace the new playback.
			if (proxyThread != null) {
				proxyBuffer.stop();
				proxyThread.interrupt();
				proxyThread = null;
			}
			bufferId = null;
			startPlaying(currentInfo);
		} else if (2 == playerCMD) {
			skipNext();
		} else if (4 == playerCMD) {
			skipPrevious();
		} else if (3 == playerCMD) {
			togglePause();
		} else if (5 == playerCMD) {
			seekPosition = intent.getIntExtra("seekBarStopPosition", 0);
			// After a buffering failure the player has been released, so the seek is refused with
			// a hint.
			if (bufferingFailed) {
				ToastUtils.show(R.string.mp3_play_error_hint);
			} else {
				seekTo(seekPosition);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * stopPlayer runs first, so the old player, ticks and lyric cursor are cleared before the new
	 * item is set up. Lyrics load last, in the background.
	 */
	private void startPlaying(MediaInfo mediaInfo) {
		stopPlayer();
		preparePlayer(mediaInfo);
		DownloadCache.store(this, mediaInfo.getId(), mediaInfo.getId(), mediaInfo.getUrl());
		loadLrcAsync();
	}

	/**
	 * loadLrc runs off the main thread because it may fetch over HTTP. In play mode 0 a failed
	 * load shows the not-found text; otherwise lrcText is broadcast as it stands.
	 */
	private void loadLrcAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadLrc(currentInfo);
				if (playMode == 0 && !lrcLoaded) {
					showLrcNotFound();
				} else {
					broadcastLrcContent(lrcText);
				}
			}
		}).start();
	}

	/**
	 * Player and polling pause or resume together, so the lyric cursor stops with the audio.
	 */
	private void togglePause() {
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
				pauseProgress();
			} else {
				player.start();
				scheduleProgress();
			}
		}
	}

	/**
	 * Does nothing without a player. Otherwise the UI receives empty lyrics and position 0, and
	 * the lyric cursor is reset.
	 */
	private void stopPlayer() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
			stopProgress();
			clearLrc();
			broadcastPosition(0);
			resetState();
		}
	}
	
	/**
	 * Lyrics follow the seek only when loaded and in play mode 0. seekLrcToPosition reads the
	 * seekPosition field, which command 5 sets to this same value. With no player, position 0 is
	 * broadcast.
	 */
	private void seekTo(int position) {
		if (player != null) {
			player.seekTo(position);
			this.position = position;
			if (lrcLoaded && playMode == 0) {
				seekLrcToPosition();
			}
		}
		else {
			broadcastPosition(0);
		}
	}

	private void skipNext() {}

	private void skipPrevious() {}

	/**
	 * An existing player is reused. On the buffering path, playUrl later swaps in a fresh player
	 * with the same listeners.
	 */
	private void preparePlayer(MediaInfo mediaInfo) {
		if (player == null) {
			player = new MediaPlayer();
		}
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(preparedListener);
		player.setOnErrorListener(errorListener);
		player.setOnBufferingUpdateListener(bufferingListener);
		applyLoopMode();
		player.setOnCompletionListener(completionListener);
		startPlayback();
	}

	/**
	 * loopMode 1 turns looping on; any other value turns it off. The player must be non-null.
	 */
	private static void applyLoopMode() {
		if (1 == loopMode) {
			player.setLooping(true);
		} else {
			player.setLooping(false);
		}
	}

	/**
	 * The fetch runs outside the lock because it may do IO. Results are stored under the service's
	 * monitor, which ProgressRunnable, resetState and seekLrcToPosition also use. When both lines
	 * and times are non-empty, advanceLrcLine primes the cursor: with times 0, 5000 and 9000,
	 * lrcTime becomes 0 and lrcIndex becomes 1.
	 */
	private void loadLrc(MediaInfo mediaInfo) {
		try {
			final LrcInfo fetched = fetchLrc(mediaInfo);
			synchronized (this) {
				lrcInfo = fetched;
				if (lrcInfo != null) {
					lrcLines = lrcInfo.getLines();
					lrcTimes = lrcInfo.getTimes();
					lrcText = lrcInfo.getText();
					if (! lrcLines.isEmpty() && ! lrcTimes.isEmpty()) {
						lrcLoaded = true;
						advanceLrcLine();
					}
				} else {
					lrcLoaded = false;
				}
			}
		} catch (FileNotFoundException fnfe) {
			lrcLoaded = false;
			fnfe.printStackTrace();
		}
	}

	/**
	 * When a local copy exists, the first 11 characters of lrcPath are dropped, the field keeps
	 * the shortened value, and the rest is requested from the local server on AppConfig.port.
	 * Otherwise lrcPath is loaded as given.
	 */
	private LrcInfo fetchLrc(MediaInfo mediaInfo) throws FileNotFoundException {
        if (FileUtils2.findLocal(mediaInfo) != null) {
    		lrcPath = lrcPath.substring(11);  // 去掉路径前缀
        	final String address = "http://127.0.0.1:" + AppConfig.port + lrcPath;
        	return LrcLoader.load(address);
        }
        return LrcLoader.load(lrcPath);
	}

	/**
	 * The first tick comes after 5 ms; each tick then reposts itself every 10 ms.
	 */
	private void scheduleProgress() {
		handler.postDelayed(progressRunnable, 5);
	}

	/**
	 * Same effect as stopProgress: pending ticks are removed.
	 */
	private void pauseProgress() {
		handler.removeCallbacks(progressRunnable);
	}
	
	private void stopProgress() {
		handler.removeCallbacks(progressRunnable);
	}

	private void clearLrc() {
		broadcastLrcContent("");
	}

	private void showLrcNotFound() {
		broadcastLrcContent(getResources().getString(R.string.lrc_not_found));
	}

	/**
	 * Synchronized so it cannot interleave with the lyric thread's update in loadLrc.
	 */
	private synchronized void resetState() {
		lrcIndex = 0;
		lrcTime = 0;
		seekPosition = 0;
		lrcLine = null;
		position = 0;
	}
	
	private void seekLrc(long seekTolrcTime) {
		// Pending ticks are removed while lrcIndex changes, and a new tick is posted after 5 ms. A
		// target equal to a timestamp, such as 5000, picks the line before it, giving lrcIndex 0.
		handler.removeCallbacks(progressRunnable);
		// Picks the line whose span holds the target: with times 0, 5000, 9000 and target 6000,
		// the loop stops at 9000 and lrcIndex becomes 1. A target past the last time leaves
		// lrcIndex on the last line.
		lrcIndex = lrcTimes.size() - 1;
		for (int i = 1; i < lrcTimes.size(); i++) {
			if (seekTolrcTime <= lrcTimes.get(i)) {
				lrcIndex = i - 1;
				break;
			}
		}
		handler.postDelayed(progressRunnable, 5);
	}

	/**
	 * Loads the timestamp at lrcIndex, increments lrcIndex, then takes that timestamp's text.
	 * Callers must keep lrcIndex below lrcTimes.size().
	 */
	private void advanceLrcLine() {
		lrcTime = lrcTimes.get(lrcIndex++);
		lrcLine = lrcLines.get(lrcTime);
	}
	
	/**
	 * With times 0, 5000 and 9000 and seekPosition 6000: seekLrc sets lrcIndex to 1, and this call
	 * sets lrcTime to 5000 and lrcIndex to 2. The next tick near 6000 then broadcasts and moves on
	 * to 9000.
	 */
	private synchronized void seekLrcToPosition() {
		seekLrc(seekPosition);
		advanceLrcLine();
	}

	/**
	 * Reposts itself only while a prepared player exists, so it stops after release. Once the
	 * position reaches lrcTime, it broadcasts in play mode 0 and advances while lines remain.
	 * After the last line, lrcTime stays on the last timestamp, so each later tick in play mode 0
	 * broadcasts again.
	 */
	private class ProgressRunnable implements Runnable {
		@Override
		public void run() {
			if (player != null && prepared) {
				final long curTime = player.getCurrentPosition();
				position = player.getCurrentPosition();
				if (-1 != duration) {
					broadcastPosition(position);
				}
				synchronized (Mp3Service.this) {
					if (lrcLoaded && curTime >= lrcTime) {
						if (playMode == 0) {
							broadcastLrcTime(curTime);
						}
						if (lrcIndex < lrcTimes.size()) {
							advanceLrcLine();
						}
					}
				}
				handler.postDelayed(progressRunnable, 10);
			}
		}
	}
	
	/**
	 * Actions are plain strings such as Intent.ACTION_LRCMESSAGE, not platform constants, so
	 * receivers must register these exact strings.
	 */
	private void broadcastLrcTime(long lrcTime) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_LRCMESSAGE");
		intent.putExtra("lrcMessage", lrcTime);
		sendBroadcast(intent);
	}
	
	private void broadcastLrcContent(String lrcContent) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_LRCCONTENT");
		intent.putExtra("lrcContent", lrcContent);
		sendBroadcast(intent);
	}
	
	private void broadcastDuration(int duration) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_SEEKBAR_DURATION");
		intent.putExtra("seekBarDuration", duration);
		sendBroadcast(intent);
	}
	
	private void broadcastPosition(int position) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_SEEKBAR_INFO");
		intent.putExtra("seekBarCurrentPosition", position);
		sendBroadcast(intent);
	}
	
	private void broadcastSecondaryPosition(int position) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_SEEKBAR_SECONDARY_INFO");
		intent.putExtra("seekBarSecondaryPosition", position);
		sendBroadcast(intent);
	}

	private void broadcastPauseButton(int pauseButtonCMD) {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_PAUSEBUTTON_CMD"); 
		intent.putExtra("pauseButtonCMD", pauseButtonCMD);
		sendBroadcast(intent);
	}

	private void broadcastCompletion() {
		final Intent intent = new Intent();
		intent.setAction("Intent.ACTION_COMPLETE_PLAY");
		sendBroadcast(intent);
	}

	/**
	 * 是否正在播放
	 */
	public static boolean isPlaying() {
		return player == null ? false : player.isPlaying();
	}

	/**
	 * Full teardown used by onDestroy and ErrorListener. An exception is logged and skips the
	 * remaining steps; unregisterReceiver throws IllegalArgumentException for a receiver that is
	 * no longer registered, as on a second call.
	 */
	private void releaseService() {
		try {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
			handler.removeCallbacks(progressRunnable);
			DownloadCache.clear();
			unregisterNetworkReceiver();
			
			setProxyRunning(false);
			proxyServer = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	/**
	 * Online paths without a host, and all offline paths, go through the local server. The server
	 * is restarted, the first 11 characters of path are dropped (the field keeps the shortened
	 * value), and the rest is prepared and started synchronously. Online URIs with a host are
	 * buffered instead and play once bufferHandler receives the result. A null path plays nothing,
	 * and any failure shows the error hint.
	 */
	private void startPlayback() {
		if (! MlsApplication.isOffline) {
			if (uri.getHost() == null) {
				setProxyRunning(true);
				if (path != null) {
					//去掉路径前缀
					path = path.substring(11);
					try {
						player.reset();
						player.setDataSource("http://127.0.0.1:" + AppConfig.port + path);
						player.prepare();
						player.start();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						ToastUtils.show(R.string.mp3_play_error_hint);
					} catch (SecurityException e) {
						e.printStackTrace();
						ToastUtils.show(R.string.mp3_play_error_hint);
					} catch (IllegalStateException e) {
						e.printStackTrace();
						ToastUtils.show(R.string.mp3_play_error_hint);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtils.show(R.string.mp3_play_error_hint);
					}
				}
			} else {
				startProxyBuffering();
			}
		} else {
			setProxyRunning(true);
			if (path!=null) {
				//去掉路径前缀
				path = path.substring(11);
				try {
					player.reset();
					player.setDataSource("http://127.0.0.1:"+AppConfig.port+path);
					player.prepare();
					player.start();                  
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
	}
	
	/**
	 * Starting first stops any previous server, so repeated starts leave only one registered. The
	 * new server listens on the loopback interface at AppConfig.port, serves external storage, and
	 * is given the current rcoId.
	 */
	public void setProxyRunning(boolean isRunning) {
		final int port = AppConfig.port;
		final File dataDir = Environment.getExternalStorageDirectory();
		if (isRunning) {
			setProxyRunning(false);
			proxyServer = new LocalHttpServer("127.0.0.1", port, dataDir, false);
			LocalHttpServer.setParentRcoId(rcoId);
			ServerRegistry.register(proxyServer);
		} else {
			if (proxyServer != null) {
				ServerRegistry.unregister(proxyServer);
				proxyServer = null;
			}
		}
	}
	
	/**
	 * The chunk size is 4*1024*1024 = 4194304 bytes. The thread captures buffer and id in finals,
	 * so it reports the job it started even after the fields change. A setup exception is only
	 * logged, leaving nothing playing.
	 */
	private void startProxyBuffering() {
		try {
			final String bufferDir = getBufferDirectory();
			final int bufferChunkSize = 4*1024*1024; // 缓存大小
			final int interval = 10;
			proxyBuffer = new Proxy2(bufferDir, bufferChunkSize, interval);
			proxyBuffer.setHeader(header, value);
			bufferId = "" + System.currentTimeMillis();
			proxyBuffer.bufferId = bufferId;
			proxyBuffer.sourcePath = path;
			final Proxy2 buffer = proxyBuffer;
			final String id = bufferId;
			proxyThread = new Thread() {
				@Override
				public void run() {
					String url = buffer.startBuffering(id);
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putString("bufferId", id);
					msg.setData(bundle);
					bufferHandler.sendMessage(msg);
				}
			};
			
			proxyThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private String getBufferDirectory() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ProxyBuffer/files";
	}
	
	/**
	 * Created on the main thread, so playUrl runs there. A message whose id differs from bufferId,
	 * including after bufferId was cleared, is dropped.
	 */
	private final Handler bufferHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			if (!bundle.getString("bufferId").equals(bufferId)) {
				return;
			}
			String url = bundle.getString("url");
			try {
				playUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			}
		}
		
	};
	
	/**
	 * A null URL is ignored. prepared is cleared first, so ticks and buffering updates skip the
	 * new player until onPrepared starts it.
	 */
	private void playUrl(String url) {
		if (url != null) {
			prepared = false;
			try {
				if (player != null) {
					player.reset();
					player.release();
					player = null;
				}
				
				player = new MediaPlayer();
				player.setOnBufferingUpdateListener(bufferingListener);
				player.setOnPreparedListener(preparedListener);
				player.setOnCompletionListener(completionListener);
				player.setOnErrorListener(errorListener);
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.setDataSource(url);
				player.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(R.string.mp3_play_error_hint);
			}
		}
	}
	
	/**
	 * The proxyBuffer reference is kept. bufferStopped is set only when proxyBuffer exists, and
	 * NetworkChangeReceiver needs that flag before it restarts playback.
	 */
	private void stopBuffering() {
		try {
			if (proxyBuffer != null) {
				proxyBuffer.stop();
				bufferStopped = true;
			}
			if (proxyThread != null) {
				proxyThread.interrupt();
			}
			proxyThread = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerNetworkReceiver() {
		final IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
	}
	
	private void unregisterNetworkReceiver() {
		unregisterReceiver(networkReceiver);
	}
	
	/**
	 * 已装载监听器
	 */
	class PreparedListener implements MediaPlayer.OnPreparedListener {
		@Override
		public void onPrepared(MediaPlayer mp) {
			// Seeks to seekPosition if it is positive and to 0 otherwise. It creates a fresh
			// ProgressRunnable so that later removeCallbacks calls target it, then starts polling
			// and playback.
			Logger.log("onPrepared");
			prepared = true;
			final int duration = mp.getDuration();
			Mp3Service.this.duration = duration;
			broadcastDuration(duration);
			//是否seekTo
			if (seekPosition > 0) {
				player.seekTo(seekPosition);
			}else{
				player.seekTo(0);
			}
			progressRunnable = new ProgressRunnable();
			scheduleProgress();
			Logger.log("装载完成");
			player.start();
		}
	}

	/**
	 * 完成播放监听器
	 */
	class CompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Only broadcasts; the player and polling are left as they are.
			broadcastCompletion();
		}
	}
	/**
	 * 错误监听
	 */
	class ErrorListener implements MediaPlayer.OnErrorListener {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Releases the player, stops polling and runs releaseService, which also removes the
			// network receiver and the local server.
			Logger.log("onError");
			ToastUtils.show(R.string.mp3_play_error_hint);
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
			handler.removeCallbacks(progressRunnable);
			releaseService();
			return false;
		}
	}
	
	class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			// percent is how much of the media is buffered. Take duration 200000 ms and position
			// 50000: percentPlayed is 25, so an update of 28 is within 5 points and the buffering
			// hint shows. secondaryPosition is 28*200000/100 = 56000, computed in int arithmetic,
			// so it is exact only while percent times duration fits in an int.
			if (prepared) {
				final float curPos = Float.parseFloat(player.getCurrentPosition()+"");
				final float percentPlayed = curPos/player.getDuration()*100;
				final int secondaryPosition = percent*player.getDuration()/100;
				if (percent != 100 && (percent-percentPlayed) <= 5) {
					ToastUtils.show(R.string.mp3_is_buffering);
					// When offline, the failure flag is set even if nothing is playing. If
					// playing, the position is saved in seekPosition, the player and buffering are
					// stopped, and polling pauses, so NetworkChangeReceiver can restart from that
					// point.
					if (! MlsApplication.isOnlineState) {
						bufferingFailed = true;
						if (player != null && player.isPlaying()) {
							seekPosition = player.getCurrentPosition();
							player.stop();
							player.release();
							player = null;
							stopBuffering();
							pauseProgress();
						}
					}
				}
				broadcastSecondaryPosition(secondaryPosition);
			}
		}
	}
	
	class NetworkChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing network type gives a null state. On any connection, playback dropped by
			// BufferingListener is rebuilt through preparePlayer with the same item, path and uri,
			// and onPrepared resumes at the saved seekPosition.
			final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			final State wifiState = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null
					? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			final State mobileState = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null
					? null : manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			if (State.CONNECTED == wifiState || State.CONNECTED == mobileState) {
				if (bufferingFailed && bufferStopped) {
					bufferingFailed = false;
					bufferStopped = false;
					preparePlayer(currentInfo);
				}
			}
		}
		
	}

}
