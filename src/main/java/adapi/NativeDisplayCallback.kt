package adapi

/** The display result of a native ad. */
interface NativeDisplayCallback {
    fun onShown()
    fun onShowFailed(msg: String)
}
