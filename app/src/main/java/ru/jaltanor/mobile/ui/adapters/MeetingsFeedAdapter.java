/*
 * Feeds a RecyclerView with meeting cards built from a shared list of MeetingUser. getItemViewType
 * picks one of three holders for each entry (a countdown card, a filter card or a user profile
 * card), onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the entry to
 * that holder's bind. The holders are inner classes, so they read the adapter's list, screen width
 * and callback fields directly. Each callback setter must be called before its card can be clicked
 * or its timer can end. A countdown card's timer lives in its holder and is cancelled when the
 * view is rebound or recycled.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.ui.widgets.PagerWSwipe;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class MeetingsFeedAdapter extends RecyclerView.Adapter<MeetingsFeedAdapter.BaseHolder> {

    /**
     * The list is stored as given, not copied, so a caller that changes it must notify the
     * adapter; click handlers re-read it by adapter position.
     */
    private List<MeetingUser> mUsers;
    /**
     * The callbacks are plain fields filled by the setters below; the holders invoke them
     * directly, so each must be set before its card can trigger it.
     */
    private OnItemClick onProfileClicked;
    private OnItemClick onBuyGiftClicked;
    private OnItemClick onBuyNewUsersClicked;
    private OnItemClick onNewUsersUpdateCallback;
    private OnItemClick onFilterClicked;
    private OnItemClick onSendMessageClicked;
    private OnItemClick onLikeClicked;
    private OnItemClick onDislikeClicked;
    /**
     * Screen width in pixels, read once at construction; a photo tap left of width / 2 goes back
     * one photo, any other tap goes forward.
     */
    private int width;

    /**
     * ctx is cast to Activity to reach the window manager, so a context that is not an Activity
     * throws ClassCastException here.
     */
    public MeetingsFeedAdapter(Context ctx, List<MeetingUser> users) {
        mUsers = users;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: an entry flagged both last and single gets the countdown
        // card, and any other entry gets the user card.
        if (mUsers.get(position).isLast()) return LastCardHolder.VIEW_TYPE;
        if (mUsers.get(position).isSingle()) return SingleCardHolder.VIEW_TYPE;
        return UserHolder.VIEW_TYPE;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LastCardHolder.VIEW_TYPE:
                // Each case inflates with attachToRoot false, since RecyclerView attaches item
                // views itself; the default branch makes unknown types fall back to the user card.
                return new LastCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_last_card, parent, false));
            case SingleCardHolder.VIEW_TYPE:
                return new SingleCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_single_card, parent, false));
            case UserHolder.VIEW_TYPE:
            default:
                return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_meeting_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder's type fits the entry because both come from getItemViewType for the same
        // position.
        holder.bind(mUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public void onViewRecycled(BaseHolder holder) {
        super.onViewRecycled(holder);
        // Stopping the timer keeps an old countdown from writing into a view now reused for
        // another entry, and from firing the update callback afterwards.
        if (holder instanceof LastCardHolder && ((LastCardHolder) holder).mTimer != null) {
            ((LastCardHolder) holder).mTimer.cancel();
        }
    }

    public void setOnProfileClicked(OnItemClick onProfileClicked) {
        this.onProfileClicked = onProfileClicked;
    }

    public void setOnBuyGiftClicked(OnItemClick onBuyGiftClicked) {
        this.onBuyGiftClicked = onBuyGiftClicked;
    }

    public void setOnBuyNewUsersClicked(OnItemClick onBuyNewUsersClicked) {
        this.onBuyNewUsersClicked=onBuyNewUsersClicked;
    }

    public void setOnNewUsersUpdateCallback(OnItemClick onNewUsersUpdateCallback) {
        this.onNewUsersUpdateCallback = onNewUsersUpdateCallback;
    }

    public void setOnFilterClicked(OnItemClick onFilterClicking) {
        this.onFilterClicked = onFilterClicking;
    }

    public void setOnSendMessageClicked(OnItemClick onChatClicked) {
        this.onSendMessageClicked = onChatClicked;
    }

    public void setOnLikeClicked(OnItemClick onLikeClicked) {
        this.onLikeClicked = onLikeClicked;
    }

    public void setOnDislikeClicked(OnItemClick onDislikeClicked) {
        this.onDislikeClicked = onDislikeClicked;
    }

    /**
     * Card for an entry flagged last: it shows a mm:ss countdown from the entry's lastTime and,
     * when a price is set, a buy button.
     */
    public class LastCardHolder extends BaseHolder {
        public static final int VIEW_TYPE = 0;

        @BindView(R.id.tvLastTime)
        TextView tvLastTime;
        @BindView(R.id.tvCost)
        TextView tvCost;
        @BindView(R.id.btnCost)
        LinearLayout btnCost;
        /**
         * Owned by this holder; it is replaced on each bind and cancelled by onViewRecycled.
         */
        private CountDownTimer mTimer;

        public LastCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(MeetingUser user) {
            // lastTime is in seconds; for example, 125 becomes 125000 ms, which formats as
            // "02:05".
            long millis = user.getLastTime() * 1000L;
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // The duration is formatted as a moment after the epoch, so UTC keeps the local zone
            // offset from shifting the minutes shown.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            tvLastTime.setText(format.format(millis));
            // Ticks once a second and rewrites the label with the time left. At zero,
            // onNewUsersUpdateCallback fires with null. Each call to bind cancels the previous
            // timer and starts a new one.
            if (mTimer != null) mTimer.cancel();
            mTimer = new CountDownTimer(user.getLastTime() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvLastTime.setText(format.format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    onNewUsersUpdateCallback.onItemClick(null);
                }
            }.start();
            // A price above zero shows the button with the formatted amount (50 yields "за 50
            // ФМ"). Zero or less hides the button with INVISIBLE, which keeps its space in the
            // layout.
            if (user.getPrice() > 0) {
                btnCost.setVisibility(View.VISIBLE);
                tvCost.setText(String.format("за %d ФМ", user.getPrice()));
                btnCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's adapter position as read at click time, not at bind.
                        onBuyNewUsersClicked.onItemClick(getAdapterPosition());
                    }
                });
            } else {
                btnCost.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Card for an entry flagged single; its only action is the filter button.
     */
    public class SingleCardHolder extends BaseHolder {
        public static final int VIEW_TYPE = 1;

        @BindView(R.id.btnFilter)
        LinearLayout mBtnFilter;

        public SingleCardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(MeetingUser user) {
            // The listener is set again on every bind; it ignores the entry and always sends null
            // to onFilterClicked.
            mBtnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFilterClicked.onItemClick(null);
                }
            });
        }
    }

    /**
     * Card for a regular user: name with age, city, online badge, a tap-driven photo pager with
     * indicator, two one-time tutorial overlays, and the profile, message, like and dislike
     * actions.
     */
    public class UserHolder extends BaseHolder {
        public static final int VIEW_TYPE = 2;

        @BindView(R.id.pager)
        PagerWSwipe pager;
        @BindView(R.id.mPhotoIndicator)
        PhotoIndicatorView mPhotoIndicator;
        @BindView(R.id.llIndicatorContainer)
        LinearLayout llIndicatorContainer;
        @BindView(R.id.rlSwipeTutorial)
        RelativeLayout rlSwipeTutorial;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llOnline)
        LinearLayout llOnline;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.clRoot)
        CoordinatorLayout clRoot;
        @BindView(R.id.llBottomBar)
        LinearLayout mLlBottomBar;
        @BindView(R.id.btnSendMessage)
        Button btnSendMessage;
        @BindView(R.id.llLike)
        ImageButton mLlLike;
        @BindView(R.id.llDislike)
        ImageButton mLlDislike;
        @BindView(R.id.rlPhotoTutorial)
        RelativeLayout mRlPhotoTutorial;

        public UserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(MeetingUser user) {
            // The swipe tutorial shows only at position 0 while the first-run flag is set, and
            // setFirstRun is called in the same step; every other bind hides it.
            if (getAdapterPosition() == 0 && SharedPrefs.getInstance().isFirstRun()) {
                rlSwipeTutorial.setVisibility(View.VISIBLE);
                SharedPrefs.getInstance().setFirstRun();
            } else {
                rlSwipeTutorial.setVisibility(View.GONE);
            }
            tvName.setText(user.getName());
            llOnline.setVisibility(user.isIs_online() ? View.VISIBLE : View.GONE);
            // Replaces the plain name set above: the name is parsed as HTML and joined with the
            // age, so "Anna" and 25 give "Anna, 25", while an age of 0 or less shows the name
            // alone.
            tvName.setText(user.getAge() > 0 ? String.format("%s, %d", Html.fromHtml(user.getName()), user.getAge()) : Html.fromHtml(user.getName()));
            tvCity.setText(user.getCity_name());
            // The photo tutorial needs position 7 or later, more than two photos and the stored
            // flag still unset. The flag is saved before the overlay appears, so it shows at most
            // once, and a tap on the overlay hides it.
            if (getAdapterPosition()>=7 && user.getPhotos().size()>2 && !SharedPrefs.getInstance().getBoolean("key_swipe_tutorial")){
                SharedPrefs.getInstance().set("key_swipe_tutorial", true);
                mRlPhotoTutorial.setVisibility(View.VISIBLE);
                mRlPhotoTutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mRlPhotoTutorial.setVisibility(View.GONE);
                    }
                });
            } else {
                mRlPhotoTutorial.setVisibility(View.GONE);
            }
            // A fresh pager adapter is built on every bind from this entry's photos, and the
            // gift-buy callback is passed through to it below.
            ImagesPagerAdapter adapter = new ImagesPagerAdapter(Fotostrana.getAppContext(), user.getPhotos());
            adapter.setOnPhotoTouchListener(new View.OnTouchListener() {

                private float startX, startY;
                // Largest finger travel, in pixels along each axis, that still counts as a tap.
                private int CLICK_ACTION_THRESHOLD = 200;

                // Both axes must stay within the threshold. Down at (100, 100) and up at (250,
                // 120) is a tap; up at (350, 120) moves 250 px in x, so it is not.
                private boolean isAClick(float startX, float endX, float startY, float endY) {
                    float differenceX = Math.abs(startX - endX);
                    float differenceY = Math.abs(startY - endY);
                    return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD);
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            float endX = event.getX();
                            float endY = event.getY();
                            if (isAClick(startX, endX, startY, endY)) {
                                // Every tap logs one stat event, whichever side it lands on,
                                // before the page change is queued.
                                Fotostrana.getStatManager().addEvent("mblm_additional_photo_show", "MobileMeeting");
                                // A tap on the left half shows the previous photo, on the right half the next one
                                if (event.getX() < (width / 2)) {
                                    // The page change is posted, so it runs after this touch event
                                    // finishes; the indicator is then set from the pager's
                                    // resulting item, not from a computed index.
                                    pager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
                                            mPhotoIndicator.setCurrent(pager.getCurrentItem());
                                        }
                                    });
                                } else {
                                    pager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                                            mPhotoIndicator.setCurrent(pager.getCurrentItem());

                                        }
                                    });
                                }
                            }
                            break;
                        }
                    }
                    // Lets parent views intercept later touches again, for example for list
                    // scrolling. Returning true consumes the event, so this listener keeps
                    // receiving the gesture through ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            });
            adapter.setOnBuyClicked(onBuyGiftClicked);
            pager.setAdapter(adapter);
            // A limit equal to the photo count keeps every photo page alive while the user taps
            // between them.
            pager.setOffscreenPageLimit(user.getPhotos().size());
            pager.disableScroll(true);

            mPhotoIndicator.setCount(user.getPhotos().size());
            // The indicator is hidden when there is one photo or none.
            mPhotoIndicator.setVisibility(user.getPhotos().size() > 1 ? View.VISIBLE : View.GONE);
            mLlBottomBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an entry, for example
                    // after a removal, so the guard returns before indexing mUsers. The id is read
                    // from the list at click time, so it follows moved entries.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onProfileClicked.onItemClick(mUsers.get(getAdapterPosition()).getDecrypted_id());
                }
            });
            // INVISIBLE rather than GONE leaves the bottom bar's layout unchanged when chat is
            // unavailable; the click listener is still attached below.
            if (user.isIs_available_to_chat()) {
                btnSendMessage.setVisibility(View.VISIBLE);
            } else {
                btnSendMessage.setVisibility(View.INVISIBLE);
            }
            btnSendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports null rather than the user's id.
                    onSendMessageClicked.onItemClick(null);
                }
            });
            mLlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Like and dislike send getId, while the bottom-bar tap sends getDecrypted_id.
                    onLikeClicked.onItemClick(mUsers.get(getAdapterPosition()).getId());
                }
            });
            mLlDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onDislikeClicked.onItemClick(mUsers.get(getAdapterPosition()).getId());
                }
            });
        }
    }

    /**
     * Inner rather than static, so every holder reaches the adapter's list, width and callbacks;
     * bind receives the entry at the holder's position.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MeetingUser user);
    }

    /**
     * Shared by every view passed to toggleSize, so it tracks the last toggle rather than any one
     * view's size.
     */
    private boolean isBig;

    /**
     * Converts density-independent pixels using the app's display metrics; at density 2.0, 60 dp
     * gives 120 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Fotostrana.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Alternates v between 60 dp and 70 dp squares and flips isBig on each call; the int cast
     * drops fractional pixels.
     */
    private void toggleSize(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (isBig) {
            params.width = (int) dpToPx(60);
            params.height = (int) dpToPx(60);
            isBig = false;
        } else {
            params.width = (int) dpToPx(70);
            params.height = (int) dpToPx(70);
            isBig = true;
        }
        v.setLayoutParams(params);
    }
}
