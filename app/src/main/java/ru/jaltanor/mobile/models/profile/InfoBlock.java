package ru.jaltanor.mobile.models.profile;

/**
 * A titled text block of a profile (one "about" entry).
 */
public class InfoBlock extends ProfileBlock {

    private final String title;
    private final String info;

    public InfoBlock(String title, String info) {
        super(Type.Info);
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
