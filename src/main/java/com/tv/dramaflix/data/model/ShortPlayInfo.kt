/*
 * Flattens a short-play record into an Android Parcel and rebuilds it from one, so it can be
 * passed between components. writeToParcel writes each property in constructor order, and the
 * CREATOR reads them back in that same order, so both lists must change together. The categories
 * list is stored as its size followed by each CategoryBean's own parcel data.
 */
package com.tv.dramaflix.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only current has a default, which is 1. Many properties are var, so any holder of the object can
 * change them in place.
 */
data class ShortPlayInfo(
    val total: Int,
    val id: Long,
    var current: Int = 1,
    var freeEpisodes : Int ,
    var witchEpisodes : Int,
    var ellatiaId : Long ,
    var coverImage : String ,
    var title : String ,
    var desc : String ,
    val categories : List<CategoryBean>,
    var progressState : Int,
    val cost : Int ,
    var collect: Int,
    var totalADUnlockCount : Int,
    var currentADUnlockCount : Int,
    var type : Int,
    var language : String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortPlayInfo> =
            object : Parcelable.Creator<ShortPlayInfo> {
                override fun createFromParcel(parcel: Parcel): ShortPlayInfo {
                    // Reads are positional with no tags, so they must match writeToParcel one for
                    // one. The five unlabeled reads fill collect, totalADUnlockCount,
                    // currentADUnlockCount, type and language, and each readString()!! throws
                    // NullPointerException if a null string is read.
                    return ShortPlayInfo(
                        parcel.readInt(), // total
                        parcel.readLong(), // id
                        parcel.readInt(), // current
                        parcel.readInt(), // freeEpisodes
                        parcel.readInt(), // witchEpisodes
                        parcel.readLong(), // ellatiaId
                        parcel.readString()!!, // coverImage
                        parcel.readString()!!, // title
                        parcel.readString()!!, // desc
                        mutableListOf<CategoryBean>(
                        ).apply {
                            // The stored count drives the loop: a count of 2 reads two
                            // CategoryBean records, and 0 leaves the list empty.
                            repeat(parcel.readInt()) {
                                add(CategoryBean.CREATOR.createFromParcel(parcel))
                            }
                        }, // categories
                        parcel.readInt(), // progressState
                        parcel.readInt(), // cost
                        parcel.readInt(),
                        parcel.readInt(),
                    parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ShortPlayInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returning 0 flags no file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeLong(id)
        dest.writeInt(current)
        dest.writeInt(freeEpisodes)
        dest.writeInt(witchEpisodes)
        dest.writeLong(ellatiaId)
        dest.writeString(coverImage)
        dest.writeString(title)
        dest.writeString(desc)
        // The size goes first so createFromParcel knows how many category records follow.
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(progressState)
        dest.writeInt(cost)
        dest.writeInt(collect)
        dest.writeInt(totalADUnlockCount)
        dest.writeInt(currentADUnlockCount)
        dest.writeInt(type)
        dest.writeString(language)
    }
}
