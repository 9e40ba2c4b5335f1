/*
 * Holds a token, a source and two deep-link strings, normalising them in the constructor. A null
 * or empty source becomes "Unknown" and a null deeplink becomes "", while token and fullDl are
 * stored as given.
 */
package ru.jaltanor.mobile.models;

import android.text.TextUtils;

public class OverflowData {
    private String token;
    private String source;
    private String dl;
    private String fullDl;

    public OverflowData(String token, String source, String deeplink, String fullDl) {
        this.token = token;
        this.dl = deeplink;
        this.source = source;
        this.fullDl = fullDl;

        if (TextUtils.isEmpty(source)){
            this.source = "Unknown";
        }

        if (deeplink == null){
            this.dl = "";
        }
    }

    @Override
    public String toString() {
        // Each field is quoted as is, so a null token or fullDl appears as 'null'.
        return "OverflowData{" +
                "token='" + token + '\'' +
                ", source='" + source + '\'' +
                ", dl='" + dl + '\'' +
                ", fullDl='" + fullDl + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    public String getDl() {
        return dl;
    }

    public String getSource() {
        return source;
    }

    public String getFullDl() {
        return fullDl;
    }
}
