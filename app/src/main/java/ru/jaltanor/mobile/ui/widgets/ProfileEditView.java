/*
 * Displays one editable profile row: a title, a value line and a "blocked" overlay. Each
 * constructor runs init, which inflates the layout, resolves two text colors and caches the child
 * views. After construction, callers fill the row through initialize. An empty value shows the
 * hint in the hint color, and any other value is shown formatted in the value color.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.StringTools;

public class ProfileEditView extends FrameLayout {

    private TextView title, value;
    private LinearLayout blocked;

    /**
     * Color ints resolved once in init. Inside initialize, the String parameters with the same
     * names hide these fields, so there they mean the texts, not the colors.
     */
    private int hintText;
    private int valueText;

    public ProfileEditView(Context context) {
        super(context);
        init(context, null, null, null);
    }

    public ProfileEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, null, null);
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, null);
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must finish before initialize runs, because title, value and blocked are looked up here from
     * the freshly inflated layout.
     */
    private void init(Context context, AttributeSet attrs, Integer defStyleAttr, Integer defStyleRes) {
        inflate(context, R.layout.view_profile_edit, this);

        hintText = ContextCompat.getColor(context, R.color.text_recommendations_list_header);
        valueText = ContextCompat.getColor(context, R.color.dark_blue);

        title = findViewById(R.id.tvTitle);
        value = findViewById(R.id.tvValue);
        blocked = findViewById(R.id.blocked);
    }

    /**
     * Fills the row in a fixed order: title, then overlay visibility, then value. hintText is
     * shown only when valueText is null or "".
     */
    public void initialize(String titleText, String valueText, String hintText, Boolean blocked) {
        title.setText(titleText);
        setBlocked(blocked);
        setValue(valueText, hintText);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either shows the hint as plain text.
     * A real value goes through StringTools.spannedEmojiHtml before display.
     */
    private void setValue(String text, String hint) {
        if (TextUtils.isEmpty(text)) {
            value.setText(hint);
            value.setTextColor(hintText);
        } else {
            value.setText(StringTools.spannedEmojiHtml(text));
            value.setTextColor(valueText);
        }
    }

    private void setBlocked(boolean visibility) {
        // GONE, not INVISIBLE, so a hidden overlay takes no space in the row.
        blocked.setVisibility(visibility ? VISIBLE : GONE);
    }
}
