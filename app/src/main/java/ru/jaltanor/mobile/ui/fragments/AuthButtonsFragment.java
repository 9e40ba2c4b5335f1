/*
 * Shows the first row of login buttons and passes their clicks through the inherited handler,
 * which forwards them to the auth activity only after the resume delay has passed. Only one of the
 * VK and Facebook buttons is shown, chosen by which of those two apps is installed on the device.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;

public class AuthButtonsFragment extends AuthButtonsFragmentAbstract {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_auth_buttons, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		View btnFs = view.findViewById(R.id.btn_login_fs);
		View btnMore = view.findViewById(R.id.btn_login_more);
        View btnVkontakte = view.findViewById(R.id.btn_login_vk);
		View btnFacebook = view.findViewById(R.id.btn_login_fb);

		// The fragment itself is the listener, so every click goes through the inherited onClick
		// and its delay gate.
		btnFs.setOnClickListener(this);
		btnMore.setOnClickListener(this);
        btnVkontakte.setOnClickListener(this);
		btnFacebook.setOnClickListener(this);

        boolean isFbInstalled = AuthMainActivity.isAppInstalled(getActivity(), "com.facebook.katana");
        boolean isVkInstalled = AuthMainActivity.isAppInstalled(getActivity(), "com.vkontakte.android");

        // Facebook is shown only when its app is installed and VK's is not; both installed or
        // neither installed shows VK.
        if (isFbInstalled && !isVkInstalled) {
            btnFacebook.setVisibility(View.VISIBLE);
            btnVkontakte.setVisibility(View.GONE);
        } else {
            btnVkontakte.setVisibility(View.VISIBLE);
            btnFacebook.setVisibility(View.GONE);
        }
	}
}
