// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package config;

import android.content.Context;

/** TTSDK's video cache settings builder: the cache directory and its size limit in bytes. */
public class CacheConfigBuilder {
    public String cacheDir;
    public long maxCacheSize;

    public CacheConfigBuilder(Context context) {
        cacheDir = context.getCacheDir().getAbsolutePath();
        maxCacheSize = 300L * 1024 * 1024;
    }

    /** The settings; the builder itself is the value. */
    public CacheConfigBuilder build() {
        return this;
    }
}
