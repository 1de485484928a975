package org.quaroro.http;

import java.util.Iterator;

/**
 * Read access to the headers and body of a message.
 */
public interface HeaderSource {
    public Iterator<String> headerNames();

    public String getHeader(String name);

    public boolean hasHeader(String name);

    public byte[] getBody();
}
