package ru.jaltanor.mobile.billing.yookassa

import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.billing.core.PaymentMethod

/** YooKassa payment through Sberbank Online. */
class YooKassaSber(retrofitManager: RetrofitManager) :
    YooKassaBilling(retrofitManager, PaymentMethod.YooKassaSber, "sberbank")
