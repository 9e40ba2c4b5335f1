/*
 * Profile block of type Photo that wraps a single MyPhoto. from always assigns block id photos'
 * singular form, photo.
 */
package ru.jaltanor.mobile.models.profileV3;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

public class PhotoV3Block extends ProfileV3Block {
	private MyPhoto photo;

	public PhotoV3Block(String blockId, MyPhoto photo) {
		super(blockId, Type.Photo);
		this.photo = photo;
	}

	public static ProfileV3Block from(MyPhoto photo) {
		return new PhotoV3Block("photo", photo);
	}

	public MyPhoto getPhoto() {
		return photo;
	}
}
