/*
 * Serves a JavaScript file bundled in the app's assets in place of a WebView network request.
 * preload returns a WebResourceResponse when the URL contains the given path, and null when it
 * does not or when the asset cannot be opened.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.InputStream;

/**
 * 描述: WebView拦截WebResourceResponse工具
 */

public class WebResourceResponseUtil {

    /**
     * 加載本地的JS到WebView里面
     * @param context
     * @param path
     * @param url
     * @return
     */
    public static WebResourceResponse preload(Context context, String path, String url) {
        WebResourceResponse response = null;
        if (url.contains(path)) {
            String name = url.substring(url.lastIndexOf("/") + 1);
            try {
                InputStream inputStream = context.getAssets().open("js/" + name);
                String hr = MimeTypeMap.getFileExtensionFromUrl(name);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(hr);
                response = new WebResourceResponse(mimeType, "UTF-8", inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
