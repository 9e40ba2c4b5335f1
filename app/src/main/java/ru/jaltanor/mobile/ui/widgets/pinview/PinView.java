package ru.jaltanor.mobile.ui.widgets.pinview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a confirmation code sent by SMS or call: digits only. Listeners and the entered code
 * go through the ordinary EditText members.
 */
public class PinView extends AppCompatEditText {

    public PinView(@NonNull Context context) {
        this(context, null);
    }

    public PinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
