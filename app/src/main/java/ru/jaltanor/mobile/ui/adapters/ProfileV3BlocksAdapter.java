/*
 * Shows a profile as a vertical list of typed blocks in a RecyclerView. Each block's getType()
 * value is mapped to an integer view type, and that view type picks the layout and holder class in
 * onCreateViewHolder. onBindViewHolder then casts the block and the holder to the matching
 * concrete classes before calling bind. The single click listener from setClickListener is handed
 * to every bind call, so rows bound before it is set are given null.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.AdvBannerV3Block;
import ru.jaltanor.mobile.models.profileV3.AdvNativeV3Block;
import ru.jaltanor.mobile.models.profileV3.AvatarV3Block;
import ru.jaltanor.mobile.models.profileV3.CoinsFmV3Block;
import ru.jaltanor.mobile.models.profileV3.FriendsV3Block;
import ru.jaltanor.mobile.models.profileV3.InfoV3Block;
import ru.jaltanor.mobile.models.profileV3.LikesFabula2V3Block;
import ru.jaltanor.mobile.models.profileV3.LikesV3Block;
import ru.jaltanor.mobile.models.profileV3.PhotoV3Block;
import ru.jaltanor.mobile.models.profileV3.PhotosV3Block;
import ru.jaltanor.mobile.models.profileV3.ProfileV3Block;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvBannerV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AdvNativeV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.AvatarV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.BlockV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.CoinsFmV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.FriendsV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.InfoV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.LikesFabula2V3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.LikesV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.PhotoV3Holder;
import ru.jaltanor.mobile.ui.adapters.holder.profileV3.PhotosV3Holder;

public class ProfileV3BlocksAdapter extends RecyclerView.Adapter<BlockV3Holder> {

	/**
	 * View type ids returned by getItemViewType and matched in onCreateViewHolder and
	 * onBindViewHolder. RecyclerView reuses holders by this value, and the casts in
	 * onBindViewHolder assume the holder was created for the same id, so each block type needs its
	 * own distinct id.
	 */
	public static final int VIEW_TYPE_AVATAR = 1;
	public static final int VIEW_TYPE_PHOTOS = 2;
	public static final int VIEW_TYPE_COINS_FM = 3;
	public static final int VIEW_TYPE_INFO = 4;
	public static final int VIEW_TYPE_LIKES = 5;
	public static final int VIEW_TYPE_PHOTO = 6;
	public static final int VIEW_TYPE_ADV_BANNER = 7;
	public static final int VIEW_TYPE_ADV_NATIVE = 8;
	public static final int VIEW_TYPE_FABULA2 = 9;
	public static final int VIEW_TYPE_PHOTOS_GRID = 7;
	public static final int VIEW_TYPE_BANNED = 10;
	public static final int VIEW_TYPE_FRIENDS = 11;

	/**
	 * Backing list read by position in every adapter callback. It is held by reference, so changes
	 * made to it elsewhere need a notify call on this adapter before RecyclerView shows them.
	 */
	private List<ProfileV3Block> blocks;
	/**
	 * Stays null until setClickListener is called, and is forwarded as is to each holder's bind.
	 */
	private OnBlockClickListener clickListener;

	/**
	 * Receives the user actions of the block rows. The adapter itself calls none of these methods;
	 * it only hands the listener to each holder.
	 */
	public interface OnBlockClickListener {
		void onAvatarClick(AvatarV3Block item);

		void onCameraClick(AvatarV3Block item);

		void onCoinsClick(CoinsFmV3Block item);

		void onFinanceClick(CoinsFmV3Block item);

		void onAllPhotosClick(PhotosV3Block item);

		/**
		 * Takes the photos block plus an index, while the overload below takes a single photo
		 * block; Java picks the overload from the argument types.
		 */
		void onPhotoClick(PhotosV3Block photos, int index);

		void onPhotoClick(PhotoV3Block item);

		void onDisableAdClick();

		void onFabula2Click();

		void onLikesClick();

		void onFriendsClick(FriendsV3Block item);

		void onAddPhotoClick();
	}

	/**
	 * Stores the given list itself rather than a copy. It must not be null, since getItemCount
	 * calls size() on it without a check.
	 */
	public ProfileV3BlocksAdapter(List<ProfileV3Block> blocks) {
		this.blocks = blocks;
	}

	public void setClickListener(OnBlockClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Maps each block's type to a view type id, and any type outside the ten listed cases throws
	 * IllegalArgumentException. Adding a block type therefore needs a case here, a layout and
	 * holder in onCreateViewHolder, and a cast in onBindViewHolder.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (blocks.get(position).getType()) {
			case Avatar:
				return VIEW_TYPE_AVATAR;
			case Photos:
				return VIEW_TYPE_PHOTOS;
			case CoinsFMs:
				return VIEW_TYPE_COINS_FM;
			case Info:
				return VIEW_TYPE_INFO;
			case Likes:
				return VIEW_TYPE_LIKES;
			case Photo:
				return VIEW_TYPE_PHOTO;
			case AdvBanner:
				return VIEW_TYPE_ADV_BANNER;
			case AdvNative:
				return VIEW_TYPE_ADV_NATIVE;
			case LikesFabula2:
				return VIEW_TYPE_FABULA2;
			case Friends:
				return VIEW_TYPE_FRIENDS;
			default:
				throw new IllegalArgumentException("Unknown type");
		}
	}

	@NonNull
	@Override
	public BlockV3Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Each row is inflated with attachToRoot false, so RecyclerView adds it to parent itself
		// while the layout params from parent still apply. An id with no case throws.
		switch (viewType) {
			case VIEW_TYPE_AVATAR:
				return new AvatarV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_avatar, parent, false));
			case VIEW_TYPE_PHOTOS:
				return new PhotosV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_photos, parent, false));
			case VIEW_TYPE_COINS_FM:
				return new CoinsFmV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_coins_fm, parent, false));
			case VIEW_TYPE_INFO:
				return new InfoV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_info, parent, false));
			case VIEW_TYPE_LIKES:
				return new LikesV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_likes, parent, false));
			case VIEW_TYPE_PHOTO:
				return new PhotoV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_photo, parent, false));
			case VIEW_TYPE_ADV_BANNER:
				return new AdvBannerV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_adv_banner, parent, false));
			case VIEW_TYPE_ADV_NATIVE:
				return new AdvNativeV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_adv_native, parent, false));
			case VIEW_TYPE_FABULA2:
				return new LikesFabula2V3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_likes_fabula2, parent, false));
			case VIEW_TYPE_FRIENDS:
				return new FriendsV3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_v3_friends, parent, false));
			default:
				throw new IllegalArgumentException("Unknown view type");
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BlockV3Holder holder, int position) {
		// Recomputes the view type for this position and casts both block and holder to that
		// type's classes. A block whose getType disagrees with its actual class ends in a
		// ClassCastException here.
		switch (getItemViewType(position)) {
			case VIEW_TYPE_AVATAR:
				AvatarV3Block block = (AvatarV3Block) blocks.get(position);
				((AvatarV3Holder) holder).bind(block, clickListener);
				break;
			case VIEW_TYPE_PHOTOS:
				PhotosV3Block blockPhotos = (PhotosV3Block) blocks.get(position);
				((PhotosV3Holder) holder).bind(blockPhotos, clickListener);
				break;
			case VIEW_TYPE_COINS_FM:
				CoinsFmV3Block blockCoinsFm = (CoinsFmV3Block) blocks.get(position);
				((CoinsFmV3Holder) holder).bind(blockCoinsFm, clickListener);
				break;
			case VIEW_TYPE_INFO:
				InfoV3Block blockInfo = (InfoV3Block) blocks.get(position);
				((InfoV3Holder) holder).bind(blockInfo, clickListener);
				break;
			case VIEW_TYPE_LIKES:
				LikesV3Block blockLikes = (LikesV3Block) blocks.get(position);
				((LikesV3Holder) holder).bind(blockLikes, clickListener);
				break;
			case VIEW_TYPE_PHOTO:
				PhotoV3Block blockPhoto = (PhotoV3Block) blocks.get(position);
				((PhotoV3Holder) holder).bind(blockPhoto, clickListener);
				break;
			case VIEW_TYPE_ADV_BANNER:
				AdvBannerV3Block blockBanner = (AdvBannerV3Block) blocks.get(position);
				((AdvBannerV3Holder) holder).bind(blockBanner, clickListener);
				break;
			case VIEW_TYPE_ADV_NATIVE:
				AdvNativeV3Block blockNative = (AdvNativeV3Block) blocks.get(position);
				((AdvNativeV3Holder) holder).bind(blockNative, clickListener);
				break;
			case VIEW_TYPE_FABULA2:
				LikesFabula2V3Block blockFabula2 = (LikesFabula2V3Block) blocks.get(position);
				((LikesFabula2V3Holder) holder).bind(blockFabula2, clickListener);
				break;
			case VIEW_TYPE_FRIENDS:
				FriendsV3Block friendsBlock = (FriendsV3Block) blocks.get(position);
				((FriendsV3Holder) holder).bind(friendsBlock, clickListener);
				break;
		}
	}

	@Override
	public int getItemCount() {
		// The count is the list size, so an empty list shows no rows.
		return blocks.size();
	}

}
