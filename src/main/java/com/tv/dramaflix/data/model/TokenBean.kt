/*
 * Holds an access token, a user id and a new-user flag, and compares instances by all three
 * values.
 */
package com.tv.dramaflix.data.model

data class TokenBean(val accessToken: String, val userId: Long, val newUser: Boolean)
