package com.tv.dramaflix.data.model

/** Posted on the event bus after a login; isFacebook tells a Facebook login from the others. */
data class LoginSuccessEvent(val isFacebook: Boolean)
