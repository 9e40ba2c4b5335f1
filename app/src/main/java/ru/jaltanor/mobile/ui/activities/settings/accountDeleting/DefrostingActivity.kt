/*
 * Hosts the defrosting screen: it injects through the app component, hides the toolbar back
 * button, sets the title and opens DefrostingFragment as the root fragment.
 */
package ru.jaltanor.mobile.ui.activities.settings.accountDeleting

import android.content.Context
import android.content.Intent

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.DefrostingFragment

class DefrostingActivity : BaseBindingFsActivity() {

    companion object {
        /**
         * Unlike AccountDeletingActivity.newIntent, this always builds an Intent and passes the
         * nullable context straight to the constructor.
         */
        fun intent(context: Context?): Intent {
            return Intent(context, DefrostingActivity::class.java)
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        // invisible() hides the back button, so the toolbar offers no way back from this screen.
        binding.ibToolbarBack.invisible()
        binding.tvToolbarTitle.setText(R.string.toolbar_defrosting)
        openFragmentRoot(DefrostingFragment())
    }
}
