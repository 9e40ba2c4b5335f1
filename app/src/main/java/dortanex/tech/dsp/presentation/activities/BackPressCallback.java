/*
 * Back-press callback that FullscreenAdActivity.onCreate registers as enabled and tied to the
 * activity's lifecycle, so it swallows every system back press on that screen.
 */
package dortanex.tech.dsp.presentation.activities;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    final FullscreenAdActivity activity;

    public BackPressCallback(FullscreenAdActivity activity, boolean isEnabled) {
        super(isEnabled);
        this.activity = activity;
    }

    /** Системная кнопка назад ничего не делает. */
    @Override
    public void handleOnBackPressed() {

    }
}
