/*
 * Connects ChatGiftVipActivity's annotated view fields and click handlers to the views of a
 * layout, and unbind undoes this. Every lookup is required, so a missing view or one of the wrong
 * type fails during construction. The three clickable views are kept in fields so that unbind can
 * remove their listeners. unbind clears target first and throws if it is called a second time.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ChatGiftVipActivity_ViewBinding implements Unbinder {
    private ChatGiftVipActivity target;

    private View view2131362015;
    private View view2131361987;
    private View view2131362433;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * onCreate does before binding.
     */
    public ChatGiftVipActivity_ViewBinding(ChatGiftVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatGiftVipActivity_ViewBinding(final ChatGiftVipActivity target, View source) {
        this.target = target;

        View view;
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
        target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tvGiftPrice, "field 'tvGiftPrice'", TextView.class);
        target.etGiftMessage = Utils.findRequiredViewAsType(source, R.id.etGiftMessage, "field 'etGiftMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSendGift, "method 'onSendClick'");
        view2131362015 = view;
        // A debouncing listener ignores further clicks until the main thread runs the reset it
        // posts, so a quick double tap opens the purchase screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGetVip, "method 'onGetVipClick'");
        view2131361987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetVipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
        view2131362433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        ChatGiftVipActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLoading = null;
        target.rlContent = null;
        target.ivAvatar = null;
        target.tvUserTitle = null;
        target.ivGift = null;
        target.tvGiftPrice = null;
        target.etGiftMessage = null;

        // The listeners are removed so these views no longer hold references to the activity
        // through their handlers.
        view2131362015.setOnClickListener(null);
        view2131362015 = null;
        view2131361987.setOnClickListener(null);
        view2131361987 = null;
        view2131362433.setOnClickListener(null);
        view2131362433 = null;
    }
}
