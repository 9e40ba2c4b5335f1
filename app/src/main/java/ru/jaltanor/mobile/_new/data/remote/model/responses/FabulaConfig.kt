/*
 * Holds an order's before and after photos and two timestamp strings, read from the JSON keys
 * given by Gson's SerializedName annotations, and passes itself between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: order id, a flag and optional photo for each photo, then createdAt and processedAt.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FabulaConfig(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("origin_photo")
    val beforePhoto: Photo? = null,
    @SerializedName("processed_photo")
    val afterPhoto: Photo? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("processed_at")
    val processedAt: String? = null
) : Parcelable {
    // Each photo is preceded by a presence flag (0 = null, 1 = present)
    constructor(p: Parcel) : this(
        p.readString(),
        if (p.readInt() == 0) null else Photo.CREATOR.createFromParcel(p),
        if (p.readInt() != 0) Photo.CREATOR.createFromParcel(p) else null,
        p.readString(),
        p.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(orderId)
        // Both photos use this same flag layout, so changing it here without changing the Parcel
        // constructor would misalign every field read after it.
        if (beforePhoto == null) {
            writeInt(0)
        } else {
            writeInt(1)
            beforePhoto.writeToParcel(this, flags)
        }
        if (afterPhoto == null) {
            writeInt(0)
        } else {
            writeInt(1)
            afterPhoto.writeToParcel(this, flags)
        }
        writeString(createdAt)
        writeString(processedAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FabulaConfig> {
        override fun createFromParcel(p: Parcel) = FabulaConfig(p)
        override fun newArray(size: Int) = arrayOfNulls<FabulaConfig?>(size)
    }
}
