package app.coroutine

import app.callbacks.BaseViewHolder
import app.callbacks.setup
import app.databinding.CategoryItemBinding
import app.feature.home.FeatureLambda
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.CategoryBean

/** Set-up run once per new row holder. */
object RecyclerDefaults {
    /** item_video_hot_des: binds the row and sets up its category chips (layout_video_category). */
    @JvmField
    val ON_CREATE: (BaseViewHolder) -> Unit = { holder ->
        val binding = CategoryItemBinding.bind(holder.itemView).also { holder.binding = it }
        binding.recyclerCategory.setup {
            addType<CategoryBean>(R.layout.layout_video_category)
            onBind = { FeatureLambda.BIND_CATEGORY(it) }
        }
    }
}
