/*
 * Shows a user's profile photos in a swipeable pager that loads them page by page from the API. It
 * lets the viewer like the owner, open a chat or the gift room, or report a photo, and on one's
 * own profile set a photo as avatar or delete it. onCreate reads the user id and start position
 * from the intent built by newIntent, then loadProfileData fetches the profile and its meta and
 * chains into loadNextPhotos, which appends to the photos list the adapter was given.
 * onPageSelected keeps mCurrentPosition and the title counter current and asks for more photos
 * near the end. Ids of removed photos and whether a like was sent are returned as the activity
 * result by setFinishData before each finish.
 */
package ru.jaltanor.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.api.response.pojo.ProfileGiftOffer;
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.adapters.ProfilePhotoViewerAdapter;
import ru.jaltanor.mobile.utils.ReportClaimManager;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class ProfilePhotoViewerActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Result extra with the ids of photos removed here, joined by commas; it is an empty string
	 * when nothing was removed.
	 */
	public static final String EXTRA_REMOVED_PHOTOS = "ru.jaltanor.m.EXTRA_REMOVED_PHOTOS";
	public static final String EXTRA_WAS_LIKED = "ru.jaltanor.m.EXTRA_WAS_LIKED";
	/**
	 * Normal page size for photo requests; the first request can be larger, see loadNextPhotos.
	 */
	private static final int PER_PAGE = 20;


	/**
	 * Photos loaded so far, in server order; this list is handed to the pager adapter, and each
	 * change to it is followed by notifyDataSetChanged.
	 */
	private List<CommonPhoto> photos = new ArrayList<>();

	/**
	 * The extras set here are read back in onCreate; position is the zero-based index of the photo
	 * to open at.
	 */
	public static Intent newIntent(Context context, String userId, int position) {
		Intent intent = new Intent(context, ProfilePhotoViewerActivity.class);
		intent.putExtra("user_id", userId);
		intent.putExtra("position", position);
		return intent;
	}

	@BindView(R.id.vpProfilePhotoViewer)
	ViewPager mPager;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.rlControls)
	RelativeLayout rlControls;

	@BindView(R.id.rlLoader)
	RelativeLayout rlLoader;

	@BindView(R.id.ivLike)
	ImageView ivLike;

	@BindView(R.id.ivLiked)
	ImageView ivLiked;

	private Profile profile;
	private ProfileMeta meta;
	private ProfilePhotoViewerAdapter mPagerAdapter;
	private String mUserId;
	private int mCurrentPosition;
	private boolean mLoading = false;
	private boolean mFullScreen = false;
	/**
	 * Number of photos already fetched, used as the offset of the next request; set to
	 * photos.size() after each load and lowered by one per removed photo.
	 */
	private int offset = 0;
	/**
	 * Total taken from the photos_count meta value and shown after the slash in the title.
	 */
	private int totalPhotosCount;
	private StringBuilder removedIds = new StringBuilder();
	private boolean wasLiked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_photo_viewer);
		ButterKnife.bind(this);
		mUserId = getIntent().getStringExtra("user_id");
		mCurrentPosition = getIntent().getIntExtra("position", 0);
		// The adapter gets the same list that loadNextPhotos later fills, so it starts empty.
		mPagerAdapter = new ProfilePhotoViewerAdapter(this, photos, mUserId);
		mPager.setAdapter(mPagerAdapter);
		mPager.addOnPageChangeListener(this);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		loadProfileData();
		Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": "
				+ "\"Profile Photo Gallery\"}");
		// On one's own profile the like, chat and gift controls are hidden.
		if(mUserId.equals(FsOapiSession.getInstance().getUserId())) {
			rlControls.setVisibility(View.GONE);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One's own profile and other profiles inflate different menus; onOptionsItemSelected
		// handles the items of both.
		if(mUserId.equals(FsOapiSession.getInstance().getUserId()))
			getMenuInflater().inflate(R.menu.menu_photo, menu);
		else
			getMenuInflater().inflate(R.menu.menu_photo_other_user, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The result is set before finish so the caller learns of removals and likes even
				// when leaving through Up.
				setFinishData();
				finish();
				return true;

			case R.id.setMain:
				setMain();
				return true;

			case R.id.removePhoto:
				removePhoto();
				return true;

			case R.id.complaint:
				showComplaintDialog();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void showComplaintDialog() {
		// Guards the index lookup below while no photo has loaded yet.
		if (photos.isEmpty()) return;
		ReportClaimManager.getInstance()
				.reportUserPhoto(this, mUserId, photos.get(mCurrentPosition).getId());
	}

	@Override
	public void onBackPressed() {
		setFinishData();
		finish();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	private void loadProfileData() {
		Fotostrana.getClient().getProfile(SharedPrefs.getInstance().get("accessToken"), mUserId)
				.enqueue(new JSONApiCallback<ResponseBody>(Profile.class, CommonPhoto.class, CommonUser.class,
						ProfileGiftOffer.class, CommonGift.class) {

					@Override
					public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
						profile = (Profile)jsonApiObject.getData().get(0);
						if(jsonApiObject.getMeta() != null) {
							// meta stays null if the response has none, and onGiftClick then does
							// nothing.
							meta = new Gson().fromJson(jsonApiObject.getMeta().toString(), ProfileMeta.class);
						}
						rlControls.setVisibility(FsOapiSession.getInstance().getUserId().equals(mUserId) ? View.INVISIBLE : View.VISIBLE);
						// The like and liked icons are mutually exclusive, chosen by whether the
						// viewer already liked this user.
						ivLike.setVisibility(profile.isMeeting_i_like() ? View.GONE : View.VISIBLE);
						ivLiked.setVisibility(profile.isMeeting_i_like() ? View.VISIBLE : View.GONE);
						// Photos are requested only after the profile arrives, so a failed profile
						// request leaves the pager empty.
						loadNextPhotos();
					}

					@Override
					public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
						Timber.d("getProfileUserData onError " + t.getMessage());
					}

					@Override
					public void onServerError(BaseError error, Response<ResponseBody> response) {
						Timber.d("getProfileUserData onServerError");
					}
				});
	}

	/**
	 * mLoading blocks overlapping requests. It is cleared when the request completes.
	 */
	private void loadNextPhotos() {
		if (mLoading) return;
		mLoading = true;
		int limit = PER_PAGE;
		// When opened deep into the album the first request covers up to the target: position 45
		// gives limit 65 at offset 0, so setCurrentItem below can reach page 45.
		if(offset == 0 && mCurrentPosition >= PER_PAGE) {
			limit = mCurrentPosition + PER_PAGE;
		}
		Fotostrana.getClient().getProfilePhotos(SharedPrefs.getInstance().get("accessToken"), mUserId, limit, offset)
				.enqueue(new JSONApiCallback<ResponseBody>(CommonPhoto.class) {
					@Override
					public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
						if (jsonApiObject.getData() != null && !jsonApiObject.getData().isEmpty()) {
							for (int i = 0; i < jsonApiObject.getData().size(); i++) {
								CommonPhoto photo = (CommonPhoto) jsonApiObject.getData().get(i);
								photos.add(photo);
							}
							mPagerAdapter.notifyDataSetChanged();
							// Only the first load jumps to the start position; later loads just
							// extend the list.
							if(offset == 0) {
								mPager.setCurrentItem(mCurrentPosition, false);
							}
						}
						JSONObject meta = jsonApiObject.getMeta();
						if(meta != null && meta.has("photos_count")) {
							try {
								totalPhotosCount = meta.getInt("photos_count");
							} catch(JSONException e) {
								// An unreadable count becomes 0, so the title reads like "3/0".
								totalPhotosCount = 0;
							}
						}
						setActionBarCounter();
						// After the first page of 20 the next request starts at offset 20.
						offset = photos.size();
						mLoading = false;
					}

					@Override
					public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
						Timber.d("getProfileUserData onError");
						mLoading = false;
					}

					@Override
					public void onServerError(BaseError error, Response<ResponseBody> response) {
						Timber.d("getProfileUserData onServerError");
						mLoading = false;
					}
				});
	}

	private void setActionBarCounter() {
		// Shows a one-based position over the total, for example index 2 of 57 gives "3/57".
		getSupportActionBar().setTitle(String.format("%d/%d", mCurrentPosition + 1, totalPhotosCount));
	}

	@Override
	public void onPageSelected(int position) {
		Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": \"Swipe\"}");

		// Compares with the position before this swipe to tell next from previous, so
		// mCurrentPosition is updated only afterwards.
		if(position > mCurrentPosition) {
			Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": \"Swipe Next\"}");
		} else {
			Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": \"Swipe Previous\"}");
		}

		mCurrentPosition = position;
		setActionBarCounter();
		// Prefetches when three or fewer photos remain ahead: with 20 loaded, reaching position 17
		// starts a load, and the mLoading flag drops repeats.
		if (photos.size() - position <= 3) loadNextPhotos();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@OnClick(R.id.ivLike)
	public void onLikeClicked() {
		Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": \"Click Like\"}");
		// The liked icon and wasLiked are set at once, without waiting for the server reply.
		postEvent(true);
		ivLiked.setVisibility(View.VISIBLE);
		wasLiked = true;
	}

	@OnClick(R.id.ivLiked)
	public void onLikedClicked() {
		Toast.makeText(this, R.string.profile_photos_viewer_already_liked, Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.ivChat)
	public void onChatClick() {
		Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": "
				+ "\"Click Send Message\"}");
		// Users open for direct chat go to the normal chat screen, others to the gift chat screen.
		if(profile.isDirectChatAvailable()) {
			ProfilePhotoViewerActivity.this.startActivity(ChatActivity.newIntent(this, mUserId, "photo_send_message_btn"));
		} else {
			ProfilePhotoViewerActivity.this.startActivity(ChatGiftActivity.newIntent(this, mUserId, "photo_send_message_btn"));
		}
	}

	@OnClick(R.id.ivGift)
	public void onGiftClick() {
		Fotostrana.getStatManager().metricaEvent("view", "{\"Profile Photo Gallery\": \"Click Gift\"}");
		// The stat event is still sent when meta never arrived.
		if (meta == null) return;
		ProfilePhotoViewerActivity.this.startActivity(GiftRoomWebActivity.newIntent(this, meta.getGift_room_url()));
	}

	public void onPhotoClick() {
		mFullScreen = !mFullScreen;
		if(mFullScreen) {
			getSupportActionBar().hide();
		} else {
			getSupportActionBar().show();
		}
		// Own profile controls stay hidden whatever the fullscreen state.
		if(!mUserId.equals(FsOapiSession.getInstance().getUserId())) {
			rlControls.setVisibility(mFullScreen ? View.GONE : View.VISIBLE);
		}
		mPagerAdapter.setFullscreen(mFullScreen);
	}

	/**
	 * Retrofit calls onResponse for any HTTP status. The photo is therefore dropped locally
	 * only on a successful status, and kept on an error status or a transport failure.
	 */
	private void removePhoto() {
		if (photos == null || photos.isEmpty()) return;
		// The photo is captured now so the callback removes this one even if the user swipes
		// meanwhile.
		CommonPhoto photo = photos.get(mCurrentPosition);
		rlLoader.setVisibility(View.VISIBLE);
		Fotostrana.getClient().removePhoto(photo.getId()).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				rlLoader.setVisibility(View.GONE);
				if (!response.isSuccessful()) return;
				// Ids build up as a comma-separated list, for example "12,34".
				if(removedIds.length() > 0) removedIds.append(",");
				removedIds.append(photo.getId());
				// The photo chosen when the request was sent is removed, whatever page is shown now.
				photos.remove(photo);
				// Deleting the last photo closes the viewer with the result set.
				if (photos.size() == 0) {
					setFinishData();
					finish();
				} else {
					// The server list shrank by one, so the next page offset and the total both
					// drop by one.
					offset--;
					mPagerAdapter.notifyDataSetChanged();
					totalPhotosCount--;
					setActionBarCounter();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				rlLoader.setVisibility(View.GONE);
			}
		});
	}

	private void setMain() {
		if (photos.isEmpty()) {
			Toast.makeText(this, R.string.profile_photos_viewer_not_avatar, Toast.LENGTH_SHORT).show();
			return;
		}
		// Uses the photo shown now; failures of either kind show the same toast.
		final CommonPhoto photo = photos.get(mCurrentPosition);
		rlLoader.setVisibility(View.VISIBLE);
		Fotostrana.getClient().setPhotoAvatar(photo.getId()).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				rlLoader.setVisibility(View.GONE);
				if (!response.isSuccessful()) {
					Toast.makeText(ProfilePhotoViewerActivity.this, R.string.profile_photos_viewer_not_avatar,
							Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(ProfilePhotoViewerActivity.this, R.string.profile_photos_viewer_avatar_success,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				rlLoader.setVisibility(View.GONE);
				Toast.makeText(ProfilePhotoViewerActivity.this, R.string.profile_photos_viewer_not_avatar,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void setFinishData() {
		Intent data = new Intent();
		data.putExtra(EXTRA_REMOVED_PHOTOS, removedIds.toString());
		data.putExtra(EXTRA_WAS_LIKED, wasLiked);
		// The result is always RESULT_OK; callers read the extras to see what changed.
		setResult(Activity.RESULT_OK, data);
	}

	private void postEvent(boolean state) {
		if(state) {
			Fotostrana.getStatManager().addEvent("mblm_yes_click", "MobileMeeting");
		} else {
			Fotostrana.getStatManager().addEvent("mblm_no_click", "MobileMeeting");
		}
		HashMap params = new HashMap<>();
		// The like targets the profile's meeting user id, not mUserId.
		params.put("id", this.profile.getMeeting_user_id());
		params.put("type", state  ? "like" : "dislike");
		Fotostrana.getClient()
				.postEvent(Fotostrana.userAgent, SharedPrefs.getInstance().get("accessToken"), params)
				.enqueue(new JSONApiCallback<ResponseBody>(MeetingUser.class, Photo.class) {
					@Override
					public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
						MeetingUser user = (MeetingUser)jsonApiObject.getData().get(0);
						// A mutual relation in the reply opens the match screen.
						if(user.getRelation().equals("mutual") || user.getRelation().equals("mutual_test")) {
							ProfilePhotoViewerActivity.this.startActivity(MatchActivity.newIntent(ProfilePhotoViewerActivity.this, user));
						}
					}
					@Override
					public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
					}

					@Override
					public void onServerError(BaseError error, Response<ResponseBody> response) {

					}
				});
	}
}
