/*
 * Base screen for full-screen ads: it logs each creation and gives subclasses a handler that opens
 * NoAdvActivity for a result, passing the absolute centre of the tapped view. When that request
 * returns, the activity always finishes. A RESULT_OK answer first turns on the no-ads flag in the
 * shared config.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.utils.LayoutTools;

import timber.log.Timber;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;

public class BaseFullScreenAdActivity extends BaseAppCompatActivity {
    /**
     * Links the launch in onDisableAdClick to the check in onActivityResult, so results from other
     * requests are ignored here.
     */
    private static final int REQUEST_CODE_BUY_NOADV = 64434;

    /**
     * Set through BaseFullScreenAdActivity_MembersInjector.injectConfigManager, since this class
     * does not request injection itself.
     */
    @Inject
    ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("==== OnCreate ====" + this.getClass().getSimpleName());
    }

    protected void onDisableAdClick(View view) {
        Intent intent = NoAdvActivity.newIntent(this,
                "fullscreen_adv_btn",
                LayoutTools.getCenterAbsoluteX(view),
                LayoutTools.getCenterAbsoluteY(view));
        // The tapped view's centre coordinates go to NoAdvActivity along with the
        // "fullscreen_adv_btn" source tag.
        startActivityForResult(intent, REQUEST_CODE_BUY_NOADV);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BUY_NOADV) {
            if (resultCode == RESULT_OK) {
                configManager.getConfig().setNoAdvEnabled(true);
            }
            // Runs on any result code, so cancelling the purchase screen also closes the ad
            // screen.
            finish();
        }
    }
}
