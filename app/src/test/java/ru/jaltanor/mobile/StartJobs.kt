package ru.jaltanor.mobile

import ru.jaltanor.mobile.managers.LoginManager

/** Helpers of the tests of the app's start and process-wide jobs. */
object StartJobs {

    /** The app's LoginManager, as the Application class holds it. */
    fun loginManager(): LoginManager = Fotostrana.getApplication().loginManager
}
