/*
 * Resource value with headers; it starts as "*", and setResourceValue rejects null with
 * IllegalArgumentException, which keeps the previous value.
 */
package org.quaroro.http;

public class HttpResourceDescriptor extends HttpMessageBase implements ResourceDescriptor {
    private String value = "*";

    @Override
    public void setResourceValue(String value) {
        if (value != null) {
            this.value = value;
        } else {
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
    }

    @Override
    public String getValue() {
        return value;
    }
}
