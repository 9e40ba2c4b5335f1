/*
 * Adds toast shortcuts and an onResume log line on top of the locale-aware base activity, so
 * subclasses get the stored language and these helpers together.
 */
package ru.jaltanor.mobile.ui.activities.base;

import android.widget.Toast;

import androidx.annotation.StringRes;

import ru.jaltanor.mobile.ui.activities.base.language.BaseLanguageActivity;

import timber.log.Timber;

/**
 * Класс с удобными методами
 */

public class BaseAppCompatActivity extends BaseLanguageActivity {

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("=== OnResume: (" + getClass().getSimpleName() + ".java:1" + ") ===");

    }

    protected void toast(String msg, int length) {
        Toast.makeText(this, msg, length).show();
    }

    /**
     * Defaults to Toast.LENGTH_LONG; the resource overload resolves its text through getString,
     * which uses the locale-adjusted context.
     */
    protected void toast(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    protected void toast(@StringRes int msg) {
        toast(getString(msg));
    }

}
