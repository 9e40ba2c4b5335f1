package ru.jaltanor.mobile.ui.activities.main

import android.os.Bundle

import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab

interface MainActivityCallback {
    fun selectTab(tab: FsBottomNavigationTab): Boolean

    /**
     * A call with only a tab resolves to the one-argument overload, not to this one with its
     * defaults.
     */
    fun selectTab(
        tab: FsBottomNavigationTab,
        webViewUrl: String? = null,
        fragmentBundle: Bundle? = null
    ): Boolean

    fun goToPointsStore()

    /** The meetings screen hands over the bottom banner's ad place (config advert_place_id_bottom). */
    fun meetingInitBottomBanners(placeIdMain: Int)
}
