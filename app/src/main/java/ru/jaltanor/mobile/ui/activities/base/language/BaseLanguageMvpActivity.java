/*
 * MVP variant of the language base: it uses the same saved-locale context and dialog, but a
 * language change restarts the whole process instead of one activity.
 */
package ru.jaltanor.mobile.ui.activities.base.language;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.utils.Deeplinks;

public abstract class BaseLanguageMvpActivity extends MvpAppCompatActivity implements LanguageDialogFragment.OnSelectLanguage {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocaleFromPrefs(newBase));
    }

    protected void showLanguageDialog() {
        LocaleManager.showLanguageDialog(getSupportFragmentManager());
    }

    @Override
    public void onLanguageChanged() {
        // The restart opens WelcomeActivity with the "/simple/settings" deep link URI and
        // open=language appended. ProcessPhoenix replaces the running process, so any state that
        // was not persisted is lost.
        Intent intent = new Intent(this, WelcomeActivity.class);
        Uri intentUri = Deeplinks.getDeeplinkUriByPath("/simple/settings")
                .buildUpon()
                .appendQueryParameter("open", "language")
                .build();

        intent.setData(intentUri);

        ProcessPhoenix.triggerRebirth(this, intent);
    }
}
