package evtenia.net.mls.utils.proxy;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
        final AtomicInteger buffered = new AtomicInteger();
        final AtomicBoolean finished = new AtomicBoolean();
        Thread download = new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(sourcePath).openConnection();
                    if (headerName != null && headerValue != null) {
                        conn.setRequestProperty(headerName, headerValue);
                    }
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        buffered.addAndGet(len);
                    }
                    out.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                finished.set(true);
            }
        };
        download.start();
        while (!finished.get() && buffered.get() < chunkSize && !stopped) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                break;
            }
        }
        return buffered.get() > 0 ? file.getAbsolutePath() : sourcePath;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        stopped = true;
    }
}
