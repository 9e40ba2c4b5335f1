/*
 * Draws a store tab made of a title and an underline indicator. The tab's enabled state is shown
 * by both the indicator's visibility and the title color. isEnabled reads that state back from the
 * indicator, so the indicator is the only record of it.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.jaltanor.mobile.R;

public class StoreTabButtonView  extends LinearLayout {

    private TextView mTvTitle;
    private View mViewIndicator;

    public StoreTabButtonView(Context context) {
        super(context);
        init();
    }

    public StoreTabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StoreTabButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StoreTabButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_store_tab_button, this);
        mTvTitle = findViewById(R.id.tvTitle);
        mViewIndicator = findViewById(R.id.viewIndicator);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Does not call super.setEnabled, so the View's own enabled flag and its touch handling are
     * left unchanged. INVISIBLE keeps the indicator's space, so the title does not shift when
     * toggling.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mViewIndicator.setVisibility(enabled ? VISIBLE : INVISIBLE);
        mTvTitle.setTextColor(getContext().getResources().getColor(
                enabled ? R.color.tab_text_color_active : R.color.tab_text_color
        ));
    }

    /**
     * True exactly when the indicator is VISIBLE. Before any setEnabled call, the answer depends
     * on the indicator's visibility in the inflated layout.
     */
    @Override
    public boolean isEnabled()
    {
        return mViewIndicator.getVisibility() == VISIBLE;
    }
}
