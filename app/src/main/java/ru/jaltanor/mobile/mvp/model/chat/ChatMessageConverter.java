/*
 * Turns chat data from the server and from socket events into the app's message and contact
 * models. convertMessages and convertContacts walk their lists and pass each MessageItem to
 * convertSingleMessage. That method splits an item whose attachment keys have more than one
 * four-character prefix into one item per prefix. convertMessageWithoutComplexAttach then picks a
 * message class from the first attachment key. Each builder ends in convertOtherFields, which
 * copies the shared fields and decides isFromMe against the current session user. Attachment
 * values are read as Gson LinkedTreeMap trees, so numbers are cast to Double and URLs go through
 * normalizeUrl.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.chat.ContactItem;
import ru.jaltanor.mobile.api.response.chat.ContactItems;
import ru.jaltanor.mobile.api.response.chat.MessageItem;
import ru.jaltanor.mobile.api.response.chat.UserItem;
import ru.jaltanor.mobile.api.socket.chat.in.ChangeMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.models.chat.Contacts;
import ru.jaltanor.mobile.models.chat.GiftMessage;
import ru.jaltanor.mobile.models.chat.LinkMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.models.constants.MessageState;
import ru.jaltanor.mobile.utils.DateTime;
import ru.jaltanor.mobile.utils.StringTools;

public class ChatMessageConverter {
    @Inject
    Context context;

    /**
     * Hash taken from the latest history event through setSecretHash; starts empty.
     */
    private String secretHash = "";


    /**
     * Package-private constructor; injection through the application component fills context
     * before any conversion runs.
     */
    ChatMessageConverter() {
        Fotostrana.getAppComponent().inject(this);
    }

    void setSecretHash(String secretHash){
        this.secretHash = secretHash;
    }

    /**
     * users maps author id to profile and only fills avatars the conversion left empty, so an
     * avatar already set from a NewMessageEvent is kept. A null or empty map skips that step. One
     * source item can yield several messages, so the result may be longer than source.
     */
    List<BaseChatMessage> convertMessages (List<MessageItem> source,
                                           HashMap<String, UserItem> users){
        List<BaseChatMessage> messages = new ArrayList<>();

        for (MessageItem oneItem : source){
            List<BaseChatMessage> singleMessage = convertSingleMessage(oneItem);

            if (users != null) {
                if (!users.isEmpty()) {
                    for (BaseChatMessage chatMessage : singleMessage) {
                        if (TextUtils.isEmpty(chatMessage.avatarUrl) && chatMessage.authorId != null && users.containsKey(chatMessage.authorId)) {
                            UserItem user = users.get(chatMessage.authorId);
                            chatMessage.avatarUrl = user.middle_image;
                        }
                    }
                }
            }

            messages.addAll(singleMessage);
        }

        return messages;
    }

    /**
     * Always returns a list: one element for a plain item, or one element per attachment type
     * prefix for a mixed one. For example, keys photo_1, photo_2 and gift_1 give one photo message
     * holding two photos plus one gift message.
     */
    List<BaseChatMessage> convertSingleMessage(MessageItem oneItem){
        if (messageContainsComplexAttachment(oneItem)){
            return convertMessageWithComplexAttach(oneItem);
        }
        else {
            List<BaseChatMessage> messages = new ArrayList<>();
            messages.add(convertMessageWithoutComplexAttach(oneItem));
            return messages;
        }
    }

    /**
     * Keeps the server's map keys for the contact list and copies the paging fields unchanged. The
     * big image is preferred as avatar, with the small one as fallback. The last message goes
     * through convertSingleMessage, but only its first resulting message is kept, so a mixed last
     * message shows just one of its parts.
     */
    public Contacts convertContacts(ContactItems source){
        Contacts contacts = new Contacts();
        contacts.fullSize = source.full_size;
        contacts.nextOffset = source.next_offset;
        contacts.offset = source.offset;
        contacts.size = source.size;

        for (Map.Entry<String, ContactItem> oneContact : source.list.entrySet()){
            String listKey = oneContact.getKey();
            ContactItem contactItem = oneContact.getValue();


            Contact nContact = new Contact();
            nContact.id = String.valueOf(contactItem.id);
            nContact.name = contactItem.name;
            nContact.online = contactItem.online;
            nContact.isNew = contactItem.isNew;
            nContact.unread = contactItem.unread;
            nContact.avatarUrl = contactItem.bigImage != null ? contactItem.bigImage : contactItem.smallImage;
            nContact.isMe = contactItem.isMe;
            nContact.gender = contactItem.gender;
            nContact.city = contactItem.city;
            nContact.lastmess = convertSingleMessage(contactItem.lastmess).get(0);
            nContact.isVip = contactItem.isVip();

            contacts.list.put(listKey, nContact);
        }



        return contacts;
    }


    /**
     * Takes the first key of at least four characters as the type prefix and returns true as soon
     * as a later key, in the map's iteration order, does not contain it. With photo_1 and photo_2
     * the prefix is phot and both match, so the result is false; with photo_1 and gift_1 it is
     * true. A null map or a single entry is never complex.
     */
    private boolean messageContainsComplexAttachment(MessageItem oneItem){
        if (oneItem.attachments == null){
            return false;
        }

        if (oneItem.attachments.size() > 1){
            String typePrefix = "";

            for (Map.Entry<String, Object> attach : oneItem.attachments.entrySet()){
                if (typePrefix.isEmpty() && attach.getKey().length() >= 4){
                    typePrefix = attach.getKey().substring(0, 4);
                }
                else if (!attach.getKey().contains(typePrefix)){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Change events are never split by attachment type. Their text is stripped of [json ...]
     * blocks and trimmed before the single-message conversion, and the event's own text field is
     * overwritten.
     */
    BaseChatMessage convertChangeEvent(ChangeMessageEvent source){
        source.text = clearSystemDataFromText(source.text);
        source.text = source.text.trim();

        return convertMessageWithoutComplexAttach(source);
    }

    /**
     * The non-greedy match removes each segment from "[json" up to the first following "]", plus
     * one optional space. For example, "[json{\"a\":1}] hi" becomes "hi".
     */
    private String clearSystemDataFromText(String source){
        String clearedText = source.replaceAll("\\[json.*?\\] ?", "");

        return clearedText;
    }

    /**
     * The source text is cleaned in place before copying, so every per-type copy starts from the
     * cleaned text. Prefixes are gathered in a HashSet, so the order of the returned messages does
     * not follow the attachment order.
     */
    private List<BaseChatMessage> convertMessageWithComplexAttach(MessageItem source){
        Set<String> types = new HashSet<>();
        List<BaseChatMessage> messages = new ArrayList<>();

        source.text = clearSystemDataFromText(source.text);

        for (Map.Entry<String, Object> oneItem : source.attachments.entrySet()){
            String key = oneItem.getKey();
            types.add(key.length() >= 4 ? key.substring(0, 4) : key);
        }

        for (String oneTypeString : types) {

            MessageItem workingItem = new MessageItem(source);

            // Photo parts drop the text, so it is shown only on the other parts of the split.
            if (oneTypeString.equals("phot")){
                workingItem.text = "";
            }

            // Each copy is pruned to the attachments whose key contains the current prefix, so the
            // single-message conversion sees only one type.
            Iterator<Map.Entry<String, Object>> it = workingItem.attachments.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, Object> attach = it.next();
                if (!attach.getKey().contains(oneTypeString)){
                    it.remove();
                }
            }

            messages.add( convertMessageWithoutComplexAttach(workingItem) );
        }

        return messages;
    }


    /**
     * Dispatches on the first attachment key, testing with contains in this order: photo, sticker,
     * gift, music, animation, meta. A key that matches none, or no attachments at all, gives a
     * TextMessage. The order decides the result for a key containing two of these words, where the
     * earlier word wins.
     */
    private BaseChatMessage convertMessageWithoutComplexAttach(MessageItem source){
        if (source.attachments == null || source.attachments.isEmpty()){
            return convertTextMessageItem(source);
        }

        Map.Entry<String, Object> firstEntry = source.attachments.entrySet().iterator().next();

        String attachmentType = firstEntry.getKey();

        if (attachmentType.contains("photo")){
            return convertPhotoMessage(source);
        }
        else if (attachmentType.contains("sticker")){
            return convertStickerMessage(source);
        }
        else if (attachmentType.contains("gift")){
            return convertGiftMessage(source);
        }
        else if (attachmentType.contains("music")){
            return convertMusicMessageItem(source);
        }
        else if (attachmentType.contains("animation")){
            return convertAnimationMessageItem(source);
        }
        else if (attachmentType.contains("meta")){
            // A meta attachment with a nested link map becomes a LinkMessage; any other meta value
            // is rendered like an animation.
            LinkedTreeMap metaAttach = (LinkedTreeMap) firstEntry.getValue();
            if (metaAttach.get("link") != null && metaAttach.get("link") instanceof LinkedTreeMap){
                return convertLinkMessageItem(source);
            }
            else {
                return convertAnimationMessageItem(source);
            }
        }
        else {
            return convertTextMessageItem(source);
        }
    }

    //Из одного MessageItem делаем один BaseChatMessage
    private BaseChatMessage convertMusicMessageItem(MessageItem source){
        // Music attachments are not read here; only the trimmed text is kept, as a TextMessage.
        TextMessage textMessage = new TextMessage();
        textMessage.text = source.text.trim();

        return convertOtherFields(source, textMessage);
    }

    //Из одного MessageItem делаем один BaseChatMessage
    private BaseChatMessage convertAnimationMessageItem(MessageItem source){
        // Each map-valued attachment becomes a Photo whose preview and full image both come from
        // url_m, and the text is cleared. Attachment values that are not maps are skipped.
        PhotoMessage photoMessage = new PhotoMessage();

        for (Map.Entry<String, Object> attach : source.attachments.entrySet()){
            if (attach.getValue() instanceof LinkedTreeMap) {
                LinkedTreeMap value = (LinkedTreeMap) attach.getValue();
                PhotoMessage.Photo photo = new PhotoMessage.Photo();
                photo.miniSizeUrl = checkNotNullStr( normalizeUrl((String) value.get("url_m")) );
                photo.fullSizeUrl = checkNotNullStr( normalizeUrl((String) value.get("url_m")) );
                // Gson parses JSON numbers into Double, which is why id and nsfw are cast that
                // way.
                if (value.containsKey("id")){
                    photo.photoId = (Double) value.get("id");
                }
                if (value.containsKey("nsfw")){
                    photo.nsfw = (Double) value.get("nsfw");
                }
                photoMessage.photos.add(photo);
            }
        }

        photoMessage.text = "";

        return convertOtherFields(source, photoMessage);
    }

    private BaseChatMessage convertTextMessageItem(MessageItem source){
        TextMessage textMessage = new TextMessage();
        textMessage.text = source.text.trim();

        return convertOtherFields(source, textMessage);
    }

    //Одному MessageItem одно Сообщение
    private BaseChatMessage convertLinkMessageItem(MessageItem source){
        LinkMessage linkMessage = new LinkMessage();
        linkMessage.text = source.text.trim();
        if (source.attachments != null && !source.attachments.isEmpty()) {
            Map.Entry<String, Object> firstEntry = source.attachments.entrySet().iterator().next();
            if (firstEntry.getKey().contains("meta")) {

                if (firstEntry.getValue() instanceof LinkedTreeMap) {
                    LinkedTreeMap metaLinkedTree = (LinkedTreeMap) firstEntry.getValue();
                    if (metaLinkedTree.get("link") != null && metaLinkedTree.get("link") instanceof LinkedTreeMap) {
                        LinkedTreeMap linkedMap = (LinkedTreeMap) metaLinkedTree.get("link");

                        // Serializes the link's params subtree back into a JSON string. Any
                        // throwable is swallowed, leaving linkParams at the model's default.
                        try {
                            Gson gson = new Gson();
                            linkMessage.linkParams = gson.toJson(linkedMap.get("params"));
                        }
                        catch (Throwable ignore){

                        }

                        // A missing title or message_text becomes an empty string through
                        // checkNotNullStr.
                        linkMessage.buttonTitle = checkNotNullStr(linkedMap.get("title"));
                        linkMessage.customText = checkNotNullStr(linkedMap.get("message_text"));
                    }
                }
            }
        }

        return convertOtherFields(source, linkMessage);
    }

    /**
     * The preview image comes from url and the full image from url_m, both normalized; a missing
     * URL ends up as an empty string. Unlike the text and link builders, the text here is only
     * stripped of [json ...] blocks and is not trimmed.
     */
    private BaseChatMessage convertPhotoMessage(MessageItem source){
        PhotoMessage photoMessage = new PhotoMessage();

        for (Map.Entry<String, Object> attach : source.attachments.entrySet()){
            if (attach.getValue() instanceof LinkedTreeMap) {
                LinkedTreeMap value = (LinkedTreeMap) attach.getValue();
                PhotoMessage.Photo photo = new PhotoMessage.Photo();
                photo.miniSizeUrl = checkNotNullStr( normalizeUrl((String) value.get("url")) );
                photo.fullSizeUrl = checkNotNullStr( normalizeUrl((String) value.get("url_m")) );
                if (value.containsKey("id")){
                    photo.photoId = (Double) value.get("id");
                }
                if (value.containsKey("nsfw")){
                    photo.nsfw = (Double) value.get("nsfw");
                }
                photoMessage.photos.add(photo);
            }
        }

        photoMessage.text = clearSystemDataFromText(source.text);

        return convertOtherFields(source, photoMessage);
    }

    private BaseChatMessage convertStickerMessage(MessageItem source){
        GiftMessage giftMessage = new GiftMessage();

        // Only the first attachment is read.
        Map.Entry<String, Object> firstAttach = source.attachments.entrySet().iterator().next();


        // Stickers reuse GiftMessage with empty desc, text and title. When the value is not a map,
        // these fields and imageLinks are left untouched.
        if (firstAttach.getValue() instanceof LinkedTreeMap) {
            LinkedTreeMap giftHash = (LinkedTreeMap) firstAttach.getValue();

            giftMessage.desc = "";
            giftMessage.text = "";
            giftMessage.title = "";


            GiftMessage.ImageLinks linkContainer = new GiftMessage.ImageLinks();

            if (giftHash.get("static") != null && giftHash.get("static") instanceof LinkedTreeMap){
                LinkedTreeMap staticHash = (LinkedTreeMap) giftHash.get("static");

                // The static img is used for both the 60 and 100 slots, and retina fills the 150
                // slot.
                linkContainer.img60 = checkNotNullStr( normalizeUrl((String) staticHash.get("img")) );
                linkContainer.img100 = checkNotNullStr( normalizeUrl((String) staticHash.get("img")) );
                linkContainer.img150 = checkNotNullStr( normalizeUrl((String) staticHash.get("retina")) );
            }

            giftMessage.imageLinks = linkContainer;
        }


        return convertOtherFields(source, giftMessage);
    }

    private BaseChatMessage convertGiftMessage(MessageItem source){
        GiftMessage giftMessage = new GiftMessage();

        Map.Entry<String, Object> firstAttach = source.attachments.entrySet().iterator().next();


        // This test accepts any Map, while the sticker path requires a LinkedTreeMap.
        if (firstAttach.getValue() instanceof Map) {
            Map giftHash = (Map) firstAttach.getValue();

            giftMessage.desc = checkNotNullStr((giftHash.get("desc")));
            giftMessage.text = checkNotNullStr( giftHash.get("message") );
            giftMessage.title = checkNotNullStr( giftHash.get("title") );
            // Numbers pass checkNotNullStr as their Double text, so a gift_id of 5 becomes "5.0".
            giftMessage.giftId = checkNotNullStr( giftHash.get("gift_id") );
            giftMessage.type = checkNotNullStr( giftHash.get("type") );
            // String.valueOf runs first, so an absent template_id becomes the text "null" rather
            // than an empty string.
            giftMessage.templateId = checkNotNullStr( String.valueOf(giftHash.get("template_id")));

            // Spanned versions of desc, text and title are built from HTML only after the raw
            // strings are set.
            giftMessage.spanDesc = StringTools.spannedFromHtml(giftMessage.desc);
            giftMessage.spanText = StringTools.spannedFromHtml(giftMessage.text);
            giftMessage.spanTitle = StringTools.spannedFromHtml(giftMessage.title);

            GiftMessage.ImageLinks linkContainer = new GiftMessage.ImageLinks();

            if (giftHash.get("static") != null && giftHash.get("static") instanceof LinkedTreeMap){
                LinkedTreeMap staticHash = (LinkedTreeMap) giftHash.get("static");

                linkContainer.img60 = checkNotNullStr( normalizeUrl((String) staticHash.get("img_60")) );
                linkContainer.img100 = checkNotNullStr( normalizeUrl((String) staticHash.get("img_100")) );
                linkContainer.img150 = checkNotNullStr( normalizeUrl((String) staticHash.get("img_150")) );
            }

            giftMessage.imageLinks = linkContainer;
        }


        return convertOtherFields(source, giftMessage);
    }

    /**
     * Returns strings as they are and renders boxed numbers and booleans with String.valueOf, so
     * 3.0 gives "3.0". Null and any other type, such as a nested map, give an empty string.
     */
    private String checkNotNullStr(Object value){
        if (value == null){
            return "";
        }
        else if (value instanceof String){
            return (String) value;
        }
        else if (value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Boolean){
            return String.valueOf(value);
        }
        else {
            return "";
        }
    }

    /**
     * Fills the fields that every message type shares, after the type-specific builder has set its
     * own.
     */
    private BaseChatMessage convertOtherFields(MessageItem source, BaseChatMessage destination){
        destination.uuid = source.uuid;
        //Сообщение своё, если автор совпадает с пользователем текущей сессии
        destination.isFromMe = FsOapiSession.getInstance().getUserId().equals(source.authorId);

        destination.authorId = source.authorId;
        destination.toUserId = source.toUser;
        destination.isSystem = source.isSystem == 1;
        destination.serviceId = source.serviceId;

        // time wins when nonzero, otherwise date is used; the chosen seconds value is then
        // formatted into the time and date strings.
        destination.timestamp = source.time != 0 ? source.time : source.date;

        destination.isRemoved = source.isRemoved();

        destination.toxic = source.toxic;

        destination.time = DateTime.formatSecondsTimeOnly(destination.timestamp);
        destination.date = DateTime.formatSecondsDateOnly(destination.timestamp);

        // The id arrives as a string: null or empty maps to 0, and a non-numeric value makes
        // Long.parseLong throw NumberFormatException out of the conversion.
        if (source.messegeId != null && !source.messegeId.isEmpty()){
            destination.messageId = Long.parseLong(source.messegeId);
        }
        else {
            destination.messageId = 0L;
        }

        // Only the user's own messages get a state: unread 1 means DELIVERED, any other value
        // READ. Other messages keep the model default.
        if (destination.isFromMe){
            destination.state = source.unread == 1 ? MessageState.DELIVERED : MessageState.READ;
        }

        // Socket new-message events carry their author's profile, so the avatar is taken from it
        // here. Other items can only get an avatar later, from the users map in convertMessages.
        if (source instanceof NewMessageEvent){
            String imgSrc = ((NewMessageEvent) source).user.middle_image;
            destination.avatarUrl = checkNotNullStr(normalizeUrl(imgSrc));
        }

        return destination;
    }

    private String normalizeUrl(String original){
        if (original == null || original.isEmpty()){
            return original;
        }
        else if (original.startsWith("http")){
            return original;
        }
        else if (original.startsWith("/") || original.startsWith("https://")){
            return normalizeUrl(original.substring(1));
        }
        else {
            return "https://" + original;
        }
    }


    /**
     * Draws a random int and negates non-positive draws before converting, so -42 gives "42" and 0
     * gives "0". A new Random is created on each call, and nothing checks for repeats.
     */
    public static String generateUuid(){
        Random rand = new Random();
        int x = rand.nextInt();

        if (x > 0) {
            return String.valueOf(x);
        }
        else {
            return String.valueOf(-x);
        }
    }
}
