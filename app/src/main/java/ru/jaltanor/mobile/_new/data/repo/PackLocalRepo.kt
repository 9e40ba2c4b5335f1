package ru.jaltanor.mobile._new.data.repo

/**
 * Хранилище
 */
class PackLocalRepo()
