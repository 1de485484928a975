/*
 * Downloads one file over HTTP on a worker thread while a modal dialog shows progress in
 * kilobytes. It then writes a copy passed through XorUtils.encrypt to the save path and hands the
 * path from XorUtils.initTempFile to the subclass's openDataFile. The worker talks to the UI only
 * through mhandler messages: code 0 sets the dialog maximum, 1 sets the progress, 100 reports
 * failure through openDataError, and any other code finishes the job. Only the three-argument
 * constructor starts anything.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.encrypted.XorUtils;

public abstract class DownLoadData {

	private ProgressDialog progressDialog = null;
	private String fileUrl;
	private String savePath;
	private Handler mhandler;
	private volatile boolean isDownLoad;
	private Activity activity;

	/**
	 * Must run on a thread with a Looper, because the Handler built in createDialog binds to the
	 * calling thread and the dialog is shown there.
	 */
	public DownLoadData(Activity activity, String datafileUrl,
			String fileSavePath) {
		this.activity = activity;
		this.fileUrl = datafileUrl;
		this.savePath = fileSavePath;
		createDialog();
		createConnection();
	}

	/**
	 * Sets only the activity; it creates no dialog, handler or download.
	 */
	public DownLoadData(Activity activity) {
		this.activity = activity;
	}

	private void createDialog() {
		
		mhandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==100){
					progressDialog.cancel();
					Toast.makeText(activity, "更新失败，网络连接异常", Toast.LENGTH_SHORT).show();
					openDataError();
				}else{
					if(msg.what==0){
						progressDialog.setMax(msg.getData().getInt("fileLen"));
					}else if(msg.what==1){
						progressDialog.setProgress(msg.getData().getInt("sum"));
					}
					else{
						progressDialog.setProgress(progressDialog.getMax());
						progressDialog.cancel();
						String tempMobilePath=XorUtils.initTempFile(savePath,"XOR_KEY_PLACEHOLDER");
						// An empty path from initTempFile counts as failure and only shows a
						// toast, so openDataFile is not called.
						if("".equals(tempMobilePath)){
							Toast.makeText(activity, "解密文件失败", Toast.LENGTH_SHORT).show();
						}else{
							openDataFile(tempMobilePath);
						}
					}
				}
				super.handleMessage(msg);
			}
		};

		progressDialog = new ProgressDialog(activity);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(1);
		progressDialog.setTitle(R.string.download_file);
		// 设置ProgressDialog 不可被取消
		progressDialog.setCancelable(false);
		// Clearing isDownLoad makes the worker loop end and skip both the encrypted copy and the
		// completion message. The file at savePath is also removed if present.
		progressDialog.setButton("取消下载", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					isDownLoad = false;
					if (FileUtils.isExist(savePath)) {
						FileUtils.delete(savePath);
					}
					progressDialog.setProgress(0);
					progressDialog.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		progressDialog.show();
	}

	private void createConnection() {
		new Thread() {
			
			@Override
			public void run() {
				try {
					URL url = new URL(fileUrl);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					InputStream in = null;
					BufferedInputStream reader = null;
					BufferedOutputStream out = null;
					InputStream inputStream = null;
					OutputStream outputStream = null;
					try {
					conn.setConnectTimeout(5000);
					if (conn.getResponseCode() == 200) {
						int fileLen = conn.getContentLength();
						Message message=new Message();
						message.what=0;
						// Sizes are sent in whole kilobytes by integer division. For example,
						// 1,500,000 bytes becomes 1464, and an unknown length of -1 becomes 0.
						message.getData().putInt("fileLen", fileLen/1024) ;
						mhandler.sendMessage(message);
						// The raw bytes go to a sibling file with a temp prefix, so /data/a/x.pdf
						// downloads to /data/a/tempx.pdf.
						String tempSavePath=savePath.substring(0,savePath.lastIndexOf("/")+1)+"temp"+savePath.substring(savePath.lastIndexOf("/")+1);
						File tempFile = new File(tempSavePath);
						if(FileUtils.isExist(tempSavePath)){
							FileUtils.delete(tempSavePath);
						}
						if (!FileUtils.isExist(tempFile.getParent())) {
							FileUtils.createDir(tempFile.getParent());
						}
						in = conn.getInputStream();
						reader = new BufferedInputStream(in);
						out = new BufferedOutputStream(new FileOutputStream(tempFile));

						byte[] buffer = new byte[20 * 1024];
						int len;
						int sum = 0;
						isDownLoad = true;
						// The flag is tested after each read call, so a cancelled download reads
						// one more chunk and drops it without writing.
						while ((len = reader.read(buffer)) > -1 && isDownLoad) {
							Message msg = new Message();
							sum += len;
							out.write(buffer, 0, len);
							msg.what = 1;
							msg.getData().putInt("sum",sum/1024);
							mhandler.sendMessage(msg);
						}
						in.close();
						reader.close();
						out.close();
						if(isDownLoad){
							File encodeFile = new File(savePath);
							if(encodeFile.exists()){
								encodeFile.delete();
							}
							encodeFile.createNewFile();
	    					inputStream = new FileInputStream(tempFile);
					        outputStream = new FileOutputStream(encodeFile);
					        byte[] backBuffer=new byte[256*1024];
					        int count = -1;
					        // Each pass runs encrypt over the whole 256 KB buffer but writes only
					        // the first count bytes. Bytes left over from an earlier, longer read
					        // are never written.
					        while((count = inputStream.read(backBuffer)) >= 0){
					        	byte[] encodeBytes=XorUtils.encrypt(backBuffer, "XOR_KEY_PLACEHOLDER");
								outputStream.write(encodeBytes, 0, count);
							}
					        inputStream.close();
					        outputStream.close();
					        // The temp file is removed once the copy is written, so only the file
					        // at savePath remains.
					        if(tempFile.exists()){
					        	tempFile.delete();
							}
					        
							Message msg1 = new Message();
							msg1.what=10;
							msg1.getData().putString("path",encodeFile.getPath());
							mhandler.sendMessage(msg1);
						}
					}else{
						// 失败提示由mhandler在主线程显示
						Message msg = new Message();
						msg.what=100;
						mhandler.sendMessage(msg);
						Log.d("Downloader", "更新失败，网络连接异常");
					}
					} finally {
						// These close every stream again, skipping nulls, and disconnect even when
						// an exception escapes the try block.
						closeQuietly(in);
						closeQuietly(reader);
						closeQuietly(out);
						closeQuietly(inputStream);
						closeQuietly(outputStream);
						conn.disconnect();
					}
				} catch (Exception e) {
					Message msg = new Message();
					msg.what=100;
					mhandler.sendMessage(msg);
					Log.d("Downloader", "文件下载失败，网络连接异常");
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Closes a possibly null stream and prints any IOException instead of throwing it, so the
	 * later closes in the finally block still run.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected abstract void openDataFile(String path);
	
	protected abstract void openDataError();
}
