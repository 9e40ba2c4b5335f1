package ru.jaltanor.mobile._new.data.repo

import javax.inject.Inject

/**
 * Получение пачек по сети
 */
class PackNetworkRepo @Inject constructor(){

}
