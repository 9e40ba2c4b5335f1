package dortanex.tech.dsp.presentation.activities;

/**
 * An immutable, labelled pair of coordinates.
 */
public final class TouchPoint {
	public final String label;
	public final float posX;
	public final float posY;

	public TouchPoint(String label, float posX, float posY) {
		this.label = label;
		this.posX = posX;
		this.posY = posY;
	}
}
