/*
 * Shows the extended login menu, with Mail.ru, OK, Google, registration, cancel and a VK or
 * Facebook button, and sends their clicks through the inherited delayed handler to the auth
 * activity. It shows whichever of the VK and Facebook buttons the main button screen hides, so
 * between the two screens both networks are offered.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.AuthMainActivity;

public class AuthMoreMenuFragment extends AuthButtonsFragmentAbstract {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_auth_more_menu, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		View btnMailru = view.findViewById(R.id.btn_login_more_mailru);
		View btnOk = view.findViewById(R.id.btn_login_more_ok);
		View btnGoogle = view.findViewById(R.id.btn_login_more_google);

		View btnRegistration = view.findViewById(R.id.btn_register);
		View btnCancel = view.findViewById(R.id.btn_login_more_cancel);

        View btnVkontakte = view.findViewById(R.id.btn_login_more_vk);
		View btnFacebook = view.findViewById(R.id.btn_login_more_fb);

		// Every button shares this fragment as its listener; the activity tells them apart by view
		// id.
		btnMailru.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		btnGoogle.setOnClickListener(this);

		btnRegistration.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

        btnVkontakte.setOnClickListener(this);
		btnFacebook.setOnClickListener(this);

        boolean isFbInstalled = AuthMainActivity.isAppInstalled(getActivity(), "com.facebook.katana");
        boolean isVkInstalled = AuthMainActivity.isAppInstalled(getActivity(), "com.vkontakte.android");

        // Mirror of the main button screen: with only Facebook installed the main screen shows
        // Facebook and this menu shows VK; in every other case the main screen shows VK and this
        // menu shows Facebook.
        if (isFbInstalled && !isVkInstalled) {
            btnFacebook.setVisibility(View.GONE);
            btnVkontakte.setVisibility(View.VISIBLE);
        } else {
            btnVkontakte.setVisibility(View.GONE);
            btnFacebook.setVisibility(View.VISIBLE);
        }
	}
}
