package ru.jaltanor.mobile.managers.nightchat

import androidx.lifecycle.MutableLiveData
import ru.jaltanor.mobile.models.nightchat.NightChatBartDataEvent
import ru.jaltanor.mobile.models.nightchat.NightChatRoomStatus

/**
 * What the night chat's manager tells the night-chat screens while it searches: show the dark
 * chat's toolbar, a match was found, a room opened (its id and who opened it).
 */
object NightChatBus {
    val onShowChatDarkToolbar = MutableLiveData<Boolean>()
    val onShowMatch = MutableLiveData<NightChatBartDataEvent.RoomInfo>()
    val onRoomStatus = MutableLiveData<Pair<Long?, NightChatRoomStatus>>()
}
