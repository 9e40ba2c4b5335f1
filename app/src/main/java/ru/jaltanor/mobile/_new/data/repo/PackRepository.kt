package ru.jaltanor.mobile._new.data.repo

import javax.inject.Inject

/**
 * Класс для работы с данными по пачкам
 *
 * Получим их из сети или локально
 */
class PackRepository @Inject constructor(){

}
