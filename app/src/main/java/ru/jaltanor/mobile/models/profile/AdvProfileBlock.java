/*
 * Base for ad blocks in a profile. Each block has an id fixed at construction, an optional place
 * name, and a view attached after creation.
 */
package ru.jaltanor.mobile.models.profile;

import android.view.View;

public abstract class AdvProfileBlock extends ProfileBlock{

    protected int id;
    protected String placeName;
    /**
     * The view stays null until setAdView is called.
     */
    protected View adView;

    public AdvProfileBlock(int id, String placeName, Type type) {
        super(type);
        this.id = id;
        this.placeName = placeName;
    }

    /**
     * This constructor leaves placeName null, so havePlaceName stays false until setPlaceName
     * supplies a non-empty name.
     */
    public AdvProfileBlock(int id, Type type) {
        super(type);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    /**
     * A null name and an empty string both count as having no name.
     */
    public boolean havePlaceName() {
        return placeName != null && !placeName.isEmpty();
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
