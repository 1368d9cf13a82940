package nativead

import adapi.NativeDisplayCallback

/** A native display callback that ignores the result. */
class NativeAdShowListener : NativeDisplayCallback {
    override fun onShown() {}
    override fun onShowFailed(msg: String) {}
}
