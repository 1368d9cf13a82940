/*
 * Pairs a ShortPlayInfo with a String tag and holds data only.
 */
package com.tv.dramaflix.data.model

data class ShowFloatPlay(
    val tag: String,
    val data : ShortPlayInfo
)
