/*
 * Uploads an image file together with text fields as a multipart POST off the main thread and
 * reports the server's trimmed text reply to an UploadCallback. Each constructor starts an
 * AsyncTask at once: the background step decodes the file, scales it via BitmapSaver.scaleBitmap,
 * encodes it as PNG and calls uploadMultipart, and the main-thread step hands the result to the
 * callback. The string 0 marks every failure, from an undecodable file to a network error or blank
 * reply, and goes to onUploadFailure; any other text goes to onUploadSuccess.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * 提交字符和图片到服务器
 */
public class ImageUploader {
    /**
     * Set by the constructor before the task starts and read on the main thread when the upload
     * ends.
     */
    private UploadCallback listener;

    public ImageUploader(final String filePath, final Map<String, String> params, UploadCallback callback) {
        this.listener = callback;
        // Creating an ImageUploader is what sends the request; execute must be called on the main
        // thread, as AsyncTask requires.
        new AsyncTask<byte[], Object, Object>() {

            @Override
            protected Object doInBackground(byte[]... params) {
                return uploadImage(params);
            }

            @Override
            protected void onPostExecute(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected String uploadImage(byte[]... bytes) {
                String faceStr = "";
                // Inside this method params is the outer form field map, not the byte array
                // argument of doInBackground.
                Bitmap decoded = BitmapFactory.decodeFile(filePath);
                // A file that cannot be decoded returns 0 without any network call.
                if (decoded == null) return "0";
                Bitmap bitmap = BitmapSaver.scaleBitmap(decoded, 544, 320);
                byte[] buffer;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect, and the part is always
                // named image.png.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                buffer = out.toByteArray();
                faceStr = uploadMultipart(AppConfig.uploadFileUrl, "image.png", buffer, params);
                Log.v("faceStrfaceStr", "faceStr:" + faceStr);
                return faceStr;
            }

            protected void handleResult(String faceStr) {
                Log.v("faceStrfaceStr", "faceStr:" + faceStr);
                if (listener != null) {
                    if ("0".equals(faceStr))
                        listener.onUploadFailure(faceStr);
                    else {
                        listener.onUploadSuccess(faceStr);
                    }
                }
            }
        }.execute();
    }

    /**
     * Same flow as the other constructor, except the target URL is
     * AppConfig.accountAvatarPrefixUrl with the given suffix appended.
     */
    public ImageUploader(final String accountAvatarPrefixUrl, final String filePath, final Map<String, String> params, UploadCallback callback) {
        this.listener = callback;
        new AsyncTask<byte[], Object, Object>() {

            @Override
            protected Object doInBackground(byte[]... params) {
                return uploadImage(params);
            }

            @Override
            protected void onPostExecute(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected String uploadImage(byte[]... bytes) {
                String faceStr = "";
                Bitmap decoded = BitmapFactory.decodeFile(filePath);
                if (decoded == null) return "0";
                Bitmap bitmap = BitmapSaver.scaleBitmap(decoded, 544, 320);
                byte[] buffer;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                buffer = out.toByteArray();
                faceStr = uploadMultipart(AppConfig.accountAvatarPrefixUrl + accountAvatarPrefixUrl, "image.png", buffer, params);
                Log.v("faceStrfaceStr", "faceStr:" + faceStr);
                return faceStr;
            }

            protected void handleResult(String faceStr) {
                Log.v("faceStrfaceStr", "faceStr:" + faceStr);
                if (listener != null) {
                    if ("0".equals(faceStr))
                        listener.onUploadFailure(faceStr);
                    else {
                        listener.onUploadSuccess(faceStr);
                    }
                }
            }
        }.execute();
    }

    private String uploadMultipart(String actionUrl, String fileName, byte[] buffer, Map<String, String> params) {
        // A random UUID serves as boundary, so it is very unlikely to occur inside the image bytes
        // or field values.
        String boundary = UUID.randomUUID().toString();
        String faceStr = "";
        HttpURLConnection conn = null;
        DataOutputStream ds = null;
        try {
            URL url = new URL(actionUrl);
            conn = HttpUtils.openConnection(actionUrl);
            conn.setConnectTimeout(20000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("ser-Agent", "Fiddler");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            //请求头中添加cookie
            conn.setRequestProperty("Cookie", CookieUtils.getCookieHeader());
            // The Cookie header carries the stored cookies and the XSRF-TOKEN cookie value is
            // echoed in the X-XSRF-TOKEN header; only whether a token exists is logged.
            String XSRFToken = CookieUtils.getXsrfToken();
            LogUtils.log("XSRFToken::" + (CommonUtils.isBlank(XSRFToken) ? "" : "***"));
            conn.setRequestProperty("X-XSRF-TOKEN", XSRFToken);
            ds = new DataOutputStream(conn.getOutputStream());
            // Body order is text fields first, then one file part named file, then the closing
            // boundary ending in two dashes.
            writeFormFields(ds, params, boundary);

            StringBuffer localStringBuffer = new StringBuffer();
            localStringBuffer.append("--").append(boundary).append(
                    "\r\n");
            localStringBuffer
                    .append("Content-Disposition: form-data; name=\"file\"; filename=\""
                            + fileName + "\"\r\n");
            localStringBuffer.append("Content-Type: " + "image/*" + "; charset=utf-8"
                    + "\r\n");
            localStringBuffer.append("\r\n");

            ds.write(localStringBuffer.toString().getBytes());
            ds.write(buffer);
            ds.write("\r\n".getBytes());
            ds.write(("--" + boundary + "--\r\n").getBytes());
            ds.flush();
            int res = conn.getResponseCode();
            Log.v("", "");
            // Only status 200 reads the body; any other status, and a 200 reply that is blank
            // after trimming, become 0.
            if (res == 200) {
                InputStream is = conn.getInputStream();
                int ch;
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // The raw bytes are collected and decoded as UTF-8 text.
                while ((ch = is.read()) != -1) {
                    b.write(ch);
                }
                String str = b.toString("UTF-8");

                faceStr = str.trim();

                if (CommonUtils.isBlank(faceStr)) {
                    faceStr = "0";
                }

            } else {
                faceStr = "0";
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including the 20-second connect timeout, also becomes 0.
            faceStr = "0";

        } finally {
            // Stream and connection are closed whether or not the request succeeded.
            if (ds != null) {
                try {
                    ds.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return faceStr;
    }

    private static void writeFormFields(DataOutputStream dataOutputStream, Map<String, String> params, String boundary) throws IOException {
        // Without fields nothing is written, so the body starts directly with the file part.
        if (params == null || params.isEmpty()) return;
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            stringBuffer.append("--" + boundary);
            stringBuffer.append("\r\n");
            stringBuffer.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"");
            stringBuffer.append("\r\n");
            stringBuffer.append("\r\n");
            // Values are URL-encoded before writing, so a b is sent as a+b; keys are written as
            // given.
            stringBuffer.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            stringBuffer.append("\r\n");
        }
        dataOutputStream.write(stringBuffer.toString().getBytes("UTF-8"));
    }

    public interface UploadCallback {
        void onUploadSuccess(String faceStr);

        void onUploadFailure(String faceStr);
    }
}
