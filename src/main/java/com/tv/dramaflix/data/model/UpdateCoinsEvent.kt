package com.tv.dramaflix.data.model

/** Posted when the user's coin balance changed. */
class UpdateCoinsEvent(val coins: Int)
