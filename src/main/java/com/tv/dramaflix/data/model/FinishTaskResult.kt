package com.tv.dramaflix.data.model

/** Answer of the Facebook-login task claim. */
data class FinishTaskResult(val code: Int, val point: Int)
