/*
 * Profile block of type Friends that carries a nullable friend count under block id friends. The
 * count can be supplied directly or taken from a MyUserV3 response.
 */
package ru.jaltanor.mobile.models.profileV3;

import ru.jaltanor.mobile.api.response.pojo.MyUserV3;

public class FriendsV3Block extends ProfileV3Block {
	private static final String BLOCK_ID = "friends";

	private final Integer friendsCount;

	public FriendsV3Block(String blockId, Integer friendsCount) {
		super(blockId, Type.Friends);
		this.friendsCount = friendsCount;
	}

	public static ProfileV3Block from(Integer friendsCount) {
		return new FriendsV3Block(BLOCK_ID, friendsCount);
	}

	public static ProfileV3Block from(MyUserV3 response) {
		return new FriendsV3Block(BLOCK_ID, response.getFriend_count());
	}

	public Integer getFriendsCount() {
		return friendsCount;
	}
}
