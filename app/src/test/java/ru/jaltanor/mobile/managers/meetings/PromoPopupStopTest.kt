/*
 * Builds from JSON a promo with id spring and a popup whose only stop rule is button. It then
 * feeds a button click to ChatPopupClickOne. The stop must be stored in FrcPromosPrefs under the
 * promo's id as a chat popup stop. The plain popup stop for the same id must stay unset.
 */
package ru.jaltanor.mobile.managers.meetings

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile._new.data.local.prefs.FrcPromosPrefs
import ru.jaltanor.mobile.models.promos.PromoConfig
import ru.jaltanor.mobile.models.promos.PromoPopup

/** A promo's chat popup, stopped by its button, stops alone: the promo's meetings popup still shows. */
@RunWith(RobolectricTestRunner::class)
class PromoPopupStopTest {

    @Test
    fun stoppingTheChatPopupLeavesTheMeetingsPopup() {
        val promo = Gson().fromJson("{\"id\":\"spring\"}", PromoConfig::class.java)
        val popup = Gson().fromJson("{\"show_options\":{\"stop_rules\":[\"button\"]}}", PromoPopup::class.java)
        ChatPopupClickOne(popup, null, promo).invoke(FrcPromoManager.PopupClicks.BUTTON)

        assertTrue(FrcPromosPrefs.instance.isChatPopupStopped("spring"))
        assertFalse(FrcPromosPrefs.instance.isPopupStopped("spring"))
    }
}
