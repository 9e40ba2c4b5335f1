/*
 * Decides whether to offer gift promos in a chat and supplies the gifts for it. A caller sets the
 * opponent and hands over the loaded ChatPromoResponse. isNeedShowPromo then requires gifts, an
 * opponent whose gender differs from the current user's, and no close within the last day. Closing
 * the promo saves the time in SharedPrefs, and each new instance reads it back when constructed.
 */
package ru.jaltanor.mobile.managers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.response.chat.ChatPromoResponse;
import ru.jaltanor.mobile.api.response.chat.Gift;
import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.ui.activities.MainActivity;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class GiftsPromoManager {

    private final int DAY = 24 * 60 * 60;

    @Inject
    UserManager userManager;
    private ChatPromoResponse promo;
    private Opponent opponent;

    private long lastClosedTimestamp = SharedPrefs.getInstance().getPromoClosedTimestamp();
    private boolean isPromoShowed = false;

    public GiftsPromoManager() {
        Fotostrana.getAppComponent().inject(this);
    }

    public void setOpponent(Opponent opponent) {
        this.opponent = opponent;
    }

    public boolean isPromoLoaded() {
        return promo != null && promo.gifts != null && !promo.gifts.isEmpty();
    }

    public void promoLoaded(ChatPromoResponse promo) {

        if (promo.gifts != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Gift gift : promo.gifts) {
                // Each gift's purchaseUrl is rewritten in place as the start URL followed by the
                // original value, so the response's own Gift objects are changed.
                stringBuilder.append(MainActivity.getStartUrl());
                stringBuilder.append(gift.purchaseUrl);
                gift.purchaseUrl = stringBuilder.toString();
                stringBuilder.setLength(0);
            }
        }


        this.promo = promo;
    }

    private boolean isOpponentOfOtherGender() {
        return userManager.getMe().getGender() != opponent.getGender();
    }

    private boolean isClosedInLastDay() {
        // Example: a close at 1,000,000 s hides the promo while now is below 1,086,400; at exactly
        // 1,086,400 the sum no longer exceeds now, so the promo can show again.
        return lastClosedTimestamp + DAY > DateTime.getCurrentTimestampInSeconds();
    }

    public boolean isNeedShowPromo() {
        return opponent != null
                && isPromoLoaded() && !promo.gifts.isEmpty()
                && isOpponentOfOtherGender()
                && !isClosedInLastDay();
    }

    public List<Gift> getRandomGifts() {
        // Shuffles the stored list in place. For example, with 5 gifts it returns the first 3
        // after shuffling. With 3 or fewer, it returns the list as is.
        if (!promo.gifts.isEmpty() && promo.gifts.size() > 3) {
            Collections.shuffle(promo.gifts);
            // subList returns a view backed by the stored list, which has just been shuffled in
            // place.
            return promo.gifts.subList(0, 3);
        } else {
            return promo.gifts;
        }
    }

    public String getTitle() {
        return promo != null && promo.title != null ? promo.title : "";
    }

    public static String generateBuyUrlForCurrentChat(Gift gift, String userId) {
        // String.replace swaps every occurrence of the placeholder; a URL ending
        // "to=%23gift_to_user_id" with userId "42" ends "to=42".
        return gift.purchaseUrl.replace("%23gift_to_user_id", userId);
    }

    public void promoClosed() {
        isPromoShowed = true;
        lastClosedTimestamp = DateTime.getCurrentTimestampInSeconds();

        SharedPrefs.getInstance().savePromoClosedTimestamp(lastClosedTimestamp);
    }

}
