/*
 * Serves as one callback object for a records list, and the constructor's kind selects the job.
 * Kind 1 sets up a list divider. Kind 0 loads one page of ShortPlayInfo items and updates the
 * empty or content state. Any other kind binds a single row. Page loading hands the emptiness flag
 * to ReelsSetupLambda kind 0 and then assigns the fetched list to the recycler. Row binding reads
 * fragment.kind to decide whether the follow icon appears, and reads the fragment's "reelsType"
 * argument to decide which episode number is shown.
 */
package app.drama.records

import android.view.View
import app.callbacks.BaseViewHolder
import app.callbacks.DividerBuilder
import app.callbacks.models
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.databinding.ItemMyReelsBinding

class ReelsBindLambda(
    private val fragment: RecordsFragment,
    private val kind: Int,
) : Function1<Any?, Any> {

    /**
     * arg is cast to the type the kind expects, so passing the wrong object for a kind throws a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            1 -> {
                val builder = arg as DividerBuilder
                with(builder) {
                    // 18dp (x18dp) in pixels; toInt() drops the fraction.
                    size = (18 * fragment.resources.displayMetrics.density).toInt()
                    orientation = 3
                    includeVisible = true
                    endVisible = true
                }
            }
            0 -> {
                val refreshLayout = arg as PageRefreshLayout
                refreshLayout.launchPageScope {
                    // When fragment.kind is 1, the page loads "ellatia/collect/list". Any other
                    // value loads "ellatia/watch/history". Both decode the body as
                    // List<ShortPlayInfo>.
                    val data = if (fragment.kind == 1) {
                        Get<List<ShortPlayInfo>>("ellatia/collect/list").await()
                    } else {
                        Get<List<ShortPlayInfo>>("ellatia/watch/history").await()
                    }
                    // An empty result still reaches the models assignment below, so any rows from
                    // an earlier load are cleared.
                    if (data.isEmpty()) {
                        fragment.binding.page.showEmpty()
                    } else {
                        fragment.binding.page.showContent()
                    }
                    // Passes the root view and the emptiness flag, so ReelsSetupLambda kind 0 sets
                    // the tvEmpty text and shows the message only when the list is empty.
                    ReelsSetupLambda(fragment, 0).invoke(fragment.binding.root, data.isEmpty())
                    fragment.binding.recycler.models = data
                }
            }
            else -> {
                val holder = arg as BaseViewHolder
                val model = holder.getModel<ShortPlayInfo>()
                // The binding is cached on the holder, so bind() on itemView runs only the first
                // time the holder is bound.
                val binding = holder.binding as ItemMyReelsBinding? ?: ItemMyReelsBinding.bind(holder.itemView).also { holder.binding = it }
                val imageView = binding.ivVideo
                val coverImage = model.coverImage
                // Rounded by 4dp (x4dp).
                Glide.with(imageView).load(coverImage)
                    .transform(RoundedCorners((4 * fragment.resources.displayMetrics.density).toInt()))
                    .into(imageView)
                binding.tvTitle.text = model.title
                // If arguments are null or lack "reelsType", the comparison is false and the
                // witchEpisodes branch is used; for example, current 3 and total 20 give "EP 3/20"
                // in the other branch.
                val reelsType = fragment.arguments?.getInt("reelsType") == 1
                if (reelsType) {
                    binding.tvEpisode.text = "EP ${model.current}/${model.total}"
                } else {
                    binding.tvEpisode.text = "EP ${model.witchEpisodes}/${model.total}"
                }
                // The follow icon is shown, already selected, only on the collected list; for any
                // other fragment.kind it is removed from layout.
                val isFollowing = fragment.kind == 1
                if (isFollowing) {
                    binding.ivFollow.visibility = View.VISIBLE
                    binding.ivFollow.isSelected = true
                } else {
                    binding.ivFollow.visibility = View.GONE
                }
            }
        }
        // Unit is returned for every kind, to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}
