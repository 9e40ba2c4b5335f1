/*
 * Shows a VIP trial offer as one of three cards (a plain trial card, a likes trial card and an
 * activated result card), all inflated from one layout whose child views ButterKnife binds into
 * the annotated fields. A caller sets a VipTrialInterface, then calls setData to pick the trial or
 * likes card and fill the avatar, rules and sample pictures, and later calls showResultState to
 * switch to the activated card. Buy and close taps go to the interface, while a tap on either
 * rules text opens a help page in an external viewer.
 */
package ru.jaltanor.mobile.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

import ru.jaltanor.mobile.R;

public class VipTrialView extends LinearLayout {

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivLikesClose)
    ImageView mIvLikesClose;
    @BindView(R.id.cvTrial)
    CardView mCvTrial;
    @BindView(R.id.cvLikesTrial)
    CardView mCvLikesTrial;
    @BindView(R.id.cvActivated)
    CardView mCvActivated;

    @BindView(R.id.ivUserAvatar)
    RoundedImageView mIvUserAvatar;
    @BindView(R.id.ivAvatarActivated)
    ImageView mIvAvatarActivated;

    @BindView(R.id.ivUser1)
    RoundedImageView mIvUser1;
    @BindView(R.id.ivUser2)
    RoundedImageView mIvUser2;
    @BindView(R.id.ivUser3)
    RoundedImageView mIvUser3;
    @BindView(R.id.tvLikesInfo)
    TextView mTvLikesInfo;

    @BindView(R.id.tvRules)
    TextView mTvRules;
    @BindView(R.id.tvRules2)
    TextView mTvRules2;

    /**
     * Receives buy and close taps without a null check, so setVipInterface must run before the
     * user can tap those buttons, or the handler throws NullPointerException.
     */
    private VipTrialInterface mInterface;

    public void setVipInterface(VipTrialInterface vipInterface) {
        mInterface = vipInterface;
    }

    public VipTrialView(Context context) {
        super(context);
        init();
    }

    public VipTrialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipTrialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VipTrialView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflation must come before binding, since bind looks up the annotated children by id
        // inside this view.
        inflate(getContext(), R.layout.view_vip_trial, this);
        ButterKnife.bind(this);
    }

    /**
     * Hides both offer cards; a later setData call hides the activated card again and returns to
     * an offer.
     */
    public void showResultState() {
        mCvTrial.setVisibility(GONE);
        mCvLikesTrial.setVisibility(GONE);
        mCvActivated.setVisibility(VISIBLE);
    }

    public void setData(String avatarUrl, String name, double price, String gender, boolean isLikes) {
        if (isLikes) {
            mCvActivated.setVisibility(GONE);
            mCvTrial.setVisibility(GONE);
            mCvLikesTrial.setVisibility(VISIBLE);
        } else {
            mCvActivated.setVisibility(GONE);
            mCvTrial.setVisibility(VISIBLE);
            mCvLikesTrial.setVisibility(GONE);
        }

        // The offer avatar and the result-card avatar get the same image, so showResultState needs
        // no further loading.
        Glide.with(mIvUserAvatar).load(avatarUrl).into(mIvUserAvatar);
        Glide.with(mIvAvatarActivated).load(avatarUrl).into(mIvAvatarActivated);
        // At most two decimals and no trailing zeros, so 149.0 becomes "149" and 99.5 becomes
        // "99.5".
        DecimalFormat df = new DecimalFormat("0.##");
        String priceStr = df.format(price);

        //одинаковый текст правил для обеих карточек
        mTvRules.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_trial_rules), name, priceStr)));
        // The rules template takes the name and the price string as format arguments and is then
        // parsed as HTML, so its markup shows as styled text.
        mTvRules2.setText(Html.fromHtml(String.format(getResources().getString(R.string.vip_trial_rules), name, priceStr)));

        // Only the exact value "m" selects the female sample pictures and this sentence; every
        // other value, empty included, takes the else branch, and a null gender throws. The two
        // sentences differ only in the gendered ending of the last word.
        if (gender.equals("m")) {
            mIvUser1.setImageDrawable(getResources().getDrawable(R.drawable.girl1));
            mIvUser2.setImageDrawable(getResources().getDrawable(R.drawable.girl2));
            mIvUser3.setImageDrawable(getResources().getDrawable(R.drawable.girl3));
            String str = "Со статусом VIP вы сможете узнать о симпатии до того, как она станет взаимной и написать первым";
            mTvLikesInfo.setText(str);
        } else {
            mIvUser1.setImageDrawable(getResources().getDrawable(R.drawable.man1));
            mIvUser2.setImageDrawable(getResources().getDrawable(R.drawable.man2));
            mIvUser3.setImageDrawable(getResources().getDrawable(R.drawable.man3));
            String str = "Со статусом VIP вы сможете узнать о симпатии до того, как она станет взаимной и написать первой";
            mTvLikesInfo.setText(str);
        }
    }

    @OnClick({R.id.ivClose, R.id.ivCloseDialogSuccess})
    void onCloseClicked() {
        mInterface.onCloseClicked();
    }

    /**
     * Both rules texts open the same help page through an ACTION_VIEW intent started from this
     * view's context.
     */
    @OnClick({R.id.tvRules, R.id.tvRules2})
    void onRulesClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://m.fotostrana.ru/support/help/?page=payment&part=buy_vip "));
        getContext().startActivity(intent);
    }

    @OnClick({R.id.btnBuyTrial, R.id.btnBuyTrial2})
    void onBuyClicked() {
        mInterface.onBuyClicked();
    }

    /**
     * Implemented by the host to react to the buy buttons on either offer card and to the close
     * icons.
     */
    public interface VipTrialInterface {
        void onBuyClicked();
        void onCloseClicked();
    }

}
