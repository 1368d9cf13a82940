package app.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dataeye.android.utils.h_2
import coil.load
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.youth.banner.adapter.BannerAdapter

class BannerItemAdapter (list: ArrayList<ShortPlayInfo>) : BannerAdapter<ShortPlayInfo, BannerHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // Passing false keeps the inflated page detached, because the recycler adds the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_banner_item,
            parent,
            false
        )
        return BannerHolder(view)
    }

    override fun onBindView(holder: BannerHolder?, data: ShortPlayInfo?, position: Int, size: Int) {
        // A null holder or item leaves the page unbound instead of throwing.
        holder ?: return
        data ?: return

        holder.binding.ivCover.load(data.coverImage)
        holder.binding.titleText.text = data.title
        h_2.w(holder.binding.recyclerTag).i(data.categories)
    }
}
