/*
 * Badge kinds for store items, each pairing a colour resource with a text resource. Server badge
 * strings are mapped with getBadge for a single badge or from for a list. The constants carry
 * setters, so any change applies to every user of that constant.
 */
package ru.jaltanor.mobile.models.store;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;

public enum StoreBadge {

    Hit(R.color.button_red_bg, R.string.store_badge_hit),
    Profitable(R.color.button_green_bg, R.string.store_badge_profitable),
    /**
     * Zero resource ids mark the no-badge case, so callers must not inflate text or colour for
     * Empty.
     */
    Empty(0,0);

    private int colorRes;
    private int textRes;

    StoreBadge(int colorRes, int textRes) {
        this.colorRes = colorRes;
        this.textRes = textRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    /**
     * Returns the first recognised string, so ["new", "profitable", "hit"] gives Profitable. A
     * null list, an empty list or a list with no match gives Empty. A null element throws, because
     * a switch on a null String does.
     */
    public static StoreBadge getBadge(List<String> input){
        if (input != null && !input.isEmpty())
            for (String badge : input) {
                switch (badge) {
                    case "hit":
                        return Hit;
                    case "profitable":
                        return Profitable;
                }
            }

        return Empty;
    }

    /**
     * Keeps order and duplicates and skips unknown strings, so ["new", "hit", "hit"] gives [Hit,
     * Hit]. An empty result list stands in for "no badges".
     */
    public static List<StoreBadge> from(List<String> input){
        List<StoreBadge> result = new ArrayList<>();
        if (input != null && !input.isEmpty())
            for (String badge: input){
                switch (badge){
                    case "hit":
                        result.add(Hit);
                        break;
                    case "profitable":
                        result.add(Profitable);
                        break;
                }
            }

        return result;
    }
}
