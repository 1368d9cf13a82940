package com.tv.dramaflix.data.model

/** The invite row of the task list: the coins an invite gives. */
data class InviteItemBean(val coins: Int)
