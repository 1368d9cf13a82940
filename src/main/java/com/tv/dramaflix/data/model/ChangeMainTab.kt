/*
 * Carries one tab index; this class applies no range check.
 */
package com.tv.dramaflix.data.model

data class ChangeMainTab(
    val index: Int
)
