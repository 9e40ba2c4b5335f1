/*
 * Subscribe parameters whose single field defaults to the value "bart".
 */
package ru.jaltanor.bart.data.request.bart.params

data class BartRequestParamsSubscribe(val subscribe: String = "bart")
