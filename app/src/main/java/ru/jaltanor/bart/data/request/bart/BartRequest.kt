/*
 * Request envelope defaulting to a bartchat subscribe call, with typed params.
 */
package ru.jaltanor.bart.data.request.bart

data class BartRequest<T>(val controller: String = "bartchat",
                          val method: String = "subscribe",
                          val params: T)
