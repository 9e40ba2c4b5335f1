package ru.jaltanor.mobile.models.profileV3;

/**
 * One block of the own-profile screen: its id, its type (which picks the view), and whether an ad
 * goes right after it.
 */
public abstract class ProfileV3Block {

    public enum Type {
        Avatar, Photos, CoinsFMs, Info, Likes, Photo, AdvBanner, AdvNative, LikesFabula2, Friends
    }

    private final String blockId;
    private final Type type;
    private boolean shouldPlaceAdvAfter;

    public ProfileV3Block(String blockId, Type type) {
        this.blockId = blockId;
        this.type = type;
    }

    public String getBlockId() {
        return blockId;
    }

    public Type getType() {
        return type;
    }

    public boolean isShouldPlaceAdvAfter() {
        return shouldPlaceAdvAfter;
    }

    public void setShouldPlaceAdvAfter(boolean shouldPlaceAdvAfter) {
        this.shouldPlaceAdvAfter = shouldPlaceAdvAfter;
    }
}
