package evtenia.net.mls.utils;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 上传图片到服务器，把图片插入到编辑框
 */
public class ImageUploader {
    private static final String BOUNDARY = "----mls-image-boundary";

    /**
     * 上传文件
     * @param url 上传地址
     * @param fileName 文件名
     * @param filePath 要上传的文件
     * @param key 用户标识
     * @return 服务器返回的图片路径，"0"表示失败
     */
    public static String upload(String url, String fileName, String filePath, String key) {
        try {
            InputStream in = new FileInputStream(new File(filePath));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1)
                bytes.write(buffer, 0, len);
            in.close();
            return upload(url, fileName, bytes.toByteArray(), key, "");
        } catch (IOException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 上传图片数据
     * @param type 图片类型，"H"为头像
     * @return 服务器返回的图片路径，"0"表示失败
     */
    public static String upload(String url, String fileName, byte[] data, String key, String type) {
        HttpURLConnection con = null;
        try {
            con = new HttpUtils().openConnection(url, true);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            OutputStream out = con.getOutputStream();
            out.write(field("key", key));
            out.write(field("type", type));
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("utf-8"));
            out.write(data);
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
            out.close();
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "0";
            InputStream in = con.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1)
                bytes.write(buffer, 0, len);
            in.close();
            con.disconnect();
            return new String(bytes.toByteArray(), "utf-8").trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "0";
        } finally {
            if (con != null)
                con.disconnect();
        }
    }

    private static byte[] field(String name, String value) throws IOException {
        return ("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n").getBytes("utf-8");
    }

    /**
     * 生成显示图片的文字，文字内容为图片的img标签
     * @param path 图片路径
     * @param bitmap 显示的图片
     */
    public static SpannableString createImageSpan(String path, Bitmap bitmap) {
        String tag = "<img src=\"" + path + "\"/>";
        SpannableString ss = new SpannableString(tag);
        ss.setSpan(new ImageSpan(bitmap), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
