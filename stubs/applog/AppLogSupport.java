// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package applog;

/** Whether TTSDK's own event log is present; this build has none. */
public final class AppLogSupport {
    public static boolean isAvailable() {
        return false;
    }
}
