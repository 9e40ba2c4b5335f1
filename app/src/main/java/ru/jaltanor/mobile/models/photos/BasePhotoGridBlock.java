/*
 * Base for photo grid entries. Each entry has a Type fixed at construction and read by getType,
 * and each subclass supplies its own span count.
 */
package ru.jaltanor.mobile.models.photos;

public abstract class BasePhotoGridBlock {

    private Type type;

    public BasePhotoGridBlock(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public abstract int getSpanCount();

    public enum Type {

        HEADER, ALBUMS, PHOTO, BUTTON, AVATAR, LOADING;
    }
}
