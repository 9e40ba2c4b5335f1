/*
 * One filter entry: its code, male and female example images, and its points box product, using
 * snake_case JSON keys.
 */
package ru.jaltanor.mobile.api.response.fabula2

import com.google.gson.annotations.SerializedName

data class Fabula2FiltersResponseFilter(
    val code: String,
    @SerializedName("image_examples")
    val imageExamples: Fabula2FiltersResponseFilterImageExamples,
    @SerializedName("points_box_product")
    val pointsBoxProduct: Fabula2FiltersResponseFilterPointsBoxProduct
)
