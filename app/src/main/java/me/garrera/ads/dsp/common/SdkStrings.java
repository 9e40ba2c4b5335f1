package me.garrera.ads.dsp.common;

/**
 * Основные настройки и параметры SDK
 */
public abstract class SdkStrings {

    /**
     * Тег SDK
     */
    public static final String TAG = "AdsSdk";

    /**
     * Ошибка при получении ответа от сервера
     */
    public static final String errorReceivingResponse = "Error receiving a response.";

    /**
     * Ошибка при загрузке шаблона видео плеера
     */
    public static final String errorLoadTemplate = "Failed to load video player template.";

    /**
     * Ошибка воспроизведения видео
     */
    public static final String errorVideoPlayback = "Video playback error.";

    /**
     * Ошибка: unitID настроен для другого типа рекламы
     */
    public static final String incorrectAdUnit = "Incorrect unitID! UnitID is setup for different ad type.";
}
