/*
 * Collects whichever of gender, birthday and name the launching intent marks as required, one
 * fragment per step, then opens a web view whose URL carries the collected values as extra query
 * parameters. onCreate builds the ordered step list from the intent flags and calls showNextStep;
 * each fragment's completion callback stores its value and calls showNextStep again.
 * currentStepIdx is saved and restored so a recreated activity shows the same step again. Once the
 * index passes the last step, startWebView builds the URL; with no flags set it goes there at
 * once.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.fragments.registration.RegistrationBirthdayFragment;
import ru.jaltanor.mobile.ui.fragments.registration.RegistrationGenderFragment;
import ru.jaltanor.mobile.ui.fragments.registration.RegistrationNameFragment;

public class RegistrationMissingDataActivity extends BaseAppCompatActivity {

	private static final String EXTRA_URL = "ru.jaltanor.m.EXTRA_URL";
	private static final String EXTRA_REQUIRE_GENDER = "ru.jaltanor.m.EXTRA_REQUIRE_GENDER";
	private static final String EXTRA_REQUIRE_BIRTHDAY = "ru.jaltanor.m.EXTRA_REQUIRE_AGE";
	private static final String EXTRA_REQUIRE_NAME = "ru.jaltanor.m.EXTRA_REQUIRE_NAME";

	private static final int STEP_GENDER = 1;
	private static final int STEP_BIRTHDAY = 2;
	private static final int STEP_NAME = 3;

	private static final String STATE_GENDER = "state_gender";
	private static final String STATE_BIRTHDAY = "state_birthday";
	private static final String STATE_NAME = "state_name";
	private static final String STATE_STEP_IDX = "state_step_idx";

	/**
	 * Collected values; -1 and null mean not collected and keep the matching parameters out of the
	 * final URL.
	 */
	private String url;
	private int gender = -1;
	private String birthday;
	private String name;

	private List<Integer> steps = new ArrayList<>();
	/**
	 * Index into steps of the fragment now shown; -1 before the first step.
	 */
	private int currentStepIdx = -1;

	/**
	 * url should already contain a query string, since startWebView appends each parameter
	 * starting with an ampersand.
	 */
	public static Intent newIntent(String url, boolean requireGender, boolean requireBirthday, boolean requireName) {
		Intent intent = new Intent(Fotostrana.getAppContext(), RegistrationMissingDataActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_REQUIRE_GENDER, requireGender);
		intent.putExtra(EXTRA_REQUIRE_BIRTHDAY, requireBirthday);
		intent.putExtra(EXTRA_REQUIRE_NAME, requireName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_missing_data);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		url = getIntent().getStringExtra(EXTRA_URL);
		boolean requireGender = getIntent().getBooleanExtra(EXTRA_REQUIRE_GENDER, false);
		boolean requireBirthday = getIntent().getBooleanExtra(EXTRA_REQUIRE_BIRTHDAY, false);
		boolean requireName = getIntent().getBooleanExtra(EXTRA_REQUIRE_NAME, false);
		// The order of these checks fixes the step order; e.g. only the gender and name flags give
		// steps [1, 3].
		if (requireGender) {
			steps.add(STEP_GENDER);
		}
		if (requireBirthday) {
			steps.add(STEP_BIRTHDAY);
		}
		if (requireName) {
			steps.add(STEP_NAME);
		}
		if (savedInstanceState != null) {
			gender = savedInstanceState.getInt(STATE_GENDER, -1);
			birthday = savedInstanceState.getString(STATE_BIRTHDAY);
			name = savedInstanceState.getString(STATE_NAME);
			// Lowered by one because showNextStep advances the index before showing; a saved 1
			// becomes 0, so index 1 is shown again, while a saved 0 or -1 becomes -1 and the first
			// step is shown.
			currentStepIdx = Math.max(savedInstanceState.getInt(STATE_STEP_IDX, -1) - 1, -1);
		}
		showNextStep();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_GENDER, gender);
		outState.putString(STATE_BIRTHDAY, birthday);
		outState.putString(STATE_NAME, name);
		outState.putInt(STATE_STEP_IDX, currentStepIdx);
	}

	private void showNextStep() {
		int stepIdx = currentStepIdx + 1;
		// Past the last step, hand off to the web view; currentStepIdx is left unchanged.
		if (stepIdx > steps.size() - 1) {
			startWebView();
			return;
		}
		int step = steps.get(stepIdx);
		switch (step) {
			case STEP_GENDER:
				showStepGender();
				break;
			case STEP_BIRTHDAY:
				showStepBirthday();
				break;
			case STEP_NAME:
				showStepName();
				break;
		}
		// Recorded after the step's fragment is placed, so saved state points at the step on
		// screen.
		currentStepIdx = stepIdx;
	}

	private void showStepGender() {
		RegistrationGenderFragment fragment = new RegistrationGenderFragment();
		fragment.setDelegate(new RegistrationGenderFragment.Delegate() {
			@Override
			public void onComplete(String gender) {
				// "m" is stored as 0 and any other value as 1.
				RegistrationMissingDataActivity.this.gender = !gender.equals("m") ? 1 : 0;
				showNextStep();
			}

			@Override
			public void onValueChanged() {
			}
		});
		// Each step replaces the previous fragment in the same container without a back stack
		// entry, so back or up leaves the activity instead of returning to an earlier step.
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.container, fragment)
			.commit();
	}

	private void showStepBirthday() {
		RegistrationBirthdayFragment fragment = new RegistrationBirthdayFragment();
		fragment.setDelegate(new RegistrationBirthdayFragment.Delegate() {
			@Override
			public void onComplete(String birthday) {
				RegistrationMissingDataActivity.this.birthday = birthday;
				showNextStep();
			}

			@Override
			public void onValueChanged() {
			}
		});
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.container, fragment)
			.commit();
	}

	private void showStepName() {
		RegistrationNameFragment fragment = new RegistrationNameFragment();
		fragment.setDelegate(new RegistrationNameFragment.Delegate() {
			@Override
			public void onComplete(String name) {
				RegistrationMissingDataActivity.this.name = name;
				showNextStep();
			}

			@Override
			public void onValueChanged() {
			}
		});
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.container, fragment)
			.commit();
	}

	private void startWebView() {
		StringBuilder sb = new StringBuilder();
		String urlComplete;
		// gender
		sb.append(url);
		if (gender != -1) {
			sb.append("&huawei[gender]=").append(gender);
		}
		// birthday
		if (birthday != null) {
			// Expects day, month and year separated by dots; e.g. "05.11.1990" gives day 05, month
			// 11, year 1990.
			String[] date = birthday.split("\\.");
			sb.append("&huawei[user_birthday_day]=").append(date[0]);
			sb.append("&huawei[user_birthday_month]=").append(date[1]);
			sb.append("&huawei[user_birthday_year]=").append(date[2]);
		}
		// name
		if (name != null) {
			// The name is percent-encoded because it is free text; the other values are appended
			// as they are.
			sb.append("&huawei[given_name]=").append(Uri.encode(name));
		}
		urlComplete = sb.toString();
		Intent intent = new Intent(Fotostrana.getAppContext(), MainWebViewActivity.class);
		// The API domain is prefixed here, so url holds only the part after it.
		intent.putExtra(EXTRA_URL, Fotostrana.getFsDomainForApi() + urlComplete);
		intent.putExtra("ru.jaltanor.m.EXTRA_CLEAR_WEBVIEW", true);
		startActivityLogged(this, intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes this activity; the event still goes on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	// Logs the call through SafeDK, then starts the activity if an intent is given
	public static void startActivityLogged(RegistrationMissingDataActivity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/registration/RegistrationMissingDataActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
