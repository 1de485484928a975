package evtenia.net.mls.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * 下载完成提醒：播放系统通知提示音
 */
public class RemindDialog {
    private Context context;

    public RemindDialog(Context context) {
        this.context = context;
    }

    public void showRemind() {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
