/*
 * Carries nine integer motion readings and a long timestamp, all mutable and zero by default, and
 * converts them in three ways: through an Android Parcel, into a byte array for sending, and into
 * a GsensorBean. Parceling writes the ten fields in declaration order, and the nested Creator,
 * exposed as the static CREATOR field, reads them back in that order. Neither the byte form nor
 * the GsensorBean conversion includes the timestamp.
 */
package com.elletor.ble.ble

import android.os.Parcel
import android.os.Parcelable
import com.elletor.ble.ext.concatAll
import com.elletor.common.bean.GsensorBean
import com.elletor.common.ext.toByteBig

data class NewGsensorBean(
        var userX: Int = 0,
        var userY: Int = 0,
        var userZ: Int = 0,
        var rowX: Int = 0,
        var rowY: Int = 0,
        var rowZ: Int = 0,
        var roll: Int = 0,
        var pitch: Int = 0,
        var yaw: Int = 0,
        var timeStramp: Long = 0
) : Parcelable {

    override fun toString(): String {
        return "NewGsensorBean(\n" +
                "userX=$userX,\n" +
                "userY=$userY, \n" +
                "userZ=$userZ, \n" +
                "rowX=$rowX, \n" +
                "rowY=$rowY, \n" +
                "rowZ=$rowZ, \n" +
                "roll=$roll, \n" +
                "pitch=$pitch, \n" +
                "yaw=$yaw, \n" +
                "timeStramp=$timeStramp)"
    }

    /**
     * Reorders the fields to match GsensorBean's constructor and flips the sign of yaw and pitch.
     * For example, yaw 30 and pitch -5 become -30 and 5.
     */
    val gsensorBean: GsensorBean
        get() = GsensorBean(-yaw, -pitch, roll, rowX, rowY, userZ, rowZ, userX, userY)

    // Big-endian 4-byte values of all axes, without the timestamp
    fun generateSendDataBytesNew(): ByteArray {

        val byteArray = arrayOf(userY.toByteBig(4), userZ.toByteBig(4),
                rowX.toByteBig(4), rowY.toByteBig(4), rowZ.toByteBig(4),
                roll.toByteBig(4), pitch.toByteBig(4), yaw.toByteBig(4))
        return userX.toByteBig(4).concatAll(*byteArray)
    }

    /**
     * This order is the parcel format, and createFromParcel reads the same ten values in the same
     * sequence, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(userX)
            writeInt(userY)
            writeInt(userZ)
            writeInt(rowX)
            writeInt(rowY)
            writeInt(rowZ)
            writeInt(roll)
            writeInt(pitch)
            writeInt(yaw)
            writeLong(timeStramp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewGsensorBean> {
        override fun createFromParcel(parcel: Parcel): NewGsensorBean {
            with(parcel) {
                val x = readInt()
                val y = readInt()
                val z = readInt()
                val rx = readInt()
                val ry = readInt()
                val rz = readInt()
                val roll = readInt()
                val pitch = readInt()
                val yaw = readInt()
                val stram = readLong()
                return NewGsensorBean(x, y, z, rx, ry, rz, roll, pitch, yaw, stram)
            }
        }

        override fun newArray(size: Int): Array<NewGsensorBean?> {
            return kotlin.arrayOfNulls(size)
        }


    }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewGsensorBean> = NewGsensorBean.Creator()

        }


    }
