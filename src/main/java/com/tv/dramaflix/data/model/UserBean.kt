package com.tv.dramaflix.data.model

data class UserBean(val newUser: Boolean)
