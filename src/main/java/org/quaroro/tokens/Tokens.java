package org.quaroro.tokens;

/**
 * A token that can be looked up in a comma-separated list.
 */
public interface Tokens {
    public boolean containsToken(String value);

    public String getToken();

    public Tokens copy();
}
