package app.task

import app.coroutine2.EventBus
import com.tv.dramaflix.data.model.ResetVideoDetailCountDownEvent

/** A purse reward has arrived: the detail screen starts its countdown again. */
fun onReceiveCoinsReward() = EventBus.post(ResetVideoDetailCountDownEvent())
