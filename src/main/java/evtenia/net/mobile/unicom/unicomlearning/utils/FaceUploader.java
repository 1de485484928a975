/*
 * Uploads one local file, plus optional string fields, as a multipart/form-data POST to the given
 * URL, and hands the trimmed response body to a callback. The constructor starts an AsyncTask
 * right away. Its background step runs uploadFile, which calls writeFormFields to write the field
 * parts before the file part. onPostExecute then routes the result on the main thread. The string
 * "0" is the failure marker: a non-200 status, any exception or a blank body all give "0" and
 * onFailure, and any other body goes to onSuccess.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

public class FaceUploader {
	
	/**
	 * Set once by the constructor; when it is null the upload still runs but its result is only
	 * logged.
	 */
	private ResultCallback listener = null;
	
	/**
	 * Calling the constructor is what starts the upload, and there is no separate start method.
	 * The uploaded filename is the text after the last '/': "/sdcard/a/face.jpg" gives "face.jpg",
	 * and a path with no '/' gives lastIndexOf -1 + 1 = 0, so the whole path is used.
	 */
	public FaceUploader(final String requestURL,final String filePath,final Map<String, String> params,ResultCallback listener){
		this.listener = listener;
		
		 new AsyncTask<byte[], String, String>(){
			@Override
			protected String doInBackground(byte[]... params) {
				return uploadInBackground(params);
			}
			@Override
			protected void onPostExecute(String result) {
				showUploadResult(result);
			}
			protected void onPreExecute() {
				super.onPreExecute();
			};
			protected String uploadInBackground(byte[][] bytes) {			
				String faceStr = uploadFile(requestURL, filePath.substring(filePath.lastIndexOf("/")+1), filePath, params);
				Log.v("faceStrfaceStr", "faceStr:"+faceStr);
				return faceStr;
			}
			protected void showUploadResult(String faceStr) {
				Log.v("faceStrfaceStr", "faceStr:"+faceStr);
				if (FaceUploader.this.listener != null) {
					// A server body that is literally "0" is also treated as failure, because it
					// cannot be told apart from the internal failure marker.
					if ("0".equals(faceStr)) {
						FaceUploader.this.listener.onFailure(faceStr);
					}else {
						FaceUploader.this.listener.onSuccess(faceStr);
					}
				}
			};
		}.execute(new byte[0][]);
	}

	/**
	 * Blocks until the response is read, so it must run off the main thread, as it does here
	 * inside doInBackground; it returns the body text or "0".
	 */
	private String uploadFile(String requestURL, String target,String filePath,Map<String, String> params) {
		// A random UUID serves as the part boundary, so it is very unlikely to appear inside the
		// file bytes.
		String boundary = UUID.randomUUID().toString(); 
		String faceStr = "0";
		HttpURLConnection urlConn = null;
		DataOutputStream dos = null;
		InputStream input = null;
		try {
			URL url = new URL(requestURL);
			urlConn = HttpUtils.openConnection(requestURL);
			urlConn.setConnectTimeout(1000 * 20);
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			
			urlConn.setRequestMethod("POST");
			urlConn.setUseCaches(false);
			urlConn.setRequestProperty("Charset", "UTF-8");
			urlConn.setRequestProperty("ser-Agent", "Fiddler");
			urlConn.setRequestProperty("connection", "keep-alive");
			urlConn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);
			// The session cookie and XSRF token both come from CookieUtils; only whether the token
			// exists is logged, never its value.
			urlConn.setRequestProperty("Cookie", CookieUtils.getCookieHeader()); 
			String XSRFToken = CookieUtils.getXsrfToken();
			LogUtils.log("XSRFToken set::" + (XSRFToken != null));
			urlConn.setRequestProperty("X-XSRF-TOKEN", XSRFToken);
			
			dos = new DataOutputStream(urlConn.getOutputStream());
			// 写参数
			writeFormFields(dos, params, boundary);
			// The file part's filename is URL-encoded, and no per-part Content-Type is sent.
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("--").append(boundary).append("\r\n");
			strBuf.append("Content-Disposition: form-data; name=\"" + "file"+ "\"; filename=\"" + URLEncoder.encode(target, "UTF-8")+ "\"\r\n");
			strBuf.append("\r\n");
			
			FileInputStream fis = new FileInputStream(filePath);
			try {
				dos.write(strBuf.toString().getBytes());
				if (fis != null) {
					byte[] buffer = new byte[1024];
					int length = -1;
					// Copies the file in 1024-byte chunks, so the whole file is never held in
					// memory.
					while ((length = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, length);
					}
				}
			} finally {
				fis.close();
			}
			// The CRLF ends the file data, and the boundary followed by "--" closes the multipart
			// body; without it the server sees a truncated request.
			dos.write("\r\n".getBytes());
			dos.write(("--" + boundary + "--" + "\r\n").getBytes());		
			dos.flush();
			int res = urlConn.getResponseCode();
			Log.v("", "");
			
			
			if (res == 200) {
				input = urlConn.getInputStream();
				ByteArrayOutputStream sb1 = new ByteArrayOutputStream();
				int ss;
				// Collects every byte before decoding as UTF-8, so multi-byte characters are never
				// split across reads.
				while ((ss = input.read()) != -1) {
					sb1.write(ss);
				}
				faceStr = sb1.toString("UTF-8").trim();
				if (CommonUtils.isBlank(faceStr))
					faceStr ="0";
			}else{
				faceStr = "0";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			faceStr = "0";
		} finally {
			// Each close runs in its own try so that a failure closing the input still lets the
			// output stream and connection be released.
			try {
				if (input != null) input.close();
			} catch (IOException e) {
			}
			try {
				if (dos != null) dos.close();
			} catch (IOException e) {
			}
			if (urlConn != null) urlConn.disconnect();
		}
		
		
		return faceStr;
	}
	
	 /**
	  * Writes each map entry as its own part. Keys go in raw and values are URL-encoded; a null or
	  * empty map writes nothing. Example: {"a":"b c"} with boundary B gives
	  * "--B\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\nb+c\r\n".
	  */
	 private static void writeFormFields(DataOutputStream output, Map<String, String> params, String boundary) throws IOException {  
	        if (params == null || params.isEmpty())  
	            return;  
	  
	        StringBuffer sb = new StringBuffer();  
	        for (Map.Entry<String, String> entry : params.entrySet()) {  
	            sb.append("--" + boundary);  
	            sb.append("\r\n");  
	            sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"");  
	            sb.append("\r\n");  
	            sb.append("\r\n");  
	            sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));  
	            sb.append("\r\n");  
	        }  
	        output.write(sb.toString().getBytes("UTF-8"));  
	    }  
	  
	
	/**
	 * 回调
	 */
	public interface ResultCallback {
		/**
		 * Receives the trimmed, non-blank body of a 200 response whose text is not "0".
		 */
		void onSuccess(String faceStr);
		/**
		 * Always receives "0", whatever the cause of failure.
		 */
		void onFailure(String faceStr);
	}
	
}
