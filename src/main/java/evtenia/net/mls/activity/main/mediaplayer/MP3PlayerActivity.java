/*
 * Plays a course chapter's MP3 through Mp3Service and shows its lyrics, position and duration,
 * while counting listening seconds and reporting them as learning progress. onCreate reads the
 * chapter and chapter list from the intent, restores the saved play position and starts the
 * service with command 1. The service answers through broadcasts, which the inner receivers turn
 * into seek bar, lyric and button updates. A one-second Timer counts elapsedSeconds while not
 * paused. Progress goes to the online endpoint, falls back to the offline sync endpoint, and
 * finally to a local LearningRecord. Leaving through exitPlayer or a double back press stops the
 * service and timer.
 */
package evtenia.net.mls.activity.main.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import evtenia.net.mls.AppConfig;
import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.db.DatabaseHelper;
import evtenia.net.mls.db.LearningRecordDao;
import evtenia.net.mls.entity.course.ChapterItem;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto;
import evtenia.net.mls.proto.message.request.ProgressProtos.ClassroomProgressProto.ChapterProgressProto;
import evtenia.net.mls.model.record.LearningRecord;
import evtenia.net.mls.model.media.MediaInfo;
import evtenia.net.mls.model.user.UserInfo;
import evtenia.net.mls.protocol.message.request.ProgressUpdateProto;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.proto.message.request.UploadMessage.OfflineSyncRequest;
import evtenia.net.mls.protocol.message.response.ProgressResponseProtos;
import evtenia.net.mls.proto.message.response.SignInResponse;
import evtenia.net.mls.service.Mp3Service;
import evtenia.net.mls.utils.HttpTask;
import evtenia.net.mls.utils.RequestCallback;
import evtenia.net.mls.utils.ToastUtils;
import evtenia.net.mls.utils.Logger;
import evtenia.net.mls.utils.time.TimeFormatter;
import evtenia.net.mls.view.lrcview.LrcView;
import evtenia.net.mls.view.lrcview.LrcParser;
import evtenia.net.mls.view.lrcview.LrcLine;
import evtenia.net.mls.view.lrcview.LrcCallbacks.LrcSeekListener;

public class MP3PlayerActivity extends BaseActivity {

	private long classroomId;
	private long chapterId;
	private long rcoId; // 播放资源id
	private String mp3Path; // mp3地址
	private String lrcPath; // 歌词地址
	private String tcId;
	private static MediaInfo currentMp3Info = null;
	/**
	 * All the filter fields stay null, so createFilter builds a new single-action filter on every
	 * registration.
	 */
	private final IntentFilter seekInfoFilter = null;
	private final IntentFilter secondaryFilter = null;
	private final IntentFilter durationFilter = null;
	private final IntentFilter pauseFilter = null;
	private final IntentFilter completeFilter = null;
	private BroadcastReceiver lrcMessageReceiver = null;
	private final IntentFilter lrcMessageFilter = null;
	private BroadcastReceiver lrcContentReceiver = null;
	private final IntentFilter lrcContentFilter = null;
	private TextView titleView;
	private LrcView lrcView;
	private TextView lrcTextView;
	private BroadcastReceiver seekInfoReceiver = null;
	private BroadcastReceiver secondaryReceiver = null;
	private BroadcastReceiver durationReceiver = null;
	private BroadcastReceiver pauseReceiver = null;
	private BroadcastReceiver completeReceiver = null;
	private int seekProgress = 0;
	private int duration = 0;
	private TextView currentPositionView;
	private TextView durationView;
	private SeekBar seekBar;
	private Button backButton;
	private ImageButton prevButton;
	private ImageButton playPauseButton;
	private ImageButton nextButton;
	/**
	 * Resume point read from recordDao for the current chapter and passed to the service as
	 * seekBarStopPosition; saveProgress writes it back.
	 */
	private int savedPosition = 0;
	private int chapterIndex = 0;
	private String chapterTitle;
	private ArrayList<ChapterItem> chapterList = new ArrayList<ChapterItem>();
	private LearningRecordDao recordDao;
	private MlsApplication app;
	private LearningRecordDao offlineDao;
	/**
	 * Seconds counted since the last reset; volatile because the Timer thread increments it while
	 * the UI thread reads and zeroes it.
	 */
	private volatile int elapsedSeconds = 0;
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * When true the timer keeps running but stops counting; set by the play/pause button and by a
	 * completion that arrives in the background.
	 */
	private boolean paused = false;
	/**
	 * True between onResume and onPause; PlayCompleteReceiver uses it to tell foreground playback
	 * from background playback.
	 */
	private boolean resumed;
	private String header;
	private String value;
	/**
	 * Seek bar progress divided by 1000. It is set only by back key handling, zeroed by
	 * resetElapsed, and sent with every progress report.
	 */
	private int timestamp;
	/**
	 * Drive the two-press exit in dispatchKeyEvent; lastBackPressTime stays null until the first
	 * press.
	 */
	private int backPressCount;
	private Long lastBackPressTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mp3_player);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mp3Path = extras.getString("path");
			// The lyric path comes from text substitution, e.g. "x/ch1.mp3" becomes "x/ch1.lrc";
			// replace changes every occurrence.
			lrcPath = mp3Path.replace(".mp3", ".lrc");
			rcoId = extras.getLong("rcoid");
			chapterId = extras.getLong("cid");
			classroomId = extras.getLong("classroomid");
			tcId = extras.getString("tcid");
			header = extras.getString("header");
			value = extras.getString("value");
			chapterTitle = extras.getString("chaTitle");
			chapterList = (ArrayList<ChapterItem>) extras.getSerializable("rootList");
		}
		app = (MlsApplication) getApplication();
		recordDao = new LearningRecordDao(DatabaseHelper.getInstance(this), app);
		offlineDao = new LearningRecordDao(DatabaseHelper.getInstance(app), app);
		currentMp3Info = new MediaInfo();
		currentMp3Info.setTitle(chapterTitle);
		currentMp3Info.setLrcPath(lrcPath);
		// Read before startPlayService, so the service can resume where this chapter was left.
		savedPosition = recordDao.getPlayPosition(classroomId, chapterId);
		initViews();
		// Needs chapterList from the extras; if no chapter id matches, chapterIndex stays 0.
		findChapterIndex();
		refreshUi();
		registerReceivers();
		// The service is restarted only when it is idle or when its current MediaInfo differs by
		// equals, so reopening the chapter that is already playing reattaches without restarting
		// it.
		if (!Mp3Service.isPlaying() || !Mp3Service.getCurrentInfo().equals(currentMp3Info)) {
			startPlayService();
		}
		startTimer();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		lrcView = (LrcView) findViewById(R.id.lrcView);
		lrcTextView = (TextView) findViewById(R.id.lrcTextView);
		currentPositionView = (TextView) findViewById(R.id.currentPositionTextView);
		durationView = (TextView) findViewById(R.id.durationTextView);
		backButton = (Button) findViewById(R.id.mp3_back_btn);
		prevButton = (ImageButton) findViewById(R.id.last);
		playPauseButton = (ImageButton) findViewById(R.id.pause);
		nextButton = (ImageButton) findViewById(R.id.next);
		seekBar = (SeekBar) findViewById(R.id.seekBar);

		backButton.setOnClickListener(new BackClickListener());
		prevButton.setOnClickListener(new PrevClickListener());
		playPauseButton.setOnClickListener(new PlayPauseClickListener());
		nextButton.setOnClickListener(new NextClickListener());
		lrcView.setListener(new LrcSeekClickListener());
		seekBar.setOnSeekBarChangeListener(new SeekBarListener());
	}

	private void findChapterIndex() {
		for (int index = 0; index < chapterList.size(); index++) {
			if (chapterList.get(index).getChapterId() == chapterId) {
				chapterIndex = index;
				break;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		// Only the four receivers registered in onResume are dropped here. Seek and button updates
		// stop while hidden, but lyric and completion broadcasts keep arriving until onDestroy.
		unregisterReceiver(seekInfoReceiver);
		unregisterReceiver(secondaryReceiver);
		unregisterReceiver(durationReceiver);
		unregisterReceiver(pauseReceiver);
	}

	@Override
	protected void onDestroy() {
		Logger.info("onDestroy");
		stopTimer();
		unregisterReceivers();
		super.onDestroy();
	}

	/**
	 * Registered once in onCreate and released from onDestroy; the completion receiver must
	 * outlive onPause so the playlist can advance in the background.
	 */
	private void registerReceivers() {
		lrcMessageReceiver = new LrcMessageReceiver();
		registerReceiver(lrcMessageReceiver, createFilter(lrcMessageFilter, "Intent.ACTION_LRCMESSAGE"));
		lrcContentReceiver = new LrcContentReceiver();
		registerReceiver(lrcContentReceiver, createFilter(lrcContentFilter, "Intent.ACTION_LRCCONTENT"));
		completeReceiver = new PlayCompleteReceiver();
		registerReceiver(completeReceiver, createFilter(completeFilter, "Intent.ACTION_COMPLETE_PLAY"));
	}

	private void unregisterReceivers() {
		unregisterReceiver(lrcMessageReceiver);
		unregisterReceiver(lrcContentReceiver);
		unregisterReceiver(completeReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		seekInfoReceiver = new SeekBarInfoReceiver();
		registerReceiver(seekInfoReceiver, createFilter(seekInfoFilter, "Intent.ACTION_SEEKBAR_INFO"));
		secondaryReceiver = new SeekBarSecondaryReceiver();
		registerReceiver(secondaryReceiver, createFilter(secondaryFilter, "Intent.ACTION_SEEKBAR_SECONDARY_INFO"));
		durationReceiver = new SeekBarDurationReceiver();
		registerReceiver(durationReceiver, createFilter(durationFilter, "Intent.ACTION_SEEKBAR_DURATION"));
		pauseReceiver = new PauseButtonReceiver();
		registerReceiver(pauseReceiver, createFilter(pauseFilter, "Intent.ACTION_PAUSEBUTTON_CMD"));
		// Play mode 0 keeps the screen on while this activity is shown.
		if (Mp3Service.getPlayMode() == 0) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Resets the time label to zero and takes the bar maximum from the duration field, which still
	 * holds the previous chapter's value until the duration broadcast arrives.
	 */
	private void refreshUi() {
		titleView.setText(currentMp3Info.getTitle());
		currentPositionView.setText(TimeFormatter.format(0));
		durationView.setText(TimeFormatter.format(duration));
		seekBar.setMax(duration);
	}

	private void startPlayService() {
		// Command 1 carries what the service needs for the current chapter: media info, both
		// paths, resume position, resource and chapter ids, and the header/value pair from the
		// intent.
		Intent intent = buildServiceIntent(1);
		intent.putExtra("mp3Info", currentMp3Info);
		intent.putExtra("mp3Path", mp3Path);
		intent.putExtra("mp3LrcPath", lrcPath);
		intent.putExtra("seekBarStopPosition", savedPosition);
		intent.putExtra("mp3Rcoid", rcoId);
		intent.putExtra("mp3Cid", chapterId);
		intent.putExtra("mp3Header", header);
		intent.putExtra("mp3Value", value);
		startService(intent);
	}

	private Intent buildServiceIntent(int command) {
		Intent intent = new Intent(this, Mp3Service.class);
		intent.putExtra("playerCMD", command);
		return intent;
	}

	/**
	 * Returns a non-null filter unchanged; otherwise returns a new filter holding just the action.
	 */
	private IntentFilter createFilter(IntentFilter filter, String action) {
		if (filter == null) {
			filter = new IntentFilter();
			filter.addAction(action);
		}
		return filter;
	}

	/**
	 * Switches all per-chapter state to entry index: offline mode uses the local file, otherwise
	 * the URL, and the lyric path, chapter id, saved position and MediaInfo follow. It starts
	 * nothing itself; callers refresh the UI and call startPlayService afterwards.
	 */
	private void loadChapter(int index) {
		if (MlsApplication.isOffline) {
			mp3Path = chapterList.get(index).getLocalPath();
		} else {
			mp3Path = chapterList.get(index).getUrl();
		}
		lrcPath = mp3Path.replace(".mp3", ".lrc");
		chapterId = chapterList.get(index).getChapterId();
		savedPosition = recordDao.getPlayPosition(classroomId, chapterId);
		currentMp3Info = new MediaInfo();
		currentMp3Info.setTitle(chapterList.get(index).getTitle());
		currentMp3Info.setLrcPath(lrcPath);
	}

	private void playPrevious() {
		playPauseButton.setBackgroundResource(R.drawable.mp3_pause_button);
		// At the first chapter the empty statement is the whole branch, so only the button icon
		// changes.
		if ((chapterList.get(chapterIndex) != null) && (chapterIndex == 0))
			;
		else {
			chapterIndex = chapterIndex - 1;
			if (elapsedSeconds != 0) {
				// Reported before loadChapter, so the seconds go to the chapter being left, not to
				// the new one.
				submitProgress(elapsedSeconds, timestamp, chapterId);
			}
			loadChapter(chapterIndex);
			refreshUi();
			startPlayService();
		}
	}

	private void playNext() {
		playPauseButton.setBackgroundResource(R.drawable.mp3_pause_button);
		// Progress is reported even at the last chapter, where the index then stays put.
		if (elapsedSeconds != 0) {
			submitProgress(elapsedSeconds, timestamp, chapterList.get(chapterIndex).getChapterId());
		}
		// On the last entry the branch is empty; otherwise the index moves one forward and that
		// chapter starts.
		if ((chapterList.get(chapterIndex) != null) && (chapterIndex == chapterList.size() - 1));
		else {
			chapterIndex = chapterIndex + 1;
			loadChapter(chapterIndex);
			refreshUi();
			startPlayService();
		}
	}

	/**
	 * Ticks every 1000 ms on the Timer's own thread, adding one second unless paused. The
	 * increment locks on the activity, the same monitor that stopTimer and resetElapsed hold.
	 */
	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					if (!paused) {
						synchronized (MP3PlayerActivity.this) {
							elapsedSeconds++;
						}
					}
				}
			};
		}
		if (timer != null && timerTask != null)
			timer.schedule(timerTask, 0, 1000);
	}

	private synchronized void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		// Unreported seconds are discarded here, so every path that reports progress does it
		// before reaching stopTimer.
		elapsedSeconds = 0;
	}

	public void cleanMe() {
		stopService(new Intent(this, Mp3Service.class));
		stopTimer();
	}

	/**
	 * Records the access time and reports unsent seconds straight to the offline sync endpoint
	 * rather than through submitProgress. It then returns the chapter id with result code 1, stops
	 * the service and timer, and finishes through the application's activity manager.
	 */
	private void exitPlayer() {
		long lastAccessDate = System.currentTimeMillis();
		recordDao.updateLastAccess(classroomId, chapterId, 0, lastAccessDate);
		if (elapsedSeconds != 0) {
			// The timestamp sent is whatever back key handling last stored, or 0.
			submitDownloadProgress(elapsedSeconds, timestamp, chapterList.get(chapterIndex).getChapterId());
		}
		Intent intent = new Intent();
		intent.putExtra("chapterId", chapterId);
		setResult(1, intent);
		cleanMe();
		app.getActivityManager().finishActivity(this);
	}

	/**
	 * Stores the seek bar position as the chapter's resume point, which onCreate and loadChapter
	 * read back.
	 */
	private void saveProgress() {
		savedPosition = seekBar.getProgress();
		recordDao.savePlayPosition(classroomId, chapterId, savedPosition);
	}

	class PauseButtonReceiver extends BroadcastReceiver {
		public void onReceive(android.content.Context context, Intent intent) {
			// With the default of -1, an intent without the extra leaves the icon as it is; 0
			// shows the play icon and 1 the pause icon.
			int cmd = intent.getIntExtra("pauseButtonCMD", -1);
			if (cmd == 0) {
				playPauseButton.setBackgroundResource(R.drawable.mp3_play_button);
			} else if (1 == cmd) {
				playPauseButton.setBackgroundResource(R.drawable.mp3_pause_button);
			}
		};
	}

	class LrcContentReceiver extends BroadcastReceiver {
		public void onReceive(android.content.Context context, Intent intent) {
			String lrcContent = intent.getStringExtra("lrcContent");
			// The service signals missing lyrics by sending the lrc_not_found text itself, so the
			// plain text view replaces the lyric view.
			if (lrcContent.equals(getResources().getString(R.string.lrc_not_found))) {
				lrcTextView.setText(R.string.lrc_not_found);
				lrcTextView.setVisibility(View.VISIBLE);
				lrcView.setVisibility(View.GONE);
			} else {
				LrcParser lrcParser = new LrcParser();
				List<LrcLine> lrcList = lrcParser.parse(lrcContent);
				lrcView.setLrc(lrcList);
			}
		};
	}

	class LrcMessageReceiver extends BroadcastReceiver {
		public void onReceive(android.content.Context context, Intent intent) {
			// Each broadcast carries the playback time that LrcView uses to track the current
			// line.
			long message = intent.getLongExtra("lrcMessage", 0);
			lrcView.updateTime(message);
		};
	}

	class SeekBarDurationReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			int currentDuration = intent.getIntExtra("seekBarDuration", 0);
			// Kept in duration so refreshUi can reuse it after a chapter change.
			duration = currentDuration;
			seekBar.setMax(currentDuration);
			durationView.setText(TimeFormatter.format(currentDuration));
		}

	}

	class PlayCompleteReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// The finished chapter is marked before any move, because playNext changes chapterId.
			recordDao.markFinished(classroomId, chapterId);
			// After the last chapter, background playback only shows the play icon and stops
			// counting, while foreground playback exits. Any other chapter advances with playNext.
			if (chapterIndex == chapterList.size() - 1) {
				if (!resumed) {
					playPauseButton.setBackgroundResource(R.drawable.mp3_play_button);
					paused = true;
				} else
					exitPlayer();
			} else
				playNext();
		}
	}

	class SeekBarSecondaryReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			int secondaryPosition = intent.getIntExtra("seekBarSecondaryPosition", 0);
			seekBar.setSecondaryProgress(secondaryPosition);
		}
	}

	class SeekBarInfoReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			int currentPosition = intent.getIntExtra("seekBarCurrentPosition", 0);
			seekBar.setProgress(currentPosition);
			currentPositionView.setText(TimeFormatter.format(currentPosition));
		}

	}

	class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Only the released position matters: the label and lyrics jump there, and command 5
			// hands it to the service as seekBarStopPosition.
			seekProgress = seekBar.getProgress();
			currentPositionView.setText(TimeFormatter.format(seekProgress));
			lrcView.updateTime(seekProgress);
			Intent intent = buildServiceIntent(5);
			intent.putExtra("seekBarStopPosition", seekProgress);
			startService(intent);
		}
	}

	class LrcSeekClickListener implements LrcSeekListener {
		@Override
		public void onLineSelected(int index, LrcLine lrcLine) {
			// A tapped lyric line's time becomes the seek position; it moves the bar and label and
			// sends the same command 5 as the seek bar.
			seekProgress = (int) lrcLine.time;
			seekBar.setProgress(seekProgress);
			currentPositionView.setText(TimeFormatter.format(seekProgress));
			Intent intent = buildServiceIntent(5);
			intent.putExtra("seekBarStopPosition", seekProgress);
			startService(intent);
		}
	}

	class PlayPauseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The state is read before command 3 is sent, so the icon and paused flag show the
			// state after the toggle; e.g. while playing, the play icon appears and counting
			// stops.
			if (Mp3Service.isPlaying()) {
				playPauseButton.setBackgroundResource(R.drawable.mp3_play_button);
				paused = true;
			} else {
				playPauseButton.setBackgroundResource(R.drawable.mp3_pause_button);
				paused = false;
			}
			Intent intent = buildServiceIntent(3);
			startService(intent);

		}
	}

	class NextClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			playNext();
		}
	}

	class PrevClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			playPrevious();
		}
	}

	class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			saveProgress();
			exitPlayer();
		}
	}

	/**
	 * Handles only the back key; every other key goes to the default dispatch.
	 */
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		boolean isStop = false;
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (seekBar != null) {
				// E.g. progress 65432 gives 65; a nonzero value is set as the result, together
				// with elapsedSeconds and chapterId.
				timestamp = seekBar.getProgress() / 1000;
				if (timestamp != 0) {
					Intent intent = new Intent();
					intent.putExtra("timestamp", timestamp);
					intent.putExtra("time", elapsedSeconds);
					intent.putExtra("isVideo", true);
					intent.putExtra("chapterId", chapterId);
					setResult(1, intent);
				}
			}
			// Only the first ACTION_DOWN of a press counts; releases and key repeats are consumed
			// without effect.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
				backPressCount++;
				// Exits on a second press within 4000 ms: presses at 0 ms and 3000 ms exit, but a
				// second press at 5000 ms resets the count to 1 and restarts the window.
				// Short-circuiting reads lastBackPressTime only after a first press has set it.
				if (backPressCount == 2 && System.currentTimeMillis() - lastBackPressTime <= 4000) {
					long lastAccessDate = System.currentTimeMillis();
					recordDao.updateLastAccess(classroomId, chapterId, 0, lastAccessDate);
					// Reporting and saving come before cleanMe, which zeroes elapsedSeconds and
					// stops the service.
					submitProgress(elapsedSeconds, timestamp, chapterId);
					saveProgress();
					cleanMe();
					app.getActivityManager().finishActivity(this);
				} else {
					backPressCount = 1;
					lastBackPressTime = System.currentTimeMillis();
					Toast.makeText(MP3PlayerActivity.this, R.string.click_again_exit, Toast.LENGTH_SHORT).show();
					isStop = true;
				}
			} else {
				isStop = true;
			}
		} else {
			isStop = super.dispatchKeyEvent(keyEvent);
		}
		return isStop;
	}

	/**
	 * Sends the seconds for the given chapter to the online progress endpoint. tcId must parse as
	 * an int; any exception here is printed and the report is dropped.
	 */
	private void submitProgress(int submitTime, int timestamp, long chapterid) {
		try {
			Logger.debug("submittime::" + submitTime + "timestamp::" + timestamp + "chapterid::" + chapterid);
			ProgressUpdateProto.ProgressUpdateRequest.Builder request = ProgressUpdateProto.ProgressUpdateRequest
					.newBuilder();
			request.setClassroomId(classroomId);
			request.setChapterId(chapterid);
			request.setTime(submitTime);
			request.setTimestamp(timestamp);
			request.setTcid(Integer.parseInt(tcId));
			ProgressUpdateProto.ProgressUpdateRequest msgBody = request.build();
			HttpTask httpTask = new HttpTask(AppConfig.UPDATE_PROGRESS_URL, null);
			httpTask.setRequestData(msgBody.toByteArray());
			httpTask.setCallback(new ProgressSubmitCallback(submitTime, timestamp, chapterid));
			// The counter is zeroed before sending, and the callback keeps its own copies of the
			// values so a failed request can still be resent.
			resetElapsed();
			httpTask.execute(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private synchronized void resetElapsed() {
		elapsedSeconds = 0;
		timestamp = 0;
	}

	/**
	 * First stage of the fallback chain: status code 1 shows a success toast. Any other code, an
	 * unparsable body or an error resends the same values through submitDownloadProgress; a cancel
	 * drops them.
	 */
	private class ProgressSubmitCallback implements RequestCallback {
		private final int submitTime;
		private final int timestamp;
		private final long chapterid;

		public ProgressSubmitCallback(int submitTime, int timestamp, long chapterid) {
			this.submitTime = submitTime;
			this.timestamp = timestamp;
			this.chapterid = chapterid;
		}

		@Override
		public void onFinish(byte[] result) {
			try {
				ProgressResponseProtos.ProgressResponse response = ProgressResponseProtos.ProgressResponse.parseFrom(result);
				if (response.getStatus().getCode() == 1) {
					ToastUtils.show("学习进度更新成功", 1);
					Logger.debug("updateprogress-----succuss");
				} else {
					submitDownloadProgress(submitTime, timestamp, chapterid);
				}
			} catch (Exception e) {
				submitDownloadProgress(submitTime, timestamp, chapterid);
			}
		}

		@Override
		public void onError() {
			submitDownloadProgress(submitTime, timestamp, chapterid);
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * Second stage: wraps one chapter entry (status 1, type "D", a fresh random UUID) in a
	 * classroom entry and in an OfflineSyncRequest carrying the user and site from
	 * app.getUserInfo(). It posts this to the offline progress endpoint with retries set, and does
	 * nothing when app is null.
	 */
	private void submitDownloadProgress(int submitTime, int timestamp, long chapterid) {
		try {
			if (app != null) {
				UserInfo userVo = app.getUserInfo();
				Logger.debug("submitdownprogress::" + submitTime + "timestamp::" + timestamp + "ChapterId::" + chapterid);
				List<ClassroomProgressProto> classProgress = new ArrayList<ClassroomProgressProto>();
				List<ChapterProgressProto> chapterProgressList = new ArrayList<ChapterProgressProto>();
				ChapterProgressProto.Builder progressBuilder = ChapterProgressProto.newBuilder();
				progressBuilder.setChapterId(chapterid);
				progressBuilder.setTime(submitTime);
				progressBuilder.setTimestamp(timestamp);
				progressBuilder.setStatus(1);
				progressBuilder.setUuid(UUID.randomUUID().toString());
				progressBuilder.setType("D");
				chapterProgressList.add(progressBuilder.build());
				ClassroomProgressProto.Builder request = ClassroomProgressProto.newBuilder();
				request.addAllChapters(chapterProgressList);
				request.setClassroomId(classroomId);
				request.setTcid(Long.valueOf(tcId));
				classProgress.add(request.build());
				OfflineSyncRequest.Builder body = OfflineSyncRequest.newBuilder();
				body.addAllClassrooms(classProgress);
				body.setUserId(userVo.getUserId());
				body.setSiteId(userVo.getSiteId());
				OfflineSyncRequest msgBody = body.build();
				HttpTask httpTask = new HttpTask(AppConfig.OFFLINE_PROGRESS_URL, null);
				httpTask.setRequestData(msgBody.toByteArray());
				httpTask.setRetry(2, 1000);
				httpTask.setCallback(new DownloadProgressCallback(submitTime, timestamp, chapterid));
				httpTask.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Last network stage: a non-success code, a parse failure or an error stores the values
	 * locally through updateOfflineVideoProgress.
	 */
	private class DownloadProgressCallback implements RequestCallback {
		private final int submitTime;
		private final int timestamp;
		private final long chapterid;

		public DownloadProgressCallback(int submitTime, int timestamp, long chapterid) {
			this.submitTime = submitTime;
			this.timestamp = timestamp;
			this.chapterid = chapterid;
		}

		@Override
		public void onFinish(byte[] result) {
			// A null result saves no local record.
			if (result != null) {
				try {
					SignInResponse.ResponseParser response = SignInResponse.ResponseParser.parseFrom(result);
					if (response.getStatus().getCode() == 1) {
						ToastUtils.show("学习进度更新成功", 1);
						Logger.debug("updatedownprogress-----succuss");
					} else {
						updateOfflineVideoProgress(submitTime, timestamp, chapterid);
					}
				} catch (Exception e) {
					e.printStackTrace();
					updateOfflineVideoProgress(submitTime, timestamp, chapterid);
				}
			}
		}

		@Override
		public void onError() {
			updateOfflineVideoProgress(submitTime, timestamp, chapterid);
		}

		@Override
		public void onCancel() {

		}
	}

	/**
	 * Saves nothing for zero seconds; otherwise writes a LearningRecord through offlineDao. A
	 * timestamp of 0 is stored as -1, e.g. (30, 0, 7) saves time 30 and timestamp -1 for chapter
	 * 7.
	 */
	public void updateOfflineVideoProgress(int progress, int timestamp, long chapterid) {
		if (progress != 0) {
			ToastUtils.show("学习记录保存在本地数据库，下次在线登录成功后，数据提交到服务器。", 1);
			Logger.debug("updateOfflineVideoProgress" + progress + "timestamp::" + timestamp + "courseId::" + classroomId
					+ "chapterid::" + chapterid);
			LearningRecord record = new LearningRecord();
			record.setClassroomId(classroomId);
			record.setChapterId(chapterid);
			record.setTcid(tcId);
			record.setTime(progress);
			record.setTimestamp(timestamp == 0 ? -1 : timestamp);
			offlineDao.save(record);
		}
	}
}
