/*
 * Chat message holding link parameters, a button title and custom text; it always reports the LINK
 * item type.
 */
package ru.jaltanor.mobile.models.chat;

import ru.jaltanor.mobile.models.constants.ChatItemType;

public class LinkMessage extends BaseChatMessage {

    public String linkParams = "";
    public String buttonTitle = "";
    public String customText = "";

    @Override
    public int getType() {
        return ChatItemType.LINK;
    }

}
