/*
 * Holds one non-null token and checks whether it appears in a comma-separated list; equality and
 * hash depend only on that token string.
 */
package org.quaroro.tokens;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenList implements Tokens {
    private static final Pattern SPACE = Pattern.compile(" ");
    private static final Pattern COMMA = Pattern.compile(",");

    private final String token;

    public TokenList(String token) {
        if(token==null) throw new IllegalArgumentException();
        this.token = token;
    }

    @Override
    public boolean containsToken(String value) {
        // Removes every space, splits on commas and compares each part exactly and
        // case-sensitively. For token "gzip", the value "deflate, gzip" gives the parts deflate
        // and gzip, so the result is true, while "GZIP" or "gzip;q=1" give false. Tabs are kept,
        // and a null value throws.
        Matcher spaceMatcher = SPACE.matcher(value);
        value = spaceMatcher.replaceAll("");
        String[] tokens = COMMA.split(value);
        for (String v : tokens) {
            if(token.equals(v)){
                return true;
            }
        }
        return false;
    }
    @Override
    public String getToken() {
        return this.token;
    }
    @Override
    public Tokens copy() {
        return new TokenList(getToken());
    }
    @Override
    public String toString() {
        return getToken();
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TokenList tokenList = (TokenList) o;

        if (!token.equals(tokenList.token)) return false;

        return true;
    }
    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
