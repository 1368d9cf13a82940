package app.ellatia

import android.view.View
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.navigation.openVideoDetail
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNetLife

/**
 * The action number sets the argument type. Actions 0, 1, 2 and 4 expect a View, 3 a
 * BodyRequest, and any other a UrlRequest; any other type fails the cast.
 */
class DebounceClickAction(private val fragment: ShortPlayTabFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                dispatchClick(value as View)
            }

            1 -> {
                dispatchClick(value as View)
            }

            2 -> {
                dispatchClick(value as View)
            }

            3 -> {
                (value as BodyRequest).param("ellatiaId", fragment.shortPlayInfo!!.id)
                value.param("status", if (fragment.shortPlayInfo!!.collect == 1) 1 else 0)
            }

            4 -> {
                dispatchClick(value as View)
            }

            else -> {
                (value as UrlRequest).param("ellatiaId", fragment.shortPlayInfo!!.id)
            }
        }
    }

    /**
     * Actions 0, 1 and 2 act only when shortPlayInfo is set, but 1 and 2 are tracked either way.
     * Action 4, and any action other than 0 to 2, launches collectToggle.
     */
    fun dispatchClick(v: View) {
        when (action) {
            0 -> {
                fragment.shortPlayInfo?.let {
                    Analytics.logEvent(
                        EventCategory.SHORTS_TAB_ACTION,
                        EventKey.ACTION to "click_share", EventKey.ID to it.id
                    )
                }
            }

            1 -> {
                Analytics.logEvent(
                    EventCategory.SHORTS_TAB_ACTION,
                    EventKey.ACTION to "click_choose"
                )
                fragment.shortPlayInfo?.let {
                    // The page's pending callbacks (the watch-all timer) are cleared before the list
                    // opens.
                    fragment.handler.removeCallbacksAndMessages(null)
                    fragment.openVideoDetail(
                        "open_Source" to "shorts_tab",
                        "SHORT_PLAY_ID" to it.id, "openVideoList" to true
                    )
                }
            }

            // This is the same as action 1 except for the tracked action name.
            2 -> {
                Analytics.logEvent(
                    EventCategory.SHORTS_TAB_ACTION,
                    EventKey.ACTION to "click_full_ep"
                )
                fragment.shortPlayInfo?.let {
                    fragment.handler.removeCallbacksAndMessages(null)
                    fragment.openVideoDetail(
                        "open_Source" to "shorts_tab",
                        "SHORT_PLAY_ID" to it.id, "openVideoList" to true
                    )
                }
            }

            else -> {
                fragment.scopeNetLife { collectToggle(fragment, v) }
            }
        }
    }
}
