/*
 * Item for one editable profile field, built from a LocalBlocks.Block entry and a current value.
 */
package ru.jaltanor.mobile.models.profileedit;

import android.content.Context;

public class BlockItem extends BaseSpanItem {

	private String title;
	private String value;
	private String hint;
	private LocalBlocks.Block localBlock;
	private boolean blocked;

	/**
	 * localBlock must be non-null. The title and hint are resolved to strings through the context
	 * once, here. spanCount is copied from the enum at creation, so later changes to the enum's
	 * mutable spanCount do not reach this item. The blocked flag starts false.
	 */
	public static BlockItem from(Context context, LocalBlocks.Block localBlock, String value) {
		BlockItem blockItem = new BlockItem();
		blockItem.value = value;
		blockItem.localBlock = localBlock;
		blockItem.spanCount = localBlock.spanCount;
		blockItem.title = context.getString(localBlock.titleId);
		blockItem.hint = context.getString(localBlock.hintId);

		return blockItem;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHint() {
		return hint;
	}

	@Override
	public int getSpanCount() {
		return spanCount;
	}

	public LocalBlocks.Block getLocalBlock() {
		return localBlock;
	}

	public boolean isBlocked() {
		return blocked;
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}
}
