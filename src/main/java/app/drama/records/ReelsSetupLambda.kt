/*
 * Provides setup and event handling for the records list, with the constructor's kind selecting
 * the job. The else kind registers the row type on the adapter, routes binding to ReelsBindLambda,
 * and wires the row and follow-icon clicks to new instances of this class with kinds 1 and 2. Kind
 * 0 is called after each page load to update the empty-list message. Kind 1 opens the detail
 * screen. Kind 2 posts a collect change and then flips the model's collect flag and icon locally.
 */
package app.drama.records

import app.navigation.openVideoDetail
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.databinding.ItemMyReelsBinding

class ReelsSetupLambda(
    private val fragment: RecordsFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (kind) {
            0 -> {
                val root = arg1 as View
                // The !! throws if the root view has no tvEmpty view.
                root.findViewById<TextView>(com.tv.dramaflix.R.id.tvEmpty)!!.text =
                    fragment.getString(com.tv.dramaflix.R.string.there_is_no_record_yet_to_watch_the_drama_now)
                // arg2: whether the list is empty.
                root.findViewById<TextView>(com.tv.dramaflix.R.id.tvEmpty)!!.visibility = if (arg2 == true) View.VISIBLE else View.GONE
            }
            1 -> {
                val vh = arg1 as BaseViewHolder
                // This cast only checks that arg2 is an Int; the value itself is never read.
                arg2 as Int
                val model = vh.getModel<ShortPlayInfo>()
                // Opens the detail screen with a fixed source tag and the model's ellatiaId.
                fragment.openVideoDetail("open_Source" to "record_page", "SHORT_PLAY_ID" to model.ellatiaId)
            }
            2 -> {
                val vh = arg1 as BaseViewHolder
                arg2 as Int
                val model = vh.getModel<ShortPlayInfo>()
                val binding = vh.binding as ItemMyReelsBinding? ?: ItemMyReelsBinding.bind(vh.itemView).also { vh.binding = it }
                // The request runs in a scope tied to the fragment. If await throws, the code
                // after it is skipped, so collect and the icon keep their old values.
                fragment.scopeNetLife {
                    // ellatiaId = the drama id, status = 1 when it is collected now (the server toggles).
                    Post<Boolean>("ellatia/collect") {
                        json("ellatiaId" to model.id, "status" to if (model.collect == 1) 1 else 0)
                    }.await()
                    // Runs only after the post succeeds. A collect of 1 becomes 0 with no events
                    // logged; any other value becomes 1 and logs two analytics events.
                    if (model.collect == 1) {
                        model.collect = 0
                    } else {
                        Analytics.logEvent(EventCategory.SHORTS_TAB_ACTION, EventKey.ACTION to "click_collect")
                        Analytics.logEvent(EventCategory.DRAMA_LIKE, EventKey.ID to model.id)
                        model.collect = 1
                    }
                    // The icon's selected state follows the updated collect value.
                    binding.ivFollow.isSelected = model.collect == 1
                }
            }
            else -> {
                val adapter = arg1 as RecyclerAdapter
                arg2 as RecyclerView
                adapter.addType<ShortPlayInfo>(com.tv.dramaflix.R.layout.item_my_reels)
                // Delegates to ReelsBindLambda's else branch, because 2 matches neither 0 nor 1
                // there.
                adapter.onBind = { ReelsBindLambda(fragment, 2).invoke(it) }
                // Here, this is the clicked view holder and it is the Int passed through as arg2.
                adapter.onClick(com.tv.dramaflix.R.id.item, block = { ReelsSetupLambda(fragment, 1).invoke(this, it) })
                adapter.onClick(com.tv.dramaflix.R.id.ivFollow, block = { ReelsSetupLambda(fragment, 2).invoke(this, it) })
            }
        }
        return Unit
    }
}
