/*
 * Hosts the subscription management screen: after injection through the app component, initScreen
 * sets the toolbar title and places SubscriptionManageFragment as the root fragment.
 */
package ru.jaltanor.mobile.ui.activities.settings.subscription

import android.content.Context
import android.content.Intent

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.settings.subscription.SubscriptionManageFragment

class SubscriptionManageActivity : BaseBindingFsActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so a caller needs only a context to open this
         * screen.
         */
        fun newIntent(context: Context) = Intent(context, SubscriptionManageActivity::class.java)
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        binding.tvToolbarTitle.setText(R.string.toolbar_subscription_manage)

        openFragmentRoot(SubscriptionManageFragment())
    }
}
