/*
 * Pairs one fetched category with its selection flag, initially unselected.
 */
package app.home

import com.tv.dramaflix.data.model.VideoCategoryBean

data class PreferredTypeItem(
    val data: VideoCategoryBean,
    var isSelected: Boolean = false
)
