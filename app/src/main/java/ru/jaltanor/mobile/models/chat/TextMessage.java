package ru.jaltanor.mobile.models.chat;

public class TextMessage extends BaseChatMessage {

    @Override
    public int getType() {
        // Type depends on direction; isFromMe defaults to true.
        if (isFromMe)
            return 561;
        else
            return 560;
    }
}
