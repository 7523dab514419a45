/*
 * Carries the game's details into the H5 game page. It is parcelled by hand, with writeToParcel
 * and Creator using the same field order.
 */
package com.elletor.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 打开H5游戏页时传入的游戏信息
 */
data class SMGameInfo(
    var gid: Long = 0,
    var gname: String = "",
    var resourceUrl: String? = null,
    /** 2 为横屏 */
    var vertical: Int = 0,
    /** 4 为舞蹈 */
    var gameType: Int = 0,
    var hardLevel: Int = 0,
    var bpm: Int = 0,
    var background: String = "",
    var time: Int = 0
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is gid, gname, resourceUrl, vertical, gameType, hardLevel, bpm, background,
        // time. Adding or moving a field here needs the same change in createFromParcel.
        with(dest) {
            writeLong(gid)
            writeString(gname)
            writeString(resourceUrl)
            writeInt(vertical)
            writeInt(gameType)
            writeInt(hardLevel)
            writeInt(bpm)
            writeString(background)
            writeInt(time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SMGameInfo> {
        override fun createFromParcel(parcel: Parcel): SMGameInfo {
            with(parcel) {
                // A null gname or background read back becomes an empty string, while resourceUrl
                // stays nullable.
                return SMGameInfo(
                    readLong(), readString() ?: "", readString(), readInt(), readInt(),
                    readInt(), readInt(), readString() ?: "", readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<SMGameInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SMGameInfo> = Creator()
    }
}
