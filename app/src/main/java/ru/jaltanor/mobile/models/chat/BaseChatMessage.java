/*
 * Base for chat list items. Its public fields have empty or zero defaults and hold author,
 * recipient, timing, text, delivery state and toxicity data, while subclasses supply their view
 * type through getType. getItemType is the entry point for that type and returns REMOVED_MESSAGE
 * in place of the subclass type once isRemoved is set.
 */
package ru.jaltanor.mobile.models.chat;

import ru.jaltanor.mobile.models.constants.ChatItemType;
import ru.jaltanor.mobile.models.constants.MessageState;

public abstract class BaseChatMessage{
    public boolean isNeedShowDate = false;
    public String authorId = "";
    public String toUserId = "";
    public long messageId = 0;
    public boolean isSystem = false;
    public int serviceId = 0;
    public String time = "";
    public String date = "";
    public long timestamp = 0;
    public int state = MessageState.DELIVERED;
    public String text = "";
    public boolean isFromMe  = true;
    public boolean isRemoved = false;
    public String avatarUrl = "";
    public String uuid = "";
    public int toxic = 0;
    public boolean toxicState = false;


    public long getId() { return messageId; }

    /**
     * Only a toxic value of exactly 1 counts; toxicState is a separate flag not read here.
     */
    public boolean isToxic() { return toxic == 1; }

    public int getItemType() {
        // removed messages use the dedicated "deleted" item type
        if (isRemoved)
            return ChatItemType.REMOVED_MESSAGE;

        return getType();
    }

    abstract protected int getType();
}
