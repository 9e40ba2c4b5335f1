/*
 * Applies the locale saved in preferences to each activity's base context and restarts the
 * activity once the language dialog reports a new choice.
 */
package ru.jaltanor.mobile.ui.activities.base.language;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;

public abstract class BaseLanguageActivity extends AppCompatActivity implements LanguageDialogFragment.OnSelectLanguage{
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocaleFromPrefs(newBase));
    }

    protected void showLanguageDialog() {
        LocaleManager.showLanguageDialog(getSupportFragmentManager());
    }

    @Override
    public void onLanguageChanged() {
        // recreate runs attachBaseContext again, which is how the new locale takes effect.
        recreate();
    }
}
