/*
 * Binds home-screen list rows and reacts to fragment events through one callable whose branch is
 * set by kind at construction. Kinds 0–3 take a BaseViewHolder, reuse or create the row's view
 * binding stored on the holder, and copy the holder's model into the views, loading covers with
 * corners rounded by the x4dp dimension. Kind 3 further switches on the holder's view type and
 * feeds nested lists through the models property. The other kinds act on the fragment: replacing
 * its recycler's models, toggling the activity's loading indicator, notifying the bound adapter,
 * or assigning a sign entry to the view model's signState.
 */
package app.feature

import android.view.View
import app.callbacks.BaseViewHolder
import app.callbacks.boundAdapter
import app.callbacks.models
import coil.load
import coil.transform.RoundedCornersTransformation
import com.tv.dramaflix.databinding.ItemCategoryTitleBinding
import com.tv.dramaflix.databinding.ItemHomeVideoRecordBinding
import app.databinding.RecommendItemBinding as ItemRecommendBinding
import app.databinding.SubRecyclerListBinding as ItemRecycleHotBinding
import app.databinding.SubRecyclerBinding as ItemRecyclerBinding
import app.databinding.SubRecyclerViewBinding as ItemRecyclerRecordBinding
import app.databinding.BannerBinding as ItemVideoBannerBinding
import app.databinding.PreviewItemBinding as ItemVideoDesBinding
import app.databinding.CategoryItemBinding as ItemVideoHotDesBinding
import com.tv.dramaflix.ui.base.BaseActivity

/**
 * Dispatches on kind, so each instance plays one role. The type of the value depends on kind: a
 * BaseViewHolder for 0–3, a View for 4–5, a Boolean? for 7, a String for 8–9, and a SignBean list
 * for 6 and the rest. A wrong pairing fails with a ClassCastException.
 */
class HomeCallback(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * kind is a private val, so one instance takes the same branch on every call; any kind not
     * listed here falls to the else branch and must receive a SignBean list.
     */
    override fun invoke(value: Any?) { when (kind) {
        // Each bind branch creates the item's view binding through its static bind on first use and caches it on the holder.
        0 -> { val holder = value as BaseViewHolder
            (kotlin.run { var b = holder.binding as ItemVideoDesBinding?; if (b == null) { b = ItemVideoDesBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.VideoBean
            tvDes.setText(item.data.title)
            ivPreview.load(item.data.coverImage) {
                transformations(RoundedCornersTransformation(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
            }
        }
    }
        1 -> { val holder = value as BaseViewHolder
            (kotlin.run { var b = holder.binding as ItemVideoHotDesBinding?; if (b == null) { b = ItemVideoHotDesBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.ShortPlayInfo
            ivVideoImage.load(item.coverImage) {
                transformations(RoundedCornersTransformation(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
            }
            tvName.setText(item.title)
            tvDes.setText(item.desc)
            // Keeps at most the first category: three categories give a one-element list, and an
            // empty list gives an empty sublist instead of throwing.
            recyclerCategory.models = item.categories.let { it.subList(0, minOf(1, it.size)) }
        }
    }
        2 -> { val holder = value as BaseViewHolder
            // The model is cast before the binding is looked up, so a holder with the wrong model
            // type fails before any binding is created or cached.
            val item = holder.model as com.tv.dramaflix.data.model.ShortPlayInfo
            (kotlin.run { var b = holder.binding as ItemHomeVideoRecordBinding?; if (b == null) { b = ItemHomeVideoRecordBinding.bind(holder.itemView); holder.binding = b }; b }).run {
                // The row at position 2 shows the foreground, both more backgrounds and the more
                // label and hides the play icon; positions 0, 1, 3 and beyond get the reverse, so
                // each rebind resets both states.
                ivPreviewForeground.setVisibility(if (holder.layoutPosition == 2) android.view.View.VISIBLE else android.view.View.GONE)
                bgMore1.setVisibility(if (holder.layoutPosition == 2) android.view.View.VISIBLE else android.view.View.GONE)
                bgMore2.setVisibility(if (holder.layoutPosition == 2) android.view.View.VISIBLE else android.view.View.GONE)
                tvMore.setVisibility(if (holder.layoutPosition == 2) android.view.View.VISIBLE else android.view.View.GONE)
                ivPlay.setVisibility(if (holder.layoutPosition != 2) android.view.View.VISIBLE else android.view.View.GONE)
                ivPreview.load(item.coverImage) {
                    transformations(RoundedCornersTransformation(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
                }
            }
        }
        3 -> {
            val holder = value as BaseViewHolder
            // The view type is the row's layout resource id, and each id implies its own binding
            // class and model type; a view type not listed here leaves the row untouched.
            when (holder.itemViewType) {
                com.tv.dramaflix.R.layout.item_category_title -> { (kotlin.run { var b = holder.binding as ItemCategoryTitleBinding?; if (b == null) { b = ItemCategoryTitleBinding.bind(holder.itemView); holder.binding = b }; b }).run {
                    val item = holder.model as com.tv.dramaflix.data.model.VideoTitleBean
                    tvTitle.setText(item.type)
                    // The two views are nullable in the binding, so the safe calls let a layout
                    // variant that lacks one of them skip it.
                    if (item.isNormalPlayet) {
                        viewNormal?.setVisibility(android.view.View.VISIBLE)
                        viewOther?.setVisibility(android.view.View.GONE)
                    } else {
                        viewNormal?.setVisibility(android.view.View.GONE)
                        viewOther?.setVisibility(android.view.View.VISIBLE)
                    }
                }
            }
                com.tv.dramaflix.R.layout.item_recycler -> { (kotlin.run { var b = holder.binding as ItemRecyclerBinding?; if (b == null) { b = ItemRecyclerBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.VideoPageBean
                    // Assigning models hands the page's whole content list to the nested recycler,
                    // replacing whatever an earlier model put there when this holder is reused.
                    recyclerSub.models = item.content
                }
            }
                com.tv.dramaflix.R.layout.item_recycle_hot -> { (kotlin.run { var b = holder.binding as ItemRecycleHotBinding?; if (b == null) { b = ItemRecycleHotBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.VideoPageHotBean
                    recyclerSub.models = item.content
                }
            }
                com.tv.dramaflix.R.layout.item_recycler_record -> { (kotlin.run { var b = holder.binding as ItemRecyclerRecordBinding?; if (b == null) { b = ItemRecyclerRecordBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.VideoPageRecordBean
                    recyclerSub.models = item.content
                }
            }
                com.tv.dramaflix.R.layout.item_video_banner -> { (kotlin.run { var b = holder.binding as ItemVideoBannerBinding?; if (b == null) { b = ItemVideoBannerBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.BannerBean
                    // After the new pages are set, requestTransform asks ViewPager2 to run its
                    // page transformer again so the pages get their transformed look without
                    // waiting for a scroll.
                    banner.setDatas(item.data)
                    banner.viewPager2.requestTransform()
                }
            }
                com.tv.dramaflix.R.layout.item_recommend -> { (kotlin.run { var b = holder.binding as ItemRecommendBinding?; if (b == null) { b = ItemRecommendBinding.bind(holder.itemView); holder.binding = b }; b }).run { val item = holder.model as com.tv.dramaflix.data.model.RecommendBean
                    ivVideoImage.load(item.data.coverImage) {
                        transformations(RoundedCornersTransformation(fragment.resources.getDimension(com.tv.dramaflix.R.dimen.x4dp)))
                    }
                    tvName.setText(item.data.title)
                }
            }
            }
        }
        6 -> { val item = value as List<com.tv.dramaflix.data.model.SignBean>
            // The whole SignBean list replaces the fragment recycler's models in one assignment.
            fragment.binding.recycler.models = item
        }
        7 -> { val item = value as Boolean?
            (fragment.activity)?.let { activity -> if (activity is BaseActivity<*>) activity.showLoading(item!!) }
        }
        8 -> { val it = value as String
            // The String cast only checks the value, since a null fails it; the adapter is told
            // that one row was added at position 0, so rows below shift down instead of all being
            // rebound.
            fragment.binding.recycler.boundAdapter().notifyItemInserted(0)
        }
        9 -> { val it = value as String
            // Only the row at position 2 is rebound, and the string is not passed to the adapter.
            fragment.binding.recycler.boundAdapter().notifyItemChanged(2)
        }
        else -> { val item = value as List<com.tv.dramaflix.data.model.SignBean>
            // Only the first entry with state 1 is assigned to signState; if no entry matches,
            // signState keeps its earlier value.
            item.find { it.state == 1 }?.apply {
                fragment.viewModel.signState.value = this
            }
        }
    }
    }
}
