/*
 * A HEADER grid entry with span 3. Its text is a string resource formatted with a running count.
 */
package ru.jaltanor.mobile.models.photos;

import ru.jaltanor.mobile.Fotostrana;

public class HeaderBlock extends BasePhotoGridBlock {

    private int count;
    private int resFormatId;
    private boolean allPhotosHeader;

    public HeaderBlock(int count, int resFormatId) {
        this(count, resFormatId, false);
    }

    public HeaderBlock(int count, int resFormatId, boolean allPhotosHeader) {
        super(Type.HEADER);
        this.count = count;
        this.resFormatId = resFormatId;
        this.allPhotosHeader = allPhotosHeader;
    }

    /**
     * The text is formatted through the app context on every call, so it always reflects the
     * current count. For example, with a format like "%d photos", 5 photos become 4 photos after
     * one decrementCount. The count has no lower bound.
     */
    public String getText() {
        return Fotostrana.getAppContext().getString(resFormatId, count);
    }

    public boolean isAllPhotosHeader() {
        return allPhotosHeader;
    }

    public void decrementCount() {
        count--;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }
}
