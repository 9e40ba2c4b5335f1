/*
 * Full-screen viewer that compares two photos with a before/after slider. newIntent stores both
 * URLs as extras, and initScreen reads them back under the same keys. inject takes dependencies
 * from the app component. initScreen paints the system bars black, makes the back button close the
 * screen and loads both images into the slider.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile.databinding.ActivityComparePhotosBinding
import ru.jaltanor.mobile.ui.activities.base.BaseBindingActivity

class ComparePhotosActivity : BaseBindingActivity(R.layout.activity_compare_photos) {

    companion object {
        private const val ARG_BEFORE_URL: String = "ARG_BEFORE_URL"
        private const val ARG_AFTER_URL: String = "ARG_AFTER_URL"

        /**
         * Both URLs may be null; getStringExtra then returns null for that image in initScreen.
         */
        fun newIntent(context: Context?, beforeUrl: String?, afterUrl: String?): Intent =
            Intent(context, ComparePhotosActivity::class.java)
                .apply {
                    putExtra(ARG_BEFORE_URL, beforeUrl)
                    putExtra(ARG_AFTER_URL, afterUrl)
                }
    }

    val binding: ActivityComparePhotosBinding by viewBinding(ActivityComparePhotosBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initScreen() {
        setSystemBarsColorRes(R.color.black, false)

        with(binding) {
            ibBack.setOnClickListener { finish() }

            // Tapping the slider toggles the back button
            beforeAfterSlider
                .setOnClickListener { ibBack.visibility = if (ibBack.isVisible) View.GONE else View.VISIBLE }
            // setBeforeImage returns an object on which setAfterImage is called, so both images
            // are set in one chain.
            beforeAfterSlider
                .setBeforeImage(intent.getStringExtra(ARG_BEFORE_URL))
                .setAfterImage(intent.getStringExtra(ARG_AFTER_URL))
        }
    }
}
