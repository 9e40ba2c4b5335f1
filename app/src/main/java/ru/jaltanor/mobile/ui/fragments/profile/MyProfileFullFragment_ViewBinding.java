/*
 * Connects a profile fragment to the views of its layout by looking each one up by id in a root
 * view and storing it in the matching field of the fragment. The constructor fills all twelve
 * fields in one pass. Calling unbind sets the same fields back to null and can be done only once
 * per binding.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.VipButton;

public class MyProfileFullFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared.
     */
    private MyProfileFullFragment target;

    public MyProfileFullFragment_ViewBinding(MyProfileFullFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has a different type, naming the field in the message. A layout without any of
        // these ids therefore fails here. Note that vipButton reads R.id.btnVip and
        // swipeRefreshLayout reads R.id.srl.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.ibEdit = Utils.findRequiredViewAsType(source, R.id.ibEdit, "field 'ibEdit'", ImageButton.class);
        target.ibSettings = Utils.findRequiredViewAsType(source, R.id.ibSettings, "field 'ibSettings'", ImageButton.class);
        target.vipButton = Utils.findRequiredViewAsType(source, R.id.btnVip, "field 'vipButton'", VipButton.class);
        target.btnGift = Utils.findRequiredViewAsType(source, R.id.btnGift, "field 'btnGift'", MaterialButton.class);
        target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
        target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyProfileFullFragment target = this.target;
        // A second unbind call fails fast here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the fragment's references to these views, so it no longer
        // holds them once unbound.
        target.toolbar = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvAge = null;
        target.ibEdit = null;
        target.ibSettings = null;
        target.vipButton = null;
        target.btnGift = null;
        target.rvProfile = null;
        target.rlLoader = null;
        target.swipeRefreshLayout = null;
        target.llButtons = null;
    }
}
