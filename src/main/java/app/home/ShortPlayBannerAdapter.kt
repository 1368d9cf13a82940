/*
 * Builds one banner page per drama: each page is a full-size, center-cropped ImageView, and its
 * cover image is loaded through Glide when the banner binds a position.
 */
package app.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.youth.banner.adapter.BannerAdapter

/** Banner pages of drama covers (the exit recommend pop). */
class ShortPlayBannerAdapter(list: MutableList<ShortPlayInfo>) :
    BannerAdapter<ShortPlayInfo, ShortPlayBannerAdapter.CoverHolder>(list) {

    /**
     * The image view is the whole page, so no layout is inflated and the holder keeps only that
     * view.
     */
    class CoverHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CoverHolder {
        val imageView = ImageView(parent.context)
        /**
         * MATCH_PARENT in both directions makes each cover fill the page, and CENTER_CROP trims
         * the overflow instead of letterboxing.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return CoverHolder(imageView)
    }

    override fun onBindView(holder: CoverHolder, data: ShortPlayInfo, position: Int, size: Int) {
        // Glide ties the load to the view, so a recycled holder's earlier load is replaced.
        Glide.with(holder.imageView).load(data.coverImage).into(holder.imageView)
    }
}
