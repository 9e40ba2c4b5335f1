/*
 * Maps help, settings and legal pages to English or Russian targets chosen by the saved language
 * preference, and can prefix the chosen path with the base URL from Fotostrana.getUrlForCookies().
 */
package ru.jaltanor.mobile.managers.language;

import ru.jaltanor.mobile.Fotostrana;

public class LocaleRoutes {

    public static String getWebViewPath(LocaleRoutes.Url url) {
        // Every language other than ENGLISH takes the ru path.
        return LocaleManager.getLanguagePrefs() == Language.ENGLISH ? url.en : url.ru;
    }

    public static String getFullWebViewUrl(LocaleRoutes.Url url) {
        String path = getWebViewPath(url);
        // Plain concatenation with no separator added, so FAQ yields the base followed directly by
        // "/faq/".
        return Fotostrana.getUrlForCookies() + path;
    }

    /**
     * Each constant pairs an English target with a Russian one.
     */
    public enum Url {
        FAQ("/faq/", "/faq/"),
        EMAIL_NOTIFICATIONS("/settings/notifications/mail/", "/settings/notifications/mail/"),
        TERMS("/support/help/?page=rules_en", "/support/help/?page=rules"),
        PRIVACY("/support/help/?page=agreements_en&part=personaldata_en", "/support/help/?page=agreements&part=personaldata"),
        LEGAL("/support/help/?page=copyright_en", "/support/help/?page=copyright"),
        USER_AGREEMENT("/support/help/?page=agreements_en&part=tos_en", "/support/help/?page=agreements&part=tos"),

        TERMS_LOCAL1("file:///android_asset/terms_local_1_en.html", "file:///android_asset/terms_local_1_ru.html"),
        TERMS_LOCAL2("file:///android_asset/terms_local_2_en.html", "file:///android_asset/terms_local_2_ru.html"),
        /**
         * The English value is empty, so an ENGLISH lookup returns "" and the full URL is just the
         * base.
         */
        TERMS_LOCAL3("", "file:///android_asset/terms_local_3_ru.html"),
        TERMS_LOCAL4("file:///android_asset/terms_local_4_en.html", "file:///android_asset/terms_local_4_ru.html"),
        VIP("/support/help/?page=rules_en&part=android_vip_en", "/support/help/?page=rules&part=android_vip"),
        ;

        /**
         * Read directly by getWebViewPath, since the enclosing class may access private members of
         * its nested enum.
         */
        private String en;
        private String ru;

        /**
         * Arguments come English first, then Russian.
         */
        private Url(String en, String ru) {
            this.en = en;
            this.ru = ru;
        }
    }
}
