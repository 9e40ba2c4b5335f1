/*
 * Assigns TabButtonView's annotated fields from views found under a source view, and sends clicks
 * on the tab item to onViewClicked. unbind nulls those fields and removes the listener. Every
 * lookup is required, so construction must happen after the layout is inflated.
 */
package ru.jaltanor.mobile.ui.components;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class TabButtonView_ViewBinding implements Unbinder {
    private TabButtonView target;

    /**
     * Holds the clicked view so unbind can detach its listener.
     */
    private View view2131362217;

    @UiThread
    public TabButtonView_ViewBinding(TabButtonView target) {
        // Uses the target view itself as the root for every lookup.
        this(target, target);
    }

    @UiThread
    public TabButtonView_ViewBinding(final TabButtonView target, View source) {
        this.target = target;

        View view;
        target.mLlCounter = Utils.findRequiredViewAsType(source, R.id.llCounter, "field 'mLlCounter'", LinearLayout.class);
        target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'mTvCounter'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mViewIndicator = Utils.findRequiredView(source, R.id.viewIndicator, "field 'mViewIndicator'");
        target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'mLlBtn'", LinearLayout.class);
        // A single lookup serves both the field and the click binding, so the cast is done
        // separately.
        view = Utils.findRequiredView(source, R.id.llTabItem, "field 'mLlTabItem' and method 'onViewClicked'");
        target.mLlTabItem = Utils.castView(view, R.id.llTabItem, "field 'mLlTabItem'", RelativeLayout.class);
        view2131362217 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TabButtonView target = this.target;
        // Because target was cleared by the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlCounter = null;
        target.mTvCounter = null;
        target.mTvTitle = null;
        target.mViewIndicator = null;
        target.mLlBtn = null;
        target.mLlTabItem = null;

        // Removing the listener means the view no longer holds the target through the click
        // callback.
        view2131362217.setOnClickListener(null);
        view2131362217 = null;
    }
}
