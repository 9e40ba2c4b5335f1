/*
 * Carries a pack's id, title, ruble price, product id and sold flag, built from a remote Pack and
 * passed between Android components as a Parcelable.
 */
package ru.jaltanor.mobile._new.data.domain.pack

import android.os.Parcel
import android.os.Parcelable
import ru.jaltanor.mobile._new.data.remote.model.Pack

data class PackInfo(
        val id: Long,
        val title: String,
        val priceRub: Float,
        val product_id: String,
        var isSold: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackInfo> = PackInfo.Creator()
        
        fun from(pack: Pack) = PackInfo(
                id = pack.id,
                title = pack.title,
                priceRub = pack.price.rub,
                product_id = pack.product_id,
                isSold = pack.is_sold
        )
    }

    class Creator : Parcelable.Creator<PackInfo> {
        /**
         * Reads the fields in the exact order writeToParcel writes them, and reading a null string
         * here throws.
         */
        override fun createFromParcel(parcel: Parcel): PackInfo {
            return PackInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PackInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeFloat(priceRub)
        parcel.writeString(product_id)
        // Stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isSold) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
