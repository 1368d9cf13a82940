package logging

/** Whether the ad stack writes its debug log (tag ShortLogTAG). */
object LogConfig {
    @JvmField
    var debugEnabled = false
}
