/*
 * Binds the avatar and text views of LentaPromoDialogFragment and its two click handlers to a
 * given view tree, and undoes this on unbind. The constructor assigns the fields and listeners and
 * keeps the clickable views so unbind can detach them. unbind may run only once.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class LentaPromoDialogFragment_ViewBinding implements Unbinder {
    private LentaPromoDialogFragment target;

    private View viewTvButton;

    private View viewIvClose;

    public LentaPromoDialogFragment_ViewBinding(final LentaPromoDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or has the
        // wrong type, so a layout without these views breaks binding at once.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvButton, "method 'onButtonClick'");
        viewTvButton = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not start LentaActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        LentaPromoDialogFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        viewTvButton.setOnClickListener(null);
        viewTvButton = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
