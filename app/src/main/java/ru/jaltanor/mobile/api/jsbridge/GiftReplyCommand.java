/*
 * Gson fills the gift and template ids from snake_case keys; keys the JSON leaves out keep empty
 * strings.
 */
package ru.jaltanor.mobile.api.jsbridge;

import com.google.gson.annotations.SerializedName;

/**
 * Команда для ответного подарка
 */

public class GiftReplyCommand {
    @SerializedName("gift_id")
    public String giftId = "";

    @SerializedName("template_id")
    public String templateId = "";
}
