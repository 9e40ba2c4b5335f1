/*
 * Keeps an in-memory list of chat ids opened during the process lifetime through a lazily created
 * singleton; ids are never removed, and an id opened twice is stored twice.
 */
package ru.jaltanor.mobile.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Утилитный класс для работы с чатами
 */

public class ChatUtils {

    private static ChatUtils ourInstance;

    private List<String> openedChats = new ArrayList<>();

    private ChatUtils() {

    }

    public static ChatUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new ChatUtils();
        }
        return ourInstance;
    }

    public void chatOpened(String chatId) {
        openedChats.add(chatId);
    }

    public boolean isChatOpened(String chatId) {
        return openedChats.contains(chatId);
    }
}
