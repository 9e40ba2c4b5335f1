/*
 * Pair of before and after strings for one filter example.
 */
package ru.jaltanor.mobile.api.response.fabula2

data class Fabula2FiltersResponseFilterImageExamplesExample(val before: String, val after: String)
