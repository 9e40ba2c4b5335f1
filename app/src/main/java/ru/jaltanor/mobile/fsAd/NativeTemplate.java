/*
 * Holds named integer ids for native ad templates, as shared constants.
 */
package ru.jaltanor.mobile.fsAd;

public class NativeTemplate {

    public static final int ID_MEETING_CARD = 10;

    public static final int NATIVE_FULLSCREEN_NO_CLOSE_TIME = 11;

    public static final int NATIVE_FULLSCREEN_CLOSE_SHOW_WITH_TIMER = 23;
}
