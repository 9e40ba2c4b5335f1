package ru.jaltanor.mobile

/** The tests of the messenger and profile jobs (groups D and E): a signed-in start, waiting for the server. */
object JobsDE {

    /** [AppHost.launch]. */
    fun signIn(userId: Int) {
        AppHost.launch(userId)
    }

    /** [AppHost.request]. */
    fun request(method: String) = AppHost.request(method)
}
