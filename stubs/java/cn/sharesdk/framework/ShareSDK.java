// Stands in for ShareSDK's (cn.sharesdk, share service) entry: a plain stand-in; not served by any registry.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(Context context, String name) {
        return Wechat.NAME.equals(name) ? new Wechat(context) : new Platform(context, name);
    }
}
