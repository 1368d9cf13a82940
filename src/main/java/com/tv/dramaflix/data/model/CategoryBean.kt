package com.tv.dramaflix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBean(
    val name: String,
) : Parcelable
