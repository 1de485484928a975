package evtenia.net.mls.msgpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;

import java.util.HashMap;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONObject;
import org.json.JSONTokener;

import evtenia.net.mls.R;
import evtenia.net.mls.db.UserDao;
import evtenia.net.mls.activity.main.homepage.mymessage.NoticeDetailWebActivity;
import evtenia.net.mls.utils.BadgeStore;
import evtenia.net.mls.utils.Logger;

public class MsgReceiver extends Service {

	PacketCollector packetCollector = null;
	SharedPreferences preferences = null;
	private Context context;

	private UserDao messageHelper;
	private NotificationManager notificationManager;
	private long userId;
	private String password = "";
	private String token = "";
	// 声音
	SoundPool soundPool;
	HashMap<Integer, Integer> soundIds;

	@Override
	public void onCreate() {
		Logger.info("MsgReceiver onCreate");
		context = this;
		Notification notification = new Notification();
		notification.flags = Notification.FLAG_ONGOING_EVENT; // 持续进行中的通知
		notification.flags |= Notification.FLAG_NO_CLEAR;// 不可被清除

		notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;// 前台服务通知
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		messageHelper = new UserDao(context);
		preferences = getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.info("MsgReceiver onStart");
		super.onStart(intent, startId);
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info("MsgReceiver onStartCommand");

		if (intent != null) {
			int flag = intent.getIntExtra("flag", 0);
			if (flag == 1) {
				userId = intent.getLongExtra("userId", 0);
				password = intent.getStringExtra("password");
				token = intent.getStringExtra("token");
				Logger.info(" onStartCommand userId:" + userId);
				startMessagePush();
			} else {
				String messageSound = intent.getStringExtra("messagesound");
				if (messageSound != null) {
					SharedPreferences.Editor dataEditor = preferences.edit();
					dataEditor.putString("messagesound", messageSound);
					dataEditor.commit();
				}

			}

		}
		return START_STICKY;
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onDestroy() {
		Logger.info("MsgReceiver onDestroy");
		XmppManager.getInstance(this).getConnection().removePacketListener(packetListener);
		super.onDestroy();
		Intent sevice = new Intent(this, MsgReceiver.class);
		startService(sevice);
	}

	private void startMessagePush() {
		Logger.info("initSysTemMsgManager");
		initSoundPool();
		XmppManager.getInstance(this).initConnection();
		XmppManager.getInstance(this).getConnection().addPacketListener(packetListener, new MessageTypeFilter(Message.Type.normal));
		Logger.info("initSysTemMsgManager userId：" + userId);
		new LoginTask(this).execute(String.valueOf(userId),password,token);
	}

	// 初始化声音
	public void initSoundPool() {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<Integer, Integer>();
	}

	PacketListener packetListener = new PacketListener() {
		@Override
		public void processPacket(Packet packet) {
			Message message = (Message) packet;
			Logger.info("MsgReceiver 接受到的消息内容：" + message.getSubject());
			if (message.getType() == Message.Type.normal) {
				Logger.info("MsgReceiver 接受到的消息内容：" + message.getSubject());
				handlePushMessage(message.getSubject());
			}
		}
	};

	private void handlePushMessage(String msg) {
		try {
			JSONObject message = (JSONObject) new JSONTokener(msg).nextValue();
			String messageId = message.getString("id");
			String title = message.getString("title");
			String content = message.getString("intro");
			sendBroadcast(new Intent("evtenia.net.mls.msgpush.MsgReceiver"));  // 广播去接消息，用于小助手界面有数据更新
			countUnicomMessage();// 统计消息数目
			showNotification(R.drawable.logo, messageId, title, content, NoticeDetailWebActivity.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 通知到通知栏
	 * @param iconId  图标icon
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(int iconId, String messageId, String title, String content, Class<?> target) {
		Intent notificationIntent = new Intent(this, target);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.putExtra("type", 2);
		notificationIntent.putExtra("id", Long.valueOf(messageId));
		notificationIntent.putExtra("isMsgPush", true);
		notificationIntent.setAction("" + System.currentTimeMillis());

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		Notification notification = new Notification();
		notification.icon = iconId;
		notification.tickerText = title;
		// 提示声音

		String messageSound = preferences.getString("messagesound", "");
		Logger.info("messagesound--------------------->" + messageSound);
		if (messageSound.equals("1")) {
			notification.defaults = Notification.DEFAULT_SOUND;
		}

		// 显示的时间， 时间
		notification.when = System.currentTimeMillis();
		// 已点击的方式消失，不设置的话状态栏点击无法去掉图标
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 将下面需要显示的信息 添加到通知栏的VIEW中

		notification.setLatestEventInfo(this, title, content, contentIntent);
		// 把Notification传递给NotificationManager
		notificationManager.notify(0, notification);
	}

	// 统计消息数
	private void countUnicomMessage() {
		int msgCount = preferences.getInt("unicomMsgCountA", 0);
		msgCount = msgCount + 1;
		BadgeStore.setCount(getApplicationContext(), msgCount);
		SharedPreferences.Editor dataEditor = preferences.edit();
		dataEditor.putInt("unicomMsgCountA", msgCount);
		dataEditor.commit();

		Logger.info("msgCount::" + msgCount);

	}
}
