package ru.jaltanor.mobile.billing.yookassa

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.billing.core.PaymentMethod

/** YooKassa payment by bank card. */
class YooKassaCard(retrofitManager: RetrofitManager) :
    YooKassaBilling(retrofitManager, PaymentMethod.YooKassaCard, "bank_card")
