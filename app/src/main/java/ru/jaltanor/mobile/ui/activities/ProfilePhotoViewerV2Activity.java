/*
 * Shows the user's own photos in a swipeable pager, fetched from the old API in pages of 50, and
 * opens on the photo whose id came in the launch intent. onCreate reads the extras, attaches an
 * adapter built on the shared mPhotos list, then requests the enhancement price and the first
 * photo page. The page-change callback updates the counter and fetches more photos as the user
 * nears the end of the list. A popup menu deletes the current photo or makes it the avatar, and
 * each deletion rewrites the result intent with every photo removed so far. mPagerPosition is the
 * selected page, and the menu, counter and purchase callback all read it.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.SuccessErrorResponse;
import ru.jaltanor.mobile.api.response.fabula2.Fabula2FiltersResponse;
import ru.jaltanor.mobile.api.response.fabula2.Fabula2FiltersResponseFilter;
import ru.jaltanor.mobile.api.response.pojo.DeletedPhoto;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.adapters.ProfilePhotoViewerV2ViewPager2Adapter;
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.ListUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Listens to both the pager adapter and the enhancement dialog, so photo-level clicks and purchase
 * results arrive here.
 */
public class ProfilePhotoViewerV2Activity extends BaseAppCompatActivity
		implements ProfilePhotoViewerV2ViewPager2Adapter.PhotoViewerListener, Fabula2DialogFragment.Listener {

	@Inject
	RetrofitManager retrofitManager;
	@Inject
	ConfigManager  configManager;

	private static final String EXTRA_USER_ID     = "ru.jaltanor.m.EXTRA_USER_ID";
	private static final String EXTRA_PHOTO_ID    = "ru.jaltanor.m.EXTRA_PHOTO_ID";
	private static final String EXTRA_ALBUM_ID    = "ru.jaltanor.m.EXTRA_ALBUM_ID";
	private static final String EXTRA_SOURCE      = "ru.jaltanor.m.EXTRA_SOURCE";
	/**
	 * Public so the launching screen can read the deleted-photo list from the result intent.
	 */
	public static final  String EXTRA_REMOVED_LIST = "ru.jaltanor.m.EXTRA_REMOVED_LIST";
	/**
	 * Page size for the photo request; a page shorter than this is taken as the last one.
	 */
	private static final int    PER_PAGE          = 50;

	private String                              mSource              = "source_unknown";
	/**
	 * Index in mPhotos of the photo requested by the intent, or -1 until a loaded page contains
	 * it.
	 */
	private int                                 mPhotoPosition       = -1;
	/**
	 * Keeps the jump to the requested photo to a single time, so later page loads don't pull the
	 * user back to it.
	 */
	private boolean                             mPagerScrolled       = false;
	private List<MyPhoto>                       mPhotos              = new ArrayList<>();
	private boolean                             mLoading             = false;
	private boolean                             mFullScreen          = false;
	/**
	 * One-based page number for the next request, advanced only after a successful response.
	 */
	private int                                 page                 = 1;
	private boolean                             hasLoadedAllItems;
	private boolean                             wasLiked             = false;
	private String                              mUserId;
	private long                                mPhotoId;
	/**
	 * Null when the intent carried no album id; it is passed as-is to every photo page request.
	 */
	private Long                                mAlbumId;
	/**
	 * Grows with each successful deletion; the whole list is put into the result each time.
	 */
	private ArrayList<DeletedPhoto>              mDeletedPhotos = new ArrayList<>();
	/**
	 * Taken from the server's total on each page and lowered by one per local deletion, so the
	 * counter's denominator follows deletions without a reload.
	 */
	private int                                 totalPhotosCount;

	@BindView(R.id.vpProfilePhotoViewer)
	ViewPager2                                  mPager;
	/**
	 * Last selected page, starting at 0; getCurrentPhoto and the counter read it.
	 */
	private int                                 mPagerPosition;
	@BindView(R.id.toolbar)
	Toolbar                                     mToolbar;
	@BindView(R.id.tvToolbar)
	TextView                                    tvToolbar;
	@BindView(R.id.rlLoader)
	RelativeLayout  rlLoader;

	@BindView(R.id.btnMenu)
	ImageButton ibMenu;

	@BindView(R.id.root)
	RelativeLayout rlRoot;

	private ProfilePhotoViewerV2ViewPager2Adapter mPagerAdapter2;

	/**
	 * A null photoId or albumId leaves that extra null, so onCreate reads the default (0 or the
	 * Long.MIN_VALUE sentinel) instead.
	 */
	public static Intent newIntent(Context context,
	                               String userId,
	                               Long photoId,
	                               Long albumId,
	                               String source) {
		Intent intent = new Intent(context, ProfilePhotoViewerV2Activity.class);
		intent.putExtra(EXTRA_USER_ID, userId);
		intent.putExtra(EXTRA_PHOTO_ID, photoId);
		intent.putExtra(EXTRA_ALBUM_ID, albumId);
		intent.putExtra(EXTRA_SOURCE, source);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Injection runs before super.onCreate so the injected managers are set before any later
		// step here uses them.
		Fotostrana.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_photo_viewer_v2_2);
		ButterKnife.bind(this);

		mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
		mPhotoId = getIntent().getLongExtra(EXTRA_PHOTO_ID, 0);

		// Long.MIN_VALUE marks "no album"; mapping it back to null restores the value newIntent
		// was given.
		mAlbumId = getIntent().getLongExtra(EXTRA_ALBUM_ID, Long.MIN_VALUE);
		if (mAlbumId == Long.MIN_VALUE) mAlbumId = null;

		mSource = getIntent().getStringExtra(EXTRA_SOURCE);

		// The adapter receives the same mPhotos list that later pages are appended to, and
		// notifyDataSetChanged is what makes it show them.
		mPagerAdapter2 = new ProfilePhotoViewerV2ViewPager2Adapter(mPhotos, this);

		mPager.setAdapter(mPagerAdapter2);
		// Keeps five pages built on each side of the current one.
		mPager.setOffscreenPageLimit(5);

		mPager.registerOnPageChangeCallback(onPageChangeCallback);

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// On success this request also calls loadNextPhotos; the mLoading and hasLoadedAllItems
		// checks make that call return early while the photo request below is still running or
		// after the last page.
		getFabula2Filters();
		loadNextPhotos();

		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Profile Photo Gallery\"}");

		// Simple mode is switched on only when a config has been loaded and its flag is set.
		if (configManager.getConfig() != null && configManager.getConfig().isIs_simple_fs()) {
			mPagerAdapter2.setSimpleFs(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void hideProgress() {
		rlLoader.setVisibility(View.GONE);
	}

	private void showProgress() {
		rlLoader.setVisibility(View.VISIBLE);
	}

	/**
	 * Fetches the next page and keeps going until the requested photo is found. Example: with the
	 * photo at overall index 120, pages 1 and 2 (50 each) miss, page 3 finds it at i = 20, so
	 * mPhotoPosition = 100 + 20 = 120.
	 */
	private void loadNextPhotos() {
		if (mLoading || hasLoadedAllItems) return;
		mLoading = true;
		showProgress();
		retrofitManager.getOldApi().getMyPhotos(page, PER_PAGE, mAlbumId).enqueue(new Callback<BaseResultResponse<MyPhotosResponse>>() {
			@Override
			public void onResponse(Call<BaseResultResponse<MyPhotosResponse>> call, Response<BaseResultResponse<MyPhotosResponse>> response) {
				// The flag is cleared before the destroyed check, so the busy state never stays
				// set after a response.
				mLoading = false;
				if (isDestroyed()) return;
				hideProgress();
				if (response.body() != null && response.isSuccessful() && response.body().getResult() != null && response.body().getResult().getPhotos() != null) {

					MyPhotosResponse    result = response.body().getResult();
					List<MyPhoto> photos = result.getPhotos();
					totalPhotosCount = result.getTotal_count();
					// With 130 photos the pages hold 50, 50 and 30, and the third sets the flag;
					// with exactly 100, a third, empty page is what ends paging.
					if (photos.size() < PER_PAGE) hasLoadedAllItems = true;
					else hasLoadedAllItems = false;
					page++;
					// keep paging until the requested photo has been found
					if (mPhotoPosition < 0)
						for (int i = 0; i < photos.size(); i++) {
							if (photos.get(i).getPhoto_id() == mPhotoId) {
								// The offset is the count loaded before this page, which is why
								// addAll runs only after the search.
								mPhotoPosition = mPhotos.size() + i;
								break;
							}
						}
					mPhotos.addAll(photos);
					// Keeps fetching page after page until the requested photo turns up or the
					// last page is reached. The adapter is notified once the photo is located
					// or no pages remain.
					if (mPhotoPosition < 0 && !hasLoadedAllItems) {
						loadNextPhotos();
					} else {
						mPagerAdapter2.notifyDataSetChanged();
						if (!mPagerScrolled) {
							mPager.setCurrentItem(mPhotoPosition, false);
							mPagerScrolled = true;
						}

					}
				} else {
					// On a bad response page is not advanced, so the next near-end swipe asks for
					// the same page again.
					Toast.makeText(ProfilePhotoViewerV2Activity.this, R.string.myprofile_toast_server_error, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Call<BaseResultResponse<MyPhotosResponse>> call, Throwable t) {
				mLoading = false;
				if (isDestroyed()) return;
				hideProgress();
				Toast.makeText(ProfilePhotoViewerV2Activity.this, R.string.network_error, Toast.LENGTH_LONG).show();
			}
		});
	}

	private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Swipe\"}");
			// Direction is judged against the previous selection; an equal position is logged as
			// Previous.
			if (position > mPagerPosition)
				Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Swipe Next\"}");
			else
				Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Swipe Previous\"}");
			mPagerPosition = position;
			setActionBarCounter();
			// Prefetches when three or fewer photos remain at or after this page; with 50 loaded,
			// selecting position 47 triggers it.
			if (mPhotos.size() - position <= 3) {
				loadNextPhotos();
			}
			// Posted so the rebind of the selected item runs after this callback has returned.
			mPager.post(() -> mPagerAdapter2.notifyItemChanged(position));
		}
	};

	private void setActionBarCounter() {
		// Shows a one-based position over the server total, so position 0 of 130 reads "1/130".
		tvToolbar.setText(String.format("%d/%d", mPagerPosition + 1, totalPhotosCount));
	}

	@OnClick(R.id.btnMenu)
	public void onMenuClick() {
		View actionDrawerView = LayoutInflater.from(this).inflate(R.layout.menu_photo_viewer_v2, null);
		PopupWindow popupWindow = new PopupWindow(actionDrawerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable and focusable lets a tap outside
		// the popup or Back close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(ibMenu, 0, 0);

		Button btnSetAvatar = actionDrawerView.findViewById(R.id.btnSetAvatar);
		btnSetAvatar.setOnClickListener(v -> {
			setMain();
			popupWindow.dismiss();
		});
		actionDrawerView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
			removePhoto();
			popupWindow.dismiss();
		});

		MyPhoto photo;
		// When there is no current photo, the listeners are already set but the avatar button
		// stays visible; setMain then returns without a request.
		if ((photo = getCurrentPhoto()) == null) return;

		if(!photo.isCan_be_avatar()){
			btnSetAvatar.setVisibility(View.GONE);
		}
	}

	private MyPhoto getCurrentPhoto() {
		// Guards against an empty list or a selection past its end, such as before the first page
		// arrives.
		if (mPhotos == null || mPhotos.isEmpty() || mPhotos.size() <= mPagerPosition) return null;
		return mPhotos.get(mPagerPosition);
	}

	private void removePhoto() {
		MyPhoto photo;
		// The photo is captured now, so the callback removes this photo even if the user has
		// swiped meanwhile.
		if ((photo = getCurrentPhoto()) == null) return;
		showProgress();
		retrofitManager.getOldApi().removePhoto(String.valueOf(photo.getPhoto_id()))
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call,
					                       Response<ResponseBody> response) {
						if (isDestroyed()) return;
						hideProgress();
						if (!response.isSuccessful()) {
							toast(R.string.myprofile_toast_server_error);
							return;
						}
						mDeletedPhotos.add(DeletedPhoto.from(photo));

						// Removes by object, not by index, so the entry is found wherever it now
						// sits in the list.
						mPhotos.remove(photo);

						int position = mPagerPosition;

						// A fresh adapter is attached instead of a single-item notify, and the old
						// position is then restored so the user stays at roughly the same place.
						mPagerAdapter2 = new ProfilePhotoViewerV2ViewPager2Adapter(mPhotos,
								ProfilePhotoViewerV2Activity.this);
						mPager.setAdapter(mPagerAdapter2);
						mPager.setCurrentItem(position, false);

						// The result is replaced after every deletion and carries all removals
						// made so far.
						Intent returnIntent = new Intent();
						returnIntent.putParcelableArrayListExtra(EXTRA_REMOVED_LIST,
								mDeletedPhotos);
						setResult(RESULT_OK, returnIntent);

						// Finishes once no photo is left to show; otherwise the counter is lowered
						// to match.
						if (mPhotos.size() == 0) {
							finish();
						} else {
							totalPhotosCount--;
							setActionBarCounter();
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (isDestroyed()) return;
						hideProgress();
					}
				});
	}

	private void setMain() {
		MyPhoto photo;
		if ((photo = getCurrentPhoto()) == null) return;
		showProgress();
		retrofitManager.getOldApi().setPhotoAvatarV2(String.valueOf(photo.getPhoto_id()))
				.enqueue(new Callback<BaseResultResponse<SuccessErrorResponse>>() {
					@Override
					public void onResponse(Call<BaseResultResponse<SuccessErrorResponse>> call,
					                       Response<BaseResultResponse<SuccessErrorResponse>> response) {
						if (isDestroyed()) return;
						hideProgress();
						if (response.body() != null && response.isSuccessful() &&
								response.body().getResult() != null) {
							if (response.body().getResult().getSuccess()) {
								toast(R.string.myprofile_photos_toast_set_avatar_success);
								setResult(RESULT_OK);
							} else {
								String errorString = response.body().getResult().getError();
								// Falls back to the generic server error text when the server
								// reports failure without a message.
								if (TextUtils.isEmpty(errorString)) {
									errorString = getString(R.string.myprofile_toast_server_error);
								}
								toast(errorString);
							}
						} else {
							toast(R.string.myprofile_toast_server_error);
						}
					}

					@Override
					public void onFailure(Call<BaseResultResponse<SuccessErrorResponse>> call,
					                      Throwable t) {
						if (isDestroyed()) return;
						hideProgress();
						toast(R.string.network_error);
					}
				});

		// Logged when the request is sent, whatever its outcome.
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Profile\": \"Existing Photo to Avatar\"}");
	}

	@Override
	public void onPhotoClick(MyPhoto photo) {
		// Fullscreen follows the action bar's visibility: a tap hides the bar and switches the
		// adapter into fullscreen, a second tap reverses both, and only the current page is
		// rebound.
		if (getSupportActionBar().isShowing()) {
			getSupportActionBar().hide();
			mPagerAdapter2.setFullscreen(true);
			mPagerAdapter2.notifyItemChanged(mPagerPosition);
		} else {
			getSupportActionBar().show();
			mPagerAdapter2.setFullscreen(false);
			mPagerAdapter2.notifyItemChanged(mPagerPosition);
		}
		// Animates the layout change that hiding or showing the bar causes.
		TransitionManager.beginDelayedTransition(rlRoot);
	}

	@Override
	public void onCommentsClick(MyPhoto photo) {
		Map<String, Object> dataMap = new HashMap<>();

		// The comments page gets both the session user id and the photo id, while the likes page
		// below gets only the photo id.
		dataMap.put("user_id", FsOapiSession.getInstance().getUserId());
		dataMap.put("id", photo.getPhoto_id());
		Gson gson = new Gson();
		String data = gson.toJson(dataMap);
		// On the site's base. The JSON map is passed URL-encoded in the "data" query parameter.
		Uri URL = Uri.parse(Fotostrana.getUrlForCookies()).buildUpon()
				.appendPath("unifeed")
				.appendPath("rating")
				.appendPath("extend")
				.appendQueryParameter("data", data)
				.appendQueryParameter("extend", "photo_comments")
				.build();

		Intent intent = ProfileWebViewActivity.newIntent(this,
				URL.toString(),
				getString(R.string.myprofile_photo_comments));
		startActivityForResult(intent, 111);

		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Click Comments\"}");
	}

	@Override
	public void onLikesClick(MyPhoto photo) {

		Map<String, Object> dataMap = new HashMap<>();

		dataMap.put("id", photo.getPhoto_id());
		Gson gson = new Gson();
		String data = gson.toJson(dataMap);
		Uri URL = Uri.parse(Fotostrana.getUrlForCookies()).buildUpon()
				.appendPath("unifeed")
				.appendPath("rating")
				.appendPath("extend")
				.appendQueryParameter("data", data)
				.appendQueryParameter("extend", "photo_all_likes")
				.build();

		Intent intent = ProfileWebViewActivity.newIntent(this,
				URL.toString(),
				getString(R.string.myprofile_photo_likes));
		startActivityForResult(intent, 111);

		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Click Likes\"}");
	}

	@Override
	public void onLikeButtonClick(MyPhoto photo) {
		Fotostrana.getStatManager().metricaEvent("view", "{\"My Native Photos\": \"Click Like\"}");
		showProgress();
		Map<String, Object> body = new HashMap<>();
		// Asks for the opposite of the current like state; the local state flips only after the
		// server succeeds.
		body.put("is_liked", !photo.isLiked());
		retrofitManager.getOldApi()
				.likePhoto(SharedPrefs.getInstance().get("accessToken"), String.valueOf(photo.getPhoto_id()),
						body)
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call,
					                       Response<ResponseBody> response) {
						if (isDestroyed()) return;
						hideProgress();
						if (!response.isSuccessful()) {
							toast(R.string.myprofile_toast_server_error);
							return;
						}
						// Toggles the photo the request was made for, wherever it now sits.
						photo.likeToggle();
						// Rebinds by the photo's current index, since the list may have shifted
						// after a deletion; a photo no longer in the list is skipped.
						int index = mPhotos.indexOf(photo);
						if (index >= 0) mPagerAdapter2.notifyItemChanged(index);
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						if (isDestroyed()) return;
						hideProgress();
					}
				});
	}

	@Override
	public void onEnhanceButtonClick(MyPhoto photo) {
		Fotostrana.getStatManager().metricaEventUniversal("FabulaAI", "PhotoViewer", "ClickEnhance", mSource);
		// Shows the dialog even if the activity's state has already been saved.
		DialogUtils.showAllowingStateLoss(getSupportFragmentManager(), Fabula2DialogFragment.Companion.instance(photo.getPhoto_id(), mSource));
	}

	@Override
	public void onFabula2BuySuccess() {
		// Marks the photo at the currently selected page as enhanced and rebinds that page.
		mPhotos.get(mPagerPosition).enhance();
		mPagerAdapter2.notifyItemChanged(mPagerPosition);
	}

	private void getFabula2Filters() {
		showProgress();
		// Fetches the enhancement price; it shares the loader with the photo requests.
		retrofitManager.getFabulaAiApi().getFilters().enqueue(new Callback<BaseResultResponse<Fabula2FiltersResponse>>() {
			@Override
			public void onResponse(Call<BaseResultResponse<Fabula2FiltersResponse>> call,
			                       Response<BaseResultResponse<Fabula2FiltersResponse>> response) {
				hideProgress();
				if (response.isSuccessful() && response.body() != null) {
					Fabula2FiltersResponse result = response.body().getResult();
					// Only the first filter is used; an absent result or an empty list ends in the
					// error toast.
					Fabula2FiltersResponseFilter filter = result == null ? null : ListUtils.firstOrNull(result.getFilters());
					if (filter != null) {
						mPagerAdapter2.setFabula2Price(filter.getPointsBoxProduct().getPrice());
						mPagerAdapter2.notifyItemChanged(mPagerPosition);
					} else {
						toast(R.string.myprofile_toast_server_error);
					}
					// Runs after any successful response, even one without a usable filter; a
					// failed response does not reach it.
					loadNextPhotos();
				} else {
					toast(R.string.myprofile_toast_server_error);
				}
			}

			@Override
			public void onFailure(Call<BaseResultResponse<Fabula2FiltersResponse>> call,
					Throwable t) {
				hideProgress();
				toast(R.string.myprofile_toast_server_error);
			}
		});
	}
}
