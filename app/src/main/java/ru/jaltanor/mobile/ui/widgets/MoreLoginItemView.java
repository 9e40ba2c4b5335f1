package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One sign-in option of the "more ways to log in" dialogs: a tappable row; its text comes from
 * the layout and the dialog sets the click.
 */
public class MoreLoginItemView extends AppCompatTextView {

    public MoreLoginItemView(@NonNull Context context) {
        this(context, null);
    }

    public MoreLoginItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
