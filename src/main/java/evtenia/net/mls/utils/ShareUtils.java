package evtenia.net.mls.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 分享课程链接
 */
public class ShareUtils {

    public static void share(boolean silent, String text, String title, String imageUrl,
            Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
