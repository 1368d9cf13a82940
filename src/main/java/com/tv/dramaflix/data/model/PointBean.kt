package com.tv.dramaflix.data.model

/** The user's coins (ellatia/user/point) or the coins a claim granted (ellatia/task/finish). */
data class PointBean(val point: Int)
