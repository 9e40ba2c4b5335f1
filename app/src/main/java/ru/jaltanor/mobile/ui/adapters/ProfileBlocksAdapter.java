/*
 * Shows a profile as a vertical list of typed blocks in a RecyclerView. Each ProfileBlock is
 * mapped to a view-type constant by its getType(). onCreateViewHolder inflates the matching layout
 * into a BlockHolder subclass. onBindViewHolder casts the block to its concrete class and binds it
 * with the shared click listener. Two config flags are read once in the constructor and passed
 * into every ButtonsHolder. The 2dp VIP stroke and the hideLikeInAvatar flag are passed into each
 * AvatarHolder bind.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.models.profile.AdvBlockBanner;
import ru.jaltanor.mobile.models.profile.AdvBlockNative;
import ru.jaltanor.mobile.models.profile.AvatarBlock;
import ru.jaltanor.mobile.models.profile.BannedBlock;
import ru.jaltanor.mobile.models.profile.ButtonsBlock;
import ru.jaltanor.mobile.models.profile.GiftBlock;
import ru.jaltanor.mobile.models.profile.InfoBlock;
import ru.jaltanor.mobile.models.profile.LikesBlock;
import ru.jaltanor.mobile.models.profile.PhotosGridBlock;
import ru.jaltanor.mobile.models.profile.ProfileBlock;
import ru.jaltanor.mobile.models.profile.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvBannerHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AdvNativeHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.AvatarHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.BannedHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.BlockHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.ButtonsHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.GiftHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.InfoHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.LikesHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.PhotosGridHolder;
import ru.jaltanor.mobile.ui.adapters.holder.profile.SinglePhotoHolder;
import ru.jaltanor.mobile.utils.LayoutTools;

public class ProfileBlocksAdapter extends RecyclerView.Adapter<BlockHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each block type must map to exactly one id and one holder class.
     */
    public static final int VIEW_TYPE_AVATAR = 1;
    public static final int VIEW_TYPE_BUTTONS = 2;
    public static final int VIEW_TYPE_INFO = 3;
    public static final int VIEW_TYPE_LIKES = 4;
    public static final int VIEW_TYPE_GIFT = 5;
    public static final int VIEW_TYPE_SINGLE_PHOTO = 6;
    public static final int VIEW_TYPE_PHOTOS_GRID = 7;
    public static final int VIEW_TYPE_ADV_BANNER = 8;
    public static final int VIEW_TYPE_ADV_NATIVE = 9;
    public static final int VIEW_TYPE_BANNED = 10;
    public static final int VIEW_TYPE_AVATAR_AB1 = 11;
    /**
     * Set only in the constructor, before any holder exists, and handed to each ButtonsHolder at
     * creation, so later config changes do not reach this adapter.
     */
    private boolean isNyMode = false;
    private boolean isTasksEnabled = false;

    /**
     * Stroke width for the VIP avatar frame, 2dp converted to pixels once when the adapter is
     * constructed (e.g. 6px on a 3x-density screen).
     */
    private final int vipStroke = LayoutTools.convertDpToPixel(2);

    /**
     * The list is held by reference, not copied, so changes to it must be followed by a
     * RecyclerView notify call before the list is drawn again.
     */
    private List<ProfileBlock> blocks;
    private final boolean hideLikeInAvatar;
    private OnBlockClickListener clickListener;

    /**
     * configManager may be null, and so may its config or settings; in any of those cases both
     * flags stay false.
     */
    public ProfileBlocksAdapter(List<ProfileBlock> blocks, ConfigManager configManager, boolean hideLikeInAvatar) {
        this.blocks = blocks;
        this.hideLikeInAvatar = hideLikeInAvatar;
        if (configManager != null && configManager.getConfig() != null && configManager.getConfig().getSettings() != null
                && configManager.getConfig().getSettings().isNyActivityEnabled()) isNyMode = true;
        if (configManager != null && configManager.getConfig() != null && configManager.getConfig().isTasksEnabled()) isTasksEnabled = true;
    }

    /**
     * Can be set after blocks are bound; holders bound earlier keep the listener they were given,
     * so set it before the list is first shown.
     */
    public void setClickListener(OnBlockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        ProfileBlock block = blocks.get(position);
        switch (block.getType()) {
            case Avatar:
                return VIEW_TYPE_AVATAR;
            case Likes:
                return VIEW_TYPE_LIKES;
            case Buttons:
                return VIEW_TYPE_BUTTONS;
            case Info:
                return VIEW_TYPE_INFO;
            case PhotosGrid:
                return VIEW_TYPE_PHOTOS_GRID;
            case SinglePhoto:
                return VIEW_TYPE_SINGLE_PHOTO;
            case AdvBanner:
                return VIEW_TYPE_ADV_BANNER;
            case AdvNative:
                return VIEW_TYPE_ADV_NATIVE;
            case Gift:
                return VIEW_TYPE_GIFT;
            case Banned:
                return VIEW_TYPE_BANNED;
            default:
                throw new IllegalArgumentException("Unknown type");
        }
    }

    @Override
    public BlockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_AVATAR:
                return new AvatarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_avatar, parent, false));
            case VIEW_TYPE_BUTTONS:
                // Only the buttons row receives the New Year and tasks flags, fixed at holder
                // creation rather than at bind time.
                return new ButtonsHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_profile_buttons, parent, false), isNyMode, isTasksEnabled);
            case VIEW_TYPE_INFO:
                return new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_info, parent, false));
            case VIEW_TYPE_LIKES:
                return new LikesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_likes, parent, false));
            case VIEW_TYPE_GIFT:
                return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_gift, parent, false));
            case VIEW_TYPE_SINGLE_PHOTO:
                return new SinglePhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_single_photo, parent, false));
            case VIEW_TYPE_PHOTOS_GRID:
                return new PhotosGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_photos_grid, parent, false));
            case VIEW_TYPE_ADV_BANNER:
                return new AdvBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_adv_banner, parent, false));
            case VIEW_TYPE_ADV_NATIVE:
                return new AdvNativeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_adv_native, parent, false));
            case VIEW_TYPE_BANNED:
                return new BannedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_banned, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(BlockHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_AVATAR:
                AvatarBlock avatarBlock = (AvatarBlock) blocks.get(position);
                ((AvatarHolder) holder).bind(avatarBlock, vipStroke, clickListener, hideLikeInAvatar);
                break;
            case VIEW_TYPE_BUTTONS:
                ButtonsBlock buttonsBlock = (ButtonsBlock) blocks.get(position);
                ((ButtonsHolder) holder).bind(buttonsBlock, clickListener);
                break;
            case VIEW_TYPE_INFO:
                InfoBlock infoBlock = (InfoBlock) blocks.get(position);
                ((InfoHolder) holder).bind(infoBlock, clickListener);
                break;
            case VIEW_TYPE_LIKES:
                LikesBlock likesBlock = (LikesBlock) blocks.get(position);
                ((LikesHolder) holder).bind(likesBlock);
                break;
            case VIEW_TYPE_GIFT:
                GiftBlock giftBlock = (GiftBlock) blocks.get(position);
                ((GiftHolder) holder).bind(giftBlock, clickListener);
                break;
            case VIEW_TYPE_SINGLE_PHOTO:
                SinglePhotoBlock singlePhotoBlock = (SinglePhotoBlock) blocks.get(position);
                ((SinglePhotoHolder) holder).bind(singlePhotoBlock, clickListener);
                break;
            case VIEW_TYPE_PHOTOS_GRID:
                PhotosGridBlock photosGridBlock = (PhotosGridBlock) blocks.get(position);
                ((PhotosGridHolder) holder).bind(photosGridBlock, clickListener);
                break;
            case VIEW_TYPE_ADV_BANNER:
                AdvBlockBanner banner = (AdvBlockBanner) blocks.get(position);
                ((AdvBannerHolder) holder).bind(banner, clickListener);
                break;
            case VIEW_TYPE_ADV_NATIVE:
                AdvBlockNative adv = (AdvBlockNative) blocks.get(position);
                ((AdvNativeHolder) holder).bind(adv, clickListener);
                break;
            case VIEW_TYPE_BANNED:
                BannedBlock bannedBlock = (BannedBlock) blocks.get(position);
                ((BannedHolder) holder).bind(bannedBlock);
        }
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    /**
     * Callbacks the holders use to send block taps back to the screen that owns the list; gifts,
     * photos and avatar actions pass the tapped block so the handler can read its data.
     */
    public interface OnBlockClickListener {
        void onAvatarClick(AvatarBlock avatarBlock);
        void onAvatarLikeClicked(AvatarBlock avatarBlock);
        void onAvatarDislikeClicked(AvatarBlock avatarBlock);
        void onAvatarFabula2Click(AvatarBlock avatarBlock);
        void onButtonMessagesClick(ButtonsBlock buttonsBlock);
        void onButtonGiftsClick(ButtonsBlock buttonsBlock);
        void onAllGiftsClicked(GiftBlock giftBlock);
        void onBuyGiftClicked(GiftBlock giftBlock);
        void onSinglePhotoClick(SinglePhotoBlock singlePhotoBlock);
        /**
         * position is the index of the tapped photo inside the grid block, not the block's
         * position in the adapter.
         */
        void onGridPhotoClick(PhotosGridBlock photosGridBlock, int position);
        void onDisableAdClick();
        void onSingleFabula2Click(SinglePhotoBlock singlePhotoBlock);
    }

}
