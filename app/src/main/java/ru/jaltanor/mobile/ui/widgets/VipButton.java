/*
 * Shows the user's VIP status as a button. NO_VIP and any unmatched mode show a "buy VIP" prompt
 * on a yellow background without a date. Each VIP tier shares a white background and tints the
 * label, icon and date in its own color. The date line appears only when a non-empty vipDate is
 * given. init starts every instance in NO_VIP. Mode.from turns an integer status code into a Mode.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.jaltanor.mobile.R;

public class VipButton extends LinearLayout {

    TextView    tvVip;
    TextView    tvVipDate;
    ImageView   ivVip;
    LinearLayout llVipRoot;

    public VipButton(Context context) {
        super(context);
        init();
    }

    public VipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VipButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_vip_button, this);
        tvVip     = findViewById(R.id.tvVip);
        ivVip     = findViewById(R.id.ivVip);
        tvVipDate = findViewById(R.id.tvDate);
        llVipRoot = findViewById(R.id.llVipRoot);
        // поумолчанию без вип
        setMode(Mode.NO_VIP);
    }

    /**
     * Passes a null date, so VIP tiers set this way show no date line.
     */
    public void setMode(Mode mode) {
        setMode(mode, null);
    }

    /**
     * Any vipDate is ignored for NO_VIP.
     */
    public void setMode(Mode mode, String vipDate) {
        switch(mode) {
            case VIP_BASE:
                vipMode(vipDate);
                break;

            case VIP_SILVER:
                vipSilverMode(vipDate);
                break;

            case VIP_GOLD:
                vipGoldMode(vipDate);
                break;

            default:
                buyMode();
        }
    }

    private void buyMode() {
        // mutate gives this view its own copy of the drawable's state, so changes to it do not
        // reach other views using the same resource.
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.bg_button_yellow_corner8);
        d.mutate();
        llVipRoot.setBackground(d);
        tvVip.setText(R.string.myprofile_buy_vip);
        tvVip.setTextColor(ContextCompat.getColor(getContext(), R.color.text_vip_buy));
        tvVipDate.setVisibility(GONE);
    }

    /**
     * Sets only the background. The date visibility set here is then decided by vipModeSetup from
     * vipDate.
     */
    private void vipBaseMode() {
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.bg_button_white_corner24);
        d.mutate();
        llVipRoot.setBackground(d);
        tvVipDate.setVisibility(VISIBLE);
    }

    private void vipMode(String vipDate) {
        vipModeSetup(R.color.text_vip_vip, R.string.myprofile_status_vip, vipDate);
    }

    private void vipSilverMode(String vipDate) {
        vipModeSetup(R.color.text_vip_silver, R.string.myprofile_status_vip_silver, vipDate);
    }

    private void vipGoldMode(String vipDate) {
        vipModeSetup(R.color.text_vip_gold, R.string.myprofile_status_vip_gold, vipDate);
    }

    /**
     * Shared by all three tiers. The same colorId tints the label text, the icon and the date
     * text. A null or "" vipDate hides the date line. Otherwise the line shows
     * myprofile_status_vip_before_format filled with vipDate.
     */
    private void vipModeSetup(int colorId, int stringId, String vipDate) {
        vipBaseMode();
        tvVip.setTextColor(ContextCompat.getColor(getContext(), colorId));
        ivVip.setColorFilter(ContextCompat.getColor(getContext(), colorId));
        tvVipDate.setTextColor(ContextCompat.getColor(getContext(), colorId));
        tvVip.setText(stringId);
        if (TextUtils.isEmpty(vipDate)) {
            tvVipDate.setVisibility(GONE);
        } else {
            tvVipDate.setVisibility(VISIBLE);
            tvVipDate.setText(getContext().getString(R.string.myprofile_status_vip_before_format, vipDate));
        }
    }

    public enum Mode {
        NO_VIP,
        VIP_BASE,
        VIP_SILVER,
        VIP_GOLD;

        /**
         * Only 2, 3 and 4 map to tiers (base, silver and gold). Null and every other code, such as
         * 1 or 5, give NO_VIP.
         */
        public static Mode from(Integer code) {
            if (code == null)
                return NO_VIP;

            switch (code) {
                case 2: return VIP_BASE;
                case 3: return VIP_SILVER;
                case 4: return VIP_GOLD;
                default: return NO_VIP;
            }
        }
    }
}
