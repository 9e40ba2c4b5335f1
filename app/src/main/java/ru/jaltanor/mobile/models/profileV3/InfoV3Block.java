/*
 * Profile block of type Info that pairs a title with a value.
 */
package ru.jaltanor.mobile.models.profileV3;

import ru.jaltanor.mobile.api.response.pojo.MyUserV3;

public class InfoV3Block extends ProfileV3Block {
	private String title;
	private String value;

	public InfoV3Block(String blockId, String title, String value) {
		super(blockId, Type.Info);
		this.title = title;
		this.value = value;
	}

	/**
	 * Reads the Info's public fields directly, so info must be non-null. Every block built here
	 * shares id info.
	 */
	public static InfoV3Block from(MyUserV3.Info info) {
		return new InfoV3Block("info", info.title, info.value);
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}
}
