/*
 * Carries a list of profile results through an Android Parcel by writing the list size and then
 * each entry, and reading them back in that same order.
 */
package ru.jaltanor.mobile._new.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse

data class FoundedPartners(
        val profiles: List<GetPhotosResponse>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<GetPhotosResponse>().apply {
            // Reads the count first, then that many entries; a count of zero gives an empty list.
            repeat(parcel.readInt()) {
                add(GetPhotosResponse.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The size must come before the entries so the parcel constructor knows how many to
            // read.
            writeInt(profiles.size)
            profiles.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FoundedPartners> {
            override fun createFromParcel(parcel: Parcel) = FoundedPartners(parcel)

            override fun newArray(size: Int): Array<FoundedPartners?> {
                return arrayOfNulls(size)
            }
        }
    }
}
