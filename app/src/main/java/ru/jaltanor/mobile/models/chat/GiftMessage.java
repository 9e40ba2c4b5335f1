/*
 * Gift chat message whose gift, template, image and end-time fields map to snake_case JSON names
 * through @SerializedName. The Spanned fields start as empty SpannableStrings, so they are
 * non-null until reassigned. Its type is GIFT_OUT for the user's own messages and GIFT_IN
 * otherwise.
 */
package ru.jaltanor.mobile.models.chat;

import android.text.SpannableString;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.models.constants.ChatItemType;

public class GiftMessage extends BaseChatMessage{

    public Spanned spanDesc = new SpannableString("");
    public Spanned spanText = new SpannableString("");
    public Spanned spanTitle = new SpannableString("");

    public String desc = "";

    @SerializedName("gift_id")
    public String giftId = "";
    @SerializedName("template_id")
    public String templateId = "";

    @SerializedName("static")
    public ImageLinks imageLinks;

    /**
     * This int id is separate from the inherited messageId, which is what getId returns.
     */
    public int id = 0;
    public String message = "";
    public String title = "";
    public String type = "";
    @SerializedName("time_end")
    public int timeEnd ;

    @Override
    public int getType() {
        if (isFromMe)
            return ChatItemType.GIFT_OUT;
        else
            return ChatItemType.GIFT_IN;
    }


    /**
     * Three image URLs for the gift, read from the keys img_100, img_150 and img_60 inside the
     * JSON object named static.
     */
    public static class ImageLinks {
        @SerializedName("img_100")
        public String img100 = "";
        @SerializedName("img_150")
        public String img150 = "";
        @SerializedName("img_60")
        public String img60 = "";
    }


}
