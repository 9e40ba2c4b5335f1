/*
 * Generic response wrapper holding one optional result of type T.
 */
package ru.jaltanor.mobile.models.remote.response.base

data class BaseResultResponse<T>(val result: T? = null)
