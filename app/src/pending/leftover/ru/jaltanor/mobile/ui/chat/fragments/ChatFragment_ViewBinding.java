/*
 * Looks up the chat screen's views in an inflated layout, stores each one in a ChatFragment field
 * and sends their taps to the fragment's handler methods. The constructor does all lookups and
 * listener wiring in one pass, keeping each clickable view in a private field. unbind() later
 * reads those same fields to detach the listeners, and it also nulls the fragment's view fields.
 * The fragment and this binding share those view fields, so the fragment may use them only between
 * construction and unbind().
 */
package ru.jaltanor.mobile.ui.chat.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;

/**
 * Puts the chat screen's views into ChatFragment fields and sends their clicks to its handler
 * methods. unbind() undoes both and may run only once.
 */
public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(), and null after it. unbind() uses that
     * change to tell whether it has already run.
     */
    private ChatFragment target;

    /**
     * Each of these holds a view that was given a click listener, so unbind() can detach that
     * listener later.
     */
    private View view2131362276;
    private View view2131362277;
    private View view2131362275;
    private View view2131362372;
    private View view2131362055;
    private View view2131361941;
    private View view2131362236;
    private View view2131362388;
    private View view2131361827;
    private View view2131361854;
    private View view2131362054;
    private View view2131362079;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        // The fragment's fields are assigned one at a time. If a later lookup throws, the fields
        // assigned before it stay set on the fragment.
        this.target = target;

        // Reused for each view that is both a field and a click source, so one lookup serves both
        // the cast and the listener.
        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent from source, so
        // every id named here must exist in the inflated layout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
        // Name, status and avatar all call onOpponentInfoClicked, so a tap anywhere on the header
        // reaches the same handler.
        view = Utils.findRequiredView(source, R.id.opponentName, "field 'opponentName' and method 'onOpponentInfoClicked'");
        // The lookup and the type check are separate steps so the untyped view can also get the
        // listener. If the layout's view is not a TextView, the cast fails here.
        target.opponentName = Utils.castView(view, R.id.opponentName, "field 'opponentName'", TextView.class);
        // unbind() calls setOnClickListener(null) on this field with no null check, so each view
        // that gets a listener must be stored in one of these fields.
        view2131362276 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
        // been handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Of all these handlers, only the header handler receives the tapped view. That
                // lets it tell name, status and avatar apart if it needs to.
                target.onOpponentInfoClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.opponentStatus, "field 'opponentStatus' and method 'onOpponentInfoClicked'");
        target.opponentStatus = Utils.castView(view, R.id.opponentStatus, "field 'opponentStatus'", TextView.class);
        view2131362277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpponentInfoClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.opponentAvatar, "field 'opponentAvatar' and method 'onOpponentInfoClicked'");
        target.opponentAvatar = Utils.castView(view, R.id.opponentAvatar, "field 'opponentAvatar'", CircleImageView.class);
        view2131362275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpponentInfoClicked(p0);
            }
        });
        // Both recyclers are bound as fields only, with no listener, so no view is kept for them.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.giftsRecycler = Utils.findRequiredViewAsType(source, R.id.giftsRecycler, "field 'giftsRecycler'", RecyclerView.class);
        // The field is called message but the id is infoMessage. Renaming either side means
        // updating this pair.
        target.message = Utils.findRequiredViewAsType(source, R.id.infoMessage, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", ImageButton.class);
        view2131362372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tap alone is forwarded. Nothing from messageText is passed, so sendMessage
                // has to read the field itself.
                target.sendMessage();
            }
        });
        // This field has no listener, so text edits reach the fragment only through the field.
        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.giftsPromoLayout, "field 'giftsPromoLayout' and method 'onGiftPromoBackgroundClicked'");
        target.giftsPromoLayout = Utils.castView(view, R.id.giftsPromoLayout, "field 'giftsPromoLayout'", FrameLayout.class);
        view2131362055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftPromoBackgroundClicked();
            }
        });
        // As with message, the field name and the id differ. The id is description, so a rename on
        // either side must be matched here.
        target.giftsPromoDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'giftsPromoDescription'", TextView.class);
        // The field giftsPromoClose is bound to the id closeGiftsPromoButton, and its taps go to
        // onPromoGiftsCloseButtonClicked.
        view = Utils.findRequiredView(source, R.id.closeGiftsPromoButton, "field 'giftsPromoClose' and method 'onPromoGiftsCloseButtonClicked'");
        target.giftsPromoClose = Utils.castView(view, R.id.closeGiftsPromoButton, "field 'giftsPromoClose'", ImageButton.class);
        view2131361941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoGiftsCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuButton, "field 'menuButton' and method 'onMenuButtonPressed'");
        target.menuButton = Utils.castView(view, R.id.menuButton, "field 'menuButton'", ImageButton.class);
        view2131362236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.smileToggle, "field 'smileToggle' and method 'onSmileToggleClicked'");
        // The layout must declare this view as the project's ToggleImageButton, or this cast
        // fails. The click still goes only to onSmileToggleClicked.
        target.smileToggle = Utils.castView(view, R.id.smileToggle, "field 'smileToggle'", ToggleImageButton.class);
        view2131362388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmileToggleClicked();
            }
        });
        // adContainer is bound as a field only. Taps on it are not handled here, unlike adClose
        // below.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.adClose, "field 'adClose' and method 'onAdCloseClicked'");
        target.adClose = Utils.castView(view, R.id.adClose, "field 'adClose'", TextView.class);
        view2131361827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdCloseClicked();
            }
        });
        // backButton, giftButton and imageButton get no field. Only their view is kept, so
        // unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonPressed'");
        view2131361854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.giftButton, "method 'onGiftButtonClicked'");
        view2131362054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageButton, "method 'showImageChooser'");
        view2131362079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showImageChooser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind() throw
        // instead of clearing the views twice.
        ChatFragment target = this.target;
        // A second call stops here, before it touches any view fields, which are already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything else, so a call that arrives while clearing is
        // still under way also throws.
        this.target = null;

        // Clearing these stops the fragment from holding the old views after unbinding.
        target.rootLayout = null;
        target.opponentName = null;
        target.opponentStatus = null;
        target.opponentAvatar = null;
        target.recycler = null;
        target.giftsRecycler = null;
        target.message = null;
        target.sendButton = null;
        target.messageText = null;
        target.giftsPromoLayout = null;
        target.giftsPromoDescription = null;
        target.giftsPromoClose = null;
        target.menuButton = null;
        target.smileToggle = null;
        target.adContainer = null;
        // These are the fields on the fragment. backButton, giftButton and imageButton have no
        // fragment field, so they have nothing to clear at this step.
        target.adClose = null;

        // Each listener captured target, so detaching them removes the views' references to the
        // fragment.
        view2131362276.setOnClickListener(null);
        // The listener is detached before the reference is dropped. Once the field is null, this
        // binding has no way left to reach the view.
        view2131362276 = null;
        view2131362277.setOnClickListener(null);
        view2131362277 = null;
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
        view2131362372.setOnClickListener(null);
        view2131362372 = null;
        view2131362055.setOnClickListener(null);
        view2131362055 = null;
        view2131361941.setOnClickListener(null);
        view2131361941 = null;
        view2131362236.setOnClickListener(null);
        view2131362236 = null;
        view2131362388.setOnClickListener(null);
        view2131362388 = null;
        view2131361827.setOnClickListener(null);
        view2131361827 = null;
        // These views were kept only so their listeners could be removed. After detaching, nothing
        // in this binding refers to them.
        view2131361854.setOnClickListener(null);
        view2131361854 = null;
        view2131362054.setOnClickListener(null);
        view2131362054 = null;
        view2131362079.setOnClickListener(null);
        // From here on the binding holds neither the fragment nor any view, and any further
        // unbind() throws at the target check.
        view2131362079 = null;
    }
}
