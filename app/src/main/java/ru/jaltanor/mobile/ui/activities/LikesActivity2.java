/*
 * Shows a LikesFragment opened on a tab the caller picks. newIntent stores the tab index in an
 * extra, and onCreate injects dependencies before reading it. If ConfigManager has no config yet,
 * onCreate restarts at WelcomeActivity in a fresh task instead of building the screen.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.safedk.android.utils.Logger;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment;

public class LikesActivity2 extends BaseActivity {

    private static final String EXTRA_SELECTED_TAB = "ru.jaltanor.m.EXTRA_SELECTED_TAB";

    @Inject
    ConfigManager configManager;

    /**
     * The tab is stored as an int extra. onCreate uses 1 when the extra is missing.
     */
    public static Intent newIntent(Context context, int selectedTab) {
        Intent intent = new Intent(context, LikesActivity2.class);
        intent.putExtra(EXTRA_SELECTED_TAB, selectedTab);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field, including configManager,
        // is set before the config check below.
        Fotostrana.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // A null config sends the user to WelcomeActivity. NEW_TASK combined with CLEAR_TASK
        // empties the existing back stack, and finish followed by return skips the layout and
        // fragment setup.
        if (configManager.getConfig() == null) {
            Intent restartIntent = new Intent(this, WelcomeActivity.class);
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityWithLog(this, restartIntent);
            finish();
            return;
        }

        setContentView(ru.jaltanor.mobile.R.layout.activity_likes2);

        int selectedTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, 1);
        // The fragment replaces whatever is in R.id.content. commitAllowingStateLoss lets the
        // commit run even after the state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ru.jaltanor.mobile.R.id.content, LikesFragment.newInstance(selectedTab, true))
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back. The call still falls through to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    // Logs the call through SafeDK and starts the activity unless the intent is null
    public static void startActivityWithLog(LikesActivity2 activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/LikesActivity2;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
