// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package androidx.activity.result;

import android.content.Context;

/** TTSDK's video cache settings builder (its obfuscated name kept): f = cache directory, b = max bytes. */
public class h_2 {
    public String f;
    public long b;

    public h_2(Context context) {
        f = context.getCacheDir().getAbsolutePath();
        b = 300L * 1024 * 1024;
    }

    /** The settings; the builder itself is the value. */
    public h_2 a() {
        return this;
    }
}
