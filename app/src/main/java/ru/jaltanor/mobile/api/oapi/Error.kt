/*
 * Fixed Throwable values that AuthRegRawCallback passes to onError when a response fails without
 * an exception of its own.
 */
package ru.jaltanor.mobile.api.oapi

object Error {

    var RESPONSE_NOT_SUCCESS = Throwable("onResponse called, but isSuccessful = false")
    var RESPONSE_BODY_NULL = Throwable("Body is null")
    var RESULT_NOT_EXIST = Throwable("Result object does not exist")
    var RESULT_PARSE_ERROR = Throwable("Result object can't be parsed. Null")

}
