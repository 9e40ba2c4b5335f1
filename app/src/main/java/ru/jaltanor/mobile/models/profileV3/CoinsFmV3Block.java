/*
 * Profile block of type CoinsFMs that carries two nullable Float balances under block id coinsFm.
 * The block can be built from explicit values or read from a MyUserV3 response.
 */
package ru.jaltanor.mobile.models.profileV3;

import ru.jaltanor.mobile.api.response.pojo.MyUserV3;

public class CoinsFmV3Block extends ProfileV3Block {
	private static final String BLOCK_ID = "coinsFm";

	private final Float coinsBalance;
	private final Float fmBalance;

	public CoinsFmV3Block(String blockId, Float coinsBalance, Float fmBalance) {
		super(blockId, Type.CoinsFMs);
		this.coinsBalance = coinsBalance;
		this.fmBalance = fmBalance;
	}

	public static ProfileV3Block from(Float coinsBalance, Float fmBalance) {
		return new CoinsFmV3Block(BLOCK_ID, coinsBalance, fmBalance);
	}

	public static ProfileV3Block from(MyUserV3 response) {
		// The coins balance comes from the response's points box balance, and the FM balance comes
		// from its plain balance field. Both are passed on unchanged, nulls included.
		return new CoinsFmV3Block(BLOCK_ID, response.getPoints_box_balance(), response.getBalance());
	}

	public Float getCoinsBalance() {
		return coinsBalance;
	}

	public Float getFmBalance() {
		return fmBalance;
	}
}
