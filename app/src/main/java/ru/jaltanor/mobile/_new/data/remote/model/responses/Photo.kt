/*
 * Carries a photo's id and URL and parcels them as two strings. The Parcel constructor reads id,
 * then url, the same order writeToParcel writes them, so the two must change together.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val id: String? = null,
    val url: String? = null
) : Parcelable {
    constructor(p: Parcel) : this(id = p.readString(), url = p.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(url)
    }

    override fun describeContents() = 0

    /**
     * Exposed as CREATOR so Android's Parcelable machinery can rebuild Photo instances.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(p: Parcel) = Photo(p)
        override fun newArray(size: Int) = arrayOfNulls<Photo?>(size)
    }
}
