/*
 * Builds the app's model of a user's VIP subscription from a server SubscribesResponse. The
 * companion from() looks for the first subscription flagged as VIP. If it finds one, it fills
 * every optional field by passing the server's integer codes through the nested enums' from()
 * lookups and parsing the string timestamps. If not, only the four core fields are set and
 * prolongation is reported as off. Every nested lookup turns an unrecognised code into Unknown(-1)
 * instead of throwing, so new server codes degrade quietly.
 */
package ru.jaltanor.mobile.models.settings.subscription

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.jaltanor.mobile.api.response.settings.subscribe.SubscribesResponse

/**
 * In objects made by from(), isProlongEnabled is true exactly when a VIP subscription entry was
 * found, and the non-date optional fields stay at their null defaults only in the opposite case.
 * The three dates can also be null when their text fails to parse.
 */
data class SubscriptionData(
    val isVipActive: Boolean,
    val vipEndDate: Date,
    val vipLevel: VipLevel,
    val isProlongEnabled: Boolean,
    val subscribeId: Long? = null,
    val serviceId: Int? = null,
    val type: VipLevel? = null,
    val periodInDays: Int? = null,
    val paymentType: PaymentType? = null,
    val paymentTypeDetailed: PaymentTypeDetailed? = null,
    val status: Status? = null,
    val createdDate: Date? = null,
    val updatedDate: Date? = null,
    val prolongDate: Date? = null,
    val prolongCount: Int? = null,
    val cardMask: String? = null,
    val isGp: Boolean? = null,
    val priceFm: Int? = null,
    val priceRub: Int? = null
) {

    /**
     * Maps server level codes to enum constants. from(3) gives LevelSilver, and a code with no
     * constant, such as 1, gives Unknown. from() is used both for the account-wide level and for a
     * subscription's type.
     */
    enum class VipLevel(val serverType: Int) {
        Unknown(-1),
        LevelBase(2),
        LevelSilver(3),
        LevelGold(4);

        companion object {

            /**
             * Each branch compares against a constant's own serverType, so a new constant decodes
             * as Unknown until a branch is added here. Unknown's -1 has no branch and reaches it
             * through else.
             */
            fun from(serverId: Int): VipLevel {
                return when (serverId) {
                    LevelBase.serverType -> LevelBase
                    LevelSilver.serverType -> LevelSilver
                    LevelGold.serverType -> LevelGold
                    else -> Unknown
                }
            }
        }
    }

    /**
     * Constants are not in numeric order, so their ordinal says nothing about serverId. Persist or
     * compare serverId, never ordinal.
     */
    enum class PaymentType(val serverId: Int) {
        Unknown(-1),
        Fm(29),
        Qiwi(4),
        Yandex(3),
        PayOnline(5),
        Mobilizator(25),
        Cardpay(28),
        Payture(30),
        LP(23),
        Yoomoney(31),
        SBP(33),
        SberPay(36);

        companion object {
            /**
             * Same pattern as VipLevel.from: any value without an explicit branch, including -1,
             * returns Unknown.
             */
            fun from(serverId: Int): PaymentType {
                return when (serverId) {
                    Fm.serverId -> Fm
                    Qiwi.serverId -> Qiwi
                    Yandex.serverId -> Yandex
                    PayOnline.serverId -> PayOnline
                    Mobilizator.serverId -> Mobilizator
                    Cardpay.serverId -> Cardpay
                    Payture.serverId -> Payture
                    LP.serverId -> LP
                    Yoomoney.serverId -> Yoomoney
                    SBP.serverId -> SBP
                    SberPay.serverId -> SberPay
                    else -> Unknown
                }
            }
        }
    }

    /**
     * Declaration order does not follow code order: SmsEmbriaMkMts(8011) comes before
     * SmsEmbriaMkMtsNoAccept(8006), and OffersAll(15002) before OffersFreetopay(15000). Nothing
     * should depend on ordinal or on sorting by declaration.
     */
    enum class PaymentTypeDetailed(val serverId: Int) {
        Unknown(-1),
        Wmz(1000),
        Wmr(1001),
        Wmu(1002),
        Wmb(1003),
        Yd(2000),
        Android(2100),
        Apple(2101),
        Huawei(2102),
        Qiwi(3000),
        QiwiDo(3001),
        Po(4000),
        Do(4001),
        Plimus(5000),
        PlimusEur(5100),
        W1R(6000),
        W1U(6001),
        W1Xplat(6002),
        Xsolla(6100),
        XsollaUsd(6101),
        XsollaEur(6102),
        OnlineDengi(6200),
        EmbriaCards(6300),
        UnitpayYandex(6400),
        Cardpay(6500),
        Payture(6600),
        YoomoneyCards(6700),
        VkVotes(7000),
        Mailru(7001),
        Ok(7002),
        Fb(7003),
        Rbk(7005),
        Sms(8000),
        Lp(8001),
        SmsEmbria(8002),
        SmsMobicom(8003),
        SmsIfree(8004),
        SmsMo(8005),
        SmsEmbriaMkMts(8011),
        SmsEmbriaMkMtsNoAccept(8006),
        SmsEmbriaMkMtsAutopay(8012),
        SmsEmbriaMkMegafon(8013),
        SmsEmbriaMkMegafonNoAccept(8007),
        SmsEmbriaMkMegafonAutopay(8008),
        SmsEmbriaMkTele2(8014),
        SmsEmbriaMkTele2NoAccept(8009),
        SmsEmbriaMkTele2Autopay(8010),
        SmsEmbriaMkBeeline(8015),
        SmsEmbriaMkBeelineNoAccept(8016),
        SmsEmbriaMkBeelineAutopay(8017),
        SmsEmbriaMkYota(8018),
        SmsEmbriaMkYotaNoAccept(8019),
        SmsEmbriaMkYotaAutopay(8020),
        PaypalEur(9000),
        PaypalUsd(9001),
        PaypalGbp(9002),
        Rambler(10000),
        Socialgold(11000),
        Supersonic(11001),
        Adyen(12000),
        Embria(13000),
        MobilizatorCpa(13001),
        MobilizatorMo(13002),
        Qppi(14000),
        OffersAll(15002),
        OffersFreetopay(15000),
        OffersDai2(15001),
        Stripe(16000),
        TinkoffSbp(17000),
        Platron(18000),
        Ypay(19000),
        SberPay(20000);

        companion object {
            /**
             * All serverId values are distinct, so the order of the branches does not matter.
             * from(2100) returns Android and from(2103) returns Unknown. A constant added without
             * a branch here decodes as Unknown.
             */
            fun from(serverId: Int): PaymentTypeDetailed {
                return when (serverId) {
                    Wmz.serverId -> Wmz
                    Wmr.serverId -> Wmr
                    Wmu.serverId -> Wmu
                    Wmb.serverId -> Wmb
                    Yd.serverId -> Yd
                    Android.serverId -> Android
                    Apple.serverId -> Apple
                    Huawei.serverId -> Huawei
                    Qiwi.serverId -> Qiwi
                    QiwiDo.serverId -> QiwiDo
                    Po.serverId -> Po
                    Do.serverId -> Do
                    Plimus.serverId -> Plimus
                    PlimusEur.serverId -> PlimusEur
                    W1R.serverId -> W1R
                    W1U.serverId -> W1U
                    W1Xplat.serverId -> W1Xplat
                    Xsolla.serverId -> Xsolla
                    XsollaUsd.serverId -> XsollaUsd
                    XsollaEur.serverId -> XsollaEur
                    OnlineDengi.serverId -> OnlineDengi
                    EmbriaCards.serverId -> EmbriaCards
                    UnitpayYandex.serverId -> UnitpayYandex
                    Cardpay.serverId -> Cardpay
                    Payture.serverId -> Payture
                    YoomoneyCards.serverId -> YoomoneyCards
                    VkVotes.serverId -> VkVotes
                    Mailru.serverId -> Mailru
                    Ok.serverId -> Ok
                    Fb.serverId -> Fb
                    Rbk.serverId -> Rbk
                    Sms.serverId -> Sms
                    Lp.serverId -> Lp
                    SmsEmbria.serverId -> SmsEmbria
                    SmsMobicom.serverId -> SmsMobicom
                    SmsIfree.serverId -> SmsIfree
                    SmsMo.serverId -> SmsMo
                    SmsEmbriaMkMts.serverId -> SmsEmbriaMkMts
                    SmsEmbriaMkMtsNoAccept.serverId -> SmsEmbriaMkMtsNoAccept
                    SmsEmbriaMkMtsAutopay.serverId -> SmsEmbriaMkMtsAutopay
                    SmsEmbriaMkMegafon.serverId -> SmsEmbriaMkMegafon
                    SmsEmbriaMkMegafonNoAccept.serverId -> SmsEmbriaMkMegafonNoAccept
                    SmsEmbriaMkMegafonAutopay.serverId -> SmsEmbriaMkMegafonAutopay
                    SmsEmbriaMkTele2.serverId -> SmsEmbriaMkTele2
                    SmsEmbriaMkTele2NoAccept.serverId -> SmsEmbriaMkTele2NoAccept
                    SmsEmbriaMkTele2Autopay.serverId -> SmsEmbriaMkTele2Autopay
                    SmsEmbriaMkBeeline.serverId -> SmsEmbriaMkBeeline
                    SmsEmbriaMkBeelineNoAccept.serverId -> SmsEmbriaMkBeelineNoAccept
                    SmsEmbriaMkBeelineAutopay.serverId -> SmsEmbriaMkBeelineAutopay
                    SmsEmbriaMkYota.serverId -> SmsEmbriaMkYota
                    SmsEmbriaMkYotaNoAccept.serverId -> SmsEmbriaMkYotaNoAccept
                    SmsEmbriaMkYotaAutopay.serverId -> SmsEmbriaMkYotaAutopay
                    PaypalEur.serverId -> PaypalEur
                    PaypalUsd.serverId -> PaypalUsd
                    PaypalGbp.serverId -> PaypalGbp
                    Rambler.serverId -> Rambler
                    Socialgold.serverId -> Socialgold
                    Supersonic.serverId -> Supersonic
                    Adyen.serverId -> Adyen
                    Embria.serverId -> Embria
                    MobilizatorCpa.serverId -> MobilizatorCpa
                    MobilizatorMo.serverId -> MobilizatorMo
                    Qppi.serverId -> Qppi
                    OffersFreetopay.serverId -> OffersFreetopay
                    OffersDai2.serverId -> OffersDai2
                    OffersAll.serverId -> OffersAll
                    Stripe.serverId -> Stripe
                    TinkoffSbp.serverId -> TinkoffSbp
                    Platron.serverId -> Platron
                    Ypay.serverId -> Ypay
                    SberPay.serverId -> SberPay
                    else -> Unknown
                }
            }
        }
    }

    /**
     * Status codes are sparse (0, 10 to 15, 20), so values in the gaps decode as Unknown.
     */
    enum class Status(val serverStatus: Int) {
        Unknown(-1),
        Init(0),
        Prolong(10),
        Msg(11),
        Prolong1(12),
        Prolong2(13),
        Prolong3(14),
        Outdate(15),
        Ok(20);

        companion object {
            /**
             * from(15) returns Outdate, while from(16) or from(-1) falls through to Unknown.
             */
            fun from(serverStatus: Int): Status {
                return when (serverStatus) {
                    Init.serverStatus -> Init
                    Prolong.serverStatus -> Prolong
                    Msg.serverStatus -> Msg
                    Prolong1.serverStatus -> Prolong1
                    Prolong2.serverStatus -> Prolong2
                    Prolong3.serverStatus -> Prolong3
                    Outdate.serverStatus -> Outdate
                    Ok.serverStatus -> Ok
                    else -> Unknown
                }
            }
        }
    }

    companion object {

        /**
         * Only the first subscription with isVipSubscription set is used, and later matches are
         * ignored. Both branches convert vipEndTimestamp from seconds to milliseconds for Date.
         * For example, 1_700_000_000 becomes 1_700_000_000_000 ms, and 0 becomes the epoch instead
         * of failing.
         */
        fun from(response: SubscribesResponse): SubscriptionData {
            // The safe call means a null subscribes list and a list with no VIP entry both leave
            // vipSubscription null, which selects the fallback branch.
            val vipSubscription = response.subscribes?.firstOrNull { it.isVipSubscription }
            return if (vipSubscription != null) {
                // isProlongEnabled is set to true because a VIP subscription entry exists,
                // whatever its decoded status is, even Outdate or Unknown. The subtype value goes
                // into periodInDays unchanged. Each date is parsed on its own, so one bad
                // timestamp nulls only that field.
                SubscriptionData(
                    isVipActive = response.isVip,
                    vipEndDate = Date(TimeUnit.SECONDS.toMillis(response.vipEndTimestamp)),
                    vipLevel = VipLevel.from(response.vipLevel),
                    isProlongEnabled = true,
                    subscribeId = vipSubscription.subscribeId,
                    serviceId = vipSubscription.serviceId,
                    type = VipLevel.from(vipSubscription.type),
                    periodInDays = vipSubscription.subtype,
                    paymentType = PaymentType.from(vipSubscription.paymentType),
                    paymentTypeDetailed = PaymentTypeDetailed.from(vipSubscription.paymentTypeDetailed),
                    status = Status.from(vipSubscription.status),
                    createdDate = parseDate(vipSubscription.inserted),
                    updatedDate = parseDate(vipSubscription.update),
                    prolongDate = parseDate(vipSubscription.prolongDate),
                    prolongCount = vipSubscription.prolongCount,
                    // The purse is kept only when it looks like a masked card number
                    cardMask = if (vipSubscription.purse.matches(Regex("^\\d*\\*+\\d+\$"))) {
                        // matches() needs the whole string to fit the pattern: optional leading
                        // digits, one or more asterisks, then at least one digit. "4276****1234"
                        // and "****1234" are kept. "1234****" is rejected because it ends in
                        // asterisks.
                        vipSubscription.purse
                    } else {
                        // Any purse that does not fit the pattern, such as an empty string or a
                        // plain account identifier, leaves cardMask null.
                        null
                    },
                    isGp = vipSubscription.isGp,
                    priceFm = vipSubscription.priceFm,
                    priceRub = vipSubscription.priceRub
                )
            } else {
                // Without a VIP subscription entry, only the account-wide flag, end time and level
                // come from the response. isProlongEnabled is false, and every other field keeps
                // its null default.
                SubscriptionData(
                    isVipActive = response.isVip,
                    vipEndDate = Date(TimeUnit.SECONDS.toMillis(response.vipEndTimestamp)),
                    vipLevel = VipLevel.from(response.vipLevel),
                    isProlongEnabled = false
                )
            }
        }

        /**
         * A new SimpleDateFormat is made on each call because SimpleDateFormat is not thread-safe,
         * so sharing one instance across callers could corrupt results. The pattern is read in the
         * device's default locale and time zone. Parsing is lenient by default, so out-of-range
         * fields roll over instead of failing.
         */
        private fun parseDate(value: String): Date? {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return try {
                // DateFormat.parse(String) reads from the start and can accept text followed by
                // extra trailing characters. Only input whose beginning fits the pattern fails.
                format.parse(value)
            } catch (parseException: ParseException) {
                // Only ParseException is caught and turned into null. Any other exception from
                // parsing still propagates to from().
                null
            }
        }
    }
}
