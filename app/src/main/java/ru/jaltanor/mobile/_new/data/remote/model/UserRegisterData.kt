/*
 * Carries optional registration fields and turns them into an Android Parcel and back.
 * writeToParcel and Creator.createFromParcel share one fixed field order. Adding or reordering a
 * property means changing both together, or later reads land on the wrong values.
 */
package ru.jaltanor.mobile._new.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class UserRegisterData(
    val gender: String? = null,
    val name: String? = null,
    val dayOfBirth: Int? = null,
    val monthOfBirth: Int? = null,
    val yearOfBirth: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel contains no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(name)
        // Nullable ints are written as a presence flag followed by the value
        dayOfBirth?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        monthOfBirth?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        yearOfBirth?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<UserRegisterData> {
        override fun createFromParcel(parcel: Parcel): UserRegisterData {
            // Two strings come first, then three flag-and-value pairs. For example, day 5, no
            // month and year 1990 are written as 1,5,0,1,1990 and read back the same way.
            return UserRegisterData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserRegisterData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegisterData> = Creator()
    }
}
