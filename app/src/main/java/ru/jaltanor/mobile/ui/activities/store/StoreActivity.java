/*
 * Hosts the store screen, an activity whose only content is a StoreTabsFragment in
 * fragmentContainer. The newIntent overloads fill in defaults (tab 1, scroll 0, no promo code) and
 * pack source, tab, scroll position and promo code as extras. onCreate reads the source and tab,
 * then hands the whole extras bundle to a new fragment through onNewIntent. As the fragment's
 * Delegate, the activity turns purchase outcomes into its activity result and opens the meetings
 * or likes screens, always through safeStartActivity.
 */
package ru.jaltanor.mobile.ui.activities.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.utils.Logger;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.ui.activities.LikesActivity2;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.fragments.store.StoreTabsFragment;

public class StoreActivity extends BaseActivity implements StoreTabsFragment.Delegate {
    /**
     * These constants are the values callers pass as the source argument of newIntent, and they
     * travel in the "store_source" extra.
     */
    public static final String SOURCE_SALE = "sale_dialog";
    public static final String SOURCE_PROFILE = "profile";
    public static final String SOURCE_MY_PROFILE = "my_profile";
    public static final String SOURCE_PROFILE_CHAT = "profile-chat";
    public static final String SOURCE_MEETING_FEED_PROFILE = "meeting-feed-profile";
    public static final String SOURCE_MEETING_FEED_CHAT = "meeting-feed-chat";
    public static final String SOURCE_GIFT_OR_VIP = "gift_or_vip";
    public static final String SOURCE_ADV = "adv";
    public static final String SOURCE_MEETING_PROMO_FIRST = "meeting-promo-first";
    public static final String SOURCE_MEETING_PROMO_SECOND = "meeting-promo-second";
    public static final String SOURCE_MY_PROFILE_BUTTON = "my_profile_button";
    public static final String SOURCE_MEETING_PROMO_SMALL_TOP = "meeting-promo-small-top";
    public static final String SOURCE_INCOMING_LIKES = "incoming_likes";
    public static final String SOURCE_TEMPLATES = "templates-product";
    public static final String SOURCE_LENTA_SUBMIT = "lenta_submit";
    public static final String SOURCE_FINANCE = "finance";
    public static final String SOURCE_RECOMMENDATIONS = "recommendations";
    /**
     * Filled in onCreate from the launch intent, falling back to "unknown" when the extra is
     * absent.
     */
    private String source;
    /**
     * Starts at 1 and is overwritten in onCreate from "store_card_open", using the same default of
     * 1.
     */
    private int openTab = 1;

    /**
     * Example: newIntent(ctx, "profile") produces source "profile", tab 1, scrollTo 0 and a null
     * promo code.
     */
    public static Intent newIntent(Context context, String source) {
        return newIntent(context, 1, source);
    }

    public static Intent newIntent(Context context, int openTab, String source) {
        return newIntent(context, openTab, 0, source);
    }

    public static Intent newIntent(Context context, int openTab, int scrollTo, String source) {
        return newIntent(context, openTab, scrollTo, source, null);
    }

    /**
     * The extra keys here are what onCreate reads, and the bundle is forwarded whole to
     * StoreTabsFragment, so renaming a key means updating its readers. A null promoCode is still
     * put as an extra, holding null.
     */
    public static Intent newIntent(Context context, int openTab, int scrollTo, String source,
                                   String promoCode) {
        Intent i = new Intent(context, StoreActivity.class);
        i.putExtra("store_source", source);
        i.putExtra("store_card_open", openTab);
        i.putExtra("scrollTo", scrollTo);
        i.putExtra("promo_code_input", promoCode);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        this.source = getIntent().getStringExtra("store_source");
        if (source == null) {
            source = "unknown";
        }
        this.openTab = getIntent().getIntExtra("store_card_open", 1);
        // Routing the first launch through onNewIntent means the first launch and later intents
        // build the fragment the same way, from the extras bundle.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each call builds a new StoreTabsFragment, so a later intent resets the tabs to that
        // intent's extras.
        openFirstScreen(StoreTabsFragment.newInstance(true, intent.getExtras()));
    }

    @Override
    public void onBillingResult(boolean needRefreshUserInfo, AndroidBuy androidBuy) {
        // true sets RESULT_OK and false sets RESULT_CANCELED. The activity is not finished here,
        // so the caller receives the result only when the store closes.
        if (needRefreshUserInfo) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * replace, unlike add, removes whatever fragment is in fragmentContainer, so repeated
     * onNewIntent calls do not stack copies. commitAllowingStateLoss lets the commit go through
     * even after state is saved, and such a change can be lost if the activity is later restored.
     */
    private void openFirstScreen(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.fragmentContainer, fragment, "storeTabs");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void openMeetingsFromStoreClick() {
        safeStartActivity(this, new Intent(this, MainActivity3.class));
        // Finishing after starting MainActivity3 takes the store off the back stack, so Back does
        // not return to it.
        finish();
    }

    @Override
    public void openLikesIncomingFromStoreClick() {
        // The incoming and outgoing likes screens differ only in the number passed to
        // LikesActivity2.newIntent, 1 here and 3 below.
        safeStartActivity(this, LikesActivity2.newIntent(this, 1));
    }

    @Override
    public void openLikesOutgoingFromStoreClick() {
        safeStartActivity(this, LikesActivity2.newIntent(this, 3));
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(StoreActivity activity, Intent intent) {
        // The log entry is written before the null check, so every call is logged, including
        // skipped ones.
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/store/StoreActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
