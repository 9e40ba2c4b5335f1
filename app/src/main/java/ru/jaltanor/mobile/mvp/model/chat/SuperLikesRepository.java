package ru.jaltanor.mobile.mvp.model.chat;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers, per chat, whether it was opened from a superlike (as the web page tells when it opens
 * a chat), for the chat screens to read.
 */
@Singleton
public class SuperLikesRepository {

    private final Map<Integer, Boolean> knownSuperLikes = new HashMap<>();

    @Inject
    public SuperLikesRepository() {
    }

    public synchronized void setKnownSuperLike(int chatId, boolean superLike) {
        knownSuperLikes.put(chatId, superLike);
    }

    /**
     * Null when the chat's superlike state was never told.
     */
    public synchronized Boolean isKnownSuperLike(int chatId) {
        return knownSuperLikes.get(chatId);
    }
}
