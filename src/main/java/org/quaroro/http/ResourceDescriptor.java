/*
 * Descriptor with headers whose resource value can be replaced.
 */
package org.quaroro.http;

public interface ResourceDescriptor extends Descriptor, HttpHeaders {

    public void setResourceValue(String value);
}
