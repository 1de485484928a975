/*
 * Returns a new zero-capacity heap buffer on each call.
 */
package org.quaroro.util;

import java.nio.ByteBuffer;

public class EmptyBuffers {
    public static ByteBuffer empty(){
        return ByteBuffer.allocate(0);
    }
}
