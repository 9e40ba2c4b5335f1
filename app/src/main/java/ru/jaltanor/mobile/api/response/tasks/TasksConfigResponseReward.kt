/*
 * A reward from the tasks config that can also travel through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator reads them back in that same order, so the two
 * must change together.
 */
package ru.jaltanor.mobile.api.response.tasks

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TasksConfigResponseReward(
        val id: Int,
        val type: Int,
        val order: Int,
        val title: String?,
        val icon: String,
        val status: Int,
        @SerializedName("since_timestamp") val sinceTimestamp: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title may be written as null, but the reader asserts that icon is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeInt(order)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeInt(status)
        // Presence flag followed by the value for the nullable timestamp
        sinceTimestamp?.let {
            // Example: a sinceTimestamp of 1000 writes 1 and then 1000, while null writes only 0,
            // so the reader checks the flag before reading any long.
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<TasksConfigResponseReward> {
        /**
         * Arguments follow writeToParcel's order; a null icon string throws at the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) =
                TasksConfigResponseReward(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                )

        override fun newArray(size: Int): Array<TasksConfigResponseReward?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static CREATOR field on Parcelable classes; JvmField exposes this
     * property as one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TasksConfigResponseReward> = Creator()
    }
}
