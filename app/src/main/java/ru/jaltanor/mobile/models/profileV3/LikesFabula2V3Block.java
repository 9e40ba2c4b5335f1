/*
 * Profile block of type LikesFabula2 that holds a nullable like count and a Fabula2 enabled flag.
 */
package ru.jaltanor.mobile.models.profileV3;

public class LikesFabula2V3Block extends ProfileV3Block {
	private final Integer likes;
	private final boolean isFabulaEnabled;

	public LikesFabula2V3Block(String blockId, Integer likes, boolean isFabulaEnabled) {
		super(blockId, Type.LikesFabula2);
		this.likes = likes;
		this.isFabulaEnabled = isFabulaEnabled;
	}

	/**
	 * Factory that always uses block id likesFabula2. The count may be null, since it is a boxed
	 * Integer.
	 */
	public static LikesFabula2V3Block instance(Integer likes, boolean isFabulaEnabled) {
		return new LikesFabula2V3Block("likesFabula2", likes, isFabulaEnabled);
	}

	public Integer getLikes() {
		return likes;
	}

	public boolean isFabulaEnabled() {
		return isFabulaEnabled;
	}
}
