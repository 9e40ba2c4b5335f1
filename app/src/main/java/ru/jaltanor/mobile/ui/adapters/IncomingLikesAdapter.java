/*
 * Feeds a RecyclerView with MeetingNotification items and picks an unread or read row layout from
 * each item's is_read flag. Each row sits in a SwipeRevealLayout whose open state ViewBinderHelper
 * tracks by item id, and only one row can be open at a time. Swiping reveals delete, plus
 * mark-as-read on unread rows. Taps and the like, read and delete actions are reported as list
 * positions through OnListItemClick callbacks. The caller owns the list and must notify the
 * adapter after changing it.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;

public class IncomingLikesAdapter extends RecyclerView.Adapter<IncomingLikesAdapter.BaseHolder> {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM_NOT_READED as a read row.
     */
    private static final int ITEM_NOT_READED = 1;

    private static final int ITEM_READED = 2;

    /**
     * Held by reference; the like animation finds items in it with indexOf, so it depends on
     * MeetingNotification equality.
     */
    private List<MeetingNotification> mItems;

    /**
     * Null-checked in chat mode, but the animated like path calls it directly, so it must be set
     * whenever chat mode is off.
     */
    private OnListItemClick mOnLikeClicked;

    private OnListItemClick mOnProfileClicked;

    /**
     * Called from unread rows' read layout without a null check, so it must be set before rows can
     * be swiped open.
     */
    private OnListItemClick mOnReadClicked;

    /**
     * Likewise called without a check from every row's delete layout.
     */
    private OnListItemClick mOnDeleteClicked;

    /**
     * Shared across holders so that swipe state follows item ids rather than recycled views.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Selects a message icon with an immediate callback, or the animated like.
     */
    private boolean mIsWithChat = false;

    public IncomingLikesAdapter(List<MeetingNotification> mItems, boolean isWithChat) {
        this.mItems = mItems;
        this.mIsWithChat = isWithChat;
        // Opening one row's swipe layout closes the row that was open before.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Unread items (is_read false) get ITEM_NOT_READED, which also brings the pink background
        // and the read action.
        return (!mItems.get(position).isIs_read()) ? ITEM_NOT_READED : ITEM_READED;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_NOT_READED) {
            return new NotReadedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_not_readed_like, parent, false));
        } else {
            return new ReadedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_readed_like, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {

        if (holder instanceof NotReadedItemViewHolder) {
            // Binding the swipe layout to the item id restores that item's state on a recycled
            // view. holder.bind then closes it, so every row appears closed after binding.
            viewBinderHelper.bind(((NotReadedItemViewHolder) holder).mSwipeRevealLayout, mItems.get(position).getId());
        } else {
            viewBinderHelper.bind(((ReadedItemViewHolder) holder).mSwipeRevealLayout, mItems.get(position).getId());
        }
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnLikeClicked(OnListItemClick onLikeClicked) {
        mOnLikeClicked = onLikeClicked;
    }

    public void setOnProfileClicked(OnListItemClick onProfileClicked) {
        mOnProfileClicked = onProfileClicked;
    }

    public void setOnReadClicked(OnListItemClick mOnReadClicked) {
        this.mOnReadClicked = mOnReadClicked;
    }

    public void setOnDeleteClicked(OnListItemClick mOnDeleteClicked) {
        this.mOnDeleteClicked = mOnDeleteClicked;
    }

    public abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
            // Fills the subclass's @BindView fields through its _ViewBinding class before bind can
            // run. BaseHolder is an inner class, so holders can reach the adapter's callbacks and
            // list.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(MeetingNotification userInfo);
    }

    public class NotReadedItemViewHolder extends BaseHolder {

        @BindView(R.id.ivAvatar)
        CircleImageView mIvAvatar;

        @BindView(R.id.llOnline)
        LinearLayout mLlOnline;

        @BindView(R.id.tvName)
        TextView mTvName;

        @BindView(R.id.tvCityAge)
        TextView mTvCityAge;

        @BindView(R.id.ivLike)
        ImageView mIvLike;

        @BindView(R.id.llLike)
        LinearLayout mLlLike;

        @BindView(R.id.llParent)
        LinearLayout mLlParent;

        @BindView(R.id.swipe_layout)
        SwipeRevealLayout mSwipeRevealLayout;

        @BindView(R.id.delete_layout)
        LinearLayout mLlDeleteLayout;

        @BindView(R.id.read_layout)
        LinearLayout mLlReadLayout;

        public NotReadedItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final MeetingNotification userInfo) {

            // A recycled row may still be swiped open, so it is closed before the new listeners
            // are set.
            mSwipeRevealLayout.close(true);

            mLlReadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects inserts and
                    // removals since binding; it is RecyclerView.NO_POSITION while the holder is
                    // detached from data.
                    mOnReadClicked.onItemClicked(getAdapterPosition());
                }
            });

            mLlDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnDeleteClicked.onItemClicked(getAdapterPosition());
                }
            });

            // Reset on every bind because the like click below tints a recycled row a darker pink.
            mLlParent.setBackgroundColor(Color.parseColor("#fde3e8"));

            // A new listener is created per bind, so X and Y always belong to the current row's
            // gesture.
            itemView.setOnTouchListener(new View.OnTouchListener() {

                float X;
                float Y;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        X = event.getX();
                        Y = event.getY();
                    }

                    // A tap counts only when the finger lifts at exactly the down coordinates. Any
                    // movement, even a fraction of a pixel, is taken as a swipe and fires no
                    // profile callback.
                    if (event.getAction() == MotionEvent.ACTION_UP && X == event.getX() && Y == event.getY()) {
                        if (mOnProfileClicked != null) {
                            mOnProfileClicked.onItemClicked(getAdapterPosition());
                        }

                    }

                    // Every event is forwarded to the swipe layout so swiping still works;
                    // returning true consumes the whole gesture here.
                    mSwipeRevealLayout.onTouchEvent(event);

                    return true;
                }
            });

            // In chat mode the button stands for sending a message and reports the position at
            // once, with no animation.
            if (mIsWithChat) {
                mIvLike.setImageResource(R.drawable.ic_send_message);

                mLlLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnLikeClicked != null) {
                            mOnLikeClicked.onItemClicked(getAdapterPosition());
                        }
                    }
                });

            } else {
                // Reset on each bind because an earlier click may have left the filled heart on
                // this recycled view.
                mIvLike.setImageResource(R.drawable.id_like);

                mLlLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mIvLike.setImageResource(R.drawable.ic_filled_heart);

                        mLlParent.setBackgroundColor(Color.parseColor("#FFF9BDC8"));

                        // Scales from 1.0 to 1.1 about the view's centre over 600 ms with
                        // overshoot. With fillAfter false, the row snaps back to normal size when
                        // the animation ends.
                        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(600);
                        animation.setInterpolator(new OvershootInterpolator());
                        animation.setFillAfter(false);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The position is looked up when the animation ends, 600 ms after
                                // the click, because the list may have changed in the meantime. If
                                // the item at index 1 was removed, a clicked item at 3 reports 2.
                                // A removed item gives -1, which equals NO_POSITION, so no
                                // callback fires.
                                int position = mItems.indexOf(userInfo);
                                if (position != RecyclerView.NO_POSITION) {
                                    mOnLikeClicked.onItemClicked(position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mLlParent.startAnimation(animation);
                    }
                });

            }

            // The name may contain HTML markup, which is rendered rather than shown literally.
            mTvName.setText(Html.fromHtml(userInfo.getMeetingUser().getName()));
            // An age of 0 or less counts as unknown: age 25 in Kazan shows "25, Kazan", while age
            // 0 shows just "Kazan".
            if (userInfo.getMeetingUser().getAge() > 0) {
                mTvCityAge.setText(String.format("%d, %s", userInfo.getMeetingUser().getAge(), userInfo.getMeetingUser().getCity_name()));
            } else {
                mTvCityAge.setText(userInfo.getMeetingUser().getCity_name());
            }

            // GONE rather than INVISIBLE, so an offline row leaves no gap where the indicator
            // would be.
            mLlOnline.setVisibility(userInfo.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);

            // ImageLoader.getInstance() must be initialized before any row binds.
            ImageLoader.getInstance().displayImage(userInfo.getMeetingUser().getAvatar_url_x258(), mIvAvatar);
        }
    }

    /**
     * Same row as the unread holder, but with a white background and no read action; its swipe
     * layout reveals only delete.
     */
    public class ReadedItemViewHolder extends BaseHolder {

        @BindView(R.id.ivAvatar)
        CircleImageView mIvAvatar;

        @BindView(R.id.llOnline)
        LinearLayout mLlOnline;

        @BindView(R.id.tvName)
        TextView mTvName;

        @BindView(R.id.tvCityAge)
        TextView mTvCityAge;

        @BindView(R.id.ivLike)
        ImageView mIvLike;

        @BindView(R.id.llLike)
        LinearLayout mLlLike;

        @BindView(R.id.llParent)
        LinearLayout mLlParent;

        @BindView(R.id.swipe_layout)
        SwipeRevealLayout mSwipeRevealLayout;

        @BindView(R.id.delete_layout)
        LinearLayout mLlDeleteLayout;

        public ReadedItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final MeetingNotification userInfo) {

            // Closed for the same reason as in the unread row: recycled views may still be swiped
            // open.
            mSwipeRevealLayout.close(true);

            mLlDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnDeleteClicked.onItemClicked(getAdapterPosition());
                }
            });

            // White must be reapplied on every bind because a like click may have tinted this
            // recycled view pink.
            mLlParent.setBackgroundColor(Color.parseColor("#ffffff"));

            itemView.setOnTouchListener(new View.OnTouchListener() {

                float X;
                float Y;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        X = event.getX();
                        Y = event.getY();
                    }

                    // Uses the same exact-coordinate tap test as the unread row.
                    if (event.getAction() == MotionEvent.ACTION_UP && X == event.getX() && Y == event.getY()) {
                        if (mOnProfileClicked != null) {
                            mOnProfileClicked.onItemClicked(getAdapterPosition());
                        }

                    }

                    mSwipeRevealLayout.onTouchEvent(event);

                    return true;
                }
            });

            if (mIsWithChat) {
                mIvLike.setImageResource(R.drawable.ic_send_message);

                mLlLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnLikeClicked != null) {
                            mOnLikeClicked.onItemClicked(getAdapterPosition());
                        }
                    }
                });

            } else {
                mIvLike.setImageResource(R.drawable.id_like);

                mLlLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mIvLike.setImageResource(R.drawable.ic_filled_heart);

                        mLlParent.setBackgroundColor(Color.parseColor("#FFF9BDC8"));

                        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(600);
                        animation.setInterpolator(new OvershootInterpolator());
                        animation.setFillAfter(false);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The index is resolved at animation end as in the unread row, so
                                // an item removed during the animation produces no callback.
                                int position = mItems.indexOf(userInfo);
                                if (position != RecyclerView.NO_POSITION) {
                                    mOnLikeClicked.onItemClicked(position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mLlParent.startAnimation(animation);
                    }
                });

            }

            mTvName.setText(Html.fromHtml(userInfo.getMeetingUser().getName()));
            if (userInfo.getMeetingUser().getAge() > 0) {
                mTvCityAge.setText(String.format("%d, %s", userInfo.getMeetingUser().getAge(), userInfo.getMeetingUser().getCity_name()));
            } else {
                mTvCityAge.setText(userInfo.getMeetingUser().getCity_name());
            }

            mLlOnline.setVisibility(userInfo.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);

            ImageLoader.getInstance().displayImage(userInfo.getMeetingUser().getAvatar_url_x258(), mIvAvatar);
        }
    }
}
