package app.rewards

import android.view.View
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ScenesBean
import app.databinding.CheckInDialogBinding

class CheckInInfoLoader(val host: RewardsFragment) : suspend (qe.c0_2) -> Unit {

    override suspend fun invoke(p1: qe.c0_2) {
        // This awaits reward/info with the sign-double scene that scenePostSignDouble adds.
        val deferred = c6.b_2(
            q8.g_2.c(
                p1,
                qe.m0_2.b.plus(kotlin.jvm.internal.k_2.a()),
                ScenesBeanRequest("reward/info", null, SwitchLambda.scenePostSignDouble, null),
                2
            )
        )
        val bean = deferred.h() as ScenesBean
        val rewardTimes = bean.rewardTimes
        // Above zero shows the coin amount and the check-in button. Zero or less shows
        // AlreadyCheckIn. host.binding must still be set here.
        if (rewardTimes > 0) {
            (host.binding!! as CheckInDialogBinding).tvAddCoins.text =
                host.getString(R.string.add_coins, bean.point.toString())
            (host.binding!! as CheckInDialogBinding).btnCheckIn.visibility = View.VISIBLE
            (host.binding!! as CheckInDialogBinding).AlreadyCheckIn.visibility = View.GONE
        } else {
            (host.binding!! as CheckInDialogBinding).btnCheckIn.visibility = View.GONE
            (host.binding!! as CheckInDialogBinding).AlreadyCheckIn.visibility = View.VISIBLE
        }
    }
}
