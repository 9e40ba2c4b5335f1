/*
 * Carries promo show conditions read from JSON: an optional version range, lists of included and
 * excluded country ids as integers, and feature names.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.annotations.SerializedName

data class PromoShowOptions(val version: PromoVersion?,
                            @SerializedName("include_countries") val includeCountries: List<Int>?,
                            @SerializedName("exclude_countries") val excludeCountries: List<Int>?,
                            @SerializedName("fs_active_features") val activeFeatures: List<String>?)
