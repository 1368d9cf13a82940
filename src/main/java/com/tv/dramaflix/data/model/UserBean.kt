/*
 * Holds the new-user flag together with nickname, avatar, id and coins, which become empty strings
 * or zero when omitted.
 */
package com.tv.dramaflix.data.model

data class UserBean(val newUser: Boolean, val nickname: String = "", val avatar: String = "", val id: Long = 0, val coins: Int = 0)
