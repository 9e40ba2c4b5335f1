/*
 * A LOADING placeholder grid entry that carries no data and has a span count of 1.
 */
package ru.jaltanor.mobile.models.photos;

public class LoadingBlock extends BasePhotoGridBlock {

    public LoadingBlock() {
        super(Type.LOADING);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
