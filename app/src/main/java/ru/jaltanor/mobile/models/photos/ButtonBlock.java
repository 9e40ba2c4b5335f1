/*
 * A BUTTON grid entry that carries no data and has span 1.
 */
package ru.jaltanor.mobile.models.photos;

public class ButtonBlock extends BasePhotoGridBlock {

    public ButtonBlock() {
        super(Type.BUTTON);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
