/*
 * Describes one profile photo entry, with Gson mapping its JSON keys, including "src-preview" and
 * "last_visit", onto properties. The same object can also travel between Android components as a
 * Parcelable. writeToParcel emits fields in a fixed order, and Creator rebuilds the object by
 * reading them back in exactly that order.
 */
package ru.jaltanor.mobile.api.response.onboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPhotosResponse(
	@field:SerializedName("name") val name: String,
	@field:SerializedName("age") val age: Int,
	@field:SerializedName("src") val src: String,
	@field:SerializedName("src-preview") val srcPreview: String,
	@field:SerializedName("goals") val goals: List<String>,
	@field:SerializedName("online") val online: Int,
	@field:SerializedName("last_visit") val lastVisit: String,
	@field:SerializedName("field") val field: String? = null,
	@field:SerializedName("text") val text: String? = null,
	@field:SerializedName("key") val key: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Any reordering or added field here must be mirrored in createFromParcel, since Parcel has no
	 * field names and values are read purely by position.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeInt(age)
		out.writeString(src)
		out.writeString(srcPreview)
		out.writeStringList(goals)
		out.writeInt(online)
		out.writeString(lastVisit)
		out.writeString(field)
		out.writeString(text)
		out.writeString(key)
	}

	class Creator : Parcelable.Creator<GetPhotosResponse> {
		override fun createFromParcel(parcel: Parcel): GetPhotosResponse {
			// The first seven values are forced non-null because their properties are non-null;
			// the last three stay nullable, matching the optional field, text and key defaults.
			return GetPhotosResponse(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.createStringArrayList()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<GetPhotosResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetPhotosResponse> = Creator()
	}
}
