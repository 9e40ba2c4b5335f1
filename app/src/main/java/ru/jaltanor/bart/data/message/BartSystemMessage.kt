/*
 * Pairs a controller and method name with an optional result body, each nullable.
 */
package ru.jaltanor.bart.data.message

import ru.jaltanor.bart.data.response.bart.BartResultResponse

data class BartSystemMessage(val body: BartResultResponse? = null,
                             val controller: String? = null,
                             val method: String? = null)
