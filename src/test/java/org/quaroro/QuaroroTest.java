package org.quaroro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Iterator;

import org.junit.Test;
import org.quaroro.http.HttpMessageBase;
import org.quaroro.http.HttpResourceDescriptor;
import org.quaroro.tokens.TokenList;
import org.quaroro.util.EmptyBuffers;

public class QuaroroTest {

    @Test
    public void headersAreCaseInsensitiveAndAbsentReadsEmpty() {
        HttpMessageBase message = new HttpMessageBase();
        message.setHeader("Host", "a.example");
        assertEquals("a.example", message.getHeader("host"));
        assertTrue(message.hasHeader("HOST"));
        assertEquals("", message.getHeader("Accept"));
        assertFalse(message.hasHeader("Accept"));
        Iterator<String> names = message.headerNames();
        names.next();
        try {
            names.remove();
            fail("header names must be read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void resourceDescriptorStartsWithStarAndRejectsNull() {
        HttpResourceDescriptor descriptor = new HttpResourceDescriptor();
        assertEquals("*", descriptor.getValue());
        descriptor.setResourceValue("/index");
        assertEquals("/index", descriptor.getValue());
        try {
            descriptor.setResourceValue(null);
            fail("null must be rejected");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("/index", descriptor.getValue());
    }

    @Test
    public void tokenListMatchesWholeCommaSeparatedItems() {
        TokenList gzip = new TokenList("gzip");
        assertTrue(gzip.containsToken("deflate, gzip"));
        assertFalse(gzip.containsToken("x-gzip,GZIP"));
        assertEquals(gzip, gzip.copy());
    }

    @Test
    public void emptyBuffersAreNewAndEmpty() {
        assertEquals(0, EmptyBuffers.empty().capacity());
        assertTrue(EmptyBuffers.empty() != EmptyBuffers.empty());
    }
}
