/*
 * Shared base for the app's fragments: it logs lifecycle steps, uploads a photo picked through the
 * hosting BaseActivity, shows a modal loader, plain and styled toasts and popup menus, and runs
 * code on the UI thread. Uploading goes from showPhotoUploader to the activity's chooser, then to
 * uploadPhoto for each file. uploadPhoto shows the loader, sends a multipart request, and on a
 * successful reply updates the stored avatar, notifies the subclass listener and shows a toast.
 * The loader is a single dialog held in progressDialogFragment, so showLoader and dismissLoader
 * act as a pair, and the field is reset whenever either of them fails.
 */
package ru.jaltanor.mobile.ui.fragments.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.managers.UserInfoManager;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.registration.ProgressDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.FlavourDialogFragment;
import ru.jaltanor.mobile.utils.funcs.Func;
import ru.jaltanor.mobile.utils.funcs.InitFunc;

import timber.log.Timber;

public abstract class BaseFragment extends MvpAppCompatFragment {

	/**
	 * Non-null only while this fragment's loader dialog is shown; showLoader does nothing while it
	 * is set, so a second showLoader without a dismiss adds no dialog.
	 */
	protected ProgressDialogFragment progressDialogFragment;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getClass returns the concrete subclass, so each log line names the actual fragment and
		// not BaseFragment.
		Timber.d("=== onCreate: (" + getClass().getSimpleName() + ".java:1) ===");
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Timber.d("=== onViewCreated: (" + getClass().getSimpleName() + ".java:1) ===");
	}

	@Override
	public void onResume() {
		super.onResume();
		Timber.d("=== OnResume: (" + getClass().getSimpleName() + ".java:1) ===");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("=== onDestroy: (" + getClass().getSimpleName() + ".java:1) ===");
	}

	public interface OnPhotoUploadListener {
		void onPhotoToModeration();
	}

	/**
	 * The default null means a successful upload notifies no one; subclasses override this to
	 * receive onPhotoToModeration.
	 */
	protected OnPhotoUploadListener getPhotoUploadListener() {
		return null;
	}

	public void showPhotoUploader(String actionType) {
		showPhotoUploader(true, actionType);
	}

	/**
	 * Does nothing unless the host is a BaseActivity, and the "Open" event is logged only in that
	 * case.
	 */
	protected void showPhotoUploader(boolean showAlbum, String actionType) {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Open", actionType);
			((BaseActivity) getActivity()).chooseImageV2(showAlbum, actionType, new BaseActivity.FileChooserCallback() {
				@Override
				public void onFileSelected(File file) {
					BaseFragment.this.uploadPhoto(file, actionType);
				}

				@Override
				public void onFilesSelected(File[] files) {
					// Uploads at most six files, each as a separate request: with 8 selected, the
					// first six upload and the loop breaks when count reaches 6.
					int count = 0;
					for (File file : files) {
						if (count >= 6) break;
						BaseFragment.this.uploadPhoto(file, actionType);
						count++;
					}
				}

				// Cancel and error need no cleanup, because the loader is only shown later, in
				// uploadPhoto.
				@Override
				public void onCancel() {

				}

				@Override
				public void onError() {

				}
			});
		}
	}

	protected void uploadPhoto(File file, String actionType) {
		Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Photo selected", actionType);
		showLoader();

		// Sent as form field "file" with the fixed name image.jpg and the JPEG media type,
		// whatever the picked file's real format is.
		MultipartBody.Part fileForUpload = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));

		Fotostrana.getClient().uploadPhoto(true, fileForUpload).enqueue(new Callback<FileUploadResponse>() {
			@Override
			public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
				// The reply can arrive after the fragment is detached; returning here skips all UI
				// work, including dismissLoader.
				if (!isAdded()) return;
				if (response.body() != null) {
					Boolean result = response.body().getResult().isStatus();
					// A null status counts as success and only an explicit false shows the error
					// toast; with a null status, the avatar is set to url_max and the listener is
					// notified.
					if (result == null || result) {
						UserInfoManager.getInstance().updateUserAvatar(response.body().getResult().getUrl_max());
						if (getPhotoUploadListener() != null) getPhotoUploadListener().onPhotoToModeration();
						Fotostrana.getStatManager().metricaEventUniversal("PhotoUpload", "GalleryPhotoSelector", "Photo uploaded", actionType);
						Fotostrana.getStatManager().metricaTrafficEvent("Photo_Uploaded");
						Fotostrana.getStatManager().sendStat2(40);
						showToastPhotoLoaded();
					} else {
						showToast(R.string.meeting_photo_upload_error);
					}
				}
				// A reply with no body, which Retrofit gives for non-2xx codes, shows no toast but
				// still closes the loader.
				dismissLoader();
			}

			@Override
			public void onFailure(Call<FileUploadResponse> call, Throwable t) {
				if (!isAdded()) return;
				dismissLoader();
				showToast(R.string.meeting_photo_upload_error);
			}
		});
	}

	/**
	 * Skips when detached or when the activity is finishing; a host that is not a BaseActivity is
	 * ignored.
	 */
	protected void startFullLogout() {
		FragmentActivity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).startFullLogout();
		}
	}

	/**
	 * Needs an attached fragment for getLayoutInflater; its only caller runs after the isAdded
	 * check in onResponse.
	 */
	private void showToastPhotoLoaded() {
		@SuppressLint("InflateParams") View toastView = getLayoutInflater().inflate(R.layout.toast_photo_loaded, null);
		Toast t = new Toast(getActivity());
		t.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		t.setDuration(Toast.LENGTH_LONG);
		t.setView(toastView);
		t.show();
	}

	protected void showStyledToast(String text, int iconResId) {
		showStyledToast(text, null, iconResId);
	}

	public void showStyledToast(int resId) {
		showStyledToast(getString(resId), null, R.drawable.ic_recommendations_toast);
	}

	protected void showStyledToast(String title, String text) {
		showStyledToast(title, text, R.drawable.ic_recommendations_toast);
	}

	/**
	 * -1 means keep the layout's own colour; the six-argument overload tests each colour on its
	 * own.
	 */
	protected void showStyledToast(String title, String text, int iconResId) {
		showStyledToast(title, text, iconResId, -1, -1, -1);
	}

	protected void showStyledToast(int resId, int colorCardResId, int colorTextResId, int iconColorResId) {
		showStyledToast(getString(resId), null, R.drawable.ic_recommendations_toast, colorCardResId, colorTextResId, iconColorResId);
	}

	/**
	 * A null or empty title or text hides its TextView, so showStyledToast(resId) shows only the
	 * title line; the icon is always set.
	 */
	protected void showStyledToast(String title, String text, int iconResId, int colorCardResId, int colorTextResId, int iconColorResId) {
		@SuppressLint("InflateParams") View toastView = getLayoutInflater().inflate(R.layout.toast_styled, null);

		CardView toastCard = toastView.findViewById(R.id.card);
		ImageView toastIcon = toastView.findViewById(R.id.icon);
		TextView toastTvTitle = toastView.findViewById(R.id.tvTitle);
		TextView toastTvText = toastView.findViewById(R.id.tvText);

		if (colorCardResId != -1)
			toastCard.setCardBackgroundColor(ContextCompat.getColor(toastCard.getContext(), colorCardResId));
		if (colorTextResId != -1) {
			int textColor = ContextCompat.getColor(toastCard.getContext(), colorTextResId);
			toastTvTitle.setTextColor(textColor);
			toastTvText.setTextColor(textColor);
		}
		if (iconColorResId != -1)
			toastIcon.setColorFilter(ContextCompat.getColor(toastIcon.getContext(), iconColorResId));

		toastIcon.setImageResource(iconResId);
		toastTvTitle.setText(title);
		toastTvText.setText(text);
		toastTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		toastTvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

		Toast t = new Toast(getActivity());
		t.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		t.setDuration(Toast.LENGTH_LONG);
		t.setView(toastView);
		t.show();
	}

	/**
	 * Every error overload checks isAdded first, because getString and getLayoutInflater need the
	 * fragment to be attached.
	 */
	protected void showStyledToastError(int resId) {
		if (!isAdded()) return;
		showStyledToastError(getString(resId));
	}

	protected void showStyledToastError(String text) {
		if (!isAdded()) return;
		showStyledToastError(text, -1, -1);
	}

	protected void showStyledToastError(int resId, int colorCardResId, int colorTextResId) {
		if (!isAdded()) return;
		showStyledToastError(getString(resId), colorCardResId, colorTextResId);
	}

	protected void showStyledToastError(String text, int colorCardResId, int colorTextResId) {
		if (!isAdded()) return;

		@SuppressLint("InflateParams") View toastView = getLayoutInflater().inflate(R.layout.toast_styled_error, null);

		CardView toastCard = toastView.findViewById(R.id.card);
		TextView toastTvText = toastView.findViewById(R.id.tvText);

		if (colorCardResId != -1)
			toastCard.setCardBackgroundColor(ContextCompat.getColor(toastCard.getContext(), colorCardResId));
		if (colorTextResId != -1) toastTvText.setTextColor(ContextCompat.getColor(toastCard.getContext(), colorTextResId));

		toastTvText.setText(text);
		toastTvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

		Toast t = new Toast(getActivity());
		t.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		t.setDuration(Toast.LENGTH_LONG);
		t.setView(toastView);
		t.show();
	}

	/**
	 * getActivity is null on a detached fragment and show can throw after state is saved; the
	 * catch clears the field so the next call can try again.
	 */
	public void showLoader() {
		try {
			if (progressDialogFragment == null) {
				progressDialogFragment = new ProgressDialogFragment();
				progressDialogFragment.show(getActivity().getSupportFragmentManager(), "loader");
			}
		} catch (Throwable e) {
			progressDialogFragment = null;
		}
	}

	/**
	 * dismissAllowingStateLoss also works after onSaveInstanceState; the field is cleared whether
	 * or not dismissal throws.
	 */
	public void dismissLoader() {
		try {
			if (progressDialogFragment != null) {
				progressDialogFragment.dismissAllowingStateLoss();
				progressDialogFragment = null;
			}
		} catch (Throwable error) {
			progressDialogFragment = null;
		}
	}

	protected void showToast(String message) {
		if (isAdded()) {
			Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * isAdded is checked before getString, which needs an attached context.
	 */
	protected void showToast(int message) {
		if (isAdded()) {
			showToast(getString(message));
		}
	}

	protected void showFlavourDialog() {
		FlavourDialogFragment dialog = FlavourDialogFragment.newInstance();
		dialog.show(getChildFragmentManager(), "flavourDialog");
	}

	protected void showLanguageDialog() {
		LocaleManager.showLanguageDialog(getChildFragmentManager());
	}

	public void showPopupMenu(View anchor, int menuId, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		showPopupMenu(anchor, menuId, null, null, onMenuItemClickListener);
	}

	public void showPopupMenu(View anchor, int menuId, Integer styleId, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		showPopupMenu(anchor, menuId, styleId, null, onMenuItemClickListener);
	}

	public void showPopupMenu(View anchor, int menuId, InitFunc<PopupMenu> initFunc, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		showPopupMenu(anchor, menuId, null, initFunc, onMenuItemClickListener);
	}

	/**
	 * A null styleId falls back to R.style.PopupMenu, used both to theme the context and as the
	 * popup style. initFunc runs after the items are inflated, so it can change them before show.
	 */
	public void showPopupMenu(View anchor, int menuId, Integer styleId, InitFunc<PopupMenu> initFunc, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		if (styleId == null) {
			styleId = R.style.PopupMenu;
		}
		ContextThemeWrapper cw = new ContextThemeWrapper(getContext(), styleId);
		PopupMenu popupMenu = new PopupMenu(cw, anchor, 0, 0, styleId);
		popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
		if (initFunc != null) initFunc.init(popupMenu);
		popupMenu.show();
	}

	/**
	 * The STARTED check is made only at call time: runOnUiThread runs func at once on the UI
	 * thread but posts it from other threads, and by then the state may have changed.
	 */
	public void runUiStarted(Func func) {
		if (getActivity() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			getActivity().runOnUiThread(func::run);
		}
	}

	/**
	 * Has no lifecycle check; when the fragment is detached, func is dropped without notice.
	 */
	public void runUi(Func func) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(func::run);
		}
	}
}
