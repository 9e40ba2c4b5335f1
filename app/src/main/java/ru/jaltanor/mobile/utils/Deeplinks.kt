/*
 * Holds the app's deeplink base, path names and query-parameter names, and turns paths or raw
 * strings into deeplink strings or Uris. route turns its input into a Uri under BASE_URL and
 * starts MainActivity3 with a single-top intent built from it.
 */
package ru.jaltanor.mobile.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import kotlin.jvm.JvmStatic

import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile.ui.activities.main.MainActivity3

object Deeplinks {
    /**
     * Links are built as this prefix followed directly by a path constant. For example, PATH_VIP
     * gives BASE_URL followed by /vip.
     */
    const val BASE_URL = "fsapp://fotostrana.app"

    /**
     * /adventCalendar
     */
    const val PATH_ADVENT_CALENDAR = "/adventCalendar"

    /**
     * /blackFriday
     */
    const val PATH_BLACK_FRIDAY = "/blackFriday"

    /**
     * /disableAds
     */
    const val PATH_DISABLE_ADS = "/disableAds"

    /**
     * /external/browser
     */
    const val PATH_EXTERNAL_BROWSER = "/external/browser"

    /**
     * /fromWeb
     */
    const val PATH_FROM_WEB = "/fromWeb"

    /**
     * /gifts/send
     */
    const val PATH_GIFTS_SEND = "/gifts/send"

    /**
     * /main/custom
     */
    const val PATH_MAIN_CUSTOM = "/main/custom"

    /**
     * /main/likes
     */
    const val PATH_MAIN_LIKES = "/main/likes"

    /**
     * /main/meeting
     */
    const val PATH_MAIN_MEETINGS = "/main/meeting"


    /**
     * /main/messenger
     */
    const val PATH_MAIN_MESSENGER = "/main/messenger"

    /**
     * /main/news
     */
    const val PATH_MAIN_NEWS = "/main/news"

    /**
     * /main/other
     */
    const val PATH_MAIN_OTHER = "/main/other"

    /**
     * /main/rating
     */
    const val PATH_MAIN_RATING = "/main/rating"

    /**
     * /main/store
     */
    const val PATH_MAIN_STORE = "/main/store"

    /**
     * /main/store/fsPromoCodes
     */
    const val PATH_MAIN_STORE_PROMO_CODES = "/main/store/fsPromoCodes"

    /**
     * /main/tasks
     */
    const val PATH_MAIN_TASKS = "/main/tasks"

    /**
     * /main/user
     */
    const val PATH_MAIN_USER = "/main/user"

    /**
     * /main/user/edit
     */
    const val PATH_MAIN_USER_EDIT = "/main/user/edit"

    /**
     * /nightChat/promo/ero
     */
    const val PATH_NIGHT_CHAT_ERO_PROMO = "/nightChat/promo/ero"

    /**
     * /nightChat/promo
     */
    const val PATH_NIGHT_CHAT_PROMO = "/nightChat/promo"

    /**
     * /nightChat/start/dark
     */
    const val PATH_NIGHT_CHAT_START_DARK = "/nightChat/start/dark"

    /**
     * /nightChat/start/ero
     */
    const val PATH_NIGHT_CHAT_START_ERO = "/nightChat/start/ero"

    /**
     * /nightChat/start
     */
    const val PATH_NIGHT_CHAT_START = "/nightChat/start"

    /**
     * /promos/sokolovCodeShare
     */
    const val PATH_PROMOS_SOKOLOV = "/promos/sokolovCodeShare"

    /**
     * /promoCodes
     */
    const val PATH_PROMO_CODES = "/promoCodes"

    /**
     * /me/edit
     */
    const val PATH_ME_EDIT = "/me/edit"

    /**
     * /me/photos
     */
    const val PATH_ME_PHOTOS = "/me/photos"

    /**
     * /me
     */
    const val PATH_ME = "/me"

    /**
     * /simple/settings
     */
    const val PATH_SIMPLE_SETTINGS = "/simple/settings"

    /**
     * /user/profile
     */
    const val PATH_USER_PROFILE = "/user/profile"

    /**
     * /vip
     */
    const val PATH_VIP = "/vip"

    /**
     * /web/finance
     */
    const val PATH_WEB_FINANCE = "/web/finance"

    /**
     * Query parameter names for deeplink Uris. Note that PARAM_PROMO_CODE is the key code.
     */
    const val PARAM_URL = "url"
    const val PARAM_SOURCE = "source"
    const val PARAM_USER_ID  = "userId"
    const val PARAM_USER_ACTION = "userAction"
    const val PARAM_PROMO_CODE = "code"
    const val PARAM_SIMPLE_SETTINGS_OPEN = "open"

    /**
     * An empty path yields the bare base. The path is appended with no separator, so it needs a
     * leading slash, as every PATH constant here has.
     */
    @JvmStatic
    fun getDeeplinkByPath(path: String): String{
        return if (!TextUtils.isEmpty(path)){
            BASE_URL + path
        }else{
            BASE_URL
        }
    }

    @JvmStatic
    fun getDeeplinkUriByPath(path : String): Uri {
        return if(TextUtils.isEmpty(path))
            Uri.parse(BASE_URL)
        else
            Uri.parse(BASE_URL + path)
    }

    /**
     * Only strings starting with BASE_URL are parsed. Null input or any other prefix, such as an
     * https link, gives null.
     */
    fun getFsDeeplink(input: String?): Uri? {
        return if (input != null && input.startsWith(BASE_URL)) Uri.parse(input) else null
    }




    fun route(deeplink: String?, context: Context?) {
        // Input containing BASE_URL anywhere is parsed as is. Anything else is treated as a path
        // and prefixed, so /vip becomes BASE_URL/vip. When isNotNullAndBlank fails, the Uri stays
        // null.
        val uriFromLink: Uri? = if (deeplink.isNotNullAndBlank()) {
            if (deeplink?.contains(BASE_URL) == true) {
                Uri.parse(deeplink)
            } else {
                Uri.parse(BASE_URL + deeplink)
            }
        } else null

        // The intent is built even when the context or the Uri is null. With a null context,
        // startActivity is skipped and nothing opens.
        val intent = MainActivity3.intentSingleTop(context, uriFromLink)
        context?.startActivity(intent)
    }
}
