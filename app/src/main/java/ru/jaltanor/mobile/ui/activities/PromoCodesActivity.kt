/*
 * Hosts the promo-codes screen: the companion builds an intent carrying an optional "open_source"
 * string, which is read lazily and handed to the root fragment when the base class calls
 * initScreen.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Context
import android.content.Intent

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile.databinding.ActivityBaseBinding
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity
import ru.jaltanor.mobile.ui.fragments.PromoCodesFragment

class PromoCodesActivity : BaseBindingActivity(R.layout.activity_black_friday) {

    val binding by viewBinding(ActivityBaseBinding::bind)

    /**
     * Read on first access, so it is only touched once the intent is available; it is null when
     * the extra was not supplied.
     */
    private val source by lazy {
        intent.getStringExtra("open_source")
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this as BaseActivity)
    }

    override fun initScreen() {
        openFragmentRoot(PromoCodesFragment.newInstance(source))
    }

    companion object {
        /**
         * A null source is allowed, and the extra key must stay identical to the one read by the
         * lazy source property.
         */
        fun intent(context: Context, source: String?): Intent =
            Intent(context, PromoCodesActivity::class.java).apply {
                putExtra("open_source", source)
            }
    }
}
