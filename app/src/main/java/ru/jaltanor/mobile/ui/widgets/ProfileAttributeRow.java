/*
 * A profile attribute row with a title, a text line, a right-hand text, an action button, a check
 * mark and a status icon. The public setters give it one of three looks: a filled value, an error,
 * or a waiting state with a time text. setFilled switches the check mark, the button and half
 * transparency, and isFilled reads that state back from visibility. Button clicks go to an
 * OnActionClickListener that can be set or replaced at any time.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.jaltanor.mobile.R;

public class ProfileAttributeRow extends FrameLayout {

    private TextView tvTitle;
    private TextView tvText;
    private TextView tvTextRight;
    private Button btnAction;
    private ImageView ivCheck;
    private ImageView ivIcon;

    /**
     * Read at click time, so a listener set after init still gets clicks; with null, clicks do
     * nothing.
     */
    private OnActionClickListener onActionClickListener;

    public ProfileAttributeRow(Context context) {
        super(context);
        init(context, null);
    }

    public ProfileAttributeRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileAttributeRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProfileAttributeRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * attrs is null only from the one-argument constructor, and then the title, hint and button
     * text keep the values from the layout.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.view_recommendations_profile_row, this);

        tvTitle = findViewById(R.id.tvTitle);
        tvText = findViewById(R.id.tvText);
        tvTextRight = findViewById(R.id.tvTextRight);
        btnAction = findViewById(R.id.btnAction);
        ivCheck = findViewById(R.id.ivCheck);
        ivIcon = findViewById(R.id.ivIcon);

        btnAction.setOnClickListener(v -> {
            if (onActionClickListener != null) {
                onActionClickListener.onActionClick(v);
            }
        });

        if (attrs != null) {
            // -1 means the attribute is absent, so the layout's own text stays.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileAttributeRow);

            int titleStringRes = a.getResourceId(R.styleable.ProfileAttributeRow_parTitle, -1);

            if (titleStringRes != -1) {
                tvTitle.setText(titleStringRes);
            }

            int hintStringRes = a.getResourceId(R.styleable.ProfileAttributeRow_parHintText, -1);

            if (hintStringRes != -1) {
                tvText.setText(hintStringRes);
            }

            int btnTextRes = a.getResourceId(R.styleable.ProfileAttributeRow_parButtonText, -1);

            if (btnTextRes != -1) {
                btnAction.setText(btnTextRes);
            }

            // Recycled after the last read; the TypedArray must not be used after this.
            a.recycle();

        }
    }

    /**
     * Filled rows are drawn at half alpha with the check mark shown and the button gone; unfilled
     * rows are fully opaque with the button shown and no check mark.
     */
    private void setFilled(boolean isFilled) {
        setAlpha(isFilled ? 0.5f : 1f);
        ivCheck.setVisibility(isFilled ? VISIBLE : GONE);
        btnAction.setVisibility(isFilled ? GONE : VISIBLE);
    }

    /**
     * First clears any error or waiting decoration. An empty or null value then marks the row
     * unfilled and keeps the previous text, and any other value is shown and marks the row filled.
     */
    public void setValue(String value) {
        tvText.setVisibility(VISIBLE);
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        ivIcon.setVisibility(GONE);
        tvTextRight.setVisibility(GONE);

        if (TextUtils.isEmpty(value)) {
            setFilled(false);
        } else {
            setFilled(true);
            tvText.setText(value);
        }
    }

    /**
     * Returns whatever tvText shows: the message after setError or setWaiting, and the earlier
     * text after an empty setValue.
     */
    public String getValue() {
        return tvText.getText().toString();
    }

    public boolean isFilled() {
        // Both visibilities must match the filled state; setWaiting hides the button but leaves
        // the check mark gone, so a waiting row reports false.
        return ivCheck.getVisibility() == VISIBLE && btnAction.getVisibility() == GONE;
    }

    /**
     * Shows the warning icon and the message in the red colour, then marks the row unfilled, which
     * shows the action button again.
     */
    public void setError(String text) {
        ivIcon.setVisibility(VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_rec_warning);

        tvText.setText(text);
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.button_red_bg));
        tvTextRight.setVisibility(GONE);
        setFilled(false);
    }

    public void setWaiting(String text, String leftTime) {
        ivIcon.setVisibility(VISIBLE);
        ivIcon.setImageResource(R.drawable.ic_rec_moderating);

        tvText.setText(text);
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        tvTextRight.setVisibility(VISIBLE);
        tvTextRight.setText(leftTime);
        setFilled(false);
        // setFilled(false) has just shown the button, so this line must come after it to hide the
        // button again.
        btnAction.setVisibility(GONE);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void onActionClick(View view);
    }
}
