package cn.evberia.umiopsdk.core.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * HTTP get处理器
 * @param <T> 获取结果的类型
 */
public interface GetHandler<T> {

    ResponseWrapper<T> doGet(HttpURLConnection urlConn, Map<String, List<String>> headers) throws IOException;

    boolean needLasyDisconnect();
}
