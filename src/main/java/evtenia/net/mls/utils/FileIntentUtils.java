package evtenia.net.mls.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 打开文档的Intent
 */
public class FileIntentUtils {

    public static Intent pdfIntent(String path) {
        return viewIntent(path, "application/pdf");
    }

    public static Intent wordIntent(String path) {
        return viewIntent(path, "application/msword");
    }

    public static Intent excelIntent(String path) {
        return viewIntent(path, "application/vnd.ms-excel");
    }

    public static Intent pptIntent(String path) {
        return viewIntent(path, "application/vnd.ms-powerpoint");
    }

    private static Intent viewIntent(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        return intent;
    }
}
