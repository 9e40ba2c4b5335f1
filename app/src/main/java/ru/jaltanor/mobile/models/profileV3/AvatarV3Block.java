/*
 * Builds the profile's avatar block from a MyUserV3 response. It takes the avatar URL, whether the
 * avatar is a default one, the gift image URLs and a Fabula2 status. The from factory always uses
 * block id avatar. It tolerates missing gifts and a missing avatar.
 */
package ru.jaltanor.mobile.models.profileV3;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.MyUserAvatar;
import ru.jaltanor.mobile.api.response.pojo.MyUserV3;
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

public class AvatarV3Block extends ProfileV3Block {
	private String avatarUrl;
	private List<String> giftUrls;
	private boolean isDefaultAvatar;
	private Fabula2PhotoStatus avatarFabula2Status;

	public AvatarV3Block(String blockId, String avatarUrl, boolean isDefaultAvatar, List<String> giftUrls,
	                     Fabula2PhotoStatus avatarFabula2Status) {
		super(blockId, Type.Avatar);

		this.avatarUrl = avatarUrl;
		this.isDefaultAvatar = isDefaultAvatar;
		this.giftUrls = giftUrls;
		this.avatarFabula2Status = avatarFabula2Status;
	}

	public static ProfileV3Block from(MyUserV3 model) {
		List<String> gifts = new ArrayList<>();

		// A null gift list gives an empty list, never null, so getGiftUrls can be iterated without
		// a check. Each gift contributes only its x256 image URL.
		if (model.getAvatar_gifts() != null) {
			for (MyUserV3.Gift gift : model.getAvatar_gifts()) {
				gifts.add(gift.getImage_url_x256());
			}
		}

		MyUserAvatar avatar = model.getAvatar();
		String url = null;
		boolean isDefault = false;

		// With no avatar object, the URL stays null and isDefault stays false. The avatar counts
		// as default only when it reports no main photo.
		if (avatar != null) {
			url = avatar.getUrl();
			isDefault = !avatar.ishasMainPhoto();
		}

		Fabula2PhotoStatus fabula2Status = avatar != null ? avatar.getAvatarFabula2Status() : null;

		return new AvatarV3Block("avatar", url, isDefault, gifts, fabula2Status);
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public List<String> getGiftUrls() {
		return giftUrls;
	}

	public boolean isDefaultAvatar() {
		return isDefaultAvatar;
	}

	/**
	 * Compares the status against the Enhanced constant, so a null status (no avatar) yields
	 * false.
	 */
	public boolean isAvatarFabula2Enhanced() {
		return avatarFabula2Status == Fabula2PhotoStatus.Enhanced;
	}
}
