/*
 * Shows a VIP purchase dialog card whose title and three message lines depend on a dialog type and
 * the user's gender, plus an activated card shown after purchase. A caller sets a VipViewListener
 * and calls initWithType to choose the type and fill the texts. It then calls setUserData to add
 * the price line, the avatar in both cards and the gender, which refills the texts. showActivated
 * swaps to the success card. Close taps and the buy button go to the listener, the buy call
 * carrying the auto-renew checkbox state, and the rules text opens a help page.
 */
package ru.jaltanor.mobile.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.VipPurchaseOffer;

public class VipView extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMsg1)
    TextView mTvMsg1;
    @BindView(R.id.tvMsg2)
    TextView mTvMsg2;
    @BindView(R.id.tvMsg3)
    TextView mTvMsg3;
    @BindView(R.id.chbAutoVip)
    CheckBox mChbAutoVip;
    @BindView(R.id.btnGetVip)
    Button mBtnGetVip;
    @BindView(R.id.cvNotActivated)
    CardView mCvNotActivated;
    @BindView(R.id.cvActivated)
    CardView mCvActivated;
    @BindView(R.id.ivCloseDialog)
    ImageView mIvCloseDialog;
    @BindView(R.id.imgImage)
    CircleImageView mImgImage;
    @BindView(R.id.imgImage2)
    CircleImageView mImgImage2;

    @BindView(R.id.tvRules)
    TextView mTvRules;

    /**
     * Defaults to "m", so texts filled by initWithType before setUserData use the "m" variants.
     */
    private String mGender = "m";

    private VipViewListener mVipViewListener;
    /**
     * Stays null until initWithType runs. setUserData passes it to updateInfo, whose switch throws
     * NullPointerException on null, so initWithType must come first.
     */
    private VIP_DIALOG_TYPE SELECTED_TYPE;

    /**
     * Selects which title and messages updateInfo shows and whether the close icon is visible.
     */
    public enum VIP_DIALOG_TYPE {
        TYPE_MEETING,
        TYPE_PROFILE,
        TYPE_MESSAGE,
        TYPE_ABOUT;
    }

    public interface VipViewListener {
        void onBuyClicked(boolean autoVip);

        void onCloseClicked();
    }

    public void setVipViewListener(VipViewListener vipViewListener) {
        this.mVipViewListener = vipViewListener;
    }

    public VipView(Context context) {
        super(context);
        init();
    }

    public VipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_vip, this);
        ButterKnife.bind(this);
        // Set after binding because mTvRules is a bound field and is null until bind runs.
        mTvRules.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://fotostrana.ru/support/help/?page=payment&part=buy_vip"));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only swaps card visibility; texts and images stay as last set.
     */
    public void showActivated() {
        mCvNotActivated.setVisibility(GONE);
        mCvActivated.setVisibility(VISIBLE);
    }

    /**
     * A null offer leaves the rules text as the layout or an earlier call left it. The price gets
     * at most two decimals (299.0 gives "299"), and the period picks the suffix: 30 gives the
     * monthly wording, 7 the weekly one, and any other value is written out as days, so 90 gives "
     * на 90 дней".
     */
    public void setUserData(String url, String gender, VipPurchaseOffer offer){
        if (offer != null) {
            DecimalFormat df = new DecimalFormat("0.##");
            String priceStr = df.format(offer.getPrice());
            if (offer.getPeriod() == 30) {
                mTvRules.setText(String.format(getContext().getString(R.string.title_vip_20), priceStr, "в месяц"));
            } else if (offer.getPeriod() == 7) {
                mTvRules.setText(String.format(getContext().getString(R.string.title_vip_20), priceStr, "в неделю"));
            } else {
                mTvRules.setText(String.format(getContext().getString(R.string.title_vip_20), priceStr, " на " + offer.getPeriod() + " дней"));
            }
        }
        // Both circles load the same avatar through the ImageLoader singleton, which must be
        // initialised before displayImage is called.
        ImageLoader.getInstance().displayImage(url, mImgImage);
        ImageLoader.getInstance().displayImage(url, mImgImage2);
        // The gender is stored before updateInfo so the refilled texts follow it.
        this.mGender = gender;
        updateInfo(SELECTED_TYPE);
    }

    /**
     * Gender counts as "m" only for that exact string; any other value takes the alternate texts,
     * and a null mGender throws. TYPE_PROFILE and TYPE_ABOUT produce identical texts.
     */
    public void updateInfo(VIP_DIALOG_TYPE type) {
        switch (type) {
            case TYPE_MEETING:
                // TYPE_MEETING hides the close icon, so the offer card shows no close control in
                // this type.
                mIvCloseDialog.setVisibility(GONE);
                if (mGender.equals("m")) {
                    setText(getContext().getString(R.string.title_vip_1),
                            getContext().getString(R.string.title_vip_message_1),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                } else {
                    setText(getContext().getString(R.string.title_vip_1),
                            getContext().getString(R.string.title_vip_message_1_w),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                }
                break;
            case TYPE_PROFILE:
                mIvCloseDialog.setVisibility(VISIBLE);
                // Here the gender changes the title; in TYPE_MEETING it changes the first message,
                // and in TYPE_MESSAGE the second.
                if (mGender.equals("m")) {
                    setText(getContext().getString(R.string.title_vip_2),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                } else {
                    setText(getContext().getString(R.string.title_vip_2_w),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                }
                break;
            case TYPE_MESSAGE:
                mIvCloseDialog.setVisibility(VISIBLE);
                if (mGender.equals("m")) {
                    setText(getContext().getString(R.string.title_vip_3),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_1),
                            getContext().getString(R.string.title_vip_message_3));
                } else {
                    setText(getContext().getString(R.string.title_vip_3),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_1_w),
                            getContext().getString(R.string.title_vip_message_3));
                }
                break;
            case TYPE_ABOUT:
                mIvCloseDialog.setVisibility(VISIBLE);
                if (mGender.equals("m")) {
                    setText(getContext().getString(R.string.title_vip_2),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                } else {
                    setText(getContext().getString(R.string.title_vip_2_w),
                            getContext().getString(R.string.title_vip_message_5),
                            getContext().getString(R.string.title_vip_message_2),
                            getContext().getString(R.string.title_vip_message_3));
                }
                break;
        }
    }

    /**
     * Stores the type so a later setUserData can reapply it after changing the gender.
     */
    public void initWithType(VIP_DIALOG_TYPE type) {
        SELECTED_TYPE = type;
        updateInfo(SELECTED_TYPE);
    }

    /**
     * Fills the title and the three message lines in order.
     */
    private void setText(String title, String msg1, String msg2, String msg3) {
        mTvTitle.setText(title);
        mTvMsg1.setText(msg1);
        mTvMsg2.setText(msg2);
        mTvMsg3.setText(msg3);
    }

    /**
     * One handler serves three ids and branches on the view id; both close icons end in
     * onCloseClicked.
     */
    @OnClick({R.id.ivCloseDialog, R.id.ivCloseDialogSuccess, R.id.btnGetVip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCloseDialog:
            case R.id.ivCloseDialogSuccess:
                // The listener is optional: taps before setVipViewListener are ignored rather than
                // failing.
                if (mVipViewListener != null) {
                    mVipViewListener.onCloseClicked();
                }
                break;
            case R.id.btnGetVip:
                if (mVipViewListener != null) {
                    // The checkbox is read at the moment of the tap, so its state then decides the
                    // auto-renew flag.
                    mVipViewListener.onBuyClicked(mChbAutoVip.isChecked());
                }
                break;
        }
    }
}
