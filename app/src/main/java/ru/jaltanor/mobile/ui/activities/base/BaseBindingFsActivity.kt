/*
 * Base class for full-screen activities that share the activity_base_fs layout. The parent
 * onCreate inflates that layout and runs initScreen; this class then paints the system bars white
 * and sends toolbar back clicks to onBackPress.
 */
package ru.jaltanor.mobile.ui.activities.base

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile.databinding.ActivityBaseFsBinding

abstract class BaseBindingFsActivity : BaseBindingActivity(R.layout.activity_base_fs) {
    val binding by viewBinding(ActivityBaseFsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclass initScreen therefore runs before the bar color and back listener are set.
        super.onCreate(savedInstanceState)

        setSystemBarsColorRes(R.color.white)

        binding.ibToolbarBack.setOnClickListener {
            onBackPress()
        }
    }
}
