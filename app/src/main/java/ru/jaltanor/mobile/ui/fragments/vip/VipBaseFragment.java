/*
 * Base for fragments hosted by VipGoldActivity; it keeps a weak handle to the host and forwards
 * loading indicator calls to it only while the fragment is added.
 */
package ru.jaltanor.mobile.ui.fragments.vip;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import ru.jaltanor.mobile.ui.activities.vip.VipGoldActivity;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;

public abstract class VipBaseFragment extends BaseFragment {

    private WeakReference<VipGoldActivity> mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if the host is not a VipGoldActivity, and the weak reference can return
        // null once the activity is gone.
        mActivity = new WeakReference<>((VipGoldActivity) getActivity());
    }

    public VipGoldActivity getVipActivity() {
        return mActivity.get();
    }

    public void showLoading() {
        if (!isAdded()) {
            return;
        }
        getVipActivity().showLoading();
    }

    public void hideLoading() {
        if (!isAdded()) {
            return;
        }
        getVipActivity().hideLoading();
    }
}
