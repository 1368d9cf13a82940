/*
 * Holds an index, a selection flag, an id and a free-episode count, and implements Parcelable by
 * hand so instances can be written to and rebuilt from a Parcel.
 */
package com.tv.dramaflix.data.model

import android.os.Parcel
import android.os.Parcelable

data class VideoDetailBean(
    val index:Int,
    var isSelect:Boolean,
    var id:Long,
    val freeEpisodes: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, with the Boolean stored as Int 1 or 0, and
     * createFromParcel must read them back in that exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeInt(if (isSelect) 1 else 0 )
        out.writeLong(id)
        out.writeInt(freeEpisodes)
    }

    companion object CREATOR : Parcelable.Creator<VideoDetailBean> {
        override fun createFromParcel(parcel: Parcel): VideoDetailBean {
            return VideoDetailBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<VideoDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
