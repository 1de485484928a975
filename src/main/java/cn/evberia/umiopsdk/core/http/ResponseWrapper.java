package cn.evberia.umiopsdk.core.http;

import java.util.List;
import java.util.Map;

/**
 * 响应码、响应头和响应内容
 * @param <T> 响应内容的类型
 */
public class ResponseWrapper<T> {
    private int responseCode;
    private T body;
    private Map<String, List<String>> responseHeaders;

    public ResponseWrapper(int responseCode, T body) {
        this.responseCode = responseCode;
        this.body = body;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public T getBody() {
        return body;
    }

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
