/*
 * Draws a tab made of a title, an underline indicator and a counter badge. ButterKnife.bind in
 * init fills the annotated fields through TabButtonView_ViewBinding. It also routes taps on
 * llTabItem to onViewClicked, which reports the tab's current title text to the
 * TabButtonInterface. The enabled look follows the same indicator-and-color pattern as
 * StoreTabButtonView.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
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

    @BindView(R.id.llCounter)     LinearLayout mLlCounter;
    @BindView(R.id.tvCounter)     TextView mTvCounter;
    @BindView(R.id.tvTitle)       TextView mTvTitle;
    @BindView(R.id.viewIndicator) View mViewIndicator;
    @BindView(R.id.llBtn)         LinearLayout mLlBtn;
    @BindView(R.id.llTabItem)     RelativeLayout mLlTabItem;

    /**
     * Null until set, and while it is null, taps on the tab are ignored.
     */
    private TabButtonInterface mTabButtonInterface;

    public void setTabButtonInterface(TabButtonInterface tabButtonInterface) {
        mTabButtonInterface = tabButtonInterface;
    }

    public interface TabButtonInterface {
        void onTabWithTitleClicked(String title);
    }

    public TabButtonView(Context context) {
        super(context);
        init();
    }

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_tab_button, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The text is written even when the badge is hidden. For example, 3 shows "3", 0 hides the
     * badge with "0" kept inside, and a negative value is shown as it is.
     */
    public void setCounterValue(int value) {
        // скрываем если 0
        if (value == 0) {
            mLlCounter.setVisibility(View.GONE);
        } else {
            mLlCounter.setVisibility(View.VISIBLE);
        }

        mTvCounter.setText(String.valueOf(value));
    }

    /**
     * Reads visibility, so it becomes true after any non-zero setCounterValue. Before the first
     * call, it reflects the layout's initial visibility.
     */
    public boolean hasCounter() {
        return (mLlCounter.getVisibility() == View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Does not call super.setEnabled, so the View's own enabled flag is untouched. INVISIBLE
        // keeps the indicator's space.
        mViewIndicator.setVisibility(enabled ? VISIBLE : INVISIBLE);
        mTvTitle.setTextColor(getContext().getResources().getColor(
                enabled ? R.color.tab_text_color_active : R.color.tab_text_color
        ));
    }

    /**
     * The listener tells tabs apart only by title text, so two tabs with the same title report the
     * same value.
     */
    @OnClick(R.id.llTabItem)             public void onViewClicked() {
        if (null != mTabButtonInterface) {
            mTabButtonInterface.onTabWithTitleClicked(mTvTitle.getText().toString());
        }
    }
}
