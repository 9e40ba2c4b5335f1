/*
 * Supplies the Rating view that the Yandex native ads library asks for, drawn as a RatingBar
 * inflated from native_ad_rating. setRating stores the value and pushes it to the bar. getRating
 * returns the stored value.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mobile.ads.nativeads.Rating;

import ru.jaltanor.mobile.R;

public class RatingView
        extends RelativeLayout
        implements Rating
{
    /**
     * Filled by RatingView_ViewBinding during ButterKnife.bind in setup, and null after unbind.
     */
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * The last value given to setRating, or 0 before any call. getRating returns this field, not
     * the bar's own value.
     */
    private float ratingValue = 0;

    public RatingView(Context context) {
        super(context);
        setup();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    /**
     * Inflates with attachToRoot true before ButterKnife.bind, because bind looks up ratingBar
     * inside this view's children and fails if it is absent.
     */
    private void setup()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.native_ad_rating, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public float getRating() {
        return ratingValue;
    }

    @Override
    public void setRating(float rating) {
        this.ratingValue = rating;
        ratingBar.setRating(rating);
    }
}
