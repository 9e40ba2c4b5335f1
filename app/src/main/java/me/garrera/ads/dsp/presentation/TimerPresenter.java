package me.garrera.ads.dsp.presentation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows and hides one text of the ad screen (the remaining-time timer, the informer). A timer
 * keeps its place when hidden; other texts leave it.
 */
public class TimerPresenter {
    private final TextView text;
    private final boolean isTimer;
    public boolean visible;

    public TimerPresenter(TextView text, Context context, boolean isTimer) {
        this.text = text;
        this.isTimer = isTimer;
        this.visible = text.getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        visible = !visible;
        text.setVisibility(visible ? View.VISIBLE : (isTimer ? View.INVISIBLE : View.GONE));
    }
}
