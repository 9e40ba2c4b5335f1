/*
 * Eagerly created singleton that gets its ToxicShowRules through field injection from the app
 * component. needOpen increments a persisted counter in AdvPrefs and asks the VIP rules whether
 * that count should open the promo. needTrackWebPlace checks a URL against four rating place
 * names. buySuccess clears AdvPrefs, which resets that stored counter.
 */
package ru.jaltanor.mobile.managers;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.fsAd.PlaceName;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.utils.AdvPrefs;

import timber.log.Timber;

public class VipPromoManager {

    private static final String TAG = "AdvPromoManager";
    /**
     * Built during class initialization. The app component must therefore exist before this class
     * is first touched, because the constructor injects from it.
     */
    private static final VipPromoManager ourInstance = new VipPromoManager();
    private final int FIRST_SHOW = 1;
    @Inject
    ToxicShowRules toxicShowRules;

    private final List<String> webPlaces = Arrays.asList(PlaceName.RatingInterval.getPlaceName(), PlaceName.Rating3Card.getPlaceName(),
            PlaceName.Rating15Card.getPlaceName(), PlaceName.Rating45Card.getPlaceName());

    public static VipPromoManager getInstance() {
        return ourInstance;
    }

    private VipPromoManager() {
        Fotostrana.getAppComponent().inject(this);
    }

    public boolean needOpen() {
        Timber.d("fsAdvClosed");
        // Every call increments the stored count before the rules see it, so calling needOpen only
        // to check the answer still moves the counter.
        int count = AdvPrefs.getInstance().incrementFsAdvClosed();
        boolean open = toxicShowRules.getVipAdvRules().needOpen(count);
        Timber.d("needOpen: closedFsAdvCount: " + count + " open = " + open);
        return open;
    }

    public void calculateNextStartValue() {
        // The rules' calculateNextOpen runs when the log string is built, so it is called even if
        // no logger is planted.
        Timber.d("calculateNextStartValue: " + toxicShowRules.getVipAdvRules().calculateNextOpen());
    }

    public boolean needTrackWebPlace(String url) {
        if (TextUtils.isEmpty(url)) return false;

        // Exact string equality against the four place names. A URL that only contains one of them
        // returns false.
        return webPlaces.contains(url);
    }

    public void buySuccess() {
        AdvPrefs.getInstance().clear();
    }
}
