package ru.jaltanor.mobile.ui.fragments.store

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.store.StoreActivity

/** The store opened on its second card shows the points tab. */
@RunWith(RobolectricTestRunner::class)
class StoreTabsFragmentTest {

    @Test
    fun secondCardOpensThePointsTab() {
        val intent = StoreActivity.newIntent(RuntimeEnvironment.getApplication(), 2, "test")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<StoreTabsFragment>().single()
        assertTrue(tabs.childFragmentManager.findFragmentById(R.id.container) is StoreTabPointsFragment)
    }
}
