/*
 * Toggles the collect flag of the fragment's short play. It posts the current state to
 * ellatia/collect on the IO dispatcher and waits for the reply, then flips collect between 0 and 1
 * and syncs the like button.
 */
package app.ellatia

import android.view.View
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.collectToggle(fragment: ShortPlayTabFragment, view: View){
    val info = fragment.shortPlayInfo ?: return
    // Clears the page's pending callbacks before the request starts.
    fragment.handler.removeCallbacksAndMessages(null)
    // A fresh SupervisorJob detaches the request from this scope's job, and any failure still
    // comes back through await.
    async(Dispatchers.IO.plus(SupervisorJob())) {
        fetchCommonBean("ellatia/collect", null) {
            param("ellatiaId", fragment.shortPlayInfo!!.id)
            param("status", if (fragment.shortPlayInfo!!.collect == 1) 1 else 0)
        }
    }.await()
    // Runs only after the request returns; if it throws, neither the flag nor the button changes.
    if (fragment.shortPlayInfo!!.collect == 1) {
        fragment.shortPlayInfo!!.collect = 0
    }else{
        Analytics.logEvent(
            EventCategory.SHORTS_TAB_ACTION, EventKey.ACTION to "click_collect"
        )
        Analytics.logEvent(EventCategory.DRAMA_LIKE, EventKey.ID to fragment.shortPlayInfo!!.id)
        fragment.shortPlayInfo!!.collect = 1
    }
    fragment.binding.btnLikeIt.isSelected = fragment.shortPlayInfo?.collect == 1
}
