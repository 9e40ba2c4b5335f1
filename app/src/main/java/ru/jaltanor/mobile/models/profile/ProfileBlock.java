package ru.jaltanor.mobile.models.profile;

/**
 * One block of a profile screen; its type picks the view that shows it.
 */
public abstract class ProfileBlock {

    public enum Type {
        Avatar, Likes, Buttons, Info, PhotosGrid, SinglePhoto, AdvBanner, AdvNative, Gift, Banned
    }

    private final Type type;

    public ProfileBlock(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
