package ru.jaltanor.mobile

import org.junit.After
import org.junit.BeforeClass
import stubserver.StubServer

/** A test class against stubs/server in this JVM: started before its tests, its store back to the seed after each. */
abstract class ServerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun resetServerStore() {
        StubServer.shared().store().reset()
    }
}
