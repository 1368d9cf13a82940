/*
 * Shows each ShortPlayInfo as one banner page. The adapter inflates a page for each holder and
 * binds the cover, title and category list. Each BannerHolder prepares its own horizontal category
 * list once, when it is created, so a bind only hands over new data.
 */
package app.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.models
import app.callbacks.setup
import app.feature.home.FeatureLambda
import coil.load
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.CategoryBean
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.databinding.LayoutBannerItemBinding
import com.youth.banner.adapter.BannerAdapter

class BannerItemAdapter (list: ArrayList<ShortPlayInfo>) : BannerAdapter<ShortPlayInfo, BannerHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // The parent supplies only the layout parameters, and attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_banner_item,
            parent,
            false
        )
        return BannerHolder(view)
    }

    override fun onBindView(holder: BannerHolder?, data: ShortPlayInfo?, position: Int, size: Int) {
        // A null holder or item leaves the page as it was instead of failing.
        holder ?: return
        data ?: return

        holder.binding.ivCover.load(data.coverImage)
        holder.binding.titleText.text = data.title
        // The category list is replaced on every bind because holders are reused across banner
        // pages.
        holder.binding.recyclerTag.models = data.categories
    }
}

/** One banner page; its category chips are set up once, in a row. */
class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = LayoutBannerItemBinding.bind(view)

    init {
        binding.recyclerTag.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerTag.setup {
            addType<CategoryBean>(R.layout.layout_video_category)
            onBind = { FeatureLambda.BIND_CATEGORY(it) }
        }
    }
}
