/*
 * A single function object that plays several roles on the home screen, chosen by kind. Kinds
 * other than 0, 2, 4, 6 and 7 receive a list adapter and configure it with item layouts, a bind
 * hook and a click handler. The top-level adapter's bind hook calls kind 6 to create each
 * section's view binding and set up its nested list with kind 1, 3 or 5. Those nested lists
 * register click handlers of kinds 0, 2 and 4, and the top-level list registers kind 7. Each click
 * handler reads the holder's model and opens a detail screen through the fragment.
 */
package app.feature

import com.tv.dramaflix.ui.me.myVideoRecord.MyReelsActivity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BaseViewHolder
import app.callbacks.RecyclerAdapter
import android.content.Intent
import app.callbacks.setup
import app.coroutine.RecyclerDefaults
import app.navigation.openVideoDetail
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.BannerBean
import com.tv.dramaflix.data.model.RecommendBean
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.VideoBean
import com.tv.dramaflix.data.model.VideoPageBean
import com.tv.dramaflix.data.model.VideoPageHotBean
import com.tv.dramaflix.data.model.VideoPageRecordBean
import com.tv.dramaflix.data.model.VideoTitleBean
import app.databinding.SubRecyclerListBinding as ItemRecycleHotBinding
import app.databinding.SubRecyclerBinding as ItemRecyclerBinding
import app.databinding.SubRecyclerViewBinding as ItemRecyclerRecordBinding
import app.databinding.BannerBinding as ItemVideoBannerBinding
import com.youth.banner.indicator.RectangleIndicator

/**
 * The fragment supplies the context, the lifecycle and the navigation for every kind, and the same
 * instance can be passed on to each nested handler it creates.
 */
class HomeItemLambda(
    @JvmField val fragment: HomeFragment,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        holderOrAdapter: Any?,
        recyclerView: Any?,
    ): Unit {
        when (kind) {
            // holderOrAdapter must match the kind, or the cast throws ClassCastException.
            // recyclerView is ignored on this path.
            0, 2, 4, 6, 7 -> onClick(holderOrAdapter as BaseViewHolder)
            else -> setup(holderOrAdapter as RecyclerAdapter, recyclerView as RecyclerView)
        }
        return Unit
    }

    /**
     * Each branch registers one or more model classes against layouts, installs a bind hook backed
     * by a HomeCallback index, and attaches a handler of a click kind to a view id. For example,
     * kind 1 uses HomeCallback 0 and click kind 0.
     */
    fun setup(
        adapter: RecyclerAdapter,
        recyclerView: RecyclerView,
    ) {
        when (kind) {
            1 -> {
                adapter.addType<VideoBean>(R.layout.item_video_des)
                adapter.onBind = HomeCallback(fragment, 0)

                adapter.onClick(R.id.itemVideo, block = HomeItemLambda(fragment, 0))
            }

            3 -> {
                adapter.addType<ShortPlayInfo>(R.layout.item_video_hot_des)
                // The adapter has no create hook: a holder without a binding is new.
                val onCreate = RecyclerDefaults.ON_CREATE
                // The creation hook runs before HomeCallback, so the callback only ever sees a
                // holder that has already gone through creation.
                adapter.onBind = { if (it.binding == null) onCreate(it); HomeCallback(fragment, 1)(it) }

                adapter.onClick(R.id.itemVideoHot, block = HomeItemLambda(fragment, 2))
            }

            5 -> {
                adapter.addType<ShortPlayInfo>(R.layout.item_home_video_record)
                adapter.onBind = HomeCallback(fragment, 2)

                adapter.onClick(R.id.itemRecordVideo, block = HomeItemLambda(fragment, 4))
            }

            else -> {
                adapter.addType<BannerBean>(R.layout.item_video_banner)
                adapter.addType<VideoTitleBean>(R.layout.item_category_title)
                adapter.addType<VideoPageBean>(R.layout.item_recycler)
                adapter.addType<VideoPageRecordBean>(R.layout.item_recycler_record)
                adapter.addType<VideoPageHotBean>(R.layout.item_recycle_hot)
                adapter.addType<RecommendBean>(R.layout.item_recommend)

                val onCreate = HomeItemLambda(fragment, 6)
                // Kind 6 stores a binding only for the four layouts it handles. For the title and
                // recommend layouts, binding stays null, so the creation call repeats on every
                // bind of those rows.
                adapter.onBind = { if (it.binding == null) onCreate(it, null); HomeCallback(fragment, 3)(it) }

                adapter.onClick(R.id.itemRecommend, block = HomeItemLambda(fragment, 7))
            }
        }
    }

    fun onClick(holder: BaseViewHolder) {
        when (kind) {
            0 -> {
                val model = holder.model as VideoBean
                // Kind 0 reads the id from model.data, while kinds 2 and 4 read it straight from
                // ShortPlayInfo.
                fragment.openVideoDetail("SHORT_PLAY_ID" to model.data.id, "open_Source" to "homepage")
            }

            2 -> {
                val model = holder.model as ShortPlayInfo
                fragment.openVideoDetail("SHORT_PLAY_ID" to model.id, "open_Source" to "homepage")
            }

            4 -> {
                val model = holder.model as ShortPlayInfo
                // The cast above runs first, so the item at position 2 must still be a
                // ShortPlayInfo. Positions 0 and 1 open the detail screen, and position 2 opens
                // MyReelsActivity instead.
                if (holder.layoutPosition == 2) {
                    fragment.startActivity(Intent(fragment.requireContext(), MyReelsActivity::class.java))
                } else {
                    fragment.openVideoDetail("SHORT_PLAY_ID" to model.id, "open_Source" to "homepage")
                }
            }

            6 -> {
                // Bindings are created through their static bind on first use and cached on the holder
                val binding = holder.binding
                when (holder.itemViewType) {
                    R.layout.item_recycler -> {
                        val itemBinding = (binding as ItemRecyclerBinding?)
                            ?: ItemRecyclerBinding.bind(holder.itemView).also { holder.binding = it }
                        // Kind 1 registers VideoBean rows whose clicks are handled by kind 0.
                        itemBinding.recyclerSub.setup(HomeItemLambda(fragment, 1))
                    }

                    R.layout.item_recycle_hot -> {
                        val itemBinding = (binding as ItemRecycleHotBinding?)
                            ?: ItemRecycleHotBinding.bind(holder.itemView).also { holder.binding = it }
                        // In a horizontal grid the span count sets the number of rows, so nine
                        // items lay out as three columns of three.
                        val layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                        layoutManager.isAutoMeasureEnabled = true // height的内容会根据调整
                        layoutManager.orientation = RecyclerView.HORIZONTAL
                        itemBinding.recyclerSub.layoutManager = layoutManager
                        itemBinding.recyclerSub.setup(HomeItemLambda(fragment, 3))
                    }

                    R.layout.item_recycler_record -> {
                        val itemBinding = (binding as ItemRecyclerRecordBinding?)
                            ?: ItemRecyclerRecordBinding.bind(holder.itemView).also { holder.binding = it }
                        // Kind 5 registers record rows whose clicks are handled by kind 4, which
                        // includes the position 2 special case.
                        itemBinding.recyclerSub.setup(HomeItemLambda(fragment, 5))
                    }

                    R.layout.item_video_banner -> {
                        val itemBinding = (binding as ItemVideoBannerBinding?)
                            ?: ItemVideoBannerBinding.bind(holder.itemView).also { holder.binding = it }
                        // The banner starts with an empty list, and the lifecycle observer ties
                        // the banner to the fragment's lifecycle.
                        val bannerItemAdapter = BannerItemAdapter(arrayListOf())
                        itemBinding.banner
                            .setAdapter(bannerItemAdapter)
                            .setIndicator(RectangleIndicator(fragment.requireContext()))
                            .addBannerLifecycleObserver(fragment)
                            .setOnBannerListener(BannerClickListener(fragment, 0))
                    }
                }
            }

            else -> {
                // When reached through invoke, this branch serves only kind 7, the click on the
                // top-level recommend row.
                val model = holder.model as RecommendBean
                fragment.openVideoDetail("SHORT_PLAY_ID" to model.data.id, "open_Source" to "homepage")
            }
        }
    }
}
