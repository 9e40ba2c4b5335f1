/*
 * Holds one before and after example for each of male and female.
 */
package ru.jaltanor.mobile.api.response.fabula2

data class Fabula2FiltersResponseFilterImageExamples(val male: Fabula2FiltersResponseFilterImageExamplesExample, val female: Fabula2FiltersResponseFilterImageExamplesExample)
