/*
 * Uploads one local file plus text form fields as a multipart POST and reports the outcome through
 * a callback. Creating a FileUploader starts the work at once on an AsyncTask: upload runs in the
 * background and returns a status string, which is handed to the listener on the main thread. The
 * status is "1" for an HTTP 200 reply, "2" when the file is null or absent, and "0" for any other
 * reply or caught error.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.store.upload;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.utils.request.HttpRequest;

public class FileUploader {

    private UploadCallback listener;
    private static char[] CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * A null listener is allowed; the upload still runs and its outcome is dropped.
     */
    public FileUploader(final  String filePath, final String url, final  Map<String,String> params, final UploadCallback listener) {
        this.listener = listener;
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                return doUpload((byte[][]) objects);
            }

            @Override
            protected void onPostExecute(Object object) {
                handleResult((String) object);
            }

            protected String doUpload(byte[]... bytes) {
                File file = new File(filePath);
                return upload(file, url, params);
            }


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            // Each callback receives the status string itself; any other value, which upload never
            // returns, is ignored.
            protected void handleResult(String result) {
                if ("1".equals(result)) {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } else if ("0".equals(result)) {
                    if (listener != null) {
                        listener.onFailure(result);
                    }
                } else if ("2".equals(result)) {
                    if (listener != null) {
                        listener.onFileMissing(result);
                    }
                }
            }

        }.execute(new byte[0][]);
    }

    private String upload(File file, String url, Map<String,String> params) {
        String result = "0";
        // A random UUID serves as the multipart boundary, so it is unlikely to appear inside field
        // values or file bytes.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型
        HttpURLConnection conn = null;
        try {
            URL urls = new URL(url);
            conn = (HttpURLConnection) urls.openConnection();
            conn.setReadTimeout(6 * 1000); // 读取超时时间
            conn.setConnectTimeout(6 * 1000);
            conn.setDoInput(true); // 允许输入
            conn.setDoOutput(true); // 允许输出
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Charset", "utf-8"); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

            //封装cookie
            Cookie cookie = HttpRequest.SessionCookieStore.getCookies().get(0);
            // The session cookie is read before the file check, so an empty cookie list makes
            // get(0) throw IndexOutOfBoundsException, which is caught below and yields "0" even
            // when the file is missing.
            conn.setRequestProperty("Cookie", "SESSION="+cookie.getValue()+"; Path=/; HttpOnly");

            // When the file is absent, nothing is written to the connection and the result becomes
            // "2".
            if (file != null && file.exists() && file != null) {
                /**
                 * 当文件不为空，把文件包装并且上传
                 */
                @SuppressWarnings("resource")
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb = new StringBuffer();


                // Each field becomes its own part: a boundary line, a Content-Disposition header
                // naming the field, a blank line, then the raw value and CRLF. params must be
                // non-null, and an empty map sends only the file part.
                for(Map.Entry<String,String> entry : params.entrySet()){
                    sb.append(PREFIX);
                    sb.append(BOUNDARY);
                    sb.append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\""+entry.getKey()+"\"");
                    sb.append(LINE_END);
                    sb.append(LINE_END);
                    sb.append(entry.getValue());
                    sb.append(LINE_END);
                }

                dos.write(sb.toString().getBytes("UTF-8"));

                sb = new StringBuffer();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"file\"; filename=" + "\"" + file.getName() + "\"" + LINE_END);
                // The file part's Content-Type is guessed from the file name's extension alone.
                sb.append("Content-Type:" + URLConnection.guessContentTypeFromName(file.getName())+ "; charset=utf-8" + LINE_END);
                sb.append(LINE_END);


                dos.write(sb.toString().getBytes("UTF-8"));
                InputStream is = new FileInputStream(file);
                try {
                // available() gives the byte count, used only to turn bytes sent into a logged
                // percentage; with 2048 bytes, the first 1 KB chunk logs 50.
                long total = is.available(); // 获得文件大小
                byte[] bytes = new byte[1024]; // 1kb to write
                int len = 0; // read length
                long totalReaded = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                    totalReaded += len;
                    Log.v("totalReaded", "totalReaded:" + (int) (((float) totalReaded / total) * 100));
                }
                } finally {
                    is.close();
                }
                // The CRLF ends the file data, and the boundary followed by -- closes the whole
                // multipart body.
                dos.write(LINE_END.getBytes());
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();

                dos.write(end_data);
                dos.flush();
                dos.toString();
                Log.v("", "");
                // getResponseCode completes the request and waits for the reply within the
                // 6-second read timeout; any code other than 200, such as 500, leaves the result
                // at "0".
                int res = conn.getResponseCode();
                Log.e("uploadFile", "response code:" + res);
                if (res == 200) {
                    result = "1";
                }
            }else{
                result = "2";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Called on the main thread with "0", "1" and "2" respectively.
     */
    public interface UploadCallback {
        public void onFailure(String result);
        public void onSuccess(String result);
        public void onFileMissing(String result);
    }
}
