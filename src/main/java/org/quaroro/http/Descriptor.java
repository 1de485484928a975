package org.quaroro.http;

/**
 * A descriptor with a value.
 */
public interface Descriptor {
    public String getValue();
}
