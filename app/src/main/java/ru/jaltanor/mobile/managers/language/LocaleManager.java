/*
 * Stores the user's chosen interface language and a write-once normalized language in persistent
 * shared preferences, and applies a language code to a Context by building a configuration
 * context. Reads of the chosen language fall back to the device's default language. setLocale
 * saves the code and then rebuilds resources, while setLocaleFromPrefs only rebuilds from what is
 * stored. initLocaleChanger shows the flag switcher only when the normalized language resolves to
 * English.
 */
package ru.jaltanor.mobile.managers.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.Locale;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.dialogs.language.LanguageDialogFragment;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class LocaleManager {

    public static void setLocalePrefs(String iso) {
        SharedPrefs.getPersistInstance().set(SELECTED_LANGUAGE, iso);
    }

    /**
     * With nothing saved, the current default locale's language is returned, so a "de" device
     * reads "de" and getLanguagePrefs maps it to ENGLISH.
     */
    public static String getLocalePrefs() {
        return SharedPrefs.getPersistInstance().get(SELECTED_LANGUAGE, getLocaleDefault());
    }

    /**
     * Writes only while the stored value is empty, so the first normalized code saved is kept and
     * later calls have no effect.
     */
    public static void setNormalizedLocale(String iso) {
        if (getNormalizedLocale().isEmpty()) SharedPrefs.getPersistInstance().set(NORMALIZED_LANGUAGE, iso);
    }

    public static String getNormalizedLocale() {
        return SharedPrefs.getPersistInstance().get(NORMALIZED_LANGUAGE, "");
    }

    public static String getLocaleDefault() {
        return Locale.getDefault().getLanguage();
    }

    public static Language getLanguagePrefs() {
        return Language.from(getLocalePrefs());
    }

    public static Language getLanguageNormalized() {
        // Null while nothing is stored, so isNormalizedEn is false until setNormalizedLocale has
        // run.
        return getNormalizedLocale().isEmpty() ? null : Language.from(getNormalizedLocale());
    }

    public static Language getLanguageDefault() {
        return Language.from(getLocaleDefault());
    }

    public static Language getLanguage(String iso) {
        return Language.from(iso);
    }

    public static boolean isNormalizedEn() {
        return Language.ENGLISH.isSelected(getLanguageNormalized());
    }

    /**
     * A normalized language of Russian, or none at all, hides the switcher; otherwise the flag
     * follows the chosen language.
     */
    public static void initLocaleChanger(ImageView localChanger) {
        if (isNormalizedEn()) {
            localChanger.setVisibility(View.VISIBLE);
            switch (getLanguagePrefs()) {
                case RUSSIAN:
                    localChanger.setImageResource(R.drawable.ic_flag_ru);
                    break;
                case ENGLISH:
                    localChanger.setImageResource(R.drawable.ic_flag_en);
                    break;
            }
        } else {
            localChanger.setVisibility(View.GONE);
        }
    }

    public static Context setLocaleFromPrefs(Context context) {
        return updateResources(context, getLocalePrefs());
    }

    public static Context setLocale(Context context, String iso) {
        setLocalePrefs(iso);
        return updateResources(context, iso);
    }

    private static Context updateResources(Context context, String iso) {
        if (context != null) {
            Locale locale = new Locale(iso);
            // Changing the process-wide default also changes what getLocaleDefault returns
            // afterwards, and with it the fallback for an unsaved choice and the result of
            // localNormalization.
            Locale.setDefault(locale);

            Resources res = context.getResources();
            // The configuration is copied so the context's current resources are not altered in
            // place.
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            // From API 24 the locale list is set as well, leaving this locale as its only entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(new LocaleList(locale));
            }
            // The caller must use the returned context; the one passed in keeps its old
            // configuration.
            context = context.createConfigurationContext(config);
            return context;
        }
        // A null context yields null, although setLocale has already saved the code by this point.
        return null;
    }

    public static void showLanguageDialog(FragmentManager fragmentManager) {
        DialogUtils.showAllowingStateLoss(fragmentManager, LanguageDialogFragment.newInstance(), "languageDialog");
    }

    public static String localNormalization() {
        // The system language picks the code: "kk" is in the list and gives "ru", while "de" is
        // not and gives "en".
        return Arrays.asList("az", "be", "hy", "ka", "kk", "ky", "ru", "tg", "tk", "uk", "uz").indexOf(getLocaleDefault()) != -1 ? Language.RUSSIAN.getIso() : Language.ENGLISH.getIso();
    }

    /**
     * Preference keys for the normalized language and the user's chosen language.
     */
    private final static String NORMALIZED_LANGUAGE = "locale_normalized_language";
    private final static String SELECTED_LANGUAGE = "locale_selected_language";
}
