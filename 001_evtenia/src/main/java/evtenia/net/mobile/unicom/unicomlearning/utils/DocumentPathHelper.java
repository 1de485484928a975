package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.os.Environment;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * Where a course document is downloaded from and kept on the device (the program's download
 * folder, named by the document id and format).
 */
public class DocumentPathHelper {

    public static String getLocalPath(String documentId, String format) {
        return Environment.getExternalStorageDirectory() + "/UnicomLearning/download/" + documentId + "." + format;
    }

    public static String getDownloadUrl(String documentId) {
        return AppConfig.documentsPrefixUrl + documentId;
    }
}
