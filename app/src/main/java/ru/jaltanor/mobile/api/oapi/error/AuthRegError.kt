/*
 * Turns the error list from auth and registration responses into one error object, which the UI
 * can show through its string resource. The objects fall into three open groups that differ only
 * in how the message is chosen, and from() searches the concrete objects by code.
 * AuthRegRawCallback calls from() with the parsed server errors and passes the result to
 * onServerError.
 */
package ru.jaltanor.mobile.api.oapi.error

import androidx.annotation.StringRes
import ru.jaltanor.mobile.R

/**
 * Auth/registration error codes returned by the server; each object maps a code to its message resource.
 */
sealed class AuthRegError private constructor(val code: Int, @StringRes val textRes: Int) {

    companion object {
        /**
         * Only the first server error is mapped. Reflection collects the nested objects by
         * dropping the open group classes and the companion, then picks the one whose code equals
         * the error's type. For example, type 28 gives PassWeak, while an unlisted type or an
         * empty list gives Unknown.
         */
        fun from(errors: List<ServerError.Error>) = errors.firstOrNull()
                ?.let { cur ->
                    AuthRegError::class.nestedClasses
                            .filter { !it.isOpen && !it.isCompanion }
                            .map { it.objectInstance as AuthRegError }
                            .firstOrNull { it.code == cur.type }
                } ?: Unknown
    }

    object Base : BaseError(1)

    /**
     * Fallback value with code -1, shown with the generic base message.
     */
    object Unknown : BaseError(-1)

    /**
     * Members of this group, such as NoIp or WrongToken, all share the generic base message; only
     * their codes differ.
     */
    open class BaseError(errorCode: Int) : AuthRegError(errorCode, R.string.auth_reg_error_error_1_base_error)

    /**
     * Codes 17, 19, 20 and 21 share this single social-login message.
     */
    open class SocialError(errorCode: Int) : AuthRegError(errorCode, R.string.auth_reg_error_error_error_17_19_20_21_error_social)

    /**
     * Members of this group each supply their own message resource.
     */
    open class Error(errorCode: Int, @StringRes textResId: Int) : AuthRegError(errorCode, textResId)

    object UserNotExist : Error(2, R.string.auth_reg_error_error_error_2_user_exists)

    object NoIp : BaseError(3)

    object SignupLocked : Error(4, R.string.auth_reg_error_error_error_4_error_signup_locked)

    object FieldValidation : Error(5, R.string.auth_reg_error_error_error_5_error_field_validation)

    object SmsLimit : Error(6, R.string.auth_reg_error_error_error_6_error_sms_limit)

    object Captcha : Error(7, R.string.auth_reg_error_error_error_7_error_captcha)

    object DbFailed : Error(8, R.string.auth_reg_error_error_error_8_error_db_failed)

    object Ban : Error(9, R.string.auth_reg_error_error_error_9_error_ban)

    object WrongSession : BaseError(10)

    object WrongToken : BaseError(11)

    object WrongPass : Error(12, R.string.auth_reg_error_error_error_12_error_wrong_pass)

    object UserNotFound : Error(13, R.string.auth_reg_error_error_error_13_error_user_not_found)

    object NeedLogin : BaseError(14)

    object ExtLoginException : Error(15, R.string.auth_reg_error_error_error_15_error_ext_login_exception)

    object ExtNoLoginClass : BaseError(16)

    object ExtNoLoginUser : SocialError(17)

    object NonApprovableEmail : Error(18, R.string.auth_reg_error_error_error_18_error_non_approvable_email)

    object ExtNoUserId : SocialError(19)

    object ExtSignupFailed : SocialError(20)

    object ExtNoInfo : SocialError(21)

    object NeedMoreInfo : BaseError(22)

    object RequestFailed : Error(23, R.string.auth_reg_error_error_error_23_error_request_failed)

    object AppIsInvalid : BaseError(24)

    object ChangeLocation : Error(25, R.string.auth_reg_error_error_error_25_error_change_location)

    object NeedSmsCode : Error(26, R.string.auth_reg_error_error_error_26_error_need_sms_code)

    object WrongSmsCode : Error(27, R.string.auth_reg_error_error_error_27_error_wrong_sms_code)

    object PassWeak : Error(28, R.string.auth_reg_error_error_error_28_error_pass_weak)

    object NotAllowedOnOurId : BaseError(29)

    object InvalidClientId : BaseError(30)

    object AlreadyLoggedIn : BaseError(31)

    object SocialActionNotAllowed : Error(32, R.string.auth_reg_error_error_error_32_error_social_action_not_allowed)

    object NeedFlashCallCode : Error(33, R.string.auth_reg_error_error_error_33_error_need_flash_call_code)

    object WrongFlashCallCode : Error(34, R.string.auth_reg_error_error_error_34_error_wrong_flash_call_code)

    object PhoneRecoveryUnavailable : Error(35, R.string.auth_reg_error_error_error_35_error_phone_recovery_unavailable)
}
