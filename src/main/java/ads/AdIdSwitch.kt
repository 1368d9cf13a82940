package ads

/** Whether a new ad-id config from the server may replace the stored one: nothing turns it off. */
object AdIdSwitch {
    fun isEnabled() = true
}
