package ru.jaltanor.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Sizes and layout helpers shared by the screens: dp to pixels, screen sizes, margins, the keyboard.
 */
public final class LayoutTools {

    private LayoutTools() {
    }

    public static int convertDpToPixel(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** The usable display size (without the system bars). */
    public static Point getDisplayDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The whole screen size, system bars included. */
    public static Point getFullScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            size = getDisplayDimensions(context);
        }
        return size;
    }

    public static int getCenterAbsoluteX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }

    public static int getCenterAbsoluteY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight() / 2;
    }

    /** Sets the view's margins, given in dp. */
    public static void setMargin(View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(convertDpToPixel(leftDp), convertDpToPixel(topDp),
                    convertDpToPixel(rightDp), convertDpToPixel(bottomDp));
            view.setLayoutParams(params);
        }
    }

    /** Sets the view's vertical or horizontal bias inside its ConstraintLayout. */
    public static void setConstraintBias(View view, boolean vertical, float bias) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            if (vertical) {
                ((ConstraintLayout.LayoutParams) params).verticalBias = bias;
            } else {
                ((ConstraintLayout.LayoutParams) params).horizontalBias = bias;
            }
            view.setLayoutParams(params);
        }
    }

    /** The padding a CardView adds on its left and right for its shadow when it uses compat padding. */
    public static int getCardViewHorizontalCompatPadding(CardView cardView) {
        if (!cardView.getUseCompatPadding()) {
            return 0;
        }
        return (int) Math.ceil(cardView.getMaxCardElevation() + (1 - Math.cos(Math.toRadians(45))) * cardView.getRadius());
    }

    /** The padding a CardView adds on its top and bottom for its shadow when it uses compat padding. */
    public static int getCardViewVerticalCompatPadding(CardView cardView) {
        if (!cardView.getUseCompatPadding()) {
            return 0;
        }
        return (int) Math.ceil(cardView.getMaxCardElevation() * 1.5f + (1 - Math.cos(Math.toRadians(45))) * cardView.getRadius());
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
