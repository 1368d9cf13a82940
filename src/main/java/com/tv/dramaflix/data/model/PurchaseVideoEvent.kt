package com.tv.dramaflix.data.model

/** A locked episode was chosen and needs unlocking. */
data class PurchaseVideoEvent(val index: Int)
