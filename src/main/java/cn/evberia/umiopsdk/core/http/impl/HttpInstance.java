package cn.evberia.umiopsdk.core.http.impl;

import cn.evberia.umiopsdk.core.http.ResponseWrapper;
import cn.evberia.umiopsdk.network.HttpTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行HTTP请求，返回响应的字节；出错时通知监听器并返回null
 */
public class HttpInstance {
    private static final int TIMEOUT = 15000;
    private static final String BOUNDARY = "----umiopsdk-boundary";
    private static HttpInstance instance;

    public static synchronized HttpInstance getInstance() {
        if (instance == null)
            instance = new HttpInstance();
        return instance;
    }

    public byte[] get(String uri, HttpTask.TaskResultListener listener) {
        try {
            HttpURLConnection conn = open(uri, null);
            ResponseWrapper<byte[]> wrapper = new AbstractGetHandler<byte[]>() {
                @Override
                protected byte[] getContent(InputStream in, Object... obj) throws IOException {
                    return readAll(in);
                }
            }.doGet(conn, new HashMap<String, List<String>>());
            conn.disconnect();
            return wrapper.getBody();
        } catch (IOException e) {
            listener.failed(e.getMessage());
            return null;
        }
    }

    public byte[] post(String uri, Map<String, String> body, Map<String, String> header, HttpTask.TaskResultListener listener) {
        try {
            HttpURLConnection conn = open(uri, header);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            StringBuilder form = new StringBuilder();
            if (body != null) {
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    if (form.length() > 0)
                        form.append('&');
                    form.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8"));
                }
            }
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("utf-8"));
            out.close();
            byte[] result = readAll(conn.getInputStream());
            conn.disconnect();
            return result;
        } catch (IOException e) {
            listener.failed(e.getMessage());
            return null;
        }
    }

    public byte[] mpart(String uri, Map<String, String> body, Map<String, String> header, HttpTask.TaskResultListener listener, Map<String, File> files) {
        try {
            HttpURLConnection conn = open(uri, header);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            OutputStream out = conn.getOutputStream();
            if (body != null) {
                for (Map.Entry<String, String> entry : body.entrySet()) {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("utf-8"));
                }
            }
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + entry.getValue().getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("utf-8"));
                    FileInputStream fileIn = new FileInputStream(entry.getValue());
                    try {
                        out.write(readAll(fileIn));
                    } finally {
                        fileIn.close();
                    }
                    out.write("\r\n".getBytes("utf-8"));
                }
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
            out.close();
            byte[] result = readAll(conn.getInputStream());
            conn.disconnect();
            return result;
        } catch (IOException e) {
            listener.failed(e.getMessage());
            return null;
        }
    }

    private HttpURLConnection open(String uri, Map<String, String> header) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet())
                conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return conn;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1)
            out.write(buffer, 0, len);
        in.close();
        return out.toByteArray();
    }
}
