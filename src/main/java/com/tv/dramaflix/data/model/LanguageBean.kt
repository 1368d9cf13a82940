package com.tv.dramaflix.data.model

// Same declaration as the Me tab's (MeModels.kt on branch me): delete this file when that lands.
data class LanguageBean(val name: String, var isSelect: Boolean, val code: String)
