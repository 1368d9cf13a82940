// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 9-11 ----
import app.extensions.startActivity
import app.navigation.startWithExtras
import cn.dataeye.android.utils.setup
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 21-25 ----
import com.tv.dramaflix.databinding.ItemRecycleHotBinding
import com.tv.dramaflix.databinding.ItemRecyclerBinding
import com.tv.dramaflix.databinding.ItemRecyclerRecordBinding
import com.tv.dramaflix.databinding.ItemVideoBannerBinding
import com.tv.dramaflix.ui.me.myVideoRecord.MyReelsActivity
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 62-62 ----
                adapter.addChildClick(R.id.itemVideo, HomeItemLambda(fragment, 0))
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 67-68 ----
                adapter.onCreate = RecyclerDefaults.ON_CREATE
                adapter.onBind = HomeCallback(fragment, 1)
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 70-70 ----
                adapter.addChildClick(R.id.itemVideoHot, HomeItemLambda(fragment, 2))
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 77-77 ----
                adapter.addChildClick(R.id.itemRecordVideo, HomeItemLambda(fragment, 4))
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 92-93 ----
                adapter.onCreate = HomeItemLambda(fragment, 6)
                adapter.onBind = HomeCallback(fragment, 3)
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 95-95 ----
                adapter.addChildClick(R.id.itemRecommend, HomeItemLambda(fragment, 7))
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 104-104 ----
                fragment.startWithExtras("SHORT_PLAY_ID" to model.data.id, "open_Source" to "homepage")
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 109-109 ----
                fragment.startWithExtras("SHORT_PLAY_ID" to model.id, "open_Source" to "homepage")
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 117-117 ----
                    fragment.startActivity<MyReelsActivity>()
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 119-119 ----
                    fragment.startWithExtras("SHORT_PLAY_ID" to model.id, "open_Source" to "homepage")
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 130-130 ----
                            ?: (ItemRecyclerBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecyclerBinding).also { holder.binding = it }
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 136-136 ----
                            ?: (ItemRecycleHotBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecycleHotBinding).also { holder.binding = it }
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 148-148 ----
                            ?: (ItemRecyclerRecordBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemRecyclerRecordBinding).also { holder.binding = it }
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 154-154 ----
                            ?: (ItemVideoBannerBinding::class.java.getMethod("a", View::class.java).invoke(null, holder.itemView) as ItemVideoBannerBinding).also { holder.binding = it }
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 156-156 ----
                        val bannerItemAdapter = BannerItemAdapter(mutableListOf())
// ---- src/main/java/app/feature/HomeItemLambda.kt, first commit lines 169-169 ----
                fragment.startWithExtras("SHORT_PLAY_ID" to model.data.id, "open_Source" to "homepage")
