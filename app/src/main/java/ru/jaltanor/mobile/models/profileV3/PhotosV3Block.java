/*
 * Profile block of type Photos that carries a MyPhoto list and an avatar id string. from stores
 * the given list reference as-is under block id photos.
 */
package ru.jaltanor.mobile.models.profileV3;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

public class PhotosV3Block extends ProfileV3Block {
	private String avatarId;
	private List<MyPhoto> photoUrls;

	public PhotosV3Block(String blockId, String avatarId, List<MyPhoto> photoUrls) {
		super(blockId, Type.Photos);
		this.avatarId = avatarId;
		this.photoUrls = photoUrls;
	}

	public static ProfileV3Block from(List<MyPhoto> photos) {
		return new PhotosV3Block("photos", "123", photos);
	}

	public String getAvatarId() {
		return avatarId;
	}

	public List<MyPhoto> getPhotoUrls() {
		return photoUrls;
	}
}
