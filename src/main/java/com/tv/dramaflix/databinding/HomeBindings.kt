/*
 * Wraps three item layouts in typed holders. Each bind takes a view that is already inflated,
 * looks up its children by id once and keeps them as fields, so adapters do not search the tree
 * again for every row. A required child that is missing throws a NullPointerException at bind time
 * through !!. The title binding's two flag views may be absent from the layout and then stay null.
 */
package com.tv.dramaflix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tv.dramaflix.R

/** item_category_title: a feed block's title; the two flag views are optional. */
class ItemCategoryTitleBinding(
    private val rootView: View,
    val tvTitle: TextView,
    val viewNormal: View?,
    val viewOther: View?
) : ViewBinding {
    /**
     * Returns the same view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write ItemCategoryTitleBinding.bind(view) without going
         * through Companion.
         */
        @JvmStatic
        fun bind(v: View) = ItemCategoryTitleBinding(
            v, v.findViewById<TextView>(R.id.tvTitle)!!, v.findViewById(R.id.viewFlagNormal), v.findViewById(R.id.viewFlagOther)
        )
    }
}

/** item_home_video_record: a watch-record cover; the third shows the "more" overlay. */
class ItemHomeVideoRecordBinding(
    private val rootView: View,
    val ivPreview: ImageView,
    val ivPreviewForeground: ImageView,
    val ivPlay: ImageView,
    val bgMore1: View,
    val bgMore2: View,
    val tvMore: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = ItemHomeVideoRecordBinding(
            v, v.findViewById(R.id.ivPreview)!!, v.findViewById(R.id.ivPreviewForeground)!!, v.findViewById(R.id.ivPlay)!!,
            v.findViewById(R.id.bgMore1)!!, v.findViewById(R.id.bgMore2)!!, v.findViewById(R.id.tvMore)!!
        )
    }
}

/** layout_banner_item: one banner page: cover, title and the drama's categories. */
class LayoutBannerItemBinding(
    private val rootView: View,
    val ivCover: ImageView,
    val titleText: TextView,
    val recyclerTag: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * titleText is filled from the child with id tvTitle, so the field name and the layout id
         * differ.
         */
        @JvmStatic
        fun bind(v: View) = LayoutBannerItemBinding(
            v, v.findViewById(R.id.ivCover)!!, v.findViewById(R.id.tvTitle)!!, v.findViewById(R.id.recyclerTag)!!
        )
    }
}
