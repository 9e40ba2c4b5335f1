/*
 * Base activity for the app's screens, bundling injected managers with shared photo-picking,
 * native-ad, logout, toast and progress helpers. On creation it injects dependencies, sends the
 * user to the welcome screen when no config is loaded, and initialises the VIP runner. A photo
 * pick runs from a source dialog to the picker launcher, through background compression, and ends
 * at a FileChooserCallback; showPhotoUploader connects that chain to uploadPhoto. A native ad is
 * stored in the ad manager under its place id, shown after a short countdown in a separate
 * activity, and resolved in onActivityResult by request code. The fields mImageCallback,
 * mPresentingAdProvider, adTimerIsVisible and useNativeAsReward carry state between launching an
 * activity and handling its result.
 */
package ru.jaltanor.mobile.ui.activities.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.net.UriKt;

import com.safedk.android.utils.Logger;
import com.squareup.seismic.ShakeDetector;

import crocodile8.image_picker_plus.ImageFormat;
import crocodile8.image_picker_plus.ImagePickerPlus;
import crocodile8.image_picker_plus.ImageTransformation;
import crocodile8.image_picker_plus.PickRequest;
import crocodile8.image_picker_plus.PickSource;
import crocodile8.image_picker_plus.TypeFilter;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.utils.config.ConfigField;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;
import ru.jaltanor.mobile.api.response.pojo.MyUser;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;
import ru.jaltanor.mobile.fsAd.providers.FsAdmobNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsApplovinMaxNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsDoubleProvider;
import ru.jaltanor.mobile.fsAd.providers.FsMyTargetNativeProvider;
import ru.jaltanor.mobile.fsAd.providers.FsYandexNativeProvider;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.ad.AdmobNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.ApplovinMaxNativeActivity;
import ru.jaltanor.mobile.ui.activities.ad.DoubleAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.MyTargetNativeAdActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeAppInstallActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeImageActivity;
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeVipActivity;
import ru.jaltanor.mobile.ui.activities.base.language.BaseLanguageMvpActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.activities.registration.LogoutEmailActivity;
import ru.jaltanor.mobile.ui.activities.registration.ProgressDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.ImageUploadOptionsDialog;
import ru.jaltanor.mobile.ui.dialogs.ImageUploadOptionsDialogWithAvatar;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.async.CompressPhotoAsync;
import ru.jaltanor.mobile.utils.async.TaskRunner;

import timber.log.Timber;

public class BaseActivity extends BaseLanguageMvpActivity implements FsAdActivity, ShakeDetector.Listener {
	/**
	 * Request codes for the ad activities; onActivityResult treats any of these seven codes as an
	 * ad result and updates the presenting provider's status.
	 */
	public static final int YANDEX_REQUEST_CODE = 12460;
	public static final int MYTARGET_REQUEST_CODE = 12465;
	public static final int FACEBOOK_REQUEST_CODE = 12470;
	public static final int ADMOB_REQUEST_CODE = 12480;
	public static final int DOUBLE_AD_REQUEST_CODE = 12485;
	public static final int MINTEGRAL_AD_REQUEST_CODE = 12495;
	public static final int APPLOVIN_MAX_AD_REQUEST_CODE = 12500;

	// Huawei IAP
	public static final int REQUEST_CODE_HUAWEI_IAP_PURCHASE = 777;

	/**
	 * Result codes that onActivityResult reads from ad activities: a click marks the provider
	 * CLICKED, and a VIP purchase request opens the VIP screen with the NoAds advantage.
	 */
	public static final int RESULT_AD_CLOSED = 65;
	public static final int RESULT_AD_CLICKED = 66;
	public static final int RESULT_AD_BUY_VIP = 67;

	/**
	 * Filled by the component injection at the top of onCreate, so these fields are null until
	 * then.
	 */
	@Inject
	protected FsAdManager mAdManager;
	@Inject
	protected LoginManager loginManager;

	@Inject
	protected ConfigManager configManager;

	@Inject
	DebugShake debugShake;

	@Inject
	protected RemoteConfig remoteConfig;

	@Inject
	VipRunner vipRunner;

	@Inject
	protected FsBillingManager fsBillingManager;

	/**
	 * Loader dialog shown while an ad loads; it is non-null only between showAdLoader and
	 * hideAdLoader.
	 */
	private ProgressDialogFragment mProgressDialogFragment;
	/**
	 * Provider whose ad activity was started most recently; onActivityResult changes its status
	 * when that activity returns.
	 */
	private FsAdProvider mPresentingAdProvider;
	/**
	 * True while the pre-ad countdown is on screen; onBackPressed ignores Back during that time.
	 */
	private boolean adTimerIsVisible = false;
	/**
	 * Set from the "extra_use_as_reward" extra on every presentNativeAd call, so it refers to the
	 * most recent ad request; when true, a returning ad is marked REWARDED before it is marked
	 * CLOSED.
	 */
	private boolean useNativeAsReward = false;

	/**
	 * Holds the chooser callback from the moment a picker launches until its result is handled;
	 * each new gallery or camera request replaces it.
	 */
	private ImageSelectCallback mImageCallback;

	/**
	 * Registered as a field initialiser because registerForActivityResult must be called before
	 * the activity is started. A null result, null intent or null data URI counts as a cancel and
	 * goes to the callback's onCancel; any other result is handed to callbackSelectedImage.
	 */
	private final ActivityResultLauncher<Intent> resultLauncherPhotoPickerDefault =
			registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result == null || result.getData() == null || result.getData().getData() == null) {
			if (mImageCallback != null && mImageCallback.getChooserCallback() != null) {
				mImageCallback.getChooserCallback().onCancel();
			}
		} else {
			callbackSelectedImage(result.getData().getData());
		}
	});

	/**
	 * Converts the picked URI to a File and compresses it off the main thread. The callback then
	 * gets onFilesSelected for more than one file, onFileSelected for exactly one, or onError when
	 * compression returns none. Androidx toFile accepts only file: scheme URIs and throws for
	 * anything else.
	 */
	private void callbackSelectedImage(Uri imageUri) {
		File file = UriKt.toFile(imageUri);

		File[] files = new File[]{file};
		// The async result pairs the surviving files (first) with a flag set when some input was
		// too small (second). With one input, a result of one file means onFileSelected, and zero
		// files means onError.
		TaskRunner.executeAsync(new CompressPhotoAsync(files), result -> {
			File[] resultFiles = result.first;
			Boolean hasSmallTooSmall = result.second;

			if (mImageCallback != null && mImageCallback.getChooserCallback() != null) {
				// Есть файлы которые слишком маленькие вообще или относительно
				if (hasSmallTooSmall) {
					showStyledToastError(R.string.toast_error_photo_too_small);
				}
				if (resultFiles.length > 1) {
					// Несколько файлов выбрано
					mImageCallback.getChooserCallback().onFilesSelected(resultFiles);
				} else if (resultFiles.length == 1) {
					// Выбран 1 файл
					mImageCallback.getChooserCallback().onFileSelected(resultFiles[0]);
				} else {
					// Все файлы слишком маленькие
					mImageCallback.getChooserCallback().onError();
				}
			}
			// Cleared only after the result has been delivered, so a later picker result with no
			// new request does not reach the old callback.
			mImageCallback = null;
		});
	}

	/**
	 * Subclasses return false to stay open even when ConfigManager has no config loaded; see
	 * checkConfigManager.
	 */
	protected boolean needCheckConfig() {
		return true;
	}

	/**
	 * Crop setting used by the overloads that take no withCrop argument.
	 */
	private boolean defaultWithCrop = true;
	/**
	 * Reset to false by each chooser dialog, and set to true only when the avatar option in
	 * chooseImageWithAvatarButton is picked.
	 */
	public boolean uploadAvatar = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate and before checkConfigManager and vipRunner.init,
		// which read the injected fields.
		Fotostrana.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);

		// When this finishes the activity because no config is loaded, onCreate still goes on to
		// initialise vipRunner.
		checkConfigManager();

		vipRunner.init(this, new VipRunner.VipResultListener() {
			@Override
			public void vipBuySuccess() {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Timber.d("=== OnResume: (" + getClass().getSimpleName() + ".java:1) ===");

		// The shake detector is active only between onResume and onPause, so only the foreground
		// activity reacts to hearShake.
		debugShake.resume(this, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		debugShake.pause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Seven request codes arrive here from the ad activities; any other code skips the ad
		// handling.
		if (requestCode == YANDEX_REQUEST_CODE
				|| requestCode == MYTARGET_REQUEST_CODE
				|| requestCode == FACEBOOK_REQUEST_CODE
				|| requestCode == ADMOB_REQUEST_CODE
				|| requestCode == DOUBLE_AD_REQUEST_CODE
				|| requestCode == MINTEGRAL_AD_REQUEST_CODE
				|| requestCode == APPLOVIN_MAX_AD_REQUEST_CODE) {
			// Ad resolver
			if (mPresentingAdProvider != null) {
				// The statuses are set in a fixed order, CLICKED and then REWARDED when they
				// apply, with CLOSED always last. A clicked rewarded ad therefore goes through
				// CLICKED, REWARDED and CLOSED.
				if (resultCode == RESULT_AD_CLICKED) {
					mPresentingAdProvider.setStatus(FsAdProvider.ProviderStatus.CLICKED);
				}
				if (useNativeAsReward) {
					mPresentingAdProvider.setStatus(FsAdProvider.ProviderStatus.REWARDED);
				}
				mPresentingAdProvider.setStatus(FsAdProvider.ProviderStatus.CLOSED);
			}

			// Checked even when no provider is recorded, so a VIP request from the ad screen
			// always opens the VIP flow.
			if (resultCode == RESULT_AD_BUY_VIP) {
				vipRunner.openVip(VipMorphAdvantage.NoAds, "adv");
			}
		}

		// A purchase result is forwarded to billing only when its intent data is present.
		if (requestCode == REQUEST_CODE_HUAWEI_IAP_PURCHASE && data != null) {
			fsBillingManager.setWebBuyResult(this, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back is swallowed during the ad countdown, so the timer's onFinish still runs and the ad
		// activity still launches.
		if (adTimerIsVisible) {
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Shows the gallery/camera dialog using the default crop setting.
	 */
	public void chooseImageV2(FileChooserCallback fileChooserCallback) {
		chooseImageV2(defaultWithCrop, fileChooserCallback);
	}

	/**
	 * Opens the source dialog and sends the choice to the gallery or camera picker; cancelling the
	 * dialog calls the callback's onCancel directly, without launching a picker.
	 */
	public void chooseImageV2(boolean withCrop, FileChooserCallback fileChooserCallback) {
		uploadAvatar = false;
		ImageUploadOptionsDialog imageUploadOptionsDialog = new ImageUploadOptionsDialog(BaseActivity.this, new ImageUploadOptionsDialog.SelectSourceCallback() {
			@Override
			public void onSelectGallery() {
				chooseGalleryImage(withCrop, fileChooserCallback);
			}

			@Override
			public void onSelectCamera() {
				takeCameraPhoto(withCrop, fileChooserCallback);
			}

			@Override
			public void onCancel() {
				fileChooserCallback.onCancel();
			}
		});
		imageUploadOptionsDialog.show();
	}

	public void chooseImageV2(String source, FileChooserCallback fileChooserCallback) {
		chooseImageV2(defaultWithCrop, source, fileChooserCallback);
	}

	/**
	 * Same flow as the overload without a source, but each choice also sends a PhotoUpload
	 * analytics event tagged with source.
	 */
	public void chooseImageV2(boolean withCrop, String source, FileChooserCallback fileChooserCallback) {
		uploadAvatar = false;
		ImageUploadOptionsDialog imageUploadOptionsDialog = new ImageUploadOptionsDialog(BaseActivity.this, new ImageUploadOptionsDialog.SelectSourceCallback() {
			@Override
			public void onSelectGallery() {
				Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Click Gallery", source);
				chooseGalleryImage(withCrop, fileChooserCallback);
			}

			@Override
			public void onSelectCamera() {
				Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Click Camera", source);
				takeCameraPhoto(withCrop, fileChooserCallback);
			}

			@Override
			public void onCancel() {
				Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Cancel", source);
				fileChooserCallback.onCancel();
			}
		});
		imageUploadOptionsDialog.show();
	}

	public void chooseImageWithAvatarButton(FileChooserCallback fileChooserCallback) {
		chooseImageWithAvatarButton(defaultWithCrop, fileChooserCallback);
	}

	/**
	 * Dialog that adds an avatar option to the gallery and camera choices.
	 */
	public void chooseImageWithAvatarButton(boolean withCrop, FileChooserCallback fileChooserCallback) {
		uploadAvatar = false;
		ImageUploadOptionsDialogWithAvatar imageUploadOptionsDialog = new ImageUploadOptionsDialogWithAvatar(BaseActivity.this, new ImageUploadOptionsDialogWithAvatar.SelectSourceCallback() {
			@Override
			public void onSelectAvatar() {
				// chooseImageV2 resets uploadAvatar to false, so the flag must be set after that
				// call for it to stay true.
				chooseImageV2(withCrop, fileChooserCallback);
				uploadAvatar = true;
			}

			@Override
			public void onSelectGallery() {
				chooseGalleryImage(withCrop, fileChooserCallback);
			}

			@Override
			public void onSelectCamera() {
				takeCameraPhoto(withCrop, fileChooserCallback);
			}

			@Override
			public void onCancel() {
				fileChooserCallback.onCancel();
			}
		});
		imageUploadOptionsDialog.show();
	}


	/**
	 * Stores the callback before launching so the launcher result can find it. Gallery and camera
	 * requests differ only in their source and their last flag.
	 */
	private void chooseGalleryImage(boolean withCrop, FileChooserCallback fileChooserCallback) {
		mImageCallback = new ImageSelectCallback(fileChooserCallback);

		// Both pickers ask for JPEG output; the first argument is passed through to the picker
		// library as -1.
		ImageTransformation transformation = new ImageTransformation(-1, ImageFormat.JPEG, null);
		Intent intent = ImagePickerPlus.INSTANCE.createIntent(this, new PickRequest(PickSource.GALLERY, new TypeFilter(), transformation, true, withCrop, true));

		resultLauncherPhotoPickerDefault.launch(intent);
	}

	private void takeCameraPhoto(boolean withCrop, FileChooserCallback fileChooserCallback) {
		mImageCallback = new ImageSelectCallback(fileChooserCallback);

		ImageTransformation transformation = new ImageTransformation(-1, ImageFormat.JPEG, null);
		Intent intent = ImagePickerPlus.INSTANCE.createIntent(this, new PickRequest(PickSource.CAMERA, new TypeFilter(), transformation, true, withCrop, false));

		resultLauncherPhotoPickerDefault.launch(intent);
	}

	/**
	 * Runs the full upload flow: logs the open event, shows the source dialog, and uploads each
	 * picked file.
	 */
	protected void showPhotoUploader(String source) {
		showPhotoUploader(defaultWithCrop, source);
	}

	protected void showPhotoUploader(boolean withCrop, String source) {
		Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Open", source);
		chooseImageV2(withCrop, source, new FileChooserCallback() {
			@Override
			public void onFileSelected(File file) {
				uploadPhoto(file, source);
			}

			@Override
			public void onFilesSelected(File[] files) {
				// When more than six files are picked, only the first six are uploaded; with eight
				// files, files 0 through 5 are sent and the loop breaks at index 6.
				int i = 0;
				for (File file : files) {
					// Обрабатываем не более 6 фоток
					if (i < 6) {
						uploadPhoto(file, source);
					} else {
						break;
					}
					i++;
				}
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * Shows the spinner, sends the file as a multipart "file" part named image.jpg with type
	 * image/jpeg, and on success sets the returned max-size URL as the user's avatar.
	 */
	protected void uploadPhoto(File file, String source) {
		Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Photo selected", source);
		showProgress();
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
		Fotostrana.getClient().uploadPhoto(true, body).enqueue(new retrofit2.Callback<FileUploadResponse>() {
			@Override
			public void onResponse(@NonNull Call<FileUploadResponse> call, @NonNull Response<FileUploadResponse> response) {
				// The activity may be gone by the time the response arrives, so views are not
				// touched after destruction.
				if (isDestroyed()) {
					return;
				}
				if (response.body() != null) {
					Boolean status = response.body().getResult().isStatus();
					// A null status counts as success, so only an explicit false shows the upload
					// error toast.
					if (status == null || status) {
						UserInfoManager.getInstance().updateUserAvatar(response.body().getResult().getUrl_max());

						Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Photo uploaded", source);
						Fotostrana.getStatManager().metricaTrafficEvent("Photo_Uploaded");
						Fotostrana.getStatManager().sendStat2(40);

						showToastPhotoLoaded();
					} else {
						// Ошибка загрузки файла
						showToast(R.string.meeting_photo_upload_error);
					}
				}
				// The spinner is hidden even when the body is null; in that case no toast appears.
				hideProgress();
			}

			@Override
			public void onFailure(@NonNull Call<FileUploadResponse> call, @NonNull Throwable t) {
				if (isDestroyed()) {
					return;
				}
				hideProgress();
				showToast(R.string.meeting_photo_upload_error);
			}
		});
	}

	@Override
	public void showAdLoader() {
		try {
			// The loader is created only once until hideAdLoader clears it; a failure while showing
			// clears it too and is otherwise ignored, so the ad flow continues without a loader.
			if (mProgressDialogFragment == null) {
				mProgressDialogFragment = new ProgressDialogFragment();
				mProgressDialogFragment.show(getSupportFragmentManager(), null);
			}
		} catch (Throwable e) {
			// Проигнорим эту ошибку
			mProgressDialogFragment = null;
		}
	}

	/**
	 * dismissAllowingStateLoss lets the loader close even after the activity's state has been
	 * saved; any failure is ignored and leaves the field as it was.
	 */
	@Override
	public void hideAdLoader() {
		try {
			if (mProgressDialogFragment != null) {
				mProgressDialogFragment.dismissAllowingStateLoss();
				mProgressDialogFragment = null;
			}
		} catch (Throwable e) {
			// Проигнорим
		}
	}

	/**
	 * Stores the provider's ad in the ad manager under the place id and builds an intent for the
	 * matching ad activity, which receives the place id as "place_id". After the countdown it
	 * starts that activity with the provider's request code and marks the provider OPENED.
	 * Provider types not handled in the switch present nothing.
	 */
	@Override
	public void presentNativeAd(@NonNull FsAdPlace place, @Nullable FsAdUnit unit, @NonNull FsAdProvider provider, @Nullable Bundle extras) {
		useNativeAsReward = extras != null && extras.getBoolean("extra_use_as_reward", false);

		switch (provider.getType()) {
			case AdmobNative:
				final FsAdmobNativeProvider fsAdmobNativeProvider = (FsAdmobNativeProvider) provider;
				mAdManager.putAdmobAd(place.getId(), fsAdmobNativeProvider.getAd());
				final Intent admobIntent = new Intent(this, AdmobNativeAdActivity.class);
				admobIntent.putExtra("place_id", place.getId());
				showAdTimer(() -> {
					mPresentingAdProvider = provider;
					safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(this, admobIntent, ADMOB_REQUEST_CODE);
					provider.setStatus(FsAdProvider.ProviderStatus.OPENED);
				});
				break;
			case MyTargetNative:
				final FsMyTargetNativeProvider fsMyTargetNativeProvider = (FsMyTargetNativeProvider) provider;
				mAdManager.putMyTargetAd(place.getId(), fsMyTargetNativeProvider.getMyTargetAd());
				final Intent myTargetIntent = new Intent(this, MyTargetNativeAdActivity.class);
				myTargetIntent.putExtra("place_id", place.getId());
				showAdTimer(() -> {
					mPresentingAdProvider = provider;
					safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(this, myTargetIntent, MYTARGET_REQUEST_CODE);
					provider.setStatus(FsAdProvider.ProviderStatus.OPENED);
				});
				break;
			case YandexNative:
				final FsYandexNativeProvider fsYandexNativeProvider = (FsYandexNativeProvider) provider;
				// Returns without showing anything when the Yandex provider has no ad.
				if (fsYandexNativeProvider.getNativeContentAd() == null) {
					return;
				}
				mAdManager.putYandexAd(place.getId(), fsYandexNativeProvider.getNativeContentAd());
				Intent yandexIntent = null;
				if (fsYandexNativeProvider.getNativeContentAd() != null) {
					// The remote config flag chooses the VIP layout for every ad type; otherwise
					// the ad type picks the activity, and an unknown type returns without showing
					// anything.
					if (remoteConfig.getBoolean(ConfigField.AdvChatYandexNativeVip)) {
						yandexIntent = YandexNativeVipActivity.newInstance(this, fsYandexNativeProvider.getNativeContentAd().getAdType());
					} else {
						switch (fsYandexNativeProvider.getNativeContentAd().getAdType()) {
							case CONTENT:
								yandexIntent = new Intent(this, YandexNativeContentActivity.class);
								break;
							case APP_INSTALL:
								yandexIntent = new Intent(this, YandexNativeAppInstallActivity.class);
								break;
							case MEDIA:
								yandexIntent = new Intent(this, YandexNativeImageActivity.class);
								break;
							default:
								return;
						}
					}
				} else {
					// Яндекс пустой.
					return;
				}
				yandexIntent.putExtra("place_id", place.getId());
				// A template id and the reward flag are forwarded only to Yandex ad activities,
				// and only when they are present.
				if (unit != null && unit.getNativeTemplateId() != null) {
					yandexIntent.putExtra("template_id", unit.getNativeTemplateId());
				}
				if (extras != null) {
					yandexIntent.putExtra("extra_use_as_reward", extras.getBoolean("extra_use_as_reward", false));
				}
				// A final copy is made because the lambda can capture only effectively final
				// locals, and yandexIntent is assigned in several branches.
				final Intent yandexIntent2 = yandexIntent;
				showAdTimer(() -> {
					safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(this, yandexIntent2, YANDEX_REQUEST_CODE);
					provider.setStatus(FsAdProvider.ProviderStatus.OPENED);
					mPresentingAdProvider = provider;
					// Only the Yandex branch also registers the presenting provider with the ad
					// manager.
					mAdManager.setPresentingNativeAdProvider(mPresentingAdProvider);
				});
				break;
			case Double:
				final FsDoubleProvider fsDoubleProvider = (FsDoubleProvider) provider;
				mAdManager.putDoubleAdProvider(place.getId(), fsDoubleProvider);
				final Intent doubleIntent = new Intent(this, DoubleAdActivity.class);
				doubleIntent.putExtra("place_id", place.getId());
				showAdTimer(() -> {
					safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(this, doubleIntent, DOUBLE_AD_REQUEST_CODE);
					provider.setStatus(FsAdProvider.ProviderStatus.OPENED);
					mPresentingAdProvider = provider;
				});
				break;
			case AppLovinMaxNative:
				final FsApplovinMaxNativeProvider fsApplovinMaxNativeProvider = (FsApplovinMaxNativeProvider) provider;
				mAdManager.putApplovinMaxlAd(place.getId(), fsApplovinMaxNativeProvider);
				final Intent intent = new Intent(this, ApplovinMaxNativeActivity.class);
				intent.putExtra("place_id", place.getId());
				showAdTimer(() -> {
					mPresentingAdProvider = provider;
					safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(this, intent, APPLOVIN_MAX_AD_REQUEST_CODE);
					provider.setStatus(FsAdProvider.ProviderStatus.OPENED);
				});
				break;
		}
	}

	/**
	 * Action run once the ad countdown finishes, or right away when the layout has no timer views.
	 */
	private interface Callback {
		void onComplete();
	}

	/**
	 * Shows a countdown when the layout contains llAdTimer and tvAdTimer, then runs the callback.
	 * If either view is missing, the callback runs at once and no countdown appears.
	 */
	private void showAdTimer(Callback callback) {
		LinearLayout llAdTimer = findViewById(R.id.llAdTimer);
		final TextView tvAdTimer = findViewById(R.id.tvAdTimer);
		if (llAdTimer != null && tvAdTimer != null) {
			adTimerIsVisible = true;
			llAdTimer.setVisibility(View.VISIBLE);
			// With a 1100 ms total and a 1000 ms interval, the first tick shows floor(1100/1000) =
			// 1, and onFinish follows about 1.1 s after start.
			new CountDownTimer(1100, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					int seconds = (int) Math.floor((double) millisUntilFinished / 1000);
					tvAdTimer.setText(String.format("%d", seconds));
				}

				@Override
				public void onFinish() {
					adTimerIsVisible = false;
					llAdTimer.setVisibility(View.GONE);
					callback.onComplete();
				}
			}.start();
		} else {
			callback.onComplete();
		}
	}

	/**
	 * Logs out and restarts on the welcome screen in a fresh task, clearing the back stack, then
	 * finishes this activity.
	 */
	protected void simpleLogout() {
		loginManager.logout();

		Intent intent = new Intent(this, WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		safedk_BaseActivity_startActivity_124e16a00e8365679d9c5206f8a06802(this, intent);
		finish();
	}

	/**
	 * Asks the server whether the email or phone is approved. If either is, a logout confirmation
	 * dialog is shown; otherwise, or when the request fails, the email logout form opens. An empty
	 * response also shows a network-error toast.
	 */
	public void startFullLogout() {
		Fotostrana.getClient()
				.getMyInfo("email_approved,phone_approved")
				.enqueue(new retrofit2.Callback<MyUserInfoResponse>() {
					@Override
					public void onResponse(@NonNull Call<MyUserInfoResponse> call, @NonNull Response<MyUserInfoResponse> response) {
						MyUserInfoResponse resposeData = response.body();
						if (resposeData == null || resposeData.getResult() == null) {
							showToast(R.string.network_error);
							showEmailLogoutForm();
							return;
						}
						final MyUser user = resposeData.getResult();
						if (user.getEmailApproved() || user.getPhoneApproved()) {
							showLogoutDialog();
						} else {
							showEmailLogoutForm();
						}
					}

					@Override
					public void onFailure(@NonNull Call<MyUserInfoResponse> call, @NonNull Throwable e) {
						showEmailLogoutForm();
						Timber.d("Error:" + e.getLocalizedMessage());
					}
				});
	}

	private void showEmailLogoutForm() {
		Intent intentEmail = new Intent(Fotostrana.getAppContext(), LogoutEmailActivity.class);
		safedk_BaseActivity_startActivity_124e16a00e8365679d9c5206f8a06802(this, intentEmail);
	}

	protected void showLogoutDialog() {
		// Skips the dialog while the activity is finishing, since a dialog cannot be shown from a
		// window that is closing.
		if (!isFinishing()) {
			new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(R.string.logout)
					.setMessage(R.string.logout_confirm)
					.setPositiveButton(android.R.string.yes, (dialog, which) -> {
						simpleLogout();
						finish();
					}).setNegativeButton(android.R.string.no, null).show();
		}
	}

	/**
	 * When this activity needs config and none is loaded, it restarts the app at the welcome
	 * screen and finishes.
	 */
	private void checkConfigManager() {
		if (this.needCheckConfig() && configManager.getConfig() == null) {
			Intent intent = new Intent(this, WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			safedk_BaseActivity_startActivity_124e16a00e8365679d9c5206f8a06802(this, intent);
			finish();
		}
	}

	private void showToastPhotoLoaded() {
		View layout = getLayoutInflater().inflate(R.layout.toast_photo_loaded, null);
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	protected void showToast(String message) {
		Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
	}

	protected void showToast(int message) {
		showToast(getString(message));
	}

	protected void showStyledToast(int message) {
		showStyledToast(getString(message));
	}

	protected void showStyledToast(String message) {
		showStyledToast(null, message);
	}

	/**
	 * Shows a top-aligned custom toast; an empty or null title or message hides its TextView, so
	 * passing a null title shows only the message.
	 */
	protected void showStyledToast(String title, String message) {
		View layout = getLayoutInflater().inflate(R.layout.toast_styled, null);
		TextView tvTitle = layout.findViewById(R.id.tvTitle);
		TextView tvText = layout.findViewById(R.id.tvText);

		tvTitle.setText(title);
		tvText.setText(message);
		tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		tvText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Tinted toast with the recommendations icon and no message line; background, textColor and
	 * iconColor are colour resource ids resolved through ContextCompat.
	 */
	protected void showStyledToast(int title, int background, int textColor, int iconColor) {
		showStyledToast(getString(title), null, R.drawable.ic_recommendations_toast, background, textColor, iconColor);
	}

	protected void showStyledToast(String title, String message, int icon, int background, int textColor, int iconColor) {
		View layout = getLayoutInflater().inflate(R.layout.toast_styled, null);
		CardView tvCard = layout.findViewById(R.id.card);
		ImageView tvIcon = layout.findViewById(R.id.icon);
		TextView tvTitle = layout.findViewById(R.id.tvTitle);
		TextView tvText = layout.findViewById(R.id.tvText);

		tvCard.setCardBackgroundColor(ContextCompat.getColor(tvCard.getContext(), background));
		tvTitle.setTextColor(ContextCompat.getColor(tvCard.getContext(), textColor));
		tvText.setTextColor(ContextCompat.getColor(tvCard.getContext(), textColor));
		tvIcon.setColorFilter(ContextCompat.getColor(tvIcon.getContext(), iconColor));
		tvIcon.setImageResource(icon);

		tvTitle.setText(title);
		tvText.setText(message);
		tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		tvText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	protected void showStyledToastError(int stringId) {
		showStyledToastError(getString(stringId));
	}

	/**
	 * Error-styled toast from its own layout; an empty message hides the text view.
	 */
	protected void showStyledToastError(String message) {
		View layout = getLayoutInflater().inflate(R.layout.toast_styled_error, null);
		TextView tvText = layout.findViewById(R.id.tvText);

		tvText.setText(message);
		tvText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

		Toast toast = new Toast(this);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Uses the first view found among spinner_base, rlLoading and rlLoader, so each layout that
	 * calls this needs one of those ids. Does nothing after the activity is destroyed.
	 */
	protected void showProgress() {
		if (isDestroyed()) {
			return;
		}

		ViewGroup spinner = findViewById(R.id.spinner_base);
		if (spinner == null) {
			spinner = findViewById(R.id.rlLoading);
		}
		if (spinner == null) {
			spinner = findViewById(R.id.rlLoader);
		}
		spinner.setVisibility(View.VISIBLE);
	}

	/**
	 * Looks up the spinner in the same order as showProgress, so both act on the same view.
	 */
	public void hideProgress() {
		if (isDestroyed()) {
			return;
		}
		ViewGroup spinner = findViewById(R.id.spinner_base);
		if (spinner == null) {
			spinner = findViewById(R.id.rlLoading);
		}
		if (spinner == null) {
			spinner = findViewById(R.id.rlLoader);
		}
		spinner.setVisibility(View.GONE);
	}

	/**
	 * Receives a chooser outcome: one file, several files, a cancel, or an error when every file
	 * was too small.
	 */
	public interface FileChooserCallback {
		void onFileSelected(File file);
		void onFilesSelected(File[] files);
		void onCancel();
		void onError();
	}

	@Override
	public void hearShake() {
		// Shaking opens the debug settings only in dev builds; in other builds it does nothing.
		if (BuildConfig.DEV_BUILD) {
			final Intent intent = new Intent(this, DebugSettingsNewActivity.class);
			safedk_BaseActivity_startActivity_124e16a00e8365679d9c5206f8a06802(this, intent);
		}
	}

	/**
	 * Holder that keeps the chooser callback in mImageCallback between launching the picker and
	 * receiving its result.
	 */
	public static class ImageSelectCallback {
		private FileChooserCallback mChooserCallback;

		public ImageSelectCallback(FileChooserCallback chooserCallback) {
			mChooserCallback = chooserCallback;
		}

		public FileChooserCallback getChooserCallback() {
			return mChooserCallback;
		}
	}

	/**
	 * SafeDK Code Injections.
	 */

	public static void safedk_BaseActivity_startActivityForResult_5b059474a0ea02409953e8ea16a0bbe4(BaseActivity baseActivity, Intent intent, int i) {
		// Logs the call, then starts the activity for result; a null intent returns quietly
		// without starting anything.
		Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/base/BaseActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}


		baseActivity.startActivityForResult(intent, i);
	}

	public static void safedk_BaseActivity_startActivity_124e16a00e8365679d9c5206f8a06802(BaseActivity baseActivity, Intent intent) {
		// Logs the call, then starts the activity; a null intent returns without starting
		// anything.
		Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/base/BaseActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}


		baseActivity.startActivity(intent);
	}
}
