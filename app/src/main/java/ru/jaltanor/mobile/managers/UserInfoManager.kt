/*
 * Holds the current user's profile in memory and copies name, gender, avatar URL and registration
 * time into SharedPrefs, so the getters can fall back to stored values when no profile has been
 * loaded in this process. updateUserInfo fills both the memory copy and the stored values. Age,
 * city, region and pay group have no stored copy and return 0 until a profile is set. Registration
 * time feeds two day counters, which differ only in how they report an unknown time. A single
 * shared instance comes from getInstance.
 */
package ru.jaltanor.mobile.managers

import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.api.response.pojo.MyUserV3
import ru.jaltanor.mobile.utils.SharedPrefs
import java.util.concurrent.TimeUnit

class UserInfoManager {

    private var userCache: MyUserV3? = null

    fun updateUserInfo(user: MyUserV3?) {
        if (user == null) return
        userCache = user

        // The keys written here are the same ones the getters read back as fallbacks.
        SharedPrefs.getInstance().set("userName", user.first_name)

        val genderString = Gender.from(user.gender).serverString
        SharedPrefs.getInstance().set("key_gender", genderString)

        SharedPrefs.getInstance().set("avatarUrl", user.avatar.urlS)

        if (user.registered_time != null) {
            // Skipped when null, so a registration date stored earlier is kept.
            SharedPrefs.getInstance().set("key_registration_date", user.registered_time!!)
        }
    }

    val name: String?
        get() = userCache?.first_name ?: SharedPrefs.getInstance().getString("userName", null)

    /**
     * The cached gender string wins; otherwise the stored value is parsed, and the male server
     * string is used when nothing was saved.
     */
    fun getGender(): Gender {
        val genderString = userCache?.gender
        if (genderString != null) {
            return Gender.from(genderString)
        }
        return Gender.from(
            SharedPrefs.getInstance().get("key_gender", Gender.MALE.serverString)
        )
    }

    fun getOppositeGender(): Gender {
        return when (getGender()) {
            Gender.MALE -> Gender.FEMALE
            Gender.FEMALE -> Gender.MALE
        }
    }

    val genderRaw: String
        get() = getGender().serverString

    /**
     * Seconds since the epoch; 0 means unknown, and the day counters treat that as no
     * registration.
     */
    val registeredTime: Long
        get() = userCache?.registered_time ?: SharedPrefs.getInstance().getLong("key_registration_date", 0)

    /**
     * Registration time is in seconds. toDays truncates, so 2 days 23 hours gives 2. This returns
     * null when the time is unknown, while daysAfterRegistration returns 0.
     */
    fun getDaysAfterRegistrationWithoutZero(): Long? {
        val registrationTime = registeredTime
        if (registrationTime > 0) {
            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val seconds = currentSeconds - registrationTime
            return TimeUnit.SECONDS.toDays(seconds)
        } else return null
    }

    /**
     * Same computation as getDaysAfterRegistrationWithoutZero, but it reports an unknown time as
     * 0, so the result cannot tell an unknown time from day 0.
     */
    val daysAfterRegistration: Long get() {
        val registrationTime = registeredTime
        if (registrationTime > 0) {
            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val seconds = currentSeconds - registrationTime
            return TimeUnit.SECONDS.toDays(seconds)
        } else return 0
    }

    val avatar: String?
        get() = userCache?.avatar?.urlS ?: SharedPrefs.getInstance().getString("avatarUrl", null)

    fun updateUserAvatar(url: String?) {
        if (url != null) {
            // Also changes the avatar in the cached profile, so the avatar getter agrees with the
            // stored URL.
            userCache?.avatar?.urlS = url
            SharedPrefs.getInstance().set("avatarUrl", url)
        }
    }

    fun getAge(): Int {
        return userCache?.age ?: 0
    }

    fun getCityId(): Long {
        return userCache?.cityId ?: 0
    }

    fun getRegionId(): Long {
        return userCache?.regionId ?: 0
    }

    fun getPayGroup(): Int {
        return userCache?.payGroup ?: 0
    }

    companion object {

        private var sInstance: UserInfoManager? = null

        @JvmStatic
        fun getInstance(): UserInfoManager {
            // Created on the first call and reused on every later call.
            if (sInstance == null) {
                sInstance = UserInfoManager()
            }
            return sInstance!!
        }

    }
}
