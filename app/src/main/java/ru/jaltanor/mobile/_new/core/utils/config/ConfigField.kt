/*
 * Lists every remote config key the app reads. Each constant pairs the name used in code with the
 * Firebase Remote Config parameter name and the value type that RemoteConfig checks before reading
 * it. getAll walks all constants, so a new entry appears in that snapshot without further changes.
 */
package ru.jaltanor.mobile._new.core.utils.config

enum class ConfigField(
    var firebaseFieldName: String,
    val type: ConfigTypes
) {

    OnbButtonText("onb_open_button_text", ConfigTypes.String),
    OnbButtonColor("onb_open_button_color", ConfigTypes.String),
    RegPhotoSkippable("reg_photo_skippable", ConfigTypes.Boolean),
    OnbVipCloseDelay("onb_vip_close_delay", ConfigTypes.Long),
    BillingPaymentMethodSelectVariant("billing_payment_method_select_variant", ConfigTypes.Long),
    OnbStepsVariant("onb_steps_variant", ConfigTypes.String),
    OnbFirstPageVariant("onb_first_page_variant", ConfigTypes.Long),
    SettingsFbPerfEnabled("app_settings_fb_perf_enabled", ConfigTypes.Boolean),
    OnbUploadPhotoSingle("onb_upload_photo_single", ConfigTypes.Boolean),

    /**
     * Json entries are stored as plain strings, read raw via getJson or parsed into a class with
     * get.
     */
    PromosConfigV1("feature_settings_cards_template", ConfigTypes.Json),
    PromosConfigV2("feature_settings_promos_v2", ConfigTypes.Json),
    PromosConfigV3("feature_settings_promos_v3", ConfigTypes.Json),
    PromosConfigV3Dev("feature_settings_promos_v3_dev", ConfigTypes.Json),

    AnonChatStartDate("tmp_anon_chat_start_date", ConfigTypes.String),
    AnonChatEroStartDate("tmp_anon_chat_ero_start_date", ConfigTypes.String),
    AdvChatYandexNativeVip("adv_chat_yandex_show_vip_native", ConfigTypes.Boolean),
    AnonChatEroUpdateDate("tmp_anon_chat_ero_update_date", ConfigTypes.String),

    UiProfileSlLikeButtonVariant("ui_profile_sl_like_button_variant", ConfigTypes.Long),

}
