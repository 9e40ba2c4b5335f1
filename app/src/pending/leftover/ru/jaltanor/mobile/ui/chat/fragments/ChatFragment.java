/*
 * Displays one chat and acts as the ChatView for ChatPresenter: the message list, text input with
 * an emoji popup, opponent header, gift promo strip, ad banner and overflow menu. Clicks, typing
 * and lifecycle events are forwarded to the presenter, which calls back through the ChatView
 * methods to update the list, header and overlays. onCreateView binds the views and then wires
 * each part; onDestroyView unbinds them and disposes the input subscription. Leaving for a
 * profile, gifts, a purchase or a URL goes through MainActivity and then closes the chat with a
 * back press.
 */
package ru.jaltanor.mobile.ui.chat.fragments;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.chat.Gift;
import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.view.ChatView;
import ru.jaltanor.mobile.ui.activities.MainActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.chat.adapter.ChatAdapter;
import ru.jaltanor.mobile.ui.chat.adapter.GiftsPromoAdapter;
import ru.jaltanor.mobile.ui.chat.adapter.PaginateHelper;
import ru.jaltanor.mobile.ui.chat.dialog.ChatItemActionDialog;
import ru.jaltanor.mobile.ui.chat.dialog.ImageChooseDialog;
import ru.jaltanor.mobile.ui.widgets.ToggleImageButton;
import ru.jaltanor.mobile.ui.fragments.BaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class ChatFragment extends BaseFragment implements ChatView
{
    /**
     * Argument key under which create stores the chat id and onCreate reads it back.
     */
    private static final String CHAT_ID = "chatId";

    @InjectPresenter
    ChatPresenter presenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.adContainer)
    LinearLayout adContainer;
    @BindView(R.id.messageText)
    EmojiEditText messageText;
    @BindView(R.id.infoMessage)
    TextView message;
    @BindView(R.id.opponentName)
    TextView opponentName;
    @BindView(R.id.opponentStatus)
    TextView opponentStatus;
    @BindView(R.id.opponentAvatar)
    CircleImageView opponentAvatar;
    @BindView(R.id.sendButton)
    ImageButton sendButton;
    @BindView(R.id.menuButton)
    ImageButton menuButton;
    @BindView(R.id.smileToggle)
    ToggleImageButton smileToggle;
    @BindView(R.id.giftsRecycler)
    RecyclerView giftsRecycler;
    @BindView(R.id.giftsPromoLayout)
    FrameLayout giftsPromoLayout;
    @BindView(R.id.description)
    TextView giftsPromoDescription;
    @BindView(R.id.closeGiftsPromoButton)
    ImageButton giftsPromoClose;
    @BindView(R.id.adClose)
    TextView adClose;

    private Unbinder unbinder;
    private View adView;

    private ChatAdapter adapter;
    private GiftsPromoAdapter giftsPromoAdapter;
    private LinearLayoutManager chatLayoutManager;

    private EmojiPopup emojiPopup;
    private PopupMenu popupMenu;
    private Disposable inputRxListener;

    /**
     * Passes the id through arguments rather than a field, so it is still present when the system
     * recreates the fragment.
     */
    public static ChatFragment create(String chatId)
    {
        ChatFragment chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CHAT_ID, chatId);
        chatFragment.setArguments(bundle);

        return chatFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Falls back to "0" when no id was stored; presenter must already be set when
        // super.onCreate returns, since it is used right here.
        String chatId = getArguments().getString(CHAT_ID, "0");
        presenter.setChatId(chatId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding must come before the prepare calls because each of them uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        prepareChatRecycler();
        prepareGiftsPromoAdapter();
        prepareSendButton();
        prepareMenuButton();
        prepareEditText();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, and the input subscription is disposed so later
        // text events cannot reach a released sendButton.
        unbinder.unbind();
        if (inputRxListener != null && !inputRxListener.isDisposed()) {
            inputRxListener.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is told when the chat becomes visible or hidden, tied to start and stop
        // rather than resume and pause.
        presenter.onViewResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onViewPaused();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void prepareSendButton() {
        // Sets the starting state: a fresh layout has empty text, so the button begins disabled
        // until the text watcher below runs.
        sendButton.setEnabled(!messageText.getText().toString().isEmpty());
    }
    private void prepareEditText() {
        emojiPopup = EmojiPopup.Builder.fromRootView(rootLayout)
                .setOnSoftKeyboardCloseListener(() -> {
                    // The keyboard-close callback can fire after onDestroyView has cleared the
                    // bound views, hence the null guard.
                    if (smileToggle == null) {
                        return;
                    }
                    if (smileToggle.isChecked()) {
                        smileToggle.setChecked(false);
                    }
                })
                .build(messageText);

        // The map step updates the send button on every change, while the stream that follows it
        // is throttled. For example, input of only spaces trims to empty and disables the button.
        inputRxListener = RxTextView.textChanges(messageText)
                .skipInitialValue() // we don't need empty state (doesn't change anything)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(charSequence -> {
                    getActivity().runOnUiThread(() ->
                            sendButton.setEnabled(!charSequence.toString().trim().isEmpty()));
                    return charSequence;
                })
                // we use sample operator to avoid frequent triggering of subscriber (we need only the most recent value)
                .sample(3, TimeUnit.SECONDS)
                // writing events need a presenter to be sent through
                .filter(charSequence -> presenter != null)
                .subscribe(charSequence -> presenter.sendWritingEvent(), Timber::d);
    }

    private void prepareChatRecycler()
    {
        chatLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the list anchored at the bottom, where the newest messages
        // are shown.
        chatLayoutManager.setStackFromEnd(true);
        chatLayoutManager.setInitialPrefetchItemCount(10);

        PaginateHelper paginateHelper = new PaginateHelper.Builder()
                .withObserver(getPaginationObserver())
                .withThreshold(15)
                .withEnabledReverse(true)
                .build();

        // The adapter sends gift replies, link taps and long clicks straight to presenter methods,
        // and it gets the pagination helper so scrolling can trigger loads.
        adapter = new ChatAdapter(presenter::sendGiftAsReply, presenter::followMessageLink,
                                  presenter::onLongClickInChatItem, paginateHelper, presenter);

        // No item or layout animations, plus extra view caching
        recycler.setItemAnimator(null);
        recycler.setLayoutAnimation(null);
        // Keeps up to 10 off-screen item views ready to reuse without rebinding.
        recycler.setItemViewCacheSize(10);
        recycler.setDrawingCacheEnabled(true);

        recycler.setLayoutManager(chatLayoutManager);
        recycler.setAdapter(adapter);
    }

    private void prepareGiftsPromoAdapter()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        giftsPromoAdapter = new GiftsPromoAdapter(presenter::sendGiftFromPromo);
        giftsRecycler.setLayoutManager(layoutManager);
        giftsRecycler.setAdapter(giftsPromoAdapter);
    }

    /**
     * Maps the two pagination callbacks to loading older history or newer messages.
     */
    private PaginateHelper.Observer getPaginationObserver() {
        return new PaginateHelper.Observer() {
            @Override
            public void onHistoryThresholdCrossed() {
                presenter.loadMoreHistory();
            }

            @Override
            public void onNewThresholdCrossed() {
                presenter.loadMoreNewest();
            }
        };
    }

    private void prepareMenuButton()
    {
        popupMenu = new PopupMenu(getContext(), menuButton);
        popupMenu.inflate(R.menu.menu_chat);
        // menuItemSelected returns the boolean that PopupMenu uses to tell whether the click was
        // handled.
        popupMenu.setOnMenuItemClickListener(presenter::menuItemSelected);
    }

    @Override
    public void showRemoveChatConfirmDialog()
    {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.confirm_delete_chat)
                .setPositiveButton(R.string.yes, (dialog, which) ->
                {
                    // Removes the chat, closes the dialog, then leaves the screen through the same
                    // back path as the back button.
                    presenter.removeChat();
                    dialog.dismiss();
                    onBackButtonPressed();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    @Override
    public void showImageChooseDialog(File fileForPhoto) {
        new ImageChooseDialog(getActivity(), fileForPhoto).show();
    }

    public void onPhotoTaken() {
        Timber.d("Hello from chat fragment! Image was chosen!");
        presenter.onPhotoTaken();
    }

    /**
     * Like onPhotoTaken, but passes on the URI of an image picked from the gallery.
     */
    public void onImageUriTaken(Uri imageUri) {
        Timber.d("Hello from chat fragment! Image was chosen (URI)!");
        presenter.onImageUriTaken(imageUri);
    }

    @Override
    public void showMessageActionsDialog(BaseChatMessage item) {
        // Action dialog for long clicks on a chat item
        new ChatItemActionDialog(getContext(), presenter::onMessageActionSelected).showWith(item);
    }

    @OnClick(R.id.giftsPromoBackground)
    void onGiftPromoBackgroundClicked()
    {
        presenter.giftsBackgroundClicked();
    }

    @OnClick(R.id.smileToggle)
    void onSmileToggleClicked()
    {
        // Toggle state is handled by the button itself, we must just toggle popup
        emojiPopup.toggle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.adClose)
    void onAdCloseClicked()
    {
        presenter.closeAd();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes an open emoji popup and unchecks the toggle so the two stay in step when the user
        // returns.
        if (emojiPopup.isShowing()) {
            smileToggle.setChecked(false);
            emojiPopup.dismiss();
        }
    }

    @OnClick(R.id.backButton)
    void onBackButtonPressed()
    {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.menuButton)
    void onMenuButtonPressed()
    {
        popupMenu.show();
    }

    @OnClick({R.id.opponentName, R.id.opponentStatus, R.id.opponentAvatar})
    void onOpponentInfoClicked(View view)
    {
        presenter.opponentInfoClicked();
    }

    @OnClick(R.id.sendButton)
    void sendMessage()
    {
        // Sends the raw text; the input is cleared only when the presenter calls clearTextInput.
        presenter.sendTextMessage(messageText.getText().toString());
    }

    @OnClick(R.id.giftButton)
    void onGiftButtonClicked()
    {
        presenter.giftButtonClicked();
    }

    @OnClick(R.id.closeGiftsPromoButton)
    void onPromoGiftsCloseButtonClicked() {
        presenter.closeGiftsPromo();
    }

    @Override
    public void clearTextInput()
    {
        messageText.setText("");
    }

    @OnClick(R.id.imageChooserButton)
    void showImageChooser() {
        presenter.chooseImageClicked();
    }

    @Override
    public void showOpponentInfo(@NonNull Opponent opponent)
    {
        opponentName.setText(opponent.spanName);

        // The account drawable is shown while loading and on failure; only the disk cache of
        // decoded resources is used, and memory caching is skipped.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.account)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.account);

        Glide.with(getContext())
                .load(opponent.smallImage)
                .apply(options)
                .into(opponentAvatar);
    }

    @Override
    public void onItemInserted(int position, boolean needToScrollDown) {
        message.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);

        // Checked before notifying, because once a row is inserted the list could scroll down
        // again. For example, a user at the bottom who receives a message is scrolled to index
        // count-1, while a user reading older messages stays put unless needToScrollDown is set.
        boolean isListBottom = !recycler.canScrollVertically(1); // Can't scroll down means we are at the bottom

        adapter.notifyItemInserted(position);

        if (isListBottom || needToScrollDown) {
            recycler.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onItemsListInserted(int position, int count, boolean isHistory, boolean forcedScroll) {
        message.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);

        // History and newest ranges go to separate adapter methods, which decide how to keep or
        // force the scroll position.
        if (isHistory) {
            adapter.notifyHistoryItemRangeInserted(position, count, forcedScroll);
        } else {
            adapter.notifyNewestItemRangeInserted(position, count, forcedScroll);
        }
    }

    @Override
    public void onItemUpdated(int position) {
        adapter.notifyChatItemUpdated(position);
    }

    @Override
    public void onRangeUpdated(int startFrom, int count) {
        adapter.notifyItemRangeChanged(startFrom, count);
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.notifyChatItemRemoved(position);
    }

    @Override
    public void showNoMessagesWarning()
    {
        // The same message view serves for the empty and loading notices; inserting an item hides
        // it and shows the list again.
        recycler.setVisibility(View.GONE);
        message.setText(R.string.no_messages_available);
    }

    @Override
    public void showLoading()
    {
        recycler.setVisibility(View.GONE);
        message.setText(R.string.chat_loading);
    }

    @Override
    public void showOpponentStatus(String status)
    {
        Timber.d("Opponent status is: %s ", status);
        // Posted to the UI thread so the presenter can call this from a background thread.
        getActivity().runOnUiThread(() -> opponentStatus.setText(status));
    }

    @Override
    public void openOpponentProfile(@NonNull String opponentId)
    {
        // The native profile opens ProfileActivity for a result with request code 301 and source
        // "chat". Otherwise MainActivity opens the profile and the chat closes; any other host
        // does nothing.
        if (SharedPrefs.getInstance().isNativeProfile()) {
            startActivityForResult(ProfileActivity.newIntent(getActivity(), opponentId,
                    "chat"), 301);
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openChatOpponentProfile(opponentId);
                onBackButtonPressed();
            }
        }
    }

    @Override
    public void openGiftSelector(@NonNull String opponentId)
    {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openGiftSelector(opponentId);
            onBackButtonPressed();
        }
    }

    @Override
    public void showToast(int resourceId) {
        Toast.makeText(getContext(), resourceId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGiftsPromo(String promoDescription, List<Gift> gifts)
    {
        // A null or empty description keeps the text already shown, while the gift list is always
        // replaced.
        if (promoDescription != null && !promoDescription.isEmpty()) {
            giftsPromoDescription.setText(promoDescription);
        }
        giftsPromoAdapter.resetData(gifts);
        giftsPromoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGiftsPromo() {
        giftsPromoLayout.setVisibility(View.GONE);
    }

    /**
     * The host must be a MainActivity here and in loadUrl, since the cast is unchecked; the chat
     * closes after starting the script or page load.
     */
    @Override
    public void sendGiftAsReply(String giftUrl)
    {
        ((MainActivity) getActivity()).showPageLoadingIndicator();
        ((MainActivity) getActivity()).runJsInWebView(giftUrl);
        onBackButtonPressed();
    }

    @Override
    public void loadUrl(@NonNull String url) {
        ((MainActivity) getActivity()).showPageLoadingIndicator();
        ((MainActivity) getActivity()).loadUrl(url);
        onBackButtonPressed();
    }

    @Override
    public void buyPromoGift(String giftId, String productKey)
    {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).buyPromo(giftId, productKey);
            onBackButtonPressed();
        }
    }

    @Override
    public void showAdView(View adView)
    {
        try {
            // A View can have only one parent, and addView throws if it is still attached
            // elsewhere, so it is detached first. The view is kept for hideAdView, and any failure
            // leaves the ad hidden.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            this.adView = adView;
            adContainer.addView(adView);
            Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in);
            adContainer.startAnimation(slideDownAnimation);
            adContainer.setVisibility(View.VISIBLE);
        } catch (Throwable ignored) {}
    }

    @Override
    public void hideAdView()
    {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_out);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The ad view is removed only after the slide-out ends, so it stays visible while
                // the animation plays.
                if (adView != null) {
                    adContainer.removeView(adView);
                }
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        adContainer.startAnimation(slideDownAnimation);
    }

    @Override
    public void notifyJsAdShowed(String script) {
        // The ad script runs in the WebView only when the host is a MainActivity; otherwise the
        // call does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).runJsInWebView(script);
        }
    }
}
