/*
 * Fixed set of two interface languages, each pairing a display title with an ISO code; from maps a
 * stored or system code back to a constant, and the selection helpers test a constant against one
 * chosen language or a list.
 */
package ru.jaltanor.mobile.managers.language;

import java.util.List;

public enum Language {
    RUSSIAN("Русский", "ru"),
    ENGLISH("English", "en"),
    ;

    /**
     * Any code other than "ru", including unknown ones, gives ENGLISH; a null argument throws
     * NullPointerException from the string switch.
     */
    public static Language from(String isoLocale) {
        switch (isoLocale) {
            case "ru":
                return RUSSIAN;
            case "en":
                return ENGLISH;
            default:
                return ENGLISH;
        }
    }

    /**
     * A null argument returns false, which is how LocaleManager treats a missing normalized
     * language.
     */
    public boolean isSelected(Language selectedLanguage) {
        return this.equals(selectedLanguage);
    }

    public boolean isSelected(List<Language> selectedLanguages) {
        return selectedLanguages.contains(this);
    }

    public Language getSelected(List<Language> selectedLanguages) {
        return selectedLanguages.contains(this) ? this : null;
    }

    Language(String locale, String iso) {
        this.title = locale;
        this.iso = iso;
    }

    private final String title;
    private final String iso;

    public String getTitle() {
        return title;
    }

    public String getIso() {
        return iso;
    }
}
