/*
 * Debug screen for the ad subsystem. It lists the ad manager's log, filtered by free text, and
 * stores four checkbox flags and the filter text in persistent SharedPrefs. Buttons clear or copy
 * the log, reload the remote config and open the AppLovin mediation debugger. onCreate has to bind
 * the views and inject the managers before anything reads them, and the filter listener drives
 * every refresh of the visible list. Reloading the config writes new place ids into the ad
 * manager, records each change in the ad log, and then reapplies the current filter so those
 * entries appear.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.adapters.AdLogAdapter;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class AdDebugActivity extends BaseAppCompatActivity {

	/**
	 * Time the screen was last created in this process, or 0 before the first onCreate. Because it
	 * is static, each new screen instance sees the previous visit's time.
	 */
	private static long lastVisitTimestamp;

	@BindView(R.id.rvLog)			RecyclerView mRvLog;
	@BindView(R.id.cbDisableCache)	CheckBox mCbDisableCache;
	@BindView(R.id.cbShowButton)	CheckBox mCbShowButton;
	@BindView(R.id.cbShowHelper)	CheckBox mCbShowHelper;
	@BindView(R.id.cbShowProfile)	CheckBox mCbShowProfile;
	@BindView(R.id.etFilter)		EditText etFilter;

	/**
	 * These fields are package-private so the injector class in the same package can assign them
	 * directly.
	 */
	@Inject FsAdManager mAdManager;
	@Inject ConfigManager configManager;

	private AdLogAdapter		adapter;
	/**
	 * Filtered copy of the ad log shown by the list. filterLogs refills this same object in place,
	 * because it is the list that was handed to the adapter.
	 */
	private ArrayList<FsAd.LogRecord> logs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_debug);
		ButterKnife.bind(this);
		// Injection must come before the filter listener is set up, since the first filterLogs
		// call reads mAdManager.
		Fotostrana.getAppComponent().inject(this);

		logs = new ArrayList<>();
		// The adapter gets the previous visit's time here, read before it is overwritten with the
		// current time further down.
		adapter = new AdLogAdapter(logs, lastVisitTimestamp);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Fotostrana.getAppContext(),
																LinearLayoutManager.VERTICAL, false);
		mRvLog.setLayoutManager(layoutManager);
		mRvLog.setAdapter(adapter);

		// Each stored flag restores its checkbox. setChecked does not fire click listeners, so
		// restoring the state does not flip the stored values.
		boolean cacheState = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_disable_cache");
		boolean buttonState = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_button");
		boolean helperState = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_helper");
		boolean profileBlocksState = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_profile_blocks");
		String textFilter = SharedPrefs.getPersistInstance().getString("key_ad_debug_text_filter");

		mCbDisableCache.setChecked(cacheState);
		mCbShowButton.setChecked(buttonState);
		mCbShowHelper.setChecked(helperState);
		mCbShowProfile.setChecked(profileBlocksState);

		// Updated only after the adapter has taken the old value, so the next opening is measured
		// against this visit.
		lastVisitTimestamp = System.currentTimeMillis();

		etFilter.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit both refilters the list and persists the text, so the filter survives
				// leaving the screen.
				if (s != null) {
					filterLogs(s.toString());
					SharedPrefs.getPersistInstance().set("key_ad_debug_text_filter", s.toString());
				} else {
					filterLogs(null);
					SharedPrefs.getPersistInstance().remove("key_ad_debug_text_filter");
				}
			}
		});

		// Setting the text fires afterTextChanged, which fills the list for the first time. With
		// no stored filter the text is empty, which yields the full log. The listener must be
		// attached before this call, or the list would start empty.
		etFilter.setText(textFilter);
	}

	/**
	 * Rebuilds logs from the manager's log. Null or empty text keeps every record; otherwise a
	 * record is kept when its label, title or description contains the text, ignoring case. The
	 * else-if chain adds a record at most once even when several fields match. For example, typing
	 * Place becomes place, so a record labelled profile_banner:427 is kept and one whose three
	 * fields lack it is dropped.
	 */
	private void filterLogs(String text) {
		if (TextUtils.isEmpty(text)) {
			logs.clear();
			logs.addAll(mAdManager.getAd().getLog());
		}
		else {
			logs.clear();

			ArrayList<FsAd.LogRecord> rawLogs = mAdManager.getAd().getLog();

			text = text.toLowerCase();

			for (FsAd.LogRecord log: rawLogs) {
				if (!TextUtils.isEmpty(log.getLabel()) && log.getLabel().toLowerCase(Locale.ROOT).contains(text)) {
					logs.add(log);
				}
				else if (!TextUtils.isEmpty(log.getTitle()) && log.getTitle().toLowerCase(Locale.ROOT).contains(text)) {
					logs.add(log);
				}
				else if (!TextUtils.isEmpty(log.getDescription()) && log.getDescription().toLowerCase(Locale.ROOT).contains(text)) {
					logs.add(log);
				}
			}
		}

		// Required because logs was changed in place rather than replaced.
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.cbDisableCache)
	public void toggleCache() {
		// Flips the stored flag instead of reading the checkbox state. The other three toggle
		// handlers do the same with their own keys.
		boolean state = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_disable_cache");
		SharedPrefs.getPersistInstance().set("key_ad_debug_disable_cache", !state);
	}

	@OnClick(R.id.cbShowButton)
	public void toggleButton() {
		boolean state = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_button");
		SharedPrefs.getPersistInstance().set("key_ad_debug_show_button", !state);
	}

	@OnClick(R.id.cbShowHelper)
	public void toggleHelper() {
		boolean state = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_helper");
		SharedPrefs.getPersistInstance().set("key_ad_debug_show_helper", !state);
	}

	@OnClick(R.id.cbShowProfile)
	public void toggleProfileBlocks() {
		boolean state = SharedPrefs.getPersistInstance().getBoolean("key_ad_debug_show_profile_blocks");
		SharedPrefs.getPersistInstance().set("key_ad_debug_show_profile_blocks", !state);
	}

	@OnClick(R.id.btnClearAll)
	public void clearAll() {
		// Clears the manager's own log, not only the visible copy, so later filtering and copying
		// find no records.
		mAdManager.getAd().getLog().clear();
		logs.clear();
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.btnCopyAll)
	public void copyAll() {
		List<String> records = new ArrayList<>();

		// Copies the whole log regardless of the filter, using each record's toString, with a
		// blank line between records.
		for (FsAd.LogRecord record : mAdManager.getAd().getLog()) {
			records.add(record.toString());
		}

		ClipboardManager clipboard = (ClipboardManager) Fotostrana.getAppContext().getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Adv Log", TextUtils.join("\n\n", records));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(Fotostrana.getAppContext(), R.string.adv_debug_copy_success, Toast.LENGTH_LONG).show();
	}

	@OnClick(R.id.btnReloadConfig)
	public void reloadConfig() {
		configManager.loadConfig(new ConfigManager.Callback() {
			@Override
			public void onLoaded(WebAppConfig config, WebAppConfigResponse.Meta meta) {
				// The track id is stored only when the response carries meta.
				if (meta != null) {
					SharedPrefs.getPersistInstance().set("trackId", String.valueOf(meta.getTrack_id()));
				}

				Toast.makeText(Fotostrana.getAppContext(), R.string.adv_debug_config_updated, Toast.LENGTH_LONG).show();

				final Integer placeIdMeetingFeed = config.getAdvert_place_id_meeting_feed();
				final Integer placeIdMeetingFeedAdditional = config.getAdvert_place_id_meeting_feed_additional();
				final Integer placeIdProfileExit = config.getAdvert_place_id_profile_exit();
				final Integer placeIdProfileBanner = config.getAdvert_place_id_profile_banner();
				final List<Integer> placeIdProfileBannerList = config.getAdvert_place_id_profile_banner_list();
				final Integer placeIdProfileSticky = config.getAdvert_place_id_profile_sticky();
				final List<Integer> placeIdProfileStickyList = config.getAdvert_place_id_profile_sticky_list();
				final Integer placeIdBottom = config.getAdvert_place_id_bottom();
				final Integer placeIdRecommendations = config.getAdvert_place_id_recommendations();
				final Integer placeIdPointsBox = config.getAdvert_place_id_points_box();
				final Integer placeIdBetweenTabs = config.getAdvert_place_id_between_tabs();
				final Integer placeIdRatingInterval = config.getAdvert_place_id_rating_interval();

				// Each place takes the config value when it is present, otherwise the fixed
				// fallback id given here. A null fallback leaves the place unchanged when the
				// config omits it.
				checkAndWritePlace(placeIdMeetingFeed, FsAdManager.PLACE_MEETING_FEED, 288);
				checkAndWritePlace(placeIdMeetingFeedAdditional, FsAdManager.PLACE_MEETING_FEED_ADDITIONAL, null);
				checkAndWritePlace(placeIdProfileExit, FsAdManager.PLACE_PROFILE_EXIT, 428);
				checkAndWritePlace(placeIdProfileBanner, FsAdManager.PLACE_PROFILE_BANNER, 427);
				checkAndWritePlace(placeIdProfileSticky, FsAdManager.PLACE_PROFILE_STICKY, 52778);
				checkAndWritePlace(placeIdBottom, FsAdManager.PLACE_BOTTOM, 67952);
				checkAndWritePlace(placeIdRecommendations, FsAdManager.PLACE_RECOMMENDATIONS, null);

				checkAndWritePlace(placeIdPointsBox, FsAdManager.PLACE_PIGGY_BOX, null);
				checkAndWritePlace(placeIdBetweenTabs, FsAdManager.PLACE_MAIN_TABS, null);
				// The rating interval falls back to the meeting-feed value from the config, not to
				// that place's fixed default. If both are null, nothing is written.
				checkAndWritePlace(placeIdRatingInterval, FsAdManager.PLACE_RATING_INTERVAL, placeIdMeetingFeed);

				// List entries get an index suffix on their key: a three-element list sets the
				// base key plus _0, _1 and _2. These writes are not logged.
				if (placeIdProfileBannerList != null && placeIdProfileBannerList.size() > 0) {
					for (int i = 0; i < placeIdProfileBannerList.size(); i++) {
						mAdManager.setPlaceId(FsAdManager.PLACE_PROFILE_BANNER_LIST + "_" + i, placeIdProfileBannerList.get(i));
					}
				}

				if (placeIdProfileStickyList != null && placeIdProfileStickyList.size() > 0) {
					for (int i = 0; i < placeIdProfileStickyList.size(); i++) {
						mAdManager.setPlaceId(FsAdManager.PLACE_PROFILE_STICKY_LIST + "_" + i, placeIdProfileStickyList.get(i));
					}
				}

				// Reapplies the current filter so the newly written log entries show up in the
				// list.
				filterLogs(etFilter.getText().toString());
			}

			@Override
			public void onError() {
				Toast.makeText(Fotostrana.getAppContext(), R.string.adv_debug_config_error, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * The log entry is written before setPlaceId so that its label still holds the previous id.
	 */
	private void checkAndWritePlace(final Integer newPlaceId, final String placeKey, final Integer fallbackPlaceId) {
		if (newPlaceId != null) {
			writeLog(placeKey, newPlaceId, false);
			mAdManager.setPlaceId(placeKey, newPlaceId);
		}
		else if (fallbackPlaceId != null) {
			writeLog(placeKey, fallbackPlaceId, true);
			mAdManager.setPlaceId(placeKey, fallbackPlaceId);
		}
	}

	private void writeLog(String placeKey, int value, boolean placeholder) {
		String prevPlace;

		// For a previous id 427 and a new value 500, the label ends in :427 and the text reads
		// Update placeId to 500. A fallback value adds (default) to the text.
		prevPlace = placeKey + ":" + mAdManager.getPlaceId(placeKey);

		mAdManager.getAd().writeLog(prevPlace, "Update placeId to " + value + (placeholder ? " (default)" : ""), null);
	}

	@OnClick(R.id.btnAdmobMM)
	public void onAdmobMmClick() {
		// Only shows a toast; nothing else happens on this button.
		toast("Mediation deleted");
	}

	@OnClick(R.id.btnMaxMM)
	public void onMaxMmClick() {
		// Opens the AppLovin SDK's mediation debugger, using the application context.
		AppLovinSdk.getInstance(Fotostrana.getAppContext()).showMediationDebugger();
	}
}
