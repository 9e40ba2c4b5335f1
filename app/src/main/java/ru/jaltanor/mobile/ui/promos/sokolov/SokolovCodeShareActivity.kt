/*
 * Full-screen host activity for the Sokolov code-sharing screen: it colors the system bars and
 * opens SokolovCodeShareFragment as the root fragment, passing on the "open_source" extra that the
 * intent factory below stores.
 */
package ru.jaltanor.mobile.ui.promos.sokolov

import android.content.Context
import android.content.Intent
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragmentRoot
import ru.jaltanor.mobile._new.core.extensions.setSystemBarsColorRes
import ru.jaltanor.mobile.core.base.activity.BaseMvvmActivity

class SokolovCodeShareActivity : BaseMvvmActivity(R.layout.activity_base) {

    /**
     * Falls back to "unknown" when there are no extras, no key, or a null value (intent() may
     * store a null source), so the fragment always gets a non-null label.
     */
    private val source: String by lazy {
        intent.extras?.getString("open_source", "unknown") ?: "unknown"
    }

    override fun initScreen() {
        setSystemBarsColorRes(R.color.sokolov_code_share_blue, false)
        openFragmentRoot(SokolovCodeShareFragment.newInstance(source), containerId = R.id.fragmentContainer)
    }

    companion object {
        @JvmStatic
        fun intent(context: Context, source: String?): Intent {
            return Intent(context, SokolovCodeShareActivity::class.java).apply {
                putExtra("open_source", source)
            }
        }
    }
}
