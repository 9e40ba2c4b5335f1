/*
 * Plain message whose item type is TEXT_MESSAGE_OUT when isFromMe is set and TEXT_MESSAGE_IN
 * otherwise.
 */
package ru.jaltanor.mobile.models.chat;

import ru.jaltanor.mobile.models.constants.ChatItemType;

public class TextMessage extends BaseChatMessage {

    @Override
    public int getType() {
        if (isFromMe)
            return ChatItemType.TEXT_MESSAGE_OUT;
        else
            return ChatItemType.TEXT_MESSAGE_IN;
    }
}
