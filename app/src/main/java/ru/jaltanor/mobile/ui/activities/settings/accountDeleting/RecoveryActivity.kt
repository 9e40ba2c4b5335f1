/*
 * Hosts the account-recovery screen. The caller supplies a ttl Long through intent(), which stores
 * it under EXTRA_TTL. initScreen reads it back and passes it to RecoveryFragment.instance, after
 * hiding the toolbar back button and setting the title.
 */
package ru.jaltanor.mobile.ui.activities.settings.accountDeleting

import android.content.Context
import android.content.Intent

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.ui.activities.base.BaseBindingFsActivity
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.RecoveryFragment

class RecoveryActivity : BaseBindingFsActivity() {

    companion object {
        const val EXTRA_TTL = "ARG_TTL"

        /**
         * The ttl is stored as a Long extra, and initScreen must read it back with getLongExtra
         * under the same key.
         */
        fun intent(context: Context?, ttl: Long): Intent {
            return Intent(context, RecoveryActivity::class.java).apply {
                putExtra(EXTRA_TTL, ttl)
            }
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        binding.ibToolbarBack.invisible()
        binding.tvToolbarTitle.setText(R.string.toolbar_recovery)
        // If the extra is missing, getLongExtra falls back to 0, so the fragment receives a ttl of
        // 0.
        openFragmentRoot(RecoveryFragment.instance(intent.getLongExtra(EXTRA_TTL, 0)))
    }
}
