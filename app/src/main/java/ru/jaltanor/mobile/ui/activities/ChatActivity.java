/*
 * Shows one chat conversation and acts as the view half of a presenter pair. User input goes to
 * ChatPresenter: typed text, taps on send, camera, gift, superlike and the opponent header, and
 * list scrolling. The presenter calls back through the ChatView methods to change the message
 * list, header, overlays, ads and dialogs. The screen also listens to FsAdManager for status
 * changes on its chat ad place and retries or reloads that ad. It shows an ad-free banner at most
 * once per seven days after a close. Lifecycle callbacks register and unregister the pack, ad and
 * text listeners and report session counts and durations to the stat manager.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.packs.PackContractResult;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.permissions.NotificationsPermission;
import ru.jaltanor.mobile._new.core.utils.AppRateManager;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.PlaceName;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.VipPointsPromoManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.models.MeetingEventType;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.superlike.Superlikes;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.view.ChatView;
import ru.jaltanor.mobile.ui.WrapContentLinearLayoutManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity;
import ru.jaltanor.mobile.ui.activities.store.StoreActivity;
import ru.jaltanor.mobile.ui.adapters.PaginateHelper;
import ru.jaltanor.mobile.ui.adapters.messages.ChatAdapter;
import ru.jaltanor.mobile.ui.chat.dialog.ChatItemActionDialog;
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment;
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;
import ru.jaltanor.mobile.utils.ChatUtils;
import ru.jaltanor.mobile.utils.DialogUtils;
import ru.jaltanor.mobile.utils.EndAnimationListener;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.ReportClaimManager;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class ChatActivity extends BaseActivity
		implements ChatView, FsAdManager.FsAdPlaceStatusChangeListener,
		PackManager.PackActivityResult, SuperlikeStoreDialogFragment.OnSuperlikesStore {

	public static final String EXTRA_CHAT_ID = "ru.jaltanor.m.EXTRA_CHAT_ID";
	public static final String EXTRA_SOURCE = "ru.jaltanor.m.EXTRA_SOURCE";
	public static final String EXTRA_SEND_AUTOMESSAGE = "ru.jaltanor.m.EXTRA_SEND_AUTOMESSAGE";
	public static final String SOURCE_MATCH = "match_send_message_btn";
	public static final String SOURCE_MATCH_AUTOMESSAGE = "match_send_message_btn_automessage";
	public static final String SOURCE_LIKE_POPUP_DIALOG = "like_popup";
	public static final String SOURCE_LIKE_POPUP_DIALOG_AUTOMESSAGE = "like_popup_automessage";
	public static final String SOURCE_READY_TO_CHAT = "ready_to_chat";
	public static final String SOURCE_READY_TO_CHAT_FROM_PROFILE = "ready_to_chat_profile";
	public static final String SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_NOT_BOUGHT = "ready_to_chat_profile_gift_not_bought";
	public static final String SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_BOUGHT = "ready_to_chat_profile_gift_bought";
	public static final String SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_REDIRECT = "ready_to_chat_profile_gift_redirect";

	public static final int REQUEST_CODE_MATCH = 1001;
	public static final int RESULT_MESSAGE_SENT = 2001;

	private static final int REQUEST_CODE_BUY_NO_ADV = 1101;

	private static final int REQUEST_SUPERLIKE_SEND_SUCCESS = 10;
	private static final int REQUEST_SUPERLIKE_SEND_NOT_SUCCESS = 11;

	/**
	 * Convenience overload that leaves the auto-message flag false.
	 */
	public static Intent newIntent (Context context, String opponentId, String source) {
		return newIntent(context, opponentId, source, false);
	}

	/**
	 * All three extras are read back in onCreate: the chat id goes to the presenter, the source
	 * picks the auto-message mode and stat labels, and the boolean is the auto-message flag.
	 */
	public static Intent newIntent (Context context, String opponentId, String source, boolean sendAutoMessage) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_CHAT_ID, opponentId);
		intent.putExtra(EXTRA_SOURCE, source);
		intent.putExtra(EXTRA_SEND_AUTOMESSAGE, sendAutoMessage);
		return intent;
	}

	@BindView (R.id.flNotificationPermission)
	FrameLayout flNotificationPermission;
	@BindView (R.id.recycler)
	RecyclerView recycler;
	@BindView (R.id.infoMessage)
	TextView message;
	@BindView (R.id.messageText)
	EmojiEditText messageText;
	@BindView (R.id.llAutomessage)
	LinearLayout llAutomessage;
	@BindView (R.id.tvNameAutomessage)
	TextView tvNameAutomessage;
	@BindView (R.id.ivAvatarAutoMessage)
	CircleImageView ivAvatarAutoMessage;
	@BindView (R.id.opponentAvatar)
	CircleImageView opponentAvatar;
	@BindView (R.id.opponentName)
	TextView opponentName;
	@BindView (R.id.opponentStatus)
	TextView opponentStatus;
	@BindView (R.id.smileToggle)
	ToggleImageButton smileToggle;
	@BindView (R.id.rootLayout)
	ViewGroup rootLayout;
	@BindView (R.id.toolbar)
	Toolbar toolbar;
	@BindView (R.id.superlike)
	ImageView superlike;
	@BindView (R.id.tvSlCount)
	TextView tvSlCount;
	@BindView (R.id.rlSuperLike)
	RelativeLayout rlSuperLike;
	@BindView (R.id.sendLayout)
	ConstraintLayout sendLayout;
	@BindView (R.id.sendButton)
	ImageButton sendButton;
	@BindView (R.id.ibCamera)
	ImageButton ibCamera;
	@BindView (R.id.btnAdvDebug)
	Button btnAdvDebug;
	@BindView (R.id.llAdvPopup)
	LinearLayout llAdvPopup;
	@BindView (R.id.clAfmBanner)
	ConstraintLayout clAfmBanner;

	@Inject
	ToxicShowRules toxicShowRules;
	@Inject
	FrcPromoManager frcPromoManager;
	@Inject
	ConfigManager configManager;
	@Inject
	VipRunner vipRunner;
	@Inject
	FsAdManager adManager;
	@Inject
	PackManager packManager;
	@Inject
	ABTestManager abTestManager;

	@InjectPresenter
	ChatPresenter presenter;
	/**
	 * Built once in prepareChatRecycler; the presenter's insert, update and remove callbacks below
	 * are forwarded to it.
	 */
	private ChatAdapter adapter;

	/**
	 * Never null after onCreate passes the config check, because a missing extra is replaced by
	 * "unknown"; getAutoMessageSource and the String comparisons rely on that.
	 */
	private String source;
	private String chatId;
	/**
	 * Subscription to message text changes, disposed in onDestroy.
	 */
	private Disposable inputRxListener;
	private EmojiPopup emojiPopup;
	private WrapContentLinearLayoutManager chatLayoutManager;
	private NotificationsPermission notificationsPermission;
	private boolean sendAutoMessage = false;
	/**
	 * One dp converted to pixels; used as avatar padding so the yellow VIP background shows as a
	 * thin ring.
	 */
	private int vipStroke = LayoutTools.convertDpToPixel(1);
	private Animation showAnim;
	private Animation hideAnim;
	/**
	 * True while the send button is the visible one and the camera button is hidden;
	 * prepareSendButton flips it only when the text switches between empty and non-empty.
	 */
	private boolean isHideCameraAnim = false;
	/**
	 * Ad place requested by the last loadAd call; adPlaceStatusDidChange ignores events from any
	 * other place.
	 */
	private int adPlaceId;
	private Timer adReloadTimer;
	/**
	 * -1 means the last banner close time has not been read from preferences yet; otherwise it
	 * holds epoch milliseconds, or 0 if the banner was never closed.
	 */
	private long afmAdvBannerLastClose = -1;
	/**
	 * Set in onStart and read in onStop to report the visible session length.
	 */
	private long startSessionTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come first: the injected managers below are used immediately.
		Fotostrana.getAppComponent().inject(this);

		// Registers this screen for pack results; onPackScreenClose then finishes the chat.
		packManager.registerCallback(this, this);

		// The listener captures clAfmBanner, which is bound only after setContentView and
		// ButterKnife.bind below; it is read only when a purchase succeeds later.
		vipRunner.init(this, new VipRunner.VipResultListener() {
			@Override
			public void vipBuySuccess () {
				clAfmBanner.setVisibility(View.GONE);
			}
		});
		setContentView(R.layout.activity_chat);
		ButterKnife.bind(this);

		Fotostrana.getStatManager().addEvent("Aftermessage", "aftermessage_session_count", 1);

		// With no config, the screen sends the user to WelcomeActivity in a fresh task and stops.
		// Returning here skips all view setup below.
		if (configManager.getConfig() == null) {
			Intent intentResult = new Intent(this, WelcomeActivity.class);
			intentResult.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intentResult);
			finish();
			return;
		}

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(null);

		source = getIntent().getStringExtra(EXTRA_SOURCE);
		if (source == null) {
			source = "unknown";
		}

		//Get chatId from intent.
		chatId = getIntent().getStringExtra(EXTRA_CHAT_ID);
		// The presenter needs the chat id before the auto-message setup and any view callbacks.
		presenter.setChatId(chatId);
		//Send auto message if need
		presenter.setupAutoMessage(getIntent().getBooleanExtra(EXTRA_SEND_AUTOMESSAGE, false),
				getAutoMessageSource(source));

		//Register callback to be notified about the loading status of the advertisement.
		adManager.addPlaceStatusChangeListener(this);

		//Build chat recycler.
		prepareChatRecycler();
		//Build send button
		prepareSendButton(null);

		prepareEditText();

		// Both stat events embed the source text directly into JSON strings.
		sendAutoMessage = getIntent().getBooleanExtra(EXTRA_SEND_AUTOMESSAGE, false);
		Fotostrana.getStatManager().metricaEvent("view", "{\"Messenger\": \"Messenger\", \"From\": \"" + source + "\"}");
		Fotostrana.getStatManager().metricaEvent("navigate", "{\"Messenger\": { \"From\": \"" + source + "\"}}");
		Fotostrana.getStatManager().metricaTrafficEvent("Messenger_Open");
		// Each of the three gift-related profile sources counts as an outgoing message right away,
		// before anything is inserted into the list.
		if (source.equals(SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_NOT_BOUGHT)
				|| source.equals(SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_BOUGHT)
				|| source.equals(SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_REDIRECT)) {
			Fotostrana.getStatManager()
					.metricaEventUniversal("view", "Messenger", "Outgoing message", source);
			Fotostrana.getStatManager().metricaTrafficEvent("Messenger_SendMessage");
			Fotostrana.getStatManager()
					.addEvent("sig_want_comm_list_user_income_msg", "SignalsBot",
							chatId, null);

		}

		// An ad-themed send button shows its hint popup only on the first opening of a given chat
		// in this session, as tracked by ChatUtils.
		if (isAdvEnabled() && isAdvSendButton()) {
			sendButton.setImageResource(R.drawable.ic_chat_send_adv);
			ibCamera.setImageResource(R.drawable.ic_chat_camera_adv);

			if (ChatUtils.getInstance().isChatOpened(chatId)) {
				llAdvPopup.setVisibility(View.GONE);
			} else {
				ChatUtils.getInstance().chatOpened(chatId);
				llAdvPopup.setVisibility(View.VISIBLE);
				llAdvPopup.setOnClickListener(v -> llAdvPopup.setVisibility(View.GONE));
			}
		} else {
			sendButton.setImageResource(R.drawable.send_active);
			ibCamera.setImageResource(R.drawable.camera_active);
			llAdvPopup.setVisibility(View.GONE);
		}

		notificationsPermission = new NotificationsPermission();
		notificationsPermission.init(this);

		// Anchored to the send area, so it must run after the views are bound.
		frcPromoManager.showChatPopup(sendLayout);
	}

	/**
	 * False when the config is missing, so callers treat an unknown state as non-VIP.
	 */
	private boolean isVip () {
		return configManager != null && configManager.getConfig() != null && configManager.getConfig()
				.isIs_vip();
	}

	/**
	 * The chat ad counts as enabled only if every config level is present, it is switched on, and
	 * its place id is non-zero; a place id of 0 means no ad.
	 */
	private boolean isAdvEnabled () {
		return configManager != null && configManager.getConfig() != null &&
				configManager.getConfig().getChat_ad_config() != null &&
				configManager.getConfig().getChat_ad_config().isIs_enabled() &&
				configManager.getConfig().getChat_ad_config().getPlace_id() != 0;
	}

	private boolean isAdvSendButton () {
		return false;
	}

	/**
	 * Maps a launch source to the presenter's auto-message mode. Match and like-popup sources get
	 * their own modes; every other value, including "unknown", falls to Chat. The source is never
	 * null here, since onCreate replaces null before calling this.
	 */
	private ChatPresenter.AutoMessageSource getAutoMessageSource (String source) {
		switch (source) {
			case SOURCE_MATCH:
			case SOURCE_MATCH_AUTOMESSAGE:
				return ChatPresenter.AutoMessageSource.Match;
			case SOURCE_LIKE_POPUP_DIALOG:
			case SOURCE_LIKE_POPUP_DIALOG_AUTOMESSAGE:
				return ChatPresenter.AutoMessageSource.LikePopup;
			case SOURCE_READY_TO_CHAT:
			case SOURCE_READY_TO_CHAT_FROM_PROFILE:
			case SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_BOUGHT:
			case SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_NOT_BOUGHT:
			case SOURCE_READY_TO_CHAT_FROM_PROFILE_GIFT_REDIRECT:
			default:
				return ChatPresenter.AutoMessageSource.Chat;
		}
	}

	@Override
	protected void onStart () {
		super.onStart();
		//Notify presenter about the moment when view appears on the screen.
		presenter.onViewResumed();

		// Each onStart restarts the session clock, so onStop reports only the latest visible
		// period.
		startSessionTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume () {
		super.onResume();
		// A persisted debug flag that shows or hides the ad debug button on every resume.
		boolean isShow = SharedPrefs.getPersistInstance()
				.getBoolean("key_ad_debug_show_button");
		btnAdvDebug.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onStop () {
		super.onStop();

		// The time is converted with truncation: 90,500 ms is reported as 90 seconds. The guard
		// skips reporting if onStart never set the time.
		if (startSessionTime > 0) {
			Fotostrana.getStatManager().addEvent("Aftermessage", "aftermessage_session_time",
					TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startSessionTime));
		}

		//Notify presenter about the moment when view disappears on the screen.
		presenter.onViewPaused();
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		// Stops ad callbacks and any pending retry timer from reaching a destroyed screen.
		adManager.removePlaceStatusChangeListener(this);
		if (adReloadTimer != null) {
			adReloadTimer.cancel();
		}
		if (inputRxListener != null && !inputRxListener.isDisposed()) {
			inputRxListener.dispose();
		}
		packManager.unRegisterCallback(this);
	}

	@Override
	public void onBackPressed () {
		// Back does not call the default handler. When the toxic rules ask for it, a non-VIP user
		// gets the VIP offer. Otherwise the pack manager gets a ChatClose trigger and calls
		// closeScreen to finish, and the VIP-for-coins screen may be started.
		if (toxicShowRules.getVipToxicRules().needShowVipChatClose()) {
			if (!isVip()) {
				vipRunner.openVip(VipMorphAdvantage.ChatClose, "chat_close");
			}
		} else {
			packManager.triggerAction(this, PackManager.TriggerAction.ChatClose.INSTANCE,
					this::closeScreen);
			VipForCoinsActivity.startIfNeed(this, configManager);
		}
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater().inflate(R.menu.menu_chat, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar up arrow uses the same back logic, so the promos also apply to it.
			case android.R.id.home:
				onBackPressed();
				return false;

			default:
				// Other items go to the presenter first, then to the default handling.
				presenter.menuItemSelected(item);
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Store tab 2 opens when the points promo accepts this result.
		if (VipPointsPromoManager.getInstance()
				.needOpenStorePoints(requestCode, resultCode, data)) {
			startActivity(StoreActivity
					.newIntent(this, 2, "sale_dialog"));
		}
		// A return from the match screen opened by openMatch may trigger the app rating prompt.
		if (requestCode == REQUEST_CODE_MATCH) {
			AppRateManager.INSTANCE.triggerShow(this, AppRateManager.Source.MATCH);
		}
	}

	/**
	 * Returns Unit so it can be passed as a Kotlin function to packManager.triggerAction.
	 */
	private Unit closeScreen () {
		finish();
		return null;
	}

	@Override
	public void onPackScreenClose (PackContractResult result) {
		closeScreen();
	}

	private void prepareEditText () {
		// When the soft keyboard closes, the emoji toggle is unchecked so its state matches the
		// hidden popup. The null check covers a callback arriving after the views are gone.
		emojiPopup = EmojiPopup.Builder.fromRootView(rootLayout)
				.setOnSoftKeyboardCloseListener(() -> {
					if (smileToggle == null) {
						return;
					}
					if (smileToggle.isChecked()) {
						smileToggle.setChecked(false);
					}
				})
				.build(messageText);
		// Two things happen on each edit after the first value. The map step updates the
		// send/camera button at once. sample then passes at most one value per 3-second window, so
		// the presenter's writing event fires at most once per window while the user types.
		inputRxListener = RxTextView.textChanges(messageText)
				.skipInitialValue()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.map(text -> {
					runOnUiThread(() -> prepareSendButton(text.toString().trim()));
					return text;
				})
				.sample(3, TimeUnit.SECONDS)
				.filter(text -> presenter != null)
				.subscribe(text -> presenter.sendWritingEvent(), Timber::d);
	}

	/**
	 * Grows from nothing to full size around the view centre in 150 ms; hideScaleAnimation below
	 * is its reverse.
	 */
	private static Animation showScaleAnimation () {
		ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(150);
		return anim;
	}

	private static Animation hideScaleAnimation () {
		ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(150);
		return anim;
	}

	/**
	 * Animations are created lazily on the first call, which onCreate makes with null text. The
	 * same hideAnim object is reused for both buttons. At its end, its listener reads
	 * isHideCameraAnim and sets the final visibility of both buttons.
	 */
	private void prepareSendButton (String text) {
		if (hideAnim == null || showAnim == null) {
			hideAnim = hideScaleAnimation();
			hideAnim.setAnimationListener(new EndAnimationListener() {
				@Override
				public void animationEnd (Animation animation) {
					if (isHideCameraAnim) {
						sendButton.setVisibility(View.VISIBLE);
						ibCamera.setVisibility(View.GONE);
					} else {
						sendButton.setVisibility(View.GONE);
						ibCamera.setVisibility(View.VISIBLE);
					}
				}
			});
			showAnim = showScaleAnimation();
		}

		// Worked example: with the field empty and the flag false, the call returns. Typing "a"
		// sets the flag to true, scales the send button in and the camera out, and the end
		// listener then leaves only send visible. Deleting back to "" reverses this. Further
		// letters do nothing, because the flag already matches.
		if (TextUtils.isEmpty(text)) {
			if (!isHideCameraAnim) {
				return;
			}
			isHideCameraAnim = false;

			sendButton.startAnimation(hideAnim);
			ibCamera.startAnimation(showAnim);
		} else {
			if (isHideCameraAnim) {
				return;
			}
			isHideCameraAnim = true;

			sendButton.startAnimation(showAnim);
			ibCamera.startAnimation(hideAnim);
		}
	}

	/**
	 * Stacking from the end keeps the newest messages at the bottom. The pagination helper, with
	 * threshold 15 and reverse order, asks the presenter for older or newer pages as the user
	 * nears either end.
	 */
	private void prepareChatRecycler () {
		chatLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
		chatLayoutManager.setStackFromEnd(true);

		PaginateHelper paginateHelper = new PaginateHelper.Builder().withObserver(
				getPaginationObserver()).withThreshold(15).withEnabledReverse(true).build();

		adapter = new ChatAdapter(presenter::sendGiftAsReply, presenter::followMessageLink,
				presenter::onLongClickInChatItem, paginateHelper, presenter);

		// Item and layout animations are turned off, so inserted pages and updated items appear
		// without animation.
		recycler.setItemAnimator(null);
		recycler.setLayoutAnimation(null);

		recycler.setLayoutManager(chatLayoutManager);
		recycler.setAdapter(adapter);
	}

	private PaginateHelper.Observer getPaginationObserver () {
		return new PaginateHelper.Observer() {
			@Override
			public void onHistoryThresholdCrossed () {
				presenter.loadMoreHistory();
			}

			@Override
			public void onNewThresholdCrossed () {
				presenter.loadMoreNewest();
			}
		};
	}

	@Override
	public void showRemoveChatConfirmDialog () {
		// Confirming logs the click and asks the presenter to remove the chat. It then leaves
		// through onBackPressed, so the usual close promos still apply.
		new AlertDialog.Builder(this).setMessage(R.string.chat_confirm_delete_chat)
				.setPositiveButton(R.string.chat_yes, (dialog, which) -> {
					Fotostrana.getStatManager()
							.metricaEvent("view", "{\"Messenger\": \"Click Delete\"}");
					presenter.removeChat();
					dialog.dismiss();
					onBackPressed();
				})
				.setNegativeButton(R.string.chat_no, (dialog, which) -> dialog.dismiss())
				.create()
				.show();
	}

	@Override
	public void showImageChooseDialog (File targetFile) {
		// Only a single chosen file is passed on to the presenter; cancel, error and multi-select
		// results are ignored.
		chooseImageV2(new FileChooserCallback() {
			@Override
			public void onFileSelected (File file) {
				presenter.onImageChoosed(file);
			}

			@Override
			public void onCancel () {
			}

			@Override
			public void onError () {
			}

			@Override
			public void onFilesSelected (File[] files) {
			}
		});
	}

	@Override
	public void showMessageActionsDialog (BaseChatMessage message) {
		// The action chosen in the dialog is passed to the presenter's onMessageActionSelected.
		new ChatItemActionDialog(this, presenter::onMessageActionSelected).showWith(message);
	}

	@OnClick (R.id.smileToggle)
	void onSmileToggleClicked () {
		emojiPopup.toggle();
	}

	@OnClick ({R.id.opponentAvatar, R.id.opponentName, R.id.opponentStatus})
	void onOpponentInfoClicked (View view) {
		presenter.opponentInfoClicked();
		Fotostrana.getStatManager().metricaEvent("view", "{\"Messenger\": \"Click Profile\"}");
	}

	@OnLongClick (R.id.opponentAvatar)
	void onOpponentLongClick () {
		// Only dev builds use a long press on the avatar to force the auto-message panel into
		// view.
		if (BuildConfig.DEV_BUILD) {
			llAutomessage.setVisibility(View.VISIBLE);
		}
	}

	@OnClick (R.id.sendButton)
	void sendMessage () {
		// Leading and trailing spaces are trimmed, so input of only spaces, such as "   ", sends
		// nothing and logs no click.
		if (messageText.getText() != null) {
			if (isAdvSendButton()) {
				llAdvPopup.setVisibility(View.GONE);
			}
			String text = messageText.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				presenter.sendTextMessage(text, false);
				Fotostrana.getStatManager()
						.metricaEventUniversal("view", "Messenger", "Click Send", source);
			}
		}
	}

	@OnClick (R.id.ibGift)
	void onGiftButtonClicked () {
		presenter.giftButtonClicked();
		Fotostrana.getStatManager().metricaEvent("view", "{\"Messenger\": \"Click Select Gift\"}");
	}

	@OnClick (R.id.btnAdvDebug)
	public void onShowAdvDebug () {
		startActivity(DebugAdvActivity.newIntent(this));
	}

	@Override
	public void clearTextInput () {
		messageText.setText("");
	}

	@OnClick (R.id.ibCamera)
	void showImageChooser () {
		if (isAdvSendButton()) {
			llAdvPopup.setVisibility(View.GONE);
		}
		presenter.chooseImageClicked();
		Fotostrana.getStatManager().metricaEvent("view", "{\"Messenger\": \"Click Select Photo\"}");
	}

	@OnClick (R.id.btnSayHi)
	void autoMessageSayHi () {
		if (isAdvSendButton()) {
			llAdvPopup.setVisibility(View.GONE);
		}
		presenter.sendAutoMessageFromChat();
		Fotostrana.getStatManager()
				.metricaEventUniversal("view", "Messenger", "Click Hello", source);
	}

	@OnClick (R.id.superlike)
	void onSuperLikeClick () {
		if (isAdvSendButton()) {
			llAdvPopup.setVisibility(View.GONE);
		}
		Fotostrana.getStatManager()
				.metricaEventUniversal("view", "Messenger", "Click SuperLike", source);
		presenter.postEvent(MeetingEventType.Superlike, source);
	}

	@Override
	public void showOpponentInfo (Opponent opponent) {
		// The same name and picture fill both the toolbar and the auto-message panel. The big
		// image is used when present, otherwise the small one, with the account drawable as
		// placeholder and on error.
		opponentName.setText(opponent.spanName);
		tvNameAutomessage.setText(opponent.spanName);
		RequestOptions options = new RequestOptions().placeholder(R.drawable.account)
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.error(R.drawable.account);
		Glide.with(this)
				.load(opponent.bigImage != null ? opponent.bigImage : opponent.smallImage)
				.apply(options)
				.into(opponentAvatar);
		Glide.with(this)
				.load(opponent.bigImage != null ? opponent.bigImage : opponent.smallImage)
				.apply(options)
				.into(ivAvatarAutoMessage);
		// VIP opponents get vipStroke padding so the yellow circle background shows around the
		// avatar; the else branch clears both so a reused view loses the ring.
		if (opponent.isVip()) {
			opponentAvatar.setPadding(vipStroke, vipStroke, vipStroke, vipStroke);
			opponentAvatar.setBackgroundResource(R.drawable.bg_vip_circle_yellow);
		} else {
			opponentAvatar.setPadding(0, 0, 0, 0);
			opponentAvatar.setBackground(null);
		}
		notificationsPermission.checkPermission(this,
				new NotificationsPermission.NotificationListener() {
					@Override
					public void showBlockedUi () {
						View view = notificationsPermission.getChatBlockedView(opponent.isMale(),
								ChatActivity.this);
						// The callback can arrive after the screen is destroyed, so the view is
						// added only while the activity is alive and a view was actually built.
						if (!ChatActivity.this.isDestroyed() && view != null) {
							flNotificationPermission.addView(view);
							flNotificationPermission.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void hideBlockedUi () {
						flNotificationPermission.removeAllViews();
						flNotificationPermission.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public void showIsSuperLiked (boolean isSuperLiked) {
		if (!isDestroyed()) {
			superlike.setVisibility(isSuperLiked ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onItemInserted (int position, boolean isOutgoing) {
		if (!isOutgoing) {
			Fotostrana.getStatManager().metricaEvent("view", "{\"Messenger\": \"New message\"}");
		} else {
			Fotostrana.getStatManager()
					.sendEvent("Aftermessage", "aftermessage_sent_messages_count", 1);
			Fotostrana.getStatManager()
					.metricaEventUniversal("view", "Messenger", "Outgoing message", source);
			Fotostrana.getStatManager().metricaTrafficEvent("Messenger_SendMessage");
			// A contains check is used, so every ready_to_chat variant matches, including the
			// profile and gift ones.
			if (source.contains(SOURCE_READY_TO_CHAT)) {
				Fotostrana.getStatManager()
						.addEvent("sig_want_comm_list_user_income_msg",
								"SignalsBot", chatId, null);
			}
			// Callers that started this screen for a result learn that a message was sent.
			setResult(RESULT_MESSAGE_SENT);
		}
		Fotostrana.getStatManager().sendEvent("Aftermessage", "aftermessage_messages_count", 1);
		// Any insertion hides the info text and the welcome overlay and shows the list.
		message.setVisibility(View.GONE);
		llAutomessage.setVisibility(View.GONE);
		recycler.setVisibility(View.VISIBLE);
		// Read before the insert: a list that cannot scroll further down means the user is at the
		// bottom. In that case, or for an outgoing message, the list jumps to the last item;
		// otherwise a user reading history stays where they are.
		boolean needScroll = !recycler.canScrollVertically(1);
		adapter.notifyItemInserted(position);
		if (needScroll || isOutgoing) {
			recycler.scrollToPosition(adapter.getItemCount() - 1);
		}
	}

	@Override
	public void onItemsListInserted (int positionStart, int itemCount, boolean isHistory,
			boolean isLoad) {
		message.setVisibility(View.GONE);
		recycler.setVisibility(View.VISIBLE);
		// The adapter needs to know whether the range is older history or newer messages; isLoad
		// is forwarded unchanged.
		if (isHistory) {
			adapter.notifyHistoryItemRangeInserted(positionStart, itemCount, isLoad);
		} else {
			adapter.notifyNewestItemRangeInserted(positionStart, itemCount, isLoad);
		}
	}

	@Override
	public void onItemUpdated (int position) {
		adapter.notifyChatItemUpdated(position);
	}

	@Override
	public void onRangeUpdated (int from, int count) {
		adapter.notifyItemRangeChanged(from, count);
	}

	@Override
	public void onItemRemoved (int position) {
		adapter.notifyChatItemRemoved(position);
	}

	@Override
	public void showNoMessagesWarning () {
		recycler.setVisibility(View.GONE);
		message.setVisibility(View.VISIBLE);
		message.setText(R.string.chat_no_messages_available);
	}

	@Override
	public void showLoading () {
		recycler.setVisibility(View.GONE);
		message.setText(R.string.chat_loading);
	}

	@Override
	public void showOpponentStatus (String statusForDisplay) {
		// Posted to the UI thread, so the presenter may call this from any thread.
		runOnUiThread(() -> opponentStatus.setText(statusForDisplay));
	}

	@Override
	public void openOpponentProfile (String opponentId) {
		// A config flag picks between the new and old profile screens.
		if (configManager.getConfig().isNew_profile_enabled()) {
			startActivity(ProfileNewActivity.newIntent(this, opponentId, "chat"));
		} else {
			startActivity(ProfileActivity.newIntent(this, opponentId, "chat"));
		}
	}

	@Override
	public void openGiftSelector (String opponentId) {
		// For opponent id "42" the path becomes /giftroom/gift/select?source=native&usersIds=42.
		startActivity(GiftRoomWebActivity.newIntent(this,
				String.format("/giftroom/gift/select?source=native&usersIds=%s", opponentId)));
	}

	@Override
	public void showToast (int textResId) {
		Toast.makeText(this, textResId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void loadAd (int placeId) {
		// The place id is saved first so that later status events for this place get through the
		// filter in adPlaceStatusDidChange.
		adPlaceId = placeId;
		adManager.getAd()
				.load(this, PlaceName.ChatMessage.getPlaceName(), placeId, false, "chat", "chat");
	}

	@Override
	public void presentAd () {
		// The intent to show the ad is recorded before it is presented.
		adManager.trackIntent(PlaceName.ChatMessage.getPlaceName());
		adManager.getAd().present(PlaceName.ChatMessage.getPlaceName(), this, new Bundle());
	}

	@Override
	public void reportClaim (Long opponentId, String userId, String text) {
		ReportClaimManager.getInstance()
				.reportChatMessage(this, userId, String.valueOf(opponentId), text);
	}

	@Override
	public void showWelcomeOverlay () {
		llAutomessage.setVisibility(View.VISIBLE);
		Fotostrana.getStatManager().metricaEventUniversal("view", "Messenger", "Show Hello");
	}

	@Override
	public void showSuperLikeButton (boolean isVisible, int slCount) {
		if (isVisible) {
			rlSuperLike.setVisibility(View.VISIBLE);
			tvSlCount.setText(String.valueOf(slCount));
			// The button stays visible when the count is 0 or less, but the number badge is
			// hidden; with a count of 3 the badge shows "3".
			if (slCount <= 0) {
				tvSlCount.setVisibility(View.GONE);
			} else {
				tvSlCount.setVisibility(View.VISIBLE);
			}
		} else {
			rlSuperLike.setVisibility(View.GONE);
		}
	}

	@Override
	public void openMatch (MeetingUser user) {
		startActivityForResult(MatchActivity.newIntent(this, user), REQUEST_CODE_MATCH);
	}

	@Override
	public void openSuperlikeStore (MeetingUser user, Superlikes superlikes) {
		// The request code passed to the store dialog records whether the superlike send
		// succeeded: 10 if it did, 11 if it did not. The allowing-state-loss helper lets the
		// dialog be shown even after the activity state has been saved.
		DialogUtils.showAllowingStateLoss(getSupportFragmentManager(),
				SuperlikeStoreDialogFragment.newInstance(user.getName(), user.getAvatar_url_x258(),
						superlikes.getTtl(),
						superlikes.isSuccess() ? REQUEST_SUPERLIKE_SEND_SUCCESS
								: REQUEST_SUPERLIKE_SEND_NOT_SUCCESS), "superlikeStore");
	}

	@Override
	public void superlikesBought (Integer count) {
		// After a purchase the presenter fetches the new count, which then comes back through
		// showSuperLikeButton.
		presenter.updateSuperLikesCount();
	}

	@Override
	public void closeStore (Integer requestCode) {
	}

	@Override
	public void adPlaceStatusDidChange (FsAdPlace place,
			FsAdPlace.PlaceStatus status) {
		// The ad manager reports every place, so events for other place ids are dropped.
		if (place.getId() != adPlaceId) {
			return;
		}
		switch (status) {
			// After the ad closes, the next one is preloaded at once. The no-ads VIP offer or
			// points promo may open, and then the ad-free banner may appear.
			case CLOSED:
				loadAd(adPlaceId);
				if (VipPromoManager.getInstance().needOpen()) {
					vipRunner.openVip(VipMorphAdvantage.NoAds, "after_ads", true);
				}
				VipPointsPromoManager.getInstance()
						.checkAndOpenPromoIfNeed(this, configManager.getConfig());
				showAfmBanner();
				break;
			case FAILED:
				// On failure any pending retry is cancelled, so only one timer runs; the load is
				// retried after 5,000 ms.
				if (adReloadTimer != null) {
					adReloadTimer.cancel();
				}
				adReloadTimer = new Timer();
				adReloadTimer.schedule(new TimerTask() {
					@Override
					public void run () {
						loadAd(adPlaceId);
					}
				}, 5_000);
				break;
		}
	}

	private void showAfmBanner () {
		// Any state other than GONE means the banner is already up, so nothing is rebuilt.
		if (clAfmBanner.getVisibility() != View.GONE) {
			return;
		}

		// The stored close time is read from preferences only once; later closes update the field
		// directly.
		if (afmAdvBannerLastClose < 0) {
			afmAdvBannerLastClose = SharedPrefs.getInstance().getLong("afm_adv_close_time", 0);
		}
		long timeAfterClose = System.currentTimeMillis() - afmAdvBannerLastClose;
		// The banner needs at least seven whole days since the last close. If it was closed 3 days
		// ago, toDays gives 3 and the banner stays hidden. If it was never closed, the stored 0
		// gives a very large gap, so it shows.
		boolean isCanShowBanner = TimeUnit.MILLISECONDS.toDays(timeAfterClose) >= 7;
		if (!isCanShowBanner) {
			return;
		}

		Fotostrana.getStatManager()
				.metricaEventUniversal("view", "Messenger", "Afm Banner", "Show");
		clAfmBanner.setVisibility(View.VISIBLE);
		// The disable button opens the VIP offer and leaves the banner visible. The close button
		// saves the current time both in the field and in preferences, which starts the next
		// seven-day wait.
		clAfmBanner.findViewById(R.id.btnAfmBannerDisable).setOnClickListener(
				(view) -> vipRunner.openVip(VipMorphAdvantage.No, "chat_afm_banner"));
		clAfmBanner.findViewById(R.id.ibAfmBannerClose).setOnClickListener(view -> {
			Fotostrana.getStatManager()
					.metricaEventUniversal("view", "Messenger", "Afm Banner", "Click close");
			afmAdvBannerLastClose = System.currentTimeMillis();
			SharedPrefs.getInstance().set("afm_adv_close_time", afmAdvBannerLastClose);
			clAfmBanner.setVisibility(View.GONE);
		});
	}

	private Unit nothing () {
		return null;
	}
}
