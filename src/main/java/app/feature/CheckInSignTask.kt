package app.feature

import app.home.SignInDialog
import app.analytics.Analytics
import app.tracking.TrackingEvent
import app.tracking.TrackingParam
import com.drake.net.Get
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.CoroutineScope

class CheckInSignTask(
    private val signBean: SignBean,
    private val fragment: HomeFragment
) {

    suspend fun execute(scope: CoroutineScope) {
        // await throws if the request fails, so the state change, tracking and dialog only happen
        // after a successful sign request.
        scope.Get<Boolean>("user/sign").await()
        Analytics.logEvent(TrackingEvent.REWARDS_RESULT, TrackingParam.COMPLETE to "checkin")
        signBean.state = 2
        SignInDialog(fragment.requireContext(), signBean.signValue).show()
    }

}
