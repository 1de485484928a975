package evtenia.net.mls.utils.proxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 边下边播的缓冲：把sourcePath下载到缓冲目录，缓冲够chunkSize字节(或下载完)后返回本地文件路径，其余部分继续在后台下载
 */
public class Proxy2 {
    public String bufferId;
    public String sourcePath;

    private String bufferDir;
    private int chunkSize;
    private int interval;
    private String headerName;
    private String headerValue;
    private volatile boolean stopped;

    /**
     * @param interval 等待缓冲时每次检查的间隔(毫秒)
     */
    public Proxy2(String bufferDir, int chunkSize, int interval) {
        this.bufferDir = bufferDir;
        this.chunkSize = chunkSize;
        this.interval = interval;
    }

    /**
     * 请求源地址时带的头
     */
    public void setHeader(String name, String value) {
        this.headerName = name;
        this.headerValue = value;
    }

    /**
     * @return 可播放的本地文件路径；失败时返回源地址
     */
    public String startBuffering(String id) {
        final File file = new File(bufferDir, id);
        file.getParentFile().mkdirs();
        final int[] buffered = new int[1];
        final boolean[] finished = new boolean[1];
        Thread download = new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(sourcePath).openConnection();
                    if (headerName != null && headerValue != null) {
                        conn.setRequestProperty(headerName, headerValue);
                    }
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        buffered[0] += len;
                    }
                    out.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finished[0] = true;
            }
        };
        download.start();
        while (!finished[0] && buffered[0] < chunkSize && !stopped) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                break;
            }
        }
        return buffered[0] > 0 ? file.getAbsolutePath() : sourcePath;
    }

    public void stop() {
        stopped = true;
    }
}
