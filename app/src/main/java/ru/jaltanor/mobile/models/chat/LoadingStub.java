/*
 * Placeholder row that reports LOADING_STUB; getId returns a fixed constant, so every stub has the
 * same identifier.
 */
package ru.jaltanor.mobile.models.chat;

import ru.jaltanor.mobile.models.constants.ChatItemType;

public class LoadingStub extends BaseChatMessage{

    public LoadingStub() {
    }

    @Override
    public long getId() {
        return 12312123;
    }

    @Override
    public int getType() {
        return ChatItemType.LOADING_STUB;
    }
}
