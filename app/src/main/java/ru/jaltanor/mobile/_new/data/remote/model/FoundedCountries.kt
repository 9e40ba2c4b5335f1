/*
 * Parcelable wrapper around a list of country responses, so the whole list can be put into a
 * Bundle or Intent.
 */
package ru.jaltanor.mobile._new.data.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.jaltanor.mobile.api.response.onboard.GetCountriesResponse

@Parcelize
data class FoundedCountries(val countries: List<GetCountriesResponse>) : Parcelable
