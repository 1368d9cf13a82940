package com.tv.dramaflix.data.model

/** The user's coin balance (GET ellatia/user/point). */
data class PointBean(val point: Int)
