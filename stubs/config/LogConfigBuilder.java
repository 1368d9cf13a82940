// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package config;

import android.content.Context;

public class LogConfigBuilder {
    public final Context context;
    public String logDir;

    public LogConfigBuilder(Context context) {
        this.context = context;
    }
}
