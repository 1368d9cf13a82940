package com.tv.dramaflix.data.model

/** The reply to an invite code (DELETE invite): whether it was rewarded, and the coins. */
data class Invite(val result: Boolean, val point: Int)
