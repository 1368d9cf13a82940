package com.tv.dramaflix.data.model

/** Posted after a login; isFacebook for a Facebook login. */
class LoginSuccessEvent(val isFacebook: Boolean)
