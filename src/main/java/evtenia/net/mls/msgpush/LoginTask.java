package evtenia.net.mls.msgpush;

import android.content.Context;
import android.os.AsyncTask;

import org.jivesoftware.smack.XMPPConnection;

import evtenia.net.mls.utils.Logger;

/**
 * 后台连接推送服务器并以用户id、密码登录，token作为资源名
 */
public class LoginTask extends AsyncTask<String, Void, Boolean> {
    private Context context;

    public LoginTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            XMPPConnection connection = XmppManager.getInstance(context).getConnection();
            if (!connection.isConnected()) {
                connection.connect();
            }
            if (!connection.isAuthenticated()) {
                connection.login(params[0], params[1], params[2]);
            }
            return true;
        } catch (Exception e) {
            Logger.error("推送服务登录失败：" + e.getMessage());
            return false;
        }
    }
}
