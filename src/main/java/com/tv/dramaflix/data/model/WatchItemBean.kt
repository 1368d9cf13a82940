/*
 * Groups a list of TaskConfig entries under child, with no other fields.
 */
package com.tv.dramaflix.data.model

data class WatchItemBean(
    val child:List<TaskConfig>
)
