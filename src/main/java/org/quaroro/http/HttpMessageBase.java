/*
 * Keeps headers in a case-insensitive sorted map, so "Content-Type" and "content-type" are one
 * entry and a later setHeader replaces the earlier value. getHeader returns an empty string for a
 * missing name, so use hasHeader to tell absent from empty. headerNames gives the names in sorted
 * order through an unmodifiable iterator.
 */
package org.quaroro.http;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class HttpMessageBase implements HttpHeaders {

    private TreeMap<String,String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private byte[] body;

    @Override
    public Iterator<String> headerNames() {
        Set<String> keys = headers.keySet();
        Set<String> unmodifiableKeys = Collections.unmodifiableSet(keys);
        return unmodifiableKeys.iterator();
    }

    @Override
    public String getHeader(String name) {
        String value = headers.get(name);
        if(value == null){
            return "";
        }else {
            return value;
        }
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public void setHeader(String name,String value) {
        headers.put(name,value);
    }

    @Override
    public boolean hasHeader(String name) {
        return headers.containsKey(name);
    }
}
