package adview

import android.view.View
import com.seldevio.ads.max.MaxShortNativeAd

/** Reports a native ad as displayed once its view is attached to a window. */
class AttachStateListener(private val ad: MaxShortNativeAd, private val kind: Int) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        ad.callbackDisplay()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
