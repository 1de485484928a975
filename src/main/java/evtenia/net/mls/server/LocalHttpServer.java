package evtenia.net.mls.server;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * 本机静态文件服务：把rootDir下的文件（离线课件、已下载的音频）以http://host:port/路径 提供给WebView和播放器
 */
public class LocalHttpServer extends HttpServer {
    /** 当前播放的上级资源(章节)id */
    private static long parentRcoId;

    private String host;
    private int port;
    private File rootDir;
    private boolean quiet;
    private ServerSocket serverSocket;

    public LocalHttpServer(String host, int port, File rootDir, boolean quiet) {
        this.host = host;
        this.port = port;
        this.rootDir = rootDir;
        this.quiet = quiet;
    }

    public static void setParentRcoId(long rcoId) {
        parentRcoId = rcoId;
    }

    @Override
    public void start() throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (serverSocket != null && !serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }).start();
                    } catch (IOException e) {
                        break;
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        serverSocket = null;
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String requestLine = reader.readLine();
            OutputStream out = socket.getOutputStream();
            String path = requestLine == null ? "/" : requestLine.split(" ")[1];
            int query = path.indexOf('?');
            if (query != -1) {
                path = path.substring(0, query);
            }
            File file = new File(rootDir, URLDecoder.decode(path, "UTF-8"));
            if (!quiet) {
                Log.d("LocalHttpServer", requestLine + " -> " + file);
            }
            if (!file.isFile() || !file.getCanonicalPath().startsWith(rootDir.getCanonicalPath())) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes());
            } else {
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + contentType(file.getName())
                        + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n")
                        .getBytes());
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
            out.flush();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (lower.endsWith(".js")) {
            return "application/javascript";
        } else if (lower.endsWith(".css")) {
            return "text/css";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".lrc") || lower.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }
}
