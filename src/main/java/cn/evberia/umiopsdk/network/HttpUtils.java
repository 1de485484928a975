package cn.evberia.umiopsdk.network;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 请求参数与响应结果的封装
 */
public class HttpUtils {

    public enum Method {
        GET, POST, MULTIPART
    }

    /**
     * 一次请求的数据：方式、地址、表单、请求头、文件
     */
    public static class RequestData {
        public Method method;
        public String uri;
        public Map<String, String> body;
        public Map<String, String> header;
        public Map<String, File> files;
    }

    /**
     * 响应结果：编码和字节
     */
    public static class ResposneBundle {
        public String charset;
        public byte[] result;

        public ResposneBundle(String charset, byte[] result) {
            this.charset = charset;
            this.result = result;
        }

        public String getContent() {
            try {
                return new String(result, charset);
            } catch (UnsupportedEncodingException e) {
                return new String(result);
            }
        }
    }

    public static RequestData simplePostData(String url, Map<String, String> data) {
        return simplePostData(url, data, null);
    }

    /**
     * 生成一个表单POST请求
     */
    public static RequestData simplePostData(String url, Map<String, String> data, Map<String, String> header) {
        RequestData requestData = new RequestData();
        requestData.method = Method.POST;
        requestData.uri = url;
        requestData.body = data;
        requestData.header = header;
        return requestData;
    }
}
