/*
 * Hosts the account-deletion flow: after injection, initScreen sets the toolbar title and opens
 * AccountDeletingSympathyFragment as the root fragment.
 */
package ru.jaltanor.mobile.ui.activities.settings.accountDeleting

import android.content.Context
import android.content.Intent

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingSympathyFragment

class AccountDeletingActivity : BaseBindingFsActivity() {

    companion object {
        /**
         * Returns null when the context is null, so callers must handle a missing intent.
         */
        fun newIntent(context: Context?): Intent? {
            return context?.let { Intent(it, AccountDeletingActivity::class.java) }
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        binding.tvToolbarTitle.setText(R.string.toolbar_account_deleting)
        // The sympathy fragment is opened as the root, so the flow begins there.
        openFragmentRoot(AccountDeletingSympathyFragment())
    }
}
