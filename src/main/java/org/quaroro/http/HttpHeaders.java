/*
 * Adds header writing to the read-only header source.
 */
package org.quaroro.http;

public interface HttpHeaders extends HeaderSource {
    public void setHeader(String name,String value);
}
