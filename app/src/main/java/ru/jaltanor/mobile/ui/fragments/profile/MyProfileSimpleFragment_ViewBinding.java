/*
 * Connects the views of a profile screen layout to the fields of MyProfileSimpleFragment and sends
 * clicks on sixteen of those views to the fragment's single onClick(View) method. The constructor
 * runs once, with the inflated layout root, and fills the fragment's view fields. It attaches a
 * debouncing listener to each clickable view and keeps that view in a private field. unbind()
 * reverses this: it clears the fragment's fields, detaches every listener and drops the kept
 * views. It may run only once per instance.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;

public class MyProfileSimpleFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this instance fills; set from construction until unbind(), and null
     * afterwards marks the bindings as already cleared.
     */
    private MyProfileSimpleFragment target;
    /**
     * Clickable views are kept here only so unbind() can detach their listeners; settingsView,
     * settingsBanView, financeWrapperView and emailView exist only here, since the fragment has no
     * field for them.
     */
    private View changeAvatarView;
    private View editProfileView;
    private View allPhotosView;
    private View photo1View;
    private View photo2View;
    private View photo3View;
    private View photo4View;
    private View photoPlaceholder1View;
    private View photoPlaceholder2View;
    private View photoPlaceholder3View;
    private View photoPlaceholder4View;
    private View getVipView;
    private View settingsView;
    private View settingsBanView;
    private View financeWrapperView;
    private View emailView;

    /**
     * source must be the root that contains every id looked up below; any absent id makes the
     * lookup throw, so this must run after the layout is inflated and before the fragment reads
     * these fields.
     */
    public MyProfileSimpleFragment_ViewBinding(MyProfileSimpleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step; a missing view or one of
        // another class fails with an error that quotes the description string, here the field
        // name.
        target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        View view;
        // For views that are both a field and a click target, lookup and cast are split so the
        // same View instance goes into the fragment field, into changeAvatarView and under the
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ivChangeAvatar, "field 'ivChangeAvatar' and method 'onClick'");
        target.ivChangeAvatar = Utils.castView(view, R.id.ivChangeAvatar, "field 'ivChangeAvatar'", ImageView.class);
        changeAvatarView = view;
        // DebouncingOnClickListener suppresses a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same target.onClick, which
                // has to tell sources apart by v's id; the call uses the constructor parameter,
                // not this.target, so it still reaches the fragment after unbind() unless the
                // listener has been removed.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEditProfile, "field 'ivEditProfile' and method 'onClick'");
        target.ivEditProfile = Utils.castView(view, R.id.ivEditProfile, "field 'ivEditProfile'", ImageView.class);
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only text views get a field and no listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCityAge = Utils.findRequiredViewAsType(source, R.id.tvCityAge, "field 'tvCityAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllPhotos, "field 'tvAllPhotos' and method 'onClick'");
        target.tvAllPhotos = Utils.castView(view, R.id.tvAllPhotos, "field 'tvAllPhotos'", TextView.class);
        allPhotosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four photo slots each get a field for showing images and also report taps to
        // onClick.
        view = Utils.findRequiredView(source, R.id.ivPhoto1, "field 'ivPhoto1' and method 'onClick'");
        target.ivPhoto1 = Utils.castView(view, R.id.ivPhoto1, "field 'ivPhoto1'", ImageView.class);
        photo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoto2, "field 'ivPhoto2' and method 'onClick'");
        target.ivPhoto2 = Utils.castView(view, R.id.ivPhoto2, "field 'ivPhoto2'", ImageView.class);
        photo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoto3, "field 'ivPhoto3' and method 'onClick'");
        target.ivPhoto3 = Utils.castView(view, R.id.ivPhoto3, "field 'ivPhoto3'", ImageView.class);
        photo3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoto4, "field 'ivPhoto4' and method 'onClick'");
        target.ivPhoto4 = Utils.castView(view, R.id.ivPhoto4, "field 'ivPhoto4'", ImageView.class);
        photo4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Placeholders are RelativeLayouts; they are looked up and typed separately from the photo
        // image views but feed the same onClick.
        view = Utils.findRequiredView(source, R.id.rlPhotoPlaceholder1, "field 'rlPhotoPlaceholder1' and method 'onClick'");
        target.rlPhotoPlaceholder1 = Utils.castView(view, R.id.rlPhotoPlaceholder1, "field 'rlPhotoPlaceholder1'", RelativeLayout.class);
        photoPlaceholder1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPhotoPlaceholder2, "field 'rlPhotoPlaceholder2' and method 'onClick'");
        target.rlPhotoPlaceholder2 = Utils.castView(view, R.id.rlPhotoPlaceholder2, "field 'rlPhotoPlaceholder2'", RelativeLayout.class);
        photoPlaceholder2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPhotoPlaceholder3, "field 'rlPhotoPlaceholder3' and method 'onClick'");
        target.rlPhotoPlaceholder3 = Utils.castView(view, R.id.rlPhotoPlaceholder3, "field 'rlPhotoPlaceholder3'", RelativeLayout.class);
        photoPlaceholder3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPhotoPlaceholder4, "field 'rlPhotoPlaceholder4' and method 'onClick'");
        target.rlPhotoPlaceholder4 = Utils.castView(view, R.id.rlPhotoPlaceholder4, "field 'rlPhotoPlaceholder4'", RelativeLayout.class);
        photoPlaceholder4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvFinance and tvBalance are display fields only; taps in that area are caught by
        // llFinanceWrapper, bound further down.
        target.tvFinance = Utils.findRequiredViewAsType(source, R.id.tvFinance, "field 'tvFinance'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        // llGetVipWrapper is the container of the VIP block and takes no clicks itself; only
        // btnGetVip inside it is wired to onClick.
        target.llGetVipWrapper = Utils.findRequiredViewAsType(source, R.id.llGetVipWrapper, "field 'llGetVipWrapper'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnGetVip, "field 'btnGetVip' and method 'onClick'");
        target.btnGetVip = Utils.castView(view, R.id.btnGetVip, "field 'btnGetVip'", Button.class);
        getVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ban block's container and text are fields only; its settings icon is bound
        // separately as ivSettingsBan.
        target.llBan = Utils.findRequiredViewAsType(source, R.id.llBan, "field 'llBan'", LinearLayout.class);
        target.tvBan = Utils.findRequiredViewAsType(source, R.id.tvBan, "field 'tvBan'", TextView.class);
        // Click-only binding: the view is never stored in the fragment, and the description names
        // just the method for the error message.
        view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSettingsBan, "method 'onClick'");
        settingsBanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The whole finance wrapper is the click target, so a tap anywhere in it, not only on the
        // text views, reaches onClick.
        view = Utils.findRequiredView(source, R.id.llFinanceWrapper, "method 'onClick'");
        financeWrapperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnEmail has no fragment field, so emailView is the only reference to it kept for
        // unbind().
        view = Utils.findRequiredView(source, R.id.btnEmail, "method 'onClick'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local first so it can be cleared before the fragment's fields are
        // reset.
        MyProfileSimpleFragment target = this.target;
        // A second unbind() call throws here instead of failing later with a NullPointerException
        // on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so once unbinding has begun, a later call is refused by
        // the guard above.
        this.target = null;

        // Nulling these 22 fields releases the fragment's hold on the old view hierarchy; fragment
        // code that reads them after unbind() gets null.
        target.rlLoader = null;
        target.rlContent = null;
        target.ivAvatar = null;
        target.ivChangeAvatar = null;
        target.ivEditProfile = null;
        target.tvName = null;
        target.tvCityAge = null;
        target.tvAllPhotos = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivPhoto3 = null;
        target.ivPhoto4 = null;
        target.rlPhotoPlaceholder1 = null;
        target.rlPhotoPlaceholder2 = null;
        target.rlPhotoPlaceholder3 = null;
        target.rlPhotoPlaceholder4 = null;
        target.tvFinance = null;
        target.tvBalance = null;
        target.llGetVipWrapper = null;
        target.btnGetVip = null;
        target.llBan = null;
        target.tvBan = null;

        // Each listener is detached before its reference is dropped; otherwise the view would keep
        // a listener that still points to the fragment.
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        allPhotosView.setOnClickListener(null);
        allPhotosView = null;
        photo1View.setOnClickListener(null);
        photo1View = null;
        photo2View.setOnClickListener(null);
        photo2View = null;
        photo3View.setOnClickListener(null);
        photo3View = null;
        photo4View.setOnClickListener(null);
        photo4View = null;
        photoPlaceholder1View.setOnClickListener(null);
        photoPlaceholder1View = null;
        photoPlaceholder2View.setOnClickListener(null);
        photoPlaceholder2View = null;
        photoPlaceholder3View.setOnClickListener(null);
        photoPlaceholder3View = null;
        photoPlaceholder4View.setOnClickListener(null);
        photoPlaceholder4View = null;
        getVipView.setOnClickListener(null);
        getVipView = null;
        // The four click-only views are released the same way, even though the fragment never held
        // them.
        settingsView.setOnClickListener(null);
        settingsView = null;
        settingsBanView.setOnClickListener(null);
        settingsBanView = null;
        financeWrapperView.setOnClickListener(null);
        financeWrapperView = null;
        emailView.setOnClickListener(null);
        emailView = null;
    }
}
