/*
 * Runs a GET over a given HttpURLConnection. It adds stored cookies for the URL as request
 * headers, saves cookies from the response headers, then reads the body through the subclass's
 * getContent. It returns the body wrapped with the status code and response headers. Subclasses
 * choose the body type T, and through needLasyDisconnect, whether they also receive the connection
 * to close.
 */
package cn.evberia.umiopsdk.core.http.impl;

import cn.evberia.umiopsdk.core.http.CookieHandlerPatch;
import cn.evberia.umiopsdk.core.http.GetHandler;
import cn.evberia.umiopsdk.core.http.ResponseWrapper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 抽象的HTTP get处理器
 * @param <T> 获取结果的类型
 */
public abstract class AbstractGetHandler<T> implements GetHandler<T>{

	@Override
	public ResponseWrapper<T> doGet(final HttpURLConnection urlConn, Map<String, List<String>> headers) throws IOException {
		Map<String, List<String>> cookieHeaders = null;
		// URL-to-URI failures are rethrown unchecked, because doGet declares only IOException.
		try {
			URI uri = urlConn.getURL().toURI();
			cookieHeaders = CookieHandlerPatch.restoreCookieIfNecessary(uri, headers);
		} catch (URISyntaxException e) {
			throw new RuntimeException("URL to URI error.", e);
		}
		if (cookieHeaders != null && !cookieHeaders.isEmpty()) {
			Set<String> headerKeys = cookieHeaders.keySet();
			for (String headerKey : headerKeys) {
				List<String> headerValues = cookieHeaders.get(headerKey);
				// Each value of a multi-valued header is added separately, so all values for one
				// key are sent.
				for (String headerValue : headerValues) {
					urlConn.addRequestProperty(headerKey, headerValue);
				}
			}
		}
		// Reading response headers sends the request, so cookies must be added before this line.
		Map<String, List<String>> responseHeaders = urlConn.getHeaderFields();
		try {
			CookieHandlerPatch.storeCookieIfNecessary(urlConn.getURL().toURI(), responseHeaders);
		} catch (URISyntaxException e) {
			throw new RuntimeException("URL to URI error.", e);
		}
		final InputStream in = new BufferedInputStream(urlConn.getInputStream(), 8192);
		int responseCode = urlConn.getResponseCode();
		T body = null;
		// When lazy disconnect is wanted, the connection is passed as the extra argument so
		// getContent can close it after reading the body.
		if(needLasyDisconnect())
			body = getContent(in, urlConn);
		else
			body = getContent(in);
		ResponseWrapper<T> wrapper = new ResponseWrapper<T>(responseCode, body);
		wrapper.setResponseHeaders(responseHeaders);
		return wrapper;
	}

	protected abstract T getContent(InputStream in, Object... obj) throws IOException;

	/**
	 * 是否需要延迟关闭HttpConnection，如果为true则连接对象会一并传给getContent方法，
	 * 由getContent方法在完成io操作后负责关闭连接。默认返回false
	 * @return 是否需要延迟关闭连接
	 */
	@Override
	public boolean needLasyDisconnect(){
		return false;
	};

}
