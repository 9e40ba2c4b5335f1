/*
 * Converts API response objects into list items for the UI adapters: tasks, bot dialogs, album
 * photos, gift products and advent calendar days. Each extension function builds a new item from
 * its receiver alone. Raw status and type values are turned into their UI enums through the
 * matching `from` converters.
 */
package ru.jaltanor.mobile._new.data.mapper

import ru.jaltanor.mobile._new.core.extensions.urlDecode
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.advent.AdventDay
import ru.jaltanor.mobile.api.response.advent.DayStatus
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotAlbumResponsePhoto
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotBotsListResponseBot
import ru.jaltanor.mobile.api.response.nightchat.ero.EroBotHistoryResponseProduct
import ru.jaltanor.mobile.api.response.tasks.TasksConfigResponseTask
import ru.jaltanor.mobile.ui.adapters.advent.calendar.AdventCalendarDayItem
import ru.jaltanor.mobile.ui.adapters.nightchat.dialogs.NightChatEroDialogItem
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftItem
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftType
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoItem
import ru.jaltanor.mobile.ui.adapters.nightchat.photos.NightChatEroPhotoStatus
import ru.jaltanor.mobile.ui.adapters.tasks.task.TasksTaskItem
import ru.jaltanor.mobile.ui.adapters.tasks.task.TasksTaskLockedItem
import ru.jaltanor.mobile.utils.DateTime

/**
 * Any lock wins: the locked item uses only the first lock and the title, and the other locks are
 * ignored. Otherwise the task counts as completed once current reaches total. For example, current
 * 5 and total 3 gives completed, and total 0 is completed from the start.
 */
fun TasksConfigResponseTask.toPresentation(): Item {
    return if (locks.isNotEmpty()) {
        TasksTaskLockedItem.from(locks.first(), title)
    } else {
        TasksTaskItem(
            id = id,
            type = type,
            title = title,
            current = progress.current,
            max = progress.total,
            isCompleted = progress.current >= progress.total,
            deeplink = deeplink
        )

    }
}

/**
 * With no last message, its id, text and time all become null. The sender check then compares the
 * string "null", because Kotlin's nullable toString yields it, with the session user id. The
 * message text is URL-decoded before it is shown.
 */
fun EroBotBotsListResponseBot.toPresentation(): NightChatEroDialogItem {
    return NightChatEroDialogItem(
        botId = botId,
        name = name,
        age = age,
        avatar = avatar,
        blocked = blocked,
        lastMessageId = lastMessage?.id,
        lastMessageText = lastMessage?.message?.urlDecode(),
        lastMessageIsFromMe = lastMessage?.senderId.toString() == FsOapiSession.getInstance().userId,
        lastMessageTime = lastMessage?.let { DateTime.formatForEroBotTime(it.time) }
    )
}

/**
 * The raw status is mapped through NightChatEroPhotoStatus.from, and defaultOpened becomes
 * isDefault.
 */
fun EroBotBotAlbumResponsePhoto.toPresentation(): NightChatEroPhotoItem {
    return NightChatEroPhotoItem(
        id = id,
        url = url,
        status = NightChatEroPhotoStatus.from(status),
        isDefault = defaultOpened
    )
}

/**
 * The product's id is stored as productId, and the raw type goes through
 * NightChatEroGiftType.from.
 */
fun EroBotHistoryResponseProduct.toPresentation(): NightChatEroGiftItem {
    return NightChatEroGiftItem(
        productId = id,
        type = NightChatEroGiftType.from(type),
        name = name,
        count = count,
        icon = icon,
        price = price,
        oldPrice = oldPrice,
        buttonText = buttonText,
        text = text,
        badge = badge,
        enabled = enabled
    )
}

/**
 * Arguments are positional, and the fifth is always false here. The day's tasks are passed through
 * unchanged.
 */
fun AdventDay.toPresentationDay(): AdventCalendarDayItem {
    return AdventCalendarDayItem(id, title, icon, DayStatus.from(status), false, tasks)
}
