/*
 * Feeds a card-stack RecyclerView of meeting users, turning each MeetingUser into one of three
 * cards: a closing card with a countdown and an optional paid continue button, a single card with
 * a filter button, or a user card with a photo pager, like, dislike, superlike and message
 * controls. The holders are inner classes that read shared adapter state on each bind: the top
 * padding, superlike count, hide flag and the callbacks set through the setters. User actions go
 * out through OnItemClick callbacks, which must be set before the matching control can be tapped.
 * The closing card runs a CountDownTimer, cancelled on recycle, and user cards run a repeating
 * shine animation that starts on bind and attach and stops on detach.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class MeetingFeedAdapter extends RecyclerView.Adapter<MeetingFeedAdapter.BaseHolder> {

    /**
     * Held by reference, not copied; the click listeners index into it at click time, so it must
     * match what the RecyclerView currently shows.
     */
    private List<MeetingUser> mUsers;
    private CommonUser commonUser;
    private CardStackLayoutManager mManager;

    /**
     * Each listener calls its callback without a null check, so every callback must be set before
     * its control can be pressed.
     */
    private OnItemClick onFilterClicked;
    private OnItemClick onProfileClicked;
    private OnItemClick onBuyGiftClicked;
    private OnItemClick onBuyNewUsersClicked;
    private OnItemClick onSendMessageClicked;
    private OnItemClick onNewUsersUpdateCallback;

    private OnItemClick onLikeClicked;
    private OnItemClick onSuperlikeClicked;
    private OnItemClick onDislikeClicked;


    /**
     * Starts from the persisted value and turns true once the swipe tutorial has shown on the card
     * at position 0.
     */
    private boolean isSwipeTutorialShown = false;
    private boolean isButtonsHide = false;
    /**
     * Applied as top padding of each card's root on bind; stays 0 until setTopPadding gets a
     * positive value.
     */
    private int topPadding = 0;
    private boolean isBig;
    /**
     * Read by UserHolder.bind to fill the superlike badge.
     */
    private int superlikesAmount = 0;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public MeetingFeedAdapter(Context context, List<MeetingUser> users, CommonUser commonUser, CardStackLayoutManager manager) {
        this.mUsers = users;
        this.commonUser = commonUser;
        this.mManager = manager;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        isSwipeTutorialShown = SharedPrefs.getInstance().isTutorSwipeShown();
    }

    @Override
    public int getItemViewType(int position) {
        // isLast is tested before isSingle, so a user with both flags gets the closing card; the
        // codes 0, 1 and 2 must match the cases in onCreateViewHolder.
        if (mUsers.get(position).isLast())
            return 0;
        else if (mUsers.get(position).isSingle())
            return 1;
        return 2;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls to the default and builds a UserHolder;
        // attachToRoot is false because RecyclerView adds the view itself.
        switch (viewType) {
            case 0: {
                return new LastCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meetings_last_card, parent, false));
            }
            case 1: {
                return new SingleCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meetings_no_users, parent, false));
            }
            default: {
                return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meetings_user, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bind(mUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public void onViewRecycled(BaseHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling here stops a recycled closing card from writing ticks into its views or
        // firing the update callback after it has left the list.
        if (holder instanceof LastCardHolder && ((LastCardHolder) holder).countDownTimer != null) {
            ((LastCardHolder) holder).countDownTimer.cancel();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only user cards animate; attach restarts the shine that detach stopped, so cards off the
        // window keep no shine timer running.
        if (holder instanceof UserHolder) {
            ((UserHolder) holder).startShine();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof UserHolder) {
            ((UserHolder) holder).stopShine();
        }
    }

    /**
     * Read only in UserHolder.bind and nothing is notified here, so it affects cards bound
     * afterwards.
     */
    public void setButtonsHide(boolean buttonsHide) {
        isButtonsHide = buttonsHide;
    }

    public void setOnProfileClicked(OnItemClick onProfileClicked) {
        this.onProfileClicked = onProfileClicked;
    }

    public void setOnBuyGiftClicked(OnItemClick onBuyGiftClicked) {
        this.onBuyGiftClicked = onBuyGiftClicked;
    }

    public void setOnBuyNewUsersClicked(OnItemClick onBuyNewUsersClicked) {
        this.onBuyNewUsersClicked = onBuyNewUsersClicked;
    }

    public void setOnNewUsersUpdateCallback(OnItemClick onNewUsersUpdateCallback) {
        this.onNewUsersUpdateCallback = onNewUsersUpdateCallback;
    }

    public void setOnFilterClicked(OnItemClick onFilterClicked) {
        this.onFilterClicked = onFilterClicked;
    }

    public void setOnSendMessageClicked(OnItemClick onSendMessageClicked) {
        this.onSendMessageClicked = onSendMessageClicked;
    }

    public void setOnLikeClicked(OnItemClick onLikeClicked) {
        this.onLikeClicked = onLikeClicked;
    }

    public void setOnSuperlikeClicked(OnItemClick onSuperlikeClicked) {
        this.onSuperlikeClicked = onSuperlikeClicked;
    }

    public void setOnDislikeClicked(OnItemClick onDislikeClicked) {
        this.onDislikeClicked = onDislikeClicked;
    }

    public void setTopPadding(int topPadding) {
        // Zero and negative values are ignored, so this method can't bring the padding back to 0.
        if (topPadding <= 0) {
            return;
        }

        // Rebinds all cards only when the value changes: passing 48 twice notifies once.
        if (this.topPadding == 0 || this.topPadding != topPadding) {
            this.topPadding = topPadding;
            notifyDataSetChanged();
        }
    }

    public int getSuperlikesAmount() {
        return superlikesAmount;
    }

    /**
     * Nothing is notified; each badge shows the new count on its card's next bind.
     */
    public void setSuperlikesAmount(int superlikesAmount) {
        this.superlikesAmount = superlikesAmount;
    }

    public boolean isSwipeTutorialShown() {
        return isSwipeTutorialShown;
    }

    /**
     * Common base so onBindViewHolder can call bind on any of the three holder kinds.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MeetingUser user);
    }

    public class SingleCardHolder extends BaseHolder {

        @BindView(R.id.clRoot)
        RelativeLayout clRoot;
        @BindView(R.id.btnFilter)
        Button mBtnFilter;

        public SingleCardHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bind(MeetingUser user) {
            // Reapplied on every bind because topPadding can change after the holder is created.
            clRoot.setPadding(0, topPadding, 0, 0);
            mBtnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter callback always receives null as its argument.
                    onFilterClicked.onItemClick(null);
                }
            });
        }
    }

    public class LastCardHolder extends BaseHolder {

        @BindView(R.id.clRoot)
        LinearLayout clRoot;
        @BindView(R.id.tvLastTime)
        TextView tvLastTime;
        @BindView(R.id.tvCost)
        TextView tvCost;
        @BindView(R.id.btnCost)
        LinearLayout btnCost;
        /**
         * Owned by this holder: replaced on each bind and cancelled by onViewRecycled.
         */
        private CountDownTimer countDownTimer;

        public LastCardHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bind(MeetingUser user) {
            clRoot.setPadding(0, topPadding, 0, 0);
            // getLastTime is in seconds; 125 becomes 125000 ms and prints as 02:05.
            long millis = user.getLastTime() * 1000L;
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // With UTC no zone offset is added, so the millisecond count prints as elapsed minutes
            // and seconds.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            tvLastTime.setText(format.format(millis));
            // A new timer ticking once a second starts on every bind; the previous one of this
            // holder is cancelled first. The timer calls the update callback in onFinish.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(user.getLastTime() * 1000L, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks reuse the same UTC formatter, so the label counts down one second per
                    // tick.
                    tvLastTime.setText(format.format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    onNewUsersUpdateCallback.onItemClick(null);
                }
            }.start();

            // A price above 0 shows the button with the price put into the string resource;
            // otherwise INVISIBLE hides it while keeping its space in the layout.
            if (user.getPrice() > 0) {
                btnCost.setVisibility(View.VISIBLE);
                tvCost.setText(itemView.getContext().getString(R.string.last_card_continue_price, user.getPrice()));
                btnCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's current adapter position, read at click time, rather
                        // than the bound user.
                        onBuyNewUsersClicked.onItemClick(getAdapterPosition());
                    }
                });
            } else {
                btnCost.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class UserHolder extends BaseHolder {

        @BindView(R.id.pager)
        PagerWSwipe pager;
        @BindView(R.id.mPhotoIndicator)
        PhotoIndicatorView mPhotoIndicator;
        @BindView(R.id.llIndicatorContainer)
        LinearLayout llIndicatorContainer;
        @BindView(R.id.controlPrevPhoto)
        View controlPrevPhoto;
        @BindView(R.id.controlNextPhoto)
        View controlNextPhoto;
        @BindView(R.id.controlOpenProfile)
        View controlOpenProfile;
        @BindView(R.id.rlSwipeTutorial)
        ConstraintLayout rlSwipeTutorial;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llOnline)
        View llOnline;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.clRoot)
        CoordinatorLayout clRoot;
        @BindView(R.id.llBottomBar)
        ConstraintLayout mLlBottomBar;
        @BindView(R.id.llLike)
        ImageButton mLlLike;
        @BindView(R.id.llDislike)
        ImageButton mLlDislike;
        @BindView(R.id.btnSendMessage)
        ImageButton btnSendMessage;
        @BindView(R.id.superlikeBg)
        ImageButton superlikeBg;
        @BindView(R.id.superlikeBadge)
        TextView superlikeBadge;
        @BindView(R.id.superlikeShine)
        ImageView superlikeShine;
        @BindView(R.id.superlike)
        ImageView superlike;
        @BindView(R.id.superlikeCardStatus)
        ImageView superlikeCardStatus;
        @BindView(R.id.superlikeCardStatusIcon)
        ImageView superlikeCardStatusIcon;
        @BindView(R.id.superlikeTooltip)
        LinearLayout superlikeTooltip;
        @BindView(R.id.superlikeTooltipTriangle)
        ImageView superlikeTooltipTriangle;
        @BindView(R.id.closeTooltip)
        ImageView closeTooltip;
        @BindView(R.id.superlikeTooltipText)
        TextView superlikeTooltipText;
        @BindView(R.id.ivAppearingLike)
        FrameLayout ivAppearingLike;
        @BindView(R.id.ivAppearingDislike)
        FrameLayout ivAppearingDislike;
        @BindView(R.id.ivAppearingSuperlike)
        FrameLayout ivAppearingSuperlike;

        /**
         * Bound to the looper of the thread that creates the holder; shine TimerTask runs post to
         * it before touching views.
         */
        private final Handler handler;
        private Timer shineTimer;
        /**
         * The user for whom this holder showed the superlike tooltip; showTooltipIfNeed compares
         * it by reference.
         */
        private MeetingUser tooltipUser;

        public UserHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            handler = new Handler(Looper.myLooper());
        }

        @Override
        public void bind(MeetingUser user) {
            clRoot.setPadding(0, topPadding, 0, 0);
            llOnline.setVisibility(user.isIs_online() ? View.VISIBLE : View.GONE);

            String name;
            // With an age the label is the name, a comma and the age, such as a name followed by
            // ", 25"; Html.fromHtml turns HTML markup in the name into text either way.
            if (user.getAge() > 0) {
                name = String.format(Locale.getDefault(), "%s, %d",
                        Html.fromHtml(user.getName()), user.getAge());
            } else {
                name = Html.fromHtml(user.getName()).toString();
            }

            // In DEV_BUILD builds one letter is prepended per set flag, giving "(КЧ) " before the
            // name when both flags are true.
            if (BuildConfig.DEV_BUILD) {
                String indexes = "";
                if (user.isBeauty())
                    indexes += "К";
                if (user.isIs_available_to_chat())
                    indexes += "Ч";
                if (!indexes.isEmpty())
                    name = "(" + indexes + ") " + name;
            }

            tvName.setText(name);
            tvCity.setText(user.getCity_name());
            superlikeCardStatus.setVisibility(user.isSuperlike() ? View.VISIBLE : View.GONE);
            superlikeCardStatusIcon.setVisibility(user.isSuperlike() ? View.VISIBLE : View.GONE);

            // The badge is capped at two digits: 42 shows 42 and 150 shows 99; zero or less hides
            // it.
            if (superlikesAmount > 0) {
                superlikeBadge.setVisibility(View.VISIBLE);
                int count = superlikesAmount < 100 ? superlikesAmount : 99;
                superlikeBadge.setText(String.valueOf(count));
            } else {
                superlikeBadge.setVisibility(View.GONE);
            }

            int pos = getBindingAdapterPosition();
            // Shows only on the card at position 0 and only while the flag is false; both the
            // adapter field and SharedPrefs are set, so any later bind, even of the same card,
            // hides it.
            if (pos == 0 && !isSwipeTutorialShown) {
                rlSwipeTutorial.setVisibility(View.VISIBLE);
                Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting\": \"Meeting\"}");
                isSwipeTutorialShown = true;
                SharedPrefs.getInstance().setTutorSwipeShown(true);
            } else {
                rlSwipeTutorial.setVisibility(View.GONE);
            }

            // A new photo adapter is built on each bind so the pager shows only this user's
            // photos; the buy callback is passed through to it.
            MeetingPhotosAdapter adapter = new MeetingPhotosAdapter(itemView.getContext(), user.getPhotos());
            adapter.setOnBuyClicked(onBuyGiftClicked);
            // The listeners look the user up by binding position at click time, not by the user
            // bound here. A click while the position is NO_POSITION (-1) is ignored.
            // Argument types differ by action: photo click and message pass getDecrypted_id, the
            // bottom bar passes the whole MeetingUser, and like, dislike and superlike pass getId.
            adapter.setOnPhotoClicked(o -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onProfileClicked.onItemClick(mUsers.get(getBindingAdapterPosition()).getDecrypted_id()); });
            pager.setAdapter(adapter);
            // The offscreen limit equals the photo count, so every photo page is kept created.
            pager.setOffscreenPageLimit(user.getPhotos().size());
            pager.disableScroll(true);
            mPhotoIndicator.setCount(user.getPhotos().size());

            // With one photo or none, the indicator is hidden.
            if (user.getPhotos().size() <= 1) {
                mPhotoIndicator.setVisibility(View.GONE);
            } else {
                mPhotoIndicator.setVisibility(View.VISIBLE);
            }
            // Both taps wrap around: with 3 photos, previous from 0 goes to 2 and next from 2 goes
            // to 0; false jumps without smooth scrolling, and the indicator follows the new page.
            controlPrevPhoto.setOnClickListener(v -> {
                pager.setCurrentItem(
                        (pager.getCurrentItem() == 0 ? adapter.getCount() : pager.getCurrentItem()) - 1, false);
                mPhotoIndicator.setCurrent(pager.getCurrentItem());
                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Previous Photo\"}");
            });
            controlNextPhoto.setOnClickListener(v -> {
                pager.setCurrentItem(
                        pager.getCurrentItem() == adapter.getCount() - 1 ? 0 : pager.getCurrentItem() + 1, false);
                mPhotoIndicator.setCurrent(pager.getCurrentItem());
                Fotostrana.getStatManager().metricaEvent("view", "{\"Meeting\": \"Click Next Photo\"}");
            });

            // When the adapter flag is set the message button turns INVISIBLE and keeps its space
            // in the bar.
            if (isButtonsHide) {
                btnSendMessage.setVisibility(View.INVISIBLE);
            }
            mLlBottomBar.setOnClickListener(v -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onProfileClicked.onItemClick(mUsers.get(getBindingAdapterPosition())); });
            superlikeBg.setOnClickListener(v -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onSuperlikeClicked.onItemClick(mUsers.get(getBindingAdapterPosition()).getId()); });
            mLlLike.setOnClickListener(v -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onLikeClicked.onItemClick(mUsers.get(getBindingAdapterPosition()).getId()); });
            mLlDislike.setOnClickListener(v -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onDislikeClicked.onItemClick(mUsers.get(getBindingAdapterPosition()).getId()); });
            btnSendMessage.setOnClickListener(v -> { if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) onSendMessageClicked.onItemClick(mUsers.get(getBindingAdapterPosition()).getDecrypted_id()); });

            // Runs after the listeners are set, and decides whether this card shows or hides the
            // one-time tooltip.
            showTooltipIfNeed(user);

            // Overlays start fully transparent on every bind, so a recycled card shows none left
            // over from an earlier user.
            ivAppearingLike.setAlpha(0f);
            ivAppearingDislike.setAlpha(0f);
            ivAppearingSuperlike.setAlpha(0f);

            // Started on bind as well as on attach; startShine stops any running timer first, so
            // repeated calls leave one timer per holder.
            startShine();
        }

        /**
         * The Timer runs the task on its own thread, first after 10 ms and then every 5000 ms;
         * each run posts to handler, which plays the grow animation on superlike and slides
         * superlikeShine 32 dp right over 600 ms.
         */
        private void startShine() {
            stopShine();

            superlikeShine.setVisibility(View.VISIBLE);
            shineTimer = new Timer();
            // Loaded once per start and reused by every run of the task.
            Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.growing);
            shineTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (itemView.getContext() == null) {
                        return;
                    }
                    // Runs the animation on the holder's looper thread
                    handler.post(() -> {
                        if (superlike != null) {
                            superlike.startAnimation(anim);
                        }

                        if (superlikeShine != null) {
                            superlikeShine.animate().translationX(LayoutTools.convertDpToPixel(32))
                                    .setDuration(600).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Snapping back to 0 at the end makes each later run slide
                                    // from the same start point.
                                    superlikeShine.setTranslationX(0);
                                }
                            });
                        }
                    });
                }
            }, 10, 5000);
        }

        /**
         * Tolerates a null timer; it hides the shine, clears the animation, cancels the timer and
         * purges its cancelled tasks, and nulling the field lets the next startShine build a new
         * Timer.
         */
        private void stopShine() {
            superlikeShine.setVisibility(View.GONE);
            if (superlike != null) {
                superlike.clearAnimation();
            }

            if (shineTimer != null) {
                shineTimer.cancel();
                shineTimer.purge();
                shineTimer = null;
            }
        }

        private void showTooltipIfNeed(MeetingUser user) {
            // Shown only for a superlike user and only while the persisted flag is false; the flag
            // is saved at once, so no later bind of any card takes this branch.
            if (!SharedPrefs.getPersistInstance().isTutorSuperlikeTooltipShown() &&
                    user.isSuperlike()) {
                tooltipUser = user;
                superlikeTooltip.setVisibility(View.VISIBLE);
                superlikeTooltipTriangle.setVisibility(View.VISIBLE);
                // A stored gender of "m" selects the _female text; any other value selects the
                // _male one.
                if (SharedPrefs.getInstance().get("key_gender").equals("m")) {
                    superlikeTooltipText.setText(R.string.vip_advantage_superlikes_meeting_tooltip_female);
                } else {
                    superlikeTooltipText.setText(R.string.vip_advantage_superlikes_meeting_tooltip_male);
                }
                // Closing hides both tooltip parts but leaves tooltipUser set.
                closeTooltip.setOnClickListener((v) -> {
                    superlikeTooltip.setVisibility(View.GONE);
                    superlikeTooltipTriangle.setVisibility(View.GONE);
                });
                SharedPrefs.getPersistInstance().setTutorSuperlikeTooltipShown(true);
            } else if (user != tooltipUser) {
                superlikeTooltip.setVisibility(View.GONE);
                superlikeTooltipTriangle.setVisibility(View.GONE);
            }
        }
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Fotostrana.getAppContext().getResources().getDisplayMetrics());
    }

    private void toggleSize(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isBig) {
            layoutParams.width = (int) dpToPx(60);
            layoutParams.height = (int) dpToPx(60);
            isBig = false;
        } else {
            layoutParams.width = (int) dpToPx(70);
            layoutParams.height = (int) dpToPx(70);
            isBig = true;
        }
        view.setLayoutParams(layoutParams);
    }
}
