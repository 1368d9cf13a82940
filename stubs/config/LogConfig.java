// Stand-in for TTSDK (BytePlus VOD player environment), not served by Maven Central: called members only.
package config;

public class LogConfig {
    public final String logDir;

    public LogConfig(LogConfigBuilder builder) {
        this.logDir = builder.logDir;
    }
}
