/*
 * Base for grid items whose width is given as a span count.
 */
package ru.jaltanor.mobile.models.profileedit;

public abstract class BaseSpanItem {

	protected int spanCount;

	public abstract int getSpanCount();

}
