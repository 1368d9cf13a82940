/*
 * Shows a short play's episodes as a five-column grid and turns each tap into either a purchase
 * request or a switch of the playing episode. initData reads the episode list from the arguments
 * and gives it to the recycler as models, and initView sets up the grid, divider, item binding and
 * click handling. A tap on a locked episode posts PurchaseVideoEvent. A tap on a free episode
 * clears every isSelect flag on the held list, marks the tapped one and, when the host is
 * VideoDetailActivity, posts SelectVideoEvent and starts that index in its shortPlayFragment.
 * initObserver keeps an event-bus subscription open until the fragment is destroyed.
 */
package app.playback.flow

import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.divider
import app.callbacks.models
import app.callbacks.setup
import app.analytics.Analytics
import app.base.BaseViewBindingFragment
import app.coroutine2.EventBus
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.DualRecyclerBinding
import app.rewards.SwitchLambda
import app.analytics.EventCategory
import app.analytics.EventKey
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PurchaseVideoEvent
import com.tv.dramaflix.data.model.SelectVideoEvent
import com.tv.dramaflix.data.model.VideoDetailBean
import com.tv.dramaflix.ui.video.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpisodeListFragment : BaseViewBindingFragment<DualRecyclerBinding>(R.layout.fragment_recycler) {

    /**
     * Kept so the click handler can clear every episode's isSelect flag. It is null when there is
     * no "data" argument, and then taps on free episodes change nothing.
     */
    var episodes: ArrayList<VideoDetailBean>? = null

    override fun initData() {
        // On every version the list comes from the deprecated "data" parcelable list. With no
        // arguments, episodes stays null.
        episodes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("data")
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("data")
        }
        binding.recycler.models = episodes
    }

    override fun initView() {
        with(binding.recycler) {
            // Five columns, scrolling vertically and not reversed, so episodes 1 to 5 fill the
            // first row.
            layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
            divider { SwitchLambda.selectVideoDivider(this) }
            setup {
                addType<VideoDetailBean>(R.layout.item_video_select)
                onBind = { SwitchLambda.bindVideoSelectItem(it) }
                onClick(R.id.itemVideo) {
                    val bean = getModel<VideoDetailBean>()
                    // The gate uses a strict greater-than. With freeEpisodes 5, episode 5 plays
                    // and episode 6 asks for purchase.
                    if (bean.index > bean.freeEpisodes) {
                        Analytics.logEvent(
                            EventCategory.SELECTED_EP_POPUP_ACTION,
                            Pair(EventKey.ACTION, "click_locked_ep")
                        )
                        EventBus.post(PurchaseVideoEvent(bean.index))
                    } else if (episodes != null) {
                        // Only one cell shows as playing.
                        episodes?.forEach { it.isSelect = false }
                        bean.isSelect = true
                        // A full rebind, because both the previously selected cell and the tapped
                        // cell must redraw.
                        adapter.notifyDataSetChanged()
                        // Playback only starts under VideoDetailActivity. Under any other host the
                        // tap just moves the highlight.
                        if (activity != null && activity is VideoDetailActivity) {
                            Analytics.logEvent(
                                EventCategory.SELECTED_EP_POPUP_ACTION,
                                Pair(EventKey.ACTION, "click_unclock_ep")
                            )
                            EventBus.post(SelectVideoEvent(bean.index))
                            (activity as VideoDetailActivity).shortPlayFragment?.startPlayIndex(bean.index)
                        }
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // An empty tag list makes the check below accept every message, whatever its tag.
        val tags = arrayOf<String>()
        val onSelect: suspend CoroutineScope.(SelectVideoEvent) -> Unit = {

        }
        // Listens for SelectVideoEvent broadcasts until the fragment is destroyed
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // The loop suspends between messages and ends when the scope is cancelled at
            // ON_DESTROY.
            for (message in EventBus.channel.openSubscription()) {
                val event = message.event
                if (event is SelectVideoEvent && (tags.isEmpty() || tags.contains(message.tag))) {
                    onSelect(event)
                }
            }
        }
    }

    override fun initListener() = Unit

    override fun createBinding(view: View) = DualRecyclerBinding.bind(view)
}
