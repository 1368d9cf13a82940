/*
 * Holds two strings and compares instances by both of them.
 */
package com.tv.dramaflix.data.model

data class ConfigBean(val keyMark: String, val v: String)
