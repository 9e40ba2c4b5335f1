package ru.jaltanor.mobile.models.profileedit;

/**
 * A group title of the profile editor; it fills the whole row (both of the grid's 2 spans).
 */
public class HeaderItem extends BaseSpanItem {

	private final String text;

	public HeaderItem(String text) {
		this.text = text;
		this.spanCount = 2;
	}

	public String getText() {
		return text;
	}

	@Override
	public int getSpanCount() {
		return spanCount;
	}
}
