package ru.jaltanor.mobile.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ru.jaltanor.mobile.R;

/**
 * Bottom sheet with a title and an explanatory text, closed by a swipe or a tap outside.
 */
public class BottomInfoDialog extends BottomSheetDialog {

    public BottomInfoDialog(@NonNull Context context, String title, String text) {
        super(context);
        setContentView(R.layout.dialog_bottom_info);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvText)).setText(text);
    }

    public static void show(Activity activity, String title, String text) {
        if (activity == null) return;
        new BottomInfoDialog(activity, title, text).show();
    }
}
