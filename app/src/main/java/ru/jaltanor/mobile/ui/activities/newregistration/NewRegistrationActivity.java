/*
 * Hosts each step of the registration and login flow in one container view. It picks the first
 * screen from the launching intent's action and swaps fragments as screens ask to move on.
 * onNewIntent parses deep-link query parameters for password recovery and social-login returns,
 * then hands off to the open helpers. These either replace the container plainly
 * (openFirstScreen), push onto the back stack with slide animations (openNextScreen), or clear the
 * whole stack first (rootScreen). The presenter, injected utility and spinner are ready once
 * onCreate runs, and back handling combines a double-press exit guard with fragment-level
 * interception.
 */
package ru.jaltanor.mobile.ui.activities.newregistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile._new.data.domain.Gender;
import ru.jaltanor.mobile.fsAd.AdmobConsent;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.view.NewRegistrationView;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.FragmentBackInterface;
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.AdditionalPhotosFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.CallCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginMailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewLoginPassFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationChangeEmailFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationCompleteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFacebookReturnFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationNavFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationPassFeedbackFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationRouteFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.SmsCodeFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryType;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.Statistic;
import ru.jaltanor.mobile.utils.UrlUtils;

/**
 * Acts as the delegate for the registration and nav fragments; the gender and regless-back
 * callbacks below are those hooks, and each turns a click into navigation.
 */
public class NewRegistrationActivity extends BaseActivity implements NewRegistrationView,
		NewRegistrationFragment.Delegate, NewRegistrationNavFragment.Delegate {

	/**
	 * Attached by the presenter binder, which creates a new NewRegistrationPresenter for this
	 * activity.
	 */
	@InjectPresenter
	NewRegistrationPresenter presenter;

	/**
	 * Set during the inject call at the start of onCreate; init() is called on it later in the
	 * same method.
	 */
	@Inject
	InstallRefUtil installRefUtil;

	public static final String UTM_CAMPAIGN = "utm_campaign";
	/**
	 * Intent extra read for the CompleteReg action; its value goes to the complete-profile screen
	 * as the UTM campaign.
	 */
	public static final String EXTRA_STRING_VALUE = "extra_string_value";
	private static final String QUERY_UTM_SRC = "utm_source";

	private RelativeLayout spinner;
	/**
	 * Window in which a second back press on the bottom screen is let through. backPressTime
	 * starts at 0, so the first press always shows the exit toast.
	 */
	private final long BACK_PRESS_DELAY_MS = 2000;
	private long backPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so injected fields, including those declared on
		// the base activity, are already set when its onCreate executes.
		Fotostrana.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_registration);
		// Overlay toggled by showLoading and hideLoading; it must be found before any screen can
		// call them.
		spinner = findViewById(R.id.spinner_base);
		initStats();

		// The launching intent goes through the same routing as later intents, so every start
		// replaces the container with a screen chosen by the action. On recreation the restored
		// screens and back stack are kept, so this runs only on a fresh start.
		if (savedInstanceState == null) {
			onNewIntent(getIntent());
		}
		// Consent and install-referrer setup run on every creation, including recreation, unlike
		// the routing above.
		admobConsent();
		installRefUtil.init();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent without an action routes like an unknown action: the route screen opens with
		// its second argument true. Only OnboardingAuth passes false.
		if (intent.getAction() != null) {
			switch (intent.getAction()) {
				case "CompleteReg":
					String stringValue = intent.getStringExtra(EXTRA_STRING_VALUE);
					openCompleteProfile(true, stringValue);
					break;
				case "ChangePasswordLogoutComplete":
					//открываем pass Recovery (LogoutCompleteReg) по полученным ссылкам
					Map<String, String> queryParamsPasswordLogoutComplete = UrlUtils.splitQuery(intent.getData().getQuery());
					String user_loginLogoutComplete = queryParamsPasswordLogoutComplete.get("user_login");
					String user_uidLogoutComplete = queryParamsPasswordLogoutComplete.get("u");
					String hLogoutComplete = queryParamsPasswordLogoutComplete.get("h");
					// The link may carry the hash as h or as hash. h wins when both are present;
					// if neither is present, null reaches the recovery screen.
					if (hLogoutComplete == null) {
						hLogoutComplete = queryParamsPasswordLogoutComplete.get("hash");
					}
					// With isNext false, the recovery screen replaces the container with no back
					// entry, so back goes straight to the exit guard.
					openPassRecovery(user_loginLogoutComplete, hLogoutComplete, user_uidLogoutComplete, PassRecoveryType.LogoutCompleteReg, false);
					break;
				case "ChangePasswordLogoutChange":
					//открываем pass Recovery по полученным ссылкам
					Map<String, String> queryParamsPasswordLogoutChange = UrlUtils.splitQuery(intent.getData().getQuery());
					String user_loginLogoutChange = queryParamsPasswordLogoutChange.get("user_login");
					String user_uidLogoutChange = queryParamsPasswordLogoutChange.get("u");
					String hLogoutChange = queryParamsPasswordLogoutChange.get("h");
					if (hLogoutChange == null) {
						hLogoutChange = queryParamsPasswordLogoutChange.get("hash");
					}
					// Same parsing as the case above; only the recovery type differs.
					openPassRecovery(user_loginLogoutChange, hLogoutChange, user_uidLogoutChange, PassRecoveryType.LogoutChangePass, false);
					break;
				case "OnboardingAuth":
					openFirstScreen(NewRegistrationRouteFragment.newInstance(null, false));
					break;
				case "SocialAuth":
					//back from social login
					// The query stays encoded: its openAuthUrl is itself a URL with a query.
					String fastLoginType = SharedPrefs.getPersistInstance().get("key_auth_fast_login_type", "none");
					// The fast-login type saved earlier in persistent prefs picks the return
					// screen. A missing key reads as none and falls to the default branch.
					switch (fastLoginType) {
						case "facebook":
							openFacebookReturnScreen(null, null, intent.getData().getEncodedQuery());
							break;
						default:
							// Other types pass the encoded query as the registration code. The
							// screen opens as the first screen with no shared logo and with the
							// back button hidden.
							openRegistrationScreen(intent.getData().getEncodedQuery(), true, null, true);
							break;
					}
					break;
				case "ChangePasswordAuthPhone":
					//открываем pass Recovery по полученным ссылкам
					Map<String, String> queryParamsPasswordPhone = UrlUtils.splitQuery(intent.getData().getQuery());
					String user_loginPhone = queryParamsPasswordPhone.get("user_login");
					String user_uidPhone = queryParamsPasswordPhone.get("u");
					String hPhone = queryParamsPasswordPhone.get("h");
					if (hPhone == null) {
						hPhone = queryParamsPasswordPhone.get("hash");
					}
					// When a screen is already shown, isNext is true and the recovery screen is
					// pushed on the back stack, so back returns to the previous step.
					openPassRecovery(user_loginPhone, hPhone, user_uidPhone, PassRecoveryType.AuthForgotPassPhone, getSupportFragmentManager().findFragmentById(R.id.container) != null);
					break;
				case "ChangePasswordAuthEmail":
					//открываем pass Recovery по полученным ссылкам
					Map<String, String> queryParamsPasswordEmail = UrlUtils.splitQuery(intent.getData().getQuery());
					String user_loginEmail = queryParamsPasswordEmail.get("user_login");
					String user_uidEmail = queryParamsPasswordEmail.get("u");
					String hEmail = queryParamsPasswordEmail.get("h");
					if (hEmail == null) {
						hEmail = queryParamsPasswordEmail.get("hash");
					}
					// As in the phone case, the screen is pushed when the container already holds
					// a fragment; otherwise it opens as the first screen.
					openPassRecovery(user_loginEmail, hEmail, user_uidEmail, PassRecoveryType.AuthForgotPassEmail, getSupportFragmentManager().findFragmentById(R.id.container) != null);
					break;
				default:
					openFirstScreen(NewRegistrationRouteFragment.newInstance(null, true));
					break;
			}
		} else {
			openFirstScreen(NewRegistrationRouteFragment.newInstance(null, true));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Called on each start, not only on creation.
		Statistic.getInstance().clearOnScreen();
	}

	@Override
	public void onBackPressed() {
		// Only the bottom screen is guarded. Example: a press at 10000 ms shows the toast and
		// stores 10000. A press at 11500 ms differs by 1500, which is not above 2000, so it falls
		// through to the fragment check and the default handling.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if ((System.currentTimeMillis() - backPressTime) > BACK_PRESS_DELAY_MS) {
				showToast(R.string.common_exit_back);
				backPressTime = System.currentTimeMillis();
				return;
			}
		}

		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		if (!fragmentList.isEmpty()) {
			// The last entry in the manager's fragment list gets the first chance; if it returns
			// true, the default back handling is skipped.
			Fragment lastFragment = fragmentList.get(fragmentList.size() - 1);
			if (lastFragment instanceof FragmentBackInterface) {
				if (((FragmentBackInterface) lastFragment).onBackPressed())
					return; //handled by fragment itself
			}
		}
		// The default pops the back stack when it has entries; with none, the activity finishes.
		super.onBackPressed();
	}

	private void openFirstScreen(Fragment fragment) {
		openFirstScreen(fragment, null);
	}

	/**
	 * Plain replace with no back-stack entry or animation; the optional shared element is tied to
	 * the logo transition name.
	 */
	private void openFirstScreen(Fragment fragment, View sharedElement){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (sharedElement != null) {
			ft.addSharedElement(sharedElement, getString(R.string.transition_logo));
		}
		ft.replace(R.id.container, fragment, "NewRegistrationNavFragment");
		// commitAllowingStateLoss lets routing run from onNewIntent even after state is saved. The
		// cost is that the transaction can be lost if the activity is later restored.
		ft.commitAllowingStateLoss();
	}

	private void openNextScreen(Fragment fragment) {
		openNextScreen(fragment, null);
	}

	private void openNextScreen(Fragment fragment, View sharedElement) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (sharedElement != null) {
			ft.addSharedElement(sharedElement, getString(R.string.transition_logo));
		}
		ft.setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft,
				R.anim.slideinright, R.anim.slideoutright);
		ft.replace(R.id.container, fragment, "NewRegistrationNavFragment");
		// The back-stack entry is named after the fragment class, so back reverses this replace
		// using the last two slide animations.
		ft.addToBackStack(fragment.getClass().getSimpleName());

		ft.commitAllowingStateLoss();
	}

	private void rootScreen(Fragment fragment, boolean isAnimate){
		// Queues removal of every back-stack entry before the replace, leaving the new fragment as
		// the only screen; a later back press then hits the exit guard.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (isAnimate) {
			ft.setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft,
					R.anim.slideinright, R.anim.slideoutright);
		}
		ft.replace(R.id.container, fragment, "NewRegistrationNavFragment");
		ft.commitAllowingStateLoss();
	}

	private void rootScreen(Fragment fragment){
		rootScreen(fragment, true);
	}

	/**
	 * isFirst chooses between a plain replace and a pushed step; code and hideBackButton are
	 * passed to the fragment.
	 */
	public void openRegistrationScreen(String code, boolean isFirst, View logo, boolean hideBackButton) {
		Fragment fragment = NewRegistrationFragment.newInstance(code, hideBackButton);
		if (isFirst) {
			openFirstScreen(fragment, logo);
		} else {
			openNextScreen(fragment, logo);
		}
	}

	public void openRegistrationScreen(boolean isFirst, View logo, boolean hideBackButton) {
		openRegistrationScreen(null, isFirst, logo, hideBackButton);
	}

	/**
	 * Always replaces without a back entry, like openFirstScreen, whatever is currently shown.
	 */
	public void openFacebookReturnScreen(String fbUid, View logo, String code) {
		Fragment fragment = NewRegistrationFacebookReturnFragment.newInstance(fbUid, code);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (logo != null) {
			ft.addSharedElement(logo, getString(R.string.transition_logo));
		}
		ft.replace(R.id.container, fragment, "NewRegistrationNavFragment");
		ft.commitAllowingStateLoss();
	}

	public void openAddAvatarScreen(){
		// Clears the stack with no animation, so back from this screen cannot return to earlier
		// registration steps.
		rootScreen(new AddAvatarFragment(), false);
	}

	public void openAdditionalPhotosScreen(){
		openNextScreen(new AdditionalPhotosFragment());
	}

	public void openNewLoginMail(){
		openNewLoginMail(false);
	}

	/**
	 * isRoot clears the stack first; the no-argument form pushes instead.
	 */
	public void openNewLoginMail(boolean isRoot){
		Fragment fragment = new NewLoginMailFragment();
		if (isRoot) {
			rootScreen(fragment);
		} else {
			openNextScreen(fragment);
		}
	}

	public void openNewLoginPass(String mail){
		Fragment fragment = NewLoginPassFragment.newInstance(mail);
		openNextScreen(fragment);
	}

	public void openPassFeedback(String mail){
		Fragment fragment = NewRegistrationPassFeedbackFragment.newInstance(mail);
		openNextScreen(fragment);
	}

	public void openChangeEmail() {
		Fragment fragment = NewRegistrationChangeEmailFragment.newInstance();
		openNextScreen(fragment);
	}

	/**
	 * isNext pushes onto the back stack; false replaces the current screen outright.
	 */
	public void openPassRecovery(String mail, String hash, String u, PassRecoveryType type, boolean isNext) {
		Fragment fragment = PassRecoveryFragment.newInstance(mail, hash, u, type);
		if (isNext) {
			openNextScreen(fragment);
		} else {
			openFirstScreen(fragment);
		}
	}

	public void openSmsCode(String mail){
		Fragment fragment = SmsCodeFragment.newInstance(mail);
		openNextScreen(fragment);
	}

	public void openCallCode(String mail){
		Fragment fragment = CallCodeFragment.newInstance(mail);
		openNextScreen(fragment);
	}

	/**
	 * From the CompleteReg intent isFirst is true, so this screen replaces whatever was shown.
	 */
	public void openCompleteProfile(Boolean isFirst, String utmCampaign) {
		Fragment fragment = NewRegistrationCompleteFragment.newInstance(utmCampaign);
		if (isFirst) {
			openFirstScreen(fragment);
		} else {
			openNextScreen(fragment);
		}
	}

	/**
	 * One spinner serves every screen hosted here. Calls are not counted, so a single hideLoading
	 * hides it.
	 */
	public void showLoading() {
		spinner.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void onGenderMaleClick() {
		// The gender reaches the nav screen as the enum's server string; the screen is pushed, so
		// back returns to the choice.
		openNextScreen(NewRegistrationNavFragment.newInstance(Gender.MALE.getServerString()));
	}

	@Override
	public void onGenderFemaleClick() {
		openNextScreen(NewRegistrationNavFragment.newInstance(Gender.FEMALE.getServerString()));
	}

	@Override
	public void onReglessBackClick() {
		// Goes through the activity's own back handling, so the exit guard and fragment
		// interception both apply.
		onBackPressed();
	}

	private void initStats() {
		// Fixed counters and a view event are sent on each creation. The first-session and
		// first-day counters are added only when those flags hold.
		Fotostrana.getStatManager().sendStat2(36);
		Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login\": \"Registration Login\"}");
		Statistic.getInstance().increment(727);
		if (Statistic.getInstance().isFirstSession()) {
			Statistic.getInstance().increment(90);
		}
		if (Statistic.getInstance().isFirstDay()) {
			Statistic.getInstance().increment(89);
		}
	}

	private void admobConsent() {
		// Shows the consent prompt only when the shared consent object reports that it is
		// required.
		AdmobConsent.INSTANCE.showIfRequired(this);
	}
}
