package ru.jaltanor.mobile.managers.language

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.StartJobs
import stubserver.StubServer

/** J16: the language of the signed-in user's config becomes the app's language for the screens it creates. */
@RunWith(RobolectricTestRunner::class)
class LocaleFromConfigTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    @Test
    fun configLocaleIsSavedAndAppliedToNewScreens() {
        AppHost.signIn(1003) // vera, locale "en"
        AppHost.loadConfig()

        assertEquals(Language.ENGLISH, LocaleManager.getLanguagePrefs())
        val screenContext = LocaleManager.setLocaleFromPrefs(RuntimeEnvironment.getApplication())
        assertEquals("en", screenContext.resources.configuration.locales[0].language)
    }
}
