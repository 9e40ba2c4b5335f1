package dortanex.tech.dsp.presentation;

import android.app.Activity;
import android.view.View;

/** Shows and hides the "ad by" informer of an ad screen, one state per toggle. */
public final class InformerFlipper {
    private final View informer;
    private final Activity activity;
    private boolean shown;

    public InformerFlipper(View informer, Activity activity, boolean shown) {
        this.informer = informer;
        this.activity = activity;
        this.shown = shown;
    }

    public void toggleInformer() {
        shown = !shown;
        activity.runOnUiThread(() -> informer.setVisibility(shown ? View.VISIBLE : View.INVISIBLE));
    }
}
