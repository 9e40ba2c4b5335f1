/*
 * Applies the saved locale before the activity attaches its base context, opens the language
 * dialog through LocaleManager, and recreates the screen on a language change so the new instance
 * attaches the updated locale.
 */
package ru.jaltanor.mobile.core.base.activity

import android.content.Context
import androidx.annotation.LayoutRes
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment

abstract class BaseLanguageActivity : BaseActivity, LanguageDialogFragment.OnSelectLanguage {

    constructor() : super() {}

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun attachBaseContext(newBase: Context?) {
        //nullable
        val context: Context? = LocaleManager.setLocaleFromPrefs(newBase)
        super.attachBaseContext(context)
    }

    protected fun showLanguageDialog() {
        LocaleManager.showLanguageDialog(supportFragmentManager)
    }

    override fun onLanguageChanged() {
        recreate()
    }

}
