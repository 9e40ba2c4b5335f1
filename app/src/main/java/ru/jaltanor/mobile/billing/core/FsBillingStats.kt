package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile.models.billing.AndroidBuy

/**
 * Every event is a no-op by default, so a subclass reports only the events it overrides. Web
 * purchase events identify the purchase by productId, isSub and billId rather than FsBuyData.
 * onBuyError takes only nullable arguments with null defaults, so it can be reported without any
 * purchase context.
 */
abstract class FsBillingStats {
    /**
     * Отобразилось окно добавления средств
     * @param serviceId идентификатор раздела, где это вызывается
     * @param paymentOptions определяет функционал окна,
     * не всегда определяется, так что передается NULL
     * @param source метка откуда пользователь зашел в пополнение
     */
    open fun onAddPurchaseShow(
        serviceId: String?,
        paymentOptions: String?,
        source: String? = null
    ) {}

    /**
     * Нажали на кнопку покупки
     */
    open fun onBuyClick(
        fsBuyData: FsBuyData
    ) {}

    /**
     * Успешная покупка
     */
    open fun onBuySuccess(
        fsBuyData: FsBuyData,
        paymentMethod: PaymentMethod
    ) {}

    /**
     * Ошибка при покупке
     * @param fsBuyData может быть null если нет в контексте
     */
    open fun onBuyError(
        fsBillingError: FsBillingError? = null,
        fsBuyData: FsBuyData? = null,
        paymentMethod: PaymentMethod? = null
    ) {}

    /**
     * Покупка ушла в ожидание
     */
    open fun onBuyPending(
        fsBuyData: FsBuyData,
        paymentMethod: PaymentMethod
    ) {}

    /**
     * Покупка ушла на внешний биллинг
     */
    open fun onBuyExternal(
        fsBuyData: FsBuyData,
        paymentMethod: PaymentMethod
    ) {}

    /**
     * Покупка отменена пользователем
     */
    open fun onBuyCanceled(
        fsBuyData: FsBuyData,
        paymentMethod: PaymentMethod
    ) {}

    /**
     * Покупка отменена при выборе метода оплаты
     */
    open fun onSelectPaymentCancel(
        fsBuyData: FsBuyData
    ) {}

    /**
     * Пользователь выбрал способ оплаты
     */
    open fun onSelectPaymentSelected(
        fsBuyData: FsBuyData,
        selectedMethod: PaymentMethod
    ) {}

    /**
     * покупка не доступна
     */
    open fun onSelectPaymentNotAvailable(
        fsBuyData: FsBuyData
    ) {}

    /**
     * Отображение выбора метода оплаты
     */
    open fun onSelectPaymentShow(
        fsBuyData: FsBuyData,
        paymentMethods: List<PaymentMethod>
    ) {}

    /**
     * Это поход в покупку напрямую в веб
     */
    open fun onBuyWebClick(
        productId: String,
        isSub: Boolean,
        billId: String
    ) {}

    /**
     * Успешная покупка напрямую в веб
     */
    open fun onBuyWebSuccess(
        productId: String,
        isSub: Boolean,
        billId: String,
        androidBuy: AndroidBuy
    ) {}

    /**
     * покупка напрямую в веб ушла в ожидание
     */
    open fun onBuyWebPending(
        productId: String,
        isSub: Boolean,
        billId: String
    ) {}

    /**
     * Покупка напрямую в веб ушла на внешний биллинг
     */
    open fun onBuyWebExternal(
        productId: String,
        isSub: Boolean,
        billId: String,
        paymentMethod: PaymentMethod,
        androidBuy: AndroidBuy
    ) {}

    /**
     * Покупка напрямую в веб отменена пользователем
     */
    open fun onBuyWebCanceled(
        productId: String,
        isSub: Boolean,
        billId: String
    ) {}

    /**
     * Покупка напрямую в веб с ошибкой
     */
    open fun onBuyWebError(
        productId: String,
        isSub: Boolean,
        billId: String,
        fsBillingError: FsBillingError? = null
    ) {}
}
