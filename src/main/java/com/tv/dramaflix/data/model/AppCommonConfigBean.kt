/*
 * Carries four string settings; no parsing or validation happens here.
 */
package com.tv.dramaflix.data.model

data class AppCommonConfigBean(
    val fireBase: String,
    val agent: String,
    val user: String,
    val limit: String
)
