/*
 * Groups the app's shared constants under nested objects of one class: server method paths,
 * request header strings, analytics event names and codes, open-source tags, ad type and placement
 * codes, billing ids and store categories, and keys for values passed between components. There is
 * no state and there are no methods. Every member is a const val, so the compiler copies each
 * value into the code that reads it, and a changed value takes effect only where that code is
 * rebuilt. Most Api paths start with a slash so they can follow a base URL. The %d templates in
 * Stat and RecommendationsStat need a number filled in before they form a full name.
 */
package ru.jaltanor.mobile._new.data.local

/**
 * The class is used only as a namespace. Its nested objects are reached as C.Api, C.Source and so
 * on without creating an instance, and no object depends on another.
 */
class C {

    object Contacts {
        /**
         * Keeping the support address in one place means a single edit here changes it for every
         * reader once they are rebuilt.
         */
        const val SUPPORT_EMAIL = "support@mail.example"
    }

    /**
     * Action names for social sign-in, password change, completing registration and onboarding.
     * The values do not follow the constant names: REG_ONBOARDING holds "OnboardingAuth". Code
     * must therefore compare against the constant, never against a string guessed from its name.
     */
    object Actions {
        const val REG_SOCIAL_AUTH = "SocialAuth"
        const val REG_CHANGE_PASS_AUTH_EMAIL = "ChangePasswordAuthEmail"
        const val REG_CHANGE_PASS_AUTH_PHONE = "ChangePasswordAuthPhone"
        const val REG_CHANGE_PASS_LOGOUT_CHANGE = "ChangePasswordLogoutChange"
        const val REG_CHANGE_PASS_LOGOUT_COMPLETE = "ChangePasswordLogoutComplete"
        const val REG_COMPLETE_REG = "CompleteReg"
        const val REG_ONBOARDING = "OnboardingAuth"
    }

    object Arg {
        /**
         * The key is "open_source", not "source". A value written under this key can be read back
         * only with the same constant, so both ends must use Arg.SOURCE.
         */
        const val SOURCE = "open_source"
    }

    /**
     * The two icon animation tags are plain strings, and a receiver can tell them apart only by
     * exact equality.
     */
    object AnimationType {
        const val STATIC = "static_icon"
        const val PULSE = "pulse_icon"
    }

    object Api {
        /**
         * BASE_URL has no trailing slash, and the /oapi and /fast paths below start with one.
         * Plain string concatenation such as BASE_URL + RATE therefore gives exactly one slash
         * between host and path.
         */
        const val BASE_URL = "https://site.example"
        /**
         * Both stat paths already carry "?v=2". Any extra query parameter has to be appended with
         * "&", not a second "?".
         */
        const val STAT_LOCAL = "/fast/jstatSharedQueue.php?v=2"
        const val STAT = "/fast/jstatsq/?v=2"
        const val ADMEDIATOR_BASE_URL = "https://publisher.admediator.ru"
        /**
         * Unlike the paths above, ADMEDIATOR_API has no leading slash and ends with one. Its base
         * URL also has no trailing slash, so neither side supplies the separator between them.
         */
        const val ADMEDIATOR_API = "api/v1/sdk/rotation/"

        /**
         * Many paths below embed a query string such as "?v=1" or "?include=...". The version is
         * part of the constant, so GET_MY_INFO (v=2) and GET_MY_INFO_V3 (v=3) send different
         * requests to the same method. Extra parameters must be joined with "&".
         */
        const val GET_ADVERTS = "/oapi/method/mobileAdvert.getUnitsForPlacement"
        const val GET_ADVERT_PARAMS = "/oapi/method/mobileAdvert.getUnits"
        const val GET_ADVERT_CONFIG = "/oapi/method/webapp.getAdvConfig?v=1"
        const val GET_CONFIG = "/oapi/method/webapp.getConfig?v=2"
        const val SAVE_SETTINGS = "/oapi/method/webapp.saveSettings?v=1"
        const val RATE = "/oapi/method/webapp.rate"
        const val SEND_CLAIM = "/oapi/method/support.sendClaim"
        /**
         * SEND_CLAIM and SEND_CLAIM_V2 name the same server method. They differ only in the v=2
         * query, so choosing between them changes the request version.
         */
        const val SEND_CLAIM_V2 = "/oapi/method/support.sendClaim?v=2"
        const val STATISTIC_EVENT = "/oapi/method/statistic.event"
        const val POST_STAT = "/oapi/method/statistic.postEvent"

        /**
         * The auth.* paths carry no version query, so a caller that adds parameters must start
         * them with "?".
         */
        const val AUTH_EXTERNAL = "/oapi/method/auth.external"
        const val AUTH_AUTOLOGIN = "/oapi/method/auth.autologin"
        const val AUTH_REFRESH = "/oapi/method/auth.refresh"
        const val AUTH_SOCIAL = "/oapi/method/auth.social"
        const val AUTH_RECOVER_LOGIN = "/oapi/method/auth.recoverCheckLogin"
        const val AUTH_RECOVER_SMS = "/oapi/method/auth.recoverCheckSms"
        const val AUTH_CHANGE_PASSWORD_SMS = "/oapi/method/auth.recoverChangePassword"
        const val AUTH_LOGIN = "/oapi/method/auth.login"

        const val PROMOS = "/oapi/method/webapp.getPromos"

        const val GET_ME_USER_INFO = "/oapi/method/mobileMeeting.getCurrentUser"
        const val GET_USER = "/oapi/method/mobileMeeting.getUser"
        const val GET_SUPERLIKES = "/oapi/method/mobileMeeting.getSuperLikes"
        const val GET_SUPERLIKES_V1 = "/oapi/method/mobileMeeting.getSuperLikeUsers?v=1"
        /**
         * The include parameter lists related records to request with the main result. The
         * notification paths below ask for meeting_user.photos, a dotted path through the related
         * user, while this one asks for photos directly.
         */
        const val GET_MEETING_USERS = "/oapi/method/mobileMeeting.getUsers?include=photos"
        const val SEND_MESSAGE = "/oapi/method/messages.sendMessage?v=2"
        const val CHAT_SEND_PHOTO = "/oapi/method/messages.addPhoto"
        const val PATCH_FILTER = "/oapi/method/mobileMeeting.patchFilter"
        const val GET_LENTA_USERS = "/oapi/method/mobileMeeting.getLentaUsers"
        const val GET_LENTA_SUBMIT_OFFERS = "/oapi/method/mobileMeeting.lentaSubmitOffers"
        const val LENTA_SUBMIT = "/oapi/method/mobileMeeting.lentaSubmit"
        const val GET_OUTGOING_NOTIFICATIONS =
            "/oapi/method/mobileMeeting.getClickNotifications?include=meeting_user.photos"
        const val GET_MUTUAL_NOTIFICATIONS =
            "/oapi/method/mobileMeeting.getMutualNotifications?include=meeting_user.photos"
        const val GET_EVENT_NOTIFICATIONS =
            "/oapi/method/mobileMeeting.getEventNotifications?include=meeting_user.photos"
        const val READ_NOTIFICATIONS =
            "/oapi/method/mobileMeeting.patchNotificationsAsRead"
        const val POST_EVENT = "/oapi/method/mobileMeeting.postEvent?include=photos"
        /**
         * The brackets in "fields[common-gift]" are literal characters of the constant. This path
         * asks for two image fields, img_x300 and img_x600, separated by a comma, on top of
         * include=gift.
         */
        const val GET_GIFTS = "/oapi/method/mobileMeeting.getGiftOffers?include=gift&fields[common-gift]=img_x300,img_x600"
        const val GET_GIFTROOM_GIFTS = "/oapi/method/mobileGift.getOffers?include=gift"

        const val SET_AVATAR = "/oapi/method/photo.setMain"
        /**
         * SET_AVATAR and SET_AVATAR_V2 name the same photo method, and only the second adds
         * "?v=2".
         */
        const val SET_AVATAR_V2 = "/oapi/method/photo.setMain?v=2"
        const val UPLOAD_AVATAR = "/oapi/method/photo.upload"
        /**
         * GET_PROFILE and GET_PROFILE_INC_USER_PHOTOS call the same method. The first includes
         * user, photos, friends and gift_offer.gift; the second includes only user and photos.
         */
        const val GET_PROFILE = "/oapi/method/mobileProfile.getProfile?include=user,photos,friends,gift_offer.gift"
        const val GET_PROFILE_INC_USER_PHOTOS = "/oapi/method/mobileProfile.getProfile?include=user,photos"
        const val GET_PROFILE_PHOTOS = "/oapi/method/mobileCommon.getPersonalPhotos"
        const val ADD_TO_BLACKLIST = "/oapi/method/mobileProfile.patchBlacklist"
        const val GET_FRIENDS = "/oapi/method/mobileProfile.getFriends"
        const val ADD_FRIEND = "/oapi/method/mobileProfile.patchFriendshipStatus"
        const val GET_EDIT_PROFILE_INFO = "/oapi/method/mobileProfile.getEditProfileInfo?v=1"
        const val UPDATE_PROFILE = "/oapi/method/mobileProfile.updateProfile?v=1"
        const val UPDATE_MY_INFO = "/oapi/method/user.updateMyInfo?v=1"

        const val CHAT_GIFT_OFFER = "/oapi/method/mobileChat.getGiftOffer?include=gift"
        const val GET_WANT_COMMUNICATION = "/oapi/method/mobileChat.getWantCommunicationList?v=1"

        const val DELETE_PROFILE = "/oapi/method/user.hide?v=2"
        const val REMOVE_PHOTO = "/oapi/method/photo.remove"
        const val GET_MY_PHOTOS = "/oapi/method/user.getMyPhotos?v=1"
        const val GET_MY_ALBUMS = "/oapi/method/user.getMyAlbums?v=1"
        const val GET_MY_INFO = "/oapi/method/user.getMyInfo?v=2"
        const val GET_MY_INFO_V3 = "/oapi/method/user.getMyInfo?v=3"
        /**
         * This is GET_MY_INFO_V3 plus an explicit fields list, comma-separated with no spaces. A
         * new field is added by extending that list in the same form. The query already has both
         * "?" and "&", so anything appended also starts with "&".
         */
        const val GET_MY_INFO_V3_WITH_PARAMS = "/oapi/method/user.getMyInfo?v=3&fields=id,first_name,last_name,city,age,gender,birthday,email,email_approved,phone_approved,payable,can_change_age_gender,vip_level,vip_end,avatar,balance,friend_count,avatar_gifts,info,smoking,meeting_likes_count,points_box_balance"
        const val LIKE_PHOTO = "/oapi/method/mobileCommon.patchPhotoLike"

        const val SEARCH_CITIES = "/oapi/method/geo.cityByName?v=1"

        const val GET_QUESTIONS = "/oapi/method/recommendation.getQuestionsBlock?v=1"
        const val GET_USER_INFO = "/oapi/method/recommendation.getUserInfo?v=1"
        const val GET_RECOMMENDATION = "/oapi/method/recommendation.getRecommendation?v=1"
        const val SET_ANSWER = "/oapi/method/recommendation.setAnswer?v=1"
        /**
         * Despite its place among the recommendation paths, this constant targets a photo.*
         * method, and its name keeps a "GET_SET_" prefix.
         */
        const val GET_SET_ENHANCEMENT_RESULT = "/oapi/method/photo.setEnhancementResult?v=1"
        const val RECOMMENDATION_INCREMENT_STAT = "/oapi/method/recommendation.incrementStat?v=1"
        const val RECOMMENDATION_GIVE_REWARD = "/oapi/method/recommendation.giveReward?v=1"
        const val RECOMMENDATION_REWARD_ADV_SHOWN = "/oapi/method/recommendation.rewardAdvShown?v=1"
        const val GET_GUESTS = "/oapi/method/mobileGuests.getGuests"
        const val GET_PACKS = "/oapi/method/getPacks?v=1"
        const val GET_POINTS_CONFIG = "/oapi/method/mobileMeeting.getPointsConfig"
        const val POINTS_BOX_GET_CONFIG = "/oapi/method/pointsBox.getConfig?v=1"
        const val POINTS_BOX_GIVE_GARRERA_REWARD = "/oapi/method/pointsBox.giveGarreraReward?v=1"
        const val POINTS_BOX_BUY_PRODUCT = "/oapi/method/pointsBox.buyProduct?v=1"
        const val POINTS_BOX_REWARD_ADV_SHOWN = "/oapi/method/pointsBox.rewardAdvShown?v=1"
        const val POINTS_BOX_REWARD_GET_DATA = "/oapi/method/pointsBox.rewardGetData?v=1"
        const val POINTS_BOX_REWARD_COMPLETED = "/oapi/method/pointsBox.rewardCompleted?v=1"

        /**
         * BILLING_STORE and BILLING_STORE_V2 differ only by "?v=2". BILLING_BUY_VIP and
         * BILLING_MOBILE_BUY_V3 spell the buy method with different capitals, and each is sent
         * exactly as written here.
         */
        const val BILLING_STORE = "/oapi/method/billing.store"
        const val BILLING_STORE_V2 = "/oapi/method/billing.store?v=2"
        const val BILLING_BUY_VIP  =  "/oapi/method/Billing.MobileBuy?v=2"
        const val BILLING_MOBILE_BUY_V3 = "/oapi/method/billing.mobileBuy?v=3"
        const val BILLING_POINTS = "/oapi/method/billing.points"
        const val BILLING_HISTORY = "/oapi/method/billing.history"
        const val BILLING_BUY_TRIAL = "/oapi/method/Billing.activateMobileTrial"
        const val BILLING_YOOMONEY_V1 = "/oapi/method/billing.yoomoneyBuy?v=1"
        const val BILLING_TINKOFF_V1 = "/oapi/method/billing.tinkoffBuy?v=1"
        const val BILLING_SBERPAY_V1 = "/oapi/method/billing.sberPayBuy?v=1"

        const val CHANGE_EMAIL = "/oapi/method/user.changeEmail?v=1"
    }

    object Headers {
        /**
         * IGNORE_SET_COOKIE is a bare header name with no value attached.
         */
        const val IGNORE_SET_COOKIE = "fsapp-ignore-set-cookie"
        /**
         * This is one "Name: value" line. Its name part must match HEADER_ADD_WEB_COOKIES on the
         * next line, so renaming the header means editing both constants together.
         */
        const val HEADER_NAME_VALUE_ADD_WEB_COOKIES = "FsApp: add_web_cookies=true"
        const val HEADER_ADD_WEB_COOKIES = "FsApp"
    }

    object BillingServices {
        /**
         * The service ids are numeric strings, not Int values. They must be compared and sent as
         * strings, so "9019" equals COINS but the number 9019 does not.
         */
        const val COINS = "9019"
        const val PACKS = "9018"
        const val SUPERLIKES = "9017"
        const val MEETING_SHOWS = "9020"
    }

    /**
     * Source tags mix underscores and hyphens, for example "vip_with_bonus" beside
     * "vip-for-coins-fullscreen". They are matched by exact string equality, so a new tag must be
     * spelled exactly like the constant it stands for.
     */
    object Source {
        const val ADV = "adv"
        const val ADV_FEMALE = "adv_vip_female"
        const val ADV_MALE = "adv_vip_male"
        const val ADV_V6 = "adv_vip_6"
        const val ADV_V7 = "adv_vip_7"
        const val ADV_V8 = "adv_vip_8"
        const val EVENT_ANDROID_TASK_VIP_READY = "event_android_task_vip_ready"
        const val VIP_WITH_BONUS = "vip_with_bonus"
        const val PROFILE = "profile"
        const val ONBOARD_REGISTER = "onboard_register"
        const val DEEPLINK = "deeplink"
        const val STORE = "store"
        const val UNKNOWN = "unknown"
        const val DEBUG = "debug"
        const val MY_PROFILE = "my_profile"
        const val LENTA_SUBMIT = "lenta_submit"
        const val TAB_MENU = "tab_menu"
        /**
         * The value "meetings_gift_button" does not repeat the constant's name. Code keyed on the
         * value must use this constant rather than a string built from MEETINGS_BUTTON_GIFT_MALE.
         */
        const val MEETINGS_BUTTON_GIFT_MALE = "meetings_gift_button"
        const val AUTO_AFTER_INTERRUPTED = "auto_after_interrupted"
        const val FABULA_AI = "fabula_ai"

        /**
         * This block and the meeting/profile tags below use hyphens. The blocks above and the tags
         * from TRAFFIC_OVERFLOW on mostly use underscores, and the GARRERA variants combine both.
         */
        const val VIP_FOR_COINS_FULLSCREEN = "vip-for-coins-fullscreen"
        const val VIP_FOR_COINS_MEETING_CARD = "vip-for-coins-meetings-card"

        const val MEETING_PROMO_FIRST = "meeting-promo-first"
        const val MEETING_PROMO_SECOND = "meeting-promo-second"
        const val MEETING_PROMO_THIRD = "meeting-promo-third"
        const val MEETING_PROMO_SMALL_TOP = "meeting-promo-small-top"
        const val PROFILE_FRIEND = "profile-friend"
        const val PROFILE_CHAT = "profile-chat"
        const val MEETING_FIRST_OPEN = "meeting-first-open"
        const val MEETING_FEED_PROFILE = "meeting-feed-profile"
        const val MEETING_FEED_CHAT = "meeting-feed-chat"
        const val RECOMMENDATIONS = "recommendations"
        const val PROFILE_COINS_STORE = "profile_coins_store"
        const val LIKES_COINS_STORE = "likes_coins_store"
        const val CHAT_BANNER = "chat_afm_banner"
        const val START_PAYWALL = "start_paywall"
        const val NIGHT_CHAT = "night_chat"
        const val NIGHT_CHAT_ERO = "night_chat_ero"
        const val INCOMING_LIKES_OPEN = "incoming_likes_open"
        const val INCOMING_LIKES = "incoming_likes"
        const val OUTGOING_LIKES = "outgoing_likes"
        const val MUTUAL_LIKES = "mutual_likes"
        const val TRAFFIC_OVERFLOW = "traffic_overflow"
        const val SUBSCRIPTION_MANAGE = "subscription_manage"
        const val GIFT_OR_VIP = "gift_or_vip"
        const val CHAT_CLOSE = "chat_close"
        /**
         * AFTER_ADV holds "after_ads", with a plural that the name lacks.
         */
        const val AFTER_ADV = "after_ads"
        const val MEETING_SUPERLIKE = "meeting_superlike"
        const val MEETING_29_CARD = "meetings-card-29"
        const val ROOT_LIKES = "root_likes"
        const val PIGGY_BOX_POPUP = "piggy_box_popup"
        const val MEETING_GARRERA_ADV = "meeting-garrera-adv"
        const val RATING_GARRERA_ADV = "rating-garrera-adv"
        /**
         * The numeric suffix follows an underscore after a hyphenated base, e.g.
         * "meeting-garrera-adv_15". Build new variants in the same shape, or they will not equal
         * these.
         */
        const val MEETING_GARRERA_ADV_15 = "meeting-garrera-adv_15"
        const val MEETING_GARRERA_ADV_3 = "meeting-garrera-adv_3"
        const val MEETING_GARRERA_ADV_45 = "meeting-garrera-adv_45"
        const val RATING_GARRERA_ADV_15 = "rating-garrera-adv_15"
        const val RATING_GARRERA_ADV_3 = "rating-garrera-adv_3"
        const val RATING_GARRERA_ADV_45 = "rating-garrera-adv_45"
        const val ADVENT_CALENDAR = "advent_calendar"
        const val ADVENT_CALENDAR_MISSED_REWARDS = "advent_calendar_missed_rewards"
        /**
         * This is the only tag here whose value starts with "source_". A prefix added elsewhere
         * would make other tags stop matching.
         */
        const val PIGGY_BOX_UPGRADE = "source_piggy_box_upgrade"

    }

    object Packs {
        /**
         * This is a key string, "templateId". It must be the same on the side that stores the
         * value and the side that reads it.
         */
        const val WORK_DATA_TEMPLATE_ID = "templateId"
    }

    object PaymentOptions {
        /**
         * Three keys, each with its own spelling: pack_template, pack_shows_before_buy and
         * send_super_like_to. Writer and reader must both use these constants.
         */
        const val KEY_PACK_TEMPLATE = "pack_template"
        const val KEY_PACK_SHOWS = "pack_shows_before_buy"
        const val KEY_PACK_SUPERLIKE_TO = "send_super_like_to"
    }

    object StatTabMenu {
        /**
         * metrica_event_name, "Tab Menu", is a separate constant from the "Click ..." labels that
         * follow. Each label names one tab.
         */
        const val metrica_event_name = "Tab Menu"
        const val metrica_meeting_feed = "Click Meeting Feed"
        const val metrica_recommendations = "Click Recommendations"
        const val metrica_sokolov_code_share = "Click SokolovCodeShare"
        const val metrica_store = "Click Store"
        const val metrica_messenger = "Click Messenger"
        const val metrica_fk_feed = "Click FK Feed"
        const val metrica_profile = "Click Profile"
        const val metrica_more = "Click More"
        const val metrica_tasks = "Click Tasks"
        const val metrica_advent = "Click Advent"
        const val metrica_people = "Click People"
        const val metrica_sympathy = "Click Sympathy"
    }

    object AdvertTypes {
        /**
         * Ad type codes are Int values. All of them are distinct, so a when over these constants
         * has no overlapping branch. A new type needs a number not yet used.
         */
        const val AD_MyTarget = 1
        const val AD_Hyper = 2
        const val AD_Unity = 3
        const val AD_FS = 4
        const val AD_Yandex = 6
        const val AD_Facebook_Native = 7
        const val AD_Ivengo = 8
        const val AD_Google = 9
        const val AD_Advark = 10
        const val AD_Yandex_Native = 11
        const val AD_Google_Feed = 12
        const val AD_Yandex_Native_Feed = 13
        const val AD_Yandex_Fallback = 14
        const val AD_Admob = 15
        const val AD_Criteo = 16
        const val AD_Yandex_Interstitial = 17
        const val AD_Adfox = 18
        const val AD_MyTarget_Interstitial = 19
        const val AD_MyTarget_Native = 20
        const val AD_MyTarget_Native_Feed = 21
        const val AD_Admediator = 22
        const val AD_Yandex_Fallback_2 = 23
        const val AD_MyTarget_2 = 24
        const val AD_Adfox_Native = 25
        const val AD_Adfox_Interstitial = 26
        const val AD_Appodeal_Interstitial = 27
        /**
         * The codes after AD_Appodeal_Interstitial are not in numeric order (45, 46, 42, 38, 50,
         * 51). Unused numbers, such as 5 and the range between 27 and 38, lie between them.
         */
        const val AD_Admob_Native = 45
        const val AD_Admob_Interstitial = 46
        const val AD_Facebook_Interstitial = 42
        const val AD_MyTarget_Rewarded_Video = 38
        const val AD_MoPub_Native = 50
        const val AD_MoPub_Interstitial = 51
    }

    object AdvertPlaces {
        /**
         * Placement ids are plain Int values with no ordering or shared range. Each one is unique
         * within this object.
         */
        const val AD_PLACE_DEFAULT = 52776
        const val AD_PLACE_PROFILE_STICKY_BANNER = 52778
        const val AD_PLACE_PROFILE_BANNER = 427
        const val AD_PLACE_PROFILE_EXIT = 428
        const val AD_PLACE_BOTTOM_BANNER = 67952
        const val AD_PLACE_MEETINGS = 288
        const val AD_PLACE_MEETINGS_3RD_CARD = 10034
        const val AD_PLACE_RATING_3RD_CARD = 10035
        const val AD_PLACE_MEETINGS_ADDITIONAL = 76162
    }

    object ProfileSources {
        /**
         * Profile source codes are the strings "0" to "6", not numbers. "0" is the fallback
         * SOURCE_UNKNOWN, and a comparison with an Int never matches.
         */
        const val SOURCE_UNKNOWN = "0"
        const val SOURCE_FK = "1"
        const val SOURCE_MEETING = "2"
        const val SOURCE_CHAT = "3"
        const val SOURCE_PUSH = "4"
        const val SOURCE_NEWS = "5"
        const val SOURCE_PROFILE = "6"
    }

    object QuickLogin {
        const val NONE = "none"
        const val FACEBOOK = "facebook"
    }

    object ActivityResult {
        /**
         * RESULT_OK (-1) and RESULT_CANCELED (0) equal Android's Activity.RESULT_OK and
         * Activity.RESULT_CANCELED. Results set with either of these constants read the same as
         * the platform values.
         */
        const val RESULT_OK = -1
        const val RESULT_CANCELED = 0
        /**
         * -2 lies outside the two platform codes above, so it cannot be confused with OK or
         * CANCELED.
         */
        const val RESULT_ERROR = -2

        object Vip {
            /**
             * 68 is a positive value outside the three general results above. A receiver can tell
             * it apart from OK (-1), CANCELED (0) and ERROR (-2) by equality alone.
             */
            const val RESULT_SHOW_ADV = 68
        }
    }

    object Packages {
        /**
         * An application package id in reverse-domain form, kept as a string.
         */
        const val SBER = "ru.sberbankmobile"
    }

    /**
     * Stat holds two kinds of constant: Int codes numbered in sequence from 29 to 41, and String
     * event names. Code must pass each kind where its own type is expected.
     */
    object Stat {
        /**
         * Экран авторизации
         */
        const val ntvr_registration_screen = 29

        /**
         * Пользователь ввел свой пол
         */
        const val ntvr_set_gender = 30

        /**
         * Открыл экран выбора ДР
         */
        const val ntvr_open_bd_screen = 31

        /**
         * Пользователь ввел ДР
         */
        const val ntvr_set_bd = 32

        /**
         * 33 fills the gap between ntvr_set_bd (32) and ntvr_captcha_screen (34). The Int codes
         * run without gaps from 29 to 41, so a new step needs a number outside that range.
         */
        const val ntvr_set_name = 33

        /**
         * заглушка экра капчи
         */
        const val ntvr_captcha_screen = 34

        /**
         * заглушка пользователь ввел каптчу
         */
        const val ntvr_set_captcha = 35

        /**
         * Открыт экран авторизации
         */
        const val ntvr_open_auth = 36

        /**
         * Открыт экран встреч
         */
        const val ntvr_open_meetings = 37

        /**
         * Открыт экран правил показа фото
         */
        const val ntvr_open_swipe_tutorial = 38

        /**
         * Открыт экран загрузки фото
         */
        const val ntvr_open_photo_loader = 39


        /**
         * 40 sits between ntvr_open_photo_loader (39) and ntvr_swipe_right (41), keeping the
         * sequence continuous.
         */
        const val ntvr_photo_uploaded = 40

        /**
         * Первый свайп пользователя
         */
        const val ntvr_swipe_right = 41

        /**
         * These two values are identical to their constant names, unlike several mblm entries
         * below.
         */
        const val mob_packs_pack_show = "mob_packs_pack_show"
        const val mob_packs_pack_buy_btn_click = "mob_packs_pack_buy_btn_click"

        /**
         * Despite the mblm_ prefix, the value here is "regless_logout_form", with no prefix.
         */
        const val mblm_regless_logout             = "regless_logout_form"
        const val mblm_mutual_popup_show          = "mblm_mutual_popup_show"
        const val mblm_profile_no_click           = "mblm_profile_no_click"
        const val mblm_profile_yes_click          = "mblm_profile_yes_click"
        const val mblm_yes_click                  = "mblm_yes_click"
        const val mblm_no_click                   = "mblm_no_click"
        const val mblm_dau                        = "mblm_dau"
        const val mblm_profile_photo_show         = "mblm_profile_photo_show"
        const val mblm_profile_show               = "mblm_profile_show"
        const val mblm_profile_show_about_me_click    = "mblm_profile_show_about_me_click"
        const val mblm_profile_show_full_profile_click = "mblm_profile_show_full_profile_click"
        const val mblm_profile_write_message_click    = "mblm_profile_write_message_click"
        const val mblm_mutual_sympathy_write_message_click          = "mblm_mutual_sympathy_write_message_click"
        const val mblm_mutual_sympathy_popup_write_message_click    = "mblm_mutual_sympathy_popup_write_message_click"
        const val mblm_in_meeting_dau                               = "mblm_in_meeting_dau"

        const val mblm_settings_show                            = "mblm_settings_show"
        const val mblm_outgoing_sympathy_show                   = "mblm_outgoing_sympathy_show"
        /**
         * mblm_vip and mblm_vip_trial hold "show_promo_vip" and "show_promo_vip_trial_have_card",
         * not mblm-prefixed strings.
         */
        const val mblm_vip                                      = "show_promo_vip"
        const val mblm_vip_trial                                = "show_promo_vip_trial_have_card"
        const val mblm_mutual_sympathy_show                     = "mblm_mutual_sympathy_show"
        const val mblm_income_sympathy_show                     = "mblm_income_sympathy_show"
        const val mblm_income_sympathy_yes_click                = "mblm_income_sympathy_yes_click"
        const val mblm_income_sympathy_has_income               = "mblm_income_sympathy_has_income"
        const val mblm_income_sympathy_has_new_income           = "mblm_income_sympathy_has_new_income"
        const val mblm_mutual_sympathy_has_mutual               = "mblm_mutual_sympathy_has_mutual"
        const val mblm_mutual_sympathy_has_new_mutual           = "mblm_mutual_sympathy_has_new_mutual"
        const val mblm_additional_photo_show                    = "mblm_additional_photo_show"

        const val mblp_view                     = "mblp_view"
        const val mblp_send_message             = "mblp_send_message"
        const val mblp_send_gift                = "mblp_send_gift"
        const val mblp_send_gift_choose         = "mblp_send_gift_choose"
        const val mblp_send_gift_quick          = "mblp_send_gift_quick"
        const val mblp_owner_view               = "mblp_owner_view"
        const val mblp_owner_receive_message    = "mblp_owner_receive_message"
        const val mblp_owner_get_gift           = "mblp_owner_get_gift"
        const val mblp_owner_get_gift_choose    = "mblp_owner_get_gift_choose"
        const val mblp_owner_get_gift_quick     = "mblp_owner_get_gift_quick"

        //Как активные пользователи, которые хотят общаться.
        const val sig_want_comm_list_user_click = "sig_want_comm_list_user_click"
        const val sig_want_comm_list_user_income_msg = "sig_want_comm_list_user_income_msg"

        /**
         * The click templates take one integer through %d. For example,
         * String.format(store_coin_pack_store_click_template, 3) gives
         * "store_coin_pack_store_click_3". The popup show name between them is already complete.
         */
        const val store_coin_pack_store_click_template = "store_coin_pack_store_click_%d"
        const val store_coin_pack_popup_show = "store_coin_pack_popup_show"
        const val store_coin_pack_popup_click_template = "store_coin_pack_popup_click_%d"

        /**
         * Unlike the rest of Stat, these values are Russian words in Cyrillic joined by
         * underscores, so they are not ASCII.
         */
        const val  uxcam_meeting_loaded                      = "встречи_главная"
        const val  uxcam_meeting_tutorial                    = "встречи_туториал"
        const val  uxcam_meeting_permission_showed           = "встречи_запрос_разрешений_галерея_камера"
        const val  uxcam_meeting_permission_granted          = "встречи_запрос_разрешений_галерея_камера_получен_доступ"
        const val  uxcam_meeting_permission_not_granted      = "встречи_запрос_разрешений_галерея_камера_получен_отказ"
        const val  uxcam_meeting_swipe_right                 = "встречи_свайп_вправо"
        const val  uxcam_meeting_swipe_left                  = "встречи_свайп_влево"
        const val  uxcam_meeting_photo_tap                   = "встречи_листание_фото"
        const val  uxcam_meeting_on_back_pressed             = "встречи_нажал_назад"
        const val  uxcam_go_to_another_service               = "переход_по_табам"
    }

    /**
     * metrica_event_name, "Recommendations", is kept apart from the label strings below, which
     * begin with a stage such as "Receiving:", "Questions:", "Ad:" or "Click:".
     */
    object RecommendationsStat {
        const val metrica_event_name = "Recommendations"

        /**
         * Each receiving label has an "_ad" twin whose text inserts "after ad". The three outcomes
         * are all, partially and no new profiles, giving six strings in total.
         */
        const val metrica_receive_all = "Receiving: maximum new profiles"
        const val metrica_receive_all_ad = "Receiving after ad: maximum new profiles"

        const val metrica_receive_partially = "Receiving: partially new profiles"
        const val metrica_receive_partially_ad = "Receiving after ad: partially new profiles"

        const val metrica_receive_none = "Receiving: no new profiles"
        const val metrica_receive_none_ad = "Receiving after ad: no new profiles"

        const val metrica_open_from_tab = "Opening: from main tabs"
        /**
         * The %d takes the block number. Formatting this template with 2 gives "Questions: Finish
         * questions block 2".
         */
        const val metrica_questions_pack_N = "Questions: Finish questions block %d"
        const val metrica_questions_answer = "Questions: Question answered"
        const val metrica_questions_prev = "Questions: Go to prev questions"

        const val metrica_ad_loaded = "Ad: loaded"
        const val metrica_ad_loading = "Ad: loading"
        const val metrica_ad_opened = "Ad: opened"
        const val metrica_ad_rewarded = "Ad: rewarded"

        const val metrica_click_questions = "Click: open questions"
        const val metrica_click_profile = "Click: open profile"
        const val metrica_click_reward = "Click: reward"

        /**
         * This group uses snake_case values, unlike the sentence-style labels above. Several
         * values do not repeat their constant names, for example change_answer holds
         * "change_answers".
         */
        const val questions_close = "questionnaire_exit"
        const val change_answer = "change_answers"
        const val questions_prev_question = "goto_prev_answer"
        const val open_profile = "goto_profile_form_recommend"
        const val open_compare = "goto_compare_from_profile"

        const val rewards_btn_show = "rewards_btn_show"
        const val rewards_btn_click = "rewards_btn_click"
    }

    object PhotoUploadSources {
        /**
         * Upload source labels follow the form "Area: detail", as in "Likes: Mutual". GUESTS and
         * DEFAULT have no area prefix.
         */
        const val MEETING_PHOTO_LIKE_DIALOG = "Meeting: PhotoLikeDialog"
        const val LIKES_MUTUAL = "Likes: Mutual"
        const val LIKES_OUTGOING = "Likes: Outgoing"
        const val LIKES_INCOMING = "Likes: Incoming"
        const val MEETING_MODERATION_FAILED_OVERLAY = "Meeting: Overlay ModerationFailed"
        const val MEETING_NO_PHOTO_OVERLAY = "Meeting: Overlay NoPhoto"
        const val MEETING_WELCOME_DIALOG = "Meeting: Welcome2MinDialog"
        const val STORE_POINTS_PRODUCT = "Store: points product"
        const val TASKS = "Tasks: no photo"
        const val GUESTS = "Guests"
        const val ONBOARD_UPLOAD_PHOTO = "Onboard: upload photo"
        /**
         * DEFAULT is "Unknown" with a capital U, while Source.UNKNOWN is "unknown". The two do not
         * compare equal.
         */
        const val DEFAULT = "Unknown"
    }

    object BillingStoreCategory {
        /**
         * The categories are lowercase words, separate from the numeric ids in BillingServices.
         * MEETING_VIEWS holds "meeting_views", while the matching-looking service constant is
         * named MEETING_SHOWS.
         */
        const val SALES = "sales"
        const val SUBSCRIPTIONS = "subscriptions"
        const val COINS = "coins"
        const val PACKS = "packs"
        const val SUPERLIKES = "superlikes"
        const val PRODUCTS = "products"
        const val MEETING_VIEWS = "meeting_views"
    }
}
