/*
 * Holds a set of optional preference values and turns them into an Android Parcel and back.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order, because
 * a Parcel stores only values, not field names.
 */
package ru.jaltanor.mobile._new.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class UserPreferencesData(
    val gender: String? = null,
    val ageFrom: Int? = null,
    val ageTo: Int? = null,
    val purpose: String? = null,
    val bodyType: String? = null,
    val hairType: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        // Nullable ints are written as a presence flag followed by the value
        ageFrom?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        ageTo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(purpose)
        parcel.writeString(bodyType)
        parcel.writeString(hairType)
    }

    class Creator : Parcelable.Creator<UserPreferencesData> {
        override fun createFromParcel(parcel: Parcel): UserPreferencesData {
            // Reads back in exactly the write order. Each nullable int reads its flag first and
            // reads a value only when the flag is nonzero. For example, the written ints 1,18,0
            // give ageFrom 18 and ageTo null.
            return UserPreferencesData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserPreferencesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferencesData> = Creator()
    }
}
