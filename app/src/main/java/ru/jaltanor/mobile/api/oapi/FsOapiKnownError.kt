package ru.jaltanor.mobile.api.oapi

/**
 * An "error" reply of the OAPI: its code and message.
 */
class FsOapiKnownError(val errorCode: Int, message: String?) : Exception(message)
