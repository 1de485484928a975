package org.quaroro.http;

/**
 * Marks a message specification.
 */
public interface MessageSpec {
}
