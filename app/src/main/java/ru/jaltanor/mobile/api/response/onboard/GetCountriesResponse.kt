/*
 * Holds a country's name and flag string and passes them between Android components as a
 * Parcelable, writing both strings and reading them back in the same order through CREATOR.
 */
package ru.jaltanor.mobile.api.response.onboard

import android.os.Parcel
import android.os.Parcelable

data class GetCountriesResponse(val name: String, val flag: String) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeString(flag)
	}

	class Creator : Parcelable.Creator<GetCountriesResponse> {
		override fun createFromParcel(parcel: Parcel): GetCountriesResponse {
			// Reads must match the write order (name, then flag); the !! is only safe because both
			// properties are non-null and were written as such.
			return GetCountriesResponse(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<GetCountriesResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetCountriesResponse> = Creator()
	}
}
