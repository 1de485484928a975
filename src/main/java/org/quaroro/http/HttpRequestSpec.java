/*
 * Request contract with headers, message parts, and a value settable as text or short.
 */
package org.quaroro.http;

public interface HttpRequestSpec extends HttpHeaders,MessageSpec {

    public void setValue(String value);
    public void setValue(short value);
}
