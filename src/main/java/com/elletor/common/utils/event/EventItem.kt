/*
 * An event record that can be passed through a Parcel.
 */
package com.elletor.common.utils.event

import android.os.Parcel
import android.os.Parcelable

/**
 * writeToParcel and createFromParcel must handle the same four fields in the same order (int,
 * string, string, long), or the fields are read back shifted.
 */
data class EventItem(val module:Int,val params: String,val resource:String,var time:Long): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(module)
        dest.writeString(params)
        dest.writeString(resource)
        dest.writeLong(time)
    }
    override fun describeContents()=0
    class Creator:Parcelable.Creator<EventItem>{
        /**
         * The non-null asserts throw if either string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel)= EventItem(parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readLong())
        override fun newArray(size: Int)= arrayOfNulls<EventItem>(size)
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<EventItem> = Creator()

    }



}
