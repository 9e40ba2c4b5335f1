/*
 * A tab button that inflates its own layout and binds the child views with ButterKnife. It shows a
 * title, a counter badge and an indicator view. A click on the tab item shows the indicator and
 * reports the displayed title to an optional listener.
 */
package ru.jaltanor.mobile.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.jaltanor.mobile.R;

public class TabButtonView extends LinearLayout {

    @BindView(R.id.llCounter)
    LinearLayout mLlCounter;
    @BindView(R.id.tvCounter)
    TextView mTvCounter;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.viewIndicator)
    View mViewIndicator;
    @BindView(R.id.llBtn)
    LinearLayout mLlBtn;
    @BindView(R.id.llTabItem)
    RelativeLayout mLlTabItem;
    /**
     * This listener is optional; when it is null, clicks only change the indicator.
     */
    private TabButtonInterface mTabButtonInterface;

    public void setTabButtonInterface(TabButtonInterface tabButtonInterface) {
        mTabButtonInterface = tabButtonInterface;
    }

    /**
     * The callback receives the title text, not an index.
     */
    public interface TabButtonInterface {
        void onTabWithTitleClicked(String title);
    }

    public TabButtonView(Context context) {
        super(context);
        init();
    }

    public TabButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflation must come before bind, because binding looks up children that are required and
     * fails if any is missing.
     */
    private void init () {
        inflate(getContext(), R.layout.view_tab_button, this);
        ButterKnife.bind(this);
    }

    public void setTitle (String text) {
        mTvTitle.setText(text);
    }

    /**
     * Zero hides the counter container, and any other value shows it, negatives included. The text
     * is updated in both cases.
     */
    public void setCounterValue (int value) {
        if (value == 0) {
            mLlCounter.setVisibility(View.GONE);
        } else {
            mLlCounter.setVisibility(View.VISIBLE);
        }
        mTvCounter.setText(String.valueOf(value));
    }

    /**
     * Only the indicator is shown or hidden here. super.setEnabled is not called, so isEnabled and
     * click handling stay as they were.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mViewIndicator.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    /**
     * The indicator is shown before the listener is notified. No other tab's indicator is hidden
     * here.
     */
    @OnClick(R.id.llTabItem)
    public void onViewClicked() {
        mViewIndicator.setVisibility(View.VISIBLE);
        if (mTabButtonInterface != null) {
            mTabButtonInterface.onTabWithTitleClicked(mTvTitle.getText().toString());
        }
    }
}
