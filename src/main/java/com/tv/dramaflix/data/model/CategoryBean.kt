/*
 * Holds a category name that can be passed through an Android Parcel, written as one string and
 * read back in the same order.
 */
package com.tv.dramaflix.data.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean(
    val name: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CategoryBean> {
        /**
         * The non-null assertion throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryBean(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CategoryBean>(size)
    }
}
