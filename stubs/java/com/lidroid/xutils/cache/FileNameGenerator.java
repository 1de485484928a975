// Stands in for xUtils' cache file naming (com.lidroid.xutils); not served by any registry.
package com.lidroid.xutils.cache;

public interface FileNameGenerator {
    String generate(String key);
}
