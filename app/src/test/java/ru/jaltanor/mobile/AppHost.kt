package ru.jaltanor.mobile

import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.services.ChatService
import stubserver.StubServer

/** What a device does for the app and Robolectric leaves to its user: binding the app's own service. */
object AppHost {

    /** A bind to ChatService (after sign-in) gets the running service's binder. */
    fun bindServices() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ChatService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, ChatService::class.java), ComponentName(app, ChatService::class.java), service.onBind(null)
        )
    }

    /**
     * Signs a user of the server's seed in the way the sign-in screens do once the server has
     * answered: a session's token and the user's id to LoginManager. Binds the services first.
     */
    fun signIn(userId: Int) {
        bindServices()
        val store = StubServer.shared().store()
        val session = store.openSession(store.user(userId), 3600)
        Fotostrana.getApplication().loginManager.signup(session.token, userId.toString(), false)
    }
}
