// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 3-3 ----
import android.content.Intent
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 6-7 ----
import app.coroutines.CoroutineLauncher
import app.extensions.fillExtras
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 13-19 ----
import com.tv.dramaflix.databinding.ItemRecommendBinding
import com.tv.dramaflix.databinding.ItemRecycleHotBinding
import com.tv.dramaflix.databinding.ItemRecyclerBinding
import com.tv.dramaflix.databinding.ItemRecyclerRecordBinding
import com.tv.dramaflix.databinding.ItemVideoBannerBinding
import com.tv.dramaflix.databinding.ItemVideoDesBinding
import com.tv.dramaflix.databinding.ItemVideoHotDesBinding
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 21-21 ----
import com.tv.dramaflix.ui.rewards.RewardsActivity
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 32-32 ----
            (kotlin.run { var b = holder.binding as ItemVideoDesBinding?; if (b == null) { b = ItemVideoDesBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemVideoDesBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.VideoBean
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 40-40 ----
            (kotlin.run { var b = holder.binding as ItemVideoHotDesBinding?; if (b == null) { b = ItemVideoHotDesBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemVideoHotDesBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.ShortPlayInfo
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 48-48 ----
            cn.dataeye.android.utils.h_2.w(recyclerCategory).models = item.categories.let { it.subList(0, minOf(1, it.size)) }
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 52-53 ----
            val item = holder.item() as com.tv.dramaflix.data.model.ShortPlayInfo
            (kotlin.run { var b = holder.binding as ItemHomeVideoRecordBinding?; if (b == null) { b = ItemHomeVideoRecordBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemHomeVideoRecordBinding; holder.binding = b }; b }).run {
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 72-73 ----
                com.tv.dramaflix.R.layout.item_category_title -> { (kotlin.run { var b = holder.binding as ItemCategoryTitleBinding?; if (b == null) { b = ItemCategoryTitleBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemCategoryTitleBinding; holder.binding = b }; b }).run {
                    val item = holder.item() as com.tv.dramaflix.data.model.VideoTitleBean
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 86-87 ----
                com.tv.dramaflix.R.layout.item_recycler -> { (kotlin.run { var b = holder.binding as ItemRecyclerBinding?; if (b == null) { b = ItemRecyclerBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecyclerBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.VideoPageBean
                    cn.dataeye.android.utils.h_2.w(recyclerSub).models = item.content
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 90-91 ----
                com.tv.dramaflix.R.layout.item_recycle_hot -> { (kotlin.run { var b = holder.binding as ItemRecycleHotBinding?; if (b == null) { b = ItemRecycleHotBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecycleHotBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.VideoPageHotBean
                    cn.dataeye.android.utils.h_2.w(recyclerSub).models = item.content
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 94-95 ----
                com.tv.dramaflix.R.layout.item_recycler_record -> { (kotlin.run { var b = holder.binding as ItemRecyclerRecordBinding?; if (b == null) { b = ItemRecyclerRecordBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecyclerRecordBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.VideoPageRecordBean
                    cn.dataeye.android.utils.h_2.w(recyclerSub).models = item.content
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 98-98 ----
                com.tv.dramaflix.R.layout.item_video_banner -> { (kotlin.run { var b = holder.binding as ItemVideoBannerBinding?; if (b == null) { b = ItemVideoBannerBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemVideoBannerBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.BannerBean
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 105-105 ----
                com.tv.dramaflix.R.layout.item_recommend -> { (kotlin.run { var b = holder.binding as ItemRecommendBinding?; if (b == null) { b = ItemRecommendBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecommendBinding; holder.binding = b }; b }).run { val item = holder.item() as com.tv.dramaflix.data.model.RecommendBean
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 114-138 ----
        4 -> { val v = p1 as android.view.View; run {
            val pairs = arrayOf("from" to "home")
            val context = fragment.context
            val intent = if (context != null) {
                // pairs is never empty here, so the intent always carries "from" = "home".
                Intent(context, RewardsActivity::class.java).also { if (pairs.isNotEmpty()) it.fillExtras(*pairs) }
            } else {
                Intent()
            }
            // When the fragment has no context, an empty Intent is passed instead.
            fragment.startActivity(intent)
        }
    }
        // Same behavior as kind 4: both entry points open RewardsActivity with the same extras.
        5 -> { val v = p1 as android.view.View; run {
            val pairs = arrayOf("from" to "home")
            val context = fragment.context
            val intent = if (context != null) {
                Intent(context, RewardsActivity::class.java).also { if (pairs.isNotEmpty()) it.fillExtras(*pairs) }
            } else {
                Intent()
            }
            fragment.startActivity(intent)
        }
    }
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 141-141 ----
            cn.dataeye.android.utils.h_2.w((fragment.binding!! as FragmentHomeBinding).recycler).models = item
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 146-146 ----
            (fragment.activity)?.let { activity -> if (activity is BaseActivity) activity.showLoading(item!!) }
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 149-149 ----
            cn.dataeye.android.utils.h_2.w((fragment.binding!! as FragmentHomeBinding).recycler).notifyItemInserted(0)
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 153-153 ----
            cn.dataeye.android.utils.h_2.w((fragment.binding!! as FragmentHomeBinding).recycler).notifyItemChanged(2)
// ---- src/main/java/app/feature/HomeCallback.kt, first commit lines 159-172 ----
                CoroutineLauncher.launch(fragment) {
                    // Sends the day as is, the type as its string form, and isCircle as 1 for true
                    // or 0 for false.
                    fragment.viewModel.signTask(
                        this@apply.day,
                        this@apply.type.toString(),
                        this@apply.isCircle.let { bl ->
                            if (bl) {
                                1
                            } else {
                                0
                            }
                        },
                    )
