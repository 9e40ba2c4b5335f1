/*
 * Profile block of type Likes that holds a nullable like count. from always uses block id likes.
 */
package ru.jaltanor.mobile.models.profileV3;

public class LikesV3Block extends ProfileV3Block {
	private Integer likes;

	public LikesV3Block(String blockId, Integer likes) {
		super(blockId, Type.Likes);
		this.likes = likes;
	}

	public static LikesV3Block from(Integer likes) {
		return new LikesV3Block("likes", likes);
	}

	public Integer getLikes() {
		return likes;
	}
}
