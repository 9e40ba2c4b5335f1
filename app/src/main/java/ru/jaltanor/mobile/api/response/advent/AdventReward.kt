/*
 * Describes one advent reward that Gson parses from JSON and that can pass between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order
 * and encoding, because a Parcel is read back in sequence with no field names.
 */
package ru.jaltanor.mobile.api.response.advent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdventReward(
        @SerializedName("day_reward_id")
        val dayRewardId: Int,
        val id: Int,
        val type: Int,
        val amount: Float,
        val icon: String,
        val bg: String,
        val title: String,
        val text: String,
        @SerializedName("copyable_text")
        val copyableText: String?,
        val description: String?,
        @SerializedName("btn_link")
        val btnLink: String?,
        @SerializedName("calendar_id")
        val calendarId: Int?,
        val status: Int?
) : Parcelable {
        /**
         * Returns 0 because this parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Writes every field in declaration order. writeString accepts null, so the optional
         * strings need no presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeInt(dayRewardId)
                writeInt(id)
                writeInt(type)
                writeFloat(amount)
                writeString(icon)
                writeString(bg)
                writeString(title)
                writeString(text)
                writeString(copyableText)
                writeString(description)
                writeString(btnLink)
                // nullable ints are written as a presence flag followed by the value
                if (calendarId == null) writeInt(0) else {
                        // For example, a calendarId of 7 is written as 1 then 7, and null is
                        // written as a single 0.
                        writeInt(1)
                        writeInt(calendarId)
                }
                if (status == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(status)
                }
                // Makes the block's result Unit, as writeToParcel requires.
                Unit
        }

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which Android looks up by that name
                 * when unparcelling.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<AdventReward> {
                        override fun createFromParcel(source: Parcel): AdventReward {
                                // Reads values in the order they were written. The !! calls throw
                                // if a required string comes back null. Each nullable Int reads
                                // its flag first and reads the value only when the flag is
                                // nonzero.
                                return AdventReward(
                                        dayRewardId = source.readInt(),
                                        id = source.readInt(),
                                        type = source.readInt(),
                                        amount = source.readFloat(),
                                        icon = source.readString()!!,
                                        bg = source.readString()!!,
                                        title = source.readString()!!,
                                        text = source.readString()!!,
                                        copyableText = source.readString(),
                                        description = source.readString(),
                                        btnLink = source.readString(),
                                        calendarId = if (source.readInt() == 0) null else source.readInt(),
                                        status = if (source.readInt() == 0) null else source.readInt()
                                )
                        }

                        // Allocates a null-filled array for the platform to fill with rewards.
                        override fun newArray(size: Int): Array<AdventReward?> = arrayOfNulls(size)
                }
        }
}
