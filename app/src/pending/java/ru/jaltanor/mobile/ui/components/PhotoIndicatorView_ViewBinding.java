package ru.jaltanor.mobile.ui.components;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class PhotoIndicatorView_ViewBinding implements Unbinder {
    private PhotoIndicatorView target;

    /**
     * The one-argument form binds the view to itself, so llContainer is looked up among target's
     * own children.
     */
    @UiThread
    public PhotoIndicatorView_ViewBinding(PhotoIndicatorView target) {
        this(target, target);
    }

    @UiThread
    public PhotoIndicatorView_ViewBinding(PhotoIndicatorView target, View source) {
        this.target = target;

        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target first makes a second unbind() throw IllegalStateException.
        PhotoIndicatorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
    }
}
