package ru.jaltanor.mobile.ui.fragments.store

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.managers.BadgeManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.FsAdManager
import ru.jaltanor.mobile.managers.ab.ABTestManager

/**
 * Points tab of the store, which StoreTabsFragment opens with its own arguments. The app graph
 * injects it (StoreTabPointsFragment_MembersInjector); it holds only the injected fields and shows
 * no content of its own.
 */
class StoreTabPointsFragment : Fragment() {

    @Inject
    lateinit var adManager: FsAdManager
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var abTestManager: ABTestManager
    @Inject
    lateinit var badgeManager: BadgeManager
    @Inject
    lateinit var retrofitManager: RetrofitManager

    companion object {
        fun newInstance(args: Bundle?) = StoreTabPointsFragment().apply { arguments = args }
    }
}
