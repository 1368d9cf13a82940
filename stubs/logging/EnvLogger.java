// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package logging;

import android.util.Log;

public final class EnvLogger {
    public static void logInfo(String tag, String message) {
        Log.i("TTSDK-" + tag, message);
    }
}
