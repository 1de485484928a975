/*
 * Keeps the playback service's status-bar notification in step with the player through one shared
 * instance, which must first be bound to the service with attach. showPlay posts the notification
 * as the service's foreground notification. showPause drops foreground status but reposts under
 * the same id, so the notification stays visible. cancel removes it together with every other
 * notification of the app. Each post builds a new notification; on Android 8.0 and later it has a
 * custom view with the track's title, subtitle, thumbnail and a play/pause button that sends a
 * broadcast, and the button icon matches how dark the system notification text is.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.activity.course.mp3.Mp3PlayerActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;
import evtenia.net.mobile.unicom.unicomlearning.service.mp3.PlayService;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogUtils;

/**
 * 状态栏通知
 */
public class MediaCacheManager {
    public static String CHANNEL_ID = "channel_01";
    private NotificationManager notificationManager;
    private PlayService playService;

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization runs once even under concurrent calls.
     */
    private static class InstanceHolder {
        private static MediaCacheManager INSTANCE = new MediaCacheManager();
    }

    public static MediaCacheManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private MediaCacheManager() {
    }

    /**
     * Must run before any show or cancel call, since those dereference playService and
     * notificationManager, which stay null until here; a later call replaces both with the new
     * service's values.
     */
    public void attach(PlayService playService) {
        this.playService = playService;
        notificationManager = (NotificationManager) playService.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showPlay(Music music) {
        if (music == null) {
            return;
        }
        LogUtils.log("showPlay");
        // Id 100 is shared with showPause, so both calls update one notification entry instead of
        // stacking two.
        playService.startForeground(100, buildNotification(playService, music, true));
    }

    public void showPause(Music music) {
        LogUtils.log("showPause");
        if (music == null) {
            return;
        }
        //将notification从前台移开，但保留在通知栏
        playService.stopForeground(false);
        // Reposting under id 100 swaps in the play icon, since isPlaying is false here.
        notificationManager.notify(100, buildNotification(playService, music, false));
    }

    public void cancel() {
        // 将notification从前台移开并从通知栏移除,参数true为前台移除出去，然后移除
        playService.stopForeground(true);
        //删除所有通知
        LogUtils.log("cancelAll");
        notificationManager.cancelAll();
    }
    //构建通知
    private Notification buildNotification(Context context, Music music, boolean isPlaying) {
        Intent intent = new Intent(context, Mp3PlayerActivity.class);
        //设置标志位，主要用于通知栏跳转正在播放页面
        intent.putExtra("example.music.notification", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every build reuses one PendingIntent and
        // overwrites its extras rather than creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //判断Android 8.0 以后版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and the channel with that id is created on each
            // build, before the built notification is posted.
            Notification.Builder builder = new Notification.Builder(context, context.getPackageName());
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.mipmap.logo);
            builder.setCustomContentView(buildRemoteViews(context, music, isPlaying));
            NotificationChannel mChannel = new NotificationChannel(
                    context.getPackageName(), "通知栏消息", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
            return builder.build();
        }

        // Below 8.0 the notification shows fixed title and text with no custom view, so neither
        // the track nor the play state appears on it.
        NotificationCompat.Builder build = new NotificationCompat.Builder(context);
        build.setContentIntent(contentIntent);
        //出现时滚动
        build.setTicker("您有新的消息");
        //头部标题
        build.setContentTitle("我是通知标题");
        //中级内容
        build.setContentText("我是通知内容");
        //小图标
        build.setSmallIcon(R.mipmap.logo);
        //设置时间
        build.setWhen(System.currentTimeMillis());
        //设置自动删除
        build.setAutoCancel(true);
        build.setPriority(Notification.PRIORITY_DEFAULT);
        build.setDefaults(Notification.DEFAULT_SOUND);
        //设置常驻
        build.setOngoing(true);

        return build.build();
    }
    //封装Notification的样式
    private RemoteViews buildRemoteViews(Context context, Music music, boolean isPlaying) {
        String title = music.getTitle();
        String subtitle = AudioDurationReader.getArtistAndAlbum(music.getArtist(), music.getAlbum());
        //专辑图
        Bitmap icon = BitmapCache.getInstance().getThumb(music);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        if (icon != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, icon);
        } else {
            remoteViews.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher);
        }
        remoteViews.setTextViewText(R.id.tv_title, title);
        remoteViews.setTextViewText(R.id.tv_subtitle, subtitle);

        //TextColor
        boolean isDark = isTextColorDark(playService);
        //设置播放/暂停按钮图标及点击广播，isPlaying为true时显示暂停图标
        Intent prevIntent = new Intent("example.music.STATUS_BAR_ACTIONS");
        prevIntent.putExtra("extra", "play_pause");
        // As with the content intent, request code 0 with FLAG_UPDATE_CURRENT makes each rebuild
        // reuse one broadcast PendingIntent, updating its extra.
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // isDark is computed from playService; dark icons are chosen when the system notification
        // text is close to black, so the button looks like the surrounding text.
        remoteViews.setImageViewResource(R.id.iv_play_pause, getPlayIconRes(isDark, isPlaying));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_pause, prevPendingIntent);

        //下一首（未绑定到视图）
        Intent nextIntent = new Intent("example.music.STATUS_BAR_ACTIONS");
        nextIntent.putExtra("extra", "next");

        return remoteViews;
    }

    //是否接近黑色
    private boolean isTextColorDark(Context context) {
        // Dark means the notification text color lies within distance 180 of black in RGB space.
        return isColorClose(Color.BLACK, getNotificationTextColor(context));
    }

    //获取通知栏字体颜色
    private int getNotificationTextColor(Context context) {
        // An empty notification is built only to inflate the system's default content layout and
        // read the text color it uses; when it has no content view, black is assumed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification = builder.build();
        if (notification.contentView == null) {
            return Color.BLACK;
        }
        int layoutId = notification.contentView.getLayoutId();
        ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        // The framework title view is preferred; without it, the color of a TextView found by
        // walking the layout is used.
        TextView title = notificationLayout.findViewById(android.R.id.title);
        if (title != null) {
            return title.getCurrentTextColor();
        } else {
            return findTextColor(notificationLayout);
        }
    }

    private int findTextColor(ViewGroup group) {
        TextView result = null;
        List<TextView> textViews = new ArrayList<>();
        //递归获取
        collectTextViews(group, textViews);
        for (TextView v : textViews) {
            // Every TextView has a size above -1, so this keeps the last TextView in depth-first
            // order; with none found, black is returned.
            if (v.getTextSize() > -1) {
                result = v;
            }
        }
        if (result != null) {
            return result.getCurrentTextColor();
        } else {
            return Color.BLACK;
        }
    }
    //递归获取
    private void collectTextViews(View view, List<TextView> textViews) {
        // Walks children depth-first in index order, appending every TextView that is not itself a
        // ViewGroup.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                collectTextViews(viewGroup.getChildAt(i), textViews);
            }
        } else if (view instanceof TextView) {
            textViews.add((TextView) view);
        }
    }
    //计算颜色
    private boolean isColorClose(int color1, int color2) {
        color1 = color1 | 0xFF000000;
        color2 = color2 | 0xFF000000;
        int diffRed = Color.red(color1) - Color.red(color2);
        int diffGreen = Color.green(color1) - Color.green(color2);
        int diffBlue = Color.blue(color1) - Color.blue(color2);
        // Alpha was forced to full above, so only red, green and blue count: a gray of 100,100,100
        // against black gives sqrt(30000) ≈ 173, close; 128,128,128 gives about 222, not close.
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);
        return distance < 180;
    }

    private int getPlayIconRes(boolean isDark, boolean isPlaying) {
        if (isPlaying) {
            return isDark ? R.drawable.ic_status_bar_pause_dark_selector : R.drawable.ic_status_bar_pause_light_selector;
        } else {
            return isDark ? R.drawable.ic_status_bar_play_dark_selector : R.drawable.ic_status_bar_play_light_selector;
        }
    }
}
