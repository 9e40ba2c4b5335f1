/*
 * Binds the view_before_after_slider layout to typed fields for the guideline, the before and
 * after images, the thumb, the seek bar and two line views, inflating its views straight into a
 * parent the caller supplies. inflate adds the layout's content into parent and then binds against
 * parent itself, so the binding's root is the caller's container rather than a new view. bind
 * checks the seven required views in a fixed order and throws on the first missing one.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ViewBeforeAfterSliderBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind. It is typed only as
     * View because the container's class is not fixed here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivAfter;

    @NonNull
    public final ImageView ivBefore;

    @NonNull
    public final ImageView ivSliderThumb;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final View vSliderLineBottom;

    @NonNull
    public final View vSliderLineTop;

    private ViewBeforeAfterSliderBinding(@NonNull View rootView, @NonNull Guideline guideline,
            @NonNull ImageView ivAfter, @NonNull ImageView ivBefore,
            @NonNull ImageView ivSliderThumb, @NonNull SeekBar seekbar,
            @NonNull View vSliderLineBottom, @NonNull View vSliderLineTop) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivAfter = ivAfter;
        this.ivBefore = ivBefore;
        this.ivSliderThumb = ivSliderThumb;
        this.seekbar = seekbar;
        this.vSliderLineBottom = vSliderLineBottom;
        this.vSliderLineTop = vSliderLineTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBeforeAfterSliderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail at once with the message "parent" instead of
        // deeper in inflation. There is no overload without a parent because the content must be
        // placed into a container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated content to parent, so bind then searches
        // parent for the child ids.
        inflater.inflate(R.layout.view_before_after_slider, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewBeforeAfterSliderBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.guideline;
        // Each lookup updates id first, so a failure reports the view being sought. For example,
        // if the seek bar is absent, id holds R.id.seekbar and the message ends with its resource
        // name even though the later line views were never checked.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.ivAfter;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAfter);
            if (imageView != null) {
                id = R.id.ivBefore;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBefore);
                if (imageView2 != null) {
                    id = R.id.ivSliderThumb;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSliderThumb);
                    if (imageView3 != null) {
                        id = R.id.seekbar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbar);
                        if (seekBar != null) {
                            id = R.id.vSliderLineBottom;
                            View view = ViewBindings.findChildViewById(rootView, R.id.vSliderLineBottom);
                            if (view != null) {
                                id = R.id.vSliderLineTop;
                                View view2 = ViewBindings.findChildViewById(rootView, R.id.vSliderLineTop);
                                if (view2 != null) {
                                    return new ViewBeforeAfterSliderBinding(rootView, guideline, imageView, imageView2, imageView3, seekBar, view, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
