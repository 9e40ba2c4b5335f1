/*
 * Fluent builder for one push notification: each setter returns this so calls chain, and send
 * hands the finished model to Notify.send. Text is normalised when it is set: emoji are converted,
 * and an embedded photo JSON payload is replaced by a localised phrase. The getters derive display
 * values on demand. The ticker and small icon come from the push type, the large icon falls back
 * to the launcher image, and the default flags come from the sound and vibrate switches.
 */
package ru.jaltanor.mobile.models;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ru.jaltanor.mobile.BuildConfig;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.constants.Push;
import ru.jaltanor.mobile.utils.Notify;
import ru.jaltanor.mobile.utils.Smile;

public class NotifyModel {
    private int type;
    private int color = 0;
    private String subType;

    private String ticker;
    private String text;
    private String subText;
    private String data;
    private String url;
    private String largeIconUrl;
    private String deeplink;

    private Bitmap largeIcon;

    /**
     * Both default to off, so getDefaults yields only lights unless one of them is enabled.
     */
    private boolean vibrate = false;
    private boolean sound = false;

    public NotifyModel setType(int type) {
        this.type = type;
        return this;
    }

    public NotifyModel setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    /**
     * A null argument becomes an empty string before conversion, so text is never null after this
     * call.
     */
    public NotifyModel setText(String text) {
        if (text == null)
            text = "";
        this.text = text;

        this.text = Smile.getInstance().convertEmoji(this.text);

        // Everything from the marker to the end is dropped, including any text after the JSON; for
        // example "Hi [json:{\"photo:..." becomes "Hi " plus a space plus message_photo_text,
        // which leaves two spaces between them.
        int jsonIndex = this.text.indexOf("[json:{\"photo:");
        if (jsonIndex != -1) {
            this.text = this.text.substring(0, jsonIndex);
            Context appContext = Fotostrana.getAppContext();
            this.text = this.text + " " + appContext.getString(R.string.message_photo_text);
        }
        return this;
    }

    public NotifyModel setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public NotifyModel setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotifyModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public NotifyModel setLargeIconUrl(String largeIconUrl) {
        if (largeIconUrl != null)
            if (largeIconUrl.startsWith("//"))
                largeIconUrl = "https:" + largeIconUrl;
        this.largeIconUrl = largeIconUrl;
        return this;
    }

    public NotifyModel setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public NotifyModel setData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Notify.send reads the model through its getters, so all setters must run before this call.
     */
    public void send() {
        Notify.send(this);
    }

    public int getType() {
        return type;
    }

    /**
     * A missing subtype is replaced with "0" and stored, so this getter also changes the model's
     * state.
     */
    public String getSubType() {
        if (subType == null)
            subType = "0";

        return subType;
    }

    /**
     * An explicitly set ticker wins; otherwise the text is looked up from the push type on every
     * call without caching, and unknown types get the generic new-event string.
     */
    public String getTicker() {
        String ticker = this.ticker;
        if (ticker == null) {
            int resId;
            switch (getType()) {
                case Push.TYPE_FK_LIKE: {
                    resId = R.string.notification_fk_like;
                    break;
                }
                case Push.TYPE_FK_VIEW: {
                    resId = R.string.notification_fk_view;
                    break;
                }
                case Push.TYPE_NEW_MESSAGE: {
                    resId = R.string.notification_new_message;
                    break;
                }
                case Push.TYPE_MEETING_GIFT: {
                    resId = R.string.notification_meeting_gift;
                    break;
                }
                case Push.TYPE_FRIENDSHIP_REQUEST: {
                    resId = R.string.notification_friendship_request;
                    break;
                }
                case Push.TYPE_FRIENDSHIP_ACCEPTED: {
                    resId = R.string.notification_friendship_accepted;
                    break;
                }
                case Push.TYPE_GUESTS: {
                    resId = R.string.notification_guests;
                    break;
                }
                case Push.TYPE_MEETING_WANNAMEET: {
                    resId = R.string.notification_meeting_wannameet;
                    break;
                }
                case Push.TYPE_MEETING_MUTUAL: {
                    resId = R.string.notification_meeting_mutual;
                    break;
                }
                case Push.TYPE_FM_BONUS: {
                    resId = R.string.notification_fm_bonus;
                    break;
                }
                case Push.TYPE_FM_BONUS_NEXT: {
                    resId = R.string.notification_fm_bonus_next;
                    break;
                }
                case Push.TYPE_RATING_MODERATION_YES: {
                    resId = R.string.notification_rating_moderation_yes;
                    break;
                }
                case Push.TYPE_RATING_MODERATION_NO: {
                    resId = R.string.notification_rating_moderation_no;
                    break;
                }
                // Free and paid views-ended pushes share a single message.
                case Push.TYPE_RATING_FREE_VIEWS_ENDED:
                case Push.TYPE_RATING_PAID_VIEWS_ENDED: {
                    resId = R.string.notification_rating_views_ended;
                    break;
                }
                case Push.TYPE_RATING_TRIGGER: {
                    resId = R.string.notification_rating_trigger;
                    break;
                }
                case Push.TYPE_RATING_TOP100: {
                    resId = R.string.notification_rating_top100;
                    break;
                }
                case Push.TYPE_RATING_ENDING: {
                    resId = R.string.notification_rating_ending;
                    break;
                }
                default: {
                    resId = R.string.notification_new_event;
                    break;
                }
            }
            ticker = Fotostrana.getAppContext().getResources().getString(resId);
        }
        return ticker;
    }

    public NotifyModel setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * When the build flag is set, every type gets the base icon; otherwise each switch branch,
     * including default, overwrites the initial value.
     */
    public int getSmallIcon() {
        if (BuildConfig.USE_ONLY_BASE_PUSH_ICON)
            return R.drawable.ic_push_base;
        int resId = R.drawable.ic_push_base;
        switch (getType()) {
            case Push.TYPE_MEETING_GIFT:
            case Push.TYPE_FM_BONUS:
            case Push.TYPE_FM_BONUS_NEXT: {
                resId = R.drawable.ic_push_present;
                break;
            }
            case Push.TYPE_MEETING_WANNAMEET:
            case Push.TYPE_FK_LIKE: {
                resId = R.drawable.ic_push_like;
                break;
            }
            case Push.TYPE_RATING_FREE_VIEWS_ENDED:
            case Push.TYPE_RATING_PAID_VIEWS_ENDED: {
                resId = R.drawable.ic_push_rating_views_ended;
                break;
            }
            case Push.TYPE_MEETING_MUTUAL: {
                resId = R.drawable.ic_push_mutual;
                break;
            }
            case Push.TYPE_FK_VIEW: {
                resId = R.drawable.ic_push_eye;
                break;
            }
            case Push.TYPE_GUESTS: {
                resId = R.drawable.ic_push_guests;
                break;
            }
            case Push.TYPE_NEW_MESSAGE: {
                resId = R.drawable.ic_push_message;
                break;
            }
            case Push.TYPE_FRIENDSHIP_REQUEST: {
                resId = R.drawable.ic_push_friend_request;
                break;
            }
            case Push.TYPE_FRIENDSHIP_ACCEPTED: {
                resId = R.drawable.ic_push_friend_accept;
                break;
            }
            case Push.TYPE_RATING_MODERATION_YES: {
                resId = R.drawable.ic_push_rating_moderation_yes;
                break;
            }
            case Push.TYPE_RATING_MODERATION_NO: {
                resId = R.drawable.ic_push_rating_moderation_no;
                break;
            }
            case Push.TYPE_RATING_TRIGGER: {
                resId = R.drawable.ic_push_rating_trigger;
                break;
            }
            // Top-100 and ending rating pushes share the same icon.
            case Push.TYPE_RATING_TOP100:
            case Push.TYPE_RATING_ENDING: {
                resId = R.drawable.ic_push_rating_top;
                break;
            }
            default: {
                resId = R.drawable.ic_push_base;
                break;
            }
        }
        return resId;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getSubText() {
        return subText;
    }

    /**
     * Decodes the launcher image only the first time and caches it in the field, so later calls
     * return the same Bitmap.
     */
    public Bitmap getLargeIcon() {
        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(Fotostrana.getAppContext().getResources(), R.mipmap.ic_launcher);
        }
        return largeIcon;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    /**
     * The title is identical to the ticker, so setTicker controls both.
     */
    public String getContentTitle() {
        return getTicker();
    }

    public String getUrl() {
        return url;
    }

    public NotifyModel setSound(boolean sound) {
        this.sound = sound;
        return this;
    }

    public NotifyModel setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * Lights are always included; for example, vibrate true and sound false gives DEFAULT_VIBRATE
     * | DEFAULT_LIGHTS, and turning sound on adds DEFAULT_SOUND.
     */
    public int getDefaults() {
        int result = 0;
        if (vibrate)
            result |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        else
            result |= Notification.DEFAULT_LIGHTS;

        if (sound)
            result |= Notification.DEFAULT_SOUND;

        return result;
    }

    public String getData() {
        return data;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot be chained.
     */
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
