/*
 * Shows a promo dialog whose title, text, button label, colours, image URL and button link all
 * arrive as strings through newInstance. newInstance stores them in the argument bundle, and
 * onCreate copies them into fields, so they survive the fragment being recreated. onViewCreated
 * binds the layout's views with ButterKnife and only then calls updateUI to push the fields into
 * them. Each view creation logs a "show" event under the dialog's name and each OK click logs a
 * "click" event. The OK button then opens the link if there is one and dismisses the dialog, while
 * the close button only dismisses it.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.IntentUtils;
import ru.jaltanor.mobile.utils.LayoutTools;

public class UniversalDialogFragment extends DialogFragment {

    /**
     * Bundle keys for the ten arguments; newInstance writes under them and onCreate reads them
     * back, so both must use the same constant.
     */
    private static final String ARG_NAME = "dialog:name";
    private static final String ARG_TITLE = "dialog:title";
    private static final String ARG_TEXT = "dialog:text";
    private static final String ARG_BUTTON = "dialog:button";
    private static final String ARG_BUTTON_COLOR = "dialog:buttonColor";
    private static final String ARG_BUTTON_TEXT_COLOR = "dialog:buttonTextColor";
    private static final String ARG_BUTTON_LINK = "dialog:buttonLink";
    private static final String ARG_IMAGE_URL = "dialog:imageUrl";
    private static final String ARG_COLOR_TOP = "dialog:colorTop";
    private static final String ARG_COLOR_BOTTOM = "dialog:colorBottom";


    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.bgview)

    View bgView;

    private String mName;
    private String mTitle;
    private String mText;
    private String mButton;
    private String mButtonColor;
    private String mButtonTextColor;
    private String mButtonLink;
    private String mImageUrl;
    private String mColorBottom;
    private String mColorTop;


    /**
     * Any argument may be null: a null colour leaves the layout's styling in place, and a null or
     * empty link makes the button only dismiss. The fragment is configured only through its
     * arguments, so the system can recreate it and refill the fields from the same bundle.
     */
    public static UniversalDialogFragment newInstance(String name, String title, String text, String button, String buttonColor,
                                                      String buttonTextColor, String buttonLink, String imageUrl, String colorTop, String colorBottom) {
        Bundle args = new Bundle();
        UniversalDialogFragment fragment = new UniversalDialogFragment();
        args.putString(ARG_NAME, name);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_BUTTON, button);
        args.putString(ARG_BUTTON_COLOR, buttonColor);
        args.putString(ARG_BUTTON_TEXT_COLOR, buttonTextColor);
        args.putString(ARG_BUTTON_LINK, buttonLink);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putString(ARG_COLOR_TOP, colorTop);
        args.putString(ARG_COLOR_BOTTOM, colorBottom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and the layout's own background then stays.
        if (getArguments() != null) {
            mName = getArguments().getString(ARG_NAME);
            mTitle = getArguments().getString(ARG_TITLE);
            mText = getArguments().getString(ARG_TEXT);
            mButton = getArguments().getString(ARG_BUTTON);
            mButtonColor = getArguments().getString(ARG_BUTTON_COLOR);
            mButtonTextColor = getArguments().getString(ARG_BUTTON_TEXT_COLOR);
            mButtonLink = getArguments().getString(ARG_BUTTON_LINK);
            mImageUrl = getArguments().getString(ARG_IMAGE_URL);
            mColorBottom = getArguments().getString(ARG_COLOR_BOTTOM);
            mColorTop = getArguments().getString(ARG_COLOR_TOP);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promo_universal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        updateUI();
        // Runs on every view creation, so a recreated dialog, for example after rotation, logs
        // "show" again.
        Fotostrana.getStatManager().metricaEventUniversal("promo", mName, "show");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ise) {
        }
    }

    /**
     * Title and text are always set. The gradient, button tint and text colour change only when
     * their strings are non-null; otherwise the layout's own look stays.
     */
    private void updateUI() {
        tvTitle.setText(mTitle);
        tvText.setText(mText);
        btnOk.setText(mButton);


        // Both ends are required; with only one of them set, the layout's own background stays.
        if (mColorTop != null && mColorBottom != null) {
            bgView.setBackground(getBackground(mColorTop, mColorBottom));
        }


        if (mButtonColor != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else, so a malformed colour string fails here.
            ColorStateList buttonTint = ColorStateList.valueOf(Color.parseColor(mButtonColor));
            btnOk.setBackgroundTintList(buttonTint);
        }

        if (mButtonTextColor != null) {
            btnOk.setTextColor(Color.parseColor(mButtonTextColor));
        }


        Glide.with(this)
                .load(mImageUrl)
                .into(ivImage);

    }

    /**
     * Builds a rectangle with rounded corners of 12dp, filled with a vertical gradient from color1
     * at the top to color2 at the bottom. For example, "#FF0000" and "#0000FF" give red at the top
     * fading to blue at the bottom. Both strings go through Color.parseColor under the same rules
     * as the button colours.
     */
    public GradientDrawable getBackground(String color1, String color2) {
        /*
         * Создаем массив с указанием цветного градиента в виде рекатора
         */
        int[] mColors = {
                Color.parseColor(color1), //цвет заливки
                Color.parseColor(color2) //цвет заливки
        };

        /*
         * Инициализируем градиент с заданием угла направления градиента, а также массива с цветами
         */
        GradientDrawable mGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors);

        mGradient.setShape(GradientDrawable.RECTANGLE);
        mGradient.setCornerRadius(LayoutTools.convertDpToPixel(12.0f));

        return mGradient;
    }


    @OnClick(R.id.btnOk)
    void onButtonClick() {
        Fotostrana.getStatManager().metricaEventUniversal("promo", mName, "click");
        if (!TextUtils.isEmpty(mButtonLink)) {
            openLink(getActivity(), mButtonLink);
        }
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Does nothing when the fragment has no activity (getActivity() returned null); otherwise
     * passes the link to IntentUtils.INSTANCE.browseUrl.
     */
    public static void openLink(Activity activity, String link) {
        if (activity == null) return;
        IntentUtils.INSTANCE.browseUrl(activity, link);
    }

    @OnClick(R.id.ibClose)
    void onCloseClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.Theme_App_Dialog_Transparent;
    }
}
